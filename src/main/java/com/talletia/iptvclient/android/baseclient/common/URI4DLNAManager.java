/*
 * Builds plain "key=value&key=value" parameter strings that describe what to play: single VOD
 * programs, series episodes, live channels and timeshift programs. Each builder takes a raw map, a
 * PlayVideoBean, a VodDetailRsp or a ChannelBean, and gives null for a null source. The VOD and
 * series builders put in the same fields in the same order, with a different pushtype and a series
 * id. The getVODorSERIESURI4DLNA overloads pick between the two by the program type string. No
 * state is shared apart from the log tag.
 */
package com.talletia.iptvclient.android.baseclient.common;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.helper.PlayVideoBean;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;

import java.util.Map;

/**
 * 快投URI管理
 */
public class URI4DLNAManager {
    /**
     * Tag for the LogEx debug lines that the VOD builders and dispatchers write.
     */
    private static String LOG_TAG = URI4DLNAManager.class.getSimpleName();

    /**
     * 获取VOD快投URI
     */
    public static String getVodURI4DLNA(Map<String, Object> mapVodBasicRsp) {
        // A null map gives null rather than a string, so callers must check the result before
        // using it.
        if (null == mapVodBasicRsp) {
            return null;
        }

        // String concatenation turns a missing key into the text "null". For example, a map with
        // only programcode=P1 gives
        // "pushtype=1&columnid=null&programid=P1&programtype=null&ContentID=null&programname=null&breakpoint=".
        StringBuffer sbParam = new StringBuffer();
        sbParam.append("pushtype=1"); // 推送类别
        sbParam.append("&columnid=" + mapVodBasicRsp.get("columncode")); // 栏目ID
        sbParam.append("&programid=" + mapVodBasicRsp.get("programcode")); // 节目ID
        sbParam.append("&programtype=" + mapVodBasicRsp.get("programtype")); // 节目类型
        sbParam.append("&ContentID=" + mapVodBasicRsp.get("contentcode")); // 内容ID
        sbParam.append("&programname=" + mapVodBasicRsp.get("programname")); // 节目名称
        // The breakpoint key is always written with an empty value, so the string always ends in
        // "&breakpoint=".
        sbParam.append("&breakpoint="); // 断点续看时间跳转点
        LogEx.d(LOG_TAG, "getURI4DLNA URI = " + sbParam.toString());

        return sbParam.toString();
    }

    /**
     * Gives the same pushtype=1 layout as the map overload, but reads the fields from the bean's
     * getters.
     */
    public static String getVodURI4DLNA(PlayVideoBean videoInfo) {
        if (null == videoInfo) {
            return null;
        }

        StringBuffer sbParam = new StringBuffer();
        sbParam.append("pushtype=1"); // 推送类别
        sbParam.append("&columnid=" + videoInfo.getColumnCode()); // 栏目ID
        sbParam.append("&programid=" + videoInfo.getProgramCode()); // 节目ID
        sbParam.append("&programtype=" + videoInfo.getProgramType()); // 节目类型
        sbParam.append("&ContentID=" + videoInfo.getContentCode()); // 内容ID
        sbParam.append("&programname=" + videoInfo.getProgramName()); // 节目名称
        sbParam.append("&breakpoint="); // 断点续看时间跳转点
        LogEx.d(LOG_TAG, "getURI4DLNA URI = " + sbParam.toString());

        return sbParam.toString();
    }

    /**
     * Gives the same pushtype=1 layout again, from a VOD detail response. getVODorSERIESURI4DLNA
     * calls this when the program type is "1".
     */
    public static String getVodURI4DLNA(VodDetailRsp vodDetailRsp) {
        if (null == vodDetailRsp) {
            return null;
        }

        StringBuffer sbParam = new StringBuffer();
        sbParam.append("pushtype=1"); // 推送类别
        sbParam.append("&columnid=" + vodDetailRsp.getColumnCode()); // 栏目ID
        sbParam.append("&programid=" + vodDetailRsp.getProgramCode()); // 节目ID
        sbParam.append("&programtype=" + vodDetailRsp.getProgramType()); // 节目类型
        sbParam.append("&ContentID=" + vodDetailRsp.getContentCode()); // 内容ID
        sbParam.append("&programname=" + vodDetailRsp.getProgramName()); // 节目名称
        sbParam.append("&breakpoint="); // 断点续看时间跳转点
        LogEx.d(LOG_TAG, "getURI4DLNA URI = " + sbParam.toString());

        return sbParam.toString();
    }


