/*
 * Runs the tablet main screen: a left expandable menu, a large content container and a right
 * sliding drawer, with fragments swapped in as the menu is used. onCreate registers the activity
 * with the data loaders and logs the signing digest. It then prepares the column lists and binds
 * the widgets before starting a guest or stored-credential login. loginSucceedReturn rebuilds the
 * menu and shows the featured page. Menu, logo, login and search events go through groupMenuResult
 * and setViewContent, which clear the back stack and hand a new fragment to setDisplayFragment.
 * mSlideForBackFlag ties drawer closing to back-stack pops so back steps out of drawer pages and
 * pages stacked over them in order.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.talletia.iptvclient.android.baseclient.fragments.ChooseSTBFragment;
import com.talletia.iptvclient.android.baseclient.fragments.LoginFragment;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.fragments.PadChannelFragment;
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
import com.talletia.iptvclient.android.iptvclient.activity.fragments.BookMarkFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.FavoriteFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.HelpFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.HomeFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.MyAccountPadFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.NPVRFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.SearchAllFragment;
import com.talletia.iptvclient.android.iptvclient.activity.fragments.VodFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static com.talletia.iptvclient.android.baseclient.adapters.MenuExpandableListAdapter.*;

/**
 * Acts as the login callback for LoginImplement, so loginSucceedReturn and loginFailedReturn
 * receive login results. It is also the wait-dialog hook for BasePlayerMgr, which calls
 * showDialogBeforeSkip and dismissDialogBeforeSkip.
 */
