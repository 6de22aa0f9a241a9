/*
 * Helpers for video-on-demand screens: they turn semicolon-separated poster file lists into image
 * paths, decide whether the VOD channel is currently limited, supply the field-name lists for
 * detail and star-rating queries, convert raw result maps into VodDetailRsp objects, and resolve
 * request URLs by message code. Every method is static and keeps no per-call state; the only
 * shared value is the relative poster prefix used by getPosterUrlFromPosterFileList.
 * getDetailQueryResult fills posterpath and posterfilelist, and dealPoster then joins those two
 * fields into one path on the same object. isVodLimited chains three lookups (portal property,
 * channel map, limit manager) and answers false as soon as any link is missing.
 */
package com.talletia.iptvclient.android.baseclient.vod;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientAllChannelDataManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientLimitDataManager;
import com.talletia.iptvclient.android.baseclient.consttype.LimiteBlocktitleType;
import com.talletia.iptvclient.android.baseclient.operation.vod.bean.VodDetailRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 点播公共方法类
 */
public class VodUtil
{
    /**
     * log tag
     */
    public static final String LOG_TAG = "UserUtil";

    /**
     * Relative prefix placed in front of a poster file name. It is a mutable static shared by all
     * callers, and only getPosterUrlFromPosterFileList reads it; dealPoster uses the record's own
     * posterpath instead.
     */
    private static String sPosterPath = "../images/poster/";

    /**
     * 从图片文件列表中获取图片路径
     *
     * @param strPosterFileList: 图片文件列表
     * @return 图片路径
     */
    public static String getPosterUrlFromPosterFileList(String strPosterFileList)
    {
        // Empty string is the result for a null or empty list, and also when the first entry is
        // empty, so callers never receive null.
        String strPosterURL = "";

        if (!StringUtil.isEmptyString(strPosterFileList))
        {
            // Only the first ";"-separated entry is used. For example "a.jpg;b.jpg" gives "a.jpg",
            // and the method returns "../images/poster/a.jpg".
            strPosterURL = StringUtil.getSplitedString(strPosterFileList, ";",
                    0);
            LogEx.d(LOG_TAG, "strPosterURL=" + strPosterURL);
            // Guards against a list whose first entry is empty, such as ";b.jpg", so the method
            // never returns the bare prefix with no file name.
            if (!StringUtil.isEmptyString(strPosterURL))
            {
                strPosterURL = sPosterPath.concat(strPosterURL);
            }
        }

        // The result is either "" or the prefix followed by one file name; any later entries in
        // the list are ignored.
        return strPosterURL;
    }

    /***
     * @return boolean true 表示点播信道受限 false 表示不受限
     * 
     */
    public static boolean isVodLimited()
    {
        // userMixNo 为rtsp服务配置的信道号
        String userMixNo = AccessLocalInfo
                .getPortalPropertyValueDirectly("VodChannelMixNo");

        // A missing portal property means there is no VOD channel to check, so the method reports
        // "not limited" rather than failing.
        if (userMixNo == null)
        {
            LogEx.w(LOG_TAG, "userMixNo is null");
            return false;
        }
        else
        {
            // Logging only; the lookup below uses the same value as the search key.
            LogEx.d(LOG_TAG, "userMixNo:" + userMixNo);
        }
        // Finds the channel whose "usermixno" extra equals the configured number and returns that
        // channel's extra attributes; null means no channel matched.
        Map<String, Object> mapVOD = IPTVClientAllChannelDataManager
                .getInstance().getAllChannelMapExtra(userMixNo, "usermixno");

        if (mapVOD == null)
        {
            LogEx.w(LOG_TAG, "mapVOD is null");
            // With no matching channel there is nothing to restrict, so playback is treated as
            // unrestricted.
            return false;
        }
        // channelCodeVod点播信道的CTC code
        String channelCodeVod = (String) mapVOD.get("channelcode");

        // The CTC channel code is what the limit manager is keyed on; without it the limit state
        // cannot be asked for, so the method falls back to false.
        if (channelCodeVod == null)
        {
            LogEx.w(LOG_TAG, "channelCodeVod is null");
            return false;
        }

        // The limit manager is a shared singleton, so the answer reflects whatever limit data it
        // holds at the time of the call.
        IPTVClientLimitDataManager mIPTVClientLimitDataManager = IPTVClientLimitDataManager
                .getInstance();

        // The returned state says whether the RTSP channel is limited and whether a title is
        // blocked.
        LimiteBlocktitleType channelLimitState = mIPTVClientLimitDataManager
                .isRTSPChannelLimit(channelCodeVod);

        // Both limit states count as limited, whether or not a title is blocked. Any other state,
        // including null (equals on a constant with a null argument is false), falls through to
        // false.
        if (LimiteBlocktitleType.LIMIT_BLOCKTITLE.equals(channelLimitState)
                || LimiteBlocktitleType.LIMIT_UNBLOCKTITLE
                        .equals(channelLimitState))
        {
            return true;

        }
        else
        {
            return false;
        }

    }