    /**
     * 获取剧集VOD快投URI
     */
    public static String getSeriesVodURI4DLNA(Map<String, Object> mapVodChildQueryRspMap) {
        // A null map gives null. The output differs from the single-VOD form only in pushtype=2
        // and the extra seriesprogramcode key after programid.
        if (null == mapVodChildQueryRspMap) {
            return null;
        }

        StringBuffer sbParam = new StringBuffer();
        sbParam.append("pushtype=2"); // 推送类别
        sbParam.append("&columnid=" + mapVodChildQueryRspMap.get("columncode")); // 栏目ID
        sbParam.append("&programid=" + mapVodChildQueryRspMap.get("programcode")); // 子节目ID
        sbParam.append("&seriesprogramcode=" + mapVodChildQueryRspMap.get("seriesprogramcode")); // 剧集ID
        sbParam.append("&programtype=" + mapVodChildQueryRspMap.get("programtype")); // 节目类型
        sbParam.append("&ContentID=" + mapVodChildQueryRspMap.get("contentcode")); // 内容ID
        sbParam.append("&programname=" + mapVodChildQueryRspMap.get("programname")); // 节目名称
        // Unlike the pushtype=1 builders, the series builders write no debug log line.
        sbParam.append("&breakpoint="); // 断点续看时间跳转点

        return sbParam.toString();
    }

    /**
     * The bean form of the series string. The dispatcher uses it when the bean's program type is
     * "10".
     */
    public static String getSeriesVodURI4DLNA(PlayVideoBean videoInfo) {
        if (null == videoInfo) {
            return null;
        }

        StringBuffer sbParam = new StringBuffer();
        sbParam.append("pushtype=2"); // 推送类别
        sbParam.append("&columnid=" + videoInfo.getColumnCode()); // 栏目ID
        sbParam.append("&programid=" + videoInfo.getProgramCode()); // 子节目ID
        sbParam.append("&seriesprogramcode=" + videoInfo.getSeriesProgramCode()); // 剧集ID
        sbParam.append("&programtype=" + videoInfo.getProgramType()); // 节目类型
        sbParam.append("&ContentID=" + videoInfo.getContentCode()); // 内容ID
        sbParam.append("&programname=" + videoInfo.getProgramName()); // 节目名称
        sbParam.append("&breakpoint="); // 断点续看时间跳转点

        return sbParam.toString();
    }

    /**
     * The response form of the series string, chosen by getVODorSERIESURI4DLNA(VodDetailRsp) for
     * program type "10".
     */
    public static String getSeriesVodURI4DLNA(VodDetailRsp vodDetailRsp) {
        if (null == vodDetailRsp) {
            return null;
        }

        StringBuffer sbParam = new StringBuffer();
        sbParam.append("pushtype=2"); // 推送类别
        sbParam.append("&columnid=" + vodDetailRsp.getColumnCode()); // 栏目ID
        sbParam.append("&programid=" + vodDetailRsp.getProgramCode()); // 子节目ID
        sbParam.append("&seriesprogramcode=" + vodDetailRsp.getSeriesProgramCode()); // 剧集ID
        sbParam.append("&programtype=" + vodDetailRsp.getProgramType()); // 节目类型
        sbParam.append("&ContentID=" + vodDetailRsp.getContentCode()); // 内容ID
        sbParam.append("&programname=" + vodDetailRsp.getProgramName()); // 节目名称
        sbParam.append("&breakpoint="); // 断点续看时间跳转点

        return sbParam.toString();
    }


