package com.talletia.iptvclient.android.baseclient;

/**
 * String constants that name VOD query, search, recommend, series, watch and trailer
 * request and response parameters.
 */
public class ParamConst
{

    /**
     * Private so the class is never instantiated; it only holds keys. Every field is a
     * compile-time constant that javac copies into each class reading it, so after changing a
     * value, recompile all users or they keep the old string.
     */
    private ParamConst()
    {
    }
    
    // PARAM NAME FOR VOD QUERY REQ
    public static final String VOD_QUERY_REQ_USERCODE = "usercode";
    
    /**
     * The value is plain "contentcode", the same string as VOD_QUERY_DETAIL_BATCH_CONTENTCODE,
     * VOD_SERIES_HEAD_QUERY_REQ_CONTENTCODE and VOD_WATCH_REQ_CONTENTCODE.
     */
    public static final String VOD_QUERY_REQ_CONTENTRCODE = "contentcode";
    
    public static final String VOD_QUERY_REQ_CONTENTTYPE = "contenttype";
    
    public static final String VOD_QUERY_REQ_STARRATING = "starrating";
    
    /**
     * Plural "contentcodes" is a different string from the singular "contentcode" key, and
     * likewise "contenttypes" below differs from "contenttype".
     */
    public static final String VOD_QUERY_REQ_CONTENTCODES = "contentcodes";
    
    public static final String VOD_QUERY_REQ_CONTENTTYPES = "contenttypes";
    
    public static final String VOD_REQ_ISFILTERRATINGID = "isfilterratingid";
    
    public static final String VOD_REQ_PERIODTYPE = "periodtype";
    
    // PARAM NAME FOR VOD RECOMMEND REQ
    public static final String VOD_RECOMMEND_REQ_COLUMNCODE = "columncode";
    
    /**
     * "mediaservices" is plural here, while the parent query, watch, trailer and search keys use
     * singular "mediaservice", so the two strings do not match.
     */
    public static final String VOD_RECOMMEND_REQ_MEDIASERVICES = "mediaservices";
    
    public static final String VOD_RECOMMEND_REQ_NUMPERPAGE = "numperpage";
    
    public static final String VOD_RECOMMEND_REQ_PAGENO = "pageno";
    
    // PARAM NAME FOR VOD QUERY RSP
    public static final String VOD_QUERY_RES_RETURNCODE = "returncode";
    
    public static final String VOD_QUERY_RES_ERRORMSG = "errormsg";
    
    public static final String VOD_QUERY_RES_RATINGNUM = "ratingnum";
    
    public static final String VOD_QUERY_RES_RATINGSUM = "ratingsum";
    
    /**
     * Equal by value to VOD_QUERY_RES_RETURNCODE and to the series, watch, trailer and search
     * return code keys; they are separate fields, so changing one leaves the others as they are.
     */
    public static final String VOD_PARENT_QUERY_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_PARENT_QUERY_RSP_SORTNUM = "sortnum";
    
    public static final String VOD_PARENT_QUERY_RSP_MAINPROGRAMCODE = "mainprogramcode";
    
    public static final String VOD_PARENT_QUERY_RSP_SERIESNUM = "seriesnum";
    
    public static final String VOD_PARENT_QUERY_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMCODE = "programcode";
    
    public static final String VOD_PARENT_QUERY_RSP_MEDIACODE = "mediacode";
    
    public static final String VOD_PARENT_QUERY_RSP_POSTERFILELIST = "posterfilelist";
    
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMNAME = "programname";
    
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMNAMELEN = "programnamelen";
    
    public static final String VOD_PARENT_QUERY_RSP_PRICE = "price";
    
    public static final String VOD_PARENT_QUERY_RSP_RATINGID = "ratingid";
    
    public static final String VOD_PARENT_QUERY_RSP_SUBTITLELANG = "subtitlelang";
    
    public static final String VOD_PARENT_QUERY_RSP_STATUS = "status";
    
