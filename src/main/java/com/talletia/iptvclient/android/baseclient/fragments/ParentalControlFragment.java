/*
 * Hosts the parental-control screen: a horizontal list of tab titles on top and, below it, a child
 * fragment showing the selected tab. The titles are built in onCreate from a string array chosen
 * by configuration switches, with the VOD and level tabs dropped in TV-only mode, and onCreateView
 * binds them to the list. Both the initial position and each click go through getFinalConstPos,
 * which maps a visible list position to a fixed index from 0 to 3. setViewContent uses that index
 * to show the live TV, VOD, level modification or change password fragment.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.ParentControlTitleAdapter;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class ParentalControlFragment extends BaseFragment{
    private static final String LOG_TAG = "ParentalControlFragment";
    
    /**
     * Visible list position of the selected tab; it starts at 0, so the first tab's fragment is
     * installed in onCreate.
     */
    private int mSelectPos = 0;
    
    private HListView mTitleList;
    private String[] mTitleData;
    private ParentControlTitleAdapter mTitleListAdapter;
    /**
     * Time of the last accepted tab click; clicks within 500 ms of it are ignored.
     */
    private long mlLastOperateTime = 0;  
    
    private RelativeLayout mlyoutTitle;
    private ParentalControlLiveTVFragment mLockLiveTVFragemt;
    private ParentalControlVODFragment mLockVODFragemt;
    private ParentalControlLevelModifyFragment mLevelModifyFragment;
    private ParentalControlChangePasswordFragment mChagePasswordFragemt;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "ParentalControlFragment onCreate.");
        super.onCreate(savedInstanceState);
        
        // mTitleData must be filled here, before onCreateView, because bindWidget hands it to the
        // adapter.
        initDate();
        setViewContent(mSelectPos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.parental_control_main, null);
		bindWidget(view);
        
        return view;
    }
    
    /**
     * Fills mTitleData from one of two title arrays, depending on whether the VOD lock is hidden.
     * In TV-only mode the level modification and VOD lock titles are skipped by comparing their
     * text. If nothing remains, mTitleData stays null.
     */
    private void initDate()
    {
        
        String[] tempArray = null;
        if (ClientSwithConfig.isVodLockHidden()) {
            tempArray = getResources().getStringArray(R.array.parent_control_title_name2);
        } else {
            tempArray = getResources().getStringArray(R.array.parent_control_title_name);
    }
        List<String> tempList = null;
        if (tempArray != null && tempArray.length > 0)
        {
            tempList = new ArrayList<String>();
            for (int i = 0; i < tempArray.length; i++) {
                if (ClientSwithConfig.isOnlyTVMode() && (TextUtils.equals(tempArray[i],
                        getString(R.string.parental_control_title_level_modification)) || TextUtils.equals(tempArray[i],
                        getString(R.string.parental_control_title_vod_program_lock))))
                {
                    continue;
                }
                tempList.add(tempArray[i]);
            }
        }
        
        if (tempList != null && tempList.size() > 0) {
            mTitleData = new String[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                mTitleData[i] = tempList.get(i);
            }
    }
    }
    
    private void bindWidget(View view)
    {
        mlyoutTitle = (RelativeLayout)view.findViewById(R.id.parental_control_title_lyout);
		DisplayManager.scaleView(mlyoutTitle);
        
        mTitleList = (HListView)view.findViewById(R.id.parental_control_title_list);
		DisplayManager.scaleView(mTitleList);
        
        mTitleList.setOnItemClickListener(new HListView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View view,
                    int pos, long id) {
                //如果操作时间间隔过短，则不处理点击事件
                long lCurOperateTime = System.currentTimeMillis();
                // An ignored click does not change mSelectPos or the adapter highlight, so the
                // previous tab stays selected.
                if (lCurOperateTime - mlLastOperateTime <= 500)
                {
                    LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
                    return;
                }
                
                mlLastOperateTime = lCurOperateTime;
                // Updates the adapter's highlight first, then swaps the content fragment for the
                // new position.
                mSelectPos = pos;
                mTitleListAdapter.setSelectPos(mSelectPos);
                mTitleListAdapter.notifyDataSetChanged();
                setViewContent(pos);
            }
        });
        
        mTitleListAdapter = new ParentControlTitleAdapter(getActivity(), mTitleData);
        mTitleList.setAdapter(mTitleListAdapter);
        mTitleListAdapter.setSelectPos(mSelectPos);
        
        
    }
    
    
    /**
     * Each call creates a new fragment instance, so a tab shown again starts from fresh state.
     */
    private void setViewContent(int pos)
    {  
        int checkpos = getFinalConstPos(pos);
        
        LogEx.d(LOG_TAG, "pos = " + pos + ", checkpos=" + checkpos);
        switch (checkpos) {
            case 0:
                mLockLiveTVFragemt = new ParentalControlLiveTVFragment();
                replaceFragment(mLockLiveTVFragemt, "LockLiveTVFragemt");
                break;
            case 1:
                mLockVODFragemt = new ParentalControlVODFragment();
                replaceFragment(mLockVODFragemt, "LockVODFragemt");
                break;
            case 2:
                mLevelModifyFragment = new ParentalControlLevelModifyFragment();
                replaceFragment(mLevelModifyFragment, "LevelModifyFragment");
    	    	break;
            case 3:
                mChagePasswordFragemt = new ParentalControlChangePasswordFragment();
                replaceFragment(mChagePasswordFragemt, "ChagePasswordFragemt");
    	    	break;
    	    default:
    	    	break;
        }
    }
    
    private void replaceFragment(BaseFragment fragment, String tag)
    {   
        // Replaces whatever child fragment is in parental_control_container without adding the
        // change to the back stack; the tag identifies the new entry.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.parental_control_container, fragment, tag);
        fragmentTransaction.commit();
    }
    
    @Override
    public void onDestroy() {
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
     * Maps a visible position to the fixed tab order 0 live TV, 1 VOD, 2 level modification, 3
     * change password, skipping hidden tabs. With only the VOD lock hidden, 0 stays 0, 1 becomes 2
     * and 2 becomes 3. In TV-only mode, 0 stays 0 and 1 becomes 2 and then 3, since both hidden
     * tabs come before change password.
     */
    private int getFinalConstPos(int pos) {
        int checkPos = pos;
        if (ClientSwithConfig.isVodLockHidden()
                || ClientSwithConfig.isOnlyTVMode())
            if (checkPos >= 1) {
                checkPos += 1;
        }
        if (ClientSwithConfig.isOnlyTVMode() && checkPos >= 2) {
            checkPos += 1;
    }
        return checkPos;
    }

}
