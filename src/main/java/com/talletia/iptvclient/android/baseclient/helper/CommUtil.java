/*
 * Turns channel, programme, trailer, recording and on-demand video data into string-keyed
 * parameter maps and hands each map to a BasePlayerMgr, which starts playback full screen or in a
 * small fragment window. Each play method runs the same pipeline: check the manager and the input
 * object, read the required fields, log and return quietly on the first one missing, fill a
 * HashMap, then call startPlay or startPlayInLitteWindow. That call gets the toast map from
 * PlayToast.getPlayToastMap(context) and, by default, the player class held in the static
 * MainFragmentBaseActivity.classPlay. The small-window methods register a listener on the manager
 * before starting it. getVodElapsedTime separately picks a resume time from a list of media
 * results, preferring HLS entries over RTSP ones.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.ClientConst;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelProgramBean;
import com.talletia.iptvclient.android.baseclient.common.PlayToast;
import com.talletia.iptvclient.android.baseclient.common.URI4DLNAManager;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.consttype.VideoType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.player.PlayerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only helper with no instance state; every method reads its inputs and shared
 * configuration, such as MainFragmentBaseActivity.classPlay, ClientConst and the portal
 * properties, at the moment it is called.
 */
public final class CommUtil {
    private static final String LOG_TAG = "CommUtil";
    /**
     * Log tag used by the live-TV and TVOD methods, so their failures can be filtered apart from
     * the trailer, recording and VOD methods, which log under the literal "CommUtil".
     */
    public static final String PLAYER_LOG_TAG = "PlayerModule";


    /**
     * Starts a live channel full screen. The map uses the live-TV content type, forces HLS media
     * service and definition "1", records time-shift support as "1" or "0", and includes a DLNA
     * URI built from the channel. The parent-control flag passed to startPlay is hard-wired to
     * true, so live playback cannot skip that check through this method.
     */
    public static void playLiveTv(BasePlayerMgr playerMgr, ChannelBean channcelInfo, Context context){

        // The channel is checked before the context, and both are checked before any field is
        // read, so a null channel or a null context ends the call after one error log and nothing
        // reaches the player.
        if(null == channcelInfo){
            LogEx.e(PLAYER_LOG_TAG,"channcelInfo is null");
            return;
        }

        if(null == context){
            LogEx.e(PLAYER_LOG_TAG,"context(getActivity) is null");
            return;
        }

        String strChannelCode = channcelInfo.getChannelCode();
        String strChannelName = channcelInfo.getChannelName();
        String strClomnCode = channcelInfo.getColumeCode();
        String strRatingId = channcelInfo.getRatingID();
        String isAD= channcelInfo.getSupportAd();
        // Only these four fields are required. The support-ad value isn't checked, so a null one
        // is stored as a null value in the HashMap, which permits null values.
        if(null == strRatingId
                || null == strChannelCode
                || null == strClomnCode
                || null == strChannelName ){
            LogEx.e(PLAYER_LOG_TAG,"ChannelCode or clomnCode is null,"
                    + "ChannelCode: [" + strChannelCode + "],clomnCode: [" + strClomnCode + "]."
                    + "[" + strRatingId + "].");
            return ;
        }

        Map<String, String> mapTemp = new HashMap<>();

        // The channel code is written under both "programcode" and "channelcode" (see the later
        // put), so the player finds the channel whichever key it looks up.
        mapTemp.put("programcode", strChannelCode);
        mapTemp.put("contenttype", String.valueOf(ContentType.TYPE_CONTENT_TV.getIntValue()));
        mapTemp.put("columncode", strClomnCode);
        mapTemp.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
        mapTemp.put("currentlevel", strRatingId);
        mapTemp.put("tv_channelname", strChannelName);
        mapTemp.put("tv_advertisecontent", isAD);
        // The boolean is turned into the text "1" or "0" because the parameter map only holds
        // strings. A channel without time-shift gets "0" rather than no key at all.
        if(channcelInfo.isSupportTimeShift()){
            mapTemp.put("support_timeshift", "1");
        }
        else{
            mapTemp.put("support_timeshift", "0");
        }
        mapTemp.put("definition", "1");
        mapTemp.put("definition", "1");
        // The media service is written as the integer value of the HLS constant, turned into a
        // string, rather than taken from the channel.
        mapTemp.put("mediaservice", String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()));
        mapTemp.put("channelcode", strChannelCode);
        mapTemp.put("columncode", strClomnCode);
        // The DLNA URI is derived from the whole channel bean, unlike the TVOD case, which builds
        // it from the prevue code and channel code alone.
        mapTemp.put("playuri4dlna", URI4DLNAManager.getTvURI4DLNA(channcelInfo));

