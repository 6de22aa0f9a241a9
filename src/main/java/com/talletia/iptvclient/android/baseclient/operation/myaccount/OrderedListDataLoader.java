/*
 * Builds the request for products the user has ordered under message 5500. Column code, terminal
 * flag and the query-VOD-info switch live in fields that the setters change and getRequest reads,
 * so the setters must be called before the request is built. Column code and terminal flag are put
 * into the map as null when never set. The default constructor asks the list loader for seven
 * fields, such as contentname and feecost.
 */
package com.talletia.iptvclient.android.baseclient.operation.myaccount;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取已订购产品列表的CommonListDataLoader实现.
 */
public abstract class OrderedListDataLoader extends CommonListDataLoader {

    private String mstrColumnCode = null;
    private String mstrTerminalFlag = null;
    /**
     * Defaults to "0", so package info is not requested unless setIsQueryVodInfo changes it.
     */
    private String mstrIsQueryVodInfo = "0";
    /** 打印日志使用的标签 */
    private final String LOG_TAG = "OrderedListDataLoader";

    public OrderedListDataLoader() {
        this(getDefaultResultFieldList());
    }

    public OrderedListDataLoader(List<String> defaultResultFieldList) {
        super(defaultResultFieldList);
    }

    /**
     * 默认构造函数的结果字段列表.
     */

    public static List<String> getDefaultResultFieldList() {

        // This list is public and static, so subclasses can start from it and extend it before
        // passing it to the other constructor.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("totalcount");
        listFieldsList.add("contenttype");
        listFieldsList.add("begintime");
        listFieldsList.add("endtime");
        listFieldsList.add("contentname");
        listFieldsList.add("productname");
        listFieldsList.add("feecost");
        return listFieldsList;
    }

    public void setColumnCode(String strColumnCode) {
        mstrColumnCode = strColumnCode;
    }
    
    public void setTerminalFlag(String strTerminalFlag){
    	mstrTerminalFlag = strTerminalFlag;
    }
    
    public void setIsQueryVodInfo(String strIsQueryVodInfo) {
        mstrIsQueryVodInfo = strIsQueryVodInfo;
    }

    @Override
    public BaseRequest getRequest() {
        /** 初始化请求对象 */
        BaseRequest req = new BaseRequest();
        req.setMsgCode(5500);
        /** 取出参数MAP，然后存放参数进去 */
        Map<String, String> mapParams = req.getRequestParamsMap();

        // If the parameter map is null, the request is returned carrying only its message code.
        if (mapParams != null) {
            /** 使用前进行清空 */
            mapParams.clear();
            /** 填充参数 */
            /** 内容栏目码 */
            mapParams.put("columncode", mstrColumnCode);
            /** 终端标识 */
            mapParams.put("terminalflag", mstrTerminalFlag);
            /** 是否查询已订购的媒资包信息 0:否  1:是 */
            mapParams.put("isqueryvodinfo", mstrIsQueryVodInfo);
            LogEx.d(LOG_TAG,"The parameter TerminalFlag is " + mstrIsQueryVodInfo);
        }
        return req;
    }

}
