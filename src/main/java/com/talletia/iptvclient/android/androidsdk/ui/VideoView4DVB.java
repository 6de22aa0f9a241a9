/*
 * Hosts a full-size SurfaceView and drives a player from the org.ngb.media MediaManager on a
 * worker thread. Public methods only post messages to a Handler on a HandlerThread, whose callback
 * calls the matching handle method, so player calls run in queue order off the UI thread. Before
 * posting, several methods drop queued messages that the new command supersedes. Open creates the
 * player with the holder's surface and this view as listener. Detaching quits the thread after
 * queued work, and reattaching builds a new thread that uses the same callback.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;

import org.davic.net.Locator;
import org.ngb.media.MediaManager;
import org.ngb.media.Player;
import org.ngb.media.PlayerEvent;
import org.ngb.media.PlayerListener;

public class VideoView4DVB extends FrameLayout implements SurfaceHolder.Callback, PlayerListener
{
	private static final String TAG = "VideoView4DVB";
	SurfaceHolder mHolder;
	SurfaceView mSurface;
	String mPlayUrl = "";
	

    MediaManager mManager;
    Player mPlayer;
    private static final int MSG_OPEN = 1;
    private static final int MSG_START = 2;
    private static final int MSG_STOP = 3;
    private static final int MSG_RELEASE = 4;
    private static final int MSG_STARTEX = 5;
    private static final int MSG_SEEK = 6;
    private static final int MSG_PAUSE = 7;
    private static final int MSG_RESUME = 8;

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private Handler.Callback mCallback;

	public VideoView4DVB(Context context)
	{
		super(context);
		initView();
	}
	
	public VideoView4DVB(Context context, AttributeSet attr)
	{
		super(context,attr);
		initView();
	}
	
	public VideoView4DVB(Context context, AttributeSet attr, int defStyle)
	{
		super(context,attr,defStyle);
		initView();
	}

	void initView()
	{
		mSurface= new SurfaceView(getContext());
        mSurface.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        
        
        mSurface.getHolder().addCallback(this);
        mSurface.setZOrderMediaOverlay(true);
        mSurface.setFocusable(false);
        mSurface.setClickable(false);
	    
	    mHolder = mSurface.getHolder();

	    mSurface.setOnClickListener(new OnClickListener()
	    {
			@Override
			public void onClick(View v)
			{
				LogEx.d(TAG, "VideoElement onClick ");
			}
	    });
	    
	    // Keeps a single view at index 0: whatever sits there is replaced by the surface, so later
	    // children draw above it.
	    if (getChildCount() > 0)
	    {
	      removeViewAt(0);
	    }
	    addView(mSurface, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        
        this.setFocusable(true);

        // Player commands are executed on a dedicated worker thread
        mHandlerThread = new HandlerThread("mediaplayer", 1);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), mCallback = new Handler.Callback()
        {
	      public boolean handleMessage(Message msg)
	      {
	        LogEx.d(TAG, "paramMessage what: " + msg.what + "; video: " + mSurface);
	        if(mSurface == null)
	        {
	          LogEx.e(TAG, "surfaceview is not created");
	          return false;
	        }
	        switch (msg.what)
	        {
		        case MSG_OPEN: {
		          String str = (String)msg.obj;
		          handleOpenPlayer(str);
		          break;
		        }
		        case MSG_START: {
		          handleStartPlayer();
		          break;
		        }
		        case MSG_STARTEX: {
			          handleStartPlayerEx();
			          break;
		        }
		        case MSG_STOP: {
		          handleStopPlayer();
		          break;
		        }
		        case MSG_RELEASE: {
		          handleReleasePlayer();
		          break;
		        }
		        case MSG_SEEK: {
		          handleSeekPlayer(msg.arg1);
		          break;
		        }
		        case MSG_PAUSE: {
		          handlePausePlayer();
		          break;
		        }
		        case MSG_RESUME: {
		          handleResumePlayer();
		          break;
		        }
	        }
	        return true; 
	      }
        });   
        mManager = MediaManager.getInstance();
    }

    public void openPlayer(String strUrl)
    {
      // An empty url is only logged; no message is queued.
      if (StringUtil.isEmptyString(strUrl))
      {
        LogEx.e(TAG, "paramString is empty!");
        return;
      }
      Message msg = mHandler.obtainMessage(MSG_OPEN);
      msg.obj = strUrl;
      
      // Only commands queued before this open are removed; e.g. a queue of STOP, START becomes
      // OPEN. An earlier pending OPEN is kept, so both opens run.
      mHandler.removeMessages(MSG_START);
      mHandler.removeMessages(MSG_STOP);
      mHandler.removeMessages(MSG_RELEASE);
      mHandler.sendMessage(msg);
    }

    public void startPlayer()
    {
      Message msg = mHandler.obtainMessage(MSG_START);
      // Keeps a pending open, so open followed by start still runs in that order.
      mHandler.removeMessages(MSG_STOP);
      mHandler.removeMessages(MSG_RELEASE);
      mHandler.sendMessage(msg);
    }

    public void stopPlayer()
    {
      LogEx.d(TAG, "stopPlayer time " + TimeUtil.getNow());
      Message msg = mHandler.obtainMessage(MSG_STOP);
      // Drops a pending open, e.g. open then stop before the worker runs leaves only STOP, which
      // returns early while no player exists.
      mHandler.removeMessages(MSG_OPEN);
      mHandler.sendMessage(msg);
    }

    public void seek(int iTime)
    {
      Message msg = mHandler.obtainMessage(MSG_SEEK);
      // The time is passed to Player.seek unchanged, and nothing is removed from the queue, so
      // each of several seeks runs.
      msg.arg1 = iTime;
      mHandler.sendMessage(msg);
    }

    public void pause() {

      Message msg = mHandler.obtainMessage(MSG_PAUSE);
      // Pause and resume each cancel queued pauses and resumes, so only the last of a quick burst
      // runs.
      mHandler.removeMessages(MSG_PAUSE);
      mHandler.removeMessages(MSG_RESUME);
      mHandler.sendMessage(msg);
    }

    public void resume()
    {
      Message msg = mHandler.obtainMessage(MSG_RESUME);
      mHandler.removeMessages(MSG_PAUSE);
      mHandler.removeMessages(MSG_RESUME);
      mHandler.sendMessage(msg);
    }

    private void handleOpenPlayer(String strUrl)
    {
      if (mPlayer != null)
      {
        // A second open first stops the current player through handleReleasePlayer, then replaces
        // the reference.
        handleReleasePlayer();
      }
      mPlayUrl = strUrl;
      mPlayer = mManager.createPlayer(new Locator(mPlayUrl));
      mPlayer.addListener(this);
      // The surface is read from mHolder when the open is handled, so it is the one from the
      // latest surfaceCreated if that came first.
      mPlayer.setSurface(mHolder.getSurface());
    }

    /**
     * The handlers below, except stop, require a handled open, because mPlayer stays null until then.
     */
    private void handleStartPlayer() {
      mPlayer.start();
    }

    private void handleStopPlayer() {
      if (mPlayer == null)
      {
        return;
      }
      mPlayer.stop();
    }

    private void handleReleasePlayer() {
      mPlayer.stop();
    }
    
    void handleStartPlayerEx()
    {
    	
    }
    private void handleSeekPlayer(int iProgress)
    {
      mPlayer.seek(iProgress);
    }

    private void handlePausePlayer() {
       
      mPlayer.pause();
    }

    private void handleResumePlayer() {
       
      mPlayer.resume();
    }
    
	public void surfaceCreated(SurfaceHolder holder)
	{
		 mHolder = holder;
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}
	
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Null only after a detach, because initView creates the first thread; the new Handler
		// reuses mCallback, so command handling is unchanged.
		if (mHandlerThread == null)
		{
			mHandlerThread = new HandlerThread("mediaplayer", 1);
			mHandlerThread.start();
			mHandler = new Handler(mHandlerThread.getLooper(), mCallback);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (mHandlerThread != null)
		{
			// Quits after the commands already queued, so a stop sent just before detach still runs.
			final HandlerThread threadOld = mHandlerThread;
			mHandler.post(new Runnable()
			{
				public void run()
				{
					threadOld.quit();
				}
			});
			// Cleared so the next attach creates a fresh thread; until then mHandler still targets
			// the old queue, and commands sent in between are discarded when the quit runs.
			mHandlerThread = null;
		}
	}

	public void OnPlayerEvent(PlayerEvent event)
	{
		LogEx.d(TAG,"OnPlayerEvent type: " + event.getType() + "; reason:" + event.getReason());
	    // Events are only logged; no type gets its own handling.
	    switch(event.getType())
	    {
	    	default:
    			break;
	    }
	}
}
