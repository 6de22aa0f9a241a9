/*
 * Stand-in for the operator's middleware server (test-side, loopback only): billing, which
 * answers unpaid. Content whose product is free (fee 0) is authorised; anything priced is
 * answered 98 with its product rows, and every order or payment is refused. Only a test may
 * switch it to paid (StandInServer.setPaidForTests).
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Authorisation, ordering and the account's subscription lists. */
final class Billing {

	/** The content needs a product the user has not bought. */
	static final String NOT_SUBSCRIBED = "98";
	/** Orders and payments are refused: nothing can be paid here. */
	static final String UNPAID = "1";

	private Billing() {
	}

	static void register(Map<String, StandInServer.Handler> h) {
		h.put("4000", Billing::authorise);
		h.put("4006", Billing::order);
		h.put("4010", r -> raw(r, UNPAID, "payment is not available", "newbalance", "0", "newactivestop", ""));
		h.put("4014", r -> raw(r, StandInServer.isPaid() ? "0" : UNPAID, StandInServer.isPaid() ? "" : "payment is not available"));
		h.put("5500", r -> r.json(Rows.page(r, subscriptions(r, "3"))));
		h.put("5504", r -> r.json(Rows.page(r, new ArrayList<>())));
		h.put("5506", r -> r.json(Rows.page(r, subscriptions(r, "3"))));
		h.put("5508", r -> r.json(Rows.page(r, subscriptions(r, r.p("action")))));
	}

	/** True when no product covers the content or one that does is free. */
	static boolean free(Data data, String code) {
		List<Map<String, String>> products = data.productsFor(code);
		for (Map<String, String> p : products) {
			if (UserState.toInt(p.get("fee")) == 0) {
				return true;
			}
		}
		return products.isEmpty();
	}

	static boolean entitled(Data data, String code) {
		return StandInServer.isPaid() || free(data, code);
	}

	/** 4000: 0 with an authorizationid when the user may play, else 98 with the priced products. */
	private static void authorise(Req r) {
		String code = r.p("programcode");
		if (entitled(r.data(), code)) {
			Map<String, Object> m = Rows.ok();
			m.put("contentcode", code);
			m.put("columncode", r.p("columncode"));
			m.put("authorizationid", "AUTH" + Long.toHexString(System.nanoTime()).toUpperCase());
			r.json(m);
			return;
		}
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> p : r.data().productsFor(code)) {
			Map<String, String> row = new LinkedHashMap<>(p);
			row.remove("contents");
			row.put("contentcode", code);
			row.put("columncode", r.p("columncode"));
			row.put("prevuename", "");
			row.put("autocontinueoption", "0");
			row.put("authorizationid", "");
			rows.add(row);
		}
		Map<String, Object> m = Rows.list(rows, rows.size());
		m.put("returncode", NOT_SUBSCRIBED);
		m.put("errormsg", "not subscribed");
		r.json(m);
	}

	/** 4006: refused while unpaid; when a test set paid, checks the order password and confirms. */
	private static void order(Req r) {
		UserState u = r.state();
		Map<String, String> p = Data.find(r.data().products, "productcode", r.p("productcode"));
		if (!StandInServer.isPaid()) {
			r.json(Rows.err(UNPAID, "payment is not available"));
		} else if (p == null) {
			r.json(Rows.err(Rows.NO_DATA, "product not found"));
		} else if (!u.get("orderpwd").isEmpty() && !u.get("orderpwd").equals(r.p("password"))) {
			r.json(Rows.err(Login.WRONG_PASSWORD, "order password does not match"));
		} else {
			Map<String, Object> m = Rows.ok();
			m.put("usertoken", r.session.userToken);
			m.put("contentcode", r.p("contentcode"));
			m.put("productcode", p.get("productcode"));
			m.put("fee", p.get("fee"));
			m.put("purchasetype", p.get("purchasetype"));
			m.put("transactionid", "T" + System.currentTimeMillis());
			m.put("authorizationid", "AUTH" + Long.toHexString(System.nanoTime()).toUpperCase());
			m.put("expiredtime", subscriptionEnd());
			r.json(m);
		}
	}

	private static void raw(Req r, String code, String msg, String... extra) {
		Map<String, Object> m = Rows.err(code, msg);
		for (int i = 0; i + 1 < extra.length; i += 2) {
			m.put(extra[i], extra[i + 1]);
		}
		r.json(m);
	}

	/**
	 * The user's product subscriptions (free products; every product when paid), each a 30-day
	 * term taken two weeks ago, so none ends within the client's expiry-reminder days (5).
	 * action: 1 ending within outday days,
	 * 2 ended, 3 in force. producttype, when given, filters.
	 */
	private static List<Map<String, String>> subscriptions(Req r, String action) {
		long begin = day(-14);
		long end = day(16);
		long now = System.currentTimeMillis();
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> p : r.data().products) {
			boolean ok = StandInServer.isPaid() || UserState.toInt(p.get("fee")) == 0;
			boolean show = "1".equals(action) ? end > now && end - now <= r.num("outday", 90) * 86400000L
					: "2".equals(action) ? end <= now : now >= begin && now < end;
			if (ok && show && (r.p("producttype").isEmpty() || r.p("producttype").equals(p.get("producttype")))) {
				out.add(Rows.row("productcode", p.get("productcode"), "productname", p.get("productname"),
						"producttype", p.get("producttype"), "contentcode", "", "contentname", p.get("productname"),
						"contenttype", "", "begintime", Data.local(begin), "endtime", Data.local(end),
						"fee", p.get("fee"), "feecost", p.get("fee"), "accounttype", "1", "accountno", r.state().id,
						"columncode", ""));
			}
		}
		return out;
	}

	private static String subscriptionEnd() {
		return Data.local(day(16));
	}

	/** Local midnight today plus the given number of days. */
	private static long day(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}
}
