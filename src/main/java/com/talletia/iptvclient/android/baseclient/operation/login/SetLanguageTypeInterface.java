/*
 * Sends a set-language command and hands the reply to a caller's callback. The constructor holds
 * the callback only through a WeakReference and creates the inner LanguageTypeSetOpt loader, which
 * asks for "returncode" and "errormsg" and skips the network check. sendCmdOfSetLanguageType
 * starts that loader with load, and cancelCmdOfSetLanguageType clears it. The inner class is not
 * static, so getRequest reads the outer strTempSerIp and showView reads the outer weak reference.
 * If the constructor gets a null callback, no loader is created and both send and cancel only log.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 说明: 发送设置语言指令Interface
 */
public class SetLanguageTypeInterface {
    /**
     * 日志标志
     */
    private static final String LOG_TAG = "SetLanguageTypeInterface";

    /**
     * 设置语言指令回调接口对象
     */
    private WeakReference<ICallBackOfSetLanguageType> mWeakRefICallBackOfSetLanguageType = null;

    /**
     * @class LanguageTypeSetOpt
     * 设置语言
     */
    public class LanguageTypeSetOpt extends CommonDataLoader {

        private static final String LOG_TAG = "LanguageTypeSetOpt";

        /**
         * 语言类型
         */
        private String mStrLanguageType = "";

        /**
         * 构造函数：
         *
         * @param strLanguageType
         * @param listResultFields
         */
        public LanguageTypeSetOpt(String strLanguageType, List<String> listResultFields) {
            super(listResultFields);

            // The language type is stored as passed; a null argument replaces the empty-string
            // default.
            mStrLanguageType = strLanguageType;
        }

        @Override
        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            // The message code set here is 1410, while the requestID parameter below is 1411.
            req.setMsgCode(1410);

            Map<String, String> map = req.getRequestParamsMap();

            map.put("requestID", Integer.toString(1411));

            // strTempSerIp is read each time the request is built, so setTempSerIp takes effect as
            // long as it runs before sendCmdOfSetLanguageType. With no address, the requestIP
            // parameter is left out.
            if (!StringUtil.isEmptyString(strTempSerIp)) {
                map.put("requestIP", strTempSerIp);
            }

            map.put("languagetype", mStrLanguageType);

            return req;
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int iResultCode = rsp.getResultCode();
            rsp.getErrorMsg();
            LogEx.d(LOG_TAG, "LanguageTypeSetOpt iResultCode= " + iResultCode);

            if (null == mWeakRefICallBackOfSetLanguageType) {
                LogEx.w(LOG_TAG, "mWeakRefICallBackOfSetLanguageType is null");
                return;
            }

            // The callback is held only weakly, so it may already have been garbage collected; the
            // reply is then dropped after a warning.
            ICallBackOfSetLanguageType instance = mWeakRefICallBackOfSetLanguageType.get();
            if (null != instance) {
                instance.showResultOfSetLanguageType(req, rsp);
            } else {
                LogEx.w(LOG_TAG, "instance is null");
            }
        }

        @Override
        public void resetView() {

        }
    }

    /**
     * Interface类*mLanguageTypeSetOpt*
     * 设置语言
     */
    private LanguageTypeSetOpt mLanguageTypeSetOpt = null;

    /** 请求地址 */
    private String strTempSerIp = null;

    /**
     * 构造函数
     * @param strLangType 语言类型
     * @param iCallBackOfSetLanguageType 回调接口
     */
    public SetLanguageTypeInterface(String strLangType,
            ICallBackOfSetLanguageType iCallBackOfSetLanguageType) {

        // Returning early leaves mLanguageTypeSetOpt null, which turns sendCmdOfSetLanguageType
        // into a logged no-op.
        if (null == iCallBackOfSetLanguageType) {
            LogEx.w(LOG_TAG, "iCallBackOfSetLanguageType is null");
            return;
        }

        // The weak reference keeps this object from holding the caller alive, so the caller must
        // keep its own strong reference or the reply is lost.
        mWeakRefICallBackOfSetLanguageType = new WeakReference<ICallBackOfSetLanguageType>(
                iCallBackOfSetLanguageType);

        List<String> resultFieldsLanguageType = new ArrayList<String>();
        resultFieldsLanguageType.add("returncode");// 结果code
        resultFieldsLanguageType.add("errormsg");//错误信息

        mLanguageTypeSetOpt = new LanguageTypeSetOpt(strLangType, resultFieldsLanguageType);
        // The loader is told not to perform the network check before sending.
        mLanguageTypeSetOpt.setNeedDoNetWorkCheckFlag(false);
    }

    /**
     * 设置语言进行指令发送回调接口
     */
    public interface ICallBackOfSetLanguageType {

        /**
         * 设置语言发送指令后的回调函数
         *
         * @param req 请求指令
         * @param rsp 指令回复响应
         */
        public void showResultOfSetLanguageType(BaseRequest req, BaseResponse rsp);
    }

    /**
     * 设置 请求地址
     * @param strTempSerIp 请求地址
     */
    public void setTempSerIp(String strTempSerIp) {
        this.strTempSerIp = strTempSerIp;
    }

    /**
     * 发送设置语言切换指令
     */
    public void sendCmdOfSetLanguageType() {
        if (null == mLanguageTypeSetOpt) {
            LogEx.w(LOG_TAG, "mLanguageTypeSetOpt is null");
            return;
        }

        // load starts the request built by LanguageTypeSetOpt.getRequest; the reply reaches the
        // callback through showView.
        mLanguageTypeSetOpt.load();
    }

    /**
     * 停止设置语言指令
     */
    public void cancelCmdOfSetLanguageType() {
        if (null != mLanguageTypeSetOpt) {
            LogEx.w(LOG_TAG, "mLanguageTypeSetOpt is not null");
            // Clearing the loader stops the command; when no loader exists, nothing happens.
            mLanguageTypeSetOpt.clear();
        }
    }
}
