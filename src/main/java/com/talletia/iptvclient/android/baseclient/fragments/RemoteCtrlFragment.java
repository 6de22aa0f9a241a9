/*
 * Shows an on-screen remote control and turns each button press into a keycode sent through
 * IPTVClientDLNAManager to the connected renderer. The lifecycle order matters: onCreate builds
 * the OrderWindow, onCreateView inflates the phone or pad layout and binds widgets, and
 * onActivityCreated creates the Handler, the STB selection dialog and the device event listener.
 * onStart and onStop register and unregister that listener, and onResume runs the order check. The
 * isOrdered flag, set by doAuth or by a successful order reply, gates the button listener, the
 * title tap and the keyboard show/hide buttons.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ScrollViewEx;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.ui.StbSelectDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements StbSelectDialog.ICallBack so a device choice refreshes the title, and
 * OrderWindow.OnOrderCallBack to receive the order results that unlock the controls.
 */
public class RemoteCtrlFragment extends BaseFragment implements StbSelectDialog.ICallBack, OrderWindow.OnOrderCallBack
{
    private static final String LOG_TAG = RemoteCtrlFragment.class.getSimpleName();

    /**
     * No shown code sets this back to false, so once an order succeeds or no order is needed,
     * input stays enabled for the life of the fragment.
     */
    private boolean isOrdered = false;// 是否已经认证成功，默认未认证成功

    /**设备上下线监听器*/
    private IPTVClientDLNAManager.DLNAEventListener mDLNAListener = null;

    /**
     * 遥控器联网控制时数字显示的超时时间
     */
    private static final int INT_DIGITSHOW_TIMEOUT = 1000;

    private LinearLayout mKeyboardArea;
    private Button		m_btnNum0;
    private Button		m_btnNum1;
    private Button		m_btnNum2;
    private Button		m_btnNum3;
    private Button		m_btnNum4;
    private Button		m_btnNum5;
    private Button		m_btnNum6;
    private Button		m_btnNum7;
    private Button		m_btnNum8;
    private Button		m_btnNum9;
    private Button		m_btnDelete;
    private Button		m_btnOK;
    private Button		m_btnFastRewind;
    private Button		m_btnFastForward;
    private Button		m_btnPlayPause;
    private Button		m_btnStop;
    private Button		m_btnExit;
    private Button		m_btnChPlus;
    private Button		m_btnChMinus;
    private Button		m_btnVolPlus;
    private Button		m_btnVolMinus;
    private Button		m_btnMenu;
    private Button		m_btnReverse;
    private Button		m_btnDisk;
    private Button		m_btnShowBoard;
    private Button		m_btnHideBoard;
    /**
     * Preview of the last digit pressed; displayKeyPressed shows it and mHideDigitRunnable hides
     * it after INT_DIGITSHOW_TIMEOUT.
     */
    private ImageView	m_imgDigit;
    private LinearLayout mllayoutFavRemote; 
    private TextView 	mtxtFavRemote;
    
    /**
     * Overlay shown while an order check is pending and hidden only when receiveOrderRsp reports
     * success.
     */
    private LinearLayout mlayoutMask;
    
    //**********************************************************
	// 遥控键点击监听器
	//**********************************************************
	private View.OnClickListener mKeyListener = null;
    
	// 按键容器
    private ScrollViewEx mRemoteContainer;
    private RelativeLayout mKeyDisplayArea;
    
    /**
     * Created in onActivityCreated, so anything that posts to it (showStbSelectDialog,
     * displayKeyPressed) must not run before that.
     */
    private Handler mHandler;

    private StbSelectDialog mStbSelectPopup;
    private OrderWindow	 mOrderWindow;
	
    /**
     * Removing any pending copy before posting means repeated calls leave at most one queued run
     * of the task.
     */
    public void showStbSelectDialog() {
    	mHandler.removeCallbacks(mShowStbSelectRunnable);
		mHandler.post(mShowStbSelectRunnable);
    }

    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Built here so it already exists when onResume calls doAuth.
		mOrderWindow = new OrderWindow(getActivity(), this);

	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view;
		
