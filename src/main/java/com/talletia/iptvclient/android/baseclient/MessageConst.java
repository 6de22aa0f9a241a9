/*
 * Defines the integer codes that name request and response messages, grouped into numeric blocks
 * by feature area. Most blocks start at a round number, often marked by a *_BEGIN constant equal
 * to the block's first code. In most blocks a request takes an even code and its response the next
 * odd one, but several blocks shift, reverse or drop that pairing. Some values are held by more
 * than one constant, so a number on its own does not always say which name was meant. Every field
 * is a compile-time constant, so classes that use them copy the values in when they are compiled.
 */
package com.talletia.iptvclient.android.baseclient;

/**
 * The class is final and has a private constructor, so it can be neither instantiated nor
 * extended, and callers read the constants statically. Every field is a static final int set from
 * a literal, so Java inlines the value into each referencing class. Changing a number here
 * therefore takes effect only after every class that uses it is recompiled.
 */
public final class MessageConst
{
    /**
     * The value 1000 is also assigned to MSG_MESSAGE_TRANSFER below. The two names compare equal,
     * and both cannot be case labels in the same switch statement, which would not compile.
     */
    public static final int MSG_LOGIN_REQ = 1000;
    
    /**
     * The login, logout and heartbeat responses sit 100 apart instead of following their request
     * by one: MSG_LOGIN_RSP is 1100 further down, then come 1200 and 1300.
     */
    public static final int MSG_LOGOUT_RSP = 1200;
    public static final int MSG_HEARTBEAT_RESULT_RSP = 1300;
    
    /**
     * These three pairs relate by a factor of ten rather than by +1: request 1030 goes with
     * response 103, 1010 with 101, and 1020 with 102. Adding one to a request code does not
     * produce the response code for them.
     */
    public static final int MSG_GETVERSION_REQ = 1030;
    public static final int MSG_GETVERSION_RSP = 103;
    public static final int MSG_ACCESSTOKEN_REQ = 1010;
    public static final int MSG_ACCESSTOKEN_RSP = 101;
    public static final int MSG_ACCOUNTLIST_REQ = 1020;
    public static final int MSG_ACCOUNTLIST_RSP = 102;
    /**
     * The 500-range codes are image response 500, common request and response 502/503, and refresh
     * start and stop 504/505. Apart from MSG_SESSION_TIMEOUT and the 101–103 responses above, they
     * are the lowest values in the class.
     */
    public static final int MSG_COMMON_REQ = 502;
    public static final int MSG_COMMON_RSP = 503;
    public static final int MSG_START_REFRESH_REQ = 504;
    public static final int MSG_STOP_REFRESH_REQ = 505;
    public static final int MSG_IMAGE_RSP = 500;
    /**
     * The 1070–1099 account and device codes form even-request, odd-response pairs, for example
     * 1092 and 1093. They are declared out of numeric order, so search the whole 1070–1099 range
     * before taking a new value.
     */
    public static final int MSG_CHECK_USER_REQ = 1092;
    public static final int MSG_CHECK_USER_RSP = 1093;
    public static final int MSG_GET_CITY_LIST_REQ = 1096;
    public static final int MSG_GET_CITY_LIST_RSP = 1097;
    public static final int MSG_GET_BINDNG_DEVICES_LIST_REQ = 1098;
    public static final int MSG_GET_BINDNG_DEVICES_LIST_RSP = 1099;
    /**
     * Same value as MSG_LOGIN_REQ (1000).
     */
    public static final int MSG_MESSAGE_TRANSFER = 1000;
    public static final int MSG_LOGIN_RSP = 1100;
    public static final int MSG_GET_MSDN_REQ = 1094;
    public static final int MSG_GET_MSDN_RSP = 1095;
    public static final int MSG_BUYDEVICE_REQ = 1072;
    public static final int MSG_BUYDEVICE_RSP = 1073;
    public static final int MSG_LANGUAGETYPE_REQ = 1410;
    public static final int MSG_LANGUAGETYPE_RSP = 1411;
    public static final int MSG_MEDIASERVICE_REQ = 1400;
    public static final int MSG_MEDIASERVICE_RSP = 1401;
    /**
     * MSG_USERCODE_BEGIN equals its first request, MSG_USERCODE_UNBIND_REQ, at 1080. The account
     * pairs declared just below it use 1074–1079, which is below this marker rather than after it.
     */
    public static final int MSG_USERCODE_BEGIN = 1080;
    public static final int MSG_USERCODE_UNBIND_REQ = 1080;
    public static final int MSG_USERCODE_UNBIND_RSP = 1081;
    public static final int MSG_DTVACCOUNT_PING_GET_REQ = 1074;
    public static final int MSG_DTVACCOUNT_PING_GET_RSP = 1075;
    public static final int MSG_DTVACCOUNT_PING_VERIFY_REQ = 1076;
    public static final int MSG_DTVACCOUNT_PING_VERIFY_RSP = 1077;
    public static final int MSG_DTVACCOUNT_BIND_REQ = 1078;
    public static final int MSG_DTVACCOUNT_BIND_RSP = 1079;
    /**
     * The 1400s pairs (1400/1401 and 1410/1411 above, 1460/1461 here) all keep the request+1
     * pairing.
     */
    public static final int MSG_VERSIONINFO_REQ = 1460;
    public static final int MSG_VERSIONINFO_RSP = 1461;
    public static final int MSG_QUERYONEDEVICE_REQ = 1070;
    public static final int MSG_QUERYONEDEVICE_RSP = 1071;
    