    /**
     * 获取影片详情字段
     * @return List<String>  返回影片详情字段  
     */
    public static List<String> getDetailQueryResultFieldList()
    {
        // A new list is built on every call, so a caller may add or remove names without affecting
        // other callers. Order follows the add calls below.
        List<String> listFieldsList = new ArrayList<String>();

        listFieldsList.add("returncode"); // 0不成功，1成功
        listFieldsList.add("errormsg"); // 错误描述:(用于置于结果中的错误代码和错误描述)
        listFieldsList.add("totalcount"); // 总条数
        listFieldsList.add("programcode"); // 节目实例编码 :"节目实例,原来是标识栏目的字段","移动节目标识"
        listFieldsList.add("programname"); // 节目名称
        listFieldsList.add("programnamelen"); // 节目名称长度
        listFieldsList.add("programtype"); // 节目类型 ：标识栏目（莘莘学子等）
        listFieldsList.add("contentcode"); // 节目内容标识，用于栏目下包含子节目场景
        listFieldsList.add("seriesprogramcode"); // 所属连续剧的集节目实例编码
        listFieldsList.add("isrecommend"); // 推荐标记，0：非推荐，1: 推荐
        listFieldsList.add("ishot"); // 热点标记，0：非热点，1: 热点,点播专属字段
        listFieldsList.add("shorttitle"); // 缩写标题
        listFieldsList.add("isfirstpage"); // 首页显示标记,1：表示在首页上显示，0不在首页显示，点播专属字段
        listFieldsList.add("catagorycode");
        listFieldsList.add("bocode"); // 运营商编码
        listFieldsList.add("programsearchkey");
        listFieldsList.add("mediaservices"); // 支持业务 1:hls,2:rtsp,3:equd
        listFieldsList.add("ratingid"); // 分级ID
        listFieldsList.add("recommendid"); // 推荐分类
        listFieldsList.add("sortnum"); // 排序编号
        listFieldsList.add("price"); // 价格，节目的收费属性: 0免费，1收费，2包月,点播专属字段
        listFieldsList.add("enabledtime");
        listFieldsList.add("contentcode");
        listFieldsList.add("disabledtime");
        listFieldsList.add("onlinetime"); // 上架时间
        listFieldsList.add("offlinetime"); // 下架时间
        listFieldsList.add("updatetime");
        listFieldsList.add("createtime");
        listFieldsList.add("countryname"); // 国家地区
        listFieldsList.add("issimpletrailer"); // 是否具有片花 1是 0 否
        listFieldsList.add("telecomcode"); // 运营商
        listFieldsList.add("mediacode"); // 媒体ID
        listFieldsList.add("trailerbegintime"); // 片花开始时间
        listFieldsList.add("trailerendtime"); // 片花结束时间
        listFieldsList.add("seriesnum"); // 子节目数量
        listFieldsList.add("posterfilelist"); // 海报文件列表
        listFieldsList.add("posterpath"); // 海报路径
        listFieldsList.add("wggenre"); // 类型
        listFieldsList.add("wgkeywords"); // 关键字
        listFieldsList.add("wgtags"); // 标签
        listFieldsList.add("description"); // 描述
        listFieldsList.add("director"); // 导演
        listFieldsList.add("directorsearchkey"); // 导演检索字段
        listFieldsList.add("actor"); // 主演
        listFieldsList.add("actorsearchkey"); // 主演检索字段
        listFieldsList.add("cpcode"); // 内容提供商ID
        listFieldsList.add("cpname"); // 内容提供商名称
        listFieldsList.add("columncode"); // 电影ID
        listFieldsList.add("catalogname"); // 分类名称
        listFieldsList.add("descriptionkey"); // 描述检索字段
        listFieldsList.add("advertisecontent"); // 广告内容
        listFieldsList.add("releasedate"); // 发行日期
        listFieldsList.add("writer"); // 编剧
        listFieldsList.add("audiolang"); // 音频语言
        listFieldsList.add("subtitlelang"); // 字幕语言
        listFieldsList.add("pubcompany"); // 制片商
        listFieldsList.add("detaildescribed"); // 详细描述
        listFieldsList.add("seriesseason"); // 季数
        listFieldsList.add("genre"); // 所属分类
        listFieldsList.add("licenseperiod"); // license超时时间
        listFieldsList.add("channelcode"); // 可以播的信道CTC的ID
        listFieldsList.add("subgenre"); // 类别
        listFieldsList.add("shortdesc"); // 短描述
        listFieldsList.add("videocode"); // 物理文件ID
        listFieldsList.add("mediaservice"); // 支持业务 1:HLS 2:RTSP
        listFieldsList.add("videotype"); // 媒体格式
        listFieldsList.add("definition"); // 清晰度
        listFieldsList.add("videomediacode"); // 媒资编码
        listFieldsList.add("videotelecomcode"); // 运营商
        listFieldsList.add("bitrate"); // 码率,节目码流比特率，单位Kbps
        listFieldsList.add("elapsedtime"); // 时长，读取文件头中的时间即可（单位是毫秒）
        listFieldsList.add("encrypttype"); // 加密类型0:无加密;2:Marlin
        listFieldsList.add("cntmediacode"); // 媒体编码
        listFieldsList.add("cnttelecomcode"); // 运营商代码
        listFieldsList.add("isfavourite");
        listFieldsList.add("starlevel");
        listFieldsList.add("iplimitflag");
        listFieldsList.add("isest"); // 是否卖断
        listFieldsList.add("estprice");// 卖断价格
        listFieldsList.add("estproductcode");// 卖断产品编号
        listFieldsList.add("isordered");// 是否已经定购
        listFieldsList.add("seriestype");// 电视剧类型0—综艺，1—电视剧

        // These names are the keys that getDetailQueryResult reads back from each result map.
        return listFieldsList;
    }

