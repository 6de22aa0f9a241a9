/*
 * Runs a player activity on top of BaseMediaPlayer. It reads the launch Intent's extras for the
 * stream URL, content type, ad lists and bookmark codes, then plays forward ads, the main video
 * and after ads in that order. initMember must run before initData: it builds the handler, timer,
 * gesture detector, broadcast receivers and UI listeners that initData registers and schedules. A
 * one-second timer posts work to the handler to update the clock, auto-hide the controls, refresh
 * progress and detect a stalled player, while a separate thread posts a volume-bar refresh every
 * 200 ms. playNext advances the ad and main-video sequence, BookMarkOperation saves or deletes a
 * resume point, and releaseResource and onDestroy give back the locks, thread, timer and
 * receivers. The protected methods with empty bodies are hooks that subclasses fill in to draw the
 * UI.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.talletia.androidsdk.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkAddDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.bookmark.BookmarkDeleteDataLoader;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base player activity with common playback, advertisement and bookmark handling.
 */

public abstract class CommonPlayMgr extends BaseMediaPlayer {


	protected View.OnClickListener mExitListener;    //listen for close button
	private  BroadcastReceiver mAudioReceiver;        //receiver for audio becoming noisy

	protected String mstrContentType = "";            //content type of videos
	protected Bundle mBundle;                          //bundle information
	private  PowerManager.WakeLock mWakeLock;                     //For Wakelock
	private  PowerManager.WakeLock mDimLock;                      //For dimlock
	protected String mPath;                           //video path
	protected String m_strURI4DLNA;            //DLNA Media stream
	private BroadcastReceiver mBatInfoReceiver;        //receiver for screen off and unlock

	protected Integer miTerminalType;                 //terminal type
	protected AudioManager mAudioManager;                //System audio management class
	protected int miCurrentVolume;                        //the current volume
	protected int miMaxVolume;                            //max volume
	private BroadcastReceiver brBattery = null; // broadcast recevier
	/**
	 * True while a finger is down on the screen or on any seek bar. While it is true, the
	 * auto-hide count stops advancing.
	 */
	private boolean mbTouching = false;                //touching status
	protected VerticalSeekBar.OnSeekBarChangeListener mSeekbarVolumeListner;//Volume listening
	protected VerticalSeekBarNew.OnSeekBarChangeListener mSeekbarNewVolumeListner;//Volume listening
	protected VerticalSeekBarNew.OnSeekBarChangeListener mSeekbarNewBrightnessListner;//Brightness listening
	protected VerticalSeekBar.OnSeekBarChangeListener mSeekbarBrightnessListner;//Brightness listening
	/**
	 * Counts one-second ticks during which the controls stay visible and untouched.
	 * hideControlInterface hides the controls once it passes 3. Every touch or seek-bar drag
	 * resets it to 0.
	 */
	private int mTimeBeforeAutoHide = 0;        //time count for hiding control status
	/**
	 * True only while the play-progress bar is being dragged. The timer then skips redrawing time
	 * and progress, so the thumb is not pulled back under the finger.
	 */
	protected boolean mbTouchingProcessbar = false;    //touching process status
	protected int miCurrentBright = 0;                    //current bright status

	protected View.OnClickListener mPlayPauseListener;            // play/pause
	protected SeekBar.OnSeekBarChangeListener mSeekbarPlayProgressListener; //progress listening
	protected int miDisplayWidth;                        //display width
	protected int miDisplayHeight;                    //display height
	private String mAdURL;                          //URl of AD
	/**
	 * Total seconds of forward ads still to play, read from Total_ContentLengthB. onADBPlay
	 * subtracts each finished ad's length, so the countdown covers only the remaining ads.
	 */
	private int miTotalContentLengthB = 0;             //forward AD length
	private int miTotalContentLengthE = 0;             //after AD length
	/**
	 * Seconds of ad time left. Each tick recomputes it as the ad total minus the current position
	 * in whole seconds.
	 */
	public int mLeftTime;                              // length of current AD
	/**
	 * Set only when bookmark type, content code and column code are all present. BookMarkOperation
	 * sends nothing while it is false.
	 */
	private boolean mbIsBookmarkOperationValid = false;  // Bookmark valid
	private String mstrBookMarkContentcode = "";      //Demand ID
	private String mstrBookMarkColumncode = "";      //Directory ID
	private String mstrBookMarkType = "";            //bookmark type
	/**
	 * Resume point from the bookmark_breakpoint extra, kept as text and parsed in onPlayPositive.
	 * It stays "0" unless the content type reads it, and it becomes null if that extra is absent.
	 */
	private String mstrBreakPoint = "0";              //broken point

	private String mstrBigPicURL; //Picture URLs
	private String mstrMidPicURL;
	private String mstrSmallPicURL;

