/*
 * Stand-in for the operator's middleware server (test-side, loopback only): the sign-in chain
 * 1061 (challenge) -> 1063 (Authenticator checked with the stored password) -> 1075 (profile)
 * -> 1099 (portal.properties), the 1050 heartbeat and the 1400/1410 session settings.
 */
package com.talletia.standin.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Sign-in requests. Replies use the login beans' key names (ReturnCode, ErrorMsg, ...). */
final class Login {

	/** EPG codes answered without a signed-in session. */
	static final Set<String> OPEN = new HashSet<>(Arrays.asList("1061", "1063", "1099"));
	static final String USER_NOT_FOUND = "70116101";
	static final String WRONG_PASSWORD = "70116206";

	private static final SecureRandom RANDOM = new SecureRandom();

	private Login() {
	}

	static void register(Map<String, StandInServer.Handler> h) {
		h.put("1061", Login::challenge);
		h.put("1063", Login::authenticate);
		h.put("1075", Login::profile);
		h.put("1099", Login::portal);
		h.put("1050", r -> r.json(Rows.ok()));
		h.put("1400", r -> setting(r, "mediaservices"));
		h.put("1410", r -> setting(r, "languagetype"));
	}

	private static Map<String, Object> result(String code, String msg) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("ReturnCode", code);
		m.put("ErrorMsg", msg);
		return m;
	}

	/** 1061: hands out the EncryToken challenge and opens the session; also takes Action=Logout. */
	private static void challenge(Req r) {
		if ("Logout".equalsIgnoreCase(r.p("Action"))) {
			if (r.session != null) {
				r.srv.sessions.remove(r.session.id);
			}
			r.json(result("0", ""));
			return;
		}
		if (!r.srv.users.containsKey(r.p("UserID"))) {
			r.json(result(USER_NOT_FOUND, "user not found"));
			return;
		}
		StandInServer.Session s = r.srv.newSession();
		s.userId = r.p("UserID");
		s.challenge = hex(8);
		r.cookie = s.id;
		Map<String, Object> m = result("0", "");
		m.put("EncryToken", s.challenge);
		// Empty: the client then keeps using the HomePage host and port.
		m.put("SerIpAddress", "");
		m.put("AuthStr", "");
		m.put("EmgInfo", "");
		r.json(m);
	}

	/** 1063: the Authenticator must decrypt with the stored password and name the challenge and user. */
	private static void authenticate(Req r) {
		StandInServer.Session s = r.session;
		String uid = r.p("UserID");
		if (s == null || s.challenge == null || !uid.equals(s.userId)) {
			r.json(result("-1001", "session not found"));
			return;
		}
		UserState u = r.srv.users.get(uid);
		String[] parts = decrypt(r.p("Authenticator"), u.get("password")).split("\\$");
		if (parts.length < 3 || !s.challenge.equals(parts[1]) || !uid.equals(parts[2])) {
			r.json(result(WRONG_PASSWORD, "password mismatch"));
			return;
		}
		s.signedIn = true;
		s.state = u;
		s.userToken = hex(16);
		r.cookie = s.id;
		String host = r.host();
		Map<String, Object> m = result("0", "");
		m.put("UserToken", s.userToken);
		m.put("UserTokenExpiredTime", Data.stamp(System.currentTimeMillis() + 86400000L));
		m.put("EPGDomain", "http://" + host + "/iptvepg/function/index.jsp");
		m.put("EPGDomainBackup", "http://" + host + "/iptvepg/function/index.jsp");
		m.put("SerIpAddress", host.substring(0, host.lastIndexOf(':')));
		String msgDomain = "127.0.0.1:" + r.srv.udpPort();
		m.put("MsgPushSystemDomain", msgDomain);
		m.put("DomainNames", Arrays.asList("MsgPush_System_Domain"));
		m.put("DomainValues", Arrays.asList(msgDomain));
		r.json(m);
	}

	/** 1075: the user profile; StypeUrl names the frame used by every later request. */
	private static void profile(Req r) {
		StandInServer.Session s = r.session;
		if (!r.p("UserToken").equals(s.userToken) || !r.p("UserID").equals(s.userId)) {
			r.json(result(WRONG_PASSWORD, "user token mismatch"));
			return;
		}
		UserState u = s.state;
		r.cookie = s.id;
		String device = r.p("STBID");
		if (!device.isEmpty()) {
			Map<String, String> d = UserState.find(u.devices, "deviceid", device);
			String now = Data.stamp(System.currentTimeMillis());
			if (d == null) {
				u.devices.add(Rows.row("deviceid", device, "terminalflag", r.p("TerminalFlag"), "creatime", now,
						"updatetime", now, "fee", "0"));
			} else {
				d.put("updatetime", now);
			}
		}
		Map<String, Object> m = result("0", "");
		m.put("UserID", u.id);
		m.put("FatherUserID", u.id);
		m.put("UserName", u.get("username"));
		m.put("UserIP", r.ex.getRemoteAddress().getAddress().getHostAddress());
		m.put("STBID", device);
		m.put("UserToken", s.userToken);
		m.put("TeamID", u.get("teamid"));
		m.put("BoCode", u.get("bocode"));
		m.put("LimitLevel", u.get("limitlevel"));
		m.put("LimitPwd", u.get("limitpwd"));
		m.put("StypeUrl", u.get("stypeurl"));
		m.put("UserStatus", "1");
		m.put("DefaultLang", "eng");
		m.put("paymode", u.get("paymode"));
		m.put("dtvaccount", u.get("dtvaccount"));
		m.put("blocktitlelevel", "0");
		m.put("LoginDate", Data.stamp(System.currentTimeMillis()));
		r.json(m);
	}

	/** 1099: portal.properties, with {http} and {udp} replaced by this server's ports. */
	private static void portal(Req r) {
		r.text("text/plain; charset=UTF-8", r.data().portalText
				.replace("{http}", String.valueOf(r.srv.httpPort()))
				.replace("{udp}", String.valueOf(r.srv.udpPort())));
	}

	private static void setting(Req r, String key) {
		if (r.session != null) {
			r.session.settings.put(key, r.p(key));
		}
		r.json(Rows.ok());
	}

	/** Base16 text decrypted with DESede/ECB/PKCS5Padding, key = password padded with '0' to 24; "" on failure. */
	static String decrypt(String hexText, String password) {
		StringBuilder key = new StringBuilder(password);
		while (key.length() < 24) {
			key.append('0');
		}
		try {
			byte[] data = new byte[hexText.length() / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(hexText.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
					Arrays.copyOf(key.toString().getBytes(StandardCharsets.US_ASCII), 24), "DESede"));
			return new String(c.doFinal(data), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	private static String hex(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X", x));
		}
		return sb.toString();
	}
}