    public static final String VOD_PARENT_QUERY_RSP_TELECOMCODE = "telecomcode";
    
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMSEARCHKEY = "programsearchkey";
    
    public static final String VOD_PARENT_QUERY_RSP_LICENSEPERIOD = "licenseperiod";
    
    public static final String VOD_PARENT_QUERY_RSP_TRAILERCODE = "trailercode";
    
    public static final String VOD_PARENT_QUERY_RSP_TRAILERBEGINTIME = "trailerbegintime";
    
    public static final String VOD_PARENT_QUERY_RSP_TRAILERENDTIME = "trailerendtime";
    
    public static final String VOD_PARENT_QUERY_RSP_ONLINETIME = "onlinetime";
    
    public static final String VOD_PARENT_QUERY_RSP_OFFLINETIME = "offlinetime";
    
    public static final String VOD_PARENT_QUERY_RSP_UPDATETIME = "updatetime";
    
    public static final String VOD_PARENT_QUERY_RSP_ISSIMPLETRAILER = "issimpletrailer";
    
    public static final String VOD_PARENT_QUERY_RSP_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_PARENT_QUERY_RSP_PLAYNUM = "playnum";
    
    public static final String VOD_PARENT_QUERY_RSP_OPERATETYPE = "operatetype";
    
    public static final String VOD_PARENT_QUERY_RSP_MAINCONTENTCODE = "maincontentcode";
    
    public static final String VOD_PARENT_QUERY_RSP_RESOLUTION = "resolution";
    
    public static final String VOD_PARENT_QUERY_RSP_PUBCOMPANY = "pubcompany";
    
    public static final String VOD_PARENT_QUERY_RSP_SERIESSEASON = "seriesseason";
    
    public static final String VOD_PARENT_QUERY_RSP_RECOMMENDID = "recommendid";
    
    public static final String VOD_PARENT_QUERY_RSP_MEDIASERVICE = "mediaservice";
    
    public static final String VOD_PARENT_QUERY_RSP_TOTALCOUNT = "totalcount";
    
    public static final String VOD_PARENT_QUERY_RSP_WGGENRE = "wggenre";
    
    public static final String VOD_PARENT_QUERY_RSP_WGKEYWORDS = "wgkeywords";
    
    public static final String VOD_PARENT_QUERY_RSP_WGTAGS = "wgtags";
    
    public static final String VOD_PARENT_QUERY_RSP_WRITER = "writer";
    
    public static final String VOD_PARENT_QUERY_RSP_RELEASEDATE = "releasedate";
    
    /**
     * Same string as VOD_QUERY_REQ_CONTENTRCODE despite the different group name.
     */
    public static final String VOD_QUERY_DETAIL_BATCH_CONTENTCODE = "contentcode";
    
    // PARAM NAME FOR VOD SERIES QUERY REQ
    public static final String VOD_SERIES_HEAD_QUERY_REQ_CONTENTCODE = "contentcode";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_COLUMNID = "columnid";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_PROGRAMTYPE = "programtype";
    
    /**
     * "pageno" and "numperpage" are the same strings as the recommend and search paging keys.
     */
    public static final String VOD_SERIES_HEAD_QUERY_REQ_PAGENO = "pageno";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_NUMPERPAGE = "numperpage";
    
    public static final String VOD_SERIES_CHILD_QUERY_REQ_COLUMNID = "columnid";
    
    public static final String VOD_SERIES_CHILD_QUERY_REQ_SORTTYPE = "sorttype";
    
    public static final String VOD_SERIES_CHILD_QUERY_REQ_NUMPERPAGE = "numperpage";
    
    // PARAM NAME FOR VOD SERIES QUERY RSP
    public static final String VOD_SERIES_QUERY_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_SERIES_QUERY_RSP_ERRORMSG = "errormsg";
    
    public static final String VOD_SERIES_QUERY_RSP_TOTALCOUNT = "totalcount";
    
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMCODE = "programcode";
    
