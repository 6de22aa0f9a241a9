/*
 * Runs a full-screen mobile player screen on top of CommonPlayMgr. onCreate binds the views, sets
 * up the brightness and volume bars, sets the mobile terminal type, loads member state and data,
 * attaches listeners and starts playback, in that order. The protected hooks below carry player
 * state onto the screen: elapsed and remaining time, progress percentage, play/pause icon,
 * battery, clock, front-ad countdown, pause and corner ads, and the wait dialog. The push button
 * sends the stream to a set-top box, optionally after an order step through OrderWindow whose
 * success callback calls sendDLNA again. The screen is left either by Back, which calls
 * uninitPlayer, or by the small-window button, which returns the current position to the caller.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.FileStreamUtil;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.gifview.GifImageView;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.UIErrCode;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.consttype.ContentType;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.ui.StbSelectDialog;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 播放界面
 */
public class PlayerActivity extends CommonPlayMgr implements OrderWindow.OnOrderCallBack {
    
    /**
     * 日志对应的类名
     */
    public static final String LOG_TAG = "PlayerActivity";

    /**
     * flurry widget key
     */
    public static String flurryAPIKey = "YOUR_FLURRY_API_KEY";
    /**
     * 存储标题名称
     */
    private TextView mtxtvewPlayTitle;
    
    /**
     * 暂停播放按钮
     */
    private ImageView mimgviewPause;
    
    /**
     * 退出播放按钮
     */
    private LinearLayout mimgviewExit;
    
    /**
     * 音量调节按钮
     */
    private ImageView mimgviewVolume;
    
    /**
     * 进度拖动条
     */
    private SeekBar mseekbarProgress;
    
    /**
     * 音量调节拖动条
     */
    private VerticalSeekBarNew mverticalSeekbarVolume;
    
    /**
     * 亮度调节拖动条
     */
    private VerticalSeekBarNew mverticalseekbarBright;
    
    /**
     * 主面板
     */
    private RelativeLayout mrlayoutMainPanel;

    /**
     * 小窗口按钮
     */
    private ImageView mimgviewSwitch;
    /**
     * 暂停广告海报
     */
    private ImageView mimgviewAdvertised;

    /**
     * 播放广告定时器
     */
    private TextView mtxtviewTimer;
    
    /**
     * Elapsed play time as HH:MM:SS; it starts invisible and only setMainPanel makes it visible,
     * and only for content that is not TV.
     */
    TextView mtxtvewPlayTime;
    
    /**
     * Bound to the left_time view, the same view onLeftTimeChanged writes, so it shows remaining
     * time; it is shown and hidden together with the play time.
     */
    TextView mtxtvewTotalTime;
    
    /**
     * 显示读条的类
     */
    private ShowMsg mshowMsg = null;
    /**
     * 进入主动推送界面按钮
     */
    private ImageView mimgviewPush;
    
    /**
     * Created in onCreate with this activity as its callback; the push button uses it to order
     * before pushing, and the outcome comes back through receiveOrderRsp, receiveAuthFailRsp or
     * receiveOrderCancelRsp.
     */
    private OrderWindow mOrderWindow;
    
    /**
     * 角标广告图0
     */
    private GifImageView mgifCornerAd0;
    /**
     * 角标广告图1
     */
    private GifImageView mgifCornerAd1;
    /**
     * 角标广告图2
     */
    private GifImageView mgifCornerAd2;
    /**
     * 角标广告图3
     */
    private GifImageView mgifCornerAd3;
    /**
     * 角标广告图4
     */
    private GifImageView mgifCornerAd4;
    /**
     * 角标广告图0
     */
    private ImageView mjpgCornerAd0;
    /**
     * 角标广告图1
     */
    private ImageView mjpgCornerAd1;
    /**
     * 角标广告图2
     */
    private ImageView mjpgCornerAd2;
    /**
     * 角标广告图3
     */
    private ImageView mjpgCornerAd3;
    /**
     * 角标广告图4
     */
    private ImageView mjpgCornerAd4;
    
    /**
     * 音量调节画面
     */
    private RelativeLayout mrlayoutVolumeAdjustment;

    /**
     * 亮度调节画面
     */
    private RelativeLayout mrlayoutBrightRegulate;

    /**
     * 暂停广告海报显示的view
     */
    private GifImageView mgifPuaseAd;
    /**
     * 显示暂停广告图片
     */
    private ImageView mjpgPuaseAd;
    
