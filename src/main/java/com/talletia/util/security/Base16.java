package com.talletia.util.security;

/**
 * Hex text of bytes: upper-case on encoding, either case on decoding.
 */
public class Base16 {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	public static String encode(byte[] data) {
		if (data == null) {
			return null;
		}
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
			out[2 * i + 1] = DIGITS[data[i] & 0x0F];
		}
		return new String(out);
	}

	/**
	 * The bytes of the hex text; IllegalArgumentException for an odd length or a non-hex digit.
	 */
	public static byte[] decode(String text) {
		if (text == null) {
			return null;
		}
		if (text.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length: " + text.length());
		}
		byte[] out = new byte[text.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int high = Character.digit(text.charAt(2 * i), 16);
			int low = Character.digit(text.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not hex: " + text);
			}
			out[i] = (byte) ((high << 4) | low);
		}
		return out;
	}
}