    /**
     * MSG_COLUMN_LIST_REQ and MSG_VOD_BEGIN share 1500, the start of this block. Pairs then run
     * with even requests and odd responses, with gaps, up to 1537.
     */
    public static final int MSG_COLUMN_LIST_REQ = 1500;
    public static final int MSG_VOD_BEGIN = 1500;
    public static final int MSG_COLUMN_LIST_RSP = 1501;
    public static final int MSG_COLUMN_ONE_REQ = 1502;
    public static final int MSG_COLUMN_ONE_RSP = 1503;
    public static final int MSG_VOD_LIST_REQ = 1504;
    public static final int MSG_VOD_LIST_RSP = 1505;
    public static final int MSG_VOD_DETAIL_QUERY_BY_CONTENT_REQ = 1506;
    public static final int MSG_VOD_DETAIL_QUERY_BY_CONTENT_RSP = 1507;
    public static final int MSG_VOD_SEARCH_REQ = 1508;
    public static final int MSG_VOD_SEARCH_RSP = 1509;
    public static final int MSG_SUSPENDED_LIST_REQ = 1510;
    public static final int MSG_SUSPENDED_LIST_RSP = 1511;
    public static final int MSG_VOD_DETAIL_QUERY_BY_PROGRAM_REQ = 1512;
    public static final int MSG_VOD_DETAIL_QUERY_BY_PROGRAM_RSP = 1513;
    public static final int MSG_VOD_GENRE_LIST_REQ = 1518;
    public static final int MSG_VOD_GENRE_LIST_RSP = 1519;
    /**
     * These are declared after the genre pair but numbered lower (1516/1517). No constant in the
     * class uses 1514 or 1515.
     */
    public static final int MSG_VOD_HOT_LIST_REQ = 1516;
    public static final int MSG_VOD_HOT_LIST_RSP = 1517;
    /**
     * MSG_VOD_HISTORY_LIST_RSP and MSG_COLUMN_DETAIL_QUERY_REQ on the next line both hold 1521. An
     * int comparison cannot tell them apart, and the number alone does not show whether it is a
     * request or a response.
     */
    public static final int MSG_VOD_HISTORY_LIST_REQ = 1520;
    public static final int MSG_VOD_HISTORY_LIST_RSP = 1521;
    public static final int MSG_COLUMN_DETAIL_QUERY_REQ = 1521;
    /**
     * The even/odd rule slips here. 1522 is a request with no response constant, 1523 is a request
     * answered by 1524, 1525 is unused, and even requests resume at 1526.
     */
    public static final int MSG_VOD_HISTORY_DELETE_REQ = 1522;
    public static final int MSG_COUNTRY_LIST_QUERY_REQ = 1523;
    public static final int MSG_COUNTRY_LIST_QUERY_RSP = 1524;
    public static final int MSG_VOD_IFNO_AUTH_REQ = 1526;
    public static final int MSG_VOD_IFNO_AUTH_RSP = 1527;
    public static final int MSG_VOD_DETAIL_RECOMMEND_REQ = 1528;
    public static final int MSG_VOD_DETAIL_RECOMMEND_RSP = 1529;
    public static final int MSG_VOD_HOME_LIST_REQ = 1530;
    public static final int MSG_VOD_HOME_LIST_RSP = 1531;
    public static final int MSG_VOD_SERIES_CHILD_LIST_REQ = 1532;
    public static final int MSG_VOD_SERIES_CHILD_LIST_RSP = 1533;
    /**
     * These two pairs drop the MSG_ prefix but continue the same sequence at 1534–1537.
     */
    public static final int BASIC_VOD_DETAIL_LIST_REQ = 1534;
    public static final int BASIC_VOD_DETAIL_LIST_RSP = 1535;
    public static final int FIRST_PAGE_REQ = 1536;
    public static final int FIRST_PAGE_RSP = 1537;
    /**
     * The star-rating codes jump to 1550 and 1551 and end in RSQ and ADD instead of REQ and RSP,
     * so 1551 is not named as the response to 1550.
     */
    public static final int MSG_VOD_StarRating_RSQ = 1550;
    public static final int MSG_VOD_StarRating_ADD = 1551;
    
