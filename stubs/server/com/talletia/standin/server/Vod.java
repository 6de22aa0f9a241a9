/*
 * Stand-in for the operator's middleware server (test-side, loopback only): video on demand -
 * the column tree, filtered and sorted lists, detail, series seasons and episodes, home-page
 * banners, star ratings, watch history and the VOD and trailer play URLs.
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** VOD requests. */
final class Vod {

	static final String POSTER_PATH = "../images/poster/";

	private Vod() {
	}

	static void register(Map<String, StandInServer.Handler> h) {
		h.put("1500", Vod::subColumns);
		h.put("1502", Vod::column);
		h.put("1506", Vod::details);
		h.put("1534", r -> detail(r, r.data().vodItem(r.p("programcode").isEmpty() ? r.p("contentcode") : r.p("programcode"))));
		h.put("1508", Vod::filtered);
		h.put("1516", r -> {
			r.params.put("sorttype", "1");
			filtered(r);
		});
		h.put("1530", Vod::filtered);
		h.put("1532", Vod::children);
		h.put("1521", r -> {
			Map<String, String> c = r.data().column(r.p("columncode"));
			Map<String, Object> m = Rows.ok();
			m.put("advertised", c == null ? "0" : c.get("advertised"));
			r.json(m);
		});
		h.put("1536", r -> r.json(Rows.page(r, r.data().home)));
		h.put("1550", Vod::ratings);
		h.put("1551", Vod::rate);
		h.put("1520", Vod::history);
		h.put("1522", Vod::deleteHistory);
		h.put("3502", Vod::playUrl);
		h.put("3504", r -> {
			Map<String, String> v = r.data().vodItem(r.p("programcode"));
			if (v == null) {
				r.json(Rows.err(Rows.NO_DATA, "content not found"));
			} else {
				Live.url(r, "/media/trailer/" + v.get("contentcode") + ".m3u8");
			}
		});
	}

	/** A VOD item as lists and detail send it, with this user's favourite and order state. */
	static Map<String, String> vodRow(Req r, Map<String, String> item, String columnCode) {
		Map<String, String> row = new LinkedHashMap<>(item);
		row.remove("columns");
		String column = Data.list(item.get("columns")).get(0);
		for (String c : Data.list(item.get("columns"))) {
			if (!columnCode.isEmpty() && r.data().subtree(columnCode).contains(c)) {
				column = c;
				break;
			}
		}
		row.put("columncode", column);
		row.put("posterpath", POSTER_PATH);
		row.put("posterfilelist", posterSlots(item.get("posterfilelist")));
		row.put("videotype", "1");
		row.put("mediaservice", "2");
		row.put("mediaservices", "3");
		row.put("iplimitflag", "0");
		boolean free = Billing.free(r.data(), item.get("contentcode"));
		boolean entitled = Billing.entitled(r, item.get("contentcode"));
		// the price of the cheapest product that covers it (cents)
		int price = 0;
		for (Map<String, String> p : free ? new ArrayList<Map<String, String>>() : r.data().productsFor(item.get("contentcode"))) {
			int fee = UserState.toInt(p.get("fee"));
			price = price == 0 ? fee : Math.min(price, fee);
		}
		row.put("price", String.valueOf(price));
		row.put("issubscrible", entitled ? "1" : "0");
		row.put("isordered", !free && entitled ? "1" : "0");
		UserState u = r.state();
		row.put("isfavourite", u != null && UserState.find(u.favourites, "contentcode", item.get("contentcode")) != null ? "1" : "0");
		return row;
	}

