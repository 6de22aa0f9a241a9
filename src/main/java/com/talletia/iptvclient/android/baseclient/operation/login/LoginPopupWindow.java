/*
 * Builds and shows a modal login dialog on top of the Activity passed in, and that Activity must
 * also implement the login-result callback. showLoginPopupWindow runs a fixed order of steps:
 * create the login helper and the shared preference store, inflate and scale the layout, wire the
 * listeners, build the Dialog around the inflated view, fill the fields from preferences, then
 * show it. The remember-me choice lives in m_bIsRemember and mstrRememberMe and is written as "1"
 * or "0" under "rememberme" in a static preference store that every instance shares. The login
 * button starts a guest login or a user login and then closes the dialog.
 */
package com.talletia.iptvclient.android.baseclient.operation.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.EncryptUtil;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.login.IUserOperator;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.User;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.UserOperatorImpl;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;

import java.util.List;

/** 登录使用的PopupWindow
 *  */
public class LoginPopupWindow
{
	
	/**
	 * Root of the inflated layout; bindWidget inflates a new one on each show, and
	 * createLoginPopup sets it as the content of the reused dialog.
	 */
	private View m_viewPopWindowLogin;
	private RelativeLayout m_rlayoutLoginDialog = null;
	private EditText	m_etxtUserName	= null;
	private EditText	m_etxtPassword	= null;
	private RelativeLayout m_rlayoutRemember = null;
	private LinearLayout m_llayoutRemember = null;
	private ImageView m_imgvewRememberYes 	= null;
	private ImageView m_imgvewRememberNo 	= null;
	private Button m_btnLogin 	= null;
	private Button m_btnSignUp 	= null;
	private Button m_btnCancel 	= null;
	
	// 上下文对象
	private Context		mContext		= null;
	
	/**
	 * Created once on the first show and reused afterwards; null until createLoginPopup runs.
	 */
	private Dialog mLoginDlg		= null;
	
	//数据接口
	private IUserOperator		m_userOperator	= null;
	/**
	 * Replaced with a new instance on every show by initData.
	 */
	private LoginImplement	mLoginImplement = null;
	
	//记住我的状态
	private boolean			m_bIsRemember	= false;
	// 是否记住我（static effect，all activitys the status of remember me is the same. ）
	private static PreferenceHelper mPreferenceHelper = null;
	/**
	 * Default remember-me value; it is written to preferences on first use when no value is stored
	 * yet.
	 */
	private String				mstrRememberMe = "1";
	// 是否显示登陆框
	private boolean mbShowLogin = true;
	
	/**
	 * Last user name and password read from the fields when the login button was clicked.
	 */
	private String mstrUserName = null; 
	private String mstrPassword = null;
	
	/**
	 * Also serves as the context for inflating, dialogs and starting activities.
	 */
	private Activity mActivity;	// 使用该登录框的Activity
	
	public LoginPopupWindow( Activity activity )
	{
		if( null != activity )
		{
			this.mActivity = activity;
			this.mContext = activity ;
			// The cast throws ClassCastException if the Activity does not implement the callback.
			// The field's "= null" initializer runs before the constructor body even though it is
			// declared below, so this assignment is kept.
			this.mICallBackOfLoginReturn = ( LoginImplement.ICallBackOfLoginReturn )activity;
		}
		else
		{
			LogEx.w( "Login", "Activity is null!" );
		}
	}
	
	// 登录结果回调（由使用该登录框的Activity实现）
	private LoginImplement.ICallBackOfLoginReturn mICallBackOfLoginReturn = null; 

	/**
	 * The order is required: the listeners, the dialog and initUserData all use the widgets that
	 * bindWidget assigns, and the dialog needs the inflated view before it is shown.
	 */
	public void showLoginPopupWindow( )
	{
		// 1 初始化数据
		initData();
		// 2 bind popup window widget
		bindWidget();
		// 3, 设置监听
		setPopupWindowListener();
		
		// 4 createLoginPopup
		createLoginPopup();
		// 5 init UI data
		initUserData();

		// 6, show popup window
		 initLoginPopupWindow();
	}
	

	/** 初始化数据
	 * */
	private void initData()
	{
		this.mLoginImplement = new LoginImplement( this.mActivity, this.mICallBackOfLoginReturn );
		// The helper is static, so only the first instance creates it, using that instance's
		// context, and later dialogs share the same store.
		if( null == mPreferenceHelper)
		{
			this.mPreferenceHelper = new PreferenceHelper( this.mContext, "UserInfo" );
			// Seeds "rememberme" with the default "1" when nothing is stored, so a first run
			// starts with remember-me checked.
			if( StringUtil.isEmptyString( mPreferenceHelper.getString( "rememberme", "" ) ) )
			{
				this.saveRememberMe( this.mstrRememberMe );
			}
		}
	}