        Class<?> playerClass = MainFragmentBaseActivity.classPlay;
        // The manager is checked only after the map is built. A null manager is logged at warn
        // level, not as an error, and the call ends without playback.
        if(null != playerMgr){
            playerMgr.startPlay(mapTemp, PlayToast.getPlayToastMap(context), context, playerClass, true);
        }
        else{
            LogEx.w(PLAYER_LOG_TAG,"m_basePlayerMgr == null");
        }
    }

    /**
     * Starts catch-up playback of one programme of a channel. The channel fields come from the
     * programme's channel bean, and the programme adds its own code and name under "prevuecode"
     * and "prevuename". Unlike live TV, no time-shift flag is written, and the DLNA URI comes from
     * the prevue code and the channel code.
     */
    public static void playTVOD(BasePlayerMgr playerMgr, ChannelProgramBean program, Context context){

        if(null == program){
            LogEx.e(PLAYER_LOG_TAG,"channcelInfo is null");
            return;
        }

        if(null == context){
            LogEx.e(PLAYER_LOG_TAG,"context(getActivity) is null");
            return;
        }

        // The programme must carry a channel bean. If getChannelBean() returned null, this line
        // would throw NullPointerException before any of the field checks below ran.
        String strChannelCode = program.getChannelBean().getChannelCode();
        String strChannelName = program.getChannelBean().getChannelName();
        String strClomnCode = program.getChannelBean().getColumeCode();
        String strRatingId = program.getChannelBean().getRatingID();
        String isAD= program.getChannelBean().getSupportAd();
        // The prevue code is not among the fields checked below, so a programme without one still
        // plays, with null stored under "prevuecode" and passed to the DLNA URI builder.
        String strPrevueCode = program.getProgramCode();
        if(null == strRatingId
                || null == strChannelCode
                || null == strClomnCode
                || null == strChannelName ){
            LogEx.e(PLAYER_LOG_TAG,"ChannelCode or clomnCode is null,"
                    + "ChannelCode: [" + strChannelCode + "],clomnCode: [" + strClomnCode + "]."
                    + "[" + strRatingId + "].");
            return ;
        }

        Map<String, String> mapTemp = new HashMap<>();

        mapTemp.put("programcode", strChannelCode);
        // The content type is the TVOD constant, which is what tells the player this is catch-up
        // playback rather than live, since "programcode" still holds the channel code as in
        // playLiveTv.
        mapTemp.put("contenttype", String.valueOf(ContentType.TYPE_CONTENT_TVOD.getIntValue()));
        mapTemp.put("prevuecode", strPrevueCode);
        mapTemp.put("prevuename", program.getProgramName());
        mapTemp.put("columncode", strClomnCode);

        mapTemp.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
        mapTemp.put("currentlevel", strRatingId);
        mapTemp.put("tv_channelname", strChannelName);
        mapTemp.put("tv_advertisecontent", isAD);

        mapTemp.put("definition", "1");
        mapTemp.put("definition", "1");
        mapTemp.put("mediaservice", String.valueOf(MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()));
        mapTemp.put("channelcode", strChannelCode);
        mapTemp.put("columncode", strClomnCode);
        mapTemp.put("playuri4dlna", URI4DLNAManager.getTVodURI4DLNA(strPrevueCode, strChannelCode));

        // As with live TV, a null manager is only logged after the map is built, and the
        // parent-control flag is hard-wired to true.
        if(null != playerMgr){
            playerMgr.startPlay(mapTemp, PlayToast.getPlayToastMap(context), context, MainFragmentBaseActivity.classPlay,true);
        }
        else{
            LogEx.w(PLAYER_LOG_TAG,"m_basePlayerMgr == null");
        }
    }

    /**
     * Plays a trailer full screen from a loosely typed result map. Every value is cast to String,
     * so a non-String value under any of the nine keys throws ClassCastException before the checks
     * run. The parent-control decision is left to the caller through bNeedCheckParentControl.
     */
    public static void playTrailer(BasePlayerMgr basePlayerMgr,
                                   Map<String, Object> vodBasicRsp,
                                   Context context,
                                   boolean bNeedCheckParentControl) {

        LogEx.d("CommUtil", "playTrailer start");
        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }


        // Guard failures here return early. Failures of the field checks below do not return; they
        // just fall through the if-else chain, so in both cases nothing after the log is done.
        if(null == vodBasicRsp){
            LogEx.w("CommUtil", "vodHDBasicRsp and vodSDBasicRsp = null");
            return ;
        }

        //获取VodBasicRsp中值
        String strVideoType = (String)vodBasicRsp.get("videotype");
        String strIsSimpleTrailer =  (String)vodBasicRsp.get("issimpletrailer");
        String strProgramName = (String)vodBasicRsp.get("programname");
        String strProgramCode = (String)vodBasicRsp.get("programcode");
        String strColumnCode = (String)vodBasicRsp.get("columncode");
        String strDefinition = (String)vodBasicRsp.get("definition");
        String strRatingCode = (String)vodBasicRsp.get("ratingid");
        String strMediaService = (String)vodBasicRsp.get("mediaservice");
        String strContentCode = (String)vodBasicRsp.get("contentcode");

        // The fields are checked in a fixed order and only the first empty one is logged. For
        // example, a map with video type "20" and an empty definition logs "strDefinition = null"
        // and starts nothing, even if the rating and media service are empty too.
        if(StringUtil.isEmptyString(strVideoType)){
            LogEx.w("CommUtil", "strVideoType = null");
        }
        else if(StringUtil.isEmptyString(strProgramName)){
            LogEx.w("CommUtil", "strProgramName = null");
        }
        else if(StringUtil.isEmptyString(strProgramCode)){
            LogEx.w("CommUtil", "strProgramCode = null");
        }
        else if(StringUtil.isEmptyString(strColumnCode)){
            LogEx.w("CommUtil", "strColumnCode = null");
        }
        else if(StringUtil.isEmptyString(strDefinition)){
            LogEx.w("CommUtil", "strDefinition = null");
        }
        else if(StringUtil.isEmptyString(strRatingCode)){
            LogEx.w("CommUtil", "strRatingCode = null");
        }
        else if(StringUtil.isEmptyString(strMediaService)){
            LogEx.w("CommUtil", "strMediaService = null");
        }
        else {

            //是否精彩看点
            try{
                // Sits inside its own try block, so any exception here is printed and logged and
                // then execution continues to the video-type test; the trailer flag never decides
                // whether playback starts.
                Boolean.valueOf(strIsSimpleTrailer).booleanValue();
            }
            catch (Exception e){
                e.printStackTrace();
                LogEx.w("CommUtil", "IsSimpleTrailer error");

            }

            // Only the exact string "20" starts playback. Any other non-empty video type reaches
            // the else branch, which only writes a debug log, so the caller gets no sign that
            // nothing was played.
            if(strVideoType.equals("20")){//如果是预告片
                Map<String, String> bundle = new HashMap<>();
                bundle.put("programname", strProgramName);
                bundle.put("programcode", strProgramCode);
                bundle.put("columncode", strColumnCode);
                bundle.put("definition", strDefinition);
                bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
                // The content type is the fixed text "12" for every trailer, whatever type the
                // source map carries, and the bookmark type is fixed at "1".
                bundle.put("contenttype", "12");
                bundle.put("currentlevel", strRatingCode);
                bundle.put("definition", strDefinition);
                bundle.put("programcode", strProgramCode);
                bundle.put("mediaservice", strMediaService);
                bundle.put("bookmarktype", "1");
                bundle.put("columncode", strColumnCode);
                // The content code is not part of the validation chain, so a missing one is stored
                // as null under "contentcode".
                bundle.put("contentcode", strContentCode);//默认自身

                //播放界面
                basePlayerMgr.startPlay(bundle, PlayToast.getPlayToastMap(context), context, MainFragmentBaseActivity.classPlay, bNeedCheckParentControl);
                LogEx.d("CommUtil", "Play activity starts");

            }
            else{
                LogEx.d("CommUtil", "playTrailer finish");
            }
        }
    }

    /**
     * Same trailer flow as the map-based overload, but the fields come from typed getters of
     * VodDetailRsp, so no casts can fail. Each field is tested against null explicitly before
     * StringUtil.isEmptyString is called.
     */
    public static void playTrailer(BasePlayerMgr basePlayerMgr,
                                   VodDetailRsp vodChildQueryRsp,
                                   Context context,
                                   boolean bNeedCheckParentControl ) {

        LogEx.d("CommUtil", "playTrailer start");
        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }


        if(null == vodChildQueryRsp ){
            LogEx.w("CommUtil", "vodHDBasicRsp and vodSDBasicRsp = null");
            return ;
        }

        //获取VodBasicRsp中值

        String strVideoType = vodChildQueryRsp.getVideoType();
        vodChildQueryRsp.getIsSimpleTrailer();
        String strProgramName = vodChildQueryRsp.getProgramName();
        String strProgramCode = vodChildQueryRsp.getProgramCode();
        String strColumnCode = vodChildQueryRsp.getColumnCode();
        String strDefinition = vodChildQueryRsp.getDefinition();
        String strRatingCode = vodChildQueryRsp.getRatingCode();
        String strMediaService =vodChildQueryRsp.getMediaService();
        String strContentCode = vodChildQueryRsp.getContentCode();

        // The same fixed order as the map overload: video type, name, code, column, definition,
        // rating, media service. The first null or empty one is logged and ends the call without
        // playback.
        if (strVideoType == null || StringUtil.isEmptyString(strVideoType)) {
            LogEx.w("CommUtil", "strVideoType = null");
        } else if (strProgramName == null || StringUtil.isEmptyString(strProgramName)) {
            LogEx.w("CommUtil", "strProgramName = null");
        } else if (strProgramCode == null || StringUtil.isEmptyString(strProgramCode)) {
            LogEx.w("CommUtil", "strProgramCode = null");
        } else if (strColumnCode == null || StringUtil.isEmptyString(strColumnCode)) {
            LogEx.w("CommUtil", "strColumnCode = null");
        } else if (strDefinition == null || StringUtil.isEmptyString(strDefinition)) {
            LogEx.w("CommUtil", "strDefinition = null");
        } else if (strRatingCode == null || StringUtil.isEmptyString(strRatingCode)) {
            LogEx.w("CommUtil", "strRatingCode = null");
        } else if (strMediaService == null || StringUtil.isEmptyString(strMediaService)) {
            LogEx.w("CommUtil", "strMediaService = null");
        } else {

            // Again only video type "20" builds the map. Content type "12", bookmark type "1" and
            // the unchecked content code are filled exactly as in the other trailer methods, so
            // the player sees identical keys from either source.
            if (strVideoType.equals("20")) {//如果是预告片
                Map<String, String> bundle = new HashMap<>();
                bundle.put("programname", strProgramName);
                bundle.put("programcode", strProgramCode);
                bundle.put("columncode", strColumnCode);
                bundle.put("definition", strDefinition);
                bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
                bundle.put("contenttype", "12");
                bundle.put("currentlevel", strRatingCode);
                bundle.put("definition", strDefinition);
                bundle.put("programcode", strProgramCode);
                bundle.put("mediaservice", strMediaService);
                bundle.put("bookmarktype", "1");
                bundle.put("columncode", strColumnCode);
                bundle.put("contentcode", strContentCode);//默认自身

                //播放界面
                basePlayerMgr.startPlay(bundle, PlayToast.getPlayToastMap(context), context, MainFragmentBaseActivity.classPlay, bNeedCheckParentControl);
                LogEx.d("CommUtil", "Play activity starts");

            } else {
                LogEx.d("CommUtil", "playTrailer finish");
            }
        }
    }


    /**
     * Small-window variant of the VodDetailRsp trailer method. Validation and map contents match
     * playTrailer. The difference is that playback goes through startPlayInLitteWindow with the
     * caller's fragment manager, container id and fragment, after the given listener is registered
     * on the manager.
     */
    public static void playTrailerInLittleWindow(BasePlayerMgr basePlayerMgr,
                                                 VodDetailRsp vodChildQueryRsp,
                                                 Context context,
                                                 boolean bNeedCheckParentControl,
                                                 FragmentManager fragmentManager,
                                                 int replaceId,
                                                 Fragment fragment,
                                                 WillPlayInLittleWindowListener listener) {

        LogEx.d("CommUtil", "playTrailer start");
        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }


        if(null == vodChildQueryRsp ){
            LogEx.w("CommUtil", "vodHDBasicRsp and vodSDBasicRsp = null");
            return ;
        }

        //获取VodBasicRsp中值

        String strVideoType = vodChildQueryRsp.getVideoType();
        vodChildQueryRsp.getIsSimpleTrailer();
        String strProgramName = vodChildQueryRsp.getProgramName();
        String strProgramCode = vodChildQueryRsp.getProgramCode();
        String strColumnCode = vodChildQueryRsp.getColumnCode();
        String strDefinition = vodChildQueryRsp.getDefinition();
        String strRatingCode = vodChildQueryRsp.getRatingCode();
        String strMediaService =vodChildQueryRsp.getMediaService();
        String strContentCode = vodChildQueryRsp.getContentCode();

        // A failed check here returns before setWillPlayListener is reached, so the manager keeps
        // whatever listener it held before this call.
        if (strVideoType == null || StringUtil.isEmptyString(strVideoType)) {
            LogEx.w("CommUtil", "strVideoType = null");
        } else if (strProgramName == null || StringUtil.isEmptyString(strProgramName)) {
            LogEx.w("CommUtil", "strProgramName = null");
        } else if (strProgramCode == null || StringUtil.isEmptyString(strProgramCode)) {
            LogEx.w("CommUtil", "strProgramCode = null");
        } else if (strColumnCode == null || StringUtil.isEmptyString(strColumnCode)) {
            LogEx.w("CommUtil", "strColumnCode = null");
        } else if (strDefinition == null || StringUtil.isEmptyString(strDefinition)) {
            LogEx.w("CommUtil", "strDefinition = null");
        } else if (strRatingCode == null || StringUtil.isEmptyString(strRatingCode)) {
            LogEx.w("CommUtil", "strRatingCode = null");
        } else if (strMediaService == null || StringUtil.isEmptyString(strMediaService)) {
            LogEx.w("CommUtil", "strMediaService = null");
        } else {

            if (strVideoType.equals("20")) {//如果是预告片
                Map<String, String> bundle = new HashMap<>();
                bundle.put("programname", strProgramName);
                bundle.put("programcode", strProgramCode);
                bundle.put("columncode", strColumnCode);
                bundle.put("definition", strDefinition);
                bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
                bundle.put("contenttype", "12");
                bundle.put("currentlevel", strRatingCode);
                bundle.put("definition", strDefinition);
                bundle.put("programcode", strProgramCode);
                bundle.put("mediaservice", strMediaService);
                bundle.put("bookmarktype", "1");
                bundle.put("columncode", strColumnCode);
                bundle.put("contentcode", strContentCode);//默认自身
                //播放界面
                basePlayerMgr.setWillPlayListener(listener);
                // The final argument is false, where playVideoInLitteWindows passes its
                // useBookMark flag through, so trailers in the small window are always started
                // with that flag off.
                basePlayerMgr.startPlayInLitteWindow(bundle, PlayToast.getPlayToastMap(context),
                        context, MainFragmentBaseActivity.classPlay, bNeedCheckParentControl,
                        fragmentManager,
                        replaceId,
                        fragment,
                        false);

                LogEx.d("CommUtil", "Play activity starts");

            } else {
                LogEx.d("CommUtil", "playTrailer finish");
            }
        }


    }

    /**
     * Map-based counterpart of the small-window trailer method. It reads the same keys with String
     * casts (ClassCastException on a non-String value), runs the same ordered emptiness checks,
     * and on video type "20" registers the listener and starts the small window with the bookmark
     * flag false.
     */
    public static void playTrailerInLittleWindow(BasePlayerMgr basePlayerMgr,
                                                 Map<String, Object> vodBasicRsp,
                                                 Context context,
                                                 boolean bNeedCheckParentControl,
                                                 FragmentManager fragmentManager,
                                                 int replaceId,
                                                 Fragment fragment,
                                                 WillPlayInLittleWindowListener listener) {

        LogEx.d("CommUtil", "playTrailer start");
        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }


        if(null == vodBasicRsp){
            LogEx.w("CommUtil", "vodHDBasicRsp and vodSDBasicRsp = null");
            return ;
        }

        //获取VodBasicRsp中值
        String strVideoType = (String)vodBasicRsp.get("videotype");
        String strIsSimpleTrailer =  (String)vodBasicRsp.get("issimpletrailer");
        String strProgramName = (String)vodBasicRsp.get("programname");
        String strProgramCode = (String)vodBasicRsp.get("programcode");
        String strColumnCode = (String)vodBasicRsp.get("columncode");
        String strDefinition = (String)vodBasicRsp.get("definition");
        String strRatingCode = (String)vodBasicRsp.get("ratingid");
        String strMediaService = (String)vodBasicRsp.get("mediaservice");
        String strContentCode = (String)vodBasicRsp.get("contentcode");

        // As in playTrailer(Map), a missing key yields a null value, which reaches
        // StringUtil.isEmptyString directly, with no separate null test before it.
        if(StringUtil.isEmptyString(strVideoType)){
            LogEx.w("CommUtil", "strVideoType = null");
        }
        else if(StringUtil.isEmptyString(strProgramName)){
            LogEx.w("CommUtil", "strProgramName = null");
        }
        else if(StringUtil.isEmptyString(strProgramCode)){
            LogEx.w("CommUtil", "strProgramCode = null");
        }
        else if(StringUtil.isEmptyString(strColumnCode)){
            LogEx.w("CommUtil", "strColumnCode = null");
        }
        else if(StringUtil.isEmptyString(strDefinition)){
            LogEx.w("CommUtil", "strDefinition = null");
        }
        else if(StringUtil.isEmptyString(strRatingCode)){
            LogEx.w("CommUtil", "strRatingCode = null");
        }
        else if(StringUtil.isEmptyString(strMediaService)){
            LogEx.w("CommUtil", "strMediaService = null");
        }
        else {

            //是否精彩看点
            if("0".equals(strIsSimpleTrailer)) {
            }
            // The trailer flag read above has no effect on this branch. Only the video type
            // decides between starting the small window and writing the debug log.
            if(strVideoType.equals("20")){//如果是预告片
                Map<String, String> bundle = new HashMap<>();
                bundle.put("programname",strProgramName);
                bundle.put("programcode", strProgramCode);
                bundle.put("columncode", strColumnCode);
                bundle.put("definition", strDefinition);
                bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
                bundle.put("contenttype", "12");
                bundle.put("currentlevel",strRatingCode);
                bundle.put("definition",strDefinition);
                bundle.put("programcode",strProgramCode);
                bundle.put("mediaservice",strMediaService);
                bundle.put("bookmarktype", "1");
                bundle.put("columncode", strColumnCode);
                bundle.put("contentcode", strContentCode);//默认自身
                //播放界面
                basePlayerMgr.setWillPlayListener(listener);
                basePlayerMgr.startPlayInLitteWindow(bundle, PlayToast.getPlayToastMap(context),
                        context, MainFragmentBaseActivity.classPlay, bNeedCheckParentControl,fragmentManager,
                        replaceId,
                        fragment,
                        false);

                LogEx.d("CommUtil", "Play activity starts");

            }
            else{
                LogEx.d("CommUtil", "playTrailer finish");
            }
        }


    }

    /**
     * Plays a network recording full screen from an NPVRPlayBean. Each of the six required fields
     * is checked in turn with an early return, and the map then carries content type "3" and
     * bookmark type "3", distinct from the "12"/"1" pair used for trailers.
     */
    public static void playNPVR(BasePlayerMgr basePlayerMgr,
                                NPVRPlayBean playBean,
                                Context context,
                                boolean bNeedCheckParentControl) {

        LogEx.d("CommUtil", "playNPVR  Start. ");

        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }

        // A null bean is logged at debug level, not warn, so it only shows when debug logging is
        // enabled.
        if(null == playBean){
            LogEx.d("CommUtil", "null == playBean. ");
            return ;
        }

        String strChannelCode = playBean.getChannelCode();
        String strPrevueCode = playBean.getPrevueCode();
        String strProgramName = playBean.getProgramName();
        String strDefinition = playBean.getDefinition();
        String strRatingCode = playBean.getRatingCode();
        String strColumnCode = playBean.getColumnCode();
        // The media service is a fixed "2" for every recording rather than a value from the bean,
        // so the bean's own service type, if any, plays no part.
        String strMediaService = "2";


        // Unlike the trailer methods, each check returns at once. For example, a bean whose
        // channel code and programme name are both empty logs only "null == strChannelCode." and
        // stops.
        if(StringUtil.isEmptyString(strChannelCode)){
            LogEx.d("CommUtil", "null == strChannelCode. ");
            return;
        }
        if(StringUtil.isEmptyString(strPrevueCode)){
            LogEx.d("CommUtil", "null == strPrevueCode. ");
            return;
        }
        if(StringUtil.isEmptyString(strProgramName)){
            LogEx.d("CommUtil", "null == strProgramName. ");
            return;
        }
        if(StringUtil.isEmptyString(strDefinition)){
            LogEx.d("CommUtil", "null == strDefinition. ");
            return;
        }
        if(StringUtil.isEmptyString(strRatingCode)){
            LogEx.d("CommUtil", "null == strRatingCode. ");
            return;
        }
        if(StringUtil.isEmptyString(strColumnCode)){
            LogEx.d("CommUtil", "null == strColumnCode. ");
            return;
        }

        //填上BOok需要的播放信息

        Map<String, String> bundle = new HashMap<>();
        // The recording has no programme code key. It is identified by "channelcode" plus
        // "prevuecode", and the prevue code is reused as "contentcode".
        bundle.put("contenttype", "3");
        bundle.put("channelcode", strChannelCode);
        bundle.put("programname", strProgramName);
        bundle.put("prevuecode", strPrevueCode);
        bundle.put("definition", strDefinition);
        bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
        bundle.put("currentlevel", strRatingCode);
        bundle.put("mediaservice", strMediaService);
        bundle.put("bookmarktype", "3");
        bundle.put("columncode", strColumnCode);
        bundle.put("contentcode", strPrevueCode);//默认
        bundle.put("bookmarktype", "3");
        bundle.put("columncode", strColumnCode);
        bundle.put("contentcode", strPrevueCode);//默认
        // The DLNA URI is an empty string rather than a derived one, so recordings carry the key
        // with no usable address.
        bundle.put("playuri4dlna", "");

        // 拉起 播放属性

        basePlayerMgr.startPlay(bundle, PlayToast.getPlayToastMap(context),
                context, MainFragmentBaseActivity.classPlay,  bNeedCheckParentControl);
        LogEx.d("CommUtil", "onWatchPostive finish.");
    }

    /**
     * Plays on-demand or series video in a small window from a result map. Eight fields are
     * required and checked in order with early returns. The advertise content and the series
     * header code are optional. The player class defaults to classPlay, but for the free-video
     * column it switches to getMediaClass() unless the configured player is VOPlayer.
     */
    public static void playVideoInLitteWindows(BasePlayerMgr basePlayerMgr,
                                               Map<String, Object> vodChildQueryRspMap,
                                               Context context,
                                               boolean bNeedCheckParentControl,
                                               FragmentManager fragmentManager,
                                               int replaceId,
                                               Fragment fragment,
                                               boolean useBookMark,
                                               WillPlayInLittleWindowListener listener
    ) {

        LogEx.d("CommUtil", "onWatchPostive  Start. ");
        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }

        if(null == vodChildQueryRspMap){
            LogEx.d("CommUtil", "null == vodChildQueryRsp. ");
            return ;
        }

        String strProgramCode = (String)vodChildQueryRspMap.get("programcode");
        String strProgramType = (String)vodChildQueryRspMap.get("programtype");
        String strColumnCode = (String)vodChildQueryRspMap.get("columncode");
        String strProgramName = (String)vodChildQueryRspMap.get("programname");
        String strDefinition = (String)vodChildQueryRspMap.get("definition");
        String strRatingCode = (String)vodChildQueryRspMap.get("ratingid");
        String strMediaService = (String)vodChildQueryRspMap.get("mediaservice");
        String strContentCode = (String)vodChildQueryRspMap.get("contentcode");
        // Read without validation: a missing advertise value is still written to the map as null
        // under "advertisecontent" below.
        String strAdvertiseContent =  (String)vodChildQueryRspMap.get("advertisecontent");
        //只有series，才会带
        String strSeriesHeaderCode =  (String)vodChildQueryRspMap.get("seriesprogramcode");

        if(StringUtil.isEmptyString(strProgramCode)){
            LogEx.d("CommUtil", "null == strProgramCode. ");
            return;
        }
        if(StringUtil.isEmptyString(strProgramType)){
            LogEx.d("CommUtil", "null == strProgramType. ");
            return;
        }
        if(StringUtil.isEmptyString(strColumnCode)){
            LogEx.d("CommUtil", "null == strColumnCode. ");
            return;
        }
        if(StringUtil.isEmptyString(strProgramName)){
            LogEx.d("CommUtil", "null == strProgramName. ");
            return;
        }
        if(StringUtil.isEmptyString(strDefinition)){
            LogEx.d("CommUtil", "null == strDefinition. ");
            return;
        }
        if(StringUtil.isEmptyString(strRatingCode)){
            LogEx.d("CommUtil", "null == strRatingCode. ");
            return;
        }
        if(StringUtil.isEmptyString(strMediaService)){
            LogEx.d("CommUtil", "null == strMediaService. ");
            return;
        }
        if(StringUtil.isEmptyString(strContentCode)){
            LogEx.d("CommUtil", "null == strContentCode. ");
            return;
        }
        // 填上BOok需要的播放信息

        Map<String, String> bundle = new HashMap<>();
        bundle.put("programname", strProgramName);
        bundle.put("programcode", strProgramCode);
        bundle.put("columncode", strColumnCode);
        bundle.put("definition", strDefinition);
        bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
        // The content type is taken from the source's "programtype" value rather than a constant,
        // so the same method serves whatever programme types the caller supplies.
        bundle.put("contenttype", strProgramType);
        bundle.put("currentlevel", strRatingCode);
        bundle.put("definition", strDefinition);
        bundle.put("programcode", strProgramCode);
        bundle.put("mediaservice", strMediaService);
        bundle.put("bookmarktype", "1");
        bundle.put("columncode", strColumnCode);
        bundle.put("contentcode", strContentCode);//默认自身
        bundle.put("bookmarktype", "1");
        bundle.put("columncode", strColumnCode);
        bundle.put("contentcode", strContentCode);//默认
        // The DLNA URI is built from the whole source map, so it can draw on keys beyond those
        // copied into the bundle.
        bundle.put("playuri4dlna", URI4DLNAManager.getVODorSERIESURI4DLNA(vodChildQueryRspMap));




        // 只有series才传大集头code
        if (!StringUtil.isEmptyString(strSeriesHeaderCode)) {
            bundle.put("seriesprogramcode", strSeriesHeaderCode);
        }
        bundle.put("advertisecontent", strAdvertiseContent);
        //播放界面
        basePlayerMgr.setWillPlayListener(listener);
        Class<?> playerClass = MainFragmentBaseActivity.classPlay;
        // The class swaps only when all three conditions hold. Example: column code "C7", the
        // portal property "Column_Code_Video_Free" also "C7", and player config "Default" gives
        // PlayerActivity. The same setup with config "voplayer" keeps classPlay, since the
        // comparison ignores case.
        if((!StringUtil.isEmptyString(strColumnCode))
                && strColumnCode.equals(AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_Video_Free"))
                && (!"VOPlayer".equalsIgnoreCase(ClientSwithConfig.getPlayer())))
        {
            playerClass = getMediaClass();
        }

        // The caller's useBookMark flag is passed through unchanged. The trailer small-window
        // methods always pass false in this position.
        basePlayerMgr.startPlayInLitteWindow(bundle, PlayToast.getPlayToastMap(context),
                context, playerClass, bNeedCheckParentControl,fragmentManager,
                replaceId,
                fragment,
                useBookMark);
        LogEx.d("CommUtil", "onWatchPostive finish.");
    }

    /**
     * VodDetailRsp counterpart of the small-window VOD method. It checks only programme code,
     * programme type and column code, and only for null, so empty strings pass. Every other field,
     * including the three series keys, is copied as returned, even when null.
     */
    public static void playVideoInLitteWindows(BasePlayerMgr basePlayerMgr,
                                               VodDetailRsp vodChildQueryRsp,
                                               Context context,
                                               boolean bNeedCheckParentControl,
                                               FragmentManager fragmentManager,
                                               int replaceId,
                                               Fragment fragment,
                                               boolean useBookMark,
                                               WillPlayInLittleWindowListener listener
    ) {

        LogEx.d("CommUtil", "onWatchPostive  Start. ");
        if(basePlayerMgr == null){
            LogEx.w("CommUtil", "basePlayerMgr == null!");
            return ;
        }

        if(null == vodChildQueryRsp){
            LogEx.d("CommUtil", "null == vodChildQueryRsp. ");
            return ;
        }

        String strProgramCode = vodChildQueryRsp.getProgramCode();
        String strProgramType = vodChildQueryRsp.getProgramType();
        String strColumnCode = vodChildQueryRsp.getColumnCode();

        // Any of the three being null ends the call after a log line whose text is only ". ", so
        // the message itself doesn't say which field was missing.
        if(null == strProgramCode || null == strProgramType || null == strColumnCode ){
            LogEx.d("CommUtil", ". ");
            return;
        }


        // 填上BOok需要的播放信息

        Map<String, String> bundle = new HashMap<>();
        bundle.put("programname", vodChildQueryRsp.getProgramName());
        bundle.put("programcode", vodChildQueryRsp.getProgramCode());
        bundle.put("columncode", vodChildQueryRsp.getColumnCode());
        bundle.put("definition", vodChildQueryRsp.getDefinition());
        bundle.put("terminalflag", String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue()));
        bundle.put("contenttype", vodChildQueryRsp.getProgramType());
        // Unlike the map overload, the series programme code and the two series content codes are
        // always written, so for a non-series item these keys are present with whatever the
        // getters return.
        bundle.put("seriesprogramcode",vodChildQueryRsp.getSeriesProgramCode());
        bundle.put("seriescodentcode",vodChildQueryRsp.getSeriesContentCode());
        bundle.put("totalseriescodentcode",vodChildQueryRsp.getTotalSeriesContentCode());
        bundle.put("currentlevel", vodChildQueryRsp.getRatingCode());
        bundle.put("definition", vodChildQueryRsp.getDefinition());
        bundle.put("programcode", vodChildQueryRsp.getProgramCode());
        bundle.put("mediaservice", vodChildQueryRsp.getMediaService());
        bundle.put("bookmarktype", "1");
        bundle.put("columncode", vodChildQueryRsp.getColumnCode());
        bundle.put("contentcode", vodChildQueryRsp.getContentCode());//默认自身
        bundle.put("bookmarktype", "1");
        bundle.put("columncode", vodChildQueryRsp.getColumnCode());
        bundle.put("contentcode", vodChildQueryRsp.getContentCode());//默认
        // The DLNA URI is built from the typed response object, using the VodDetailRsp overload of
        // the URI builder.
        bundle.put("playuri4dlna", URI4DLNAManager.getVODorSERIESURI4DLNA(vodChildQueryRsp));

        bundle.put("advertisecontent", vodChildQueryRsp.getAdvertiseContent());
        //播放界面
        basePlayerMgr.setWillPlayListener(listener);
        Class<?> playerClass = MainFragmentBaseActivity.classPlay;
        // The same free-column rule as the map overload. The column code is known to be non-null
        // here, but an empty one fails the first condition and keeps classPlay.
        if((!StringUtil.isEmptyString(vodChildQueryRsp.getColumnCode()))
                && vodChildQueryRsp.getColumnCode().equals(AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_Video_Free"))
                && (!"VOPlayer".equalsIgnoreCase(ClientSwithConfig.getPlayer())))
        {
            playerClass = getMediaClass();
        }

        basePlayerMgr.startPlayInLitteWindow(bundle, PlayToast.getPlayToastMap(context),
                context, playerClass, bNeedCheckParentControl,fragmentManager,
                replaceId,
                fragment,
                useBookMark);
        LogEx.d("CommUtil", "onWatchPostive finish.");
    }


    public final static int INT_ELAPSED_TIME_FORMAT_DEFAULT_TYPE = 1;
    /**
     * Returns the resume time of the main-feature entry in a list of media results. An HLS entry
     * wins over RTSP, and an empty string is returned when none qualifies. An entry counts only if
     * its video type equals TYPE_VIDEO_POSTIVE's string value, its media service is non-empty, and
     * its elapsed time is non-null. Media services are compared with the toString() of the
     * constants.
     */
    public static String getVodElapsedTime(List<Map<String, Object>> listResults) {

        String strElapsedTime = new String();
        // A null or empty list returns the empty string at once, so callers always get a non-null
        // result.
        if (null == listResults || listResults.size() <= 0) {
            return strElapsedTime;
        }

        String strHLSElapsedTime = new String();
        String strRTSPElapsedTime = new String();
        String strTmpElapsedTime = new String();

        int n = listResults.size();
        for (int i = 0; i < n; i++) {
            Map<String, Object> ItemMap = listResults.get(i);
            // Null entries are skipped rather than ending the scan, so a list such as [null, valid
            // HLS entry] still yields that entry's time.
            if (null != ItemMap) {
                String strVideotype = (String)ItemMap.get("videotype");
                String strMediaService = (String)ItemMap.get("mediaservice");
                if (null != strVideotype && !StringUtil.isEmptyString(strVideotype)
                        && strVideotype.equals(VideoType.TYPE_VIDEO_POSTIVE.getStrValue())) {
                    if (null != strMediaService && !StringUtil.isEmptyString(strMediaService)) {

                        strTmpElapsedTime = (String)ItemMap.get("elapsedtime");
                        if (null != strTmpElapsedTime) {
                            // HLS takes precedence over RTSP
                            if (strMediaService.equals(MediaServiceType.TYPE_MEDIASERVICE_HLS.toString())) {
                                strHLSElapsedTime = strTmpElapsedTime;
                                // The first qualifying HLS entry ends the loop, even if its
                                // elapsed time is "", so later RTSP entries are never read.
                                // Example: [HLS "", RTSP "90"] returns "", while [RTSP "120", HLS
                                // "300"] stores "120", then breaks on "300" and returns "300".
                                break;
                            } else if (strMediaService.equals(MediaServiceType.TYPE_MEDIASERVICE_RTSP.toString())) {
                                // RTSP entries don't stop the scan, so when several qualify the
                                // last one read wins. Example: [RTSP "60", RTSP "75"] returns
                                // "75".
                                strRTSPElapsedTime = strTmpElapsedTime;
                            }
                        }
                    }
                }
            }
        }
        strElapsedTime = new String();

        // HLS is used only when its text is non-empty, otherwise RTSP. Example: with HLS "" and an
        // RTSP "120" seen earlier in the list, the result is "120".
        if (null != strHLSElapsedTime && !StringUtil.isEmptyString(strHLSElapsedTime)) {
            strElapsedTime = strHLSElapsedTime;
        } else if (null != strRTSPElapsedTime && !StringUtil.isEmptyString(strRTSPElapsedTime)) {
            strElapsedTime = strRTSPElapsedTime;
        }

        return strElapsedTime;
    }

    /**
     * Always returns PlayerActivity.class. The two small-window VOD methods use it in place of
     * MainFragmentBaseActivity.classPlay when the free-video column rule matches.
     */
    public static Class<?> getMediaClass()
    {
        Class<?> playerClass = null;
        playerClass = PlayerActivity.class;
        return playerClass;
    }
}
