package com.talletia.iptvclient.android.baseclient;

/**
 * Names of HTTP request parameters and response fields. Each value is the exact key sent to or
 * read from the server, so it must match character for character. Names follow FEATURE_REQ_FIELD
 * for keys sent and FEATURE_RSP_FIELD for keys read. Every field is a compile-time String
 * constant, which Java copies into each class that uses it. After changing a value, rebuild every
 * class that uses it, or that class keeps the old key.
 */
public class ParamConst
{
	//HTTP request parameter
	
	public static final String ACCESSTOKEN_GET_REQ_CLIENTID = "client_id";
	public static final String ACCESSTOKEN_GET_REQ_GRANTTYPE = "grant_type";
	/**
	 * Case matters here. "Password" and "Username" start with a capital letter, while "client_id"
	 * and "grant_type" do not. String keys compare by exact case, so keep each one as written.
	 */
	public static final String ACCESSTOKEN_GET_REQ_PASSWORD = "Password";
	public static final String ACCESSTOKEN_GET_REQ_USERNAME = "Username";
	public static final String ACCESSTOKEN_GET_REQ_SECRET = "client_secret";	

	/**
	 * "access_token" is both the key read here and the key sent by ACCOUNT_GET_REQ_ACCESSTOKEN.
	 * They are separate constants, so changing one leaves the other as it is.
	 */
	public static final String ACCESSTOKEN_GET_RSP_ACCESSTOKEN = "access_token";
	public static final String ACCESSTOKEN_GET_RSP_TOKENTYPE = "token_type";
	public static final String ACCESSTOKEN_GET_RSP_EXPIRESIN = "expires_in";
	public static final String ACCESSTOKEN_GET_RSP_REFRESHTOKEN = "refresh_token";
	public static final String ACCESSTOKEN_GET_RSP_ERROR = "error";
	/**
	 * Error detail for this response is read from "error_desc", not from the "errormsg" key used
	 * by the auth, bookmark and channel responses below.
	 */
	public static final String ACCESSTOKEN_GET_RSP_ERRORDESC = "error_desc";	

	public static final String ACCOUNT_GET_REQ_ACCESSTOKEN = "access_token";

	public static final String ACCOUNT_GET_RSP_ACCOUNTNUMBER = "accountnumber";
	public static final String ACCOUNT_GET_RSP_ACCOUNTSTATUS = "accountstatus";
	public static final String ACCOUNT_GET_RSP_ACCOUNTALIAS = "accountalias";
	public static final String ACCOUNT_GET_RSP_BILLINGSYSTEM = "billingsystem";
	public static final String ACCOUNT_GET_RSP_ERROR = "error";
	public static final String ACCOUNT_GET_RSP_ERRORDESC = "error_desc";
	

	public static final String ADS_TV_REQ_TEAM_ID = "team_id";
	/**
	 * Ad request keys mix styles, for example "team_id", "UserID", "Channelcode" and "langtype".
	 * Each is sent exactly as written.
	 */
	public static final String ADS_TV_REQ_USERID = "UserID";	
	public static final String ADS_TV_REQ_MEDIASERVICE = "mediaservice";
	public static final String ADS_TV_REQ_CHANNELCODE = "Channelcode";
	public static final String ADS_TV_REQ_LANGTYPE = "langtype";	
	public static final String ADS_TV_REQ_BOCODE = "bocode";
	public static final String ADS_TV_REQ_SUBJECTCODE = "Subjectcode";

	public static final String ADS_CONTENTLENGTHB="ContentLengthB";
	public static final String ADS_CONTENTLENGTHE="ContentLengthE";
	public static final String ADS_SMALLPICURL="SmallPicURL";
	public static final String ADS_MIDPICURL="MidPicURL";
	public static final String ADS_BIGPICURL="BigPicURL";
	public static final String ADS_CORNER_POSTION="CornerPicPosition";
	public static final String ADS_CORNER_URL="CornerPicURL";
	public static final String ADS_CORNER_DURATION="CornerPicDuration";
	public static final String ADS_TOTAL_CONTENTLENGTHE="Total_ContentLengthE";
	public static final String ADS_TOTAL_CONTENTLENGTHB="Total_ContentLengthB";
	public static final String ADS_VOD_LIST="VodList";
	public static final String ADS_PLAY_NUM_B="PlayNumB";
	public static final String ADS_PLAY_NUM_E="PlayNumE";
	
	

