/*
 * Assigns an integer code to each remote-control and keyboard key, with no methods and no state.
 * Digits, letters, # and * use their ASCII codes (48 to 57, 65 to 90, 97 to 122, 35 and 42), and
 * Enter uses 13, the ASCII carriage return. Navigation, playback, volume, channel and power keys
 * use a separate block from 4096 (0x1000) to 4130, above every other value here, so the two groups
 * cannot collide. Two values fit neither scheme: the space bar is 512 rather than ASCII 32, and
 * shutdown is 1.
 */
package com.talletia.iptvclient.android.baseclient;

/**
 * All values are distinct compile-time constants, so they can serve together as the case labels of
 * one switch. Arithmetic follows from the ASCII layout: a digit key minus KB_0 gives its digit,
 * e.g. KB_7 is 55 and 55 - 48 = 7, and a lower-case letter is its capital plus 32, e.g. KB_a = 65
 * + 32 = 97. In the upper block, LEFT, RIGHT, UP and DOWN are 4096 to 4099 in that order, with OK
 * at 4100 and BACK at 4101. The values 4103, 4108 to 4110 and 4118 to 4127 have no constant here,
 * and POWER, PLAY and PAUSE take 4128 to 4130 (0x1020 to 0x1022).
 */
public class RemoteKeyValue
{

    /**
     * 0
     */
    public static final int KB_0 = 48;

    /**
     * 1
     */
    public static final int KB_1 = 49;

    /**
     * 2
     */
    public static final int KB_2 = 50;

    /**
     * 3
     */
    public static final int KB_3 = 51;

    /**
     * 4
     */
    public static final int KB_4 = 52;

    /**
     * 5
     */
    public static final int KB_5 = 53;

    /**
     * 6
     */
    public static final int KB_6 = 54;

    /**
     * 7
     */
    public static final int KB_7 = 55;

    /**
     * 8
     */
    public static final int KB_8 = 56;

    /**
     * 9
     */
    public static final int KB_9 = 57;

    /**
     * # Key
     */
    public static final int KEY_WELL = 35;

    /**
     * * Key
     */
    public static final int KEY_STAR = 42;

    /**
     * A
     */
    public static final int KB_A = 65;

    /**
     * B
     */
    public static final int KB_B = 66;

    /**
     * C
     */
    public static final int KB_C = 67;

    /**
     * D
     */
    public static final int KB_D = 68;

    /**
     * E
     */
    public static final int KB_E = 69;

    /**
     * F
     */
    public static final int KB_F = 70;

    /**
     * G
     */
    public static final int KB_G = 71;

    /**
     * H
     */
    public static final int KB_H = 72;

    /**
     * I
     */
    public static final int KB_I = 73;

    /**
     * J
     */
    public static final int KB_J = 74;

    /**
     * K
     */
    public static final int KB_K = 75;

    /**
     * L
     */
    public static final int KB_L = 76;

    /**
     * M
     */
    public static final int KB_M = 77;

    /**
     * N
     */
    public static final int KB_N = 78;

    /**
     * O
     */
    public static final int KB_O = 79;

    /**
     * P
     */
    public static final int KB_P = 80;

    /**
     * Q
     */
    public static final int KB_Q = 81;

    /**
     * R
     */
    public static final int KB_R = 82;

    /**
     * S
     */
    public static final int KB_S = 83;

    /**
     * T
     */
    public static final int KB_T = 84;

    /**
     * U
     */
    public static final int KB_U = 85;

    /**
     * V
     */
    public static final int KB_V = 86;

    /**
     * W
     */
    public static final int KB_W = 87;

    /**
     * X
     */
    public static final int KB_X = 88;

    /**
     * Y
     */
    public static final int KB_Y = 89;

    /**
     * Z
     */
    public static final int KB_Z = 90;

    /**
     * a
     */
    public static final int KB_a = 97;

    /**
     * b
     */
    public static final int KB_b = 98;

    /**
     * c
     */
    public static final int KB_c = 99;

    /**
     * d
     */
    public static final int KB_d = 100;

    /**
     * e
     */
    public static final int KB_e = 101;

    /**
     * f
     */
    public static final int KB_f = 102;

    /**
     * g
     */
    public static final int KB_g = 103;

    /**
     * h
     */
    public static final int KB_h = 104;

    /**
     * i
     */
    public static final int KB_i = 105;

    /**
     * j
     */
    public static final int KB_j = 106;

    /**
     * k
     */
    public static final int KB_k = 107;

    /**
     * l
     */
    public static final int KB_l = 108;

    /**
     * m
     */
    public static final int KB_m = 109;

    /**
     * n
     */
    public static final int KB_n = 110;

    /**
     * o
     */
    public static final int KB_o = 111;

    /**
     * p
     */
    public static final int KB_p = 112;

    /**
     * q
     */
    public static final int KB_q = 113;

    /**
     * r
     */
    public static final int KB_r = 114;

    /**
     * s
     */
    public static final int KB_s = 115;

    /**
     * t
     */
    public static final int KB_t = 116;

    /**
     * u
     */
    public static final int KB_u = 117;

    /**
     * v
     */
    public static final int KB_v = 118;

    /**
     * w
     */
    public static final int KB_w = 119;

    /**
     * x
     */
    public static final int KB_x = 120;

    /**
     * y
     */
    public static final int KB_y = 121;

    /**
     * z
     */
    public static final int KB_z = 122;

    /**
     * 空格
     */
    public static final int KB_SPACEBAR = 512;

    /**
     * UP
     */
    public static final int KEY_UP = 4098;

    /**
     * DOWN
     */
    public static final int KEY_DOWN = 4099;

    /**
     * LEFT
     */
    public static final int KEY_LEFT = 4096;

    /**
     * RIGHT
     */
    public static final int KEY_RIGHT = 4097;

    /**
     * 确定
     */
    public static final int KEY_OK = 4100;

    /**
     * 返回键
     */
    public static final int KEY_BACK = 4101;

    /**
     * Enter
     */
    public static final int KB_ENTER = 13;

    /**
     * 关机
     */
    public static final int KEY_SHUTDOWN = 1;

    /**
     * 快进
     */
    public static final int KEY_FAST_FORWARD = 4102;

    /**
     * 快退
     */
    public static final int KEY_FAST_REWIND = 4104;

    /**
     * 菜单
     */
    public static final int KEY_MENU = 4105;

    /*
     * IPTV 多媒体所使用的键值
     */

    /**
     * 音量加
     */
    public static final int KEY_VOL_PLUS = 4106;

    /**
     * 音量减
     */
    public static final int KEY_VOL_MINUS = 4107;

    /**
     * 停止
     */
    public static final int KEY_STOP = 4112;

    /**
     * 录制
     */
    public static final int KEY_RECORD = 4111;

    /**
     * 频道+
     */
    public static final int KEY_CHANNEL_PLUS = 4113;

    /**
     * 频道-
     */
    public static final int KEY_CHANNEL_MINUS = 4114;

    /**
     * Information
     */
    public static final int KEY_INFO = 4115;

    /**
     * 删除键
     */
    public static final int KB_DELETE = 4116;

    /**
     * 退出
     */
    public static final int KEY_EXIT = 4117;

    /**
     * POWER
     *
     * 开关
     */
    public static final int KEY_POWER = 4128;
    
    /**
     * PLAY
     */
    public static final int KEY_PLAY = 4129;
    
    /**
     * PAUSE
     */
    public static final int KEY_PAUSE = 4130;

}