    /**
     * The 3500 block is also labelled MSG_PLAY_BEGIN further down. Request/response pairing holds
     * only up to 3505. 3506 and 3507 are both requests, and none of the codes from 3508 to 3516
     * has a response constant.
     */
    public static final int MSG_TV_CHANNEL_PLAY_REQ = 3500;
    public static final int MSG_TV_CHANNEL_PLAY_RSP = 3501;
    public static final int MSG_VOD_WATCH_REQ = 3502;
    public static final int MSG_VOD_WATCH_RSP = 3503;
    public static final int MSG_VOD_WATCH_TRAILER_REQ = 3504;
    public static final int MSG_VOD_WATCH_TRAILER_RSP = 3505;
    public static final int MSG_TVOD_WATCH_REQ = 3506;
    public static final int MSG_NPVR_WATCH_REQ = 3507;
    public static final int MSG_PLAY_URL_INVALID = 3508;
    public static final int MSG_VOD_ADS_REQ = 3509;
    public static final int MSG_TV_ADS_REQ = 3510;
    public static final int MSG_TVOD_ADS_REQ = 3511;
    public static final int MSG_ADS_URL_REQ = 3512;
    /**
     * These three codes mirror the ad requests at 3509–3511 shifted by four, so 3509 corresponds
     * to 3513, 3510 to 3514 and 3511 to 3515. MSG_ADS_URL_REQ sits between them at 3512.
     */
    public static final int MSG_FALSE_VOD_ADS_REQ = 3513;
    public static final int MSG_FALSE_TV_ADS_REQ = 3514;
    public static final int MSG_FALSE_TVOD_ADS_REQ = 3515;
    public static final int MSG_START_UP_AD_REQ = 3516;
    
    /**
     * The channel block starts at 3000, which MSG_CHANNEL_BEGIN shares. Requests are even and
     * responses odd through 3031, with the exceptions noted below.
     */
    public static final int MSG_CHANNEL_LIST_REQ = 3000;
    public static final int MSG_CHANNEL_BEGIN = 3000;
    public static final int MSG_CHANNEL_LIST_RSP = 3001;
    public static final int MSG_CHANNEL_INFO_REQ = 3002;
    public static final int MSG_CHANNEL_INFO_RSP = 3003;
    /**
     * 3007 is declared here but takes the odd slot after MSG_CHANNEL_LIST_WITH_FAVOURITE_REQ
     * (3006). No constant is named as the response to 3006.
     */
    public static final int MSG_CHANNEL_PLAY_ON_STB_RSP = 3007;
    
    public static final int MSG_CHANNEL_PREVUE_LIST_REQ = 3004;
    public static final int MSG_CHANNEL_PREVUE_LIST_RSP = 3005;
    public static final int MSG_CHANNEL_LIST_WITH_FAVOURITE_REQ = 3006;
    public static final int MSG_CHANNEL_INFO_BATCH_REQ = 3008;
    public static final int MSG_CHANNEL_INFO_BATCH_RSP = 3009;
    public static final int MSG_CHANNEL_COLUME_LIST_REQ = 3010;
    public static final int MSG_CHANNEL_COLUME_LIST_RSP = 3011;
    public static final int MSG_CHANNEL_SUBSCRIBE_CHANNEL_LIST_REQ = 3012;
    public static final int MSG_CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP = 3013;
    public static final int MSG_CHANNEL_LOOKBACK_CHANNEL_LIST_REQ = 3014;
    public static final int MSG_CHANNEL_LOOKBACK_CHANNEL_LIST_RSP = 3015;
    
    public static final int MSG_CHANNEL_MUTI_PREVUE_REQ = 3016;
    public static final int MSG_CHANNEL_MUTI_PREVUE_RSP = 3017;
    /**
     * This request uses an odd code, 3019, and has no response constant. No constant in the class
     * uses 3018.
     */
    public static final int MSG_CHANNEL_PREVUE_DETAIL_REQ = 3019;
    public static final int MSG_CHANNEL_PREVUE_ADD_REMIND_REQ = 3020;
    public static final int MSG_CHANNEL_PREVUE_ADD_REMIND_RSP = 3021;
    