    /**
     * 后退按钮
     */
    private LinearLayout mbtnBackward;
    
    /**
     * 前进按钮
     */
    private LinearLayout mbtnForward;
    
    /**
     * TS切换按钮布局
     */
    private LinearLayout mbtnTsLayout;
    /**
     * 显示暂停广告的布局
     */
    private FrameLayout mrlayoutGifView;

    /** 播放标题 */
    private RelativeLayout mrlayoutPlayTitle;
    /**
     * 显示选择机顶盒的类
     */
    protected StbSelectDialog mSetSTBWindow;


    /**
     * activity被创建时调用
     */
    public void onCreate(Bundle icicle) {
        // requestWindowFeature must run before setContentView, or Android rejects the request, so
        // the window flags are set first and the layout after them.
        super.onCreate(icicle);
        //请求窗口特性
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //窗口布局不受屏幕边界限制
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.play_activity_layout);

        // The order window must exist before setWidgtListener attaches the push listener that
        // calls orderVas on it.
        mOrderWindow = new OrderWindow(this, this);

        // Runs first because setBrightSeekBar, setVolumeSeekBar and setWidgtListener all read view
        // fields that bindWidgt assigns; calling them earlier would hit null fields.
        bindWidgt();
        
        initVideoView();
        
        //设置亮度的滑动条
        setBrightSeekBar();
        //设置音量的拖动条
        setVolumeSeekBar();
        setTerminalFlag(TerminalType.TYPE_TERMINAL_MOBILE.getIntValue());
        initMember(icicle);
        initData(icicle);
        setWidgtListener();
        // Playback starts last, after member state, data and listeners are in place.
        startPlay();
    }

    /**
     * Installs the UI-thread handler and binds every view; the progress bar, times and pause
     * button start hidden until setMainPanel picks what to show for the content type.
     */
    protected void bindWidgt() {
        hlPlayer = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 0 carries an Integer error code in obj; a message without obj is
                    // ignored, and an obj that is not an Integer would fail the cast.
                    case 0:
                        if (msg.obj != null) {
                            LogEx.d(LOG_TAG, "errorcode is: " + msg.obj);
                            // The raw code is mapped through ClientErrCode.getErrCode with a first
                            // argument of 0 before being formatted into the play-failed string, so
                            // the toast shows the mapped code.
                            ShowMsg.showToast(PlayerActivity.this.getApplicationContext(), 
                                    UIErrCode.getString(
                                            PlayerActivity.this, R.string.play_activity_play_failed,
                                            ClientErrCode.getErrCode(0, (Integer)msg.obj)));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        mrlayoutPlayTitle = (RelativeLayout) findViewById(R.id.rlayout_play_title);
        m_rlayoutControlSurface = (RelativeLayout) findViewById(R.id.rlayout_play_control_surface);
        mrlayoutBrightRegulate = (RelativeLayout) findViewById(R.id.rlayout_play_brightness_regulate);
        mrlayoutBrightRegulate.setVisibility(View.GONE);
        mrlayoutVolumeAdjustment = (RelativeLayout) findViewById(R.id.rlayout_play_volume_adjustment);
        mrlayoutVolumeAdjustment.setVisibility(View.GONE);
        mrlayoutMainPanel = (RelativeLayout) findViewById(R.id.rlayout_play_main_panel);
        mtxtvewPlayTitle = (TextView) findViewById(R.id.programme_name);
        
        mimgviewExit = (LinearLayout) findViewById(R.id.btn_play_exit);
        mimgviewPause = (ImageView) findViewById(R.id.btn_play_pause);
        mimgviewPause.setVisibility(View.INVISIBLE);
        mseekbarProgress = (SeekBar) findViewById(R.id.bar_play_progress);
        // The progress bar works in percent, 0 to 100, matching the value setPlayProgress
        // computes.
        mseekbarProgress.setMax(100);
        mseekbarProgress.setVisibility(View.INVISIBLE);
        mverticalSeekbarVolume = (VerticalSeekBarNew) findViewById(R.id.bar_play_volume_adjustment);
        mverticalseekbarBright = (VerticalSeekBarNew) findViewById(R.id.bar_play_brightness_regulate);
        mverticalseekbarBright.setVisibility(View.GONE);

        mPreviewForSW = (SurfaceView) findViewById(R.id.surface);
        //暂停广告海报
        mimgviewAdvertised = (ImageView) findViewById(R.id.imageView_advertisement);
        //播放广告定时器
        mtxtviewTimer = (TextView)findViewById(R.id.txtView_timer);
        
        mgifPuaseAd = (GifImageView) findViewById(R.id.gifPauseAd);
        mjpgPuaseAd = (ImageView) findViewById(R.id.jpgPauseAd);

        mrlayoutGifView = (FrameLayout) findViewById(R.id.pauseAdLayout);
        
        mtxtvewPlayTime = (TextView) findViewById(R.id.play_time);
        mtxtvewPlayTime.setVisibility(View.INVISIBLE);
        mtxtvewTotalTime = (TextView) findViewById(R.id.left_time);
        mtxtvewTotalTime.setVisibility(View.INVISIBLE);
        mimgviewVolume = (ImageView) findViewById(R.id.btn_play_volume);
        mimgviewSwitch = (ImageView) findViewById(R.id.btn_play_switch);
        // The small-window button stays hidden unless setMainPanel finds the little-window switch
        // on and the content is not TV.
        mimgviewSwitch.setVisibility(View.GONE);
        //主动推送按钮
        mimgviewPush = (ImageView) findViewById(R.id.btn_play_push);
        // Without set-top box interaction enabled the push button is removed from the layout, so
        // its listener can never fire.
        if (!ClientSwithConfig.isInteractiveWithSTB()) {
            mimgviewPush.setVisibility(View.GONE);
        }
        //广告角标图片显示
        mgifCornerAd0 = (GifImageView) findViewById(R.id.CornerAdPic0);
        mgifCornerAd1 = (GifImageView) findViewById(R.id.CornerAdPic1);
        mgifCornerAd2 = (GifImageView) findViewById(R.id.CornerAdPic2);
        mgifCornerAd3 = (GifImageView) findViewById(R.id.CornerAdPic3);
        mgifCornerAd4 = (GifImageView) findViewById(R.id.CornerAdPic4);
        mjpgCornerAd0 = (ImageView) findViewById(R.id.jpgCornerAdPic0);
        mjpgCornerAd1 = (ImageView) findViewById(R.id.jpgCornerAdPic1);
        mjpgCornerAd2 = (ImageView) findViewById(R.id.jpgCornerAdPic2);
        mjpgCornerAd3 = (ImageView) findViewById(R.id.jpgCornerAdPic3);
        mjpgCornerAd4 = (ImageView) findViewById(R.id.jpgCornerAdPic4);
        
        mbtnBackward = (LinearLayout) findViewById(R.id.btn_play_backward);
        mbtnForward = (LinearLayout) findViewById(R.id.btn_play_forward);
        mbtnTsLayout = (LinearLayout) findViewById(R.id.btn_play_ts_layout);
        
        // The backward, forward and TS buttons are hidden here, and nothing in this class makes
        // them visible again.
        mbtnBackward.setVisibility(View.GONE);
        mbtnForward.setVisibility(View.GONE);
        mbtnTsLayout.setVisibility(View.GONE);
    }

    /**
     * 设置控件监听
     */
    private void setWidgtListener() {
        mimgviewExit.setOnClickListener(mExitListener);
        mimgviewPause.setOnClickListener(mPlayPauseListener);

        mseekbarProgress.setOnSeekBarChangeListener(mSeekbarPlayProgressListener);

        mverticalSeekbarVolume.setOnSeekBarChangeListener(mSeekbarNewVolumeListner);
        mverticalseekbarBright.setOnSeekBarChangeListener(mSeekbarNewBrightnessListner);

        // Small-window exit: stores the current position in milliseconds under "seekPoint" in the
        // shared bundle, returns it with result code 2, releases the player through
        // uninitPlayerLight and finishes.
        mimgviewSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                PlayerActivity.this.mBundle.putInt(
                        "seekPoint",getSeekPoint());
                intent.putExtras(PlayerActivity.this.mBundle);
                PlayerActivity.this.setResult(2, intent);
                uninitPlayerLight();
                PlayerActivity.this.finish();
            }
        });

        mimgviewVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the volume icon toggles the volume panel between VISIBLE and GONE.
                if (mrlayoutVolumeAdjustment.getVisibility() == View.VISIBLE) {
                    mrlayoutVolumeAdjustment.setVisibility(View.GONE);
                } else {
                    mrlayoutVolumeAdjustment.setVisibility(View.VISIBLE);
                }
            }
        });

        mimgviewPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty DLNA URI only shows a toast; nothing is ordered or pushed.
                if (m_strURI4DLNA == null || m_strURI4DLNA.equals("")) {
                    ShowMsg.showToast(PlayerActivity.this, 
                            R.string.dlna_is_null);
                } else {
                    // 判断是否需要鉴权
                    if (ClientSwithConfig.isVirtualProductNeedOrder()) {
                        // orderVas gets an empty parameter map, type 2 and false; on success
                        // receiveOrderRsp calls sendDLNA, so the push happens after the order
                        // rather than here.
                        Map<String, Object> mapAuthParams = new HashMap<String, Object>();
                        mOrderWindow.orderVas(mapAuthParams, 2, false);
                    } else {
                        sendDLNA();
                    }
                }
            }
        });
    }
    

    // 主动推送
    private void sendDLNA() {
        // With the private protocol the DLNA URI is pushed, with the position appended when the
        // URI ends with "breakpoint="; for example a URI ending "breakpoint=" at 45000 ms becomes
        // one ending "breakpoint=45000". Otherwise the plain play path mPath is pushed.
        if (ClientSwithConfig.isDlnaUsePrivateProtocol()) {
            String strUrlDLNATemp = m_strURI4DLNA;
            if (m_strURI4DLNA.endsWith("breakpoint=")) {
                strUrlDLNATemp += getSeekPoint();
            }
            //check dmr
            doSendDLNA(strUrlDLNATemp);
        } else {
            //check dmr
            doSendDLNA(mPath);
        }
    }

    /**
     * 推送到已选机顶盒，未选时弹出选择窗口
     * @param pushStr
     */
    private void doSendDLNA(String pushStr) {
        // An empty string only shows a toast. Otherwise the string goes to the set-top box already
        // chosen in IPTVClientDLNAManager, or the selection dialog opens when none is chosen yet.
        if (pushStr != null && "".equals(pushStr)) {
            ShowMsg.showToast(PlayerActivity.this, 
                    R.string.dlna_is_null);
        } else {
            if (IPTVClientDLNAManager.getInstance().getDmr() == null) {
                showSTBSelectWindow();
            } else {
                IPTVClientDLNAManager.getInstance().sendPlay(pushStr);
            }
        }
    }
    
    /**
     * set stb select window
     */
    private void showSTBSelectWindow() {
        // The dialog is created once and reused on later pushes; it is shown over the main panel.
        if (mSetSTBWindow == null) {
            mSetSTBWindow = new StbSelectDialog(this);
        }
        mSetSTBWindow.show(mrlayoutMainPanel, true);
    }

    /**
     * 获取当前播放时间点
     * @return
     */
    private int getSeekPoint() {
        // Position in milliseconds from the media player, or 0 before a player exists; both the
        // small-window result and the breakpoint URI use this value.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }
    /**
     * 设置音量初始化拖动条
     */
    protected void setVolumeSeekBar() {
        // The bar's range equals the device's music-stream steps and its thumb starts at the
        // current level; for example a maximum of 15 and a current level of 7 give a bar of 0 to
        // 15 at 7. miCurrentVolume later goes into saveVolumBright.
        this.mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        miMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 设置最大音量
        mverticalSeekbarVolume.setMax(miMaxVolume);
        // 返回当前这个手机的音量
        miCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mverticalSeekbarVolume.setProgress(miCurrentVolume);
    }


    /**
     * 设置亮度初始化拖动条
     */
    private void setBrightSeekBar() {
        // The bar gets a range of 0 to 225 and starts at getDefaultBrightness(), and setBrightness
        // is applied at once so the screen matches the bar before playback starts.
        if (mverticalseekbarBright != null) {
            mverticalseekbarBright.setMax(225);
            LogEx.d(LOG_TAG, "MaxBright:" + mverticalseekbarBright.getMax());
            // 设定一个合适的数值
            mverticalseekbarBright.setProgress(getDefaultBrightness());
            LogEx.d(LOG_TAG, "m_verticalseekbarBright to be setted:"
                    + mverticalseekbarBright.getProgress());
            setBrightness();
        }
    }


    /**
     * 横竖屏切换屏幕时，重设了一下现在的一个方向为横屏
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // Every configuration change requests landscape again, so rotating the device does not
        // leave the player in portrait; if the request throws, the change is still passed to
        // super.
        LogEx.d(LOG_TAG, "onConfigurationChanged,orientation=" + newConfig.orientation);
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception ex) {
            LogEx.w(LOG_TAG, "onConfigurationChanged exception, orientation=" + newConfig.orientation);
        }
        super.onConfigurationChanged(newConfig);
    }


    // 判断触中点在不在数值拖动布局内，在返回了一个虚假值，不在就返回isHide的本值
    protected boolean bIsHide(MotionEvent event) {
        boolean bHide;
        // An invisible control surface always counts as a hide.
        if (View.INVISIBLE == m_rlayoutControlSurface.getVisibility()) {
            bHide = true;
        } else {
            int iEventX = (int) event.getRawX();
            int iEventY = (int) event.getRawY();
            int[] location = new int[2];
            // 存放空间左上角的位置(X,Y)
            mrlayoutPlayTitle.getLocationOnScreen(location);
            int m_rlayoutPlayTitleX = location[0];
            int m_rlayoutPlayTitleY = location[1];
            LogEx.d(LOG_TAG, "titleX:" + m_rlayoutPlayTitleX + "titleXY：" + m_rlayoutPlayTitleY);
            mrlayoutBrightRegulate.getLocationOnScreen(location);
            int m_rlayoutBrightRegulateX = location[0];
            int m_rlayoutBrightRegulateY = location[1];
            LogEx.d(LOG_TAG, "brightX:" + m_rlayoutBrightRegulateX + "brightXY：" + m_rlayoutBrightRegulateY);
            mrlayoutMainPanel.getLocationOnScreen(location);
            int m_rlayoutMainPanelX = location[0];
            int m_rlayoutMainPanelY = location[1];
            LogEx.d(LOG_TAG, "main panelX:" + m_rlayoutMainPanelX + "main panelY："
                    + m_rlayoutMainPanelY);
            mrlayoutVolumeAdjustment.getLocationOnScreen(location);
            int m_rlayoutVolumeAdjustmentX = location[0];
            int m_rlayoutVolumeAdjustmentY = location[1];
            LogEx.d(LOG_TAG, "volumeX:" + m_rlayoutVolumeAdjustmentX + "volumeY："
                    + m_rlayoutVolumeAdjustmentY);

            //先判断y轴的边界值，触中值等于或小于的时候不隐藏布局
            bHide = iEventY >= (m_rlayoutPlayTitleY + mrlayoutPlayTitle.getHeight())
                    && iEventY <= m_rlayoutMainPanelY
                    && (iEventX <= m_rlayoutBrightRegulateX || iEventX >= (m_rlayoutBrightRegulateX + mrlayoutBrightRegulate
                    .getWidth()) || iEventY <= m_rlayoutBrightRegulateY || iEventY >= (m_rlayoutBrightRegulateY + mrlayoutBrightRegulate
                    .getHeight()))
                    && (iEventX <= m_rlayoutVolumeAdjustmentX || iEventX >= (m_rlayoutVolumeAdjustmentX + mrlayoutVolumeAdjustment
                    .getWidth()) || iEventY <= m_rlayoutVolumeAdjustmentY || iEventY >= (m_rlayoutVolumeAdjustmentY + mrlayoutVolumeAdjustment
                    .getHeight()));
        }

        return bHide;
    }

    protected void onBatteryChanged(int iCurrentValue, int iMaxValue) {
        // The view is looked up on each call and null-checked, because findViewById returns null
        // when the layout has no such id.
        ProgressBar batterybar = (ProgressBar) findViewById(R.id.bettery);
        if (batterybar != null) {
            batterybar.setMax(iMaxValue);
            batterybar.setProgress(iCurrentValue);
            LogEx.i(LOG_TAG, "battery:" + "level " + iMaxValue + " scale " + iCurrentValue);
        }
    }


    protected void onSystemTimeChanged(String strCurDate) {
        TextView txview = (TextView) findViewById(R.id.system_time);
        if (txview != null) {
            txview.setText(strCurDate);
        }
    }


    protected void setPlayTitle(String strValue) {
        mtxtvewPlayTitle.setText(strValue);
    }


    protected void onPlayTimeChanged(int iHour, int iMin, int iSecond) {
        // Zero-padded to two digits per field; for example 1, 5, 9 gives "01:05:09".
        mtxtvewPlayTime.setText(String.format("%02d:%02d:%02d", iHour, iMin, iSecond));
    }


    protected void onLeftTimeChanged(int iHour, int iMin, int iSecond) {
        TextView txtLeftTime = (TextView) findViewById(R.id.left_time);
        // Writes the same left_time view bound to mtxtvewTotalTime, using the same HH:MM:SS
        // format.
        txtLeftTime.setText(String.format("%02d:%02d:%02d", iHour, iMin, iSecond));
    }


    protected void setMainPanel() {

        // The small-window button appears only when the little-window switch is on, and the TV
        // branch below hides it again.
        if (ClientSwithConfig.isUseLittleWindow()) {
            mimgviewSwitch.setVisibility(View.VISIBLE);
        }
        mimgviewVolume.setVisibility(View.VISIBLE);

        // TV content gets no progress bar, times, pause button or small-window button; any other
        // content type shows and enables the seek bar, both times and the pause button.
        if (!mstrContentType.equals(String.valueOf(ContentType.TYPE_CONTENT_TV
                .getIntValue()))) {
            SeekBar sb = (SeekBar) findViewById(R.id.bar_play_progress);
            if (sb != null) {
                sb.setVisibility(View.VISIBLE);
                sb.setEnabled(true);
            }
            if (mtxtvewPlayTime != null) {
                mtxtvewPlayTime.setVisibility(View.VISIBLE);
            }
            if (mtxtvewTotalTime != null) {
                mtxtvewTotalTime.setVisibility(View.VISIBLE);
            }
            if (mimgviewPause != null) {
                mimgviewPause.setVisibility(View.VISIBLE);
            }
        } else {
            SeekBar sb = (SeekBar) findViewById(R.id.bar_play_progress);
            if (sb != null) {
                sb.setVisibility(View.INVISIBLE);
            }
            if (mtxtvewPlayTime != null) {
                mtxtvewPlayTime.setVisibility(View.INVISIBLE);
            }
            if (mtxtvewTotalTime != null) {
                mtxtvewTotalTime.setVisibility(View.INVISIBLE);
            }
            if (mimgviewPause != null) {
                mimgviewPause.setVisibility(View.INVISIBLE);
            }
            if (mimgviewSwitch != null) {
                mimgviewSwitch.setVisibility(View.GONE);
            }
        }
    }


    protected void setPlayState(int iPlayState) {
        // Looks the button up by the same id as mimgviewPause, so the icon change lands on the
        // pause button bound in bindWidgt.
        ImageView btview = (ImageView) findViewById(R.id.btn_play_pause);
        if (btview != null) {
            // PLAY_STATE_PLAY shows the play icon and PLAY_STATE_PAUSE the pause icon. Other values
            // leave the icon unchanged.
            switch (iPlayState) {
                case PLAY_STATE_PLAY:
                    btview.setImageDrawable(this.getResources().getDrawable(R.drawable.play_icon_play));
                    break;
                case PLAY_STATE_PAUSE:
                    btview.setImageDrawable(this.getResources().getDrawable(R.drawable.play_icon_pause));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * show play process.
     * 
     * @param iPlayingTime
     *            播放时间点，单位为毫秒
     * @param iContentDuration
     *            内容总时长，单位为毫秒
     */
    @Override
    protected void setPlayProgress(int iPlayingTime, int iContentDuration) {
        SeekBar sb = (SeekBar) findViewById(R.id.bar_play_progress);
        // Skipped while the user drags the bar, so playback updates do not fight the thumb, and
        // skipped for a zero or negative duration to avoid dividing by zero. Example: 30000 ms of
        // 120000 ms sets 25.
        if (sb != null && iContentDuration > 0 && !mbTouchingProcessbar) {
            sb.setProgress(iPlayingTime * 100 / iContentDuration);
        }
    }


    protected void saveVolumBright() {
        InputStream inputStreamConfig;
        try {
            // The settings file must already exist in the app files directory; if it is missing,
            // nothing is saved.
            inputStreamConfig = new FileInputStream(getFilesDir().getAbsolutePath()
                    + "/iptvclientsys.ini");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }

        FileStreamUtil properties = new FileStreamUtil();

        try {
            // Existing properties are loaded first so that writing back keeps every other key; if
            // loading fails, the method returns before opening the file for writing, so the file
            // is not truncated.
            properties.load(new BufferedInputStream(inputStreamConfig));
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        } finally {
            try {
                inputStreamConfig.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogEx.d(LOG_TAG, "Volum to be saved:" + String.valueOf(miCurrentVolume));
        // Only the Volum and Bright keys change, taken from miCurrentVolume and miCurrentBright.
        properties.setProperty("Volum", String.valueOf(miCurrentVolume));
        LogEx.d(LOG_TAG, "Bright to be saved:" + String.valueOf(miCurrentBright));
        properties.setProperty("Bright", String.valueOf(miCurrentBright));

        FileOutputStream fos;
        try {
            // Opening the output stream truncates the file, so the full property set loaded above
            // is stored back in one write.
            fos = new FileOutputStream(getFilesDir().getAbsolutePath() + "/iptvclientsys.ini");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
            properties.store(fos, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    protected void setStopType() {
        // Sets the stop type field to 2 for this screen.
        m_iStopType = 2;
    }


    protected void setViewVisible() {
        // Shows the controls and exit button and hides the advertisement poster and countdown;
        // setViewInVisible does the reverse but leaves the countdown alone, since onAdTimeChanged
        // controls it.
        mrlayoutMainPanel.setVisibility(View.VISIBLE);
        mimgviewExit.setVisibility(View.VISIBLE);
        mimgviewAdvertised.setVisibility(View.INVISIBLE);
        mtxtviewTimer.setVisibility(View.INVISIBLE);
    }


    protected void setViewInVisible() {
        mrlayoutMainPanel.setVisibility(View.INVISIBLE);
        mimgviewExit.setVisibility(View.INVISIBLE);
        mimgviewAdvertised.setVisibility(View.VISIBLE);
    }


    /**
     * when ad received,set the ad的定时器
     */
    @Override
    protected void onAdTimeChanged(int iHour, int iMin, int iSecond) {
        //播放广告的定时器显示时间
        mtxtviewTimer.setVisibility(View.VISIBLE);
        // The countdown is made visible on every tick and hidden once the formatted value reaches
        // "00:00:00".
        String strTime = String.format("%02d:%02d:%02d", iHour, iMin, iSecond);
        LogEx.d(LOG_TAG, "advertise left time is: " + strTime);
        mtxtviewTimer.setText(strTime);
        if ("00:00:00".equals(strTime)) {
            // 前广告播放结束
            mtxtviewTimer.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 暂停广告显示
     */
    @Override
    protected void onAdImageShow() {
        // The pause-ad layout holds both the GIF and the still-image views, so showing or hiding
        // it covers whichever one setGifView left visible.
        mrlayoutGifView.setVisibility(View.VISIBLE);
    }

    /**
     * 暂停广告隐藏
     */
    @Override
    protected void onAdImageHide() {
        mrlayoutGifView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setGifView(String url, final Drawable draw, final InputStream in) {
        // A URL containing ".gif" in any case (lowercased with Locale.US) is decoded from the
        // stream into the GIF view; any other URL is loaded by address into the still-image view.
        // Exactly one of the two is made visible.
        if (!url.toLowerCase(Locale.US).contains(".gif")) {
            ImageDisplayMgr.getInstance().showImageView(url, mjpgPuaseAd);
            mjpgPuaseAd.setVisibility(View.VISIBLE);
            mgifPuaseAd.setVisibility(View.GONE);
        } else {
            try {
                mgifPuaseAd.setImageStream(in);
                mgifPuaseAd.setVisibility(View.VISIBLE);
                mjpgPuaseAd.setVisibility(View.GONE);
            } catch (Exception e) {
                // If the GIF stream cannot be set, the error is printed and both views keep their
                // earlier visibility.
                e.printStackTrace();
            }
        }
    }


    /**
     * 角标广告显示
     * 
     * @param postion
     *            角标位置
     * @param url
     *            图片地址
     * @param draw
     *            图片
     * @param in
     *            图片流
     */
    @Override
    protected void showCornerAd(int postion, final String url, final Drawable draw,
            final InputStream in, int Duration) {
        // Positions 0 to 4 map to the matching pair of GIF and still-image corner views; any other
        // position is ignored.
        switch (postion) {
            case 0:
                showCornerAd(mgifCornerAd0, mjpgCornerAd0, url,
                        draw, in);
                break;
            case 1:
                showCornerAd(mgifCornerAd1, mjpgCornerAd1, url,
                        draw, in);
                break;
            case 2:
                showCornerAd(mgifCornerAd2, mjpgCornerAd2, url,
                        draw, in);
                break;
            case 3:
                showCornerAd(mgifCornerAd3, mjpgCornerAd3, url,
                        draw, in);
                break;
            case 4:
                showCornerAd(mgifCornerAd4, mjpgCornerAd4, url,
                        draw, in);
                break;
            default:
                break;
        }
    }

    /**
     * 角标广告显示
     * 
     * @param view
     *            角标view
     * @param url
     *            图片地址
     * @param draw
     *            图片
     * @param in
     *            图片流
     */
    private void showCornerAd(GifImageView view, ImageView jpgImageView, String url,
            Drawable draw, InputStream in) {
        // Same choice as the pause ad: ".gif" URLs decode the stream into the GIF view, others
        // load by URL into the still-image view, and the other view of the pair is set to GONE.
        if (!url.toLowerCase(Locale.US).contains(".gif")) {
            ImageDisplayMgr.getInstance().showImageView(url, jpgImageView);
            jpgImageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            try {
                view.setImageStream(in);
                jpgImageView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    

    /**
     * show wait dialog.
     */
    protected void showWaitDialog() {
        showWaitDialogCom(R.string.app_hint_load_data);
    }


    protected void showWaitDialogCom(int iMessageID) {
        // The message helper is created on first use and reused, so later waits share one dialog
        // instance.
        if (mshowMsg == null) {
            mshowMsg = IPTVClientUtil.getShowMsgInstance(this, this);
        }
        mshowMsg.showWaitDialog(null, this.getString(iMessageID).toString());
    }

    /**
     * dismiss wait dialog.
     */
    protected void dismissWaitDialog() {
        // Does nothing if no wait dialog was ever shown.
        if (mshowMsg != null) {
            mshowMsg.dismissWaitDialog();
        }
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogEx.d(LOG_TAG, "onKeyDown() is called");
        boolean bHandled;
        switch (keyCode) {
            // Back is consumed and routed to uninitPlayer rather than the default finish, so the
            // player tears down through the base class.
            case KeyEvent.KEYCODE_BACK:
                uninitPlayer();
                bHandled = true;
                break;
            default:
                bHandled = super.onKeyDown(keyCode, event);
                break;
        }
        return bHandled;
    }


    /*
     * for Flurry
     * (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Only logs the session end when the switch is on.
        if (ClientSwithConfig.IsUseFlurry()) {
            LogEx.d(LOG_TAG, "FlurryAgent.onEndSession.");
        }
    }


    /*
     * for Flurry (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        // When the switch is on, the static key is replaced by the configured key before the
        // session start is logged.
        if (ClientSwithConfig.IsUseFlurry()) {
            flurryAPIKey = ClientSwithConfig.getFlurryAPIKey();
            LogEx.d(LOG_TAG, "FlurryAgent.onStartSession");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the drawing caches of the pause-ad GIF view and all five corner GIF views.
        mgifPuaseAd.destroyDrawingCache();
        mgifCornerAd0.destroyDrawingCache();
        mgifCornerAd1.destroyDrawingCache();
        mgifCornerAd2.destroyDrawingCache();
        mgifCornerAd3.destroyDrawingCache();
        mgifCornerAd4.destroyDrawingCache();
    }

    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess,
            boolean bIsOrderNext, Map<String, Object> mapParams) {
        if (rsp != null) {
            int iResultCode = rsp.getResultCode();
            LogEx.i(LOG_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
            // 70116614: 已订购
            if (iResultCode == 0 || 70116614 == iResultCode) {
                LogEx.i(LOG_TAG, "order vas succees");
                sendDLNA();
            }
        }
    }

    @Override
    public void receiveAuthFailRsp(BaseResponse rsp,
            boolean bIsOrderNext, Map<String, Object> mapParams) {
        // A failed authorization only logs; nothing is pushed.
        LogEx.w(LOG_TAG, "order vas failed");
    }

    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
            Map<String, Object> m_mapPrevuParams) {
        // A cancelled order only logs; the push is abandoned.
        LogEx.w(LOG_TAG, "order vas cancel");
        
    }

    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {
    }
}
