package com.talletia.androidsdk.iptvclient.config.bean;

/**
 * One ClientRequest entry of requestconfig.xml: where and how a request with this code is sent,
 * and how its reply is read.
 */
public class ClientRequest implements Cloneable {
    /** Message code that keys this entry */
    private String requestID;
    /** URL with {ipadd:port} and {frame} placeholders */
    private String serverUrl;
    /** GET or POST (matched by substring) */
    private String requestMethod;
    /** Seconds; 0 or less = default */
    private int connectTimeout;
    /** Seconds; 0 or less = default */
    private int socketTimeout;
    /** DataDownload merge mode */
    private int mergeMode;
    /** Limit for the stack merge mode */
    private int concurrentNum;
    /** True: the body is returned whole under RawData */
    private boolean returnRawData;
    /** Server kind; null or "epg" = the EPG */
    private String dataFrom;
    /** Param name of the page number */
    private String requestPageNoKey;
    /** Param name of the page size */
    private String requestNumPerPageKey;
    private String responseReturnCodeKey;
    private String responseErrorMsgKey;
    private String responseTotalCountKey;
    /** Field whose array length gives the row count */
    private String responseMarkFieldKey;
    /** Body type (XML or JSON) made from the params */
    private String requestType;
    /** Bean class of that body */
    private String requestClass;
    /** Reply type; null = SimpleJSON */
    private String responseType;
    /** Bean class of the reply */
    private String responseClass;
    private String responseValue;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getMergeMode() {
        return mergeMode;
    }

    public void setMergeMode(int mergeMode) {
        this.mergeMode = mergeMode;
    }

    public int getConcurrentNum() {
        return concurrentNum;
    }

    public void setConcurrentNum(int concurrentNum) {
        this.concurrentNum = concurrentNum;
    }

    public boolean isReturnRawData() {
        return returnRawData;
    }

    public void setReturnRawData(boolean returnRawData) {
        this.returnRawData = returnRawData;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getRequestPageNoKey() {
        return requestPageNoKey;
    }

    public void setRequestPageNoKey(String requestPageNoKey) {
        this.requestPageNoKey = requestPageNoKey;
    }

    public String getRequestNumPerPageKey() {
        return requestNumPerPageKey;
    }

    public void setRequestNumPerPageKey(String requestNumPerPageKey) {
        this.requestNumPerPageKey = requestNumPerPageKey;
    }

    public String getResponseReturnCodeKey() {
        return responseReturnCodeKey;
    }

    public void setResponseReturnCodeKey(String responseReturnCodeKey) {
        this.responseReturnCodeKey = responseReturnCodeKey;
    }

    public String getResponseErrorMsgKey() {
        return responseErrorMsgKey;
    }

    public void setResponseErrorMsgKey(String responseErrorMsgKey) {
        this.responseErrorMsgKey = responseErrorMsgKey;
    }

    public String getResponseTotalCountKey() {
        return responseTotalCountKey;
    }

    public void setResponseTotalCountKey(String responseTotalCountKey) {
        this.responseTotalCountKey = responseTotalCountKey;
    }

    public String getResponseMarkFieldKey() {
        return responseMarkFieldKey;
    }

    public void setResponseMarkFieldKey(String responseMarkFieldKey) {
        this.responseMarkFieldKey = responseMarkFieldKey;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestClass() {
        return requestClass;
    }

    public void setRequestClass(String requestClass) {
        this.requestClass = requestClass;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(String responseClass) {
        this.responseClass = responseClass;
    }

    public String getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(String responseValue) {
        this.responseValue = responseValue;
    }

    /** A copy of this entry; each request gets its own, since the accessers adjust it per request. */
    @Override
    public ClientRequest clone() {
        try {
            return (ClientRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
