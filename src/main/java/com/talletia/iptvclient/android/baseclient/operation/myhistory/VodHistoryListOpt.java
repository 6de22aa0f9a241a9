/*
 * Loads a user's viewing-history list with request code 1520 through the paged
 * CommonListDataLoader. The constructor stores the user ID and builds the server address once. It
 * takes the configured URL for code 1520 and fills its {frame} placeholder from the stored user
 * info value StypeUrl. getRequest then sends that address as ServerUrl with every request. start
 * calls clear before prepareAllData, and each result row is read with the fields from
 * getResultFieldList.
 */
package com.talletia.iptvclient.android.baseclient.operation.myhistory;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 返回VOD回看记录 通过请求历史记录列表
 */
public abstract class VodHistoryListOpt extends CommonListDataLoader
{
    /** 日志 */
    private static final String TAG = "VodHistoryListOpt";
    
    private String mstrUserID = "";
    
    /**
     * Computed only once, in the constructor; a StypeUrl value that changes later is not picked up
     * by this instance.
     */
    private String mstrUrl = "";
    
    /**
     * @param strUserID 用户ID
     */
    public VodHistoryListOpt(String strUserID)
    {
        super(getResultFieldList());
        mstrUserID = strUserID;
        
        // Runs after the user ID is stored, but the URL does not depend on it.
        mstrUrl = getNewUrl();
    }
    
    @Override
    public BaseRequest getRequest()
    {
        // 请求参数
        BaseRequest req = new BaseRequest();
        
        // Code 1520 is used three times (message code, requestID, and the config lookup in
        // getNewUrl); keep all three equal.
        req.setMsgCode(1520);
        
        Map<String, String> map = req.getRequestParamsMap();
        if (map != null)
        {
            map.clear();
            map.put("requestID",
                String.valueOf(1520));
            map.put("userid", mstrUserID);
            // The order type is always "1"; callers of this class cannot choose another.
            map.put("ordertype",
                "1");
            // Sent even when empty, for example when the config or StypeUrl value is missing.
            map.put("ServerUrl", mstrUrl);
        }
        return req;
    }
    
    /**
     * @return List<String>网络请求响应字段
     */
    private static List<String> getResultFieldList()
    {
        // Called before the instance exists, to hand the field names to the super constructor.
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        resultFields.add("totalcount");
        resultFields.add("columncode");
        resultFields.add("contentcode");
        resultFields.add("contentname");
        resultFields.add("viewingtime");
        resultFields.add("beakpoint");
        resultFields.add("programcode");
        resultFields.add("programname");
        resultFields.add("programposter");
        return resultFields;
    }
    
    @Override
    public void resetView(CommonViewHolder arg0)
    {
        
    }
    
    public void start()
    {
        // clear runs before prepareAllData on each start, so a repeated start begins again from
        // the cleared state.
        clear();
        prepareAllData();
    }
    
    @Override
    public void onUpdateResult(int iItemPos, Map<String, Object> mapResult)
    {
        super.onUpdateResult(iItemPos, mapResult);
    }
    
    /**
     * 拼接访问地址
     * 
     * @return 替换{frame}后的地址，任一值为空时返回空串
     */
    private String getNewUrl()
    {
        ClientRequest config = RequestConfigParser.getInstance()
            .getRequestCofig(String.valueOf(1520));
        String strUrl = config.getServerUrl();
        String strFrame = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
        
        // Both values must be non-empty. For example, the URL "a/{frame}/b" with StypeUrl "x"
        // becomes "a/x/b". String.replace changes every {frame}, and a URL without one is kept
        // unchanged. If either value is empty, the result is "".
        if (!StringUtil.isEmptyString(strUrl) && !StringUtil.isEmptyString(strFrame))
        {
            LogEx.d(TAG, "strFrame=" + strFrame);
            strUrl = strUrl.replace("{frame}", strFrame);
            LogEx.d(TAG, "strUrl=" + strUrl);
        }
        else
        {
            strUrl = "";
        }
        return strUrl;
    }
}
