/*
 * Holds app-wide constants: version strings, terminal type, login device type, command keywords,
 * VOD filter keys, page sizes and login flags. Other classes read these values; nothing here
 * changes at run time.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import com.talletia.iptvclient.android.androidsdk.common.BaseObject;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;

public class IPTVClientConst extends BaseObject
{
    /**
     * VERSION_NUMBER_DESC embeds this value, followed by " for PHONE and PAD".
     */
    public static final String VERSION_NUMBER = "4.01.01T6";

    // 配置手机类型
    public static final TerminalType INT_TERMINAL_TYPE = TerminalType.TYPE_TERMINAL_MOBILE;

    // 配置登陆请求中应带的 设备型号描述信息
    public static final String LOGIN_DEVICE_TYPE  = "PHONE";

    // 版本号
    public static final String VERSION_NUMBER_DESC = "ZXIPTV-DialogDROIDAPPV" + VERSION_NUMBER + " for " + LOGIN_DEVICE_TYPE + " and PAD";

    /**
     * Prefix for command keywords; for example, KEY_STOP_DEBUG is "$$stopdebug". KEY_CHANGE_EPG
     * starts with a single "$" and does not use this prefix.
     */
    public static final String FLAG_DOLLAR = "$$";
    public static final String KEY_CHANGE_EPG = "$changeepg";

    public static final String KEY_STOP_DEBUG  = FLAG_DOLLAR + "stopdebug";
    public static final String KEY_START_DEBUG = FLAG_DOLLAR + "startdebug";
    public static final String KEY_SHOW_VERSION = FLAG_DOLLAR + "showversion";

    public static final String KEY_START_UI_MODE  = FLAG_DOLLAR + "startuimode";
    public static final String KEY_STOP_UI_MODE  = FLAG_DOLLAR + "stopuimode";
    
    public static final String VOD_DETAIL_POSTER_URL  = "BigPosterUrl";
    public static final String VOD_TO_FILTER_CATEGORY_LIST  = "category_list";
    public static final String VOD_TO_FILTER_COUNTRY_LIST  = "country_list";
    public static final String VOD_TO_FILTER_GENRE_LIST  = "genre_list";

    /**
     * 搜索界面每页显示个数
     */
    public static final int INT_SEAERCH_NUM_PER_PAGE = 10;

    /**
     * 录像界面每页显示个数
     */
    public static final int INT_RECORD_NUM_PER_PAGE = 10;

    /**
     * Login kind flags: 0 marks a guest login and 1 a user login.
     */
    public static final int INT_GUEST_LOGIN_FLAG = 0;
    public static final int INT_USER_LOGIN_FLAG = 1;
    
    /**
     * 每行除了小icon外的视频图标个数
     */
    public static final int INT_NUM_PER_SCREEN = 5;
}