    public static final String VOD_SERIES_QUERY_RSP_PRICE = "price";
    
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMNAME = "programname";
    
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMTYPE = "programtype";
    
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMSEARCHKEY = "programsearchkey";
    
    public static final String VOD_SERIES_QUERY_RSP_ACTOR = "actor";
    
    public static final String VOD_SERIES_QUERY_RSP_DIRECTOR = "director";
    
    public static final String VOD_SERIES_QUERY_RSP_IPLIMITFLAG = "iplimitflag";
    
    public static final String VOD_SERIES_QUERY_RSP_MEDIACODE = "mediacode";
    
    public static final String VOD_SERIES_QUERY_RSP_SKETCHPOSTER = "sketchposter";
    
    public static final String VOD_SERIES_QUERY_RSP_SMALLPOSTER = "smallposter";
    
    public static final String VOD_SERIES_QUERY_RSP_NORMALPOSTER = "normalposter";
    
    public static final String VOD_SERIES_QUERY_RSP_BIGPOSTER = "bigposter";
    
    public static final String VOD_SERIES_QUERY_RSP_ICONPOSTER = "iconposter";
    
    public static final String VOD_SERIES_QUERY_RSP_TITLEPOSTER = "titleposter";
    
    public static final String VOD_SERIES_QUERY_RSP_OTHERPOSTER = "otherposter";
    
    public static final String VOD_SERIES_QUERY_RSP_ADVERTISEMENTPOSTER = "advertisementposter";
    
    public static final String VOD_SERIES_QUERY_RSP_SERIESNUM = "seriesnum";
    
    public static final String VOD_SERIES_QUERY_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SERIES_QUERY_RSP_CONTENTCODE = "contentcode";
    
    /**
     * Spelled "catagorycode", as is VOD_SEARCH_RSP_CATAGORYCODE; a lookup with this key matches
     * only that exact spelling, since String comparison is exact and case-sensitive.
     */
    public static final String VOD_SERIES_QUERY_RSP_CATAGORYCODE = "catagorycode";
    
    public static final String VOD_SERIES_QUERY_RSP_COLUMNCODE = "columncode";
    
    public static final String VOD_SERIES_QUERY_RSP_BOCODE = "bocode";
    
    public static final String VOD_SERIES_QUERY_RSP_MAINPROGRAMCODE = "mainprogramcode";
    
    public static final String VOD_SERIES_QUERY_RSP_MAINCONTENTCODE = "maincontentcode";
    
    public static final String VOD_SERIES_QUERY_RSP_TRAILERCODE = "trailercode";
    
    public static final String VOD_SERIES_QUERY_RSP_TRAILERBEGINTIME = "trailerbegintime";
    
    public static final String VOD_SERIES_QUERY_RSP_TRAILERENDTIME = "trailerendtime";
    
    public static final String VOD_SERIES_QUERY_RSP_ONLINETIME = "onlinetime";
    
    public static final String VOD_SERIES_QUERY_RSP_OFFLINETIME = "offlinetime";
    
    public static final String VOD_SERIES_QUERY_RSP_UPDATETIME = "updatetime";
    
    public static final String VOD_SERIES_QUERY_RSP_CREATETIME = "createtime";
    
    public static final String VOD_SERIES_QUERY_RSP_ENABLEDTIME = "enabledtime";
    
    public static final String VOD_SERIES_QUERY_RSP_DISABLEDTIME = "disabledtime";
    
    public static final String VOD_SERIES_QUERY_RSP_ELAPSEDTIME = "elapsedtime";
    
    public static final String VOD_SERIES_QUERY_RSP_ISSIMPLETRAILER = "issimpletrailer";
    
    public static final String VOD_SERIES_QUERY_RSP_ISHOT = "ishot";
    
    public static final String VOD_SERIES_QUERY_RSP_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_SERIES_QUERY_RSP_RATINGID = "ratingid";
    
    public static final String VOD_SERIES_QUERY_RSP_DESCRIPTION = "description";
    