	public static final String ADS_TVOD_REQ_TEAM_ID = "team_id";
	public static final String ADS_TVOD_REQ_USERID = "UserID";	
	public static final String ADS_TVOD_REQ_MEDIASERVICE = "mediaservice";
	public static final String ADS_TVOD_REQ_CHANNELCODE = "Channelcode";
	public static final String ADS_TVOD_REQ_LANGTYPE = "langtype";	
	public static final String ADS_TVOD_REQ_BOCODE = "bocode";
	public static final String ADS_TVOD_REQ_SUBJECTCODE = "Subjectcode";
	/**
	 * This group repeats the ADS_TV_REQ keys and adds "Type". The groups are separate constants,
	 * so an edit to one does not carry over to the other.
	 */
	public static final String ADS_TVOD_REQ_TYPE="Type";
	
	public static final String ADS_URL_REQ_CONTENTID="contentID";
	public static final String ADS_URL_REQ_VIDEOCODES="videocodes";
	/**
	 * This key is "TerminalFlag" in mixed case, while the auth and bookmark requests send
	 * "terminalflag". The two spellings are distinct keys.
	 */
	public static final String ADS_URL_REQ_TERMINAL_FLAG="TerminalFlag";
	public static final String ADS_URL_RSP_URL="url";
	
	public static final String ADS_VOD_REQ_TEAM_ID = "team_id";
	public static final String ADS_VOD_REQ_USERID = "UserID";	
	public static final String ADS_VOD_REQ_MEDIASERVICE = "mediaservice";
	public static final String ADS_VOD_REQ_CONTENTCODE = "Contentcode";
	public static final String ADS_VOD_REQ_LANGTYPE = "langtype";	
	public static final String ADS_VOD_REQ_BOCODE = "bocode";
	public static final String ADS_VOD_REQ_SUBJECTCODE = "Subjectcode";
	/**
	 * These two keys differ only in the trailing B or E. ADS_CONTENTLENGTHB/E and ADS_PLAY_NUM_B/E
	 * above come in the same kind of pair, and each member of a pair is its own key.
	 */
	public static final String ADS_VOD_LIST_B="VodListB";
	public static final String ADS_VOD_LIST_E="VodListE";

	public static final String AUTH_REQ_CONTENTTYPE="contenttype";
	public static final String AUTH_REQ_PROGRAMCODE="programcode";
	public static final String AUTH_REQ_COLUMNCODE="columncode";
	public static final String AUTH_REQ_CHARGETYPE="chargetype";
	public static final String AUTH_REQ_PURCHASETYPE="purchasetype";
	public static final String AUTH_REQ_TERMINALFLAG="terminalflag";
	public static final String AUTH_REQ_ISPLAY="isplay";
	public static final String AUTH_REQ_PLAYTIME="playtime";
	public static final String AUTH_REQ_IPLIMITFLAG = "iplimitflag";
	public static final String AUTH_REQ_DEFINITION = "definition";
	
	
	public static final String AUTH_RSP_SERVICECODE = "servicecode";
	public static final String AUTH_RSP_FEE = "fee";
	public static final String AUTH_RSP_RENTALUNIT = "rentalunit";
	public static final String AUTH_RSP_ISFREE = "isfree";
	public static final String AUTH_RSP_RENTALTERM = "rentalterm";

