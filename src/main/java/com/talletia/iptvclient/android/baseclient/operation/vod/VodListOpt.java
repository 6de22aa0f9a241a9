/*
 * Builds and runs a paged query for the on-demand programs of one column in a chosen sort order,
 * then turns each row's poster list into a poster URL. The constructors store the column and sort
 * codes. The three-argument constructor also chooses the source of the parental-control password
 * and switch: the set-top-box values for RTSP, the client's own values otherwise. For RTSP it also
 * reads the set-top-box user code that is sent as a header. getRequest turns this state into a
 * request whose message code depends on the sort code, and setFilterratingid then adds the filter
 * flag. start asks the base loader for the first page, and onUpdateResult post-processes each row
 * after the base class has handled it.
 */
package com.talletia.iptvclient.android.baseclient.operation.vod;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUserPropertiesManager;
import com.talletia.iptvclient.android.baseclient.consttype.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.vod.VodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*******************************************************************************
 * 请求分发点播内容列表
 *******************************************************************************/
public abstract class VodListOpt extends CommonListDataLoader
{
    public static final String LOG_TAG = "VodListOpt";
    private String m_strColCode;
    private String m_strSortType;

    /**
     * Every request asks for page 1 with 40 records; these constants are what getRequest passes to
     * setPageNum and setRecordNumPerPage.
     */
    public static final int NUM_PER_PAGE = 40;
    public static final int PAGENUM = 1;
    public static final String STR_FILTERRATINGID = "1";
    public static final String STR_NOT_FILTERRATINGID = "0";

    //传输的排序类型
    public static final String SORT_TYPE_NAME_ASC = "13";
    public static final String SORT_TYPE_OMLINE_TIME_DESC = "7";
    public static final String SORT_TYPE_HOT_DESC = "1";
    /**
     * Only the three-argument constructor sets these two fields. With the two-argument constructor
     * they stay null and 0, so setFilterratingid sends "0".
     */
    String strLimitPwd;//打开分级保护时的父母控密码，为空代表关闭分级保护
    int iLimitSwitchValue;//点播分级开关值

    //是否为RTSP查询
    private boolean mbIsRTSP = false;
    /**
     * Filled only for RTSP queries, where getRequest sends it as the AccessMode header; otherwise
     * it stays "".
     */
    private String mstrSTBUserCode = "";
    /**
     * The public constructors chain through here with getResultFieldList, so the base loader knows
     * which fields to read from each result row.
     */
    private VodListOpt(List<String> listResultFields)
    {
        super(listResultFields);
    }


    public VodListOpt(String strColCode, String strSortType)
    {
        this(getResultFieldList());
        m_strColCode = strColCode;
        m_strSortType = strSortType;
    }


