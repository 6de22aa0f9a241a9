package com.talletia.iptvclient.android.baseclient;

/**
 * <p>
 * Description: 参数Key值
 * </p>
 */

public class ParamConst {
    // 二级页面列表通用查询服务key值
    public static final String VOD_LIST_REQ_PAGENO              = "pageno";
    /**
     * These keys are compile-time constants, so Java copies each literal into every class that
     * reads it. A changed value only reaches those callers after they are recompiled too.
     */
    public static final String VOD_LIST_REQ_NUMPERPAGE          = "numperpage";
    /**
     * "columncode" is held by many constants in this class, for list, detail, recommend, history
     * and genre calls. Each is a separate name, so editing one changes only the code that uses
     * that name.
     */
    public static final String VOD_LIST_REQ_COLUMNCODE          = "columncode";
    public static final String VOD_LIST_REQ_MEDIASERVICES       = "mediaservices";
    /**
     * Being constant expressions, these keys can serve as case labels in a switch on a String. Two
     * constants with the same literal cannot both appear in one switch, since the labels would be
     * duplicates.
     */
    public static final String VOD_LIST_REQ_FIELDS              = "fields";
    public static final String VOD_LIST_REQ_SORTTYPE            = "sorttype";
    public static final String VOD_LIST_REQ_CHANNELCODE         = "channelcode";

    // 通用列表查询响应参数值
    public static final String VOD_LIST_RSP_ACTOR               = "actor";
    public static final String VOD_LIST_RSP_AUDIOLANG           = "audiolang";
    public static final String VOD_LIST_RSP_BITRATE             = "bitrate";
    public static final String VOD_LIST_RSP_BOCODE              = "bocode";
    public static final String VOD_LIST_RSP_COLUMNCODE          = "columncode";
    public static final String VOD_LIST_RSP_CONTENTCODE         = "contentcode";
    public static final String VOD_LIST_RSP_CPCODE              = "cpcode";
    public static final String VOD_LIST_RSP_DEFINITION          = "definition";
    public static final String VOD_LIST_RSP_DESCRIPTION         = "description";
    public static final String VOD_LIST_RSP_DIRECTOR            = "director";
    public static final String VOD_LIST_RSP_DOLBY               = "dolby";
    public static final String VOD_LIST_RSP_ELAPSEDTIME         = "elapsedtime";
    public static final String VOD_LIST_RSP_ENABLEDTIME         = "enabledtime";
    public static final String VOD_LIST_RSP_GENRE               = "genre";
    public static final String VOD_LIST_RSP_LANGUAGE            = "language";
    public static final String VOD_LIST_RSP_OFFLINETIME         = "offlinetime";
    public static final String VOD_LIST_RSP_PARENTALADVISORY    = "parentaladvisory";
    public static final String VOD_LIST_RSP_POSTERPATH          = "posterpath";
    public static final String VOD_LIST_RSP_POSTERFILELIST      = "posterfilelist";
    public static final String VOD_LIST_RSP_PRICE               = "price";
    public static final String VOD_LIST_RSP_PROGRAMCODE         = "programcode";
    public static final String VOD_LIST_RSP_PROGRAMNAME         = "programname";
    public static final String VOD_LIST_RSP_PROGRAMTYPE         = "programtype";
    public static final String VOD_LIST_RSP_RATINGID            = "ratingid";
    public static final String VOD_LIST_RSP_SUBGENRE            = "subgenre";
    public static final String VOD_LIST_RSP_VIDEOTYPE           = "videotype";
    public static final String VOD_LIST_RSP_VIDEOELAPSEDTIME    = "videoelapsedtime";
    public static final String VOD_LIST_RSP_DETAILDESCRIBED     = "detaildescribed";
    public static final String VOD_LIST_RSP_ISHAVETRAILER       = "ishavetrailer";
    public static final String VOD_LIST_RSP_ISSIMPLETRAILER     = "issimpletrailer";