	protected GestureDetector mGestureDetector = null;
	/**
	 * Ticks since the last stall comparison. checkPlayerIsNormal compares positions each time this
	 * reaches 30.
	 */
	private int miCountCheck = 0;
	/**
	 * Playback position in milliseconds recorded at the previous stall comparison.
	 */
	private int miLastPosition = 0;
	/**
	 * The forward and after ad lists are parallel by index: an ad's URL, remaining play count and
	 * length sit at the same position in their three lists.
	 */
	private ArrayList<String> mlistForwardAds = new ArrayList<String>(); // URL list of the forward AD
	private ArrayList<String> mlistAfterAds = new ArrayList<String>();    // URL list of the after AD
	private ArrayList<Integer> mlistPlayNumB = new ArrayList<Integer>(); // forward play times
	private ArrayList<Integer> mlistPlayNumE = new ArrayList<Integer>(); // after AD play times
	private ArrayList<Integer> mlistContentLengthB = new ArrayList<Integer>();    //forward AD length
	private ArrayList<Integer> mlistContentLengthE = new ArrayList<Integer>();    //after AD length
	/**
	 * miAdBCount is the 1-based index of the forward ad now playing, so entries are read at
	 * miAdBCount - 1. miAdECount starts at 0, and playNext sets it to 1 before any after ad is
	 * played.
	 */
	private int miAdECount, miAdBCount = 1; // count for AD
	private ArrayList<String> mlistCornerAdUrls; //the Entrance information of the picture URL list
	private ArrayList<String> mlistCornerAdPositions; //the Entrance information of the picture position list
	private ArrayList<String> mlistCornerAdDurations; //the Entrance information of the picture duration list
	private Timer mTimer;
	private Handler mHandler;
	protected List<DMR> mListSTB = null;
	protected IPTVClientDLNAManager.DLNAEventListener mCheckSTBListener;
	private Thread m_threadVolume; // thread for sound changing
	/**
	 * Set by pickAdsParams when a pause picture matching the screen size is supplied. Pausing then
	 * shows it and resuming hides it.
	 */
	protected boolean mbhasPauseAd = false;

	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
	}

	/**
	 * Must run before initData, which registers the receivers created here and schedules work on
	 * mTimer and mHandler. Nothing is registered or started at this stage.
	 */
	protected void initMember(Bundle savedInstanceState) {
		mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean bResult = false;
				// Swipe-to-renderer only acts during the main video. During ads the fling is
				// logged and left unconsumed.
				if (miVedioType != VEDIO_TYPE_POSITIVE) // only use in positive video
				{
					LogEx.d("Player", "miVedioType != VEDIO_TYPE_POSITIVE.");
				} else {
					// A positive y means the finger moved upward. A swipe of 100 pixels or more
					// sends the stream to the renderer.
					float y = e1.getY() - e2.getY();
					if (!(y < 100)) { //Swipe up, send the play uri to the STB
						if (StringUtil.isEmptyString(m_strURI4DLNA)) {
							LogEx.w("Player", "Uri is null.");
						} else {
							String strWholeURI = m_strURI4DLNA;

							// Except for content type "2", the current position in whole seconds
							// is appended to the DLNA URI. For example, 95400 ms appends "95".
							if (!(mstrContentType.equals("2"))) {
								strWholeURI = strWholeURI + miCurrentPosition / 1000;
							}
							LogEx.w("Player", "The uri is : " + strWholeURI);
							sendPlayToStb(strWholeURI);

							// Returning true marks the fling as consumed only when a URI was
							// actually sent.
							bResult = true;

						}

					}
				}

				return bResult;

			}
		});
		// Handler() binds to the looper of the thread calling initMember. The timer task, the
		// battery receiver and the volume thread all post to it, so their view updates run on that
		// thread.
		mHandler = new Handler();
		mTimer = new Timer();

		// Register broadcast recevier to monitor the battery changing
		brBattery = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
					// A missing scale defaults to 100. Level and scale are passed to the hook
					// unconverted.
					final int level = intent.getIntExtra("level", 0);
					final int scale = intent.getIntExtra("scale", 100);

					// battery needs to be displayed
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							onBatteryChanged(level, scale);
						}

					});
				}
			}
		};

		// if audio becomes noisy (e.g. headphones unplugged), pause
		mAudioReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// pause() only acts while the state is STATE_PLAYING, so this broadcast is ignored
				// when the player is already paused or idle.
				if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
					pause();
				}

			}
		};

		// One receiver handles both screen-off and unlock. mIsScreenOff, set here, also stops
		// onResume from restarting playback while the screen is off.
		mBatInfoReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();

				if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					Log.d("Player", "screen is off...");
					mIsScreenOff = true;

				} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
					Log.d("Player", "screen is unlock...");
					mIsScreenOff = false;

					if (mMediaPlayer != null && isInPlaybackState()) {
						// After unlock, only ads, or content type "2" on a pad terminal, restart
						// on their own. The main video of other types stays paused until the user
						// presses play.
						if (VEDIO_TYPE_POSITIVE != miVedioType || (mstrContentType.equals("2") && TerminalType.TYPE_TERMINAL_PAD.getIntValue() == miTerminalType)) {
							setPlayState(PLAY_STATE_PAUSE);
							mMediaPlayer.start();
							mCurrentState = STATE_PLAYING;

						}
					}
				}
			}
		};

		mPlayPauseListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (mMediaPlayer != null) {
					// STATE_PLAYING is set after start() and STATE_PAUSED after pause();
					// setPlayState gets PLAY_STATE_PAUSE and PLAY_STATE_PLAY to match.
					if (STATE_PLAYING == mCurrentState) { // pause the playing status
						if (mbhasPauseAd) {
							onAdImageShow();
						}

						// The position is saved first so that a later reopen of the video can seek
						// back to it.
						mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
						setPlayState(PLAY_STATE_PLAY);
						mMediaPlayer.pause();
						mCurrentState = STATE_PAUSED;
					} else if ((STATE_PAUSED == mCurrentState) && (false == mbIsStop)) { // resumt the playing status
						if (mbhasPauseAd) {
							onAdImageHide();
						}


						setPlayState(PLAY_STATE_PAUSE);
						mMediaPlayer.start();
						mCurrentState = STATE_PLAYING;

					} else if ((STATE_PAUSED == mCurrentState) && (true == mbIsStop) && (true == mIsCreatedSurface)) { // resumt the status without playing
						mbIsStop = false;
						if (mbhasPauseAd) {
							onAdImageHide();
						}

						openVideo();
					}

				}
			}

		};

		mExitListener = new View.OnClickListener() {
			public void onClick(View v) {
				LogEx.d("Player", "uninitPlayer is called!");
				uninitPlayer();
			}
		};

		mSeekbarPlayProgressListener = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekbar, int progress, boolean arg2) {
				LogEx.d("Player", "OnSeekBarChangeListener onProgressChanged. " + progress);

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				LogEx.d("Player", "OnSeekBarChangeListener onStartTrackingTouch");
				mTimeBeforeAutoHide = 0;
				mbTouching = true;
				mbTouchingProcessbar = true;

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekbar) {

				mTimeBeforeAutoHide = 0;
				mbTouching = false;
				mbTouchingProcessbar = false;
				// With no known duration, the drag is ignored. Otherwise the 0–100 progress maps
				// linearly: a duration of 600000 ms at progress 25 gives 150000 ms, shown as 0 h 2
				// min 30 s.
				if (miDuration > 0) {
					int iCurrentValue = seekbar.getProgress();

					miCurrentPosition = ((miDuration * iCurrentValue) / 100);
					Log.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + iCurrentValue);

					if (mMediaPlayer != null) {
						mMediaPlayer.seekTo(miCurrentPosition);
					}

					// Marking the state paused makes the one-second tick skip its playing-only
					// updates until something sets STATE_PLAYING again.
					mCurrentState = STATE_PAUSED;
					// calculate the play time
					int iHour = miCurrentPosition / (60 * 60 * 1000);
					int iMin = (miCurrentPosition - iHour * 60 * 60 * 1000) / (60 * 1000);
					int iSecond = (miCurrentPosition - iHour * 60 * 60 * 1000 - iMin * 60 * 1000) / 1000;
					onPlayTimeChanged(iHour, iMin, iSecond);
				}

			}

		};

		/**
		 * Volume adjustment
		 */
		mSeekbarNewVolumeListner = new VerticalSeekBarNew.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(VerticalSeekBarNew verticalSeekBar, int progress, boolean arg2) {
				LogEx.d("Player", "OnSeekBarChangeListener Seekbar Change. " + progress);
				// Switching the ringer to normal first takes the device out of silent or vibrate.
				// The bar value is then used as-is as the music-stream volume index.
				mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(VerticalSeekBarNew verticalSeekBar) {
				LogEx.d("Player", "OnSeekBarChangeListener onStartTrackingTouch");
				mTimeBeforeAutoHide = 0;      //reset autohide count
				mbTouching = true;
			}

			@Override
			public void onStopTrackingTouch(VerticalSeekBarNew seekBar) {
				mTimeBeforeAutoHide = 0;      //reset autohide count
				mbTouching = false;
			}

		};

		/**
		 * Brightness adjustment.
		 */
		mSeekbarNewBrightnessListner = new VerticalSeekBarNew.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(VerticalSeekBarNew seekbar, int progress, boolean arg2) {
				LogEx.d("Player", "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
				miCurrentBright = progress;
				WindowManager.LayoutParams lpg = getWindow().getAttributes();
				// The bar value is offset by 30 and divided by 255, so 0 gives about 0.12 and 225
				// gives 1.0. The offset keeps the window from going fully dark and matches the
				// minus 30 in getDefaultBrightness.
				lpg.screenBrightness = (miCurrentBright + 30) / 255.0f;
				LogEx.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + lpg.screenBrightness);
				getWindow().setAttributes(lpg);
			}

			@Override
			public void onStartTrackingTouch(VerticalSeekBarNew seekbar) {
				mTimeBeforeAutoHide = 0;      // reset the count of the info bar auto-hide
				mbTouching = true;
			}

			@Override
			public void onStopTrackingTouch(VerticalSeekBarNew seekbar) {
				mTimeBeforeAutoHide = 0;      // reset the count of the info bar auto-hide
				mbTouching = false;
			}

		};

		/**
		 * Volume adjustment.
		 */
		mSeekbarVolumeListner = new VerticalSeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean arg2) {
				LogEx.d("Player", "OnSeekBarChangeListener Seekbar Change. " + progress);
				mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {
				LogEx.d("Player", "OnSeekBarChangeListener onStartTrackingTouch");
				mTimeBeforeAutoHide = 0;      //Reset autohide count
				mbTouching = true;
			}

			@Override
			public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {
				mTimeBeforeAutoHide = 0;      //Reset autohide count
				mbTouching = false;
			}

		};

		/**
		 * Brightness adjustment.
		 */
		mSeekbarBrightnessListner = new VerticalSeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(VerticalSeekBar seekbar, int progress, boolean arg2) {
				LogEx.d("Player", "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);
				miCurrentBright = progress;
				WindowManager.LayoutParams lpg = getWindow().getAttributes();
				lpg.screenBrightness = (miCurrentBright + 30) / 255.0f;
				LogEx.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + lpg.screenBrightness);
				getWindow().setAttributes(lpg);

			}

			@Override
			public void onStartTrackingTouch(VerticalSeekBar seekbar) {
				mTimeBeforeAutoHide = 0;      //Reset autohide counting
				mbTouching = true;
			}

			@Override
			public void onStopTrackingTouch(VerticalSeekBar seekbar) {
				mTimeBeforeAutoHide = 0;      //Reset auto_hide count
				mbTouching = false;
			}

		};
	}

	/**
	 * Sends only when the DLNA manager already has a renderer. Otherwise the call just logs and,
	 * in debug builds, shows the URI.
	 */
	public void sendPlayToStb(String strUri) {
		LogEx.d("Player", "sendPlayToStb strUri = " + strUri);

		if (ConfigMgr.isDebugVersion()) {
			ShowMsg.showToast(this, "strUri = " + strUri);
		}
		DMR device = IPTVClientDLNAManager.getInstance().getDmr();
		if (device != null) {
			//Send to mediaRenderer
			IPTVClientDLNAManager.getInstance().sendPlay(strUri);
			if (ConfigMgr.isDebugVersion()) {
				ShowMsg.showToast(this, "Send to STB done.");
			}
		}
	}

	/**
	 * Requires initMember to have run first. Each receiver registered here is unregistered in
	 * onDestroy, and unregistering a receiver that was never registered throws.
	 */
	protected void initData(Bundle savedInstanceState) {
		if (ClientSwithConfig.isInteractiveWithSTB()) {
			initDLNA();
		}

		//Register the broadcast, monitoring battery changes
		registerReceiver(brBattery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		//Register broadcast reception for monitoring headphone unplugging
		registerReceiver(mAudioReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

		//Register broadcast, monitoring the unlock and screen off state of mobile phone
		registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
		// The same receiver is registered a second time for screen-off; its onReceive tells the
		// two actions apart.
		registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Both wake locks are held from here until releaseResource releases them.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "NexPlayer");
		mDimLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Player");
		mWakeLock.acquire();
		mDimLock.acquire();
		// The volume thread runs until releaseResource interrupts it.
		m_threadVolume = new Thread(new VolThread());
		m_threadVolume.start();
		//The started thread refreshes the volume seek bar


		mTimer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

						java.util.Date curDate = new Date(System.currentTimeMillis());// Get the current time

						String str = formatter.format(curDate);
						onSystemTimeChanged(str);
						LogEx.d("Player", "mCurrentState is: " + mCurrentState);
						if (STATE_PLAYING == mCurrentState) {
							hideControlInterface();

							updateTimeAndProgress();

							checkPlayerIsNormal();
						}
					}
				});
			}
		}, 0, 1000);
		// The Intent extras are read last, after the receivers, locks and timer are in place.
		pickParams();
	}

	/**
	 * Trace with the controls visible and untouched: ticks one to four raise the count from 0 to
	 * 4, and the fifth tick sees 4 > 3, hides the controls and resets the count. That is about
	 * five seconds.
	 */
	private void hideControlInterface() {
		if ((STATE_PLAYING == mCurrentState) && (null != m_rlayoutControlSurface) && (m_rlayoutControlSurface.getVisibility() == View.VISIBLE)) {
			if (mTimeBeforeAutoHide > 3) {
				m_rlayoutControlSurface.setVisibility(View.INVISIBLE);

				mTimeBeforeAutoHide = 0;
			} else if (!mbTouching) {
				mTimeBeforeAutoHide++;
			}
			LogEx.d("Player", "mCountAutoHide: " + mTimeBeforeAutoHide);
		}else{
			mTimeBeforeAutoHide = 0;
		}
	}

	/**
	 * Called each tick. It refreshes the main panel for the main video, the elapsed time, the
	 * total duration, the progress bar and, during forward ads, the ad countdown.
	 */
	private void updateTimeAndProgress() {
		if ((miDuration > 0) && (STATE_PLAYING == mCurrentState)) {
			if (miVedioType == VEDIO_TYPE_POSITIVE) {
				setMainPanel();  //set the main port
			}
			// get current position
			if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
				miCurrentPosition = mMediaPlayer.getCurrentPosition();
			}

			try {
				if (!mbTouchingProcessbar) {
					// calculate play time
					int iHour = miCurrentPosition / (60 * 60 * 1000);
					int iMin = (miCurrentPosition - iHour * 60 * 60 * 1000) / (60 * 1000);
					int iSecond = (miCurrentPosition - iHour * 60 * 60 * 1000 - iMin * 60 * 1000) / 1000;
					onPlayTimeChanged(iHour, iMin, iSecond);
					// total play time
					iHour = miDuration / (60 * 60 * 1000);
					iMin = (miDuration - iHour * 60 * 60 * 1000) / (60 * 1000);
					iSecond = (miDuration - iHour * 60 * 60 * 1000 - iMin * 60 * 1000) / 1000;
					onLeftTimeChanged(iHour, iMin, iSecond);
					LogEx.d("Player", "setPlayProgress is called!");
					setPlayProgress(miCurrentPosition, miDuration);
				}
				// Ad totals are in seconds: a 45-second forward total at position 12000 ms leaves
				// 45 - 12 = 33 seconds.
				if (miVedioType == VEDIO_TYPE_ADB) {
					mLeftTime = miTotalContentLengthB - miCurrentPosition / 1000;
				} else if (miVedioType == VEDIO_TYPE_ADE) {
					mLeftTime = miTotalContentLengthE - miCurrentPosition / 1000;
				}
				// Only the forward-ad countdown is shown. A negative remainder, or no known total,
				// suppresses it.
				if ((miVedioType == VEDIO_TYPE_ADB)
						&& (miTotalContentLengthB > 0)
						&& (mLeftTime >= 0)) {

					int iHour = mLeftTime / (60 * 60);
					int iMin = (mLeftTime - iHour * 60 * 60) / 60;
					int iSecond = mLeftTime - iHour * 60 * 60 - iMin * 60;

					onAdTimeChanged(iHour, iMin, iSecond);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs each tick while playing. On every 30th call, about 30 seconds apart, it compares the
	 * position with the previous sample. An unchanged position counts as a stall: an ad is retried
	 * or skipped through onADBPlay or onADEPlay, while the main video sends message what=1, obj=3
	 * to hlPlayer, releases the player and shows the controls.
	 */
	private void checkPlayerIsNormal() {
		if (null != mMediaPlayer) {
			if (STATE_PLAYING == mCurrentState) {
				miCurrentPosition = mMediaPlayer.getCurrentPosition();
				miCountCheck++;
				if (miCountCheck >= 30) {
					miCountCheck = 0;
					if (miCurrentPosition == miLastPosition) {
						if (miVedioType == VEDIO_TYPE_ADB) { // resume to play AD
							LogEx.w("Player", "onADBPlay is called!");
							onADBPlay();
						} else if (miVedioType == VEDIO_TYPE_ADE) {
							LogEx.w("Player", "onADEPlay is called!");
							onADEPlay();
						} else if (miVedioType == VEDIO_TYPE_POSITIVE) {
							// abnormal released player
							LogEx.i("Player", "uninitPlayer");
							Message message = new Message();
							message.what = 1;
							message.obj = 3;
							hlPlayer.sendMessage(message);

							LogEx.w("Player", "open content failed, error code is: " + 3);
							uninitPlayer();
							if (null != m_rlayoutControlSurface) {
								if (View.INVISIBLE == m_rlayoutControlSurface.getVisibility()) {
									m_rlayoutControlSurface.setVisibility(View.VISIBLE);
								}
							}
						}
					} else {
						// A moving position only records the new sample for the next comparison.
						miLastPosition = miCurrentPosition;
					}
				}
			}
		}
	}

	/**
	 * Applies the same offset-by-30 mapping as the brightness bars, using the stored
	 * miCurrentBright directly.
	 */
	protected void setBrightness() {
		WindowManager.LayoutParams lpg = getWindow().getAttributes();
		lpg.screenBrightness = (miCurrentBright + 30) / 255.0f;
		LogEx.d("Player", "OnSeekBarChangeListener onStopTrackingTouch " + lpg.screenBrightness);
		getWindow().setAttributes(lpg);
	}

	/**
	 * A saved Bright property wins. Otherwise the system brightness (255 if unset) minus 30 is
	 * used, so setBrightness adds the 30 back: 200 becomes 170, then (170 + 30) / 255. If the
	 * property fails to parse, the previous miCurrentBright is returned.
	 */
	protected int getDefaultBrightness() {
		// get default brightness value
		String strBright = ConfigMgr.readPropertie("Bright");
		if (null == strBright) {
			miCurrentBright = (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) - 30);
			LogEx.d("Player", "m_iCurrentBright:" + miCurrentBright);
		} else {
			try {
				miCurrentBright = Integer.parseInt(strBright);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return miCurrentBright;
	}

	protected void setTerminalFlag(Integer iTerminalType) {
		miTerminalType = iTerminalType;
	}

	/**
	 * Starts a playback sequence. If forward ads exist, the first ad's play count is decremented,
	 * miAdBCount is set to 1 and the ad plays with the main views hidden. An empty first URL, or
	 * no ads at all, starts the main video directly. PlayNumB must have an entry for each forward
	 * ad.
	 */
	protected void startPlay() {
		LogEx.d("Player", "mstrBreakPoint is： " + mstrBreakPoint);
		if (mlistForwardAds != null && mlistForwardAds.size() > 0) {
			mAdURL = mlistForwardAds.get(0);
			LogEx.d("Player", "mAdURL-----" + mAdURL);
			mlistPlayNumB.set(0, mlistPlayNumB.get(0) - 1);
			LogEx.d("Player", "mlistPlayNumB.get(0):" + mlistPlayNumB.get(0));
			miAdBCount = 1;
			if (!StringUtil.isEmptyString(mAdURL)) {
				miVedioType = VEDIO_TYPE_ADB;
				LogEx.d("Player", "start play adB");
				setViewInVisible();
				play(mAdURL, 0);
				mAdURL = null;
			} else {

				LogEx.d("Player", "onPlayPositive is called!");
				onPlayPositive();
			}
		} else {

			LogEx.d("Player", "onPlayPositive is called!");
			onPlayPositive();
		}
	}

	/**
	 * Called when a forward ad ends or stalls. With counts [2,1]: startPlay leaves [1,1] and plays
	 * ad 1; at its end the count 1 > 0 gives [0,1] and ad 1 plays again; next, the count is 0, so
	 * index 1 gives [0,0], miAdBCount becomes 2 and ad 2 plays; after that, 2 < 2 fails and the
	 * main video starts.
	 */
	private void onADBPlay() {
		LogEx.d("Player", "onADBPlay start!");
		// The finished ad's length is taken from the remaining total. With a 45-second total and a
		// first ad of 15 seconds, 30 seconds remain for the countdown.
		miTotalContentLengthB = (miTotalContentLengthB - mlistContentLengthB.get(miAdBCount - 1));
		LogEx.d("Player", "miAdBCount is： " + miAdBCount);
		LogEx.d("Player", "mlistPlayNumB.get(miAdBCount - 1):" + mlistPlayNumB.get(miAdBCount - 1));
		LogEx.d("Player", "mlistForwardAds.size() is： " + mlistForwardAds.size());
		if (mlistPlayNumB.get(miAdBCount - 1) > 0) {
			mAdURL = mlistForwardAds.get(miAdBCount - 1);
			LogEx.d("Player", "mAdURL-----" + mAdURL);
			if (!StringUtil.isEmptyString(mAdURL)) {
				mlistPlayNumB.set(miAdBCount - 1, mlistPlayNumB.get(miAdBCount - 1) - 1);
				LogEx.d("Player", "start play adB");
				play(mAdURL, 0);
				mAdURL = null;
				openVideo();
			} else {

				LogEx.d("Player", "onPlayPositive is called!");
				onPlayPositive();
			}
		} else {
			// The current ad has no plays left, so the next index is taken and its count is
			// decremented before it plays.
			if (miAdBCount < mlistForwardAds.size()) {
				mAdURL = mlistForwardAds.get(miAdBCount);
				LogEx.d("Player", "mAdURL-----" + mAdURL);
				mlistPlayNumB.set(miAdBCount, mlistPlayNumB.get(miAdBCount) - 1);
				miAdBCount++;
				if (!StringUtil.isEmptyString(mAdURL)) {

					LogEx.d("Player", "start play adB");
					play(mAdURL, 0);
					mAdURL = null;
					openVideo();
				} else {

					LogEx.d("Player", "onPlayPositive is called!");
					onPlayPositive();
				}
			} else {
				LogEx.d("Player", "onPlayPositive is called!");
				onPlayPositive();
			}
		}
	}

	/**
	 * Mirrors onADBPlay for after ads, using the same repeat-then-advance counting. When the ads
	 * run out, or a URL is empty, the player is released instead of starting the main video.
	 */
	private void onADEPlay() {
		LogEx.d("Player", "onADEPlay start!");
		LogEx.d("Player", "miAdECount is： " + miAdECount);
		LogEx.d("Player", "mlistPlayNumE.get(miAdECount - 1):" + mlistPlayNumE.get(miAdECount - 1));
		LogEx.d("Player", "mlistAfterAds.size() is： " + mlistAfterAds.size());
		if (mlistPlayNumE.get(miAdECount - 1) > 0) {
			mAdURL = mlistAfterAds.get(miAdECount - 1);
			LogEx.d("Player", "mAdURL-----" + mAdURL);
			mlistPlayNumE.set(miAdECount - 1, mlistPlayNumE.get(miAdECount - 1) - 1);
			if (!StringUtil.isEmptyString(mAdURL)) {

				LogEx.d("Player", "start play adE");
				play(mAdURL, 0);
				mAdURL = null;
				openVideo();
			} else {
				LogEx.d("Player", "uninitPlayer is called!");
				uninitPlayer();
			}
		} else {
			if (miAdECount < mlistAfterAds.size()) {
				mAdURL = mlistAfterAds.get(miAdECount);
				LogEx.d("Player", "mAdURL-----" + mAdURL);
				mlistPlayNumE.set(miAdECount, mlistPlayNumE.get(miAdECount) - 1);
				miAdECount++;
				if (!StringUtil.isEmptyString(mAdURL)) {

					LogEx.d("Player", "start play adE");
					play(mAdURL, 0);
					mAdURL = null;
					openVideo();
				} else {
					LogEx.d("Player", "uninitPlayer is called!");
					uninitPlayer();
				}
			} else { // all after ads played

				LogEx.d("Player", "uninitPlayer is called!");
				uninitPlayer();
			}
		}
	}

	/**
	 * Switches to the main video. It shows the main views on the handler thread and plays mPath
	 * from the bookmark point. An empty path releases the player.
	 */
	private void onPlayPositive() {
		miVedioType = VEDIO_TYPE_POSITIVE;

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					setViewVisible();
				} catch (Throwable e) {
					e.printStackTrace();
				}

			}
		});


		LogEx.d("Player", "mPath-----" + mPath);
		if (!StringUtil.isEmptyString(mPath)) { // play the program

			LogEx.d("Player", "openVideo is called!");
			try {
				// A null or non-numeric break point makes parseInt throw, and playback then starts
				// from 0.
				play(mPath, Integer.parseInt(mstrBreakPoint));
			} catch (Exception e) {
				LogEx.e("Player", "mstrBreakPoint can not be parsed to int");
				play(mPath, 0);
			}
			// openVideo is called only if the state is no longer STATE_IDLE after play.
			if (mCurrentState != STATE_IDLE) {
				openVideo();
			}
		} else {

			LogEx.d("Player", "uninitPlayer is called!");
			uninitPlayer();
		}
	}

	/**
	 * Advances from whatever miVedioType is playing. Forward ads continue through onADBPlay, after
	 * ads continue through onADEPlay, and the end of the main video starts the first after ad, or
	 * releases the player if there is none.
	 */
	protected void playNext() {
		if (VEDIO_TYPE_ADB == miVedioType) {
			onADBPlay();
		} else if (VEDIO_TYPE_ADE == miVedioType) {
			onADEPlay();
		} else if (VEDIO_TYPE_POSITIVE == miVedioType) {
			// play the after ad
			if (mlistAfterAds != null && mlistAfterAds.size() > 0) {
				miAdECount = 1;
				mAdURL = mlistAfterAds.get(0);
				// As in startPlay, the first after ad's count is decremented before it plays, so
				// later repeats are counted in onADEPlay.
				mlistPlayNumE.set(0, mlistPlayNumE.get(0) - 1);
				if (!StringUtil.isEmptyString(mAdURL)) {
					miVedioType = VEDIO_TYPE_ADE;
					setViewInVisible();
					LogEx.d("Player", "start play adE");
					play(mAdURL, 0);
					mAdURL = null;
					openVideo();
				} else {
					LogEx.d("Player", "uninitPlayer is called!");
					uninitPlayer();
				}
			} else {
				LogEx.d("Player", "uninitPlayer is called!");
				uninitPlayer();
			}
		}
	}

	/**
	 * Each resource is set to null after release, so a repeated call skips it. Receivers are not
	 * touched here; onDestroy unregisters them.
	 */
	protected void releaseResource() {
		onAdImageHide();
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		if (mDimLock != null) {
			mDimLock.release();
			mDimLock = null;
		}
		if (m_threadVolume != null) {
			// Interrupting ends the VolThread loop at its next check or during its sleep.
			m_threadVolume.interrupt();
			m_threadVolume = null;
		}
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	protected void onResume() {
		LogEx.d("Player", "onResume() is called");
		if (mIsCreatedSurface && (null != mMediaPlayer) && isInPlaybackState() && !mIsScreenOff) {
			if (VEDIO_TYPE_POSITIVE != miVedioType || (mstrContentType.equals("2") && TerminalType.TYPE_TERMINAL_PAD.getIntValue() == miTerminalType)) {
				mMediaPlayer.start();
				mCurrentState = STATE_PLAYING;
				setPlayState(PLAY_STATE_PAUSE);
			}
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		LogEx.d("Player", "onDestroy called");
		this.unregisterReceiver(brBattery);
		this.unregisterReceiver(mAudioReceiver);
		this.unregisterReceiver(mBatInfoReceiver);
		IPTVClientDLNAManager.getInstance().unregisterEventNotify(mCheckSTBListener);
		mCheckSTBListener = null;
		super.onDestroy();
	}

	/**
	 * Returns 0 when the content type is read, 1 when URL is missing, 2 when contenttype is
	 * missing, and 7 when there are no extras. The Bundle is also kept in mBundle.
	 */
	private int pickParams() {
		int iRet = 1;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		mBundle = bundle;

		if (null != bundle) {
			// video path
			mPath = bundle.getString("URL");

			if (null == mPath) {
				LogEx.w("Player", "mPath is null!");

				dismissWaitDialog();
				Message message = new Message();
				message.what = 1;
				message.obj = 2;
				hlPlayer.sendMessage(message);
			} else {
				LogEx.d("Player", "m_strPath:" + mPath);
				// content type
				mstrContentType = bundle.getString("contenttype");
				m_strURI4DLNA = bundle.getString("playuri4dlna");
				LogEx.d("Player", "VOD_PLAY_URI_4_DLNA = " + m_strURI4DLNA);

				if (null == mstrContentType) {
					LogEx.w("Player", "mstrContentType is null!");

					dismissWaitDialog();
					Message message = new Message();
					message.what = 1;
					message.obj = 2;
					hlPlayer.sendMessage(message);
					iRet = 2;
				} else {
					LogEx.d("Player", "ContentType:" + mstrContentType);

					// Ad extras are read for every content type once the content type is known.
					pickAdsParams(bundle);

					// Get content title
					if (mstrContentType.equals("2")) {

						String strChannelName = bundle.getString("tv_channelname");
						if (null != strChannelName) {
							setPlayTitle(strChannelName);
							LogEx.d("Player", "m_txtvewPlayTitle:" + strChannelName);
						} else {
							LogEx.w("Player", "m_txtvewPlayTitle is null!");
						}
					} else if (mstrContentType.equals("1") || mstrContentType.equals("10") || mstrContentType.equals("14")) {
						String strProgramName = bundle.getString("programname");
						if (null != strProgramName) {
							setPlayTitle(strProgramName);
							LogEx.d("Player", "m_txtvewPlayTitle:" + strProgramName);
						} else {
							LogEx.w("Player", "m_txtvewPlayTitle is null!");
						}
						// broken point
						mstrBreakPoint = bundle.getString("bookmark_breakpoint");
						LogEx.d("Player", "mstrBreakPoint is： " + mstrBreakPoint);
						// The seek point is reset to 0 in this Bundle, which mBundle also refers
						// to, so later reads through mBundle get 0.
						mSeekPointAfterSwitch = bundle.getInt("seekPoint");//seek point after switch
						bundle.putInt("seekPoint", 0);
						// Book mark
						pickBookmarkAddParams(bundle);
						pickBookmarkDeleteParams(bundle);
					} else if (mstrContentType.equals("4")) {
						String strPreViewName = bundle.getString("prevuename");
						if (null != strPreViewName) {
							setPlayTitle(strPreViewName);
							LogEx.d("Player", "m_txtvewPlayTitle:" + strPreViewName);
						} else {
							LogEx.w("Player", "m_txtvewPlayTitle is null!");
						}
					}
					iRet = 0;
				}
			}
		} else {
			LogEx.w("Player", "bundle is null!");
			iRet = 7;
		}
		return iRet;
	}

	/**
	 * Returns 1 only for a null bundle. Both an unparseable ad total and success return 0. On that
	 * early exit the lists keep their empty defaults, so startPlay goes straight to the main
	 * video.
	 */
	private int pickAdsParams(Bundle bundle) {
		int iRet = 1;

		if (null == bundle) {
			LogEx.w("Player", "bundle is null!");
		} else {
			try {
				String tmpStrAds = null;
				tmpStrAds = bundle.getString("Total_ContentLengthB");
				miTotalContentLengthB = Integer.parseInt(tmpStrAds);
				tmpStrAds = bundle.getString("Total_ContentLengthE");
				miTotalContentLengthE = Integer.parseInt(tmpStrAds);
			} catch (Exception e) {
				LogEx.w("Player", "ad length is null!");
				return 0;
			}


			// Each list is replaced by the extra of that name and is null if the extra is absent.
			// startPlay and playNext check the URL lists for null first.
			mlistForwardAds = bundle.getStringArrayList("VodListB");

			mlistContentLengthB = bundle.getIntegerArrayList("ContentLengthB");
			mlistPlayNumB = bundle.getIntegerArrayList("PlayNumB");
			mlistAfterAds = bundle.getStringArrayList("VodListE");
			mlistContentLengthE = bundle.getIntegerArrayList("ContentLengthE");
			mlistPlayNumE = bundle.getIntegerArrayList("PlayNumE");

			mstrBigPicURL = bundle.getString("BigPicURL");            //  high resolution pictures
			mstrMidPicURL = bundle.getString("MidPicURL");            //Medium resolution pictures
			mstrSmallPicURL = bundle.getString("SmallPicURL");        // low-resolution images

			//Corner ads picture information
			mlistCornerAdUrls = bundle.getStringArrayList("CornerPicURL");
			mlistCornerAdPositions = bundle.getStringArrayList("CornerPicPosition");
			mlistCornerAdDurations = bundle.getStringArrayList("CornerPicDuration");

			// Corner ads use three index-matched lists. Entries with a bad position or duration,
			// or missing from the other lists, are skipped by the catch.
			for (int i = 0; mlistCornerAdUrls != null && i < mlistCornerAdUrls.size(); i++) {
				try {
					String tempUrl = mlistCornerAdUrls.get(i);
					int position = Integer.parseInt(mlistCornerAdPositions.get(i));
					int duration = Integer.parseInt(mlistCornerAdDurations.get(i));
					downloadCornerAd(position, tempUrl, duration);
				} catch (Exception e) {
					LogEx.w("Player", "Get Corner Ad Params Error");
				}
			}


			// get width and height of layout          
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			miDisplayWidth = dm.widthPixels;
			miDisplayHeight = dm.heightPixels;

			LogEx.d("Player", "height : " + miDisplayHeight);
			LogEx.d("Player", "width : " + miDisplayWidth);
			// The pause picture is chosen by pixel area: 800x480 = 384000, exactly 640x600, picks
			// the mid picture; 480x320 picks the small one; 1280x720 = 921600 or more picks the
			// big one. It is loaded only when the chosen URL is non-empty.
			if (miDisplayWidth * miDisplayHeight >= 640 * 600 && miDisplayWidth * miDisplayHeight < 1280 * 720) {

				if (!StringUtil.isEmptyString(mstrMidPicURL)) {
					mbhasPauseAd = true;
					getGifDownLoader(mstrMidPicURL);
				}
			} else if (miDisplayWidth * miDisplayHeight < 640 * 600) {
				if (!StringUtil.isEmptyString(mstrSmallPicURL)) {
					mbhasPauseAd = true;
					getGifDownLoader(mstrSmallPicURL);
				}
			} else if (miDisplayWidth * miDisplayHeight >= 1280 * 720) {
				if (!StringUtil.isEmptyString(mstrBigPicURL)) {
					mbhasPauseAd = true;
					getGifDownLoader(mstrBigPicURL);
				}
			}
			iRet = 0;
		}

		return iRet;
	}

	/**
	 * Loads the image asynchronously and passes the drawable, with the locally cached stream for
	 * the same URL, to setGifView.
	 */
	private void getGifDownLoader(String strURL) {
		LogEx.d("Player", "getGifDownLoader start");
		ImageLoader.getInstance().loadImage(strURL,
				new ImageLoader.IImageLoadedListener() {

					@Override
					public void onImageLoaded(Drawable oDraw, String url,
											  String loadFrom) {
						setGifView(url, oDraw, ImageDisplayMgr.getInstance().getLocalImgStream(url));
					}

					@Override
					public void onFailed(String url) {
						LogEx.w("Player", "getGifDownLoader failed!");
					}
				});
	}

	/**
	 * Stops at the first missing value, returning 2 for type, 3 for content code and 4 for column
	 * code. Fields not yet read keep their empty defaults, and the delete check relies on them.
	 * Only the full path fills the add loader and returns 0.
	 */
	private int pickBookmarkAddParams(Bundle bundle) {
		int iRet = 1;
		mbIsBookmarkOperationValid = false;
		if (null == bundle) {
			LogEx.w("Player", "bundle is null!");
		} else {
			mstrBookMarkType = bundle.getString("bookmarktype");
			if (StringUtil.isEmptyString(mstrBookMarkType)) {
				LogEx.w("Player", "bookmarktype is null!");

				iRet = 2;
			} else {
				LogEx.d("Player", "bookmarktype:" + mstrBookMarkType);
				mBookmarkAddDataLoader.setBookmarkType(mstrBookMarkType);

				mstrBookMarkContentcode = bundle.getString("contentcode");
				if (StringUtil.isEmptyString(mstrBookMarkContentcode)) {
					LogEx.w("Player", "contentcode is null!");

					iRet = 3;
				} else {
					LogEx.d("Player", "contentcode:" + mstrBookMarkContentcode);
					mBookmarkAddDataLoader.setContentCode(mstrBookMarkContentcode);

					mstrBookMarkColumncode = bundle.getString("columncode");
					if (StringUtil.isEmptyString(mstrBookMarkColumncode)) {
						LogEx.w("Player", "columncode is null!");

						iRet = 4;
					} else {
						LogEx.d("Player", "columncode:" + mstrBookMarkColumncode);
						mBookmarkAddDataLoader.setColumncCode(mstrBookMarkColumncode);
						mBookmarkAddDataLoader.setIsShared(1);
						mBookmarkAddDataLoader.setLimitAction(4);

						mBookmarkAddDataLoader.setTerminalFlag(miTerminalType);
						mbIsBookmarkOperationValid = true;
						iRet = 0;
					}
				}
			}
		}

		return iRet;
	}

	/**
	 * Runs after pickBookmarkAddParams and reuses the fields it read. It clears and recomputes the
	 * validity flag with the same three checks, so the flag ends true only when all three values
	 * were present.
	 */
	private int pickBookmarkDeleteParams(Bundle bundle) {
		int iRet = 1;
		mbIsBookmarkOperationValid = false;
		if (null == bundle) {
			LogEx.w("Player", "bundle is null!");
		} else {
			if (StringUtil.isEmptyString(mstrBookMarkType)) {
				LogEx.w("Player", "bookmarktype is null!");

				iRet = 2;
			} else {
				LogEx.d("Player", "bookmarktype:" + mstrBookMarkType);
				mBookmarkDeleteDataLoader.setBookmarkType(mstrBookMarkType);

				if (StringUtil.isEmptyString(mstrBookMarkContentcode)) {
					LogEx.w("Player", "contentcode is null!");

					iRet = 3;
				} else {
					LogEx.d("Player", "contentcode:" + mstrBookMarkContentcode);
					mBookmarkDeleteDataLoader.setContentCode(mstrBookMarkContentcode);

					if (StringUtil.isEmptyString(mstrBookMarkColumncode)) {
						LogEx.w("Player", "columncode is null!");

						iRet = 4;
					} else {
						LogEx.d("Player", "columncode:" + mstrBookMarkColumncode);
						mBookmarkDeleteDataLoader.setColumnCode(mstrBookMarkColumncode);
						mbIsBookmarkOperationValid = true;
						iRet = 0;
					}
				}
			}
		}

		return iRet;
	}

	/**
	 * Touches are handled only while mbPlayState is true; otherwise false is returned. A
	 * touch-down resets auto-hide and may toggle the controls, and a touch-up only resets
	 * auto-hide.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		boolean bRet = false;
		LogEx.d("Player", "TouchEvent: " + event.getAction());
		if (mbPlayState) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mTimeBeforeAutoHide = 0;
				mbTouching = true;

				// bIsHide returns true by default, so each touch-down toggles the controls unless
				// a subclass narrows it.
				if (bIsHide(event)) {
					HideOrDisplayControls();
				}


			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				mTimeBeforeAutoHide = 0;
				mbTouching = false;
			}
			// With set-top-box interaction on, every event goes to the fling detector, and content
			// type "2" consumes the event before the base class sees it.
			if (ClientSwithConfig.isInteractiveWithSTB()) {
				mGestureDetector.onTouchEvent(event);
				if ((mstrContentType.equals("2"))) {
					return true;
				}
			}

			bRet = super.onTouchEvent(event);
		}

		return bRet;
	}

	private void HideOrDisplayControls() {
		// The toggle is posted to the handler, and errors are swallowed, so a touch never fails on
		// a view problem.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (m_rlayoutControlSurface != null) {
						if (m_rlayoutControlSurface.getVisibility() == View.VISIBLE) {

							m_rlayoutControlSurface.setVisibility(View.INVISIBLE);
							m_rlayoutControlSurface.requestLayout();
						} else {
							m_rlayoutControlSurface.setVisibility(View.VISIBLE);
							m_rlayoutControlSurface.requestLayout();
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}

	// Bookmark operation
	private BookmarkAddDataLoader mBookmarkAddDataLoader = new BookmarkAddDataLoader(BookmarkAddDataLoader.getDefaultResultFieldList()) {
		public void showView(BaseRequest arg0, BaseResponse arg1) {
			if (null == arg1) {
				LogEx.w("Player", "add book,null == arg1!");
			} else {
				int iResultCode = arg1.getResultCode();
				if (0 != iResultCode) {
					LogEx.w("Player", "add book,iResultCode=" + iResultCode);
					LogEx.w("Player", "add book,ErrorMsg=" + arg1.getErrorMsg());
				}
			}
		}

		public void resetView() {
		}
	};

	private BookmarkDeleteDataLoader mBookmarkDeleteDataLoader = new BookmarkDeleteDataLoader(BookmarkDeleteDataLoader.getDefaultResultFieldList()) {
		public void showView(BaseRequest arg0, BaseResponse arg1) {
			if (null == arg1) {
				LogEx.w("Player", "Delete book,null == arg1!");
			} else {
				int iResultCode = arg1.getResultCode();
				if (0 != iResultCode) {
					LogEx.w("Player", "Delete book,iResultCode=" + iResultCode);
					LogEx.w("Player", "Delete book,ErrorMsg=" + arg1.getErrorMsg());
				}
			}
		}

		public void resetView() {
		}
	};

	/**
	 * Returns 1 if the bookmark parameters were incomplete, and 2 for application status 5, which
	 * the log names as a guest login. Otherwise it returns 0 or the delete loader's result; the
	 * add result is logged but not returned. Other content types send nothing.
	 */
	protected int BookMarkOperation() {
		int iResult = 0;
		if (!mbIsBookmarkOperationValid) {
			LogEx.w("Player", "BookMark add  req is invalid!");

			iResult = 1;
		} else if (ActivityMgr.getActivityMgr().getApplicationStatus() == 5) {
			LogEx.d("Player", "ActivityMgr.getActivityMgr().getApplicationStatus()= ActivityMgr.INT_STATUS_LOGIN_GUEST_LOGINED!");

			return 2;
		} else {
			// The same content types ("1", "10", "14") load the bookmark parameters in pickParams.
			if (mstrContentType.equals("1") || mstrContentType.equals("10") || mstrContentType.equals("14")) {
				LogEx.d("Player", "mPlayingTime:" + miCurrentPosition + ",mContentDuration:" + miDuration);
				// Only positions more than 30 s from both ends are saved. For a 3600000 ms video,
				// 600000 ms saves break point 600, while 20000 ms deletes the bookmark.
				if ((miCurrentPosition > 30 * 1000) && (miCurrentPosition < (miDuration - 30 * 1000))) {
					mBookmarkAddDataLoader.setBreakPoint(miCurrentPosition / 1000);
					mBookmarkAddDataLoader.setNeedDoNetWorkCheckFlag(false);
					int iAddResult = mBookmarkAddDataLoader.load();
					if (0 == iAddResult) {
						LogEx.d("Player", "Add bookMark successed!");
					} else {
						LogEx.e("Player", "Add bookMark failed!");
					}
				} else {
					mBookmarkDeleteDataLoader.setNeedDoNetWorkCheckFlag(false);
					iResult = mBookmarkDeleteDataLoader.load();
					if (0 == iResult) {
						LogEx.d("Player", "Delete bookMark successed!");
					} else {
						LogEx.e("Player", "Delete bookMark failed!");
					}
				}
			}
		}

		return iResult;
	}

	/**
	 * Refreshes time and progress only while playing with a known duration and no drag in
	 * progress. The display advances only when the player's position has not fallen behind the
	 * cached one.
	 */
	protected void onShowPlayProgress() {
		if ((miDuration > 0) && (STATE_PLAYING == mCurrentState) && (!mbTouchingProcessbar)) {
			if (miVedioType == VEDIO_TYPE_POSITIVE) {
				setMainPanel();  //set the main port
			}

			if (mMediaPlayer.getCurrentPosition() >= miCurrentPosition) {
				// get current position
				miCurrentPosition = mMediaPlayer.getCurrentPosition();
				// refresh progress
				try {
					// calculate play time
					int iHour = miCurrentPosition / (60 * 60 * 1000);
					int iMin = (miCurrentPosition - iHour * 60 * 60 * 1000) / (60 * 1000);
					int iSecond = (miCurrentPosition - iHour * 60 * 60 * 1000 - iMin * 60 * 1000) / 1000;
					onPlayTimeChanged(iHour, iMin, iSecond);
					// total play time 
					iHour = miDuration / (60 * 60 * 1000);
					iMin = (miDuration - iHour * 60 * 60 * 1000) / (60 * 1000);
					iSecond = (miDuration - iHour * 60 * 60 * 1000 - iMin * 60 * 1000) / 1000;
					onLeftTimeChanged(iHour, iMin, iSecond);
					LogEx.d("Player", "setPlayProgress is called!");
					setPlayProgress(miCurrentPosition, miDuration);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Shows the pause picture and saves the position before pausing. The play/pause indicator
	 * switches to PLAY_STATE_PLAY, and the controls are made visible.
	 */
	protected void pause() {
		if (mMediaPlayer != null && STATE_PLAYING == mCurrentState) {
			if (mbhasPauseAd) {
				onAdImageShow();
			}

			mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
			setPlayState(PLAY_STATE_PLAY);
			mMediaPlayer.pause();
			mCurrentState = STATE_PAUSED;

			m_rlayoutControlSurface.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Posts a volume-bar refresh to mHandler about every 200 ms until its thread is interrupted.
	 */
	protected class VolThread implements Runnable {
		//Periodically refreshes the volume seek bar.
		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {

				mHandler.post(new Runnable() {

					@Override
					public void run() {
						setVolumeSeekBar();

					}
				});
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					// sleep clears the interrupt flag when it throws, so the flag is set again to
					// end the loop.
					Thread.currentThread().interrupt();
				}

			}

		}
	}

	/**
	 * From here on, most methods are empty hooks that subclasses override. The base logic calls
	 * them from the timer, the receivers and the playback steps.
	 */
	protected void setVolumeSeekBar() {

	}

	protected void onBatteryChanged(int level, int scale) {

	}

	protected void onSystemTimeChanged(String str) {

	}


	protected void setPlayTitle(String strProgramName) {

	}

	protected boolean bIsHide(MotionEvent event) {
		return true;
	}

	protected void onAdTimeChanged(int iHour, int iMin, int iSecond) {

	}

	/**
	 * Receives the elapsed position split into hours, minutes and seconds.
	 */
	protected void onPlayTimeChanged(int iHour, int iMin, int iSecond) {

	}

	/**
	 * Despite its name, this receives the total duration, not the remaining time.
	 */
	protected void onLeftTimeChanged(int iHour, int iMin, int iSecond) {

	}


	protected void setPlayProgress(int iPlayingTime, int iContentDuration) {

	}

	public void initDLNA() {

	}

	protected void setViewVisible() {

	}

	protected void setViewInVisible() {

	}

	protected void onAdImageShow() {

	}

	protected void onAdImageHide() {

	}

	/**
	 * Called once an image is loaded by downloadCornerAd, with its screen position and duration as
	 * parsed from the extras.
	 */
	protected void showCornerAd(int postion, String url, Drawable draw, InputStream in, int Duration) {
	}

	/**
	 * Parameters are final so the asynchronous load callback can pass them to showCornerAd. A
	 * failed load is only logged.
	 */
	protected void downloadCornerAd(final int postion, final String url, final int Duration) {
		ImageLoader.getInstance().loadImage(url,
				new ImageLoader.IImageLoadedListener() {

					@Override
					public void onImageLoaded(Drawable oDraw, String url,
											  String loadFrom) {
						showCornerAd(postion, url, oDraw, ImageDisplayMgr.getInstance().getLocalImgStream(url), Duration);
					}

					@Override
					public void onFailed(String url) {
						LogEx.w("Player", "getGifDownLoader failed!");
					}
				});
	}

	/**
	 * Receives the pause picture chosen by screen size, once loaded, as a drawable plus its
	 * locally cached stream.
	 */
	protected void setGifView(String url, Drawable draw, InputStream in) {

	}
}
