/*
 * Stand-in for the operator's middleware server (test-side, loopback only): the companion
 * servers that share its address - search, self-registration, DTV-account binding,
 * recommendation, ads, the upgrade check, the web pages the app opens, posters and HLS play
 * lists.
 */
package com.talletia.standin.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Search, self-registration, recommendation, ads, upgrade, web pages, images and play lists. */
final class Companions {

	/** Key and IV of the sign-up authinfo token (AES/CBC/PKCS5Padding, Base64). */
	private static final byte[] SIGN_UP_KEY = "1234567890ABCDEF1234567890ABCDEF".getBytes(StandardCharsets.US_ASCII);
	private static final byte[] IV = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
	private static final String HTML = "text/html; charset=UTF-8";

	private Companions() {
	}

	static void register(Map<String, StandInServer.Handler> h) {
		h.put("9001", Companions::search);
		h.put("1528", Companions::recommend);
		h.put("1090", Companions::signUp);
		h.put("1092", r -> {
			UserState u = r.srv.users.get(r.p("username"));
			raw(r, u == null ? "0" : "1", "", "msdn", u == null ? "" : u.get("mobile"));
		});
		h.put("1094", r -> {
			UserState u = r.srv.users.get(r.p("username"));
			raw(r, u == null ? Login.USER_NOT_FOUND : "0", "", "msdn", u == null ? "" : u.get("mobile"));
		});
		h.put("1096", Companions::cities);
		h.put("1098", Companions::devices);
		h.put("1080", r -> {
			UserState u = r.srv.users.get(r.p("usercode"));
			boolean removed = u != null && UserState.remove(u.devices, "deviceid", r.p("deviceid"));
			raw(r, removed ? "0" : Rows.NO_DATA, removed ? "" : "device not bound");
		});
		h.put("8012", r -> {
			UserState u = r.srv.users.get(r.p("fatheruserid"));
			List<Map<String, String>> out = new ArrayList<>();
			for (Map<String, String> d : u == null ? new ArrayList<Map<String, String>>() : u.devices) {
				out.add(Rows.row("deviceid", d.get("deviceid"), "usercode", u.id, "terminalflag", d.get("terminalflag")));
			}
			r.json(Rows.page(r, out));
		});
		h.put("8016", r -> raw(r, r.srv.users.containsKey(r.p("fatherusercode")) ? "0" : Login.USER_NOT_FOUND, ""));
		h.put("8018", r -> {
			UserState u = r.srv.users.get(r.p("usercode"));
			raw(r, u == null ? "9201" : "0", "", "mailorphone",
					u == null ? "" : u.get("2".equals(r.p("activetype")) ? "email" : "mobile"));
		});
		h.put("1074", r -> {
			Map<String, String> a = Data.find(r.data().dtv, "dtvaccount", r.p("dtvaccount"));
			Map<String, Object> m = a == null ? Rows.err(Rows.NO_DATA, "DTV account not found") : Rows.ok();
			m.put("mobileno", a == null ? "" : a.get("mobileno"));
			r.json(m);
		});
		h.put("1076", r -> {
			Map<String, String> a = Data.find(r.data().dtv, "dtvaccount", r.p("dtvaccount"));
			r.json(a != null && a.get("pin").equals(r.p("pin")) ? Rows.ok() : Rows.err(Login.WRONG_PASSWORD, "PIN does not match"));
		});
		h.put("1078", r -> {
			UserState u = r.srv.users.get(r.p("usercode"));
			if (u == null || Data.find(r.data().dtv, "dtvaccount", r.p("dtvaccount")) == null) {
				r.json(Rows.err(Rows.NO_DATA, "user or DTV account not found"));
			} else {
				u.profile.put("dtvaccount", r.p("dtvaccount"));
				r.json(Rows.ok());
			}
		});
		for (String code : new String[] {"3509", "3513"}) {
			h.put(code, r -> playerAds(r, "VOD_Support_Ads"));
		}
		for (String code : new String[] {"3510", "3514"}) {
			h.put(code, r -> playerAds(r, "TV_Support_Ads"));
		}
		for (String code : new String[] {"3511", "3515"}) {
			h.put(code, r -> playerAds(r, "TVOD_Support_Ads"));
		}
		h.put("3512", r -> {
			String code = r.p("videocodes");
			if (setting(r, "ad." + code + ".length").isEmpty()) {
				r.json(Rows.err(Rows.NO_DATA, "ad not found"));
			} else {
				Live.url(r, "/media/ad/" + code + ".m3u8");
			}
		});
		h.put("3516", r -> r.text(HTML, "<html><body><img src=\"http://" + r.host() + "/iptvepg/images/"
				+ setting(r, "ad.startup.image") + "\"/></body></html>"));
	}

