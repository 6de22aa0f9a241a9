/*
 * Builds a channel favorites request whose message code depends on the type fixed at construction.
 * Type 0 sends 5006 with the content, directory and column, plus sharing, validation and terminal
 * flags. Type 1 sends 5008 with only the content, directory and column. The codes must be set
 * through setCodeAndDirID before getRequest, or empty strings are sent.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.consttype.ProgramType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ChannelFavoriteOpt extends CommonDataLoader {
    /**
     * Chosen once in the constructor; no setter changes it later.
     */
    int type = 0;
    String columncode = "";
    String channelcode = "";
    String favoriteAddDirID = "";

    private ChannelFavoriteOpt(List<String> listResultFields) {
        super(listResultFields);// 设置请求所需参数，需要返回什么结果
    }

    public ChannelFavoriteOpt(int type) {
        this(getResultFieldList(type));
        this.type = type;
    }

    public void setCodeAndDirID(String columncode, String channelcode, String favoriteAddDirID) {
        this.columncode = columncode;
        this.favoriteAddDirID = favoriteAddDirID;
        this.channelcode = channelcode;
    }

    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        if (type == 0) {
            req.setMsgCode(5006);

            Map<String, String> map = req.getRequestParamsMap();
            map.put("requestID", String.valueOf(5006));
            map.put("favoritetype", String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue()));
            map.put("contentcode", channelcode);
            map.put("dirid", favoriteAddDirID);
            map.put("columncode", columncode);
            map.put("isshared", "0");
            // 校验收藏有效性;值为3时检验收藏目录，值为0或4时不会检验收藏目录
            map.put("limitaction", "3");

            // 终端标识（1-STB；2-PC；3-PAD；4-手机； 8-大屏模拟）
            map.put("terminalflag", "8");
        } else if (1 == type) {
            // Type 1 sends only the channel favorite type, content code, directory and column; the
            // sharing, limit-action and terminal flags are left out.
            req.setMsgCode(5008);

            Map<String, String> map = req.getRequestParamsMap();
            map.put("requestID", String.valueOf(5008));
            map.put("favoritetype", String.valueOf(ProgramType.TYPE_CHANNEL.getIntValue()));
            map.put("contentcode", channelcode);
            map.put("dirid", favoriteAddDirID);
            map.put("columncode", columncode);
        }
        // Any type other than 0 or 1 returns a request with no message code or parameters.
        return req;
    }

    @Override
    public void showView(BaseRequest request, BaseResponse response) {
    }

    @Override
    public void resetView() {
    }

    /**
     * Both supported types extract the same two reply fields; any other type gets an empty list.
     */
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
