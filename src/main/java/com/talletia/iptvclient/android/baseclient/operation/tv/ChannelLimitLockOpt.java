/*
 * Builds a channel limit-lock request, with the message code picked by the type given at
 * construction. Type 0 sends 4502 with the content code, sharing and limit-action values, terminal
 * flag and block-title flag. Type 1 sends 4504 with only the limit type and content code. Setters
 * supply the content code and the block-title flag before getRequest runs.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.consttype.ProgramType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ChannelLimitLockOpt extends CommonDataLoader {
    int type = 0;
    String contentcode = "";
    String mAddLimitLockBlockTitleFlag = "";

    private ChannelLimitLockOpt(List<String> listResultFields) {
        super(listResultFields);// 设置请求所需参数，需要返回什么结果
    }

    /**
     * The type selects both the result fields here and the message code later, and it cannot be
     * changed afterwards.
     */
    public ChannelLimitLockOpt(int type) {
        this(getResultFieldList(type));
        this.type = type;
    }

    public void setContentcode(String contentcode) {
        this.contentcode = contentcode;
    }

    /**
     * Only type 0 requests use this; if it is never set, blocktitleenable is sent as an empty
     * string.
     */
    public void setBlockTitleFlag(String BlockTitleFlag) {
        this.mAddLimitLockBlockTitleFlag = BlockTitleFlag;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        if (type == 0) {
            req.setMsgCode(4502);

            Map<String, String> map = req.getRequestParamsMap();
            map.put("requestID", String.valueOf(4502));
            map.put("limittype", String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue()));
            map.put("contentcode", contentcode);
            map.put("isshared", "0");
            map.put("limitaction", "3");

            // 终端标识（1-STB；2-PC；3-PAD；4-手机； 8-大屏模拟）
            map.put("terminalflag", "8");
            map.put("blocktitleenable", mAddLimitLockBlockTitleFlag);
        } else if (1 == type) {
            req.setMsgCode(4504);

            Map<String, String> map = req.getRequestParamsMap();
            map.put("requestID", String.valueOf(4504));
            map.put("limittype", String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue()));
            map.put("contentcode", contentcode);
        }
        // Types other than 0 or 1 fall through to a bare request with no message code or
        // parameters.
        return req;
    }

    @Override
    public void showView(BaseRequest request, BaseResponse response) {
    }

    @Override
    public void resetView() {
    }

    private static List<String> getResultFieldList(int type) {
        List<String> resultFields = new ArrayList<String>();
        if (type == 0) {
            resultFields.add("returncode");
            resultFields.add("errormsg");
        } else if (1 == type) {
            resultFields.add("returncode");
            resultFields.add("errormsg");
        }
        return resultFields;
    }

}
