/*
 * Defines string constants whose values are parameter and field names, such as "client_id",
 * "access_token", "pageno" and "returncode", grouped into blocks by the operation named in each
 * constant's prefix. Every field is a public static final String set from a literal, so the class
 * holds no mutable state and has no behaviour, and its private constructor leaves only the static
 * members in use. Many constants in different blocks share one value, so the prefix, not the
 * string, tells which block a key belongs to, and equal literals are the same interned String at
 * run time. Because the values are compile-time constants, classes that read them take in the
 * literal when they are compiled, so a changed value only reaches them once they are rebuilt.
 */
package com.talletia.iptvclient.android.baseclient;

/**
 * Every member is static, so callers name a key as ParamConst.SOME_KEY and never hold an instance.
 * Blocks follow no strict alphabetical or functional order, and constants of one operation are
 * sometimes split across distant parts of the class, so search by prefix before adding a key that
 * may already exist.
 */
public class ParamConst
{
	//HTTP request parameter
	
	public static final String ACCESSTOKEN_GET_REQ_CLIENTID = "client_id";
	/**
	 * Keys for the token request mix snake_case ("client_id", "grant_type", "client_secret") with
	 * capitalised words ("Password", "Username"). String comparison in Java is case-sensitive, so
	 * "Password" and "password" are different keys; SUBSCRIBE_REQ_PASSWORD and others use the
	 * lower-case form, and the two cannot be swapped.
	 */
	public static final String ACCESSTOKEN_GET_REQ_GRANTTYPE = "grant_type";
	public static final String ACCESSTOKEN_GET_REQ_PASSWORD = "Password";
	public static final String ACCESSTOKEN_GET_REQ_USERNAME = "Username";
	public static final String ACCESSTOKEN_GET_REQ_SECRET = "client_secret";	

	/**
	 * Token response keys. The value "access_token" is also held by ACCOUNT_GET_REQ_ACCESSTOKEN
	 * and VERSIONINFO_GET_REQ_ACCESSTOKEN, so a token read under this key goes out under the
	 * identical spelling in those requests.
	 */
	public static final String ACCESSTOKEN_GET_RSP_ACCESSTOKEN = "access_token";
	public static final String ACCESSTOKEN_GET_RSP_TOKENTYPE = "token_type";
	public static final String ACCESSTOKEN_GET_RSP_EXPIRESIN = "expires_in";
	public static final String ACCESSTOKEN_GET_RSP_REFRESHTOKEN = "refresh_token";
	/**
	 * The pair "error" and "error_desc" is repeated word for word by ACCOUNT_GET_RSP_ERROR and
	 * ACCOUNT_GET_RSP_ERRORDESC, while the version-info block pairs "error" with
	 * "error_description" instead, so error-reading code cannot share one description key across
	 * all three.
	 */
	public static final String ACCESSTOKEN_GET_RSP_ERROR = "error";
	public static final String ACCESSTOKEN_GET_RSP_ERRORDESC = "error_desc";	

	/**
	 * The account request carries a single key, the same "access_token" string as the token
	 * response key above.
	 */
	public static final String ACCOUNT_GET_REQ_ACCESSTOKEN = "access_token";

	/**
	 * Account response keys are lower case with no separators ("accountnumber", "accountstatus",
	 * "accountalias", "billingsystem"), unlike the snake_case of the token block just above.
	 */
	public static final String ACCOUNT_GET_RSP_ACCOUNTNUMBER = "accountnumber";
	public static final String ACCOUNT_GET_RSP_ACCOUNTSTATUS = "accountstatus";
	public static final String ACCOUNT_GET_RSP_ACCOUNTALIAS = "accountalias";
	public static final String ACCOUNT_GET_RSP_BILLINGSYSTEM = "billingsystem";
	/**
	 * Same two error keys as the token response block; kept as separate constants so each block
	 * can change on its own without touching the other.
	 */
	public static final String ACCOUNT_GET_RSP_ERROR = "error";
	public static final String ACCOUNT_GET_RSP_ERRORDESC = "error_desc";
	

	/**
	 * Keys for the TV advert request. The same seven values, in the same order, make up
	 * ADS_TVOD_REQ_*, and ADS_VOD_REQ_* differs only by "Contentcode" in place of "Channelcode".
	 * Case varies inside the block ("team_id", "UserID", "Channelcode", "langtype"), so each key
	 * must be sent exactly as written.
	 */
	public static final String ADS_TV_REQ_TEAM_ID = "team_id";
	/**
	 * "UserID" differs in case from "userid" used by most lower-case blocks and from "userID" in
	 * IMP_GWPROXY_REQ_USERID; as map keys or parameter names these are three distinct strings.
	 */
	public static final String ADS_TV_REQ_USERID = "UserID";	
	public static final String ADS_TV_REQ_MEDIASERVICE = "mediaservice";
	/**
	 * "Channelcode" and "Subjectcode" capitalise only their first letter, unlike "channelcode" in
	 * the channel blocks, so they do not match those keys.
	 */
	public static final String ADS_TV_REQ_CHANNELCODE = "Channelcode";
	public static final String ADS_TV_REQ_LANGTYPE = "langtype";	
	public static final String ADS_TV_REQ_BOCODE = "bocode";
	public static final String ADS_TV_REQ_SUBJECTCODE = "Subjectcode";

	/**
	 * ADS_ keys without a REQ or RSP part. Several come in pairs ending in B and E
	 * ("ContentLengthB"/"ContentLengthE", "PlayNumB"/"PlayNumE",
	 * "Total_ContentLengthB"/"Total_ContentLengthE", and "VodListB"/"VodListE" in the VOD block),
	 * so code that handles one member of a pair should be checked for the other.
	 */
	public static final String ADS_CONTENTLENGTHB="ContentLengthB";
	public static final String ADS_CONTENTLENGTHE="ContentLengthE";
	/**
	 * Three picture keys in size order (small, mid, big), each a separate field name.
	 */
	public static final String ADS_SMALLPICURL="SmallPicURL";
	public static final String ADS_MIDPICURL="MidPicURL";
	public static final String ADS_BIGPICURL="BigPicURL";
	/**
	 * The three CornerPic keys ("CornerPicPosition", "CornerPicURL", "CornerPicDuration") share a
	 * prefix and are declared together.
	 */
	public static final String ADS_CORNER_POSTION="CornerPicPosition";
	public static final String ADS_CORNER_URL="CornerPicURL";
	public static final String ADS_CORNER_DURATION="CornerPicDuration";
	/**
	 * The two Total_ keys are the only ADS_ values that contain an underscore; the rest are single
	 * CamelCase words.
	 */
	public static final String ADS_TOTAL_CONTENTLENGTHE="Total_ContentLengthE";
	public static final String ADS_TOTAL_CONTENTLENGTHB="Total_ContentLengthB";
	/**
	 * "VodList" is distinct from "VodListB" and "VodListE" in the VOD advert block; none of the
	 * three will match the others.
	 */
	public static final String ADS_VOD_LIST="VodList";
	public static final String ADS_PLAY_NUM_B="PlayNumB";
	public static final String ADS_PLAY_NUM_E="PlayNumE";
	
	

	/**
	 * TVOD advert request keys: identical values to the TV block plus ADS_TVOD_REQ_TYPE.
	 */
	public static final String ADS_TVOD_REQ_TEAM_ID = "team_id";
	public static final String ADS_TVOD_REQ_USERID = "UserID";	
	public static final String ADS_TVOD_REQ_MEDIASERVICE = "mediaservice";
	public static final String ADS_TVOD_REQ_CHANNELCODE = "Channelcode";
	public static final String ADS_TVOD_REQ_LANGTYPE = "langtype";	
	public static final String ADS_TVOD_REQ_BOCODE = "bocode";
	public static final String ADS_TVOD_REQ_SUBJECTCODE = "Subjectcode";
	/**
	 * "Type" with a capital T is also the value of VERSIONINFO_RSP_TYPE and of the schedule delete
	 * and conflict-manage Type keys, while lower-case "type" is a different key used elsewhere.
	 */
	public static final String ADS_TVOD_REQ_TYPE="Type";
	
	/**
	 * Keys for the advert URL request mix "contentID" (capital ID), "videocodes" and
	 * "TerminalFlag"; the last does not match the lower-case "terminalflag" used by
	 * AUTH_REQ_TERMINALFLAG and most other blocks.
	 */
	public static final String ADS_URL_REQ_CONTENTID="contentID";
	public static final String ADS_URL_REQ_VIDEOCODES="videocodes";
	public static final String ADS_URL_REQ_TERMINAL_FLAG="TerminalFlag";
	/**
	 * "url" is also the response key of NPVR_WATCH, TV_CHANNEL_PLAY, TVOD_WATCH, VOD_WATCH_TRAILER
	 * and VOD_WATCH, so a helper that pulls "url" out of a response fits all of them.
	 */
	public static final String ADS_URL_RSP_URL="url";
	
	/**
	 * VOD advert request: as the TV block, with "Contentcode" where the TV block has
	 * "Channelcode".
	 */
	public static final String ADS_VOD_REQ_TEAM_ID = "team_id";
	public static final String ADS_VOD_REQ_USERID = "UserID";	
	public static final String ADS_VOD_REQ_MEDIASERVICE = "mediaservice";
	public static final String ADS_VOD_REQ_CONTENTCODE = "Contentcode";
	public static final String ADS_VOD_REQ_LANGTYPE = "langtype";	
	public static final String ADS_VOD_REQ_BOCODE = "bocode";
	public static final String ADS_VOD_REQ_SUBJECTCODE = "Subjectcode";
	/**
	 * "VodListB" and "VodListE" sit in the VOD request block but carry no REQ or RSP part, like
	 * the other B/E pairs in the ADS_ keys.
	 */
	public static final String ADS_VOD_LIST_B="VodListB";
	public static final String ADS_VOD_LIST_E="VodListE";

	/**
	 * Authorisation request keys, all lower case with no separators.
	 */
	public static final String AUTH_REQ_CONTENTTYPE="contenttype";
	public static final String AUTH_REQ_PROGRAMCODE="programcode";
	public static final String AUTH_REQ_COLUMNCODE="columncode";
	public static final String AUTH_REQ_CHARGETYPE="chargetype";
	public static final String AUTH_REQ_PURCHASETYPE="purchasetype";
	public static final String AUTH_REQ_TERMINALFLAG="terminalflag";
	/**
	 * "isplay" and "playtime" are the only play-related keys in this request block.
	 */
	public static final String AUTH_REQ_ISPLAY="isplay";
	public static final String AUTH_REQ_PLAYTIME="playtime";
	/**
	 * "iplimitflag" is also read by VOD_CHILD_QUERY_RSP_IPLIMITFLAG and
	 * VOD_SERIES_QUERY_RSP_IPLIMITFLAG, so the same flag name travels both out in this request and
	 * back in content queries.
	 */
	public static final String AUTH_REQ_IPLIMITFLAG = "iplimitflag";
	/**
	 * "definition" is the same key used by TV_CHANNEL_PLAY, TVOD_WATCH, NPVR_WATCH, VOD_WATCH and
	 * SUBSCRIBE requests.
	 */
	public static final String AUTH_REQ_DEFINITION = "definition";
	
	
	/**
	 * First part of the authorisation response keys; "rentalterm" also appears in the
	 * ordered-product and monthly-product responses.
	 */
	public static final String AUTH_RSP_SERVICECODE = "servicecode";
	public static final String AUTH_RSP_FEE = "fee";
	public static final String AUTH_RSP_RENTALUNIT = "rentalunit";
	public static final String AUTH_RSP_ISFREE = "isfree";
	public static final String AUTH_RSP_RENTALTERM = "rentalterm";

	/**
	 * Second part of the authorisation response keys. "chargetype" and "purchasetype" are the same
	 * strings as the request keys AUTH_REQ_CHARGETYPE and AUTH_REQ_PURCHASETYPE, so a value read
	 * here can be sent back under an identical name.
	 */
	public static final String AUTH_RSP_RETURNCODE = "returncode";
	public static final String AUTH_RSP_CHARGETYPE = "chargetype";
	public static final String AUTH_RSP_PURCHASETYPE = "purchasetype";
	/**
	 * Product fields of the authorisation response; "productcode" and "productname" recur in the
	 * terminal list and ordered-product blocks with the same spelling.
	 */
	public static final String AUTH_RSP_LISTPRICE = "listprice";
	public static final String AUTH_RSP_COLUMNCODE = "columncode";
	public static final String AUTH_RSP_PRODUCTCODE = "productcode";
	public static final String AUTH_RSP_PRODUCTNAME = "productname";
	public static final String AUTH_RSP_PRODUCTDESC = "productdesc";
	public static final String AUTH_RSP_PRODUCTTYPE = "producttype";
	public static final String AUTH_RSP_CONTENTCODE = "contentcode";
	/**
	 * Reads "prevuename", the same field name as CHANNEL_PREVUE_LIST_RSP_PREVUENAME and the other
	 * prevue responses.
	 */
	public static final String AUTH_RSP_PRRVUENAME = "prevuename";
	/**
	 * Four time-related keys: "effectivedate", "expiredtime", "starttime" and "endtime"; the
	 * channel prevue blocks use "begintime" rather than "starttime".
	 */
	public static final String AUTH_RSP_EFFECTIVEDATE = "effectivedate";
	public static final String AUTH_RSP_EXPIREDTIME = "expiredtime";
	public static final String AUTH_RSP_STARTTIME = "starttime";
	public static final String AUTH_RSP_ENDTIME = "endtime";
	/**
	 * "autocontinueoption" differs from "autocontinue" in the monthly product response and from
	 * the "isautocontinue" request key; the three are separate names.
	 */
	public static final String AUTH_RSP_AUTOCONTINUEOPTION = "autocontinueoption";
	/**
	 * "totalcount" is one of the most shared values in the class, used by list responses across
	 * nearly every block.
	 */
	public static final String AUTH_RSP_TOTALCOUNT = "totalcount";
	public static final String AUTH_RSP_AUTHORIZATIONID = "authorizationid";
	/**
	 * Plural "terminalflags" is a different key from the singular "terminalflag" sent in the
	 * request above; the plural also appears in the ordered-product and monthly-product responses.
	 */
	public static final String AUTH_RSP_TERMINALFLAGS = "terminalflags";
	public static final String AUTH_RSP_LIMITTIMES = "limittimes";
	/**
	 * "errormsg" pairs with "returncode" in most lower-case response blocks in this class.
	 */
	public static final String AUTH_RSP_ERRORMSG = "errormsg";

////////////////////Bookmark///////////////////////////////////////////////////////////////	
	public static final String BOOKMARK_ADD_REQ_CONTENTCODE = "contentcode";
	/**
	 * Bookmark add request keys. "isshared", "terminalflag" and "limitaction" also appear in
	 * favourite, remind and limit add requests with the same spelling.
	 */
	public static final String BOOKMARK_ADD_REQ_BOOKMARKTYPE = "bookmarktype";
	/**
	 * "breakpoint" is shared by the bookmark query and list responses, by the DLNA bookmark and
	 * resume responses, and by NPVR, TVOD, VOD and series watch requests.
	 */
	public static final String BOOKMARK_ADD_REQ_BREAKPOINT = "breakpoint";
	public static final String BOOKMARK_ADD_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_ADD_REQ_TERMINALFLAG = "terminalflag";
	public static final String BOOKMARK_ADD_REQ_ISSHARED = "isshared";
	public static final String BOOKMARK_ADD_REQ_LIMITACTION = "limitaction";
	/**
	 * Bookmark add response keys.
	 */
	public static final String BOOKMARK_ADD_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_ADD_RSP_ERRORMSG= "errormsg";
	
	
	/**
	 * Bookmark query request keys; they match the add request's "columncode", "contentcode" and
	 * "bookmarktype".
	 */
	public static final String BOOKMARK_QUERY_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_QUERY_REQ_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_QUERY_REQ_BOOKMARKTYPE = "bookmarktype";
	/**
	 * Two different response keys for the query: "breakpoint" here and "bookmark_breakpoint" in
	 * BOOKMARK_QUERY_RSP_BREALPOINT; reading one will not find a value stored under the other.
	 */
	public static final String BOOKMARK_QUERY_RSP_BREAKPOINT = "breakpoint";
	public static final String BOOKMARK_QUERY_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_QUERY_RSP_ERRORMSG = "errormsg";
	public static final String BOOKMARK_QUERY_RSP_BREALPOINT = "bookmark_breakpoint";
	/**
	 * "userid" here and in the delete request is lower case, unlike the "UserID" of the advert and
	 * schedule blocks.
	 */
	public static final String BOOKMARK_QUERY_RSP_USERID = "userid";
	
	
	/**
	 * Bookmark delete request keys; unlike add, it also carries "userid".
	 */
	public static final String BOOKMARK_DELETE_REQ_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_DELETE_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_DELETE_REQ_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_DELETE_REQ_USERID = "userid";
	/**
	 * Bookmark delete response keys.
	 */
	public static final String BOOKMARK_DELETE_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_DELETE_RSP_ERRORMSG = "errormsg";
	
	/**
	 * Bookmark list request: "columncode" with the paging pair "numperpage" and "pageno", the same
	 * paging names most lower-case list requests use.
	 */
	public static final String BOOKMARK_LIST_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_LIST_REQ_NUMPERPAGE = "numperpage";
	public static final String BOOKMARK_LIST_REQ_PAGENO = "pageno";
	/**
	 * Bookmark list response keys.
	 */
	public static final String BOOKMARK_LIST_RSP_COLUMNCODE = "columncode";
	public static final String BOOKMARK_LIST_RSP_SHOWTYPE = "showtype";
	public static final String BOOKMARK_LIST_RSP_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_LIST_RSP_CONTENTNAME = "contentname";
	/**
	 * List response count and status keys.
	 */
	public static final String BOOKMARK_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String BOOKMARK_LIST_RSP_CONTENTTYPE = "contenttype";
	public static final String BOOKMARK_LIST_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_LIST_RSP_ERRORMSG = "errormsg";
	
	
	/**
	 * Bookmark list query request. "isqueryvodinfo" is also sent by
	 * FAVORITE_CHANNEL_LIST_REQ_ISQUERYVODINFO and ORDERED_REQ_ISQUERYVODINFO.
	 */
	public static final String BOOKMARK_LIST_QUERY_REQ_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_LIST_QUERY_REQ_PAGENO = "pageno";
	public static final String BOOKMARK_LIST_QUERY_REQ_NUMPERPAGE = "numperpage";
	/**
	 * "unique" also appears in channel column, favourite channel, favourite directory and limit
	 * list requests.
	 */
	public static final String BOOKMARK_LIST_QUERY_REQ_UNIQUE = "unique";
	public static final String BOOKMARK_LIST_QUERY_REQ_ISQUERYVODINFO = "isqueryvodinfo";
	
	
	/**
	 * Per-item fields of the bookmark list query response.
	 */
	public static final String BOOKMARK_LIST_QUERY_RSP_USERID = "userid";
	public static final String BOOKMARK_LIST_QUERY_RSP_PROGRAMCODE = "programcode";
	public static final String BOOKMARK_LIST_QUERY_RSP_PROGRAMTYPE = "programtype";
	public static final String BOOKMARK_LIST_QUERY_RSP_SAVETIME = "savetime";
	/**
	 * "videoelapsedtime" is also read by VOD_LIST_RSP_VIDEOELAPSEDTIME and
	 * VOD_CHILD_QUERY_RSP_VIDEOELAPSEDTIME.
	 */
	public static final String BOOKMARK_LIST_QUERY_RSP_VIDEOELAPSEDTIME = "videoelapsedtime";
	public static final String BOOKMARK_LIST_QUERY_RSP_TERMINALFLAG = "terminalflag";
	public static final String BOOKMARK_LIST_QUERY_RSP_RELEASEDATE = "releasedate";
	public static final String BOOKMARK_LIST_QUERY_RSP_GENRE = "genre";
	/**
	 * Credit fields ("writer", "actor", "director") share their spelling with the VOD and prevue
	 * blocks.
	 */
	public static final String BOOKMARK_LIST_QUERY_RSP_WRITER = "writer";
	public static final String BOOKMARK_LIST_QUERY_RSP_ACTOR = "actor";
	public static final String BOOKMARK_LIST_QUERY_RSP_LANGUAGE = "language";
	public static final String BOOKMARK_LIST_QUERY_RSP_DESCRIPTION = "description";
	public static final String BOOKMARK_LIST_QUERY_RSP_DIRECTOR = "director";
	public static final String BOOKMARK_LIST_QUERY_RSP_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_LIST_QUERY_RSP_ISSHARE = "isshare";
	/**
	 * "bookmarktype" appears in request and response, so the type sent can be matched against the
	 * type returned.
	 */
	public static final String BOOKMARK_LIST_QUERY_RSP_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_LIST_QUERY_RSP_COLUMNCODE = "columncode";
	public static final String BOOKMARK_LIST_QUERY_RSP_BREAKPOINT = "breakpoint";
	public static final String BOOKMARK_LIST_QUERY_RSP_BOOKMARKNAME = "bookmarkname";
	/**
	 * "posterfilelist" and "posterpath" are two separate keys; several VOD and ordered blocks use
	 * one or both.
	 */
	public static final String BOOKMARK_LIST_QUERY_RSP_POSTERFILELIST = "posterfilelist";
	public static final String BOOKMARK_LIST_QUERY_RSP_POSTERPATH = "posterpath";
	/**
	 * Status and count keys closing the list query response.
	 */
	public static final String BOOKMARK_LIST_QUERY_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_LIST_QUERY_RSP_ERRORMSG = "errormsg";
	public static final String BOOKMARK_LIST_QUERY_RSP_TOTALCOUNT = "totalcount";
	
	////////block channels/////////////////////////////////////
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_USERID					= "userid";	
	/**
	 * Keys for the batch block-channel request. The same six values ("userid", "contentcodes",
	 * "limittype", "isshared", "blocktitleenable", "terminalflag") make up
	 * LIMIT_REPLACE_BATCH_REQ_*, in a different order.
	 */
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_CONTENTCODES 			= "contentcodes";
	/**
	 * "limittype" is shared with the limit add, delete, list, replace and search blocks.
	 */
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_LIMITTYPE 				= "limittype";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_ISSHARED 				= "isshared";	
	/**
	 * "blocktitleenable" is also a key of the limit add, list and replace blocks.
	 */
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_BLOCKTITLEENALE 			= "blocktitleenable";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_TERMINALFLAG				= "terminalflag";
	
	/**
	 * Batch block-channel response keys.
	 */
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_RSP_ERROMSG 	= "errormsg";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_RSP_RETURNCODE 	= "returncode";
	
	//////////////Channel Package List /////////////////////////////
	
	public static final String CHANNEL_COLUMN_LIST_REQ_COLUMNCODE 	= "columncode";
	/**
	 * Channel column list request keys.
	 */
	public static final String CHANNEL_COLUMN_LIST_REQ_COLUMNLEVEL 	= "columnlevel";
	public static final String CHANNEL_COLUMN_LIST_REQ_ISFILTER 	= "isfilter";
	public static final String CHANNEL_COLUMN_LIST_REQ_TERMINALFLAG = "terminalflag";
	public static final String CHANNEL_COLUMN_LIST_REQ_COLUMNSORTTYPE = "columnsorttype";
	/**
	 * Constants named for favourites still carry the plain values "sorttype" and "ordertype"; the
	 * value holds nothing of the fav part of the constant name.
	 */
	public static final String CHANNEL_COLUMN_LIST_REQ_FAVSORTTYPE  = "sorttype";
	public static final String CHANNEL_COLUMN_LIST_REQ_FAVORDERTYPE  = "ordertype";
	/**
	 * "timestamp", "unique" and "dirtype" also appear in favourite directory and limit list
	 * requests.
	 */
	public static final String CHANNEL_COLUMN_LIST_REQ_TIMESTAMP  = "timestamp";
	public static final String CHANNEL_COLUMN_LIST_REQ_UNIQUE  		 = "unique";		
	public static final String CHANNEL_COLUMN_LIST_REQ_DIRTYPE  	  = "dirtype";	
	
	/**
	 * Count key of the channel column list response.
	 */
	public static final String CHANNEL_COLUMN_LIST_RSP_TOTALCOUNT  	  = "totalcount";
	
	/**
	 * The response key is the bare "type".
	 */
	public static final String CHANNEL_COLUMN_LIST_RSp_TYPE  	  = "type";
	
	/**
	 * Filter and favourite-directory fields of the column list response.
	 */
	public static final String CHANNEL_COLUMN_LIST_RSP_FILTERNAME  	  = "filtername";
	public static final String CHANNEL_COLUMN_LIST_RSP_ISSUPPORTFAVDIR  	  = "issupportfavdir";
	public static final String CHANNEL_COLUMN_LIST_RSP_FILTERID  	  = "filterid";
	public static final String CHANNEL_COLUMN_LIST_RSP_ERRORMSG  	  = "errormsg";
	/**
	 * Status keys of the channel column list response.
	 */
	public static final String CHANNEL_COLUMN_LIST_RSP_RETURNCODE  	  = "returncode";
	
	
	
	////////////reverse bind DTV account//////////////////////
	public static final String BUY_EVICE_REQ_USERCODE          = "usercode";
	/**
	 * Keys for binding a DTV account. BUY_EVICE_REQ_USERCODE just above holds the same "usercode",
	 * and BIND_DTV_ACCOUNT_PIN_REQ_AUTHINFO and BUY_EVICE_REQ_AUTHINFO both hold "authinfo".
	 */
	public static final String BIND_DTV_ACCOUNT_REQ_USERCODE          = "usercode";
	/**
	 * "dtvaccount" also appears in the get-PIN and verify-PIN requests.
	 */
	public static final String BIND_DTV_ACCOUNT_REQ_DTVACCOUNT        = "dtvaccount";
	public static final String  BIND_DTV_ACCOUNT_PIN_REQ_AUTHINFO  = "authinfo";
	public static final String  BUY_EVICE_REQ_AUTHINFO             = "authinfo";

	/**
	 * Bind response keys, padded with spaces for alignment; the spacing has no effect on the
	 * values.
	 */
	public static final String  BIND_DTV_ACCOUNT_RSP_RETURNCODE       = "returncode";
	public static final String  BIND_DTV_ACCOUNT_RSP_ERRORMSG  	      = "errormsg";
	
	/**
	 * Response keys under the BUY_EVICE prefix, with the same two values as the bind response.
	 */
	public static final String  BUY_EVICE_RSP_RETURNCODE  	       = "returncode";
	public static final String  BUY_EVICE_RSP_ERRORMSG    	       = "errormsg";

	//////////batch query channel &EPG/////////////////////////////
	
	public static final String CHANNEL_INFO_BATCH_REQ_COLUMNCODE        = "columncode";
	/**
	 * Batch channel info request; "mediaservices" is plural here, as in the single channel info
	 * request.
	 */
	public static final String CHANNEL_INFO_BATCH_REQ_CHANNELCODE       = "channelcode";
	public static final String CHANNEL_INFO_BATCH_REQ_MEDIASERVICES     = "mediaservices";
	
	
	/**
	 * Batch channel info response. The long runs of tabs and spaces before "=" only align the
	 * source.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_BOCODE            	             = "bocode";
	public static final String CHANNEL_INFO_BATCH_RSP_MEDIACODE         	             = "mediacode";
	public static final String CHANNEL_INFO_BATCH_RSP_CHANNELCODE       	             = "channelcode";
	public static final String CHANNEL_INFO_BATCH_RSP_TELECOMCODE       	             = "telecomcode";
	/**
	 * Name and ordering fields: "channelname", "sortnum", "channeltype", "mediaservices", "mixno".
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_CHANNELNAME       	             = "channelname";
	public static final String CHANNEL_INFO_BATCH_RSP_SORTNUM           	             = "sortnum";
	public static final String CHANNEL_INFO_BATCH_RSP_CHANNELTYPE       	             = "channeltype";
	public static final String CHANNEL_INFO_BATCH_RSP_MEDIASERVICES     	             = "mediaservices";
	public static final String CHANNEL_INFO_BATCH_RSP_MIXNO             	             = "mixno";
	/**
	 * The value is "ratingid", the same key as CHANNEL_INFO_RSP_RATINGID.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_RATIONGID         	             = "ratingid";
	/**
	 * The value is "lpvrenable", matching CHANNEL_INFO_RSP_LPVRENABLE and
	 * CHANNEL_LIST_RSP_LPVERENALE.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_LPVERENALE        	             = "lpvrenable";
	public static final String CHANNEL_INFO_BATCH_RSP_PARENTCONTROLENABLE	         	 = "parentcontrolenable";
	/**
	 * "usermixno" and "mixno" are separate keys; both appear in channel, favourite and prevue
	 * responses.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_USERMIXNO         	             = "usermixno";
	/**
	 * Availability flags "npvravailable", "tsavailable", "tvavailable" and "tvodavailable"; the
	 * same four appear in the single channel info and channel list responses.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_NPVRAVAILABLE     	             = "npvravailable";
	public static final String CHANNEL_INFO_BATCH_RSP_TSAVAILABLE       	             = "tsavailable";
	public static final String CHANNEL_INFO_BATCH_RSP_TVAVAILABLE       	             = "tvavailable";
	public static final String CHANNEL_INFO_BATCH_RSP_TVODAVAILABLE     	             = "tvodavailable";
	/**
	 * Stream and language fields: "bitrate", "audiolang", "subtitlelang".
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_BITRATE          	                 = "bitrate";
	public static final String CHANNEL_INFO_BATCH_RSP_AUDIOLANG        	                 = "audiolang";
	public static final String CHANNEL_INFO_BATCH_RSP_SUBTITLELANG     	                 = "subtitlelang";
	/**
	 * Column fields of the batch response.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_COLUMNCODE       	                 = "columncode";
	public static final String CHANNEL_INFO_BATCH_RSP_COLUMNNAME       	                 = "columnname";
	public static final String CHANNEL_INFO_BATCH_RSP_IPPVENABLE       	                 = "ippvenable";
	public static final String CHANNEL_INFO_BATCH_RSP_DESCRIPTION      	             = "description";
	public static final String CHANNEL_INFO_BATCH_RSP_FILENAME         	             = "filename";
	/**
	 * "islocaltimeshift" also appears in the single channel info and channel list responses.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_ISLOCALTIMESHIFT  	         = "islocaltimeshift";
	public static final String CHANNEL_INFO_BATCH_RSP_TOTALCOUNT       	             = "totalcount";	
	/**
	 * Status keys of the batch response.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_RETURNCODE                     = "returncode";
	public static final String CHANNEL_INFO_BATCH_RSP_ERRORMSG                       = "errormsg";
	
	////////////////////channel/epg/////////////////////////
	public static final String CHANNEL_INFO_REQ_CHANNELCODE        = "channelcode";
	/**
	 * Single channel info request keys, the same three names as the batch request.
	 */
	public static final String CHANNEL_INFO_REQ_COLUMNCODE         = "columncode";	
	public static final String CHANNEL_INFO_REQ_MEDIASERVICES      = "mediaservices";	
	/**
	 * Channel info response keys begin here and continue after the blank line below.
	 */
	public static final String CHANNEL_INFO_RSP_BOCODE             = "bocode";	
	public static final String CHANNEL_INFO_RSP_CHANNELCODE        = "channelcode";	
	/**
	 * Three cdn-prefixed keys ("cdnchannelcode", "cdnmediacode", "cdntelecomcode") are separate
	 * from the plain "channelcode", "mediacode" and "telecomcode" further down.
	 */
	public static final String CHANNEL_INFO_RSP_CDNCHANNELCODE     = "cdnchannelcode";
	public static final String CHANNEL_INFO_RSP_CDNMEDIACODE       = "cdnmediacode";
	public static final String CHANNEL_INFO_RSP_CDNTELECOMCODE     = "cdntelecomcode";
	public static final String CHANNEL_INFO_RSP_CHANNELNAME        = "channelname";	
	public static final String CHANNEL_INFO_RSP_BITRATE            = "bitrate";	
	/**
	 * "begintime" and "audiolang" are also read from prevue and VOD responses.
	 */
	public static final String CHANNEL_INFO_RSP_BEGINTIME          = "begintime";	
	public static final String CHANNEL_INFO_RSP_AUDIOLANG          = "audiolang";	
	