	public static final String AUTH_RSP_RETURNCODE = "returncode";
	public static final String AUTH_RSP_CHARGETYPE = "chargetype";
	public static final String AUTH_RSP_PURCHASETYPE = "purchasetype";
	public static final String AUTH_RSP_LISTPRICE = "listprice";
	public static final String AUTH_RSP_COLUMNCODE = "columncode";
	public static final String AUTH_RSP_PRODUCTCODE = "productcode";
	public static final String AUTH_RSP_PRODUCTNAME = "productname";
	public static final String AUTH_RSP_PRODUCTDESC = "productdesc";
	public static final String AUTH_RSP_PRODUCTTYPE = "producttype";
	public static final String AUTH_RSP_CONTENTCODE = "contentcode";
	public static final String AUTH_RSP_PRRVUENAME = "prevuename";
	public static final String AUTH_RSP_EFFECTIVEDATE = "effectivedate";
	public static final String AUTH_RSP_EXPIREDTIME = "expiredtime";
	public static final String AUTH_RSP_STARTTIME = "starttime";
	public static final String AUTH_RSP_ENDTIME = "endtime";
	public static final String AUTH_RSP_AUTOCONTINUEOPTION = "autocontinueoption";
	public static final String AUTH_RSP_TOTALCOUNT = "totalcount";
	public static final String AUTH_RSP_AUTHORIZATIONID = "authorizationid";
	public static final String AUTH_RSP_TERMINALFLAGS = "terminalflags";
	public static final String AUTH_RSP_LIMITTIMES = "limittimes";
	public static final String AUTH_RSP_ERRORMSG = "errormsg";

////////////////////Bookmark///////////////////////////////////////////////////////////////	
	public static final String BOOKMARK_ADD_REQ_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_ADD_REQ_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_ADD_REQ_BREAKPOINT = "breakpoint";
	public static final String BOOKMARK_ADD_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_ADD_REQ_TERMINALFLAG = "terminalflag";
	public static final String BOOKMARK_ADD_REQ_ISSHARED = "isshared";
	public static final String BOOKMARK_ADD_REQ_LIMITACTION = "limitaction";
	public static final String BOOKMARK_ADD_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_ADD_RSP_ERRORMSG= "errormsg";
	
	
	public static final String BOOKMARK_QUERY_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_QUERY_REQ_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_QUERY_REQ_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_QUERY_RSP_BREAKPOINT = "breakpoint";
	public static final String BOOKMARK_QUERY_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_QUERY_RSP_ERRORMSG = "errormsg";
	/**
	 * This key is "bookmark_breakpoint", a different field from BOOKMARK_QUERY_RSP_BREAKPOINT,
	 * whose key is "breakpoint". Reading a response with one constant does not find the value
	 * stored under the other.
	 */
	public static final String BOOKMARK_QUERY_RSP_BREALPOINT = "bookmark_breakpoint";
	public static final String BOOKMARK_QUERY_RSP_USERID = "userid";
	
	
	public static final String BOOKMARK_DELETE_REQ_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_DELETE_REQ_COLUMNCODE = "columncode";
	public static final String BOOKMARK_DELETE_REQ_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_DELETE_REQ_USERID = "userid";
	public static final String BOOKMARK_DELETE_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_DELETE_RSP_ERRORMSG = "errormsg";
	