    // PARAM NAME FOR VOD SERIES WATCH
    public static final String VOD_SERIES_WATCH_REQ_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SERIES_WATCH_REQ_PROGRAMID = "programid";
    
    public static final String VOD_SERIES_WATCH_REQ_COLUMNID = "columnid";
    
    public static final String VOD_SERIES_WATCH_REQ_PROGRAMTYPE = "programtype";
    
    public static final String VOD_SERIES_WATCH_REQ_BREAKPOINT = "breakpoint";
    
    // PARAM NAME FOR VOD WATCH TRAILER
    public static final String VOD_WATCH_TRAILER_REQ_PROGRAMCODE = "programcode";
    
    public static final String VOD_WATCH_TRAILER_REQ_DEFINITION = "definition";
    
    public static final String VOD_WATCH_TRAILER_REQ_PROGRAMID = "programid";
    
    public static final String VOD_WATCH_TRAILER_REQ_COLUMNID = "columnid";
    
    public static final String VOD_WATCH_TRAILER_REQ_PROGRAMTYPE = "programtype";
    
    public static final String VOD_WATCH_TRAILER_REQ_MEDIASERVICE = "mediaservice";
    
    /**
     * Unlike its neighbours, the value carries a "vod_" prefix with an underscore, so it is not
     * simply the constant name in lower case.
     */
    public static final String VOD_WATCH_TRAILER_REQ_SNAPFLAG = "vod_snapflag";
    
    public static final String VOD_WATCH_TRAILER_REQ_PREVUECODE = "prevuecode";
    
    public static final String VOD_WATCH_TRAILER_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_WATCH_TRAILER_RSP_URL = "url";
    
    public static final String VOD_WATCH_TRAILER_RSP_ERRORMSG = "errormsg";
    
    // PARAM NAME FOR VOD WATCH
    public static final String VOD_WATCH_REQ_PROGRAMCODE = "programcode";
    
    public static final String VOD_WATCH_REQ_CONTENTCODE = "contentcode";
    
    public static final String VOD_WATCH_REQ_DEFINITION = "definition";
    
    public static final String VOD_WATCH_REQ_PROGRAMID = "programid";
    
    public static final String VOD_WATCH_REQ_COLUMNID = "columnid";
    
    public static final String VOD_WATCH_REQ_PROGRAMTYPE = "programtype";
    
    public static final String VOD_WATCH_REQ_MEDIASERVICE = "mediaservice";
    
    public static final String VOD_WATCH_REQ_BREAKPOINT = "breakpoint";
    
    public static final String VOD_WATCH_REQ_AUTHIDSESSION = "authidsession";
    
    public static final String VOD_WATCH_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_WATCH_RSP_URL = "url";
    
    public static final String VOD_WATCH_RSP_ERRORMSG = "errormsg";
    
    // PARAM NAME FOR SEARCH By TAG
    public static final String VOD_SEARCH_REQ_TERMINALFLAG = "terminalflag";
    
    public static final String VOD_SEARCH_REQ_NUMPERPAGE = "numperpage";
    
    public static final String VOD_SEARCH_REQ_PAGENO = "pageno";
    
    public static final String VOD_SEARCH_REQ_SORTTYPE = "sorttype";
    
    public static final String VOD_SEARCH_REQ_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_SEARCH_REQ_COLUMNCODE = "columncode";
    
    public static final String VOD_SEARCH_REQ_ISHOT = "ishot";
    
    public static final String VOD_SEARCH_REQ_PROGRAMNAME = "programname";
    
    public static final String VOD_SEARCH_REQ_NAMEFIRST="namefirst";
    
    public static final String VOD_SEARCH_REQ_PERSON = "person";
    
    public static final String VOD_SEARCH_REQ_ISBASIC = "isbasic";
    
    public static final String VOD_SEARCH_REQ_QUERYTYPE = "querytype";
    
    public static final String VOD_SEARCH_REQ_QUERYKEY = "querykey";
    
    public static final String VOD_SEARCH_REQ_MATCHTYPE = "matchtype";
    
