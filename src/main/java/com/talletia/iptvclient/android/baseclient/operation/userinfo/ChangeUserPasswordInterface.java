/*
 * Sends a password-change request with message code 4600 and passes the server reply to a
 * caller-supplied callback. The constructor builds the inner ChangePasswordOpt loader and asks it
 * for the returncode and errormsg fields. sendCmdOfChangePassword starts that loader, and
 * clearRequest tears it down. Because ChangePasswordOpt is an inner class, its showView reads the
 * outer weak reference and forwards the request and response if the callback is still reachable.
 * Calls go in the order construct, send, then optionally clear; after clearRequest, or after a
 * null callback in the constructor, sending only logs a warning.
 */
package com.talletia.iptvclient.android.baseclient.operation.userinfo;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 类名: ChangeUserPasswordInterface <br>
 * 类描述: 用于用户修改密码<br>
 * 功能详细描述: 用于用户修改密码<br> */
public class ChangeUserPasswordInterface
{
    private final static String LOG_TAG = "ChangeUserPasswordInterface";

    private ChangePasswordOpt mChangePasswordOpt = null;
    /**
     * Held weakly so this object does not keep the callback alive; if the callback is collected
     * before the reply arrives, the result is logged and dropped.
     */
    private WeakReference<ICallBackOfICallBackOfChangePassword> mWeakRefICallBackOfChangePassword = null;

    /**
     * 方法含义：修改密码的构造函数<br>
     * 功能详细描述：关于修改密码的构造函数<br>
     * @param strUserid 要修改密码的用户id
     * @param strOldPass 原密码
     * @param strNewPass 新密码
     * @param iPassType 密码类型
     */
    public ChangeUserPasswordInterface(String strUserid, String strOldPass, String strNewPass, int iPassType, ICallBackOfICallBackOfChangePassword iCallBackOfChangePassword)
    {
        if (iCallBackOfChangePassword == null)
        {
            LogEx.w(LOG_TAG, "ICallBackOfICallBackOfChangePassword is null");
            // Returning here leaves mChangePasswordOpt null, so a later sendCmdOfChangePassword
            // only logs.
            return;
        }
        mWeakRefICallBackOfChangePassword = new WeakReference<ICallBackOfICallBackOfChangePassword>(iCallBackOfChangePassword);
        List<String> result = new ArrayList<String>();
        result.add("returncode");
        result.add("errormsg");
        // The result list names the reply fields the loader should extract.
        mChangePasswordOpt = new ChangePasswordOpt(strUserid, strOldPass, strNewPass, iPassType, result);
    }

    /**
     * 方法含义：发请求<br>
     * 功能详细描述：发请求<br>
     */
    public void sendCmdOfChangePassword()
    {
        if (mChangePasswordOpt == null)
        {
            LogEx.w(LOG_TAG, "mChangePasswordOpt is null");
            return;
        }

        mChangePasswordOpt.load();

    }

    /**
     * 方法含义：清除请求<br>
     * 功能详细描述：清除请求<br>
     */
    public void clearRequest()
    {
        if (mChangePasswordOpt != null)
        {
            mChangePasswordOpt.clear();
        }
        // Nulling after clear makes any later send a no-op until a new instance is built.
        mChangePasswordOpt = null;
    }

    // 获取修改密码接口回调监听类
    /**
     * 类名: ICallBackOfICallBackOfChangePassword <br>
     * 类描述: 获取修改密码接口回调监听类<br>
     * 功能详细描述: 获取修改密码接口回调监听类<br>
     */
    public interface ICallBackOfICallBackOfChangePassword
    {
        /**
         * 方法含义：修改密码接口回调方法<br>
         * 功能详细描述：修改密码接口回调方法<br>
         * @param request 请求实体
         * @param response 请求返回实体
         */
        public void showResultOfICallBackOfChangePassword(BaseRequest request, BaseResponse response);
    }

    /**
     * 类名: ChangePasswordOpt <br>
     * 类描述: 修改密码<br>
     * 功能详细描述: 修改密码<br>
     */
    public class ChangePasswordOpt extends CommonDataLoader
    {
        private static final String LOG_TAG = "ChangePasswordOpt";
        private String mStrUserid = ""; // 用户id
        private String mStrOldPass = ""; // 原密码
        private String mStrNewPass = ""; // 新密码
        /**
         * Overwritten by the constructor argument, so -1 reaches the request only if the caller
         * passes it.
         */
        private int mIntPassType = -1; // 密码类型

        public ChangePasswordOpt(String strUserid, String strOldPass, String strNewPass, int iPassType, List<String> listResult)
        {
            super(listResult);
            LogEx.d(LOG_TAG, "ICallBackOfICallBackOfChangePassword is null");
            mStrUserid = strUserid;
            mStrOldPass = strOldPass;
            mStrNewPass = strNewPass;
            mIntPassType = iPassType;
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            request.setMsgCode(4600);
            Map<String, String> mapParam = request.getRequestParamsMap();
            mapParam.put("userid", mStrUserid);
            mapParam.put("oldpassword", mStrOldPass);
            mapParam.put("newpassword", mStrNewPass);
            // Sent as a decimal string, for example type 2 becomes "2".
            mapParam.put("passwordtype", Integer.toString(mIntPassType)); 
            return request;
        }

        @Override
        public void resetView()
        {

        }

        @Override
        public void showView(BaseRequest request, BaseResponse response)
        {
            int iResultCode = response.getResultCode();
            LogEx.d(LOG_TAG, "ChangePasswordOpt iResultCode= " + iResultCode);
            if (mWeakRefICallBackOfChangePassword == null)
            {
                LogEx.w(LOG_TAG, "mWeakRefICallBackOfChangePassword is null");
                return;
            }
            // get() is read once into a local, so the callback cannot be collected between the
            // null check and the call.
            ICallBackOfICallBackOfChangePassword iCallBackOfChangePassword = mWeakRefICallBackOfChangePassword.get();
            if (iCallBackOfChangePassword != null)
            {
                // The response is forwarded unfiltered, so the callback must check the result code
                // itself; a non-zero code is only logged above.
                iCallBackOfChangePassword.showResultOfICallBackOfChangePassword(request, response);
            }
            else
            {
                LogEx.w(LOG_TAG, "mWeakRefICallBackOfChangePassword is null");
                return;
            }
        }

    }

}