	public static final String BOOKMARK_LIST_REQ_COLUMNCODE = "columncode";
	/**
	 * Paging sends "numperpage" and "pageno". The bookmark list query below uses the same two keys
	 * under its own constants.
	 */
	public static final String BOOKMARK_LIST_REQ_NUMPERPAGE = "numperpage";
	public static final String BOOKMARK_LIST_REQ_PAGENO = "pageno";
	public static final String BOOKMARK_LIST_RSP_COLUMNCODE = "columncode";
	public static final String BOOKMARK_LIST_RSP_SHOWTYPE = "showtype";
	public static final String BOOKMARK_LIST_RSP_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_LIST_RSP_CONTENTNAME = "contentname";
	public static final String BOOKMARK_LIST_RSP_TOTALCOUNT = "totalcount";
	public static final String BOOKMARK_LIST_RSP_CONTENTTYPE = "contenttype";
	public static final String BOOKMARK_LIST_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_LIST_RSP_ERRORMSG = "errormsg";
	
	
	public static final String BOOKMARK_LIST_QUERY_REQ_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_LIST_QUERY_REQ_PAGENO = "pageno";
	public static final String BOOKMARK_LIST_QUERY_REQ_NUMPERPAGE = "numperpage";
	/**
	 * "unique" is also sent by CHANNEL_COLUMN_LIST_REQ_UNIQUE. Both constants carry the same key,
	 * but they are defined independently.
	 */
	public static final String BOOKMARK_LIST_QUERY_REQ_UNIQUE = "unique";
	public static final String BOOKMARK_LIST_QUERY_REQ_ISQUERYVODINFO = "isqueryvodinfo";
	
	
	public static final String BOOKMARK_LIST_QUERY_RSP_USERID = "userid";
	public static final String BOOKMARK_LIST_QUERY_RSP_PROGRAMCODE = "programcode";
	public static final String BOOKMARK_LIST_QUERY_RSP_PROGRAMTYPE = "programtype";
	public static final String BOOKMARK_LIST_QUERY_RSP_SAVETIME = "savetime";
	public static final String BOOKMARK_LIST_QUERY_RSP_VIDEOELAPSEDTIME = "videoelapsedtime";
	public static final String BOOKMARK_LIST_QUERY_RSP_TERMINALFLAG = "terminalflag";
	public static final String BOOKMARK_LIST_QUERY_RSP_RELEASEDATE = "releasedate";
	public static final String BOOKMARK_LIST_QUERY_RSP_GENRE = "genre";
	public static final String BOOKMARK_LIST_QUERY_RSP_WRITER = "writer";
	public static final String BOOKMARK_LIST_QUERY_RSP_ACTOR = "actor";
	public static final String BOOKMARK_LIST_QUERY_RSP_LANGUAGE = "language";
	public static final String BOOKMARK_LIST_QUERY_RSP_DESCRIPTION = "description";
	public static final String BOOKMARK_LIST_QUERY_RSP_DIRECTOR = "director";
	public static final String BOOKMARK_LIST_QUERY_RSP_CONTENTCODE = "contentcode";
	public static final String BOOKMARK_LIST_QUERY_RSP_ISSHARE = "isshare";
	public static final String BOOKMARK_LIST_QUERY_RSP_BOOKMARKTYPE = "bookmarktype";
	public static final String BOOKMARK_LIST_QUERY_RSP_COLUMNCODE = "columncode";
	public static final String BOOKMARK_LIST_QUERY_RSP_BREAKPOINT = "breakpoint";
	public static final String BOOKMARK_LIST_QUERY_RSP_BOOKMARKNAME = "bookmarkname";
	public static final String BOOKMARK_LIST_QUERY_RSP_POSTERFILELIST = "posterfilelist";
	public static final String BOOKMARK_LIST_QUERY_RSP_POSTERPATH = "posterpath";
	public static final String BOOKMARK_LIST_QUERY_RSP_RETURNCODE = "returncode";
	public static final String BOOKMARK_LIST_QUERY_RSP_ERRORMSG = "errormsg";
	public static final String BOOKMARK_LIST_QUERY_RSP_TOTALCOUNT = "totalcount";
	
	////////block channels/////////////////////////////////////
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_USERID					= "userid";	
	/**
	 * The key is plural, "contentcodes", unlike the singular "contentcode" sent by the bookmark
	 * requests.
	 */
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_CONTENTCODES 			= "contentcodes";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_LIMITTYPE 				= "limittype";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_ISSHARED 				= "isshared";	
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_BLOCKTITLEENALE 			= "blocktitleenable";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_REQ_TERMINALFLAG				= "terminalflag";
	
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_RSP_ERROMSG 	= "errormsg";
	public static final String BATCH_REPLCE_BLOCK_CHANNELS_RSP_RETURNCODE 	= "returncode";
	
	//////////////Channel Package List /////////////////////////////
	