    /**
     * Second part of the channel info response keys.
     */
    public static final String CHANNEL_INFO_RSP_LIVEID = "liveid";
    public static final String CHANNEL_INFO_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_INFO_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_INFO_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_INFO_RSP_DEFINITION = "definition";
    public static final String CHANNEL_INFO_RSP_IPPVENABLE = "ippvenable";
    /**
     * Feature flags: "lpvrenable", "timeshiftenable", "parentcontrolenable".
     */
    public static final String CHANNEL_INFO_RSP_LPVRENABLE = "lpvrenable";
    /**
     * "timeshiftenable" is shared by CHANNEL_LIST_RSP_SUPPORTTIMESHIFT,
     * CHANNEL_PREVUE_INFO_RSP_SUPPORT_TIME_SHIFT and LIVE_TV_SUPPORT_TIME_SHIFT.
     */
    public static final String CHANNEL_INFO_RSP_TIMESHIFTENABLE = "timeshiftenable";
    public static final String CHANNEL_INFO_RSP_PARENTCONTROLENABLE = "parentcontrolenable";
    public static final String CHANNEL_INFO_RSP_UPDATETIME = "updatetime";
    public static final String CHANNEL_INFO_RSP_SORTNUM = "sortnum";
    public static final String CHANNEL_INFO_RSP_ISLOCALTIMESHIFT = "islocaltimeshift";
    /**
     * "shifttime" is separate from "timeshiftenable" and "islocaltimeshift".
     */
    public static final String CHANNEL_INFO_RSP_SHIFTTIME = "shifttime";
    public static final String CHANNEL_INFO_RSP_CHANNELTYPE = "channeltype";
    public static final String CHANNEL_INFO_RSP_FILENAME = "filename";
    /**
     * "markfilename" and "filename" are two different keys.
     */
    public static final String CHANNEL_INFO_RSP_MARKFILENAME = "markfilename";
    public static final String CHANNEL_INFO_RSP_MIXNO = "mixno";
    public static final String CHANNEL_INFO_RSP_VIDEORATIO = "videoratio";
    public static final String CHANNEL_INFO_RSP_SUBTITLELANG = "subtitlelang";
    public static final String CHANNEL_INFO_RSP_TELECOMCODE = "telecomcode";
    public static final String CHANNEL_INFO_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_INFO_RSP_COLUMNNAME = "columnname";
    /**
     * "vcdncode" and "lasting" appear in no other block.
     */
    public static final String CHANNEL_INFO_RSP_VCDNCODE = "vcdncode";
    public static final String CHANNEL_INFO_RSP_LASTING = "lasting";
    public static final String CHANNEL_INFO_RSP_USERMIXNO = "usermixno";
    public static final String CHANNEL_INFO_RSP_TVAVAILABLE = "tvavailable";
    /**
     * Availability flags, matching the batch block's four.
     */
    public static final String CHANNEL_INFO_RSP_TSAVAILABLE = "tsavailable";
    public static final String CHANNEL_INFO_RSP_NPVRAVAILABLE = "npvravailable";
    public static final String CHANNEL_INFO_RSP_TVODAVAILABLE = "tvodavailable";
    /**
     * "tvodenable" and "tvodsavetime" are separate from "tvodavailable" just above.
     */
    public static final String CHANNEL_INFO_RSP_TVODENABLE = "tvodenable";
    public static final String CHANNEL_INFO_RSP_TVODSAVETIME = "tvodsavetime";
    public static final String CHANNEL_INFO_RSP_RATINGID = "ratingid";
    public static final String CHANNEL_INFO_RSP_TOTALCOUNT = "totalcount";
    /**
     * "interval" appears only in this block.
     */
    public static final String CHANNEL_INFO_RSP_INTERVAL = "interval";
    public static final String CHANNEL_INFO_RSP_MEDIACODE = "mediacode";
    /**
     * Singular "mediaservice" and plural "mediaservices" are distinct keys; the response declares
     * both, so code must ask for the one it means.
     */
    public static final String CHANNEL_INFO_RSP_MEDIASERVICE = "mediaservice";
    public static final String CHANNEL_INFO_RSP_MEDIASERVICES = "mediaservices";
    /**
     * Coordinate keys "positionx" and "positiony"; the channel list response has a single
     * "position" instead.
     */
    public static final String CHANNEL_INFO_RSP_POSITIONX = "positionx";
    public static final String CHANNEL_INFO_RSP_POSITIONY = "positiony";

    
    
    /**
     * Channel list request. "favcolumncode" is separate from "columncode".
     */
    public static final String CHANNEL_LIST_REQ_COLUMNCODE = "columncode";
    public static final String CHANNEL_LIST_REQ_FAVCOLUMNCODE = "favcolumncode";
    public static final String CHANNEL_LIST_REQ_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_LIST_REQ_SORTTYPE = "sorttype";
    /**
     * "hasprogram" is also the value of TV_CHNNEL_PLAY_RSP_HASPROGRAM and
     * SEARCH_RSP_ITEM_HASPROGRAM, the only lower-case key in the search item group.
     */
    public static final String CHANNEL_LIST_REQ_HASPROGRAM = "hasprogram";
    /**
     * Paging and field selection keys: "fields", "ordertype", "pageno", "numperpage".
     */
    public static final String CHANNEL_LIST_REQ_FIELDS = "fields";
    public static final String CHANNEL_LIST_REQ_ORDERTYPE = "ordertype";
    public static final String CHANNEL_LIST_REQ_PAGENO = "pageno";
    public static final String CHANNEL_LIST_REQ_NUMPERPAGE = "numperpage";
    
    /**
     * Column fields at the top of the channel list response.
     */
    public static final String CHANNEL_LIST_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_LIST_RSP_COLUMNNAME = "columnname";

    
    /**
     * Channel list response items.
     */
    public static final String CHANNEL_LIST_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_LIST_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_LIST_RSP_MEDIACODE = "mediacode";
    public static final String CHANNEL_LIST_RSP_CHANNELCODE = "channelcode";
    public static final String CHANNEL_LIST_RSP_CHANNELTYPE = "channeltype";
    public static final String CHANNEL_LIST_RSP_CHANNELNAME = "channelname";
    public static final String CHANNEL_LIST_RSP_BITRATE = "bitrate";
    public static final String CHANNEL_LIST_RSP_BOCODE = "bocode";
    public static final String CHANNEL_LIST_RSP_MIXNO = "mixno";
    public static final String CHANNEL_LIST_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_LIST_RSP_AUDIOLANG = "audiolang";
    public static final String CHANNEL_LIST_RSP_MEDIASERVICES = "mediaservices";
    /**
     * "advertisecontent" is also read by VOD_CHILD_QUERY_RSP_ADVERTISECONTENT, while
     * TV_CHANNEL_DETAIL_QUERY_RSP_ADVERTISECONTENT uses "tv_advertisecontent".
     */
    public static final String CHANNEL_LIST_RSP_ADVERTISECONTENT = "advertisecontent";
    public static final String CHANNEL_LIST_RSP_SORTNUM = "sortnum";
    /**
     * A single "position" key, unlike the x and y pair of the channel info response.
     */
    public static final String CHANNEL_LIST_RSP_POSITION = "position";
    public static final String CHANNEL_LIST_RSP_FILENAME = "filename";
    public static final String CHANNEL_LIST_RSP_ISLOCALTIMESHIFT = "islocaltimeshift";
    public static final String CHANNEL_LIST_RSP_USERMIXNO = "usermixno";
    public static final String CHANNEL_LIST_RSP_TELECOMCODE = "telecomcode";
    /**
     * The value is "ratingid".
     */
    public static final String CHANNEL_LIST_RSP_RATIONGID = "ratingid";
    public static final String CHANNEL_LIST_RSP_TVAVAILABLE = "tvavailable";
    public static final String CHANNEL_LIST_RSP_IPPVENABLE = "ippvenable";
    public static final String CHANNEL_LIST_RSP_PARENTCONTROLENABLE = "parentcontrolenable";
    public static final String CHANNEL_LIST_RSP_NPVRAVAILABLE = "npvravailable";
    /**
     * The value is "lpvrenable".
     */
    public static final String CHANNEL_LIST_RSP_LPVERENALE = "lpvrenable";
    public static final String CHANNEL_LIST_RSP_TSAVAILABLE = "tsavailable";
    public static final String CHANNEL_LIST_RSP_TVODAVAILABLE = "tvodavailable";
    public static final String CHANNEL_LIST_RSP_SUBTITLELANG = "subtitlelang";
    /**
     * "islocked" and "islock" are two keys; DTV_LOCK_FAV_RSP_ISLOCKED shares "islocked".
     */
    public static final String CHANNEL_LIST_RSP_ISLOCKED = "islocked";
    public static final String CHANNEL_LIST_RSP_ISLOCK="islock";
    /**
     * The value is "timeshiftenable", the same key as CHANNEL_INFO_RSP_TIMESHIFTENABLE, not
     * "support_timeshift" held by PLAY_SUPPORT_TIME_SHIFT.
     */
    public static final String CHANNEL_LIST_RSP_SUPPORTTIMESHIFT = "timeshiftenable";
    /**
     * Count key closing the channel list response.
     */
    public static final String CHANNEL_LIST_RSP_TOTALCOUNT = "totalcount";
    
    /**
     * Prevue list request. It takes a single "channelcode" and a "channelcodelist"; the list key
     * is also the value of DTV_LOCK_FAV_REQ_CHANNELLIST.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_CHANNELCODE = "channelcode";
    public static final String CHANNEL_PREVUE_LIST_REQ_CHANNELCODELIST = "channelcodelist";
    /**
     * Both local ("starttime", "endtime") and UTC ("utcstarttime", "utcendtime") time keys are
     * declared, so a caller picks which pair to send.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_STARTTIME = "starttime";
    public static final String CHANNEL_PREVUE_LIST_REQ_ENDTIME = "endtime";
    public static final String CHANNEL_PREVUE_LIST_REQ_UTCSTARTTIME = "utcstarttime";
    public static final String CHANNEL_PREVUE_LIST_REQ_UTCENDTIME = "utcendtime";
    public static final String CHANNEL_PREVUE_LIST_REQ_COLUMNCODE = "columncode";
    /**
     * Sort and paging keys; CHANNEL_PREVUE_LIST_REQ_PANGENO holds the usual "pageno".
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_ORDERTYPE = "ordertype";
    public static final String CHANNEL_PREVUE_LIST_REQ_SORTTYPE = "sorttype";
    public static final String CHANNEL_PREVUE_LIST_REQ_PANGENO = "pageno";
    public static final String CHANNEL_PREVUE_LIST_REQ_NUMPERPAGE = "numperpage";
    /**
     * "mediaservices", "status", "isqueryrecordinfo", "fields" and "systemrecordenable" complete
     * the request; "isqueryrecordinfo" is also sent by TV_PREVUE_QUERY_REQ_ISQUERYRECORDINFO.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_PREVUE_LIST_REQ_STATUS = "status";
    public static final String CHANNEL_PREVUE_LIST_REQ_ISQUERYRECORDINFO = "isqueryrecordinfo";
    public static final String CHANNEL_PREVUE_LIST_REQ_FIELDS = "fields";
    /**
     * "systemrecordenable" is both a request key here and a response key in the prevue list and
     * info responses.
     */
    public static final String CHANNEL_PREVUE_LIST_REQ_SYSTEMRECORDENABLE = "systemrecordenable";


    /**
     * Prevue list response keys start here; more follow after the DLNA block further down.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_MEDIACODE = "mediacode";
    public static final String CHANNEL_PREVUE_LIST_RSP_ACTOR = "actor";
    /**
     * "programlanguage" and "language" are separate keys.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMLANGUAGE = "programlanguage";
    public static final String CHANNEL_PREVUE_LIST_RSP_LANGUAGE = "language";
    public static final String CHANNEL_PREVUE_LIST_RSP_PLAYTYPE = "playtype";
    public static final String CHANNEL_PREVUE_LIST_RSP_CHANNELCODE = "channelcode";
    /**
     * "archivemode", "isarchive" and "isarchivemode" are three distinct keys in this response.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_ARCHIVEMODE = "archivemode"; 
    public static final String CHANNEL_PREVUE_LIST_RSP_GENRE = "genre"; 
    public static final String CHANNEL_PREVUE_LIST_RSP_BITRATE = "bitrate";
    /**
     * The value is "ippvenable".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_IPPVENALBE = "ippvenable";
    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMID = "programid";
    public static final String CHANNEL_PREVUE_LIST_RSP_COLUMNCODE = "columncode";
    public static final String CHANNEL_PREVUE_LIST_RSP_DIRECTOR = "director";
    /**
     * Three identifiers: "prevuecode", "prevuename" and "prevueid"; the remind response reads
     * "remindname" rather than "prevuename".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREVUENAME = "prevuename";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREVUEID = "prevueid";
    public static final String CHANNEL_PREVUE_LIST_RSP_COPYPROTECTION = "copyprotection";
    
    /**
     * "createtime" and "endtime" are response fields; "begintime" follows a few lines down.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_CREATETIME = "createtime";
    public static final String CHANNEL_PREVUE_LIST_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_PREVUE_LIST_RSP_ENDTIME = "endtime";
    /**
     * Recording flags "privaterecordenable" and "hasprivaterecord".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_PRIVATERECORDENABLE = "privaterecordenable";
    public static final String CHANNEL_PREVUE_LIST_RSP_EPISODETITLE = "episodetitle";
    public static final String CHANNEL_PREVUE_LIST_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_PREVUE_LIST_RSP_HASPRIVATERECORD = "hasprivaterecord";
    public static final String CHANNEL_PREVUE_LIST_RSP_BOCODE = "bocode"; 
    /**
     * "begintime" is the local start key; the UTC form "utcbegintime" is held by
     * CHANNEL_PREVUE_LIST_RSP_UTCBGINGTIME.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_BEGINTIME = "begintime";
    public static final String CHANNEL_PREVUE_LIST_RSP_DETAILDESCRIBED = "detaildescribed";
    /**
     * Flags "istimeshift", "isarchive", "isprotection".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_ISTIMESHIFT = "istimeshift";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISARCHIVE = "isarchive";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISPROTECTION = "isprotection";
    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMDESCRIPTION = "programdescription";
    /**
     * Singular and plural media service keys are both declared.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_MEDIASERVICE = "mediaservice";
    public static final String CHANNEL_PREVUE_LIST_RSP_MEDIASERVICES = "mediaservices";
    /**
     * "ishot", "parentaladvisory" and "premiereorfinale" recur in the info response and the
     * schedule prevue info block.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_ISHOT = "ishot";
    public static final String CHANNEL_PREVUE_LIST_RSP_PARENTALADVISORY = "parentaladvisory";
    public static final String CHANNEL_PREVUE_LIST_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String CHANNEL_PREVUE_LIST_RSP_ISARCHIVEMODE = "isarchivemode"; 
    /**
     * "audiolangs" is plural, unlike "audiolang" in channel and VOD responses; the two are
     * different keys.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_AUDIOLANGS = "audiolangs";
    public static final String CHANNEL_PREVUE_LIST_RSP_DOLBY = "dolby";
    public static final String CHANNEL_PREVUE_LIST_RSP_CLOSEDCAPTION = "closedcaption";

    
    /**
     * Prevue info request keys.
     */
    public static final String CHANNEL_PREVUE_INFO_REQ_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_INFO_REQ_CHANNELCODE = "channelcode";
    public static final String CHANNEL_PREVUE_INFO_REQ_COLUMNCODE = "columncode";
    public static final String CHANNEL_PREVUE_INFO_REQ_MEDIASERVICES = "mediaservices";

    
    /**
     * Prevue info response keys.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_MEDIACODE = "mediacode";
    public static final String CHANNEL_PREVUE_INFO_RSP_ACTOR = "actor";
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMLANGUAGE = "programlanguage";
    public static final String CHANNEL_PREVUE_INFO_RSP_LANGUAGE = "language";
    public static final String CHANNEL_PREVUE_INFO_RSP_PLAYTYPE = "playtype";
    public static final String CHANNEL_PREVUE_INFO_RSP_CHANNELCODE = "channelcode";
    public static final String CHANNEL_PREVUE_INFO_RSP_ARCHIVEMODE = "archivemode"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_GENRE = "genre"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_BITRATE = "bitrate";
    /**
     * "totalcount" appears in this info response, unlike the list response's first part.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_TOTALCOUNT = "totalcount";
    public static final String CHANNEL_PREVUE_INFO_RSP_IPPVENALBE = "ippvenable";
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMID = "programid";
    public static final String CHANNEL_PREVUE_INFO_RSP_COLUMNCODE = "columncode";
    /**
     * "telecomcode" joins the identifier fields in the info response.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_TELECOMCODE = "telecomcode";
    public static final String CHANNEL_PREVUE_INFO_RSP_DIRECTOR = "director";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREVUENAME = "prevuename";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREVUEID = "prevueid";
    public static final String CHANNEL_PREVUE_INFO_RSP_COPYPROTECTION = "copyprotection";
    public static final String CHANNEL_PREVUE_INFO_RSP_RETURNCODE = "returncode";
    /**
     * "starrating", "writer" and "tfflag" also appear in the later prevue list keys.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_STARRATING = "starrating";
    public static final String CHANNEL_PREVUE_INFO_RSP_WRITER = "writer";
    public static final String CHANNEL_PREVUE_INFO_RSP_TFFLAG = "tfflag";
    public static final String CHANNEL_PREVUE_INFO_RSP_CREATETIME = "createtime";
    public static final String CHANNEL_PREVUE_INFO_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_PREVUE_INFO_RSP_ENDTIME = "endtime";
    /**
     * Recording flags shared with the list response.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_PRIVATERECORDENABLE = "privaterecordenable";
    public static final String CHANNEL_PREVUE_INFO_RSP_EPISODETITLE = "episodetitle";
    public static final String CHANNEL_PREVUE_INFO_RSP_DESCRIPTION = "description";
    public static final String CHANNEL_PREVUE_INFO_RSP_HASPRIVATERECORD = "hasprivaterecord";
    public static final String CHANNEL_PREVUE_INFO_RSP_BOCODE = "bocode"; 
    /**
     * "subtitles" is separate from "subtitlelang" in channel responses.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_SUBTITLES = "subtitles"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_BEGINTIME = "begintime";
    public static final String CHANNEL_PREVUE_INFO_RSP_DETAILDESCRIBED = "detaildescribed";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISTIMESHIFT = "istimeshift";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISARCHIVE = "isarchive";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISPROTECTION = "isprotection";
    /**
     * "isnpvr" appears only in the prevue info response.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_IS_NPVR = "isnpvr";
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMDESCRIPTION = "programdescription";
    /**
     * "ratingid" and the two media service keys.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_RATINGID = "ratingid";
    public static final String CHANNEL_PREVUE_INFO_RSP_MEDIASERVICE = "mediaservice";
    public static final String CHANNEL_PREVUE_INFO_RSP_MEDIASERVICES = "mediaservices";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISHOT = "ishot";
    /**
     * "npvr_status" is one of the few underscore keys in the lower-case blocks.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_NPVR_STATUS="npvr_status";
    /**
     * The value is "timeshiftenable"; "timeshiftmode" and "tsavailable" follow as separate keys.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_SUPPORT_TIME_SHIFT="timeshiftenable";
    public static final String CHANNEL_PREVUE_INFO_RSP_TIMESHIFTMODE="timeshiftmode";
    public static final String CHANNEL_PREVUE_INFO_RSP_TS_AVAILABLE="tsavailable";
    /**
     * The value is "usermixno".
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_USER_MIXNO = "usermixno";
    public static final String CHANNEL_PREVUE_INFO_RSP_PARENTALADVISORY = "parentaladvisory";
    public static final String CHANNEL_PREVUE_INFO_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String CHANNEL_PREVUE_INFO_RSP_ISARCHIVEMODE = "isarchivemode"; 
    /**
     * Series and source fields: "status", "seriesheadid", "releasedate", "seriesnum",
     * "programtype", "programsource", "seriesvolume".
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_STATUS = "status"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_SERIESHEADID = "seriesheadid"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_RELEASEDATE = "releasedate"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_SERIESNUM = "seriesnum"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMTYPE = "programtype"; 
    public static final String CHANNEL_PREVUE_INFO_RSP_PROGRAMSOURCE = "programsource";
    public static final String CHANNEL_PREVUE_INFO_RSP_SERIESVOLUME = "seriesvolume";
    /**
     * Audio and caption keys, matching the list response's "audiolangs", "dolby" and
     * "closedcaption".
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_AUDIOLANGS = "audiolangs";
    public static final String CHANNEL_PREVUE_INFO_RSP_DOLBY = "dolby";
    public static final String CHANNEL_PREVUE_INFO_RSP_CLOSEDCAPTION = "closedcaption";
    /**
     * "systemrecordenable" is also a key of the prevue list request.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_SYSTEMRECORDENABLE = "systemrecordenable";
    
    /**
     * "savedays" and "recorddefinition" also appear in the prevue list response.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_SAVEDAYS= "savedays";
    /**
     * UTC begin and end keys ("utcbegintime", "utcendtime") next to the local "begintime" and
     * "endtime" above.
     */
    public static final String CHANNEL_PREVUE_INFO_RSP_UTCBEGINTIME= "utcbegintime";
    public static final String CHANNEL_PREVUE_INFO_RSP_RELEASEYEAR= "releaseyear";
    public static final String CHANNEL_PREVUE_INFO_RSP_SUBGENRE= "subgenre";
    public static final String CHANNEL_PREVUE_INFO_RSP_RECORDDEFINITION= "recorddefinition";
    public static final String CHANNEL_PREVUE_INFO_RSP_UTCENDTIME= "utcendtime";


    /**
     * The remind-check request sends plural "prevuecodes", while its response items carry singular
     * "prevuecode".
     */
    public static final String CHANNEL_PREVUE_ISREMIND_REQ_PREVUECODES = "prevuecodes";

    
    /**
     * Remind-check response keys.
     */
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_USERID = "userid";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_PREVUECODE = "prevuecode";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_RETURNCODE = "returncode";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_ERRORMSG = "errormsg";
    public static final String CHANNEL_PREVUE_ISREMIND_RSP_TOTALCOUNT = "totalcount";


    /**
     * "mediaURL" uses camelCase with an upper-case URL, unlike the lower-case "url" of the watch
     * responses.
     */
    public static final String COMMON_PLAY_URL = "mediaURL";

    /**
     * DLNA keys use mixed case ("InstanceID", "devudn", "SessionID", "Header"). "SessionID" is
     * also the value of the RECORDED_* SessionID keys and RECORD_DISK_INFO_REQ_SESSIONID.
     */
    public static final String DLNA_INSTANCEID = "InstanceID";

    public static final String DLNA_DEVUDN = "devudn";

    /**
     * "SessionID" must be sent with this exact casing.
     */
    public static final String DLNA_SESSIONID = "SessionID";

    /**
     * "Header" appears only here.
     */
    public static final String DLNA_HEADER = "Header";

    /**
     * "Programname" differs in case from "programname" used by the VOD and recorded play blocks.
     */
    public static final String DLNA_SENDDMSCMD_REQ_PROGRAMNAME = "Programname";

    /**
     * "CurrentURI" and "CurrentURIMetaData" differ only by the suffix, so code building both must
     * use the right constant for each.
     */
    public static final String DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURI = "CurrentURI";

    public static final String DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURIMetaData = "CurrentURIMetaData";

    /**
     * DLNA device list fields: "UserID", "MacAddr", "STBName", "FriendlyName", "UDN",
     * "STBLanguage".
     */
    public static final String DLNA_GETLIST_RSP_USERID = "UserID";

    public static final String DLNA_GETLIST_RSP_MACADDR = "MacAddr";

    public static final String DLNA_GETLIST_RSP_STBNAME = "STBName";

    public static final String DLNA_GETLIST_RSP_FRIENDLYNAME = "FriendlyName";

    public static final String DLNA_GETLIST_RSP_UDN = "UDN";

    /**
     * "Speed" is the play-command key.
     */
    public static final String DLNA_SENDDMRPLAY_REQ_SPEED = "Speed";

    /**
     * "STBLanguage" sits apart from the other device list fields but belongs to the same response
     * by its prefix.
     */
    public static final String DLNA_GETLIST_RSP_STBLANGUAGE = "STBLanguage";

    /**
     * "Keycode" is the key-command key.
     */
    public static final String DLNA_SENDDMRCMD_REQ_KEYCODE = "Keycode";


    /**
     * More CHANNEL_PREVUE_LIST_RSP keys declared after the DLNA group; declaration order has no
     * effect, and by prefix they belong with the prevue list response above.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_UTCENDTIME = "utcendtime";

    public static final String CHANNEL_PREVUE_LIST_RSP_SUBTITLES = "subtitles";

    public static final String CHANNEL_PREVUE_LIST_RSP_SERIESHEADID = "seriesheadid";

    /**
     * The value is "ratingid".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_RATINGID = "ratingid";

    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMTYPE = "programtype";

    public static final String CHANNEL_PREVUE_LIST_RSP_PROGRAMSOURCE = "programsource";

    /**
     * Status and count keys of the prevue list response.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_RETURNCODE = "returncode";

    public static final String CHANNEL_PREVUE_LIST_RSP_TOTALCOUNT = "totalcount";

    /**
     * "telecomcode", "recorddefinition" and "savedays" match the prevue info response.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_TELECOMCODE = "telecomcode";

    public static final String CHANNEL_PREVUE_LIST_RSP_RECORDDEFINITION = "recorddefinition";

    public static final String CHANNEL_PREVUE_LIST_RSP_SAVEDAYS = "savedays";

    /**
     * Series fields "seriesvolume" and "seriesnum".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_SERIESVOLUME = "seriesvolume";

    public static final String CHANNEL_PREVUE_LIST_RSP_SERIESNUM = "seriesnum";

    /**
     * "starrating" and "writer" match the prevue info response.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_STARRATING = "starrating";

    public static final String CHANNEL_PREVUE_LIST_RSP_WRITER = "writer";

    /**
     * "releaseyear" and "releasedate" are two keys.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_RELEASEYEAR = "releaseyear";

    public static final String CHANNEL_PREVUE_LIST_RSP_RELEASEDATE = "releasedate";

    /**
     * The response also reads "systemrecordenable", the same name as the request key.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_SYSTEMRECORDENABLE = "systemrecordenable";

    public static final String CHANNEL_PREVUE_LIST_RSP_SUBGENRE = "subgenre";

    /**
     * "tfflag" and "timeshiftmode" match the prevue info response.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_TFFLAG = "tfflag";

    public static final String CHANNEL_PREVUE_LIST_RSP_TIMESHIFTMODE = "timeshiftmode";

    /**
     * "status" here is a response key; the request also has a "status" key.
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_STATUS = "status";

    /**
     * The value is "utcbegintime".
     */
    public static final String CHANNEL_PREVUE_LIST_RSP_UTCBGINGTIME = "utcbegintime";

    /**
     * Prevue remind request keys; "isshared", "limitaction" and "terminalflag" match the bookmark
     * and favourite add requests.
     */
    public static final String CHANNEL_PREVUE_REMIND_REQ_ISSHARED = "isshared";

    /**
     * The value is "aheadtime", also read back by CHANNEL_PREVUE_REMIND_RSP_AHENDTIME.
     */
    public static final String CHANNEL_PREVUE_REMIND_REQ_AHENDTIME = "aheadtime";

    public static final String CHANNEL_PREVUE_REMIND_REQ_LIMITACTION = "limitaction";

    public static final String CHANNEL_PREVUE_REMIND_REQ_TERMINALFLAG = "terminalflag";

    public static final String CHANNEL_PREVUE_REMIND_REQ_PREVUECODE = "prevuecode";

    /**
     * Prevue remind response keys.
     */
    public static final String CHANNEL_PREVUE_REMIND_RSP_RETURNCODE = "returncode";

    public static final String CHANNEL_PREVUE_REMIND_RSP_TOTALCOUNT = "totalcount";

    public static final String CHANNEL_PREVUE_REMIND_RSP_UNIQUE = "unique";

    /**
     * The value is "remindname", not "prevuename"; items in the remind response are read under
     * this key.
     */
    public static final String CHANNEL_PREVUE_REMIND_RSP_PREVUENAME = "remindname";

    public static final String CHANNEL_PREVUE_REMIND_RSP_CHANNELCODE = "channelcode";

    /**
     * "state" also appears in the favourite and limit list blocks.
     */
    public static final String CHANNEL_PREVUE_REMIND_RSP_STATE = "state";

    public static final String CHANNEL_PREVUE_REMIND_RSP_PREVUECODE = "prevuecode";

    /**
     * The response echoes "aheadtime", the same key the request sends.
     */
    public static final String CHANNEL_PREVUE_REMIND_RSP_AHENDTIME = "aheadtime";

    public static final String CHANNEL_PREVUE_REMIND_RSP_ERRORMSG = "errormsg";

    /**
     * Subscribed channel list response keys.
     */
    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_RETURNCODE = "returncode";

    /**
     * Three separate mixno lists: "tvchannelmixno", "tvodchannelmixno", "tschannelmixno".
     */
    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TVCHANNELMIXNO = "tvchannelmixno";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TVODCHANNELMIXNO = "tvodchannelmixno";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TSCHANNELMIXNO = "tschannelmixno";

    /**
     * "tschrg" appears only here.
     */
    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_TSCHRG = "tschrg";

    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_ERRORMSG = "errormsg";

    /**
     * "synctimestamp" is also read by FAVORITE_CHANNEL_LIST_RES, FAVORITE_VOD_LIST_RES and
     * FIRST_PAGE_RSP.
     */
    public static final String CHANNEL_SUBSCRIBE_CHANNEL_LIST_RSP_SYNCTIMESTAMP = "synctimestamp";

    /**
     * User-name check request keys.
     */
    public static final String CHECK_USER_NAME_REQ_AUTHINFO = "authinfo";

    public static final String CHECK_USER_NAME_REQ_USERNAME = "username";

    /**
     * User-name check response keys.
     */
    public static final String CHECK_USER_NAME_RSP_RETURNCODE = "returncode";

    public static final String CHECK_USER_NAME_RSP_ERRORMSG = "errormsg";

    /**
     * "msdn" is also the value of GET_MSDN_RSP_MSDN.
     */
    public static final String CHECK_USER_NAME_RSP_MSDN = "msdn";

