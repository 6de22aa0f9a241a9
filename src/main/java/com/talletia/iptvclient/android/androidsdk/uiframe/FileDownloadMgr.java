/*
 * Starts file downloads through HttpUtil and relays their progress and outcome to a
 * caller-supplied listener. downloadFile wraps the listener in an IRecevingCallback on a fresh
 * HttpAttr, so each download carries its own callback. Progress and the final result come back
 * through onDownloadProgressReport and onDownloadFinish. cancelDownload passes a URL and local
 * path straight to HttpUtil.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.common.HttpAttr;
import com.talletia.iptvclient.android.androidsdk.common.HttpUtil;
import com.talletia.iptvclient.android.androidsdk.common.IRecevingCallback;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;

public class FileDownloadMgr
{
    //日志TAG
    private static final String LOG_TAG = FileDownloadMgr.class.getSimpleName();

    //要使用单例,要volatile类型
    private static volatile FileDownloadMgr mInstance = null;

    //黑匣子类型的单例，没有公开接口
    private FileDownloadMgr()
    {
    }

    // 黑匣子，只有此接口隐藏的调用FileDownloadMgr的构造函数
    public static FileDownloadMgr getInstance()
    {
        // The instance is created on the first call and then returned on every later call.
        if (mInstance == null)
        {
            mInstance = new FileDownloadMgr();
        }
        return mInstance;
    }

    // 回调方式下载文件
    public void downloadFile(final String strURL, String strLocalPath, final IFileDownloadListener instance)
    {
        HttpAttr attr = new HttpAttr();
        // 设置回调
        IRecevingCallback rspCallback = new IRecevingCallback()
        {
            @Override
            public void onReceving(long lTotal, long lReceived)
            {
                // Progress is passed on unchanged and tagged with the URL, so one listener can
                // tell several downloads apart.
                instance.onDownloadProgressReport(strURL, lTotal, lReceived);
            }

            @Override
            public void onFinished()
            {
                LogEx.i(LOG_TAG, "onFinished do");
                // Result 0 marks success; a failure reaches the same method with the code built in
                // onError instead.
                instance.onDownloadFinish(strURL, 0);
            }

            @Override
            public void onError(Exception e)
            {
                LogEx.w(LOG_TAG, "onError do");
                // The exception itself is dropped, so the listener only ever receives the fixed
                // get-data-failed code built by ErrCode.getErrCode.
                instance.onDownloadFinish(strURL, ErrCode.getErrCode(0, ErrCode.ERRCODE_GET_DATA_FAILED));
            }
        };
        // The callback must be set on attr before HttpUtil.download is called, because attr is the
        // only way the callback reaches the download.
        attr.setRspCallback(rspCallback);
        HttpUtil.download(strURL, strLocalPath, attr);
    }

    public static void cancelDownload(final String strURL, final String strLocalPath)
    {
        LogEx.i(LOG_TAG, "strURL=" + strURL + ",strLocalPath=" + strLocalPath);
        // This method is static, so no instance is needed; the URL and local path are passed to
        // HttpUtil unchanged.
        HttpUtil.cancelDownload(strURL,strLocalPath);
    }

    // 文件下载监听接口
    public interface IFileDownloadListener
    {

        void onDownloadBegin(String strURL);

        // 上报下载进度
        void onDownloadProgressReport(String strURL, long lFileAllLen, long lFileCurLen);

        // 上报下载结束
        void onDownloadFinish(String strURL, int result);
    }
}