		// Phone mode and pad mode use different layouts, but both must contain every view id bound
		// below, because the bind methods call methods on the found views directly.
		if(MainFragmentBaseActivity.isPhoneMode())
		{
			view = inflater.inflate(R.layout.remotectrl_main, container, false);
		}
		else
		{
			view = inflater.inflate(R.layout.remotectrl_pad, container, false);
		}
		
		// bindWidget must run first because it creates mKeyListener; if bindDigitWidget ran
		// earlier, the digit and keyboard buttons would be given a null listener and do nothing.
		bindWidget(view);
		bindDigitWidget(view);
		bindCustomWidget(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The Handler is created on the thread that runs onActivityCreated, so posted tasks run on
		// that same thread.
		mHandler = new Handler();

		if(getActivity() != null)
		{
			mStbSelectPopup = new StbSelectDialog(getActivity());
		}
		
		/**
		 * 构造设备上下线监听器接口对象，处理设备上下线事件
		 * 上线：如果无收藏设备，则投递设备选择任务
		 * 下线：如果收藏设备已断开，则投递设备选择任务
		 */
		mDLNAListener = new IPTVClientDLNAManager.DLNAEventListener()
		{
			@Override
			public void onEventNofity(DLNAEvent event)
			{
				// Null events are ignored.
				if(null != event)
				{
					String eventType = event.getEvent();
					if("dlna.device.online".equals(eventType))
					{
						// A device coming online only triggers selection when no favourite exists,
						// so an existing favourite is never displaced.
						if(IPTVClientDLNAManager.getInstance().getFavDev() == null)
						{
							mHandler.removeCallbacks(mShowStbSelectRunnable);
							mHandler.post(mShowStbSelectRunnable);
						}
					}
					else if("dlna.device.offline".equals(eventType))
					{
						// With no favourite there is nothing to lose, so offline events are
						// ignored.
						if(IPTVClientDLNAManager.getInstance().getFavDev() == null)
						{
							return;
						}
						
						// A favourite is set but no renderer is connected, which is treated as the
						// favourite having gone offline.
						if(IPTVClientDLNAManager.getInstance().getDmr() == null)
						{
							// 收藏的设备下线
							mHandler.removeCallbacks(mShowStbSelectRunnable);
							mHandler.post(mShowStbSelectRunnable);
						}
					}
				}
			}
		};

	}