	private static String setting(Req r, String key) {
		return r.data().settings.getProperty(key, "").replace("{http}", String.valueOf(r.srv.httpPort()));
	}

	/** A raw-JSON reply with string returncode/errormsg and extra string fields. */
	private static void raw(Req r, String code, String msg, String... extra) {
		Map<String, Object> m = Rows.err(code, msg);
		for (int i = 0; i + 1 < extra.length; i += 2) {
			m.put(extra[i], extra[i + 1]);
		}
		r.json(m);
	}

	// ---------------------------------------------------------------- search (9001)

	/**
	 * Matches Condition against names (16), actors (17) and directors (18) of films and series
	 * (ContentType 0), channel names (2) and ended catch-up programmes (3); replies with integer
	 * ErrorCode/TotalHits/TotalPages and one array per field.
	 */
	private static void search(Req r) {
		Map<String, Object> q = Json.object(r.params.containsKey("requestData") ? r.p("requestData") : r.body);
		String word = str(q, "Condition").toLowerCase();
		Set<String> by = new LinkedHashSet<>(Arrays.asList(str(q, "ConditionType", "16").split("\\|")));
		Set<String> types = new LinkedHashSet<>(Arrays.asList(str(q, "ContentType", "0").split("\\|")));
		Set<String> ratings = new LinkedHashSet<>(Arrays.asList(str(q, "RatingId").split("\\|")));
		String roots = str(q, "ContentCode");
		List<Map<String, String>> hits = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (String type : types) {
			if ("0".equals(type)) {
				for (Map<String, String> v : r.data().vod) {
					if (Vod.isTitle(v) && r.data().inColumns(v, roots) && (ratings.contains("") || ratings.contains(v.get("ratingid")))
							&& (by.contains("16") && has(v.get("programname"), word) || by.contains("17") && has(v.get("actor"), word)
							|| by.contains("18") && has(v.get("director"), word))) {
						hits.add(Rows.row("ContentCode", v.get("contentcode"), "ContentName", v.get("programname"), "ContentType", "0",
								"SubType", v.get("programtype"), "ProgramCode", v.get("programcode"),
								"SubjectCode", Data.list(v.get("columns")).get(0), "PostFileList", v.get("posterfilelist"),
								"SeriesNum", v.get("seriesnum"), "Actor", v.get("actor"), "Genre", v.get("genre"),
								"ReleaseYear", v.get("releasedate").length() >= 4 ? v.get("releasedate").substring(0, 4) : "",
								"CountryName", v.get("countryname"), "ElapsedTime", v.get("elapsedtime"), "RatingId", v.get("ratingid"),
								"MediaServices", "2"));
					}
				}
			} else if ("2".equals(type) || "3".equals(type)) {
				for (Map<String, String> ch : r.data().channels) {
					if (!r.data().inColumns(ch, roots)) {
						continue;
					}
					Map<String, String> base = Rows.row("ChannelCode", ch.get("channelcode"), "ChannelName", ch.get("channelname"),
							"SubjectCode", Data.list(ch.get("columns")).get(0), "MarkFileName", ch.get("filename"),
							"hasprogram", "1", "tvodenable", ch.get("tvodavailable"), "tvodavailable", ch.get("tvodavailable"),
							"RatingId", ch.get("ratingid"), "BitRate", ch.get("bitrate"), "MediaServices", "2");
					if ("2".equals(type) && by.contains("16") && has(ch.get("channelname"), word)) {
						Map<String, String> hit = Rows.row("ContentCode", ch.get("channelcode"), "ContentName", ch.get("channelname"),
								"ContentType", "2");
						hit.putAll(base);
						hits.add(hit);
					}
					for (Map<String, String> p : "3".equals(type) && "1".equals(ch.get("tvodavailable"))
							? r.data().programmes : new ArrayList<Map<String, String>>()) {
						if (p.get("channelcode").equals(ch.get("channelcode")) && Long.parseLong(p.get("_end")) <= now
								&& (by.contains("16") && has(p.get("prevuename"), word) || by.contains("17") && has(p.get("actor"), word)
								|| by.contains("18") && has(p.get("director"), word))) {
							Map<String, String> hit = Rows.row("ContentCode", ch.get("channelcode"), "ContentName", p.get("prevuename"),
									"ContentType", "3", "PrevueCode", p.get("prevuecode"), "ProgramCode", p.get("prevuecode"),
									"StartTime", p.get("begintime"), "EndTime", p.get("endtime"),
									"UtcStartTime", p.get("utcbegintime"), "UtcEndTime", p.get("utcendtime"), "Actor", p.get("actor"),
									"Genre", p.get("genre"));
							hit.putAll(base);
							hit.put("RatingId", p.get("ratingid"));
							hits.add(hit);
						}
					}
				}
			}
		}
		int rows = Math.max(1, num(q, "PageRows", 20));
		int page = Math.max(1, num(q, "PageNum", 1));
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("ErrorCode", 0);
		m.put("Description", "");
		m.put("TotalPages", (hits.size() + rows - 1) / rows);
		m.put("TotalHits", hits.size());
		List<Map<String, String>> slice = hits.subList(Math.min(hits.size(), (page - 1) * rows), Math.min(hits.size(), page * rows));
		for (Map.Entry<String, Object> e : Rows.list(slice, slice.size()).entrySet()) {
			if (e.getValue() instanceof List) {
				m.put(e.getKey(), e.getValue());
			}
		}
		for (String key : new String[] {"ContentCode", "ContentName", "ContentType", "SubjectCode", "ChannelCode", "ChannelName",
				"StartTime", "PostFileList", "BitRate", "SeriesNum", "EpisodeTitle", "ProgramCode"}) {
			if (!m.containsKey(key)) {
				List<String> blanks = new ArrayList<>();
				for (int i = 0; i < slice.size(); i++) {
					blanks.add("");
				}
				m.put(key, blanks);
			}
		}
		r.json(m);
	}