    public static final int MSG_CHANNEL_PREVUE_DEL_REMIND_REQ = 3022;
    public static final int MSG_CHANNEL_PREVUE_DEL_REMIND_RSP = 3023;
    public static final int MSG_CHANNEL_PREVUE_ISREMIND_REQ = 3024;
    public static final int MSG_CHANNEL_PREVUE_ISREMIND_RSP = 3025;
    public static final int MSG_CHANNEL_PREVUE_REMIND_LIST_REQ = 3026;
    public static final int MSG_CHANNEL_PREVUE_REMIND_LIST_RSP = 3027;
    
    public static final int MSG_CHANNEL_TVOD_LIST_WITH_FAVOURITE_REQ = 3028;
    public static final int MSG_CHANNEL_TVOD_LIST_WITH_FAVOURITE_RSP = 3029;
    public static final int MSG_PURCHASE_CHANNEL_LIST_REQ = 3030;
    public static final int MSG_PURCHASE_CHANNEL_LIST_RSP = 3031;
    
    /**
     * MSG_REGISTER_USER_BEGIN and the register request share 1090, two below the check-user pair
     * at 1092/1093.
     */
    public static final int MSG_REGISTER_USER_REQ = 1090;
    public static final int MSG_REGISTER_USER_BEGIN = 1090;
    public static final int MSG_REGISTER_USER_RSP = 1091;
    /**
     * Same value as MSG_TV_CHANNEL_PLAY_REQ (3500), so it marks the start of the play block
     * declared above.
     */
    public static final int MSG_PLAY_BEGIN = 3500;

    /**
     * Only this marker is defined for 2000. No other constant in the class uses a value from 2000
     * to 2999.
     */
    public static final int MSG_EPISODE_BEGIN = 2000;
    
    /**
     * The child-lock block shares 4500 with its first request and runs as even/odd pairs through
     * 4507.
     */
    public static final int MSG_CHILDLOCK_BEGIN = 4500;
    public static final int MSG_CHILDLOCK_LIST_REQ = 4500;
    public static final int MSG_CHILDLOCK_LIST_RSP = 4501;
    public static final int MSG_CHILDLOCK_ADD_REQ = 4502;
    public static final int MSG_CHILDLOCK_ADD_RSP = 4503;
    public static final int MSG_CHILDLOCK_DEL_REQ = 4504;
    public static final int MSG_CHILDLOCK_DEL_RSP = 4505;
    public static final int MSG_CONTENTLOCK_REQ = 4506;
    public static final int MSG_CONTENTLOCK_RSP = 4507;
    /**
     * 7010 lies outside the 4500 child-lock block. It falls just above the bookmark codes
     * (7000–7008) and below the user-data block at 7500.
     */
    public static final int MSG_PARENTAL_CONTROL_RSP = 7010;

    /**
     * 4007 belongs to both MSG_ORDER_RSP and MSG_PRODUCT_REQ, one named as a response and one as a
     * request, so the direction cannot be read from the number.
     */
    public static final int MSG_ORDER_REQ = 4006;
    public static final int MSG_ORDER_RSP = 4007;
    
    public static final int MSG_PRODUCT_REQ = 4007;
    
    /**
     * 8000 and 8001 are also MSG_USER_PSD_MODIGY_QUERY_REQ and RSP, and 8000 is
     * MSG_USER_INFO_BEGIN as well. Three names therefore share 8000, and two share 8001.
     */
    public static final int MSG_EPISODE_BEGIN_QUERY_REQ = 8000;
    public static final int MSG_EPISODE_BEGIN_QUERY_RSP = 8001;
    
    /**
     * The 4000 block has one request at 4000 and MSG_ORDER_AUTH_RSP at 4001. Four more
     * response-named codes at 4002–4005 are declared further down, without requests of their own.
     */
    public static final int MSG_ORDER_AUTH_REQ = 4000;
    public static final int MSG_ORDER_AUTH_BEGIN = 4000;
    public static final int MSG_ORDER_AUTH_RSP = 4001;
    
    /**
     * The ordered-query block starts at 5500. Pairs run to 5505. 5506 is a response with no
     * request constant, 5507 is unused, and the outday pair starts again on the even code 5508.
     */
    public static final int MSG_ORDERED_QUERY_REQ = 5500;
    public static final int MSG_ORDERED_BEGIN = 5500;
    public static final int MSG_ORDERED_QUERY_RSP = 5501;
    public static final int MSG_ORDERED_HISTORY_QUERY_REQ = 5502;
    public static final int MSG_ORDERED_HISTORY_QUERY_RSP = 5503;
    public static final int MSG_ORDERED_HISTORY_BY_DATE_QUERY_REQ = 5504;
    public static final int MSG_ORDERED_HISTORY_BY_DATE_QUERY_RSP = 5505;
    public static final int MSG_ORDERED_MONTHPROD_QUERY_RSP = 5506;
    public static final int MSG_ORDERED_OUTDAY_QUERY_REQ = 5508;
    public static final int MSG_ORDERED_OUTDAY_QUERY_RSP = 5509;
    
