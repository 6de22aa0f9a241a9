/*
 * Runs the main screen of the client: a sliding side menu of expandable groups, mirrored by a
 * strip of group icons, whose selections swap content fragments into one container, plus a title
 * bar with back/menu buttons, a search box and login controls. onCreate registers the activity as
 * the static callback for the shared data loaders and the player manager, builds the widgets and
 * menu, then starts either a guest login or a login with stored credentials; loginSucceedReturn
 * rebuilds the menu and opens the home content. Menu clicks flow through groupMenuResult and
 * setViewContent, which empties the back stack and installs the chosen page through
 * setDisplayFragment, whose bBackFlag chooses between the back arrow and the menu button. Rapid
 * taps are throttled through one shared timestamp in operationTimeLimit, and a back-stack listener
 * restores the title and refresh of the topmost titled fragment.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.PreferenceHelper;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.User;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.UserOperatorImpl;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.ActivityMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.SubListDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientErrorMsgManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.MenuExpandableListAdapter;
import com.talletia.iptvclient.android.baseclient.adapters.MenuSecondListAdapter;
import com.talletia.iptvclient.android.baseclient.bean.vod.VODColumnInfo;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;
import com.talletia.iptvclient.android.baseclient.consttype.ColumnType;
import com.talletia.iptvclient.android.baseclient.consttype.ProgramType;
import com.talletia.iptvclient.android.baseclient.fragments.AboutFragment;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelFragment;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelProgramFragment;
import com.talletia.iptvclient.android.baseclient.fragments.ChooseSTBFragment;
import com.talletia.iptvclient.android.baseclient.fragments.LoginFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.fragments.ParentalControlFragment;
import com.talletia.iptvclient.android.baseclient.fragments.RemoteCtrlFragment;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginPopupWindow;
import com.talletia.iptvclient.android.baseclient.operation.tv.FreeChannelListMgr;
import com.talletia.iptvclient.android.baseclient.operation.tv.PurchaseChannelListLoader;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.SVODExpiringReminder;
import com.talletia.iptvclient.android.baseclient.operation.vod.VODGlobalDataMgr;
import com.talletia.iptvclient.android.baseclient.player.BasePlayerMgr;
import com.talletia.iptvclient.android.baseclient.player.PlayerFlag;
import com.talletia.iptvclient.android.baseclient.signup.SendUdp;
import com.talletia.iptvclient.android.baseclient.startupad.StartUpAdUtil;
import com.talletia.iptvclient.android.baseclient.ui.CommConfirmDialog;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.ui.ConfigurePopupWindow;
import com.talletia.iptvclient.android.baseclient.ui.SlidingLayer;
import com.talletia.iptvclient.android.iptvclient.activity.adapter.MuneLogoListAdapter;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.BookMarkFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.FavoriteFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.HelpFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.HomeFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.MyAccountFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.NPVRFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.SearchAllFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.VodFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.VodSeriesDetailFragmentNew;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static com.talletia.iptvclient.android.baseclient.adapters.MenuExpandableListAdapter.*;

public class MainFragmentActivity extends MainFragmentBaseActivity
implements CommonListDataLoader.ICommonListDataLoader,SubListDataLoader.ISubListDataLoader,CommonDataLoader.ICommonDataLoader,LoginImplement.ICallBackOfLoginReturn,
BasePlayerMgr.IWaitDialogBeforeSkip{
	private static final String LOG_TAG = "MainFragmentActivity";
    
	/**
	 * Created in onCreate over the "UserInfo" store and read there for the saved username,
	 * password and remember-me flag.
	 */
	private static PreferenceHelper mPreferenceHelper = null;
	
	/**
	 * Time of the last "press again to exit" toast; a second back press within 2000 ms of it
	 * finishes the activity.
	 */
	private long mExitTime;
	
	/**
	 * Holds the full menu; whether it is open decides what toggleSideMenu, closeSideMenu and
	 * onBackPressed do.
	 */
	private SlidingLayer mSlidingLayerMenu;		
	private ExpandableListView mExpListViewMenu;
	/**
	 * Narrow strip of group icons kept in step with the expandable menu through setSelectMenuPos.
	 */
	private ListView mListViewMenuLogo; 
	
	private VODColumnInfo mLiveColumnInfo;
	
	private RelativeLayout mrlyoutMenuList;	
	private Button mbtnMainMenu;
	private RelativeLayout mrlyoutMainTitle;
	private Button mbtnBack;

	private RelativeLayout mrlyoutLogin;
	private ImageView mimgLogo;
	private Button mbtnLogin;
	//登出控件
	private RelativeLayout mlyoutLogout;
	private TextView mtvwUserName;
	private ImageView mimgLoginOut;
    private CommConfirmDialog mLoginOutDialog = null;
    private CommHintDialog mSignOutDialog = null;
	private ImageView mimgSearch;
	
	private RelativeLayout mlyoutSearch;
	private RelativeLayout mrlyoutMenuLogo;
	private EditText metxrSearch;
	
	private MuneLogoListAdapter mMuneLogoListAdapter;
	
	private SVODExpiringReminder mSVODExpiringReminder;

	private FrameLayout mFrameLayout;
	
	protected VODGlobalDataMgr mVodGlobalDataMgr = null;
	private LoginImplement mLoginImpl;
	
	/**
	 * Position in the expandable list of the selected group, not its MENU_POS constant; set to -1
	 * while the search box has focus, and read to scroll the icon strip and to detect the home
	 * page on back.
	 */
	private int mSelectGroupMeunPos;
	/**
	 * Static popup built in bindWidget and set to null in onDestroy; onBackPressed closes it when
	 * it is showing before doing anything else.
	 */
	private static volatile LoginPopupWindow mLoginPopupWindow = null;

	/**
	 * When true, both the back button and the back key hand the press to
	 * VodSeriesDetailFragmentNew.operationBackButton and then clear the flag.
	 */
	public static boolean isComeFromSeriesDetail = false;
	
    /**
     * Time of the last accepted tap; shared by every throttled button, so a tap on one button also
     * blocks a tap on another within 500 ms.
     */
    private long mlLastOperateTime = 0;//record last operate time
    
    /**
     * Last submitted search text; the search case of setViewContent reads it, so doSearch stores
     * the text before calling setViewContent.
     */
    private String mSearchContent = "";
    
    /**
     * Created on first use in showWaitDialog and reused afterwards.
     */
    public ShowMsg watingDialog = null;
    
    /**
     * Bound to the thread that constructs the activity; used to move sign-out handling onto that
     * thread and passed to the start-up ad helper.
     */
    private Handler mHandler = new Handler();
    
    /**
     * Created once on the first successful login and reloaded on every later one.
     */
    private PurchaseChannelListLoader mPurchaseChannelListLoader = null;

	private StartUpAdUtil startAdUtil;
   
    /**
     * List position of the last clicked group that has sub-columns; the icon-strip click
     * re-expands this group.
     */
    private int miLastClickTemp = 0;//判断点击第几项
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		LogEx.i(LOG_TAG, " MainFragmentActivity onCreate.");
		super.onCreate(savedInstanceState);
		// Refreshes display metrics before bindWidget, which sizes every view through
		// DisplayManager.scaleView and getDisplayWidth.
		DisplayManager.updateDisplayInfo(this);
		setContentView(R.layout.main_fragment_activity_main);
		
		//初始化消息框错误码
		ClientErrorMsgManager mClientErrorMsgManager = ClientErrorMsgManager.getInstance();
		// The error-message manager needs the application context before it can parse its Xml.
		mClientErrorMsgManager.setmContext(getApplicationContext());
		mClientErrorMsgManager.parseXml();
				
		//初始化登录数据加载器
		CommonListDataLoader.setICommonListDataLoaderInstance(this);
		// Registers this activity through static setters as the data and network-check callback of
		// all three loaders, so their results come back here.
		SubListDataLoader.setISubListDataLoaderInstance(this);
		CommonDataLoader.setICommonDataLoaderInstance(this);	
		CommonDataLoader.setICommonDataLoaderNetWorkCheckInstance(this);
		SubListDataLoader.setISubListDataLoaderNetWorkCheckInstance(this);
		CommonListDataLoader.setICommonListDataLoaderNetWorkCheckInstance(this);
		
		//打印签名的KeyHash
		PackageManager pm = this.getPackageManager(); 
		//取得包名字符串，与在AndroidManifest.xml里指定的包名一致
		String packname= this.getPackageName();
		try {
		// For each signing certificate, hashes its bytes with SHA and logs the Base64 digest; a
		// missing package or unavailable algorithm skips the logging without any message.
		for(android.content.pm.Signature signatures:pm.getPackageInfo(packname, PackageManager.GET_SIGNATURES).signatures){ 
		MessageDigest md;
		md = MessageDigest.getInstance("SHA");
		md.update(signatures.toByteArray());
		LogEx.d("KeyHash", "KeyHash is "+android.util.Base64.encodeToString(md.digest(), android.util.Base64.DEFAULT));
		LogEx.d("KeyHash", "KeyHash of package: "+packname);
		} 
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
		
		//初始化数据
		initData();		
		//绑定控件跟响应
		bindWidget();
		
		//初始化主菜单
		initMenu();
		
		//启动登录或游客登录
		mLoginImpl = new LoginImplement(this, this);

		// Credentials are read only after initData, bindWidget and initMenu have run, because the
		// login started below reports back through loginSucceedReturn or loginFailedReturn, which
		// update those widgets and the menu adapters.
		mPreferenceHelper=new PreferenceHelper(this, "UserInfo");
		
		// Receives sign-out notices from SendUdp; the listener is unregistered in onDestroy.
		SendUdp.getInstance().registerListener(mSignOutListener);
		
		String strUserName = mPreferenceHelper.getString("username","");
		String strPassWord = mPreferenceHelper.getString("password","");
		String strRememberMe = mPreferenceHelper.getString("rememberme","");
		
		// An empty stored username or password falls back to a guest login; otherwise the stored
		// pair is used.
		if(StringUtil.isEmptyString(strUserName) || StringUtil.isEmptyString(strPassWord))
		{
			mLoginImpl.guestLogin();
		}else{
			boolean isRemember = true;
			// Remember-me is false for an empty value or "0" and true for anything else, so "1"
			// gives true.
			if(StringUtil.isEmptyString(strRememberMe) || "0".equals(strRememberMe))
			{
				isRemember = false;
			}
			// Tags this login with source 2; doUserLogin passes the caller's own value, and
			// loginSucceedReturn sets it back to 0 after opening the home content.
			mLoginImpl.setLoginInfoFrom(2);
			mLoginImpl.userLogin(strUserName, strPassWord, isRemember);
		}

		//设置播放器回调类
		BasePlayerMgr.setIWaitDialogInstance(this);
		// The player manager reaches showDialogBeforeSkip and dismissDialogBeforeSkip through this
		// activity.
		BasePlayerMgr.setContext(this);
		//使用fragment替换显示时放入回退栈
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
              
			@Override
			public void onBackStackChanged() {
				// Walks the fragment list from its last index down and stops at the first non-null
				// fragment with a non-empty title; if none has one, the element at index 0 is used
				// as it is.
				LogEx.d(LOG_TAG,"onBackStackChanged");

				printFragemtStack();
                if(getFragmentStackSize() > 0)
                {
    				BaseFragment fragment = null;                   	
    				int i = getFragmentStackSize() - 1;
                	LogEx.d(LOG_TAG,"onBackStackChanged back static size:"+ (i + 1));
                	for (; i >= 0; i--)
                	{
                		// Every fragment held by the manager must be a BaseFragment, otherwise
                		// this cast throws ClassCastException.
                		fragment = (BaseFragment) getSupportFragmentManager().getFragments().get(i);
                		if((fragment != null) && !StringUtil.isEmptyString(fragment.getFragmentTitle()))
                		{
                        	LogEx.d(LOG_TAG,"onBackStackChanged fragment pos:"+ i);
                        	break;
                		}
                	}

                	if (fragment != null)
                	{
                    	LogEx.d(LOG_TAG,"onBackStackChanged fragment:"+ fragment.getFragmentTitle()+", refresh flag:"+fragment.getNeedRefresh());
                		//重置标题
                		setTitle(fragment.getFragmentTitle());
                		//重置刷新
                		if(fragment.getNeedRefresh())//刷新上一个界面
                		{
                			// A page that set its refresh flag reloads here when it becomes the
                			// visible page again after the page above it is popped.
                			fragment.onRefresh();
                		}
                	}
                }
			}
        });
	
	}
	
	/**
	 * 游客登录
	 */
	@Override
	public void doGuestLogin() {
		// Delegated straight to LoginImplement; the result arrives through loginSucceedReturn or
		// loginFailedReturn.
		mLoginImpl.guestLogin();
	}

	/**
	 * 用户登录
	 */
	@Override
	public void doUserLogin(String userName, String password,
			boolean isRememberMe,int LoginFrom) {
		// Username is checked before password, so with both empty only the username toast appears
		// and no login starts.
		if(StringUtil.isEmptyString(userName))
		{
			ShowMsg.showToast(this, getString(com.talletia.iptvclient.android.lkhd.R.string.login_activity_login_username_notnull));
		}else if(StringUtil.isEmptyString(password))
		{
			ShowMsg.showToast(this, getString(com.talletia.iptvclient.android.lkhd.R.string.login_activity_login_Passwd_notnull));
		}else
		{
			// The source is recorded before decoding so the login request carries the caller's
			// LoginFrom value.
			mLoginImpl.setLoginInfoFrom(LoginFrom);
			try {
				// URL-decodes as UTF-8, so "a%40b" becomes "a@b" and "x+y" becomes "x y"; on the
				// encoding exception the raw value is kept, while a malformed escape such as a
				// lone "%" throws IllegalArgumentException, which is not caught here.
				userName = URLDecoder.decode(userName,"utf-8");
			} catch (UnsupportedEncodingException e) {
				LogEx.e(LOG_TAG, "Decode userName failed!");
				e.printStackTrace();
			}
			try {
				password = URLDecoder.decode(password,"utf-8");
			} catch (UnsupportedEncodingException e) {
				LogEx.e(LOG_TAG, "Decode password failed!");
				e.printStackTrace();
			}
			mLoginImpl.userLogin(userName, password, isRememberMe);
		}	
	}	
	
	private void setMenuLogoBackState()
	{
		// popBackStack is asynchronous, so when called right after it this count still includes
		// the entry being popped; a value of 1 or less means no page with a back arrow remains,
		// and the menu button is shown again.
		int count = getSupportFragmentManager().getBackStackEntryCount();
		Log.d("test", "count = " + count);
		// With more than one entry the buttons are left as they are.
		if (count <= 1)
		{
			mbtnBack.setVisibility(View.GONE);
			mbtnMainMenu.setVisibility(View.VISIBLE);
		}		
	}
	
	private void printFragemtStack()
	{
		// Debug logging only: back-stack entries from top to bottom, then every fragment and its
		// title; it does nothing when the fragment list is null or empty.
		if((getSupportFragmentManager().getFragments() != null) &&
				!getSupportFragmentManager().getFragments().isEmpty())
		{
	    	int i = getSupportFragmentManager().getBackStackEntryCount() - 1;
	    	LogEx.d(LOG_TAG," =====printFragemt BackStackEntryCount:"+getSupportFragmentManager().getBackStackEntryCount());
        	for (; i >= 0; i--)
        	{
        		FragmentManager.BackStackEntry bse = getSupportFragmentManager().getBackStackEntryAt(i);
        		LogEx.d(LOG_TAG," printFragemtStack "+i+": "+bse.getName() + ", "+bse.getId());
        	}
	    	
	    	i = getSupportFragmentManager().getFragments().size() - 1;
	    	LogEx.d(LOG_TAG," ==printFragemtStack fragments size:"+ (i + 1));
        	for (; i >= 0; i--)
        	{
        		// Relies on the same rule as the back-stack listener: every fragment in the list
        		// must be a BaseFragment.
        		BaseFragment fragment = (BaseFragment) getSupportFragmentManager().getFragments().get(i);
        		if(fragment != null)
        		{
            		LogEx.d(LOG_TAG," printFragemt " + i + ":"+ fragment.getFragmentTitle());
        		}else
        		{
            		LogEx.d(LOG_TAG," printFragemt " + i + " is null");
        		}
        	}
        	
        	LogEx.d(LOG_TAG," =====printFragemt end");
		}
	}
		
	private void initData()
	{
		// The seven column lists must exist before initMenu, which hands the live-TV, movies and
		// series lists to the menu adapter, and before groupMenuResult checks their sizes.
		mLiveTvColumnList = new ArrayList<VODColumnInfo>();
		mMoviesColumnList = new ArrayList<VODColumnInfo>();
		mSeriesColumnList = new ArrayList<VODColumnInfo>();
		mFvodColumnList = new ArrayList<VODColumnInfo>();
		mSvodColumnList = new ArrayList<VODColumnInfo>();
		mPPVTvodColumnList = new ArrayList<VODColumnInfo>();
		mOnDemandColumnList = new ArrayList<VODColumnInfo>();
		
    	// The VOD data manager is created only once, even if initData runs again.
    	if(mVodGlobalDataMgr == null)
    	{
    		mVodGlobalDataMgr = new VODGlobalDataMgr();
    	}
    	
    	// Sets up the refresh-session list with capacity 10 and starts the release thread;
    	// onDestroy sets mbExitThread to true, and starting the same thread object a second time
    	// would throw IllegalThreadStateException.
    	m_listRefreshSessions = new ArrayList<>(10);
    	mbExitThread = false;
        mThreadReleaseRefreshSessions.start();         
	}
	
	private void bindWidget()
	{
		// Each widget below is looked up and then passed to DisplayManager.scaleView so it matches
		// the display metrics set in onCreate.
		mLoginPopupWindow = new LoginPopupWindow(this);
		//标题定义
		mrlyoutMainTitle = (RelativeLayout) this
				.findViewById(R.id.main_fragment_rlyout_main_title);
		DisplayManager.scaleView(mrlyoutMainTitle);
		
		mbtnMainMenu  = (Button) this
				.findViewById(R.id.main_fragment_btn_menu_logo);
		DisplayManager.scaleView(mbtnMainMenu);
		mbtnBack  = (Button) this
				.findViewById(R.id.main_fragment_btn_back);
		DisplayManager.scaleView(mbtnBack);
		mtvwTitle = (TextView) this.findViewById(R.id.main_fragment_tvew_title_name);
		DisplayManager.scaleView(mtvwTitle);
		//滚动
		mtvwTitle.setHorizontalFadingEdgeEnabled(true);
		// Fading edges let a long title fade out at its sides; the length is 20 scaled units.
		mtvwTitle.setFadingEdgeLength(DisplayManager.getRealWidth(20));
		//内容:登录,Logo
		mrlyoutLogin = (RelativeLayout) this
				.findViewById(R.id.main_fragment_rlyout_login);
		DisplayManager.scaleView(mrlyoutLogin);

		mimgLogo = (ImageView) this.findViewById(R.id.main_fragment_logo);
		DisplayManager.scaleView(mimgLogo);
		
		mbtnLogin = (Button) this.findViewById(R.id.main_fragment_btn_login);
		DisplayManager.scaleView(mbtnLogin);
		//登出界面
		mlyoutLogout = (RelativeLayout) this.findViewById(R.id.main_fragment_rlyout_loginout);
		DisplayManager.scaleView(mlyoutLogout);
		
		mtvwUserName = (TextView)this.findViewById(R.id.main_fragment_tvew_user_name);
		DisplayManager.scaleView(mtvwUserName);
		mtvwUserName.setVisibility(View.VISIBLE);
		
		mimgLoginOut = (ImageView)this.findViewById(R.id.main_fragment_btn_loginout);
		DisplayManager.scaleView(mimgLoginOut);
		
		// Shows the icon matching the current guest flag before any login has finished.
		changeLoginIcon(LoginImplement.mIsGuestLogin);
		
		mrlyoutMenuLogo = (RelativeLayout) this
				.findViewById(R.id.main_fragment_rlyout_menulogolist);
		DisplayManager.scaleView(mrlyoutMenuLogo);

		mListViewMenuLogo = (ListView) this
				.findViewById(R.id.main_fragment_list_menulogo);	
		//不需要其他的分割线
		mListViewMenuLogo.setDividerHeight(0);
		mListViewMenuLogo.setSelector(new ColorDrawable(0));		

		//获得快捷搜索控件
		mlyoutSearch = (RelativeLayout)findViewById(R.id.main_menu_search_rllyout);
		DisplayManager.scaleView(mlyoutSearch);
		
		//获得快捷搜索按钮的父布局
		RelativeLayout lyoutSearchLogo = (RelativeLayout)findViewById(R.id.main_menulog_search_rllyout);
		DisplayManager.scaleView(lyoutSearchLogo);
		
		//获得搜索输入框
		metxrSearch = (EditText)findViewById(R.id.main_menu_search_etext);
		
		DisplayManager.scaleView(metxrSearch);
		
		// The search box starts unfocusable so it cannot take focus or raise the keyboard at
		// start-up; its click listener makes it focusable.
		metxrSearch.clearFocus();
		metxrSearch.setFocusable(false);
		
        ConfigurePopupWindow.needShowConfigWnd(getApplicationContext(), metxrSearch);

		//获得搜索图片按钮控件
		mimgSearch = (ImageView)this.findViewById(R.id.main_fragment_search);
		
    	// In TV-only mode the search icon is hidden, so the quick search cannot be opened from the
    	// title bar.
    	if(ClientSwithConfig.isOnlyTVMode()){
    		mimgSearch.setVisibility(View.GONE);
		}
		
		DisplayManager.scaleView(mimgSearch);
		//侧滑菜单
		RelativeLayout menulayout = (RelativeLayout) findViewById(R.id.main_fragment_llyout_menu);
		DisplayManager.scaleView(menulayout);
		
		mrlyoutMenuList = (RelativeLayout) this
				.findViewById(R.id.main_fragment_rlyout_menulist);
		DisplayManager.scaleView(mrlyoutMenuList);
		// Alpha 255 makes the menu background fully opaque.
		mrlyoutMenuList.getBackground().setAlpha(255);
		
		mSlidingLayerMenu = (SlidingLayer)findViewById(R.id.main_slidingLayer_menu);		
		DisplayManager.scaleView(mSlidingLayerMenu);
		mSlidingLayerMenu.setShadowDrawable(R.drawable.sidebar_shadow);
		mSlidingLayerMenu.setStickTo(SlidingLayer.STICK_TO_LEFT);
		mSlidingLayerMenu.setCloseOnTapEnabled(false);
		//设置侧滑菜单的宽度
		int iShadowWidth = (int)(DisplayManager.getDisplayWidth()*0.28);
		int iWidth = DisplayManager.getDisplayWidth() - iShadowWidth;
		LogEx.d(LOG_TAG, "iShadowWidth:"+iShadowWidth+", iWidth:"+iWidth);
		mSlidingLayerMenu.setShadowWidth(iShadowWidth);
		mSlidingLayerMenu.getLayoutParams().width = DisplayManager.getDisplayWidth();

		//list布局
		mExpListViewMenu = (ExpandableListView) this
				.findViewById(R.id.main_fragment_list_menu);
		// A null indicator removes the default expand arrows from the groups.
		mExpListViewMenu.setGroupIndicator(null);
		mExpListViewMenu.setDividerHeight(0);
		//内容布局
		mFrameLayout = (FrameLayout)this.findViewById(R.id.main_fragment_container);

    	// The refresh indicator is made unfocusable so key navigation never lands on it.
    	m_progressRefreshStatus = (ProgressBar)this.findViewById(R.id.iptvbase_navgation_progress_refreshstatus);
    	DisplayManager.scaleView(m_progressRefreshStatus);
    	m_progressRefreshStatus.setFocusable(false);
    	m_progressRefreshStatus.setFocusableInTouchMode(false);
    	
		//搜索按钮点击响应
		mimgSearch.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{	
				// The popup's x offset is the icon's right edge minus the logo's right edge minus
				// 10, and its y offset is 70% of the icon height: right edges 1000 and 300 with
				// height 100 give (690, 70).
				if (!operationTimeLimit()) 
				{
					startPopupSearch(v,v.getRight() - mimgLogo.getRight() - 10, (int) (v.getHeight() * 0.7));
					
					LogEx.d(LOG_TAG, "search btn click.");
				}
				else
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
				}
			}
		});
		
		//Logo 点击
		mimgLogo.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				// In TV-only mode the logo opens the channel list for the configured dialog
				// column, clears the group selection and closes an open menu; otherwise it returns
				// to the featured home page.
				if(ClientSwithConfig.isOnlyTVMode()){
					VODColumnInfo columninfo = new VODColumnInfo();
					columninfo.setColumnName("Sample Vision");
					columninfo.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
					String strCloumnCode = ClientSwithConfig.getColumnCodeDialogTV();
					Log.v(LOG_TAG, "strCloumnCode>>>>>>" + strCloumnCode);
					Log.v(LOG_TAG, "strCloumnCode>>>>>>" + strCloumnCode);
					columninfo.setColumnCode(strCloumnCode);
					mChannelFragment = new ChannelFragment();
					mChannelFragment.setFragmentTitle(columninfo.getColumnName());
					setDisplayFragment(
							mChannelFragment,
							"ChannelFragment", columninfo);
					setSelectMenuPos(-1,0);//二级列表没选中项，且左右图标显示为没选中图标
					if(mSlidingLayerMenu.isOpened()){
						toggleSideMenu();
					}
					
				}else{
					// 点击logo，切换到首页
					setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), 0);
					setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), -1);
					collapseGroupMenu(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED));	
				}
				
				
			}});
		
		//menu logo点击响应
		mbtnMainMenu.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				LogEx.d(LOG_TAG, "menu logo click.");
				// Throttled, so a double tap does not open and close the menu at once.
				if (!operationTimeLimit()) 
				{
					
					//切换侧滑menu显示状态
					toggleSideMenu();
				}
				else
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
				}
			}
		});		
		
		//后退按钮响应
		mbtnBack.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				LogEx.d(LOG_TAG, "menu back click.");
				if(!operationTimeLimit())
				{
					// Priority order for the back button: a series detail page, then an open web
					// view, whose page gets a webviewKeyBack JavaScript call, and only then
					// popping one fragment.
					if(isComeFromSeriesDetail==true){
						VodSeriesDetailFragmentNew.operationBackButton();
						isComeFromSeriesDetail = false;
					}else if(getWebview()!=null){
						getWebview().loadUrl("javascript:webviewKeyBack()");
						LogEx.d(LOG_TAG, "key back has been pressed");
					}else{
						backOperaction();
					}
				}
				else
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
				}			
				
			}
		});	
		
		//用户登出
		mlyoutLogout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				LogEx.d(LOG_TAG, "user login click.");
				// Opens the logout confirmation through onUserLogout.
				onUserLogout();
			}
		});
		
		//用户登录
		mbtnLogin.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				LogEx.d(LOG_TAG, "user login click.");
				if(!operationTimeLimit())
				{					
					//取消一级菜单选中效果
					collapseGroupMenu(-1);	
					closeSideMenu();
					
					// For a guest, the login page is pushed on the back stack. A logged-in user
					// opens the account page (MENU_POS_MYACCOUNT) instead.
					if(LoginImplement.mIsGuestLogin)
					{
						//替换登录界面
						mLoginFragment = new LoginFragment();
						// Pushed with a back flag, so the back arrow appears and a later back
						// press returns to the previous page.
						mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
						setDisplayFragment(
								mLoginFragment,
								"LoginFragment", true);
					}else{
						// The menu is highlighted first; setViewContent then replaces the content
						// and closes the menu.
						setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_MYACCOUNT), -1);
						setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_MYACCOUNT), -1);
					}
				}
				else
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
				}
			}
		});
		
		metxrSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() 
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				LogEx.d(LOG_TAG,"onFocusChange hasFocus = " + hasFocus);
				
				// On losing focus, non-blank text is selected so the next typing replaces it, and
				// the keyboard is hidden; on gaining focus, the group selection is cleared to -1
				// and the keyboard is shown.
				if (!hasFocus) 
				{
					if(metxrSearch.getText().toString().trim().length() > 0)
					{
						metxrSearch.selectAll();
					}
					closeSoftInput(metxrSearch);
				} 
				else 
				{
					mSelectGroupMeunPos = -1;
					openSearchSoftInput(metxrSearch);
				}
			}
		});
		
		metxrSearch.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				LogEx.d(LOG_TAG, "search edittext click.");
				//获得焦点
				metxrSearch.setFocusable(true);
				metxrSearch.setFocusableInTouchMode(true);
				metxrSearch.requestFocus();
				// Marks the search group as selected with no child and collapses every group.
				setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_SEARCH), -1);
				collapseGroupMenu(-1);	
			}
		});		
		
		
		metxrSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() 
		{		
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
			{
				/*
				 * 思路：先获得输入内容，然后搜索，最后关闭搜索框
				 */
				LogEx.d(LOG_TAG, "actionId:" + actionId);
				// Unspecified, go, search, next and done actions all submit the search.
				switch (actionId) 
				{
				case EditorInfo.IME_ACTION_UNSPECIFIED:
				case EditorInfo.IME_ACTION_GO:
				case EditorInfo.IME_ACTION_SEARCH:
				case EditorInfo.IME_ACTION_NEXT:
				case EditorInfo.IME_ACTION_DONE:
					//获得输入内容
					mSearchContent = metxrSearch.getText().toString().trim();
					
					mSelectGroupMeunPos = -1;
					// An empty trimmed text makes doSearch show a toast instead of opening a page.
					doSearch(mSearchContent);
					mimgSearch.setImageResource(R.drawable.menu_search_focus);
					
					// The box is emptied and made unfocusable after submitting, which through the
					// focus listener also hides the keyboard.
					metxrSearch.setText("");
					metxrSearch.setFocusable(false);
					metxrSearch.clearFocus();
					break;
				default:
					break;
				}

				// Returning false lets the input method run its default handling for the action as
				// well.
				return false;
			}
		});		
		
		//Menu logo 选项
		mListViewMenuLogo.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				LogEx.d(LOG_TAG, "click small icon :" + position);
				MenuExpandableListAdapter.getPositionFinalConst(position);
				
				// Refreshes the icon strip after a tap on one of its icons.
				mMuneLogoListAdapter.notifyDataSetChanged();
				
				//切换菜单显示
				toggleSideMenu();
				//展开之前已经选中的那方
				LogEx.d(LOG_TAG, "miLastClickTemp :" + miLastClickTemp);
            	// Each group whose first-click flag is false is re-expanded; expanding calls
            	// onGroupExpand, which collapses every other group.
            	if(!mbIsFirstClickTV){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
            	if(!mbIsFirstClickMovie){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
            	if(!mbIsFirstClickSeries){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
            	if(!mbIsFirstClickFVod){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
            	if(!mbIsFirstClickSVod){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
            	if(!mbIsFirstClickOnDemand){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
            	if(!mbIsFirstClickPPVTvod){//不是第一次点击后展开
            		mExpListViewMenu.expandGroup(miLastClickTemp);//展开一级项
            	}
				// Finally keeps only the group at the tapped icon's position open, so the
				// re-expanded group stays open only when its position matches that icon.
				collapseGroupMenu(position);
			}
		});			
		
		//child item响应点击
		mExpListViewMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() 
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) 
			{
				boolean bflag = false;
	    		// Converts the list position to its MENU_POS constant, so the switch keeps working
	    		// when groups are hidden or reordered.
	    		int icheckPos = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
				LogEx.d(LOG_TAG, "chlid click groupPosition:" + groupPosition + ", childPosition:" + childPosition + ", icheckPos" + icheckPos);
				
				//带二级菜单的一级菜单项
				switch(icheckPos) {
					case MENU_POS_ONDEMAND:
					case MENU_POS_LIVETV:
					case MENU_POS_MOVIES:
					case MENU_POS_FVOD:
					case MENU_POS_PPV_TVOD:
					case MENU_POS_SVOD:
					case MENU_POS_SERIES:
						bflag = true;
						break;
					default:
						bflag = false;
				}
				if(bflag)
				{
					//正常选中
					setSelectMenuPos(groupPosition, childPosition);
				}

				return bflag;
			}
		});	
		

		/*
		 * 返回的结果含义为：event事件有没有被执行完毕
		 * 1.true-->执行完毕
		 * 2.false-->执行未完毕，就把该事件传递给后续组件或控件
		 */
		mExpListViewMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() 
		{
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) 
			{
				//点击其他选项后，则图标变为非focused图标
				mimgSearch.setImageResource(R.drawable.menu_search_normal);
				int icheckPos = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
								
				LogEx.d(LOG_TAG, "group click groupPosition:" + groupPosition + " icheckPos: "+ icheckPos);
				// Remembers the list position, not the constant, of groups with sub-columns so the
				// icon strip can re-expand them.
				if(MENU_POS_LIVETV == icheckPos ||
				   MENU_POS_MOVIES == icheckPos ||
				   MENU_POS_FVOD ==  icheckPos  ||
				   MENU_POS_SVOD ==  icheckPos  ||
				   MENU_POS_ONDEMAND ==  icheckPos  ||
				   MENU_POS_PPV_TVOD ==  icheckPos  ||
				   MENU_POS_SERIES ==  icheckPos){
					miLastClickTemp = groupPosition;//记住第几项
				}
				// groupMenuResult returns false only when the group should expand to show its
				// sub-columns.
				return groupMenuResult(groupPosition);
			}
		});			
			
		//选中搜索项时让输入框获得焦点
		mExpListViewMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> arg0, View view,
					int groupPosition, long arg3) {	
				LogEx.d(LOG_TAG, "group selected groupPosition:"+groupPosition);
				// When the selected position is -1, descendants may take focus and the edit box
				// inside the selected view gets it.
				if(groupPosition == -1)
				{
					mExpListViewMenu.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
					EditText etxtSearch = (EditText)view.findViewById(com.talletia.iptvclient.android.lkhd.R.id.main_menu_item_etext);
					etxtSearch.requestFocus();			
					
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Restores FOCUS_BEFORE_DESCENDANTS, so the list itself takes focus again when
				// nothing is selected.
				mExpListViewMenu.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
			}			
		});			
		
		//展开时折叠其他一级菜单
		mExpListViewMenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
		{
			@Override
			public void onGroupExpand(int groupPosition) 
			{
				// Keeps the menu to one open group at a time.
				collapseGroupMenu(groupPosition);
			}
			
		});
		
		mSlidingLayerMenu.setOnInteractListener(new SlidingLayer.OnInteractListener() 
		{
			
			@Override
			public void onOpen() 
			{	
			}
			
			@Override
			public void onOpened() 
			{				
				
			}
			
			@Override
			public void onClose() 
			{
				// 菜单关闭响应
				displayShortMenuLogo();
				closeSoftInput(metxrSearch);
			}
			
			@Override
			public void onClosed() 
			{				
				
			}
		});		
		LogEx.i(LOG_TAG, " bindWidget end.");
	}
	
	@Override
	public void onBackOperation() {
		// Runs the base class's back handling, then pops one page.
		super.onBackOperation();
		backOperaction();
	}
	
	public void backOperaction() {
		// Pops one entry asynchronously; setMenuLogoBackState therefore reads the count from
		// before the pop.
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.popBackStack();
		setMenuLogoBackState();
	}
	
	/*
	 * 一级菜单点击处理
	 * 返回false时展开二级菜单，返回true时不展开
	 */
	private boolean groupMenuResult(int groupPosition)
	{
		// The default true means the click is consumed and the group does not expand; only groups
		// with a non-empty sub-column list return false.
		boolean bflag = true;
		int checkGroupPosition = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
		
		LogEx.d(LOG_TAG, " groupPosition=" + groupPosition + ", checkGroupPosition="+checkGroupPosition);
		
		switch (checkGroupPosition) 
		{
			// Search only highlights its group and icon; the content is not changed until text is
			// submitted.
			case MENU_POS_SEARCH://搜索
				resetFirstClick();
				mSelectGroupMeunPos = groupPosition;
				mMuneLogoListAdapter.setSelectedPos(mSelectGroupMeunPos);
				break;	
			// Plain pages without sub-columns are opened directly; the child index 0 is ignored by
			// their setViewContent cases.
			case MENU_POS_HELP:
			case MENU_POS_LOGIN:
			case MENU_POS_FEATURED:
			case MENU_POS_DIALOG_TV:
			case MENU_POS_EVENTS:
			case MENU_POS_WORLDCUP:
			case MENU_POS_TVOD:
			case MENU_POS_ABOUT:
				resetFirstClick();
				setSelectMenuPos(groupPosition, -1);
				collapseGroupMenu(groupPosition);
				setViewContent(groupPosition, 0);
				break;
			// With no on-demand sub-columns the group-level page opens at once; otherwise the
			// group expands with child 0 highlighted but, unlike movies and the other VOD groups,
			// no content is shown yet.
			case MENU_POS_ONDEMAND://按需
				resetFirstClick();
				if(mOnDemandColumnList.size() <=0)
				{
					LogEx.w(LOG_TAG, "No SVOD Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();
				}
				// Clearing the first-click flag lets a later icon-strip tap re-expand this group.
				mbIsFirstClickOnDemand = false;
				break;
			// Instead of calling resetFirstClick, live TV sets five of the first-click flags to
			// true directly; the on-demand flag is left as it is and the live-TV flag is cleared
			// below.
			case MENU_POS_LIVETV://直播
				mbIsFirstClickMovie = true;//为了其他项目点击第一次出现显示
				mbIsFirstClickSeries = true;
				mbIsFirstClickFVod = true;
				mbIsFirstClickSVod = true;
				mbIsFirstClickPPVTvod = true;
				// With no live-TV sub-columns the group-level channel page opens; otherwise the
				// group expands without changing the content.
				if(mLiveTvColumnList.size()<=0)
				{
					LogEx.w(LOG_TAG, "No Live TV Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();
				}
				mbIsFirstClickTV = false;//为了第一次点击后展开
				break;
			case MENU_POS_MOVIES://电影
				resetFirstClick();
				if(mMoviesColumnList.size()<=0)
				{
					LogEx.w(LOG_TAG, "No Movie Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					// Shows the first movie column while keeping the menu open (closeMenu false),
					// so the expanded sub-list stays visible; FVOD, PPV, SVOD and series below
					// follow the same pattern with their own lists.
					setViewContent(groupPosition, 0, false);
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();					
				}
				mbIsFirstClickMovie = false;//为了第一次点击后展开
				break;
			case MENU_POS_FVOD://自由点播
				resetFirstClick();
				if(mFvodColumnList.size()<=0)
				{
					LogEx.w(LOG_TAG, "No Fvod Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					setViewContent(groupPosition, 0, false);
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();					
				}
				mbIsFirstClickFVod = false;//为了第一次点击后展开
				break;	
			case MENU_POS_PPV_TVOD://订购付费
				resetFirstClick();
				if(mPPVTvodColumnList.size()<=0)
				{
					LogEx.w(LOG_TAG, "No PPV Tvod Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					setViewContent(groupPosition, 0, false);
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();					
				}				
				mbIsFirstClickPPVTvod = false;//为了第一次点击后展开
				break;
			case MENU_POS_SVOD://SVOD
				resetFirstClick();
				if(mSvodColumnList.size()<=0)
				{
					LogEx.w(LOG_TAG, "No SVOD Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					setViewContent(groupPosition, 0, false);
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();					
				}				
				mbIsFirstClickSVod = false;//为了第一次点击后展开
				break;
			case MENU_POS_SERIES://连续剧
				resetFirstClick();
				if(mSeriesColumnList.size() <=0)
				{
					LogEx.w(LOG_TAG, "No Series Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}else 
				{
					bflag = false;
					setViewContent(groupPosition, 0, false);
					setSelectMenuPos(groupPosition, 0);	
					MenuSecondListAdapter.resetSelectPos();					
				}
				mbIsFirstClickSeries = false;//为了第一次点击后展开
				break;
			case MENU_POS_NPVR:
			case MENU_POS_BOOKMARKS:
			case MENU_POS_FAVORITE:
			case MENU_POS_PARENTCONTROL:
			case MENU_POS_MYACCOUNT:
			case MENU_POS_CHOOSESTB:
			case MENU_POS_REMOTE:
				//需要登录的菜单项，游客时跳转登录界面
				resetFirstClick();
				// isUserLogined returns true for a guest after pushing the login page and closing
				// the menu; only a logged-in user gets the requested page here.
				if(!isUserLogined())
				{
					setSelectMenuPos(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setViewContent(groupPosition, 0);
				}
				break;
			default:
				break;	
		}
		
		return bflag;
	}
	
	/**
	 * 操作时间限制
	 * 
	 * @return : true:操作过快，该操作取消， false:该操作继续
	 */
	private boolean operationTimeLimit()
	{
		// Example: with the last accepted tap at 10000 ms, a tap at 10300 is blocked (difference
		// 300) and the timestamp stays 10000; a tap at 10600 passes (600) and becomes the new
		// timestamp.
		boolean bflag = false;
		long lCurOperateTime = System.currentTimeMillis();
		// Blocked taps leave the timestamp unchanged, so a steady stream of taps lets one through
		// roughly every 500 ms; a clock set backwards makes the difference negative, which also
		// counts as too fast.
		if (((lCurOperateTime - mlLastOperateTime) <= 500)) {
			// 时间小于500(毫秒)
			bflag = true;
			LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
		} else {
			// 大于500(毫秒)，继续操作
			bflag = false;
			mlLastOperateTime = lCurOperateTime;
		}

		return bflag;
	}	
	
	/**
	 * 重置选中状态与响应
	 * @param iGroupPos :一级菜单
	 * @param iChildPos :二级菜单，iChildPos为负数时，所有二级菜单都没有选中项
	 */
	private void setSelectMenuPos(int iGroupPos, int iChildPos)
	{
		/*
		 * 通知三方，参数变化
		 */
		mSelectGroupMeunPos = iGroupPos;
		// Both the expandable list and the icon strip receive the same group position, so their
		// highlights always match.
		mExpListViewMenuAdapter.setSelectGroupPos(mSelectGroupMeunPos);    	
		mExpListViewMenuAdapter.setSelectChildPos(iChildPos);
		mExpListViewMenuAdapter.notifyDataSetChanged();
		//记录父元素在适配器中的位置，让其他一级菜单一直聚焦状态
    	mMuneLogoListAdapter.setSelectedPos(mSelectGroupMeunPos);
    	mMuneLogoListAdapter.notifyDataSetChanged();
	}
	
	public void collapseGroupMenu(int openPos)
	{
	  // Collapses every group except openPos without expanding openPos; -1 or any position outside
	  // the list collapses all of them.
	  for(int pos=0;pos<mExpListViewMenuAdapter.getGroupCount();pos++){
	      if(pos != openPos){
	          mExpListViewMenu.collapseGroup(pos);
	      }
	  }
	}
		
	private void setViewContent(int iPos, int ChildPos)
	{
		// The two-argument form always closes the side menu after showing the page.
		setViewContent(iPos, ChildPos, true);
	}
	
	/**
	 * 显示内容
	 * 
	 * @param iPos :一级菜单位置
	 * @param ChildPos :设置点击了第几个栏目
	 * @param closeMenu :是否关闭侧滑菜单
	 */
	private void setViewContent(int iPos, int ChildPos, boolean closeMenu)
	{
		LogEx.d(LOG_TAG, "iPos:"+iPos);
		// Every back-stack entry is popped synchronously and the base class's fragment fields are
		// reset, so the new page always starts from an empty stack.
		popBackStackFragments();
		resetFragments();
        // doSearch passes -1 here, so the search page opens only when getPositionFinalConst maps
        // -1 to MENU_POS_SEARCH.
        int icheckPos = MenuExpandableListAdapter.getPositionFinalConst(iPos);
        LogEx.d(LOG_TAG, "icheckPos:"+icheckPos);
		switch(icheckPos)
		{
			case MENU_POS_WORLDCUP:
				mChannelProgramFragment = new ChannelProgramFragment();
				mChannelProgramFragment.setFragmentTitle(mMenuName[iPos]);
				mChannelProgramFragment.setFromMenuPos(8);
				// With bRemoveAll true and no back flag, the page replaces the container content
				// and the menu button is shown.
				setDisplayFragment(
						mChannelProgramFragment,
						"ChannelProgramFragment", false, true);
				break;
				
			case MENU_POS_DIALOG_TV:
				// The column code comes from a portal property; the column-info overload of
				// setDisplayFragment turns it into fragment arguments and replaces the content.
				String strCloumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_TVGO_Dialog");
				VODColumnInfo columninfo = new VODColumnInfo();
				columninfo.setColumnCode(strCloumnCode);
				columninfo.setColumnName(mMenuName[iPos]);
				columninfo.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
				mChannelFragment = new ChannelFragment();
				mChannelFragment.setFragmentTitle(columninfo.getColumnName());
				mChannelFragment.setFromMenuPos(6);				
				setDisplayFragment(mChannelFragment,
						"ChannelFragment", columninfo);
				break;
			case MENU_POS_EVENTS:
				String strCloumnCode2 = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_TVGO_Free");
				VODColumnInfo columninfo2 = new VODColumnInfo();
				columninfo2.setColumnCode(strCloumnCode2);
				columninfo2.setColumnName(mMenuName[iPos]);
				columninfo2.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
				mChannelFragment = new ChannelFragment();
				mChannelFragment.setFragmentTitle(columninfo2.getColumnName());
				mChannelFragment.setFromMenuPos(7);				
				setDisplayFragment(mChannelFragment,
						"ChannelFragment", columninfo2);
				break;
			case MENU_POS_TVOD:
				mTvodFragment = new ChannelFragment();
				mTvodFragment.setFragmentTitle(mMenuName[iPos]);
				mTvodFragment.setFromMenuPos(9);
				setDisplayFragment(
						mTvodFragment,
						"TvodFragment", false, true);
				break;				
			case MENU_POS_SVOD:
				//item点击
				VODColumnInfo svodColumnInfo = new VODColumnInfo();
				// A child index selects that entry of the SVOD list, and an index past its end
				// throws IndexOutOfBoundsException; -1 builds a group-level column from the stored
				// SVOD code and menu name, typed as VOD program, and the same pattern repeats for
				// the other VOD groups.
				if(ChildPos != -1)//
				{	
					svodColumnInfo = mSvodColumnList.get(ChildPos);
					LogEx.d(LOG_TAG, "description: main"+svodColumnInfo.getDescription());
				}else//没有选中时元素的有关内容
				{
					svodColumnInfo.setColumnCode(mSvodColumnCode);					
					svodColumnInfo.setColumnName(mMenuName[iPos]);					
					svodColumnInfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());					
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(svodColumnInfo.getColumnName());
				setDisplayFragment(
						mVodFragment,
						"VodFragment", svodColumnInfo);				
				break;			
			case MENU_POS_FEATURED:
				// TV-only mode shows the same dialog channel list as the logo click instead of the
				// home page.
				if(ClientSwithConfig.isOnlyTVMode()){


					VODColumnInfo columninfo_dialog = new VODColumnInfo();
					columninfo_dialog.setColumnName("Sample Vision");
					columninfo_dialog.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
					String strCloumnCode_dialog = ClientSwithConfig.getColumnCodeDialogTV();
					Log.v(LOG_TAG, "strCloumnCode>>>>>>" + strCloumnCode_dialog);
					Log.v(LOG_TAG, "strCloumnCode>>>>>>" + strCloumnCode_dialog);
					columninfo_dialog.setColumnCode(strCloumnCode_dialog);
					mChannelFragment = new ChannelFragment();
					mChannelFragment.setFragmentTitle(columninfo_dialog.getColumnName());
					setDisplayFragment(
							mChannelFragment,
							"ChannelFragment", columninfo_dialog);
				}else {
					mHomeFragment = new HomeFragment();
					mHomeFragment.setFragmentTitle(mMenuName[iPos]);
					setDisplayFragment(
							mHomeFragment,
							"HomeFragment", false, true);
				}
				break;
			case MENU_POS_SERIES:	
				//item点击				
				VODColumnInfo SeriesColumnInfo = new VODColumnInfo();
				if(ChildPos != -1)
				{
					SeriesColumnInfo = mSeriesColumnList.get(ChildPos);	
						
				}else//没有选中时元素的有关内容
				{
					SeriesColumnInfo.setColumnCode(mSeriesColumnCode);					
					SeriesColumnInfo.setColumnName(mMenuName[iPos]);					
					SeriesColumnInfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());					
				}
				
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(SeriesColumnInfo.getColumnName());
				// Series pages get an extra programtype argument; the four-argument overload adds
				// the column keys to this bundle.
				Bundle args = new Bundle();
				args.putInt("programtype", ProgramType.TYPE_SERIES.getIntValue());
				setDisplayFragment(
						mVodFragment,
						"VodFragment", SeriesColumnInfo, args);	
				break;	
			case MENU_POS_NPVR:
				mNPVRFragment = new NPVRFragment();
				mNPVRFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mNPVRFragment,
						"NPVRFragment", false, true);
				break;
			case MENU_POS_REMOTE:
		        mRemoteCtrlFragment = new RemoteCtrlFragment();
		        mRemoteCtrlFragment.setFragmentTitle(mMenuName[iPos]);
		        mRemoteCtrlFragment.setMenuTitle(mMenuName[iPos]);
		        setDisplayFragment(
		        		mRemoteCtrlFragment,
						"RemoteCtrlFragment", false, true);
				break;
			case MENU_POS_MOVIES:	
				
				//item点击
				VODColumnInfo MovieColumnInfo = new VODColumnInfo();
				if(ChildPos != -1)//电影
				{
					MovieColumnInfo = mMoviesColumnList.get(ChildPos);
					LogEx.d(LOG_TAG, "description: main"+MovieColumnInfo.getDescription());
				}else//没有选中时元素的有关内容
				{
					MovieColumnInfo.setColumnCode(mMoviesColumnCode);					
					MovieColumnInfo.setColumnName(mMenuName[iPos]);					
					MovieColumnInfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());					
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(MovieColumnInfo.getColumnName());
				setDisplayFragment(
						mVodFragment,
						"VodFragment", MovieColumnInfo);				
				break;
			case MENU_POS_FVOD:	
				
				//item点击				
				VODColumnInfo FvodColumnInfo = new VODColumnInfo();
				if(ChildPos != -1)
				{
					FvodColumnInfo = mFvodColumnList.get(ChildPos);
					LogEx.d(LOG_TAG, "description: main"+FvodColumnInfo.getDescription());
				}else//没有选中时元素的有关内容
				{
					FvodColumnInfo.setColumnCode(mFvodColumnCode);					
					FvodColumnInfo.setColumnName(mMenuName[iPos]);					
					FvodColumnInfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());					
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(FvodColumnInfo.getColumnName());
				setDisplayFragment(
						mVodFragment,
						"VodFragment", FvodColumnInfo);				
				break;
			case MENU_POS_PPV_TVOD:	
				
				//item点击				
			VODColumnInfo PPVTvodColumnInfo = new VODColumnInfo();
				if(ChildPos != -1)
				{
					PPVTvodColumnInfo = mPPVTvodColumnList.get(ChildPos);
					LogEx.d(LOG_TAG, "description: main"+PPVTvodColumnInfo.getDescription());
				}else//没有选中时元素的有关内容
				{
					PPVTvodColumnInfo.setColumnCode(mPPVTvodColumnCode);					
					PPVTvodColumnInfo.setColumnName(mMenuName[iPos]);					
					PPVTvodColumnInfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());					
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(PPVTvodColumnInfo.getColumnName());
				setDisplayFragment(
						mVodFragment,
						"VodFragment", PPVTvodColumnInfo);				
				break;
			case MENU_POS_ONDEMAND:	
				
				//item点击
				VODColumnInfo columnInfo = new VODColumnInfo();
				if(ChildPos != -1)//
				{
					columnInfo = mOnDemandColumnList.get(ChildPos);
					LogEx.d(LOG_TAG, "description: main"+columnInfo.getDescription());
				}else//没有选中时元素的有关内容
				{
					columnInfo.setColumnCode(mOnDemandColumnCode);					
					columnInfo.setColumnName(mMenuName[iPos]);					
					columnInfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());					
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columnInfo.getColumnName());
				setDisplayFragment(
						mVodFragment,
						"VodFragment", columnInfo);
				
				break;	
			case MENU_POS_LIVETV:
				//item点击,ChildPos:点击的第几个列表项
				VODColumnInfo tvColumninfo = new VODColumnInfo();
				if(ChildPos != -1)//
				{
					tvColumninfo = mLiveTvColumnList.get(ChildPos);
				}else//没有选中时元素的有关内容
				{
					tvColumninfo.setColumnCode(mLiveTVColumnCode);					
					tvColumninfo.setColumnName(mMenuName[iPos]);					
					tvColumninfo.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());					
				}
				String strChannelColumnCode = AccessLocalInfo.getPortalPropertyValueDirectly("Column_Code_DTVLive");
				// The login page is pushed instead of the channel list only when all three hold:
				// the column code equals the configured DTV live code ignoring case, no DTV
				// account is stored and the session is a guest.
				if(strChannelColumnCode != null && strChannelColumnCode.equalsIgnoreCase(tvColumninfo.getColumnCode()) && 
						StringUtil.isEmptyString(AccessLocalInfo.getUserInfoValueDirectly("dtvaccount")) 
						&& LoginImplement.mIsGuestLogin){
					
					//替换登录界面
					mLoginFragment = new LoginFragment();
					mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
					setDisplayFragment(
							mLoginFragment,
							"LoginFragment", true);
				}else{
					mChannelFragment = new ChannelFragment();
					mChannelFragment.setFragmentTitle(tvColumninfo.getColumnName());
					mChannelFragment.setFromMenuPos(5);				
					setDisplayFragment(
							mChannelFragment,
							"ChannelFragment", tvColumninfo);
				}
				break;
			case MENU_POS_FAVORITE:
				mFavoriteFragment = new FavoriteFragment();
				mFavoriteFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(mFavoriteFragment,
						"FavoriteFragment", false, true);
				break;
			case MENU_POS_SEARCH:
				// Uses the text stored by doSearch or by the last submit from the search box.
				jumpToSearch(mSearchContent);
				break;
			case MENU_POS_CHOOSESTB:
				mChooseSTBFragment = new ChooseSTBFragment();
				mChooseSTBFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mChooseSTBFragment,
						"ChooseSTBFragment", false, true);		
				break;
			case MENU_POS_LOGIN:
				// For a guest the entry pushes the login page; for a logged-in user it opens the
				// logout confirmation.
				collapseGroupMenu(-1);
				closeSideMenu();
				if(LoginImplement.mIsGuestLogin)
				{
					//替换登录界面
					mLoginFragment = new LoginFragment();
					mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
					setDisplayFragment(
							mLoginFragment,
							"LoginFragment", true);
				}else
				{
					onUserLogout();
				}
				break;	
			case MENU_POS_MYACCOUNT:
				mmAccountFragment = new MyAccountFragment();
				mmAccountFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mmAccountFragment,
						"MyAccountFragment", false, true);
				break;					
			case MENU_POS_PARENTCONTROL:
				mParentalControlFragment = new ParentalControlFragment();
				mParentalControlFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mParentalControlFragment,
						"ParentalControlFragment", false, true);		
				break;
			case MENU_POS_ABOUT:
				mAboutFragment = new AboutFragment();
				mAboutFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mAboutFragment,
						"AboutFragment", false, true);		
				break;								
			case MENU_POS_HELP:
				mHelpFragment = new HelpFragment(this);
				mHelpFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mHelpFragment,
						"HelpFragment", false, true);				
				break;
			case MENU_POS_BOOKMARKS:
				mBookMarkFragment = new BookMarkFragment();
				mBookMarkFragment.setFragmentTitle(mMenuName[iPos]);
				setDisplayFragment(
						mBookMarkFragment,
						"BookMarkFragment", false, true);
				break;
			default:
				break;
		}
		
		// Callers that keep the menu open pass false, as groupMenuResult does while expanding a
		// group.
		if (closeMenu)
			closeSideMenu();
	}
	
    /**
     * 判断用户是否为游客，游客时跳转登录界面
     * @return : true:游客状态 ， false:已登录
     */
    @Override
    public boolean isUserLogined()
    {
    	// Returns true when the session is a guest, after pushing the login page and closing the
    	// menu, and false for a logged-in user; callers treat true as "do not open the requested
    	// page".
    	boolean bFlag = true;
    	
    	if(LoginImplement.mIsGuestLogin)
    	{
			//替换登录界面
			mLoginFragment = new LoginFragment();
			mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
			setDisplayFragment(
					mLoginFragment,
					"LoginFragment", true);
			
			closeSideMenu();
    	}else
    	{
    		bFlag = false;
    	}
 
    	return bFlag;
    }
    
    /**
     * 用户登出
     */
    @Override
    public void onUserLogout()
    {
        // Prevents a second confirmation from stacking on one that is already showing.
        if((mLoginOutDialog != null) && mLoginOutDialog.isShowing())
        {
        	LogEx.d(LOG_TAG," is showing, return.");
        	return;
        }

        mLoginOutDialog = new CommConfirmDialog(this, new CommConfirmDialog.ICommConfirmDialog(){
            @Override
			public void onClickOk() {
            	// The order on confirm: drop the DLNA renderer, clear stored user info, send the
            	// sign-out, log out in ActivityMgr with login status 0, then start a guest login,
            	// whose success callback rebuilds the menu for a guest.
            	IPTVClientDLNAManager.getInstance().setDmr(null);
                mLoginImpl.setUserInfoAfterLoginOut();
                SendUdp.getInstance().signOut();
                ActivityMgr.getActivityMgr().logout();
                ActivityMgr.getActivityMgr().setLoginStatus(0);
                mLoginImpl.guestLogin();
            }

            @Override
			public void onClickCancle() {
            	// Cancel only closes the dialog; the session is unchanged.
            	mLoginOutDialog.dismissDialog();
            }}, 200);
        mLoginOutDialog.show(R.string.iptv_baseactivity_logout_confirm);		
    }

    /**
     * 用户SIGN OUT
     */
    public void onUserSignOut()
    {
    	// Shown when a sign-out notice arrives; the hint dialog offers only OK, which runs the
    	// same steps as a confirmed logout.
    	mSignOutDialog = new CommHintDialog(this, new CommHintDialog.ICommHintDialog() {
			
			@Override
			public void onClickOk() {
				IPTVClientDLNAManager.getInstance().setDmr(null);
                mLoginImpl.setUserInfoAfterLoginOut();
                SendUdp.getInstance().signOut();
                ActivityMgr.getActivityMgr().logout();
                ActivityMgr.getActivityMgr().setLoginStatus(0);
                mLoginImpl.guestLogin();
				
            	// Also closes a logout confirmation that may still be open, so the two dialogs are
            	// not left on screen together.
            	if((mLoginOutDialog != null) && mLoginOutDialog.isShowing())
                {
                	mLoginOutDialog.dismissDialog();
                }
				
			}
		});
    	
    	mSignOutDialog.show(R.string.iptv_baseactivity_signout_confirm);
    }	
    
	/**
	 * 登录初始化数据
	 */
    @Override
    public void loginSucceedReturn(boolean isGuset) {
        //显示引导页
        GuideActivity.showGuidePage(this);
        //非游客登录时
        if(!LoginImplement.mIsGuestLogin && !ClientSwithConfig.isOnlyTVMode()){
        	//查询过期SVOD
            mSVODExpiringReminder = new SVODExpiringReminder(this);
            // The expiring-SVOD query runs only for a logged-in user outside TV-only mode and
            // checks LoginImplement's static guest flag rather than the isGuset argument.
            mSVODExpiringReminder.getSVODExpiringProductList();
        }   

        //查询免费频道列表
        FreeChannelListMgr.getInstance().queryData();
        
        LogEx.d(LOG_TAG, "loginSucceedReturn.");
        // A new ad helper is created on each successful login and draws into the content container
        // using mHandler.
        startAdUtil = new StartUpAdUtil(this, mFrameLayout, mHandler);
        startAdUtil.showAd();
    	if(!isGuset)
    	{
    		// DLNA is initialised only when the isGuset argument is false.
    		IPTVClientDLNAManager.getInstance().init(this);
    	}
    	
    	//查询已购频道列表
		if(mPurchaseChannelListLoader == null)
		{
			// Kept across logins so each success reloads the purchased channel list with the same
			// loader.
			mPurchaseChannelListLoader = new PurchaseChannelListLoader();
		}
		
		mPurchaseChannelListLoader.load();

    	// Clears any half-typed search and resets the search icon before the menu is rebuilt.
    	metxrSearch.setText("");
        mimgSearch.setImageResource(R.drawable.menu_search_normal);

		//初始化主菜单
		initMenu();
		
		if(LoginImplement.mIsGuestLogin)
		{
			// The menu's login entry is set with 1 for a guest and 2 for a logged-in user.
			setLoginMenu(1);
		}else
		{
			setLoginMenu(2);
		}
		
		//显示对应登录信息
		changeLoginIcon(isGuset);
    	
    	//设置栏目数据
    	setMenuColumnData();
        
    	LogEx.d(LOG_TAG, " isGuestLoginInfoFromLoginPage:"+mLoginImpl.isGuestLoginInfoFromLoginPage());
    	// When this returns false the home content, or the TV channel list in TV-only mode, is
    	// opened and the login source is reset to 0; when it returns true the current page is
    	// kept.
    	if(!mLoginImpl.isGuestLoginInfoFromLoginPage())//不同，表正常登录
    	{
    		//切换界面
			if(ClientSwithConfig.isOnlyTVMode()){
				
				VODColumnInfo columninfo = new VODColumnInfo();
				columninfo.setColumnName("Sample Vision");
				columninfo.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
				String strCloumnCode = ClientSwithConfig.getColumnCodeDialogTV();
				Log.v(LOG_TAG, "strCloumnCode>>>>>>" + strCloumnCode);
				Log.v(LOG_TAG, "strCloumnCode>>>>>>" + strCloumnCode);
				columninfo.setColumnCode(strCloumnCode);
				mChannelFragment = new ChannelFragment();
				mChannelFragment.setFragmentTitle(columninfo.getColumnName());
				setDisplayFragment(
						mChannelFragment,
						"ChannelFragment", columninfo);
			}else{
				setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), 0);
				setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), -1);
				collapseGroupMenu(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED));	
			}	
    		
			mLoginImpl.setLoginInfoFrom(0);
    	}
    	
    }

    /**
     * 登录失败
     */
    @Override
    public void loginFailedReturn(boolean isGuset) {
    	// A failed login only refreshes the login icon; no page changes and the current session
    	// state is kept.
    	LogEx.w(LOG_TAG, "loginFailedReturn.");
		//显示对应登录信息
		changeLoginIcon(isGuset);
	}
	
	//用户登录后初始化数据
	private void initMenu()
	{
		//初始化数据
		setMenuData();
		
		//Logo列表
		mMuneLogoListAdapter = new MuneLogoListAdapter(this, mMenuLogos, mMenuLogosFocus);
    	// Runs in onCreate and again after every successful login; each run builds new adapters
    	// over the same column list objects, so later setSelectMenuPos calls reach the new ones.
    	mListViewMenuLogo.setAdapter(mMuneLogoListAdapter);
    	// 菜单列表
        mExpListViewMenuAdapter = new MenuExpandableListAdapter(this, mMenuName, mMenuLogos, mMenuLogosFocus,
        		mLiveTvColumnList, mMoviesColumnList, mSeriesColumnList);
        
        //搜索监听器，要在页面显示前实现这个监听器
        mExpListViewMenuAdapter.setOnStartSearchListener(new MenuExpandableListAdapter.OnStartSearchListener() {
			
			@Override
			public void startSearch(String strSearchContent) {
				LogEx.d(LOG_TAG, "search text:" + strSearchContent);
				doSearch(strSearchContent);
			}
		});
        
        mExpListViewMenuAdapter.setSecondViewDisplayListenter(new MenuExpandableListAdapter.OnDisplaySecondViewListener(){
        	@Override
        	public void displaySelectItemView(int groupPosition, int childPosition)
    		{
        		// Showing a second-level item closes the menu, because the two-argument
        		// setViewContent is used.
        		setViewContent(groupPosition, childPosition);
    		}
        });
        
    	mExpListViewMenu.setAdapter(mExpListViewMenuAdapter);
	}
	
	private void doSearch(String strSearchContent){
		LogEx.d(LOG_TAG, "search text:" + strSearchContent);
		//取消选中效果
        setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_SEARCH), -1);
		if( !StringUtil.isEmptyString(strSearchContent))
		{
			// Stored before setViewContent, whose search case reads mSearchContent; empty text
			// shows a toast and keeps the previous value.
			mSearchContent = strSearchContent;
			setViewContent(-1, 0);
		}else
		{
			LogEx.d(LOG_TAG, "search text is empty." + strSearchContent);
			ShowMsg.showToast(this, R.string.search_context_is_null);
		}
	}
	
	public void closeSoftInput(EditText edit) {
		// Hides the keyboard for the edit box's window, and only when an input method is active.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (inputMethodManager != null) {
			if (inputMethodManager.isActive()) {
				boolean res = inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
				LogEx.d(LOG_TAG, "hide soft input res="+res);
			}
		}
	}
	
	private void openSearchSoftInput(EditText edit) {
		// Asks the active input method to show the keyboard for the given box; the result is only
		// logged.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (inputMethodManager != null) {
			if (inputMethodManager.isActive()) {
				boolean res = inputMethodManager.showSoftInput(edit, 0);
				LogEx.d(LOG_TAG, "open soft input res="+res);
			}
		}
	}

	/**
	 * 显示登录信息
	 * @param isGuset
	 */
	private void changeLoginIcon(boolean isGuset)
	{
		// Both branches hide the logout layout and show the login button; only its icon differs,
		// and the button's click handler then chooses between the login page and the account page.
		if(isGuset)
		{
			mlyoutLogout.setVisibility(View.GONE);			
			mbtnLogin.setVisibility(View.VISIBLE);
			mbtnLogin.setBackgroundResource(R.drawable.login_icon);
		}else
		{
			mlyoutLogout.setVisibility(View.GONE);
			mbtnLogin.setVisibility(View.VISIBLE);
			mbtnLogin.setBackgroundResource(R.drawable.logined_icon);			
		}
	}	
	
	/**
	 * 设置显示信息
	 */
	private void setUserName(boolean isGuset)
	{
		if(isGuset)
		{
			mlyoutLogout.setVisibility(View.GONE);	
			mbtnLogin.setVisibility(View.VISIBLE);			
		}else
		{
			// Application status 2 shows the logout layout with the first stored user's name, or
			// an empty name when there is none; any other status shows the login button.
			int iUserType = ActivityMgr.getActivityMgr().getApplicationStatus();
			//非登录状态，显示登录按钮
			if(2 == iUserType)
			{
				mlyoutLogout.setVisibility(View.VISIBLE);	
				mbtnLogin.setVisibility(View.GONE);
				LogEx.d("Login", "initUIData start!");
				UserOperatorImpl userOperator = new UserOperatorImpl(this);
				List<User> listUsers = userOperator.select(null);
				if((listUsers != null) && !listUsers.isEmpty())
				{
					User user = listUsers.get(0);
					String userName = user.getUserName();
					LogEx.d("Login", "userName = " + userName);
					if(!StringUtil.isEmptyString(userName))
					{
						mtvwUserName.setText(userName);
					}else
					{
						mtvwUserName.setText("");
					}
				}else
				{
					mtvwUserName.setText("");
				}
			}else
			{
				mlyoutLogout.setVisibility(View.GONE);	
				mbtnLogin.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 切换菜单的开启或收起
	 */
	public void toggleSideMenu()
	{					
		// Opening hides the icon strip and slides the layer in, leaving open only the selected
		// group; closing also empties and unfocuses the search box and hides the keyboard.
		if(mSlidingLayerMenu.isOpened() == false) 
		{
			//显示完整菜单
			mrlyoutMenuLogo.setVisibility(View.GONE);
			mSlidingLayerMenu.openLayer(true);
			//取消该节点所有的选中效果
			collapseGroupMenu(mExpListViewMenuAdapter.getSelectGroupPos());
			mExpListViewMenuAdapter.notifyDataSetChanged();
			//保留父列表展开，其他折叠
			collapseGroupMenu(mExpListViewMenuAdapter.getSelectGroupPos());
		}
		else 
		{
			mSlidingLayerMenu.closeLayer(true);

			displayShortMenuLogo();
	        metxrSearch.setText("");
	        metxrSearch.setFocusable(false);
	        metxrSearch.clearFocus();
			closeSoftInput(metxrSearch);
		}
	}	
	
	private void displayShortMenuLogo() {
		// Scrolls the icon strip to the selected group so it is visible when the menu closes.
		mListViewMenuLogo.smoothScrollToPosition(mSelectGroupMeunPos);
		mrlyoutMenuLogo.setVisibility(View.GONE);
		mMuneLogoListAdapter.notifyDataSetChanged();
		mFrameLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 关闭菜单
	 */
	public void closeSideMenu()
	{
		// Does nothing when the menu is already closed, so callers may invoke it freely.
		if(mSlidingLayerMenu.isOpened() == true)
		{
			mSlidingLayerMenu.closeLayer(true);
			mrlyoutMenuLogo.setVisibility(View.GONE);
			mMuneLogoListAdapter.notifyDataSetChanged();
			mFrameLayout.setVisibility(View.VISIBLE);					
		}
	}	
	
	@Override
	public void setDisplayFragment(BaseFragment fragment, String tag, Boolean bBackFlag)
	{
		// The three-argument form always adds the page on top of the back stack instead of
		// replacing the content.
		setDisplayFragment(fragment, tag, bBackFlag, false);
	}
	
	public void setDisplayFragment(BaseFragment fragment, String tag, Boolean bBackFlag, boolean bRemoveAll)
	{
        //打印存在或加入的fragment
		printFragemtStack();		

		if(fragment == null)//判断输入是否为空
		{
			LogEx.w(LOG_TAG, "fragment is null ");
			return;
		}

		// With a back flag, a page whose title is already present is not added a second time.
		if(bBackFlag && isFragmentAdded(fragment.getFragmentTitle()))
		{
			LogEx.w(LOG_TAG, fragment.getFragmentTitle()+"title fragment is added.");
			return;
		}
        
		//开启列表管理
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The same fragment instance is removed and re-added within one transaction so it moves to
		// the top.
		if(fragment.isAdded())//存在就重新插入该界面
		{
			LogEx.w(LOG_TAG, fragment.getFragmentTitle()+"fragment is added.");
			fragmentTransaction.remove(fragment);	
		}
		//重置标题
		setTitle(fragment.getFragmentTitle());
		//添加fragment并加入回退栈，或直接替换
		if(!bRemoveAll)
		{
			fragmentTransaction.add(R.id.main_fragment_container, fragment,tag);
			fragmentTransaction.addToBackStack(null);//把该事务加入回退栈中
		}else
		{
			fragmentTransaction.replace(R.id.main_fragment_container, fragment, tag);
		}
		fragmentTransaction.commit();//提交
		
		//调整返回菜单状态
		if(bBackFlag)
		{
			mbtnBack.setVisibility(View.VISIBLE);
			mbtnMainMenu.setVisibility(View.GONE);
		}else
		{
			mbtnBack.setVisibility(View.GONE);
			mbtnMainMenu.setVisibility(View.VISIBLE);
		}

    	LogEx.d(LOG_TAG,"==printFragemtStack, set display end.");
    	printFragemtStack();
	}

	private void setDisplayFragment(BaseFragment fragment, String tag, VODColumnInfo columninfo, Bundle args)
	{
		// A null fragment, an empty tag or null column info leaves the screen unchanged.
		if((fragment == null) || StringUtil.isEmptyString(tag) || (columninfo == null))
		{
			LogEx.w(LOG_TAG, "invalid input");
			return;
		}
		
		if(args == null)
		{
			args = new Bundle();
		}
		
		// Column pages read code, name, type and description from these four keys; any caller
		// extras such as programtype stay in the same bundle.
		args.putString("columncode", columninfo.getColumnCode());
		args.putString("columnname", columninfo.getColumnName());
		args.putString("columntype", columninfo.getColumnType());
		args.putString("description", columninfo.getDescription());
		fragment.setArguments(args);
		
		// Column pages always replace the content and show the menu button.
		setDisplayFragment(fragment, tag, false, true);
	}
	
	private void setDisplayFragment(BaseFragment fragment, String tag, VODColumnInfo columninfo)
	{
		// Used by every column page except series, which passes its own bundle.
		setDisplayFragment(fragment, tag, columninfo, null);
	}

		
	/**
	 * 回退到初始状态
	 */
	private void popBackStackFragments() {
		LogEx.d(LOG_TAG, " popBackStackFragments begin");
		printFragemtStack();
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction();

		int backStackCount = fragmentManager.getBackStackEntryCount();
		LogEx.d(LOG_TAG, "popBackStackFragments count is " + backStackCount);
		// Loops once per entry counted at the start, popping synchronously so the stack is empty
		// before the next page is added.
		for (int i = 0; i < backStackCount; i++) {
			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			LogEx.d(LOG_TAG, "popBackStackFragments pop :" + i);
		}
		
		LogEx.d(LOG_TAG, " popBackStackFragments end");
	}
	
    @Override
    public void onBackPressed() 
    {
    	LogEx.d(LOG_TAG, "onBackPressed.");
    	
		// Priority for the back key: an open menu closes, then an open login popup, then a series
		// detail page, and only then fragment navigation.
		if(mSlidingLayerMenu.isOpened() == true)
		{
			//关闭菜单
			mrlyoutMenuLogo.setVisibility(View.GONE);
			mMuneLogoListAdapter.notifyDataSetChanged();
			mSlidingLayerMenu.closeLayer(true);
		}else if((mLoginPopupWindow != null) && mLoginPopupWindow.isShowing()){
			mLoginPopupWindow.closePopupWindowShowing();		
		}else if(isComeFromSeriesDetail==true){
			VodSeriesDetailFragmentNew.operationBackButton();
			isComeFromSeriesDetail = false;
		}
		else
    	{
	    		setMenuLogoBackState();
	    	
	    		int count = getSupportFragmentManager().getBackStackEntryCount();
	    		
	    		LogEx.d(LOG_TAG, "onBackPressed Fragment Back Stack count=" + count );
	    	
	    		// With an empty back stack, only the featured group with a ChannelFragment in the
	    		// container leads to exit; any other page, including a HomeFragment, is replaced
	    		// by the featured page.
	    		if (count < 1) {
	    			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);

	 	    		if((mSelectGroupMeunPos == MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED)) 
	 	    				&& (fragment != null) && (fragment instanceof ChannelFragment))
	 	 			{	
	 	 	            // Example: a press at 5000 ms shows the toast and stores 5000; a press at
	 	 	            // 6500 (1500 ms later) exits, while one at 8000 (3000 ms later) shows the
	 	 	            // toast again.
	 	 	            if (System.currentTimeMillis() - mExitTime > 2000) {
	 	 	                Toast.makeText(this, "Press the key again to exit the application", Toast.LENGTH_SHORT).show();
	 	 	                mExitTime = System.currentTimeMillis();
	 	 		    		LogEx.d(LOG_TAG, "toast hint, mExitTime="+mExitTime);
	 	 	            } else {
	 	 		    		LogEx.d(LOG_TAG, "finish, mExitTime="+mExitTime);
	 	 		    		// The back stack is emptied before the default handling finishes the
	 	 		    		// activity.
	 	 		    		popBackStackFragments();
	 	 	                super.onBackPressed();
	 	 	            }
	 	 			}else{
	 	 				//切换界面
	 	 				setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), 0);
	 	 				setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), -1);
	 	 				collapseGroupMenu(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED));
	 	 			}
	    			
	 			}else {
	 				// With pages on the stack, the default handling pops the top one.
	 				super.onBackPressed();
	 			}	
    	}
    }
    
    public void showWaitDialog() {
		// The dialog is created on first use and reused for every later wait.
		if(watingDialog == null)
		{
			watingDialog = IPTVClientUtil.getShowMsgInstance(this, new ShowMsg.IShowMsg() {
				
				@Override
				public boolean onShowMsgKey(int arg0, KeyEvent arg1) {
					// The back key stops playback and closes the dialog only when mIsKeyBackUseful
					// is set; it is consumed either way.
					if (mIsKeyBackUseful) {
                        dismissWaitDialog();
                        PlayerFlag.isStopPlay = true;
                    }
		            LogEx.d(LOG_TAG, "back key is useful : "+mIsKeyBackUseful);
					return true;
				}
			});
		}
		
		watingDialog.showWaitDialog(0, com.talletia.iptvclient.android.lkhd.R.string.play_wait_notice);

    }  
    
    public void dismissWaitDialog() {
    	// Safe to call when no dialog exists or it is already hidden.
    	if(watingDialog != null && watingDialog.isShowing())
    	{
			watingDialog.dismissWaitDialog();
    	}
    }

	@Override
	public void showDialogBeforeSkip() {
		// Called by the player manager before it switches away, through the callback set in
		// onCreate.
		showWaitDialog();
	}

	@Override
	public void dismissDialogBeforeSkip() {
		dismissWaitDialog();
	}

	private SendUdp.IMsgCenterNotifyListener mSignOutListener = new SendUdp.IMsgCenterNotifyListener() {
		
			@Override
			public void onSignOut() {
				// Sign-out notices may come from another thread; posting to mHandler builds the
				// dialog on the thread that created the activity.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
					
					Log.e("Sign", "Sign out");
					onUserSignOut();
				}
				});
				
			}
		};

	/**
	 * Popups requested through this callback are ignored.
	 */
	@Override
	public void showPopwindow(PopupWindow popWindow) {
	}
	
	@Override
	protected void onDestroy() 
	{
    	// Tells the refresh-session thread to stop, signs out and stops listening for sign-out
    	// notices, stops DLNA and resets the login status before the activity goes away.
    	mbExitThread = true;
    	SendUdp.getInstance().signOut();
    	SendUdp.getInstance().unregisterListener(mSignOutListener);
    	IPTVClientDLNAManager.getInstance().stopDLNA();
    	ActivityMgr.getActivityMgr().setLoginStatus(0);
		dismissWaitLoaderDialog();
		// Drops the static reference to the popup built from this activity.
		mLoginPopupWindow = null;
        super.onDestroy();
	}
	
	@Override
	protected void jumpToSearch(String searchText)
	{
		// Closes the menu and replaces the content with a new search page that reads its text from
		// the "searchkey" argument.
		closeSideMenu();
		String title = getResources().getString(R.string.menu_search);
		mSearchFragment = new SearchAllFragment();
		mSearchFragment.setFragmentTitle(title);
		Bundle args = new Bundle();
		args.putString("searchkey", searchText);
		mSearchFragment.setArguments(args);
		setDisplayFragment(
				mSearchFragment,
				"SearchFragment", false, true);		
	}

}
