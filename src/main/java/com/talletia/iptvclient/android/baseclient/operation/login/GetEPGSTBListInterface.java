/*
 * Wraps an operation that asks for the set-top-box list and hands its outcome to a callback
 * supplied by the caller. The constructor keeps the callback only through a WeakReference. It
 * creates the inner GetEPGSTBListOpt, with its five response field names, only when a callback is
 * given. sendCmdOfGetEPGSTBList starts the load and showView forwards the request and response to
 * the callback if it is still reachable. clearRequest drops the operation, so later sends only log
 * a warning.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取STB机顶盒接口 .
 * 
 */
public class GetEPGSTBListInterface {
    
    /**
     * 日志字段
     */
    private static final String LOG_TAG = "GetEPGSTBListInterface";
    
    /**
     * 获取STB信息 opt .
     */
    private GetEPGSTBListOpt mGetEPGSTBListOpt = null;
    
    /**
     * 回调接口的弱引用.
     */
    private WeakReference<ICallBackOfGetEPGSTBList> mWeakRefICallBackOfGetSTBList = null;
    
    /**
     * 构造方法 .
     * 
     * @param iCallBackOfGetSTBList
     *            参数 .
     */
    public GetEPGSTBListInterface(ICallBackOfGetEPGSTBList iCallBackOfGetSTBList) {
        // With a null callback neither field is set, so sends log a warning and do nothing.
        if (null != iCallBackOfGetSTBList) {
            // The weak reference lets the callback's owner be garbage collected while a request is
            // outstanding; results arriving afterward are dropped in showView.
            mWeakRefICallBackOfGetSTBList = new WeakReference<ICallBackOfGetEPGSTBList>(iCallBackOfGetSTBList);
            // 初始化获取查询STB的操作对象
            List<String> resultFields = new ArrayList<String>();
            resultFields.add("returncode");
            resultFields.add("errormsg");
            resultFields.add("stbid");
            resultFields.add("stbmac");
            resultFields.add("stbname");
            
            mGetEPGSTBListOpt = new GetEPGSTBListOpt(resultFields);
        }
    }
    
    /**
     * 执行获取STB 的命令 .
     */
    public void sendCmdOfGetEPGSTBList() {
        if (null == mGetEPGSTBListOpt) {
            LogEx.w(LOG_TAG, "mGetEPGSTBListOpt is null");
        } else {
            mGetEPGSTBListOpt.load();
        }
    }
    
    /**
     * 清除请求 .
     */
    public void clearRequest() {
        if (null != mGetEPGSTBListOpt) {
            mGetEPGSTBListOpt.clear();
        }
        
        // Nulled after clear, so this instance cannot send again; a new interface object is
        // needed.
        mGetEPGSTBListOpt = null;
    }
    
    /**
     * 获取机顶盒列表的接口回调函数 .
     * 
     */
    public interface ICallBackOfGetEPGSTBList {
        /**
         * 显示结果. .
         * 
         * @param request
         *            参数 .
         * @param response
         *            参数
         */
        public void showResultOfGetEPGSTBList(BaseRequest request, BaseResponse response);
        
    }
    
    /**
     * 获取机顶盒列表的操作类.
     * 
     */
    public class GetEPGSTBListOpt extends CommonDataLoader {
        
        /**
         * 构造方法 .
         * 
         * @param listResultFields
         *            参数 .
         */
        public GetEPGSTBListOpt(List<String> listResultFields) {
            // The field names are passed straight to the CommonDataLoader base.
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            // 设置消息码
            req.setMsgCode(8004);
            // 设置 query reference parameter
            Map<String, String> map = req.getRequestParamsMap();
            map.put("requestID", Integer.toString(8005));
            
            return req;
        }
        
        @Override
        public void resetView() {
            
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse response) {
            
            // The response must be non-null here, since getResultCode is called before any check.
            int iResultCode = response.getResultCode();
            response.getErrorMsg();
            LogEx.d(LOG_TAG, "GetEPGSTBListOpt iResultCode= " + iResultCode);
            if (null == mWeakRefICallBackOfGetSTBList) {
                LogEx.w(LOG_TAG, "mWeakRefICallBackOfGetSTBList is null");
            } else {
                // As a non-static inner class, the operation reads the outer instance's weak
                // reference. get() returns null once the callback has been collected, and the
                // response is then only logged.
                ICallBackOfGetEPGSTBList instance = mWeakRefICallBackOfGetSTBList.get();
                
                if (null != instance) {
                    instance.showResultOfGetEPGSTBList(request, response);
                } else {
                    LogEx.w(LOG_TAG, "mWeakRefICallBackOfGetSTBList is null");
                }
            }
        }
    }
}
