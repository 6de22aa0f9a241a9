/*
 * Lets the user pick and rename set-top boxes found over DLNA, keeping only boxes whose MAC also
 * appears in the list returned by GetSTBListLoader. scanDevices starts a loader request guarded by
 * isRequesting. getResult then stores the returned STBInfo list and calls copyDevList, which
 * copies MAC-bearing DMRs from the shared IPTVClientDLNAManager list and filters them in showSTBs.
 * refreshList posts the final adapter update and clears isRequesting, so the adapter shows no rows
 * while a request is in flight. A tap binds a box through the manager, and the edit icon opens a
 * name editor whose result goes to SharedPreferences.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.bean.dlna.STBInfo;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.operation.dlna.GetSTBListLoader;
import com.talletia.iptvclient.android.baseclient.ui.PullRefreshListView;

import java.util.ArrayList;

/**
 * 机顶盒管理界面<Br>
 */
public class ChooseSTBFragment extends BaseFragment implements GetSTBListLoader.GetSTBListListener {
    /**
     * LOG_TAG
     */
    private static final String LOG_TAG = "ChooseSTBFragment";
    /**
     * mHandler
     */
    private Handler mHandler;
    /**
     * 名字编辑框
     */
    private EditText mEditSTBName;
    /**
     * 编辑提示内容列
     */
    private RelativeLayout mEditContainer;
    /**
     * 清除按钮
     */
    private ImageButton mBtnClear;
    /**
     * 列表
     */
    private PullRefreshListView mListStb;
    /**
     * 确认按钮
     */
    private Button mbtnEditOK;
    /**
     * 取消按钮
     */
    private Button mbtnEditCancel;
    /**
     * 列表刷新按钮
     */
    private Button mbtnRefresh;
    /**
     * DMR列表
     */
    private ArrayList<DMR> mDMRList;

    /**
     * Scratch list rebuilt by reduceRepeatStbs; once that method finishes, mDMRList points to this
     * same object.
     */
    private ArrayList<DMR> mDrmListWithoutRepeat;

    /**
     * Box list from the last successful loader result; clearSTB and isContains read it, so
     * showSTBs depends on getResult having set it first.
     */
    private ArrayList<STBInfo> mStbListFromEPG;

    /**
     * 当前选中机顶盒
     */
    private DMR mDmrSelected;
    /**
     * 列表适配器
     */
    private STBListAdapter mlistStbAdapter;
    /**
     * 机顶盒列表获取
     */
    private GetSTBListLoader mGetSTBloader;
    /**
     * 时间戳，距离上次搜索的事件
     */
    private long mlastScanDate = 0;
    /**
     * 标志是或刷新中
     */
    private boolean isRequesting = false;

