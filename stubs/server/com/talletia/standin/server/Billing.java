/*
 * Stand-in for the operator's middleware server (test-side, loopback only): billing, which
 * answers unpaid. Content whose product is free (fee 0) or held by the user is authorised;
 * anything else is answered 98 with its product rows, and every order or payment is refused.
 * Only a test may switch it to paid (StandInServer.setPaidForTests): orders then go through.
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

	/** True when the content is free or the user holds, now, a product that covers it. */
	static boolean entitled(Req r, String code) {
		if (free(r.data(), code)) {
			return true;
		}
		for (Map<String, String> p : r.data().productsFor(code)) {
			if (holds(r.state(), p.get("productcode"))) {
				return true;
			}
		}
		return false;
	}

	static boolean holds(UserState u, String productCode) {
		long now = System.currentTimeMillis();
		Map<String, String> s = u == null ? null : UserState.find(u.subscriptions, "productcode", productCode);
		return s != null && Long.parseLong(s.get("begin")) <= now && now < Long.parseLong(s.get("end"));
	}

	/**
	 * Orders (or renews) a product for the user, while a test has switched billing to paid: the
	 * product runs one rental term from now, or from its current end when still held. False
	 * when refused.
	 */
	static boolean order(UserState u, Map<String, String> product) {
		if (!StandInServer.isPaid() || u == null || product == null) {
			return false;
		}
		long now = System.currentTimeMillis();
		Map<String, String> s = UserState.find(u.subscriptions, "productcode", product.get("productcode"));
		if (s == null) {
			s = Rows.row("productcode", product.get("productcode"), "begin", String.valueOf(now), "end", String.valueOf(now));
			u.subscriptions.add(s);
		}
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(Math.max(now, Long.parseLong(s.get("end"))));
		int term = Math.max(1, UserState.toInt(product.get("rentalterm")));
		switch (product.get("rentalunit")) {
		case "1":
			end.add(Calendar.DAY_OF_MONTH, term);
			break;
		case "2":
			end.add(Calendar.DAY_OF_MONTH, 7 * term);
			break;
		case "5":
			end.add(Calendar.YEAR, term);
			break;
		default:
			end.add(Calendar.MONTH, term);
		}
		s.put("end", String.valueOf(end.getTimeInMillis()));
		return true;
	}

	/** 4000: 0 with an authorizationid when the user may play, else 98 with the priced products. */
	private static void authorise(Req r) {
		String code = r.p("programcode");
		if (entitled(r, code)) {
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

	/** 4006: refused while unpaid; when a test set paid, checks the order password and orders. */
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
			order(u, p);
			Map<String, Object> m = Rows.ok();
			m.put("usertoken", r.session.userToken);
			m.put("contentcode", r.p("contentcode"));
			m.put("productcode", p.get("productcode"));
			m.put("fee", p.get("fee"));
			m.put("purchasetype", p.get("purchasetype"));
			m.put("transactionid", "T" + System.currentTimeMillis());
			m.put("authorizationid", "AUTH" + Long.toHexString(System.nanoTime()).toUpperCase());
			m.put("expiredtime", Data.local(Long.parseLong(UserState.find(u.subscriptions, "productcode", p.get("productcode")).get("end"))));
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
	 * The products the user holds. action: 1 ending within outday days, 2 ended, 3 in force.
	 * producttype, when given, filters.
	 */
	private static List<Map<String, String>> subscriptions(Req r, String action) {
		long now = System.currentTimeMillis();
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> s : r.state().subscriptions) {
			Map<String, String> p = Data.find(r.data().products, "productcode", s.get("productcode"));
			long begin = Long.parseLong(s.get("begin"));
			long end = Long.parseLong(s.get("end"));
			boolean show = "1".equals(action) ? end > now && end - now <= r.num("outday", 90) * 86400000L
					: "2".equals(action) ? end <= now : begin <= now && now < end;
			if (show && (r.p("producttype").isEmpty() || r.p("producttype").equals(p.get("producttype")))) {
				out.add(Rows.row("productcode", p.get("productcode"), "productname", p.get("productname"),
						"producttype", p.get("producttype"), "contentcode", "", "contentname", p.get("productname"),
						"contenttype", "", "begintime", Data.local(begin), "endtime", Data.local(end),
						"fee", p.get("fee"), "feecost", p.get("fee"), "accounttype", "1", "accountno", r.state().id,
						"columncode", ""));
			}
		}
		return out;
	}
}