    /**
     * Finds the top-area and disk views, scales each through DisplayManager, sets the title and
     * creates every listener, including mKeyListener, which the digit buttons share.
     */
    private void bindWidget(View v)
    {
        mlayoutMask = (LinearLayout)v.findViewById(R.id.remote_mask);
        DisplayManager.scaleView(v.findViewById(R.id.scroll_rlayout));
        DisplayManager.scaleView(v.findViewById(R.id.remote_llayout_top));
        DisplayManager.scaleView(v.findViewById(R.id.remote_img_downarrow));
    	DisplayManager.scaleView(v.findViewById(R.id.remote_rlayout_ch_vol_minus));
    	DisplayManager.scaleView(v.findViewById(R.id.remote_rlayout_ch_vol_plus));
    	
    	mllayoutFavRemote = (LinearLayout) v.findViewById(R.id.remote_title);
    	mtxtFavRemote = (TextView) v.findViewById(R.id.remote_text);
    	
        m_btnReverse = (Button)v.findViewById(R.id.remote_btn_reverse);
        m_btnMenu = (Button)v.findViewById(R.id.remote_btn_menu);
        m_btnChMinus    = (Button)v.findViewById(R.id.remote_btn_ch_minus);
        m_btnChPlus     = (Button)v.findViewById(R.id.remote_btn_ch_plus);
        m_btnVolMinus   = (Button)v.findViewById(R.id.remote_btn_vol_minus);
        m_btnVolPlus    = (Button)v.findViewById(R.id.remote_btn_vol_plus);
        m_btnExit = (Button)v.findViewById(R.id.remote_btn_exit);
        DisplayManager.scaleView(mllayoutFavRemote);
        DisplayManager.scaleView(m_btnExit);
        DisplayManager.scaleView(mtxtFavRemote);
        DisplayManager.scaleView(m_btnReverse);
        DisplayManager.scaleView(m_btnMenu);
        DisplayManager.scaleView(m_btnChMinus);
        DisplayManager.scaleView(m_btnChPlus);
        DisplayManager.scaleView(m_btnVolMinus);
        DisplayManager.scaleView(m_btnVolPlus);
        
        // The title is read once here; afterwards only onSTBSelected refreshes it.
        mtxtFavRemote.setText(getFavSTBName());

        m_btnDisk = (Button) v.findViewById(R.id.remote_btn_disk);
        m_btnShowBoard = (Button) v.findViewById(R.id.remote_btn_showboard);
        m_btnHideBoard = (Button) v.findViewById(R.id.remote_keyboard_btn_hideboard);
        // In pad mode the hide button is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if(!MainFragmentBaseActivity.isPhoneMode())
        {
        	m_btnHideBoard.setVisibility(View.INVISIBLE);
        }

        mRemoteContainer = (ScrollViewEx) v.findViewById(R.id.remote_main_container);
        mKeyboardArea = (LinearLayout)v.findViewById(R.id.remote_layout_keyboard);
        //Remote整体布局缩放
        DisplayManager.scaleView(m_btnDisk);
        DisplayManager.scaleView(m_btnShowBoard);
        DisplayManager.scaleView(m_btnHideBoard);
        DisplayManager.scaleView(mRemoteContainer);
        DisplayManager.scaleView(mKeyboardArea);
        
        
        mtxtFavRemote.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				  if(isOrdered)
					{
						// The dialog may still be null if onActivityCreated had no activity, so it
						// is created on first use.
						if(null == mStbSelectPopup)
						{

							mStbSelectPopup = new StbSelectDialog(getActivity());
						}
						 				
						mStbSelectPopup.show(v,false);
						// The callback makes onSTBSelected run after a choice, which rewrites the
						// title.
						mStbSelectPopup.setSelectedCallback(RemoteCtrlFragment.this);
						
					}
			}
		});

        mKeyListener = new View.OnClickListener() {
        	
			@Override
        	public void onClick(View v) {
				// Two gates drop a press silently: no successful order, or no connected renderer;
				// in both cases no keycode is sent and no digit preview appears.
				if (isOrdered == false)
	        	{
	        		return;
	        	}
				else if (null == IPTVClientDLNAManager.getInstance().getDmr())
	        	{
	        		return;
	        	}

				// Each button id maps to one fixed keycode; an id not listed here sends nothing.
				int id = v.getId();
				if (id == R.id.remote_btn_reverse)
				{
					sendRemoteKeycode(4101);
				}
				else if (id == R.id.remote_btn_menu)
				{
					sendRemoteKeycode(4105);
				}
				else if (id == R.id.remote_btn_ch_minus)
				{
					sendRemoteKeycode(4114);
				}
				else if (id == R.id.remote_btn_ch_plus)
				{
					sendRemoteKeycode(4113);
				}
				else if (id == R.id.remote_btn_vol_minus)
				{
					sendRemoteKeycode(4107);
				}
				else if (id == R.id.remote_btn_vol_plus)
				{
					sendRemoteKeycode(4106);
				}

				else if (id == R.id.remote_keyboard_btn_digit0)
				{
						// Digit buttons 0 to 9 send 48 to 57 in order and also show the matching
						// preview; for example digit 7 sends 55 and shows remote_display_num7.
						sendRemoteKeycode(48);
						displayKeyPressed(R.drawable.remote_display_num0);
				}
				else if (id == R.id.remote_keyboard_btn_digit1)
				{
						sendRemoteKeycode(49);
						displayKeyPressed(R.drawable.remote_display_num1);
				}
				else if (id == R.id.remote_keyboard_btn_digit2)
				{
						sendRemoteKeycode(50);
						displayKeyPressed(R.drawable.remote_display_num2);
				}
				else if (id == R.id.remote_keyboard_btn_digit3)
				{
						sendRemoteKeycode(51);
						displayKeyPressed(R.drawable.remote_display_num3);
				}
				else if (id == R.id.remote_keyboard_btn_digit4)
					{
						sendRemoteKeycode(52);
						displayKeyPressed(R.drawable.remote_display_num4);
				}
				else if (id == R.id.remote_keyboard_btn_digit5)
				{
						sendRemoteKeycode(53);
						displayKeyPressed(R.drawable.remote_display_num5);
				}
				else if (id == R.id.remote_keyboard_btn_digit6)
				{
						sendRemoteKeycode(54);
						displayKeyPressed(R.drawable.remote_display_num6);
				}
				else if (id == R.id.remote_keyboard_btn_digit7)
				{
						sendRemoteKeycode(55);
						displayKeyPressed(R.drawable.remote_display_num7);
				}
				else if (id == R.id.remote_keyboard_btn_digit8)
				{
						sendRemoteKeycode(56);
						displayKeyPressed(R.drawable.remote_display_num8);
				}
				else if (id == R.id.remote_keyboard_btn_digit9)
				{
						sendRemoteKeycode(57);
						displayKeyPressed(R.drawable.remote_display_num9);
				}
				else if (id == R.id.remote_keyboard_btn_delete)
				{
					
						// The delete, OK and playback keys send their code without a preview
						// image.
						sendRemoteKeycode(4116);
				}
				else if (id == R.id.remote_keyboard_btn_ok)
				{
						sendRemoteKeycode(4100);
				}
				else if (id == R.id.remote_keyboard_btn_fastforward)
				{
					
						sendRemoteKeycode(4102);
				}
				else if (id == R.id.remote_keyboard_btn_fastrewind)
				{
					
						sendRemoteKeycode(4104);
				}
				else if (id == R.id.remote_keyboard_btn_playpause)
				{
					
						sendRemoteKeycode(4103);
				}
				else if (id == R.id.remote_keyboard_btn_stop)
				{
					
						sendRemoteKeycode(4112);
				}
        	}};

        if(null != mRemoteContainer)
        {
			// Returning true consumes every touch, so the user cannot scroll the container by
			// hand; it moves only through the smoothScroll calls in the show and hide handlers.
			mRemoteContainer.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					//拦截触摸事件，禁止手动滑动
					return true;
				}
			});
        }
        
        if(null != m_btnExit)
        {
        	m_btnExit.setOnClickListener(new View.OnClickListener() {
				 
        		@Override
				public void onClick(View v) {

					// Finishing the host activity closes the whole remote screen, not just this
					// fragment.
					getActivity().finish();
				}
			});
        }
        
        if(null != m_btnShowBoard)
        {
			m_btnShowBoard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(isOrdered){
								m_btnShowBoard.setVisibility(View.INVISIBLE);
								mKeyboardArea.setVisibility(View.VISIBLE);
								// Scrolls down by the container's own height to bring the keyboard
								// into view; with an 800 px container the content moves 800 px.
								mRemoteContainer.smoothScrollBy(0,mRemoteContainer.getHeight());
					}
				}
					
			});
        }
        
        if(null != m_btnHideBoard)
        {
			m_btnHideBoard.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(isOrdered){
                                // Scrolls back to the top and swaps visibility, undoing the show
                                // handler.
                                mRemoteContainer.smoothScrollTo(0, 0);
								m_btnShowBoard.setVisibility(View.VISIBLE);
								mKeyboardArea.setVisibility(View.INVISIBLE);
					}
				}
			});
        }
		//为遥控器的按钮加监听
        m_btnReverse.setOnClickListener(mKeyListener);
        m_btnMenu.setOnClickListener(mKeyListener);
        m_btnChMinus.setOnClickListener(mKeyListener);
        m_btnChPlus.setOnClickListener(mKeyListener);
        m_btnVolMinus.setOnClickListener(mKeyListener);
        m_btnVolPlus.setOnClickListener(mKeyListener);


        // The disk uses a touch listener instead of a click listener because the key sent depends
        // on where inside the disk the finger lands.
        m_btnDisk.setOnTouchListener(new DirectionTouchListener());

    }

    /**
     * Binds and scales the digit and playback keys and the digit preview, then attaches the shared
     * mKeyListener, which must already exist.
     */
    private void bindDigitWidget(View v)
    {
        mKeyDisplayArea = (RelativeLayout)v.findViewById(R.id.remote_keyboard_keydisplayarea);
        m_btnNum0       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit0);
        m_btnNum1       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit1);
        m_btnNum2       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit2);
        m_btnNum3       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit3);
        m_btnNum4       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit4);
        m_btnNum5       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit5);
        m_btnNum6       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit6);
        m_btnNum7       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit7);
        m_btnNum8       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit8);
        m_btnNum9       = (Button)v.findViewById(R.id.remote_keyboard_btn_digit9);
        m_btnDelete     = (Button)v.findViewById(R.id.remote_keyboard_btn_delete);
        m_btnOK         = (Button)v.findViewById(R.id.remote_keyboard_btn_ok);
        m_btnFastRewind	= (Button)v.findViewById(R.id.remote_keyboard_btn_fastrewind);
        m_btnFastForward= (Button)v.findViewById(R.id.remote_keyboard_btn_fastforward);
        m_btnPlayPause  = (Button)v.findViewById(R.id.remote_keyboard_btn_playpause);
        m_btnStop       = (Button)v.findViewById(R.id.remote_keyboard_btn_stop);
        m_imgDigit		= (ImageView)v.findViewById(R.id.remote_keyboard_input_content);

        DisplayManager.scaleView(mKeyDisplayArea);

        DisplayManager.scaleView(m_btnNum0);
        DisplayManager.scaleView(m_btnNum1);
        DisplayManager.scaleView(m_btnNum2);
        DisplayManager.scaleView(m_btnNum3);
        DisplayManager.scaleView(m_btnNum4);
        DisplayManager.scaleView(m_btnNum5);
        DisplayManager.scaleView(m_btnNum6);
        DisplayManager.scaleView(m_btnNum7);
        DisplayManager.scaleView(m_btnNum8);
        DisplayManager.scaleView(m_btnNum9);

        DisplayManager.scaleView(m_btnDelete);
        DisplayManager.scaleView(m_btnOK);
        DisplayManager.scaleView(m_btnFastRewind);
        DisplayManager.scaleView(m_btnFastForward);
        DisplayManager.scaleView(m_btnPlayPause);
        DisplayManager.scaleView(m_btnStop);
        
        DisplayManager.scaleView(m_imgDigit);


       

        m_btnNum0.setOnClickListener(mKeyListener);
        m_btnNum1.setOnClickListener(mKeyListener);
        m_btnNum2.setOnClickListener(mKeyListener);
        m_btnNum3.setOnClickListener(mKeyListener);
        m_btnNum4.setOnClickListener(mKeyListener);
        m_btnNum5.setOnClickListener(mKeyListener);
        m_btnNum6.setOnClickListener(mKeyListener);
        m_btnNum7.setOnClickListener(mKeyListener);
        m_btnNum8.setOnClickListener(mKeyListener);
        m_btnNum9.setOnClickListener(mKeyListener);
        m_btnDelete.setOnClickListener(mKeyListener);
        m_btnOK.setOnClickListener(mKeyListener);
        m_btnFastRewind.setOnClickListener(mKeyListener);
        m_btnFastForward.setOnClickListener(mKeyListener);
        m_btnPlayPause.setOnClickListener(mKeyListener);
        m_btnStop.setOnClickListener(mKeyListener);
    }

    /**
     * Only scales the keyboard row containers and the STB area; it attaches no listeners.
     */
    private void bindCustomWidget(View v)
    {
        LinearLayout itemLayoutRow1 = (LinearLayout)v.findViewById(R.id.remote_keyboard_btn_row1);
        LinearLayout itemLayoutRow2 = (LinearLayout)v.findViewById(R.id.remote_keyboard_btn_row2);
        LinearLayout itemLayoutRow3 = (LinearLayout)v.findViewById(R.id.remote_keyboard_btn_row3);
        LinearLayout itemLayoutRow4 = (LinearLayout)v.findViewById(R.id.remote_keyboard_btn_row4);
        LinearLayout itemLayoutRow5 = (LinearLayout)v.findViewById(R.id.remote_keyboard_btn_row5);

        RelativeLayout itemLayoutSTBAll = (RelativeLayout)v.findViewById(R.id.remote_stb_all);

        DisplayManager.scaleView(itemLayoutSTBAll);

        DisplayManager.scaleView(itemLayoutRow1);
        DisplayManager.scaleView(itemLayoutRow2);
        DisplayManager.scaleView(itemLayoutRow3);
        DisplayManager.scaleView(itemLayoutRow4);
        DisplayManager.scaleView(itemLayoutRow5);
    }

    /**
     * The device listener is active only between onStart and onStop, so events while stopped are
     * missed and post no selection task.
     */
    @Override
	public void onStart() {
		super.onStart();
		
		//注册设备上下线监听器
		IPTVClientDLNAManager.getInstance().registerEventNotify(mDLNAListener);
	}


	@Override
	public void onStop() {
		//删除设备上下线监听器
		IPTVClientDLNAManager.getInstance().unregisterEventNotify(mDLNAListener);
		
		// Unregistering before super.onStop stops device events from reaching the listener after
		// the fragment stops.
		super.onStop();
	}

    /**
     * 数字显示超时处理
     */
	private Runnable mHideDigitRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // INVISIBLE keeps the preview's space, so the layout does not shift when it hides.
            m_imgDigit.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Cancels any pending hide, swaps the image and reposts the hide, so the preview stays up
	 * while digits keep coming and disappears 1000 ms after the last one; presses at 0 ms and 600
	 * ms hide it at 1600 ms.
	 */
	private void displayKeyPressed(int drawableID)
	{
		mHandler.removeCallbacks(mHideDigitRunnable);

		m_imgDigit.setImageResource(drawableID);
		if(m_imgDigit.getVisibility() != View.VISIBLE)
		{
			m_imgDigit.setVisibility(View.VISIBLE);
		}


		mHandler.postDelayed(mHideDigitRunnable, INT_DIGITSHOW_TIMEOUT);
	}

	/**
	 * Every key path, buttons and disk alike, goes through this one call to the manager.
	 */
	private void sendRemoteKeycode(int keycode)
	{
		IPTVClientDLNAManager.getInstance().sendKeycode(keycode);
	}
	
	private Runnable mShowStbSelectRunnable = new Runnable() 
	{
		
		@Override
		public void run() 
		{
			if(!mStbSelectPopup.isShowing())
			{
			}			
		}
	};

	/**
	 * Picks the title text: with no connected renderer, or no favourite, it is the no_stb_selected
	 * string; otherwise it is the favourite's name.
	 */
	private String getFavSTBName(){
		Device favDev = IPTVClientDLNAManager.getInstance().getFavDev();
		String favSTBName = null;
		Device connectDev = IPTVClientDLNAManager.getInstance().getDmr();

	   if(null == connectDev)
		{
			favSTBName = getResources().getString(R.string.no_stb_selected);
		}else if(favDev!=null){ 
			   // The MAC address is shown only when the favourite has no friendly name.
			   favSTBName = favDev.getMacAddress();
			   String deviceName = favDev.getFriendlyName();
			   if(null!=deviceName){
				   //将设备名在缓存中取到
				   String path = "stbcachefile";
				   SharedPreferences stbsp = getActivity().getSharedPreferences(path, Context.MODE_PRIVATE);
				   // Looks up a stored alias keyed by friendly name in the stbcachefile
				   // preferences; with no entry the friendly name itself is returned.
				   favSTBName = stbsp.getString(deviceName, deviceName);
			   }
	    }else{
			   favSTBName = getResources().getString(R.string.no_stb_selected);
		   }
	
		return favSTBName;
	}
	/**
	 * Called by the STB dialog after a selection, so the title follows the newly chosen device.
	 */
	@Override
	public void onSTBSelected() {
		mtxtFavRemote.setText(getFavSTBName());
	}
	
	/**方向键监听器**/
    class DirectionTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The key is chosen and the pressed image drawn only on ACTION_DOWN, so one touch
            // sends one keycode.
            if (event.getAction() == MotionEvent.ACTION_DOWN) 
            {
            	//收藏的控制端没有连接时，不可控制，不触发方向盘其他效果
        		if(null == IPTVClientDLNAManager.getInstance().getDmr())
        		{
        			return false;
        		}
                // The disk's height stands for both width and height, so the geometry below holds
                // only for a square disk.
                float x = event.getX();
                float y = event.getY();
                int r = v.getHeight() / 2;
                double l = 2 * r;
                // A touch within r/3 of the centre (integer division) is OK; outside it, the
                // diagonals y = x and y = -x + l split the disk into four triangles. With height
                // 300, r is 150, l is 300 and the centre radius is 50: a touch at (280,150) is
                // right, and one at (150,20) is up.
                if (Math.pow((x - r), 2) + Math.pow((y - r), 2) < Math.pow(r / 3, 2)) 
                {
                    v.setBackgroundResource(R.drawable.remote_btn_disk_ok);
                    sendRemoteKeycode(4100);
                } 
                else if (y < x && y > -x + l) 
                {
                    // A touch exactly on a diagonal matches none of the four branches and sends
                    // nothing.
                    v.setBackgroundResource(R.drawable.remote_btn_disk_right);
                    sendRemoteKeycode(4097);
                } 
                else if (y > x && y > -x + l) 
                {
                    v.setBackgroundResource(R.drawable.remote_btn_disk_down);
                    sendRemoteKeycode(4099);
                }
                else if (y > x && y < -x + l) 
                {
                    v.setBackgroundResource(R.drawable.remote_btn_disk_left);
                    sendRemoteKeycode(4096);
                }
                else if (y < x && y < -x + l) 
                {
                    v.setBackgroundResource(R.drawable.remote_btn_disk_up);
                    sendRemoteKeycode(4098);
                }
            }
            else if (MotionEvent.ACTION_UP == event.getAction()) 
            {
                // Lifting the finger restores the normal disk image whichever direction was drawn.
                v.setBackgroundResource(R.drawable.remote_btn_disk_normal);
            }
            // Returning false lets the view's own touch handling run too.
            return false;
        }
    }
    
    @Override
	public void onResume() {
		// doAuth runs on every resume, so while an order is required the mask and order request
		// repeat each time the fragment returns, even after an earlier success.
		doAuth();
		super.onResume();
	}
	/**
	 * When no order is required, input is unlocked at once; otherwise unlocking waits for
	 * receiveOrderRsp.
	 */
	private void doAuth() {
		if(ClientSwithConfig.isVirtualProductNeedOrder()){
			mlayoutMask.setVisibility(View.VISIBLE);
			boolean bIsOrderNext = false;
			Map<String, Object> mapAuthParams = new HashMap<>();
			// Sends an empty parameter map with bIsOrderNext false; the outcome comes back through
			// the OnOrderCallBack methods below.
			mOrderWindow.orderVas(mapAuthParams, 2, bIsOrderNext);
		}else{
			isOrdered = true;
		}
	}

	@Override
	public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess,
			boolean bIsOrderNext, Map<String, Object> mapParams) {
		if(null != rsp){
			int iResultCode = rsp.getResultCode();
			LogEx.i(LOG_TAG,"receiveOrderRsp iResultCode=" + iResultCode);
			// Result codes 0 and 70116614 both count as success; any other code, or a null
			// response, leaves the mask up and input blocked.
			if(0 == iResultCode || 70116614 == iResultCode){
				LogEx.i(LOG_TAG,"order vas succees");
				isOrdered = true;
				mlayoutMask.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext,
			Map<String, Object> mapParams) {
		// A failed order is only logged, so the mask stays and input remains blocked until a later
		// resume retries.
		LogEx.w(LOG_TAG,"order vas failed");
		
	}

	@Override
	public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
			Map<String, Object> m_mapPrevuParams) {
		// A cancelled order is only logged; the controls stay locked.
		LogEx.w(LOG_TAG,"order vas cancel");
		
	}

	@Override
	public void sendAuthRspToUI(int errorcode, String fee) {
		
		
	}
}
