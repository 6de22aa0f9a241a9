/*
 * Abstract base FragmentActivity that answers the data loaders' callbacks, tracks which refresh
 * sessions are in flight, shows a progress bar while any are, and builds the side menu with its
 * VOD column sub-lists. Loader start and stop callbacks are posted to mLoaderHandler, which adds
 * or removes RefreshSessionData entries in m_listRefreshSessions under that list's lock.
 * mThreadReleaseRefreshSessions checks the same list every 500 ms, prunes sessions whose creator
 * has been collected or that are over 60 s old, and posts show or hide of the progress bar back
 * through the handler. setMenuData filters the menu rows by ClientSwithConfig switches, and
 * setMenuColumnData fetches up to seven column lists that are handed to mExpListViewMenuAdapter
 * when their first page arrives. Subclasses must assign m_listRefreshSessions, the column lists
 * and the adapter before these paths run.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.SubListDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.adapters.MenuExpandableListAdapter;
import com.talletia.iptvclient.android.baseclient.bean.vod.VODColumnInfo;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.helper.SearchEntranceHelper;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.vod.VodColumnListOpt;
import com.talletia.iptvclient.android.baseclient.player.PlayerActivity;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the list, sub-list and single-item loader interfaces together with their
 * network-check variants, so one activity can be the callback target for all of them.
 */
