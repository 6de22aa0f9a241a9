/*
 * Stand-in for the operator's middleware server (test-side, loopback only): the catalogue it
 * serves, read from the plain files in its data folder (CSV and properties), with the programme
 * guide generated around the current time.
 */
package com.talletia.standin.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

/** Read-only catalogue: users, columns, channels, programmes, VOD, products, STBs and settings. */
final class Data {

	/** Data folder: system property standin.data, default stubs/server/data (project root). */
	static final String DATA_DIR_PROPERTY = "standin.data";

	final Path dir;
	final List<Map<String, String>> users;
	final List<Map<String, String>> columns;
	final List<Map<String, String>> channels;
	final List<Map<String, String>> programmes = new ArrayList<>();
	final List<Map<String, String>> vod;
	final List<Map<String, String>> products;
	final List<Map<String, String>> subscriptions;
	final List<Map<String, String>> stbs;
	final List<Map<String, String>> dtv;
	final List<Map<String, String>> home;
	final String portalText;
	final Properties portal = new Properties();
	final Properties settings = new Properties();

	Data() throws IOException {
		dir = Paths.get(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data"));
		users = csv("users.csv");
		columns = csv("columns.csv");
		channels = csv("channels.csv");
		vod = csv("vod.csv");
		products = csv("products.csv");
		subscriptions = csv("subscriptions.csv");
		stbs = csv("stbs.csv");
		dtv = csv("dtv.csv");
		home = csv("home.csv");
		portalText = new String(Files.readAllBytes(dir.resolve("portal.properties")), StandardCharsets.ISO_8859_1);
		try (Reader r = Files.newBufferedReader(dir.resolve("portal.properties"), StandardCharsets.ISO_8859_1)) {
			portal.load(r);
		}
		try (Reader r = Files.newBufferedReader(dir.resolve("server.properties"), StandardCharsets.UTF_8)) {
			settings.load(r);
		}
		generateProgrammes(csv("programmes.csv"));
	}

	// ---------------------------------------------------------------- lookups

	static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
		for (Map<String, String> row : rows) {
			if (value != null && value.equals(row.get(key))) {
				return row;
			}
		}
		return null;
	}

	Map<String, String> user(String id) {
		return find(users, "userid", id);
	}

	Map<String, String> channel(String code) {
		return find(channels, "channelcode", code);
	}

	Map<String, String> programme(String code) {
		return find(programmes, "prevuecode", code);
	}

	/** A VOD item by content code or programme code. */
	Map<String, String> vodItem(String code) {
		Map<String, String> row = find(vod, "contentcode", code);
		return row != null ? row : find(vod, "programcode", code);
	}

	Map<String, String> column(String code) {
		return find(columns, "columncode", code);
	}

	/**
	 * The column codes whose content a query on this column covers: the column and all below it.
	 * An "all" column (type 112) covers everything under its parent.
	 */
	Set<String> subtree(String code) {
		Map<String, String> col = column(code);
		if (col != null && "112".equals(col.get("columntype"))) {
			code = col.get("parentcode");
		}
		Set<String> out = new LinkedHashSet<>();
		if (code == null || code.isEmpty()) {
			return out;
		}
		out.add(code);
		boolean grown = true;
		while (grown) {
			grown = false;
			for (Map<String, String> c : columns) {
				if (out.contains(c.get("parentcode")) && out.add(c.get("columncode"))) {
					grown = true;
				}
			}
		}
		return out;
	}

	/** Whether a row's '|' list of columns meets any of the codes (joined by ',' or '|'); true for none. */
	boolean inColumns(Map<String, String> row, String columnCodes) {
		if (columnCodes == null || columnCodes.trim().isEmpty()) {
			return true;
		}
		Set<String> wanted = new LinkedHashSet<>();
		for (String code : columnCodes.split("[,|]")) {
			wanted.addAll(subtree(code.trim()));
		}
		for (String c : list(row.get("columns"))) {
			if (wanted.contains(c)) {
				return true;
			}
		}
		return false;
	}

	/** Products that cover a content code (directly or through its series). */
	List<Map<String, String>> productsFor(String code) {
		List<Map<String, String>> out = new ArrayList<>();
		Set<String> codes = new LinkedHashSet<>();
		for (String c = code; c != null && codes.add(c);) {
			Map<String, String> item = vodItem(c);
			if (item == null) {
				break;
			}
			codes.add(item.get("contentcode"));
			codes.add(item.get("programcode"));
			c = item.get("seriesprogramcode");
		}
		for (Map<String, String> p : products) {
			for (String c : list(p.get("contents"))) {
				if (codes.contains(c)) {
					out.add(p);
					break;
				}
			}
		}
		return out;
	}