    // 内容详情请求值与响应值
    public static final String VOD_INFO_REQ_MEDIASERVICES       = "mediaservices";
    public static final String VOD_INFO_REQ_CONTENTCODE         = "contentcode";
    public static final String VOD_INFO_REQ_COLUMNCODE          = "columncode";
    public static final String VOD_GENRE_LIST_REQ_PARENTID = "parentid";
    /**
     * The genre list keys here and the VOD_GET_GENRE_LIST_RSP_GENRE_* keys further down hold the
     * same literals. Either set reads the same fields, but each set changes on its own.
     */
    public static final String VOD_GENRE_LIST_RES_GENREID = "genreid";
    public static final String VOD_GENRE_LIST_RES_GENRENAME = "genrename";
    public static final String VOD_GENRE_LIST_RES_GENRETYPE = "genretype";
    // 栏目详情查询请求/栏目列表查询请求,
    public static final String VOD_COLUMN_LIST_QUERY_COLUMNCODE = "columncode";
    /**
     * "columnlevel" appears only in the column list query, while "columncode" and "numperpage" are
     * shared with other requests.
     */
    public static final String VOD_COLUMN_LIST_QUERY_NUMPERPAGE = "numperpage";
    public static final String VOD_COLUMN_LIST_QUERY_COLUMNLEVEL = "columnlevel";
    // 栏目列表查询响应
    public static final String VOD_COLUMN_LIST_RSP_RETURNCODE = "returncode";
    /**
     * Holds "errormsg", the same key that the *_ERRORMSG constants in the other groups hold. Code
     * looking for the column list error field by that key reads the same entry.
     */
    public static final String VOD_COLUMN_LIST_RSP_ERRORMGG = "errormsg";
    public static final String VOD_COLUMN_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_COLUMN_LIST_RSP_BOCODE = "bocode";
    public static final String VOD_COLUMN_LIST_RSP_COLUMNCODE = "columncode";
    public static final String VOD_COLUMN_LIST_RSP_COLUMNNAME = "columnname";
    public static final String VOD_COLUMN_LIST_RSP_COLUMNTYPE = "columntype";
    public static final String VOD_COLUMN_LIST_RSP_SUBEXIST = "subexist";
    public static final String VOD_COLUMN_LIST_RSP_UPDATETIME = "updatetime";
    public static final String VOD_COLUMN_LIST_RSP_PARENTCODE = "parentcode";
    public static final String VOD_COLUMN_LIST_RSP_ADVERTISED = "advertised";
    public static final String VOD_COLUMN_LIST_RSP_DESCRIPTION = "description";
    public static final String VOD_COLUMN_LIST_RSP_BGPOSTER = "bgposter";
    public static final String VOD_COLUMN_LIST_RSP_ICONPOSTER = "iconposter";
    public static final String VOD_COLUMN_LIST_RSP_SKETCHPOSTER = "sketchposter";
    public static final String VOD_COLUMN_LIST_RSP_TITLEPOSTER = "titleposter";
    public static final String VOD_COLUMN_LIST_RSP_NORMALPOSTER = "normalposter";
    public static final String VOD_COLUMN_LIST_RSP_BIGPOSTER = "bigposter";
    public static final String VOD_COLUMN_LIST_RSP_SMALLPOSTER = "smallposter";
    public static final String VOD_COLUMN_LIST_RSP_ADVERTISEMENTPOSTER = "advertisementposter";
    // 栏目详情查询请求
    public static final String VOD_COLUMN_DETAIL_REQ_COLUMNCODE = "columncode";
    // 内容详情查询请求
    public static final String VOD_DETAIL_QUERY_BY_CON_REQ_COLUMNID = "columnid";
    /**
     * The detail request name says which code identifies the item: CON by programcode, PAR by
     * maincontentcode, PRO by contentcode plus programcode. All three add a columnid.
     */
    public static final String VOD_DETAIL_QUERY_BY_CON_REQ_PROGRAMCODE = "programcode";
    public static final String VOD_DETAIL_QUERY_BY_PAR_REQ_COLUMNID = "columnid";
    public static final String VOD_DETAIL_QUERY_BY_PAR_REQ_MAINCONTENTCODE = "maincontentcode";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_COLUMNCODE = "columncode";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_COLUMNID = "columnid";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_CONTENTCODE = "contentcode";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_ISBASIC = "isbasic";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_PROGRAMCODE = "programcode";
    // 推荐接口的请求值key值定义
    public static final String VOD_DETAIL_RECOMMEND_REQ_LANGTYPE = "langtype";
    /**
     * The recommend request and response groups reuse the literals "contentcode", "programcode",
     * "langtype" and "contenttype" under separate REQ and RES names. Changing a REQ value leaves
     * the matching RES value as it was.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_CONTENTCODE = "contentcode";
    public static final String VOD_DETAIL_RECOMMEND_REQ_CONTENTTYPE = "contenttype";
    public static final String VOD_DETAIL_RECOMMEND_REQ_PROGRAMCODE = "programcode";
    // 推荐接口的响应值key值定义
    public static final String VOD_DETAIL_RECOMMEND_RES_CPNAME = "cpname";
    public static final String VOD_DETAIL_RECOMMEND_RES_BOCODE = "bocode";
    public static final String VOD_DETAIL_RECOMMEND_RES_PROGRAMCODE = "programcode";
    public static final String VOD_DETAIL_RECOMMEND_RES_COLUMNCODE = "columncode";
    public static final String VOD_DETAIL_RECOMMEND_RES_CONTENTCODE = "contentcode";
    public static final String VOD_DETAIL_RECOMMEND_RES_CPCODE = "cpcode";
    public static final String VOD_DETAIL_RECOMMEND_RES_LANGTYPE = "langtype";
    public static final String VOD_DETAIL_RECOMMEND_RES_COLUMNNAME = "columnname";
    public static final String VOD_DETAIL_RECOMMEND_RES_ONLINETIME = "onlinetime";
    public static final String VOD_DETAIL_RECOMMEND_RES_CONTENTNAME = "contentname";
    public static final String VOD_DETAIL_RECOMMEND_RES_POSTERFILELIST = "posterfilelist";
    public static final String VOD_DETAIL_RECOMMEND_RES_HOTRANK = "hotrank";
    public static final String VOD_DETAIL_RECOMMEND_RES_CONTENTTYPE = "contenttype";
    public static final String VOD_DETAIL_RECOMMEND_RES_MEDIASERVICES = "mediaservices";
    // 栏目内容推荐的请求值key值定义
    public static final String VOD_DETAIL_RECOMMEND_REQ_TEAMID = "teamid";// 用户所属运营商ID
    public static final String VOD_DETAIL_RECOMMEND_REQ_USERCODE = "usercode";// 业务系统用户账号
    /**
     * The underscore in "rec_num" is part of the key. VOD_DETAIL_RECOMMEND_RES_RECNUM holds the
     * same literal as a separate constant, so editing this one does not change the response key.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_RECNUM = "rec_num";
    /**
     * The same "bocode" literal is also a response key in the list, column list, parent query and
     * recommend responses.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_BOCODE = "bocode";// 推荐策略
    public static final String VOD_DETAIL_RECOMMEND_REQ_CPCODE = "cpcode";// 栏目所属内容提供商ID
    public static final String VOD_DETAIL_RECOMMEND_REQ_COLUMNCODE = "columncode";
    public static final String VOD_DETAIL_RECOMMEND_REQ_SID = "sid";// 用户当前前端页面所在的栏目ID
    // 栏目内容推荐的响应值key值定义
    public static final String VOD_DETAIL_RECOMMEND_RES_RECNUM = "rec_num";
    public static final String VOD_DETAIL_RECOMMEND_RES_PROGRAMINFO = "programInfo";
    public static final String VOD_DETAIL_RECOMMEND_RES_SERIESPROGRAMCODE = "seriesprogramcode";
    // 过滤栏目推荐
    public static final String VOD_DETAIL_RECOMMEND_REQ_USERLEVEL = "userlevel";
    public static final String VOD_DETAIL_RECOMMEND_REQ_GENRE = "genre";
    public static final String VOD_DETAIL_RECOMMEND_REQ_FILTERCOLUMNCODE = "filtercolumncode";

    /**
     * "type" and "mediaservices" belong to the same recommend request as the keys above.
     * "mediaservices" is also the literal used by the list and detail requests.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_TYPE = "type";
    public static final String VOD_DETAIL_RECOMMEND_REQ_MEDIASERVICES = "mediaservices";
    /** 通用顺序串联 */
    public static final String VOD_DETAIL_RECOMMEND_REQ_ALGORITHM = "algorithm";
    /** 通用自定义columnlock（是否对用户所输入的栏目进行锁定，如锁定，只取该栏目下的内容） */
    public static final String VOD_DETAIL_RECOMMEND_REQ_COLUMNLOCK = "columnlock";
    // 电影通用列表请求
    public static final String VOD_LIST_QUERY_REQ_PAGENO = "pageno";
    public static final String VOD_LIST_QUERY_REQ_ISBASIC = "isbasic";
    /**
     * Despite the NUMBERPAGE name, the key sent is "numperpage", the same literal as
     * VOD_LIST_REQ_NUMPERPAGE and VOD_COLUMN_LIST_QUERY_NUMPERPAGE.
     */
    public static final String VOD_LIST_QUERY_REQ_NUMBERPAGE = "numperpage";
    public static final String VOD_LIST_QUERY_REQ_COLUMNID = "columnid";
    public static final String VOD_LIST_QUERY_REQ_TERMINALFLAG = "terminalflag";
    public static final String VOD_LIST_QUERY_REQ_SORTTYPE = "sorttype";
    /**
     * From here on, the names switch to response keys of the parent query, although the heading
     * above is for the list request.
     */
    public static final String VOD_PARENT_QUERY_RSP_CREATETIME = "createtime";
    public static final String VOD_PARENT_QUERY_RSP_ISHOT = "ishot";
    public static final String VOD_PARENT_QUERY_RSP_ACTOR = "actor";
    public static final String VOD_PARENT_QUERY_RSP_AUDIOLANG = "audiolang";
    public static final String VOD_PARENT_QUERY_RSP_BITRATE = "bitrate";
    public static final String VOD_PARENT_QUERY_RSP_BOCODE = "bocode";
    public static final String VOD_PARENT_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String VOD_PARENT_QUERY_RSP_CPCODE = "cpcode";
    public static final String VOD_PARENT_QUERY_RSP_CPNAME = "cpname";
    public static final String VOD_PARENT_QUERY_RSP_ACTORSEARCHKEY = "actorsearchkey";
    public static final String VOD_PARENT_QUERY_RSP_DEFINITION = "definition";
    public static final String VOD_PARENT_QUERY_RSP_DESCRIPTION = "description";
    public static final String VOD_PARENT_QUERY_RSP_DESCRIPTIONKEY = "descriptionkey";
    public static final String VOD_PARENT_QUERY_RSP_DETAILDESCRIBED = "detaildescribed";
    public static final String VOD_PARENT_QUERY_RSP_DIRECTOR = "director";
    public static final String VOD_PARENT_QUERY_RSP_DIRECTORSEARCHKEY = "directorsearchkey";
    public static final String VOD_PARENT_QUERY_RSP_ELAPSEDTIME = "elapsedtime";
    public static final String VOD_PARENT_QUERY_RSP_ENABLEDTIME = "enabledtime";
    public static final String VOD_PARENT_QUERY_RSP_DISABLEDTIME = "disabledtime";
    public static final String VOD_PARENT_QUERY_RSP_ENCRYPTTYPE = "encrypttype";
    public static final String VOD_PARENT_QUERY_RSP_GENRE = "genre";// genre字段名
    public static final String VOD_PARENT_QUERY_RSP_COLUMNCODE = "columncode";
    public static final String VOD_PARENT_QUERY_RSP_ERRORMSG = "errormsg";
    // 上下集查询响应子项父节点名称
    public static final String VOD_CHILD_QUERY_RSP_RETURNCODE = "returncode";
    /**
     * "returncode" and "totalcount" recur in the history, genre and country groups. Each group
     * keeps its own constant, so one response's key can change without touching the others.
     */
    public static final String VOD_CHILD_QUERY_RSP_TOTALCOUNT = "totalcount";
    // 上下集查询响应参数名称
    public static final String VOD_CHILD_QUERY_RSP_PROGRAMTYPE = "programtype";
    public static final String VOD_CHILD_QUERY_RSP_RATINGID = "ratingid";
    public static final String VOD_CHILD_QUERY_RSP_SUBGENRE = "subgenre";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOTYPE = "videotype";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOELAPSEDTIME = "videoelapsedtime";
    /**
     * Video, trailer and series keys are read from each child item. The return code and total
     * count above belong to the enclosing response.
     */
    public static final String VOD_CHILD_QUERY_RSP_VIDEOCODE = "videocode";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOMEDIACODE = "videomediacode";
    public static final String VOD_CHILD_QUERY_RSP_RELEASEDATE = "releasedate";
    public static final String VOD_CHILD_QUERY_RSP_STARLEVEL = "starlevel";
    public static final String VOD_CHILD_QUERY_RSP_PUBCOMPANY = "pubcompany";
    public static final String VOD_CHILD_QUERY_RSP_SMALLPOSTER = "smallposter";
    public static final String VOD_CHILD_QUERY_RSP_TITLEPOSTER = "titleposter";
    public static final String VOD_CHILD_QUERY_RSP_SORTNUM = "sortnum";
    public static final String VOD_CHILD_QUERY_RSP_TRAILERCODE = "trailercode";
    public static final String VOD_CHILD_QUERY_RSP_TRAILERBEGINTIME = "trailerbegintime";
    public static final String VOD_CHILD_QUERY_RSP_TRAILERENDTIME = "trailerendtime";
    public static final String VOD_CHILD_QUERY_RSP_WGKEYWORDS = "wgkeywords";
    public static final String VOD_CHILD_QUERY_RSP_WGTAGS = "wgtags";
    public static final String VOD_CHILD_QUERY_RSP_WGGENRE = "wggenre";
    public static final String VOD_CHILD_QUERY_RSP_SERIESTYPE = "seriestype";
    public static final String VOD_CHILD_QUERY_RSP_WRITER = "writer";
    public static final String VOD_CHILD_QUERY_RSP_TELECOMCODE = "telecomcode";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOTELECOMCODE = "videotelecomcode";
    public static final String VOD_CHILD_QUERY_RSP_SERIESSEASON = "seriesseason";
    public static final String VOD_CHILD_QUERY_RSP_SERIESNUM = "seriesnum";
    public static final String VOD_CHILD_QUERY_RSP_UPDATETIME = "updatetime";
    public static final String VOD_CHILD_QUERY_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    public static final String VOD_CHILD_QUERY_RSP_STATUS = "status";
    public static final String VOD_CHILD_QUERY_RSP_RECOMMENDID = "recommendid";
    public static final String VOD_CHILD_QUERY_RSP_SKETCHPOSTER = "sketchposter";
    public static final String VOD_CHILD_QUERY_RSP_RESOLUTION = "resolution";
    public static final String VOD_CHILD_QUERY_RSP_SHORTDESC = "shortdesc";
    public static final String VOD_CHILD_QUERY_RSP_SUBTITLELANG = "subtitlelang";
    public static final String VOD_CHILD_QUERY_RSP_SHORTTITLE = "shorttitle";
    // 视频播放通知
    public static final String VOD_HISTORY_ADD_REQ_CONTENTCODE = "contentcode";
    /**
     * The play notice sends content, column and user keys. VOD_HISTORY_ADD_REQ_CONTENTNAME further
     * down belongs to the same request group.
     */
    public static final String VOD_HISTORY_ADD_REQ_COLUMNCODE = "columncode";
    public static final String VOD_HISTORY_ADD_REQ_USERID = "userid";
    public static final String VOD_HISTORY_ADD_RSP_RETURNCODE = "returncode";
    public static final String VOD_HISTORY_ADD_RSP_ERRORMSG = "errormsg";
    // 浏览记录查询
    public static final String VOD_HISTORY_LIST_REQ_USERID = "userid";
    /**
     * The list query takes a user and an order type. The response keys that follow are read per
     * history record, apart from the return code, total count and error message.
     */
    public static final String VOD_HISTORY_LIST_REQ_ORDERTYPE = "ordertype";
    public static final String VOD_HISTORY_LIST_RSP_CONTENTCODE = "contentcode";
    public static final String VOD_HISTORY_LIST_RSP_USERID = "errormsg";
    public static final String VOD_HISTORY_LIST_RSP_VIEWINGTIME = "viewingtime";
    public static final String VOD_HISTORY_LIST_RSP_BEAKPOINT = "beakpoint";
    public static final String VOD_HISTORY_LIST_RSP_COLUMNCODE = "columncode";
    public static final String VOD_HISTORY_LIST_RSP_PROGRAM_POSTER = "programposter";
    public static final String VOD_HISTORY_LIST_RSP_PROGRAM_NAME = "programname";
    public static final String VOD_HISTORY_LIST_RSP_PROGRAM_CODE = "programcode";
    public static final String VOD_HISTORY_LIST_RSP_CONTENTNAME = "contentname";
    public static final String VOD_HISTORY_LIST_RSP_RETURNCODE = "returncode";
    public static final String VOD_HISTORY_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_HISTORY_LIST_RSP_ERRORMSG = "errormsg";
    // 浏览记录删除
    public static final String VOD_HISTORY_DELETE_REQ_USERID = "userid";
    /**
     * The plural keys "contentcodes" and "columncodes" go out in the request. The response answers
     * with "delcontentcodes" and "delcolumncodes", which are different literals.
     */
    public static final String VOD_HISTORY_DELETE_REQ_CONTENTCODES = "contentcodes";
    public static final String VOD_HISTORY_DELETE_REQ_COLUMNCODES = "columncodes";
    public static final String VOD_HISTORY_DELETE_REQ_DELACTION = "delaction";
    public static final String VOD_HISTORY_DELETE_RSP_RETURNCODE = "returncode";
    public static final String VOD_HISTORY_DELETE_RSP_DELCOLUMNCODES = "delcolumncodes";
    public static final String VOD_HISTORY_DELETE_RSP_DELCONTENTCODES = "delcontentcodes";
    public static final String VOD_HISTORY_DELETE_RSP_ERRORMSG = "errormsg";