	private static boolean has(String text, String word) {
		return text != null && !word.isEmpty() && text.toLowerCase().contains(word);
	}

	private static String str(Map<String, Object> q, String key, String... fallback) {
		Object v = q.get(key);
		return v == null || v.toString().isEmpty() ? (fallback.length > 0 ? fallback[0] : "") : v.toString().trim();
	}

	private static int num(Map<String, Object> q, String key, int fallback) {
		try {
			return Integer.parseInt(str(q, key));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	// ---------------------------------------------------------------- recommendation (1528)

	/** Up to rec_num other titles sharing a genre with the content (any titles when none do). */
	private static void recommend(Req r) {
		Map<String, String> item = r.data().vodItem(r.p("contentcode"));
		List<String> genres = item == null ? new ArrayList<>() : Data.list(item.get("genre"));
		List<Object> same = new ArrayList<>();
		List<Object> others = new ArrayList<>();
		for (Map<String, String> v : r.data().vod) {
			if (!Vod.isTitle(v) || v == item) {
				continue;
			}
			Map<String, String> info = Rows.row("columncode", Data.list(v.get("columns")).get(0), "contentcode", v.get("contentcode"),
					"contentname", v.get("programname"), "posterfilelist", v.get("posterfilelist"), "programcode", v.get("programcode"),
					"cpcode", v.get("cpcode"), "bocode", "", "genre", v.get("genre"));
			boolean shared = false;
			for (String g : Data.list(v.get("genre"))) {
				shared |= genres.contains(g);
			}
			(shared ? same : others).add(info);
		}
		same.addAll(others);
		List<Object> info = same.subList(0, Math.min(same.size(), Math.max(0, r.num("rec_num", 15))));
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("rec_num", info.size());
		m.put("programInfo", info);
		r.json(m);
	}

	// ---------------------------------------------------------------- self-registration

	/** 1090: registers Loginname; the password travels inside Authinfo (name$$time$$password$$random). */
	private static void signUp(Req r) {
		Map<String, Object> q = Json.object(r.params.containsKey("requestData") ? r.p("requestData") : r.body);
		String name = str(q, "Loginname");
		String[] auth = decryptSignUp(str(q, "Authinfo")).split("\\$\\$");
		Map<String, Object> m = new LinkedHashMap<>();
		String error = register(r, name, auth.length >= 3 && auth[0].equals(name) ? auth[2] : "", str(q, "Telephone"));
		m.put("Result", error == null ? "0" : "1");
		m.put("Errordesc", error == null ? "" : error);
		r.json(m);
	}

	/** Adds a user (guest's settings, the given password); the reason when refused, else null. */
	private static String register(Req r, String name, String password, String mobile) {
		if (!name.matches("[0-9a-zA-Z_\\-@.]+") || !password.matches("[0-9a-zA-Z_]+")) {
			return "invalid user name or password";
		}
		if (r.srv.users.containsKey(name)) {
			return "user name already exists";
		}
		Map<String, String> row = new LinkedHashMap<>(r.data().user("guest"));
		row.putAll(Rows.row("userid", name, "password", password, "username", name, "mobile", mobile, "email", "",
				"limitpwd", "", "orderpwd", "", "limitlevel", "0", "switchvalue", "0", "dtvaccount", ""));
		r.srv.users.put(name, new UserState(row));
		return null;
	}

	private static String decryptSignUp(String token) {
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SIGN_UP_KEY, "AES"), new IvParameterSpec(IV));
			return new String(c.doFinal(Base64.getDecoder().decode(token)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	private static void cities(Req r) {
		Map<String, Object> m = Rows.ok();
		List<String> codes = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (String city : Data.list(setting(r, "cities"))) {
			codes.add(city.split(":", 2)[0]);
			names.add(city.split(":", 2)[1]);
		}
		m.put("totalcount", String.valueOf(codes.size()));
		m.put("citycode", codes);
		m.put("cityname", names);
		r.json(m);
	}

	private static void devices(Req r) {
		UserState u = r.srv.users.get(r.p("usercode"));
		if (u == null) {
			raw(r, Login.USER_NOT_FOUND, "user not found", "totalcount", "0");
			return;
		}
		Map<String, Object> m = Rows.list(u.devices, u.devices.size());
		for (String key : new String[] {"deviceid", "terminalflag", "creatime", "updatetime", "fee"}) {
			m.putIfAbsent(key, new ArrayList<String>());
		}
		r.json(m);
	}

	// ---------------------------------------------------------------- ads

	/** The player ad XML: opening ads, pause picture and corner picture, when the portal switch is "1". */
	private static void playerAds(Req r, String portalSwitch) {
		StringBuilder xml = new StringBuilder("<AdVodPlayRsp>");
		if ("1".equals(r.data().portal.getProperty(portalSwitch))) {
			int total = 0;
			StringBuilder ads = new StringBuilder();
			for (String code : Data.list(setting(r, "ad.preroll"))) {
				String length = setting(r, "ad." + code + ".length");
				total += UserState.toInt(length);
				ads.append("<AdVod><ContentCode>").append(code).append("</ContentCode><OrderCode>").append(code)
						.append("</OrderCode><Position>0</Position><PlayNum>1</PlayNum><BonusFlag>0</BonusFlag><Bonus>0</Bonus>")
						.append("<ContentLength>").append(length).append("</ContentLength><Url></Url></AdVod>");
			}
			String images = "http://" + r.host() + "/iptvepg/images/";
			xml.append("<AdVodBTotalContentLength>").append(total).append("</AdVodBTotalContentLength>")
					.append("<AdVodETotalContentLength>0</AdVodETotalContentLength>").append(ads)
					.append("<AdPausePic><BigPicURL>").append(images).append(setting(r, "ad.pause.image"))
					.append("</BigPicURL><MidPicURL>").append(images).append(setting(r, "ad.pause.image"))
					.append("</MidPicURL><SmallPicURL>").append(images).append(setting(r, "ad.pause.image"))
					.append("</SmallPicURL></AdPausePic><AdCornerPic><Url>").append(images).append(setting(r, "ad.corner.image"))
					.append("</Url><Position>").append(setting(r, "ad.corner.position")).append("</Position><Duration>")
					.append(setting(r, "ad.corner.duration")).append("</Duration></AdCornerPic>");
		} else {
			xml.append("<AdVodBTotalContentLength>0</AdVodBTotalContentLength><AdVodETotalContentLength>0</AdVodETotalContentLength>");
		}
		r.text("text/xml; charset=UTF-8", xml.append("</AdVodPlayRsp>").toString());
	}

	// ---------------------------------------------------------------- upgrade check

	/** The version JSON VersionUpgradeUtil reads; "no update" unless VersionName is newer than the app. */
	static void upgrade(Req r) {
		Map<String, Object> hint = new LinkedHashMap<>();
		for (String key : new String[] {"lang", "optionalhint", "forcehint", "desc"}) {
			hint.put(key, Arrays.asList(setting(r, "upgrade." + key)));
		}
		Map<String, Object> m = new LinkedHashMap<>();
		for (String key : new String[] {"AppID", "AppName", "VersionName", "URL"}) {
			m.put(key, Arrays.asList(setting(r, "upgrade." + key)));
		}
		m.put("UpdateInfo", Arrays.asList(Json.write(hint)));
		r.json(m);
	}

	// ---------------------------------------------------------------- web pages, images, play lists

	/** The app_*.jsp pages the app opens in a web view (and any other .jsp: a plain portal page). */
	static void page(Req r) {
		String back = "zte://127.0.0.1/webviewreturn";
		String title;
		String text;
		switch (r.code) {
		case "app_selfcare_register.jsp":
			title = "Sign up";
			if (r.p("username").isEmpty()) {
				text = "<form method=\"get\"><input name=\"username\" placeholder=\"User name\"/>"
						+ "<input name=\"password\" type=\"password\" placeholder=\"Password\"/>"
						+ "<input name=\"mobile\" placeholder=\"Mobile number\"/><input type=\"submit\" value=\"Sign up\"/></form>"
						+ "<p><a href=\"" + back + "?type=0\">Back</a></p>";
			} else {
				String error = register(r, r.p("username"), r.p("password"), r.p("mobile"));
				text = error != null ? "<p>" + esc(error) + "</p><p><a href=\"" + back + "?type=1&result=1&returncode=1\">Back</a></p>"
						: "<p>Account created.</p><p><a href=\"" + back + "?type=1&result=0&returncode=0&username="
								+ esc(r.p("username")) + "&password=" + esc(r.p("password")) + "\">Sign in now</a></p>";
			}
			break;
		case "app_help.jsp":
		case "app_split_help.jsp":
			title = "Help";
			text = "<p>Choose Live TV to watch channels and see the programme guide, or a film or series to watch on demand.</p>"
					+ "<p>Sign in to keep favourites, bookmarks, recordings and parental settings.</p>";
			break;
		case "app_order.jsp":
			title = "Order";
			boolean ok = Billing.order(r.state(), Data.find(r.data().products, "productcode", r.p("pdc")));
			text = "<p>" + (ok ? "Your order is confirmed." : "Payment is not available, so this product cannot be ordered.")
					+ "</p><p><a href=\"" + back + "?type=2&result=" + (ok ? "0" : "1") + "&returncode=" + (ok ? "0" : "1")
					+ "\">Close</a></p>";
			break;
		case "app_creditcar_forward.jsp":
			title = "Card payment";
			text = "<p>Card payments are not available.</p><p><a href=\"" + back + "?type=2&result=1&returncode=1\">Close</a></p>";
			break;
		default:
			title = "Portal";
			text = "<p>IPTV portal.</p>";
		}
		r.text(HTML, "<html><head><meta charset=\"UTF-8\"/><title>" + title + "</title></head><body><h1>" + title + "</h1>"
				+ text + "</body></html>");
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Files under /iptvepg/images/ from the data folder's images/. */
	static void file(Req r) throws java.io.IOException {
		Path root = r.data().dir.resolve("images").toAbsolutePath().normalize();
		Path f = root.resolve(r.path.substring("/iptvepg/images/".length())).normalize();
		if (!f.startsWith(root) || !Files.isRegularFile(f)) {
			r.status = 404;
			r.text("text/plain; charset=UTF-8", "not found\n");
			return;
		}
		String name = f.getFileName().toString();
		r.type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
				: name.endsWith(".html") ? HTML : "application/octet-stream";
		r.out = Files.readAllBytes(f);
	}

	/**
	 * HLS play lists: /media/live/CODE.m3u8 (a moving live window), /media/vod/CODE.m3u8 (a master
	 * list with the title's audio and subtitle languages), and on-demand lists for
	 * /media/{vod,trailer,tvod,npvr,ad}/CODE[/...].m3u8 lasting the content's length.
	 */
	static void media(Req r) {
		String[] parts = r.path.substring("/media/".length()).split("/");
		String kind = parts[0];
		String code = parts.length > 1 ? parts[1].replace(".m3u8", "") : "";
		StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
		Map<String, String> v = r.data().vodItem(code);
		Map<String, String> p = r.data().programme(code);
		int seconds;
		if ("live".equals(kind) && r.data().channel(code) != null) {
			long seq = System.currentTimeMillis() / 10000;
			m3u.append("#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:").append(seq).append('\n');
			for (int i = 0; i < 3; i++) {
				m3u.append("#EXTINF:10.0,\n").append(code).append('-').append(seq + i).append(".ts\n");
			}
			r.text("application/vnd.apple.mpegurl", m3u.toString());
			return;
		} else if ("vod".equals(kind) && v != null && parts.length == 2) {
			int i = 0;
			for (String lang : Data.list(v.get("audiolang"))) {
				m3u.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"").append(lang).append("\",LANGUAGE=\"")
						.append(lang.substring(0, Math.min(3, lang.length())).toLowerCase()).append('"')
						.append(i == 0 ? ",DEFAULT=YES" : "").append(",URI=\"").append(code).append("/audio").append(i++).append(".m3u8\"\n");
			}
			i = 0;
			for (String lang : Data.list(v.get("subtitlelang"))) {
				m3u.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"sub\",NAME=\"").append(lang).append("\",LANGUAGE=\"")
						.append(lang.substring(0, Math.min(3, lang.length())).toLowerCase()).append("\",URI=\"")
						.append(code).append("/sub").append(i++).append(".m3u8\"\n");
			}
			m3u.append("#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720")
					.append(v.get("audiolang").isEmpty() ? "" : ",AUDIO=\"aud\"")
					.append(v.get("subtitlelang").isEmpty() ? "" : ",SUBTITLES=\"sub\"").append('\n')
					.append(code).append("/main.m3u8\n");
			r.text("application/vnd.apple.mpegurl", m3u.toString());
			return;
		} else if ("vod".equals(kind) && v != null) {
			String[] hms = v.get("elapsedtime").split(":");
			seconds = hms.length == 3 ? UserState.toInt(hms[0]) * 3600 + UserState.toInt(hms[1]) * 60 + UserState.toInt(hms[2]) : 0;
		} else if ("trailer".equals(kind) && v != null) {
			seconds = 120;
		} else if (("tvod".equals(kind) || "npvr".equals(kind)) && p != null) {
			seconds = UserState.toInt(p.get("duration"));
		} else if ("ad".equals(kind)) {
			seconds = UserState.toInt(setting(r, "ad." + code + ".length"));
		} else {
			seconds = 0;
		}
		if (seconds <= 0) {
			r.status = 404;
			r.text("text/plain; charset=UTF-8", "not found\n");
			return;
		}
		m3u.append("#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
		for (int t = 0, i = 0; t < seconds; t += 10, i++) {
			m3u.append("#EXTINF:").append(Math.min(10, seconds - t)).append(".0,\nseg").append(i).append(".ts\n");
		}
		r.text("application/vnd.apple.mpegurl", m3u.append("#EXT-X-ENDLIST\n").toString());
	}
}
