/*
 * Defines the integer message codes used by the player layer: command codes (CMD_) and event codes
 * (EVT_/EVENT_), most of them a small offset added to one of two base values. Command codes sit in
 * the band from TV_COMP_CMD_OFFSET (0x1804000) up to TV_COMP_CMD_END (0x1804FFF). Event codes
 * start at TV_COMP_EVT_OFFSET (0x1805000), exactly 0x1000 higher, so the two bands touch but do
 * not overlap. The class holds only public static final int constants, with no state or methods.
 * Java copies compile-time constants into every class that uses them, so changing a value here
 * means recompiling those callers too.
 */
package com.talletia.iptvclient.android.androidsdk.player;

/**
 *  通过事件机制返回消息
 */

public class PlayerEvent {
    /**
     * Base of the command band. Every CMD_TV_* code except CMD_TV_SCENE_SWITCH_RESET is this value
     * plus a low offset, and the trailing decimal comments give that offset: 0x034 is 52, so the
     * full code is 0x1804034.
     */
    public static final int TV_COMP_CMD_OFFSET = 0x1804000;
    /**
     * Base of the event band, 0x1000 above the command base. A command offset of 0x1000 or more
     * would therefore land on an event code, and TV_COMP_CMD_END marks offset 0xfff as the top of
     * the command band.
     */
    public static final int TV_COMP_EVT_OFFSET = 0x1805000;

