/*
 * Builds the player screen on top of VOPlayControlFragment. It inflates the layout, binds every
 * widget, fills the volume and brightness bars, and renders the time, progress, battery and panel
 * callbacks that the base class raises during playback. Arguments from mBundle supply the stream
 * URL, content type, title, ad lists and bookmark codes. The push button sends the stream to a
 * set-top box over DLNA, sometimes only after an order round trip through OrderWindow.
 * onCreateView must run before onActivityCreated, because the latter wires listeners onto views
 * that bindWidgt stores. The volume receiver is registered in onResume and unregistered in
 * onPause.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.visualon.OSMPUtils.voSurfaceView;
import com.talletia.androidsdk.ImageLoader;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.gifview.GifImageView;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.ui.StbSelectDialog;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放组件Fragment
 */
public class VOPlayerFragment extends VOPlayControlFragment implements
        OrderWindow.OnOrderCallBack {
    public static final String LOG_TAG = "VOPlayerFragment";

    /**
     * Created anew on each onResume and unregistered in onPause, so it only listens while the
     * fragment is resumed.
     */
    private VolumeReceiver mVolumeReceiver;

    /**
     * 定义常量
     */
    public static final String TAG = "[PLAYER_SAMPLE]";

    static final int DIALOG_SELECT_AUDIOSTREAM = 1; // for the audioStream
                                                    // selection

    static final int DIALOG_SELECT_VIDEOSTREAM = 2; // for the VideoSteam
                                                    // selection

    AlertDialog mAudioEffectDialog;

    private FrameLayout mGlContainer;

    /**
     * Static, so one Handler on the loading thread is shared by every instance of this fragment.
     */
    public static final Handler mHandler = new Handler();
    public boolean mExiting = false;
    private ShowMsg mshowMsg = null;
    /**
     * Brightness kept as a string; setVolumBright converts it back with Integer.valueOf before
     * setting the bar.
     */
    private String m_iCurrentBright;// 保存的亮度值
    /**
     * Filled by pickParams; setViewVisible reads the inherited mstrContentType instead.
     */
    private String m_strContentType = "";
    /**
     * Cancelled in onDestroy; a cancelled Timer cannot schedule further tasks.
     */
    Timer timer = new Timer();

    protected static final int PROGRESS_CHANGED = 0x101;

    protected boolean willGotoBigScreen = false;

    /* 界面控件 */
    private ProgressBar batterybar;
    private ProgressDialog dialog;
    private ImageView mImageView;
    private ImageView mImageViewAD;
    private ImageView mThumbnailView;
    private Timer mTimer;
    private ImageView m_imgviewAdvertised;
    private LinearLayout m_imgviewExit;
    private ImageView m_imgviewPause;
    private RelativeLayout m_layoutParent;
    private RelativeLayout m_rlayoutBrightRegulate;
    private RelativeLayout m_rlayoutControlSurface;
    private RelativeLayout m_rlayoutMainPanel;
    private RelativeLayout m_rlayoutPlayTitle;
    private RelativeLayout m_rlayoutVolumeAdjustment;
    private SeekBar m_seekbarProgress;
    private String m_strBreakPoint;
    private String m_strTimerSessionID;
    private Thread m_threadVolume;
    private TextView m_txtvewPlayTitle;
    private TextView m_txtviewTimer;
    private VerticalSeekBarNew m_verticalSeekbarVolume;
    private VerticalSeekBarNew m_verticalseekbarBright;
    private ImageView mbtn;
    private ImageView mbtn2;
    private LinearLayout mbtnBackward;
    private LinearLayout mbtnForward;
    private ImageView mbtnTs;
    private LinearLayout mbtnTsLayout;
    private GifImageView mgifView;
    private ImageView mimgBackward;
    private ImageView mimgForward;
    private ImageView mimgviewPush;
    private ImageView mimgviewSwitch;
    private ImageView mimgviewVolume;
    private RelativeLayout mrlayoutGifView;
    private TimerTask mtTask;
    private TextView txtvewPlayTime;
    private TextView txtvewTotalTime;
    private TextView txview;

    /* 角标广告图相关 */
    private GifImageView mgifCornerAd0, mgifCornerAd1;
    private ArrayList<String> mlistCornerAdUrls;
    private ArrayList<String> mlistCornerAdPositions;
    private ArrayList<String> mlistCornerAdDurations;
    protected boolean mbActivityRunning = true;
    private boolean mHoming = false;
    public int m_iStopType = 0;

    /* 前贴广告相关 */
    private int miAdBCount;
    private int miAdECount;
    private int miTotalContentLengthB;
    private int miTotalContentLengthE;
    /**
     * Replaced by pickAdsParams with the bundle's lists, which are null when the key is absent.
     */
    private ArrayList<String> mlistForwardAds = new ArrayList<String>();
    private ArrayList<String> mlistAfterAds = new ArrayList<String>();
    private ArrayList<Integer> mlistPlayNumB = new ArrayList<Integer>(); // 前贴广告的播放次数
    private ArrayList<Integer> mlistPlayNumE = new ArrayList<Integer>(); // 后贴广告的播放次数
    private ArrayList<Integer> mlistContentLengthB = new ArrayList<Integer>();
    private ArrayList<Integer> mlistContentLengthE = new ArrayList<Integer>();
    private String mAdURL;
    /* 暂停广告相关 */
    private String mstrBigPicURL;
    private String mstrMidPicURL;
    private String mstrSmallPicURL;
    /* 书签相关 */
    private String m_strBookMarkContentcode = "";// 增加、删除书签用
    private String m_strBookMarkColumncode = "";// 增加、删除书签用
    private String m_strBookMarkType = "";// 增加书签用
    private boolean mbReleaseThreadRunning = false;
    /**
     * True only after the most recent add or delete parse finished every check; each parse resets
     * it to false on entry.
     */
    private boolean m_bIsBookmarkOperationValid = false;

    private boolean mPlayStarted = false;

    private boolean mFilterVideo = false;
    private boolean mShowContentInfo = false;
    private boolean mEnableTrackDown = true;

    private boolean mEnableVMDRM = false;
    private String mVCASAddrAndPort = new String();
    private String mCompany = new String();

    private int mLastPlayingTime = 0;
    private int mCountCheck = 0;

    private boolean mCheck = false;
    private int mCountAutoHide = 0;
    private boolean mLoadingNeedPause = false;

    protected boolean mIsOpening = false;
    protected boolean mbPlayState = true;
    private boolean mIsPlayOK = false;

    private OrderWindow mOrderWindow;
    private Preference preference;
    
    /**
     * Request result handler for adding a bookmark; it only logs failures and updates no view.
     */
    private BookmarkAddDataLoader mBookmarkAddDataLoader = new BookmarkAddDataLoader(
            BookmarkAddDataLoader.getDefaultResultFieldList()) {

        @Override
        public void resetView() {
            // Do nothing
        }

        @Override
        public void showView(BaseRequest request, BaseResponse arg1) {
            // A null response is logged and dropped, so a failed add is never reported to the
            // user.
            if (null == arg1) {
                LogEx.w("Player", "add book,null == arg1!");
                return;
            }
            int iResultCode = arg1.getResultCode();
            // Any non-zero result code counts as failure; only its code and message are logged.
            if (iResultCode != 0) {
                LogEx.w("Player", "add book,iResultCode=" + iResultCode);
                LogEx.w("Player", "add book,ErrorMsg=" + arg1.getErrorMsg());
            }

        }

    };
    /**
     * Same handling as the add loader, for bookmark deletion requests configured in
     * pickBookmarkDeleteParams.
     */
    private BookmarkDeleteDataLoader mBookmarkDeleteDataLoader = new BookmarkDeleteDataLoader(
            BookmarkDeleteDataLoader.getDefaultResultFieldList()) {

        @Override
        public void resetView() {
            // Do nothing
        }

        @Override
        public void showView(BaseRequest request, BaseResponse arg1) {
            if (null == arg1) {
                LogEx.w("Player", "Delete book,null == arg1!");
                return;
            }
            int iResultCode = arg1.getResultCode();
            if (iResultCode != 0) {
                LogEx.w("Player", "Delete book,iResultCode=" + iResultCode);
                LogEx.w("Player", "Delete book,ErrorMsg=" + arg1.getErrorMsg());
            }
        }

    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        LogEx.i(LOG_TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LogEx.i(LOG_TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.play_fragment_layout, container,
                false);
        // Widgets must be bound before the volume and brightness helpers run, since both write to
        // seek bars found here.
        bindWidgt(view);
        setVolumeSeekBar();
        setVolumBright();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogEx.i(LOG_TAG, "onActivityCreated");
        // Both objects need mActivity, which is available by this lifecycle point.
        preference = new Preference(mActivity);
        mOrderWindow = new OrderWindow(mActivity, this);

        initMember();
        // Arguments are used only when no bundle was set before; a bundle set earlier takes
        // precedence.
        if (mBundle == null) {
            mBundle = getArguments();
        }
        // Data is initialised before setViewVisible and setWidgtListener, which read the state and
        // views it prepares.
        initData(mBundle);
        setViewVisible();
        setWidgtListener();
        // Started without keeping a reference, so nothing here waits for the thread or stops it.
        GetDNSThread releaseThread = new GetDNSThread();
        releaseThread.start();
        // The super call comes last, after this class has set up its own members, views and
        // listeners.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 从url下载暂停广告图片，成功后显示
     * 
     * @param strURL
     * */
    private void getGifDownLoader(String strURL) {
        // Loads asynchronously through the shared ImageLoader; on success, the drawable and the
        // locally cached stream for that URL go to setGifView together.
        LogEx.d("Player", "getGifDownLoader start");
        ImageLoader downerLoader = ImageLoader.getInstance();
        downerLoader.loadImage(strURL, new ImageLoader.IImageLoadedListener() {
            @Override
            public void onImageLoaded(Drawable drawable, String strImageURL,
                    String strLocalPath) {
                setGifView(strImageURL, drawable,
                        ImageDisplayMgr.getInstance()
                                .getLocalImgStream(strImageURL));
            }

            @Override
            public void onFailed(String strURL) {
                // A failed download is only logged, so the pause ad stays hidden even though
                // mbhasPauseAd may already be true.
                LogEx.w("Player", "getGifDownLoader failed!");
            }
        });
    }

    /**
     * 参数解析：广告
     * 
     * @param bundle
     * @return
     */
    private int pickAdsParams(Bundle bundle) {
        // Returns 1 for a missing bundle and 0 otherwise; pickParams ignores the result.
        if (bundle == null) {
            LogEx.w("Player", "bundle is null!");
            return 1;
        }

        // Integer.parseInt throws NumberFormatException when the total-length string is missing or
        // non-numeric, and nothing here catches it.
        miTotalContentLengthB = Integer.parseInt(bundle
                .getString("Total_ContentLengthB")); // 片头总广告时长
        miTotalContentLengthE = Integer.parseInt(bundle
                .getString("Total_ContentLengthE")); // 片尾总广告时长
        // Each list comes straight from the bundle; parallel lists are indexed together, so entry
        // i of each list describes the same ad.
        mlistForwardAds = bundle.getStringArrayList("VodListB"); // 片头广告ID列表
        mlistContentLengthB = bundle.getIntegerArrayList("ContentLengthB"); // 片头每个广告播放时长列表
        mlistPlayNumB = bundle.getIntegerArrayList("PlayNumB"); // 片头每个广告播放次数列表
        mlistAfterAds = bundle.getStringArrayList("VodListE"); // 片尾广告ID列表
        mlistContentLengthE = bundle.getIntegerArrayList("ContentLengthE"); // 片尾每个广告播放时长列表
        mlistPlayNumE = bundle.getIntegerArrayList("PlayNumE"); // 片尾每个广告播放次数列表
        mstrBigPicURL = bundle.getString("BigPicURL"); // 大暂停广告地址
        mstrMidPicURL = bundle.getString("MidPicURL"); // 中暂停广告地址
        mstrSmallPicURL = bundle.getString("SmallPicURL"); // 小暂停广告地址
        // The three corner-ad lists are read as parallel lists of URL, position and duration
        // strings.
        mlistCornerAdUrls = bundle.getStringArrayList("CornerPicURL");
        mlistCornerAdPositions = bundle.getStringArrayList("CornerPicPosition");
        mlistCornerAdDurations = bundle.getStringArrayList("CornerPicDuration");
        // 从数据列表解析播放角标广告位置以及个数，下载相应的角标播放广告
        for (int iIndex = 0; mlistCornerAdUrls != null && iIndex < mlistCornerAdUrls.size(); iIndex++) {
            // A bad or missing position or duration at one index only skips that corner ad; the
            // loop goes on with the next one.
            try {

                String url = mlistCornerAdUrls.get(iIndex);
                int position = Integer.parseInt(mlistCornerAdPositions
                        .get(iIndex));
                int duration = Integer.parseInt(mlistCornerAdDurations
                        .get(iIndex));
                this.downloadCornerAd(position, url, duration);
            } catch (Exception e) {
                LogEx.w("Player", "Get Corner Ad Params Error");
            }
        }
        // 判断屏幕分辨率以及该显示哪一种
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width and height are multiplied below to compare screen areas, so orientation does not
        // change which picture is picked.
        miDisplayWidth = dm.widthPixels;
        miDisplayHeight = dm.heightPixels;
        LogEx.d("Player", "height : " + miDisplayHeight);
        LogEx.d("Player", "width : " + miDisplayWidth);
        // Area thresholds are 480*800 = 384000 and 1280*720 = 921600. For example, 1080x1920 =
        // 2073600 picks the big picture, 480x800 picks the middle one, and 320x480 = 153600 picks
        // the small one. mbhasPauseAd is set only when the chosen URL is non-empty.
        if ((miDisplayWidth * miDisplayHeight) >= 480 * 800
                && (miDisplayWidth * miDisplayHeight) < (1280 * 720)) {
            if (!StringUtil.isEmptyString(mstrMidPicURL)) {
                mbhasPauseAd = true;
                getGifDownLoader(mstrMidPicURL);
            }
        } else if ((miDisplayWidth * miDisplayHeight) < (480 * 800)) {
            if (!StringUtil.isEmptyString(mstrSmallPicURL)) {
                mbhasPauseAd = true;
                getGifDownLoader(mstrSmallPicURL);
            }
        } else if ((miDisplayWidth * miDisplayHeight) >= (1280 * 720)) {
            if (!StringUtil.isEmptyString(mstrBigPicURL)) {
                mbhasPauseAd = true;
                getGifDownLoader(mstrBigPicURL);
            }
        }
        return 0;
    }

    /**
     * 参数解析：增加书签
     * 
     * @param bundle
     * @return
     */
    public int pickBookmarkAddParams(Bundle bundle) {
        // Cleared first, so any early return leaves bookmark operations marked invalid.
        m_bIsBookmarkOperationValid = false;

        if (bundle == null) {
            LogEx.w("Player", "bundle is null!");
            return 1;
        }
        // Return codes follow the order of the checks: 1 no bundle, 2 no type, 3 no content code,
        // 4 no column code, 0 success. Every field checked before a failure is already stored on
        // the loader.
        m_strBookMarkType = bundle.getString("bookmarktype");
        if (StringUtil.isEmptyString(m_strBookMarkType)) {
            LogEx.w("Player", "bookmarktype is null!");
            return 2;
        }
        LogEx.d("Player", "bookmarktype:" + m_strBookMarkType);
        mBookmarkAddDataLoader.setBookmarkType(m_strBookMarkType);

        m_strBookMarkContentcode = bundle.getString("contentcode");
        if (StringUtil.isEmptyString(m_strBookMarkContentcode)) {
            LogEx.w("Player", "ContentCode is null!");
            return 3;
        }
        LogEx.d("Player", "contentcode:" + m_strBookMarkContentcode);
        mBookmarkAddDataLoader.setContentCode(m_strBookMarkContentcode);

        m_strBookMarkColumncode = bundle.getString("columncode");
        if (StringUtil.isEmptyString(m_strBookMarkColumncode)) {
            LogEx.w("Player", "Columncode is null!");
            return 4;
        }
        LogEx.d("Player", "columncode:" + m_strBookMarkColumncode);
        mBookmarkAddDataLoader.setColumncCode(m_strBookMarkColumncode);
        // Fixed request options passed as they stand; only the terminal flag is named, as the
        // mobile terminal type.
        mBookmarkAddDataLoader.setIsShared(1);
        mBookmarkAddDataLoader.setLimitAction(4);
        mBookmarkAddDataLoader.setTerminalFlag(TerminalType.TYPE_TERMINAL_MOBILE
                .getIntValue());
        m_bIsBookmarkOperationValid = true;
        return 0;
    }

    /**
     * 参数解析：删除书签
     * 
     * @param bundle
     * @return
     */
    public int pickBookmarkDeleteParams(Bundle bundle) {
        // Needs only a non-null bundle; the type and codes come from fields that
        // pickBookmarkAddParams filled, not from this bundle.
        m_bIsBookmarkOperationValid = false;
        if (bundle == null) {
            LogEx.w("Player", "bundle is null!");
            return 1;
        }
        // Uses the same 2, 3 and 4 return codes as the add parse, for the stored type, content
        // code and column code.
        if (StringUtil.isEmptyString(m_strBookMarkType)) {
            LogEx.w("Player", "bookmarktype is null!");
            return 2;
        }
        LogEx.d("Player", "bookmarktype:" + m_strBookMarkType);
        mBookmarkDeleteDataLoader.setBookmarkType(m_strBookMarkType);

        if (StringUtil.isEmptyString(m_strBookMarkContentcode)) {
            LogEx.w("Player", "contentcode is null!");
            return 3;
        }
        LogEx.d("Player", "contentcode:" + m_strBookMarkContentcode);
        mBookmarkDeleteDataLoader.setContentCode(m_strBookMarkContentcode);

        if (StringUtil.isEmptyString(m_strBookMarkColumncode)) {
            LogEx.w("Player", "columncode is null!");
            return 4;
        }
        LogEx.d("Player", "columncode:" + m_strBookMarkColumncode);
        mBookmarkDeleteDataLoader.setColumnCode(m_strBookMarkColumncode);
        m_bIsBookmarkOperationValid = true;
        return 0;
    }

    /**
     * 参数解析
     * 
     * @return
     */
    public int pickParams() {
        // Return codes: 1 when URL is missing, 2 when contenttype is missing, 7 when there is no
        // bundle, 0 otherwise. The wait dialog is dismissed on the first two failures so the
        // loading spinner does not stay up.
        if (mBundle != null) {
            mPath = mBundle.getString("URL");
            if (mPath == null) {
                dismissWaitDialog();
                LogEx.w("Player", "mPath is null!");
                return 1;
            }
            LogEx.d("Player", "m_strPath:" + mPath);

            m_strContentType = mBundle.getString("contenttype");
            // May be null; the push button checks for that and shows a toast instead of pushing.
            m_strURI4DLNA = mBundle.getString("playuri4dlna");
            LogEx.d("Player", "VOD_PLAY_URI_4_DLNA = " + m_strURI4DLNA );
            if (m_strContentType == null) {
                dismissWaitDialog();
                LogEx.w("Player", "m_strContentType is null!");
                return 2;
            }

            LogEx.d("Player", "ContentType:" + m_strContentType);
            // Ads are parsed for every content type, before the title branch.
            pickAdsParams(mBundle);

            String str;

            // Each content type reads its title from a different key; a missing title is only
            // logged and leaves the previous text.
            if (m_strContentType.equals("2")) { // 视频直播
                str = mBundle.getString("tv_channelname");
                if (str != null) {
                    setPlayTitle(str); // 设置播放标题
                    LogEx.d("Player", "m_txtvewPlayTitle:" + str);
                } else {
                    LogEx.w("Player", "m_txtvewPlayTitle is null!");
                }
            } else if (m_strContentType.equals("1")
                    || m_strContentType.equals("10")
                    || m_strContentType.equals("14")) { // 视频点播、音频点播、vas点播
                str = mBundle.getString("programname");
                if (str != null) {
                    setPlayTitle(str); // 设置播放标题
                    LogEx.d("Player", "m_txtvewPlayTitle:" + str);
                } else {
                    LogEx.w("Player", "m_txtvewPlayTitle is null!");
                }
                m_strBreakPoint = mBundle.getString("bookmark_breakpoint");
                LogEx.d("Player", "m_strBreakPoint == " + m_strBreakPoint);
                // 切换后的续播点，非0时覆盖书签续播点
                int seekPoint = mBundle.getInt("seekPoint");
                if (seekPoint != 0) {
                    m_strBreakPoint = String.valueOf(seekPoint);
                }
                // Add must run before delete, because the delete parse reuses the type and codes
                // stored by the add parse.
                pickBookmarkAddParams(mBundle);
                pickBookmarkDeleteParams(mBundle);
            } else if (m_strContentType.equals("4")) { // 轮播
                str = mBundle.getString("prevuename");
                if (str != null) {
                    setPlayTitle(str); // 设置播放标题
                    LogEx.d("Player", "m_txtvewPlayTitle:" + str);
                } else {
                    LogEx.w("Player", "m_txtvewPlayTitle is null!");
                }
            }

            return 0;
        }
        LogEx.w("Player", "bundle is null!");
        return 7;
    }

    /**
     * 播放结束处理
     * 
     * @return
     */
    public int onPlayerClosed() {
        return 0;
    }

    public void setVolumBright() {
        ConfigMgr.readPropertie("Bright");
        String mCurrentBright = "";

        if (StringUtil.isEmptyString(mCurrentBright)) {
            if (m_verticalseekbarBright != null) {
                // 进度值为系统亮度减30
                m_verticalseekbarBright.setMax(225);
                // The bar range is 0 to 225 and the value is system brightness minus 30. System
                // 255 gives progress 225, and 255 is also the default when the setting cannot be
                // read.
                m_iCurrentBright = String
                        .valueOf(Settings.System.getInt(
                                mActivity.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS, 255) - 30);
                LogEx.d("Player", "m_iCurrentBright:" + m_iCurrentBright);
                m_verticalseekbarBright.setProgress(Integer
                        .valueOf(m_iCurrentBright));
            }
        } else {
            try {
                m_iCurrentBright = String.valueOf(mCurrentBright);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (m_verticalseekbarBright != null) {
                m_verticalseekbarBright.setMax(225);
                LogEx.d("MODULE_NAME_PLAYER", "MaxBright:"
                        + m_verticalseekbarBright.getMax());
                LogEx.d("MODULE_NAME_PLAYER", "m_iCurrentBright to be setted:"
                        + m_iCurrentBright);
                m_verticalseekbarBright.setProgress(Integer
                        .valueOf(m_iCurrentBright));
            }
        }
    }

    /**
     * 根据控件ID，与具体控件绑定. 子类应该重写该方法,并绑定自身需要用到的控件
     * 
     * @param fragment
     *            播放Fragment视图对象
     */
    protected void bindWidgt(View fragment) {
        // The layout must contain every one of these ids; several views are dereferenced right
        // away, so a missing id fails with a NullPointerException here.
        msvMain = (voSurfaceView) fragment.findViewById(R.id.svMain);
        m_layoutParent = (RelativeLayout) fragment
                .findViewById(R.id.RelativeLayout02);
        m_rlayoutPlayTitle = (RelativeLayout) fragment
                .findViewById(R.id.rlayout_fragment_title);
        // Title, brightness, volume, pause, thumbnail and corner ad views start hidden;
        // setViewVisible and setMainPanel reveal them later.
        m_rlayoutPlayTitle.setVisibility(View.GONE);
        mrlayoutFullScreenControl = (RelativeLayout) fragment
                .findViewById(R.id.rlayout_fragment_control_surface);
        m_rlayoutBrightRegulate = (RelativeLayout) fragment
                .findViewById(R.id.rlayout_fragment_brightness_regulate);
        m_rlayoutBrightRegulate.setVisibility(View.GONE);
        m_rlayoutVolumeAdjustment = (RelativeLayout) fragment
                .findViewById(R.id.rlayout_fragment_volume_adjustment);
        m_rlayoutVolumeAdjustment.setVisibility(View.GONE);
        m_rlayoutMainPanel = (RelativeLayout) fragment
                .findViewById(R.id.rlayout_fragment_main_panel);
        m_txtvewPlayTitle = (TextView) fragment
                .findViewById(R.id.fragment_programme_name);
        m_imgviewExit = (LinearLayout) fragment
                .findViewById(R.id.btn_fragment_exit);
        m_imgviewPause = (ImageView) fragment
                .findViewById(R.id.btn_play_pause);
        m_imgviewPause.setVisibility(View.INVISIBLE);
        m_seekbarProgress = (SeekBar) fragment
                .findViewById(R.id.bar_fragment_progress);
        m_verticalSeekbarVolume = (VerticalSeekBarNew) fragment
                .findViewById(R.id.bar_fragment_volume_adjustment);
        m_verticalseekbarBright = (VerticalSeekBarNew) fragment
                .findViewById(R.id.bar_fragment_brightness_regulate);
        m_verticalseekbarBright.setVisibility(View.GONE);
        mImageView = (ImageView) fragment.findViewById(R.id.fragment_imageview);
        mImageView.setVisibility(View.INVISIBLE);
        mThumbnailView = (ImageView) fragment
                .findViewById(R.id.fragment_thumnailView);
        mThumbnailView.setVisibility(View.INVISIBLE);
        m_imgviewAdvertised = (ImageView) fragment
                .findViewById(R.id.fragment_imageView_advertisement);
        m_txtviewTimer = (TextView) fragment
                .findViewById(R.id.fragment_txtView_timer);
        mgifView = (GifImageView) fragment.findViewById(R.id.fragment_gifView);
        mImageViewAD = (ImageView) fragment
                .findViewById(R.id.fragment_imageviewAD);
        mrlayoutGifView = (RelativeLayout) fragment
                .findViewById(R.id.fragment_rlayout_gifView);
        batterybar = (ProgressBar) fragment.findViewById(R.id.fragment_battery);
        txview = (TextView) fragment.findViewById(R.id.fragment_system_time);
        mimgviewVolume = (ImageView) fragment
                .findViewById(R.id.btn_fragment_volume);
        mimgviewVolume.setVisibility(View.INVISIBLE);
        mimgviewSwitch = (ImageView) fragment
                .findViewById(R.id.btn_fragment_switch);
        // Switch and push buttons are removed from layout entirely when set-top box interaction is
        // off; setViewVisible may also hide the switch button.
        if(!ClientSwithConfig.isInteractiveWithSTB())
        {
            mimgviewSwitch.setVisibility(View.GONE);
        }
        mimgviewPush = (ImageView) fragment.findViewById(R.id.btn_fragment_push);
        if(!ClientSwithConfig.isInteractiveWithSTB())
        {
            mimgviewPush.setVisibility(View.GONE);
        }
        txtvewPlayTime = (TextView) fragment.findViewById(R.id.fragment_time);
        txtvewTotalTime = (TextView) fragment
                .findViewById(R.id.fragment_left_time);
        mGlContainer = (FrameLayout) fragment
                .findViewById(R.id.fragment_gl_container);
        mgifCornerAd0 = (GifImageView) fragment
                .findViewById(R.id.fragment_CornerAdPic0);
        mgifCornerAd0.setVisibility(View.GONE);

        mgifCornerAd1 = (GifImageView) fragment
                .findViewById(R.id.fragment_CornerAdPic1);
        mgifCornerAd1.setVisibility(View.GONE);
        mbtnBackward = (LinearLayout) fragment
                .findViewById(R.id.btn_play_backward);
        mbtnForward = (LinearLayout) fragment
                .findViewById(R.id.btn_play_forward);
        mbtnTsLayout = (LinearLayout) fragment
                .findViewById(R.id.btn_play_ts_layout);
        mbtnTs = (ImageView) fragment.findViewById(R.id.btn_play_ts);
        mimgBackward = (ImageView) fragment.findViewById(R.id.btn_play_backward_img);
        mimgForward = (ImageView) fragment.findViewById(R.id.btn_play_forward_img);
    }

    @Override
    protected void onBatteryChanged(int level, int scale) {
        if (batterybar != null) {
            // Max is set before progress so the level is shown as a fraction of the reported
            // scale.
            batterybar.setMax(scale);
            batterybar.setProgress(level);
            LogEx.w("Player", "battery:level " + level + " scale " + scale);
        }
    }

    @Override
    protected void onSystemTimeChanged(String date) {
        if (null != txview) {
            txview.setText(date);
        }
    }

    /**
     * 设置界面可见性
     */
    @Override
    protected void setViewVisible() {
        // Called after initData; title, panel and exit are shown, while the ad image and ad timer
        // stay hidden until an ad time arrives.
        m_rlayoutPlayTitle.setVisibility(View.VISIBLE);
        m_rlayoutMainPanel.setVisibility(View.VISIBLE);
        m_imgviewExit.setVisibility(View.VISIBLE);
        m_imgviewAdvertised.setVisibility(View.INVISIBLE);
        m_txtviewTimer.setVisibility(View.INVISIBLE);

        // The full-screen control layer follows mbIsFullScreen; skipToFullScreen and
        // skipToSmallScreen keep the two in step afterwards.
        if (mbIsFullScreen) {
            mrlayoutFullScreenControl.setVisibility(View.VISIBLE);
        } else {
            mrlayoutFullScreenControl.setVisibility(View.INVISIBLE);
        }

        if (!mbIsNeedSwitch) {
            mimgviewSwitch.setVisibility(View.GONE);
        }
        if (mstrContentType.equals("2")) { // 视频直播
        	
        } else if (mstrContentType.equals("1")
                || mstrContentType.equals("10")) { // 视频点播、音频点播
        	
        } else if (mstrContentType.equals("15")) // 最新回看
        {
        	
        } else if (mstrContentType.equals("4")) { // 轮播
        	
        }
    }

    @Override
    protected void onAdTimeChanged(String strTime) {
        // The timer becomes visible on the first ad time update and is not hidden again here.
        m_txtviewTimer.setVisibility(View.VISIBLE);
        m_txtviewTimer.setText(strTime);
    }

    /**
     * 按钮监听处理
     */
    private void setWidgtListener() {
        // 返回键
        m_imgviewExit.setOnClickListener(mExitListener);

        // 暂停键
        m_imgviewPause.setOnClickListener(mPlayPauseListener);

        // progress跳转进度
        m_seekbarProgress
                .setOnSeekBarChangeListener(mSeekbarPlayProgressListener);

        // 音量调节
        m_verticalSeekbarVolume
                .setOnSeekBarChangeListener(mSeekbarNewVolumeListner);

        // 回退和快进
        mbtnBackward.setOnClickListener(mPlaySkipListener);
        // Forward and backward share one skip listener, which tells the buttons apart by view.
        mbtnForward.setOnClickListener(mPlaySkipListener);

        // 控制层监听
        msvMain.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Touches reach onTouchEvent only in full screen. Returning false leaves the event
                // unconsumed, so the surface view still gets it.
                if (mbIsFullScreen) {
                    onTouchEvent(arg1);
                }
                return false;
            }
        });

        // 切换键
        mimgviewSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaving full screen also notifies the hosting callback, as skipToSmallScreen
                // does.
                skipToSmallScreen();
            }

        });

        // 调节音量
        mimgviewVolume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the volume panel between visible and GONE on each tap.
                if (m_rlayoutVolumeAdjustment.getVisibility() == View.VISIBLE) {
                    m_rlayoutVolumeAdjustment.setVisibility(View.GONE);
                } else {
                    m_rlayoutVolumeAdjustment.setVisibility(View.VISIBLE);
                }
            }
        });

        // 推送到机顶盒
        mimgviewPush.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty or missing push URI stops the push with a toast before any order or
                // DLNA step.
                if( null == m_strURI4DLNA || m_strURI4DLNA.equals(""))
                {
                	ShowMsg.showToast(mActivity, R.string.dlna_is_null);
                	return ;
                }
                // When ordering is required the push is deferred: orderVas runs with an empty
                // parameter map, and sendDLNA is called from receiveOrderRsp only on a success
                // code.
                if (ClientSwithConfig.isVirtualProductNeedOrder()) {
                    Map<String, Object> mapAuthParams = new HashMap<String, Object>();
                    mOrderWindow.orderVas(mapAuthParams, 2, false);
                } else {
                    sendDLNA();
                }
            }
        });
    }

    private void sendDLNA() {
        // The private protocol pushes the DLNA URI; otherwise the plain playback URL mPath is
        // pushed.
        if (ClientSwithConfig.isDlnaUsePrivateProtocol()) {

            String strUrlDLNATemp = m_strURI4DLNA;
            // 地址以续播点参数结尾时追加当前播放位置（秒），无有效位置时从0开始
            if (m_strURI4DLNA.endsWith("breakpoint=")) {
                // Negative positions are clamped to 0. Position is in milliseconds and divided by
                // 1000, so 95500 ms appends "95".
                if (miCurrentPosition < 0) {
                    miCurrentPosition = 0;
                }
                strUrlDLNATemp = m_strURI4DLNA + miCurrentPosition /1000;
            }

            doSendDLNA(strUrlDLNATemp);
        } else {
            doSendDLNA(mPath);
        }
    }

    private void doSendDLNA(String pushStr) {
        // An empty string shows the no-URI toast and stops here.
        if (pushStr != null && "".equals(pushStr)) {
            ShowMsg.showToast(mActivity, R.string.dlna_is_null);
            return;
        }
        // Without a chosen renderer only the selection dialog opens; the push is not retried after
        // a box is chosen.
        if (IPTVClientDLNAManager.getInstance().getDmr() == null) {
            showSTBSelectWindow();
        } else {
            IPTVClientDLNAManager.getInstance().sendPlay(pushStr);
        }
    }

    @Override
    protected void showSTBSelectWindow() {
        // The dialog is built lazily once and reused for later pushes.
        if (mSetSTBWindow == null) {
            mSetSTBWindow = new StbSelectDialog(mActivity);
        }
        mSetSTBWindow.show(m_rlayoutMainPanel, true);
    }

    /**
     * 设置音量
     */
    @Override
    protected void setVolumeSeekBar() {
        // Skipped while detached; otherwise mAudioManager is set here, and the volume receiver
        // later relies on it.
        if (mActivity == null)
            return;
        mAudioManager = (AudioManager) mActivity
                .getSystemService(Context.AUDIO_SERVICE);
        // Uses the music stream for both max and current values, so the bar range equals that
        // stream's volume steps.
        miMaxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogEx.d("VOPlayerFragment", "m_iMaxVolume:" + miMaxVolume);
        m_verticalSeekbarVolume.setMax(miMaxVolume);
        miCurrentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        LogEx.d("VOPlayerFragment", "m_iCurrentVolume:" + miCurrentVolume);
        m_verticalSeekbarVolume.setProgress(miCurrentVolume);
    }

    @Override
    protected void setPlayTitle(String strTitle) {
        m_txtvewPlayTitle.setText(strTitle);
    }

    /**
     * 设置频道名称
     */
    @Override
    protected void setChannelName(String strChannelName) {
        m_txtvewPlayTitle.setText(strChannelName);

    }

    /**
     * 设置节目时间
     */
    @Override
    protected void setProgramTime(String strProgramTime) {
        // A non-empty time is accepted but not displayed.
        if (!StringUtil.isEmptyString(strProgramTime)) {
        }
    }

    @Override
    protected void onPlayTimeChanged(String strPlayTime) {
        txtvewPlayTime.setText(strPlayTime);

    }

    @Override
    protected void onLeftTimeChanged(String strLeftTime) {
        txtvewTotalTime.setText(strLeftTime);

    }

    /**
     * 设置主控制面板：点播时显示进度条和暂停按钮；
     * 直播时仅在支持时移时显示，并据此设置时移、快进、回退按钮状态
     */
    @Override
    protected void setMainPanel() {
        // Called when the panel is set up; it resets the button to the pause icon.
        mimgviewVolume.setVisibility(View.VISIBLE);
        setPlayState(PLAY_STATE_PAUSE);
        // Video on demand always shows an enabled progress bar and pause button and hides the
        // time-shift button.
        if (!mIsLiveTv) {
            m_seekbarProgress.setVisibility(View.VISIBLE);
            m_seekbarProgress.setEnabled(true);
            txtvewPlayTime.setVisibility(View.VISIBLE);
            txtvewTotalTime.setVisibility(View.VISIBLE);
            m_imgviewPause.setVisibility(View.VISIBLE);
            mbtnTsLayout.setVisibility(View.GONE);
        } else {
            mbtnTsLayout.setVisibility(View.VISIBLE);
            // Live progress controls appear only while time shift is available; otherwise they are
            // hidden.
            if (mTsAvailble) {
                m_seekbarProgress.setVisibility(View.VISIBLE);
                m_seekbarProgress.setEnabled(true);
                txtvewPlayTime.setVisibility(View.VISIBLE);
                txtvewTotalTime.setVisibility(View.VISIBLE);
                m_imgviewPause.setVisibility(View.VISIBLE);
            } else {
                m_seekbarProgress.setVisibility(View.INVISIBLE);
                txtvewPlayTime.setVisibility(View.INVISIBLE);
                txtvewTotalTime.setVisibility(View.INVISIBLE);
                m_imgviewPause.setVisibility(View.INVISIBLE);
            }
           
            // Skip buttons get normal images only when time shift is both supported by config and
            // available now; otherwise both are grayed and seeking is disabled.
            if (mIsLiveTv && ClientSwithConfig.isSupportLiveTimeShift() && mTsAvailble) {
            	mbtnTs.setImageResource(R.drawable.play_control_ts_availble);
                m_seekbarProgress.setEnabled(true);
                updatePlayView();
            } 
            else {
            	mbtnTs.setImageResource(R.drawable.play_control_ts_unavailble);
                mimgBackward.setImageResource(R.drawable.play_control_backward_gray);
                mimgForward.setImageResource(R.drawable.play_control_forward_gray);
                m_seekbarProgress.setEnabled(false);
            }
        }
    }

    @Override
    protected void updatePlayView() {
        // While time shifting, the skip buttons follow the bar position. At 0 backward is
        // disabled, at miPlayBarMax forward is disabled, and in between both work. With max 100
        // and progress 100, only backward stays enabled. The 0 test is checked first, so when max
        // is also 0 backward is the one disabled.
        if(mbIsTimeShifing)
        {
            if(miPlayBarProgress == 0)
            {
                mbtnForward.setEnabled(true);
                mbtnBackward.setEnabled(false);
                mimgForward.setImageResource(R.drawable.play_control_forward);
                mimgBackward.setImageResource(R.drawable.play_control_backward_gray);
                
            }
            else if(miPlayBarProgress == miPlayBarMax)
            {
                mbtnForward.setEnabled(false);
                mbtnBackward.setEnabled(true);
                mimgForward.setImageResource(R.drawable.play_control_forward_gray);
                mimgBackward.setImageResource(R.drawable.play_control_backward);
            }
            else
            {
                mbtnForward.setEnabled(true);
                mbtnBackward.setEnabled(true);
                mimgForward.setImageResource(R.drawable.play_control_forward);
                mimgBackward.setImageResource(R.drawable.play_control_backward);
            }
        }
        else 
        {
            // Outside time shift only the images change; each button keeps whatever enabled state
            // it had before.
            mimgForward.setImageResource(R.drawable.play_control_forward_gray);
            mimgBackward.setImageResource(R.drawable.play_control_backward);
        }
    }
    /**
     * 设置暂停按钮图标
     */
    @Override
    protected void setPlayState(int iPlayingState) {
        // PLAY_STATE_PLAY shows the play icon and PLAY_STATE_PAUSE the pause icon. Other values
        // leave the icon unchanged.
        switch (iPlayingState) {
        case PLAY_STATE_PLAY: {
            m_imgviewPause.setImageResource(R.drawable.play_icon_play);
            break;
        }
        case PLAY_STATE_PAUSE: {
            m_imgviewPause.setImageResource(R.drawable.play_icon_pause);
            break;
        }
        default:
            break;
        }
    }
    /**
     * 设置进度条
     */
    @Override
    protected void setPlayProgress(int iCurrentTime, int iTotalTime) {
        // The maximum is always updated, but the position is left alone while the user drags the
        // bar, so the thumb does not jump under the finger.
        m_seekbarProgress.setMax(iTotalTime);
        if (mbTouchingProcessbar) {
        } else {
            m_seekbarProgress.setProgress(iCurrentTime);
        }
    }
    @Override
    protected void showWaitDialog() {
        if (mActivity != null) {
            // A new dialog is made on each call and the field keeps only the latest one, which
            // dismissWaitDialog closes.
            dialog = new ProgressDialog(mActivity);
            dialog.setMessage(getString(R.string.play_activity_play_load_data));
            dialog.show();
        }
    }
    @Override
    protected void dismissWaitDialog() {
        if (mActivity != null) {
            // Dismissal is posted to the UI thread, so this can be called from any thread; nothing
            // happens while detached.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 判断控件是否隐藏
     */
    @Override
    protected boolean bIsHide(MotionEvent event) {
        boolean mbFlag = false;
        // Full screen uses the band between title and panel; small screen uses everything above
        // the panel.
        if (mbIsFullScreen) {
            mbFlag = bIsHideFullScreen(event);
        } else {
            mbFlag = bIsHideSmallScreen(event);
        }
        return mbFlag;
    }
    private boolean bIsHideFullScreen(MotionEvent event) {
        int iEventX = (int) event.getRawX();
        int iEventY = (int) event.getRawY();
        int[] location = new int[2];
        m_rlayoutPlayTitle.getLocationOnScreen(location);
        int m_rlayoutPlayTitleX = location[0];
        int m_rlayoutPlayTitleY = location[1];
        LogEx.d("Player", "titleX:" + m_rlayoutPlayTitleX + "titleXY："
                + m_rlayoutPlayTitleY);

        m_rlayoutMainPanel.getLocationOnScreen(location);
        int m_rlayoutMainPanelX = location[0];
        int m_rlayoutMainPanelY = location[1];
        LogEx.d("Player", "main panelX:" + m_rlayoutMainPanelX + "main panelY："
                + m_rlayoutMainPanelY);

        // Raw coordinates and getLocationOnScreen share screen space. With the title at y 0,
        // height 80, and the panel top at 1000, any touch with y from 80 to 1000 inclusive returns
        // true.
        return (iEventY >= m_rlayoutPlayTitleY + m_rlayoutPlayTitle.getHeight())
                && (iEventY <= m_rlayoutMainPanelY);
    }
    private boolean bIsHideSmallScreen(MotionEvent event) {
        int iEventX = (int) event.getRawX();
        int iEventY = (int) event.getRawY();
        int[] location = new int[2];
        m_rlayoutMainPanel.getLocationOnScreen(location);
        int m_rlayoutMainPanelX = location[0];
        int m_rlayoutMainPanelY = location[1];
        LogEx.d("Player", "main panelX:" + m_rlayoutMainPanelX + "main panelY："
                + m_rlayoutMainPanelY);

        // True for any touch at or above the panel's top edge.
        return iEventY <= m_rlayoutMainPanelY;
    }

    /**
     * 全屏模式
     */
    @Override
    public void skipToFullScreen() {
        mrlayoutFullScreenControl.setVisibility(View.VISIBLE);
        // The flag is set before the callback runs, so the host sees the new mode when it is
        // called.
        mbIsFullScreen = true;
        if (mCallBack != null) {
            mCallBack.skipToFullScreen();
        }
    }

    /**
     * 小屏模式
     */
    @Override
    public void skipToSmallScreen() {
        mrlayoutFullScreenControl.setVisibility(View.INVISIBLE);
        mbIsFullScreen = false;
        // 将全屏控制层响应的事件传递到父Activity
        if (mCallBack != null) {
            mCallBack.skipToSmallScreen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogEx.d("VOPlayerFragment", "onKeyDown() is called");
        boolean isConsumed = false;
        LogEx.i("VOPlayerFragment", "Key click is " + keyCode);

        // Back is consumed only for the positive video type, and only after the player is
        // released; all other keys return false to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && VEDIO_TYPE_POSITIVE == miVedioType) {
            LogEx.i("VOPlayerFragment", "Key click is Back key");
            releasePlayer();
            isConsumed = true;
        }
        return isConsumed;
    }
  
    @Override
    public void onPause() {
        LogEx.i("VOPlayerFragment", "onPause");
        super.onPause();
        // Balances the registration made in onResume.
        mActivity.unregisterReceiver(mVolumeReceiver); // 注销广播
    }

    @Override
    public void onResume() {
        LogEx.i("VOPlayerFragment", "onResume");
        super.onResume();
        // A new receiver is registered on every resume, after the base class has resumed.
        registerVolumeReceiver();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Keeps the volume bar in step with volume changes made outside this bar; it reads
            // mAudioManager, which setVolumeSeekBar set.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int iVolume = mAudioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前音量
                LogEx.d("Player","iVolume:" + iVolume);
                m_verticalSeekbarVolume.setProgress(iVolume);
            }
        }
    }
    private void registerVolumeReceiver() {
        // 监听音量变化广播
        mVolumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        // Only this action is matched, the same one onReceive checks for.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        mActivity.registerReceiver(mVolumeReceiver, filter);

    }

    public boolean keyBack() {
        LogEx.i(LOG_TAG, "keyBack");
        // Returns whatever exitPlay returns.
        return exitPlay();
    }
    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess,
            boolean bIsOrderNext, Map<String, Object> mapParams) {
        if (rsp != null) {
            int iResultCode = rsp.getResultCode();
            LogEx.i(LOG_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
            // Result code 0 and 70116614 both count as success and trigger the DLNA push; any
            // other code, or a null response, does nothing.
            if ((0 == iResultCode) || (70116614 == iResultCode)) {
                LogEx.i(LOG_TAG, "order vas succees");
                sendDLNA();
            }
        }
    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {

    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext,
            Map<String, Object> mapParams) {
        // Authentication failure and order cancel are only logged; the push is dropped.
        LogEx.w(LOG_TAG, "order vas failed");
    }

    @Override
    public void receiveOrderCancelRsp(boolean bIsAuthForSecond,
            Map<String, Object> mapPrevuParams) {
        LogEx.w(LOG_TAG, "order vas cancel");
    }
}
