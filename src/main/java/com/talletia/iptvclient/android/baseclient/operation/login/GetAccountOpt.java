/*
 * Builds the request for message code 8012 and names the six response fields that the
 * CommonDataLoader base reads from the answer, so no parsing happens here. The optional server
 * address set through setTempSerIp is sent only when it is non-empty. Subclasses must still supply
 * the loader's remaining abstract methods.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GetAccountOpt 获取子账号
 */
public abstract class GetAccountOpt extends CommonDataLoader {
    
    private String strTempSerIp = null;
    
    /* 构造方法 */
    public GetAccountOpt() {
        super(getSubAccountListResultFieldList());
    }
    
    public void setTempSerIp(String strTempSerIp) {
        this.strTempSerIp = strTempSerIp;
    }
    
    @Override
    public BaseRequest getRequest() {
        BaseRequest req = new BaseRequest();
        req.setMsgCode(8012);
        Map<String, String> map = req.getRequestParamsMap();
        map.put("requestID", Integer.toString(8012));
        //requestIP
        if (!StringUtil.isEmptyString(strTempSerIp)){
            map.put("requestIP", strTempSerIp);
        }
        
        // A fixed literal sent on every request, independent of any instance state.
        map.put("fatheruserid", "tve3");
        return req;
    }
    
    @Override
    public void resetView() {
        
    }
    
    /**
     * 获取响应数据的字段名 . <br>
     * 
     * @return 字段名列表
     */
    private static List<String> getSubAccountListResultFieldList() {
        List<String> resultFields = new ArrayList<String>();
 
        resultFields.add("returncode");
        resultFields.add("errormsg");
        resultFields.add("totalcount");
        resultFields.add("deviceid");
        resultFields.add("usercode");
        resultFields.add("terminalflag");

        return resultFields;
    }
}
