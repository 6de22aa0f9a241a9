/*
 * Stand-in for the operator's middleware server (test-side, loopback only): live TV - channel
 * lists by column with the user's favourite and lock flags, the programme guide in time
 * windows, programme detail, reminders, favourite channels with now/next, DTV channels and the
 * live, catch-up and recording play URLs.
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Live TV requests. */
final class Live {

	private Live() {
	}

	static void register(Map<String, StandInServer.Handler> h) {
		h.put("3000", r -> r.json(Rows.page(r, channels(r, r.p("columncode"), false))));
		h.put("3002", Live::oneChannel);
		h.put("3004", Live::guide);
		h.put("3006", r -> r.json(Rows.page(r, channels(r, r.p("columncode"), false))));
		h.put("3028", r -> r.json(Rows.page(r, channels(r, r.p("columncode"), true))));
		h.put("3012", r -> mixNumbers(r, false));
		h.put("3030", r -> mixNumbers(r, true));
		h.put("3019", Live::programmeDetail);
		h.put("3020", Live::addReminder);
		h.put("3026", Live::reminders);
		h.put("4007", Live::productContents);
		h.put("5018", Live::favouriteChannels);
		h.put("9008", Live::dtvChannels);
		h.put("9010", Live::channelFlags);
		h.put("3500", Live::liveUrl);
		h.put("3506", Live::catchUpUrl);
		h.put("3507", Live::recordingUrl);
	}

	// ---------------------------------------------------------------- channels

	/** A channel as the lists send it, with this user's favourite and lock flags. */
	static Map<String, String> channelRow(Req r, Map<String, String> ch, String columnCode) {
		Map<String, String> row = new LinkedHashMap<>(ch);
		row.remove("columns");
		row.remove("description");
		String column = Data.list(ch.get("columns")).get(0);
		for (String c : Data.list(ch.get("columns"))) {
			if (!columnCode.isEmpty() && r.data().subtree(columnCode).contains(c)) {
				column = c;
				break;
			}
		}
		row.put("columncode", column);
		row.put("usermixno", ch.get("mixno"));
		row.put("filename", "../images/markurl/" + ch.get("filename"));
		row.put("tvodenable", ch.get("tvodavailable"));
		row.put("timeshiftenable", ch.get("tsavailable"));
		row.put("hasprogram", Data.find(r.data().programmes, "channelcode", ch.get("channelcode")) == null ? "0" : "1");
		UserState u = r.state();
		String code = ch.get("channelcode");
		boolean fav = u != null && UserState.find(u.favourites, "favoritetype", "5", "contentcode", code) != null;
		boolean locked = u != null && UserState.find(u.locks, "limittype", "5", "contentcode", code) != null;
		row.put("isfavourite", fav ? "1" : "0");
		row.put("islock", locked ? "1" : "0");
		row.put("islocked", locked ? "1" : "0");
		return row;
	}