    public static final String VOD_SEARCH_REQ_SERIESTYPE = "seriestype";
    
    public static final String VOD_SEARCH_REQ_COUNTRYNAME = "countryname";
    
    public static final String VOD_SEARCH_REQ_ACTOR = "actor";
    
    public static final String VOD_SEARCH_REQ_DIRECTOR = "director";
    
    /**
     * The name says LANGUAGE but the value is "audiolang", the same string as
     * VOD_SEARCH_RSP_AUDIOLANG.
     */
    public static final String VOD_SEARCH_REQ_LANGUAGE = "audiolang";
    
    public static final String VOD_SEARCH_REQ_RELEASEDATE = "releasedate";
    
    public static final String VOD_SEARCH_REQ_VODTYPE = "vodtype";
    
    public static final String VOD_SEARCH_REQ_GENRE = "genre";
    // PARAM NAME FOR SEARCH RSP
    
    public static final String VOD_SEARCH_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_SEARCH_RSP_ERRORMSG = "errormsg";
    
    public static final String VOD_SEARCH_RSP_TOTALCOUNT = "totalcount";
    
    public static final String VOD_SEARCH_RSP_ISFIRSTPAGE = "isfirstpage";
    
    public static final String VOD_SEARCH_RSP_SHORTTITLE = "shorttitle";
    
    public static final String VOD_SEARCH_RSP_SHORTDESC = "shortdesc";
    
    public static final String VOD_SEARCH_RSP_PROGRAMCODE = "programcode";
    
    public static final String VOD_SEARCH_RSP_MAINCONTENTCODE = "maincontentcode";
    
    public static final String VOD_SEARCH_RSP_RELEASEDATE = "releasedate";
    
    public static final String VOD_SEARCH_RSP_PROGRAMTYPE = "programtype";
    
    public static final String VOD_SEARCH_RSP_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_SEARCH_RSP_ISHOT = "ishot";
    
    public static final String VOD_SEARCH_RSP_CATAGORYCODE = "catagorycode";
    
    public static final String VOD_SEARCH_RSP_CONTENTCODE = "contentcode";
    
    public static final String VOD_SEARCH_RSP_ACTOR = "actor";
    
    public static final String VOD_SEARCH_RSP_COUNTRYNAME = "countryname";
    
    public static final String VOD_SEARCH_RSP_DIRECTOR = "director";
    
    public static final String VOD_SEARCH_RSP_GENRE = "genre";
    
    public static final String VOD_SEARCH_RSP_PROGRAMNAME = "programname";
    
    public static final String VOD_SEARCH_RSP_POSTERPATH = "posterpath";
    
    public static final String VOD_SEARCH_RSP_TELECOMCODE = "telecomcode";
    
    public static final String VOD_SEARCH_RSP_COLUMNCODE = "columncode";
    
    // Ext1
    
    public static final String VOD_SEARCH_RSP_BITRATE = "bitrate";
    
    public static final String VOD_SEARCH_RSP_ENCRYPTTYPE = "encrypttype";
    
    public static final String VOD_SEARCH_RSP_DEFINITION = "definition";
    
    public static final String VOD_SEARCH_RSP_ELAPSEDTIME = "elapsedtime";
    
    public static final String VOD_SEARCH_RSP_AUDIOLANG = "audiolang";
    
    public static final String VOD_SEARCH_RSP_RESOLUTION = "resolution";
    
    public static final String VOD_SEARCH_RSP_WGKEYWORDS = "wgkeywords";
    
    public static final String VOD_SEARCH_RSP_WRITER = "writer";
    
    public static final String VOD_SEARCH_RSP_SUBTITLELANG = "subtitlelang";
    
    public static final String VOD_SEARCH_RSP_WGGENRE = "wggenre";
    
    public static final String VOD_SEARCH_RSP_WGTAGS = "wgtags";
    
    public static final String VOD_SEARCH_RSP_DESCRIPTION = "description";
    