	public static final String CHANNEL_COLUMN_LIST_REQ_COLUMNCODE 	= "columncode";
	public static final String CHANNEL_COLUMN_LIST_REQ_COLUMNLEVEL 	= "columnlevel";
	public static final String CHANNEL_COLUMN_LIST_REQ_ISFILTER 	= "isfilter";
	public static final String CHANNEL_COLUMN_LIST_REQ_TERMINALFLAG = "terminalflag";
	public static final String CHANNEL_COLUMN_LIST_REQ_COLUMNSORTTYPE = "columnsorttype";
	/**
	 * The key sent is plain "sorttype", whatever the constant name says. The next constant
	 * likewise sends plain "ordertype".
	 */
	public static final String CHANNEL_COLUMN_LIST_REQ_FAVSORTTYPE  = "sorttype";
	public static final String CHANNEL_COLUMN_LIST_REQ_FAVORDERTYPE  = "ordertype";
	public static final String CHANNEL_COLUMN_LIST_REQ_TIMESTAMP  = "timestamp";
	public static final String CHANNEL_COLUMN_LIST_REQ_UNIQUE  		 = "unique";		
	public static final String CHANNEL_COLUMN_LIST_REQ_DIRTYPE  	  = "dirtype";	
	
	public static final String CHANNEL_COLUMN_LIST_RSP_TOTALCOUNT  	  = "totalcount";
	
	/**
	 * The key read is "type".
	 */
	public static final String CHANNEL_COLUMN_LIST_RSp_TYPE  	  = "type";
	
	public static final String CHANNEL_COLUMN_LIST_RSP_FILTERNAME  	  = "filtername";
	public static final String CHANNEL_COLUMN_LIST_RSP_ISSUPPORTFAVDIR  	  = "issupportfavdir";
	public static final String CHANNEL_COLUMN_LIST_RSP_FILTERID  	  = "filterid";
	public static final String CHANNEL_COLUMN_LIST_RSP_ERRORMSG  	  = "errormsg";
	public static final String CHANNEL_COLUMN_LIST_RSP_RETURNCODE  	  = "returncode";
	
	
	
	////////////reverse bind DTV account//////////////////////
	public static final String BUY_EVICE_REQ_USERCODE          = "usercode";
	/**
	 * The same key appears under several operations. BUY_EVICE_REQ_USERCODE above and this
	 * constant both send "usercode", and both AUTHINFO constants send "authinfo". Each constant
	 * can be changed without affecting the others.
	 */
	public static final String BIND_DTV_ACCOUNT_REQ_USERCODE          = "usercode";
	public static final String BIND_DTV_ACCOUNT_REQ_DTVACCOUNT        = "dtvaccount";
	public static final String  BIND_DTV_ACCOUNT_PIN_REQ_AUTHINFO  = "authinfo";
	public static final String  BUY_EVICE_REQ_AUTHINFO             = "authinfo";

	public static final String  BIND_DTV_ACCOUNT_RSP_RETURNCODE       = "returncode";
	public static final String  BIND_DTV_ACCOUNT_RSP_ERRORMSG  	      = "errormsg";
	
	/**
	 * These hold the same keys as the BIND_DTV_ACCOUNT response pair above. They are kept as
	 * separate constants per operation.
	 */
	public static final String  BUY_EVICE_RSP_RETURNCODE  	       = "returncode";
	public static final String  BUY_EVICE_RSP_ERRORMSG    	       = "errormsg";

	//////////batch query channel &EPG/////////////////////////////
	
