/*
 * Stand-in for the operator's middleware server (test-side, loopback only): a minimal JSON writer
 * and reader for its replies and the JSON request bodies the client posts.
 */
package com.talletia.standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes maps, lists, strings and numbers as JSON; reads objects, arrays, strings and numbers. */
final class Json {

	private Json() {
	}

	static String write(Object value) {
		StringBuilder sb = new StringBuilder();
		write(sb, value);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object value) {
		if (value instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				quote(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (value instanceof List) {
			sb.append('[');
			boolean first = true;
			for (Object item : (List<?>) value) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				write(sb, item);
			}
			sb.append(']');
		} else if (value instanceof Number || value instanceof Boolean) {
			sb.append(value);
		} else {
			quote(sb, value == null ? "" : value.toString());
		}
	}

	private static void quote(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		sb.append('"');
	}

	/** Parses JSON text; numbers come back as Long or Double, null as null. */
	static Object parse(String text) {
		int[] pos = {0};
		Object value = read(text, pos);
		skip(text, pos);
		if (pos[0] != text.length()) {
			throw new IllegalArgumentException("trailing text at " + pos[0]);
		}
		return value;
	}

	/** The text as a JSON object, or an empty map when it is not one. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> object(String text) {
		try {
			Object value = parse(text == null ? "" : text.trim());
			if (value instanceof Map) {
				return (Map<String, Object>) value;
			}
		} catch (RuntimeException e) {
			// not JSON: handled as empty below
		}
		return new LinkedHashMap<>();
	}

	private static Object read(String s, int[] pos) {
		skip(s, pos);
		if (pos[0] >= s.length()) {
			throw new IllegalArgumentException("unexpected end");
		}
		char c = s.charAt(pos[0]);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			pos[0]++;
			skip(s, pos);
			if (s.charAt(pos[0]) == '}') {
				pos[0]++;
				return map;
			}
			while (true) {
				skip(s, pos);
				String key = (String) read(s, pos);
				skip(s, pos);
				expect(s, pos, ':');
				map.put(key, read(s, pos));
				skip(s, pos);
				if (s.charAt(pos[0]) == ',') {
					pos[0]++;
				} else {
					expect(s, pos, '}');
					return map;
				}
			}
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			pos[0]++;
			skip(s, pos);
			if (s.charAt(pos[0]) == ']') {
				pos[0]++;
				return list;
			}
			while (true) {
				list.add(read(s, pos));
				skip(s, pos);
				if (s.charAt(pos[0]) == ',') {
					pos[0]++;
				} else {
					expect(s, pos, ']');
					return list;
				}
			}
		}
		if (c == '"') {
			StringBuilder sb = new StringBuilder();
			pos[0]++;
			while (s.charAt(pos[0]) != '"') {
				char ch = s.charAt(pos[0]++);
				if (ch == '\\') {
					char esc = s.charAt(pos[0]++);
					switch (esc) {
					case 'n': sb.append('\n'); break;
					case 't': sb.append('\t'); break;
					case 'r': sb.append('\r'); break;
					case 'b': sb.append('\b'); break;
					case 'f': sb.append('\f'); break;
					case 'u': sb.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16)); pos[0] += 4; break;
					default: sb.append(esc);
					}
				} else {
					sb.append(ch);
				}
			}
			pos[0]++;
			return sb.toString();
		}
		int start = pos[0];
		while (pos[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(pos[0])) < 0) {
			pos[0]++;
		}
		String word = s.substring(start, pos[0]);
		switch (word) {
		case "true": return Boolean.TRUE;
		case "false": return Boolean.FALSE;
		case "null": return null;
		default:
			return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
		}
	}

	private static void skip(String s, int[] pos) {
		while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) {
			pos[0]++;
		}
	}

	private static void expect(String s, int[] pos, char c) {
		if (pos[0] >= s.length() || s.charAt(pos[0]) != c) {
			throw new IllegalArgumentException("expected " + c + " at " + pos[0]);
		}
		pos[0]++;
	}
}