    // 影片类型列表查询响应
    public static final String VOD_GET_GENRE_LIST_RSP_GENRE_NAME = "genrename";
    /**
     * These hold the same literals as VOD_GENRE_LIST_RES_GENREID and its neighbours, so both
     * groups read the same response fields.
     */
    public static final String VOD_GET_GENRE_LIST_RSP_GENRE_ID = "genreid";
    public static final String VOD_GET_GENRE_LIST_RSP_GENRE_TYPE = "genretype";
    public static final String VOD_GET_GENRE_LIST_RSP_RETURNCODE = "returncode";
    public static final String VOD_GET_GENRE_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_GET_GENRE_LIST_RSP_ERRORMSG = "errormsg";

    // 单个类型查询
    public static final String VOD_ONE_GENRE_RES_COLUMNCODE = "columncode";
    /**
     * The description key of the single-genre response is the same literal as
     * VOD_LIST_RSP_DESCRIPTION and VOD_COLUMN_LIST_RSP_DESCRIPTION.
     */
    public static final String VOD_ONE_GENRE_RSP_DESCRIPTION = "description";
    public static final String VOD_ONE_GENRE_RSP_RETURNCODE = "returncode";
    public static final String VOD_ONE_GENRE_RSP_ERRORMSG = "errormsg";

