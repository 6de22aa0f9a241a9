/*
 * Lets the user change the parental-control limit level by checking a run of rows from the top of
 * a five-row rating list, then confirming with a password. initData builds a position-to-rating
 * map from a portal property, turns the stored limit level into a row position and fills the check
 * states. bindWidget wires the list and the OK and Cancel buttons. Item clicks move mCurrPosition,
 * and the adapter redraws rows from it and the click flags, writing the result back into
 * mIsCheckedList. OK opens a password dialog whose confirm runs LimitLevelDataLoader, which sends
 * the sum of the checked ratings and, on success, stores that sum locally and makes it the new
 * saved position.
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
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.CommInputDialog;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParentalControlLevelModifyFragment extends BaseFragment {

    private static final String LOG_TAG = "ParentalControlLevelModifyFragment";
    private CommInputDialog mInputDialog = null;
    private ListView mLevelListView; 
    private Button mbtnOK; 
    private Button mbtnCancle;
    private LevelModifyAdapter mLevelAdapter;
    /**
     * Maps a row position to its rating value, filled by setLevelListConst in descending order, so
     * position 0 holds the largest value and keys 0 to 4 always exist.
     */
    private Map<Integer, Integer> mLevelListConst;
    /**
     * Position the server last accepted, where -1 means no row is checked. OK compares against it
     * to detect a change, and Cancel restores it.
     */
    private int mLastSelectedPosition;
    /**
     * Pending position: rows 0 through mCurrPosition are checked, and -1 means none.
     */
    private int mCurrPosition;
    private List<Integer> mLevelTitleList;
    private List<Integer> mLevelImgList;
    /**
     * Per-row check state with five entries, kept as true for a run from row 0 and false after it;
     * item clicks read it to choose which case applies.
     */
    private List<Boolean> mIsCheckedList;
    private String mPassword;
    private CommHintDialog mHintDialog;
    /**
     * Set by an item click and cleared by Cancel; while false, getView draws from mCurrPosition
     * alone and leaves mIsCheckedList untouched.
     */
    private Boolean mbIsItemChecked = false;
    /**
     * Together with mbIsCurrentChecked, records which click case last ran so getView can pick its
     * branch.
     */
    private Boolean mbIsAfterChecked = false;
    private Boolean mbIsCurrentChecked = false;
    private LimitLevelLockUtil mLimitLevelLockUtil;
    private LimitLevelDataLoader mLimitLevelLoader; 
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) 
    {
        View view = inflater.inflate(R.layout.parental_control_activity_level_modify, null);
        bindWidget(view);
        return view;
    }

    private int getPosByLevelValue(int levelValue) 
    {
        int iPos = 0;
        Set levelKeySet = mLevelListConst.keySet();
        Iterator itItem = levelKeySet.iterator();
        while (itItem.hasNext()) 
        {
            Integer key = (Integer) itItem.next();
            Integer value = mLevelListConst.get(key);
            if (value == levelValue) 
            {
                iPos = key;
                break;
            }
        }
        
        return iPos;
    }
    
    private void setLevelListConst() 
    {
        // rating values come from the portal property, sorted in descending order
        String strRatingIdValueList = AccessLocalInfo.getPortalPropertyValueDirectly("RatingId_Value_List");
        if (StringUtil.isEmptyString(strRatingIdValueList)) {
            LogEx.w(LOG_TAG, "portal RatingId_Value_List not config");
            strRatingIdValueList = "16,8,4,2,1";
        }

        // num has at least five slots. Entries not supplied stay 0 and sort to the end, and every
        // slot is stored under its key.
        String[] list = strRatingIdValueList.split(",");
        int[] num = new int[Math.max(5, list.length)];

        // Integer.valueOf throws NumberFormatException on a non-numeric or space-padded entry, and
        // that exception is not caught here.
        for (int i = 0; i < list.length; i++) {
            num[i] = Integer.valueOf(list[i]);             
        }
        // Bubble sort where each pass moves the largest remaining value to index i. Example:
        // property "4,16,8" gives {4,16,8,0,0}, sorted to {16,8,4,0,0} and stored as 0→16, 1→8,
        // 2→4, 3→0, 4→0.
        for (int i = 0; i < num.length; i++) { 
            for (int j = num.length-1; j > i; j--) 
            { 
               if(num[j] > num[j-1])
               { 
                  int tem = num[j]; 
                  num[j] = num[j-1]; 
                  num[j-1] = tem; 
              } 
            } 
        } 

        for (int i = 0; i < num.length; i++) {
            try {
                mLevelListConst.put(i, num[i]);
                LogEx.d(LOG_TAG, "key: " + i + ", value:" + num[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() 
    {
        // The loader is created before the map is filled; it only reads mLevelListConst and
        // mCurrPosition when a request is built, after the user confirms.
        mLimitLevelLoader=new LimitLevelDataLoader(getLimitLoaderRequest());
        mLevelListConst = new HashMap<Integer, Integer>();
        setLevelListConst();

        // Five entries, one for each of the five rows and the five titles and images below.
        mIsCheckedList = new ArrayList<Boolean>();
        mIsCheckedList.add(false);
        mIsCheckedList.add(false);
        mIsCheckedList.add(false);
        mIsCheckedList.add(false);
        mIsCheckedList.add(false);

        mLimitLevelLockUtil = new LimitLevelLockUtil(getActivity());
        // getMaxLimitLevel turns the stored limit level into a single rating value or -1, and the
        // loop below converts that value to the row holding it.
        int level = mLimitLevelLockUtil.getLimitLevel();        
        int temp=-1;               
        temp=BaseClientUtil.getMaxLimitLevel(level);
        
        if (temp!=-1)
        {
            // Searches keys 0 to 4 only; if no row matches, temp keeps the returned value
            // unchanged.
            for (int i=0; i < 5; i++)
            {
                if (temp==(int)mLevelListConst.get(i))
                {
                    temp=i;
                    break;
                }
                else
                {
                    LogEx.d(LOG_TAG, "key: " + i + " : " + String.valueOf(mLevelListConst.get(i)));
                }
            }
        }

        // Marks rows 0 through temp. With the default list, a returned value of 8 matches row 1,
        // so rows 0 and 1 are checked and mLastSelectedPosition is 1; with -1 the loop runs zero
        // times and no row is checked.
        if (temp < 5) 
        {
            for (int i = 0; i < (temp + 1); i++) 
            {
                mIsCheckedList.set(i, true);
            }
        }

        for (int i = 0; i < mIsCheckedList.size(); i++) {
            LogEx.d(LOG_TAG, "state: " + String.valueOf(mIsCheckedList.get(i)));
        }
        // Both positions start equal, so OK reports no change until a row is clicked.
        mLastSelectedPosition = temp;
        mCurrPosition = mLastSelectedPosition;
        LogEx.d("ParentControl", "level = " + level + ", mLastSelectedPosition="
                + mLastSelectedPosition);

        // Titles and images are indexed by row position, in the same order as the descending
        // ratings.
        mLevelTitleList = new ArrayList<Integer>();
        mLevelTitleList.add(R.string.parent_control_title_one);
        mLevelTitleList.add(R.string.parent_control_title_two);
        mLevelTitleList.add(R.string.parent_control_title_there);
        mLevelTitleList.add(R.string.parent_control_title_four);
        mLevelTitleList.add(R.string.parent_control_title_five);

        mLevelImgList = new ArrayList<Integer>();
        mLevelImgList.add(R.drawable.livetv_rating16);
        mLevelImgList.add(R.drawable.livetv_rating6);
        mLevelImgList.add(R.drawable.livetv_rating4);
        mLevelImgList.add(R.drawable.livetv_rating2);
        mLevelImgList.add(R.drawable.livetv_rating1);
    }

    private void bindWidget(View view) 
    { 
        mLevelListView = (ListView) view.findViewById(R.id.levelmodify_listview);
        DisplayManager.scaleView(mLevelListView);

        // The adapter gets only the title and image lists; check state comes from the fragment's
        // fields, read directly in getView.
        mLevelAdapter = new LevelModifyAdapter(getActivity(), mLevelTitleList, mLevelImgList);
        if (null != mLevelAdapter) 
        {
            mLevelListView.setAdapter(mLevelAdapter);
        }

        RelativeLayout lyout = (RelativeLayout) view.findViewById(R.id.levelmodify_option_lyout);
        DisplayManager.scaleView(lyout);
        
        mbtnOK = (Button) view.findViewById(R.id.levelmodify_btn_ok);
        DisplayManager.scaleView(mbtnOK);

        mbtnCancle = (Button) view.findViewById(R.id.levelmodify_btn_cancel);
        DisplayManager.scaleView(mbtnCancle);

        mbtnOK.setOnClickListener(new View.OnClickListener() 
        {          
            @Override
            public void onClick(View v) 
            {
                LogEx.d(LOG_TAG, "OK--mLastSelectedPosition: " + mLastSelectedPosition 
                        + " currentposition: " + mCurrPosition);
                // Equal positions mean there is nothing to send, so only a toast is shown.
                // Unchecking a row and checking it again brings the positions back to equal.
                if (mCurrPosition == mLastSelectedPosition) 
                {                 
                    ShowMsg.showToast(getActivity(), R.string.levelmodify_no_modify_hint);
                } 
                else 
                {                
                    showInputdialog();
                }
            }
        });

        mbtnCancle.setOnClickListener(new View.OnClickListener() 
        {         
            @Override
            public void onClick(View v) 
            {
                // Rebuilds mIsCheckedList so rows up to the saved position are true; for -1 every
                // entry becomes false. Clearing mbIsItemChecked makes getView draw from
                // mCurrPosition without writing the list.
                mCurrPosition = mLastSelectedPosition;
                for (int i = 0; i < mIsCheckedList.size(); i++) 
                {
                    mIsCheckedList.set(i, (mCurrPosition < 5) && (i <= mCurrPosition));
                }
                LogEx.d(LOG_TAG, "Cancle--mLastSelectedPosition: " + mLastSelectedPosition);
                mbIsItemChecked = false;
                mLevelAdapter.notifyDataSetChanged();
            }
        });
        
        mLevelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) 
            {
                // Flags are reset so each click selects exactly one of the cases below.
                mbIsItemChecked = true;
                mbIsAfterChecked = false;
                mbIsCurrentChecked = false;
                for (int i = 0; i < 5; i++) 
                {
                    LogEx.d(LOG_TAG, "state: " + mIsCheckedList.get(i));
                }

                // Because checked rows always start at row 0, the clicked row's state and the next
                // row's state decide the case. If the next row is checked, the selection is cut
                // back to end at pos; with rows 0 to 3 checked, clicking row 1 gives mCurrPosition
                // 1.
                if ((pos < 4) && mIsCheckedList.get(pos + 1)) 
                {
                    mCurrPosition = pos;
                    mbIsAfterChecked = true;
                    LogEx.d(LOG_TAG, "mbIsAfterChecked one: " + String.valueOf(mbIsAfterChecked));
                } 
                else if ((pos < 4) && (!mIsCheckedList.get(pos + 1)) && mIsCheckedList.get(pos)) 
                {
                    // pos is the last checked row, so clicking it unchecks it. Clicking row 0 when
                    // only it is checked gives -1, which means no row.
                    mCurrPosition = pos - 1 >= 0 ? pos - 1 : -1;
                    mbIsCurrentChecked = true;
                    LogEx.d(LOG_TAG, "mbIsAfterChecked two: " + String.valueOf(mbIsCurrentChecked));
                } 
                else if ((pos == 4) && mIsCheckedList.get(pos)) 
                {
                    // Row 4 has no next row, so only its own state counts: if it is checked,
                    // clicking unchecks it and the selection ends at row 3.
                    mCurrPosition = pos - 1;
                    mbIsCurrentChecked = true;
                    LogEx.d(LOG_TAG, "mbIsAfterChecked three: " + String.valueOf(mbIsAfterChecked));
                } 
                else 
                {
                    // An unchecked row extends the selection down to it; with rows 0 and 1
                    // checked, clicking row 3 checks rows 0 to 3.
                    mCurrPosition = pos;
                }
                LogEx.d(LOG_TAG, "item mCurrPosition: " + mCurrPosition);
                // The redraw through getView updates mIsCheckedList, which the next click reads.
                mLevelAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Row count follows the title list, and getItem returns null, so rows are identified by
     * position only.
     */
    class LevelModifyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        private List<Integer> mTitleList;
        private List<Integer> mImgList;

        public LevelModifyAdapter(Context context, List<Integer> titleList, List<Integer> imgList) {
            mInflater = LayoutInflater.from(context);
            mTitleList = titleList;
            mImgList = imgList;
        }

        @Override
        public int getCount() {
            return null != mTitleList ? mTitleList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) 
        {
            // Reuses a recycled row through the ViewHolder stored in its tag, so the child views
            // are looked up and scaled only when a row is first inflated.
            ViewHolder holder;
            if (null == convertView) 
            {
                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.parental_level_modify_item_list_layout,
                        null);
                DisplayManager.scaleView(convertView.findViewById(R.id.level_layout));

                holder.titleTextView = (TextView) convertView.findViewById(R.id.level_txt_title);
                DisplayManager.scaleView(holder.titleTextView);

                holder.showLogo = (ImageView) convertView.findViewById(R.id.level_img_logo);
                DisplayManager.scaleView(holder.showLogo);

                holder.checkBox = (ImageView) convertView.findViewById(R.id.level_img_focus);

                DisplayManager.scaleView(holder.checkBox);

                convertView.setTag(holder);
            } 
            else 
            {
                holder = (ViewHolder) convertView.getTag();
            }
            LogEx.d("ParentControl", "  position == " + position);
            holder.titleTextView.setText(mTitleList.get(position));
            holder.showLogo.setImageResource(mImgList.get(position));
            LogEx.d(LOG_TAG, "  mCurrPosition == " + mCurrPosition);
            // Before any click, or after Cancel, visibility comes from mCurrPosition alone, and
            // the under-5 guard keeps an unmatched raw value from checking rows. After a click,
            // every branch checks rows up to mCurrPosition and writes each drawn row's state into
            // mIsCheckedList, so the list changes only for rows that getView draws.
            if (!(mbIsItemChecked)) 
            {
                if ((position <= mCurrPosition)
                        && (mCurrPosition < 5)) 
                {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } 
                else 
                {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                }
            } 
            else if (mbIsAfterChecked) 
            {
                if (position <= mCurrPosition) 
                {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    mIsCheckedList.set(position, true);
                    LogEx.d(LOG_TAG, "  state one== " + String.valueOf(mIsCheckedList.get(position)));
                } 
                else 
                {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    mIsCheckedList.set(position, false);
                    LogEx.d(LOG_TAG, "  state one== " + String.valueOf(mIsCheckedList.get(position)));
                }
            } 
            else if ((!mbIsAfterChecked) && (!mbIsCurrentChecked)) 
            {
                if (position <= mCurrPosition)
                {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    mIsCheckedList.set(position, true);
                    LogEx.d(LOG_TAG, "  state two== " + String.valueOf(mIsCheckedList.get(position)));
                } 
                else 
                {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    mIsCheckedList.set(position, false);
                    LogEx.d(LOG_TAG, "  state two== " + String.valueOf(mIsCheckedList.get(position)));
                }
            } 
            else if (mbIsCurrentChecked) 
            {
                if (position > mCurrPosition) 
                {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    mIsCheckedList.set(position, false);
                    LogEx.d(LOG_TAG, "  state three== " + String.valueOf(mIsCheckedList.get(position)));
                } 
                else 
                {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    mIsCheckedList.set(position, true);
                    LogEx.d(LOG_TAG, "  state three== " + String.valueOf(mIsCheckedList.get(position)));
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView titleTextView;
            ImageView showLogo;
            ImageView checkBox;
        }
    }

    private void showInputdialog() 
    {
        // onClickOk stores the typed password before load(), since getRequest puts mPassword into
        // the request. Cancel leaves the pending selection as it is.
        mInputDialog = new CommInputDialog(getActivity(),new CommInputDialog.ICommInputDialog() 
        {
            @Override
            public void onClickOk(String strInput) 
            {
                mPassword = strInput;
                mLimitLevelLoader.load();
            }

            @Override
            public void onClickCancle() {
            }
        });
        mInputDialog.setInputPassword(true);
        mInputDialog.show(R.string.parent_control_lock_password_input,
                R.string.common_btn_confirm, R.string.common_btn_cancel);
    }
    
    private List<String> getLimitLoaderRequest() 
    {
        // The response fields the loader is given to read back.
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        return listFieldsList;
    }
    
    class LimitLevelDataLoader extends CommonDataLoader
    { 
        public LimitLevelDataLoader(List<String> listResultFields){
            super(listResultFields);
        }
        
        
        @Override
        public BaseRequest getRequest() 
        {
             BaseRequest req = new BaseRequest();    
             req.setMsgCode(7010);
             
             // The parameter map is cleared so each request carries only the three parameters set
             // below.
             Map<String, String> map = req.getRequestParamsMap();                    
             if (map != null) 
             {
                 map.clear();
             }
             
             // The limit level sent is the sum of the rating values of rows 0 through
             // mCurrPosition. With the default list and mCurrPosition 2 that is 16 + 8 + 4 = 28;
             // with no row checked it is "0".
             if (mCurrPosition < 0) 
             {
                 map.put("limitlevel", "0");
             } 
             else 
             {
                 int level = 0;
                 for (int i = 0; i < mCurrPosition + 1; i++) 
                 {
                     level += (int)mLevelListConst.get(i);
                 }
                 map.put("limitlevel", String.valueOf(level));
             }
             map.put("blocktitlelevel", "0");
             map.put("password", mPassword);
             LogEx.d("Parent", "request is send ...........");
             return req;
        }
        
        
        
        @Override
        public void resetView() 
        {
        }

       
        @Override
        public void showView(BaseRequest req, BaseResponse rsp) 
        {
            // On result 0 the same sum is computed again from mCurrPosition and saved locally
            // under "LimitLevel".
            int iReturnCode = rsp.getResultCode();
            LogEx.d(LOG_TAG, "Channel onFirstPageDataReady ");
            if (iReturnCode == 0) 
            {
                String value;
                if (mCurrPosition < 0) 
                {
                    value = "0";
                } 
                else 
                {
                    int level = 0;
                    for (int i = 0; i < mCurrPosition + 1; i++) 
                    {
                        level += (int)mLevelListConst.get(i);
                    }
                    value = String.valueOf(level);
                } 
                LogEx.d("Parent", "the limit level value is ===  " + value);
                
                int iSetSuccess = (new AccessLocalInfo()).SetInfoByField(1,
                        "LimitLevel", value);
                
                // The saved position is updated even if the local save failed, because the server
                // accepted the change; OK then reports no change until another row is clicked.
                mLastSelectedPosition = mCurrPosition;   
                if (iSetSuccess == 0) 
                {
                    ShowMsg.showToast(getActivity(), R.string.levelmodify_modify_level_success);
                } 
                else 
                {
                    ShowMsg.showToast(getActivity(), R.string.levelmodify_modify_level_unsuccess);
                }
            } 
            else 
            {
                // These two result codes are shown as a wrong password with the code appended, and
                // 50991021 is shown as a failed change. Any other code is only logged, with no
                // toast. The pending selection stays in every case, so pressing OK again retries.
                if (iReturnCode == 70111702
                        || iReturnCode == 50119218) 
                {
                    LogEx.d(LOG_TAG, "Pass is not correct.");
                    ShowMsg.showToast(
                            getActivity(), ClientErrCode.getString(getActivity().getResources().
                                    getString(R.string.levelmodify_pass_not_correct) + "(" + iReturnCode
                                    + ")", iReturnCode));
                } 
                else if (50991021 == iReturnCode) 
                {
                    ShowMsg.showToast(
                            getActivity(), ClientErrCode.getString(getActivity().getResources().
                                    getString(R.string.levelmodify_modify_level_unsuccess) + "("
                                    + iReturnCode + ")", iReturnCode));
                } 
                else 
                { 
                    LogEx.d(LOG_TAG, "iErrorCode=" + iReturnCode + ",strErrorMsg="
                            + rsp.getErrorMsg());
                }
            } 
        }
    }


    /**
     * The lifecycle overrides only delegate to BaseFragment, and no dialog or loader is released
     * here.
     */
    @Override
    public void onDestroy() 
    {
        super.onDestroy();
    }

    @Override
    public void onPause() 
    {
        super.onPause();
    }

    @Override
    public void onStart() 
    {
        super.onStart();
    }

    @Override
    public void onStop() 
    {
        super.onStop();
    }


}
