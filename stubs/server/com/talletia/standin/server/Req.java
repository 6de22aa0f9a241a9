/*
 * Stand-in for the operator's middleware server (test-side, loopback only): one HTTP request as
 * the handlers see it (merged query and form parameters, raw body, session) and its reply.
 */
package com.talletia.standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A request with its parameters, body and session, and the reply being built. */
final class Req {

	static final String JSON = "application/json; charset=UTF-8";

	final StandInServer srv;
	final HttpExchange ex;
	/** The path without ;jsessionid= and query. */
	final String path;
	/** The last path segment (the request code for EPG and companion requests). */
	final String code;
	final Map<String, String> params;
	final String body;
	StandInServer.Session session;

	int status = 200;
	String type = JSON;
	byte[] out = new byte[0];
	String cookie;

	Req(StandInServer srv, HttpExchange ex, String path, Map<String, String> params, String body) {
		this.srv = srv;
		this.ex = ex;
		this.path = path;
		this.code = path.substring(path.lastIndexOf('/') + 1);
		this.params = params;
		this.body = body;
	}

	Data data() {
		return srv.data;
	}

	/** A parameter, "" when absent. */
	String p(String name) {
		String v = params.get(name);
		return v == null ? "" : v.trim();
	}

	int num(String name, int fallback) {
		try {
			return Integer.parseInt(p(name));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** The signed-in user's state, or null without a session. */
	UserState state() {
		return session == null ? null : session.state;
	}

	/** host:port this request was sent to. */
	String host() {
		String h = ex.getRequestHeaders().getFirst("Host");
		if (h == null || h.isEmpty()) {
			h = "127.0.0.1";
		}
		return h.contains(":") ? h : h + ":" + ex.getLocalAddress().getPort();
	}

	void json(Map<String, Object> reply) {
		text(JSON, Json.write(reply));
	}

	void text(String contentType, String text) {
		type = contentType;
		out = text.getBytes(StandardCharsets.UTF_8);
	}
}
