/*
 * Requests the nPVR recording list with message code 6504 through the paged CommonListDataLoader.
 * Each result row can also be copied into a list the caller supplies. All request parameters are
 * constants, so every request asks for page 1 with 10 items. To collect rows, a caller passes its
 * own list to setNPVRList before loading; onUpdateResult appends each non-null row after the base
 * class has handled it. The view and first-page callbacks do nothing here.
 */
package com.talletia.iptvclient.android.baseclient.operation.npvr;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * nPvr列表模板                       
 */
public abstract class NPVRListLoader extends CommonListDataLoader
{
    /** LOG TAG */
    public static final String LOG_TAG = "NPVRListLoader";
    
    /**
     * posterPath
     */
    public static final String STR_POSTER_PATH = "iptvepg";
    
    /**
     * Owned by the caller and null until setNPVRList is called; while it is null, rows are not
     * collected.
     */
    private List<Map<String, Object>> mListNPVR;
    public void setNPVRList(List<Map<String, Object>> listNPVR)
    {
        mListNPVR = listNPVR;
    }
    
    /**
     * Returns the same list object given to setNPVRList, not a copy.
     */
    public List<Map<String, Object>> getVodList()
    {
        return mListNPVR;
    }
    
    public NPVRListLoader()
    {
        this(getResultFieldList());
    }
    
    /**
     * 创建一个仅作用于类内部的新实例
     */
    private NPVRListLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }
    
    @Override
    public int getCount()
    {
        return super.getCount();
    }
    
    @Override
    public BaseRequest getRequest()
    {
        LogEx.d(LOG_TAG, "getrequest start!");
        BaseRequest request = new BaseRequest();
        
        request.setMsgCode(6504);
        
        Map<String, String> mapParams = request.getRequestParamsMap();
        if (mapParams != null)
        {
            mapParams.clear();
            // Paging is fixed at page 1 with 10 per page, and the order, sort and media values are
            // constants too.
            mapParams.put("pageno", "1");
            mapParams.put("numperpage", "10");
            mapParams.put("ordertype", "4");
            mapParams.put("sorttype", "2");
            mapParams.put("mediaservices", "3");
            // The channel code is sent as an empty string rather than left out.
            mapParams.put("channelcode", "");
            
            LogEx.d(LOG_TAG, "getRequest finish");
        }
        return request;
    }
    
    @Override
    public void onUpdateResult(Map<String, Object> mapResult)
    {
        // The base class handles the row first. The same map object, not a copy, is then appended
        // to the caller's list.
        super.onUpdateResult(mapResult);
        if (mapResult != null)
        {
            if (mListNPVR != null)
            {
                mListNPVR.add(mapResult);
            }
        }
        
    }
    
    @Override
    public void onFirstPageDataReady(int iErrorCode, String strErrorMsg)
    {
        
    }
    
    @Override
    public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult)
    {
        
    }
    
    @Override
    public void resetView(CommonViewHolder arg0)
    {
        
    }
    
    /**
     * Builds a new list of the fields read from each response row, including totalcount, timing
     * and npvrcode values.
     */
    private static List<String> getResultFieldList()
    {
        List<String> resultFields = new ArrayList<String>();
        resultFields.add("returncode");
        resultFields.add("errormsg");
        resultFields.add("totalcount");
        resultFields.add("contentcode");
        resultFields.add("channelcode");
        resultFields.add("channelname");
        resultFields.add("filename");
        resultFields.add("prevuecode");
        resultFields.add("prevuename");
        resultFields.add("begintime");
        resultFields.add("endtime");
        resultFields.add("mediaservice");
        resultFields.add("duration");
        resultFields.add("status");
        resultFields.add("definition");
        resultFields.add("npvrcode");
        return resultFields;
    }
    
}