    /**
     * The production codes step by two from 5700 (5702, 5704, 5706). None of them has a paired
     * response constant.
     */
    public static final int MSG_PRODUCTION_BEGIN = 5700;
    public static final int MSG_PRODUCTION_ALL = 5702;
    public static final int MSG_PRODUCTION_CONTENT = 5704;
    public static final int MSG_PRODUCTION_CONTAIN = 5706;
    /**
     * These continue the 4000 order-authorisation block. They are declared here, away from
     * MSG_ORDER_AUTH_RSP.
     */
    public static final int MSG_ORDER_SD_AUTH_RSP = 4002;
    public static final int MSG_ORDER_HD_AUTH_RSP = 4003;
    public static final int MSG_ORDER_SD_H_AUTH_RSP = 4004;
    public static final int MSG_ORDER_OTHER_AUTH_RSP = 4005;
    
    /**
     * The record block shares 6500 with its add request and runs as even/odd pairs through 6513.
     */
    public static final int MSG_RECORD_BEGIN = 6500;
    public static final int MSG_RECORD_ADD_REQ = 6500;
    public static final int MSG_RECORD_ADD_RSP = 6501;
    public static final int MSG_RECORD_DELETE_REQ = 6502;
    public static final int MSG_RECORD_DELETE_RSP = 6503;
    public static final int MSG_RECORD_LIST_REQ = 6504;
    public static final int MSG_RECORD_LIST_RSP = 6505;
    public static final int MSG_RECORD_TIME_REQ = 6506;
    public static final int MSG_RECORD_TIME_RSP = 6507;
    public static final int MSG_RECORD_SPACE_REQ = 6508;
    public static final int MSG_RECORD_SPACE_RSP = 6509;
    public static final int MSG_SERIES_RECORD_ADD_REQ = 6510;
    public static final int MSG_SERIES_RECORD_ADD_RSP = 6511;
    public static final int MSG_SERIES_RECORD_DELETE_REQ = 6512;
    public static final int MSG_SERIES_RECORD_DELETE_RSP = 6513;
    /**
     * This pair is declared among the record codes but numbered in the 8000 user-info range. It
     * fills 8008/8009, between the STB name pair (8006/8007) and the STB bind pair (8010/8011).
     */
    public static final int SWITCHVALUE_MODIGY_QUERY_REQ = 8008;
    public static final int SWITCHVALUE_MODIGY_QUERY_RSP = 8009;
    
    /**
     * The user-data block shares 7500 with its first request and uses 7500–7503.
     */
    public static final int MSG_USER_DATA_BEGIN = 7500;
    public static final int MSG_USER_PROPERTIES_QUERY_REQ = 7500;
    public static final int MSG_USER_PROPERTIES_QUERY_RSP = 7501;
    public static final int MSG_TIMESTAMP_QUERY_REQ = 7502;
    public static final int MSG_TIMESTAMP_QUERY_RSP = 7503;
    
    /**
     * 8000 is held by this marker, the password-modify request and MSG_EPISODE_BEGIN_QUERY_REQ.
     */
    public static final int MSG_USER_INFO_BEGIN = 8000;
    public static final int MSG_USER_PSD_MODIGY_QUERY_REQ = 8000;
    public static final int MSG_USER_PSD_MODIGY_QUERY_RSP = 8001;
    public static final int MSG_USER_LEVELE_MODIGY_QUERY_REQ = 8002;
    public static final int MSG_USER_LEVELE_MODIGY_QUERY_RSP = 8003;
    /**
     * 4600 has no partner code. It sits between the child-lock codes in the 4500s and the ordered
     * block at 5500.
     */
    public static final int MSG_USERINFO_CHANGEPASSWORD = 4600;
    