	/**
	 * The poster list as the client indexes it: 12 ';' slots (0 lists, 3/9 phone/pad home rows,
	 * 5/11 the big home posters), each filled from the item's files in turn.
	 */
	static String posterSlots(String files) {
		List<String> own = Data.list(files.replace(';', '|'));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 12 && !own.isEmpty(); i++) {
			sb.append(i == 0 ? "" : ";").append(own.get(i % own.size()));
		}
		return sb.toString();
	}

	/** Movies and series heads (not seasons or episodes). */
	static boolean isTitle(Map<String, String> item) {
		return "1".equals(item.get("programtype"))
				|| "14".equals(item.get("programtype")) && item.get("programcode").equals(item.get("seriesprogramcode"));
	}

	// ---------------------------------------------------------------- columns

	private static void subColumns(Req r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> c : r.data().columns) {
			if (c.get("parentcode").equals(r.p("columncode"))) {
				Map<String, String> row = new LinkedHashMap<>(c);
				row.put("subexist", Data.find(r.data().columns, "parentcode", c.get("columncode")) == null ? "0" : "1");
				out.add(row);
			}
		}
		Rows.sort(out, "13".equals(r.p("sorttype")) ? "columnname" : "sortnum", false);
		r.json(Rows.page(r, out));
	}

	private static void column(Req r) {
		Map<String, String> c = r.data().column(r.p("columncode"));
		r.json(c == null ? Rows.err(Rows.NO_DATA, "column not found") : Rows.one(c));
	}

	// ---------------------------------------------------------------- lists and detail

	/**
	 * 1508/1516/1530: titles of a column filtered by vodtype (1 movies, 14 series), genre,
	 * audiolang and rating, sorted by sorttype (1 hot, 6/7 newest, 13 name).
	 */
	private static void filtered(Req r) {
		String vodType = r.p("vodtype");
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> v : r.data().vod) {
			if (isTitle(v) && r.data().inColumns(v, r.p("columncode"))
					&& (!"1".equals(vodType) && !"14".equals(vodType) || vodType.equals(v.get("programtype")))
					&& (r.p("genre").isEmpty() || Data.list(v.get("genre")).contains(r.p("genre")))
					&& (r.p("audiolang").isEmpty() || Data.list(v.get("audiolang")).contains(r.p("audiolang")))) {
				out.add(vodRow(r, v, r.p("columncode")));
			}
		}
		switch (r.p("sorttype")) {
		case "1":
			Rows.sort(out, "hot", true);
			break;
		case "6":
		case "7":
			Rows.sort(out, "onlinetime", true);
			break;
		case "13":
			Rows.sort(out, "programname", false);
			break;
		default:
			break;
		}
		r.json(Rows.page(r, Rows.rated(r, out)));
	}

	private static void detail(Req r, Map<String, String> item) {
		if (item == null) {
			r.json(Rows.err(Rows.NO_DATA, "content not found"));
			return;
		}
		List<Map<String, String>> one = new ArrayList<>();
		one.add(vodRow(r, item, r.p("columncode")));
		one.get(0).put("language", item.get("audiolang"));
		r.json(Rows.list(one, 1));
	}

	/**
	 * 1506: the detail of each content code in the ','-joined list (with its column in columncode's
	 * list); a film's is followed by its trailer's.
	 */
	private static void details(Req r) {
		String[] codes = r.p("contentcode").split(",");
		String[] columns = r.p("columncode").split(",");
		List<Map<String, String>> out = new ArrayList<>();
		for (int i = 0; i < codes.length; i++) {
			Map<String, String> item = r.data().vodItem(codes[i].trim());
			if (item != null) {
				Map<String, String> row = vodRow(r, item, i < columns.length ? columns[i].trim() : "");
				row.put("language", item.get("audiolang"));
				out.add(row);
				if ("1".equals(item.get("programtype"))) {
					// a film comes with its trailer (video type 20), played through 3504
					Map<String, String> trailer = new LinkedHashMap<>(row);
					trailer.put("videotype", "20");
					out.add(trailer);
				}
			}
		}
		r.json(out.isEmpty() ? Rows.err(Rows.NO_DATA, "content not found") : Rows.list(out, out.size()));
	}

	/** 1532: the seasons of a series or the episodes of a season, in order. */
	private static void children(Req r) {
		String parent = r.p("seriesprogramcode");
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> v : r.data().vod) {
			if (parent.equals(v.get("seriesprogramcode")) && !parent.equals(v.get("programcode"))) {
				out.add(vodRow(r, v, r.p("columncode")));
			}
		}
		Rows.sort(out, "seriesnum", false);
		Rows.sort(out, "seriesseason", false);
		r.json(Rows.page(r, out));
	}

	// ---------------------------------------------------------------- ratings

	private static void ratings(Req r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (String code : r.p("contentcodes").split("[,|]")) {
			int[] sum = r.srv.ratings.getOrDefault(code.trim(), new int[2]);
			out.add(Rows.row("contentcode", code.trim(), "ratingnum", String.valueOf(sum[0]), "ratingsum", String.valueOf(sum[1])));
		}
		r.json(Rows.list(out, out.size()));
	}

	private static void rate(Req r) {
		int stars = r.num("starrating", -1);
		if (r.p("contentcode").isEmpty() || stars < 0) {
			r.json(Rows.err("1", "contentcode and starrating are required"));
			return;
		}
		int[] sum = r.srv.ratings.computeIfAbsent(r.p("contentcode"), k -> new int[2]);
		sum[0]++;
		sum[1] += stars;
		r.json(Rows.ok());
	}

	// ---------------------------------------------------------------- history and play

	private static void history(Req r) {
		List<Map<String, String>> out = Rows.copy(r.state().history);
		Rows.sort(out, "viewingtime", !"1".equals(r.p("ordertype")));
		r.json(Rows.page(r, out));
	}

	private static void deleteHistory(Req r) {
		UserState u = r.state();
		if (r.p("contentcodes").isEmpty()) {
			u.history.clear();
		}
		for (String code : r.p("contentcodes").split(",")) {
			UserState.remove(u.history, "contentcode", code.trim());
		}
		Map<String, Object> m = Rows.ok();
		m.put("delcolumncodes", r.p("columncodes"));
		m.put("delcontentcodes", r.p("contentcodes"));
		r.json(m);
	}

	/** 3502: the VOD's play list, for content the user may watch; also records watch history. */
	private static void playUrl(Req r) {
		Map<String, String> v = r.data().vodItem(r.p("programcode"));
		if (v == null) {
			r.json(Rows.err(Rows.NO_DATA, "content not found"));
			return;
		}
		if (!Billing.entitled(r, v.get("contentcode"))) {
			r.json(Rows.err(Billing.NOT_SUBSCRIBED, "not subscribed"));
			return;
		}
		UserState u = r.state();
		UserState.remove(u.history, "contentcode", v.get("contentcode"));
		Map<String, String> bookmark = UserState.find(u.bookmarks, "contentcode", v.get("contentcode"));
		u.history.add(Rows.row("columncode", Data.list(v.get("columns")).get(0), "contentcode", v.get("contentcode"),
				"contentname", v.get("programname"), "programcode", v.get("programcode"), "programname", v.get("programname"),
				"programposter", POSTER_PATH + Data.list(v.get("posterfilelist").replace(';', '|')).get(0),
				"viewingtime", Data.stamp(System.currentTimeMillis()),
				"beakpoint", bookmark == null ? "0" : bookmark.get("breakpoint")));
		Live.url(r, "/media/vod/" + v.get("contentcode") + ".m3u8");
	}
}