    /**
     * 获取评分字段
     * @return List<String>  返回评分字段  
     */
    public static List<String> getAddStarRatingResultFieldList()
    {
        // Field list for submitting a star rating, which only needs the status code and message.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("errormsg");
        listFieldsList.add("returncode");
        return listFieldsList;
    }

    /**
     * 获取评分详情字段
     * @return List<String>  返回评分详情字段    
     */
    public static List<String> getStarRatingResultFieldList()
    {
        // Field list for reading a rating: status, message, and the two rating totals.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("errormsg");
        listFieldsList.add("returncode");
        listFieldsList.add("ratingnum");
        listFieldsList.add("ratingsum");
        return listFieldsList;
    }

    /**
     * 获取影片详情 
     * @param mapResultList 原始数据
     * @return List<VodDetailRsp>  返回影片详情数据  
     */
    public static List<VodDetailRsp> getDetailQueryResult(
            List<Map<String, Object>> mapResultList)
    {
        // The result list is always non-null for a null input (an empty list is returned), but the
        // whole method can return null, see below.
        List<VodDetailRsp> listFieldsList = new ArrayList<VodDetailRsp>();
        if (null != mapResultList)
        {
            // Size is read once; the loop reads by index, so the input list should not change
            // while it runs.
            int n = mapResultList.size();
            // 在这里进行数据的转存，从原始数据mapResultList
            // 获取相关数据到listFieldsList
            for (int i = 0; i < n; i++)
            {
                Map<String, Object> mapResult = mapResultList.get(i);
                if (null == mapResult)
                {
                    // A single null entry aborts the conversion: the method returns null and the
                    // records already converted in this call are dropped. Callers must therefore
                    // handle both an empty list and null.
                    return null;
                }
                else
                {
                    // One VodDetailRsp per input map, in the same order as the input list.
                    VodDetailRsp vodDetailRsp = new VodDetailRsp();

                    // Every value is turned into text with getStringFromObject before it is
                    // stored, so numbers in the raw map arrive as strings; the only numeric setter
                    // is ratingId below.
                    vodDetailRsp.setReturnCode(StringUtil
                            .getStringFromObject(mapResult.get("returncode")));
                    // 0表示失败，1表示成功
                    LogEx.d(LOG_TAG,
                            "vodDetailRsp.getReturnCode = "
                                    + vodDetailRsp.getReturnCode());

                    vodDetailRsp.setErrorMsg(StringUtil
                            .getStringFromObject(mapResult.get("errormsg")));
                    vodDetailRsp.setTotalCount(StringUtil
                            .getStringFromObject(mapResult.get("totalcount")));
                    vodDetailRsp
                            .setProgramCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("programcode")));
                    LogEx.d(LOG_TAG,
                            "vodDetailRsp.getProgramCode = "
                                    + vodDetailRsp.getProgramCode());

                    vodDetailRsp
                            .setProgramType(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("programtype")));
                    vodDetailRsp
                            .setContentCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("contentcode")));
                    vodDetailRsp
                            .setSeriesProgramCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("seriesprogramcode")));
                    vodDetailRsp
                            .setProgramName(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("programname")));
                    // Boolean.valueOf(String) yields true only for the text "true" in any letter
                    // case; any other text, such as "1", or null yields false. The same rule
                    // applies to ishot and isfirstpage.
                    vodDetailRsp
                            .setIsRecommend(Boolean.valueOf(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("isrecommend"))));
                    vodDetailRsp.setIsHot(Boolean.valueOf(StringUtil
                            .getStringFromObject(mapResult.get("ishot"))));
                    vodDetailRsp
                            .setShortTitle(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("shorttitle")));
                    vodDetailRsp
                            .setIsFirstPage(Boolean.valueOf(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("isfirstpage"))));

                    vodDetailRsp
                            .setCatagoryCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("catagorycode")));
                    vodDetailRsp.setBoCode(StringUtil
                            .getStringFromObject(mapResult.get("bocode")));
                    vodDetailRsp
                            .setProgramSearchKey(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("programsearchkey")));
                    vodDetailRsp
                            .setMediaservices(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("mediaservices")));
                    // ratingid is stored here as text under ratingCode and is also parsed into the
                    // integer ratingId further down.
                    vodDetailRsp
                            .setRatingCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("ratingid")));
                    vodDetailRsp
                            .setRecommendCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("recommendid")));
                    vodDetailRsp.setSortNum(StringUtil
                            .getStringFromObject(mapResult.get("sortnum")));
                    // Price stays a string; interpreting it (free, paid, monthly) is left to the
                    // caller.
                    vodDetailRsp.setPrice(StringUtil
                            .getStringFromObject(mapResult.get("price")));
                    LogEx.d(LOG_TAG,
                            "movie price = "
                                    + StringUtil.getStringFromObject(mapResult
                                            .get("price")));

                    vodDetailRsp
                            .setEnabledTime(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("enabledtime")));
                    vodDetailRsp
                            .setDisabledTime(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("disabledtime")));
                    vodDetailRsp.setOnlineTime(StringUtil
                            .getStringFromObject(mapResult.get("onlinetime")));
                    vodDetailRsp.setOfflineTime(StringUtil
                            .getStringFromObject(mapResult.get("offlinetime")));
                    vodDetailRsp.setUpdateTime(StringUtil
                            .getStringFromObject(mapResult.get("updatetime")));
                    vodDetailRsp.setCreateTime(StringUtil
                            .getStringFromObject(mapResult.get("createtime")));
                    vodDetailRsp
                            .setCountryName(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("countryname")));

                    vodDetailRsp
                            .setIsSimpleTrailer(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("issimpletrailer")));
                    vodDetailRsp.setMediaCode(StringUtil
                            .getStringFromObject(mapResult.get("mediacode")));

                    vodDetailRsp
                            .setTrailerBeginTime(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("trailerbegintime")));
                    vodDetailRsp
                            .setTrailerEndtime(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("trailerendtime")));
                    // videotype is read again later from the same key, so both calls store the
                    // same value.
                    vodDetailRsp.setVideoType(StringUtil
                            .getStringFromObject(mapResult.get("videotype")));
                    vodDetailRsp
                            .setSeriesNum(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("seriesnum")));
                    // Both the raw file list and the base path are kept as received; dealPoster
                    // later combines them.
                    vodDetailRsp
                            .setPosterFileList(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("posterfilelist")));
                    LogEx.d(LOG_TAG,
                            "posterfilelist = "
                                    + StringUtil.getStringFromObject(mapResult
                                            .get("posterfilelist")));

                    vodDetailRsp
                            .setPosterPath(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("posterpath")));
                    LogEx.d(LOG_TAG,
                            "posterpath = "
                                    + StringUtil.getStringFromObject(mapResult
                                            .get("posterpath")));

                    vodDetailRsp
                            .setWgGenre(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("wggenre")));
                    vodDetailRsp
                            .setWgKeyWords(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("wgkeywords")));
                    vodDetailRsp.setWgTagS(StringUtil
                            .getStringFromObject(mapResult.get("wgtags")));
                    vodDetailRsp
                            .setDescription(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("description")));
                    vodDetailRsp.setDirector(StringUtil
                            .getStringFromObject(mapResult.get("director")));
                    vodDetailRsp
                            .setDirectorSearchKey(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("directorsearchkey")));
                    vodDetailRsp.setActor(StringUtil
                            .getStringFromObject(mapResult.get("actor")));
                    vodDetailRsp
                            .setActorSearchKey(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("actorsearchkey")));
                    // cpcode and cpname are copied as a pair from their own keys.
                    vodDetailRsp.setCPCode(StringUtil
                            .getStringFromObject(mapResult.get("cpcode")));
                    vodDetailRsp.setCPName(StringUtil
                            .getStringFromObject(mapResult.get("cpname")));
                    vodDetailRsp
                            .setColumnCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("columncode")));
                    vodDetailRsp
                            .setCatalogName(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("catalogname")));
                    vodDetailRsp
                            .setDescriptionKey(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("descriptionkey")));
                    vodDetailRsp
                            .setAdvertiseContent(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("advertisecontent")));
                    vodDetailRsp
                            .setReleaseDate(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("releasedate")));

                    vodDetailRsp.setWriter(StringUtil
                            .getStringFromObject(mapResult.get("writer")));
                    vodDetailRsp.setAudioLang(StringUtil
                            .getStringFromObject(mapResult.get("audiolang")));
                    vodDetailRsp
                            .setSubtitleLang(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("subtitlelang")));
                    vodDetailRsp.setPubCompany(StringUtil
                            .getStringFromObject(mapResult.get("pubcompany")));
                    vodDetailRsp
                            .setDetailDescribed(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("detaildescribed")));
                    vodDetailRsp
                            .setSeriesSeason(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("seriesseason")));
                    vodDetailRsp.setGenre(StringUtil
                            .getStringFromObject(mapResult.get("genre")));
                    vodDetailRsp
                            .setLicenseperiod(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("licenseperiod")));
                    // The channel code kept here is the CTC id of the channel that may play the
                    // item, the same kind of code isVodLimited checks.
                    vodDetailRsp
                            .setChannelcode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("channelcode")));

                    vodDetailRsp
                            .setSubGenre(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("subgenre")));

                    vodDetailRsp
                            .setShortDesc(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("shortdesc")));

                    vodDetailRsp
                            .setVideoCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("videocode")));

                    vodDetailRsp
                            .setMediaService(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("mediaservice")));

                    // Second write of videotype from the same key; it leaves the value set earlier
                    // unchanged.
                    vodDetailRsp
                            .setVideoType(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("videotype")));

                    vodDetailRsp
                            .setDefinition(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("definition")));

                    vodDetailRsp
                            .setVideoMediaCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("videomediacode")));

                    vodDetailRsp
                            .setVideoTelecomCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("videotelecomcode")));

                    // Bitrate and elapsed time are kept as the raw text; no unit conversion
                    // happens here.
                    vodDetailRsp
                            .setBitrate(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("bitrate")));

                    vodDetailRsp
                            .setElapsedTime(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("elapsedtime")));

                    vodDetailRsp
                            .setEncryptType(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("encrypttype")));

                    vodDetailRsp
                            .setCntMediaCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("cntmediacode")));

                    vodDetailRsp
                            .setCntTelecomCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("cnttelecomcode")));
                    // parseInt throws NumberFormatException for non-numeric text, such as an empty
                    // value or null. The catch prints the trace and leaves ratingId at whatever
                    // VodDetailRsp holds by default, and the record is still added to the result.
                    try
                    {
                        vodDetailRsp.setRatingId(Integer.parseInt(StringUtil
                                .getStringFromObject(mapResult.get("ratingid"))));
                        LogEx.d(LOG_TAG,
                                " vodDetailRsp.ratingid="
                                        + vodDetailRsp.getRatingId());
                    }
                    catch (Exception mException)
                    {
                        mException.printStackTrace();
                    }

                    // starlevel is copied as text; the logs around these fields record each
                    // purchase and rating value for tracing.
                    vodDetailRsp.setStarLevel(StringUtil
                            .getStringFromObject(mapResult.get("starlevel")));
                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.starlevel="
                                    + vodDetailRsp.getStarLevel());

                    // isest, estproductcode and estprice are copied as text without checking that
                    // they agree with each other.
                    vodDetailRsp.setIsEst(StringUtil
                            .getStringFromObject(mapResult.get("isest")));
                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.setIsEst="
                                    + vodDetailRsp.getIsEst());

                    vodDetailRsp
                            .setEstProductCode(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("estproductcode")));

                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.setEstProductCode="
                                    + vodDetailRsp.getEstProductCode());

                    vodDetailRsp.setEstPrice(StringUtil
                            .getStringFromObject(mapResult.get("estprice")));
                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.setEstPrice="
                                    + vodDetailRsp.getEstPrice());
                    // Unlike the Boolean.valueOf fields above, favourite status follows the
                    // "1"/other convention: exactly "1" gives true, and any other text gives
                    // false.
                    if (StringUtil
                            .getStringFromObject(mapResult.get("isfavourite"))
                            .equals("1"))
                    {
                        vodDetailRsp.setIsFavourite(true);
                    }
                    else
                    {
                        vodDetailRsp.setIsFavourite(false);
                    }

                    // The IP limit flag is stored as received; nothing in this method acts on it.
                    vodDetailRsp
                            .setIpLimitFlag(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("iplimitflag")));

                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.iplimitflag="
                                    + vodDetailRsp.getIpLimitFlag());

                    // isordered stays a string, so callers compare the text themselves.
                    vodDetailRsp.setIsOrdered(StringUtil
                            .getStringFromObject(mapResult.get("isordered")));

                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.isOrdered="
                                    + vodDetailRsp.getIsOrdered());

                    vodDetailRsp
                            .setSeriesType(StringUtil
                                    .getStringFromObject(mapResult
                                            .get("seriestype")));
                    LogEx.d(LOG_TAG,
                            " vodDetailRsp.setSeriesType="
                                    + vodDetailRsp.getSeriesType());
                    // Added only after every field is set, so each element of the list is fully
                    // populated.
                    listFieldsList.add(vodDetailRsp);
                }
            }
            // With an empty input list the loop does not run and an empty list is returned.
            return listFieldsList;
        }
        else
        {
            // A null input is logged and answered with the empty list built above, not with null.
            LogEx.w(LOG_TAG, "mapResultList is null.");
            return listFieldsList;
        }
    }

    /**
     * 海报数据处理
     * @param vodDetailRsp 影片详情，其海报路径会被更新
     */
    public static void dealPoster(VodDetailRsp vodDetailRsp)
    {
        // The base path is read before it is overwritten below. vodDetailRsp must not be null,
        // since it is dereferenced at once.
        String strPosterPath = vodDetailRsp.getPosterPath();
        LogEx.d(LOG_TAG, "strPosterPath=" + strPosterPath);
        // 图片文件列表
        String strPosterURLArray = vodDetailRsp.getPosterFileList();

        // The list holds file names separated by ";", the same format
        // getPosterUrlFromPosterFileList splits.
        LogEx.d(LOG_TAG, "strPosterURLArray=" + strPosterURLArray);

        // With an empty file list the posterPath keeps its original value untouched.
        if (!StringUtil.isEmptyString(strPosterURLArray))
        {
            // 先取第4张图，取不到再取第1张图
            String strPosterURL = StringUtil.getSplitedString(
                    strPosterURLArray, ";", 3);
            // Fallback to the first entry covers lists with fewer than four entries, or an empty
            // fourth entry.
            if (StringUtil.isEmptyString(strPosterURL))
            {
                strPosterURL = StringUtil.getSplitedString(strPosterURLArray,
                        ";", 0);
            }
            LogEx.d(LOG_TAG, "strPosterURL=" + strPosterURL);

            if (!StringUtil.isEmptyString(strPosterURL))
            {
                // A null base path is treated as empty, so the result is just the file name. For
                // example, base "p/" with file "d.jpg" gives "p/d.jpg". The path is overwritten in
                // place, so a second call on the same object would prepend it again
                // ("p/d.jpgd.jpg"); call this once per record.
                vodDetailRsp.setPosterPath(StringUtil
                        .getStringNotNull(strPosterPath).concat(strPosterURL));
            }
            else
            {
                LogEx.w(LOG_TAG, "strPosterURL is null");
                // When neither the fourth nor the first entry exists, the path is cleared so the
                // original base path is not shown as if it were an image.
                vodDetailRsp.setPosterPath("");
            }
        }
    }

    /**
     * 根据消息码获取请求地址，并替换其中的{frame}占位符
     * @param msgcode 消息码
     * @return String 请求地址，取不到时为空串
     */
    public static String getNewUrl(int msgcode)
    {
        // The request configuration is looked up by the message code as text, for example 1001
        // becomes "1001".
        ClientRequest config = RequestConfigParser.getInstance()
                .getRequestCofig(String.valueOf(msgcode));
        String strUrl = config.getServerUrl();
        // A null or empty server URL is normalised to "" so callers test only for the empty
        // string.
        if (StringUtil.isEmptyString(strUrl))
        {
            strUrl = "";
        }
        else if (strUrl.contains("{frame}"))
        {
            // The placeholder is filled from the "StypeUrl" user-info value, read fresh on each
            // call.
            String strFrame = AccessLocalInfo
                    .getUserInfoValueDirectly("StypeUrl");
            if (strFrame == null)
            {
                // Without that value the whole URL becomes "" rather than keeping a literal
                // "{frame}" in it.
                strUrl = "";
            }
            else
            {
                // String.replace substitutes every occurrence. For example "{frame}/vod/detail"
                // with "abc" gives "abc/vod/detail".
                strUrl = strUrl.replace("{frame}", strFrame);
            }
        }
        // Result is "" or a URL with no "{frame}" left in it; URLs without the placeholder are
        // returned unchanged.
        return strUrl;
    }

}