	/** 初始化用户信息
	 * */
	private void initUserData()
	{
		// Empty defaults mean that without a preference store both fields are cleared and
		// remember-me falls through to the checked branch below.
		String strUserName 		= "";
		String strPassWord 		= "";
		String strRememberMe 	= "";
		
		if( null != mPreferenceHelper )
		{
			// 1, 获取用户名
			strUserName = mPreferenceHelper.getString( "username", "" );
			// 2, 获取密码
			strPassWord = mPreferenceHelper.getString( "password", "" );
			
			// 3, 是否记住我
			strRememberMe = mPreferenceHelper.getString( "rememberme", "" );
		}
		
		LogEx.d( "Login", "strUserName = " + strUserName );
		LogEx.d( "Login", "strRememberMe = " + strRememberMe );
		
		
		if( false == StringUtil.isEmptyString( strUserName ) )
		{
			LogEx.d( "Login", "get strUserName from file,strUserName is" + strUserName );
			this.m_etxtUserName.setText( strUserName );
			// Puts the cursor after the restored name.
			this.m_etxtUserName.setSelection( strUserName.length() );
		}
		else
		{
			this.m_etxtUserName.setText( "" );
		}
		// 1, 密码是否可以显示
		if( false == StringUtil.isEmptyString( strPassWord ) )
		{
			LogEx.d( "Login", "get strPassWord from file" );
			this.m_etxtPassword.setText( strPassWord );
		}
		else
		{
			this.m_etxtPassword.setText( "" );
		}
		// 2, 是否已记住密码
		if( false == StringUtil.isEmptyString( strRememberMe ) )
		{
			// "1" shows the tick and "0" shows the empty box; any other non-empty value, such as
			// "2", changes neither the flag nor the icons.
			if( "1".equals( strRememberMe ) )
			{
				// 已记住密码，需要显示为“√”
				this.m_bIsRemember = true;
				this.mstrRememberMe = "1";
				this.m_imgvewRememberYes.setVisibility( View.VISIBLE );
				this.m_imgvewRememberNo.setVisibility( View.INVISIBLE );
			}
			else if( "0".equals( strRememberMe ) )
			{
				// 没有记住密码，需要显示为“空”
				this.m_bIsRemember = false;
				this.mstrRememberMe = "0";
				this.m_imgvewRememberYes.setVisibility( View.INVISIBLE );
				this.m_imgvewRememberNo.setVisibility( View.VISIBLE );
			}
		}
		else
		{
			// No stored value counts as remembered, matching the "1" that initData seeds.
			this.m_bIsRemember = true;
			this.mstrRememberMe = "1";
			this.m_imgvewRememberYes.setVisibility( View.VISIBLE );
			this.m_imgvewRememberNo.setVisibility( View.INVISIBLE );
		}
		
	}
	
	/**
	 * Fills the dialog from the first User record of an unfiltered select; a non-empty stored
	 * password is decrypted and turns remember-me on, and no records clears both fields and turns
	 * it off.
	 */
	private void initUIData()
	{
		LogEx.d( "Login", "initUIData start!" );
		// init user operator
		this.m_userOperator = new UserOperatorImpl( this.mContext );
		List<User> listUsers = this.m_userOperator.select( null);
		if( null != listUsers && !listUsers.isEmpty() )
		{
			User user = listUsers.get( 0 );
			this.m_etxtUserName.setText( user.getUserName() );
			if( false == StringUtil.isEmptyString( user.getPasswd() ) )
			{
				String passwd = EncryptUtil.decrypt( user.getPasswd() );
				this.m_etxtPassword.setText(passwd );
				this.m_imgvewRememberYes.setVisibility( View.VISIBLE );
				this.m_imgvewRememberNo.setVisibility( View.INVISIBLE );
				this.m_bIsRemember = true;
				LogEx.d( "Login", "m_etxtPassword = " + this.m_etxtPassword );
			}
			else
			{
				this.m_etxtPassword.setText("" );
				this.m_imgvewRememberYes.setVisibility( View.INVISIBLE );
				this.m_imgvewRememberNo.setVisibility( View.VISIBLE );
				this.m_bIsRemember = false;
				LogEx.d( "Login", "m_bIsRemember is false !" );
			}
		}
		else
		{
			LogEx.d( "Login", "initUIData is null!" );
			this.m_etxtUserName.setText( "" );
			this.m_etxtPassword.setText( "" );
			this.m_imgvewRememberYes.setVisibility( View.INVISIBLE );
			this.m_imgvewRememberNo.setVisibility( View.VISIBLE );
			this.m_bIsRemember = false;
		}
	}

