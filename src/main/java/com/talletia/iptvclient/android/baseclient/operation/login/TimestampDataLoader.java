/*
 * Builds a request with message code 7502 and no parameters, used to fetch the timestamps that
 * control when parameters take effect. getDefaultResultFieldList supplies the usual field names
 * for the constructor. showView only logs a warning when the result code is non-zero and does
 * nothing further on success.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即生效参数同步时间戳
 */

  public class TimestampDataLoader extends CommonDataLoader {

    /**
     * Returns a new list on each call with the seven fields, from returncode to favoritedir, for
     * callers to pass to the constructor.
     */
    public static List<String> getDefaultResultFieldList() {
        List<String> list = new ArrayList<String>();
        list.add("returncode");
        list.add("errormsg");
        list.add("userproperty");
        list.add("limit");
        list.add("bookmark");
        list.add("favorite");
        list.add("favoritedir");
        return list;
    }

    public TimestampDataLoader(List<String> listResultFields) {
        super(listResultFields);
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();

        // 指定消息ID
        req.setMsgCode(7502);

        LogEx.d("TimeStampManager", "begin get timestamp");
        return req;
    }

    @Override
    public void resetView() {
    }

    @Override
    public void showView(BaseRequest req, BaseResponse rsp) {
        // Any non-zero code is only logged; the response is not forwarded anywhere.
        if (0 != rsp.getResultCode()) {
            LogEx.w("TimeStampManager", "get timestamp error :returncode = " + rsp.getResultCode());
            return;
        }

    }
}