    /**
     * Column list request keys.
     */
    public static final String COLUMN_LIST_REQ_COLUMNLEVEL = "columnlevel";

    public static final String COLUMN_LIST_REQ_COLUMNCODE = "columncode";

    public static final String COLUMN_LIST_REQ_NUMPERPAGE = "numperpage";

    public static final String COLUMN_LIST_REQ_PAGENO = "pageno";

    /**
     * The value is "sorttype", the same key as the other sort requests.
     */
    public static final String COLUM_LIST_REQ_SORTTYPE = "sorttype";

    /**
     * "isfilter" is also sent by the channel column list request.
     */
    public static final String COLUMN_LIST_REQ_ISFILTER = "isfilter";

    /**
     * Column list response fields; COLUMN_LIST_RSP_NAME holds "columnname" and
     * COLUMN_LIST_RSP_CODE holds "columncode".
     */
    public static final String COLUMN_LIST_RSP_NAME = "columnname";

    public static final String COLUMN_LIST_RSP_COLUMNTYPE = "columntype";

    public static final String COLUMN_LIST_RSP_DESCRIPTION = "description";

    public static final String COLUMN_LIST_RSP_CODE = "columncode";

    /**
     * "parentcode" and "subexist" also appear in the VOD column list response.
     */
    public static final String COLUMN_LIST_RSP_PARENTCODE = "parentcode";

    public static final String COLUMN_LIST_RSP_SUBEXIST = "subexist";

    /**
     * "serverhome" and "channel" are the DTV channel request and response keys.
     */
    public static final String DTV_CHANNEL_REQ_SERVER_HOME = "serverhome";

    public static final String DTV_CHANNEL_RSP_CHANNEL = "channel";

    /**
     * DTV lock and favourite response flags.
     */
    public static final String DTV_LOCK_FAV_RSP_ISLOCKED = "islocked";

    /**
     * "isfavourite" is also read by TV_CHNNEL_PLAY_RSP_FAVOURTIE and
     * VOD_CHILD_QUERY_RSP_ISFAVOURITE.
     */
    public static final String DTV_LOCK_FAV_RSP_ISFAVOURITE = "isfavourite";

    /**
     * DTV lock and favourite request keys; the list key "channelcodelist" is shared with the
     * prevue list request.
     */
    public static final String DTV_LOCK_FAV_REQ_USERID = "userid";

    public static final String DTV_LOCK_FAV_REQ_CHANNELLIST = "channelcodelist";

    /**
     * 保存关照详情请求参数
     */

    public static final String FAVORITE_ADD_REQ_ISSHARED = "isshared";

    /**
     * Favourite add request keys, continuing the block that starts just above.
     */
    public static final String FAVORITE_ADD_REQ_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_ADD_REQ_LIMITACTION = "limitaction";

    /**
     * "favoritetype" and "dirid" recur in the favourite delete, check, list and replace blocks.
     */
    public static final String FAVORITE_ADD_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_ADD_REQ_DIRID = "dirid";

    /**
     * Content keys of the favourite add request.
     */
    public static final String FAVORITE_ADD_REQ_COLUMNCODE = "columncode";

    public static final String FAVORITE_ADD_REQ_CONTENTCODE = "contentcode";

    /**
     * 保存关注响应参数
     */

    public static final String FAVORITE_ADD_RSP_RETURNCODE = "returncode";

    /**
     * Favourite add response keys.
     */
    public static final String FAVORITE_ADD_RSP_ERRORMSG = "errormsg";

    /**
     * Favourite check keys use a RES part rather than RSP, and request and response keys are
     * interleaved; the prefix REQ or RES is what separates them.
     */
    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_DIRID = "dirid";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_TOTALCOUNT = "totalcount";

    /**
     * Request keys of the check.
     */
    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_REQ_COLUMNCODE = "columncode";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_REQ_FAVORITETYPE = "favoritetype";

    /**
     * Status keys of the check response.
     */
    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVCHANNEL_CHECKISFAV_REQ_CONTENTCODE = "contentcode";

    /**
     * Favourite delete request keys, the same four names as the add request's type, dir and code
     * keys.
     */
    public static final String FAVORITE_DEL_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_DEL_REQ_DIRID = "dirid";

    public static final String FAVORITE_DEL_REQ_COLUMNCODE = "columncode";

    public static final String FAVORITE_DEL_REQ_CONTENTCODE = "contentcode";

    /**
     * Favourite delete response keys.
     */
    public static final String FAVORITE_DEL_RSP_RETURNCODE = "returncode";

    public static final String FAVORITE_DEL_RSP_ERRORMSG = "errormsg";

    /**
     * Favourite channel list request keys.
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_FAVORITETYPE = "favoritetype";

    /**
     * UTC time window keys, the same names as the prevue list request's UTC pair.
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_UTCSTARTTIME = "utcstarttime";

    public static final String FAVORITE_CHANNEL_LIST_REQ_UTCENDTIME = "utcendtime";

    /**
     * "unique", "timestamp" and "state" match other list requests.
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_UNIQUE = "unique";

    public static final String FAVORITE_CHANNEL_LIST_REQ_TIMESTAMP = "timestamp";

    public static final String FAVORITE_CHANNEL_LIST_REQ_STATE = "state";

    public static final String FAVORITE_CHANNEL_LIST_REQ_SORTTYPE = "sorttype";

    /**
     * The value is "userid".
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_SERID = "userid";

    /**
     * Paging and order keys: "pageno", "ordertype", "numperpage".
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_PAGENO = "pageno";

    public static final String FAVORITE_CHANNEL_LIST_REQ_ORDERTYPE = "ordertype";

    public static final String FAVORITE_CHANNEL_LIST_REQ_NUMPERPAGE = "numperpage";

    /**
     * "isqueryvodinfo" and "dirid" complete the request.
     */
    public static final String FAVORITE_CHANNEL_LIST_REQ_ISQUERYVODINFO = "isqueryvodinfo";

    public static final String FAVORITE_CHANNEL_LIST_REQ_DIRID = "dirid";

    /**
     * Favourite channel list response keys.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_CHANNEL_LIST_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_CHANNEL_LIST_RES_TOTALCOUNT = "totalcount";

    public static final String FAVORITE_CHANNEL_LIST_RES_SYNCTIMESTAMP = "synctimestamp";

    /**
     * The value is "userid".
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_SERID = "userid";

    public static final String FAVORITE_CHANNEL_LIST_RES_CONTENTCODE = "contentcode";

    /**
     * "favoritename" also appears in the favourite VOD list response.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_FAVORITENAME = "favoritename";

    public static final String FAVORITE_CHANNEL_LIST_RES_COLUMNCODE = "columncode";

    public static final String FAVORITE_CHANNEL_LIST_RES_SAVETIME = "savetime";

    /**
     * "program" appears only in this response.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_PROGRAM = "program";

    //收藏频道
    public static final String FAVORITE_CHANNEL_LIST_RES_PREVUEID = "prevueid";

    /**
     * Prevue fields of the favourite channel list response.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_PREVUENAME = "prevuename";

    public static final String FAVORITE_CHANNEL_LIST_RES_CHANNELNAME = "channelname";

    public static final String FAVORITE_CHANNEL_LIST_RES_PREVUECODE = "prevuecode";

    /**
     * UTC and local begin and end keys, as in the prevue responses.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_UTCBEGINTIME = "utcbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_UTCENDTIME = "utcendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_BEGINTIME = "begintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_ENDTIME = "endtime";

    //收藏点播
    public static final String FAVORITE_CHANNEL_LIST_RES_FILENAME = "filename";

    /**
     * Channel and VOD fields of the favourite channel list response.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_NPVRAVAILABLE = "npvravailable";

    public static final String FAVORITE_CHANNEL_LIST_RES_TVODAVAILABLE = "tvodavailable";

    public static final String FAVORITE_CHANNEL_LIST_RES_LANGUAGE = "language";

    /**
     * "mediaservices" and "ratingid" match the channel blocks.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_MEDIASERVICES = "mediaservices";

    public static final String FAVORITE_CHANNEL_LIST_RES_RATINGID = "ratingid";

    /**
     * "terminalflag", "favoritetype" and "isshared" echo the add request's key names.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_CHANNEL_LIST_RES_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_CHANNEL_LIST_RES_ISSHARED = "isshared";

    public static final String FAVORITE_CHANNEL_LIST_RES_USERMIXNO = "usermixno";

    /**
     * The value is "mixno", separate from "usermixno" just above.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_MIXBNO = "mixno";

    /**
     * "item" and "state" appear in this response only among favourite keys.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_ITEM = "item";

    public static final String FAVORITE_CHANNEL_LIST_RES_STATE = "state";

    /**
     * Keys for the current prevue carry the "cur" prefix in their values.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_PREVUEID = "curprevueid";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_PREVUENAME = "curprevuename";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_PREVUECODE = "curprevuecode";

    /**
     * UTC and local times of the current prevue.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_UTCBEGINTIME = "curutcbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_UTCENDTIME = "curutcendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_BEGINTIME = "curbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_CUR_ENDTIME = "curendtime";

    /**
     * Keys for the next prevue carry the "next" prefix in their values.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_PREVUEID = "nextprevueid";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_PREVUENAME = "nextprevuename";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_PREVUECODE = "nextprevuecode";

    /**
     * UTC and local times of the next prevue.
     */
    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_UTCBEGINTIME = "nextutcbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_UTCENDTIME = "nextutcendtime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_BEGINTIME = "nextbegintime";

    public static final String FAVORITE_CHANNEL_LIST_RES_NEXT_ENDTIME = "nextendtime";

    /**
     * 文件夹相关接口
     */

    public static final String FAVORITE_FAVDIR_ADD_RES_RETURNCODE = "returncode";

    /**
     * Favourite directory add response keys, continuing the block begun just above.
     */
    public static final String FAVORITE_FAVDIR_ADD_RES_DIRNAME = "dirname";

    public static final String FAVORITE_FAVDIR_ADD_RES_DIRID = "dirid";

    /**
     * Error key of the directory add response.
     */
    public static final String FAVORITE_FAVDIR_ADD_RES_ERRORMSG = "errormsg";

    /**
     * Directory add request keys.
     */
    public static final String FAVORITE_FAVDIR_ADD_REQ_DIRNAME = "dirname";

    public static final String FAVORITE_FAVDIR_ADD_REQ_DIRTYPE = "dirtype";

    /**
     * "terminalflag" and "isshared" match the other add requests.
     */
    public static final String FAVORITE_FAVDIR_ADD_REQ_TERMINALFLAG = "terminalflag";

    public static final String FAVORITE_FAVDIR_ADD_REQ_ISSHARED = "isshared";

    /**
     * The rename request sends "dirid" here and "dirname" through
     * FAVORITE_FAVDIR_RENAME_REQ_DIRNAME declared further down.
     */
    public static final String FAVORITE_FAVDIR_RENAME_REQ_DIRID = "dirid";

    /**
     * Directory delete request key.
     */
    public static final String FAVORITE_FAVDIR_DEL_REQ_DIRID = "dirid";

    /**
     * Directory delete response keys.
     */
    public static final String FAVORITE_FAVDIR_DEL_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVDIR_DEL_RES_ERRORMSG = "errormsg";

    /**
     * Favourite replace response keys.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_ERRORMSG = "errormsg";

    /**
     * The response's delete fields are singular ("delcontentcode", "delcontenttype",
     * "delcolumncode"), unlike "delcontentcodes" in the VOD history delete response.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_DELCONTENTCODE = "delcontentcode";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_DELCONTENTTYPE = "delcontenttype";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_RES_DELCOLUMNCODE = "delcolumncode";

    /**
     * The value is "columncodes", the same key as VOD_HISTORY_DELETE_REQ_COLUMNCODES.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_COLUMCODES = "columncodes";

    /**
     * Replace request keys.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_FAVORITETYPE = "favoritetype";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_DIRID = "dirid";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_ISSHARED = "isshared";

    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_TERMINALFLAG = "terminalflag";

    /**
     * "contentcodes" is also sent by LIMIT_REPLACE_BATCH_REQ_CONTENTCODES and the block-channel
     * batch request.
     */
    public static final String FAVORITE_FAVCHANNEL_REPLACE_REQ_CONTENTCODES = "contentcodes";

    /**
     * Favourite directory list response keys.
     */
    public static final String FAVORITE_FAVDIR_LIST_RES_DIRTYPE = "dirtype";

    public static final String FAVORITE_FAVDIR_LIST_RES_ERRORMSG = "errormsg";

    public static final String FAVORITE_FAVDIR_LIST_RES_RETURNCODE = "returncode";

    public static final String FAVORITE_FAVDIR_LIST_RES_TOTALCOUNT = "totalcount";

    /**
     * The value is "savetime".
     */
    public static final String FAVORITE_FAVDIR_LIST_RES_SAVE = "savetime";

    /**
     * Directory fields of the list response.
     */
    public static final String FAVORITE_FAVDIR_LIST_RES_DIRNAME = "dirname";

    public static final String FAVORITE_FAVDIR_LIST_RES_USERID = "userid";

    public static final String FAVORITE_FAVDIR_LIST_RES_DIRID = "dirid";

    /**
     * "isshared" and "terminalflag" echo the add request's keys.
     */
    public static final String FAVORITE_FAVDIR_LIST_RES_ISSHARED = "isshared";

    public static final String FAVORITE_FAVDIR_LIST_RES_TERMINALFLAG = "terminalflag";

    /**
     * Directory list request keys.
     */
    public static final String FAVORITE_FAVDIR_LIST_REQ_ORDERTYPE = "ordertype";

    public static final String FAVORITE_FAVDIR_LIST_REQ_SORTTYPE = "sorttype";

    public static final String FAVORITE_FAVDIR_LIST_REQ_PAGENO = "pageno";

    public static final String FAVORITE_FAVDIR_LIST_REQ_NUMPERPAGE = "numperpage";

    /**
     * "timestamp" sits with the paging keys of the request.
     */
    public static final String FAVORITE_FAVDIR_LIST_REQ_TIMESTAMP = "timestamp";

    /**
     * The value is "userid".
     */
    public static final String FAVORITE_FAVDIR_LIST_REQ_SERID = "userid";

    /**
     * "dirtype" and "unique" close the request.
     */
    public static final String FAVORITE_FAVDIR_LIST_REQ_DIRTYPE = "dirtype";

    public static final String FAVORITE_FAVDIR_LIST_REQ_UNIQUE = "unique";

    /**
     * DLNA bookmark request keys ("pstUser", "ObjectID", "strType"); RECORDED_LIST_RESUME_REQ_*
     * uses the same three values plus "SessionID".
     */
    public static final String DLNA_SENDDMSGETBOOKMARK_REQ_PSTUSER = "pstUser";

    public static final String DLNA_SENDDMSGETBOOKMARK_REQ_OBJECTID = "ObjectID";

    public static final String DLNA_SENDDMSGETBOOKMARK_REQ_STRTYPE = "strType";

    /**
     * DLNA bookmark response key; lower-case "breakpoint" as in the bookmark blocks.
     */
    public static final String DLNA_SENDDMSGETBOOKMARK_RSP_BREAKPOINT = "breakpoint";

    /**
     * DLNA current-channel response key.
     */
    public static final String DLNA_SENDDMRGETCURRCHANNELINFO_RSP_CHANNELCODE = "channelcode";

    /**
     * DLNA content request keys "content" and "length".
     */
    public static final String DLNA_SENDDMRCONTENT_REQ_CONTENT = "content";

    public static final String DLNA_SENDDMRCONTENT_REQ_LENGTH = "length";



	/*************** 查询收藏 ***********************/
	public static final String FAVORITE_VOD_LIST_RES_PROGRAMCODE = "programcode";
	/**
	 * Favourite VOD list response keys.
	 */
	public static final String FAVORITE_VOD_LIST_RES_CONTENTCODE = "contentcode";
	public static final String FAVORITE_VOD_LIST_RES_FAVORITENAME = "favoritename";
	public static final String FAVORITE_VOD_LIST_RES_FAVORITETYPE = "favoritetype";
	public static final String FAVORITE_VOD_LIST_RES_POSTERFILELIST = "posterfilelist";
	/**
	 * "poster" is separate from "posterfilelist" just above.
	 */
	public static final String FAVORITE_VOD_LIST_RES_POSTER = "poster";
	public static final String FAVORITE_VOD_LIST_RES_PROGRAMTYPE = "programtype";
	public static final String FAVORITE_VOD_LIST_RES_GENRE = "genre";
	public static final String FAVORITE_VOD_LIST_RES_LANGUAGE = "language";
	public static final String FAVORITE_VOD_LIST_RES_RELEASEDATE = "releasedate";
	/**
	 * "savetime", "userid" and "columncode" match the favourite channel list response.
	 */
	public static final String FAVORITE_VOD_LIST_RES_SAVETIME = "savetime";
	public static final String FAVORITE_VOD_LIST_RES_SERID = "userid";
	public static final String FAVORITE_VOD_LIST_RES_COLUMNCODE = "columncode";
	/**
	 * "usermixno" and "terminalflag" also appear in the favourite channel list response.
	 */
	public static final String FAVORITE_VOD_LIST_RES_USERMIXNO = "usermixno";
	public static final String FAVORITE_VOD_LIST_RES_TERMINALFLAG = "terminalflag";
	/**
	 * "elapsedtime" is separate from "videoelapsedtime" in the bookmark and VOD blocks.
	 */
	public static final String FAVORITE_VOD_LIST_RES_ELAPSEDTIME = "elapsedtime";
	public static final String FAVORITE_VOD_LIST_RES_MEDIASERVICES = "mediaservices";
	public static final String FAVORITE_VOD_LIST_RES_ISSHARED = "isshared";
	public static final String FAVORITE_VOD_LIST_RES_TOTALCOUNT = "totalcount";
	/**
	 * "state", status keys and "synctimestamp" close the response.
	 */
	public static final String FAVORITE_VOD_LIST_RES_STATE = "state";
	public static final String FAVORITE_VOD_LIST_RES_ERRORMSG = "errormsg";
	public static final String FAVORITE_VOD_LIST_RES_RETURNCODE = "returncode";
	public static final String FAVORITE_VOD_LIST_RES_SYNCTIMESTAMP = "synctimestamp";

	/**
	 * Directory rename keys; the rename request's "dirid" is held by
	 * FAVORITE_FAVDIR_RENAME_REQ_DIRID further up.
	 */
	public static final String FAVORITE_FAVDIR_RENAME_REQ_DIRNAME = "dirname";
	public static final String FAVORITE_FAVDIR_RENAME_RES_RETURNCODE = "returncode";
	public static final String FAVORITE_FAVDIR_RENAME_RES_ERRORMSG = "errormsg";

	/******************* 找回OTT密码 **************************/
	public static final String FIND_OTT_PWD_REQ_ACTIVETYPE = "activetype";
	/**
	 * Password-recovery request keys. "fatherusercode" and "authinfo" are also sent by the
	 * auth-code request.
	 */
	public static final String FIND_OTT_PWD_REQ_AUTHCODE = "authcode";
	public static final String FIND_OTT_PWD_REQ_AUTHINFO = "authinfo";
	public static final String FIND_OTT_PWD_REQ_FATHERUSERCODE = "fatherusercode";
	public static final String FIND_OTT_PWD_REQ_USERCODE = "usercode";
	/**
	 * Password-recovery response keys; "mailorphone" appears only here.
	 */
	public static final String FIND_OTT_PWD_RSP_ERRORMSG = "errormsg";
	public static final String FIND_OTT_PWD_RSP_MAIL_OR_PHONE = "mailorphone";
	public static final String FIND_OTT_PWD_RSP_RETURNCODE = "returncode";

	/******************* 首页 **************************/
	public static final String FIRST_PAGE_REQ_FRAMECODE = "framecode";
	/**
	 * First-page request keys; the constant named POSITONCODE holds "positioncode", the same value
	 * as FIRST_PAGE_RSP_POSTIONCODE in the response.
	 */
	public static final String FIRST_PAGE_REQ_POSITONCODE = "positioncode";
	public static final String FIRST_PAGE_REQ_TYPE = "type";
	/**
	 * First-page response keys.
	 */
	public static final String FIRST_PAGE_RSP_FRAMEPATH = "framepath";
	public static final String FIRST_PAGE_RSP_FIRSTPAGEFILE = "firstpagefile";
	public static final String FIRST_PAGE_RSP_CONFIGINFO = "configinfo";
	/**
	 * "pageid" with the begin and end time keys.
	 */
	public static final String FIRST_PAGE_RSP_PAGEID = "pageid";
	public static final String FIRST_PAGE_RSP_BEGINTIME = "begintime";
	/**
	 * The value is "endtime".
	 */
	public static final String FIRST_PAGE_RSP_EDNTIME = "endtime";
	public static final String FIRST_PAGE_RSP_ERRORMSG = "errormsg";
	public static final String FIRST_PAGE_RSP_RETURNCODE = "returncode";
	/**
	 * The value is "positioncode", as sent in the request.
	 */
	public static final String FIRST_PAGE_RSP_POSTIONCODE = "positioncode";
	public static final String FIRST_PAGE_RSP_SYNCTIMESTAMP = "synctimestamp";
	/**
	 * "bocode" is shared with the channel and VOD responses.
	 */
	public static final String FIRST_PAGE_RSP_BOCODE = "bocode";
	/**
	 * "contextid" and "contexturl" are two separate keys.
	 */
	public static final String FIRST_PAGE_RSP_CONTEXTID = "contextid";
	public static final String FIRST_PAGE_RSP_CONTEXTURL = "contexturl";
	/**
	 * Display and poster keys of the first page response.
	 */
	public static final String FIRST_PAGE_RSP_DISPLAYTYPE = "displaytype";
	public static final String FIRST_PAGE_RSP_POSTERPATH="posterpath";
	public static final String FIRST_PAGE_RSP_TOTALCOUNT="totalcount";

	/***************** 获取手机验证码 ********************/
	public static final String GET_AUTH_CODE_REQ_FATHERUSERCODE = "fatherusercode";
	/**
	 * Auth-code request keys, a subset of the password-recovery request's keys.
	 */
	public static final String GET_AUTH_CODE_REQ_AUTHINFO = "authinfo";
	/**
	 * Auth-code response keys.
	 */
	public static final String GET_AUTH_CODE_RSP_RETURNCODE = "returncode";
	public static final String GET_AUTH_CODE_RSP_ERRORMSG = "errormsg";

	/***************** 修改服务消息请求 ********************/
	public static final String MEDIASERVICE_SET_REQ_MEDIASERVICE = "mediaservices";
	/**
	 * The media service set request sends the plural "mediaservices".
	 */
	public static final String MEDIASERVICE_SET_RSP_RETURNCODE = "returncode";
	public static final String MEDIASERVICE_SET_RSP_ERRORMSG = "errormsg";

	/************* 终端管理 ******************/
	public static final String GET_CITY_LIST_REQ_USERCODE = "usercode";
	/**
	 * City list request keys.
	 */
	public static final String GET_CITY_LIST_REQ_AUTHINFO = "authinfo";
	/**
	 * City list response keys.
	 */
	public static final String GET_CITY_LIST_RSP_RETURNCODE = "returncode";
	public static final String GET_CITY_LIST_RSP_ERRORMSG = "errormsg";
	public static final String GET_CITY_LIST_RSP_TOTALCOUNT = "totalcount";
	/**
	 * Per-city fields "citycode" and "cityname".
	 */
	public static final String GET_CITY_LIST_RSP_CITYCODE = "citycode";
	public static final String GET_CITY_LIST_RSP_CITYNAME = "cityname";

	/**
	 * DTV account PIN request keys; VERIFY_DTV_ACCOUNT_PIN_REQ_* uses the same "dtvaccount",
	 * "username" and "authinfo" plus "pin".
	 */
	public static final String GET_DTV_ACCOUNT_PIN_REQ_USERNAME = "username";
	public static final String GET_DTV_ACCOUNT_PIN_REQ_DTVACCOUNT = "dtvaccount";
	public static final String GET_DTV_ACCOUNT_PIN_REQ_AUTHINFO = "authinfo";
	/**
	 * PIN response keys; "mobileno" appears only here.
	 */
	public static final String GET_DTV_ACCOUNT_PIN_RSP_RETURNCODE = "returncode";
	public static final String GET_DTV_ACCOUNT_PIN_RSP_ERRORMSG = "errormsg";
	public static final String GET_DTV_ACCOUNT_PIN_RSP_MOBILENO = "mobileno";

	/**
	 * Terminal list request keys.
	 */
	public static final String GET_TERMINAL_LIST_REQ_USERCODE = "usercode";
	public static final String GET_TERMINAL_LIST_REQ_AUTHINFO = "authinfo";
	/**
	 * Terminal list response keys.
	 */
	public static final String GET_TERMINAL_LIST_RSP_RETURNCODE = "returncode";
	public static final String GET_TERMINAL_LIST_RSP_ERRORMSG = "errormsg";
	public static final String GET_TERMINAL_LIST_RSP_TOTALCOUNT = "totalcount";
	/**
	 * Per-product fields; "productcode", "productname" and "producttype" match the auth and
	 * ordered blocks.
	 */
	public static final String GET_TERMINAL_LIST_RSP_PRODUCTCODE = "productcode";
	public static final String GET_TERMINAL_LIST_RSP_PRODUCTNAME = "productname";
	public static final String GET_TERMINAL_LIST_RSP_DESCRIPTION = "description";
	public static final String GET_TERMINAL_LIST_RSP_CHARGETYPE = "chargetype";
	public static final String GET_TERMINAL_LIST_RSP_FEE = "fee";
	public static final String GET_TERMINAL_LIST_RSP_PRODUCTTYPE = "producttype";

	/**
	 * Terminal order request keys.
	 */
	public static final String GET_TERMINAL_ORDER_REQ_USERCODE = "usercode";
	public static final String GET_TERMINAL_ORDER_REQ_FATHERUSERCODE = "fatherusercode";
	public static final String GET_TERMINAL_ORDER_REQ_PRODUCTCODE = "productcode";
	public static final String GET_TERMINAL_ORDER_REQ_AUTHINFO = "authinfo";
	public static final String GET_TERMINAL_ORDER_REQ_TERMINALFLAG = "terminalflag";
	/**
	 * "time" and "isautocontinue" close the request; SUBSCRIBE_REQ_ISAUTOCONTINUE shares the
	 * latter.
	 */
	public static final String GET_TERMINAL_ORDER_REQ_TIME = "time";
	public static final String GET_TERMINAL_ORDER_REQ_ISAUTOCONTINUE = "isautocontinue";
	/**
	 * Terminal order response keys.
	 */
	public static final String GET_TERMINAL_ORDER_RSP_RETURNCODE = "returncode";
	public static final String GET_TERMINAL_ORDER_RSP_ERRORMSG = "errormsg";

	/**
	 * MSDN request keys.
	 */
	public static final String GET_MSDN_REQ_USERNAME = "username";
	public static final String GET_MSDN_REQ_AUTHINFO = "authinfo";
	/**
	 * MSDN response keys.
	 */
	public static final String GET_MSDN_RSP_RETURNCODE = "returncode";
	public static final String GET_MSDN_RSP_ERRORMSG = "errormsg";
	public static final String GET_MSDN_RSP_MSDN = "msdn";

	/**
	 * Binding devices list request keys.
	 */
	public static final String GET_BINDING_DEVICES_LIST_REQ_USERCODE = "usercode";
	public static final String GET_BINDING_DEVICES_LIST_REQ_AUTHINFO = "authinfo";
	/**
	 * Binding devices list response keys.
	 */
	public static final String GET_BINDING_DEVICES_LIST_RSP_RETURNCODE = "returncode";
	public static final String GET_BINDING_DEVICES_LIST_RSP_ERRORMSG = "errormsg";
	public static final String GET_BINDING_DEVICES_LIST_RSP_TOTALCOUNT = "totalcount";
	/**
	 * Per-device fields.
	 */
	public static final String GET_BINDING_DEVICES_LIST_RSP_DEVICEID = "deviceid";
	/**
	 * The value is "terminalflag".
	 */
	public static final String GET_BINDING_DEVICES_LIST_RSP_TERMIMALFLAG = "terminalflag";
	public static final String GET_BINDING_DEVICES_LIST_RSP_CREATTIME = "creatime";
	/**
	 * "fee" and "updatetime" close the device fields.
	 */
	public static final String GET_BINDING_DEVICES_LIST_RSP_FEE = "fee";
	public static final String GET_BINDING_DEVICES_LIST_RSP_UPDATETIME = "updatetime";

	/*************** 认证，NGB定制接口 ********************/
	// imauth 请求消息
	public static final String IMP_GWPROXY_REQ_USERID = "userID";
	/**
	 * Gateway auth request keys use camelCase ("userID", "userToken", "userFlag", "userPwd",
	 * "transactionID"), unlike the "UserID" and "UserToken" held by USERINFO_USERID and
	 * USERINFO_USERTOKEN.
	 */
	public static final String IMP_GWPROXY_REQ_USERTOKEN = "userToken";
	public static final String IMP_GWPROXY_REQ_USERFLAG = "userFlag";
	public static final String IMP_GWPROXY_REQ_USERPWD = "userPwd";
	/**
	 * "transactionID" is also the first response key, so one value can be matched across request
	 * and response.
	 */
	public static final String IMP_GWPROXY_REQ_TRANSACTIONID = "transactionID";

	// imauth 响应消息
	public static final String IMP_GWPROXY_RSP_TRANSACTIONID = "transactionID";
	/**
	 * Gateway auth response status keys "result" and "resultDesc".
	 */
	public static final String IMP_GWPROXY_RSP_RESULT = "result";
	public static final String IMP_GWPROXY_RSP_RESULTDESC = "resultDesc";
	/**
	 * Token info fields; "userID" and "userToken" repeat the request keys' spelling.
	 */
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_USERID = "userID";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_MAC = "mac";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_USERTOKEN = "userToken";
	/**
	 * "stbID" differs in case from "STBID" and "stbid" elsewhere.
	 */
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_STBID = "stbID";
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_LOGINIP = "loginIP";
	/**
	 * "expireTime" is camelCase, unlike "expiredtime" in the auth and subscribe responses.
	 */
	public static final String IMP_GWPROXY_RSP_USERTOKENINFO_EXPIRETIME = "expireTime";

	/*************** 设置语言 ********************/
	public static final String LANGUAGETYPE_SET_REQ_LANGUAGETYPE = "languagetype";
	/**
	 * Language set response keys.
	 */
	public static final String LANGUAGETYPE_SET_RSP_ERRORMSG = "errormsg";
	public static final String LANGUAGETYPE_SET_RSP_RETURNCODE = "returncode";

	/*************** 内容限制 ********************/
	public static final String LIMIT_ADD_REQ_BLOCKTITLEENABLE = "blocktitleenable";
	/**
	 * Limit add request keys.
	 */
	public static final String LIMIT_ADD_REQ_CONTENTCODE = "contentcode";
	public static final String LIMIT_ADD_REQ_ISSHARED = "isshared";
	public static final String LIMIT_ADD_REQ_LIMITACTION = "limitaction";
	/**
	 * "limittype" and "terminalflag" match the other limit requests.
	 */
	public static final String LIMIT_ADD_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_ADD_REQ_TERMINALFLAG = "terminalflag";
	/**
	 * Limit add response keys.
	 */
	public static final String LIMIT_ADD_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_ADD_RSP_RETURNCODE = "returncode";

