/*
 * Fetches the list of set-top boxes and passes it to an optional listener. getRequest sends a bare
 * request with only a message code. showView turns each response row into an STBInfo, using the
 * stbid, stbmac and stbname keys that getDefaultResultFieldList asks for. If setListener was never
 * called, results are only logged.
 */
package com.talletia.iptvclient.android.baseclient.operation.dlna;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.bean.dlna.STBInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetSTBListLoader extends CommonDataLoader
{
    /**
     * Set through setListener and may stay null, so every branch of showView checks it before
     * reporting.
     */
    private GetSTBListListener callback;

    /**
     * 日志TAG
     */
    private static final String LOG_TAG = "GetSTBListLoader";

    /**
     * The list is non-null only when the code is 0 and rows came back; every other outcome passes
     * null.
     */
    public interface GetSTBListListener
    {
        void getResult(int resultCode, ArrayList<STBInfo> stbList);
    }

    public GetSTBListLoader(List<String> listResultFields)
    {
        super(listResultFields);
    }

    /**
     * The last three names must match the keys showView reads from each response row.
     */
    public static List<String> getDefaultResultFieldList()
    {
        List<String> listFields = new ArrayList<String>();
        listFields.add("returncode"); 
        listFields.add("errormsg");
        listFields.add("totalcount");
        listFields.add("stbid");
        listFields.add("stbmac");
        listFields.add("stbname");
        
        return listFields;
    }

    /**
     * 构造函数，使用默认返回字段。
     */
    public GetSTBListLoader()
    {
        super(getDefaultResultFieldList());
    }

    public void setListener(GetSTBListListener callback)
    {
        this.callback = callback;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader#getRequest()
     */
    @Override
    public BaseRequest getRequest()
    {
        // No parameters are put into the request's map; it carries only the message code.
        BaseRequest req = new BaseRequest();
        req.setMsgCode(8004);
        return req;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader#showView(BaseRequest, BaseResponse)
     */
    @Override
    public void showView(BaseRequest request, BaseResponse response)
    {
        int errorCode = response.getResultCode();
        String errotMsg = response.getErrorMsg();

        // A non-zero code and an empty row list both report a null list, and in the empty case the
        // code passed on is 0.
        if (errorCode != 0)
        {
            LogEx.w(LOG_TAG, "get STB List return error:" + errotMsg);
            if(callback != null)
            {
                callback.getResult(errorCode, null);
            }
            
        }
        else if (response.getResponseDataList().size() <= 0)
        {
            LogEx.w(LOG_TAG, "STB List data is null");
            if(callback != null)
            {
                callback.getResult(errorCode, null);
            }
        }
        else
        {
            LogEx.i(LOG_TAG, "get STB List success");
            ArrayList<STBInfo> stbList = new ArrayList<STBInfo>();
            List<Map<String, Object>> rspDatalist = response.getResponseDataList();
            int lengthList = rspDatalist.size();
            // Null rows are skipped with a warning, so the list can be shorter than the row list,
            // or even empty while the code is 0.
            for (int i = 0; i < lengthList; i++)
            {
                Map<String, Object> mapData = rspDatalist.get(i);
                STBInfo stbInfo = new STBInfo();
                if (mapData == null)
                {
                    LogEx.w(LOG_TAG, "mapData is null");
                    continue;
                }
                
                // Missing fields stay empty and present ones go through toString; a row holding
                // only stbid 12 yields an STBInfo with ID "12" and an empty name and MAC.
                String stbName = "";
                String stbMac = "";
                String stbId = "";

                Object objStbName = mapData.get("stbname");
                if (objStbName != null)
                {
                    stbName = objStbName.toString();
                }

                Object objStbMac = mapData.get("stbmac");
                if (objStbMac != null)
                {
                    stbMac = objStbMac.toString();
                }

                Object objStbId = mapData.get("stbid");
                if (objStbId != null)
                {
                    stbId = objStbId.toString();
                }
                
                stbInfo.setSTBMac(stbMac);
                stbInfo.setSTBName(stbName);
                stbInfo.setSTBID(stbId);
                
                stbList.add(stbInfo);
            }
            if(callback != null)
            {
                callback.getResult(errorCode, stbList);
            }
        }
    }

    @Override
    public void resetView()
    {
        
    }
}