    /**
     * These belong to the parent query response, next to the VOD_PARENT_QUERY_RSP_* keys above,
     * though they sit apart from them.
     */
    public static final String VOD_PARENT_QUERY_RSP_CATAGORYCODE = "catagorycode";
    public static final String VOD_PARENT_QUERY_RSP_CATALOGNAME = "catalogname";
    public static final String VOD_PARENT_QUERY_RSP_COUNTRYNAME = "countryname";
    public static final String VOD_PARENT_QUERY_RSP_ISFIRSTPAGE = "isfirstpage";

    // 添加浏览记录
    public static final String VOD_HISTORY_ADD_REQ_CONTENTNAME = "contentname";

    /**
     * Keys of the country list response, parallel to the genre list response keys. "countryname"
     * is the same literal as VOD_PARENT_QUERY_RSP_COUNTRYNAME.
     */
    public static final String VOD_GET_COUNTRY_LIST_RSP_COUNTRY_NAME = "countryname";
    public static final String VOD_GET_COUNTRY_LIST_RSP_COUNTRY_ID = "countryid";
    public static final String VOD_GET_COUNTRY_LIST_RSP_COUNTRY_CODE = "countrycode";
    public static final String VOD_GET_COUNTRY_LIST_RSP_RETURNCODE = "returncode";
    public static final String VOD_GET_COUNTRY_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_GET_COUNTRY_LIST_RSP_ERRORMSG = "errormsg";
}