	/**
	 * Limit delete request keys.
	 */
	public static final String LIMIT_DEL_REQ_CONTENTCODE = "contentcode";
	public static final String LIMIT_DEL_REQ_ISSHARED = "isshared";
	public static final String LIMIT_DEL_REQ_LIMITTYPE = "limittype";
	/**
	 * Limit delete response keys.
	 */
	public static final String LIMIT_DEL_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_DEL_RSP_RETURNCODE = "returncode";

	/**
	 * Limit list request keys; "parentuserid" appears only here.
	 */
	public static final String LIMIT_LIST_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_LIST_REQ_NUMPERPAGE = "numperpage";
	public static final String LIMIT_LIST_REQ_PAGENO = "pageno";
	public static final String LIMIT_LIST_REQ_PARENTUSERID = "parentuserid";
	/**
	 * "state", "timestamp", "unique" and "userid" match other list requests.
	 */
	public static final String LIMIT_LIST_REQ_STATE = "state";
	public static final String LIMIT_LIST_REQ_TIMESTAMP = "timestamp";
	public static final String LIMIT_LIST_REQ_UNIQUE = "unique";
	public static final String LIMIT_LIST_REQ_USERID = "userid";
	/**
	 * Limit list response keys.
	 */
	public static final String LIMIT_LIST_RSP_BLOCKTITLEENABLE = "blocktitleenable";
	public static final String LIMIT_LIST_RSP_CONTENTCODE = "contentcode";
	public static final String LIMIT_LIST_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_LIST_RSP_ISSHARED = "isshared";
	/**
	 * "limitname" and "position" are item fields.
	 */
	public static final String LIMIT_LIST_RSP_LIMITNAME = "limitname";
	public static final String LIMIT_LIST_RSP_LIMITTYPE = "limittype";
	public static final String LIMIT_LIST_RSP_POSITION = "position";
	public static final String LIMIT_LIST_RSP_RETURNCODE = "returncode";
	/**
	 * "savetime", "state" and "terminalflag" match the favourite list responses.
	 */
	public static final String LIMIT_LIST_RSP_SAVETIME = "savetime";
	public static final String LIMIT_LIST_RSP_STATE = "state";
	public static final String LIMIT_LIST_RSP_TERMINALFLAG = "terminalflag";
	public static final String LIMIT_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String LIMIT_LIST_RSP_USERID = "userid";

	/**
	 * Limit batch replace request keys; the six values are the same set as
	 * BATCH_REPLCE_BLOCK_CHANNELS_REQ_*.
	 */
	public static final String LIMIT_REPLACE_BATCH_REQ_BLOCKTITLEENABLE = "blocktitleenable";
	public static final String LIMIT_REPLACE_BATCH_REQ_CONTENTCODES = "contentcodes";
	public static final String LIMIT_REPLACE_BATCH_REQ_ISSHARED = "isshared";
	public static final String LIMIT_REPLACE_BATCH_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_REPLACE_BATCH_REQ_TERMINALFLAG = "terminalflag";
	public static final String LIMIT_REPLACE_BATCH_REQ_USERID = "userid";
	/**
	 * Limit batch replace response keys.
	 */
	public static final String LIMIT_REPLACE_BATCH_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_REPLACE_BATCH_RSP_RETURNCODE = "returncode";

	/**
	 * Limit search request and response keys.
	 */
	public static final String LIMIT_SEARCH_REQ_CONTENTCODE = "contentcode";
	public static final String LIMIT_SEARCH_REQ_LIMITTYPE = "limittype";
	public static final String LIMIT_SEARCH_RSP_ERRORMSG = "errormsg";
	public static final String LIMIT_SEARCH_RSP_RETURNCODE = "returncode";

	/*************** 直播时移 ********************/
	public static final String LIVE_TV_SUPPORT_TIME_SHIFT = "timeshiftenable";
	/**
	 * "tsavailable" is the same key as the availability flag in the channel blocks and
	 * CHANNEL_PREVUE_INFO_RSP_TS_AVAILABLE.
	 */
	public static final String LIVE_TV_TS_AVAILABLE = "tsavailable";

	/*************** NPVR 录制 ********************/
	public static final String NPVR_ADD_REQ_ACTION = "action";
	/**
	 * NPVR add request keys. Several come as code and id pairs ("channelcode"/"channelid",
	 * "contentcode"/"contentid", "productcode"/"productid", "servicecode"/"serviceid"); each
	 * member of a pair is a separate key.
	 */
	public static final String NPVR_ADD_REQ_BASICCONTENTID = "basiccontentid";
	public static final String NPVR_ADD_REQ_CATEGORYID = "categoryid";
	public static final String NPVR_ADD_REQ_CHANNELCODE = "channelcode";
	public static final String NPVR_ADD_REQ_CHANNELID = "channelid";
	public static final String NPVR_ADD_REQ_COLUMNCODE = "columncode";
	/**
	 * "confirm" appears only in this request.
	 */
	public static final String NPVR_ADD_REQ_CONFIRM = "confirm";
	public static final String NPVR_ADD_REQ_CONTENTCODE = "contentcode";
	public static final String NPVR_ADD_REQ_CONTENTID = "contentid";
	/**
	 * "fathercontent" and "mediaservices" are request keys here.
	 */
	public static final String NPVR_ADD_REQ_FATHERCONTENT = "fathercontent";
	public static final String NPVR_ADD_REQ_MEDIASERVICES = "mediaservices";
	public static final String NPVR_ADD_REQ_PREVUECODE = "prevuecode";
	public static final String NPVR_ADD_REQ_PRODUCTCODE = "productcode";
	public static final String NPVR_ADD_REQ_PRODUCTID = "productid";
	/**
	 * "recordcode" and "seriesheadid" are shared with the delete and query blocks.
	 */
	public static final String NPVR_ADD_REQ_RECORDCODE = "recordcode";
	public static final String NPVR_ADD_REQ_SERIESHEADID = "seriesheadid";
	public static final String NPVR_ADD_REQ_SERVICECODE = "servicecode";
	public static final String NPVR_ADD_REQ_SERVICEID = "serviceid";
	/**
	 * NPVR add response keys; the delete response uses the same four values.
	 */
	public static final String NPVR_ADD_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_ADD_RSP_LASTNPVRTAMP = "lastnpvrtamp";
	public static final String NPVR_ADD_RSP_NEWNPVRTAMP = "newnpvrtamp";
	public static final String NPVR_ADD_RSP_RETURNCODE = "returncode";

	/**
	 * NPVR delete request keys.
	 */
	public static final String NPVR_DEL_REQ_MEDIASERVICES = "mediaservices";
	public static final String NPVR_DEL_REQ_PREVUECODE = "prevuecode";
	public static final String NPVR_DEL_REQ_RECORDCODE = "recordcode";
	public static final String NPVR_DEL_REQ_SERIESHEADID = "seriesheadid";
	public static final String NPVR_DEL_REQ_USERID = "userid";
	/**
	 * NPVR delete response keys.
	 */
	public static final String NPVR_DEL_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_DEL_RSP_LASTNPVRTAMP = "lastnpvrtamp";
	public static final String NPVR_DEL_RSP_NEWNPVRTAMP = "newnpvrtamp";
	public static final String NPVR_DEL_RSP_RETURNCODE = "returncode";

	/**
	 * NPVR query request keys; "languagetype" matches LANGUAGETYPE_SET_REQ_LANGUAGETYPE.
	 */
	public static final String NPVR_QUERY_REQ_CHANNELCODE = "channelcode";
	public static final String NPVR_QUERY_REQ_LANGUAGETYPE = "languagetype";
	public static final String NPVR_QUERY_REQ_MEDIASERVICES = "mediaservices";
	/**
	 * Paging and sort keys of the query.
	 */
	public static final String NPVR_QUERY_REQ_NUMPERPAGE = "numperpage";
	public static final String NPVR_QUERY_REQ_ORDERTYPE = "ordertype";
	public static final String NPVR_QUERY_REQ_PAGENO = "pageno";
	public static final String NPVR_QUERY_REQ_SERIESHEADID = "seriesheadid";
	public static final String NPVR_QUERY_REQ_SORTTYPE = "sorttype";
	/**
	 * The value is "begintime"; NPVR_QUERY_RSP_ENDDATE likewise holds "endtime".
	 */
	public static final String NPVR_QUERY_RSP_BEGINDATE = "begintime";
	public static final String NPVR_QUERY_RSP_CHANNELCODE = "channelcode";
	public static final String NPVR_QUERY_RSP_CHANNELNAME = "channelname";
	/**
	 * "channelrate" appears only here.
	 */
	public static final String NPVR_QUERY_RSP_CHANNELRATE = "channelrate";
	public static final String NPVR_QUERY_RSP_CONTENTCODE = "contentcode";
	public static final String NPVR_QUERY_RSP_CONTENTNAME = "contentname";
	public static final String NPVR_QUERY_RSP_DEFINITION = "definition";
	/**
	 * "duration", "fee" and "filename" are query response fields.
	 */
	public static final String NPVR_QUERY_RSP_DURATION = "duration";
	public static final String NPVR_QUERY_RSP_ENDDATE = "endtime";
	public static final String NPVR_QUERY_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_QUERY_RSP_FEE = "fee";
	public static final String NPVR_QUERY_RSP_FILENAME = "filename";
	/**
	 * "isseries" appears only here.
	 */
	public static final String NPVR_QUERY_RSP_ISSERIES = "isseries";
	public static final String NPVR_QUERY_RSP_MEDIASERVICE = "mediaservice";
	/**
	 * The value is "npvrcode", the same key the watch request sends.
	 */
	public static final String NPVR_QUERY_RSP_NPVR = "npvrcode";
	public static final String NPVR_QUERY_RSP_PREVUECODE = "prevuecode";
	public static final String NPVR_QUERY_RSP_PREVUENAME = "prevuename";
	/**
	 * "recordcode" and "recordid" are two separate keys.
	 */
	public static final String NPVR_QUERY_RSP_RECORDCODE = "recordcode";
	public static final String NPVR_QUERY_RSP_RECORDID = "recordid";
	public static final String NPVR_QUERY_RSP_RETURNCODE = "returncode";
	public static final String NPVR_QUERY_RSP_SERIESHEADID = "seriesheadid";
	public static final String NPVR_QUERY_RSP_SERIESNUM = "seriesnum";
	/**
	 * "status" and "totalcount" close the query response.
	 */
	public static final String NPVR_QUERY_RSP_STATUS = "status";
	public static final String NPVR_QUERY_RSP_TOTALCOUNT = "totalcount";

	/**
	 * NPVR space query response keys; "usedspace" for this response is declared further down.
	 */
	public static final String NPVR_QUERY_SPACE_RSP_ERRORMSG = "errormsg";
	public static final String NPVR_QUERY_SPACE_RSP_PRECONTRACTSPACE = "precontractspace";
	public static final String NPVR_QUERY_SPACE_RSP_PRIVATESPACE = "privatespace";
	public static final String NPVR_QUERY_SPACE_RSP_RETURNCODE = "returncode";

    /**
     * NPVR time query response keys, in HD and SD pairs for rate, total, used and precontract
     * period.
     */
    public static final String NPVR_QUERY_TIME_RSP_RETURNCODE = "returncode";
    public static final String NPVR_QUERY_TIME_RSP_ERRORMSG = "errormsg";
    public static final String NPVR_QUERY_TIME_RSP_HDRATE = "hdrate";
    public static final String NPVR_QUERY_TIME_RSP_SDRATE = "sdrate";
    /**
     * Total period keys for HD and SD.
     */
    public static final String NPVR_QUERY_TIME_RSP_HDTOTALPERIOD = "hdtotalperiod";
    public static final String NPVR_QUERY_TIME_RSP_SDTOTALPERIOD = "sdtotalperiod";
    /**
     * Used period keys.
     */
    public static final String NPVR_QUERY_TIME_RSP_HDUSEDPERIOD = "hdusedperiod";
    public static final String NPVR_QUERY_TIME_RSP_SDUSEDPERIOD = "sdusedperiod";
    /**
     * Precontract period keys.
     */
    public static final String NPVR_QUERY_TIME_RSP_HDPRECONTRACTPERIOD = "hdprecontractperiod";
    public static final String NPVR_QUERY_TIME_RSP_SDPRECONTRACTPERIOD = "sdprecontractperiod";


    /**
     * NPVR watch request keys; "authidsession" is also sent by the TV, TVOD and VOD watch
     * requests.
     */
    public static final String NPVR_WATCH_REQ_NPVRCODE = "npvrcode";
    public static final String NPVR_WATCH_REQ_AUTHIDSESSION = "authidsession";
    public static final String NPVR_WATCH_REQ_MEDIASERVICE = "mediaservice";
    public static final String NPVR_WATCH_REQ_CHANNELCODE = "channelcode";
    public static final String NPVR_WATCH_REQ_PREVUECODE = "prevuecode";
    /**
     * "breakpoint" and "definition" match the other watch requests.
     */
    public static final String NPVR_WATCH_REQ_BREAKPOINT = "breakpoint";
    public static final String NPVR_WATCH_REQ_DEFINITION = "definition";
    /**
     * NPVR watch response keys.
     */
    public static final String NPVR_WATCH_RSP_RETURNCODE = "returncode";
    public static final String NPVR_WATCH_RSP_ERRORMSG = "errormsg";
    public static final String NPVR_WATCH_RSP_URL = "url";

    /**
     * Belongs to the NPVR space query response by its prefix, though declared apart from it.
     */
    public static final String NPVR_QUERY_SPACE_RSP_USEDSPACE="usedspace";

    /**
     * "playuri4dlna" and "support_timeshift" are unlike the "timeshiftenable" key held by
     * LIVE_TV_SUPPORT_TIME_SHIFT.
     */
    public static final String PLAY_URI_4_DLNA = "playuri4dlna";
    public static final String PLAY_SUPPORT_TIME_SHIFT = "support_timeshift";

    /**
     * Ordered query request keys. Paging uses "pagenum", not "pageno".
     */
    public static final String ORDERED_QUERY_REQ_USERID = "userid";
    public static final String ORDERED_QUERY_REQ_COLUMNCODE = "columncode";
    public static final String ORDERED_QUERY_REQ_PAGENUM = "pagenum";
    public static final String ORDERED_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_QUERY_REQ_TERMINALFLAG = "terminalflag";
    /**
     * "messageid" appears only in this request.
     */
    public static final String ORDERED_QUERY_REQ_MESSAGEID = "messageid";
    /**
     * Ordered query response keys.
     */
    public static final String ORDERED_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_QUERY_RSP_TOTALPRICE = "totalprice";
    /**
     * "columnid" differs from "columncode" used in the request above.
     */
    public static final String ORDERED_QUERY_RSP_COLUMNID = "columnid";
    public static final String ORDERED_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_QUERY_RSP_CONTENTNAME = "contentname";
    public static final String ORDERED_QUERY_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_QUERY_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_QUERY_RSP_PRODUCTTYPE = "producttype";
    public static final String ORDERED_QUERY_RSP_CONTENTTYPE = "contenttype";
    /**
     * Account fields "accountno" and "accounttype".
     */
    public static final String ORDERED_QUERY_RSP_ACCOUNTNO = "accountno";
    public static final String ORDERED_QUERY_RSP_ACCOUNTTYPE = "accounttype";
    public static final String ORDERED_QUERY_RSP_SUBUSERCODE = "subusercode";
    /**
     * Time fields "begintime" and "endtime".
     */
    public static final String ORDERED_QUERY_RSP_BEGINTIME = "begintime";
    public static final String ORDERED_QUERY_RSP_ENDTIME = "endtime";
    /**
     * "feecost" and "fee" are two keys.
     */
    public static final String ORDERED_QUERY_RSP_FEECOST = "feecost";
    public static final String ORDERED_QUERY_RSP_FEE = "fee";
    /**
     * "createtime", "definitions", "genre" and "description".
     */
    public static final String ORDERED_QUERY_RSP_CREATETIME = "createtime";
    public static final String ORDERED_QUERY_RSP_DEFINITIONS = "definitions";
    public static final String ORDERED_QUERY_RSP_GENRE = "genre";
    public static final String ORDERED_QUERY_RSP_DESCRIPTION = "description";
    /**
     * A request key declared among the response keys; its value "isqueryvodinfo" matches the
     * bookmark and favourite list requests.
     */
    public static final String ORDERED_REQ_ISQUERYVODINFO = "isqueryvodinfo";
    public static final String ORDERED_QUERY_RSP_POSTERFILELIST = "posterfilelist";
    /**
     * "epgorder" is also read by ORDERED_PRODUCT_ALL_QUERY_RSP_EPGORDER.
     */
    public static final String ORDERED_QUERY_RSP_EPGORDER = "epgorder";

    /**
     * Ordered product query keys; the request key ORDERED_PRODUCT_QUERY_REQ_PRODUCTCODE sits among
     * the response keys.
     */
    public static final String ORDERED_PRODUCT_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_PRODUCT_QUERY_REQ_PAGENO = "pageno";
    public static final String ORDERED_PRODUCT_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_PRODUCT_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_PRODUCT_QUERY_RSP_TOTALCOUNT = "totalcount";
    /**
     * The request's product key.
     */
    public static final String ORDERED_PRODUCT_QUERY_REQ_PRODUCTCODE = "productcode";
    /**
     * Content fields of the ordered product response.
     */
    public static final String ORDERED_PRODUCT_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_PRODUCT_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_PRODUCT_QUERY_RSP_CONTENTNAME = "contentname";
    public static final String ORDERED_PRODUCT_QUERY_RSP_POSTERFILELIST = "posterfilelist";

    /**
     * All-product query request keys.
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_REQ_PRODUCTTYPE = "producttype";
    public static final String ORDERED_PRODUCT_ALL_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_PRODUCT_ALL_QUERY_REQ_PAGENO = "pageno";
    /**
     * All-product query response keys.
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRODUCTTYPE = "producttype";
    /**
     * "rentalterm" and "price".
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_RENTALTERM = "rentalterm";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_PRICE = "price";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_EPGORDER = "epgorder";
    /**
     * "if_epgorder" is separate from "epgorder" just above; the monthly product response also
     * reads "if_epgorder".
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_IFEPGORDER = "if_epgorder";
    /**
     * Flags "iscontinue" and "issubscribe".
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_ISCONTINUE = "iscontinue";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_ISSUBSCRIBE = "issubscribe";
    /**
     * "terminalflags" is plural, as in the auth response.
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_TERMINALFLAGS = "terminalflags";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_FEE = "fee";
    /**
     * "cycparam" and "cycunit" appear only here.
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_CYCPARAM = "cycparam";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_CYCUNIT = "cycunit";
    /**
     * The value is "detaildesc".
     */
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_DEATILDESC = "detaildesc";
    public static final String ORDERED_PRODUCT_ALL_QUERY_RSP_POSTERFILELIST = "posterfilelist";

    /**
     * Expired-order query request keys; "outday" and "action" appear among them.
     */
    public static final String ORDERED_OUTDAY_QUERY_REQ_PAGENO = "pageno";
    public static final String ORDERED_OUTDAY_QUERY_REQ_NUMPERPAGE = "numperpage";
    public static final String ORDERED_OUTDAY_QUERY_REQ_PRODUCTTYPE = "producttype";
    public static final String ORDERED_OUTDAY_QUERY_REQ_OUTDAY = "outday";
    public static final String ORDERED_OUTDAY_QUERY_REQ_ACTION = "action";
    /**
     * Expired-order query response keys.
     */
    public static final String ORDERED_OUTDAY_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_OUTDAY_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_OUTDAY_QUERY_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_OUTDAY_QUERY_RSP_PRODUCTNAME = "productname";
    public static final String ORDERED_OUTDAY_QUERY_RSP_PRODUCTTYPE = "producttype";
    public static final String ORDERED_OUTDAY_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_OUTDAY_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_OUTDAY_QUERY_RSP_CONTENTNAME = "contentname";
    /**
     * Account and time fields.
     */
    public static final String ORDERED_OUTDAY_QUERY_RSP_ACCOUNTTYPE = "accounttype";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ACCOUNTNO = "accountno";
    public static final String ORDERED_OUTDAY_QUERY_RSP_BEGINTIME = "begintime";
    public static final String ORDERED_OUTDAY_QUERY_RSP_ENDTIME = "endtime";
    /**
     * "fee" and "columncode" close the response.
     */
    public static final String ORDERED_OUTDAY_QUERY_RSP_FEE = "fee";
    public static final String ORDERED_OUTDAY_QUERY_RSP_COLUMNCODE = "columncode";

    /**
     * Monthly product query request keys; paging is "pagenum".
     */
    public static final String ORDERED_QUERY_MONTHPROD_REQ_PRODUCTTYPE = "producttype";
    public static final String ORDERED_QUERY_MONTHPROD_REQ_TERMINALFLAG = "terminalflag";
    public static final String ORDERED_QUERY_MONTHPROD_REQ_PAGENUM = "pagenum";
    public static final String ORDERED_QUERY_MONTHPROD_REQ_NUMPERPAGE = "numperpage";
    /**
     * Monthly product query response keys.
     */
    public static final String ORDERED_QUERY_MONTHPROD_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_PRODUCTCODE = "productcode";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_PRODUCTNAME = "productname";
    /**
     * "subusercode" also appears in the ordered query response.
     */
    public static final String ORDERED_QUERY_MONTHPROD_RSP_SUBUSERCODE = "subusercode";
    /**
     * The value is "if_epgorder".
     */
    public static final String ORDERED_QUERY_MONTHPROD_RSP_IF_EPGORDER = "if_epgorder";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_RENTALTERM = "rentalterm";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_TERMINALFLAGS = "terminalflags";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_PRODUCTTYPE = "producttype";
    /**
     * Time and fee fields.
     */
    public static final String ORDERED_QUERY_MONTHPROD_RSP_BEGINTIME = "begintime";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_ENDTIME = "endtime";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_FEE = "fee";
    public static final String ORDERED_QUERY_MONTHPROD_RSP_CREATETIME = "createtime";
    /**
     * "autocontinue" differs from the request-side "isautocontinue".
     */
    public static final String ORDERED_QUERY_MONTHPROD_RSP_AUTOCONTINUE = "autocontinue";

    /**
     * Order history request keys.
     */
    public static final String ORDERED_HISTORY_QUERY_REQ_USERID = "userid";
    public static final String ORDERED_HISTORY_QUERY_REQ_STARTDATE = "startdate";
    public static final String ORDERED_HISTORY_QUERY_REQ_ENDDATE = "enddate";
    /**
     * "cdrtype" appears in request and response.
     */
    public static final String ORDERED_HISTORY_QUERY_REQ_CDRTYPE = "cdrtype";
    public static final String ORDERED_HISTORY_QUERY_REQ_ORDERTYPE = "ordertype";
    public static final String ORDERED_HISTORY_QUERY_REQ_CONTENTTYPE = "contenttype";
    /**
     * "consumetime" appears only in this request.
     */
    public static final String ORDERED_HISTORY_QUERY_REQ_CONSUMETIME = "consumetime";
    /**
     * Order history response keys.
     */
    public static final String ORDERED_HISTORY_QUERY_RSP_RETURNCODE = "returncode";
    public static final String ORDERED_HISTORY_QUERY_RSP_ERRORMSG = "errormsg";
    public static final String ORDERED_HISTORY_QUERY_RSP_USERID = "userid";
    public static final String ORDERED_HISTORY_QUERY_RSP_TOTALCOUNT = "totalcount";
    public static final String ORDERED_HISTORY_QUERY_RSP_TOTALPRICE = "totalprice";
    public static final String ORDERED_HISTORY_QUERY_RSP_CDRTYPE = "cdrtype";
    public static final String ORDERED_HISTORY_QUERY_RSP_CONTENTTYPE = "contenttype";
    public static final String ORDERED_HISTORY_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String ORDERED_HISTORY_QUERY_RSP_CONTENTNAME = "contentname";
    /**
     * "price" is an item field.
     */
    public static final String ORDERED_HISTORY_QUERY_RSP_PRICE = "price";
    /**
     * The value is "begintime", not "starttime".
     */
    public static final String ORDERED_HISTORY_QUERY_RSP_STARTTIME = "begintime";
    public static final String ORDERED_HISTORY_QUERY_RSP_ENDTIME = "endtime";

    /**
     * Order payment request keys.
     */
    public static final String ORDER_PAYMENT_REQ_USERCODE = "usercode";
    public static final String ORDER_PAYMENT_REQ_CARDPINNUMBER = "cardpinnumber";
    public static final String ORDER_PAYMENT_REQ_AUTHINFO = "authinfo";
    /**
     * Order payment response keys; "newbalance" and "newactivestop" appear only here.
     */
    public static final String ORDER_PAYMENT_RSP_RETURNCODE = "returncode";
    public static final String ORDER_PAYMENT_RSP_ERRORMSG = "errormsg";
    public static final String ORDER_PAYMENT_RSP_NEWBALANCE = "newbalance";
    public static final String ORDER_PAYMENT_RSP_NEWACTIVESTOP = "newactivestop";

    /**
     * One-device query request keys.
     */
    public static final String QUERY_ONEDEVICE_REQ_DEVICEID = "deviceid";
    public static final String QUERY_ONEDEVICE_REQ_USERCODE = "usercode";
    public static final String QUERY_ONEDEVICE_REQ_TERMINALFLAG = "terminalflag";
    /**
     * One-device query response keys; "bindnum" and "unbindnum" appear only here.
     */
    public static final String QUERY_ONEDEVICE_RSP_RETURNCODE = "returncode";
    public static final String QUERY_ONEDEVICE_RSP_ERRORMSG = "errormsg";
    public static final String QUERY_ONEDEVICE_RSP_BINDNUM = "bindnum";
    public static final String QUERY_ONEDEVICE_RSP_UNBINDNUM = "unbindnum";

    /**
     * Recorded delete request keys: "ObjectID", "SessionID" and "BrowseFlag" are capitalised,
     * while the response reads "objectid" and "browseflag" in lower case, so request and response
     * keys are not interchangeable.
     */
    public static final String RECORDED_DELETE_REQ_OBJECTID = "ObjectID";
    /**
     * Two numbered keys, "reverseobjectid1" and "reverseobjectid2".
     */
    public static final String RECORDED_DELETE_REQ_REVERSEOBJECTID1 = "reverseobjectid1";
    public static final String RECORDED_DELETE_REQ_REVERSEOBJECTID2 = "reverseobjectid2";
    public static final String RECORDED_DELETE_REQ_SESSIONID = "SessionID";
    public static final String RECORDED_DELETE_REQ_BROWSEFLAG = "BrowseFlag";
    /**
     * Recorded delete response keys.
     */
    public static final String RECORDED_DELETE_RSP_TOTALCOUNT = "totalcount";
    /**
     * The value is "objectid".
     */
    public static final String RECORDED_DELETE_RSP_OBJECTIDE = "objectid";
    public static final String RECORDED_DELETE_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_DELETE_RSP_DESCRIPTION = "description";
    public static final String RECORDED_DELETE_RSP_STATE = "state";
    public static final String RECORDED_DELETE_RSP_BROWSEFLAG = "browseflag";

    /**
     * Recorded history detail request keys; "Fieldlist" is also sent by the history list, recorded
     * list and list detail requests.
     */
    public static final String RECORDED_HISTORY_DETAIL_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_HISTORY_DETAIL_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_HISTORY_DETAIL_REQ_SESSIONID = "SessionID";
    /**
     * Response fields come as _ch and _en pairs for each text field; code reading one language
     * needs the matching constant.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_EPISODETITLE_CH = "episodetitle_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_EPISODETITLE_EN = "episodetitle_en";
    /**
     * "errorno" appears only here.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_ERRORNO = "errorno";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELNAME_CH = "channelname_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELNAME_EN = "channelname_en";
    /**
     * "channelno" differs from "userchannelno" in the detail fields further down.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELNO = "channelno";
    public static final String RECORDED_HISTORY_DETAIL_RSP_OBJECTID = "objectid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DESCRIPTION = "description";
    /**
     * Time keys; "endtimeutc" is the UTC form.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_ENDTIME = "endtime";
    public static final String RECORDED_HISTORY_DETAIL_RSP_FOLDER = "folder";
    public static final String RECORDED_HISTORY_DETAIL_RSP_GENRE_CH = "genre_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_GENRE_EN = "genre_en";
    /**
     * "historyreason" also appears in the history list response.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_HISTORYREASON = "historyreason";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ACTORS_CH = "actors_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ACTORS_EN = "actors_en";
    /**
     * "needrecord" and "language" are detail fields.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_NEEDRECORD = "needrecord";
    public static final String RECORDED_HISTORY_DETAIL_RSP_LANGUAGE = "language";
    public static final String RECORDED_HISTORY_DETAIL_RSP_LASTACTDATE = "lastactdate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DIRECTORS_CH = "directors_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DIRECTORS_EN = "directors_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ENDTIMEUTC = "endtimeutc";
    /**
     * Caption and HD flags.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_CLOSEDCAPTION = "closedcaption";
    public static final String RECORDED_HISTORY_DETAIL_RSP_HDFLAG = "hdflag";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DESCRIPTION_CH = "description_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DESCRIPTION_EN = "description_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ALLADVISORYDESC_CH = "alladvisorydesc_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_ALLADVISORYDESC_EN = "alladvisorydesc_en";
    /**
     * "frequence", "channelcode" and "limitlevel" also appear in the list detail response.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_FREQUENCE = "frequence";
    public static final String RECORDED_HISTORY_DETAIL_RSP_CHANNELCODE = "channelcode";
    public static final String RECORDED_HISTORY_DETAIL_RSP_LIMITLEVEL = "limitlevel";
    public static final String RECORDED_HISTORY_DETAIL_RSP_BITRATE = "bitrate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DURATION = "duration";
    /**
     * "playtype" and "keepatmost" are recording fields.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_PLAYTYPE = "playtype";
    public static final String RECORDED_HISTORY_DETAIL_RSP_KEEPATMOST = "keepatmost";
    /**
     * The value is "programid", not "class"; RECORDED_LIST_RSP_CLASS holds "class".
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_CLASS = "programid";
    /**
     * Prevue and episode fields.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_PREVUEID = "prevueid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PREMIEREORFINALE = "premiereorfinale";
    public static final String RECORDED_HISTORY_DETAIL_RSP_EPISODENO = "episodeno";
    public static final String RECORDED_HISTORY_DETAIL_RSP_DOLBY = "dolby";

    /**
     * Parental control request keys; the same three values form USER_LEVEL_MODIGY_REQ_* along with
     * "userid".
     */
    public static final String PARENTAL_CONTROL_REQ_PASSWORD = "password";
    public static final String PARENTAL_CONTROL_REQ_LIMIT_LEVEL = "limitlevel";
    public static final String PARENTAL_CONTROL_REQ_BLOCK_TITLE_LEVEL = "blocktitlelevel";