	/** Channels of a column (all below it), sorted by ordertype (1 mixno, 2 name) and sorttype (2 = descending). */
	static List<Map<String, String>> channels(Req r, String columnCode, boolean catchUpOnly) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> ch : r.data().channels) {
			if ((columnCode.isEmpty() || r.data().inColumns(ch, columnCode))
					&& (!catchUpOnly || "1".equals(ch.get("tvodavailable")))) {
				out.add(channelRow(r, ch, columnCode));
			}
		}
		Rows.sort(out, "2".equals(r.p("ordertype")) ? "channelname" : "mixno", "2".equals(r.p("sorttype")));
		return Rows.rated(r, out);
	}

	private static void oneChannel(Req r) {
		Map<String, String> ch = r.data().channel(r.p("channelcode"));
		if (ch == null) {
			r.json(Rows.err(Rows.NO_DATA, "channel not found"));
			return;
		}
		List<Map<String, String>> one = new ArrayList<>();
		one.add(channelRow(r, ch, r.p("columncode")));
		r.json(Rows.list(one, 1));
	}

	/**
	 * 3012 channels the user may watch / 3030 priced channels the user bought:
	 * one record whose tvchannelmixno joins their numbers with ',' (no record when there are none).
	 */
	private static void mixNumbers(Req r, boolean boughtOnly) {
		List<String> mixNos = new ArrayList<>();
		for (Map<String, String> ch : r.data().channels) {
			String code = ch.get("channelcode");
			boolean priced = !Billing.free(r.data(), code);
			if (boughtOnly ? priced && Billing.entitled(r, code) : Billing.entitled(r, code)) {
				mixNos.add(ch.get("mixno"));
			}
		}
		List<Map<String, String>> out = new ArrayList<>();
		if (!mixNos.isEmpty()) {
			out.add(Rows.row("tvchannelmixno", String.join(",", mixNos)));
		}
		r.json(Rows.list(out, out.size()));
	}

	// ---------------------------------------------------------------- programmes

	/** 3004: one channel's programmes overlapping utcstarttime..utcendtime; status=1 keeps ended ones. */
	private static void guide(Req r) {
		long from = Data.parseUtc(r.p("utcstarttime"), Long.MIN_VALUE);
		long to = Data.parseUtc(r.p("utcendtime"), Long.MAX_VALUE);
		long now = System.currentTimeMillis();
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> p : r.data().programmes) {
			long b = Long.parseLong(p.get("_begin"));
			long e = Long.parseLong(p.get("_end"));
			if (p.get("channelcode").equals(r.p("channelcode")) && e > from && b < to
					&& (!"1".equals(r.p("status")) || e <= now)) {
				out.add(programmeRow(r, p));
			}
		}
		Rows.sort(out, "2".equals(r.p("ordertype")) ? "_end" : "_begin", "2".equals(r.p("sorttype")));
		r.json(Rows.page(r, out));
	}

	/** A programme with this user's reminder and recording state. */
	static Map<String, String> programmeRow(Req r, Map<String, String> p) {
		Map<String, String> row = new LinkedHashMap<>(p);
		UserState u = r.state();
		Map<String, String> rec = u == null ? null : UserState.find(u.recordings, "prevuecode", p.get("prevuecode"));
		boolean ended = Long.parseLong(p.get("_end")) <= System.currentTimeMillis();
		row.put("isnpvr", rec == null ? "0" : "1");
		row.put("npvr_status", rec == null ? "" : ended ? "1" : "0");
		row.put("hasprivaterecord", rec == null ? "0" : "1");
		row.put("isreminded", u != null && UserState.find(u.reminders, "prevuecode", p.get("prevuecode")) != null ? "1" : "0");
		row.put("status", ended ? "1" : "0");
		return row;
	}

	private static void programmeDetail(Req r) {
		Map<String, String> p = r.data().programme(r.p("prevuecode"));
		if (p == null) {
			r.json(Rows.err(Rows.NO_DATA, "programme not found"));
			return;
		}
		List<Map<String, String>> one = new ArrayList<>();
		one.add(programmeRow(r, p));
		r.json(Rows.list(one, 1));
	}

	// ---------------------------------------------------------------- reminders

	private static void addReminder(Req r) {
		Map<String, String> p = r.data().programme(r.p("prevuecode"));
		UserState u = r.state();
		if (p == null) {
			r.json(Rows.err(Rows.NO_DATA, "programme not found"));
			return;
		}
		UserState.remove(u.reminders, "prevuecode", p.get("prevuecode"));
		u.reminders.add(Rows.row("userid", u.id, "prevuecode", p.get("prevuecode"), "remindname", p.get("prevuename"),
				"aheadtime", r.p("aheadtime"), "channelcode", p.get("channelcode"), "begintime", p.get("begintime"),
				"utcbegintime", p.get("utcbegintime"), "isshared", r.p("isshared"), "_begin", p.get("_begin")));
		u.bump("remind");
		r.json(Rows.ok());
	}

	/** 3026: reminders of programmes that have not ended, soonest first. */
	private static void reminders(Req r) {
		List<Map<String, String>> out = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (Map<String, String> rem : r.state().reminders) {
			Map<String, String> p = r.data().programme(rem.get("prevuecode"));
			if (p != null && Long.parseLong(p.get("_end")) > now) {
				out.add(rem);
			}
		}
		Rows.sort(out, "_begin", false);
		r.json(Rows.page(r, out));
	}

	// ---------------------------------------------------------------- favourites and DTV

	/** 5018 (raw JSON): favourite channels, each with its current and next programme. */
	private static void favouriteChannels(Req r) {
		long now = System.currentTimeMillis();
		List<Object> program = new ArrayList<>();
		for (Map<String, String> fav : r.state().favourites) {
			Map<String, String> ch = r.data().channel(fav.get("contentcode"));
			if (!"5".equals(fav.get("favoritetype")) || ch == null) {
				continue;
			}
			Map<String, Object> m = new LinkedHashMap<>(channelRow(r, ch, fav.get("columncode")));
			m.put("columncode", fav.get("columncode"));
			m.put("contentcode", ch.get("channelcode"));
			m.put("favoritetype", "5");
			m.put("savetime", fav.get("savetime"));
			m.put("isshared", fav.get("isshared"));
			m.put("mediaservices", "2");
			List<Object> items = new ArrayList<>();
			for (Map<String, String> p : r.data().programmes) {
				if (items.size() < 2 && p.get("channelcode").equals(ch.get("channelcode")) && Long.parseLong(p.get("_end")) > now) {
					items.add(Rows.row("prevuecode", p.get("prevuecode"), "prevuename", p.get("prevuename"),
							"begintime", p.get("begintime"), "endtime", p.get("endtime")));
				}
			}
			m.put("item", items);
			program.add(m);
		}
		Map<String, Object> reply = Rows.ok();
		reply.put("totalcount", String.valueOf(program.size()));
		reply.put("program", program);
		r.json(reply);
	}

	/** 9008: the channels of the DTV column, for a user whose bound DTV account is the one asked for. */
	private static void dtvChannels(Req r) {
		String account = r.state().get("dtvaccount");
		if (account.isEmpty() || !account.equals(r.p("dtvaccount"))) {
			r.json(Rows.err("1", "DTV account not bound"));
			return;
		}
		r.json(Rows.page(r, channels(r, r.p("columncode"), false)));
	}

	/** 9010: lock and favourite flags of the listed channels. */
	private static void channelFlags(Req r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (String code : r.p("channelcodelist").split(",")) {
			Map<String, String> ch = r.data().channel(code.trim());
			if (ch != null) {
				Map<String, String> row = channelRow(r, ch, "");
				out.add(Rows.row("channelcode", row.get("channelcode"), "islocked", row.get("islocked"),
						"isfavourite", row.get("isfavourite")));
			}
		}
		r.json(Rows.list(out, out.size()));
	}

	/** 4007: the contents of a product (productcode), or the channels of a column. */
	private static void productContents(Req r) {
		Map<String, String> product = Data.find(r.data().products, "productcode", r.p("productcode"));
		if (product == null) {
			r.json(Rows.page(r, channels(r, r.p("columncode"), false)));
			return;
		}
		List<Map<String, String>> out = new ArrayList<>();
		for (String code : Data.list(product.get("contents"))) {
			Map<String, String> ch = r.data().channel(code);
			Map<String, String> v = r.data().vodItem(code);
			if (ch != null) {
				out.add(Rows.row("contentcode", code, "contenttype", "2", "contentname", ch.get("channelname"),
						"columncode", Data.list(ch.get("columns")).get(0)));
			} else if (v != null) {
				out.add(Rows.row("contentcode", v.get("contentcode"), "contenttype", "1", "contentname",
						v.get("programname"), "columncode", Data.list(v.get("columns")).get(0)));
			}
		}
		r.json(Rows.page(r, out));
	}

	// ---------------------------------------------------------------- play URLs

	private static void liveUrl(Req r) {
		Map<String, String> ch = r.data().channel(r.p("channelcode"));
		if (ch == null) {
			r.json(Rows.err(Rows.NO_DATA, "channel not found"));
		} else if (!Billing.entitled(r, ch.get("channelcode"))) {
			r.json(Rows.err(Billing.NOT_SUBSCRIBED, "not subscribed"));
		} else {
			url(r, "/media/live/" + ch.get("channelcode") + ".m3u8");
		}
	}

	/** 3506: a programme that has started, on a channel with catch-up. */
	private static void catchUpUrl(Req r) {
		Map<String, String> p = r.data().programme(r.p("prevuecode"));
		Map<String, String> ch = p == null ? null : r.data().channel(p.get("channelcode"));
		if (p == null || ch == null || !"1".equals(ch.get("tvodavailable"))
				|| Long.parseLong(p.get("_begin")) > System.currentTimeMillis()) {
			r.json(Rows.err(Rows.NO_DATA, "no catch-up for this programme"));
		} else if (!Billing.entitled(r, ch.get("channelcode"))) {
			r.json(Rows.err(Billing.NOT_SUBSCRIBED, "not subscribed"));
		} else {
			url(r, "/media/tvod/" + p.get("prevuecode") + ".m3u8");
		}
	}

	private static void recordingUrl(Req r) {
		Map<String, String> rec = UserState.find(r.state().recordings, "npvrcode", r.p("npvrcode"));
		if (rec == null) {
			rec = UserState.find(r.state().recordings, "prevuecode", r.p("prevuecode"));
		}
		if (rec == null) {
			r.json(Rows.err(Rows.NO_DATA, "recording not found"));
		} else {
			url(r, "/media/npvr/" + rec.get("prevuecode") + ".m3u8");
		}
	}

	static void url(Req r, String path) {
		Map<String, Object> m = Rows.ok();
		// a play URL carries a query, as the client appends "&bp=" or "&playseek=" to it
		m.put("url", "http://" + r.host() + path + "?sid=" + (r.session == null ? "" : r.session.id));
		r.json(m);
	}
}
