/*
 * Shows the locked VOD entries of the user whose UserID is stored locally as a checkable list, and
 * deletes the locks on the ticked entries once a PIN check passes. A CommonListDataLoader subclass
 * fetches the lock rows and the adapter draws one row per entry. Each row's name, language, year,
 * genre, duration and poster come from one of two SubListDataLoader subclasses, picked by the
 * row's limittype. Row taps add or remove the row in mSelectRecordMap, keyed by contentcode. The
 * Unlock button asks LimitLevelLockUtil for the PIN; on success the selected contentcode and
 * limittype values are joined into comma lists for ContentLockDeleteDataLoader, and when the
 * delete answers the list and selection are cleared and the first page is fetched again.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.SubListDataLoader;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parental Control VOD lock list and delete lock fragment
 * 
 */
public class ParentalControlVODFragment extends BaseFragment
{

    //调试信息的TAG
    private static final String LOG_TAG = "ParentalControlVODFragment";
    
    //添加 Parental Control列表
    private ListView mVodListView = null;
    
    //添加Parental Control Unlock按钮
    private Button mUnLockBtn =  null;
    
    //获取Parental Control列表loader
    private GetUserLockVodListLoader mGetUserLockVodListLoader = null;
    
    //获取对应内容详细信息
    private VodInfoSubLoader mVodInfoSubLoader = null;

    
    /**
     * Fetches detail rows for list entries whose limittype is "4"; entries with any other
     * limittype go to mVodInfoSubLoader instead.
     */
    private SeriesHeadDetailSubLoader mSeriesHeadDetailSubLoader = null;
    
    //Parental ControlVod Adapter
    private UserLockVodListAdapter mUserLockVodListAdapter = null;
    
    //Vod Lock Delete loader
    private ContentLockDeleteDataLoader mVOdLockDeleteDataLoader = null;
    
    //记录已选取的Item用于解锁
    private Map<String, Object> mSelectRecordMap = null;
    
    //当前activity
    private MainFragmentBaseActivity mActivity = null;
    
    //自定义ViewHolder
    private LockVodListViewHolder mviewHoleder = null;
    
