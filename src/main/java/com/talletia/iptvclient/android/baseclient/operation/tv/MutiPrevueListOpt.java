/*
 * Loads programme listings (message code 3016) for a set of channels within a time window and
 * groups the returned rows by channel code. The caller sets the channel code list, the start date
 * and the start and end second offsets, optionally marks the list as a record list, and then calls
 * start. getRequest turns those values into UTC window strings. onUpdateResult skips a prevue code
 * already stored for the same channel and rewrites begin and end times as seconds after the start
 * date, clamped to one day. getMapPrevueList exposes the grouped result.
 */
package com.talletia.iptvclient.android.baseclient.operation.tv;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MutiPrevueListOpt extends CommonListDataLoader {

    public static final String LOG_TAG = "MutiPrevueListOpt";

    private String mstrChannelCodeList = null;

    /**
     * Maps channel code to its prevues in arrival order; each entry holds string fields plus
     * IsShowed. Only clearMapPrevueList empties this map, so a second start merges new rows into
     * the earlier results.
     */
    private Map<String, ArrayList<HashMap<String, String>>> mmapPrevueList;
    
    private boolean mbIsRecordList = false;

    private MutiPrevueListOpt(List<String> listResultFields)
    {
	super(listResultFields);
    }

    public MutiPrevueListOpt()
    {
	this(getResultFieldList());
	mmapPrevueList = new HashMap<String, ArrayList<HashMap<String, String>>>();
    }

    @Override
    public BaseRequest getRequest()
    {
	LogEx.d(LOG_TAG, "getrequest start!");
	BaseRequest request = new BaseRequest();

	// param setting
	Map<String, String> paramsMap = request.getRequestParamsMap();
	// Returns null, and so builds no request, when no channel code list has been set.
	if (paramsMap != null)
	{
	    request.setMsgCode(3016);
	    
	    if(mstrChannelCodeList == null)
	    {
		LogEx.e(LOG_TAG, "mstrChannelCodeList can not be null!");
		return null;
	    }

	    paramsMap.put("channelcodelist", getChannelCodeList());
	    paramsMap.put("utcstarttime", getUTCStartTime());
	    paramsMap.put("utcendtime", getUTCEndTime());
	    
	    // A record list adds status "1" to the query.
	    if(mbIsRecordList)
	    {
		paramsMap.put("status", "1");
	    }
	    
	    StringBuffer strBuffer = new StringBuffer();

	    strBuffer.append("returncode,");
	    strBuffer.append("errormsg,");
	    strBuffer.append("totalcount,");

	    // list infomation
	    strBuffer.append("channelcode,");
	    strBuffer.append("prevuecode,");
	    strBuffer.append("prevuename,");
	    strBuffer.append("ratingid,");
	    strBuffer.append("utcbegintime,");
	    strBuffer.append("utcendtime");

	    paramsMap.put("fields", strBuffer.toString());
	}
	LogEx.d(LOG_TAG, "getrequest end!");
	return request;
    }


    @Override
    public void resetView(CommonViewHolder arg0)
    {

    }

    private static List<String> getResultFieldList()
    {
	List<String> listFieldsList = new ArrayList<String>();

	listFieldsList.add("returncode");
	listFieldsList.add("errormsg");
	listFieldsList.add("totalcount");

	// list fields
	listFieldsList.add("channelcode");
	listFieldsList.add("prevuecode");
	listFieldsList.add("prevuename");
	listFieldsList.add("ratingid");
	listFieldsList.add("utcbegintime");
	listFieldsList.add("utcendtime");

	return listFieldsList;
    }

    @Override
    public void onUpdateResult(Map<String, Object> mapResult)
    {
	super.onUpdateResult(mapResult);
	// The base class sees the row first, even a null one.
	if (mapResult == null)
	{
	    return;
	}
	
	String strChannelCode = (String) mapResult.get("channelcode");
	

	HashMap<String, String> map = new HashMap<String, String>();
	
	
	
	ArrayList<HashMap<String, String>> arrayListPrevue = new ArrayList<HashMap<String, String>>();
	// Duplicates are checked per channel only, so the same prevue code under two channels is
	// stored twice. A row with no prevue code is never treated as a repeat.
	if(mmapPrevueList.containsKey(strChannelCode))
	{
	   
	    arrayListPrevue = mmapPrevueList.get(strChannelCode);
	    String strPrevueCode = (String) mapResult.get("prevuecode");
	    // skip prevues already stored for this channel
	    for (int i = 0; i < arrayListPrevue.size(); i++)
		{
			HashMap<String, String> maptmp = arrayListPrevue
					.get(i);
			if(strPrevueCode!=null)
			{
				if(strPrevueCode.equals(maptmp.get("prevuecode")))
				{
					return;
				}	
			}	
			
		}
	}
	
	map.put("prevuecode", (String) mapResult.get("prevuecode"));
	map.put("prevuename", (String) mapResult.get("prevuename"));
	map.put("channelcode", (String) mapResult.get("channelcode"));
	map.put("ratingid", (String) mapResult.get("ratingid"));
	// Times are stored relative to mdateStartDate, so the start date must be set before any rows
	// arrive.
	map.put("utcbegintime", getSecondFromDayStart((String) mapResult
		.get("utcbegintime")));
	map.put("utcendtime", getSecondFromDayStart((String) mapResult
		.get("utcendtime")));

	// Every newly stored prevue starts as not shown.
	map.put("IsShowed", String.valueOf(false));
	arrayListPrevue.add(map);
	mmapPrevueList.put(strChannelCode, arrayListPrevue);
    }

    public void start()
    {
	// clear is the inherited list reset; it cannot reach the private grouped map, which keeps its
	// contents.
	clear();

	prepareAllData();
    }
    
    public String getChannelCodeList()
    {
	return mstrChannelCodeList;
    }
    
    public void setChannelCodeList(String strChannelCodeList)
    {
	mstrChannelCodeList = strChannelCodeList;
    }
    
    private Date mdateStartDate;

    private int miStartSecondFromDayStart;

    private int miEndSecondFromDayStart;

    public String getUTCStartTime()
    {
	// Window start is the start date shifted by TimeUtil.addOffset using the start-second value,
	// formatted in UTC as yyyy.MM.dd HH:mm:ss.
	return TimeUtil.formatUTC(TimeUtil.addOffset(getStartDate(),
		13, getStartSecondFromDayStart()),
		"yyyy.MM.dd HH:mm:ss");
    }
    
    public String getUTCEndTime()
    {
	// Works like getUTCStartTime but uses the end-second value; both use the same start date as
	// their base.
	return TimeUtil.formatUTC(TimeUtil.addOffset(getStartDate(),
		13, getEndSecondFromDayStart()),
		"yyyy.MM.dd HH:mm:ss");
    }
    
    public void setIsRecordList(boolean isRecordList)
    {
	mbIsRecordList = isRecordList;
    }

    public Date getStartDate()
    {
	return mdateStartDate;
    }

    public void setStartDate(Date dateStartDate)
    {
	mdateStartDate = dateStartDate;
    }

    public int getStartSecondFromDayStart()
    {
	return miStartSecondFromDayStart;
    }

    public void setStartSecondFromDayStart(int iStartSecondFromDayStart)
    {
	miStartSecondFromDayStart = iStartSecondFromDayStart;
    }

    public int getEndSecondFromDayStart()
    {
	return miEndSecondFromDayStart;
    }

    public void setEndSecondFromDayStart(int iEndSecondFromDayStart)
    {
	miEndSecondFromDayStart = iEndSecondFromDayStart;
    }

    public Map<String, ArrayList<HashMap<String, String>>> getMapPrevueList()
    {
	return mmapPrevueList;
    }

    public void clearMapPrevueList()
    {
	mmapPrevueList.clear();
    }

    /**
     * Converts a UTC time string to whole seconds of offset from mdateStartDate, as computed by
     * TimeUtil.calcOffset, then clamps the result to 0..86400. For example, 7,200,000 ms gives
     * "7200", -5,000 ms gives "0" and 90,000 s gives "86400". An empty input returns an empty
     * string.
     */
    private String getSecondFromDayStart(String strUtcTime)
    {
	if (StringUtil.isEmptyString(strUtcTime))
	{
	    return "";
	}

	Date date = TimeUtil.getDate(strUtcTime,
		"yyyy.MM.dd HH:mm:ss", 0);

	// seconds since the start date, clamped to one day
	int iOffset = (int) (TimeUtil.calcOffset(date, mdateStartDate) / 1000);
	if (iOffset < 0)
	{
	    iOffset = 0;
	}
	if (iOffset > 60 * 60 * 24)
	{
	    iOffset = 60 * 60 * 24;
	}

	return String.valueOf(iOffset);
    }
    

}