    /**
     * The search block starts at 9000. The keyword request (9000) and the common request (9001)
     * are consecutive, and the common response jumps to 9010.
     */
    public static final int MSG_SEARCH_BEGIN = 9000;
    public static final int MSG_SEARCH_KEYWORD_REQ = 9000;
    public static final int MSG_SEARCH_COMMON_REQ = 9001;
    /**
     * 9010 is also MSG_DTV_LOCK_FAV_REQ, two lines below, so the two names cannot be told apart by
     * value.
     */
    public static final int MSG_SEARCH_COMMON_RSP = 9010;
    public static final int MSG_DTV_CHANNEL_REQ = 9008;
    /**
     * 9007 is declared between the DTV channel request and response but is numbered below both of
     * them (9008/9009).
     */
    public static final int MSG_HOT_KEYWORDS_SEARCH_REQ = 9007;
    public static final int MSG_DTV_CHANNEL_RSP = 9009;
    public static final int MSG_DTV_LOCK_FAV_REQ = 9010;
    public static final int MSG_DTV_LOCK_FAV_RSP = 9011;
    
    /**
     * 9002 is a request with no response constant. The DVR pairs then take 9003/9004 and
     * 9005/9006, with odd requests and even responses.
     */
    public static final int MSG_SEARCH_GROGRAMME_REQ = 9002;
    public static final int MSG_SEARCH_DVR_REQ = 9003;
    public static final int MSG_SEARCH_DVR_RSP = 9004;
    public static final int MSG_SEARCH_DVRINFO_REQ = 9005;
    public static final int MSG_SEARCH_DVRINFO_RSP = 9006;
    
    /**
     * 4008/4009 follow the order pair at 4006/4007 and use the even-request, odd-response pattern.
     */
    public static final int MSG_AUTH_VOD_REQ = 4008;
    public static final int MSG_AUTH_VOD_RSP = 4009;
    

    /**
     * 4010 has no response constant, and no constant in the class uses 4011.
     */
    public static final int MSG_ORDER_PAYMENT_REQ = 4010;
    
    public static final int MSG_TERMINAL_PRODUCT_REQ = 4012;
    public static final int MSG_TERMINAL_PRODUCT_RSP = 4013;
    
    public static final int MSG_TERMINAL_PRODUCT_ORDER_REQ = 4014;
    public static final int MSG_TERMINAL_PRODUCT_ORDER_RSP = 4015;
    
    /**
     * The bookmark marker at 7000 is not a request itself. From 7001 on, requests are odd and
     * responses even, the reverse of most blocks.
     */
    public static final int MSG_BOOKMARK_BEGIN = 7000;
    public static final int MSG_BOOKMARK_QUERY_REQ = 7001;
    public static final int MSG_BOOKMARK_QUERY_RSP = 7002;
    public static final int MSG_BOOKMARK_LIST_QUERY_REQ = 7003;
    public static final int MSG_BOOKMARK_LIST_QUERY_RSP = 7004;
    public static final int MSG_BOOKMARK_ADD_REQ = 7005;
    public static final int MSG_BOOKMARK_ADD_RSP = 7006;
    public static final int MSG_BOOKMARK_DELETE_REQ = 7007;
    public static final int MSG_BOOKMARK_DELETE_RSP = 7008;
    
    /**
     * 6000 is shared by the archive marker and its only request, answered by 6001.
     */
    public static final int MSG_ARCHIVE_BEGIN = 6000;
    public static final int MSG_ARCHIVE_QUERY_REQ = 6000;
    public static final int MSG_ARCHIVE_QUERY_RSP = 6001;
    
    /**
     * This block has the same reversed layout as the bookmark block: a marker at 6600, then odd
     * requests from 6601 and even responses up to 6616.
     */
    public static final int MSG_RECORDED_LIST_BEGIN = 6600;
    public static final int MSG_RECORDED_LIST_REQ = 6601;
    public static final int MSG_RECORDED_LIST_RSP = 6602;
    public static final int MSG_RECORDED_LIST_DETAIL_REQ = 6603;
    public static final int MSG_RECORDED_LIST_DETAIL_RSP = 6604;
    public static final int MSG_RECORDED_LIST_BOOKMARK_REQ = 6605;
    public static final int MSG_RECORDED_LIST_BOOKMARK_RSP = 6606;
    public static final int MSG_RECORDED_LIST_PLAY_REQ = 6607;
    public static final int MSG_RECORDED_LIST_PLAY_RSP = 6608;
    public static final int MSG_RECORDED_LIST_UPCOMING_REQ = 6609;
    public static final int MSG_RECORDED_LIST_UPCOMING_RSP = 6610;
    public static final int MSG_RECORDED_LIST_OPTION_REQ = 6611;
    public static final int MSG_RECORDED_LIST_OPTION_RSP = 6612;
    public static final int MSG_RECORDED_LIST_DELETE_REQ = 6613;
    public static final int MSG_RECORDED_LIST_DELETE_RSP = 6614;
    public static final int MSG_RECORDING_DISK_INFO_REQ = 6615;
    public static final int MSG_RECORDING_DISK_INFO_RSP = 6616;
    