	public static final String CHANNEL_INFO_BATCH_REQ_COLUMNCODE        = "columncode";
	/**
	 * The batch request sends the same three keys as the CHANNEL_INFO_REQ group below. They are
	 * still separate constants, so an edit to one group does not carry over to the other.
	 */
	public static final String CHANNEL_INFO_BATCH_REQ_CHANNELCODE       = "channelcode";
	public static final String CHANNEL_INFO_BATCH_REQ_MEDIASERVICES     = "mediaservices";
	
	
	public static final String CHANNEL_INFO_BATCH_RSP_BOCODE            	             = "bocode";
	public static final String CHANNEL_INFO_BATCH_RSP_MEDIACODE         	             = "mediacode";
	public static final String CHANNEL_INFO_BATCH_RSP_CHANNELCODE       	             = "channelcode";
	public static final String CHANNEL_INFO_BATCH_RSP_TELECOMCODE       	             = "telecomcode";
	public static final String CHANNEL_INFO_BATCH_RSP_CHANNELNAME       	             = "channelname";
	public static final String CHANNEL_INFO_BATCH_RSP_SORTNUM           	             = "sortnum";
	public static final String CHANNEL_INFO_BATCH_RSP_CHANNELTYPE       	             = "channeltype";
	public static final String CHANNEL_INFO_BATCH_RSP_MEDIASERVICES     	             = "mediaservices";
	public static final String CHANNEL_INFO_BATCH_RSP_MIXNO             	             = "mixno";
	/**
	 * The constant name and the key are spelled differently here: the key read is "ratingid".
	 * LPVERENALE on the next line reads "lpvrenable". To find users, search by constant name
	 * rather than by key.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_RATIONGID         	             = "ratingid";
	public static final String CHANNEL_INFO_BATCH_RSP_LPVERENALE        	             = "lpvrenable";
	public static final String CHANNEL_INFO_BATCH_RSP_PARENTCONTROLENABLE	         	 = "parentcontrolenable";
	public static final String CHANNEL_INFO_BATCH_RSP_USERMIXNO         	             = "usermixno";
	public static final String CHANNEL_INFO_BATCH_RSP_NPVRAVAILABLE     	             = "npvravailable";
	public static final String CHANNEL_INFO_BATCH_RSP_TSAVAILABLE       	             = "tsavailable";
	public static final String CHANNEL_INFO_BATCH_RSP_TVAVAILABLE       	             = "tvavailable";
	public static final String CHANNEL_INFO_BATCH_RSP_TVODAVAILABLE     	             = "tvodavailable";
	public static final String CHANNEL_INFO_BATCH_RSP_BITRATE          	                 = "bitrate";
	public static final String CHANNEL_INFO_BATCH_RSP_AUDIOLANG        	                 = "audiolang";
	public static final String CHANNEL_INFO_BATCH_RSP_SUBTITLELANG     	                 = "subtitlelang";
	public static final String CHANNEL_INFO_BATCH_RSP_COLUMNCODE       	                 = "columncode";
	public static final String CHANNEL_INFO_BATCH_RSP_COLUMNNAME       	                 = "columnname";
	public static final String CHANNEL_INFO_BATCH_RSP_IPPVENABLE       	                 = "ippvenable";
	public static final String CHANNEL_INFO_BATCH_RSP_DESCRIPTION      	             = "description";
	public static final String CHANNEL_INFO_BATCH_RSP_FILENAME         	             = "filename";
	public static final String CHANNEL_INFO_BATCH_RSP_ISLOCALTIMESHIFT  	         = "islocaltimeshift";
	/**
	 * The batch response reads its count from "totalcount", the same key used by the auth,
	 * bookmark and channel column responses.
	 */
	public static final String CHANNEL_INFO_BATCH_RSP_TOTALCOUNT       	             = "totalcount";	
	public static final String CHANNEL_INFO_BATCH_RSP_RETURNCODE                     = "returncode";
	public static final String CHANNEL_INFO_BATCH_RSP_ERRORMSG                       = "errormsg";
	
	////////////////////channel/epg/////////////////////////
	public static final String CHANNEL_INFO_REQ_CHANNELCODE        = "channelcode";
	public static final String CHANNEL_INFO_REQ_COLUMNCODE         = "columncode";	
	public static final String CHANNEL_INFO_REQ_MEDIASERVICES      = "mediaservices";	
	public static final String CHANNEL_INFO_RSP_BOCODE             = "bocode";	
	public static final String CHANNEL_INFO_RSP_CHANNELCODE        = "channelcode";	
	/**
	 * The three cdn keys appear only in this single-channel response; the batch response group
	 * above has no cdn field.
	 */
	public static final String CHANNEL_INFO_RSP_CDNCHANNELCODE     = "cdnchannelcode";
	public static final String CHANNEL_INFO_RSP_CDNMEDIACODE       = "cdnmediacode";
	public static final String CHANNEL_INFO_RSP_CDNTELECOMCODE     = "cdntelecomcode";
	public static final String CHANNEL_INFO_RSP_CHANNELNAME        = "channelname";	
	public static final String CHANNEL_INFO_RSP_BITRATE            = "bitrate";	
	public static final String CHANNEL_INFO_RSP_BEGINTIME          = "begintime";	
	public static final String CHANNEL_INFO_RSP_AUDIOLANG          = "audiolang";	
	
}