	  //录播 录播历史
    //录播历史列表请求
    public static final String RECORDED_HISTORY_LIST_REQ_SESSIONID = "SessionID";
    /**
     * History list request keys, mostly PascalCase, with lower-case "pageno" and "numperpage".
     */
    public static final String RECORDED_HISTORY_LIST_REQ_SEARCHTYPE = "SearchType";
    public static final String RECORDED_HISTORY_LIST_REQ_ORDERTYPE = "OrderType";
    public static final String RECORDED_HISTORY_LIST_REQ_STATE = "State";
    public static final String RECORDED_HISTORY_LIST_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_HISTORY_LIST_REQ_PAGENO = "pageno";
    public static final String RECORDED_HISTORY_LIST_REQ_NUMPERPAGE = "numperpage";
    public static final String RECORDED_HISTORY_LIST_REQ_SORTTYPE = "SortType";

    //录播历史请求
    public static final String RECORDED_HISTORY_REQ_LANGUAGE = "Language";

    //录播历史列表返回
    public static final String RECORDED_HISTORY_LIST_RSP_TOTALCOUNT = "totalcount";
    /**
     * History list response header keys.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_CURRENTNUM = "currentnum";
    public static final String RECORDED_HISTORY_LIST_RSP_RETURNCODE = "returncode";

    /**
     * History item fields.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_USERCHANNELNO = "userchannelno";
    public static final String RECORDED_HISTORY_LIST_RSP_CHANNELCODE = "channelcode";
    public static final String RECORDED_HISTORY_LIST_RSP_NEEDRECORD = "needrecord";
    public static final String RECORDED_HISTORY_LIST_RSP_STARTDATE = "startdate";
    public static final String RECORDED_HISTORY_LIST_RSP_STARTTIME = "starttime";
    /**
     * "starttimeutc" and the program and show name pairs.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_STARTTIMEUTC ="starttimeutc";
    public static final String RECORDED_HISTORY_LIST_RSP_PROGRAMNAME_EN ="programname_en";
    public static final String RECORDED_HISTORY_LIST_RSP_PROGRAMNAME_CH ="programname_ch";
    public static final String RECORDED_HISTORY_LIST_RSP_SHOWNAME_EN ="showname_en";
    public static final String RECORDED_HISTORY_LIST_RSP_SHOWNAME_CH ="showname_ch";
    /**
     * "description", "channelno", "objectid" and "deletefrom".
     */
    public static final String RECORDED_HISTORY_LIST_RSP_DESCRIPTION ="description";
    public static final String RECORDED_HISTORY_LIST_RSP_CHANNELNO = "channelno";
    public static final String RECORDED_HISTORY_LIST_RSP_OBJECTID ="objectid";
    public static final String RECORDED_HISTORY_LIST_RSP_DELETEFROM ="deletefrom";
    /**
     * The value is "historyreason".
     */
    public static final String RECORDED_HISTORY_LIST_RSP_HISROEYREASON ="historyreason";
    /**
     * "limitlevel" and "recstate".
     */
    public static final String RECORDED_HISTORY_LIST_RSP_LIMITLEVEL ="limitlevel";
    public static final String RECORDED_HISTORY_LIST_RSP_RECSTATE ="recstate";
    public static final String RECORDED_HISTORY_LIST_RSP_LASTACTDATE ="lastactdate";
    /**
     * Schedule fields.
     */
    public static final String RECORDED_HISTORY_LIST_RSP_SCHEDULETYPE ="scheduletype";
    public static final String RECORDED_HISTORY_LIST_RSP_SERIESREC ="seriesrec";
    /**
     * "rectimebefore" and "rectimeafter" are lower case here, while RECORD_SCHEDULE_* uses
     * "Rectimebefore" and "Rectimeafter".
     */
    public static final String RECORDED_HISTORY_LIST_RSP_RECTIMEBEFORE ="rectimebefore";
    public static final String RECORDED_HISTORY_LIST_RSP_RECTIMEAFTER ="rectimeafter";

    //录播历史详情返回
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMLONGDESC_CH = "programlongdesc_ch";
    /**
     * History detail response keys declared apart from the earlier detail block; by prefix they
     * belong with it.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMLONGDESC_EN = "programlongdesc_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMNAME_CH = "programname_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PROGRAMNAME_EN = "programname_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_PUBLISHYEAR = "publishyear";
    /**
     * Recording fields.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECMODE = "recmode";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECORDSTATE = "recordstate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECPRI = "recpri";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECTIMEAFTER = "rectimeafter";
    public static final String RECORDED_HISTORY_DETAIL_RSP_RECTIMEBEFORE = "rectimebefore";
    /**
     * "returncode" and the save folder key.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SAVEFOLDERNAME = "savefoldername";
    /**
     * Schedule and series keys.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_SCHEDULEID = "scheduleid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SCHEDULETYPE = "scheduletype";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESID = "seriesid";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESREC = "seriesrec";
    /**
     * Title pairs in _ch and _en.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESTITLE_CH = "seriestitle_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SERIESTITLE_EN = "seriestitle_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SHOWNAME_CH = "showname_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SHOWNAME_EN = "showname_en";
    /**
     * "showtype" and "starrating".
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_SHOWTYPE = "showtype";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARRATING = "starrating";
    /**
     * Start time keys in date, time and UTC forms.
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARTDATE = "startdate";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARTTIME = "starttime";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STARTTIMEUTC = "starttimeutc";
    public static final String RECORDED_HISTORY_DETAIL_RSP_STATUS = "status";
    /**
     * Subgenre pairs and "userchannelno".
     */
    public static final String RECORDED_HISTORY_DETAIL_RSP_SUBGENRE_CH = "subgenre_ch";
    public static final String RECORDED_HISTORY_DETAIL_RSP_SUBGENRE_EN = "subgenre_en";
    public static final String RECORDED_HISTORY_DETAIL_RSP_USERCHANNELNO = "userchannelno";
    
    	//录播列表请求
    public static final String RECORDED_LIST_REQ_SESSIONID = "SessionID";
    /**
     * Recorded list request keys, mixing PascalCase with lower-case "pageno" and "numperpage".
     */
    public static final String RECORDED_LIST_REQ_SEARCHTYPE = "SearchType";
    public static final String RECORDED_LIST_REQ_ORDERTYPE = "OrderType";
    public static final String RECORDED_LIST_REQ_SORTTYPE = "SortType";
    public static final String RECORDED_LIST_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_LIST_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_LIST_REQ_PAGENO = "pageno";
    public static final String RECORDED_LIST_REQ_NUMPERPAGE = "numperpage";

    //录播列表返回
    public static final String RECORDED_LIST_RSP_TOTALCOUNT = "totalcount";
    /**
     * Recorded list response keys.
     */
    public static final String RECORDED_LIST_RSP_CURRENTNUM = "currentnum";
    public static final String RECORDED_LIST_RSP_OBJECTID = "objectid";
    public static final String RECORDED_LIST_RSP_STATUS = "status";
    /**
     * "scheduletype", "programname" and the show name pair.
     */
    public static final String RECORDED_LIST_RSP_SCHEDULETYPE = "scheduletype";
    public static final String RECORDED_LIST_RSP_PROGRAMNAME = "programname";
    public static final String RECORDED_LIST_RSP_SHOWNAME_EN = "showname_en";
    public static final String RECORDED_LIST_RSP_SHOWNAME_CH = "showname_ch";
    public static final String RECORDED_LIST_RSP_CHANNELNAME = "channelname";
    /**
     * "desc" and "description" are both item keys.
     */
    public static final String RECORDED_LIST_RSP_DESC = "desc";
    public static final String RECORDED_LIST_RSP_RECORDNUM = "recordnum";
    public static final String RECORDED_LIST_RSP_RECORDTYPE = "recordtype";
    /**
     * Time and date-list keys, each with a UTC form.
     */
    public static final String RECORDED_LIST_RSP_STARTTIME = "starttime";
    public static final String RECORDED_LIST_RSP_STARTTIMEUTC = "starttimeutc";
    public static final String RECORDED_LIST_RSP_RECORDDATELIST = "recorddatelist";
    public static final String RECORDED_LIST_RSP_RECORDDATELISTUTC = "recorddatelistutc";
    public static final String RECORDED_LIST_RSP_DESCRIPTION = "description";
    /**
     * The value is "class".
     */
    public static final String RECORDED_LIST_RSP_CLASS = "class";
    public static final String RECORDED_LIST_RSP_SERIESID = "seriesid";
    public static final String RECORDED_LIST_RSP_EPISODENO = "episodeno";
    /**
     * Credit fields "actors" and "directors".
     */
    public static final String RECORDED_LIST_RSP_ACTORS = "actors";
    public static final String RECORDED_LIST_RSP_DIRECTORS = "directors";
    /**
     * Channel and limit fields.
     */
    public static final String RECORDED_LIST_RSP_CHANNELNO = "channelno";
    public static final String RECORDED_LIST_RSP_CHANNELCODE  = "channelcode";
    public static final String RECORDED_LIST_RSP_USERCHANNELNO  = "userchannelno";
    public static final String RECORDED_LIST_RSP_LIMITLEVEL  = "limitlevel";
    /**
     * Schedule state flags.
     */
    public static final String RECORDED_LIST_RSP_ISINSCHEDULE  = "isinschedule";
    public static final String RECORDED_LIST_RSP_ISCANCELRECORD  = "iscancelrecord";
    public static final String RECORDED_LIST_RSP_WHOLEHOMEITEMID  = "wholehomeitemid";
    /**
     * "hdflag", "keepatmost" and "recmode".
     */
    public static final String RECORDED_LIST_RSP_HDFLAG  = "hdflag";
    public static final String RECORDED_LIST_RSP_KEEPATMOST  = "keepatmost";
    public static final String RECORDED_LIST_RSP_RECMODE  = "recmode";
    public static final String RECORDED_LIST_RSP_RETURNCODE = "returncode";

    //录播列表详情
    public static final String RECORDED_LIST_DETAIL_REQ_SESSIONID = "SessionID";
    /**
     * Recorded list detail request keys; "ScheduleID" is PascalCase and "user" lower case.
     */
    public static final String RECORDED_LIST_DETAIL_REQ_SEARCHTYPE = "SearchType";
    public static final String RECORDED_LIST_DETAIL_REQ_FIELDLIST = "Fieldlist";
    public static final String RECORDED_LIST_DETAIL_REQ_OBJECTID = "ObjectID";
    public static final String RECORDED_LIST_DETAIL_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORDED_LIST_DETAIL_REQ_USER = "user";


    /**
     * Recorded list detail response keys.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDSTATE = "recordstate";
    public static final String RECORDED_LIST_DETAIL_RSP_RECMODE = "recmode";
    public static final String RECORDED_LIST_DETAIL_RSP_KEEPATMOST = "keepatmost";
    public static final String RECORDED_LIST_DETAIL_RSP_USERCHANNELNO = "userchannelno";
    public static final String RECORDED_LIST_DETAIL_RSP_SHOWTYPE = "showtype";
    public static final String RECORDED_LIST_DETAIL_RSP_STARTTIMEUTC = "starttimeutc";
    /**
     * Program and show name pairs.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_PROGRAMNAME_EN = "programname_en";
    public static final String RECORDED_LIST_DETAIL_RSP_PROGRAMNAME_CH = "programname_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_SHOWNAME_EN = "showname_en";
    public static final String RECORDED_LIST_DETAIL_RSP_SHOWNAME_CH = "showname_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_LIST_DETAIL_RSP_DESCRIPTION = "description";
    /**
     * Genre and subgenre pairs.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_GENRE_EN = "genre_en";
    public static final String RECORDED_LIST_DETAIL_RSP_GENRE_CH = "genre_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_SUBGENRE_EN = "subgenre_en";
    public static final String RECORDED_LIST_DETAIL_RSP_SUBGENRE_CH = "subgenre_ch";
    /**
     * "channelmode" also appears in the option request.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELMODE = "channelmode";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELCODE  = "channelcode";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELNO  = "channelno";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELNAME_CH  = "channelname_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_CHANNELNAME_EN  = "channelname_en";
    /**
     * Time and duration keys.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_STARTTIME = "starttime";
    public static final String RECORDED_LIST_DETAIL_RSP_DURATION = "duration";
    public static final String RECORDED_LIST_DETAIL_RSP_ENDTIME = "endtime";
    public static final String RECORDED_LIST_DETAIL_RSP_ENDTIMEUTC = "endtimeutc";
    public static final String RECORDED_LIST_DETAIL_RSP_PUBLISHYEAR = "publishyear";
    /**
     * Actor pair, episode type and title pair.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_ACTORS_CH = "actors_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_ACTORS_EN = "actors_en";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODETYPE = "episodetype";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODETITLE_CH = "episodetitle_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODETITLE_EN = "episodetitle_en";
    public static final String RECORDED_LIST_DETAIL_RSP_PREMIEREORFINALE = "premiereorfinale";
    /**
     * "episodeno" also appears in the list response.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_EPISODENO = "episodeno";
    
    /**
     * "recorddesc" pairs.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDESC_EN = "recorddesc_en";
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDESC_CH = "recorddesc_ch";
    public static final String RECORDED_LIST_DETAIL_RSP_DIRECTORS_EN = "directors_en";
    public static final String RECORDED_LIST_DETAIL_RSP_DIRECTORS_CH = "directors_ch";  
    /**
     * "recordtimeutc" and "starrating".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDTIMEUTC = "recordtimeutc";  
    public static final String RECORDED_LIST_DETAIL_RSP_STARRATING = "starrating";  
    /**
     * The value is "class".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_CLASS = "class";  
    public static final String RECORDED_LIST_DETAIL_RSP_ALLADVISORYDESC_EN = "alladvisorydesc_en";     
    public static final String RECORDED_LIST_DETAIL_RSP_ALLADVISORYDESC_CH = "alladvisorydesc_ch";  
    /**
     * Caption and Dolby flags.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_CLOSEDCAPTION = "closedcaption"; 
    public static final String RECORDED_LIST_DETAIL_RSP_DOLBY = "dolby"; 
    /**
     * Record time and date keys.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDTIME = "recordtime"; 
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDATE = "recorddate"; 
    public static final String RECORDED_LIST_DETAIL_RSP_RECORDDATEUTC = "recorddateutc"; 
    /**
     * Path and status fields.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_REALPATH = "realpath"; 
    public static final String RECORDED_LIST_DETAIL_RSP_DVRLASTEST = "dvrlastest"; 
    public static final String RECORDED_LIST_DETAIL_RSP_UPDATEDURATION = "updateduration";   
    public static final String RECORDED_LIST_DETAIL_RSP_SENDINGFLAG = "sendingflag"; 
    /**
     * "prevueid" and "language".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_PREVUEID = "prevueid";  
    public static final String RECORDED_LIST_DETAIL_RSP_LANGUAGE = "language";  
    /**
     * Schedule flags.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_ISINSCHEDULE = "isinschedule";  
    public static final String RECORDED_LIST_DETAIL_RSP_ISCANCELRECORD = "iscancelrecord";  
    public static final String RECORDED_LIST_DETAIL_RSP_LIMITLEVEL = "limitlevel";  
    /**
     * Series and time offset keys.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_SERIESREC = "seriesrec";     
    public static final String RECORDED_LIST_DETAIL_RSP_RECTIMEBEFORE = "rectimebefore";    
    public static final String RECORDED_LIST_DETAIL_RSP_RECTIMEAFTER = "rectimeafter"; 
    /**
     * "havebookmark" appears only here.
     */
    public static final String RECORDED_LIST_DETAIL_RSP_HAVEBOOKMARK = "havebookmark";     
    public static final String RECORDED_LIST_DETAIL_RSP_ROOMLASTEST = "roomlastest";     
    /**
     * "frequence" and "partrecord".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_FREQUENCE = "frequence";     
    public static final String RECORDED_LIST_DETAIL_RSP_PARTRECORD = "partrecord";     
    /**
     * "hdflag" and "seriesid".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_HDFLAG = "hdflag";     
    public static final String RECORDED_LIST_DETAIL_RSP_SERIESID = "seriesid";  
    /**
     * "followme", "playtype" and "wholehomeitemid".
     */
    public static final String RECORDED_LIST_DETAIL_RSP_FOLLOWME= "followme";
    public static final String RECORDED_LIST_DETAIL_RSP_PLAYTYPE= "playtype";
    public static final String RECORDED_LIST_DETAIL_RSP_WHOLEHOMEITEMID="wholehomeitemid";
    
    

    //录播选项
    public static final String RECORDED_LIST_OPTION_REQ_SESSIONID = "SessionID";
    /**
     * Recorded option request keys.
     */
    public static final String RECORDED_LIST_OPTION_REQ_OBJECTID ="ObjectID";
    public static final String RECORDED_LIST_OPTION_REQ_CHANNELMODE ="channelmode";
    public static final String RECORDED_LIST_OPTION_REQ_SHOWTYPE ="showtype";
    public static final String RECORDED_LIST_OPTION_REQ_KEEPATMOST ="keepatmost";
    /**
     * The value is "KeepModeValue", not "recmode".
     */
    public static final String RECORDED_LIST_OPTION_REQ_RECMODE ="KeepModeValue";
    public static final String RECORDED_LIST_OPTION_REQ_RECTIMEBEFORE ="rectimebefore";
    public static final String RECORDED_LIST_OPTION_REQ_RECTIMEAFTER ="rectimeafter";

    /**
     * Option response keys.
     */
    public static final String RECORDED_LIST_OPTION_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_LIST_OPTION_RSP_DESCRIPTION = "description";


    //录播播放
    public static final String RECORDED_LIST_PLAY_REQ_BREAKPOINT="breakpoint";
    /**
     * Recorded play request keys.
     */
    public static final String RECORDED_LIST_PLAY_REQ_DEVICEID="deviceid";
    public static final String RECORDED_LIST_PLAY_REQ_PROGRAMNAME="programname";
    public static final String RECORDED_LIST_PLAY_REQ_PUSHTYPE="pushtype";
    public static final String RECORDED_LIST_PLAY_REQ_RECORDDATE="recorddate";
    /**
     * "objectID" is camelCase here, unlike "ObjectID" in other recorded requests.
     */
    public static final String RECORDED_LIST_PLAY_REQ_OBJECTID="objectID";
    public static final String RECORDED_LIST_PLAY_REQ_REALPATH="realpath";

    //录播续播
    public static final String RECORDED_LIST_RESUME_REQ_OBJECTID="ObjectID";
    /**
     * Resume request keys; the same "strType", "pstUser" and "ObjectID" as the DLNA bookmark
     * request.
     */
    public static final String RECORDED_LIST_RESUME_REQ_TYPR="strType";
    public static final String RECORDED_LIST_RESUME_REQ_USER="pstUser";
    public static final String RECORDED_LIST_RESUME_REQ_SESSIONID="SessionID";

    /**
     * Resume response keys.
     */
    public static final String RECORDED_LIST_RESUME_RSP_RETURNCODE="returncode";
    public static final String RECORDED_LIST_RESUME_RSP_CLASS="class";
    public static final String RECORDED_LIST_RESUME_RSP_DESCRIPTION="description";
    public static final String RECORDED_LIST_RESUME_RSP_TYPE="type";
    public static final String RECORDED_LIST_RESUME_RSP_USER="user";
    /**
     * "bookmarkname" and "breakpoint" match the bookmark blocks.
     */
    public static final String RECORDED_LIST_RESUME_RSP_BOOKMARKNAME="bookmarkname";
    public static final String RECORDED_LIST_RESUME_RSP_BREAKPOINT="breakpoint";

    //即将录制
    public static final String RECORDED_LIST_UPCOMING_REQ_CHANNELCODE="channelcode";

    /**
     * Upcoming recording request keys, continuing the block just above.
     */
    public static final String RECORDED_LIST_UPCOMING_REQ_COLUMNCODE="columncode";

    /**
     * "ordertype" and "seriesheadid".
     */
    public static final String RECORDED_LIST_UPCOMING_REQ_ORDERTYPE="ordertype";
    public static final String RECORDED_LIST_UPCOMING_REQ_SERIESHEADID="seriesheadid";
    /**
     * Time and paging keys; both "starttime" and "utcstarttime" are declared.
     */
    public static final String RECORDED_LIST_UPCOMING_REQ_STARTTIME="starttime";
    public static final String RECORDED_LIST_UPCOMING_REQ_PAGENO="pageno";
    public static final String RECORDED_LIST_UPCOMING_REQ_NUMPERPAGE="numperpage";
    public static final String RECORDED_LIST_UPCOMING_REQ_UTCSTARTTIME="utcstarttime";

    /**
     * The upcoming response reads "begintime".
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_BEGINTIME="begintime";

    /**
     * Upcoming response keys.
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_RETURNCODE = "returncode";
    public static final String RECORDED_LIST_UPCOMING_RSP_ERRORMSG = "errormsg";
    public static final String RECORDED_LIST_UPCOMING_RSP_TOTALCOUNT = "totalcount";
    public static final String RECORDED_LIST_UPCOMING_RSP_CHANNELCODE = "channelcode";
    public static final String RECORDED_LIST_UPCOMING_RSP_RREVUENAME = "prevuename";
    /**
     * The value is "ratingid", not "limitlevel".
     */
    public static final String RECORDED_LIST_UPCOMING_RSP_LIMITLEVEL = "ratingid";
    
    /**
     * Disk info keys mix camelCase ("totalSpace", "usedPercent") with lower case ("freesize").
     */
    public static final String RECORD_DISK_INFO_REQ_SESSIONID = "SessionID";
    public static final String RECORD_DISK_INFO_RSP_RETURNCODE = "returncode";
    public static final String RECORD_DISK_INFO_RSP_TOTAL_SPACE = "totalSpace";
    public static final String RECORD_DISK_INFO_RSP_FREE_SIZE = "freesize";
    public static final String RECORD_DISK_INFO_RSP_USED_PERCENT = "usedPercent";
    public static final String RECORD_DISK_INFO_RSP_CLASS = "class";
    
    /**
     * Schedule add request keys, PascalCase ("AuthInfo", "UserID", "ProgramID"). "AuthInfo"
     * differs in case from "authinfo" in user blocks and "Authinfo" in REGISTER_USER_REQ_AUTHINFO.
     */
    public static final String RECORD_SCHEDULE_ADD_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_ADD_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_ADD_REQ_PROGRAMID = "ProgramID";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECORDTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_ADD_REQ_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_ADD_REQ_KEEPATMOST = "KeepAtMost";
    /**
     * "MAC" and "Prevueid".
     */
    public static final String RECORD_SCHEDULE_ADD_REQ_MAC = "MAC";
    public static final String RECORD_SCHEDULE_ADD_REQ_PREVUEID = "Prevueid";
    public static final String RECORD_SCHEDULE_ADD_REQ_CHANNELMODE = "ChannelMode";
    /**
     * Offset keys "Rectimebefore" and "Rectimeafter".
     */
    public static final String RECORD_SCHEDULE_ADD_REQ_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_ADD_REQ_RECTIMEAFTER = "Rectimeafter";
    /**
     * The value is "episode_type", while RECORD_SCHEDULE_MODIFY_REQ_EPISODETYPE holds
     * "EpisodeType"; add and modify send different keys.
     */
    public static final String RECORD_SCHEDULE_ADD_REQ_EPISODETYPE = "episode_type";
    
    /**
     * Schedule add response keys.
     */
    public static final String RECORD_SCHEDULE_ADD_RSP_MAC = "MAC";
    public static final String RECORD_SCHEDULE_ADD_RSP_TASKID = "TaskID";
    
    /**
     * Schedule modify request keys; "ScheduleID" takes the place of the add request's "ProgramID".
     */
    public static final String RECORD_SCHEDULE_MODIFY_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECORDTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_KEEPATMOST = "KeepAtMost";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_MAC = "MAC";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_PREVUEID = "Prevueid";
    /**
     * "ChannelMode" and the offset keys.
     */
    public static final String RECORD_SCHEDULE_MODIFY_REQ_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_MODIFY_REQ_RECTIMEAFTER = "Rectimeafter";
    /**
     * The value is "EpisodeType".
     */
    public static final String RECORD_SCHEDULE_MODIFY_REQ_EPISODETYPE = "EpisodeType";
   
    
    /**
     * Modify response keys.
     */
    public static final String RECORD_SCHEDULE_MODIFY_RSP_MAC = "MAC";
    public static final String RECORD_SCHEDULE_MODIFY_RSP_TASKID = "TaskID"; 
    
    /**
     * Schedule delete request keys.
     */
    public static final String RECORD_SCHEDULE_DELETE_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_DELETE_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_DELETE_REQ_TYPE = "Type";
    /**
     * "ScheduleList" and "BeginTime".
     */
    public static final String RECORD_SCHEDULE_DELETE_REQ_SCHEDULE = "ScheduleList";
    public static final String RECORD_SCHEDULE_DELETE_REQ_BEGINTIME = "BeginTime";
    public static final String RECORD_SCHEDULE_DELETE_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_DELETE_REQ_SERIESREC = "SeriesRec";
    
    
    /**
     * Delete response keys; "ReturnCode" and "Description" are capitalised, unlike "returncode"
     * elsewhere.
     */
    public static final String RECORD_SCHEDULE_DELETE_RSP_MAC = "MAC";
    public static final String RECORD_SCHEDULE_DELETE_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_DELETE_RSP_DESCRIPTION = "Description";
    
    /**
     * Priority conflict request keys.
     */
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_TASKID = "TaskID";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_REQ_PRIORITY = "PriorityMode";
 
    /**
     * Priority conflict response keys.
     */
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_TASKID = "TaskID";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_DESCRIPTION = "Description";
    public static final String RECORD_SCHEDULE_PRIORITY_CONFLICT_RSP_MAC = "MAC";
    
    /**
     * Conflict manage request keys.
     */
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_TYPE = "Type";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_PRIORITYMODE = "PriorityMode";
    /**
     * "RecordDelList" appears only here.
     */
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_RECORDDELLIST = "RecordDelList";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_REQ_TASKID = "TaskID";
    
    /**
     * Conflict manage response keys.
     */
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_RSP_RETURNCODEE = "ReturnCode";
    public static final String RECORD_SCHEDULE_CONFLICT_MANAGE_RSP_DESCRIPTION = "Description";
    
    /**
     * Schedule list request keys; paging uses "RecordPerPage" and "PageNo", not "numperpage" and
     * "pageno".
     */
    public static final String RECORD_SCHEDULE_LIST_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_LIST_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_LIST_REQ_NUMPERPAGE = "RecordPerPage";
    public static final String RECORD_SCHEDULE_LIST_REQ_SORTTYPE = "SortType";
    public static final String RECORD_SCHEDULE_LIST_REQ_PAGENUMBER = "PageNo";
    /**
     * "SearchDate" also appears in the series episode and record state requests.
     */
    public static final String RECORD_SCHEDULE_LIST_REQ_SEARCHDATE = "SearchDate";
    
    
    /**
     * Schedule list response keys.
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_LIST_RSP_TOTALNUM = "TotalNum";
    public static final String RECORD_SCHEDULE_LIST_RSP_SCHEDULEID = "ScheduleID";
    /**
     * "MixID" and "PrevueID".
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_MIXID = "MixID";
    public static final String RECORD_SCHEDULE_LIST_RSP_PREVUEID = "PrevueID";
    public static final String RECORD_SCHEDULE_LIST_RSP_NAME = "Name";
    /**
     * Time and record keys.
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_STARTTIME = "StartTime";
    public static final String RECORD_SCHEDULE_LIST_RSP_ENDTIME = "EndTime";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECORDTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_LIST_RSP_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECMODE = "RecMode";
    /**
     * "SeriesRec", "EpisodeNo" and "SeriesHeadID".
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_LIST_RSP_EPISODENO= "EpisodeNo";
    public static final String RECORD_SCHEDULE_LIST_RSP_SERIESHEADID = "SeriesHeadID";
    public static final String RECORD_SCHEDULE_LIST_RSP_KEEPATMOST = "KeepAtMost";
    /**
     * "Priority" and "Level".
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_PRIORITY = "Priority";
    public static final String RECORD_SCHEDULE_LIST_RSP_LEVEL = "Level";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_LIST_RSP_RECTIMEAFTER = "Rectimeafter";
    /**
     * "RecordState" and "EpisodeType".
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_RECORDSTATE = "RecordState";
    public static final String RECORD_SCHEDULE_LIST_RSP_EPISODETYPE = "EpisodeType";
    
    /**
     * UTC time keys.
     */
    public static final String RECORD_SCHEDULE_LIST_RSP_STARTTIME_UTC = "StartTimeUTC";
    public static final String RECORD_SCHEDULE_LIST_RSP_ENDTIME_UTC = "EndTimeUTC";
    
    /**
     * Series episode request keys, the same paging names as the schedule list request.
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_AUTHINFO = "AuthInfo";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SERIESHEADID = "SeriesHeadID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_NUMPERPAGE = "RecordPerPage";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SORTTYPE = "SortType";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_PAGENUMBER = "PageNo";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_REQ_SEARCHDATE = "SearchDate";
 
    
    /**
     * Series episode response keys, the same values as the schedule list response.
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_TOTALNUM = "TotalNum";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_SCHEDULEID = "ScheduleID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_MIXID = "MixID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_PREVUEID = "PrevueID";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_NAME = "Name";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_STARTTIME = "StartTime";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_ENDTIME = "EndTime";
    /**
     * The value is "RecordType".
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECTYPE = "RecordType";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_CHANNELMODE = "ChannelMode";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECMODE = "RecMode";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_SERIESREC = "SeriesRec";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_EPISODENO= "EpisodeNo";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_SERIESHEADID = "SeriesHeadID";
    /**
     * Priority and offset keys.
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_KEEPATMOST = "KeepAtMost";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_PRIORITY = "Priority";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_LEVEL = "Level";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECTIMEBEFORE = "Rectimebefore";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECTIMEAFTER = "Rectimeafter";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_RECORDSTATE = "RecordState";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_EPISODETYPE = "EpisodeType";
    /**
     * UTC time keys.
     */
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_STARTTIME_UTC = "StartTimeUTC";
    public static final String RECORD_SCHEDULE_EPISODE_OF_SERIES_RSP_ENDTIME_UTC = "EndTimeUTC";
    
