/*
 * Stand-in for the operator's middleware server (test-side, loopback only): what it keeps per
 * user while it runs (profile and passwords, favourites, bookmarks, locks, reminders, recordings,
 * watch history, bound devices, products held) and the change timestamps that 7502 reports.
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One user's mutable state, kept in memory only. */
final class UserState {

	/** The timestamps 7502 returns; each is bumped when its list changes. */
	static final String[] STAMPS = {"userproperty", "limit", "bookmark", "favorite", "favoritedir", "remind"};

	final String id;
	/** The users.csv row, changed by password, level and DTV-account requests. */
	final Map<String, String> profile;
	final List<Map<String, String>> favourites = new ArrayList<>();
	final List<Map<String, String>> bookmarks = new ArrayList<>();
	final List<Map<String, String>> locks = new ArrayList<>();
	final List<Map<String, String>> reminders = new ArrayList<>();
	final List<Map<String, String>> recordings = new ArrayList<>();
	final List<Map<String, String>> history = new ArrayList<>();
	final List<Map<String, String>> devices = new ArrayList<>();
	/** Products held: productcode, begin and end (epoch millis). */
	final List<Map<String, String>> subscriptions = new ArrayList<>();
	final Map<String, String> stamps = new LinkedHashMap<>();
	private long lastStamp;

	UserState(Map<String, String> row) {
		id = row.get("userid");
		profile = new LinkedHashMap<>(row);
		lastStamp = System.currentTimeMillis() / 1000 * 1000;
		for (String key : STAMPS) {
			stamps.put(key, Data.stamp(lastStamp));
		}
	}

	String get(String key) {
		String v = profile.get(key);
		return v == null ? "" : v;
	}

	/** Sets a timestamp to now, always later than any earlier one. */
	void bump(String key) {
		long now = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
		lastStamp = now;
		stamps.put(key, Data.stamp(now));
	}

	/** Whether content of this rating is allowed: its bit must not be set in the limit level. */
	boolean allows(String ratingId) {
		return (toInt(ratingId) & toInt(get("limitlevel"))) == 0;
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s == null ? "" : s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The first row matching every key/value pair given. */
	static Map<String, String> find(List<Map<String, String>> rows, String... keyValues) {
		for (Map<String, String> row : rows) {
			if (matches(row, keyValues)) {
				return row;
			}
		}
		return null;
	}

	/** Removes the rows matching every pair given; true when any was removed. */
	static boolean remove(List<Map<String, String>> rows, String... keyValues) {
		boolean removed = false;
		for (Iterator<Map<String, String>> it = rows.iterator(); it.hasNext();) {
			if (matches(it.next(), keyValues)) {
				it.remove();
				removed = true;
			}
		}
		return removed;
	}

	private static boolean matches(Map<String, String> row, String... keyValues) {
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			if (!keyValues[i + 1].equals(row.get(keyValues[i]))) {
				return false;
			}
		}
		return true;
	}
}