	/** this is init data for the popup window of login.
	 * */
	public void initLoginPopupWindow()
	{
		LogEx.d( "Login", "initLoginPopupWindow start!" );
		// Does nothing until createLoginPopup has made the dialog. A dialog already showing is
		// dismissed first, and then both fields lose focus, their cursors move to the end and the
		// keyboard is hidden before show().
		if ( mLoginDlg != null )
		{
			LogEx.d( "Login", "mBasePopupWindow != null" );
			// 1,关闭正在显示的弹出窗口
			if( mLoginDlg.isShowing() )
			{
				
				closePopupWindowShowing();
			}
			
			// 2, 设置焦点
			this.m_etxtUserName.clearFocus();
	        this.m_etxtUserName.setSelection( m_etxtUserName.getText().length() );
	        
	        this.m_etxtPassword.clearFocus();
	        this.m_etxtPassword.setSelection( m_etxtPassword.getText().length() );
	        
	        this.closeSoftInput( m_etxtUserName );
	        this.closeSoftInput( m_etxtPassword );
			// 3, 显示
			LogEx.d( "Login", "show mBasePopupWindow!" );
			this.mLoginDlg.show();
		}
	}

	/** createLoginPopup, create a dialog for login.
	 * */
	private void createLoginPopup()
	{
		LogEx.d( "Login", "createLoginPopup start!" );
		
		// Reusing the dialog keeps one window per instance across repeated shows.
		if ( this.mLoginDlg == null )
	    {
			LogEx.d( "Login", "mLoginDlg = null" );
			mLoginDlg = new Dialog( mContext );
	    }
		
		// 设置不可取消
		mLoginDlg.setCanceledOnTouchOutside( false );
		
		// 2-2, 设置dialog key监听
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
        {
			
			@Override
			public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
			{
				switch ( keyCode )
				{
					case KeyEvent.KEYCODE_BACK:
						// A single back tap sends a press and a release, both with repeat count 0,
						// so both are consumed and back cannot close the dialog; repeated events
						// return false and get default handling.
						if( event.getRepeatCount() == 0 )
						{
							// 按下返回键：拦截，不关闭登录框
							return true;
						}
						break;
						
					default:
						break;
				}
				return false;
			}
		};
		mLoginDlg.setOnKeyListener( onKeyListener );
		
		Window window = this.mLoginDlg.getWindow();
		// A fully transparent background leaves only the layout's own drawing visible.
		window.setBackgroundDrawable( new ColorDrawable( 0 ) );
		// Set on every show because bindWidget has just inflated a new view.
		window.setContentView( this.m_viewPopWindowLogin );
		
	}

	/** closePopupWindowShowing，close popup window showing.
	 * */
	public void closePopupWindowShowing()
	{
		// Safe to call before the dialog exists or after it is dismissed.
		if ((null != mLoginDlg) && mLoginDlg.isShowing())
		{
			LogEx.d( "Login", "mLoginDlg dismiss!" );
			mLoginDlg.dismiss();
		}
	}

	/** is showing
	 * */
	public Boolean isShowing()
	{
		// Returns false while no dialog has been created.
		if( null != this.mLoginDlg )
			return this.mLoginDlg.isShowing();

		return false;
	}
	