    /**
     * IPTVClient事件监听接口
     */
    private IPTVClientDLNAManager.DLNAEventListener mDLNAListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // Seeds the selection from the box the manager already holds, so the matching row is
        // highlighted on first display.
        mDmrSelected = IPTVClientDLNAManager.getInstance().getDmr();
        mGetSTBloader = new GetSTBListLoader();
        mGetSTBloader.setListener(this);
        mDMRList = new ArrayList<DMR>();
        // Runs before onCreateView, so the adapter can still be null here; scanDevices checks for
        // that before notifying it.
        scanDevices();
        mDLNAListener = new IPTVClientDLNAManager.DLNAEventListener() {
            @Override
            public void onEventNofity(DLNAEvent obj) {
                // 事件通知，重新获取机顶盒列表

                LogEx.i(LOG_TAG, "IPTVClientEventListener onEventNofity");
                // Dropped while a request is outstanding, because scanDevices returns early when
                // isRequesting is true.
                scanDevices();
            }
        };
        // Paired with unregisterEventNotify in onDestroy, which passes this same listener
        // instance.
        IPTVClientDLNAManager.getInstance().registerEventNotify(mDLNAListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.stbmgr_fragment, container, false);
        mEditContainer = (RelativeLayout) view.findViewById(R.id.stbmgr_container_nameedit);
        mEditSTBName = (EditText) view.findViewById(R.id.stbmgr_nameedit);
        mBtnClear = (ImageButton) view.findViewById(R.id.stbmgr_cleartxt);
        mListStb = (PullRefreshListView) view.findViewById(R.id.stbmgr_liststb);
        mbtnEditOK = (Button) view.findViewById(R.id.stbmgr_btn_ok);
        mbtnEditCancel = (Button) view.findViewById(R.id.stbmgr_btn_cancel);
        mbtnRefresh = (Button) view.findViewById(R.id.stbmgr_refresh);
        mlistStbAdapter = new STBListAdapter();
        mListStb.setAdapter(mlistStbAdapter);
        // Pull-to-refresh starts a new scan; the pull indicator is ended by onRefreshComplete
        // inside refreshList's posted runnable.
        mListStb.setonRefreshListener(new PullRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                scanDevices();
            }
        });
        DisplayManager.scaleView(view);
        DisplayManager.scaleView(mEditContainer);
        DisplayManager.scaleView(mbtnRefresh);
        DisplayManager.scaleView(mEditSTBName);
        DisplayManager.scaleView(mBtnClear);
        DisplayManager.scaleView(mListStb);
        DisplayManager.scaleView(mbtnEditOK);
        DisplayManager.scaleView(mbtnEditCancel);
        DisplayManager.scaleView(view.findViewById(R.id.stbmgr_btn_llayout));

        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditSTBName.setText("");
            }

        });

        mEditSTBName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action submits the rename; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitSTBNameChange();
                    return true;
                }
                return false;
            }

        });

        mListStb.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List position p maps to mDMRList index p-1, so position 1 is the first box; with
                // 3 boxes, positions 1 to 3 are accepted and read indexes 0 to 2.
                if (position <= mDMRList.size()) {
                    DMR dmr = mDMRList.get(position - 1);
                    // A null return from setDmr is treated as a failed bind: the highlight is
                    // cleared and a failure toast shown; otherwise the tapped box becomes the
                    // highlighted one.
                    DMR dmrSelect = IPTVClientDLNAManager.getInstance().setDmr(dmr);
                    if (dmrSelect == null) {
                        mDmrSelected = null;
                        mlistStbAdapter.notifyDataSetChanged();
                        ShowMsg.showToast(getActivity(), R.string.bind_stb_fail);
                    } else {
                        mDmrSelected = dmr;
                        mlistStbAdapter.notifyDataSetChanged();
                    }
                }
            }

        });

        mbtnEditOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitSTBNameChange();
            }

        });
        mbtnEditCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Cancel hides the keyboard and returns to the list without writing any
                    // preference, so the typed text is discarded.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mEditSTBName.getWindowToken(), 0);
                        imm.hideSoftInputFromInputMethod(mEditSTBName.getWindowToken(), 0);
                    }
                    mEditContainer.setVisibility(View.INVISIBLE);
                    mListStb.setVisibility(View.VISIBLE);
                }
            }

        });
        mbtnRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignored during a request; otherwise the old rows are removed before the new scan
                // starts.
                if (!isRequesting) {
                    // 先清空列表
                    mDMRList.clear();
                    // Passing null makes clone throw inside setData; the catch leaves mlist null,
                    // so getCount reports 0 rows.
                    mlistStbAdapter.setData(null);
                    mlistStbAdapter.notifyDataSetChanged();
                    scanDevices();
                }
            }

        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        IPTVClientDLNAManager.getInstance().unregisterEventNotify(mDLNAListener);
        super.onDestroy();
    }

    /**
     * 刷新机顶盒列表
     */
    private void scanDevices() {
        // isRequesting serialises scans: a call made while one is outstanding is dropped, and the
        // flag is cleared only in the runnable posted by refreshList. The notify below makes
        // getCount report 0, hiding rows during the request.
        if (!isRequesting) {
            isRequesting = true;
            if (mlistStbAdapter != null) {
                mlistStbAdapter.notifyDataSetChanged();
            }
            // 获取机顶盒列表
            int ret = mGetSTBloader.load();
            // A non-zero return from load is treated as a failed start; refreshList still runs so
            // isRequesting is reset and the current list is shown.
            if (ret != 0) {
                // 异常，直接刷新列表
                refreshList();
            }
        }
    }

    /**
     * 获取列表中所有的盒子设备
     */
    private void copyDevList() {
        // Reached from getResult only when the loader returned a non-empty box list.
        LogEx.i(LOG_TAG, "copyDevList");
        mDMRList.clear();
        // Iterates the manager's shared DMR list while holding its monitor; the rest of this
        // method, including showSTBs, also runs inside that lock.
        synchronized (IPTVClientDLNAManager.getInstance().getDMRList()) {
            for (DMR dmr : IPTVClientDLNAManager.getInstance().getDMRList()) {
                if (null != dmr) {
                    String mac = dmr.getMacAddress();
                    // Devices with a null or blank MAC are skipped because every later match,
                    // selection and de-duplication is by MAC.
                    if (mac != null && !"".equals(mac.trim())) {
                        mDMRList.add(dmr);
                    }
                }
            }

            if (mDMRList.size() == 0) {
                long now = System.currentTimeMillis();
                // 没有机顶盒
                if ((now - mlastScanDate) > 5000L) {// 距离上次搜索超过5秒，重新搜索
                    IPTVClientDLNAManager.getInstance().scanDevices();
                    mlastScanDate = now;
                }
                ShowMsg.showToast(getActivity(), R.string.scan_no_stb);
                refreshList();
            } else {
                showSTBs();
            }
        }
    }

    /**
     * 更新机顶盒列表
     */
    private void showSTBs() {
        // Duplicates are dropped first, then boxes missing from the loader's list; together these
        // can empty a list copyDevList found non-empty, so emptiness is checked again here.
        reduceRepeatStbs();
        clearSTB();
        if(mDMRList.size() == 0) {
            ShowMsg.showToast(getActivity(), R.string.scan_no_stb);
        }
        refreshList();

    }

    private void refreshList() {
        // Posted with a 100 ms delay, and isRequesting is cleared inside the runnable, so getCount
        // and getView keep producing nothing until the adapter has the new data.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // setData stores a clone, so later clear() calls on mDMRList do not change the
                // shown rows until the next setData.
                mlistStbAdapter.setData(mDMRList);
                mlistStbAdapter.notifyDataSetChanged();
                mListStb.onRefreshComplete();
                isRequesting = false;
            }
        }, 100);

    }

    /**
     * Empty text is ignored and the editor stays open. The edit field's tag holds the box's
     * original friendly name, and the new name is stored under that key in stbcachefile, where
     * getView reads it back. For example, renaming Box-A stores Box-A mapped to the new name.
     */
    private void submitSTBNameChange() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String newName = mEditSTBName.getText().toString();

            if (!"".equals(newName)) {
                String preName = (String) mEditSTBName.getTag();
                if (preName != null) {
                    SharedPreferences sp = activity.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(preName, newName);
                    editor.commit();
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEditSTBName.getWindowToken(), 0);
                    imm.hideSoftInputFromInputMethod(mEditSTBName.getWindowToken(), 0);
                }
                mEditContainer.setVisibility(View.INVISIBLE);
                mListStb.setVisibility(View.VISIBLE);
                // 更新界面
                mlistStbAdapter.setData(mDMRList);
                mlistStbAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter backed by its own clone of the list given to setData; while isRequesting is true,
     * getCount is 0 and getView builds nothing.
     */
    private class STBListAdapter extends BaseAdapter {

        private ArrayList<DMR> mlist;

        /**
         * A null list makes clone throw; the catch leaves mlist null, which getCount reports as
         * zero rows.
         */
        public void setData(ArrayList<DMR> list) {
            try {
                this.mlist = (ArrayList<DMR>) list.clone();
            } catch(Exception e) {
                this.mlist = null;
            }
        }

        @Override
        public int getCount() {
            return !isRequesting && mlist != null ? mlist.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            final FragmentActivity activity = getActivity();
            if (activity != null && !isRequesting) {
                // stbcachefile maps a box's original friendly name to the name the user chose for
                // it.
                SharedPreferences sp = activity.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);

                final DMR dmr = mlist.get(position);
                if (dmr != null) {
                    final ViewHolder holderRef;
                    // Rows are recycled: a new row is inflated and scaled once, with its holder
                    // stored as the view tag, and a reused row takes its holder from that tag.
                    if (convertView == null) {
                        final ViewHolder holder = new ViewHolder();
                        view = LayoutInflater.from(activity).inflate(R.layout.stbmgr_list_item, null);
                        holder.imageIcon = (ImageView) view.findViewById(R.id.stblist_item_icon);
                        holder.textViewName = (TextView) view.findViewById(R.id.stblist_item_name);
                        holder.imageSelect = (ImageView) view.findViewById(R.id.stblist_item_select);
                        holder.imageEdit = (ImageView) view.findViewById(R.id.stblist_item_edit);
                        DisplayManager.scaleView(view.findViewById(R.id.stblist_item_llayout));
                        DisplayManager.scaleView(holder.imageIcon);
                        DisplayManager.scaleView(holder.textViewName);
                        DisplayManager.scaleView(holder.imageSelect);
                        DisplayManager.scaleView(holder.imageEdit);
                        view.setTag(holder);
                        convertView = view;
                        holderRef = holder;
                    } else {
                        holderRef = (ViewHolder) convertView.getTag();
                    }

                    String friendlyName = dmr.getFriendlyName();
                    // The edit icon is tagged with the unrenamed friendly name, so repeated
                    // renames keep using the original as the preferences key.
                    holderRef.imageEdit.setTag(friendlyName);
                    // Falls back to the device's own friendly name when no rename is stored.
                    friendlyName = sp.getString(friendlyName, friendlyName);

                    holderRef.textViewName.setText(friendlyName);

                    // Selection is matched by MAC rather than object identity, so a DMR rebuilt by
                    // a rescan still shows as selected. Both branches set every style so a
                    // recycled row does not keep another row's highlight.
                    if (mDmrSelected != null && mDmrSelected.getMacAddress().equals(dmr.getMacAddress())) {
                        // 当前选中的机顶盒
                        holderRef.textViewName.setTextColor(getResources().getColor(R.color.choosestb_selected));
                        holderRef.imageIcon.setBackgroundResource(R.drawable.choosestb_icon_stb_focus);
                        holderRef.imageSelect.setVisibility(View.VISIBLE);
                    } else {
                        holderRef.textViewName.setTextColor(getResources().getColor(R.color.search_list_item_text));
                        holderRef.imageIcon.setBackgroundResource(R.drawable.choosestb_icon_stb_unfocus);
                        holderRef.imageSelect.setVisibility(View.INVISIBLE);
                    }

                    // The listener is set again on every bind because a recycled row's holder now
                    // shows a different box.
                    holderRef.imageEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name = (String) v.getTag();
                            if (name != null) {
                            // Prefills the displayed, possibly renamed, name while the tag keeps
                            // the original key.
                            mEditSTBName.setHint(holderRef.textViewName.getText());
                            mEditSTBName.setText(holderRef.textViewName.getText());
                            mEditSTBName.setTag(name);
                            }

                            // 显示编辑框
                            mListStb.setVisibility(View.INVISIBLE);
                            mEditContainer.setVisibility(View.VISIBLE);
                            // 延后弹出键盘输入
                            new Handler().post(new Runnable() {

                                @Override
                                public void run() {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.showSoftInputFromInputMethod(mEditSTBName.getWindowToken(), 0);
                                        imm.showSoftInput(mEditSTBName, 0);
                                    }
                                }

                            });
                        }

                    });
                    view = convertView;
                }
            }

            return view;
        }

        private class ViewHolder {
            ImageView imageIcon;
            TextView textViewName;
            ImageView imageSelect;
            ImageView imageEdit;
        }

    }

    /**
     * 移除机顶盒列表中不在EPG返回列表里的机顶盒
     */
    private void clearSTB() {
        // Matches are collected first and removed with removeAll afterwards, because removing from
        // mDMRList inside the for-each loop would throw ConcurrentModificationException.
        ArrayList<DMR> roRemove = new ArrayList<DMR>();
        for (DMR dmr : mDMRList) {
            String mac = dmr.getMacAddress();
            if (!isContains(mac)) {
                roRemove.add(dmr);
            }
        }
        mDMRList.removeAll(roRemove);
    }

    /**
     * Case-insensitive linear search of the loader's list; for example, MAC aa:bb matches an entry
     * AA:BB.
     */
    private boolean isContains(String mac) {
        boolean contains = false;
        for (STBInfo info :mStbListFromEPG) {
            String macepg = info.getSTBMac();
            if (macepg.equalsIgnoreCase(mac)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Keeps the first DMR seen for each MAC, compared case-insensitively, and preserves order;
     * MACs [A, b, a] become [A, b]. mDMRList is then replaced by a new object rather than modified
     * in place.
     */
    private void reduceRepeatStbs() {
        mDrmListWithoutRepeat = new ArrayList<DMR>();
        for (DMR dmr : mDMRList) {
            String mac = dmr.getMacAddress();
            if (!noRepeatListContains(mac)) {
                mDrmListWithoutRepeat.add(dmr);
            }
        }
        mDMRList = mDrmListWithoutRepeat;
    }

    private boolean noRepeatListContains(String mac) {
        boolean contains = false;
        if (mDrmListWithoutRepeat.size() > 0) {
            for (DMR dmr : mDrmListWithoutRepeat) {
                String macTemp = dmr.getMacAddress();
                if (macTemp.equalsIgnoreCase(mac)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    @Override
    public void getResult(int retCode, ArrayList<STBInfo> stbList) {

        // Success with boxes goes on to copyDevList. Success with an empty list, or return code
        // 50991021, shows the no-box toast. Any other code shows the ClientErrCode text. Each path
        // other than copyDevList empties mDMRList and calls refreshList so isRequesting is reset.
        if (retCode == 0) {
            mStbListFromEPG = stbList;
            if(mStbListFromEPG.size()>0){
                copyDevList();
            }else {
                ShowMsg.showToast(getActivity(), R.string.user_no_stb);
                mDMRList.clear();
                refreshList();
            }

        } else if (retCode == 50991021) {
            ShowMsg.showToast(getActivity(), R.string.user_no_stb);
            mDMRList.clear();
            refreshList();
        } else {
            ShowMsg.showToast(getActivity(), ClientErrCode.getString("", retCode));
            mDMRList.clear();
            refreshList();
        }
    }
}
