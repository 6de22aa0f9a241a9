/*
 * Stand-in for the operator's middleware server (test-side, loopback only): the signed-in user's
 * own data - favourites, bookmarks, content locks, network recordings, user properties and the
 * 7502 change timestamps, password and parental-level changes, and the user's set-top boxes.
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Per-user requests; every change bumps the matching 7502 timestamp. */
final class Personal {

	static final String DUPLICATE = "1";
	/** The code the client's password and level screens take for a wrong old or parental password. */
	static final String PASSWORD_MISMATCH = "70111702";

	private Personal() {
	}

	static void register(Map<String, StandInServer.Handler> h) {
		h.put("5004", Personal::isFavourite);
		h.put("5006", Personal::addFavourite);
		h.put("5008", Personal::deleteFavourite);
		h.put("5020", Personal::favouriteVod);
		h.put("7001", Personal::bookmark);
		h.put("7003", Personal::bookmarks);
		h.put("7005", Personal::addBookmark);
		h.put("7007", Personal::deleteBookmark);
		h.put("4500", Personal::locks);
		h.put("4502", Personal::addLock);
		h.put("4504", Personal::deleteLock);
		h.put("4506", r -> r.json(UserState.find(r.state().locks, "limittype", r.p("limittype"), "contentcode",
				r.p("contentcode")) == null ? Rows.err(Rows.NO_DATA, "not locked") : Rows.ok()));
		h.put("8014", Personal::replaceLocks);
		h.put("7500", Personal::properties);
		h.put("7502", r -> {
			Map<String, Object> m = Rows.ok();
			m.putAll(r.state().stamps);
			r.json(m);
		});
		h.put("8000", Personal::changePassword);
		h.put("4600", Personal::changePassword);
		h.put("7010", Personal::changeLevel);
		h.put("8004", Personal::stbs);
		h.put("6500", Personal::record);
		h.put("6502", Personal::deleteRecording);
		h.put("6504", Personal::recordings);
	}

	private static String now() {
		return Data.stamp(System.currentTimeMillis());
	}

	/** The name of a channel or VOD content code, or null when it is neither. */
	private static String contentName(Req r, String code) {
		Map<String, String> ch = r.data().channel(code);
		Map<String, String> v = r.data().vodItem(code);
		return ch != null ? ch.get("channelname") : v != null ? v.get("programname") : null;
	}

	// ---------------------------------------------------------------- favourites

	private static void isFavourite(Req r) {
		Map<String, String> fav = UserState.find(r.state().favourites, "favoritetype", r.p("favoritetype"),
				"contentcode", r.p("contentcode"));
		if (fav == null) {
			// the client takes result 0 as "a favourite", whatever the rows
			r.json(Rows.err(Rows.NO_DATA, "not a favourite"));
			return;
		}
		List<Map<String, String>> out = new ArrayList<>();
		out.add(Rows.row("dirid", fav.get("dirid"), "contentcode", fav.get("contentcode")));
		r.json(Rows.list(out, out.size()));
	}

	private static void addFavourite(Req r) {
		UserState u = r.state();
		String name = contentName(r, r.p("contentcode"));
		if (name == null) {
			r.json(Rows.err(Rows.NO_DATA, "content not found"));
		} else if (UserState.find(u.favourites, "favoritetype", r.p("favoritetype"), "contentcode", r.p("contentcode")) != null) {
			r.json(Rows.err(DUPLICATE, "already a favourite"));
		} else {
			u.favourites.add(Rows.row("userid", u.id, "favoritetype", r.p("favoritetype"), "contentcode", r.p("contentcode"),
					"columncode", r.p("columncode"), "dirid", r.p("dirid").isEmpty() ? "0" : r.p("dirid"),
					"isshared", r.p("isshared"), "favoritename", name, "savetime", now(), "terminalflag", r.p("terminalflag")));
			u.bump("favorite");
			r.json(Rows.ok());
		}
	}

	private static void deleteFavourite(Req r) {
		UserState u = r.state();
		if (UserState.remove(u.favourites, "favoritetype", r.p("favoritetype"), "contentcode", r.p("contentcode"))) {
			u.bump("favorite");
			r.json(Rows.ok());
		} else {
			r.json(Rows.err(Rows.NO_DATA, "not a favourite"));
		}
	}

