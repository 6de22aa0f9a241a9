/*
 * Stand-in for the operator's middleware server (test-side, loopback only): the shared reply
 * shape ("SimpleJSON": scalar returncode/errormsg/totalcount plus one string array per field),
 * paging and sorting.
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Builders for SimpleJSON replies. Keys starting with '_' are internal and never sent. */
final class Rows {

	/** Result code of a lookup that found nothing (the client's "no data" code). */
	static final String NO_DATA = "50991021";

	private Rows() {
	}

	static Map<String, Object> ok() {
		return err("0", "");
	}

	static Map<String, Object> err(String code, String msg) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("returncode", code);
		m.put("errormsg", msg);
		return m;
	}

	/** A success with scalar fields only. */
	static Map<String, Object> one(Map<String, String> row) {
		Map<String, Object> m = ok();
		for (Map.Entry<String, String> e : row.entrySet()) {
			if (!e.getKey().startsWith("_")) {
				m.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
			}
		}
		return m;
	}

	/** The rows as parallel string arrays, with totalcount. */
	static Map<String, Object> list(List<Map<String, String>> rows, int total) {
		Map<String, Object> m = ok();
		m.put("totalcount", String.valueOf(total));
		Set<String> keys = new LinkedHashSet<>();
		for (Map<String, String> row : rows) {
			keys.addAll(row.keySet());
		}
		for (String key : keys) {
			if (key.startsWith("_")) {
				continue;
			}
			List<String> values = new ArrayList<>();
			for (Map<String, String> row : rows) {
				String v = row.get(key);
				values.add(v == null ? "" : v);
			}
			m.put(key, values);
		}
		return m;
	}

	/**
	 * The page asked for by pageno (from 1) and numperpage (absent, 0 or -1: everything), with the
	 * true total.
	 */
	static Map<String, Object> page(Req r, List<Map<String, String>> all) {
		return list(slice(r, all), all.size());
	}

	static List<Map<String, String>> slice(Req r, List<Map<String, String>> all) {
		int size = r.num("numperpage", 0);
		if (size <= 0) {
			return all;
		}
		int from = Math.max(0, (r.num("pageno", 1) - 1) * size);
		return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
	}

	/** Copies of the rows (so per-request fields can be added). */
	static List<Map<String, String>> copy(List<Map<String, String>> rows) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> row : rows) {
			out.add(new LinkedHashMap<>(row));
		}
		return out;
	}

	/** Sorts by a field, numerically when both values are numbers; stable. */
	static void sort(List<Map<String, String>> rows, String key, boolean desc) {
		Comparator<Map<String, String>> c = (a, b) -> compare(a.get(key), b.get(key));
		Collections.sort(rows, desc ? c.reversed() : c);
	}

	private static int compare(String a, String b) {
		a = a == null ? "" : a;
		b = b == null ? "" : b;
		if (a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?")) {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		}
		return a.compareToIgnoreCase(b);
	}

	/** Keeps the rows whose ratingid the user's limit level allows, when isfilterratingid is 1. */
	static List<Map<String, String>> rated(Req r, List<Map<String, String>> rows) {
		if (!"1".equals(r.p("isfilterratingid")) || r.state() == null) {
			return rows;
		}
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> row : rows) {
			if (r.state().allows(row.get("ratingid"))) {
				out.add(row);
			}
		}
		return out;
	}

	static Map<String, String> row(String... keyValues) {
		Map<String, String> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			m.put(keyValues[i], keyValues[i + 1]);
		}
		return m;
	}
}
