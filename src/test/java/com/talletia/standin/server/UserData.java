package com.talletia.standin.server;

import java.util.Map;

/** Test-side: puts a user's own data on the stand-in server, as earlier sessions would have left it. */
public final class UserData {
	private UserData() {
	}

	private static String now() {
		return Data.stamp(System.currentTimeMillis());
	}

	/** A VOD bookmark (resume point in seconds), as the player leaves it with 7005. */
	public static void bookmark(StandInServer server, String user, String contentCode, String columnCode, int seconds) {
		UserState u = server.users.get(user);
		u.bookmarks.add(Rows.row("bookmarktype", "1", "contentcode", contentCode, "columncode", columnCode,
				"breakpoint", String.valueOf(seconds), "bookmarkname", server.data.vodItem(contentCode).get("programname"),
				"isshared", "0", "savetime", now()));
		u.bump("bookmark");
	}

	/** A network recording (6500) of the channel's last programme that has ended; returns its name. */
	public static String recording(StandInServer server, String user, String channelCode) {
		Map<String, String> last = null;
		for (Map<String, String> p : server.data.programmes) {
			if (p.get("channelcode").equals(channelCode) && Long.parseLong(p.get("_end")) <= System.currentTimeMillis()
					&& (last == null || Long.parseLong(p.get("_end")) > Long.parseLong(last.get("_end")))) {
				last = p;
			}
		}
		server.users.get(user).recordings.add(Personal.recording(last, server.data.channel(channelCode)));
		server.users.get(user).bump("npvr");
		return last.get("prevuename");
	}

	/** A film or series locked (4502, limittype 1) from its detail page. */
	public static void vodLock(StandInServer server, String user, String contentCode) {
		UserState u = server.users.get(user);
		u.locks.add(Rows.row("userid", user, "limitname", server.data.vodItem(contentCode).get("programname"),
				"limittype", "1", "contentcode", contentCode, "blocktitleenable", "0", "isshared", "0",
				"savetime", now(), "state", "1", "terminalflag", "2"));
		u.bump("limit");
	}

	/** Another device bound to the account by an earlier sign-in there. */
	public static void device(StandInServer server, String user, String deviceId, String terminalFlag) {
		server.users.get(user).devices.add(Rows.row("deviceid", deviceId, "terminalflag", terminalFlag,
				"creatime", now(), "updatetime", now(), "fee", "0"));
	}

	/** A product the user bought earlier, held from begindays to enddays (days from now). */
	public static void product(StandInServer server, String user, String productCode, int begindays, int enddays) {
		long now = System.currentTimeMillis();
		server.users.get(user).subscriptions.add(Rows.row("productcode", productCode,
				"begin", String.valueOf(now + begindays * 86400000L), "end", String.valueOf(now + enddays * 86400000L)));
	}
}