	/** 5020: favourite films and series (favoritetype list, e.g. "1,4") with their VOD details, newest first. */
	private static void favouriteVod(Req r) {
		List<String> types = Arrays.asList(r.p("favoritetype").split(","));
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> fav : r.state().favourites) {
			Map<String, String> v = r.data().vodItem(fav.get("contentcode"));
			if (v != null && types.contains(fav.get("favoritetype"))) {
				Map<String, String> row = Vod.vodRow(r, v, fav.get("columncode"));
				row.putAll(fav);
				row.put("poster", Vod.POSTER_PATH);
				row.put("language", v.get("audiolang"));
				out.add(row);
			}
		}
		Rows.sort(out, "savetime", true);
		r.json(Rows.page(r, out));
	}

	// ---------------------------------------------------------------- bookmarks

	private static void bookmark(Req r) {
		Map<String, String> b = UserState.find(r.state().bookmarks, "bookmarktype", r.p("bookmarktype"),
				"contentcode", r.p("contentcode"));
		Map<String, Object> m = Rows.ok();
		m.put("breakpoint", b == null ? "0" : b.get("breakpoint"));
		r.json(m);
	}

	private static void bookmarks(Req r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> b : r.state().bookmarks) {
			Map<String, String> v = r.data().vodItem(b.get("contentcode"));
			if (v != null && (r.p("bookmarktype").isEmpty() || r.p("bookmarktype").equals(b.get("bookmarktype")))) {
				Map<String, String> row = Vod.vodRow(r, v, b.get("columncode"));
				row.putAll(b);
				row.put("language", v.get("audiolang"));
				row.put("videoelapsedtime", v.get("elapsedtime"));
				out.add(row);
			}
		}
		Rows.sort(out, "savetime", true);
		r.json(Rows.page(r, out));
	}

	private static void addBookmark(Req r) {
		UserState u = r.state();
		String name = contentName(r, r.p("contentcode"));
		if (name == null) {
			r.json(Rows.err(Rows.NO_DATA, "content not found"));
			return;
		}
		UserState.remove(u.bookmarks, "bookmarktype", r.p("bookmarktype"), "contentcode", r.p("contentcode"));
		u.bookmarks.add(Rows.row("bookmarktype", r.p("bookmarktype"), "contentcode", r.p("contentcode"),
				"columncode", r.p("columncode"), "breakpoint", r.p("breakpoint"), "bookmarkname", name,
				"isshared", r.p("isshared"), "savetime", now()));
		u.bump("bookmark");
		r.json(Rows.ok());
	}

	private static void deleteBookmark(Req r) {
		UserState u = r.state();
		if (UserState.remove(u.bookmarks, "bookmarktype", r.p("bookmarktype"), "contentcode", r.p("contentcode"))) {
			u.bump("bookmark");
		}
		r.json(Rows.ok());
	}

	// ---------------------------------------------------------------- locks

	/** 4500: locks of the given types (limittype "5" channels, "1,4" films and series). */
	private static void locks(Req r) {
		List<String> types = Arrays.asList(r.p("limittype").split(","));
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> lock : r.state().locks) {
			if (r.p("limittype").isEmpty() || types.contains(lock.get("limittype"))) {
				out.add(lock);
			}
		}
		r.json(Rows.page(r, out));
	}

	private static Map<String, String> lock(Req r, String type, String code, String blockTitle) {
		return Rows.row("userid", r.state().id, "limitname", contentName(r, code), "limittype", type, "contentcode", code,
				"blocktitleenable", blockTitle.isEmpty() ? "0" : blockTitle, "isshared", r.p("isshared"),
				"savetime", now(), "state", "1", "terminalflag", r.p("terminalflag"));
	}

	private static void addLock(Req r) {
		UserState u = r.state();
		if (contentName(r, r.p("contentcode")) == null) {
			r.json(Rows.err(Rows.NO_DATA, "content not found"));
			return;
		}
		UserState.remove(u.locks, "limittype", r.p("limittype"), "contentcode", r.p("contentcode"));
		u.locks.add(lock(r, r.p("limittype"), r.p("contentcode"), r.p("blocktitleenable")));
		u.bump("limit");
		r.json(Rows.ok());
	}

	private static void deleteLock(Req r) {
		UserState u = r.state();
		if (UserState.remove(u.locks, "limittype", r.p("limittype"), "contentcode", r.p("contentcode"))) {
			u.bump("limit");
		}
		r.json(Rows.ok());
	}

	/** 8014: the locks of one type become exactly the listed content codes. */
	private static void replaceLocks(Req r) {
		UserState u = r.state();
		UserState.remove(u.locks, "limittype", r.p("limittype"));
		String[] codes = r.p("contentcodes").split(",");
		String[] blocks = r.p("blocktitleenable").split(",");
		for (int i = 0; i < codes.length; i++) {
			if (contentName(r, codes[i].trim()) != null) {
				u.locks.add(lock(r, r.p("limittype"), codes[i].trim(), i < blocks.length ? blocks[i].trim() : "0"));
			}
		}
		u.bump("limit");
		r.json(Rows.ok());
	}

	// ---------------------------------------------------------------- properties, passwords, level

	private static void properties(Req r) {
		UserState u = r.state();
		Map<String, Object> m = Rows.ok();
		m.put("limitpwd", u.get("limitpwd"));
		m.put("limitlevel", u.get("limitlevel"));
		m.put("orderpwd", u.get("orderpwd"));
		m.put("blocktitlelevel", u.get("blocktitlelevel").isEmpty() ? "0" : u.get("blocktitlelevel"));
		m.put("switchvalue", u.get("switchvalue"));
		r.json(m);
	}

	/** 8000/4600: passwordtype 0 = sign-in, 1 = parental, 2 = order password; the old one must match. */
	private static void changePassword(Req r) {
		UserState u = r.state();
		String key = new String[] {"password", "limitpwd", "orderpwd"}[Math.max(0, Math.min(2, r.num("passwordtype", 0)))];
		if (!r.p("userid").isEmpty() && !r.p("userid").equals(u.id)) {
			r.json(Rows.err(Login.USER_NOT_FOUND, "not the signed-in user"));
		} else if (!u.get(key).equals(r.p("oldpassword"))) {
			r.json(Rows.err(PASSWORD_MISMATCH, "old password does not match"));
		} else if (r.p("newpassword").isEmpty()) {
			r.json(Rows.err("1", "new password is empty"));
		} else {
			u.profile.put(key, r.p("newpassword"));
			u.bump("userproperty");
			r.json(Rows.ok());
		}
	}

	/** 7010: a new limit level (bit mask of blocked ratings), given the parental password. */
	private static void changeLevel(Req r) {
		UserState u = r.state();
		if (!u.get("limitpwd").equals(r.p("password"))) {
			r.json(Rows.err(PASSWORD_MISMATCH, "parental password does not match"));
			return;
		}
		u.profile.put("limitlevel", String.valueOf(UserState.toInt(r.p("limitlevel"))));
		u.profile.put("blocktitlelevel", String.valueOf(UserState.toInt(r.p("blocktitlelevel"))));
		u.bump("userproperty");
		r.json(Rows.ok());
	}

	private static void stbs(Req r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> stb : r.data().stbs) {
			if (stb.get("userid").equals(r.state().id)) {
				out.add(stb);
			}
		}
		// an empty list is answered "no data": rows of none would read as one box with a blank MAC
		r.json(out.isEmpty() ? Rows.err(Rows.NO_DATA, "no set-top box registered") : Rows.page(r, out));
	}

	// ---------------------------------------------------------------- network recordings

	private static void record(Req r) {
		UserState u = r.state();
		Map<String, String> p = r.data().programme(r.p("prevuecode"));
		Map<String, String> ch = p == null ? null : r.data().channel(p.get("channelcode"));
		if (p == null || ch == null) {
			r.json(Rows.err(Rows.NO_DATA, "programme not found"));
			return;
		}
		if (!"1".equals(ch.get("npvravailable"))) {
			r.json(Rows.err("1", "this channel cannot be recorded"));
			return;
		}
		if (UserState.find(u.recordings, "prevuecode", p.get("prevuecode")) != null) {
			r.json(Rows.err(DUPLICATE, "already recorded"));
			return;
		}
		u.recordings.add(recording(p, ch));
		String last = u.stamps.getOrDefault("npvr", "");
		u.bump("npvr");
		Map<String, Object> m = Rows.ok();
		m.put("lastnpvrtamp", last);
		m.put("newnpvrtamp", u.stamps.get("npvr"));
		r.json(m);
	}

	/** A recording of programme p on channel ch, as 6504 lists it. */
	static Map<String, String> recording(Map<String, String> p, Map<String, String> ch) {
		return Rows.row("npvrcode", "NPVR" + p.get("prevuecode"), "contentcode", p.get("prevuecode"),
				"prevuecode", p.get("prevuecode"), "prevuename", p.get("prevuename"), "channelcode", ch.get("channelcode"),
				"channelname", ch.get("channelname"), "filename", "../images/markurl/" + ch.get("filename"),
				"begintime", p.get("begintime"), "endtime", p.get("endtime"), "mediaservice", "2",
				"duration", p.get("duration"), "definition", "1", "_begin", p.get("_begin"), "_end", p.get("_end"));
	}

	private static void deleteRecording(Req r) {
		UserState u = r.state();
		if (UserState.remove(u.recordings, "prevuecode", r.p("prevuecode"))) {
			u.bump("npvr");
			r.json(Rows.ok());
		} else {
			r.json(Rows.err(Rows.NO_DATA, "recording not found"));
		}
	}

	/** 6504: recordings (status 1 = complete, 0 = scheduled), sorted by ordertype 1 channel, 2 name, 3 length, 4 start. */
	private static void recordings(Req r) {
		long now = System.currentTimeMillis();
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> rec : Rows.copy(r.state().recordings)) {
			if (r.p("channelcode").isEmpty() || r.p("channelcode").equals(rec.get("channelcode"))) {
				rec.put("status", Long.parseLong(rec.get("_end")) <= now ? "1" : "0");
				out.add(rec);
			}
		}
		String[] keys = {"_begin", "channelname", "prevuename", "duration", "_begin"};
		Rows.sort(out, keys[Math.max(0, Math.min(4, r.num("ordertype", 4)))], "2".equals(r.p("sorttype")));
		r.json(Rows.page(r, out));
	}
}
