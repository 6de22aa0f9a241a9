/*
 * Loads the city list for the guest user once, when the adapter is constructed, and shows it as a
 * list with one highlighted row. The GetCityListOpt built in initLoader receives the response in
 * showView, turns each non-null row into a City in mListCity, resets the highlight to the first
 * entry and refreshes the adapter. queryCityList empties mListCity before starting the load, so
 * results are never appended to stale entries. getView draws city names and marks the row at
 * miCurSelectPosition, which setHighlightCity changes, and stopQueryCityListOpt clears the
 * operation.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.operation.login.GetCityListOpt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseCityListAdapter extends BaseAdapter
{
    private static final String LOG_TAG = "ChooseCityListAdapter";
    
    /**
     * One response row: the name comes from "cityname" and the code from "citycode", and either
     * may be null.
     */
    public class City
    {
        public String cityName;
        public String cityCode;
    }
    
    private LayoutInflater mInflater = null;
    private GetCityListOpt mGetCityListOpt = null;

    private String mGuestName = "";
    /**
     * Position of the highlighted row; showView resets it to 0 on every successful load.
     */
    private int miCurSelectPosition = 0;

    private Context mContext = null;
    private List<City> mListCity = null;
    
    public ChooseCityListAdapter(Context context)
    {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mGuestName = ClientSwithConfig.getGuestName();

        mListCity = new ArrayList<City>();
        // Must run before queryCityList, which does nothing while the operation is still null.
        initLoader();
        queryCityList();        
    }
    
    @Override
    public int getCount()
    {
        return mListCity != null ? mListCity.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        // Returns the City itself; a position outside the list throws from List.get.
        return mListCity != null ? mListCity.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	ViewHolderChooseCity viewHolder = null;
    	 
    	if (convertView == null)
        {
    		convertView = mInflater.inflate(R.layout.popupwindow_choose_city_item, null);
        	
    		viewHolder = new ViewHolderChooseCity();
    		
    		viewHolder.mCityItem = (LinearLayout)convertView.findViewById(R.id.popupwindow_city_name_item_llayout);
            // Scaling happens only when a row is inflated, so recycled rows are not scaled a
            // second time.
            DisplayManager.scaleView(viewHolder.mCityItem);
            viewHolder.mCityName = (TextView)convertView.findViewById(R.id.popupwindow_city_name_txt);
            DisplayManager.scaleView(viewHolder.mCityName);
            
    		convertView.setTag(viewHolder);    		 
    		 
        }
    	else
    	{
             viewHolder = (ViewHolderChooseCity)convertView.getTag(); 
        }
        
        // The operation is set in the constructor and never set back to null here, so in practice
        // every bind reaches this block.
        if (mGetCityListOpt != null)
        {
           City city = mListCity.get(position);
           if (city != null)
           {
               LogEx.d(LOG_TAG, "city " +city);
               // An empty or null name writes blank text, so a recycled row does not keep the
               // previous city's name.
               if (!StringUtil.isEmptyString(city.cityName))
               {
                   viewHolder.mCityName.setText(city.cityName);
               }
               else
               {
                   viewHolder.mCityName.setText("");
               }
           }
           
           // The background is cleared (resource 0) on rows that are not selected, for the same
           // recycling reason.
           if (miCurSelectPosition == position)
           {
               viewHolder.mCityItem.setBackgroundResource(R.drawable.comm_select_list_bg);
           }
           else
           {
               viewHolder.mCityItem.setBackgroundResource(0);
           }
        }

        return convertView;
    }

    /**
     * Only stores the position; no refresh is triggered, so the new highlight appears the next
     * time the rows are bound.
     */
    public void setHighlightCity(int iPosition)
    {
        miCurSelectPosition = iPosition;
    } 

    private void initLoader()
    {
        // 加载城市列表    
        mGetCityListOpt = new GetCityListOpt()
        {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp)
            {
                // The error code is checked only when there is at least one row. A response with
                // an error code but no rows falls through to the "rsp is null" warning.
                if (null != rsp && null != rsp.getResponseDataList() && 0 < rsp.getResponseDataList().size())
                {
                    int iErrCode = rsp.getResultCode();
                    int iSize = rsp.getResponseDataList().size();
                    if (0 == iErrCode)
                    {
                        // Rows whose map is null are skipped, so mListCity can end up shorter than
                        // iSize and the positions then shift.
                        miCurSelectPosition = 0;
                        City city;
                        for (int i = 0; i < iSize; i++)
                        {
                            final Map<String, Object> mapResult = rsp.getResponseDataList().get(i);
                            city = new City();
                            if (null != mapResult)
                            {
                                String cityName = (String) mapResult.get("cityname");
                                city.cityName = cityName;
                                String cityCode = (String) mapResult.get("citycode");
                                city.cityCode = cityCode;
                                mListCity.add(city);
                            }
                        }
                        ChooseCityListAdapter.this.notifyDataSetChanged();                    
                    }
                    else if (iErrCode == 50991021 || iErrCode == 50990903)
                    {
                        //record is empty
                        LogEx.w(LOG_TAG, "load city list is null,iErrorCode: "+ iErrCode);
                    } 
                    else 
                    {
                        // 其他异常错误处理    
                        LogEx.w(LOG_TAG, "load city list failed!iErrorCode: "+ iErrCode);
                    }
                }
                else
                {
                    // Covers a null response, a null data list and an empty data list alike.
                    LogEx.w(LOG_TAG, "rsp is null");
                }
            }

            @Override
            public void resetView()
            {
                
            } 
        }; 
    }

    private void queryCityList()
    {
        if (mGetCityListOpt != null)
        {
            mGetCityListOpt.clear();
            mGetCityListOpt.setRawMode(true);
            mGetCityListOpt.setUserName(mGuestName);
            // The list is emptied before the load starts; showView only appends, so without this a
            // second query would duplicate cities.
            mListCity.clear();
            mGetCityListOpt.load();
        }
    } 
    
    public void stopQueryCityListOpt()
    {
        if(null != mGetCityListOpt)
        {
            // Clears only the operation; cities already loaded stay in the list and on screen.
            mGetCityListOpt.clear();
        }    
    }
    
    /**
     * Tag object for each row, so getView skips findViewById and scaling on recycled rows.
     */
    private class ViewHolderChooseCity extends CommonViewHolder 
    {
        private LinearLayout mCityItem;
        private TextView mCityName;
   }
}