    /**
     * Schedule prevue info request keys are lower case ("prevueid", "channelcode"), unlike other
     * RECORD_SCHEDULE requests.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_REQ_PREVUEID = "prevueid";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_REQ_CHANNELCODE = "channelcode";
    
    /**
     * Schedule prevue info response keys, more of which follow further down.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ERRORMSG = "errormsg";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREVUECODE = "prevuecode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_BOCODE = "bocode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_CHANNELCODE = "channelcode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ARCHIVEMODE = "archivemode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_MEDIACODE = "mediacode";
    /**
     * Time fields.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_BEGINTIME = "begintime";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ENDTIME= "endtime";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_EPISODETITLE = "episodetitle";
    /**
     * Credit and description fields.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DIRECTOR = "director";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ACTOR = "actor";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DESCRIPTION= "description";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DETAILDESCRIBED = "detaildescribed";
    /**
     * Audio, protection and genre fields.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_BITRATE= "bitrate";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_AUDIOLANGS = "audiolangs";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_COPYPROTECTION = "copyprotection";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_GENRE= "genre";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_LANGUAGE = "language";
    /**
     * Caption, media and advisory fields.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_DOLBY= "dolby";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_CLOSEDCAPTION = "closedcaption";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_MEDIASERVICES= "mediaservices";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PARENTALADVISORY = "parentaladvisory";
    /**
     * Flags matching the channel prevue responses.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISPROTECTION= "isprotection";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISHOT = "ishot";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PLAYTYPE= "playtype";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREMIEREORFINALE = "premiereorfinale";
    /**
     * Recording and archive flags.
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_HASPRIVATERECORD= "hasprivaterecord";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISARCHIVEMODE = "isarchivemode";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISTIMESHIFT= "istimeshift";
    /**
     * "createtime" and "isarchive".
     */
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_CREATETIME = "createtime";
    public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_ISARCHIVE= "isarchive";

    
    /**
     * Series priority modify request keys mix "UserID", "AuthInfo" and "MAC" with snake_case item
     * keys ("row_num", "schedule_id", "serieshead_id").
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_USERID = "UserID";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_AUTHINFO = "AuthInfo";
    /**
     * "priority_info" and "PriorityInfos" are two keys; the query response uses "priority_info"
     * and "priority_infos".
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_PRIORITYINFO = "priority_info";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_PRIORITYINFOS = "PriorityInfos";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_ROWNUM = "row_num";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_SCHEDULEID = "schedule_id";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_SERIESHEADID = "serieshead_id";
    /**
     * The value is "mixno", not "MixID".
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_MIXID = "mixno";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_NAME = "name";
    /**
     * Item keys in snake_case.
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_PRIORITY= "priority";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_LEVEL= "level";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_KEEPATMOST= "keep_at_most";
    /**
     * "series_rec" also appears in the series priority query response.
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_SERIESREC= "series_rec";
    /**
     * The value is "episode_type".
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_EPISODETYPE= "episode_type";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_CHANNELMODE= "channel_mode";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_RECMODE = "rec_mode";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_RECORDTYPE = "record_type";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_REQ_MAC = "MAC";
    /**
     * Series priority modify response keys.
     */
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_RSP_RETURNCODE = "ReturnCode";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_RSP_DESCRIPTION = "Description";
    public static final String RECORD_SCHEDULE_MOD_SERIES_PRIORITY_RSP_MAC = "MAC";
    


	//录制预约-查询节目信息接口
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREVUEID = "prevueid";
	/**
	 * More schedule prevue info response keys, declared apart from the earlier ones.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PREVUENAME = "prevuename";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMID = "programid";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMDESCRIPTION = "programdescription";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMTYPE = "programtype";
	/**
	 * Year and rating fields.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RELEASEYEAR = "releaseyear";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RATINGID = "ratingid";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SERIESNUM = "seriesnum";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SUBGENRE = "subgenre";
	/**
	 * "writer", "starrating" and "telecomcode".
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_WRITER = "writer";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_STARRATING = "starrating";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TELECOMCODE = "telecomcode";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TIMESHIFTMODE = "timeshiftmode";
	/**
	 * The value is "utcbegintime".
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_UTCBGINGTIME = "utcbegintime";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_UTCENDTIME = "utcendtime";
	/**
	 * Recording flags.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PRIVATERECORDENABLE = "privaterecordenable";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SYSTEMRECORDENABLE = "systemrecordenable";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RELEASEDATE = "releasedate";
	/**
	 * "subtitles" and "savedays".
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SUBTITLES = "subtitles";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SAVEDAYS = "savedays";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMLANGUAGE = "programlanguage";
	/**
	 * Series and source fields.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SERIESVOLUME = "seriesvolume";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_SERIESHEADID = "seriesheadid";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_PROGRAMSOURCE = "programsource";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TFFLAG = "tfflag";
	/**
	 * Count and status keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_TOTALCOUNT = "totalcount";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_INFO_RSP_RETURNCODE = "returncode";

	//查询预约录制状态
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_AUTHINFO = "AuthInfo";
	/**
	 * Record state request keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_PREVUELIST = "PrevueList";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_PREVUEID = "PrevueID";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_REQ_SEARCHDATE = "SearchDate";
	
	/**
	 * Record state response keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_RSP_SCHEDULEINFO = "ScheduleInfo";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_RSP_TOTALNUM = "TotalNum";
	public static final String RECORD_SCHEDULE_QUERY_PREVUE_RECORD_STATE_RSP_RETURNCODE = "ReturnCode";
	
	//查询系列优先规则接口
	//请求参数
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_AUTHINFO = "AuthInfo";
	/**
	 * Series priority query request keys; lower-case "pageno" sits with PascalCase
	 * "RecordPerPage".
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_PAGENO = "pageno";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_REQ_RECORDPERPAGE = "RecordPerPage";
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_RECMODE = "RecMode";
	/**
	 * Series priority query response keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_SCHEDULEID = "ScheduleID";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_CHANNELMODE = "ChannelMode";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_RECORDTYPE = "RecordType";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_LEVEL = "Level";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_EPISODETYPE = "EpisodeType";
	/**
	 * "Priority" and "Name".
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_PRIORITY = "Priority";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_NAME = "Name";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_KEEPATMOST = "KeepAtMost";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_MIXID = "MixID";
	/**
	 * "UserMixNO" differs from "usermixno" in channel blocks.
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_USER_MIXNO = "UserMixNO";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_ROWNUM = "RowNum";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_SERIESHEADID = "SeriesHeadID";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_RETURNCODE = "ReturnCode";
	/**
	 * "LimitedStates" appears only here.
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_LIMITED_STATES = "LimitedStates";
	
	/**
	 * "priority_infos", "priority_info" and "series_rec" in snake_case.
	 */
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_PRIORITYINFOS = "priority_infos";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_PRIORITYINFO = "priority_info";
	public static final String RECORD_SCHEDULE_QUERY_SERIES_PRIORITY_RSP_SERIESREC ="series_rec";
	
	//获取短厅的MAC地址
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_AUTHINFO = "AuthInfo";
	/**
	 * DVR hub request keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_MAC = "MAC";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_REQ_ACTION = "Action";
	
	/**
	 * DVR hub response keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_ISMASTER = "IsMaster";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_MAC = "MAC";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_RETURNCODE = "ReturnCode";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_HUB_RSP_DESCRIPTION = "Description";
	
	//查询DVR是否在线接口
	//请求参数
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_AUTHINFO = "AuthInfo";
	/**
	 * DVR property request keys; "STBID" is upper case.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_STBID = "STBID";
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_REQ_MAC = "MAC";
	
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_RSP_ISDVR = "IsDVR";
	/**
	 * DVR property response keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STBDVR_PROPERTY_RSP_RETURNCODE = "ReturnCode";
	
	
	//查询机顶盒DVRHUB的Mac地址列表
	//请求参数
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_AUTHINFO = "AuthInfo";
	/**
	 * DVR hub MAC request keys; "IsDVR" is also a key of the property response.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_USERID = "UserID";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_ISDVR = "IsDVR";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_REQ_MAC = "MAC";
	
	//响应参数
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_NEEDUPLOAD = "NeedUpload";
	/**
	 * DVR hub MAC response keys.
	 */
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_DESCRIPTION = "Description";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_DVRHUBMAC = "DVRHubMac";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_ORIGINALDVR = "OriginalDVR";
	public static final String RECORD_SCHEDULE_QUERY_STB_DVR_HUB_MAC_RSP_RETURNCODE = "ReturnCode";
	
	
	
	//注册用户
	//请求参数
	public static final String REGISTER_USER_REQ_AUTHINFO = "Authinfo";
	/**
	 * Register user request keys with only the first letter capitalised ("Authinfo", "Loginname",
	 * "Terminaltype", "Telephone").
	 */
	public static final String REGISTER_USER_REQ_LOGINNAME = "Loginname";
	public static final String REGISTER_USER_REQ_TERMINALTYPE = "Terminaltype";
	public static final String REGISTER_USER_REQ_TELEPHONE = "Telephone";

	
	//响应参数
	public static final String REGISTER_USER_RSP_ERRORDESC = "Errordesc";
	/**
	 * Register user response keys.
	 */
	public static final String REGISTER_USER_RSP_RESULT = "Result";
	
	
	//====请求参数====info
	public static final String SERVER_URL = "ServerUrl";
	/**
	 * "ServerUrl", "UserCode" and "TeamId".
	 */
	public static final String SERVER_SEARCH_REQ_USERCODE = "UserCode";
	public static final String SERVER_SEARCH_REQ_TEAMID = "TeamId";
	

	//====接口中请求参数====
	public final static String SEARCH_REQ_ACTOR = "Actor";
	/**
	 * Search request keys in PascalCase.
	 */
	public final static String SEARCH_REQ_CONDITION = "Condition";
	public final static String SEARCH_REQ_CONDITIONTYPE = "ConditionType";
	public final static String SEARCH_REQ_CONTENTCODE = "ContentCode";
	public final static String SEARCH_REQ_CONTENTTYPE = "ContentType";
	public final static String SEARCH_REQ_CPCODE = "CpCode";
	/**
	 * "Director", "EndTime" and "FilterType".
	 */
	public final static String SEARCH_REQ_DIRECTOR = "Director";
	public final static String SEARCH_REQ_ENDTIME = "EndTime";
	public final static String SEARCH_REQ_FILTERTYPE = "FilterType";
	public final static String SEARCH_REQ_GENRE = "Genre";
	public final static String SEARCH_REQ_KEYWORDS = "Keywords";
	public final static String SEARCH_REQ_LANGUAGETYPE = "LanguageType";
	public final static String SEARCH_REQ_MEDIASERVICES = "MediaServices";
	/**
	 * Paging is "PageNum" and "PageRows".
	 */
	public final static String SEARCH_REQ_PAGENUM = "PageNum";
	public final static String SEARCH_REQ_PAGEROWS = "PageRows";
	public final static String SEARCH_REQ_PLATFORMID = "PlatformId";
	public final static String SEARCH_REQ_RATINGID = "RatingId";
	public final static String SEARCH_REQ_STARTTIME = "StartTime";
	/**
	 * "RspField" and "SearchType".
	 */
	public final static String SEARCH_REQ_RSPFIELD = "RspField";
	public final static String SEARCH_REQ_SEARCHTYPE = "SearchType";
	public final static String SEARCH_REQ_SHOWTIME = "ShowTime";
	public final static String SEARCH_REQ_SORTTYPE = "SortType";
	public final static String SEARCH_REQ_SUBGENRE = "SubGenre";
	/**
	 * "Tags", "TeamId" and "UnContentCode".
	 */
	public final static String SEARCH_REQ_TAGS = "Tags";
	public final static String SEARCH_REQ_TEAMID = "TeamId";
	public final static String SEARCH_REQ_UNCONTENTCODE = "UnContentCode";
	public final static String SEARCH_REQ_USERCODE = "UserCode";
	/**
	 * "Language" is separate from "LanguageType".
	 */
	public final static String SEARCH_REQ_LANGUAGE = "Language";
	
	//关键字搜索请求参数
	public final static String SEARCH_REQ_KEYWORDSEARCH_CONDITION = "Condition";
	/**
	 * Keyword search request keys, the same values as SEARCH_REQ_* for the shared names.
	 */
	public final static String SEARCH_REQ_KEYWORDSEARCH_CONDITIONTYPE = "ConditionType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_TEAMID = "TeamId";
	public final static String SEARCH_REQ_KEYWORDSEARCH_PLATFORMID = "PlatformId";
	public final static String SEARCH_REQ_KEYWORDSEARCH_USERCODE = "UserCode";
	public final static String SEARCH_REQ_KEYWORDSEARCH_CPCODE = "CpCode";
	public final static String SEARCH_REQ_KEYWORDSEARCH_CONTENTTYPE = "ContentType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_LANGUAGETYPE = "LanguageType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_SEARCHTYPE = "SearchType";
	/**
	 * Paging, filter and sort keys.
	 */
	public final static String SEARCH_REQ_KEYWORDSEARCH_PAGENUM = "PageNum";
	public final static String SEARCH_REQ_KEYWORDSEARCH_PAGEROWS = "PageRows";
	public final static String SEARCH_REQ_KEYWORDSEARCH_FILTERTYPE = "FilterType";
	public final static String SEARCH_REQ_KEYWORDSEARCH_SORTTYPE = "SortType";
	
	////====接口中响应参数====info
	public final static String SEARCH_RSP_ITEMLIST = "ItemList";
	/**
	 * Search response item keys.
	 */
	public final static String SEARCH_RSP_ITEM_ACTOR = "Actor";
	public final static String SEARCH_RSP_ITEM_CHANNELNAME = "ChannelName";
	public final static String SEARCH_RSP_ITEM_CHANNELCODE = "ChannelCode";
	public final static String SEARCH_RSP_ITEM_CONTENTCODE = "ContentCode";
	public final static String SEARCH_RSP_ITEM_CONTENTNAME = "ContentName";
	public final static String SEARCH_RSP_ITEM_CONTENTNAMEHEAD = "ContentNameHead";
	/**
	 * "ContentName_KeyWords" is the one item key with an underscore.
	 */
	public final static String SEARCH_RSP_ITEM_CONTENTNAME_KEYWORDS = "ContentName_KeyWords";
	public final static String SEARCH_RSP_ITEM_CONTENTTYPE = "ContentType";
	public final static String SEARCH_RSP_ITEM_COUNTRYNAME = "CountryName";
	public final static String SEARCH_RSP_ITEM_CPCODE = "CpCode";
	public final static String SEARCH_RSP_ITEM_CPNAME = "CpName";
	public final static String SEARCH_RSP_ITEM_DIRECTOR = "Director";
	/**
	 * The value is "ElapsedTime".
	 */
	public final static String SEARCH_RSP_ITEM_DURATION = "ElapsedTime";
	public final static String SEARCH_RSP_ITEM_ENDTIME = "EndTime";
	public final static String SEARCH_RSP_ITEM_EPISODETITLE = "EpisodeTitle";
	public final static String SEARCH_RSP_ITEM_GENRE = "Genre";
	public final static String SEARCH_RSP_ITEM_MEDIASERVICES = "MediaServices";
	/**
	 * "MediaServices" and "MediaService" are both declared.
	 */
	public final static String SEARCH_RSP_ITEM_MEDIASERVICE = "MediaService";
	public final static String SEARCH_RSP_ITEM_MARKFILENAME = "MarkFileName";
	public final static String SEARCH_RSP_ITEM_POSTFILELIST = "PostFileList";
	public final static String SEARCH_RSP_ITEM_PREVUECODE = "PrevueCode";
	public final static String SEARCH_RSP_ITEM_PROGRAMCODE = "ProgramCode";
	public final static String SEARCH_RSP_ITEM_RATINGID = "RatingId";
	/**
	 * Year, series and time keys.
	 */
	public final static String SEARCH_RSP_ITEM_RELEASEYEAR = "ReleaseYear";
	public final static String SEARCH_RSP_ITEM_SERIESNUM = "SeriesNum";
	public final static String SEARCH_RSP_ITEM_STARTTIME = "StartTime";
	public final static String SEARCH_RSP_ITEM_SUBGENRE = "SubGenre";
	public final static String SEARCH_RSP_ITEM_SUBJECTCODE = "SubjectCode";
	public final static String SEARCH_RSP_ITEM_SUBJECTNAME = "SubjectName";
	public final static String SEARCH_RSP_ITEM_SUBTYPE = "SubType";
	public final static String SEARCH_RSP_ITEM_TOPPICK = "TopPick";
	/**
	 * UTC time keys.
	 */
	public final static String SEARCH_RSP_ITEM_UTCENDTIME = "UtcEndTime";
	public final static String SEARCH_RSP_ITEM_UTCSTARTTIME = "UtcStartTime";
	public final static String SEARCH_RSP_ITEM_VIDEOCODE = "VideoCode";
	public final static String SEARCH_RSP_ITEM_BITRATE = "BitRate";
	/**
	 * The value is "Reduplicate".
	 */
	public final static String SEARCH_RSP_ITEM_REDUPLICATION = "Reduplicate";
	/**
	 * "hasprogram" is lower case among PascalCase item keys.
	 */
	public final static String SEARCH_RSP_ITEM_HASPROGRAM = "hasprogram";
	
	/**
	 * Search response header keys.
	 */
	public final static String SEARCH_RSP_DESCRIPTION = "Description";
	public final static String SEARCH_RSP_ERRORCODE = "ErrorCode";
	public final static String SEARCH_RSP_TOTALPAGES = "TotalPages";
	public final static String SEARCH_RSP_TOTALHITS = "TotalHits";
	
	/**
	 * Keyword search response keys.
	 */
	public final static String SEARCH_RSP_KEYWORDSEARCH_DESCRIPTION = "Description";
	public final static String SEARCH_RSP_KEYWORDSEARCH_CONTENTNAME = "ContentName";
	public final static String SEARCH_RSP_KEYWORDSEARCH_ERRORCODE = "ErrorCode";
	public final static String SEARCH_RSP_KEYWORDSEARCH_WORDTYPE = "WordType";
	public final static String SEARCH_RSP_KEYWORDSEARCH_TOTALHITS = "TotalHits";
	public final static String SEARCH_RSP_KEYWORDSEARCH_TOTALPAGES = "TotalPages";

	//====情景请求参数====Scene
	public final static String SEARCH_REQ_DATA = "requestData";
	/**
	 * Scene request keys.
	 */
	public final static String REQ_NUMPERPAGE = "numperpage";
	public final static String REQUEST_ID = "requestID";
	public final static String REQUEST_IP = "requestIP";
	
	//广告
	public final static String START_AD_REQ_USERID = "userid";
	/**
	 * Start advert request keys.
	 */
	public final static String START_AD_REQ_STB_TYPE = "stbtype";
	public final static String START_AD_REQ_TEAM_ID = "team_id";
	/**
	 * "adplaceid" appears only here.
	 */
	public final static String START_AD_REQ_PLACE_ID = "adplaceid";
	//====响应参数====
	public final static String START_AD_URl = "RawData";
	
	
	//查询用户OR管理员名下机顶盒列表
	public final static String STB_LIST_REQ_FATHERUSERID = "fatheruserid";
	/**
	 * STB list request and response keys.
	 */
	public final static String STB_LIST_RSP_RETURNCODE = "returncode";
	public final static String STB_LIST_RSP_ERROMSG = "errormsg";
	public final static String STB_LIST_RSP_TOTALCOUNT = "totalcount";
	/**
	 * STB fields.
	 */
	public final static String STB_LIST_RSP_STBID = "stbid";
	public final static String STB_LIST_RSP_STBNAME = "stbname";
	public final static String STB_LIST_RSP_STBUSERCODE = "stbusercode";
	public final static String STB_LIST_RSP_STBMAC = "stbmac";
	
	
	//给机顶盒绑定用户
	public final static String STB_BIND_REQ_STBUSERCODE = "stbusercode";
	/**
	 * STB bind request keys; "stbusercode" also appears in the list response.
	 */
	public final static String STB_BIND_REQ_PADCODE = "padcode";
	//修改机顶盒名称
	public final static String STB_NAME_MODIGY_REQ_STBNAME = "stbname";
	/**
	 * STB name modify request keys.
	 */
	public final static String STB_NAME_MODIGY_REQ_STBMAC = "stbmac";
	
	/**
	 * STB name modify response keys.
	 */
	public final static String STB_NAME_MODIGY_RSP_RETURNCODE = "returncode";
	public final static String STB_NAME_MODIGY_RSP_ERROMSG= "errormsg";
	public final static String STB_NAME_MODIGY_RSP_DESCRIPTION= "description";
	
	//响应数据键名
	public final static String RESPONSE_OBJECT = "Object";
	/**
	 * "RawData" is also the value of START_AD_URl.
	 */
	public final static String RESPONSE_RAWDATA = "RawData";
	//发起请求方式
	public final static String STARTSEARCH_REQUEST_MOTHOD = "requestMethod";
	/**
	 * "POST" and "GET" are HTTP method names, which HTTP treats as case-sensitive, so the upper
	 * case matters.
	 */
	public final static String STARTSEARCH_REQUEST_POST = "POST";
	public final static String REQUEST_GET = "GET";
	
	
	//订购和退订请求参数
	public final static String  SUBSCRIBE_REQ_ACTION = "action";
	

	

	/**
	 * @category 订购
	 */
	// 请求
	public static final String SUBSCRIBE_REQ_COLUMNCODE = "columncode";
	/**
	 * Subscribe request keys.
	 */
	public static final String SUBSCRIBE_REQ_CONTENTCODE = "contentcode";
	public static final String SUBSCRIBE_REQ_CONTENTTYPE = "contenttype";
	public static final String SUBSCRIBE_REQ_DEFINITION = "definition";
	public static final String SUBSCRIBE_REQ_ISAUTOCONTINUE = "isautocontinue";
	public static final String SUBSCRIBE_REQ_ORDERTIME = "ordertime";
	/**
	 * "password" and "productcode".
	 */
	public static final String SUBSCRIBE_REQ_PASSWORD = "password";
	public static final String SUBSCRIBE_REQ_PRODUCTCODE = "productcode";
	public static final String SUBSCRIBE_REQ_PURCHASETYPE = "purchasetype";
	// 回复
	public static final String SUBSCRIBE_RES_AUTHROIZATIONID = "authorizationid";
	/**
	 * Subscribe response keys; the value is "authorizationid".
	 */
	public static final String SUBSCRIBE_RES_BALANCE = "balance";
	public static final String SUBSCRIBE_RES_CONTENTCODE = "contentcode";
	public static final String SUBSCRIBE_RES_ERRORMSG = "errormsg";
	/**
	 * "expiredtime" and "fee".
	 */
	public static final String SUBSCRIBE_RES_EXPIREDTIME = "expiredtime";
	public static final String SUBSCRIBE_RES_FEE = "fee";
	public static final String SUBSCRIBE_RES_ISSUBSCRIBLE = "issubscrible";
	public static final String SUBSCRIBE_RES_PRODUCTCODE = "productcode";
	/**
	 * The value is "purchasetype".
	 */
	public static final String SUBSCRIBE_RES_PURCHANSETYPE = "purchasetype";
	public static final String SUBSCRIBE_RES_RETURNCODE = "returncode";
	public static final String SUBSCRIBE_RES_SERVICECODE = "servicecode";
	/**
	 * "spid", "transactionid" and "usertoken".
	 */
	public static final String SUBSCRIBE_RES_SPID = "spid";
	public static final String SUBSCRIBE_RES_TRANSACTIONID = "transactionid";
	public static final String SUBSCRIBE_RES_USERTOKEN = "usertoken";
	
	/**
	 * @category 修改开关值
	 */
	// 请求
	public static final String SWITCHVALUE_MODIGY_REQ_PASSWORD = "password";
	/**
	 * Switch value request keys.
	 */
	public static final String SWITCHVALUE_MODIGY_REQ_SWITCHTYPE = "switchtype";
	public static final String SWITCHVALUE_MODIGY_REQ_SWITCHVALUE = "switchvalue";
	// 回复
	public static final String SWITCHVALUE_MODIGY_RSP_ERROMSG = "errormsg";
	/**
	 * Switch value response keys.
	 */
	public static final String SWITCHVALUE_MODIGY_RSP_RETURNCODE = "returncode";
	
	/**
	 * @category 获取时间戳
	 */
	public static final String TIMESTAMP_GET_RSP_AUTOTUNE = "autotune";
	/**
	 * Timestamp response keys; the same ten values make up USER_TIMESTAMP_RSP_*.
	 */
	public static final String TIMESTAMP_GET_RSP_BOOKMARK = "bookmark";
	public static final String TIMESTAMP_GET_RSP_ERRORMSG = "errormsg";
	public static final String TIMESTAMP_GET_RSP_FAVORITE = "favorite";
	public static final String TIMESTAMP_GET_RSP_FAVORITEDIR = "favoritedir";
	public static final String TIMESTAMP_GET_RSP_LIMIT = "limit";
	/**
	 * "remind", "returncode", "subchannel" and "userproperty".
	 */
	public static final String TIMESTAMP_GET_RSP_REMIND = "remind";
	public static final String TIMESTAMP_GET_RSP_RETURNCODE = "returncode";
	public static final String TIMESTAMP_GET_RSP_SUBCHANNEL = "subchannel";
	public static final String TIMESTAMP_GET_RSP_USERPROPERTY = "userproperty";
	
	/**
	 * @category 鉴权接口
	 */
	// 请求	
	public static final String USERINFO_USERID = "UserID";
	/**
	 * "UserToken" is capitalised.
	 */
	public static final String USERINFO_USERTOKEN = "UserToken";
	// 修改密码
	public static final String USERINFO_CHANGEPASSWORD_USERID = "userid";
	/**
	 * Password change keys; the same six values make up USER_PWD_MODIGY_*.
	 */
	public static final String USERINFO_CHANGEPASSWORD_PASSWORDTYPE = "passwordtype";
	public static final String USERINFO_CHANGEPASSWORD_OLDPASSWORD = "oldpassword";
	public static final String USERINFO_CHANGEPASSWORD_NEWPASSWORD = "newpassword";
	public static final String USERINFO_CHANGEPASSWORD_RETURNCODE = "returncode";
	public static final String USERINFO_CHANGEPASSWORD_ERRORMSG = "errormsg";
	
	/**
	 * @category 获取版本信息接口
	 */
	// 请求
	public static final String VERSIONINFO_GET_REQ_ACCESSTOKEN = "access_token";
	/**
	 * Version info request keys.
	 */
	public static final String VERSIONINFO_GET_REQ_SERVERIPPORT = "server_ip_port";
	// 回复
	public static final String VERSIONINFO_RSP_TYPE = "Type";
	/**
	 * Version info response keys.
	 */
	public static final String VERSIONINFO_RSP_LOWEST = "Lowest";
	public static final String VERSIONINFO_RSP_LATEST = "Latest";
	public static final String VERSIONINFO_RSP_HTTPURL = "HttpURL";
	public static final String VERSIONINFO_RSP_STOREURL = "StoreURL";
	/**
	 * "file_data" and the error keys.
	 */
	public static final String VERSIONINFO_RSP_FILEDATA = "file_data";
	public static final String VERSIONINFO_RSP_ERROR = "error";
	public static final String VERSIONINFO_RSP_ERROR_DESCRIPTION = "error_description";
	
	/**
	 * @category 验证家庭电视账号的绑定结果
	 */
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_DTVACCOUNT = "dtvaccount";
	/**
	 * Verify PIN request keys.
	 */
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_USERNAME = "username";
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_PIN = "pin";
	public static final String VERIFY_DTV_ACCOUNT_PIN_REQ_AUTHINFO = "authinfo";
	
	/**
	 * Verify PIN response keys.
	 */
	public static final String VERIFY_DTV_ACCOUNT_PIN_RSP_RETURNCODE = "returncode";
	public static final String VERIFY_DTV_ACCOUNT_PIN_RSP_ERRORMSG = "errormsg";
	
	
	/**
	 * @category 鉴权接口
	 */
	// 请求	
	public static final String USER_PROPERTIES_REQ_TIMESTAMP = "timestamp";
	// 回复
	public static final String USER_PROPERTIES_RSP_RETURNCODE = "returncode";
	/**
	 * User properties response keys; the password-like keys hold only the names of the fields.
	 */
	public static final String USER_PROPERTIES_RSP_ERRORMSG = "errormsg";	
	public static final String USER_PROPERTIES_RSP_USERCODE = "usercode";
	/**
	 * "userpwd", "limitpwd" and "orderpwd".
	 */
	public static final String USER_PROPERTIES_RSP_USERPWD = "userpwd";
	public static final String USER_PROPERTIES_RSP_LIMITPWD = "limitpwd";
	public static final String USER_PROPERTIES_RSP_ORDERPWD = "orderpwd";
	/**
	 * Switch and level keys.
	 */
	public static final String USER_PROPERTIES_RSP_LIMITSWITCH = "limitswitch";
	public static final String USER_PROPERTIES_RSP_LIMITLEVEL = "limitlevel";
	public static final String USER_PROPERTIES_RSP_PCPWD = "pcpwd";
	public static final String USER_PROPERTIES_RSP_ADULTSWITCH = "adultswitch";
	public static final String USER_PROPERTIES_RSP_ORDERSWITCH = "orderswitch";
	public static final String USER_PROPERTIES_RSP_CATCHUPSWITCH = "catchupswitch";
	public static final String USER_PROPERTIES_RSP_BANDWIDTH = "bandwidth";
	public static final String USER_PROPERTIES_RSP_PROFILE = "profile";
	/**
	 * "blocktitlelevel" also appears in the parental control request.
	 */
	public static final String USER_PROPERTIES_RSP_BLOCKTITLELEVEL = "blocktitlelevel";
	public static final String USER_PROPERTIES_RSP_TEAMID = "teamid";
	public static final String USER_PROPERTIES_RSP_USERLANGUAGE = "userlanguage";
	public static final String USER_PROPERTIES_RSP_SERVICECODE = "servicecode";
	public static final String USER_PROPERTIES_RSP_SWITCHVALUE = "switchvalue";
	
	/**
	 * @category 鉴权接口
	 */
	public static final String USER_FRAME_KEY = "StypeUrl";
	
	/**
	 * @category 用户属性时间戳
	 */
	public static final String USER_TIMESTAMP_RSP_AUTOTUNE = "autotune";
	/**
	 * User timestamp keys.
	 */
	public static final String USER_TIMESTAMP_RSP_BOOKMARK = "bookmark";
	public static final String USER_TIMESTAMP_RSP_LIMIT = "limit";
	public static final String USER_TIMESTAMP_RSP_USERPROPERTY = "userproperty";
	public static final String USER_TIMESTAMP_RSP_FAVORITE = "favorite";
	public static final String USER_TIMESTAMP_RSP_FAVORITEDIR = "favoritedir";
	public static final String USER_TIMESTAMP_RSP_SUBCHANNEL = "subchannel";
	public static final String USER_TIMESTAMP_RSP_REMIND = "remind";
	public static final String USER_TIMESTAMP_RSP_RETURNCODE = "returncode";
	public static final String USER_TIMESTAMP_RSP_ERRORMSG = "errormsg";

	/**
	 * @category 解绑用户码
	 */
	public static final String USER_CODE_UNBIND_REQ_USERCODE = "usercode";
	/**
	 * User code unbind keys.
	 */
	public static final String USER_CODE_UNBIND_REQ_DEVICEID = "deviceid";
	public static final String USER_CODE_UNBIND_REQ_AUTHINFO = "authinfo";
	public static final String USER_CODE_UNBIND_RSP_RETURNCODE = "returncode";
	/**
	 * "productprice" appears only here.
	 */
	public static final String USER_CODE_UNBIND_RSP_PRODUCTCODE = "productcode";
	public static final String USER_CODE_UNBIND_RSP_PRODUCTPRICE = "productprice";
	public static final String USER_CODE_UNBIND_RSP_PURCHASETYPE = "purchasetype";
	public static final String USER_CODE_UNBIND_RSP_ERRORMSG = "errormsg";
	
	/**
	 * @category 修改用户密码
	 */
	public static final String USER_PWD_MODIGY_REQ_USERID = "userid";
	/**
	 * Password modify request keys.
	 */
	public static final String USER_PWD_MODIGY_REQ_PASSWORDTYPE = "passwordtype";
	public static final String USER_PWD_MODIGY_REQ_OLDPASSWORD = "oldpassword";
	public static final String USER_PWD_MODIGY_REQ_NEWPASSWORD = "newpassword";
	
	/**
	 * Password modify response keys.
	 */
	public static final String USER_PWD_MODIGY_RSP_RETURNCODE = "returncode";
	public static final String USER_PWD_MODIGY_RSP_ERROMSG = "errormsg";
	