	/** this is bind widget, bind the popup window's all widget for call.
	 * */
	private void bindWidget()
	{
		LogEx.d( "Login", "bindWidget start!" );
		// Inflated without a parent, then the root and each child view listed below are scaled by
		// DisplayManager.
		this.m_viewPopWindowLogin = LayoutInflater.from( mContext ).inflate( R.layout.popupwindow_login, null );
		DisplayManager.scaleView( m_viewPopWindowLogin );
		//1, r_layout: LoginPopuWindow's width and height
		DisplayManager.scaleView( m_viewPopWindowLogin.findViewById( R.id.login_popupwidow_rlayout ) );
		//2, r_layout: LoginPopuwindow's title		
		DisplayManager.scaleView( m_viewPopWindowLogin.findViewById( R.id.login_dialog_title ) );
		//3, l_layout: user's information
		DisplayManager.scaleView( m_viewPopWindowLogin.findViewById( R.id.login_dialog_title ) );
		DisplayManager.scaleView( m_viewPopWindowLogin.findViewById( R.id.login_imgvew_user ) ); // user's image
		DisplayManager.scaleView( m_viewPopWindowLogin.findViewById( R.id.login_txt_hint ) ); // txt: logo your account
		DisplayManager.scaleView( m_viewPopWindowLogin.findViewById( R.id.login_txtview_remember ) ); // txt: remember
		//4, widget that need start at runtime
		//4-1, rlayout: login dialog
		this.m_rlayoutLoginDialog = ( RelativeLayout )m_viewPopWindowLogin.findViewById( R.id.rlayout_login_dialog );
		DisplayManager.scaleView( this.m_rlayoutLoginDialog );
		//4-2, edit text: user name
		this.m_etxtUserName = ( EditText )m_viewPopWindowLogin.findViewById( R.id.login_etxt_username );
		DisplayManager.scaleView( this.m_etxtUserName );
		//4-3, editet text: password
		this.m_etxtPassword = ( EditText )m_viewPopWindowLogin.findViewById( R.id.login_etxt_password );
		DisplayManager.scaleView( this.m_etxtPassword );
		//4-4, rlayout: remember layout
		this.m_rlayoutRemember = ( RelativeLayout )m_viewPopWindowLogin.findViewById( R.id.login_rlayout_remember );
		DisplayManager.scaleView( this.m_rlayoutRemember );
		
		//4-5, layout: remember me clickable layout
		this.m_llayoutRemember = ( LinearLayout )m_viewPopWindowLogin.findViewById( R.id.login_llayout_remember );
		DisplayManager.scaleView( this.m_llayoutRemember );
		
		// The yes and no images are shown one at a time to draw the checkbox state.
		this.m_imgvewRememberYes = ( ImageView )m_viewPopWindowLogin.findViewById( R.id.login_imgview_remember_yes );
		DisplayManager.scaleView( this.m_imgvewRememberYes );
		
		this.m_imgvewRememberNo = ( ImageView )m_viewPopWindowLogin.findViewById( R.id.login_imgview_remember_no );
		DisplayManager.scaleView( this.m_imgvewRememberNo );
		
		//4-6, button: login
		this.m_btnLogin = ( Button )m_viewPopWindowLogin.findViewById( R.id.login_btn_login );
		DisplayManager.scaleView( this.m_btnLogin );
		
		//4-7, button: sign up
		this.m_btnSignUp= ( Button )m_viewPopWindowLogin.findViewById( R.id.login_btn_sign_up );
		DisplayManager.scaleView( this.m_btnSignUp );
		
		//4-8, button: cancel
		this.m_btnCancel= ( Button )m_viewPopWindowLogin.findViewById( R.id.login_btn_cancel );
		DisplayManager.scaleView( this.m_btnCancel );
		
	}
	
	/** this is set uplistener, set the listener for the widget of popup window.
	 * */
	private void setPopupWindowListener()
	{
		// 1, the listener of user name
		this.m_etxtUserName.setOnFocusChangeListener( new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange( View v, boolean hasFocus )
			{
				// 1, 两个焦点:如果都不在当前 页面上
				if( false == hasFocus && false == m_etxtPassword.hasFocus() )
				{
					m_etxtUserName.selectAll();
					closeSoftInput( m_etxtUserName );
				}
			}
		});
		