    /**
     * 获取TV快投URI
     */
    public static String getTvURI4DLNA(Map<String, Object> mapTvInfo) {

        // Both the map and its mixno entry must be present. Checking mixno first keeps the
        // toString call below from hitting null.
        if (null == mapTvInfo || null == mapTvInfo.get("mixno")) {
            return null;
        }

        // Channels carry only the pushtype and the mix number. For example, mixno 12 gives
        // "pushtype=0&mixno=12".
        return "pushtype=0"
                + "&mixno="
                + mapTvInfo.get("mixno").toString();
    }

    public static String getTvURI4DLNA(ChannelBean channelInfo) {
        // A channel with no mix number gives null, the same rule as the map overload.
        if (null == channelInfo || null == channelInfo.getChannelMixNo()) {
            return null;
        }

        return "pushtype=0"
                + "&mixno="
                + channelInfo.getChannelMixNo();
    }


    /**
     * 获取时移的URI
     */
    public static String getTVodURI4DLNA(String programid, String channelcode) {
        // Both ids are required. If either one is null, no partial string is built.
        if (null == programid || null == channelcode) {
            return null;
        }

        StringBuffer sbParam = new StringBuffer();
        // Timeshift uses pushtype=5. For example, programid "A" and channelcode "C" give
        // "pushtype=5&programid=A&channelcode=C&breakpoint=".
        sbParam.append("pushtype=5"); // 推送类别
        sbParam.append("&programid=" + programid); // 节目ID
        sbParam.append("&channelcode=" + channelcode); // 频道ID
        sbParam.append("&breakpoint=");
        return sbParam.toString();
    }

    /**
     * 获取VOD快投或剧集ID作为URI的QueryParam
     */
    public static String getVODorSERIESURI4DLNA(VodDetailRsp rsp) {
        if (null == rsp) {
            return null;
        }

        // Stays null for any program type other than "1" or "10", so callers can get null even for
        // a non-null response.
        String strURI = null;
        String strProgramType = rsp.getProgramType();
        LogEx.d(LOG_TAG, "strProgramName = " + strProgramType);
        // The constant goes first in equals, so a null program type falls through to null rather
        // than throwing.
        if ("1".equals(strProgramType)) {
            strURI = getVodURI4DLNA(rsp);
        } else if ("10".equals(strProgramType)) {
            strURI = getSeriesVodURI4DLNA(rsp);
        }

        return strURI;
    }

    /**
     * Uses the same type-to-builder choice as the response overload: "1" goes to getVodURI4DLNA
     * and "10" goes to getSeriesVodURI4DLNA.
     */
    public static String getVODorSERIESURI4DLNA(PlayVideoBean videoInfo) {
        if (null == videoInfo) {
            return null;
        }

        String strURI = null;
        String strProgramType = videoInfo.getProgramType();
        LogEx.d(LOG_TAG, "strProgramType = " + strProgramType);
        if ("1".equals(strProgramType)) {
            strURI = getVodURI4DLNA(videoInfo);
        } else if ("10".equals(strProgramType)) {
            strURI = getSeriesVodURI4DLNA(videoInfo);
        }

        return strURI;
    }

    public static String getVODorSERIESURI4DLNA(Map<String, Object> mapVodChildQueryRspMap) {
        String strURI = null;
        // The program type is read from the "programtype" key, the same key the chosen builder
        // writes back out as programtype.
        String strProgramType = (String) mapVodChildQueryRspMap.get("programtype");
        LogEx.d(LOG_TAG, "strProgramType = " + strProgramType);
        // "1" picks the single-VOD map builder, and "10" picks the series map builder, which also
        // reads seriesprogramcode from the same map.
        if ("1".equals(strProgramType)) {
            strURI = getVodURI4DLNA(mapVodChildQueryRspMap);
        } else if ("10".equals(strProgramType)) {
            strURI = getSeriesVodURI4DLNA(mapVodChildQueryRspMap);
        }

        return strURI;
    }
}