    /**
     * Written as a literal rather than from TV_COMP_CMD_OFFSET, but it holds the same 0x1804000
     * and so also equals CMD_TV_PLAYER_CTRL. A switch that lists two of these three as case labels
     * will not compile, because Java rejects duplicate case constants.
     */
    public static final int CMD_MSG2TVCTRL_BASE_VALID = 0x1804000;
    /**
     * Offset 0x000 makes this the band base itself, the same int as TV_COMP_CMD_OFFSET and
     * CMD_MSG2TVCTRL_BASE_VALID, so a receiver cannot tell them apart by value.
     */
    public static final int CMD_TV_PLAYER_CTRL = (TV_COMP_CMD_OFFSET + 0x000);
    /**
     * These UI-flag codes at 0x034 and 0x035 are declared ahead of the join and leave codes that
     * start at 0x001. Declaration order does not follow numeric order in this list, so look codes
     * up by value when adding one.
     */
    public static final int CMD_TV_GET_CHANNELNO_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x034);/* 52 */
    public static final int CMD_TV_SET_CHANNELNO_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x035);/* 53 */

    /**
     * Within this class, each offset from 0x001 through 0x06B is taken exactly once, so 0x06C is
     * the first unclaimed offset after that run. Reusing a taken offset would make two commands
     * indistinguishable.
     */
    public static final int CMD_TV_JOINCHANNEL = (TV_COMP_CMD_OFFSET + 0x001);
    public static final int CMD_TV_LEAVECHANNEL = (TV_COMP_CMD_OFFSET + 0x002);/* 2 */
    public static final int CMD_TV_PLAY_FROM_START = (TV_COMP_CMD_OFFSET + 0x003);/* 3 */
    public static final int CMD_TV_PLAY_BY_TIME = (TV_COMP_CMD_OFFSET + 0x004);/* 4 */
    public static final int CMD_TV_PAUSE = (TV_COMP_CMD_OFFSET + 0x005);/* 5 */
    public static final int CMD_TV_RESUME = (TV_COMP_CMD_OFFSET + 0x006);/* 6 */
    public static final int CMD_TV_FORWARD = (TV_COMP_CMD_OFFSET + 0x007);/* 7 */
    public static final int CMD_TV_REWIND = (TV_COMP_CMD_OFFSET + 0x008);/* 8 */
    public static final int CMD_TV_GO_TO_START = (TV_COMP_CMD_OFFSET + 0x009);/* 9 */
    public static final int CMD_TV_GO_TO_END = (TV_COMP_CMD_OFFSET + 0x00a);/* 10 */
    public static final int CMD_TV_STOP = (TV_COMP_CMD_OFFSET + 0x00b);/* 11 */
    public static final int CMD_TV_SET_SINGLE_MEDIA = (TV_COMP_CMD_OFFSET + 0x00c);/* 12 */
    public static final int CMD_TV_DISPLAY = (TV_COMP_CMD_OFFSET + 0x00d);/* 13 */
    public static final int CMD_TV_SET_VOLUME = (TV_COMP_CMD_OFFSET + 0x00e);/* 14 */
    public static final int CMD_TV_GET_VOLUME = (TV_COMP_CMD_OFFSET + 0x00f);/* 15 */
    public static final int CMD_TV_SET_MUTE = (TV_COMP_CMD_OFFSET + 0x010);/* 16 */
    public static final int CMD_TV_GET_MUTE = (TV_COMP_CMD_OFFSET + 0x011);/* 17 */
    public static final int CMD_TV_SET_AUDIO_CHANNEL = (TV_COMP_CMD_OFFSET + 0x012);/* 18 */
    public static final int CMD_TV_GET_AUDIO_CHANNEL = (TV_COMP_CMD_OFFSET + 0x013);/* 19 */
    public static final int CMD_TV_SWITCH_AUDIO_CHANNEL = (TV_COMP_CMD_OFFSET + 0x014);/* 20 */
    public static final int CMD_TV_GET_AUDIOTRACK_LIST = (TV_COMP_CMD_OFFSET + 0x015);/* 21 */
    /**
     * Here SET_AUDIOTRACK is 0x017 and GET_AUDIOTRACK is 0x016, the reverse of the volume pair
     * above (SET 0x00e, GET 0x00f). Whether a name says GET or SET tells nothing about whether its
     * offset is odd or even.
     */
    public static final int CMD_TV_SET_AUDIOTRACK = (TV_COMP_CMD_OFFSET + 0x017);/* 23 */
    public static final int CMD_TV_GET_AUDIOTRACK = (TV_COMP_CMD_OFFSET + 0x016);/* 22 */
    public static final int CMD_TV_SWITCH_AUDIOTRACK = (TV_COMP_CMD_OFFSET + 0x018);/* 24 */
    /**
     * The subtitle codes are swapped the same way: SET_SUBTITILE is 0x019, GET_SUBTITILE_LIST is
     * 0x01A and GET_SUBTITILE is 0x01B.
     */
    public static final int CMD_TV_GET_SUBTITILE_LIST = (TV_COMP_CMD_OFFSET + 0x01A);/* 26 */
    public static final int CMD_TV_SET_SUBTITILE = (TV_COMP_CMD_OFFSET + 0x019);/* 25 */
    public static final int CMD_TV_GET_SUBTITILE = (TV_COMP_CMD_OFFSET + 0x01B);/* 27 */
    public static final int CMD_TV_SWITCH_SUBTITILE = (TV_COMP_CMD_OFFSET + 0x01C);/* 28 */
    public static final int CMD_TV_SET_WINDOW_SIZE = (TV_COMP_CMD_OFFSET + 0x01D);/* 29 */
    public static final int CMD_TV_SET_DISPLAYMODE = (TV_COMP_CMD_OFFSET + 0x01E);/* 30 */
    public static final int CMD_TV_GET_DISPLAYMODE = (TV_COMP_CMD_OFFSET + 0x01F);/* 31 */
    public static final int CMD_TV_SET_CAPTION = (TV_COMP_CMD_OFFSET + 0x020);/* 32 */
    public static final int CMD_TV_SET_EXT_PARAM = (TV_COMP_CMD_OFFSET + 0x021);/* 33 */
    public static final int CMD_TV_GET_EXT_PARAM = (TV_COMP_CMD_OFFSET + 0x022);/* 34 */
    public static final int CMD_TV_GET_DURATION = (TV_COMP_CMD_OFFSET + 0x023);/* 35 */
    public static final int CMD_TV_GET_CURPLAYTIME = (TV_COMP_CMD_OFFSET + 0x024);/* 36 */
    public static final int CMD_TV_SET_WINDOW_POS = (TV_COMP_CMD_OFFSET + 0x025);/* 37 */
    public static final int CMD_TV_GET_WINDOW_LEFT = (TV_COMP_CMD_OFFSET + 0x026);/* 38 */
    public static final int CMD_TV_GET_WINDOW_TOP = (TV_COMP_CMD_OFFSET + 0x027);/* 39 */
    public static final int CMD_TV_GET_WINDOW_WIDTH = (TV_COMP_CMD_OFFSET + 0x028);/* 40 */
    public static final int CMD_TV_GET_WINDOW_HEIGHT = (TV_COMP_CMD_OFFSET + 0x029);/* 41 */
    /**
     * From 0x02a to 0x03d every pair puts GET on the even offset and SET on the odd one. For
     * example, GET_NATIVE_UI_FLAG is 0x02a (42) and SET_NATIVE_UI_FLAG is 0x02b (43); VIDEOALPHA,
     * ALLOW_TRICKMODE and VENDORSPECIFICATTR follow the same pattern.
     */
    public static final int CMD_TV_SET_NATIVE_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x02b);/* 43 */
    public static final int CMD_TV_GET_NATIVE_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x02a);/* 42 */
    public static final int CMD_TV_SET_MUTE_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x02d);/* 45 */
    public static final int CMD_TV_GET_MUTE_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x02c);/* 44 */
    public static final int CMD_TV_SET_VOLUME_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x02f);/* 47 */
    public static final int CMD_TV_GET_VOLUME_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x02e);/* 46 */
    public static final int CMD_TV_SET_AUDIO_CHANNEL_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x031);/* 49 */
    public static final int CMD_TV_GET_AUDIO_CHANNEL_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x030);/* 48 */
    public static final int CMD_TV_SET_PROGRESSBAR_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x033);/* 51 */
    public static final int CMD_TV_GET_PROGRESSBAR_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x032);/* 50 */
    public static final int CMD_TV_SET_SUBTITLE_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x037);/* 55 */
    public static final int CMD_TV_GET_SUBTITLE_UI_FLAG = (TV_COMP_CMD_OFFSET + 0x036);/* 54 */
    public static final int CMD_TV_GET_VIDEOALPHA = (TV_COMP_CMD_OFFSET + 0x038);/* 56 */
    public static final int CMD_TV_SET_VIDEOALPHA = (TV_COMP_CMD_OFFSET + 0x039);/* 57 */
    public static final int CMD_TV_SET_ALLOW_TRICKMODE = (TV_COMP_CMD_OFFSET + 0x03b);/* 59 */
    public static final int CMD_TV_GET_ALLOW_TRICKMODE = (TV_COMP_CMD_OFFSET + 0x03a);/* 58 */
    public static final int CMD_TV_SET_VENDORSPECIFICATTR = (TV_COMP_CMD_OFFSET + 0x03d);/* 61 */
    public static final int CMD_TV_GET_VENDORSPECIFICATTR = (TV_COMP_CMD_OFFSET + 0x03c);/* 60 */
    public static final int CMD_TV_GET_CUR_CHANNELNO = (TV_COMP_CMD_OFFSET + 0x03e);/* 62 */
    public static final int CMD_TV_INIT_PLAYER = (TV_COMP_CMD_OFFSET + 0x03f);/* 63 */
    public static final int CMD_TV_RELEASE_PLAYER = (TV_COMP_CMD_OFFSET + 0x040);/* 64 */
    public static final int CMD_TV_RELEASE_ALL_PLAYER = (TV_COMP_CMD_OFFSET + 0x041);/* 65 */
    public static final int CMD_TV_REFRESH_VIDEODISPLAY = (TV_COMP_CMD_OFFSET + 0x042);/* 66 */
    public static final int CMD_TV_GET_PLAYER_ID = (TV_COMP_CMD_OFFSET + 0x043);/* 67 */
    public static final int CMD_TV_BIND_NATIVE_PLAYER_ID = (TV_COMP_CMD_OFFSET + 0x044);/* 68 */
    public static final int CMD_TV_SET_TIMESHIFTMODE = (TV_COMP_CMD_OFFSET + 0x045);/* 69 */
    public static final int CMD_TV_GET_TIMESHIFTMODE = (TV_COMP_CMD_OFFSET + 0x046);/* 70 */
    public static final int CMD_TV_GET_TVSTATE = (TV_COMP_CMD_OFFSET + 0x047);/* 71 */
    public static final int CMD_TV_GET_PLAYMODE = (TV_COMP_CMD_OFFSET + 0x048);/* 72 */
    /**
     * Offset 0x7d0 (2000) gives 0x1804000 + 0x7d0 = 0x18047D0, far above the player-command run
     * but still under TV_COMP_CMD_END. CMD_TV_LOGIN_SET_INFO sits four steps higher at 0x18047D4.
     */
    public static final int CMD_TV_LOGIN = (TV_COMP_CMD_OFFSET + 0x7d0);/* 2000 */
    public static final int CMD_TV_LOGIN_SET_INFO = (TV_COMP_CMD_OFFSET + 0x7d4);/* 2004 */
    /**
     * Offset 0x07a (122) stands apart from the run ending at 0x06B, giving 0x180407A. It is a
     * distinct code from CMD_TV_GET_PLAYER_ID at 0x043.
     */
    public static final int CMD_TV_GET_PLAYER_ID_PRO = (TV_COMP_CMD_OFFSET + 0x07a);/* 122 直播 */
    public static final int CMD_TV_GET_TVSTATUS = (TV_COMP_CMD_OFFSET + 0x049);/* 73 */
    public static final int CMD_TV_GET_SINGLEORPLAYLISTMODE = (TV_COMP_CMD_OFFSET + 0x04c);/* 76 */
    public static final int CMD_TV_SET_SINGLEORPLAYLISTMODE = (TV_COMP_CMD_OFFSET + 0x04b);/* 75 */
    public static final int CMD_TV_GET_ABILITY_SUPPORTED = (TV_COMP_CMD_OFFSET + 0x04a);/* 74 */
    /**
     * This group writes the hex prefix as 0X. Java accepts either case, so 0X04D is the same value
     * as 0x04d, which is 77.
     */
    public static final int CMD_TV_GET_MEDIACODE = (TV_COMP_CMD_OFFSET + 0X04D);/* 77 */
    public static final int CMD_TV_GETABT_CHANNEL = (TV_COMP_CMD_OFFSET + 0X04E);/* 78 */
    public static final int CMD_TV_GET_BANDWIDTH = (TV_COMP_CMD_OFFSET + 0X04F);/* 79 */
    public static final int CMD_TV_SET_TOTAL_BANDWIDTH = (TV_COMP_CMD_OFFSET + 0X050);/* 80 */
    public static final int CMD_TV_GET_TSTV_SUPPORT = (TV_COMP_CMD_OFFSET + 0X051);/* 81 */
    public static final int CMD_TV_GET_REC_PLAYER_ID = (TV_COMP_CMD_OFFSET + 0X052);/* 82 */
    public static final int CMD_TV_GET_REC_STATE = (TV_COMP_CMD_OFFSET + 0X053);/* 83 */
    public static final int CMD_TV_SET_REC_STATE = (TV_COMP_CMD_OFFSET + 0X054);/* 84 */
    public static final int CMD_TV_GET_PLAYINFO = (TV_COMP_CMD_OFFSET + 0X055);/* 85 */
    /**
     * Offsets 0x056 through 0x059 continue the run directly. Their comments describe the payload
     * instead of the decimal offset, which here is 86 to 89.
     */
    public static final int CMD_TV_GET_KEYDOWN_TIME = (TV_COMP_CMD_OFFSET + 0X056);/* timer of keydown event */
    public static final int CMD_TV_GET_TOTAL_PLAYERS = (TV_COMP_CMD_OFFSET + 0X057);/* number of created players */
    public static final int CMD_TV_GET_REC_SESSIONID = (TV_COMP_CMD_OFFSET + 0X058);/* get recording session id */
    public static final int CMD_TV_SET_REC_SESSIONID = (TV_COMP_CMD_OFFSET + 0X059);/* set recording session id */
    /**
     * The audio PID codes sit at 0x069 to 0x06B, after the 0x05a to 0x068 block declared below
     * them. As elsewhere, SET (0x069) is lower than GET (0x06A).
     */
    public static final int CMD_TV_GET_AUDIOPID = (TV_COMP_CMD_OFFSET + 0X06A);/* get current audio PID in use */
    public static final int CMD_TV_SET_AUDIOPID = (TV_COMP_CMD_OFFSET + 0X069);/* set audio PID to be used */
    public static final int CMD_TV_GET_AUDIOPIDS = (TV_COMP_CMD_OFFSET + 0X06B);/* get audio PIDs list of the program */
    public static final int CMD_TV_SET_COMPOSITEVIDEOSTANDARD = (TV_COMP_CMD_OFFSET + 0x05b);/* set composite video standard */
    public static final int CMD_TV_GET_COMPOSITEVIDEOSTANDARD = (TV_COMP_CMD_OFFSET + 0x05a);/* get composite standard setting */
    public static final int CMD_TV_GET_ASPECTRATIO = (TV_COMP_CMD_OFFSET + 0x05c);/* get aspect ratio */
    public static final int CMD_TV_SET_ASPECTRATIO = (TV_COMP_CMD_OFFSET + 0x05d);/* set aspect ratio */
    public static final int CMD_TV_SET_ENABLE_CLOSECAPTION = (TV_COMP_CMD_OFFSET + 0x05e);/* enable or disable close caption */
    public static final int CMD_TV_GET_MEDIA_WIDTH = (TV_COMP_CMD_OFFSET + 0x05F);/* get media width */
    public static final int CMD_TV_GET_MEDIA_HEIGHT = (TV_COMP_CMD_OFFSET + 0x060);/* get media height */
    public static final int CMD_TV_HTML5_SET_MEDIASOURCEURL = (TV_COMP_CMD_OFFSET + 0x061);/* set media resource url for MSE*/
    public static final int CMD_TV_HTML5_PLAY = (TV_COMP_CMD_OFFSET + 0x062);/* HTML5 player play */
    public static final int CMD_TV_GET_MEDIA_STATE = (TV_COMP_CMD_OFFSET + 0x063);/* get media state in video*/
    /**
     * Offsets 0x064 to 0x068 close the contiguous run. SHOW_MIXNO at 0x067 is declared after
     * CHECK_REC_PLAYER_ID at 0x068.
     */
    public static final int CMD_TV_KEEP_LAST_FRAME = (TV_COMP_CMD_OFFSET + 0x064);/* 设置视频播放结束保留最后图像 */
    public static final int CMD_TV_ERASE_LAST_FRAME = (TV_COMP_CMD_OFFSET + 0x065);/* 清除保留的最后图像 */
    public static final int CMD_TV_CHECK_VIDEO_ABT = (TV_COMP_CMD_OFFSET + 0x066);/* 校验码流异常 */
    public static final int CMD_TV_CHECK_REC_PLAYER_ID = (TV_COMP_CMD_OFFSET + 0x068);/* 判断机顶盒实例（直播、回看） */
    public static final int CMD_TV_SHOW_MIXNO = (TV_COMP_CMD_OFFSET + 0x067);/* 频道号悬浮展现 */
    /**
     * Offset 0xfaa (4010) gives 0x1804FAA. EVT_TV_PAUSE_MUTE uses the same low offset on the event
     * base, so the two codes differ by exactly 0x1000 and cannot be told apart by offset alone.
     */
    public static final int CMD_TV_SCENE_SWITCH = (TV_COMP_CMD_OFFSET + 0xfaa);/* 码流参数配置 */
    /**
     * The highest value of the command band, 0x1804FFF. The range check TV_COMP_CMD_OFFSET <= code
     * <= TV_COMP_CMD_END accepts every offset-built command here, including the base. It rejects
     * every event code, since the event band starts one above this value and
     * EVT_TPTV_SCENE_RECOVERY lies below the command band.
     */
    public static final int TV_COMP_CMD_END = (TV_COMP_CMD_OFFSET + 0xfff);


    /****************更新列表到播控*****************/
    public final  static int EVT_TV_PLAYLIST_CTRL      = (TV_COMP_EVT_OFFSET + 0x3e8);/* playing list control */
    /**
     * Offset 0x3e8 (1000) gives 0x18043E8. The event under the same heading uses the same offset
     * on the event base, 0x18053E8.
     */
    public final static int CMD_TV_PLAYLIST_CTRL       = (TV_COMP_CMD_OFFSET + 0x3e8);
    /*******************************************/

    public static final int EVT_TV_PLAYER_CTRL         = (TV_COMP_EVT_OFFSET + 0x000);/* playing control */
    /**
     * A plain literal, not derived from either base. Since 0x1424003 is below TV_COMP_CMD_OFFSET,
     * a range test on the command or event band will not match it, so it must be tested on its
     * own.
     */
    public static final int EVT_TPTV_SCENE_RECOVERY         = 0x1424003;/*playing recovery*/
    /**
     * Full value 0x1805FAA. The pause and resume mute codes are ten apart, at offsets 0xfaa and
     * 0xfb4.
     */
    public static final int EVT_TV_PAUSE_MUTE         = (TV_COMP_EVT_OFFSET + 0xfaa);/*pause mute*/
    public static final int EVT_TV_RESUME_MUTE         = (TV_COMP_EVT_OFFSET + 0xfb4);/*resume mute*/
    /**
     * Full value 0x1805FB6, one below EVT_TV_PLAYEND. No constant in this class names the state
     * values, so the list in the comment is their only mapping.
     */
    public static final int EVT_TV_PLAYSTAT         = (TV_COMP_EVT_OFFSET + 0xfb6);/*playing state (0:play;1:stop;2:pause;3:fast backward;4:jumpend;5:fast for; 6:record; 7:jumpstart,8:error)*/
    /**
     * Full value 0x1805FB7. A handler needs both fields: retcode separates a normal end from a
     * failure, and playtype gives the reason.
     */
    public static final int EVT_TV_PLAYEND             = (TV_COMP_EVT_OFFSET + 0xfb7);/*play end: a set of:retcode;playtype; play url
                                                          retcode: == 0(正常)，<0 (例如-20码流异常)
                                                          playtype: 01，canceled by user
                                                                    02，joinchannel error
                                                                    03，playurl error
                                                                    04，video/audios error
                                                                    05，switch to other media
                                                                    06，program ended
                                                                    07，vedio error
                                                                    08，audio error
                                                                    09，network error
                                                                    10，server error
                                                                    11，other
                                                                    12，Re ,no rr
                                                                    13，stop by task delay*/
    /* EVT_PLAYMODE_CHANGE业务参数*/
    public final static int EVENT_TVCTRL2BW_MSG_BASE_VALID          = TV_COMP_EVT_OFFSET;
    /**
     * The business events run without gaps from offset 0x001 (EVENT_GO_CHANNEL, declared last) to
     * 0x010. EVENT_PLAYMODE_CHANGE is therefore 0x1805002 and EVENT_TV_STARTOVER_TSEND is
     * 0x1805010. Within this class, 0x011 is the next free offset.
     */
    public final static int EVENT_PLAYMODE_CHANGE  = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x002;   /* 停止直播，开始点播 */
    public final static int EVENT_MEDIA_BEGINING   = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x003;   /*   直播，暂停失败通知*/
    public final static int EVENT_MEDIA_END        = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x004;
    public final static int EVENT_MEDIA_ERROR      = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x005;
    public final static int EVENT_MEDIA_RECORD     = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x006;
    public final static int EVENT_MEDIA_IDLE       = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x007;
    public final static int EVENT_MEDIA_PLAYING    = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x008;
    public final static int EVENT_LTSTV_REVIEW     = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x009;
    public final static int EVENT_LTSTV_RECSTART   = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x00a;
    /**
     * Offset 0x00b (11). Codes 0x00c through 0x010 follow it in the same run.
     */
    public final static int EVENT_BANDWIDTH_RESOURCE    = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x00b; /* last resouce msg */
    public final static int EVENT_MEDIA_CORRECT   = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x00c;
    public final static int EVENT_MUTE_CHANGE    = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x00d; /*Mute change event*/
    public final static int EVENT_VOMUME_CHANGE   = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x00e;
    /**
     * Offset 0x001 makes this the lowest business event, 0x1805001, although it is declared after
     * the others.
     */
    public final static int EVENT_GO_CHANNEL   = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x001;// 直播事件消息码
    /**
     * Offsets 0x00F and 0x010 (15 and 16) end the run. An uppercase F is the same hex digit as a
     * lowercase one.
     */
    public final static int EVENT_STARTOVER_MEDIAEND   = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x00F;
    public final static int EVENT_TV_STARTOVER_TSEND = EVENT_TVCTRL2BW_MSG_BASE_VALID + 0x010; /*时移头尾，按键播放事件*/

    /*CMD_TV_SCENE_SWITCH_*/
    public static final int CMD_TV_SCENE_SWITCH_RESET = 0x01;
}