	/**
	 * @category 修改用户等级及限制节目级别
	 */
	public static final String USER_LEVEL_MODIGY_REQ_USERID = "userid";
	/**
	 * User level modify request keys.
	 */
	public static final String USER_LEVEL_MODIGY_REQ_LIMITLEVEL = "limitlevel";
	public static final String USER_LEVEL_MODIGY_REQ_BLOCKTITLELEVEL = "blocktitlelevel";
	public static final String USER_LEVEL_MODIGY_REQ_PASSWORD = "password";
	
	/**
	 * User level modify response keys.
	 */
	public static final String USER_LEVEL_MODIGY_RSP_RETURNCODE = "returncode";
	public static final String USER_LEVEL_MODIGY_RSP_ERROMSG = "errormsg";
	
	
	/**
	 * @category 获取直播频道列表
	 */
	public static final String TV_CHANNEL_QUERY_REQ_MEDIASERVICES = "mediaservices";
	
	/**
	 * Channel query response keys carry a "tv_" prefix in their values.
	 */
	public static final String TV_CHANNEL_QUERY_RSP_CHANNELCODE = "tv_channelcode";
	public static final String TV_CHANNEL_QUERY_RSP_MIXNO = "tv_mixno";
	public static final String TV_CHANNEL_QUERY_RSP_CHANNELNAME = "tv_channelname";
	
	/**
	 * @category 获取直播频道详细信息
	 */
	public static final String TV_CHANNEL_DETAIL_QUERY_RSP_ADVERTISECONTENT = "tv_advertisecontent";
	
	/**
	 * @category 获取预告单详细信息
	 */
	public static final String TV_PREVUE_DETAIL_INFO_QUERY_RSP_RETURNCODE = "returncode";
	/**
	 * Prevue detail response keys.
	 */
	public static final String TV_PREVUE_DETAIL_INFO_QUERY_RSP_ERRORMSG = "errormsg";
	
	/**
	 * @category 获取预告单列表（按时间）
	 */
	// 请求
	public static final String TV_PREVUE_QUERY_REQ_CHANNELCODE = "channelcode";
	/**
	 * TV prevue query request keys.
	 */
	public static final String TV_PREVUE_QUERY_REQ_UTCSTARTTIME = "utcstarttime";
	public static final String TV_PREVUE_QUERY_REQ_UTCENDTIME = "utcendtime";
	public static final String TV_PREVUE_QUERY_REQ_ISQUERYRECORDINFO = "isqueryrecordinfo";
	/**
	 * Paging and sort keys.
	 */
	public static final String TV_PREVUE_QUERY_REQ_PAGENO = "pageno";
	public static final String TV_PREVUE_QUERY_REQ_NUMPERPAGE = "numperpage";
	public static final String TV_PREVUE_QUERY_REQ_SORTTYPE = "sorttype";
	public static final String TV_PREVUE_QUERY_REQ_ORDERTYPE = "ordertype";
	// 回复
	public static final String TV_PREVUE_QUERY_RSP_BEGINTIME = "begintime";
	/**
	 * TV prevue query response keys.
	 */
	public static final String TV_PREVUE_QUERY_RSP_ENDTIME = "endtime";
	public static final String TV_PREVUE_QUERY_RSP_UTCBEGINTIME = "utcbegintime";
	public static final String TV_PREVUE_QUERY_RSP_UTCENDTIME = "utcendtime";
	public static final String TV_PREVUE_QUERY_RSP_CHANNELCODE = "channelcode";
	public static final String TV_PREVUE_QUERY_RSP_PREVUECODE = "prevuecode";
	public static final String TV_PREVUE_QUERY_RSP_PREVUENAME = "prevuename";
	
	/**
	 * @category 获取频道流信息（定向播放）
	 */
	// 请求
	public static final String TV_CHANNEL_PLAY_REQ_CHANNELCODE = "channelcode";
	/**
	 * Channel play request keys.
	 */
	public static final String TV_CHANNEL_PLAY_REQ_DEFINITION = "definition";
	public static final String TV_CHANNEL_PLAY_REQ_AUTHIDSESSION = "authidsession";
	public static final String TV_CHANNEL_PLAY_REQ_MEDIASERVICE = "mediaservice";
	public static final String TV_CHANNEL_PLAY_REQ_COLUMNCODE = "columncode";
	/**
	 * "ratingid" is a request key here.
	 */
	public static final String TV_CHANNEL_PLAY_REQ_RATINGID = "ratingid";
	// 回复
	public static final String TV_CHANNEL_PLAY_RSP_URL = "url";
	/**
	 * The value is "errormsg".
	 */
	public static final String TV_CHANNEL_PLAY_RSP_ERROEMSG = "errormsg";
	
	/**
	 * @category 观看回看节目（定向播放）
	 */
	// 请求
	public static final String TVOD_WATCH_REQ_PREVUECODE = "prevuecode";
	/**
	 * TVOD watch request keys.
	 */
	public static final String TVOD_WATCH_REQ_CHANNELCODE = "channelcode";
	public static final String TVOD_WATCH_REQ_DEFINITION = "definition";
	public static final String TVOD_WATCH_REQ_MEDIASERVICE = "mediaservice";
	public static final String TVOD_WATCH_REQ_BREAKPOINT = "breakpoint";
	public static final String TVOD_WATCH_REQ_AUTHIDSESSION = "authidsession";
	// 回复
	public static final String TVOD_WATCH_RSP_URL = "url";
	/**
	 * TVOD watch response keys.
	 */
	public static final String TVOD_WATCH_RSP_RETURNCODE = "returncode";
	public static final String TVOD_WATCH_RSP_ERRORMSG = "errormsg";
	
	/**
	 * @category 获取频道流信息（非定向播放）
	 */
	// 回复
	public static final String TV_CHNNEL_PLAY_RSP_RETURNCODE = "returncode";
	/**
	 * Channel play response keys.
	 */
	public static final String TV_CHNNEL_PLAY_RSP_MIXNO = "mixno";
	public static final String TV_CHNNEL_PLAY_RSP_FILENAME = "filename";
	public static final String TV_CHNNEL_PLAY_RSP_CHANNELNAME = "channelname";
	/**
	 * The value is "isfavourite".
	 */
	public static final String TV_CHNNEL_PLAY_RSP_FAVOURTIE = "isfavourite";
	public static final String TV_CHNNEL_PLAY_RSP_HASPROGRAM = "hasprogram";
	
	/**
	 * @category 查询条件查询回看
	 */
	public static final String TV_SEARCH_QUERY_REQ_COLUMNCODE = "columncode";
	
	/**
	 * @category 获取分类内容列表
	 */
	// 请求
	public static final String VOD_BASIC_QUERY_BY_CON_REQ_CONTENTCODE = "contentcode";
	/**
	 * Basic content query request keys.
	 */
	public static final String VOD_BASIC_QUERY_BY_CON_REQ_COLUMNCODE = "columncode";
	public static final String VOD_BASIC_QUERY_BY_CON_REQ_PROGRAMCODE = "programcode";
	
	/**
	 * @category 获取分类内容列表的信息
	 */
	public static final String VOD_CHILD_QUERY_RSP_OPEARATETYPE = "operatetype";
	/**
	 * Content child query response keys; the value is "operatetype".
	 */
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMCODE = "programcode";
	public static final String VOD_CHILD_QUERY_RSP_CATAGORYCODE = "catagorycode";
	public static final String VOD_CHILD_QUERY_RSP_ISSIMPLETRAILER = "issimpletrailer";
	public static final String VOD_CHILD_QUERY_RSP_BOCODE = "bocode";
	public static final String VOD_CHILD_QUERY_RSP_MEDIACODE = "mediacode";
	/**
	 * "cntmediacode" and related codes.
	 */
	public static final String VOD_CHILD_QUERY_RSP_CNTMEDIACODE = "cntmediacode";
	public static final String VOD_CHILD_QUERY_RSP_CONTENTCODE = "contentcode";
	public static final String VOD_CHILD_QUERY_RSP_MAINCONTENTCODE = "maincontentcode";
	public static final String VOD_CHILD_QUERY_RSP_MAINPROGRAMCODE = "mainprogramcode";
	public static final String VOD_CHILD_QUERY_RSP_CNTTELECOMCODE = "cnttelecomcode";
	/**
	 * Content provider and catalog fields.
	 */
	public static final String VOD_CHILD_QUERY_RSP_CPCODE = "cpcode";
	public static final String VOD_CHILD_QUERY_RSP_CPNAME = "cpname";
	public static final String VOD_CHILD_QUERY_RSP_COUNTRYNAME = "countryname";
	public static final String VOD_CHILD_QUERY_RSP_CATALOGNAME = "catalogname";
	public static final String VOD_CHILD_QUERY_RSP_MEDIASERVICES = "mediaservices";
	public static final String VOD_CHILD_QUERY_RSP_MEDIASERVICE = "mediaservice";
	/**
	 * The value is "enabledtime".
	 */
	public static final String VOD_CHILD_QUERY_RSP_ENABLETIME = "enabledtime";
	public static final String VOD_CHILD_QUERY_RSP_DISABLEDTIME = "disabledtime";
	public static final String VOD_CHILD_QUERY_RSP_IPLIMITFLAG = "iplimitflag";
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMNAME = "programname";
	public static final String VOD_CHILD_QUERY_RSP_COLUMNCODE = "columncode";
	/**
	 * Poster keys.
	 */
	public static final String VOD_CHILD_QUERY_RSP_BIGPOSTER = "bigposter";
	public static final String VOD_CHILD_QUERY_RSP_NORMALPOSTER = "normalposter";
	public static final String VOD_CHILD_QUERY_RSP_ICONPOSTER = "iconposter";
	/**
	 * Search keys.
	 */
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMSEARCHKEY = "programsearchkey";
	public static final String VOD_CHILD_QUERY_RSP_ACTORSEARCHKEY = "actorsearchkey";
	public static final String VOD_CHILD_QUERY_RSP_DIRECTORSEARCHKEY = "directorsearchkey";
	public static final String VOD_CHILD_QUERY_RSP_DESCRIPTIONKEY = "descriptionkey";
	/**
	 * Description and credit fields.
	 */
	public static final String VOD_CHILD_QUERY_RSP_DESCRIPTION = "description";
	public static final String VOD_CHILD_QUERY_RSP_DETAILDESCRIBED = "detaildescribed";
	public static final String VOD_CHILD_QUERY_RSP_ACTOR = "actor";
	public static final String VOD_CHILD_QUERY_RSP_DIRECTOR = "director";
	public static final String VOD_CHILD_QUERY_RSP_GENRE = "genre";
	public static final String VOD_CHILD_QUERY_RSP_LANGUAGE = "language";
	/**
	 * "ishot", "createtime" and "bitrate".
	 */
	public static final String VOD_CHILD_QUERY_RSP_ISHOT = "ishot";
	public static final String VOD_CHILD_QUERY_RSP_CREATETIME = "createtime";
	public static final String VOD_CHILD_QUERY_RSP_BITRATE = "bitrate";
	public static final String VOD_CHILD_QUERY_RSP_ELAPSEDTIME = "elapsedtime";
	/**
	 * More poster keys.
	 */
	public static final String VOD_CHILD_QUERY_RSP_OTHERPOSTER = "otherposter";
	public static final String VOD_CHILD_QUERY_RSP_ADVERTISEMENTPOSTER = "advertisementposter";
	public static final String VOD_CHILD_QUERY_RSP_BGPOSTER = "bgposter";
	/**
	 * Online, offline and poster list keys.
	 */
	public static final String VOD_CHILD_QUERY_RSP_ONLINETIME = "onlinetime";
	public static final String VOD_CHILD_QUERY_RSP_OFFLINETIME = "offlinetime";
	public static final String VOD_CHILD_QUERY_RSP_POSTERFILELIST = "posterfilelist";
	public static final String VOD_CHILD_QUERY_RSP_POSTERPATH = "posterpath";
	/**
	 * Counters and flags.
	 */
	public static final String VOD_CHILD_QUERY_RSP_PLAYNUM = "playnum";
	public static final String VOD_CHILD_QUERY_RSP_ISRECOMMEND = "isrecommend";
	public static final String VOD_CHILD_QUERY_RSP_ISORDERED = "isordered";
	public static final String VOD_CHILD_QUERY_RSP_ISFAVOURITE = "isfavourite";
	/**
	 * "isest", "estproductcode" and "estprice".
	 */
	public static final String VOD_CHILD_QUERY_RSP_ISEST = "isest";
	public static final String VOD_CHILD_QUERY_RSP_ESTPRODUCTCODE = "estproductcode";
	public static final String VOD_CHILD_QUERY_RSP_ESTPRICE = "estprice";
	/**
	 * "encrypttype" and "channelcode".
	 */
	public static final String VOD_CHILD_QUERY_RSP_ENCRYPTTYPE = "encrypttype";
	public static final String VOD_CHILD_QUERY_RSP_CHANNELCODE = "channelcode";
	public static final String VOD_CHILD_QUERY_RSP_ISFIRSTPAGE = "isfirstpage";
	/**
	 * Advert fields.
	 */
	public static final String VOD_CHILD_QUERY_RSP_ADVERTISEDPROGRAM = "advertisedprogram";
	public static final String VOD_CHILD_QUERY_RSP_ADVERTISECONTENT = "advertisecontent";
	/**
	 * Name length and definition keys.
	 */
	public static final String VOD_CHILD_QUERY_RSP_PROGRAMNAMELEN = "programnamelen";
	public static final String VOD_CHILD_QUERY_RSP_DEFINITION = "definition";
	public static final String VOD_CHILD_QUERY_RSP_LICENSEPERIOD = "licenseperiod";
	public static final String VOD_CHILD_QUERY_RSP_PRICE = "price";
	/**
	 * Audio and advisory keys.
	 */
	public static final String VOD_CHILD_QUERY_RSP_DOLBY = "dolby";
	public static final String VOD_CHILD_QUERY_RSP_AUDIOLANG = "audiolang";
	public static final String VOD_CHILD_QUERY_RSP_PARENTALADVISORY = "parentaladvisory";
	/**
	 * Error key.
	 */
	public static final String VOD_CHILD_QUERY_RSP_ERRORMSG = "errormsg";
	
	

    // 二级页面列表通用查询服务key值
    public static final String VOD_LIST_REQ_PAGENO              = "pageno";
    /**
     * VOD list request keys.
     */
    public static final String VOD_LIST_REQ_NUMPERPAGE          = "numperpage";
    public static final String VOD_LIST_REQ_COLUMNCODE          = "columncode";
    public static final String VOD_LIST_REQ_MEDIASERVICES       = "mediaservices";
    public static final String VOD_LIST_REQ_FIELDS              = "fields";
    public static final String VOD_LIST_REQ_SORTTYPE            = "sorttype";
    public static final String VOD_LIST_REQ_CHANNELCODE         = "channelcode";

    // 通用列表查询响应参数值
    public static final String VOD_LIST_RSP_ACTOR               = "actor";
    /**
     * VOD list response keys.
     */
    public static final String VOD_LIST_RSP_AUDIOLANG           = "audiolang";
    public static final String VOD_LIST_RSP_BITRATE             = "bitrate";
    public static final String VOD_LIST_RSP_BOCODE              = "bocode";
    public static final String VOD_LIST_RSP_COLUMNCODE          = "columncode";
    public static final String VOD_LIST_RSP_CONTENTCODE         = "contentcode";
    public static final String VOD_LIST_RSP_CPCODE              = "cpcode";
    /**
     * Definition and description fields.
     */
    public static final String VOD_LIST_RSP_DEFINITION          = "definition";
    public static final String VOD_LIST_RSP_DESCRIPTION         = "description";
    public static final String VOD_LIST_RSP_DIRECTOR            = "director";
    public static final String VOD_LIST_RSP_DOLBY               = "dolby";
    public static final String VOD_LIST_RSP_ELAPSEDTIME         = "elapsedtime";
    /**
     * Time and genre fields.
     */
    public static final String VOD_LIST_RSP_ENABLEDTIME         = "enabledtime";
    public static final String VOD_LIST_RSP_GENRE               = "genre";
    public static final String VOD_LIST_RSP_LANGUAGE            = "language";
    public static final String VOD_LIST_RSP_OFFLINETIME         = "offlinetime";
    public static final String VOD_LIST_RSP_PARENTALADVISORY    = "parentaladvisory";
    /**
     * Poster keys.
     */
    public static final String VOD_LIST_RSP_POSTERPATH          = "posterpath";
    public static final String VOD_LIST_RSP_POSTERFILELIST      = "posterfilelist";
    public static final String VOD_LIST_RSP_PRICE               = "price";
    /**
     * Program fields.
     */
    public static final String VOD_LIST_RSP_PROGRAMCODE         = "programcode";
    public static final String VOD_LIST_RSP_PROGRAMNAME         = "programname";
    public static final String VOD_LIST_RSP_PROGRAMTYPE         = "programtype";
    public static final String VOD_LIST_RSP_RATINGID            = "ratingid";
    public static final String VOD_LIST_RSP_SUBGENRE            = "subgenre";
    /**
     * Video type and elapsed time keys.
     */
    public static final String VOD_LIST_RSP_VIDEOTYPE           = "videotype";
    public static final String VOD_LIST_RSP_VIDEOELAPSEDTIME    = "videoelapsedtime";
    public static final String VOD_LIST_RSP_DETAILDESCRIBED     = "detaildescribed";
    /**
     * Trailer flags.
     */
    public static final String VOD_LIST_RSP_ISHAVETRAILER       = "ishavetrailer";
    public static final String VOD_LIST_RSP_ISSIMPLETRAILER     = "issimpletrailer";

    // 内容详情请求值与响应值
    public static final String VOD_INFO_REQ_MEDIASERVICES       = "mediaservices";
    /**
     * VOD info request keys interleaved with genre list keys.
     */
    public static final String VOD_INFO_REQ_CONTENTCODE         = "contentcode";
    public static final String VOD_INFO_REQ_COLUMNCODE          = "columncode";
    /**
     * Genre list keys; the same values make up VOD_GET_GENRE_LIST_RSP_*.
     */
    public static final String VOD_GENRE_LIST_REQ_PARENTID = "parentid";
    public static final String VOD_GENRE_LIST_RES_GENREID = "genreid";
    public static final String VOD_GENRE_LIST_RES_GENRENAME = "genrename";
    public static final String VOD_GENRE_LIST_RES_GENRETYPE = "genretype";
    // 栏目详情查询请求/栏目列表查询请求,
    public static final String VOD_COLUMN_LIST_QUERY_COLUMNCODE = "columncode";
    /**
     * Column list query keys.
     */
    public static final String VOD_COLUMN_LIST_QUERY_NUMPERPAGE = "numperpage";
    public static final String VOD_COLUMN_LIST_QUERY_COLUMNLEVEL = "columnlevel";
    // 栏目列表查询响应
    public static final String VOD_COLUMN_LIST_RSP_RETURNCODE = "returncode";
    /**
     * The value is "errormsg".
     */
    public static final String VOD_COLUMN_LIST_RSP_ERRORMGG = "errormsg";
    public static final String VOD_COLUMN_LIST_RSP_TOTALCOUNT = "totalcount";
    /**
     * Column fields.
     */
    public static final String VOD_COLUMN_LIST_RSP_BOCODE = "bocode";
    public static final String VOD_COLUMN_LIST_RSP_COLUMNCODE = "columncode";
    public static final String VOD_COLUMN_LIST_RSP_COLUMNNAME = "columnname";
    public static final String VOD_COLUMN_LIST_RSP_COLUMNTYPE = "columntype";
    public static final String VOD_COLUMN_LIST_RSP_SUBEXIST = "subexist";
    /**
     * Update and parent keys.
     */
    public static final String VOD_COLUMN_LIST_RSP_UPDATETIME = "updatetime";
    public static final String VOD_COLUMN_LIST_RSP_PARENTCODE = "parentcode";
    public static final String VOD_COLUMN_LIST_RSP_ADVERTISED = "advertised";
    public static final String VOD_COLUMN_LIST_RSP_DESCRIPTION = "description";
    /**
     * Poster keys.
     */
    public static final String VOD_COLUMN_LIST_RSP_BGPOSTER = "bgposter";
    public static final String VOD_COLUMN_LIST_RSP_ICONPOSTER = "iconposter";
    public static final String VOD_COLUMN_LIST_RSP_SKETCHPOSTER = "sketchposter";
    public static final String VOD_COLUMN_LIST_RSP_TITLEPOSTER = "titleposter";
    public static final String VOD_COLUMN_LIST_RSP_NORMALPOSTER = "normalposter";
    public static final String VOD_COLUMN_LIST_RSP_BIGPOSTER = "bigposter";
    /**
     * Small and advertisement poster keys.
     */
    public static final String VOD_COLUMN_LIST_RSP_SMALLPOSTER = "smallposter";
    public static final String VOD_COLUMN_LIST_RSP_ADVERTISEMENTPOSTER = "advertisementposter";
    // 栏目详情查询请求
    public static final String VOD_COLUMN_DETAIL_REQ_COLUMNCODE = "columncode";
    // 内容详情查询请求
    public static final String VOD_DETAIL_QUERY_BY_CON_REQ_COLUMNID = "columnid";
    /**
     * Detail query keys; "columnid" and "columncode" are both used.
     */
    public static final String VOD_DETAIL_QUERY_BY_CON_REQ_PROGRAMCODE = "programcode";
    public static final String VOD_DETAIL_QUERY_BY_PAR_REQ_COLUMNID = "columnid";
    public static final String VOD_DETAIL_QUERY_BY_PAR_REQ_MAINCONTENTCODE = "maincontentcode";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_COLUMNCODE = "columncode";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_COLUMNID = "columnid";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_CONTENTCODE = "contentcode";
    /**
     * "isbasic" and "programcode".
     */
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_ISBASIC = "isbasic";
    public static final String VOD_DETAIL_QUERY_BY_PRO_REQ_PROGRAMCODE = "programcode";
    // 推荐接口的请求值key值定义
    public static final String VOD_DETAIL_RECOMMEND_REQ_LANGTYPE = "langtype";
    /**
     * Recommend request keys.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_CONTENTCODE = "contentcode";
    public static final String VOD_DETAIL_RECOMMEND_REQ_CONTENTTYPE = "contenttype";
    public static final String VOD_DETAIL_RECOMMEND_REQ_PROGRAMCODE = "programcode";
    // 推荐接口的响应值key值定义
    public static final String VOD_DETAIL_RECOMMEND_RES_CPNAME = "cpname";
    /**
     * Recommend response keys.
     */
    public static final String VOD_DETAIL_RECOMMEND_RES_BOCODE = "bocode";
    public static final String VOD_DETAIL_RECOMMEND_RES_PROGRAMCODE = "programcode";
    public static final String VOD_DETAIL_RECOMMEND_RES_COLUMNCODE = "columncode";
    public static final String VOD_DETAIL_RECOMMEND_RES_CONTENTCODE = "contentcode";
    public static final String VOD_DETAIL_RECOMMEND_RES_CPCODE = "cpcode";
    public static final String VOD_DETAIL_RECOMMEND_RES_LANGTYPE = "langtype";
    /**
     * Column and content names.
     */
    public static final String VOD_DETAIL_RECOMMEND_RES_COLUMNNAME = "columnname";
    public static final String VOD_DETAIL_RECOMMEND_RES_ONLINETIME = "onlinetime";
    public static final String VOD_DETAIL_RECOMMEND_RES_CONTENTNAME = "contentname";
    public static final String VOD_DETAIL_RECOMMEND_RES_POSTERFILELIST = "posterfilelist";
    /**
     * "hotrank" and the type and media keys.
     */
    public static final String VOD_DETAIL_RECOMMEND_RES_HOTRANK = "hotrank";
    public static final String VOD_DETAIL_RECOMMEND_RES_CONTENTTYPE = "contenttype";
    public static final String VOD_DETAIL_RECOMMEND_RES_MEDIASERVICES = "mediaservices";
    // 栏目内容推荐的请求值key值定义
    public static final String VOD_DETAIL_RECOMMEND_REQ_TEAMID = "teamid";// 用户所属运营商ID
    /**
     * Column recommend request keys.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_USERCODE = "usercode";// 业务系统用户账号
    /**
     * "rec_num" has an underscore.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_RECNUM = "rec_num";
    public static final String VOD_DETAIL_RECOMMEND_REQ_BOCODE = "bocode";// 推荐策略
    public static final String VOD_DETAIL_RECOMMEND_REQ_CPCODE = "cpcode";// 栏目所属内容提供商ID
    public static final String VOD_DETAIL_RECOMMEND_REQ_COLUMNCODE = "columncode";
    public static final String VOD_DETAIL_RECOMMEND_REQ_SID = "sid";// 用户当前前端页面所在的栏目ID
    // 栏目内容推荐的响应值key值定义
    public static final String VOD_DETAIL_RECOMMEND_RES_RECNUM = "rec_num";
    /**
     * Column recommend response keys; "programInfo" is camelCase.
     */
    public static final String VOD_DETAIL_RECOMMEND_RES_PROGRAMINFO = "programInfo";
    public static final String VOD_DETAIL_RECOMMEND_RES_SERIESPROGRAMCODE = "seriesprogramcode";
    // 过滤栏目推荐
    public static final String VOD_DETAIL_RECOMMEND_REQ_USERLEVEL = "userlevel";
    /**
     * Filter keys.
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_GENRE = "genre";
    public static final String VOD_DETAIL_RECOMMEND_REQ_FILTERCOLUMNCODE = "filtercolumncode";

    /**
     * "type" and "mediaservices".
     */
    public static final String VOD_DETAIL_RECOMMEND_REQ_TYPE = "type";
    public static final String VOD_DETAIL_RECOMMEND_REQ_MEDIASERVICES = "mediaservices";
    /** 通用顺序串联 */
    public static final String VOD_DETAIL_RECOMMEND_REQ_ALGORITHM = "algorithm";
    /** 通用自定义columnlock（是否对用户所输入的栏目进行锁定，如锁定，只取该栏目下的内容） */
    public static final String VOD_DETAIL_RECOMMEND_REQ_COLUMNLOCK = "columnlock";
    // 电影通用列表请求
    public static final String VOD_LIST_QUERY_REQ_PAGENO = "pageno";
    /**
     * List query request keys; the value is "numperpage".
     */
    public static final String VOD_LIST_QUERY_REQ_ISBASIC = "isbasic";
    public static final String VOD_LIST_QUERY_REQ_NUMBERPAGE = "numperpage";
    public static final String VOD_LIST_QUERY_REQ_COLUMNID = "columnid";
    public static final String VOD_LIST_QUERY_REQ_TERMINALFLAG = "terminalflag";
    public static final String VOD_LIST_QUERY_REQ_SORTTYPE = "sorttype";
    /**
     * Parent query response keys begin here.
     */
    public static final String VOD_PARENT_QUERY_RSP_CREATETIME = "createtime";
    public static final String VOD_PARENT_QUERY_RSP_ISHOT = "ishot";
    public static final String VOD_PARENT_QUERY_RSP_ACTOR = "actor";
    public static final String VOD_PARENT_QUERY_RSP_AUDIOLANG = "audiolang";
    /**
     * Bitrate and code fields.
     */
    public static final String VOD_PARENT_QUERY_RSP_BITRATE = "bitrate";
    public static final String VOD_PARENT_QUERY_RSP_BOCODE = "bocode";
    public static final String VOD_PARENT_QUERY_RSP_CONTENTCODE = "contentcode";
    public static final String VOD_PARENT_QUERY_RSP_CPCODE = "cpcode";
    public static final String VOD_PARENT_QUERY_RSP_CPNAME = "cpname";
    /**
     * Search key fields.
     */
    public static final String VOD_PARENT_QUERY_RSP_ACTORSEARCHKEY = "actorsearchkey";
    public static final String VOD_PARENT_QUERY_RSP_DEFINITION = "definition";
    public static final String VOD_PARENT_QUERY_RSP_DESCRIPTION = "description";
    public static final String VOD_PARENT_QUERY_RSP_DESCRIPTIONKEY = "descriptionkey";
    /**
     * Description and credit fields.
     */
    public static final String VOD_PARENT_QUERY_RSP_DETAILDESCRIBED = "detaildescribed";
    public static final String VOD_PARENT_QUERY_RSP_DIRECTOR = "director";
    public static final String VOD_PARENT_QUERY_RSP_DIRECTORSEARCHKEY = "directorsearchkey";
    public static final String VOD_PARENT_QUERY_RSP_ELAPSEDTIME = "elapsedtime";
    /**
     * Time and encryption keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_ENABLEDTIME = "enabledtime";
    public static final String VOD_PARENT_QUERY_RSP_DISABLEDTIME = "disabledtime";
    public static final String VOD_PARENT_QUERY_RSP_ENCRYPTTYPE = "encrypttype";
    public static final String VOD_PARENT_QUERY_RSP_GENRE = "genre";// genre字段名
    public static final String VOD_PARENT_QUERY_RSP_COLUMNCODE = "columncode";
    /**
     * Error key.
     */
    public static final String VOD_PARENT_QUERY_RSP_ERRORMSG = "errormsg";
    // 上下集查询响应子项父节点名称
    public static final String VOD_CHILD_QUERY_RSP_RETURNCODE = "returncode";
    /**
     * Child query status keys.
     */
    public static final String VOD_CHILD_QUERY_RSP_TOTALCOUNT = "totalcount";
    // 上下集查询响应参数名称
    public static final String VOD_CHILD_QUERY_RSP_PROGRAMTYPE = "programtype";
    /**
     * Child query item fields.
     */
    public static final String VOD_CHILD_QUERY_RSP_RATINGID = "ratingid";
    public static final String VOD_CHILD_QUERY_RSP_SUBGENRE = "subgenre";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOTYPE = "videotype";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOELAPSEDTIME = "videoelapsedtime";
    /**
     * Video code keys.
     */
    public static final String VOD_CHILD_QUERY_RSP_VIDEOCODE = "videocode";
    public static final String VOD_CHILD_QUERY_RSP_VIDEOMEDIACODE = "videomediacode";
    public static final String VOD_CHILD_QUERY_RSP_RELEASEDATE = "releasedate";
    /**
     * Star and publisher fields.
     */
    public static final String VOD_CHILD_QUERY_RSP_STARLEVEL = "starlevel";
    public static final String VOD_CHILD_QUERY_RSP_PUBCOMPANY = "pubcompany";
    public static final String VOD_CHILD_QUERY_RSP_SMALLPOSTER = "smallposter";
    public static final String VOD_CHILD_QUERY_RSP_TITLEPOSTER = "titleposter";
    /**
     * Sort and trailer keys.
     */
    public static final String VOD_CHILD_QUERY_RSP_SORTNUM = "sortnum";
    public static final String VOD_CHILD_QUERY_RSP_TRAILERCODE = "trailercode";
    public static final String VOD_CHILD_QUERY_RSP_TRAILERBEGINTIME = "trailerbegintime";
    public static final String VOD_CHILD_QUERY_RSP_TRAILERENDTIME = "trailerendtime";
    /**
     * The wg keys.
     */
    public static final String VOD_CHILD_QUERY_RSP_WGKEYWORDS = "wgkeywords";
    public static final String VOD_CHILD_QUERY_RSP_WGTAGS = "wgtags";
    public static final String VOD_CHILD_QUERY_RSP_WGGENRE = "wggenre";
    /**
     * Series and writer fields.
     */
    public static final String VOD_CHILD_QUERY_RSP_SERIESTYPE = "seriestype";
    public static final String VOD_CHILD_QUERY_RSP_WRITER = "writer";
    public static final String VOD_CHILD_QUERY_RSP_TELECOMCODE = "telecomcode";
    /**
     * Telecom and series fields.
     */
    public static final String VOD_CHILD_QUERY_RSP_VIDEOTELECOMCODE = "videotelecomcode";
    public static final String VOD_CHILD_QUERY_RSP_SERIESSEASON = "seriesseason";
    public static final String VOD_CHILD_QUERY_RSP_SERIESNUM = "seriesnum";
    public static final String VOD_CHILD_QUERY_RSP_UPDATETIME = "updatetime";
    public static final String VOD_CHILD_QUERY_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    /**
     * Status and recommend keys.
     */
    public static final String VOD_CHILD_QUERY_RSP_STATUS = "status";
    public static final String VOD_CHILD_QUERY_RSP_RECOMMENDID = "recommendid";
    public static final String VOD_CHILD_QUERY_RSP_SKETCHPOSTER = "sketchposter";
    /**
     * Resolution and description keys.
     */
    public static final String VOD_CHILD_QUERY_RSP_RESOLUTION = "resolution";
    public static final String VOD_CHILD_QUERY_RSP_SHORTDESC = "shortdesc";
    public static final String VOD_CHILD_QUERY_RSP_SUBTITLELANG = "subtitlelang";
    public static final String VOD_CHILD_QUERY_RSP_SHORTTITLE = "shorttitle";
    // 视频播放通知
    public static final String VOD_HISTORY_ADD_REQ_CONTENTCODE = "contentcode";
    /**
     * History add request keys.
     */
    public static final String VOD_HISTORY_ADD_REQ_COLUMNCODE = "columncode";
    public static final String VOD_HISTORY_ADD_REQ_USERID = "userid";
    /**
     * History add response keys.
     */
    public static final String VOD_HISTORY_ADD_RSP_RETURNCODE = "returncode";
    public static final String VOD_HISTORY_ADD_RSP_ERRORMSG = "errormsg";
    // 浏览记录查询
    public static final String VOD_HISTORY_LIST_REQ_USERID = "userid";
    /**
     * History list request keys.
     */
    public static final String VOD_HISTORY_LIST_REQ_ORDERTYPE = "ordertype";
    public static final String VOD_HISTORY_LIST_RSP_CONTENTCODE = "contentcode";
    public static final String VOD_HISTORY_LIST_RSP_USERID = "userid";
    /**
     * History list response fields.
     */
    public static final String VOD_HISTORY_LIST_RSP_VIEWINGTIME = "viewingtime";
    public static final String VOD_HISTORY_LIST_RSP_BEAKPOINT = "beakpoint";
    public static final String VOD_HISTORY_LIST_RSP_COLUMNCODE = "columncode";
    /**
     * Program fields.
     */
    public static final String VOD_HISTORY_LIST_RSP_PROGRAM_POSTER = "programposter";
    public static final String VOD_HISTORY_LIST_RSP_PROGRAM_NAME = "programname";
    public static final String VOD_HISTORY_LIST_RSP_PROGRAM_CODE = "programcode";
    public static final String VOD_HISTORY_LIST_RSP_CONTENTNAME = "contentname";
    /**
     * Status and count keys.
     */
    public static final String VOD_HISTORY_LIST_RSP_RETURNCODE = "returncode";
    public static final String VOD_HISTORY_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_HISTORY_LIST_RSP_ERRORMSG = "errormsg";
    // 浏览记录删除
    public static final String VOD_HISTORY_DELETE_REQ_USERID = "userid";
    /**
     * History delete request keys.
     */
    public static final String VOD_HISTORY_DELETE_REQ_CONTENTCODES = "contentcodes";
    public static final String VOD_HISTORY_DELETE_REQ_COLUMNCODES = "columncodes";
    public static final String VOD_HISTORY_DELETE_REQ_DELACTION = "delaction";
    /**
     * History delete response keys.
     */
    public static final String VOD_HISTORY_DELETE_RSP_RETURNCODE = "returncode";
    public static final String VOD_HISTORY_DELETE_RSP_DELCOLUMNCODES = "delcolumncodes";
    public static final String VOD_HISTORY_DELETE_RSP_DELCONTENTCODES = "delcontentcodes";
    public static final String VOD_HISTORY_DELETE_RSP_ERRORMSG = "errormsg";