    /**
     * Reversed layout again: a marker at 6700, requests at 6701 and 6703, responses at 6702 and
     * 6704.
     */
    public static final int MSG_RECORDED_HISTORY_BEGIN = 6700;
    public static final int MSG_RECORDED_HISTORY_LIST_REQ = 6701;
    public static final int MSG_RECORDED_HISTORY_LIST_RSP = 6702;
    public static final int MSG_RECORDED_HISTORY_DETAIL_REQ = 6703;
    public static final int MSG_RECORDED_HISTORY_DETAIL_RSP = 6704;
    
    /**
     * The schedule block shares 6800 with its add request and runs as even-request, odd-response
     * pairs through 6827.
     */
    public static final int MSG_RECORD_SCHEDULE_BEGIN = 6800;
    public static final int MSG_RECORD_SCHEDULE_ADD_REQ = 6800;
    public static final int MSG_RECORD_SCHEDULE_ADD_RSP = 6801;
    public static final int MSG_RECORD_SCHEDULE_DELETE_REQ = 6802;
    public static final int MSG_RECORD_SCHEDULE_DELETE_RSP = 6803;
    public static final int MSG_RECORD_SCHEDULE_LIST_REQ = 6804;
    public static final int MSG_RECORD_SCHEDULE_LIST_RSP = 6805;
    public static final int MSG_RECORD_SCHEDULE_MODIFY_REQ = 6806;
    public static final int MSG_RECORD_SCHEDULE_MODIFY_RSP = 6807;
    public static final int MSG_RECORD_SCHEDULE_PRIORITY_MODIFY_REQ = 6808;
    public static final int MSG_RECORD_SCHEDULE_PRIORITY_MODIFY_RSP = 6809;
    public static final int MSG_RECORD_SCHEDULE_CONFLICT_MANAGE_REQ = 6810;
    public static final int MSG_RECORD_SCHEDULE_CONFLICT_MANAGE_RSP = 6811;
    public static final int MSG_RECORD_SCHEDULE_STATUS_REQ = 6812;
    public static final int MSG_RECORD_SCHEDULE_STATUS_RSP = 6813;
    public static final int MSG_RECORD_SCHEDULE_SERIES_PRIORITY_LIST_REQ = 6814;
    public static final int MSG_RECORD_SCHEDULE_SERIES_PRIORITY_LIST_RSP = 6815;
    public static final int MSG_RECORD_SCHEDULE_SERIES_PRIORITY_LIST_MODIFY_REQ = 6816;
    public static final int MSG_RECORD_SCHEDULE_SERIES_PRIORITY_LIST_MODIFY_RSP = 6817;
    public static final int MSG_RECORD_SCHEDULE_STB_DVR_PROPERTY_REQ = 6818;
    public static final int MSG_RECORD_SCHEDULE_STB_DVR_PROPERTY_RSP = 6819;
    public static final int MSG_RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ = 6820;
    public static final int MSG_RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP = 6821;
    public static final int MSG_RECORD_SCHEDULE_PREVUE_INFO_REQ = 6822;
    public static final int MSG_RECORD_SCHEDULE_PREVUE_INFO_RSP = 6823;
    public static final int MSG_RECORD_SCHEDULE_STB_DVR_HUB_SET_REQ = 6824;
    public static final int MSG_RECORD_SCHEDULE_STB_DVR_HUB_SET_RSP = 6825;
    public static final int MSG_RECORD_SCHEDULE_STB_DVR_HUB_QUERY_REQ = 6826;
    public static final int MSG_RECORD_SCHEDULE_STB_DVR_HUB_QUERY_RSP = 6827;
    
