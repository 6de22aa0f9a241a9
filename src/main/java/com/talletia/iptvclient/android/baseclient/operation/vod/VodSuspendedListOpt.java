/*
 * Builds the paged request for one column's content list and hands it to the CommonListDataLoader
 * base class. The constructors fix the column code and the result fields. The two-argument
 * constructor also loads the parental-limit settings. getRequest turns that state into a
 * BaseRequest with message code 1510, page 1 and 40 records per page. setFilterratingid adds the
 * rating filter flag from the stored limit password and switch, and start asks the base class to
 * load the first page.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUserPropertiesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class VodSuspendedListOpt extends CommonListDataLoader
{
    public static final String LOG_TAG = "VodSuspendedListOpt";
    public static final int NUM_PER_PAGE = 40;
    private String m_strColCode;
    public static final int PAGENUM = 1;
    /**
     * Set only by the two-argument constructor. It decides whether the limit settings come from
     * the STB properties and whether getRequest adds the AccessMode header.
     */
    private Boolean mbIsRTSP = false; // 是否为RTSP的U站查询
    private String mstrSTBUserCode = "";
    /**
     * The one-argument constructor leaves this and iLimitSwitchValue at their defaults, null and
     * 0. Only the two-argument constructor fills them.
     */
    String strLimitPwd;
    int iLimitSwitchValue;
    
    // 不过滤级别
    public static final String STR_NOT_FILTERRATINGID = "0";
    
    // 过滤级别
    public static final String STR_FILTERRATINGID = "1";
    
    private VodSuspendedListOpt(List<String> listResultFields)
    {
        // The field list passed up here must name the same fields that getRequest later puts in
        // the "fields" parameter.
        super(listResultFields);
        
    }   
    
     public VodSuspendedListOpt(String strColCode)
     {
        this(getResultFieldList());
        m_strColCode = strColCode;
     }
     
     public VodSuspendedListOpt(String strColCode,Boolean bIsRTSP)
     {
        this(strColCode);
        mbIsRTSP = bIsRTSP;
        // bIsRTSP is unboxed here, so passing a null Boolean throws NullPointerException.
        if(mbIsRTSP)
        {
            mstrSTBUserCode = (String)GlobalDataMgr.getInstance().getData("stbusercode");
            strLimitPwd = IPTVClientUserPropertiesManager.getInstance().getSTBLimitPWD();
            iLimitSwitchValue = IPTVClientUserPropertiesManager.getInstance().getSTBLimitSwitchValue();
            
        }
        else
        {
            strLimitPwd = IPTVClientUserPropertiesManager.getInstance().getLimitPWD();
            iLimitSwitchValue = IPTVClientUserPropertiesManager.getInstance().getLimitSwitchValue();
        }
     }   
    
    
    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(LOG_TAG, "getrequest start!");
        BaseRequest request = new BaseRequest();
        if(mbIsRTSP)
        {
            // The header value is the STB user code read in the constructor, so it is only sent in
            // RTSP mode.
            request.addHeader("AccessMode", mstrSTBUserCode);
        }
        request.setMsgCode(1510);
        request.setPageNum(PAGENUM);
        request.setRecordNumPerPage(NUM_PER_PAGE);
        
        Map<String, String> paramsMap = request.getRequestParamsMap();
        if(paramsMap != null)
        {
            // The column code is read on every call, so a later setColCode changes the next
            // request built.
            paramsMap.put("columncode", m_strColCode);

            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append("contentcode");
            strBuffer.append(",");
            strBuffer.append("columncode");
            
            paramsMap.put("fields", strBuffer.toString());
        }
        // 设置过滤级别
        setFilterratingid(request);
        LogEx.d(LOG_TAG, "getrequest end!");
        return request;
    }
    
    
    
    @Override
    public void resetView(CommonViewHolder viewHolder)
    {
        
    }
    
    
    private static List<String> getResultFieldList()
    {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("contentcode");
        listFieldsList.add("columncode");
        
        return listFieldsList;
    }

    /**
     * 设置过滤级别
     */
    private void setFilterratingid(BaseRequest req)
    {
        LogEx.d(LOG_TAG, "setFilterratingid start");
        if (null == req)
        {
            return;
        }
        Map<String, String> paramsMap = req.getRequestParamsMap();
        if (null != paramsMap)
        {
            // Filtering is requested only when a password exists and the switch is non-zero. For
            // example, password "abc" with switch 0 gives "0", and password "abc" with switch 1
            // gives "1".
            if (StringUtil.isEmptyString(strLimitPwd) || (0 == iLimitSwitchValue))
            {
                paramsMap.put("isfilterratingid", STR_NOT_FILTERRATINGID);
                LogEx.d(LOG_TAG, "setFilterratingid end sPwd = 0");
            }
            else
            {
                paramsMap.put("isfilterratingid", STR_FILTERRATINGID);
                LogEx.d(LOG_TAG, "setFilterratingid end sPwd = 1");
            }
        }
        
        LogEx.d(LOG_TAG, "setFilterratingid end ");
    }
    
    
    /**
     * @param strColCode the m_strColCode to set
     */
    public void setColCode(String strColCode)
    {
        m_strColCode = strColCode;
    }

    public void start()
    {
        // Hands control to the base loader's first-page load.
        prepareFirstPageData();
        
    }
    
    @Override
    public void onUpdateResult(Map<String, Object> mapResult)
    {
        // Adds nothing to the base handling, so result processing stays entirely in
        // CommonListDataLoader.
        super.onUpdateResult(mapResult);
    }
    
}