    public VodListOpt(String strColCode, String strSortType, Boolean bIsRTSP)
    {
        this(strColCode, strSortType);
        // bIsRTSP must not be null, because assigning it to the boolean field unboxes it.
        mbIsRTSP = bIsRTSP;
        if (mbIsRTSP)
        {
            mstrSTBUserCode = (String) GlobalDataMgr.getInstance().getData("stbusercode");
            strLimitPwd = IPTVClientUserPropertiesManager.getInstance().getSTBLimitPWD();
            iLimitSwitchValue = IPTVClientUserPropertiesManager.getInstance().getSTBLimitSwitchValue();
        } else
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


        if (mbIsRTSP)
        {
            request.addHeader("AccessMode", mstrSTBUserCode);
        }
        request.setPageNum(PAGENUM);
        request.setRecordNumPerPage(NUM_PER_PAGE);

        Map<String, String> paramsMap = request.getRequestParamsMap();
        if (paramsMap != null)
        {
            // The sort code picks the message code. "7" or "13" gives 1504. "1" gives 1516 plus a
            // periodtype parameter. Any other code logs an error and returns null, so no request
            // is built. This check runs only when the params map exists.
            if (SORT_TYPE_OMLINE_TIME_DESC.equals(m_strSortType) || SORT_TYPE_NAME_ASC.equals(m_strSortType))
            {
                request.setMsgCode(1504);
            } else if (SORT_TYPE_HOT_DESC.equals(m_strSortType))
            {
                request.setMsgCode(1516);

                // 最热类型
                String strPeriodType = AccessLocalInfo.getPortalPropertyValueDirectly("PlayNow_PeriodType");
                // When the portal property is reported empty it is replaced with "", so hot-sorted
                // requests always carry the periodtype key.
                if (StringUtil.isEmptyString(strPeriodType))
                {
                    strPeriodType = "";
                }
                paramsMap.put("periodtype", strPeriodType);
            } else
            {
                LogEx.e(LOG_TAG, "sorttype is illegal!");
                return null;
            }
            paramsMap.put("columncode", m_strColCode);
            paramsMap.put("sorttype", m_strSortType);
            // The media service code sent follows the RTSP flag: the RTSP value for RTSP queries,
            // the HLS value otherwise.
            if (mbIsRTSP)
            {
                paramsMap.put("mediaservices",MediaServiceType.TYPE_MEDIASERVICE_RTSP.getIntValue()+"");
            }else{
                paramsMap.put("mediaservices",MediaServiceType.TYPE_MEDIASERVICE_HLS.getIntValue()+"");
            }
            // The result is
            // "programname,programcode,posterfilelist,contentcode,columncode,posterpath", the same
            // six names as getResultFieldList; keep the two in step.
            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append("programname").append(",");
            strBuffer.append("programcode").append(",");
            strBuffer.append("posterfilelist").append(",");
            strBuffer.append("contentcode").append(",");
            strBuffer.append("columncode").append(",");
            strBuffer.append("posterpath");
            paramsMap.put("fields", strBuffer.toString());
        }

        // 是否需要过滤敏感内容
        setFilterratingid(request);
        LogEx.d(LOG_TAG, "getrequest end!");
        return request;
    }


    @Override
    public void resetView(CommonViewHolder commonViewHolder)
    {
    }


    private static List<String> getResultFieldList()
    {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("programname");
        listFieldsList.add("programcode");
        listFieldsList.add("posterfilelist");
        listFieldsList.add("contentcode");
        listFieldsList.add("columncode");
        // 海报路径
        listFieldsList.add("posterpath");
        return listFieldsList;
    }


    /***************************************************************
     *
     * @功能描述: 设置isfilterratingid字段，过滤敏感内容的值<br>
     *
     * @参数说明:
     *
     ****************************************************************/
    private void setFilterratingid(BaseRequest req)
    {
        LogEx.d(LOG_TAG, "setFilterratingid start");
        if (req != null)
        {
            Map<String, String> paramsMap = req.getRequestParamsMap();
            if (paramsMap != null)
            {
                //分级密码为空或者开关为关闭传0	不为空打开传1
                if (!StringUtil.isEmptyString(strLimitPwd) && 0 != iLimitSwitchValue)
                {
                    paramsMap.put("isfilterratingid", STR_FILTERRATINGID);
                    LogEx.d(LOG_TAG, "setFilterratingid end sPwd = " + STR_FILTERRATINGID);
                } else
                {
                    paramsMap.put("isfilterratingid", STR_NOT_FILTERRATINGID);
                    LogEx.d(LOG_TAG, "setFilterratingid end sPwd = " + STR_NOT_FILTERRATINGID);
                }
            }
            LogEx.d(LOG_TAG, "setFilterratingid end ");
        }
    }


    /**
     * Takes effect on the next getRequest, because the column code is read only when a request is
     * built.
     */
    public void setColCode(String strColCode)
    {
        this.m_strColCode = strColCode;
    }


    /**
     * Must be "1", "7" or "13"; any other value makes the next getRequest return null.
     */
    public void setSortType(String strTpye)
    {
        this.m_strSortType = strTpye;
    }


    // 启动请求
    public void start()
    {
        // Delegates to the base loader's first-page load, which works from the request built by
        // getRequest.
        this.prepareFirstPageData();
    }


    @Override
    public void onUpdateResult(Map<String, Object> result)
    {
        // The base class handles the raw row first; only after that is posterfilelist replaced
        // with the URL that VodUtil derives from it.
        super.onUpdateResult(result);
        if(result!=null){
            String posterfileliststr= StringUtil.getStringFromObject(result.get("posterfilelist"));
            result.put("posterfilelist", VodUtil.getPosterUrlFromPosterFileList(posterfileliststr));
        }
    }
}