    /**
     * The favourites block shares 5000 with its first request and uses even/odd pairs through
     * 5021, with no gaps.
     */
    public static final int MSG_FAVORITE_BEGIN = 5000;
    public static final int MSG_FAVORITE_DIR_LIST_REQ = 5000;
    public static final int MSG_FAVORITE_DIR_LIST_RSP = 5001;
    public static final int MSG_FAVORITE_LIST_REQ = 5002;
    public static final int MSG_FAVORITE_LIST_RSP = 5003;
    public static final int MSG_FAVORITE_CHECK_ISFAVORITE_REQ = 5004;
    public static final int MSG_FAVORITE_CHECK_ISFAVORITE_RSP = 5005;
    public static final int MSG_FAVORITE_ADD_REQ = 5006;
    public static final int MSG_FAVORITE_ADD_RSP = 5007;
    public static final int MSG_FAVORITE_DEL_REQ = 5008;
    public static final int MSG_FAVORITE_DEL_RSP = 5009;
    public static final int MSG_FAVORITE_REPLACE_REQ = 5010;
    public static final int MSG_FAVORITE_REPLACE_RSP = 5011;
    public static final int MSG_FAVORITE_DIR_ADD_REQ = 5012;
    public static final int MSG_FAVORITE_DIR_ADD_RSP = 5013;
    public static final int MSG_FAVORITE_DIR_DEL_REQ = 5014;
    public static final int MSG_FAVORITE_DIR_DEL_RSP = 5015;
    public static final int MSG_FAVORITE_DIR_RENAME_REQ = 5016;
    public static final int MSG_FAVORITE_DIR_RENAME_RSP = 5017;
    public static final int MSG_FAVORITE_TV_LIST_REQ = 5018;
    public static final int MSG_FAVORITE_TV_LIST_RSP = 5019;
    public static final int MSG_FAVORITE_VOD_LIST_REQ = 5020;
    public static final int MSG_FAVORITE_VOD_LIST_RSP = 5021;
    
    
    /**
     * 1 is the smallest code in the class and lies below every numbered block.
     */
    public static final int MSG_SESSION_TIMEOUT = 1;
    
    /**
     * The 8500 block shares its marker with the first request. Requests are even and responses odd
     * through 8519.
     */
    public static final int MSG_DLNA_BEGIN = 8500;
    public static final int MSG_DLNA_GETDMRLIST_REQ = 8500;
    public static final int MSG_DLNA_GETDMRLIST_RSP = 8501;
    public static final int MSG_DLNA_GETDMSLIST_REQ = 8502;
    public static final int MSG_DLNA_GETDMSLIST_RSP = 8503;
    
    public static final int MSG_DLNA_SENDDMRKEYCODE_REQ = 8504;
    public static final int MSG_DLNA_SENDDMRKEYCODE_RSP = 8505;
    public static final int MSG_DLNA_SENDDMRTXT_REQ = 8506;
    public static final int MSG_DLNA_SENDDMRTXT_RSP = 8507;
    
    public static final int MSG_DLNA_SENDDMRSETTRANSPORTURI_REQ = 8508;
    public static final int MSG_DLNA_SENDDMRSETTRANSPORTURI_RSP = 8509;
    public static final int MSG_DLNA_SENDDMRPLAY_REQ = 8510;
    public static final int MSG_DLNA_SENDDMRPLAY_RSP = 8511;
    
    public static final int MSG_DLNA_GETVOLUMN_REQ = 8512;
    public static final int MSG_DLNA_GETVOLUMN_RSP = 8513;
    public static final int MSG_DLNA_GETCURRCHANNELINFO_REQ = 8514;
    public static final int MSG_DLNA_GETCURRCHANNELINFO_RSP = 8515;

    public static final int MSG_DLNA_SENDDMSCMD_REQ = 8516;
    public static final int MSG_DLNA_SENDDMSCMD_RSP = 8517;
    public static final int MSG_DLNA_GETBOOKMARK_REQ = 8518;
    public static final int MSG_DLNA_GETBOOKMARK_RSP = 8519;

    /**
     * The 8004–8019 pairs are declared out of numeric order. Together with the user-info and
     * switch-value codes, they fill every value from 8000 to 8019 with even requests and odd
     * responses.
     */
    public static final int MSG_GET_AUTH_CODE_REQ = 8016;
    public static final int MSG_GET_AUTH_CODE_RSP = 8017;
    public static final int MSG_FIND_OTT_PWD_REQ = 8018;
    public static final int MSG_FIND_OTT_PWD_RSP = 8019;
    public static final int MSG_BATCH_REPLACE_BLOCK_CHANNELS_QUERY_REQ = 8014;
    public static final int MSG_BATCH_REPLACE_BLOCK_CHANNELS_QUERY_RSP = 8015;
    public static final int STB_USERINFO_BIND_REQ = 8010;
    public static final int STB_USERINFO_BIND_RSP = 8011;
    public static final int SUBACCOUNT_LIST_GET_REQ = 8012;
    public static final int SUBACCOUNT_LIST_GET_RSP = 8013;
    public static final int STB_LIST_QUERY_REQ = 8004;
    public static final int STB_LIST_QUERY_RSP = 8005;
    public static final int STB_NAME_MODIGY_QUERY_REQ = 8006;
    public static final int STB_NAME_MODIGY_QUERY_RSP = 8007;

    /**
     * Declaring this constructor stops the compiler from adding a public default one, so no
     * instance of the class can be created.
     */
    private MessageConst()
    {
        
    }
    
}
