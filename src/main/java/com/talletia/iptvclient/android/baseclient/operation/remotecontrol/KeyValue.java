/*
 * Gathers integer codes for remote-control and keyboard keys as public constants, with no methods
 * or state. Digits and letters reuse their ASCII codes, while navigation, playback, volume,
 * channel and power keys mostly sit in a block starting at 0x1000. No two constants share a value,
 * so a code identifies exactly one key.
 */
package com.talletia.iptvclient.android.baseclient.operation.remotecontrol;

public class KeyValue {

	public final static int KEY_SHUTDOWN = 0x0001; // ENV_KEY_SHUTDOWN

	/**
	 * 0x23 and 0x2a are the ASCII codes of '#' and '*'.
	 */
	public static final int KEY_WELL = 0x0023; // ENV_KEY_WELL
	public static final int KEY_STAR = 0x002a; // ENV_KEY_STAR

	/**
	 * The digits run 0x30 to 0x39, so a key's digit is its value minus KB_0, for example KB_7 -
	 * KB_0 = 7.
	 */
	public final static int KB_0 = 0x0030;
	public final static int KB_1 = 0x0031;
	public final static int KB_2 = 0x0032;
	public final static int KB_3 = 0x0033;
	public final static int KB_4 = 0x0034;
	public final static int KB_5 = 0x0035;
	public final static int KB_6 = 0x0036;
	public final static int KB_7 = 0x0037;
	public final static int KB_8 = 0x0038;
	public final static int KB_9 = 0x0039;

	/**
	 * Uppercase letters run 0x41 to 0x5A in alphabet order, so KB_A + 25 equals KB_Z.
	 */
	public final static int KB_A = 0x0041;
	public final static int KB_B = 0x0042;
	public final static int KB_C = 0x0043;
	public final static int KB_D = 0x0044;
	public final static int KB_E = 0x0045;
	public final static int KB_F = 0x0046;
	public final static int KB_G = 0x0047;
	public final static int KB_H = 0x0048;
	public final static int KB_I = 0x0049;
	public final static int KB_J = 0x004A;
	public final static int KB_K = 0x004B;
	public final static int KB_L = 0x004C;
	public final static int KB_M = 0x004D;
	public final static int KB_N = 0x004E;
	public final static int KB_O = 0x004F;

	public final static int KB_P = 0x0050;
	public final static int KB_Q = 0x0051;
	public final static int KB_R = 0x0052;
	public final static int KB_S = 0x0053;
	public final static int KB_T = 0x0054;
	public final static int KB_U = 0x0055;
	public final static int KB_V = 0x0056;
	public final static int KB_W = 0x0057;
	public final static int KB_X = 0x0058;
	public final static int KB_Y = 0x0059;
	public final static int KB_Z = 0x005A;

	/**
	 * Lowercase letters are the uppercase codes plus 0x20, for example KB_a = KB_A + 0x20 = 0x61.
	 */
	public final static int KB_a = 0x0061;
	public final static int KB_b = 0x0062;
	public final static int KB_c = 0x0063;
	public final static int KB_d = 0x0064;
	public final static int KB_e = 0x0065;
	public final static int KB_f = 0x0066;
	public final static int KB_g = 0x0067;
	public final static int KB_h = 0x0068;
	public final static int KB_i = 0x0069;
	public final static int KB_j = 0x006A;
	public final static int KB_k = 0x006B;
	public final static int KB_l = 0x006C;
	public final static int KB_m = 0x006D;
	public final static int KB_n = 0x006E;
	public final static int KB_o = 0x006F;

	public final static int KB_p = 0x0070;
	public final static int KB_q = 0x0071;
	public final static int KB_r = 0x0072;
	public final static int KB_s = 0x0073;
	public final static int KB_t = 0x0074;
	public final static int KB_u = 0x0075;
	public final static int KB_v = 0x0076;
	public final static int KB_w = 0x0077;
	public final static int KB_x = 0x0078;
	public final static int KB_y = 0x0079;
	public final static int KB_z = 0x007A;

	/** 回车键 **/
	public final static int KB_ENTER = 0x000D;
	/** 空格键 **/
	public final static int KB_SPACEBAR = 0x0200;
	/** delete键 **/
	public final static int KB_DELETE = 0x1014;

	/**
	 * Arrow codes are ordered left 0x1000, right 0x1001, up 0x1002, down 0x1003, not in the order
	 * declared here.
	 */
	public final static int KEY_RIGHT = 0x1001;

	public final static int KEY_LEFT = 0x1000;

	public final static int KEY_DOWN = 0x1003;

	public final static int KEY_UP = 0x1002;

	public final static int KEY_OK = 0x1004;

	public final static int KEY_REVERSE = 0x1005;

	public final static int KEY_FAST_FORWARD = 0x1006;

	public final static int KEY_PLAY_PAUSE = 0x1007;

	public final static int KEY_FAST_REWIND = 0x1008;

	public final static int KEY_MENU = 0x1009;

	public final static int KEY_CHANNEL_PLUS = 0x1011;

	public final static int KEY_CHANNEL_MINUS = 0x1012;

	/**
	 * Codes 0x100C to 0x100E are not assigned in this class, so record follows volume minus with a
	 * gap.
	 */
	public final static int KEY_RECORD = 0x100F;

	public final static int KEY_STOP = 0x1010;

	public final static int KEY_VOL_PLUS = 0x100A;

	public final static int KEY_VOL_MINUS = 0x100B;

	public final static int KEY_INFO = 0x1013;

	public final static int KEY_EXIT = 0x1015;

	/**
	 * These two lie far outside the 0x10xx block and are different codes from KEY_FAST_FORWARD and
	 * KEY_FAST_REWIND.
	 */
	public final static int KEY_FORWARD = 0xf8a4;

	public final static int KEY_REWIND = 0xf8a5;

	public final static int KEY_POWER = 0x1020;

	/**
	 * Separate play and pause codes exist beside KEY_PLAY_PAUSE (0x1007).
	 */
	public final static int KEY_PLAY = 0x1021;
	public final static int KEY_PAUSE = 0x1022;
}
