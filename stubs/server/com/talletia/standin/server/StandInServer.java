/*
 * Stand-in for the operator's middleware server, which can't be had here: the EPG portal and its
 * companions (search, self-registration, recommendation, ads, upgrade check, web pages, posters,
 * play lists) on one loopback HTTP port, plus the UDP message-centre peer. Serves the catalogue
 * in its data folder and keeps per-user state in memory while it runs.
 */
package com.talletia.standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in middleware. Start it with {@link #start()} (ports from the system properties
 * standin.port, default 8080, and standin.udpPort, default 8090; data folder from standin.data)
 * or run {@link #main}. Requests are routed on the last path segment, the request code.
 */
public final class StandInServer {

	/** Handles one request code. */
	interface Handler {
		void handle(Req r) throws Exception;
	}

	/** A login session, keyed by the JSESSIONID the client sends back as ;jsessionid=. */
	static final class Session {
		final String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
		String userId;
		/** The EncryToken handed out by 1061, checked inside the 1063 Authenticator. */
		String challenge;
		String userToken;
		/** True once 1063 proved the password. */
		boolean signedIn;
		UserState state;
		final Map<String, String> settings = new HashMap<>();
	}

	private static volatile boolean paid;

	final Data data;
	final Map<String, UserState> users = new LinkedHashMap<>();
	final Map<String, Session> sessions = new ConcurrentHashMap<>();
	/** Star ratings per content code: {number of ratings, sum of stars}. */
	final Map<String, int[]> ratings = new HashMap<>();
	private final Map<String, Handler> handlers = new HashMap<>();
	private final HttpServer http;
	private final MsgCenterPeer msgCenter;

	private StandInServer(int httpPort, int udpPort) throws IOException {
		data = new Data();
		for (Map<String, String> row : data.users) {
			users.put(row.get("userid"), new UserState(row));
		}
		long now = System.currentTimeMillis();
		for (Map<String, String> row : data.subscriptions) {
			users.get(row.get("userid")).subscriptions.add(Rows.row("productcode", row.get("productcode"),
					"begin", String.valueOf(now + UserState.toInt(row.get("begindays")) * 86400000L),
					"end", String.valueOf(now + UserState.toInt(row.get("enddays")) * 86400000L)));
		}
		Login.register(handlers);
		Live.register(handlers);
		Vod.register(handlers);
		Personal.register(handlers);
		Billing.register(handlers);
		Companions.register(handlers);
		msgCenter = new MsgCenterPeer(this, udpPort);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
		http.createContext("/", this::serve);
		http.start();
		msgCenter.start();
	}

	/** Starts the stand-in on the configured ports. */
	public static StandInServer start() throws IOException {
		return start(Integer.getInteger("standin.port", 8080), Integer.getInteger("standin.udpPort", 8090));
	}

	public static StandInServer start(int httpPort, int udpPort) throws IOException {
		return new StandInServer(httpPort, udpPort);
	}

	public void stop() {
		http.stop(0);
		msgCenter.stop();
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int udpPort() {
		return msgCenter.port();
	}

	/** Pushes a sign-out message to the user's signed-in client; false when none is registered. */
	public boolean pushSignOut(String userId) {
		return msgCenter.pushSignOut(userId);
	}

	/**
	 * TEST ONLY: switches billing between unpaid (default: every order and payment is refused) and
	 * paid (orders go through and add the product to the user's). Nothing in stubs/server or
	 * src/main calls it.
	 */
	static void setPaidForTests(boolean value) {
		paid = value;
	}

	static boolean isPaid() {
		return paid;
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = start();
		System.out.println("Stand-in server on http://127.0.0.1:" + server.httpPort()
				+ " (message centre udp " + server.udpPort() + "), data " + server.data.dir.toAbsolutePath());
	}

	// ---------------------------------------------------------------- sessions and users

	Session newSession() {
		Session s = new Session();
		sessions.put(s.id, s);
		return s;
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange ex) throws IOException {
		Req r = null;
		try {
			String raw = ex.getRequestURI().getRawPath();
			String sid = null;
			int semi = raw.indexOf(';');
			if (semi >= 0) {
				String tail = raw.substring(semi + 1);
				if (tail.toLowerCase(Locale.ROOT).startsWith("jsessionid=")) {
					sid = tail.substring("jsessionid=".length());
				}
				raw = raw.substring(0, semi);
			}
			if (sid == null) {
				sid = cookie(ex, "JSESSIONID");
			}
			Map<String, String> params = new LinkedHashMap<>();
			form(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8, params);
			byte[] bytes;
			try (InputStream in = ex.getRequestBody()) {
				bytes = in.readAllBytes();
			}
			String contentType = ex.getRequestHeaders().getFirst("Content-Type");
			Charset cs = charset(contentType);
			String body = new String(bytes, cs);
			if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
				form(body, cs, params);
			}
			r = new Req(this, ex, URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8), params, body);
			r.session = sid == null ? null : sessions.get(sid);
			route(r);
		} catch (Exception e) {
			e.printStackTrace();
			if (r == null) {
				r = new Req(this, ex, "/", new HashMap<>(), "");
			}
			r.status = 500;
			r.text("text/plain; charset=UTF-8", String.valueOf(e));
		}
		SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		date.setTimeZone(TimeZone.getTimeZone("GMT"));
		ex.getResponseHeaders().set("Date", date.format(new Date()));
		ex.getResponseHeaders().set("Content-Type", r.type);
		if (r.cookie != null) {
			ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.cookie + "; Path=/");
		}
		ex.sendResponseHeaders(r.status, r.out.length == 0 ? -1 : r.out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(r.out);
		}
	}

	private void route(Req r) throws Exception {
		String p = r.path;
		if (p.startsWith("/iptvepg/images/")) {
			Companions.file(r);
		} else if (p.equals("/iptvepg/upgrade/version")) {
			Companions.upgrade(r);
		} else if (p.endsWith(".jsp")) {
			Companions.page(r);
		} else if (p.startsWith("/media/")) {
			Companions.media(r);
		} else if (p.equals("/standin/signout")) {
			r.text("text/plain; charset=UTF-8", pushSignOut(r.p("userid")) ? "sent\n" : "not signed in\n");
		} else {
			Handler h = handlers.get(r.code);
			if (h == null) {
				r.status = 404;
				r.text("text/plain; charset=UTF-8", "no handler for " + p + "\n");
			} else if (p.startsWith("/iptvepg/") && !Login.OPEN.contains(r.code)
					&& (r.session == null || !r.session.signedIn)) {
				r.json(Rows.err("-1001", "session not found"));
			} else if (!inFrame(r)) {
				r.status = 404;
				r.text("text/plain; charset=UTF-8", "no page " + p + "\n");
			} else {
				h.handle(r);
			}
		}
	}

	/** EPG pages are under /iptvepg/function/ or the signed-in user's frame, /iptvepg/<StypeUrl>/. */
	private static boolean inFrame(Req r) {
		String[] seg = r.path.split("/");
		if (seg.length < 4 || !"iptvepg".equals(seg[1]) || "function".equals(seg[2]) || r.state() == null) {
			return true;
		}
		return seg[2].equals(r.state().get("stypeurl"));
	}

	private static void form(String text, Charset cs, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			if (!k.isEmpty()) {
				into.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
			}
		}
	}

	private static Charset charset(String contentType) {
		if (contentType != null) {
			int i = contentType.toLowerCase(Locale.ROOT).indexOf("charset=");
			if (i >= 0) {
				try {
					return Charset.forName(contentType.substring(i + 8).split(";")[0].trim());
				} catch (RuntimeException e) {
					// unknown charset: default below
				}
			}
		}
		return StandardCharsets.ISO_8859_1;
	}

	private static String cookie(HttpExchange ex, String name) {
		String header = ex.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String part : header.split(";")) {
				String[] kv = part.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equalsIgnoreCase(name)) {
					return kv[1];
				}
			}
		}
		return null;
	}
}
