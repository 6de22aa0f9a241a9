/*
 * Sends a set-media-service command carrying a MediaServiceType and hands the reply to a caller's
 * callback. The constructor holds the callback through a WeakReference and builds the inner
 * MediaServiceSetOpt loader with "returncode" and "errormsg" as result fields and the network
 * check turned off. getRequest sends message code 1400, requestID 1401 and the type's integer
 * value under "mediaservices", with no request address parameter. showView forwards the request
 * and reply to the callback if it is still reachable. With a null callback no loader is built, and
 * send and cancel only log.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 说明: 设置媒体类型接口
 */
public class SetMediaServiceInterface {
    /**
     * 日志标志
     */
    private static final String LOG_TAG = "SetMediaServiceInterface";

    /**
     * 设置媒体类型指令回调接口对象
     */
    private WeakReference<ICallBackOfSetMediaService> mWeakRefIBackOfSetMediaService = null;

    /**
     * @class MediaServiceSetOpt
     * 设置媒体
     */
    public class MediaServiceSetOpt extends CommonDataLoader {

        /**
         * 日志标志
         */
        private static final String LOG_TAG = "MediaServiceSetOpt";

        /**
         * 设置媒体
         */
        private MediaServiceType mnMediaType = MediaServiceType.TYPE_MEDIASERVICE_HLS;

        /**
         * 构造函数：
         *
         * @param nMediaType
         * @param listResultFields
         */
        public MediaServiceSetOpt(List<String> listResultFields, MediaServiceType nMediaType) {
            super(listResultFields);

            // nMediaType must not be null: it replaces the HLS default unconditionally, and
            // getRequest calls getIntValue on it.
            mnMediaType = nMediaType;
        }

        @Override
        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            req.setMsgCode(1400);

            Map<String, String> map = req.getRequestParamsMap();

            // The request's message code is 1400, while the requestID parameter is 1401.
            map.put("requestID", Integer.toString(1401));

            // 设置媒体servicetype
            map.put("mediaservices", String.valueOf(mnMediaType.getIntValue()));

            return req;
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
            int iResultCode = rsp.getResultCode();
            rsp.getErrorMsg();
            LogEx.d(LOG_TAG, "MediaServiceSetOpt iResultCode= " + iResultCode);

            // The weak reference can only be null if the outer constructor returned early.
            if (null == mWeakRefIBackOfSetMediaService) {
                LogEx.w(LOG_TAG, "mWeakRefIBackOfSetMediaService is null");
                return;
            }

            // The callback may have been garbage collected because it is held weakly; the reply is
            // then dropped.
            ICallBackOfSetMediaService instance = mWeakRefIBackOfSetMediaService.get();
            if (null == instance) {
                LogEx.w(LOG_TAG, "instance is null");
                return;
            }

            instance.showResultOfSetMediaService(req, rsp);
        }

        @Override
        public void resetView() {

        }
    }

    /**
     * Interface类*mMediaServiceSetOpt*
     * 设置媒体类型
     */
    private MediaServiceSetOpt mMediaServiceSetOpt = null;

    /**
     * 构造函数
     * @param iCallBackOfSetMediaService 回调接口
     * @param nMediaType 媒体类型
     */
    public SetMediaServiceInterface(ICallBackOfSetMediaService iCallBackOfSetMediaService,
            MediaServiceType nMediaType) {

        // Returning early leaves mMediaServiceSetOpt null, so sendCmdOfSetMediaService and
        // cancelCmdOfSetMediaService only log.
        if (null == iCallBackOfSetMediaService) {
            LogEx.w(LOG_TAG, "iCallBackOfSetMediaService is null");
            return;
        }

        // 构造弱引用
        mWeakRefIBackOfSetMediaService = new WeakReference<ICallBackOfSetMediaService>(
                iCallBackOfSetMediaService);

        List<String> resultFieldsMediaService = new ArrayList<String>();
        resultFieldsMediaService.add("returncode");// 结果code
        resultFieldsMediaService.add("errormsg");//错误信息

        // The argument order here is result fields first, then media type, which is the reverse of
        // the outer constructor's order.
        mMediaServiceSetOpt = new MediaServiceSetOpt(resultFieldsMediaService,nMediaType);
        // 此接口不要事下发“NO NETWORK”界面
        mMediaServiceSetOpt.setNeedDoNetWorkCheckFlag(false);
    }

    /**
     * 设置媒体类型进行指令发送回调接口
     */
    public interface ICallBackOfSetMediaService {
        /**
         * 设置类型切换发送指令后的回调函数
         *
         * @param req 请求指令
         * @param rsp 指令回复响应
         */
        public void showResultOfSetMediaService(BaseRequest req, BaseResponse rsp);
    }

    /**
     * 发送设置媒体类型切换指令
     */
    public void sendCmdOfSetMediaService() {
        if (null == mMediaServiceSetOpt) {
            LogEx.w(LOG_TAG, "mMediaServiceSetOpt is null");
            return;
        }
        // load starts the request from MediaServiceSetOpt.getRequest; the reply comes back through
        // showView.
        mMediaServiceSetOpt.load();
    }

    /**
     * 停止设置媒体类型指令
     */
    public void cancelCmdOfSetMediaService() {
        if (null != mMediaServiceSetOpt) {
            LogEx.w(LOG_TAG, "mMediaServiceSetOpt is not null");
            // Clearing the loader stops the command.
            mMediaServiceSetOpt.clear();
        }
    }
}