    // ext2
    public static final String VOD_SEARCH_RSP_DESCRIPTIONKEY = "descriptionkey";
    
    public static final String VOD_SEARCH_RSP_ACTORSEARCHKEY = "actorsearchkey";
    
    public static final String VOD_SEARCH_RSP_DIRECTORSEARCHKEY = "directorsearchkey";
    
    public static final String VOD_SEARCH_RSP_DETAILDESCRIBED = "detaildescribed";
    
    public static final String VOD_SEARCH_RSP_SUBGENRE = "subgenre";
    
    public static final String VOD_SEARCH_RSP_SERIESTYPE = "seriestype";
    
    public static final String VOD_SEARCH_RSP_BIGPOSTER = "bigposter";
    
    /**
     * From here down most values repeat those of the VOD_PARENT_QUERY_RSP_ keys, such as
     * trailercode, seriesnum and posterfilelist, while createtime, enabledtime and disabledtime
     * match the series response keys instead; each group is still its own set of fields.
     */
    public static final String VOD_SEARCH_RSP_ISSIMPLETRAILER = "issimpletrailer";
    
    public static final String VOD_SEARCH_RSP_TRAILERCODE = "trailercode";
    
    public static final String VOD_SEARCH_RSP_TRAILERBEGINTIME = "trailerbegintime";
    
    public static final String VOD_SEARCH_RSP_TRAILERENDTIME = "trailerendtime";

    public static final String VOD_SEARCH_RSP_ONLINETIME = "onlinetime";
    
    public static final String VOD_SEARCH_RSP_OFFLINETIME = "offlinetime";
    
    public static final String VOD_SEARCH_RSP_UPDATETIME = "updatetime";
    
    public static final String VOD_SEARCH_RSP_CREATETIME = "createtime";
    
    public static final String VOD_SEARCH_RSP_ENABLEDTIME = "enabledtime";
    
    public static final String VOD_SEARCH_RSP_DISABLEDTIME = "disabledtime";
    
    public static final String VOD_SEARCH_RSP_PLAYNUM = "playnum";
    
    public static final String VOD_SEARCH_RSP_OPERATETYPE = "operatetype";
    
    public static final String VOD_SEARCH_RSP_PUBCOMPANY = "pubcompany";
    
    public static final String VOD_SEARCH_RSP_MAINPROGRAMCODE = "mainprogramcode";
    
    public static final String VOD_SEARCH_RSP_SERIESNUM = "seriesnum";
    
    public static final String VOD_SEARCH_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SEARCH_RSP_MEDIACODE = "mediacode";
    
    public static final String VOD_SEARCH_RSP_SORTNUM = "sortnum";

    public static final String VOD_SEARCH_RSP_STATUS = "status";
    
    public static final String VOD_SEARCH_RSP_PROGRAMSEARCHKEY = "programsearchkey";
    
    public static final String VOD_SEARCH_RSP_LICENSEPERIOD = "licenseperiod";
    
    public static final String VOD_SEARCH_RSP_SERIESSEASON = "seriesseason";
    
    public static final String VOD_SEARCH_RSP_PROGRAMNAMELEN = "programnamelen";
    
    public static final String VOD_SEARCH_RSP_POSTERFILELIST = "posterfilelist";
    
    public static final String VOD_SEARCH_RSP_PRICE = "price";
    
    public static final String VOD_SEARCH_RSP_RATINGID = "ratingid";
    
    public static final String VOD_SEARCH_RSP_RECOMMENDID = "recommendid";
    
    public static final String VOD_SEARCH_RSP_MEDIASERVICE = "mediaservice";

    public static final String VOD_SEARCH_RSP_CPNAME = "cpname";
    
    public static final String VOD_SEARCH_RSP_CPCODE = "cpcode";
    
    public static final String VOD_SEARCH_RSP_BOCODE = "bocode";
    
    public static final String VOD_SEARCH_RSP_CATALOGNAME = "catalogname";
    
    public static final String VOD_SEARCH_RSP_CHANNELCODE = "channelcode";
    
}
