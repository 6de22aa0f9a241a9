/*
 * Shows the login screen in a phone or pad layout and drives it from a shared preference store.
 * onCreateView inflates the layout, and bindWidget looks up and scales the widgets. Then initData
 * opens the "UserInfo" store, setOnClickListener wires the handlers and initUserData fills the
 * fields from stored values. Each later step reads widgets or the store set by an earlier one, so
 * this order must be kept. Sign-in passes the typed name and password to the host activity, while
 * sign-up and password recovery swap in another fragment or open an outside browser. The
 * remember-me toggle writes its flag straight to the store and, when switched off, blanks the
 * stored user name and password.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindow;

public class LoginFragment extends BaseFragment
{	
	/**
	 * Host activity as a Context, set in onCreateView; it stays null if there is no activity at
	 * that point, and then closeSoftInput and the browser launch do nothing.
	 */
	private Context mContext;
	/**
	 * Host activity, cast in onCreateView and refreshed in onResume; every login and navigation
	 * call checks it for null before use.
	 */
	private MainFragmentBaseActivity mMainActivity;
	
	
	private LinearLayout mllayoutPhone = null;
	private LinearLayout mllayoutPad = null;
	
	private static final String LOG_TAG = "LoginFragment";
	/**
	 * Static, so one store is shared by all instances of this fragment; initData replaces it each
	 * time a view is created.
	 */
	private static PreferenceHelper mPreferenceHelper = null;

	
    private LinearLayout mllayoutRemember = null;
    private ImageView mimgvewRememberYes = null;
    private ImageView mimgvewRememberNo = null;    
    
    private LinearLayout mllayoutFindPassword = null;
    private TextView mtxtForgetPassword = null;
    
    private Button mbtnSignIn = null;
    private Button mbtnCancel = null;
    
    private TextView mtxtSignUp;
    
    private EditText metxtPassword;
    private EditText metxtUserName;
    
    private String mstrUserName;
    private String mstrPassword;
    
    
    private CommHintDialog mHintDialog;
    /**
     * Current remember-me state, flipped by each press on the remember layout and overwritten by
     * initUserData from the stored flag.
     */
    private boolean m_bIsRemember = false;
    /**
     * Flag string stored under "rememberme": "1" for on, "0" for off; its starting value "1" is
     * what initData writes when the key is empty.
     */
    private String mstrRememberMe="1";
    /**
     * Selects the WebFragment sign-up screen when true and SignUpFragment when false, on the
     * self-register path; it is initialised to true and not reassigned in this class.
     */
    private boolean signUpUseWeb = true;
    
    private long mlLastClickTime = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
    	 View view;
    	 
    	 // Host references are captured before anything else because bindWidget hands mContext to
    	 // ConfigurePopupWindow and initData builds the preference store from it.
    	 if (getActivity() != null)
    	 {
    		 mMainActivity = (MainFragmentBaseActivity)getActivity();    		 
    		 mContext = getActivity();
    	 }     	 
        
    	 // The phone layout needs both a host activity and phone mode; failing either, the pad
    	 // layout is inflated.
    	 if((null != mMainActivity) && (MainFragmentBaseActivity.isPhoneMode()))
    	 {
           view = inflater.inflate(R.layout.login_fragment_layout, null);
    	 }
    	 else
    	 {
    		 view = inflater.inflate(R.layout.login_fragment_layout_pad, null);
    	 }
    	 
         // Widgets must be bound before listeners and stored values are attached, and initData
         // must create mPreferenceHelper before initUserData reads from it.
         bindWidget(view);
         initData();	              
         setOnClickListener();	
                
         initUserData();
         
        return view;
    }
    
    //初始化控件
    private void bindWidget(View view)
    {
    	//手机适配
    	if(MainFragmentBaseActivity.isPhoneMode())
    	{
            // Each container and widget of the phone layout is rescaled through DisplayManager
            // before the working views are looked up.
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_rlayout));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_input_rlayout));        
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_user_name_txt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_user_name_etxt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_password_txt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_password_etxt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_rememberme_rlayout));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_remember_txt));     
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_remember_layout));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_imgview_remember_no));     
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_imgview_remember_yes));     
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_option_lyout));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_sign_in_btn));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_cancel_btn));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_sign_up_lyout));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_not_user_txt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_sign_up_txt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_find_password_lyout));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_forget_password_txt));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_find_password_txt));        
           
            // Only the views that the listeners and initUserData use are kept as fields.
            metxtUserName = (EditText)view.findViewById(R.id.login_fragment_user_name_etxt);
            metxtPassword = (EditText)view.findViewById(R.id.login_fragment_password_etxt);
            mllayoutRemember = (LinearLayout)view.findViewById(R.id.login_fragment_remember_layout);
            mimgvewRememberYes = (ImageView)view.findViewById(R.id.login_fragment_imgview_remember_yes);
            mimgvewRememberNo = (ImageView)view.findViewById(R.id.login_fragment_imgview_remember_no);
            
            mtxtSignUp= (TextView) view.findViewById(R.id.login_fragment_sign_up_txt);
            mtxtForgetPassword = (TextView) view.findViewById(R.id.login_fragment_find_password_txt);
            
            mllayoutFindPassword = (LinearLayout) view.findViewById(R.id.login_fragment_find_password_lyout);
           //为true时显示忘记密码功能，为false时隐藏
           if (ClientSwithConfig.isForgetPasswordSwitch())
           {
        	   mllayoutFindPassword.setVisibility(LinearLayout.VISIBLE);
            }
           else
           {
        	   mllayoutFindPassword.setVisibility(LinearLayout.GONE);
           }
           
            mbtnSignIn = (Button)view.findViewById(R.id.login_fragment_sign_in_btn);
            mbtnCancel = (Button)view.findViewById(R.id.login_fragment_cancel_btn);
    	}
    	else   //ZPAD适配
    	{
    		// Same steps as the phone branch, run against the ids ending in _pad.
    		DisplayManager.scaleView(view.findViewById(R.id.login_fragment_rlayout_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_input_layout_pad));      
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_username_layout_pad));    
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_user_name_txt_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_user_name_etxt_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_password_layout_pad));                  
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_password_txt_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_password_etxt_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_rememberme_rlayout_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_remember_txt_pad));       
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_remember_layout_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_imgview_remember_no_pad));            
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_imgview_remember_yes_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_option_lyout_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_sign_in_btn_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_cancel_btn_pad));
            
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_find_password_lyout_pad));        
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_forget_password_txt_pad));
            DisplayManager.scaleView(view.findViewById(R.id.login_fragment_find_password_txt_pad));
            
            metxtUserName = (EditText)view.findViewById(R.id.login_fragment_user_name_etxt_pad);
            metxtPassword = (EditText)view.findViewById(R.id.login_fragment_password_etxt_pad);
            mllayoutRemember = (LinearLayout)view.findViewById(R.id.login_fragment_remember_layout_pad);
            mimgvewRememberYes = (ImageView)view.findViewById(R.id.login_fragment_imgview_remember_yes_pad);
            mimgvewRememberNo = (ImageView)view.findViewById(R.id.login_fragment_imgview_remember_no_pad);
            
            mtxtSignUp  = (TextView) view.findViewById(R.id.login_fragment_sign_up_txt_pad);
            mbtnSignIn = (Button) view.findViewById(R.id.login_fragment_sign_in_btn_pad);
            mtxtForgetPassword = (TextView) view.findViewById(R.id.login_fragment_find_password_txt_pad);
            mllayoutFindPassword = (LinearLayout) view.findViewById(R.id.login_fragment_find_password_lyout_pad);
            
            //为true时显示忘记密码功能，为false时隐藏
             if (ClientSwithConfig.isForgetPasswordSwitch())
             {
          	   mllayoutFindPassword.setVisibility(LinearLayout.VISIBLE);
              }
             else
             {
          	   mllayoutFindPassword.setVisibility(LinearLayout.GONE);
             }           
            
            mbtnCancel = (Button)view.findViewById(R.id.login_fragment_cancel_btn_pad);	
    	}
        
        // Runs once for either layout, after metxtPassword is bound, so it always gets the
        // password field of the current layout.
        ConfigurePopupWindow.needShowConfigWnd(mContext, metxtPassword);
    }
    
    //设置点击事件
    private void setOnClickListener()
    {
    	//输入框失去焦点时全选内容并隐藏软键盘
    	metxtUserName.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// Only a loss of focus matters; select-all and hiding the keyboard are skipped
				// while the password field has focus, so moving between the two fields keeps the
				// keyboard up.
				if(!hasFocus)
				{
					if(!metxtPassword.hasFocus())
					{
						metxtUserName.selectAll();
						closeSoftInput(metxtUserName);
					}
				}				
			}
    		
    	});
    	
    	metxtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					// Mirror of the user name handler, checking the user name field instead.
					if(!metxtUserName.hasFocus())
					{
						metxtPassword.selectAll();
						closeSoftInput(metxtPassword);
					}
				}				
			}
    		
    	});
    	//点击Remember事件
    	mllayoutRemember.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Only ACTION_DOWN toggles, so one tap flips the state once; returning true for
				// every action consumes the gesture, so the later move and up events also arrive
				// here and do nothing.
				switch(event.getAction())
                {
				case MotionEvent.ACTION_DOWN:	
					closeSoftInput(metxtUserName);
					closeSoftInput(metxtPassword);
					// On stores "1" and shows the yes image; off stores "0", shows the no image
					// and also blanks the stored user name and password.
					m_bIsRemember = !m_bIsRemember;
					if(m_bIsRemember)
					{
						mstrRememberMe = "1";
						mimgvewRememberYes.setVisibility(LinearLayout.VISIBLE);
						mimgvewRememberNo.setVisibility(LinearLayout.INVISIBLE);
						saveRememberMe(mstrRememberMe);
					}
					else
					{
						mstrRememberMe = "0";
						mimgvewRememberYes.setVisibility(LinearLayout.INVISIBLE);
						mimgvewRememberNo.setVisibility(LinearLayout.VISIBLE);
						saveRememberMe(mstrRememberMe);
						deleteUserInfo();
					}
					break;
				}				
				return true;
			}		
		});
    	//点击登录事件
    	mbtnSignIn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeSoftInput(metxtUserName);
				closeSoftInput(metxtPassword);
				// Text is read at click time; an empty field yields an empty string rather than
				// null.
				mstrUserName = metxtUserName.getText().toString();
				mstrPassword = metxtPassword.getText().toString();
				
				//游客账号不在此处登录
				if (!mstrUserName.equals(ClientSwithConfig.getGuestName()))
				{
					 // Any name other than the guest name, the empty one included, goes to
					 // doUserLogin with the password and the fixed arguments true and 1.
					 if(mMainActivity != null)
					 {	
						 mMainActivity.doUserLogin(mstrUserName,mstrPassword,true,1);					
					 }
				}				
			}
		});
    	

    	//点击取消事件
    	mbtnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeSoftInput(metxtUserName);
				closeSoftInput(metxtPassword);
				
				if (mMainActivity != null)
				{
					// Cancel only hides the keyboard and asks the host to go back; the typed text
					// is left in place.
					mMainActivity.onBackOperation();
				}
			}
		});
    	//点击注册事件
    	mtxtSignUp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeSoftInput(metxtUserName);
				closeSoftInput(metxtPassword);
				
				// Without self-registration the configured URL opens in an outside app; with it, a
				// sign-up fragment replaces this screen.
				String url = ClientSwithConfig.getSignUpUrl();
				
				LogEx.d(LOG_TAG,"!ClientSwithConfig.isSignUpUseSelfRegister() = " + (!ClientSwithConfig.isSignUpUseSelfRegister()));
				if(!ClientSwithConfig.isSignUpUseSelfRegister())
				{
					if (url.startsWith("www."))
					{
						url = "http://" + url;
					}
					else
					{
						if (!(url.startsWith("http://") || (url.startsWith("https://"))))
						{
							url = "http://" + url;
						}
					}
					
					Intent it = new Intent(Intent.ACTION_VIEW);
		            it.setData(Uri.parse(url));
		            // Wrapping the ACTION_VIEW intent in a chooser lets the user pick the app that
		            // opens the link; with a null context nothing is started.
		            it = Intent.createChooser(it, null);   

		            if (mContext != null)
		            {
		            	mContext.startActivity(it);
		            }		
				}
				else
				{
					if (signUpUseWeb)
					{
						if (mMainActivity != null)
						{
							WebFragment webSignUpFragment = new WebFragment(mMainActivity);
							webSignUpFragment.setFragmentTitle(getString(R.string.sign_up_title));
							webSignUpFragment.setMenuTitle(getMenuTitle());
							
							// Both fields and their cached copies are cleared before leaving, so
							// the credentials typed so far are gone when the user returns to this
							// screen.
							metxtUserName.setText("");
							metxtPassword.setText("");
							mstrUserName = "";
							mstrPassword = "";
							
							// Phone mode uses the three-argument setDisplayFragment; pad mode also
							// passes RightSlide as the show mode.
							if(MainFragmentBaseActivity.isPhoneMode())
							{		
								mMainActivity.setDisplayFragment(webSignUpFragment,"SignUpFragment",true);
							}
							else
							{								
								mMainActivity.setDisplayFragment(webSignUpFragment,"SignUpFragment",MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,true);
							}	
						}
					}
					else
					{
						// Unlike the web branch, this fragment is built before the host null
						// check, but it is only shown when a host exists.
						SignUpFragment signUpFragment = new SignUpFragment();
						signUpFragment.setFragmentTitle(getString(R.string.sign_up_title));
						signUpFragment.setMenuTitle(getMenuTitle());
						
						if(mMainActivity != null)
						{
							
							metxtUserName.setText("");
							metxtPassword.setText("");
							mstrUserName = "";
							mstrPassword = "";
							MainFragmentBaseActivity activity = mMainActivity;
							
							if(MainFragmentBaseActivity.isPhoneMode())
							{		
								mMainActivity.setDisplayFragment(signUpFragment,"SignUpFragment",true);
							}
							else
							{								
								mMainActivity.setDisplayFragment(signUpFragment,"SignUpFragment",MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,true);
							}	
						}
					}
				}				
			}
		});
    	//点击重置密码事件
    	mtxtForgetPassword.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeSoftInput(metxtUserName);
				closeSoftInput(metxtPassword);
				// Same pattern as sign-up: the fragment gets its title and the current menu title,
				// the fields are cleared, then it is shown under the tag "FindBackPwdFragment",
				// with RightSlide in pad mode.
				FindPasswordFragment findBackPwdFragment = new FindPasswordFragment();
				findBackPwdFragment.setFragmentTitle(getString(R.string.find_password_title));
				findBackPwdFragment.setMenuTitle(getMenuTitle());	
				
				if(mMainActivity != null)
				{
					metxtUserName.setText("");
					metxtPassword.setText("");
					mstrUserName = "";
					mstrPassword = "";
					if(MainFragmentBaseActivity.isPhoneMode())
					{		
						mMainActivity.setDisplayFragment(findBackPwdFragment,"FindBackPwdFragment",true);
					}
					else
					{								
						mMainActivity.setDisplayFragment(findBackPwdFragment,"FindBackPwdFragment",MainFragmentBaseActivity.PadFragmentShowMode.RightSlide,true);
					}			
				}
			}
		});
    }
    
    /*
     * 描述: 获取存储的用户名、密码和记住我状态并显示.
     * */  
    private void initUserData()
    {
    	String strUserName = "";
    	String strPassWord = "";
    	String strRememberMe = "";
    	
        // All three keys default to empty strings, which also covers the case where no store
        // exists.
        if(null != mPreferenceHelper)
        {
        	strUserName = mPreferenceHelper.getString("username", "");
        	strPassWord = mPreferenceHelper.getString("password", "");
        	strRememberMe = mPreferenceHelper.getString("rememberme","");
        }
     
		LogEx.d("Login","strUserName = "+strUserName);
		LogEx.d("Login","strRememberMe = "+strRememberMe);
	    // A stored name is shown with the cursor placed after its last character; an empty one
	    // clears the field.
	    if ((!StringUtil.isEmptyString(strUserName)) )
	    {
	    	LogEx.d("Login","get strUserName from file,strUserName is" + strUserName);
	    	metxtUserName.setText(strUserName);
	    	metxtUserName.setSelection(strUserName.length());
	    }
	    else
	    {
	    	metxtUserName.setText("");
	    }
	    if ((!StringUtil.isEmptyString(strPassWord)))
	    {
	    	LogEx.d("Login","get strPassWord from file");
	    	metxtPassword.setText(strPassWord);
	    }
	    else
	    {
	    	metxtPassword.setText("");
	    }
	    // Only "1" and "0" are recognised; any other non-empty value leaves m_bIsRemember and both
	    // images as they were.
	    if(!StringUtil.isEmptyString(strRememberMe))
	    {
	    	if("1".equals(strRememberMe))
	    	{
				m_bIsRemember = true;
				mstrRememberMe = "1";
				mimgvewRememberYes.setVisibility(LinearLayout.VISIBLE);
				mimgvewRememberNo.setVisibility(LinearLayout.INVISIBLE);
	    	}
	    	else if ("0".equals(strRememberMe))
	    	{
				m_bIsRemember = false;
				mstrRememberMe = "0";
				mimgvewRememberYes.setVisibility(LinearLayout.INVISIBLE);
				mimgvewRememberNo.setVisibility(LinearLayout.VISIBLE);
	    	}
	    }
	    else
	    {
	    	//初始默认记住我
			m_bIsRemember = true;
			mstrRememberMe = "1";
			mimgvewRememberYes.setVisibility(LinearLayout.VISIBLE);
			mimgvewRememberNo.setVisibility(LinearLayout.INVISIBLE);
	    }
        
    }
    
  //隐藏软键盘
  	private void closeSoftInput(EditText editText)
  	{
  		  		
  		// Hides the keyboard through the given field's window token, and only when the input
  		// method manager reports it active; without a context nothing happens.
  		if (mContext != null)
          {
          	InputMethodManager m = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
          
          	if (m != null)
          	{
          		if(m.isActive())
          		{
          			m.hideSoftInputFromWindow(editText.getWindowToken(),0);
          		}
          	}
          }        
  	}    
  	/*记住我的操作*/
  	public void saveRememberMe(String strRememberMe)
  	{
		// Writes the flag under "rememberme"; call it only after initData has created
		// mPreferenceHelper.
		LogEx.d("Login","------saveRememberMe start=");
		
		mPreferenceHelper.putString("rememberme", strRememberMe);
		
		LogEx.d("Login","saveRememberMe end=");
  	}
    
     /*删除用户信息*/
  	public void deleteUserInfo()
  	{
  		LogEx.d("Login","------deleteUserInfo start=");
  		
  		// The keys are blanked rather than removed; initUserData treats an empty value like a
  		// missing one and clears the matching field.
  		if (null != mPreferenceHelper)
  		{
  			mPreferenceHelper.putString("password", "");
  			mPreferenceHelper.putString("username","");		  			
  		}
  		
  		LogEx.d("Login","deleteUserInfo end=");
  	}
  	
    private void initData()
	{
		// When the remember-me key is empty, the current flag is stored, "1" on a fresh instance,
		// so the option starts switched on.
		mPreferenceHelper = new PreferenceHelper(mContext, "UserInfo");
		if (StringUtil.isEmptyString(mPreferenceHelper.getString("rememberme", "")))
		{
			saveRememberMe(mstrRememberMe);
		}
	}
  
    
    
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
    
    @Override
    public void onResume()
    {
    	 // The host reference is refreshed on every resume, before super.onResume, so the handlers
    	 // reach the current activity.
    	 if (getActivity() != null)
    	 {
    		 mMainActivity = (MainFragmentBaseActivity)getActivity();    		 
    	 }        	
    	
        super.onResume();        
    }

   
}
