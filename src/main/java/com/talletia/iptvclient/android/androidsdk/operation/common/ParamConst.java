/*
 * Defines string constants: keys for HTTP connection settings, response fields, content paging, a
 * gateway proxy, request and user identity, and DLNA request and response fields, plus one literal
 * value, "POST". The class only holds these values. The keys are plain case-sensitive strings, so
 * a retyped key that differs in case or spelling does not match the constant.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

public class ParamConst {
    /** HTTP URL */
    public final static String HTTP_URL = "HttpURL";
    /** HTTP TIMEOUT CONN */
    public final static String HTTP_TIMEOUT_CONN = "ConnTimeout";
    /** HTTP TIMEOUT SOCKET */
    public final static String HTTP_TIMEOUT_SOCKET = "SocketTimeout"; 
	/** HTTP METHOD */
	public final static String HTTP_METHOD = "Method";
    /** HTTP POST BODY */
    public final static String HTTP_POST_BODY = "HttpPostBody";
	/** HTTP 请求Header */
	public final static String HTTP_REQ_HEADER = "RequestHeader";
	/** HTTP 请求字符集 */
	public final static String HTTP_REQ_CHARSET = "RequestCharset";
	/** HTTP 响应字符集 */
	public final static String HTTP_RSP_CHARSET = "ResponseCharset";
	
	/** Response原始数据 */
    public final static String RESPONSE_RAWDATA = "RawData";
    /** Response对象 */
    public final static String RESPONSE_OBJECT = "Object";
    /**
     * Unlike the CamelCase keys above, these two are all lowercase: "returncode" and "errormsg".
     */
    public final static String RESPONSE_RETURNCODE = "returncode";
    public final static String RESPONSE_ERRORMSG = "errormsg";
    
    /**
     * 内容加载参数
     */
    public final static String REQ_NUMPERPAGE = "numperpage";
	
	/**
	 * Proxy host and port are separate keys, so a proxy address is given as two entries.
	 */
	public final static String GATEWAY_PROXY_HOST = "MultiGate_Host_IP";
	
	public final static String GATEWAY_PROXY_PORT = "MultiGate_Host_Port";
	
	public final static String STARTSEARCH_REQUEST_MOTHOD = "requestMethod";
	
	/**
	 * A value rather than a key: the HTTP method token "POST", in the upper case HTTP uses.
	 */
	public final static String STARTSEARCH_REQUEST_POST = "POST";
	
	public final static String REQUEST_IP = "requestIP";
	
	public final static String REQUEST_ID = "requestID";
	
	/**
	 * Same string "UserID" as DLNA_GETLIST_RSP_USERID, so the two constants address one entry if
	 * used in the same map.
	 */
	public final static String USERINFO_USERID = "UserID";
	
	public final static String USERINFO_USERTOKEN = "UserToken";

	/**
	 * These DLNA content keys are lowercase, "length" and "content", while most other DLNA keys
	 * start with a capital letter.
	 */
	public final static String DLNA_SENDDMRCONTENT_REQ_LENGTH = "length";
	public final static String DLNA_SENDDMRCONTENT_REQ_CONTENT= "content";
	public final static String DLNA_SESSIONID = "SessionID";
	public final static String DLNA_HEADER = "Header";
	public final static String DLNA_NESSAGE = "Message";
	public final static String DLNA_SENDDMRCMD_REQ_KEYCODE = "Keycode";
	/**
	 * "Speed" is the argument name of the UPnP AVTransport Play action.
	 */
	public final static String DLNA_SENDDMRPLAY_REQ_SPEED = "Speed";
    public final static String DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURI = "CurrentURI"; 
    /**
     * These two keys match the UPnP AVTransport SetAVTransportURI arguments CurrentURI and
     * CurrentURIMetaData.
     */
    public final static String DLNA_SENDDMRSETAVTRANSPORT_REQ_CURRENTURIMetaData = "CurrentURIMetaData"; 
    public final static String DLNA_SENDDMSGETBOOKMARK_REQ_OBJECTID = "ObjectID";
    public final static String DLNA_SENDDMSGETBOOKMARK_REQ_STRTYPE = "strType";
    public final static String DLNA_SENDDMSGETBOOKMARK_REQ_PSTUSER = "pstUser";
    /**
     * The response key "breakpoint" is lowercase, unlike the request keys above it.
     */
    public final static String DLNA_SENDDMSGETBOOKMARK_RSP_BREAKPOINT = "breakpoint";
    
	/**
	 * Both response keys here are lowercase: "channelcode" and "currentvolumn".
	 */
	public final static String DLNA_SENDDMRGETCURRCHANNELINFO_RSP_CHANNELCODE = "channelcode";
	public final static String DLNA_SENDDMRGETCURRVOLUMN_RSP_VOLUMN = "currentvolumn";
	/**
	 * This group of strings matches the output argument names of the UPnP AVTransport
	 * GetPositionInfo action.
	 */
	public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_TRACK = "Track"; 
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_TRACKDURATION = "TrackDuration";
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_TRACKURI = "TrackURI"; 
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_TRACKMETADATA = "TrackMetaData"; 
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_RELTIME = "RelTime"; 
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_ABSTIME = "AbsTime"; 
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_RELCOUNT = "RelCount"; 
    public final static String DLNA_SENDDMRGETCURRPOSITIONINFO_RSP_ABSCOUNT = "AbsCount"; 

    /**
     * These three keys match the outputs of the UPnP AVTransport GetTransportInfo action.
     */
    public final static String DLNA_SENDDMRGETCURRTRANSPORTINFO_RSP_CURRENTTRANSPORTSTATE = "CurrentTransportState"; 
    public final static String DLNA_SENDDMRGETCURRTRANSPORTINFO_RSP_CURRENTTRANSPORTSTATUS = "CurrentTransportStatus"; 
    public final static String DLNA_SENDDMRGETCURRTRANSPORTINFO_RSP_CURRENTSPEED = "CurrentSpeed"; 

	public final static String DLNA_GETLIST_RSP_FRIENDLYNAME = "FriendlyName";
	public final static String DLNA_GETLIST_RSP_USERID = "UserID";
	public final static String DLNA_GETLIST_RSP_MACADDR = "MacAddr";
	public final static String DLNA_GETLIST_RSP_STBNAME = "STBName";
	public final static String DLNA_GETLIST_RSP_STBLANGUAGE = "STBLanguage";
	public final static String DLNA_GETLIST_RSP_UDN = "UDN";
	/**
	 * "InstanceID" is the instance argument that UPnP AVTransport actions carry.
	 */
	public final static String DLNA_INSTANCEID	=	"InstanceID";
	public final static String DLNA_SENDDMSCMD_REQ_PROGRAMNAME = "Programname";
	/**
	 * "devudn" and DLNA_GETLIST_RSP_UDN ("UDN") are distinct keys, since the strings differ.
	 */
	public final static String DLNA_DEVUDN = "devudn";
}