    // 影片类型列表查询响应
    public static final String VOD_GET_GENRE_LIST_RSP_GENRE_NAME = "genrename";
    /**
     * Genre list response keys.
     */
    public static final String VOD_GET_GENRE_LIST_RSP_GENRE_ID = "genreid";
    public static final String VOD_GET_GENRE_LIST_RSP_GENRE_TYPE = "genretype";
    public static final String VOD_GET_GENRE_LIST_RSP_RETURNCODE = "returncode";
    public static final String VOD_GET_GENRE_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_GET_GENRE_LIST_RSP_ERRORMSG = "errormsg";

    // 单个类型查询
    public static final String VOD_ONE_GENRE_RES_COLUMNCODE = "columncode";
    /**
     * Single genre keys.
     */
    public static final String VOD_ONE_GENRE_RSP_DESCRIPTION = "description";
    public static final String VOD_ONE_GENRE_RSP_RETURNCODE = "returncode";
    public static final String VOD_ONE_GENRE_RSP_ERRORMSG = "errormsg";

    /**
     * More parent query fields.
     */
    public static final String VOD_PARENT_QUERY_RSP_CATAGORYCODE = "catagorycode";
    public static final String VOD_PARENT_QUERY_RSP_CATALOGNAME = "catalogname";
    public static final String VOD_PARENT_QUERY_RSP_COUNTRYNAME = "countryname";
    public static final String VOD_PARENT_QUERY_RSP_ISFIRSTPAGE = "isfirstpage";

    // 添加浏览记录
    public static final String VOD_HISTORY_ADD_REQ_CONTENTNAME = "contentname";

    /**
     * Country list response keys.
     */
    public static final String VOD_GET_COUNTRY_LIST_RSP_COUNTRY_NAME = "countryname";
    public static final String VOD_GET_COUNTRY_LIST_RSP_COUNTRY_ID = "countryid";
    public static final String VOD_GET_COUNTRY_LIST_RSP_COUNTRY_CODE = "countrycode";
    public static final String VOD_GET_COUNTRY_LIST_RSP_RETURNCODE = "returncode";
    public static final String VOD_GET_COUNTRY_LIST_RSP_TOTALCOUNT = "totalcount";
    public static final String VOD_GET_COUNTRY_LIST_RSP_ERRORMSG = "errormsg";


    /**
     * Blocks creation from outside; with no other constructor, no outside class can extend this
     * one.
     */
    private ParamConst()
    {
    }
    
    // PARAM NAME FOR VOD QUERY REQ
    public static final String VOD_QUERY_REQ_USERCODE = "usercode";
    
    /**
     * The value is "contentcode".
     */
    public static final String VOD_QUERY_REQ_CONTENTRCODE = "contentcode";
    
    public static final String VOD_QUERY_REQ_CONTENTTYPE = "contenttype";
    
    /**
     * "starrating" and plural keys.
     */
    public static final String VOD_QUERY_REQ_STARRATING = "starrating";
    
    public static final String VOD_QUERY_REQ_CONTENTCODES = "contentcodes";
    
    public static final String VOD_QUERY_REQ_CONTENTTYPES = "contenttypes";
    
    /**
     * "isfilterratingid" and "periodtype".
     */
    public static final String VOD_REQ_ISFILTERRATINGID = "isfilterratingid";
    
    public static final String VOD_REQ_PERIODTYPE = "periodtype";
    
    // PARAM NAME FOR VOD RECOMMEND REQ
    public static final String VOD_RECOMMEND_REQ_COLUMNCODE = "columncode";
    
    /**
     * VOD recommend request keys.
     */
    public static final String VOD_RECOMMEND_REQ_MEDIASERVICES = "mediaservices";
    
    public static final String VOD_RECOMMEND_REQ_NUMPERPAGE = "numperpage";
    
    public static final String VOD_RECOMMEND_REQ_PAGENO = "pageno";
    
    // PARAM NAME FOR VOD QUERY RSP
    public static final String VOD_QUERY_RES_RETURNCODE = "returncode";
    
    /**
     * VOD query response keys.
     */
    public static final String VOD_QUERY_RES_ERRORMSG = "errormsg";
    
    public static final String VOD_QUERY_RES_RATINGNUM = "ratingnum";
    
    public static final String VOD_QUERY_RES_RATINGSUM = "ratingsum";
    
    /**
     * Parent query status and sort keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_PARENT_QUERY_RSP_SORTNUM = "sortnum";
    
    /**
     * Program and series codes.
     */
    public static final String VOD_PARENT_QUERY_RSP_MAINPROGRAMCODE = "mainprogramcode";
    
    public static final String VOD_PARENT_QUERY_RSP_SERIESNUM = "seriesnum";
    
    public static final String VOD_PARENT_QUERY_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMCODE = "programcode";
    
    /**
     * Media and poster keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_MEDIACODE = "mediacode";
    
    public static final String VOD_PARENT_QUERY_RSP_POSTERFILELIST = "posterfilelist";
    
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMNAME = "programname";
    
    /**
     * Name length and price keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMNAMELEN = "programnamelen";
    
    public static final String VOD_PARENT_QUERY_RSP_PRICE = "price";
    
    public static final String VOD_PARENT_QUERY_RSP_RATINGID = "ratingid";
    
    /**
     * Language and status keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_SUBTITLELANG = "subtitlelang";
    
    public static final String VOD_PARENT_QUERY_RSP_STATUS = "status";
    
    public static final String VOD_PARENT_QUERY_RSP_TELECOMCODE = "telecomcode";
    
    /**
     * Search key and license keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_PROGRAMSEARCHKEY = "programsearchkey";
    
    public static final String VOD_PARENT_QUERY_RSP_LICENSEPERIOD = "licenseperiod";
    
    /**
     * Trailer keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_TRAILERCODE = "trailercode";
    
    public static final String VOD_PARENT_QUERY_RSP_TRAILERBEGINTIME = "trailerbegintime";
    
    public static final String VOD_PARENT_QUERY_RSP_TRAILERENDTIME = "trailerendtime";
    
    /**
     * Online, offline and update keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_ONLINETIME = "onlinetime";
    
    public static final String VOD_PARENT_QUERY_RSP_OFFLINETIME = "offlinetime";
    
    public static final String VOD_PARENT_QUERY_RSP_UPDATETIME = "updatetime";
    
    /**
     * Trailer and recommend flags.
     */
    public static final String VOD_PARENT_QUERY_RSP_ISSIMPLETRAILER = "issimpletrailer";
    
    public static final String VOD_PARENT_QUERY_RSP_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_PARENT_QUERY_RSP_PLAYNUM = "playnum";
    
    /**
     * Operate type and main content code.
     */
    public static final String VOD_PARENT_QUERY_RSP_OPERATETYPE = "operatetype";
    
    public static final String VOD_PARENT_QUERY_RSP_MAINCONTENTCODE = "maincontentcode";
    
    /**
     * Resolution and publisher keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_RESOLUTION = "resolution";
    
    public static final String VOD_PARENT_QUERY_RSP_PUBCOMPANY = "pubcompany";
    
    public static final String VOD_PARENT_QUERY_RSP_SERIESSEASON = "seriesseason";
    
    /**
     * Recommend and media keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_RECOMMENDID = "recommendid";
    
    public static final String VOD_PARENT_QUERY_RSP_MEDIASERVICE = "mediaservice";
    
    /**
     * Count key.
     */
    public static final String VOD_PARENT_QUERY_RSP_TOTALCOUNT = "totalcount";
    
    /**
     * The wg keys.
     */
    public static final String VOD_PARENT_QUERY_RSP_WGGENRE = "wggenre";
    
    public static final String VOD_PARENT_QUERY_RSP_WGKEYWORDS = "wgkeywords";
    
    public static final String VOD_PARENT_QUERY_RSP_WGTAGS = "wgtags";
    
    /**
     * Writer and release date.
     */
    public static final String VOD_PARENT_QUERY_RSP_WRITER = "writer";
    
    public static final String VOD_PARENT_QUERY_RSP_RELEASEDATE = "releasedate";
    
    /**
     * Batch detail key.
     */
    public static final String VOD_QUERY_DETAIL_BATCH_CONTENTCODE = "contentcode";
    
    // PARAM NAME FOR VOD SERIES QUERY REQ
    public static final String VOD_SERIES_HEAD_QUERY_REQ_CONTENTCODE = "contentcode";
    
    /**
     * Series head query keys.
     */
    public static final String VOD_SERIES_HEAD_QUERY_REQ_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_COLUMNID = "columnid";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_PROGRAMTYPE = "programtype";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_PAGENO = "pageno";
    
    public static final String VOD_SERIES_HEAD_QUERY_REQ_NUMPERPAGE = "numperpage";
    
    /**
     * Series child query keys.
     */
    public static final String VOD_SERIES_CHILD_QUERY_REQ_COLUMNID = "columnid";
    
    public static final String VOD_SERIES_CHILD_QUERY_REQ_SORTTYPE = "sorttype";
    
    public static final String VOD_SERIES_CHILD_QUERY_REQ_NUMPERPAGE = "numperpage";
    
    // PARAM NAME FOR VOD SERIES QUERY RSP
    public static final String VOD_SERIES_QUERY_RSP_RETURNCODE = "returncode";
    
    /**
     * Series query response keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_ERRORMSG = "errormsg";
    
    public static final String VOD_SERIES_QUERY_RSP_TOTALCOUNT = "totalcount";
    
    /**
     * Program fields.
     */
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMCODE = "programcode";
    
    public static final String VOD_SERIES_QUERY_RSP_PRICE = "price";
    
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMNAME = "programname";
    
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMTYPE = "programtype";
    
    /**
     * Search and credit fields.
     */
    public static final String VOD_SERIES_QUERY_RSP_PROGRAMSEARCHKEY = "programsearchkey";
    
    public static final String VOD_SERIES_QUERY_RSP_ACTOR = "actor";
    
    public static final String VOD_SERIES_QUERY_RSP_DIRECTOR = "director";
    
    /**
     * IP limit and media keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_IPLIMITFLAG = "iplimitflag";
    
    public static final String VOD_SERIES_QUERY_RSP_MEDIACODE = "mediacode";
    
    /**
     * Poster keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_SKETCHPOSTER = "sketchposter";
    
    public static final String VOD_SERIES_QUERY_RSP_SMALLPOSTER = "smallposter";
    
    public static final String VOD_SERIES_QUERY_RSP_NORMALPOSTER = "normalposter";
    
    public static final String VOD_SERIES_QUERY_RSP_BIGPOSTER = "bigposter";
    
    public static final String VOD_SERIES_QUERY_RSP_ICONPOSTER = "iconposter";
    
    public static final String VOD_SERIES_QUERY_RSP_TITLEPOSTER = "titleposter";
    
    /**
     * More poster keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_OTHERPOSTER = "otherposter";
    
    public static final String VOD_SERIES_QUERY_RSP_ADVERTISEMENTPOSTER = "advertisementposter";
    
    /**
     * Series fields.
     */
    public static final String VOD_SERIES_QUERY_RSP_SERIESNUM = "seriesnum";
    
    public static final String VOD_SERIES_QUERY_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SERIES_QUERY_RSP_CONTENTCODE = "contentcode";
    
    /**
     * Code fields.
     */
    public static final String VOD_SERIES_QUERY_RSP_CATAGORYCODE = "catagorycode";
    
    public static final String VOD_SERIES_QUERY_RSP_COLUMNCODE = "columncode";
    
    public static final String VOD_SERIES_QUERY_RSP_BOCODE = "bocode";
    
    /**
     * Main code keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_MAINPROGRAMCODE = "mainprogramcode";
    
    public static final String VOD_SERIES_QUERY_RSP_MAINCONTENTCODE = "maincontentcode";
    
    /**
     * Trailer keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_TRAILERCODE = "trailercode";
    
    public static final String VOD_SERIES_QUERY_RSP_TRAILERBEGINTIME = "trailerbegintime";
    
    public static final String VOD_SERIES_QUERY_RSP_TRAILERENDTIME = "trailerendtime";
    
    /**
     * Time keys.
     */
    public static final String VOD_SERIES_QUERY_RSP_ONLINETIME = "onlinetime";
    
    public static final String VOD_SERIES_QUERY_RSP_OFFLINETIME = "offlinetime";
    
    public static final String VOD_SERIES_QUERY_RSP_UPDATETIME = "updatetime";
    
    public static final String VOD_SERIES_QUERY_RSP_CREATETIME = "createtime";
    
    /**
     * Enabled, disabled and elapsed time.
     */
    public static final String VOD_SERIES_QUERY_RSP_ENABLEDTIME = "enabledtime";
    
    public static final String VOD_SERIES_QUERY_RSP_DISABLEDTIME = "disabledtime";
    
    public static final String VOD_SERIES_QUERY_RSP_ELAPSEDTIME = "elapsedtime";
    
    /**
     * Flags.
     */
    public static final String VOD_SERIES_QUERY_RSP_ISSIMPLETRAILER = "issimpletrailer";
    
    public static final String VOD_SERIES_QUERY_RSP_ISHOT = "ishot";
    
    public static final String VOD_SERIES_QUERY_RSP_ISRECOMMEND = "isrecommend";
    
    /**
     * Rating and description.
     */
    public static final String VOD_SERIES_QUERY_RSP_RATINGID = "ratingid";
    
    public static final String VOD_SERIES_QUERY_RSP_DESCRIPTION = "description";
    
    // PARAM NAME FOR VOD SERIES WATCH
    public static final String VOD_SERIES_WATCH_REQ_SERIESPROGRAMCODE = "seriesprogramcode";
    
    /**
     * Series watch request keys.
     */
    public static final String VOD_SERIES_WATCH_REQ_PROGRAMID = "programid";
    
    public static final String VOD_SERIES_WATCH_REQ_COLUMNID = "columnid";
    
    public static final String VOD_SERIES_WATCH_REQ_PROGRAMTYPE = "programtype";
    
    /**
     * "breakpoint".
     */
    public static final String VOD_SERIES_WATCH_REQ_BREAKPOINT = "breakpoint";
    
    // PARAM NAME FOR VOD WATCH TRAILER
    public static final String VOD_WATCH_TRAILER_REQ_PROGRAMCODE = "programcode";
    
    /**
     * Trailer watch request keys.
     */
    public static final String VOD_WATCH_TRAILER_REQ_DEFINITION = "definition";
    
    public static final String VOD_WATCH_TRAILER_REQ_PROGRAMID = "programid";
    
    public static final String VOD_WATCH_TRAILER_REQ_COLUMNID = "columnid";
    
    public static final String VOD_WATCH_TRAILER_REQ_PROGRAMTYPE = "programtype";
    
    public static final String VOD_WATCH_TRAILER_REQ_MEDIASERVICE = "mediaservice";
    
    /**
     * The value is "vod_snapflag".
     */
    public static final String VOD_WATCH_TRAILER_REQ_SNAPFLAG = "vod_snapflag";
    
    public static final String VOD_WATCH_TRAILER_REQ_PREVUECODE = "prevuecode";
    
    /**
     * Trailer watch response keys.
     */
    public static final String VOD_WATCH_TRAILER_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_WATCH_TRAILER_RSP_URL = "url";
    
    public static final String VOD_WATCH_TRAILER_RSP_ERRORMSG = "errormsg";
    
    // PARAM NAME FOR VOD WATCH
    public static final String VOD_WATCH_REQ_PROGRAMCODE = "programcode";
    
    /**
     * VOD watch request keys.
     */
    public static final String VOD_WATCH_REQ_CONTENTCODE = "contentcode";
    
    public static final String VOD_WATCH_REQ_DEFINITION = "definition";
    
    public static final String VOD_WATCH_REQ_PROGRAMID = "programid";
    
    public static final String VOD_WATCH_REQ_COLUMNID = "columnid";
    
    public static final String VOD_WATCH_REQ_PROGRAMTYPE = "programtype";
    
    public static final String VOD_WATCH_REQ_MEDIASERVICE = "mediaservice";
    
    public static final String VOD_WATCH_REQ_BREAKPOINT = "breakpoint";
    
    /**
     * "authidsession" is also sent by the TV, TVOD and NPVR watch requests.
     */
    public static final String VOD_WATCH_REQ_AUTHIDSESSION = "authidsession";
    
    /**
     * VOD watch response keys.
     */
    public static final String VOD_WATCH_RSP_RETURNCODE = "returncode";
    
    public static final String VOD_WATCH_RSP_URL = "url";
    
    public static final String VOD_WATCH_RSP_ERRORMSG = "errormsg";
    
    // PARAM NAME FOR SEARCH By TAG
    public static final String VOD_SEARCH_REQ_TERMINALFLAG = "terminalflag";
    
    /**
     * Tag search request keys.
     */
    public static final String VOD_SEARCH_REQ_NUMPERPAGE = "numperpage";
    
    public static final String VOD_SEARCH_REQ_PAGENO = "pageno";
    
    public static final String VOD_SEARCH_REQ_SORTTYPE = "sorttype";
    
    /**
     * Flags and column.
     */
    public static final String VOD_SEARCH_REQ_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_SEARCH_REQ_COLUMNCODE = "columncode";
    
    public static final String VOD_SEARCH_REQ_ISHOT = "ishot";
    
    /**
     * Name keys.
     */
    public static final String VOD_SEARCH_REQ_PROGRAMNAME = "programname";
    
    public static final String VOD_SEARCH_REQ_NAMEFIRST="namefirst";
    
    /**
     * "person" and "isbasic".
     */
    public static final String VOD_SEARCH_REQ_PERSON = "person";
    
    public static final String VOD_SEARCH_REQ_ISBASIC = "isbasic";
    
    /**
     * Query keys.
     */
    public static final String VOD_SEARCH_REQ_QUERYTYPE = "querytype";
    
    public static final String VOD_SEARCH_REQ_QUERYKEY = "querykey";
    
    public static final String VOD_SEARCH_REQ_MATCHTYPE = "matchtype";
    
    /**
     * Series and country keys.
     */
    public static final String VOD_SEARCH_REQ_SERIESTYPE = "seriestype";
    
    public static final String VOD_SEARCH_REQ_COUNTRYNAME = "countryname";
    
    /**
     * Credit keys.
     */
    public static final String VOD_SEARCH_REQ_ACTOR = "actor";
    
    public static final String VOD_SEARCH_REQ_DIRECTOR = "director";
    
    /**
     * The value is "audiolang".
     */
    public static final String VOD_SEARCH_REQ_LANGUAGE = "audiolang";
    
    /**
     * Date, type and genre keys.
     */
    public static final String VOD_SEARCH_REQ_RELEASEDATE = "releasedate";
    
    public static final String VOD_SEARCH_REQ_VODTYPE = "vodtype";
    
    public static final String VOD_SEARCH_REQ_GENRE = "genre";
    // PARAM NAME FOR SEARCH RSP
    
    public static final String VOD_SEARCH_RSP_RETURNCODE = "returncode";
    
    /**
     * Tag search response keys.
     */
    public static final String VOD_SEARCH_RSP_ERRORMSG = "errormsg";
    
    public static final String VOD_SEARCH_RSP_TOTALCOUNT = "totalcount";
    
    public static final String VOD_SEARCH_RSP_ISFIRSTPAGE = "isfirstpage";
    
    /**
     * Short title and description.
     */
    public static final String VOD_SEARCH_RSP_SHORTTITLE = "shorttitle";
    
    public static final String VOD_SEARCH_RSP_SHORTDESC = "shortdesc";
    
    /**
     * Program and content codes.
     */
    public static final String VOD_SEARCH_RSP_PROGRAMCODE = "programcode";
    
    public static final String VOD_SEARCH_RSP_MAINCONTENTCODE = "maincontentcode";
    
    public static final String VOD_SEARCH_RSP_RELEASEDATE = "releasedate";
    
    /**
     * Type and flags.
     */
    public static final String VOD_SEARCH_RSP_PROGRAMTYPE = "programtype";
    
    public static final String VOD_SEARCH_RSP_ISRECOMMEND = "isrecommend";
    
    public static final String VOD_SEARCH_RSP_ISHOT = "ishot";
    
    /**
     * Catalog and content codes.
     */
    public static final String VOD_SEARCH_RSP_CATAGORYCODE = "catagorycode";
    
    public static final String VOD_SEARCH_RSP_CONTENTCODE = "contentcode";
    
    /**
     * Credit and country fields.
     */
    public static final String VOD_SEARCH_RSP_ACTOR = "actor";
    
    public static final String VOD_SEARCH_RSP_COUNTRYNAME = "countryname";
    
    public static final String VOD_SEARCH_RSP_DIRECTOR = "director";
    
    public static final String VOD_SEARCH_RSP_GENRE = "genre";
    
    /**
     * Name and poster fields.
     */
    public static final String VOD_SEARCH_RSP_PROGRAMNAME = "programname";
    
    public static final String VOD_SEARCH_RSP_POSTERPATH = "posterpath";
    
    /**
     * Telecom and column codes.
     */
    public static final String VOD_SEARCH_RSP_TELECOMCODE = "telecomcode";
    
    public static final String VOD_SEARCH_RSP_COLUMNCODE = "columncode";
    
    // Ext1
    
    public static final String VOD_SEARCH_RSP_BITRATE = "bitrate";
    
    /**
     * Extra fields.
     */
    public static final String VOD_SEARCH_RSP_ENCRYPTTYPE = "encrypttype";
    
    public static final String VOD_SEARCH_RSP_DEFINITION = "definition";
    
    public static final String VOD_SEARCH_RSP_ELAPSEDTIME = "elapsedtime";
    
    /**
     * Language and resolution.
     */
    public static final String VOD_SEARCH_RSP_AUDIOLANG = "audiolang";
    
    public static final String VOD_SEARCH_RSP_RESOLUTION = "resolution";
    
    /**
     * The wg and writer fields.
     */
    public static final String VOD_SEARCH_RSP_WGKEYWORDS = "wgkeywords";
    
    public static final String VOD_SEARCH_RSP_WRITER = "writer";
    
    public static final String VOD_SEARCH_RSP_SUBTITLELANG = "subtitlelang";
    
    /**
     * More wg fields.
     */
    public static final String VOD_SEARCH_RSP_WGGENRE = "wggenre";
    
    public static final String VOD_SEARCH_RSP_WGTAGS = "wgtags";
    
    /**
     * Description.
     */
    public static final String VOD_SEARCH_RSP_DESCRIPTION = "description";
    
    // ext2
    public static final String VOD_SEARCH_RSP_DESCRIPTIONKEY = "descriptionkey";
    
    /**
     * Search key fields.
     */
    public static final String VOD_SEARCH_RSP_ACTORSEARCHKEY = "actorsearchkey";
    
    public static final String VOD_SEARCH_RSP_DIRECTORSEARCHKEY = "directorsearchkey";
    
    /**
     * Detail and genre fields.
     */
    public static final String VOD_SEARCH_RSP_DETAILDESCRIBED = "detaildescribed";
    
    public static final String VOD_SEARCH_RSP_SUBGENRE = "subgenre";
    
    public static final String VOD_SEARCH_RSP_SERIESTYPE = "seriestype";
    
    /**
     * Poster and trailer keys.
     */
    public static final String VOD_SEARCH_RSP_BIGPOSTER = "bigposter";
    
    public static final String VOD_SEARCH_RSP_ISSIMPLETRAILER = "issimpletrailer";
    
    public static final String VOD_SEARCH_RSP_TRAILERCODE = "trailercode";
    
    /**
     * Trailer times.
     */
    public static final String VOD_SEARCH_RSP_TRAILERBEGINTIME = "trailerbegintime";
    
    public static final String VOD_SEARCH_RSP_TRAILERENDTIME = "trailerendtime";

    /**
     * Online, offline and update times.
     */
    public static final String VOD_SEARCH_RSP_ONLINETIME = "onlinetime";
    
    public static final String VOD_SEARCH_RSP_OFFLINETIME = "offlinetime";
    
    public static final String VOD_SEARCH_RSP_UPDATETIME = "updatetime";
    
    /**
     * Create, enabled and disabled times.
     */
    public static final String VOD_SEARCH_RSP_CREATETIME = "createtime";
    
    public static final String VOD_SEARCH_RSP_ENABLEDTIME = "enabledtime";
    
    public static final String VOD_SEARCH_RSP_DISABLEDTIME = "disabledtime";
    
    /**
     * Play count and operate type.
     */
    public static final String VOD_SEARCH_RSP_PLAYNUM = "playnum";
    
    public static final String VOD_SEARCH_RSP_OPERATETYPE = "operatetype";
    
    /**
     * Publisher and main program.
     */
    public static final String VOD_SEARCH_RSP_PUBCOMPANY = "pubcompany";
    
    public static final String VOD_SEARCH_RSP_MAINPROGRAMCODE = "mainprogramcode";
    
    /**
     * Series and media codes.
     */
    public static final String VOD_SEARCH_RSP_SERIESNUM = "seriesnum";
    
    public static final String VOD_SEARCH_RSP_SERIESPROGRAMCODE = "seriesprogramcode";
    
    public static final String VOD_SEARCH_RSP_MEDIACODE = "mediacode";
    
    /**
     * Sort and status.
     */
    public static final String VOD_SEARCH_RSP_SORTNUM = "sortnum";

    public static final String VOD_SEARCH_RSP_STATUS = "status";
    
    /**
     * Search key and license.
     */
    public static final String VOD_SEARCH_RSP_PROGRAMSEARCHKEY = "programsearchkey";
    
    public static final String VOD_SEARCH_RSP_LICENSEPERIOD = "licenseperiod";
    
    /**
     * Season and name length.
     */
    public static final String VOD_SEARCH_RSP_SERIESSEASON = "seriesseason";
    
    public static final String VOD_SEARCH_RSP_PROGRAMNAMELEN = "programnamelen";
    
    /**
     * Poster list and price.
     */
    public static final String VOD_SEARCH_RSP_POSTERFILELIST = "posterfilelist";
    
    public static final String VOD_SEARCH_RSP_PRICE = "price";
    
    /**
     * Rating and recommend.
     */
    public static final String VOD_SEARCH_RSP_RATINGID = "ratingid";
    
    public static final String VOD_SEARCH_RSP_RECOMMENDID = "recommendid";
    
    /**
     * Media service.
     */
    public static final String VOD_SEARCH_RSP_MEDIASERVICE = "mediaservice";

    /**
     * Provider codes.
     */
    public static final String VOD_SEARCH_RSP_CPNAME = "cpname";
    
    public static final String VOD_SEARCH_RSP_CPCODE = "cpcode";
    
    /**
     * Codes and catalog.
     */
    public static final String VOD_SEARCH_RSP_BOCODE = "bocode";
    
    public static final String VOD_SEARCH_RSP_CATALOGNAME = "catalogname";
    
    /**
     * Channel code.
     */
    public static final String VOD_SEARCH_RSP_CHANNELCODE = "channelcode";
}