public class PadMainFragmentActivity extends MainFragmentBaseActivity
	implements LoginImplement.ICallBackOfLoginReturn, BasePlayerMgr.IWaitDialogBeforeSkip{

	private static final String LOG_TAG = "PadMainFragmentActivity";
			
	/**
	 * Static, so every instance shares one helper; onCreate replaces it with one bound to the
	 * "UserInfo" store and reads the username, password and rememberme keys from it.
	 */
	private static PreferenceHelper mPreferenceHelper = null;								//点播的登录帮助类
	/**
	 * Created in bindWidget and set back to null in onDestroy; onBackPressed closes it first when
	 * it is showing.
	 */
	private static volatile LoginPopupWindow mLoginPopupWindow = null;					//登录信息填写框
	private RelativeLayout mrlyoutMainTitle;											//主页标题
	private FrameLayout mFrameLayoutLarge;												//主界面fragment
	private FrameLayout mFrameLayoutRightSlide; 										//右侧边栏的fragment
	private ImageView mimgLogo;															//左上角的Logo
	private ImageView mimgSearch;														//右上角的搜索标志
	private Button mbtnLogin;															//右上角登录标志
	private EditText metxrSearch;														//主界面搜索框
	private RelativeLayout mlyoutSearch, mrlyoutMenuList, mrlyoutRightSlide;					//界面布局：搜索，主菜单，右侧边栏
	private ImageView mRightSlideBtn; 												//右侧边栏的隐藏按钮
	public DrawerLayout drawerLayout;  												//drawerLayout 是SildingViewGroup
	private SlidingLayer mSlidingLayerRight;
	private ExpandableListView mExpListViewMenu;										//扩展列表
	/**
	 * Its onDrawerClosed decides, from mSlideForBackFlag, whether closing the right drawer also
	 * pops the back stack.
	 */
	private ActionBarDrawerToggle drawerbarRight;  
	/**
	 * -1 means closing the drawer pops its page. 0 means the drawer was closed to uncover a large
	 * page pushed over it, so closing must not pop. 1 means a drawer page was added while the flag
	 * was 0; the next close pops once and sets the flag back to 0.
	 */
	private int mSlideForBackFlag = -1;
	private LoginImplement mLoginImpl;  												//控制登录操作
	private CommConfirmDialog mLoginOutDialog = null;									//登出确认框
	private CommHintDialog mSignOutDialog = null;										//被别处登录踢出后，界面提示对话框
	protected VODGlobalDataMgr mVodGlobalDataMgr = null;								//VodGlobalDataMgr
	/**
	 * Time of the last accepted tap, in epoch milliseconds; starts at 0, so the first tap always
	 * passes operationTimeLimit.
	 */
	private long mlLastOperateTime = 0;													//上次的操作时间
	/**
	 * Set from the search box or doSearch; setViewContent reads it when the search branch is
	 * chosen.
	 */
	private String mSearchContent = "";                                              	//搜索的内容
	public ShowMsg watingDialog = null;                                                 //等待框
	/**
	 * Built with no looper argument while the activity is created, so runnables posted to it run
	 * on the thread that created the activity.
	 */
	private Handler mHandler = new Handler(); 											//处理线程间通信
	private StartUpAdUtil startAdUtil;                                                  //启动页广告轮询
	private SVODExpiringReminder mSVODExpiringReminder;
	/**
	 * Time of the first back press at the root; a second press within 2000 ms exits.
	 */
	private long mExitTime;
	/**
	 * Set to -1 when the search box gains focus or a search is submitted, and to the clicked
	 * position by setSelectMenuPos and the search case of groupMenuResult.
	 */
	private int mSelectGroupMeunPos;
	/**
	 * Created on the first successful login and reused; each later login calls load() on it again.
	 */
	private PurchaseChannelListLoader mPurchaseChannelListLoader = null;				   //已订购频道查询
	
	/**
	 * 被别处登录踢出时，在主线程弹出提示
	 */
	private SendUdp.IMsgCenterNotifyListener mSignOutListener = new SendUdp.IMsgCenterNotifyListener()
	{
		// Registered with SendUdp in onCreate and removed in onDestroy. The dialog in
		// onUserSignOut is built inside a runnable posted to mHandler, so it is created on the
		// activity's thread whatever thread delivers the notice.
		public void onSignOut()
		{
			mHandler.post(new Runnable()
			{
				public void run()
				{
					Log.e("Sign", "Sign out");
					onUserSignOut();
				}
			});
		}
		
	};
	
	//实例化Menu列表，做栏目初始化使用
	private void initMenu()
	{
		// Runs on every successful login, so the adapter and its listeners are replaced each time.
		// Until the first login mExpListViewMenuAdapter is null, and setSelectMenuPos,
		// collapseGroupMenu and the search action check for that.
		setMenuData();
		mExpListViewMenuAdapter = new MenuExpandableListAdapter(this, mMenuName,
				 mMenuLogos, mMenuLogosFocus, mLiveTvColumnList, mMoviesColumnList, mSeriesColumnList);
		// Searches typed inside the menu's own view take the same doSearch path as the title bar
		// search box.
		mExpListViewMenuAdapter.setOnStartSearchListener(new MenuExpandableListAdapter.OnStartSearchListener(){
			@Override
			public void startSearch(String strSearchContent)
			{
				LogEx.d(LOG_TAG,"search text:" + strSearchContent);
				doSearch(strSearchContent);
			}
		});
		// A selection inside the adapter's second-level view goes to setViewContent, which empties
		// the back stack before showing the chosen column.
		mExpListViewMenuAdapter.setSecondViewDisplayListenter(new MenuExpandableListAdapter.OnDisplaySecondViewListener(){
			@Override
			public void displaySelectItemView(int groupPosition, int childPosition)
			{
				LogEx.d(LOG_TAG,"displaySelectItemView groupPosition:" + groupPosition + ", childPosition"+childPosition);
				setViewContent(groupPosition, childPosition);
			}
			
		});
		mExpListViewMenu.setAdapter(mExpListViewMenuAdapter);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		LogEx.i(LOG_TAG, " MainFragmentActivity onCreate.");
		// The base class is created before the layout is set, and the layout must be set before
		// bindWidget looks views up by id.
		super.onCreate(savedInstanceState);
		// Updates display info before bindWidget calls DisplayManager.scaleView and getRealWidth.
		DisplayManager.updateDisplayInfo(this);
		setContentView(R.layout.pad_main_fragment_activity_main);
		
		// The activity is registered as the handler for the three loader classes, first for
		// loading and then for network checks.
		CommonListDataLoader.setICommonListDataLoaderInstance(this);
		SubListDataLoader.setISubListDataLoaderInstance(this);
		CommonDataLoader.setICommonDataLoaderInstance(this);

		CommonDataLoader.setICommonDataLoaderNetWorkCheckInstance(this);
		SubListDataLoader.setISubListDataLoaderNetWorkCheckInstance(this);
		CommonListDataLoader.setICommonListDataLoaderNetWorkCheckInstance(this);
		// Reads the app's signing certificates and logs, for each one, the Base64 form of its SHA
		// digest together with the package name; the digest is used only in the log.
		PackageManager pm = getPackageManager();
		String packageName = getPackageName();
		int flags = PackageManager.GET_SIGNATURES;
		PackageInfo packageInfo = null;
		
			try
			{
				packageInfo = pm.getPackageInfo(packageName, flags);
				Signature[] signatures = packageInfo.signatures;
				for (Signature signature : signatures) {
					MessageDigest md;
						md = MessageDigest.getInstance("SHA");
						md.update(signature.toByteArray());
						LogEx.d("KeyHash", "KeyHash is "
								+ Base64.encodeToString(md.digest(), Base64.DEFAULT));
						LogEx.d("KeyHash", "KeyHash of package: " + packageName);
					
					
				}
			}
			catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e)
			{
				// 签名摘要只用于日志，失败时忽略
			}
			
		
		// initData must run before any menu click, because groupMenuResult and setViewContent call
		// size() on the column lists it creates.
		initData();
		// The error-message singleton gets the application context and parses its XML before a
		// login can report an error.
		ClientErrorMsgManager mClientErrorMsgManager = ClientErrorMsgManager.getInstance();
		mClientErrorMsgManager.setmContext(getApplicationContext());
		mClientErrorMsgManager.parseXml();
		// Widgets are bound before login starts, because the login callbacks write to metxrSearch,
		// mbtnLogin and the menu list.
		bindWidget();
		
		// 登录操作
		mLoginImpl = new LoginImplement(this, this);
		mPreferenceHelper = new PreferenceHelper(this, "UserInfo");
		SendUdp.getInstance().registerListener(mSignOutListener);
		// 获取用户登录信息
		String strUserName = mPreferenceHelper.getString("username", "");
		String strPassWord = mPreferenceHelper.getString("password", "");
		String strRememberMe = mPreferenceHelper.getString("rememberme", "");
		
		// 检查登录信息是否存在
		if (StringUtil.isEmptyString(strUserName) || StringUtil.isEmptyString(strPassWord))
		{
			// 游客模式登录
			mLoginImpl.guestLogin();
		}
		else
		{
			// Only an empty or "0" rememberme value turns remembering off; any other stored value,
			// such as "1", keeps it on.
			boolean isRemember = true;
			if (StringUtil.isEmptyString(strRememberMe) || "0".equals(strRememberMe))
			{
				isRemember = false;
			}
			
			// 用户登录
			mLoginImpl.setLoginInfoFrom(2);
			// The login source is set to 2 just before this call. loginSucceedReturn later resets
			// it to 0 after showing the home page, when isGuestLoginInfoFromLoginPage is false.
			mLoginImpl.userLogin(strUserName, strPassWord, isRemember);
		}
		
		// Gives the player manager this activity as its wait-dialog hook and context, so playback
		// can show and dismiss the wait dialog here.
		BasePlayerMgr.setIWaitDialogInstance(this);
		BasePlayerMgr.setContext(this);

		// After every back-stack change, the fragment list is searched from the last entry down
		// for the first non-null fragment with a non-empty fragment title. The activity title is
		// set from that fragment's menu title, and the fragment is refreshed if it asks for it. If
		// none has a title, the loop ends holding index 0, which is still used when non-null.
		getSupportFragmentManager().addOnBackStackChangedListener(
				new FragmentManager.OnBackStackChangedListener()
				{
					public void onBackStackChanged()
					{
					    LogEx.d("PadMainFragmentActivity", "==printFragemtStack,onBackStackChanged");
						printFragemtStack();
					    // Nothing is done when getFragmentStackSize reports zero or fewer, so the
					    // index below never starts at -1.
					    if (getFragmentStackSize() <= 0)
					    {
					    	return;
					    }
					    int i = getFragmentStackSize() - 1;
					    LogEx.d("PadMainFragmentActivity", "onBackStackChanged back static size:" + (i + 1));
					    
						BaseFragment fragment = null;
						while(i >= 0)
						{
						    // Each entry in the manager's fragment list is cast to BaseFragment; a
						    // fragment of another type there would throw ClassCastException.
						    fragment = (BaseFragment)getSupportFragmentManager().getFragments().get(i);
						    if ((fragment != null) && (!StringUtil.isEmptyString(fragment.getFragmentTitle())))
						    {
						        LogEx.d("PadMainFragmentActivity", "onBackStackChanged fragment pos:" + i);
						    	break;
						    }
						    i--;
						 }
											
						if (fragment != null)
						{
							LogEx.d("PadMainFragmentActivity", "onBackStackChanged fragment:" + fragment.getFragmentTitle() + ", refresh flag:" + fragment.getNeedRefresh());
							setTitle(fragment.getMenuTitle());
							if(fragment.getNeedRefresh())
							{
								fragment.onRefresh();
							}
						}
					}	
				});
	}

		
	/**
	 * 游客登录
	 */
	public void doGuestLogin()
	{
		// Public entry used by fragments and dialogs; the outcome comes back through
		// loginSucceedReturn or loginFailedReturn.
		mLoginImpl.guestLogin();
	}
	
	/**
	 * 登录具体实现
	 * 
	 * @param userName
	 *            用户名
	 * @param password
	 *            用户密码
	 * @param isRememberMe
	 *            是否记住我
	 * @param LoginFrom
	 *            登录来源
	 */
	public void doUserLogin(String userName, String password, boolean isRememberMe, int LoginFrom)
	{
		// 检查用户名和密码是否为空
		if (StringUtil.isEmptyString(userName))
		{
			// The password is checked only when the username is non-empty, so at most one toast
			// appears and no login starts.
			ShowMsg.showToast(this, getString(com.talletia.iptvclient.android.lkhd.R.string.login_activity_login_username_notnull));
		}
		else if (StringUtil.isEmptyString(password))
		{
			ShowMsg.showToast(this, getString(com.talletia.iptvclient.android.lkhd.R.string.login_activity_login_Passwd_notnull));
		}
		else
		{
			// The source is recorded before decoding, so loginSucceedReturn sees it even when
			// decoding fails.
			mLoginImpl.setLoginInfoFrom(LoginFrom);
			
			// url解码
			try
			{
				// URL decoding turns "%40" into "@" and "+" into a space; for example, "a%40b+c"
				// becomes "a@b c". If UnsupportedEncodingException is thrown, the undecoded value
				// is used. A malformed escape such as a trailing "%" throws
				// IllegalArgumentException, which propagates to the caller.
				userName = URLDecoder.decode(userName, "utf-8");
			}
			catch (UnsupportedEncodingException e)
			{
				LogEx.e(LOG_TAG, "Decode userName failed!");
				e.printStackTrace();
			}
			
			// url解码
			try
			{
				// The password is decoded the same way, so a literal "+" typed in a password
				// reaches userLogin as a space.
				password = URLDecoder.decode(password, "utf-8");
			}
			catch (UnsupportedEncodingException e)
			{
				LogEx.e(LOG_TAG, "Decode password failed!");
				e.printStackTrace();
			}
			
			mLoginImpl.userLogin(userName, password, isRememberMe);
		}
	}
	
	
	private void printFragemtStack()
	{
		// Logging only; it returns at once when the manager has no fragment list or an empty one.
		if ((getSupportFragmentManager().getFragments() == null) || (getSupportFragmentManager().getFragments().isEmpty()))
		{
			return;
		}
		 // Back-stack entries are logged from the top down, that is, from getBackStackEntryCount()
		 // - 1 down to 0.
		 int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
		 LogEx.d(LOG_TAG, " =====printFragemt BackStackEntryCount:"+getSupportFragmentManager().getBackStackEntryCount());
		 while (count >= 0)
         {
		     FragmentManager.BackStackEntry bse =  getSupportFragmentManager().getBackStackEntryAt(count);
		     LogEx.d(LOG_TAG, " printFragemtStack " + count + ": " + bse.getName() + ", " + bse.getId());
		     count--;
         }
		 
		  count = getSupportFragmentManager().getFragments().size()-1;
		  LogEx.d(LOG_TAG, " ==printFragemtStack fragments size:"+(count+1));
		  while (count >= 0)
          {
		      // The same BaseFragment cast as in the back-stack listener; null slots left in the
		      // list by removed fragments are logged, not cast-checked.
		      BaseFragment fragment = (BaseFragment)getSupportFragmentManager().getFragments().get(count);
		      if (fragment != null)
		      {
			      LogEx.d(LOG_TAG, " printFragemt " + count + ":" + fragment.getFragmentTitle() + "," + fragment.getMenuTitle());
		      }
		      else
		      {
		          LogEx.d(LOG_TAG, " printFragemt " + count + " is null");
		      }
		      count--;
          }
		  LogEx.d(LOG_TAG, " =====printFragemt end");
	}
	/**
	 * 初始化数据
	 */
	private void initData()
	{
		// The column lists start empty; groupMenuResult and setViewContent treat an empty list as
		// a column with no child entries.
		mLiveTvColumnList = new ArrayList<VODColumnInfo>();
		mMoviesColumnList = new ArrayList<VODColumnInfo>();
		mSeriesColumnList = new ArrayList<VODColumnInfo>();
		mFvodColumnList = new ArrayList<VODColumnInfo>();
		mSvodColumnList = new ArrayList<VODColumnInfo>();
		mPPVTvodColumnList = new ArrayList<VODColumnInfo>();
		mOnDemandColumnList = new ArrayList<VODColumnInfo>();
		
		// The VOD data manager is created only if none exists yet, so an existing instance is
		// kept.
		if (null == mVodGlobalDataMgr)
		{
		    mVodGlobalDataMgr = new VODGlobalDataMgr();
		}
		
		// The session list gets an initial capacity of 10, and the exit flag is cleared before
		// start() is called on the release worker. initData is reached only from onCreate.
		m_listRefreshSessions = new ArrayList<>(10);
		mbExitThread = false;
		mThreadReleaseRefreshSessions.start();
	}
	
	/**
	 * 获取控件ID
	 * 
	 */
	private void bindWidget() {
		// Every view looked up below is passed to DisplayManager.scaleView straight after lookup,
		// so it is resized for the current screen.
		mLoginPopupWindow = new LoginPopupWindow(this);
		mFrameLayoutLarge = (FrameLayout) findViewById(R.id.pad_main_fragment_container_large);
		DisplayManager.scaleView(mFrameLayoutLarge);
		mFrameLayoutRightSlide = (FrameLayout) findViewById(R.id.pad_main_fragment_container_rightslide);
		DisplayManager.scaleView(mFrameLayoutRightSlide);
		mimgLogo = (ImageView) findViewById(R.id.pad_main_fragment_logo);
		DisplayManager.scaleView(mimgLogo);
		mimgSearch = (ImageView) findViewById(R.id.pad_main_fragment_search);
		DisplayManager.scaleView(mimgSearch);
		mrlyoutMainTitle = (RelativeLayout) findViewById(R.id.pad_main_fragment_rlyout_main_title);
		DisplayManager.scaleView(mrlyoutMainTitle);

		mtvwTitle = (TextView) findViewById(R.id.pad_main_fragment_tvew_title_name);
		DisplayManager.scaleView(mtvwTitle);
		mtvwTitle.setHorizontalFadingEdgeEnabled(true);
		// The fade at the title's edges is 30 units, converted to real width by DisplayManager.
		mtvwTitle.setFadingEdgeLength(DisplayManager.getRealWidth(30));
		mbtnLogin = (Button) findViewById(R.id.pad_main_fragment_btn_login);
		DisplayManager.scaleView(mbtnLogin);
		m_progressRefreshStatus = (ProgressBar) findViewById(R.id.iptvbase_navgation_progress_refreshstatus);
		DisplayManager.scaleView(m_progressRefreshStatus);
		// The progress bar cannot take focus, so keyboard or D-pad focus moves past it.
		m_progressRefreshStatus.setFocusable(false);
		m_progressRefreshStatus.setFocusableInTouchMode(false);
		
		mlyoutSearch = (RelativeLayout) findViewById(R.id.pad_main_menu_search_rllyout);
		DisplayManager.scaleView(mlyoutSearch);
		metxrSearch = (EditText) findViewById(R.id.pad_main_menu_search_etext);
		DisplayManager.scaleView(metxrSearch);
		
	    // The search box starts without focus and cannot take any until it is clicked, so the soft
	    // keyboard does not open on start-up.
	    metxrSearch.clearFocus();
        metxrSearch.setFocusable(false);
        ConfigurePopupWindow.needShowConfigWnd(getApplicationContext(), metxrSearch);
		
		
		mrlyoutMenuList = (RelativeLayout) findViewById(R.id.pad_main_fragment_rlyout_menulist);
		DisplayManager.scaleView(mrlyoutMenuList);

		// Alpha 255 draws the menu background fully opaque.
		mrlyoutMenuList.getBackground().setAlpha(255);
		
		mrlyoutRightSlide = (RelativeLayout) findViewById(R.id.pad_main_fragment_rlyout_rightslide);
		DisplayManager.scaleView(mrlyoutRightSlide);
		// The right drawer's content is inflated with no parent and then added to
		// mrlyoutRightSlide; with no parent, the layout parameters on its XML root are not applied
		// while inflating.
		View view = getLayoutInflater().inflate(
				R.layout.pad_main_fragment_activity_slide_right, null);
		mrlyoutRightSlide.addView(view);
		mRightSlideBtn = (ImageView) view
				.findViewById(R.id.pad_main_fragment_slide_btn);
		DisplayManager.scaleView(mRightSlideBtn);
		// Debounced tap. The popup's x offset is the search icon's right edge minus the logo's
		// right edge minus 10, and its y offset is 70% of the icon height. For example, right
		// edges of 900 and 200 with a height of 60 give (690, 42).
		mimgSearch.setOnClickListener(new View.OnClickListener()
		{	
			public void onClick(View v)
			{
				// 防止过快的重复点击
				if (operationTimeLimit())
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
					return;
				}
				else
				{
					startPopupSearch(v, v.getRight() - mimgLogo.getRight() - 10, (int)(v.getHeight() * 0.7));
					LogEx.d(LOG_TAG,"search btn click.");	
				}
			}
		});
		
		
		
		drawerLayout = (DrawerLayout) findViewById(R.id.pad_main_fragment_drawlyout);
		// This toggle serves only as the drawer listener; opening passes straight to the base
		// class, and closing is handled by mSlideForBackFlag.
		drawerbarRight = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.icon, R.string.open, R.string.close){
		
		public void onDrawerOpened(View drawerView)  
            {  
                super.onDrawerOpened(drawerView);  
            } 
		public void onDrawerClosed(View drawerView) 
            {  
            	// Flag -1: the close pops the drawer's page. Flag 1: the close pops once and sets
            	// the flag to 0. Flag 0: nothing is popped, because the drawer was closed only to
            	// uncover a page stacked above it.
            	if (mSlideForBackFlag != 0)
            	{        	
		            FragmentManager fragmentManager = getSupportFragmentManager();
		            fragmentManager.popBackStack();
		            if (mSlideForBackFlag == 1)
		            {
		            	mSlideForBackFlag = 0;
		            }
            	}
                super.onDrawerClosed(drawerView);           
            }
       };  
		drawerLayout.setDrawerListener(drawerbarRight);
		// Locked closed, so a swipe cannot open the drawer; only openDrawer and closeDrawer in
		// code move it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		
		mExpListViewMenu = (ExpandableListView) findViewById(R.id.pad_main_fragment_list_menu);
		// No group arrow and zero-height dividers between items.
		mExpListViewMenu.setGroupIndicator(null);
		mExpListViewMenu.setDividerHeight(0);
		
		mFrameLayoutLarge = (FrameLayout) findViewById(R.id.pad_main_fragment_container_large);
		// The logo returns to the featured page, highlights its group with no child selected, and
		// collapses every other group.
		mimgLogo.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View v)
			{
				// 回到首页
				setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), 0);
				setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), -1);
				collapseGroupMenu(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED));
			}
		});
		// Debounced. All groups collapse first, since -1 matches no position. A guest gets a
		// LoginFragment pushed on the back stack; a signed-in user is taken to My Account with the
		// back stack emptied.
		mbtnLogin.setOnClickListener(new View.OnClickListener()
		{		
			public void onClick(View v)
			{
				LogEx.d(LOG_TAG,"user login click.");
				if (operationTimeLimit())
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
					return;
				}
				else
				{

					collapseGroupMenu(-1);
 					 if (LoginImplement.mIsGuestLogin)
 					{
						mLoginFragment = new LoginFragment();
						mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
						mLoginFragment.setMenuTitle(getString(R.string.sign_in_title));
						setDisplayFragment(mLoginFragment, "LoginFragment", PadFragmentShowMode.LargePart, true);
					}
					else
					{
						// 已登录时进入我的账户
						setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_MYACCOUNT), -1); 
		 				setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_MYACCOUNT),-1);					
					}
				}
				
				
			}
		});
		//监听焦点变化
		metxrSearch.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			// Losing focus selects any non-blank text, so the next typing replaces it, and hides
			// the keyboard. Gaining focus clears the selected group and shows the keyboard.
			public void onFocusChange(View v, boolean hasFocus)
			{
				LogEx.d(LOG_TAG,"onFocusChange hasFocus = " + hasFocus);
				if (!hasFocus)
				{
					if (metxrSearch.getText().toString().trim().length() > 0)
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
		
		// The field becomes focusable only here. requestFocus then fires the focus listener above,
		// which opens the keyboard, and the search menu entry is highlighted with all groups
		// collapsed.
		metxrSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				LogEx.d(LOG_TAG,"search edittext click.");
								
				metxrSearch.setFocusable(true);
				metxrSearch.setFocusableInTouchMode(true);
				
		        metxrSearch.requestFocus();
				setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_SEARCH), -1);
				collapseGroupMenu(-1);
				
			}
		});
		
		// Go, search, done, next and unspecified actions all submit the search. Returning false in
		// every case lets the input method apply its own handling as well.
		metxrSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				LogEx.d(LOG_TAG, "actionId:" + actionId);
				 switch (actionId)
				 {			 
				 	 case EditorInfo.IME_ACTION_GO:
				     case EditorInfo.IME_ACTION_SEARCH:
				     case EditorInfo.IME_ACTION_DONE:
				     case EditorInfo.IME_ACTION_NEXT:
				     case EditorInfo.IME_ACTION_UNSPECIFIED:
				     	// Before the first successful login there is no menu adapter, so searching
				     	// is ignored.
				     	if (mExpListViewMenuAdapter == null)
				     	{
				     		LogEx.d("PadMainFragmentActivity", "mExpListViewMenuAdapter is null,not logined succ");
				     		return false;
				     	}
						// The text is saved and passed to doSearch before the box is cleared.
						// Dropping focus afterwards fires the focus listener, which hides the
						// keyboard.
						mSearchContent = metxrSearch.getText().toString().trim();
					    mSelectGroupMeunPos = -1;
					    doSearch(mSearchContent);
					    metxrSearch.setText("");
					    metxrSearch.setFocusable(false);
					    metxrSearch.clearFocus();
					    break;
					default:
				        break;
				 }
				return false;
			}		
		});
		
		
		//设置子项点击响应
		mExpListViewMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{		
			// Clicking a child in one of the seven column menus only updates the highlight and
			// returns true to consume the click; other groups return false. No fragment is shown
			// from this listener.
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id)
			{				
				int icheckPos = MenuExpandableListAdapter
						.getPositionFinalConst(groupPosition);
				LogEx.d(LOG_TAG, "chlid click groupPosition:" + groupPosition 
								+ ", childPosition:" + childPosition
								+ ", icheckPos" + icheckPos);
				boolean result = false;
				switch (icheckPos)
				{						
					case MENU_POS_ONDEMAND:
					case MENU_POS_LIVETV:
					case MENU_POS_MOVIES:
					case MENU_POS_FVOD:
					case MENU_POS_PPV_TVOD:
					case MENU_POS_SVOD:
					case MENU_POS_SERIES:
					    setSelectMenuPos(groupPosition, childPosition);
						result = true;
						break;
					default:
					    break;
				}
				return result;
			}
		});
		
		//设置大项点击响应
		mExpListViewMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{	
			// A click within 500 ms of the last accepted one returns true, so the list neither
			// expands nor collapses. Otherwise groupMenuResult decides: false lets the list toggle
			// the group.
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id)
			{
				LogEx.d(LOG_TAG, "group click groupPosition:" + groupPosition);
				
				boolean result = false;
				if (operationTimeLimit())
				{
					LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
					return true;
				}
				else
				{
					result = groupMenuResult(groupPosition);
				}
				
				return result;
			}
		});
		
		//监听响应事件
		mExpListViewMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view,
					int groupPosition, long id)
			{
				LogEx.d(LOG_TAG, "group selected groupPosition:" + groupPosition);
				// When the reported position is -1, descendants may take focus and the search
				// EditText inside the selected row requests it.
				if (groupPosition == -1)
				{
					mExpListViewMenu.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
					EditText etxtSearch = (EditText)view.findViewById(R.id.pad_main_menu_search_etext);
					etxtSearch.requestFocus();
				}
			}

			public void onNothingSelected(AdapterView<?> parent)
			{
				// With nothing selected, the list takes focus ahead of its children again.
				mExpListViewMenu.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
			}
		});

		// 设置组列表事件监听
		mExpListViewMenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
		{
			public void onGroupExpand(int groupPosition)
			{			
				// Collapsing every other group on expand keeps at most one group open at a time.
				collapseGroupMenu(groupPosition);
			}
		});
		
		// 按钮事件-右侧栏按钮
		mRightSlideBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawer's own back button follows the same path as the back key.
				backOperaction();
			}
			
		});
		
		LogEx.i(LOG_TAG, " bindWidget end.");
	}
	
	/**
	 * 返回操作
	 */
	public void backOperaction()
	{
		// An open drawer is only closed; its close listener then pops the page when
		// mSlideForBackFlag allows. With the drawer closed and the flag at 0, a large page is
		// covering an earlier drawer page: the flag goes to -1, the drawer reopens, and the pop
		// removes the covering page.
		if (drawerLayout.isDrawerOpen(mrlyoutRightSlide))
		{
			drawerLayout.closeDrawer(mrlyoutRightSlide);
		}
		else
		{
			if(mSlideForBackFlag == 0)
			{
				mSlideForBackFlag = -1;
				toggleSideRightFragment();
			}
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.popBackStack();
		}
	}
	
	/*
	 * 根据大项选取的情况，处理子项数据
	 */
	private boolean groupMenuResult(int groupPosition)
	{
		// true means the click is consumed and the list does not toggle the group; only column
		// groups that have child columns return false, so they expand.
		boolean bflag = true;
		int checkGroupPosition = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
		
		LogEx.d(LOG_TAG, " groupPosition=" + groupPosition + ", checkGroupPosition=" + checkGroupPosition);
		
		switch(checkGroupPosition)
		{
			case MENU_POS_SEARCH:
			    // Search only records the position; the search itself starts from the text box.
			    mSelectGroupMeunPos = groupPosition;
				break;		
			case MENU_POS_HELP:
			case MENU_POS_LOGIN:
			case MENU_POS_FEATURED:
			case MENU_POS_WORLDCUP:
			case MENU_POS_TVOD:
			case MENU_POS_ABOUT:
				setSelectMenuPos(groupPosition, -1);
				collapseGroupMenu(groupPosition);
				setViewContent(groupPosition, 0);
				break;
			// Each column case follows the same rule. With no child columns, the whole column is
			// shown (child -1) and the group stays collapsed. With children, the first child
			// (index 0) is shown and highlighted, the list may expand, and the second-level
			// adapter's selection is reset.
			case MENU_POS_ONDEMAND:
			    //如果二级存在大项数据，不做collapseGroup操作
				if (mOnDemandColumnList.size() <= 0)
				{
					LogEx.w(LOG_TAG, "No SVOD Child Columns!");
					setViewContent(groupPosition, -1);						
					collapseGroupMenu(groupPosition);					
					setSelectMenuPos(groupPosition, -1);			
				}
				else
				{
					bflag = false;
					setViewContent(groupPosition, 0);
					setSelectMenuPos(groupPosition, 0);
					MenuSecondListAdapter.resetSelectPos();
				}
				break;
			case MENU_POS_LIVETV:
			    //如果二级存在大项数据，不做collapseGroup操作
				if (mLiveTvColumnList.size() <= 0)
				{
					LogEx.w(LOG_TAG, "No Live TV Child Columns!");
					setViewContent(groupPosition, -1);		
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);				
				}
				else
				{
					bflag = false;
					setViewContent(groupPosition, 0);
					setSelectMenuPos(groupPosition, 0);	
					MenuSecondListAdapter.resetSelectPos();
				}
				break;
			case MENU_POS_MOVIES:
			//如果二级存在大项数据，不做collapseGroup操作
				if (mMoviesColumnList.size() <= 0)
				{
					LogEx.w(LOG_TAG, "No Movie Child Columns!");
					setViewContent(groupPosition, -1);				
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);				
				}
				else
				{
					bflag = false;
					setViewContent(groupPosition, 0);
					setSelectMenuPos(groupPosition, 0);	
					MenuSecondListAdapter.resetSelectPos();
				}
				break;				
			case MENU_POS_FVOD:
			//如果二级存在大项数据，不做collapseGroup操作
				
				if (mFvodColumnList.size() <= 0)
				{
					LogEx.w(LOG_TAG, "No Fvod Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);			
				}
				else
				{
					bflag = false;
					setViewContent(groupPosition, 0);
					setSelectMenuPos(groupPosition, 0);	
					MenuSecondListAdapter.resetSelectPos();
				}
				break;
				
			case MENU_POS_PPV_TVOD:
				//如果二级存在大项数据，不做collapseGroup操作
					if (mPPVTvodColumnList.size() <= 0)
					{
						LogEx.w(LOG_TAG, "No PPV TVOD Child Columns!");
						setViewContent(groupPosition, -1);
						collapseGroupMenu(groupPosition);
						setSelectMenuPos(groupPosition, -1);			
					}
					else
					{
						bflag = false;
						setViewContent(groupPosition, 0);
						setSelectMenuPos(groupPosition, 0);	
						MenuSecondListAdapter.resetSelectPos();
					}
					break;
			case MENU_POS_SVOD:
			    //如果二级存在大项数据，不做collapseGroup操作
				if (mSvodColumnList.size() <= 0)
				{
					LogEx.w(LOG_TAG, "No SVOD Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);			
				}
				else
				{
					bflag = false;
					setViewContent(groupPosition, 0);
					setSelectMenuPos(groupPosition, 0);	
					MenuSecondListAdapter.resetSelectPos();
				}
				break;
			case MENU_POS_SERIES:
			    //如果二级存在大项数据，不做collapseGroup操作
				if (mSeriesColumnList.size() <= 0)
				{
					LogEx.w(LOG_TAG, "No Series Child Columns!");
					setViewContent(groupPosition, -1);
					collapseGroupMenu(groupPosition);
					setSelectMenuPos(groupPosition, -1);	
				}
				else
				{
					bflag = false;
					setViewContent(groupPosition, 0);
					setSelectMenuPos(groupPosition, 0);	
					MenuSecondListAdapter.resetSelectPos();
				}
				break;
			case MENU_POS_NPVR:
			case MENU_POS_BOOKMARKS:
			case MENU_POS_FAVORITE:	
			case MENU_POS_PARENTCONTROL:
			case MENU_POS_MYACCOUNT:
			case MENU_POS_CHOOSESTB:				
			case MENU_POS_REMOTE:
				// isUserLogined returns true for a guest after pushing the login page, so the
				// requested page is shown here only when a user is signed in.
				if (!isUserLogined())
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
	 * @return
	 */
	private boolean operationTimeLimit()
	{
		// Example: last accepted tap at 10000 and now 10400 gives 400, which is ≤ 500, so it is
		// blocked and the stored time is kept; blocked taps never extend the window. A tap at
		// 10501 passes and becomes the new reference.
		long lCurOperateTime = System.currentTimeMillis();
		if (lCurOperateTime - mlLastOperateTime <= 500L)
		{
		    LogEx.w(LOG_TAG, "Operate limit,less than 500(ms)!");
		    return true;
		}
		else
		{
		    mlLastOperateTime = lCurOperateTime;
		    return false;
		}    
	}
	
	private void setSelectMenuPos(int iGroupPos, int iChildPos)
	{
		// The field is updated even before the adapter exists. Callers pass -1 as the child for
		// selections at group level only.
		mSelectGroupMeunPos = iGroupPos;
		if (mExpListViewMenuAdapter != null)
		{
			mExpListViewMenuAdapter.setSelectGroupPos(mSelectGroupMeunPos);
			mExpListViewMenuAdapter.setSelectChildPos(iChildPos);
			mExpListViewMenuAdapter.notifyDataSetChanged();
		}
	}
	
	public void collapseGroupMenu(int openPos)
	{
		if ((mExpListViewMenuAdapter != null) && (mExpListViewMenu != null))
		{
		    // Every group except openPos collapses; -1 matches none, so all groups collapse.
		    for(int pos=0; pos < mExpListViewMenuAdapter.getGroupCount(); pos++)
			{
				if (pos != openPos)
				{
					mExpListViewMenu.collapseGroup(pos);
				}
			}
		}
	}
	
	/**
	 * 执行搜索操作
	 * 
	 * @param strSearchContent
	 *            搜索的内容
	 */
	private void doSearch(String strSearchContent)
	{
		LogEx.d(LOG_TAG,"search text:" + strSearchContent);
		// 搜索前重置菜单选中状态
		setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_SEARCH), -1);
		if (!StringUtil.isEmptyString(strSearchContent))
		{		
			mSearchContent = strSearchContent;
			// -1 goes to setViewContent as the group position and is mapped through
			// getPositionFinalConst; its search branch reads mSearchContent, stored just above.
			setViewContent(-1,0);
		}
		else
		{
			LogEx.d(LOG_TAG, "search text is empty."
					+ strSearchContent);
			ShowMsg.showToast(this, R.string.search_context_is_null);
		}
	}
	//关闭软键盘
	public void closeSoftInput(EditText edit)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (inputMethodManager != null && inputMethodManager.isActive())
		{
			// Hiding uses the EditText's window token with no flags; the boolean result is only
			// logged.
			boolean res = inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
			LogEx.d(LOG_TAG, "hide soft input res=" + res);
		}
	}
	//打开软件盘
	private void openSearchSoftInput(EditText edit)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null && inputMethodManager.isActive())
		{
			// Asks for the keyboard for the given field with no flags; the call is skipped when no
			// input method service is available or active.
			boolean res = inputMethodManager.showSoftInput(edit, 0);
			LogEx.d(LOG_TAG, "open soft input res=" + res);
		}
	}
	/**
	 * 根据用户登录还是游客登录，设置登录按钮背景
	 * 
	 * @param isGuset
	 *            是否游客登录
	 */
	private void changeLoginIcon(boolean isGuset)
	{
		// Guests get the sign-in icon; signed-in users get the signed-in icon.
		if (isGuset)
		{
			//游客登录，设置登录按钮
			mbtnLogin.setBackgroundResource(R.drawable.login_icon);
		}
		else
		{
			//用户登录，设置已登录按钮
			mbtnLogin.setBackgroundResource(R.drawable.logined_icon);
		}
	}
	

	/**
	 * 根据登录状态，设置登录按钮是否显示
	 */
	private void setUserName(boolean isGuset)
	{
		if (isGuset)
		{
			mbtnLogin.setVisibility(View.VISIBLE);
		}
		else
		{
			// Only application status 2 hides the login button. It also reads the stored users and
			// logs the first user's name; any other status keeps the button visible.
			if (2 == ActivityMgr.getActivityMgr().getApplicationStatus())
			{
				mbtnLogin.setVisibility(View.GONE);		
				// 获取用户信息
				LogEx.d("Login", "initUIData start!");
				UserOperatorImpl userController = new UserOperatorImpl(this);
				List<User> listUsers = userController.select(null);
				if (listUsers != null && !listUsers.isEmpty())
				{
					User user = listUsers.get(0);
					String userName = user.getUserName();
					LogEx.d("Login", "userName = " + userName);
				}
			}
			else
			{
				mbtnLogin.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * fragment显示控制
	 */
	@Override
	public void setDisplayFragment(BaseFragment fragment, String tag, PadFragmentShowMode ShowMode, boolean bNeedBack)
	{
		// With bNeedBack, a fragment whose title is already added is skipped. An already added
		// instance is removed in the same transaction before being placed again. Large pages
		// without back either replace the container's content or, with back, are added on top and
		// pushed. Drawer pages are always pushed and flip the drawer state.
		LogEx.d(LOG_TAG, "==printFragemtStack,fragment : " + tag + ", ShowMode:" + ShowMode);
        printFragemtStack();
		if (fragment == null)
		{
			LogEx.w(LOG_TAG, "fragment is null ");
			return;
		}
		
		// fragment控制
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		
		if (bNeedBack)
		{
		    if (isFragmentAdded(fragment.getFragmentTitle()))
		    {
		        LogEx.w(LOG_TAG, fragment.getFragmentTitle() + " fragment title is added.");
		        return;
		    }		    
		}
		if (fragment.isAdded())
        {
            LogEx.w(LOG_TAG, fragment.getFragmentTitle() + "fragment is added.");
            fragmentTransaction.remove(fragment);
        }
		
		// The title is set from the new fragment at once; the back-stack listener may set it again
		// after commit.
		setTitle(fragment.getMenuTitle());
		if (ShowMode == PadFragmentShowMode.LargePart)
		{
			if (!bNeedBack)
			{
				fragmentTransaction.replace(R.id.pad_main_fragment_container_large, fragment, tag);
			}
			else
			{
				fragmentTransaction.add(R.id.pad_main_fragment_container_large, fragment, tag);
				fragmentTransaction.addToBackStack(null);
				
				// A pushed large page closes an open drawer. Flag 0 keeps that close from popping,
				// so the drawer's page stays underneath.
				if (drawerLayout.isDrawerOpen(mrlyoutRightSlide))
				{
					mSlideForBackFlag = 0;
					toggleSideRightFragment();
				}
			}
		}
		else if (ShowMode == PadFragmentShowMode.RightSlide)
		{
			// The flag is 0 only while a large page covers an earlier drawer page; 1 makes the
			// next close pop once and return to 0.
			if (mSlideForBackFlag == 0)
			{
				mSlideForBackFlag = 1;
			}
			fragmentTransaction.add(R.id.pad_main_fragment_container_rightslide,
					fragment, tag);
            fragmentTransaction.addToBackStack(null);
            // toggleSideRightFragment opens a closed drawer, but closes an open one, which may pop
            // through the close listener.
            toggleSideRightFragment();
		}
				
		// commit() schedules the change to run later on the main thread, so the stack printed
		// below may not yet show it.
		fragmentTransaction.commit();
		
		LogEx.d(LOG_TAG, "==printFragemtStack, set display end.");
        printFragemtStack();
	}
	
	/**
	 * fragment显示控制,带有Bundle类型参数
	 */
	private void setDisplayFragment(BaseFragment fragment, String tag, VODColumnInfo columninfo, Bundle args)
	{
		// A null fragment or column, or an empty tag, makes this return without showing anything.
		// Otherwise the column's code, name, type and description are added to the given or a new
		// Bundle, and the fragment replaces the large container's content without a back-stack
		// entry.
		if ((null == fragment) || (StringUtil.isEmptyString(tag)) || (null == columninfo))
		{
		    LogEx.w(LOG_TAG, "invalid input");
	        return;   
		}
		
		if (args == null)
		{
			args = new Bundle();
		}
		
		args.putString("columncode", columninfo.getColumnCode());
		args.putString("columnname", columninfo.getColumnName());
		args.putString("columntype", columninfo.getColumnType());
		args.putString("description", columninfo.getDescription());
		fragment.setArguments(args);
		
	    setDisplayFragment(fragment, tag, PadFragmentShowMode.LargePart, false);
	}
	
	/**
	 * fragment显示控制, 带有columnCode columnName columnType参数
	 */
    private void setDisplayFragment(BaseFragment fragment, String tag, VODColumnInfo columninfo)
    {
    	// Same as the Bundle overload with no extra arguments, so only the four column keys are
    	// set.
    	setDisplayFragment(fragment, tag, columninfo, null);
    }
	
	private void popBackStackFragments()
	{
		LogEx.d(LOG_TAG, " popBackStackFragments begin");
		printFragemtStack();
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction();
		// The count is taken once and the pops run immediately, so by the time setViewContent adds
		// its fragment the back stack has been emptied synchronously.
		int backStackCount = fragmentManager.getBackStackEntryCount();
		LogEx.d(LOG_TAG, "popBackStackFragments count is " + backStackCount);
		for (int i = 0; i < backStackCount; i++)
		{
			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			LogEx.d(LOG_TAG, "popBackStackFragments pop :" + i);
		}
		LogEx.d(LOG_TAG, " printFragemtStack popBackStackFragments end");
	}
	/**
	 * 根据选取点点击情况，设置显示内容
	 * 
	 * @param iPos
	 *            大项选取位置
	 * @param childPos子项点击位置          
	 */
	private void setViewContent(int iPos, int ChildPos)
	{		
		// The stack is emptied and the base fragments reset before the branch is chosen, so the
		// early returns below still leave that clearing in place.
		popBackStackFragments();
		resetFragments();

		// iPos is a display position; getPositionFinalConst turns it into the fixed MENU_POS
		// constant, while mMenuName is still indexed by iPos.
		int icheckPos = MenuExpandableListAdapter.getPositionFinalConst(iPos);
		LogEx.d(LOG_TAG, "iPos:"+iPos+"icheckPos:" + icheckPos);
		switch (icheckPos)
		{						
			case MENU_POS_SEARCH:
				jumpToSearch(mSearchContent);
				break;		
			case MENU_POS_HELP:				
				mHelpFragment = new HelpFragment(this);
				mHelpFragment.setFragmentTitle(mMenuName[iPos]);
				mHelpFragment.setMenuTitle(mMenuName[iPos]);
				setDisplayFragment(mHelpFragment, "HelpFragment", PadFragmentShowMode.LargePart, false);
				break;
			case MENU_POS_LOGIN:
				// Login collapses all groups; a guest gets the sign-in page pushed, and a
				// signed-in user gets the logout confirmation instead.
				collapseGroupMenu(-1);

				if (LoginImplement.mIsGuestLogin)	//如果未登录，执行登录，并设置标题
				{
					mLoginFragment = new LoginFragment();
					mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
					mLoginFragment.setMenuTitle(getString(R.string.sign_in_title));
					setDisplayFragment(mLoginFragment, "LoginFragment", PadFragmentShowMode.LargePart, true);
				}		
				else	//如果已登录，执行登出
				{
					onUserLogout();					
				}
				break;
			case MENU_POS_FEATURED:
                mHomeFragment = new HomeFragment();
				mHomeFragment.setFragmentTitle(mMenuName[iPos]);
				mHomeFragment.setMenuTitle(mMenuName[iPos]);
				setDisplayFragment(mHomeFragment, "HomeFragment", PadFragmentShowMode.LargePart, false);
				break;
			case MENU_POS_ONDEMAND:	
				// Child -1 builds a column from the group's own code and menu name with the VOD
				// program type. Otherwise the child is taken from the list after a bounds check:
				// with size 3, ChildPos 3 logs and returns. The menu title then reads
				// "group.child", for example "Movies.Action".
				VODColumnInfo columninfo = new VODColumnInfo();
				if (ChildPos != -1)
				{
					if (mOnDemandColumnList.size() <= ChildPos)
	    	        {
	    	            LogEx.w(LOG_TAG,"ChildPos:" + ChildPos + ", > size=" + mOnDemandColumnList.size());
	    	            return;
	    	        }
	    	        columninfo = mOnDemandColumnList.get(ChildPos);
				}
				else
				{
    	           columninfo.setColumnCode(mOnDemandColumnCode);
    	           columninfo.setColumnName(mMenuName[iPos]);
    	           columninfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columninfo.getColumnName());
				if (ChildPos != -1)
				{
				    mVodFragment.setMenuTitle(mMenuName[iPos] + "." + columninfo.getColumnName());
				}
				else
				{
		            mVodFragment.setMenuTitle(mMenuName[iPos]);
				}
				setDisplayFragment(mVodFragment, "VodFragment", columninfo);
				break;
			case MENU_POS_LIVETV:				
				columninfo = new VODColumnInfo();
				if (ChildPos != -1)
				{
				    if (mLiveTvColumnList.size() <= ChildPos)
    		        {		            
    		            LogEx.w(LOG_TAG,"ChildPos:" + ChildPos + ", > size=" + mLiveTvColumnList.size());
    		            return;
    		        }
				    columninfo = mLiveTvColumnList.get(ChildPos);
				}
				else
				{
				    columninfo.setColumnCode(mLiveTVColumnCode);
	     	        columninfo.setColumnName(mMenuName[iPos]);
	     	        columninfo.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
				}
				mChannelFragment = new PadChannelFragment();
				mChannelFragment.setFragmentTitle(columninfo.getColumnName());
				if (ChildPos != -1)
				{
				    mChannelFragment.setMenuTitle(mMenuName[iPos] + "." + columninfo.getColumnName());					    
				}
				else
				{
		            mChannelFragment.setMenuTitle(mMenuName[iPos]);
				}
				mChannelFragment.setFromMenuPos(5);
				setDisplayFragment(mChannelFragment, "ChannelFragment", columninfo);
				break;
			case MENU_POS_WORLDCUP:
				columninfo = new VODColumnInfo();
				// The world cup column comes entirely from ClientSwithConfig and opens as a
				// channel page, not as a VOD list.
				columninfo.setColumnCode(ClientSwithConfig.getWorldCupCloumnCode());
				columninfo.setColumnName(ClientSwithConfig.getWorldCupButtonName());
				columninfo.setColumnType(ColumnType.TYPE_TV_CHANNEL.toString());
				mChannelFragment = new PadChannelFragment();
				mChannelFragment.setFragmentTitle(columninfo.getColumnName());
				mChannelFragment.setMenuTitle(columninfo.getColumnName());
				mChannelFragment.setFromMenuPos(8);
				setDisplayFragment(mChannelFragment, "ChannelFragment", columninfo);
				break;
			case MENU_POS_TVOD:				
				// The TVOD page uses the four-argument overload, so no column arguments are set on
				// it.
				mTvodFragment = new PadChannelFragment();
                mTvodFragment.setFragmentTitle(mMenuName[iPos]);
	 			mTvodFragment.setMenuTitle(mMenuName[iPos]);
	 			mTvodFragment.setFromMenuPos(9);
				setDisplayFragment(mTvodFragment, "TvodFragment", PadFragmentShowMode.LargePart, false);	
				break;					
			case MENU_POS_MOVIES:	
				columninfo = new VODColumnInfo();
				if (ChildPos != -1)
				{
					if (mMoviesColumnList.size() <= ChildPos)
		            {		
		                LogEx.w(LOG_TAG,"ChildPos:" + ChildPos +", > size="+mMoviesColumnList.size());
		                return;
		            }
		            columninfo = mMoviesColumnList.get(ChildPos);	
				}
				else
				{
		            columninfo.setColumnCode(mMoviesColumnCode);
		            columninfo.setColumnName(mMenuName[iPos]);
		            columninfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columninfo.getColumnName());
				if (ChildPos != -1)
				{
				    mVodFragment.setMenuTitle(mMenuName[iPos] + "." +  columninfo.getColumnName());					    
				}
				else
				{
		            mVodFragment.setMenuTitle(mMenuName[iPos]);
				}
				setDisplayFragment(mVodFragment, "VodFragment", columninfo);
				break;			

			case MENU_POS_FVOD:
				columninfo = new VODColumnInfo();
				if (ChildPos != -1)
				{
	                if (mFvodColumnList.size() <= ChildPos)
	                {
	                    LogEx.w(LOG_TAG,"ChildPos:" + ChildPos + ", > size=" + mFvodColumnList.size());
	                    return;
	                }
	                columninfo = mFvodColumnList.get(ChildPos);	    				
				}
				else
				{
		            columninfo.setColumnCode(mFvodColumnCode);
		            columninfo.setColumnName(mMenuName[iPos]);
		            columninfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columninfo.getColumnName());	
				if (ChildPos != -1)
				{
				    mVodFragment.setMenuTitle(mMenuName[iPos] + "." + columninfo.getColumnName());					    
				}
				else
				{
		            mVodFragment.setMenuTitle(mMenuName[iPos]);
				}
				setDisplayFragment(mVodFragment,"VodFragment", columninfo);
				break;
				
			case MENU_POS_PPV_TVOD:
				columninfo = new VODColumnInfo();
				if(ChildPos != -1)
				{
					if(mPPVTvodColumnList.size() <= ChildPos)
					{
						LogEx.w(LOG_TAG,"ChildPos:" + ChildPos + ", > size=" + mPPVTvodColumnList.size());
						return;
					}
					columninfo = mPPVTvodColumnList.get(ChildPos);
				}
				else
				{
					columninfo.setColumnCode(mPPVTvodColumnCode);
					columninfo.setColumnName(mMenuName[iPos]);
					columninfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());
				}
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columninfo.getColumnName());	
				if (ChildPos != -1)
				{
				    mVodFragment.setMenuTitle(mMenuName[iPos] + "." + columninfo.getColumnName());					    
				}
				else
				{
		            mVodFragment.setMenuTitle(mMenuName[iPos]);
				}
				setDisplayFragment(mVodFragment,"VodFragment", columninfo);
				break;
				
			case MENU_POS_SVOD:					
				columninfo = new VODColumnInfo();
			    if (ChildPos != -1)
			    {
	                if (mSvodColumnList.size() <= ChildPos)
	                {
	                    LogEx.w(LOG_TAG,"ChildPos:" + ChildPos + ", > size=" + mSvodColumnList.size());
	                    return;
	                }
	                columninfo = mSvodColumnList.get(ChildPos);
			    }
			    else
			    {
		            columninfo.setColumnCode(mSvodColumnCode);
		            columninfo.setColumnName(mMenuName[iPos]);
		            columninfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());    
			    }
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columninfo.getColumnName());
				if (ChildPos != -1)
				{
				    mVodFragment.setMenuTitle(mMenuName[iPos] + "." + columninfo.getColumnName());					    
				}
				else
				{
		            mVodFragment.setMenuTitle(mMenuName[iPos]);
				}
				setDisplayFragment(mVodFragment,"VodFragment", columninfo);
				break;
			case MENU_POS_SERIES:					 			
             	columninfo = new VODColumnInfo();
            	if (ChildPos != -1)
            	{
			        if (mSeriesColumnList.size() <= ChildPos)
			        {
			            LogEx.w(LOG_TAG,"ChildPos:" + ChildPos + ", > size=" + mSeriesColumnList.size());
			            return;
			        }
			        columninfo = mSeriesColumnList.get(ChildPos);
				}
				else
				{
		            columninfo.setColumnCode(mSeriesColumnCode);
		            columninfo.setColumnName(mMenuName[iPos]);
		            columninfo.setColumnType(ColumnType.TPYE_VOD_PROGRAM.toString());
				}					 
				mVodFragment = new VodFragment();
				mVodFragment.setFragmentTitle(columninfo.getColumnName());	
				if (ChildPos != -1)
				{
				    mVodFragment.setMenuTitle(mMenuName[iPos] + "." + columninfo.getColumnName());					    
				}
				else
				{
		            mVodFragment.setMenuTitle(mMenuName[iPos]);
				}
				
				// Series adds the series program type under "programtype"; the overload then adds
				// the column keys to the same Bundle.
				Bundle args = new Bundle();
				args.putInt("programtype", ProgramType.TYPE_SERIES.getIntValue());
				
				setDisplayFragment(mVodFragment, "VodFragment", columninfo, args);
				break;
			case MENU_POS_NPVR:				
				mNPVRFragment = new NPVRFragment();
			    mNPVRFragment.setFragmentTitle(mMenuName[iPos]);
			    mNPVRFragment.setMenuTitle(mMenuName[iPos]);
			    setDisplayFragment(mNPVRFragment, "NPVRFragment", PadFragmentShowMode.LargePart, false);
				break;
			case MENU_POS_BOOKMARKS:
             	mBookMarkFragment = new BookMarkFragment();
             	mBookMarkFragment.setFragmentTitle(mMenuName[iPos]);
 			    mBookMarkFragment.setMenuTitle(mMenuName[iPos]);
				setDisplayFragment(mBookMarkFragment, "BookMarkFragment", PadFragmentShowMode.LargePart, false);
				
				break;			
			case MENU_POS_FAVORITE:				
             	mFavoriteFragment = new FavoriteFragment();
             	mFavoriteFragment.setFragmentTitle(mMenuName[iPos]);
 			    mFavoriteFragment.setMenuTitle(mMenuName[iPos]);
				setDisplayFragment(mFavoriteFragment, "FavoriteFragment", PadFragmentShowMode.LargePart, false);
				break;
			case MENU_POS_PARENTCONTROL:
				mParentalControlFragment = new ParentalControlFragment();
				mParentalControlFragment.setFragmentTitle(mMenuName[iPos]);
			    mParentalControlFragment.setMenuTitle(mMenuName[iPos]);
			    setDisplayFragment(mParentalControlFragment, "ParentalControlFragment", PadFragmentShowMode.LargePart, false);
				break;				
			case MENU_POS_MYACCOUNT:				
                mmAccountFragment = new MyAccountPadFragment();
                mmAccountFragment.setFragmentTitle(mMenuName[iPos]);
			    mmAccountFragment.setMenuTitle(mMenuName[iPos]);
			    setDisplayFragment(mmAccountFragment, "MyAccountFragment", PadFragmentShowMode.LargePart, false);				
				break;			

			case MENU_POS_CHOOSESTB:
				mChooseSTBFragment = new ChooseSTBFragment();
				mChooseSTBFragment.setFragmentTitle(mMenuName[iPos]);
				mChooseSTBFragment.setMenuTitle(mMenuName[iPos]);
				setDisplayFragment(mChooseSTBFragment, "ChooseSTBFragment", PadFragmentShowMode.LargePart, false);
				break;				

			case MENU_POS_REMOTE:							
 				mRemoteCtrlFragment = new RemoteCtrlFragment();
 				mRemoteCtrlFragment.setFragmentTitle(mMenuName[iPos]);
 				mRemoteCtrlFragment.setMenuTitle(mMenuName[iPos]);
 				String title = mMenuName[iPos];
 				// The remote opens as a separate activity, with the menu name as its "Title"
 				// extra, after the back stack has already been emptied above.
 				Intent intent = new Intent(this, PadRemoteActivity.class);
			    intent.putExtra("Title", title);
			    startActivity(intent);		
				break;
				
			case MENU_POS_ABOUT:     		
         		mAboutFragment = new AboutFragment();
				mAboutFragment.setFragmentTitle(mMenuName[iPos]);
			    mAboutFragment.setMenuTitle(mMenuName[iPos]);
			    setDisplayFragment(mAboutFragment, "AboutFragment", PadFragmentShowMode.LargePart, false);
				break;
			default:
				break;
		}
	}
	
	/**
	 * 游客状态时显示登录页面并返回true
	 */
	public boolean isUserLogined()
	{
		// The pushed LoginFragment goes through the back-stack path of setDisplayFragment, so a
		// second call while one with the same title is added shows nothing new but still returns
		// true.
		boolean result = true;
		if (LoginImplement.mIsGuestLogin) {
			mLoginFragment = new LoginFragment();
			mLoginFragment.setFragmentTitle(getString(R.string.sign_in_title));
			mLoginFragment.setMenuTitle(getString(R.string.sign_in_title));
			setDisplayFragment(mLoginFragment, "LoginFragment", PadFragmentShowMode.LargePart, true);
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * 登出确认
	 */
	public void onUserLogout()
	{
		
		// Only one logout confirmation can be open at a time.
		if ((mLoginOutDialog != null) && (mLoginOutDialog.isShowing()))
		{
			LogEx.d(LOG_TAG, " is showing, return.");
			return;
		}
		
			mLoginOutDialog = new CommConfirmDialog(this, new CommConfirmDialog.ICommConfirmDialog() 
			{
				// Cleanup order: clear the DLNA renderer, wipe the stored user info, send the
				// sign-out, log out of ActivityMgr with status 0, then log in as guest. The guest
				// login's success callback rebuilds the menu and, unless the login page started
				// it, shows the featured page.
				public void onClickOk()
				{
					IPTVClientDLNAManager.getInstance().setDmr(null);
                    //销毁用户数据
					mLoginImpl.setUserInfoAfterLoginOut();
					//发送登出信息
					SendUdp.getInstance().signOut();
					ActivityMgr.getActivityMgr().logout();
					ActivityMgr.getActivityMgr().setLoginStatus(0);
					mLoginImpl.guestLogin();
				}

				public void onClickCancle()
				{
					mLoginOutDialog.dismissDialog();
					return;
				}
			});

			mLoginOutDialog.show(R.string.iptv_baseactivity_logout_confirm);		
	}

	/**
	 * 被赶出后的提示对话框
	 */
	public void onUserSignOut()
	{
		// A new hint dialog is built on every call. Its OK runs the same cleanup as logout and
		// also closes a logout confirmation that is still open.
		mSignOutDialog = new CommHintDialog(this, new CommHintDialog.ICommHintDialog()
		{
			public void onClickOk()
			{
				IPTVClientDLNAManager.getInstance().setDmr(null);
				//销毁用户信息
				mLoginImpl.setUserInfoAfterLoginOut();
				//发送登出信息
				SendUdp.getInstance().signOut();
				ActivityMgr.getActivityMgr().logout();
				ActivityMgr.getActivityMgr().setLoginStatus(0);
				mLoginImpl.guestLogin();
				if((mLoginOutDialog != null) && (mLoginOutDialog.isShowing()))
				{
					mLoginOutDialog.dismissDialog();
				}
			}
		});
		mSignOutDialog.show(R.string.iptv_baseactivity_signout_confirm);
	}
	
	/**
	 * 登陆成功后的回调接口
	 */
	public void loginSucceedReturn(boolean isGuset)
	{
		LogEx.d(LOG_TAG, "loginSucceedReturn.");
		
		// The static guest flag gates the SVOD expiry check, while the isGuset argument gates DLNA
		// setup and the login icon.
		if(!LoginImplement.mIsGuestLogin)
		{
			mSVODExpiringReminder = new SVODExpiringReminder(this);
			mSVODExpiringReminder.getSVODExpiringProductList();
		}
		
		FreeChannelListMgr.getInstance().queryData();
		
		// 初始化启动页信息
		startAdUtil = new StartUpAdUtil(this, mFrameLayoutLarge, mHandler);
		startAdUtil.showAd();
		if (!isGuset)
		{
			// 初始化DLNA
			IPTVClientDLNAManager.getInstance().init(this);
		}
		
		if (mPurchaseChannelListLoader == null)
		{
		    mPurchaseChannelListLoader = new PurchaseChannelListLoader();
		}
		mPurchaseChannelListLoader.load();
		
		// The search box is cleared before initMenu replaces the adapter.
		metxrSearch.setText("");
		initMenu();
				
		if (LoginImplement.mIsGuestLogin)
		{
			// Guests pass 1 and signed-in users pass 2; setMenuColumnData runs after initMenu so
			// the new adapter already exists.
			setLoginMenu(1);
		}
		else
		{
			setLoginMenu(2);
		}
		
		changeLoginIcon(isGuset);
		
		setMenuColumnData();
		
		

		LogEx.d(LOG_TAG, " isGuestLoginInfoFromLoginPage:"+mLoginImpl.isGuestLoginInfoFromLoginPage());
		// When the login came from the login page, the current page is kept. Otherwise the
		// featured page is shown and the source is reset to 0.
		if (mLoginImpl.isGuestLoginInfoFromLoginPage() == false)
		{
			// 默认显示首页
			setViewContent(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), 0);
			setSelectMenuPos(MenuExpandableListAdapter.getRealPos(MENU_POS_FEATURED), -1);
			mLoginImpl.setLoginInfoFrom(0);
		}
	}
	
	/**
	 * 登陆失败后的回调接口
	 */
	public void loginFailedReturn(boolean isGuset)
	{
		LogEx.w(LOG_TAG, "loginFailedReturn.");
		// A failed login only updates the login icon; the menu and pages stay as they were.
		changeLoginIcon(isGuset);
	}
	
	@Override
    public void onBackPressed()
    {
	    // Order: an open login popup closes first, then any back-stack entry is stepped back, and
	    // only at the root can the app exit.
	    LogEx.d(LOG_TAG, "onBackPressed.");
	    if ((mLoginPopupWindow != null) && mLoginPopupWindow.isShowing())
		{
		    mLoginPopupWindow.closePopupWindowShowing();
		    return;
		}
	    
	    int count = getSupportFragmentManager().getBackStackEntryCount();
	    LogEx.d(LOG_TAG, "onBackPressed Fragment Back Stack count=" + count);
	    
	    if (count < 1)
	    {
	        // Example: with mExitTime at 5000, a press at 6500 is 1500 ms later, so the app exits;
	        // a press at 7600 is 2600 ms later, so the toast shows again and the timer restarts.
	        if ((System.currentTimeMillis() - mExitTime) > 2000)
	        {
	            Toast.makeText(this, "Press the key again to exit the application", Toast.LENGTH_SHORT).show();
	            mExitTime = System.currentTimeMillis();
	        }
	        else
	        {
	            super.onBackPressed();
	        }
	    }
	    else
	    {
	        // As the page's own back: an open right drawer is closed, and its close pops the page.
	        backOperaction();
	    }
		
    }
	
	/**
	 * 创建watingdialog
	 */
	public void showWaitDialog()
	{
		// The dialog is created once and reused. Its key handler consumes every key; only when
		// mIsKeyBackUseful is set does a key dismiss it and set PlayerFlag.isStopPlay.
		if (watingDialog == null)
		{
			watingDialog = IPTVClientUtil.getShowMsgInstance(this, new ShowMsg.IShowMsg()
			{
				
				public boolean onShowMsgKey(int keyCode, KeyEvent event)
				{
					if(mIsKeyBackUseful)
					{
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
	
	/**
	 * 取消watingdialog
	 */
	public void dismissWaitDialog()
	{
		// Safe to call when no dialog was ever shown or it is already hidden.
		if (watingDialog != null && watingDialog.isShowing())
		{
			watingDialog.dismissWaitDialog();
		}
	}
	
	/**
	 * 展开或收起右侧栏
	 */
	@Override
	public void toggleSideRightFragment()
	{
		// Closing fires the drawer listener, which may pop the drawer's page; opening also makes
		// the slide layout visible.
		if (drawerLayout.isDrawerOpen(mrlyoutRightSlide))
		{
			drawerLayout.closeDrawer(mrlyoutRightSlide);
		}
		else
		{
			drawerLayout.openDrawer(mrlyoutRightSlide);
			mrlyoutRightSlide.setVisibility(View.VISIBLE);
		}				
	}
	
	/**
	 * IWaitDialogBeforeSkip 接口跳转前等待显示
	 */
	public void showDialogBeforeSkip()
	{
		// Called through the IWaitDialogBeforeSkip registration made with BasePlayerMgr in
		// onCreate.
		showWaitDialog();
		
	}

	/**
	 * IWaitDialogBeforeSkip 接口跳转取消等待
	 */
	public void dismissDialogBeforeSkip()
	{
		dismissWaitDialog();
	}

	public void showPopwindow(PopupWindow popWindow)
	{
		
	}
	
	/**
	 * 彻底退出后的处理，包括取消注册监听器，注销用户名等
	 */
	@Override
	protected void onDestroy()
	{
		// Sign-out is sent before the listener is removed, then DLNA stops and the login status
		// drops to 0. The static popup reference is cleared before the base class is destroyed.
		SendUdp.getInstance().signOut();
		SendUdp.getInstance().unregisterListener(mSignOutListener);
		
		IPTVClientDLNAManager.getInstance().stopDLNA();
		
		ActivityMgr.getActivityMgr().setLoginStatus(0);
		mLoginPopupWindow = null;
		super.onDestroy();
	}

	@Override
	public void onBackOperation()
	{
		// The base handling runs first, then the same drawer-aware back step used by the back key.
		super.onBackOperation();	
		backOperaction();
	}

    @Override
    protected void jumpToSearch(String searchText)
    {
        // A new search page is built on each call with the text under "searchkey"; it replaces the
        // large container's content without a back-stack entry.
        String title = getResources().getString(R.string.menu_search);
        mSearchFragment = new SearchAllFragment();
        mSearchFragment.setFragmentTitle(title);
        mSearchFragment.setMenuTitle(title);
        Bundle args = new Bundle();
        args.putString("searchkey", searchText);
        mSearchFragment.setArguments(args);
        setDisplayFragment(mSearchFragment, "SearchFragment", PadFragmentShowMode.LargePart, false);
        
    }
}