		// 2, the listener of password
		this.m_etxtPassword.setOnFocusChangeListener( new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange( View v, boolean hasFocus )
			{
				// 1, 两个焦点:如果都不在当前 页面上
				if( false == hasFocus && false == m_etxtUserName.hasFocus() )
				{
					m_etxtPassword.selectAll();
					closeSoftInput( m_etxtPassword);
				}
			}
		});
		
		// 3, 记住我的监听
		this.m_llayoutRemember.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch( View v, MotionEvent event )
			{
				switch (event.getAction())
                {
					// Toggles on ACTION_DOWN only. Returning true for every action consumes the
					// whole gesture. Checking saves "1"; unchecking saves "0" and also blanks the
					// stored user name and password.
					case MotionEvent.ACTION_DOWN:
							closeSoftInput( m_etxtUserName );
							closeSoftInput( m_etxtPassword );
							m_bIsRemember = !m_bIsRemember;
							if( m_bIsRemember)
							{
								// 记住我了
								mstrRememberMe = "1";
								m_imgvewRememberYes.setVisibility( View.VISIBLE );
								m_imgvewRememberNo.setVisibility( View.INVISIBLE );
								saveRememberMe( mstrRememberMe );
								
							}
							else
							{
								// 没记住我
								mstrRememberMe = "0";
								m_imgvewRememberYes.setVisibility( View.INVISIBLE );
								m_imgvewRememberNo.setVisibility( View.VISIBLE );
								saveRememberMe( mstrRememberMe );
								deleteUserInfo();
							}
							break;
					default:
						break;
                }
				 return true;
			}
		});
		
		// 4, 登录按钮
		this.m_btnLogin.setOnClickListener( new View.OnClickListener()
		{
			
			// Either branch hides the keyboard and records both field values, and the dialog is
			// closed afterwards in both.
			@Override
			public void onClick( View v )
			{
				// 显示登录框时
				if ( mbShowLogin )
				{
					// 1, 关闭正在显示的软键盘
					closeSoftInput( m_etxtUserName );
					closeSoftInput( m_etxtPassword );
					// 2, 获取用户名、密码
					mstrUserName 	= m_etxtUserName.getText().toString();
					mstrPassword 	= m_etxtPassword.getText().toString();
					
					// Typing the configured guest name starts a guest login and ignores the
					// password field.
					if( mstrUserName.equals( ClientSwithConfig.getGuestName() ) )
					{
						mLoginImplement.guestLogin();
					}
					else
					{
						// Passes the current remember-me flag along with the entered name and
						// password.
						mLoginImplement.userLogin( mstrUserName, mstrPassword, m_bIsRemember);
					}
				}
				else
				{
					// 1, 关闭正在显示的软键盘
					closeSoftInput( m_etxtUserName );
					closeSoftInput( m_etxtPassword );
					// 2, 获取用户名、密码
					mstrUserName 	= m_etxtUserName.getText().toString();
					mstrPassword 	= m_etxtPassword.getText().toString();
				}
				closePopupWindowShowing();
			}
		} );
		
		// 5, Cancel 按钮
		this.m_btnCancel.setOnClickListener( new View.OnClickListener()
		{
			
			@Override
			public void onClick( View v )
			{
				closeSoftInput( m_etxtUserName );
				closeSoftInput( m_etxtPassword );
				closePopupWindowShowing();
			}
		});
		
		// 6, Sign Up 按钮
		this.m_btnSignUp.setOnClickListener( new View.OnClickListener()
		{
			
			@Override
			public void onClick( View v )
			{
				closeSoftInput( m_etxtUserName );
				closeSoftInput( m_etxtPassword );
				
				// Opens the configured sign-up URL, or a fixed fallback page when none is
				// configured, through a chooser with no title so the user picks the app.
				Intent it = new Intent( Intent.ACTION_VIEW );
				String url = ClientSwithConfig.getSignUpUrl();
				if( false == StringUtil.isEmptyString( url ) )
				{
					it.setData( Uri.parse( url ) );
				}
				else
				{
					it.setData( Uri.parse( "http://www.vendor.example/" ) );
				}
				it = Intent.createChooser( it, null );
				if( null != mContext )
				{
					// mContext is the Activity, so starting the chooser needs no new-task flag.
					mContext.startActivity( it );
				}
				
			}
		});
		
		// 7, login dialog: close soft input
		this.m_rlayoutLoginDialog.setOnClickListener( new View.OnClickListener()
		{
			
			// Tapping the dialog body outside the fields hides the keyboard.
			@Override
			public void onClick( View v )
			{
				closeSoftInput( m_etxtUserName );
				closeSoftInput( m_etxtPassword );
			}
		});
	}
	
	/** 保存记住我
	 * @param strRememberMe "1" or "0" */
	public void saveRememberMe( String strRememberMe)
	{
		LogEx.d( "Login", "------saveRememberMe start=" );
		// 4-1, remember me
		mPreferenceHelper.putString( "rememberme", strRememberMe);
		LogEx.d( "Login", "saveRememberMe end=" );
	}
	
	/** 删除保存用户名和密码
	 * */
	public void deleteUserInfo()
	{
		LogEx.d( "Login", "------deleteUserInfo start=" );
		// 4-1, password
		if( null != mPreferenceHelper )
		{
			// Values are blanked rather than removed; initUserData treats an empty string the same
			// as a missing value and clears the fields.
			mPreferenceHelper.putString( "password", "" );
			mPreferenceHelper.putString( "username", "" );
		}
		LogEx.d( "Login", "deleteUserInfo end=" );
	}
	
	/**关闭软键盘
	 * */
	private void closeSoftInput( EditText editText )
	{
		if (mContext != null)
		{
			InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard by the field's window token; flag 0 asks for no special hiding
			// mode.
			if ( inputMethodManager != null && inputMethodManager.isActive() )
		    {
				inputMethodManager.hideSoftInputFromWindow( editText.getWindowToken(), 0 );
		    }
			
		}
	}
}
