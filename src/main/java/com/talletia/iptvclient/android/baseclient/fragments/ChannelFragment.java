/*
 * Shows a list of TV channels, either the live-TV column passed in the arguments or, when opened
 * from menu position 9, a "more channels" list with no column code. A tap on a row is routed by
 * the ID of the subview that was hit. The number, icon or name starts the order and authorization
 * flow through OrderWindow, which calls back receiveOrderRsp to play the channel. The favorite
 * button sends an add or delete request through one of two loader fields, whose showView callbacks
 * update that row in the adapter. The program button opens ChannelProgramFragment, and the lock
 * button goes through ChannelLimitLockHelper, which reports back to channelLimitUIListener. The
 * row index travels inside each request ("listpos" or "index") so the callbacks can find the row
 * again.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.ChannelListAdpater;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.ColumnType;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.consttype.FavoriteType;
import com.talletia.iptvclient.android.baseclient.helper.CommUtil;
import com.talletia.iptvclient.android.baseclient.operation.dtvaccount.BindDTVAccountImpl;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.lock.ChannelLimitLockHelper;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.UserLockLiveTvListManager;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;

import java.util.HashMap;
import java.util.Map;

public class ChannelFragment extends BaseFragment implements ChannelListAdpater.ChannelListOnClickCallback,
        OrderWindow.OnOrderCallBack {
    private static final String LOG_TAG = "ChannelFragment";
    /**
     * miFlag holds one of these two values; it is set in initData and read by changeFavorite to
     * choose which column code goes with a favorite request.
     */
    private static final int INT_LIVE_TV_FALG = 1;//直播
    private static final int INT_TVOD_FALG = 2;//更多频道列表
    private ListView m_lvChannel;
    private String m_strColumnName = "";
    private String m_strColumnCode = "";
    private String m_strColumnType = "";
    /**
     * Kept as the default title for TV-channel columns; readColumnInfo replaces it with the column
     * name for any other column type.
     */
    private String m_strTitle = "Dialog Television";
    /**
     * Portal property with the all-channels column code. In live mode every favorite add or delete
     * is sent with this code rather than the code of the column being shown.
     */
    private String m_strAllColumnCode = "";
    private OrderWindow mOrderWindow;
    private ChannelListAdpater m_listAdapter;
    private MainFragmentBaseActivity mMainActivity;
    private BasePlayerMgr mPlayerMgr;
    private int miFlag = INT_LIVE_TV_FALG;
    private BindDTVAccountImpl mBindDTVAccountImpl;
    /**
     * 设备数量不够的提示框
     */
    private ConfirmDialog mDeviceDialog = null;
    /**
     * 锁锁定和解锁的回调主要用于 定位修改数据缓存，然后通过数据的变化刷新界面
     */
    ChannelLimitLockHelper.ChannleLimitUILockerListener channelLimitUIListener = new ChannelLimitLockHelper.ChannleLimitUILockerListener() {

        @Override
        public void onUnLockReturn(int ret, int position) {
            if (ret == 0) {
                m_listAdapter.updateLockStatus(position, false);
                ShowMsg.showToast(getActivity(), R.string.unlock_success);
            } else {
                ShowMsg.showToast(getActivity(), R.string.unlock_fail);
            }
        }

        @Override
        public void onLockReturn(int ret, int position) {
            if (ret == 0) {
                m_listAdapter.updateLockStatus(position, true);
                ShowMsg.showToast(getActivity(), R.string.lock_success);
            } else {
                ShowMsg.showToast(getActivity(), R.string.lock_fail);
            }
        }
    };
    //加入收藏夹网络加载对象
    FavoriteAddDataLoader m_addFavouriteLoader = new FavoriteAddDataLoader() {
        @Override
        public void showView(BaseRequest request, BaseResponse response) {
            // 错误信息返回显示
            int erroCode = response.getResultCode();

            String errorMsg = response.getErrorMsg();

            // Success (0) and 70116905 both mark the row as a favorite, so re-adding an existing
            // item still shows it as favorited. The row index is read back from the request's
            // "listpos" parameter and parsed as an int, so a non-numeric value would throw
            // NumberFormatException.
            switch (erroCode) {
                case 0:
                case 70116905:// 收藏的项目已经存在
                {
                    String positionStr = request.getRequestParamsMap().get("listpos");
                    int position = Integer.parseInt(positionStr);
                    m_listAdapter.updateFavouriteStatus(position, true);
                }
                break;

                // These two codes are ignored: no toast and no row change.
                case 4:
                case 80118910:
                    break;

                // These three codes show the directory-full message formatted with the result
                // code, and only while the fragment is attached.
                case 80118905:
                case 80118906:
                case 80118909:

                    //收藏夹已满提示
                    if (getActivity() != null) {
                        ShowMsg.showToast(getActivity(),
                                ClientErrCode.getString(getResources().getString(R.string.live_tv_add_favorite_fail_dirisfull), erroCode));
                    }

                    break;
                default:
                    // When the error text contains "70118910", the already-added message is shown;
                    // any other failure shows the generic add-failed message with its code.
                    if (!StringUtil.isEmptyString(errorMsg) && errorMsg.contains(70118910 + "")) {
                        ShowMsg.showToast(getActivity(), R.string.live_tv_add_favorite_fail_alreadyadd);
                    } else {
                        //这里需要弹出提示框
                        if (getActivity() != null) {
                            ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(R.string.live_tv_add_favorite_fail), erroCode));
                        }
                    }
                    break;
            }
        }
    };
    //取消收藏夹网络加载对象
    FavoriteDeleteDataLoader m_delFavouriteLoader = new FavoriteDeleteDataLoader() {
        @Override
        public void showView(BaseRequest request, BaseResponse response) {
            int erroCode = response.getResultCode();
            switch (erroCode) {
                // Success, 70116906 and 80118904 are all handled as a completed removal, so the
                // row loses its favorite mark in each case.
                case 0:
                case 70116906: //如果收藏的项目不存在
                case 80118904: {//取消收藏时返回 80118904，当做取消收藏成功来处理
                    String positionStr = request.getRequestParamsMap().get("listpos");
                    int position = Integer.parseInt(positionStr);
                    m_listAdapter.updateFavouriteStatus(position, false);
                }
                break;

                default:
                    // Any other code leaves the row as it is and shows the delete-failed message
                    // with the code.
                    ShowMsg.showToast(getActivity(), ClientErrCode.getString(getResources().getString(R.string.live_tv_del_favorite_fail), erroCode));
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.channel_list, container, false);
        initViews(view);
        //更新一次用户的锁频道编码列表
        UserLockLiveTvListManager.getInstance().updateUserLockListData();
        initData();

        return view;
    }

    private void initViews(View view) {
        m_lvChannel = (ListView) view.findViewById(R.id.tv_channel_list);

    }

    private void initData() {
        if (getActivity() != null) {
            mMainActivity = (MainFragmentBaseActivity) getActivity();
        }
        // Menu position 9 is the more-channels list. Its adapter gets empty column codes, and
        // changeFavorite later uses each channel's own column code.
        if (getFromMenuPos() == 9) {//更多频道列表
            miFlag = INT_TVOD_FALG;
            m_listAdapter = new ChannelListAdpater(getActivity(), this, m_lvChannel, "", "");
            setFragmentTitle(getString(R.string.tvod_title));

        } else {

            // 从上一页获取栏目信息
            miFlag = INT_LIVE_TV_FALG;
            readColumnInfo(getArguments());
            //从参数读取栏目信息进行正常的Live TV逻辑
            if (!StringUtil.isEmptyString(m_strColumnCode)) {
                m_strAllColumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_LiveTV_All");
                // The column that matches ClientSwithConfig's television column code gets the
                // adapter variant with the extra true argument; every other column uses the plain
                // constructor.
                if (TextUtils.equals(m_strColumnCode, ClientSwithConfig.getDialogTelevisionColumnCode())) {
                    m_listAdapter = new ChannelListAdpater(getActivity(), this, m_lvChannel, m_strColumnCode,
                            m_strAllColumnCode, true);
                } else {
                    m_listAdapter = new ChannelListAdpater(getActivity(), this, m_lvChannel, m_strColumnCode,
                            m_strAllColumnCode);
                }
            }
        }

        m_lvChannel.setAdapter(m_listAdapter);

        // 创建播放器
        mPlayerMgr = new BasePlayerMgr();

        // 创建购买窗口

        mOrderWindow = new OrderWindow(getActivity(), this);

    }

    private void readColumnInfo(Bundle b) {
        if (b != null) {
            m_strColumnType = b.getString("columntype");
            m_strColumnName = b.getString("columnname");
            m_strColumnCode = b.getString("columncode");
            // 非频道类型时，标题使用栏目名称
            if (!m_strColumnType.equals(ColumnType.TYPE_TV_CHANNEL.toString())) {
                m_strTitle = m_strColumnName;
            }
        }
    }

    private void changeFavorite(ChannelBean channel, int position) {
        String columeCode = channel.getColumeCode();
        String channelCode = channel.getChannelCode();

        // 添加到收藏夹或者从收藏夹删除
        Boolean isFavourite = channel.getInFavorites();

        if (isFavourite) {
            //如果已经在收藏里，就取消收藏逻辑
            // channelCode是要取消收藏的频道
            if (INT_TVOD_FALG == miFlag) {// 如果是更多频道列表
                delFavourite(channelCode, columeCode, position);//直接取消收藏，因为每个频道有自己的栏目编码
            } else //直播
            {
                delFavourite(channelCode, m_strAllColumnCode, position);
            }
        } else {
            //如过还未收藏，就添加收藏的逻辑
            // 直播时添加收藏使用全部频道的栏目代码

            if (INT_TVOD_FALG == miFlag) {// 如果是更多频道列表

                addFavourite(channelCode, columeCode, position);

            } else {
                // channelCode是要添加收藏的频道
                addFavourite(channelCode, m_strAllColumnCode, position);//全部频道的栏目编码

            }

        }
    }

    /**
     * 显示预告节目单
     */
    private void showProgramList(ChannelBean channel) {
        ChannelProgramFragment programFragment = new ChannelProgramFragment();
        // 如果是更多频道列表
        if (getFromMenuPos() == 9) {
            programFragment.setFromMenuPos(9);
        }
        programFragment.setChannelBean(channel);

        programFragment.setFragmentTitle(channel.getChannelName());
        programFragment.setMenuTitle(getMenuTitle());
        // On phones the program fragment replaces the displayed fragment (the last argument is
        // true). On pads it is handed to the parent PadChannelFragment, and nothing is shown when
        // there is no parent.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            mMainActivity.setDisplayFragment(programFragment, "ChannelProgramFragment", true);
        } else {
            // 对于pad，加载到频道fragment,拿到频道fragment，进而加载预告节目单fragment
            PadChannelFragment parentFragment = (PadChannelFragment) getParentFragment();
            if (null != parentFragment) {
                parentFragment.showChannelProgramFragment(programFragment);
            }
        }
    }

    @Override
    public void onClick(View convertView, View parent, int position, int which, ChannelBean channelbean) {
        // 机顶盒绑定栏目下，用户未绑定机顶盒账号时需先进行绑定
        // 读取机顶盒绑定栏目的栏目编码
        String strCloumnCode = AccessLocalInfo
                .getPortalPropertyValueDirectly("Column_Code_DTVLive");
        // When the tapped list is the DTV column, compared case-insensitively, and the user has no
        // "dtvaccount" value, the row action is skipped. Guests are asked to log in, and other
        // users start the PIN binding flow, whose callback only redraws the list.
        if (strCloumnCode != null && strCloumnCode.equalsIgnoreCase(m_strColumnCode)
                && StringUtil.isEmptyString(AccessLocalInfo.getUserInfoValueDirectly("dtvaccount"))) {
            // 游客登录时，需要提示用户登录
            if (LoginImplement.mIsGuestLogin) {
                ((MainFragmentBaseActivity) getActivity()).isUserLogined();
            } else {
                mBindDTVAccountImpl = new BindDTVAccountImpl(getActivity(),
                        new BindDTVAccountImpl.IbindDTVAccountCallBack() {

                            @Override
                            public void skipToChannel() {
                                m_listAdapter.notifyDataSetChanged();

                            }
                        });
                mBindDTVAccountImpl.getDTVAccountPIN();
            }

        }

        else {
            // 设置选中高亮
            m_listAdapter.setHighlightChannel(position);
            // 根据点击不同区域，进行不同操作
            if (which == R.id.channel_item_mix_num || which == R.id.channel_item_img || which == R.id.channel_item_name) {
                // 直播点击播放调用
                ChannelBean channel = (ChannelBean) m_listAdapter.getItem(position);
                Map<String, Object> mapAuthParams = getPopupMapParams(channel.getChannelCode(), channel.getColumeCode());
                // The row index goes into the params map so receiveOrderRsp can find the same
                // channel after ordering completes.
                mapAuthParams.put("index", position);
                //如果是guest登录，则显示跳到LOGIN页面的订购窗口
                if (LoginImplement.mIsGuestLogin) {

                    // The third argument is true only for guests, so their order window can send
                    // them to login.
                    mOrderWindow.orderPrevu(mapAuthParams, false, true);

                } else {

                    mOrderWindow.orderPrevu(mapAuthParams, false, false);
                }
            } else if (which == R.id.channel_item_favorite) {//收藏按钮
                if (LoginImplement.mIsGuestLogin) {
                    ((MainFragmentBaseActivity) getActivity()).isUserLogined();
                } else {
                    ChannelBean channel = (ChannelBean) m_listAdapter.getItem(position);
                    changeFavorite(channel, position);
                }

            } else if (which == R.id.channel_item_play) {//预告节目单按钮
                // The program list opens only when the clicked bean's hasprogram flag is exactly
                // "1"; any other value ignores the tap.
                if ("1".equals(channelbean.getHasprogram())) {// 如果有预告节目单

                    // 显示预告节目单
                    showProgramList((ChannelBean) m_listAdapter.getItem(position));
                }

            } else if (which == R.id.channel_item_lock) {//锁按钮
                if (LoginImplement.mIsGuestLogin) {
                    // 游客登录时提示用户登录
                    ((MainFragmentBaseActivity) getActivity()).isUserLogined();

                } else {
                    // 锁按钮,添加锁操作逻辑
                    ChannelLimitLockHelper limitLockHelper = new ChannelLimitLockHelper(channelLimitUIListener,
                            getActivity());
                    // A new helper is made for each tap, and its result comes back to
                    // channelLimitUIListener with the same position.
                    limitLockHelper.doLockAction((ChannelBean) m_listAdapter.getItem(position), position);
                }

            }
        }
    }

    /**
     * 添加收藏
     * 
     * @param channelCode
     * @param columnCode
     * @param position
     */
    private void addFavourite(String channelCode, String columnCode, int position) {
        // Every value is passed as a string, and the position is kept in the request so showView
        // can update the matching row.
        m_addFavouriteLoader.setFavoriteType(FavoriteType.TYPE_FAVORITE_CHANNEL.getIntValue() + "");
        m_addFavouriteLoader.setContentCode(channelCode);
        m_addFavouriteLoader.setColumnCode(columnCode);
        m_addFavouriteLoader.setPostion(String.valueOf(position));
        m_addFavouriteLoader.load();

    }

    /**
     * 删除收藏
     * 
     * @param channelCode
     * @param columnCode
     * @param position
     */
    private void delFavourite(String channelCode, String columnCode, int position) {
        m_delFavouriteLoader.setFavoriteType(FavoriteType.TYPE_FAVORITE_CHANNEL.getIntValue() + "");
        m_delFavouriteLoader.setContentCode(channelCode);
        m_delFavouriteLoader.setColumnCode(columnCode);
        m_delFavouriteLoader.setPostion(String.valueOf(position));
        m_delFavouriteLoader.load();
    }

    /**
     * 订购窗口所需参数
     */
    private Map<String, Object> getPopupMapParams(String strChannelCode, String strColumnCode) {
        Map<String, Object> mapParams = new HashMap<String, Object>();
        LogEx.d("Guide", "strChannelCode = " + strChannelCode);
        // The channel code is given both as programcode and as channelcode, and isplay "1" asks
        // for playback after authorization.
        mapParams.put("programcode", strChannelCode);
        mapParams.put("contenttype", ContentType.TYPE_CONTENT_TV.getIntValue() + "");
        mapParams.put("channelcode", strChannelCode);
        mapParams.put("isplay", "1");
        mapParams.put("columncode", strColumnCode);
        return mapParams;
    }

    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext,
            Map<String, Object> mapParams) {
        // 确定按钮回调
        int iResultCode = rsp.getResultCode();

        LogEx.d(LOG_TAG, "receiveOrderRsp result code = " + iResultCode);
        // 查询订购结果
        if (0 == iResultCode || 70116614 == iResultCode) {
            // 订购成功, 播放节目
            Object channelIndex = mapParams.get("index");
            if (channelIndex != null) {
                try {
                    int position = Integer.parseInt(channelIndex.toString());

                    ChannelBean channelToPlay = (ChannelBean) m_listAdapter.getItem(position);//选中的频道
                    CommUtil.playLiveTv(mPlayerMgr, channelToPlay, getActivity());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (70116606 == iResultCode || 70116639 == iResultCode) {
                if (getActivity() != null) {
                }
            } else if (ErrCode.isNetWorkErrorCode(iResultCode)) {
                // 网络错误
            } else {
                if (getActivity() != null) {
                }
            }
        }

    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext, Map<String, Object> mapParams) {
        // 游客登录时提示用户登录
        if (LoginImplement.mIsGuestLogin) {
            ((MainFragmentBaseActivity) getActivity()).isUserLogined();

        }

    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {

    }

    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond, Map<String, Object> m_mapPrevuParams) {

    }

    @Override
    public void onListGet() {

        // Once the list is loaded on a pad, the first row is highlighted and its program list is
        // opened; phones do nothing here.
        if (!MainFragmentBaseActivity.isPhoneMode()) {
            m_listAdapter.setHighlightChannel(0);
            showProgramList((ChannelBean) m_listAdapter.getItem(0));
        }

    }

}