public abstract class MainFragmentBaseActivity extends FragmentActivity
    implements CommonListDataLoader.ICommonListDataLoader, SubListDataLoader.ISubListDataLoader,
    CommonDataLoader.ICommonDataLoader, CommonListDataLoader.ICommonListDataLoaderNetWorkCheck,
    CommonDataLoader.ICommonDataLoaderNetWorkCheck, SubListDataLoader.ISubListDataLoaderNetWorkCheck {
  /**
   * Tag passed to every LogEx call in this class.
   */
  private static final String LOG_TAG = "MainFragmentBaseActivity";

  /**
   * One in-flight refresh: the loader's identifier, its start time in epoch ms (used for the 60 s
   * timeout) and a weak link to the object that started it. Being an inner class, each instance
   * also holds a reference to the enclosing activity.
   */
  public class RefreshSessionData {
    public String m_strSessionID;
    /**
     * Set from System.currentTimeMillis() in startLoadingData; the prune thread drops the entry
     * once the absolute difference from the current clock exceeds 60000 ms, so a clock jump in
     * either direction also ends it.
     */
    public long m_lCreateTimeMS;
    // 弱引用，如果该对象已经被回收则自动从列表中删除；
    // 如果查出该对象已回收但是线程还在监听则自动取消刷新session；
    public WeakReference<Object> minstanceCreate = null;
  }

  /**
   * Static, so it is shared by every instance. Portrait means phone mode, and any other
   * ActivityInfo orientation value counts as pad mode for isPhoneMode, getTerminalType and the
   * poster position getters.
   */
  public static int mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  
  /**
   * Not synchronized; a change affects every later phone-or-pad decision in all activities of this
   * type.
   */
  public static void setScreenOrientation(int iScreenOrientation) {
    mScreenOrientation = iScreenOrientation;
  }
  public static boolean isPhoneMode() {
    return (mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /**
   * 获取终端类型
   * @return 返回对应的终端类型
   * @see TerminalType
   */
  public static TerminalType getTerminalType() {
    // Same test as isPhoneMode: portrait maps to the mobile terminal type, and everything else,
    // including landscape and unspecified, maps to the pad type.
    return (mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ? TerminalType.TYPE_TERMINAL_MOBILE : TerminalType.TYPE_TERMINAL_PAD;
  }

  // Login menu modes
  public static final int MENU_LOGIN_MODE     = 1;
  /**
   * Mode values accepted by setLoginMenu: 1 shows the login row, 2 the logout row, and any other
   * value leaves the menu untouched.
   */
  public static final int MENU_LOGINED_MODE   = 2;
  
  /**
   * Receives each column list once its first page has loaded; it must be assigned before
   * setMenuColumnData's callbacks fire, because they call it without a null check.
   */
  protected MenuExpandableListAdapter mExpListViewMenuAdapter;

  // livetv columncode
  protected String            mLiveTVColumnCode;
  /**
   * Created by setMenuColumnData only when mLiveTVColumnCode is not empty, so it stays null when
   * the portal config lacks that code; the other six loader fields follow the same rule.
   */
  protected VodColumnListOpt  mLiveTvColumnOpt;
  /**
   * Filled row by row by its loader. It must already be a list object when setMenuColumnData runs,
   * because that method clears it; the other six column lists have the same requirement.
   */
  protected List<VODColumnInfo> mLiveTvColumnList;

  // movie columncode
  protected String            mMoviesColumnCode;
  protected VodColumnListOpt  mMoviesColumnOpt;
  protected List<VODColumnInfo> mMoviesColumnList;

  // Series columncode
  protected String            mSeriesColumnCode;
  protected VodColumnListOpt  mSeriessColumnOpt;
  protected List<VODColumnInfo> mSeriesColumnList;

  // Fvod columncode
  protected String            mFvodColumnCode;
  protected VodColumnListOpt  mFvodColumnOpt;
  protected List<VODColumnInfo> mFvodColumnList;

  // Svod columncode
  protected String            mSvodColumnCode;
  protected VodColumnListOpt  mSvodColumnOpt;
  protected List<VODColumnInfo> mSvodColumnList;

  // OnDemand columncode
  protected String            mOnDemandColumnCode;
  protected VodColumnListOpt  mOnDemandColumnOpt;
  protected List<VODColumnInfo> mOnDemandColumnList;

  // PPVTvod columncode
  protected String            mPPVTvodColumnCode;
  protected VodColumnListOpt  mPPVTvodColumnOpt;
  protected List<VODColumnInfo> mPPVTvodColumnList;

  protected static final String All_Column_Type = "1";
  /**
   * Column name matched case-insensitively by checkAllToFirst to choose the column moved to the
   * top of each list.
   */
  protected static final String All_Column_Name = "All";

  /**
   * Cached fragment instances; resetFragments sets every one of them back to null.
   */
  protected BaseFragment mAboutFragment;
  protected BaseFragment mVodFragment;
  protected BaseFragment mChannelFragment;
  protected BaseFragment mHomeFragment;
  protected BaseFragment mMovieBundlesFragment;
  protected BaseFragment mChannelProgramFragment;
  protected BaseFragment mLoginFragment;
  protected BaseFragment mHelpFragment;
  protected BaseFragment mTvodFragment;
  protected BaseFragment mNPVRFragment;
  protected BaseFragment mBookMarkFragment;
  protected BaseFragment mFavoriteFragment;
  protected BaseFragment mParentalControlFragment;
  protected BaseFragment mmAccountFragment;
  protected BaseFragment mSearchFragment;
  protected BaseFragment mRemoteCtrlFragment;
  protected BaseFragment mChooseSTBFragment;

  /**
   * Progress indicator for loads. While it is null, show and hide do nothing and isShowing reports
   * false.
   */
  protected ProgressBar m_progressRefreshStatus;

  // 这个List中所有的Session均正在刷新，所以模拟个计数器即可
  protected List<RefreshSessionData> m_listRefreshSessions = null;
  /**
   * Created in a field initializer, so it is bound to the looper of the thread that constructs the
   * activity. Loader callbacks and the prune thread post their session-list and progress-bar
   * changes here, so those changes run in order on that thread.
   */
  protected Handler                  mLoaderHandler = new Handler();

  /**
   * Time of the earliest pending request to show the bar for a non-list loader, or 0 when none is
   * pending. The prune thread shows the bar once a second has passed and then resets the value to
   * 0. It is volatile because the handler thread and the prune thread both write it.
   */
  protected volatile Long            mlLastRequestShowLoadingDialogTime = 0L;
  /**
   * Set to true to stop mThreadReleaseRefreshSessions; the thread checks it before each 500 ms
   * sleep, so it ends within about half a second.
   */
  protected volatile boolean         mbExitThread = false;

  protected TextView                 mtvwTitle;
  
  /**
   * One dialog is reused for every network error, so repeated errors do not stack dialogs.
   */
  protected CommHintDialog           mNetworkHintDialog = null;

  /**
   * @return 当前回退堆栈的大小
   */
  public int getFragmentStackSize() {
    // Counts the fragments the support fragment manager currently holds, which can include null
    // slots; a null list counts as 0.
    if (getSupportFragmentManager().getFragments() == null) {
      return 0;
    }
    if (getSupportFragmentManager().getFragments().isEmpty()) {
      return 0;
    }
    return getSupportFragmentManager().getFragments().size();
  }

  /**
   * 判断某个strFragmentTitle的Fragment是否在回退堆栈里面 
   * @param strFragmentTitle
   * @return
   */
  public boolean isFragmentAdded(String strFragmentTitle) {
    // Empty or null titles never match.
    if (StringUtil.isEmptyString(strFragmentTitle)) {
      LogEx.d(LOG_TAG, "strFragmentTitle is null.");
      return false;
    }

    if (getFragmentStackSize() <= 0) {
      return false;
    }

    // Scans from the last entry back to the first. Each entry is cast to BaseFragment, so every
    // fragment the manager holds must be one. Null slots and untitled fragments are skipped.
    // Example: titles [Home, null, Vod] and the query "vod" return true on the first check.
    int iTotalLength = getFragmentStackSize() - 1;
    LogEx.d(LOG_TAG, "isFragmentAdded static size:" + (iTotalLength + 1));
    for (int i = iTotalLength; i >= 0; i--) {
      BaseFragment itemFrag = (BaseFragment) getSupportFragmentManager().getFragments().get(i);
      if (itemFrag == null || StringUtil.isEmptyString(itemFrag.getFragmentTitle())) {
        continue;
      }
      if (strFragmentTitle.equalsIgnoreCase(itemFrag.getFragmentTitle())) {
        return true;
      }
    }
    return false;
  }

  /**
   * getActiveNetworkInfo returns null when there is no default network, and that case is treated
   * the same as a network marked unavailable.
   */
  @Override
  public boolean onCheckIsNetWorkAvailable() {
    LogEx.d(LOG_TAG, "network avaiable check.");
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
    if (null == activeNetInfo || !activeNetInfo.isAvailable()) {
      LogEx.d(LOG_TAG, "network not avaiable.");
      return false;
    } else {
      return true;
    }
  }

  /**
   * Delegates classification to ErrCode.isNetWorkErrorCode and only adds logging.
   */
  @Override
  public boolean onCheckIsNetWorkErrorCode(int iErrCode) {
    boolean bResult = false;
    if (ErrCode.isNetWorkErrorCode(iErrCode)) {
      bResult = true;
    }
    LogEx.d(LOG_TAG, "iErrCode:" + iErrCode + "is not work error flag:" + bResult);
    return bResult;
  }

  /**
   * Shows at most one network error dialog at a time. While mNetworkHintDialog is showing, further
   * codes are dropped rather than queued; once it closes, the next code reuses the same dialog
   * object.
   */
  @Override
  public void onShowNetWorkErrorMsg(int iErrorCode) {
    LogEx.d(LOG_TAG,"iErrCode:" + iErrorCode);
    boolean bShowing = false;
    if (null != mNetworkHintDialog) {
      bShowing = mNetworkHintDialog.isShowing();
    }
    if (bShowing) {
      return;
    } else {
      if (null == mNetworkHintDialog) {
        mNetworkHintDialog = new CommHintDialog(MainFragmentBaseActivity.this, null);
      }
      // The message text is looked up from the error code through ClientErrCode, with an empty
      // first argument.
      String strCempHint = ClientErrCode.getString("",iErrorCode);
      mNetworkHintDialog.show(strCempHint);
    }
    
  }
  
  /**
   * Uses isShown, which is true only when the bar and every one of its ancestors are visible, so a
   * visible bar inside a hidden parent reports false.
   */
  public boolean isShowing() {
    if (null != m_progressRefreshStatus) {
      return m_progressRefreshStatus.isShown();
    }
    return false;
  }
  
  /**
   * @brief 显示加载进度条
   * @param void
   * @return void
   * */
  public void showWaitLoaderDialog() {
    if (null != m_progressRefreshStatus) {
      m_progressRefreshStatus.setVisibility(View.VISIBLE);
      // Raises the bar above its siblings so that views added later do not cover it.
      m_progressRefreshStatus.bringToFront();
    }
  }

  /**
   * @brief 隐藏加载进度条
   * @param void
   * @return void
   * */
  public void dismissWaitLoaderDialog() {
    if (null != m_progressRefreshStatus) {
      // INVISIBLE rather than GONE keeps the bar's layout space, so hiding it does not shift the
      // surrounding views.
      m_progressRefreshStatus.setVisibility(View.INVISIBLE);
    }
  }
    
  /**
   * @brief 设置标题显示
   * @param strTitleText
   *          String 标题文字
   * @return void
   * */
  public void setTitle(String strTitleText) {
    // Overloads Activity.setTitle, so String arguments bind here and the text goes to mtvwTitle
    // rather than the window title. Empty text is ignored and the previous title stays.
    LogEx.i(LOG_TAG, "strTitleText=" + strTitleText);

    if(!StringUtil.isEmptyString(strTitleText)) {
      if (null != mtvwTitle) {
        mtvwTitle.setText(strTitleText);
        BaseClientUtil.setTextViewGravity(mtvwTitle);
      }
    }else {
      LogEx.w(LOG_TAG, "strTitleText is empty.");
    }
  }
  
  /**
   * Records a new session; onStartLoadingData calls it on the handler's thread. Empty IDs are
   * ignored. The same ID may be added more than once, and stopLoadingData removes all the copies
   * together.
   */
  protected void startLoadingData(String strRefreshSessionID, Object instanceCreate) {
    LogEx.d(LOG_TAG, "strRefreshSessionID=" + strRefreshSessionID);

    if (StringUtil.isEmptyString(strRefreshSessionID)) {
      LogEx.w(LOG_TAG, "strRefreshSessionID=" + strRefreshSessionID);
      return;
    }

    RefreshSessionData sessionData = new RefreshSessionData();
    sessionData.m_strSessionID = strRefreshSessionID;
    sessionData.m_lCreateTimeMS = System.currentTimeMillis();
    // The weak link means a session entry never keeps its loader alive; once the loader is
    // collected, the prune thread ends the session.
    sessionData.minstanceCreate = new WeakReference<Object>(instanceCreate);

    // Locks the list because the prune thread iterates it concurrently. m_listRefreshSessions must
    // already be a list, since synchronizing on null throws.
    synchronized (m_listRefreshSessions) {
      m_listRefreshSessions.add(sessionData);
    }
  }

  protected void stopLoadingData(String strRefreshSessionID) {
    LogEx.d(LOG_TAG, "strRefreshSessionID=" + strRefreshSessionID);

    if (StringUtil.isEmptyString(strRefreshSessionID)) {
      LogEx.w(LOG_TAG, "strRefreshSessionID is null!");
      return;
    }

    synchronized (m_listRefreshSessions) {
      // Walks backwards so that removing index i leaves the unvisited indices below it unchanged.
      // Every entry with the ID is removed, so duplicates from repeated starts all go at once; an
      // unknown ID changes nothing.
      for (int i = m_listRefreshSessions.size() - 1; i >= 0; i--) {
        RefreshSessionData sessionData = m_listRefreshSessions.get(i);
        if (null != sessionData) {
          if (strRefreshSessionID.equals(sessionData.m_strSessionID)) {
            m_listRefreshSessions.remove(i);
          }
        }
      }
    }
  }


  /**
   * Posted rather than run directly, so the session list and the bar change on the handler's
   * thread in the order the callbacks arrived.
   */
  @Override
  public void onStartLoadingData(final String strIdentifier, final Object instance) {
    LogEx.d(LOG_TAG, "onStartLoadingData");
    mLoaderHandler.post(new Runnable() {
        @Override
        public void run() {
          startLoadingData(strIdentifier, instance);
          // List loaders show the bar at once if it is not already visible. Other loaders only
          // stamp the request time, and only when no request is pending, so the prune thread shows
          // the bar once one of its checks finds 1000 ms or more since the first such request.
          // Example: a stamp at T is passed over by a check at T+500 and acted on at T+1000 or
          // later.
          if (!m_listRefreshSessions.isEmpty() && !isShowing() && instance instanceof CommonListDataLoader) {
            showWaitLoaderDialog();
          } else {
            LogEx.d("dialog", "not list loader.");

            if (0 == mlLastRequestShowLoadingDialogTime) {
              LogEx.d("dialog", "time is 0.");
              mlLastRequestShowLoadingDialogTime = System.currentTimeMillis();
            }
          }
        }
      });
  }

  /**
   * Removal is posted with zero delay, so it runs after any start for the same identifier that is
   * already queued on the handler and never overtakes it.
   */
  @Override
  public void onStopLoadingData(final String strIdentifier) {
    LogEx.d(LOG_TAG, "onStartLoadingData: " + "onStopLoadingData");
    mLoaderHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          stopLoadingData(strIdentifier);
        }
      }, 0);
  }
  
  /**
   * Background loop that runs only once start() is called on it. Each round prunes sessions, then
   * makes 20 checks 500 ms apart, about 10 s in all, that show or hide the bar depending on
   * whether any session remains.
   */
  protected Thread mThreadReleaseRefreshSessions = new Thread() {
      @Override
      public void run() {
        // IDs are gathered under the lock and stopped after the lock is released;
        // onStopLoadingData only posts, and the removal itself takes the same lock on the
        // handler's thread.
        List<String> listSessionToDelete = new ArrayList<String>();
        while (!mbExitThread) {
          // 清理掉超过60s的session
          listSessionToDelete.clear();
          if (null != m_listRefreshSessions) {
            synchronized (m_listRefreshSessions) {
              // Entries are assumed non-null here. An entry is dropped when its creator has been
              // collected or when it is more than 60 s old. Example: an entry created at 1000 ms
              // gives a difference of 61000 at 62000 ms, which exceeds 60000, so its ID is
              // stopped.
              for (int i = m_listRefreshSessions.size() - 1; i >= 0; --i) {
                RefreshSessionData sessionData = m_listRefreshSessions.get(i);
                if (null == sessionData.minstanceCreate || null == sessionData.minstanceCreate.get()) {
                  // 如果实例已经被回收
                  listSessionToDelete.add(sessionData.m_strSessionID);
                } else {
                  long lCreateTimeMS = sessionData.m_lCreateTimeMS;
                  // 超过1分钟
                  if (Math.abs(System.currentTimeMillis() - lCreateTimeMS) > 60000) {
                    listSessionToDelete.add(sessionData.m_strSessionID);
                  }
                }
              }
            }
          }
          if (!listSessionToDelete.isEmpty()) {
            for (String strSessionIDString : listSessionToDelete) {
              // Stopping by ID also removes any newer entry that shares that ID.
              onStopLoadingData(strSessionIDString);
            }
            listSessionToDelete.clear();
          }

          int iCount = 0;
          while (iCount++ < 20 && !mbExitThread) {
            boolean bNeedShowWaitDialog = false;
            // This read happens outside the lock and without a null check, so the list must exist
            // before the thread starts.
            if (!m_listRefreshSessions.isEmpty()) {
              if (!isShowing()) {
                // With no pending request the stored time is 0, so the difference is the whole
                // epoch time and the bar is shown on this check; only a stamp less than a second
                // old delays it. The stamp is reset to 0 once the show is posted.
                if (Math.abs(System.currentTimeMillis() - mlLastRequestShowLoadingDialogTime.longValue()) >= 1000) {
                  bNeedShowWaitDialog = true;
                  mlLastRequestShowLoadingDialogTime = 0L;
                }
                if (bNeedShowWaitDialog) {
                  mLoaderHandler.post(new Runnable() {
                      @Override
                      public void run() {
                        showWaitLoaderDialog();
                      }
                    });
                }
              }
            } else {
              // Nothing is in flight: clear any pending show request and hide the bar if it is
              // visible.
              mlLastRequestShowLoadingDialogTime = 0L;
              if (isShowing()) {
                mLoaderHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      dismissWaitLoaderDialog();
                    }
                  });
              }
            }
            // An interrupt only cuts this sleep short; the loop carries on unless mbExitThread is
            // set.
            try {
              sleep(500);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
          if (mbExitThread) {
            break;
          }
        }
        // On exit, hides a visible bar, but skips the change if the activity is already finishing.
        if (isShowing()) {
          mLoaderHandler.post(new Runnable() {
              @Override
              public void run() {
                if (!isFinishing()) {
                  dismissWaitLoaderDialog();
                }
              }
            });
        }
      }
    };
    
  /**
   * Each flag is set to true when a loaded row of the matching column list has columntype "112";
   * nothing in this class sets them back to false.
   */
  protected boolean mMoviesHasAll = false;
  protected boolean mFvodHasAll = false;
  protected boolean mSvodHasAll = false;
  protected boolean mPPVTvodHasAll = false;
  protected boolean mOnDemandHasAll = false;
  protected boolean mSeriesHasAll = false;
  
  /**
   * Each flag starts true; resetFirstClick sets all seven back to true, and nothing in this class
   * clears them.
   */
  protected boolean mbIsFirstClickTV = true;
  protected boolean mbIsFirstClickMovie = true;
  protected boolean mbIsFirstClickSeries = true;
  protected boolean mbIsFirstClickFVod = true;
  protected boolean mbIsFirstClickSVod = true;
  protected boolean mbIsFirstClickOnDemand = true;
  protected boolean mbIsFirstClickPPVTvod = true;
  
  /**
  * 根据底图类型返回产品首页背景图标中部poster的position值
  * @return
  */
  public static int getVodPosterPosition(){
    // Depends only on mScreenOrientation: it returns 3 in portrait phone mode and 9 otherwise.
    if(isPhoneMode()){
        return 3;
    }
    return 9;
  }
  /**
  * 根据底图类型返回产品首页背景图标中部大poster的position值
  * @return
  */
  public static int getBigPosterPosition(){
    // Same rule as getVodPosterPosition: it returns 5 in phone mode and 11 otherwise.
    if(isPhoneMode()){
        return 5;
    }
    return 11;
  }
  /**
   * Default hook that does nothing in this class; the four-argument overload and the other empty
   * hooks below behave the same way.
   */
  public void setDisplayFragment(BaseFragment fragment, String tag, Boolean bBackFlag) {
  }
  
  /**
   * 通用的setDisplayFragment重载方法
   */
  public void setDisplayFragment(BaseFragment fragment, String tag, PadFragmentShowMode ShowMode, boolean bNeedBack) {
  }

  /**
   * The base answer is always false.
   */
  public boolean isUserLogined() {
    return false;
  }

    
  /**
   * Builds three parallel menu arrays from the menu_name resource. The name at index i is paired
   * with entry i of both icon tables, rows switched off by ClientSwithConfig are dropped, and the
   * remaining rows keep their relative order. menu_name must not be longer than the 23-entry icon
   * tables, and its order must match theirs.
   */
  protected void setMenuData() {
    String[] tmpMenuName = getResources().getStringArray(R.array.menu_name);

    // 替换menu第一行欢迎语
    if (!LoginImplement.mIsGuestLogin) {
      // Signed-in users get their name appended to the welcome text. For guests the row keeps the
      // plain welcome text, and the first test in the loop then removes it.
      tmpMenuName[0] = getResources().getString(R.string.menu_item_welcome) + " " + LoginImplement.getUserName();
    }

    // The first row is the welcome row, which has no icon and so gets 0.
    int[] tmpMenuLogos = { 0,
                           R.drawable.menu_help_normal,
                           R.drawable.menu_login_normal,
                           R.drawable.menu_home_normal,
                           R.drawable.menu_ondemand_normal,
                           R.drawable.menu_livetv_normal,
                           R.drawable.menu_dialogtv_normal,
                           R.drawable.menu_events_normal,
                           R.drawable.menu_worldcup_normal,
                           R.drawable.menu_tvod_normal,
                           R.drawable.menu_movie_normal,
                           R.drawable.menu_fvod_normal,
                           R.drawable.menu_ppv_normal,
                           R.drawable.menu_svod_normal,
                           R.drawable.menu_series_normal,
                           R.drawable.menu_npvr_normal,
                           R.drawable.menu_bookmark_normal, 
                           R.drawable.menu_fav_normal,
                           R.drawable.menu_parental_normal,
                           R.drawable.menu_myacount_normal,
                           R.drawable.menu_stb_normal,
                           R.drawable.menu_remote_normal,
                           R.drawable.menu_about_normal };
    
    int[] tmpMenuLogosFocus = { 0,
                                R.drawable.menu_help_focus,
                                R.drawable.menu_login_focus,
                                R.drawable.menu_home_focus,
                                R.drawable.menu_ondemand_focus,
                                R.drawable.menu_livetv_focus,
                                R.drawable.menu_dialogtv_focus,
                                R.drawable.menu_events_focus,
                                R.drawable.menu_worldcup_focus,
                                R.drawable.menu_tvod_focus,
                                R.drawable.menu_movie_focus,
                                R.drawable.menu_fvod_focus,
                                R.drawable.menu_ppv_focus,
                                R.drawable.menu_svod_focus,
                                R.drawable.menu_series_focus,
                                R.drawable.menu_npvr_focus,
                                R.drawable.menu_bookmark_focus, 
                                R.drawable.menu_fav_focus,
                                R.drawable.menu_parental_focus,
                                R.drawable.menu_myacount_focus,
                                R.drawable.menu_stb_focus,
                                R.drawable.menu_remote_focus,
                                R.drawable.menu_about_focus };

    List<String> tmpMenuNameList = new ArrayList<String>();
    List<Integer> tmpMenuLogsList = new ArrayList<Integer>();
    List<Integer> tmpMenuFocusList = new ArrayList<Integer>();
    for (int i = 0; i < tmpMenuName.length; i++) {
      // The tests are tried in order, and the first match drops the row. A row whose name matches
      // a test but whose switch allows it falls through to the later tests and is kept if none of
      // them match. Names are compared with the resource strings in full, so a welcome row that
      // carries a user name never matches the first test.
      if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_welcome)) && LoginImplement.mIsGuestLogin) {

        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_worldcup)) && !ClientSwithConfig.isShowCricketWorldCup()) {

        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_choosestb)) && !ClientSwithConfig.isInteractiveWithSTB()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_remote)) && !ClientSwithConfig.isRemoteShow()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_fvod)) && !ClientSwithConfig.isShowFVOD()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_svod)) && !ClientSwithConfig.isShowSVOD()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_ondemand)) && (!ClientSwithConfig.isShowOnDemand() || ClientSwithConfig.isOnlyTVMode())) { 
        // On Demand is hidden when it is switched off or when the client runs in TV-only mode; the
        // next test also hides it in VOD-only mode.
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_ondemand)) && (!ClientSwithConfig.isShowOnDemand() || ClientSwithConfig.isOnlyVODMode())) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_ppv_tvod)) && !ClientSwithConfig.isShowPPVTVOD()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_npvr)) && !ClientSwithConfig.isShowNPVR()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_live_tv)) && !ClientSwithConfig.isShowLiveTV()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_dialog_tv)) && !ClientSwithConfig.isShowDialogTV()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_events)) && !ClientSwithConfig.isShowEvents()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_live_tv_tvod)) && !ClientSwithConfig.isShowLiveTvTvod()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_movies)) && !ClientSwithConfig.isShowMovies()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_series)) && !ClientSwithConfig.isShowSeries()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_help)) && !ClientSwithConfig.isShowHelp()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_bookmarks)) && ClientSwithConfig.isOnlyTVMode()) {
        // Bookmarks are hidden in TV-only mode.
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (tmpMenuName[i].equals(getResources().getString(R.string.menu_item_home)) && !ClientSwithConfig.isShowHome()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if ((tmpMenuName[i].equals(getResources().getString(R.string.menu_item_Demand))) && !ClientSwithConfig.isOnlyVODMode()) {
        // The Demand and VodFree rows are kept only in VOD-only mode, the reverse of most switches
        // above.
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if ((tmpMenuName[i].equals(getResources().getString(R.string.menu_item_VodFree))) && !ClientSwithConfig.isOnlyVODMode()) {
        LogEx.d(LOG_TAG, i + " :" + tmpMenuName[i] + " no need.");
      } else if (ClientSwithConfig.isOnlyVODMode() && tmpMenuName[i].equals(getResources().getString(R.string.menu_item_events))) {
        // VOD-only mode hides events, live TV and dialog TV
      } else if (ClientSwithConfig.isOnlyVODMode() && tmpMenuName[i].equals(getResources().getString(R.string.menu_item_live_tv))) {
      } else if (ClientSwithConfig.isOnlyVODMode() && tmpMenuName[i].equals(getResources().getString(R.string.menu_item_dialog_tv))) {
      } else {
        // Adding to all three lists together keeps each name, icon and focused icon at the same
        // index.
        tmpMenuNameList.add(tmpMenuName[i]);
        tmpMenuLogsList.add(tmpMenuLogos[i]);
        tmpMenuFocusList.add(tmpMenuLogosFocus[i]);
      }
    }
    
    // Copies the lists into plain arrays, which setLoginMenu indexes by position.
    mMenuName = new String[tmpMenuNameList.size()];
    for (int i = 0; i < tmpMenuNameList.size(); i++) {
      mMenuName[i] = tmpMenuNameList.get(i);
    }
    mMenuLogos = new int[tmpMenuLogsList.size()];
    for (int i = 0; i < tmpMenuLogsList.size(); i++) {
      mMenuLogos[i] = tmpMenuLogsList.get(i);
    }
    mMenuLogosFocus = new int[tmpMenuFocusList.size()];
    for (int i = 0; i < tmpMenuFocusList.size(); i++) {
      mMenuLogosFocus[i] = tmpMenuFocusList.get(i);
    }
  }

  /**
   * Swaps the login row between login and logout text and icons in place, and does nothing until
   * setMenuData has built the arrays. The row index comes from
   * MenuExpandableListAdapter.getRealPos, so it must match the filtered arrays.
   */
  protected void setLoginMenu(int Mode) {
    if(mMenuName == null || mMenuLogos == null || mMenuLogosFocus == null) {
      return;
    }
    int iLoginPos = MenuExpandableListAdapter.getRealPos(MenuExpandableListAdapter.MENU_POS_LOGIN);
    if (MENU_LOGIN_MODE == Mode) {
      mMenuName[iLoginPos] = getResources().getString(R.string.menu_item_login);
      mMenuLogos[iLoginPos] = R.drawable.menu_login_normal;
      mMenuLogosFocus[iLoginPos] = R.drawable.menu_login_focus;
    } else if (MENU_LOGINED_MODE == Mode) {
      mMenuName[iLoginPos] = getResources().getString(R.string.menu_item_logout);
      mMenuLogos[iLoginPos] = R.drawable.menu_logined_normal;
      mMenuLogosFocus[iLoginPos] = R.drawable.menu_logined_focus;
    } else {
      LogEx.d(LOG_TAG, " Mode invalid:" + Mode);
    }
  }

  /**
   * Ways a fragment can be shown in pad mode; the four-argument setDisplayFragment takes one of
   * these values.
   */
  public enum PadFragmentShowMode {
    LargePart, RightSlide
  }

  public void onBackOperation() {
  }

  /******************************************************************************
   ********************************* 显示相关 ***********************************
   ******************************************************************************/

  protected String[] mMenuName;

  /**
   * Icon resource IDs aligned by index with mMenuName, built by setMenuData.
   */
  protected int[] mMenuLogos;

  /**
   * Focused-state icons, aligned by index in the same way.
   */
  protected int[] mMenuLogosFocus;

  public void toggleSideRightFragment() {
    
  }
  
  /**
   * Drops every cached fragment reference, so later lookups find null and this activity no longer
   * holds the old fragments.
   */
  protected void resetFragments(){
    mChannelFragment = null;
    mVodFragment = null;
    mMovieBundlesFragment = null;
    mLoginFragment = null;
    mHomeFragment = null;
    mHelpFragment = null;
    mChannelProgramFragment = null;
    mTvodFragment = null;
    mNPVRFragment = null;
    mBookMarkFragment = null;
    mFavoriteFragment = null;
    mAboutFragment = null;
    mSearchFragment = null;
    mParentalControlFragment = null;
    mmAccountFragment = null;
    mRemoteCtrlFragment = null;
    mChooseSTBFragment = null;
  }

  public static boolean mIsKeyBackUseful = false;

  /**
   * Player activity class, shared by all instances. It starts as PlayerActivity until onStart
   * replaces it.
   */
  public static Class<?> classPlay = PlayerActivity.class;

  public void onUserLogout() {
  }

  @Override
  protected void onStart() {
      super.onStart();
      // Runs on every start, so classPlay is VOPlayerActivity once any activity of this type has
      // started.
      classPlay = VOPlayerActivity.class;
  }

  /**
   * Moves the first column named All, in any case, to index 0 and keeps the others in order.
   * Example: [Kids, Drama, All] becomes [All, Kids, Drama]. If index 0 already holds All, the scan
   * goes on, and a later All would be moved in front of it. Null or empty lists are left
   * unchanged.
   */
  protected void checkAllToFirst(List<VODColumnInfo> listColumn) {

    if(listColumn != null && listColumn.size() > 0){
      VODColumnInfo vodinfo;
      int iTotal = listColumn.size();
      for (int i = 0; i < iTotal; i++) {
        vodinfo = listColumn.get(i);
        if (vodinfo.getColumnName() != null) {
          if (All_Column_Name.equalsIgnoreCase(vodinfo.getColumnName())) {
            if (i != 0) {
              // Removes the entry and inserts it at 0; the loop stops right after, so the shifted
              // indices are never read.
              listColumn.remove(i);
              listColumn.add(0, vodinfo);
              break;
            }
          }
        }
      }
    }
  }

  public void doUserLogin(String m_strUserID, String m_strUserPW, boolean m_bRememberMe, int iLoginFrom) {
  }

  public void doGuestLogin() {
  }

  /**
   * Last submitted search text, used to prefill the next search popup.
   */
  protected String m_searchText = "";
  protected abstract void jumpToSearch(String strSearchText);
  /**
   * SearchEntranceHelper calls this when the user submits a search; it stores the text before
   * handing it to the subclass's jumpToSearch.
   */
  private SearchEntranceHelper.SearchReturnListener m_searchReturnListener = new SearchEntranceHelper.SearchReturnListener() {
        @Override
        public void onSearch(String searchText) {
          m_searchText = searchText;
          jumpToSearch(m_searchText);
        }
      };

  /**
   * Opens the search entry through SearchEntranceHelper for view v at the given width and height,
   * prefilled with m_searchText, and reports back through m_searchReturnListener.
   */
  protected void startPopupSearch(View v, int width, int height){
    SearchEntranceHelper.openSearchEditText(v, getApplicationContext(), m_searchText, m_searchReturnListener, width, height);
  }

  /**
   * Top offset of the content view inside the window, which is the height of anything drawn above
   * it; it reads 0 before layout has run.
   */
  private int getTitleBarHeight(){
    return getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
  }

  /**
   * Reads strConfigKey from the portal configuration and logs whether it is set.
   */
  private void setColumnCode(String strColumnCode,String strConfigKey){

    strColumnCode = BaseClientUtil.getPortalConfig(strConfigKey);
    if (StringUtil.isEmptyString(strColumnCode)) {
      LogEx.w(LOG_TAG, " get "+strConfigKey+" failed.");
    } else {
      LogEx.d(LOG_TAG, strConfigKey + " =" + strColumnCode);
    }
  }

  /**
   * Turns one loaded row into a VODColumnInfo and appends it to the list. Each value is cast to
   * String, so a missing key gives null, while a non-String value under one of these keys throws
   * ClassCastException.
   */
  private void addColumnMapDateToList(Map<String, Object> mapData,List<VODColumnInfo> list){

    VODColumnInfo vodinfo = new VODColumnInfo();
    vodinfo.setColumnCode((String) mapData.get("columncode"));
    vodinfo.setColumnName((String) mapData.get("columnname"));
    vodinfo.setColumnType((String) mapData.get("columntype"));
    vodinfo.setDescription((String) mapData.get("description"));
    list.add(vodinfo);
  }

  /**
   * Reads the seven column codes from the portal configuration, then starts a VodColumnListOpt for
   * each non-empty code, and that loader's rows go into the matching list. The list objects and
   * mExpListViewMenuAdapter must exist beforehand.
   */
  protected void setMenuColumnData() {

    mLiveTVColumnCode = BaseClientUtil.getPortalConfig("Column_Code_LiveTV");
    if (StringUtil.isEmptyString(mLiveTVColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_LiveTV failed.");
    }
    LogEx.d(LOG_TAG, " mLiveTVColumnCode=" + mLiveTVColumnCode);

    mMoviesColumnCode = BaseClientUtil.getPortalConfig("Column_Code_Movies");
    if (StringUtil.isEmptyString(mMoviesColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_Movies failed.");
    }
    LogEx.d(LOG_TAG, " mMoviesColumnCode=" + mMoviesColumnCode);

    mSeriesColumnCode = BaseClientUtil.getPortalConfig("Column_Code_Series");
    if (StringUtil.isEmptyString(mSeriesColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_Series failed.");
    }
    LogEx.d(LOG_TAG, " mSeriesColumnCode=" + mSeriesColumnCode);

    mFvodColumnCode = BaseClientUtil.getPortalConfig("Column_Code_FVOD");
    if (StringUtil.isEmptyString(mFvodColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_FVOD failed.");
    }
    LogEx.d(LOG_TAG, " mFvodColumnCode=" + mFvodColumnCode);

    mSvodColumnCode = BaseClientUtil.getPortalConfig("Column_Code_SVOD");
    if (StringUtil.isEmptyString(mSvodColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_SVOD failed.");
    }
    LogEx.d(LOG_TAG, " mSvodColumnCode=" + mSvodColumnCode);

    mOnDemandColumnCode = BaseClientUtil.getPortalConfig("Column_Code_Video_Demand");
    if (StringUtil.isEmptyString(mOnDemandColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_Video_Demand failed.");
    }
    LogEx.d(LOG_TAG, " mOnDemandColumnCode=" + mOnDemandColumnCode);

    mPPVTvodColumnCode = BaseClientUtil.getPortalConfig("Column_Code_PPV_TVOD");
    if (StringUtil.isEmptyString(mPPVTvodColumnCode)) {
      LogEx.w(LOG_TAG, " get Column_Code_PPV_TVOD failed.");
    }
    LogEx.d(LOG_TAG, " mPPVTvodColumnCode=" + mPPVTvodColumnCode);

    LogEx.d(LOG_TAG, "mLiveTVColumnCode =" + mLiveTVColumnCode);
    if(!StringUtil.isEmptyString(mLiveTVColumnCode)){
      // Unlike the other lists, the live TV list is handed over as loaded: it does not move an All
      // column first and does not set a HasAll flag.
      mLiveTvColumnOpt = new VodColumnListOpt(mLiveTVColumnCode,false,false) {
        @Override
        public void onUpdateResult(Map<String, Object> mapData) {
            addColumnMapDateToList(mapData,mLiveTvColumnList);
        }

        @Override
        public void onFirstPageDataReady(int iErrCode, String strMessage) {
          LogEx.d("VodColumnListOpt", " get live tv column list iErrCode :" + iErrCode);
          mExpListViewMenuAdapter.setLiveTvColumnList(mLiveTvColumnList);
        }

        @Override
        public void showView(CommonViewHolder holder,
            Map<String, Object> data) {

        }
      };
      // Cleared before prepareAllData, so rows from an earlier call are not kept next to the new
      // ones.
      mLiveTvColumnList.clear();
      // Turns off the loader's own network check for this menu fetch.
      mLiveTvColumnOpt.setNeedDoNetWorkCheckFlag(false);
      mLiveTvColumnOpt.prepareAllData();
    }

    LogEx.d(LOG_TAG, "mMoviesColumnOpt =" + mMoviesColumnOpt);
    if(!StringUtil.isEmptyString(mMoviesColumnCode)){
      mMoviesColumnOpt = new VodColumnListOpt(mMoviesColumnCode,false,false) {

        @Override
        public void showView(CommonViewHolder holder,
            Map<String, Object> data) {

        }

        @Override
        public void onUpdateResult(Map<String, Object> mapData) {
            // A row with columntype "112" sets mMoviesHasAll. Every row must carry a columntype,
            // because the value is cast and compared without a null check; the other VOD loaders
            // apply the same test.
            if(((String) mapData.get("columntype")).equals("112")){
              mMoviesHasAll = true;
            }
            addColumnMapDateToList(mapData,mMoviesColumnList);
        }

        @Override
        public void onFirstPageDataReady(int iErrCode, String strMessage) {
            LogEx.d("VodColumnListOpt", " get movies column list iErrCode :" + iErrCode);
            // Moves All first before the adapter sees the list. This runs whatever iErrCode
            // reports, so the adapter gets whatever rows have arrived.
            checkAllToFirst(mMoviesColumnList);
            mExpListViewMenuAdapter.setMoviesColumnList(mMoviesColumnList);
        }
    };
    mMoviesColumnList.clear();
    mMoviesColumnOpt.setNeedDoNetWorkCheckFlag(false);
    mMoviesColumnOpt.prepareAllData();
    }

    LogEx.d(LOG_TAG, "mSeriessColumnOpt =" + mSeriessColumnOpt);
    if(!StringUtil.isEmptyString(mSeriesColumnCode)){
      mSeriessColumnOpt = new VodColumnListOpt(mSeriesColumnCode,false,false) {

        @Override
        public void showView(CommonViewHolder holder,
            Map<String, Object> data) {

        }

        @Override
        public void onUpdateResult(Map<String, Object> mapData) {
            if(((String) mapData.get("columntype")).equals("112")){
                mSeriesHasAll = true;
              }
            addColumnMapDateToList(mapData,mSeriesColumnList);
        }

        @Override
        public void onFirstPageDataReady(int iErrCode, String strMessage) {
          LogEx.d("VodColumnListOpt", " get series column list iErrCode :" + iErrCode);
          checkAllToFirst(mSeriesColumnList);
          mExpListViewMenuAdapter.setSeriesColumnList(mSeriesColumnList);
        }
      };
      mSeriesColumnList.clear();
      mSeriessColumnOpt.setNeedDoNetWorkCheckFlag(false);
      mSeriessColumnOpt.prepareAllData();
    }

    LogEx.d(LOG_TAG, "mFvodColumnList =" + mFvodColumnList);
    if(!StringUtil.isEmptyString(mFvodColumnCode)){
      mFvodColumnOpt = new VodColumnListOpt(mFvodColumnCode,false,false) {

        @Override
        public void showView(CommonViewHolder holder,
            Map<String, Object> data) {

        }

        @Override
        public void onUpdateResult(Map<String, Object> mapData) {
            if(((String) mapData.get("columntype")).equals("112")){
              mFvodHasAll = true;
            }
            addColumnMapDateToList(mapData,mFvodColumnList);
        }

        @Override
        public void onFirstPageDataReady(int iErrCode, String strMessage) {
            LogEx.d("VodColumnListOpt", " get fvod column list iErrCode :" + iErrCode);
            checkAllToFirst(mFvodColumnList);
            mExpListViewMenuAdapter.setFvodColumnList(mFvodColumnList);
        }
      };
      mFvodColumnList.clear();
      mFvodColumnOpt.setNeedDoNetWorkCheckFlag(false);
      mFvodColumnOpt.prepareAllData();
    }

    LogEx.d(LOG_TAG, "mSvodColumnOpt =" + mSvodColumnOpt);
    if(!StringUtil.isEmptyString(mSvodColumnCode)){
      mSvodColumnOpt = new VodColumnListOpt(mSvodColumnCode,false,false) {

        @Override
        public void showView(CommonViewHolder holder,
            Map<String, Object> data) {

        }

        @Override
        public void onUpdateResult(Map<String, Object> mapData) {
            if(((String) mapData.get("columntype")).equals("112")){
              mSvodHasAll = true;
            }
            addColumnMapDateToList(mapData,mSvodColumnList);
        }

        @Override
        public void onFirstPageDataReady(int iErrCode, String strMessage) {
            LogEx.d("VodColumnListOpt", " get svod column list iErrCode :" + iErrCode);
            checkAllToFirst(mSvodColumnList);
            mExpListViewMenuAdapter.setSvodColumnList(mSvodColumnList);
        }
      };
      mSvodColumnList.clear();
      mSvodColumnOpt.setNeedDoNetWorkCheckFlag(false);
      mSvodColumnOpt.prepareAllData();
    }

    LogEx.d(LOG_TAG, "mOnDemandColumnOpt =" + mOnDemandColumnOpt);
    if(!StringUtil.isEmptyString(mOnDemandColumnCode)){
      mOnDemandColumnOpt = new VodColumnListOpt(mOnDemandColumnCode,false,false) {

        @Override
        public void showView(CommonViewHolder holder,
            Map<String, Object> data) {

        }

        @Override
        public void onUpdateResult(Map<String, Object> mapData) {
            if(((String) mapData.get("columntype")).equals("112")){
              mOnDemandHasAll = true;
            }
            addColumnMapDateToList(mapData,mOnDemandColumnList);
        }

        @Override
        public void onFirstPageDataReady(int iErrCode, String strMessage) {
            LogEx.d("VodColumnListOpt", " get svod column list iErrCode :" + iErrCode);
            checkAllToFirst(mOnDemandColumnList);
            mExpListViewMenuAdapter.setOnDemandColumnList(mOnDemandColumnList);
        }

      };
      mOnDemandColumnList.clear();
      mOnDemandColumnOpt.setNeedDoNetWorkCheckFlag(false);
      mOnDemandColumnOpt.prepareAllData();
    }

    LogEx.d(LOG_TAG, "mPPVTvodColumnOpt =" + mPPVTvodColumnOpt);
    if(!StringUtil.isEmptyString(mPPVTvodColumnCode)){
      mPPVTvodColumnOpt = new VodColumnListOpt(mPPVTvodColumnCode,false,false) {

              @Override
              public void showView(CommonViewHolder holder,
                  Map<String, Object> data) {

              }

              @Override
              public void onUpdateResult(Map<String, Object> mapData) {
                if(((String) mapData.get("columntype")).equals("112")){
                  mPPVTvodHasAll = true;
                }
                addColumnMapDateToList(mapData,mPPVTvodColumnList);
              }

              @Override
              public void onFirstPageDataReady(int iErrCode, String strMessage) {
                LogEx.d("VodColumnListOpt", " get ppv tvod column list iErrCode :" + iErrCode);
                checkAllToFirst(mPPVTvodColumnList);
                mExpListViewMenuAdapter.setPPVTvodColumnList(mPPVTvodColumnList);
              }
            };
            mPPVTvodColumnList.clear();
            mPPVTvodColumnOpt.setNeedDoNetWorkCheckFlag(false);
            mPPVTvodColumnOpt.prepareAllData();
    }
  }

  /**
   * Restores all seven first-click flags to true.
   */
  protected void resetFirstClick(){
    mbIsFirstClickTV = true;
    mbIsFirstClickMovie = true;
    mbIsFirstClickSeries = true;
    mbIsFirstClickFVod = true;
    mbIsFirstClickSVod = true;
    mbIsFirstClickOnDemand = true;
    mbIsFirstClickPPVTvod = true;
  }

  /**
   * Returns the live TV sub-column codes joined by |, or the top-level live TV code when the list
   * yields no codes. getOnDemandColumnList does the same for on demand.
   */
  public String getLiveTVColumnList(){
    //add for get livetv subcolumn code
    String strColumn = getColomnCodeList(mLiveTvColumnList);
    if (StringUtil.isEmptyString(strColumn)) {
      strColumn = mLiveTVColumnCode;
    }
    return strColumn;
  }

  public String getOnDemandColumnList(){
    //add for get ondemand subcolumn code
    String strColumn = getColomnCodeList(mOnDemandColumnList);
    if (StringUtil.isEmptyString(strColumn)) {
      strColumn = mOnDemandColumnCode;
    }
    return strColumn;
  }

  /**
   * Looks up a live TV sub-column's name by exact code. An empty code gives "". With no
   * sub-columns loaded, the live TV menu label is returned for any code; with sub-columns loaded
   * but no match, "" is returned.
   */
  public String getLiveTVSubColumnName(String strColumnCode){

    if(StringUtil.isEmptyString(strColumnCode)){
      return "";
    }
    int iTotal = mLiveTvColumnList.size();
    VODColumnInfo vodinfo;
    if (iTotal > 0) {
      for (int i = 0; i < iTotal; i++) {
        vodinfo = mLiveTvColumnList.get(i);
        if(strColumnCode.equals(vodinfo.getColumnCode())){
          return vodinfo.getColumnName();
        }
      }
    }else {
      return getResources().getString(R.string.menu_item_live_tv);
    }

    return "";
  }
  
  /**
   * Joins the non-empty codes with |, never leaving a leading or doubled separator. Example: codes
   * A, empty and B give "A|B". A null or empty list gives "".
   */
  private String getColomnCodeList(List<VODColumnInfo> list){

    if(list != null && list.size() > 0){

      StringBuffer strBuff = new StringBuffer();
      int iTotal = list.size();
      VODColumnInfo vodinfo;
      LogEx.d(LOG_TAG, " list :" + list);
      for (int i = 0; i < iTotal; i++) {
        vodinfo = list.get(i);
        LogEx.d(LOG_TAG, " list :" + list);
        if(StringUtil.isEmptyString(vodinfo.getColumnCode())){
          continue;
        }
        if (strBuff.length() <= 0) {
          strBuff.append(vodinfo.getColumnCode());
        } else {
          strBuff.append("|").append(vodinfo.getColumnCode());
        }
      }
      return strBuff.toString();
    }else {
      return "";
    }
  }

  /**
   * Only stored and returned in this class, through the getter and setter below.
   */
  private WebView webview = null;
  public WebView getWebview() {
    return webview;
  }
  public void setWebview(WebView webview) {
    this.webview = webview;
  }
}