	static List<String> list(String value) {
		return value == null || value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split("\\|")));
	}

	// ---------------------------------------------------------------- time formats

	static final String TIME = "yyyy.MM.dd HH:mm:ss";

	static String local(long millis) {
		return new SimpleDateFormat(TIME).format(new Date(millis));
	}

	static String utc(long millis) {
		SimpleDateFormat f = new SimpleDateFormat(TIME);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date(millis));
	}

	static String stamp(long millis) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
	}

	/** A "yyyy.MM.dd HH:mm:ss" UTC time in millis, or the fallback when absent or unreadable. */
	static long parseUtc(String text, long fallback) {
		if (text == null || text.trim().isEmpty()) {
			return fallback;
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat(TIME);
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			return f.parse(text.trim()).getTime();
		} catch (java.text.ParseException e) {
			return fallback;
		}
	}

	// ---------------------------------------------------------------- loading

	/** Each channel's programme templates repeated from three days before today to four days after. */
	private void generateProgrammes(List<Map<String, String>> templates) {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DAY_OF_MONTH, -3);
		long from = day.getTimeInMillis();
		day.add(Calendar.DAY_OF_MONTH, 7);
		long to = day.getTimeInMillis();
		for (Map<String, String> ch : channels) {
			List<Map<String, String>> own = new ArrayList<>();
			for (Map<String, String> t : templates) {
				if (ch.get("channelcode").equals(t.get("channelcode"))) {
					own.add(t);
				}
			}
			for (long t = from, i = 0; t < to && !own.isEmpty(); i++) {
				Map<String, String> tpl = own.get((int) (i % own.size()));
				long end = t + Long.parseLong(tpl.get("minutes")) * 60000L;
				Map<String, String> p = new LinkedHashMap<>();
				String code = ch.get("channelcode") + "P" + utc(t).replaceAll("\\D", "").substring(0, 12);
				p.put("prevuecode", code);
				p.put("prevueid", code);
				p.put("prevuename", tpl.get("prevuename"));
				p.put("channelcode", ch.get("channelcode"));
				p.put("channelname", ch.get("channelname"));
				p.put("columncode", list(ch.get("columns")).get(0));
				p.put("usermixno", ch.get("mixno"));
				p.put("begintime", local(t));
				p.put("endtime", local(end));
				p.put("utcbegintime", utc(t));
				p.put("utcendtime", utc(end));
				p.put("duration", String.valueOf((end - t) / 1000));
				p.put("genre", tpl.get("genre"));
				p.put("ratingid", tpl.get("ratingid"));
				p.put("description", tpl.get("description"));
				p.put("episodetitle", tpl.get("episodetitle"));
				p.put("detaildescribed", tpl.get("description"));
				p.put("actor", tpl.get("actor"));
				p.put("director", tpl.get("director"));
				p.put("programlanguage", ch.get("language"));
				p.put("ippvenable", "0");
				p.put("istimeshift", ch.get("tsavailable"));
				p.put("tsavailable", ch.get("tsavailable"));
				p.put("timeshiftenable", ch.get("tsavailable"));
				p.put("privaterecordenable", ch.get("npvravailable"));
				p.put("_begin", String.valueOf(t));
				p.put("_end", String.valueOf(end));
				programmes.add(p);
				t = end;
			}
		}
	}

	/** Rows of a CSV file with a header line; '#' lines are comments; fields may be "quoted". */
	private List<Map<String, String>> csv(String name) throws IOException {
		List<Map<String, String>> rows = new ArrayList<>();
		String[] header = null;
		for (String line : Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			List<String> cells = splitCsv(line);
			if (header == null) {
				header = cells.toArray(new String[0]);
				continue;
			}
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 0; i < header.length; i++) {
				row.put(header[i], i < cells.size() ? cells.get(i) : "");
			}
			rows.add(row);
		}
		return rows;
	}

	private static List<String> splitCsv(String line) {
		List<String> cells = new ArrayList<>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					cell.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				cells.add(cell.toString().trim());
				cell.setLength(0);
			} else {
				cell.append(c);
			}
		}
		cells.add(cell.toString().trim());
		return cells;
	}
}