    //密码验证
    private LimitLevelLockUtil mLimitLevelLockUtil;
    
    
    /**
     * initData runs here, before onCreateView, so the list loader, delete loader and sub-loaders
     * exist before the adapter that reads them is created; the host activity must be a
     * MainFragmentBaseActivity for the cast inside initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化view数据
        initData();
    }
    
    /**
     * Inflates the list layout without attaching it to container, wires it up through bindWidget
     * and returns it as the fragment's root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        //获取布局文件
        View view = inflater.inflate(R.layout.parental_control_vod_list_main, null);

        //绑定控件
        bindWidget(view);
        
        return view;
    }

    /**
     * 绑定控件
     * @param view Fragment View
     */
    private void bindWidget(View view)
    {
        //需要初始化的控件:mVodListView,mUnLockBtn监听:mUnLockBtn.setOnClickListener mVodListView.setOnItemClickListener
        mVodListView = (ListView) view.findViewById(R.id.pc_vod_list);
        // The adapter created here is the one notified by the list loader's onFirstPageDataReady
        // and by the delete loader's showView, so those callbacks rely on this method having run.
        DisplayManager.scaleView(mVodListView);
        // Built with the hosting activity as inflater context; its row count comes from the list
        // loader created in initData.
        mUserLockVodListAdapter = new UserLockVodListAdapter(getActivity());
        mVodListView.setAdapter(mUserLockVodListAdapter);
        
        
        // The option bar holding the Unlock button is only scaled, not kept in a field.
        RelativeLayout lyout = (RelativeLayout) view.findViewById(R.id.pc_vod_option_lyout);
        DisplayManager.scaleView(lyout);
        mUnLockBtn = (Button) view.findViewById(R.id.pc_vod_btn_unlock);
        DisplayManager.scaleView(mUnLockBtn);
        
        //Unlock监听鼠标单击事件
        mUnLockBtn.setOnClickListener(new View.OnClickListener() 
        {
            
            // Only starts the PIN prompt; the locks are deleted later in OnUnLockSuccReturn, and
            // only if the PIN check succeeds. With nothing selected the user just gets a toast and
            // no request is sent.
            @Override
            public void onClick(View v) 
            {   
                //执行单击事件
                if(mSelectRecordMap.size() > 0)
                { 
                    //先通过pin密码校验再执行操作
                    mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                    
                }
                else
                {
                    // no material selected.
                    ShowMsg.showToast(getActivity(), R.string.parent_control_no_record_selected);
                }
            }   
        });
        
        //ListView监听鼠标单击事件
        mVodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int iItemPos, long id) 
            {  
                LogEx.d(LOG_TAG, "iItemPos=" + iItemPos);
                //记录选中的Parental Control内容
                LockVodListViewHolder viewholder = (LockVodListViewHolder) view.getTag();
                // The tag is the LockVodListViewHolder set in getView; a row without one is only
                // logged and its selection is left unchanged.
                if (viewholder == null) 
                {
                    LogEx.d(LOG_TAG, iItemPos + " get viewholder is null.");
                }
                else
                {
                    // true means toggle: the row is added to or removed from mSelectRecordMap and
                    // its checkbox redrawn to match.
                    selectAndDisplayRecord(iItemPos, true, viewholder);
                }  

            }
            
        });
    }
    
    /**
     * 初始化View数据
     */
    private void initData()
    {
        //初始化activity
        mActivity = (MainFragmentBaseActivity)getActivity();
       
        //初始化保存数据的Map
        mSelectRecordMap = new HashMap<String, Object>();
        
        //初始化GetUserLockVodListLoader loader
        mGetUserLockVodListLoader = new GetUserLockVodListLoader(getFields4GetUserLockList());
        // Starts fetching the first page of lock rows as soon as the fragment is created; the
        // result arrives in GetUserLockVodListLoader.onFirstPageDataReady.
        mGetUserLockVodListLoader.prepareFirstPageData();
        
        //初始化密码验证相关
        mLimitLevelLockUtil = new LimitLevelLockUtil(getActivity());
        // Only the success callback acts; a failed PIN check does nothing and a cancel is only
        // logged, so the selection survives both.
        mLimitLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
        {
            @Override
            public void OnUnLockSuccReturn()
            {
                //PIN验证通过后删除已选取内容的锁
                //解锁接口参数获取

                String strContentCodeList = getItemValueList("contentcode");
                // Both lists come from iterating the same unchanged HashMap, so the n-th
                // contentcode lines up with the n-th limittype. For selected rows A (limittype 1)
                // and B (limittype 4) the pair is either "A,B" with "1,4" or "B,A" with "4,1",
                // since HashMap order is not selection order.
                String strLimitTypeList = getItemValueList("limittype");
                mVOdLockDeleteDataLoader.setContentCode(strContentCodeList);
                mVOdLockDeleteDataLoader.setLimitType(strLimitTypeList);
                // The delete's outcome lands in the showView override of mVOdLockDeleteDataLoader
                // below; that loader is assigned further down in initData, before any PIN can be
                // confirmed.
                mVOdLockDeleteDataLoader.load();
                // Redraws, from mSelectRecordMap, the checkbox in the holder of the row most
                // recently bound by getView; with false nothing is added or removed.
                selectAndDisplayRecord(mviewHoleder.m_iPosition , false , mviewHoleder);
            }
            @Override
            public void OnUnLockFailedReturn()
            {
            }
            @Override
            public void OnCancleReturn()
            {
                //加入打印
                LogEx.d(LOG_TAG, " OnCancleReturn.");
            }
        });
        
        //VodLockDeleteDataLoader loader
        mVOdLockDeleteDataLoader = new ContentLockDeleteDataLoader()
        {
            // 重写showView方法 
            @Override
            public void showView(BaseRequest req, BaseResponse rsp)
            {
                // Runs when the delete request answers, whatever its result code.
                LogEx.w(ParentalControlVODFragment.LOG_TAG, "replace loader errorcode = " + rsp.getResultCode() + ", errormsg = " + rsp.getErrorMsg());
                // A toast is shown only for result code 0; every step after it runs on a failed
                // result too.
                if ( rsp.getResultCode() == 0 )
                {
                	ShowMsg.showToast(mActivity, mActivity.getResources().getString(R.string.common_operation_succ));
                }
                // Empties the loaded rows and tells the adapter, so the list shows no stale
                // entries while the first page is fetched again.
                mGetUserLockVodListLoader.clear();
                
                mUserLockVodListAdapter.notifyDataSetChanged();
                
                // onFirstPageDataReady redraws the list when this fresh page arrives.
                mGetUserLockVodListLoader.prepareFirstPageData();
                
                // The selection is dropped in every case, so entries whose delete failed must be
                // ticked again before another try.
                mSelectRecordMap.clear();
            }

            @Override
            public void resetView()
            {
            }
        }; 
        
        //初始化VodInfoSubLoader loader
        mVodInfoSubLoader = new VodInfoSubLoader(getVodInfoFields());
        
        // Both sub-loaders ask for the same result fields, since their results go through the same
        // onUpdateResultDetail and showViewDetail.
        mSeriesHeadDetailSubLoader =  new SeriesHeadDetailSubLoader(getVodInfoFields());
        
    }
    
    
    /**
     * 记录选中的内容或者显示选中的内容
     * @param iItemPos     选中的数据位置
     * @param opDataFlag   true记录选中的内容   false显示内容
     * @param viewholder   自定义Viewholder
     */
    private void selectAndDisplayRecord( int iItemPos, Boolean opDataFlag, LockVodListViewHolder viewholder)
    {
        // Looks up the row's contentcode and either toggles it in mSelectRecordMap (opDataFlag
        // true) or only paints the checkbox from the map (false). Example: row 2 with contentcode
        // C, not yet selected, and flag true stores C with its row map and shows
        // checkbox_selected; the same call again removes C and shows checkbox. With false the map
        // is left alone, so a recycled view gets the tick that matches its own row.
        LogEx.d(LOG_TAG,iItemPos + " ,opDataFlag:" + opDataFlag
            +", viewholder:" + viewholder);
        
        //获取获取Parental Control列表
        Map<String, Object> map = mGetUserLockVodListLoader.getData(iItemPos, null);
        // No row loaded at this position means nothing to select or show.
        if(null == map)
        {
            LogEx.d(LOG_TAG,iItemPos + " data is null");
            return;
        }
        String strContentCode = (String) map.get("contentcode");
        // Rows without a contentcode can't be selected, since the selection map is keyed by it.
        if(!StringUtil.isEmptyString(strContentCode))
        {
            LogEx.d(LOG_TAG,iItemPos + " ,strContentCode = " + strContentCode);
            
            //如果是已经选取
            if(null != mSelectRecordMap.get(strContentCode))
            {
                LogEx.d(LOG_TAG,iItemPos + " ,strChannelCode = " + strContentCode + "have select");
               
                // Second tap on a selected row: unselect it.
                if(opDataFlag)
                {
                    //去除此内容
                    mSelectRecordMap.remove(strContentCode);
                    
                    if(null != viewholder)
                    {
                        viewholder.mimgCheckbox.setImageDrawable(mActivity.getResources()
                            .getDrawable(R.drawable.checkbox));
                    }
                }
                else
                { 
                    // Display only: the row stays selected, so the ticked box is shown.
                    if(null != viewholder)
                    {
                        viewholder.mimgCheckbox.setImageDrawable(mActivity.getResources()
                            .getDrawable(R.drawable.checkbox_selected));
                    }
                }
            }
            else
            {
                LogEx.d(LOG_TAG,iItemPos + " ,strContentCode = " + strContentCode + "do not have select");
               
                // First tap on an unselected row: the whole row map is kept, and getItemValueList
                // later reads contentcode and limittype from it.
                if(opDataFlag)
                {
                    //记录选中的内容
                    mSelectRecordMap.put(strContentCode, map);
                    
                    if(null != viewholder)
                    {
                        viewholder.mimgCheckbox.setImageDrawable(mActivity.getResources()
                            .getDrawable(R.drawable.checkbox_selected));
                    }
                }
                else
                { 
                    // Display only: the row is not selected, so the empty box is shown.
                    if(null != viewholder)
                    {
                        viewholder.mimgCheckbox.setImageDrawable(mActivity.getResources()
                            .getDrawable(R.drawable.checkbox));
                    }
                }
                
            }
        }
        else
        {
            LogEx.d(LOG_TAG,iItemPos + " content code is null");
        }
    }
    
    
    /**
     * 获取已选取的某属性值列表
     * @param  strItemKey 需要获取的属性值所在Map的key
     * @return 所有已选取内容的属性值列表，用,隔开
     */
    private String getItemValueList(String strItemKey)
    {
        // Joins the value under strItemKey from each selected row map with commas and no spaces,
        // in the map's iteration order. Example: two selected rows whose limittype values are 1
        // and 4 give "1,4" or "4,1"; with nothing selected the result is the empty string.
        StringBuffer ListBuf = new StringBuffer();

        for (String strKey : mSelectRecordMap.keySet()) 
        {
            //获取所有已选取的PC内容信息
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) mSelectRecordMap.get(strKey);
            
            // A null entry is skipped, so it adds neither a value nor a comma.
            if(null != map)
            {
                //获取制定某一属性的值
                String strValue = (String) map.get(strItemKey);
                
                // A comma goes before every value except the first.
                if(ListBuf.length() > 0)
                {
                    //添加,
                    ListBuf.append(",");
                }
                
                ListBuf.append(strValue);
            }
        }
        
        return ListBuf.toString();
    }

    /**
     * The lifecycle overrides below only call through to BaseFragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onStart() {
       super.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 自定义的ViewHolder继承CommonViewHolder
     */
    public class LockVodListViewHolder extends CommonViewHolder{

        /**
         * Views of one list row, looked up once in getView and reused when the row view is
         * recycled; m_iPosition comes from CommonViewHolder and is read to find the row the holder
         * currently shows.
         */
        private ImageView mimgPoster;
        
        private ImageView mimgCheckbox;

        private RelativeLayout mLinearLayout;
        
        private TextView mtxtProgramName;
        
        private TextView mtvewLanguage;
        
        private TextView mtvewYear;
        
        private TextView mtvewGenre;
        
        private TextView mtvewDuration;
    }

    
    /**
     * Get the requested fields for  PC VOD List
     * @return list This is a list of fields
     */
    private List<String> getFields4GetUserLockList()
    {
        // The returned list names the result fields the list loader keeps for each lock row.
        // contentcode and limittype are the ones this fragment reads: for selection, the detail
        // lookup, the sub-loader choice and the delete request.
        List<String> fields = new ArrayList<String>();
        List<String> fields4GetUserLockList = new ArrayList<String>();
        fields4GetUserLockList.add("blocktitleenable");
        fields4GetUserLockList.add("contentcode");
        fields4GetUserLockList.add("errormsg");
        fields4GetUserLockList.add("isshared");
        fields4GetUserLockList.add("limitname");
        fields4GetUserLockList.add("limittype");
        fields4GetUserLockList.add("returncode");
        fields4GetUserLockList.add("savetime");
        fields4GetUserLockList.add("state");
        fields4GetUserLockList.add("terminalflag");
        fields4GetUserLockList.add("totalcount");
        fields4GetUserLockList.add("userid");
        return fields4GetUserLockList;
    }
    
    
    /**
     * Get the requested fields for VOD/Series Detail Info
     * @return list This is a list of fields
     */
    private List<String> getVodInfoFields()
    {
        // Result fields for the detail requests of both sub-loaders. showViewDetail reads
        // programname, language, releasedate, genre, elapsedtime and posterfilelist, and
        // onUpdateResultDetail combines posterpath with posterfilelist.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("programname");
        listFieldsList.add("returncode");      
        listFieldsList.add("errormsg");
        listFieldsList.add("totalcount");
        listFieldsList.add("shorttitle");
        listFieldsList.add("countryname");
        listFieldsList.add("posterfilelist");
        listFieldsList.add("genre");
        listFieldsList.add("releasedate");
        listFieldsList.add("elapsedtime");
        listFieldsList.add("contentcode");
        listFieldsList.add("language");
        listFieldsList.add("posterpath");
        return listFieldsList;
    }
    
    
    /**
     * 更新图片地址
     * @param listResults 图片源数据
     */
    private void onUpdateResultDetail(List<Map<String, Object>> listResults)
    {
        // Rewrites posterfilelist in place in each result map into a full poster address for
        // showViewDetail to read; a null or empty list leaves nothing to do.
        if(null != listResults && listResults.size() > 0)
        {
            for(int i = 0 ;i < listResults.size();i++)
            {
                
                Map<String, Object> tempMap = listResults.get(i);

                String strPosterURLArray = StringUtil.getStringFromObject(tempMap.get("posterfilelist"));
                String strPosterPath = StringUtil.getStringFromObject(tempMap.get("posterpath"));
                LogEx.d(LOG_TAG,"strPosterPath: " + strPosterPath);
                
                 // An empty posterfilelist is left as it is.
                 if(!StringUtil.isEmptyString(strPosterURLArray))
                 {
                     // Takes the piece at index 3 of the ';'-separated poster list; as the genre
                     // code below shows, index 0 is the first piece.
                     String strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", 3);
                     LogEx.d(LOG_TAG,"strPosterURL=" + strPosterURL);
                     
                     // If that piece is empty the entry is set to the empty string, so the row
                     // gets no address built from posterpath alone.
                     if(StringUtil.isEmptyString(strPosterURL))
                     {
                         LogEx.w(LOG_TAG,"strPosterURL is null");
                         tempMap.put("posterfilelist","");
                     }
                     else
                     {
                         // Prefixes posterpath, with null treated as empty by getStringNotNull;
                         // e.g. posterpath /posters/ and piece a.jpg give /posters/a.jpg.
                         tempMap.put("posterfilelist",StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                         LogEx.d(LOG_TAG,"url: = " + StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                     }
                 }
            }
            
        }
    }
    
    /**
     * 显示详细APG信息
     * @param viewHolder APG显示信息的view
     * @param ListMapData APG原始数据
     */
    private void showViewDetail( CommonViewHolder viewHolder, List<Map<String, Object>> ListMapData )
    {
        // Fills a row from the first detail result only. An empty or null list, a null first map
        // or a null holder leaves the row as resetView left it, and the holder must be a
        // LockVodListViewHolder for the cast below.
        if( null != ListMapData && ListMapData.size() > 0 )
        {
            Map<String, Object> mapData = ListMapData.get(0);
            if( null != mapData && null != viewHolder )
            {
                String strProgramName = (String)mapData.get("programname");
                String strProgramLanguage = (String)mapData.get("language");
                String strProgramYear = (String)mapData.get("releasedate");
                String strProgramGenre = (String)mapData.get("genre") ;
                String strProgramDuration = (String)mapData.get("elapsedtime");
             
                LockVodListViewHolder vodVieHolder = (LockVodListViewHolder)viewHolder;
                //设置内容信息
                vodVieHolder.mtxtProgramName.setText(strProgramName);
                
                LogEx.d(LOG_TAG, "strLanguage: " + strProgramLanguage);
                
                // Missing values are written as empty text so a recycled row does not keep the
                // previous entry's language; year and genre follow the same rule.
                if( !StringUtil.isEmptyString(strProgramLanguage) )
                {
                    vodVieHolder.mtvewLanguage.setText(strProgramLanguage);
                }
                else
                {
                    vodVieHolder.mtvewLanguage.setText("");
                }
                
                LogEx.d(LOG_TAG, "strYear: " + strProgramYear);

                if( !StringUtil.isEmptyString(strProgramYear) )
                {
                    vodVieHolder.mtvewYear.setText(strProgramYear);
                }
                else
                {
                    vodVieHolder.mtvewYear.setText("");
                }
                
                LogEx.d("Bookmark", "strGenre: " + strProgramGenre);
                
                // Only the first ';'-separated genre is shown; if that piece comes back empty the
                // whole genre string is shown instead.
                if( !StringUtil.isEmptyString(strProgramGenre) )
                {
                    //只显示第一个genre
                    String genre = StringUtil.getSplitedString(strProgramGenre, ";", 0);
                    if( !StringUtil.isEmptyString(genre) )
                    {
                        vodVieHolder.mtvewGenre.setText(genre);
                    }else
                    {
                        vodVieHolder.mtvewGenre.setText(strProgramGenre);
                    }
                }
                else
                {
                    vodVieHolder.mtvewGenre.setText("");
                }
                
                LogEx.d("Bookmark", "strDuration: " + strProgramDuration);
              
                // The raw elapsedtime goes through TimeShowUtil.getDuration with the HH:mm:ss
                // pattern, and the common_min string is appended to whatever non-empty text comes
                // back.
                strProgramDuration = TimeShowUtil.getDuration(strProgramDuration, "HH:mm:ss");
                
                if( !StringUtil.isEmptyString(strProgramDuration) )
                {
                    vodVieHolder.mtvewDuration.setText(strProgramDuration + getResources().getString(R.string.common_min));
                }
                else
                {
                    // Fallback text when no duration could be produced.
                    vodVieHolder.mtvewDuration.setText("0mins");
                }
                LogEx.d(LOG_TAG,"strurl" + (String) mapData.get("posterfilelist"));  
                // Reads posterfilelist, the key onUpdateResultDetail rewrites into a full address
                // or the empty string.
                String strUrl = (String) mapData.get("posterfilelist");
                //Display APG image
                ImageDisplayMgr.getInstance().showImageView(strUrl, vodVieHolder.mimgPoster);
             }
         }
    }
    
    /**
     * 自定义的获取PC 列表的loader
     */
    private class GetUserLockVodListLoader extends CommonListDataLoader
    {
        //构造函数
        public GetUserLockVodListLoader(List<String> listResultFields)
        {
            // Loads the lock rows that fill the list; the adapter, the selection code and both
            // sub-loaders read its row maps by position.
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest()
        {
            // Request for the lock list: message code and paging are set on the request, and the
            // query parameters go into its parameter map below.
            BaseRequest req = new BaseRequest();  
            req.setMsgCode(4500);  
            req.setPageNum(1);  
            req.setRecordNumPerPage(100);  
            Map<String, String> map = req.getRequestParamsMap();    
            if(null != map)
            {       
                //添加 PageNo  NumPerPage LimitType  Unique  UserID参数
                map.put("pageno","1");
                map.put("numperpage","10");
                // Both limit types come back in one list; showView later sends limittype "4" rows
                // to the series head sub-loader and the rest to VodInfoSubLoader.
                map.put("limittype","1,4");
                map.put("unique","1");
                // The user id is read from locally stored user info each time a request is built.
                map.put("userid",AccessLocalInfo.getUserInfoValueDirectly("UserID"));
            }
                  
            return req;     
        }

        /**
         * Per-row updates are ignored; the list is redrawn only through onFirstPageDataReady.
         */
        @Override
        public void onUpdateResult(int iItemPos, Map<String, Object> mapResult) {
            //暂不处理       
        }
        
        /**
         * Only a successful first page refreshes the adapter; on error the list keeps what it
         * showed and the failure is only logged.
         */
        @Override
        public void onFirstPageDataReady(int errorCode, String errorMsg)
        {
            if (errorCode != 0) // 接口返回错误
        	{ 
                LogEx.e("CommonListDataLoader","getUserLockList faild,errcode = "
                    + errorCode + ",errormsg = " + errorMsg);
            }else{
                LogEx.i("CommonListDataLoader", "getUserLockList succeed,totalcount=" + getCount());
                mUserLockVodListAdapter.notifyDataSetChanged();
            }       
        }    
        
        

        /**
         * Clears a recycled row to the default poster, empty name and unchecked box before its own
         * data arrives; language, year, genre and duration are left for showViewDetail to
         * overwrite.
         */
        @Override
        public void resetView(CommonViewHolder viewHoleder) {
           LockVodListViewHolder vodviewHoleder = (LockVodListViewHolder)viewHoleder;
           //清空海报,节目名称,选择框
           vodviewHoleder.mimgPoster.setImageResource(R.drawable.common_default_poster);
           vodviewHoleder.mtxtProgramName.setText("");          
           vodviewHoleder.mimgCheckbox.setImageResource(R.drawable.checkbox);
        }
        
        /**
         * Picks the detail sub-loader by the row's limittype and hands it the holder and its
         * m_iPosition; that sub-loader's showView override fills the holder through
         * showViewDetail. A null row map leaves the row as resetView set it.
         */
        @Override
        public void showView(CommonViewHolder viewHoleder, Map<String, Object> mapData) {
            //从getdate中获取数据
            if(null != mapData)
            {
                //获取limitType
                String strLimitType = (String)mapData.get("limittype");
                
                
                // Only the exact string "4" selects the series head loader; null, empty or any
                // other value goes to VodInfoSubLoader.
                if(!StringUtil.isEmptyString(strLimitType) && strLimitType.equals("4"))
                {   //获取limittype 为4 的APG信息 见类SeriesHeadDetailSubLoader 
                    mSeriesHeadDetailSubLoader.getData( viewHoleder.m_iPosition, viewHoleder );
                }
                else
                {   //获取APG信息 见类VodInfoSubLoader 
                    mVodInfoSubLoader.getData( viewHoleder.m_iPosition, viewHoleder );
                }         
            }
           
        }
        
    }
    
    /**
     * 获取APG的loader
     * 自定义发起APG请求 把需要显示的信息约定好 用来显示
     * 在onUpdateResult中处理APG图片地址信息
     */
    public class VodInfoSubLoader extends SubListDataLoader
    {
        //请求的URL地址 需要从本地配置文件getReqConfigUrl(1506)中获取
        private String mstrUrl = BaseClientUtil.getReqConfigUrl(1506);
        
        //构造函数
        public VodInfoSubLoader(List<String> listResultFields)
        {
            // Fetches detail info for one list row at a time by its contentcode and shows it in
            // that row; the request URL is read from the request configuration once, when the
            // sub-loader is built.
            super(listResultFields);
        }
        
        //构造函数
        public VodInfoSubLoader(List<String> listResultFields, int iRequestCode )
        {
            super(listResultFields,iRequestCode);
        }
        
        /**通过item位置获取contentcode
         * 根据当前position位置获取此成员的数据
         * 获取成功解析出ContentCode
         * 转换成当前subLoader需要的数据  如果解析错误 返回null  如果解析成功返回contentCode
         * iPosition[in] 当前item 的位置 
         * @return contentCode
         * 
         **/
        @Override
        public String getCodeByItemPos(int iItemPos) 
        {
             // Maps a list position to the contentcode of that lock row, or null when the row
             // isn't loaded or has no contentcode.
             String strContentCode = null;
             Map<String, Object> mapData = mGetUserLockVodListLoader.getData(iItemPos, null);
             if (mapData != null) {
                 strContentCode = (String) mapData.get("contentcode");
                 LogEx.d("SubListDataLoader", "strContentCode : " + strContentCode);
             } else {
                 LogEx.w("SubListDataLoader", "mapData is null");
             } 
             
             return strContentCode;
        }
        
        /**通过resultmap获取contentcode
         * 根据当前position位置对应的map返回所对应成员的ID
         * 获取成功解析出ID
         * mapResults[in] 当前item的map 
         * @return contentCode
         * 
         **/
        @Override
        public String getCodeByResultMap(Map<String, Object> mViewHolder) 
        {
            // Reads the contentcode from a detail result map; together with getCodeByItemPos it
            // gives the list side and the result side the same key.
            LogEx.d(ParentalControlVODFragment.LOG_TAG, " getCodeByResultMap Start");
            String strContentCode = null;
            if(null != mViewHolder)
            {
                strContentCode = (String) mViewHolder.get("contentcode");
                
            }
            else
            {
                LogEx.w(ParentalControlVODFragment.LOG_TAG, " mapResults is null");
            }
            return strContentCode;
        }      
        
        
        /**  构造APG请求信息
         * 根据当前position位置获取此成员的contentcode数据
         * 然后再封装一个请求
         * 成功返回请求体,失败返回null
         * start[in] 当前页的第一个item 的位置 
         * end[in] 当前页的最后一个item
         * @return BaseRequest 请求信息
         * 
         **/
        
        @Override
        public BaseRequest getRequest(int start, int end) 
        {
            LogEx.d(ParentalControlVODFragment.LOG_TAG, "getRequest begin!");
            // Only the row at start is read and end is not used, so each request carries a single
            // contentcode; null is returned when that row isn't loaded.
            BaseRequest request = null;
            //获取ContentCode
            Map<String, Object> mapParams = mGetUserLockVodListLoader.getData(start, null);
            if (null == mapParams) {
                LogEx.w(ParentalControlVODFragment.LOG_TAG, "null == mapResult"); 
            }else{
                //获取请求参数信息
                request = new BaseRequest();
                // The message code matches the code the URL field was looked up with.
                request.setMsgCode(1506);
                request.setPageNum(10);
                Map<String, String> map = request.getRequestParamsMap();
                if( null != map)
                {   //将参数按指定类型放入到请求信息中
                    // Clearing first leaves exactly the three parameters set below in the request.
                    map.clear();
                    map.put("ServerUrl", mstrUrl);
                    LogEx.d("SubListDataLoader", "mstrUrl = " + mstrUrl );
                    map.put("contentcode", (String) mapParams.get("contentcode"));
                    map.put("mediaservices", "3");
                }
            }
            return request;
            
        } 
        
        
        /**
         * 获取APG的具体数据后更新图片
         * 显示时将APG的图片路径补齐
         * @param listResults[in]  :APG的原始数据信息
         * 
         **/

        @Override
        public void onUpdateResult(List<Map<String, Object>> listResults) 
        {
            // Turns the poster fields into a full address through the shared helper.
            onUpdateResultDetail(listResults);       
        }
   
        /**
         * 显示APG具体数据
         * @param viewHolder     :AGP显示的view
         * @param ListMapData    :APG的原始数据信息
         * 
         **/
        @Override
        public void showView(CommonViewHolder viewHolder,List<Map<String, Object>> ListMapData ) 
        {   
            // Draws the first result into the row holder through the shared helper.
            showViewDetail(viewHolder, ListMapData);
        }
    }
    
    
    //series head
    public class SeriesHeadDetailSubLoader extends SubListDataLoader
    {
        //请求的URL地址 需要从本地配置文件getReqConfigUrl(1534)中获取
        private String mstrUrl = BaseClientUtil.getReqConfigUrl(1534);
        
        //构造函数
        public SeriesHeadDetailSubLoader(List<String> listResultFields)
        {
            // Same flow as VodInfoSubLoader, with its own request code and configured URL; it
            // serves rows whose limittype is "4".
            super(listResultFields);
        }
        
        //构造函数
        public SeriesHeadDetailSubLoader(List<String> listResultFields, int iRequestCode )
        {
            super(listResultFields,iRequestCode);
        }
        
        /**通过item位置获取contentcode
         * 根据当前position位置获取此成员的数据
         * 获取成功解析出ContentCode
         * 转换成当前subLoader需要的数据  如果解析错误 返回null  如果解析成功返回contentCode
         * iPosition[in] 当前item 的位置 
         * @return contentCode
         * 
         **/
        @Override
        public String getCodeByItemPos(int iItemPos) 
        {
             String strContentCode = null;
             // Reads the list loader, not this sub-loader, so the code follows whatever row
             // currently sits at the position.
             Map<String, Object> mapData = mGetUserLockVodListLoader.getData(iItemPos, null);
             if (mapData != null) {
                 strContentCode = (String) mapData.get("contentcode");
                 LogEx.d("SubListDataLoader", "strContentCode : " + strContentCode);
             } else {
                 LogEx.w("SubListDataLoader", "mapData is null");
             } 
             
             return strContentCode;
        }
        
        /**通过resultmap获取contentcode
         * 根据当前position位置对应的map返回所对应成员的ID
         * 获取成功解析出ID
         * mapResults[in] 当前item的map 
         * @return contentCode
         * 
         **/
        @Override
        public String getCodeByResultMap(Map<String, Object> mViewHolder) 
        {
            LogEx.d(ParentalControlVODFragment.LOG_TAG, " getCodeByResultMap Start");
            String strContentCode = null;
            if(null != mViewHolder)
            {
                strContentCode = (String) mViewHolder.get("contentcode");
                
            }
            else
            {
                LogEx.w(ParentalControlVODFragment.LOG_TAG, " mapResults is null");
            }
            return strContentCode;
        }      
        
        
        /**  构造APG请求信息
         * 根据当前position位置获取此成员的contentcode数据
         * 然后再封装一个请求
         * 成功返回请求体,失败返回null
         * start[in] 当前页的第一个item 的位置 
         * end[in] 当前页的最后一个item
         * @return BaseRequest 请求信息
         * 
         **/
        
        @Override
        public BaseRequest getRequest(int start, int end) 
        {
            LogEx.d(ParentalControlVODFragment.LOG_TAG, "getRequest begin!");
            // As in VodInfoSubLoader, only start is used, and null comes back for a row that isn't
            // loaded.
            BaseRequest request = null;
            //获取ContentCode
            Map<String, Object> mapParams = mGetUserLockVodListLoader.getData(start, null);
            if (null == mapParams) {
                LogEx.w(ParentalControlVODFragment.LOG_TAG, "null == mapResult"); 
            }else{
                //获取请求参数信息
                request = new BaseRequest();
                // The message code matches the code the URL field was looked up with.
                request.setMsgCode(1534);
                request.setPageNum(10);
                Map<String, String> map = request.getRequestParamsMap();
                if( null != map)
                {   //将参数按指定类型放入到请求信息中
                    map.clear();
                    map.put("ServerUrl", mstrUrl);
                    LogEx.d("SubListDataLoader", "mstrUrl = " + mstrUrl );
                    map.put("contentcode", (String) mapParams.get("contentcode"));
                    map.put("mediaservices", "3");
                }
            }
            return request;
            
        } 
        
        
        /**
         * 获取APG的具体数据后更新图片
         * 显示时将APG的图片路径补齐
         * @param listResults[in]  :APG的原始数据信息
         * 
         **/

        @Override
        public void onUpdateResult(List<Map<String, Object>> listResults) 
        {
            onUpdateResultDetail(listResults);       
        }
   
        /**
         * 显示APG具体数据
         * @param viewHolder     :AGP显示的view
         * @param ListMapData    :APG的原始数据信息
         * 
         **/
        @Override
        public void showView(CommonViewHolder viewHolder,List<Map<String, Object>> ListMapData ) 
        {   
            showViewDetail(viewHolder, ListMapData);
        }
    }
    
    
    /**
     * 自定义ListAdater用来显示对象
     */
    class UserLockVodListAdapter extends BaseAdapter 
    {
        /**
         * Row count and items are read from mGetUserLockVodListLoader on every call, so
         * notifyDataSetChanged after that loader changes is what redraws the list.
         */
        private LayoutInflater mInflater;
        
        public UserLockVodListAdapter( Context context )
        {
            mInflater = LayoutInflater.from(context);
        }
        
        //返回显示条数
        @Override
        public int getCount() 
        {
            return mGetUserLockVodListLoader.getCount();
        }
        
        //返回选择的显示item对象
        @Override
        public Object getItem(int iItemPos)
        {
            return mGetUserLockVodListLoader.getData(iItemPos, null);
        }
        
        //返回item id
        @Override
        public long getItemId(int iItemPos)
        {
            // The position doubles as the item id.
            return iItemPos;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) 
        {
            LogEx.d(LOG_TAG, "getView iPosition = " + position);
            // mviewHoleder is a fragment field, not a local: after this method it holds the holder
            // of the last row bound, which OnUnLockSuccReturn also uses.
            mviewHoleder = null;
            // A row view is inflated only when the list has none to recycle; recycled views
            // already carry their holder as the tag.
            if (view == null) {
                //如果将布局改变则需要重新定义ViewHolder
            	if (MainFragmentBaseActivity.isPhoneMode())
                {
            		// Phone and pad layouts must both contain every id looked up below, since one
            		// holder type serves both.
            		view = mInflater.inflate(R.layout.parental_control_vod_list_item,null);            		
                }
                else
                {
                	view = mInflater.inflate(R.layout.parental_control_vod_list_item_pad,null);            		
                }
               

                // Each view below is scaled by DisplayManager once, when the row view is first
                // inflated; recycled rows keep their scaled views.
                mviewHoleder = new LockVodListViewHolder();
                
                //将item布局里面的组件进行桥接
                mviewHoleder.mLinearLayout = (RelativeLayout) view.findViewById(R.id.pc_vod_list_item_layout);
                DisplayManager.scaleView(mviewHoleder.mLinearLayout);
                
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_itemt_vod_info_llayout));
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_item_programname_llayout));
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_item_info_llayout));
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_item_language_img));          
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_item_year_img));
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_item_gene_img));
                DisplayManager.scaleView(view.findViewById(R.id.pc_vod_list_item_duration_img));
                
                mviewHoleder.mimgCheckbox = (ImageView) view.findViewById(R.id.pc_vod_list_item_checkbox);
                DisplayManager.scaleView(mviewHoleder.mimgCheckbox);
                
                mviewHoleder.mimgPoster = (ImageView) view.findViewById(R.id.pc_vod_list_item_img);
                DisplayManager.scaleView(mviewHoleder.mimgPoster);
                
                mviewHoleder.mtxtProgramName = (TextView) view.findViewById(R.id.pc_vod_list_item_name);
                DisplayManager.scaleView(mviewHoleder.mtxtProgramName);

                mviewHoleder.mtvewLanguage = (TextView) view.findViewById(R.id.pc_vod_list_item_language);
                DisplayManager.scaleView(mviewHoleder.mtvewLanguage);
                
                mviewHoleder.mtvewYear = (TextView) view.findViewById(R.id.pc_vod_list_item_year);
                DisplayManager.scaleView(mviewHoleder.mtvewYear);
               
                mviewHoleder.mtvewGenre = (TextView) view.findViewById(R.id.pc_vod_list_item_gene);
                DisplayManager.scaleView(mviewHoleder.mtvewGenre);
                
                mviewHoleder.mtvewDuration = (TextView) view.findViewById(R.id.pc_vod_list_item_duration);
                DisplayManager.scaleView(mviewHoleder.mtvewDuration);
                
    
                //绑定viewholder
                view.setTag(mviewHoleder);
            } else {
                mviewHoleder = (LockVodListViewHolder) view.getTag();
            }
            // Hands the position and holder to the list loader. The checkbox is then redrawn from
            // mSelectRecordMap for the holder's m_iPosition, so a recycled view never keeps
            // another row's tick.
            mGetUserLockVodListLoader.getData(position, mviewHoleder);
            // 根据selectpos,刷新check状态
            selectAndDisplayRecord(mviewHoleder.m_iPosition , false , mviewHoleder);
            
            return view;
        }
    }
}
