/*
 * Turns a caller's play request map into a running player. It checks the content's level lock and
 * content locks, loads the play URL for the content type, and for some types also queries a
 * bookmark and ads. It then fills a Bundle and opens a player activity, or a player fragment in a
 * container. Each network step is a CommonDataLoader inner class whose showView callback starts
 * the next step, so control moves through a chain of callbacks rather than one method. All steps
 * share instance state (m_mapPlayReq, m_strPath, the ad lists and the m_bIsRequestinging flag),
 * which most callbacks check so that canclePlay or a failure stops the chain. A wait dialog from a
 * statically registered IWaitDialogBeforeSkip is shown when a play starts, and dismissed on
 * failures and before the player opens.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.player.UrlRedirectUtil;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.InputDialog;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.GlobalDataMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResponseParseResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.UIErrCode;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.common.TimeShowUtil;
import com.talletia.iptvclient.android.baseclient.consttype.TerminalType;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.helper.WillPlayInLittleWindowListener;
import com.talletia.iptvclient.android.baseclient.operation.lock.ContentLockSearchDataLoader;
import com.talletia.iptvclient.android.baseclient.operation.play.AdVodPlayRspXMLParser;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdCornerPic;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdPausePic;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdVod;
import com.talletia.iptvclient.android.baseclient.operation.play.bean.AdVodPlayRsp;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.UserLockLiveTvListManager;
import com.talletia.iptvclient.android.baseclient.playerfragment.BasePlayerFragment;
import com.talletia.iptvclient.android.baseclient.ui.ResumeConfirmDialog;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;
import com.talletia.iptvclient.android.baseclient.voplayer.VOPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Player control class.<br>
 * Control contents play progress.
 */
public class BasePlayerMgr implements ShowMsg.IShowMsg, InputDialog.onInputDialogClickListener,
        ConfirmDialog.IConfirmDialog, UrlRedirectUtil.UrlRedirectListener
{
    /**
     * Achieve wait progress dialog IPTV Platform when the outer layer.
     */
    private static WeakReference<IWaitDialogBeforeSkip> m_showDialog = null;
    
    /**
     * Get Play Callback class, for send player bundle to external calling class.
     */
    private WeakReference<IPlayCallBack> m_playCallBack = null;
    /**
     * Achieve something IPTV Platform before start play.
     */
    public interface IWaitDialogBeforeSkip
    {
        /**
         * Show wait progress dialog before start play.
         */
        void showDialogBeforeSkip();
        
        /**
         * Dismiss wait progress dialog before start play.
         */
        void dismissDialogBeforeSkip();
        /**
         * Asks the implementer to display the given popup window; the manager's showPopwindow
         * calls this only when mPopwindowSubscribe is not already showing.
         */
        void showPopwindow(PopupWindow ppw);
    }
    
    /**
     * Provides the dialogs used by the player manager.
     */
    public interface IGlobalBasePlayMgr
    {
        /**
         * Gets a message display instance.
         * 
         * @param context
         *            Callback interface instantiation Context
         * @param showMsgBack
         *            the display text callback function
         * @return message display object
         */
        ShowMsg getShowMsgInstance(Context context, ShowMsg.IShowMsg showMsgBack);
        
        /**
         * Gets a one-button confirm dialog.
         * 
         * @param context
         *            Callback interface instantiation Context
         * @param confirmCallBack
         *            Prompt for confirmation of the callback function
         * @return confirm dialog
         */
        ConfirmDialog getConfirmOneButtonDialogInstance(Context context,
                ConfirmDialog.IConfirmDialog confirmCallBack);
        
        /**
         * Gets an input dialog.
         * 
         * @param context
         *            Callback interface instantiation Context
         * @param listener
         *            User-entered information callback function
         * @return input dialog
         */
        InputDialog getInputDialogInstance(Context context,
                InputDialog.onInputDialogClickListener listener);
        
        /**
         * Set the program is selected.
         * 
         * @param imageView
         *            IsSelected selection box ImageView object
         * @param bIsSelected
         *            True for selected, otherwise do not select.
         */
        void setProductIsSelected(ImageView imageView, boolean bIsSelected);
    }
    /**
     * Ads query timeout in milliseconds.
     */
    private static final int ntime_out = 60000;
    /**
     * Context used by the resume dialog.
     */
    private static Context context;
    
    /**
     * Notified by openPlayer just before the player fragment is put into the little window; it may
     * stay null, which openPlayer checks before calling it.
     */
    private WillPlayInLittleWindowListener willPlayListener;
    
    /**
     * Live TV URL loader built in the constructor; getURL loads it for content type "2", and its
     * showView continues either to the TV ads query or straight to skipToPlayer.
     */
    private GetChannelURL m_getChannelURL;
    
    /**
     * Obtains VOD URL class.
     */
    private GetVODURL m_getVODURL;
    
    /**
     * Get time delay program URL class.
     */
    private GetTVODURL m_getTVODURL;
    
    /**
     * Get NPVR Program URL.
     */
    private GetNPVRURL m_getNPVRURL;
    
    /**
     * Trailer URL loader.
     */
    private GetTrailerURL m_getTrialerURL;
    
    /**
     * Bookmark loader.
     */
    private GetBookMark m_getBookMark;
    
    /**
     * Get VOD Advertising.
     */
    public GetVODAds m_getVODAds;
    
    /**
     * Raw-mode loader for live TV ads, started from GetChannelURL.showView when TV ads are
     * enabled; its raw text is turned into an AdVodPlayRsp by parseResult and handled by
     * dealAdsRsp.
     */
    public GetTVAds m_getTVAds;
    
    /**
     * Raw-mode loader for ads of content type "4", started from GetTVODURL.showView only when TVOD
     * ads are enabled and the program or the column is marked "2".
     */
    public GetTVODAds m_getTVODAds;
    
    /**
     * Loader that stores the column's "advertised" value in mstrAdertised; GetTVODURL.showView
     * compares that value with "2" when deciding whether to query ads.
     */
    public GetColumnAdvertised m_getColumnAdvertised;
    /**
     * Whether a play request is in progress.
     */
    private boolean m_bIsRequestinging = false;
    
    /**
     * Whether the parental control has to be checked.
     */
    private boolean mbNeedCheckChildLock;
            
    /**
     * Play parameters.
     */
    private Map<String, String> m_mapPlayReq;
    
    /**
     * Bundle built by skipToPlayer and kept for the redirect chain; onUrlRedirected replaces its
     * "URL" entry and may add "TSURL" before openPlayer hands it to the player.
     */
    private Bundle mPlayerBundle;
    
    /**
     * Player fragment supplied by startPlayInLitteWindow; openPlayer gives it the bundle as
     * arguments and puts it into container tagertID when isPlayInLitteWindow is true.
     */
    private Fragment player;
    
    /**
     * Fragment manager stored by startPlayInLitteWindow and used by openPlayer in little-window
     * mode; plain startPlay calls do not set it.
     */
    FragmentManager fragmentManager;
    
    /**
     * Set by startPlayInLitteWindow from ClientSwithConfig.isUseLittleWindow(); when false,
     * openPlayer starts m_classPlay as an activity instead of replacing a fragment.
     */
    private boolean isPlayInLitteWindow;
    
    /**
     * Id of the container view that receives the player fragment in openPlayer.
     */
    int tagertID;
    
    /**
     * Redirect URL.
     */
    private UrlRedirectUtil redirectUrl;
    
    /**
     * Player activity class.
     */
    private Class<?> m_classPlay;
    
    /**
     * Caller context.
     */
    private WeakReference<Context> m_context;
    
    /**
     * Play Text.
     */
    private Map<String, String> m_mapPlayToast;
    
    /**
     * Contents of play path.
     */
    private String m_strPath;
    
    /**
     * Program type.
     */
    private String m_strContentType = "";
    
    /**
     * Video Authentication Code.
     */
    private String m_strAuthorizationID;
    
    /**
     * Play position.
     */
    private String m_strBookMarkBreakPoint = "0";
    
    /**
     * Child lock util.
     */
    private LimitLevelLockUtil m_childLock = new LimitLevelLockUtil(null);
    
    /**
     * Parameters of Query Local.
     */
    private AccessLocalInfo m_localInfo = new AccessLocalInfo();
    
    /**
     * User ID.
     */
    private String m_strUserID = "";
    
    /**
     * BOSSID.
     */
    private String m_strBoCode = "";
    
	/**
	 * team no.
	 */
	private String m_strTeamID = "";
    
    /**
     * supporttype.
     */
    private String m_strStypeUrl = "";
    
    /**
     * Pre-roll ads list.
     */
    private ArrayList<String> mlistForwardAds;
    
    /**
     * Post-roll ads list.
     */
    private ArrayList<String> mlistAfterAds;
    
    /**
     * Play count of each pre-roll ad, at the same index as its URL in mlistForwardAds and its
     * length in mlistContentLengthB; filled by skipToPlayer and sent as "PlayNumB".
     */
    private ArrayList<Integer> mlistPlayNumB;
    
    /**
     * Play count of each post-roll ad, index-aligned with mlistAfterAds and mlistContentLengthE;
     * sent as "PlayNumE".
     */
    private ArrayList<Integer> mlistPlayNumE;
    
    /**
     * Corner picture URLs from the ad response; dealAdsRsp fills this list in step with
     * mlistCornerAdPositions and mlistCornerAdDurations, so index i in all three lists describes
     * the same picture.
     */
    private ArrayList<String> mlistCornerAdUrls;
    
    /**
     * Position of each corner picture, same index as mlistCornerAdUrls; sent to the player as
     * "CornerPicPosition".
     */
    private ArrayList<String> mlistCornerAdPositions;
    
    /**
     * Duration of each corner picture, same index as mlistCornerAdUrls; sent to the player as
     * "CornerPicDuration".
     */
    private ArrayList<String> mlistCornerAdDurations;
    
    /**
     * Total pre-roll length reported by the ad response and sent as the string
     * "Total_ContentLengthB"; initData resets it to 0, and clearBVideoAds writes "0" into a bundle
     * instead.
     */
    private int miTotalContentLengthB;
    
    /**
     * Total post-roll length reported by the ad response, sent as "Total_ContentLengthE"; reset to
     * 0 by initData.
     */
    private int miTotalContentLengthE;
    
    /**
     * Pause-picture URLs come from the first AdPausePic of the ad response only; they stay null
     * when the response has none and are still put into the bundle as null.
     */
    private String mstrBigPicURL;
    
    /**
     * Middle-size pause-picture URL, taken from the same first AdPausePic; sent as "MidPicURL".
     */
    private String mstrMidPicURL;
    
    /**
     * Small pause-picture URL, taken from the same first AdPausePic; sent as "SmallPicURL".
     */
    private String mstrSmallPicURL;
    /**
     * Length of each pre-roll ad, same index as mlistForwardAds; sent as "ContentLengthB".
     */
    private ArrayList<Integer> mlistContentLengthB;
    
    /**
     * Length of each post-roll ad, same index as mlistAfterAds; sent as "ContentLengthE".
     */
    private ArrayList<Integer> mlistContentLengthE;
    
    /**
     * Set from the "advertised" field with String.valueOf, so a missing key becomes the text
     * "null"; initData does not reset it, so it keeps the last column's value until
     * GetColumnAdvertised stores a new one.
     */
    private String mstrAdertised;
    
    /**
     * Request URL read once in the constructor from BaseClientUtil.getReqConfigUrl with code 3512.
     */
    private String mstrGetAdUrlUrl;
    
    /**
     * Result field list holding only "url", shared by every GetAdsURLOpt loader.
     */
    private List<String> mlistGetAdsURL;
    
    /**
     * Parsed ad response from dealAdsRsp; skipToPlayer reads its AdVod entries to build the ad
     * lists, and initData sets it to null so a late GetAdsURLOpt callback from an earlier request
     * stops early.
     */
    private AdVodPlayRsp mrspAdVodPlayRsp = null;
    
    /**
     * Progress of the series-header lock check: 0 none needed, 1 pending, 2 query sent, 3 passed;
     * checkLevelLock resets it to 0 for each request.
     */
    private int needCheckSeriesHead = 0;
    
    /**
     * Progress of the total-series header check, using the same 0, 1 and 2 states; checkLevelLock
     * resets it to 0 for each request.
     */
    private int needCheckTotalSeriesHead = 0;
    
    /**
     * Latest content-lock query; checkChildLockNew and onCheckAgain replace it each time they
     * start a new check.
     */
    private ContentLockSearchDataLoader contentLockerLoader;
    
    /**
     * Newest timer created by startTimer; every timer is also kept in mTimerHash under its URL.
     */
    private Timer mTimer = null;
    
    /**
     * Timers from startTimer keyed by the URL they were started for; a second timer for the same
     * URL replaces the map entry.
     */
    private HashMap<String, Timer> mTimerHash = new HashMap<String, Timer>();
    
    /**
     * Popup passed to IWaitDialogBeforeSkip.showPopwindow and dismissed by mHandler on messages 0
     * and 1; showPopwindow and dismissPopwindow call methods on it, so it must be assigned before
     * either runs.
     */
    private PopupWindow mPopwindowSubscribe;
    
    /**
     * Initializes the list data.
     */
    private void initData()
    {
        // Each list is created on first use and cleared on later requests, so after this call all
        // nine lists exist and are empty.
        if (null == mlistForwardAds)
        {
            mlistForwardAds = new ArrayList<String>();
        }
        else
        {
            mlistForwardAds.clear();
        }
        if (null == mlistAfterAds)
        {
            mlistAfterAds = new ArrayList<String>();
        }
        else
        {
            mlistAfterAds.clear();
        }
        
        if (null == mlistPlayNumB)
        {
            mlistPlayNumB = new ArrayList<Integer>();
        }
        else
        {
            mlistPlayNumB.clear();
        }
        
        if (null == mlistPlayNumE)
        {
            mlistPlayNumE = new ArrayList<Integer>();
        }
        else
        {
            mlistPlayNumE.clear();
        }
        
        if (null == mlistContentLengthB)
        {
            mlistContentLengthB = new ArrayList<Integer>();
        }
        else
        {
            mlistContentLengthB.clear();
        }
        
        if (null == mlistContentLengthE)
        {
            mlistContentLengthE = new ArrayList<Integer>();
        }
        else
        {
            mlistContentLengthE.clear();
        }
        
        if (null == mlistCornerAdUrls)
        {
            mlistCornerAdUrls = new ArrayList<String>();
        }
        else
        {
            mlistCornerAdUrls.clear();
        }
        
        if (null == mlistCornerAdPositions)
        {
            mlistCornerAdPositions = new ArrayList<String>();
        }
        else
        {
            mlistCornerAdPositions.clear();
        }
        
        if (null == mlistCornerAdDurations)
        {
            mlistCornerAdDurations = new ArrayList<String>();
        }
        else
        {
            mlistCornerAdDurations.clear();
        }
        
        // Scalar ad results from the previous request are reset too, so a request without ads
        // sends 0 lengths and null pause pictures.
        miTotalContentLengthB = 0;
        
        miTotalContentLengthE = 0;
        
        mstrBigPicURL = null;
        
        mstrMidPicURL = null;
        
        mstrSmallPicURL = null;
        
        // Clearing the response also makes GetAdsURLOpt.showView of an older request return before
        // it starts any further ad query.
        mrspAdVodPlayRsp = null;
        
        return;
    }
    
    /**
     * Set the data object if the click event.
     * 
     * @param object
     *            Play callback object
     */
    public void setIPlayCallBackObject(IPlayCallBack object)
    {
        // Held weakly, so once the caller's object is collected skipToPlayer finds null and skips
        // the live TV hand-off.
        m_playCallBack = new WeakReference<IPlayCallBack>(object);
    }
    
    /**
     * Set the wait dialog instance.
     * 
     * @param object
     *            Wait dialog object
     */
    public static void setIWaitDialogInstance(IWaitDialogBeforeSkip object)
    {
        // Static, so one wait-dialog owner serves every BasePlayerMgr instance and the last
        // registration wins.
        m_showDialog = new WeakReference<IWaitDialogBeforeSkip>(object);
    }
    
    /**
     * Constructor authorized play.
     */
    public BasePlayerMgr()
    {
        // clear end play flag
        PlayerFlag.isStopPlay = false;
        // Grant play support of query conditions
        List<String> listAuthFields = new ArrayList<String>();
        listAuthFields.add("returncode");
        listAuthFields.add("authorizationid");
        listAuthFields.add("productname");
        listAuthFields.add("fee");
        listAuthFields.add("contentcode");
        listAuthFields.add("productcode");
        
        // Get Live URL class
        List<String> listGetChannelURLFields = new ArrayList<String>();
        // Each URL loader asks the parser for "returncode" and "url"; the showView methods later
        // read "url" from the first response map.
        listGetChannelURLFields.add("returncode");
        listGetChannelURLFields.add("url");
        m_getChannelURL = new GetChannelURL(listGetChannelURLFields);
        
        // Get VOD URL class
        List<String> listGetVODURLFields = new ArrayList<String>();
        listGetVODURLFields.add("returncode");
        listGetVODURLFields.add("url");
        m_getVODURL = new GetVODURL(listGetVODURLFields);
        
        // Get TVOD URL class
        List<String> listGetTVODURLFields = new ArrayList<String>();
        listGetTVODURLFields.add("returncode");
        listGetTVODURLFields.add("url");
        m_getTVODURL = new GetTVODURL(listGetTVODURLFields);
        
        // Get NPVR URL class
        List<String> listGetNPVRURLFields = new ArrayList<String>();
        listGetNPVRURLFields.add("returncode");
        listGetNPVRURLFields.add("url");
        m_getNPVRURL = new GetNPVRURL(listGetNPVRURLFields);
        
        // Get Trailer URL class
        List<String> listGetTrailerURLFields = new ArrayList<String>();
        listGetTrailerURLFields.add("returncode");
        listGetTrailerURLFields.add("url");
        m_getTrialerURL = new GetTrailerURL(listGetTrailerURLFields);
        
        // Breakpoint query class
        List<String> listGetBookMarkFields = new ArrayList<String>();
        listGetBookMarkFields.add("returncode");
        listGetBookMarkFields.add("breakpoint");
        // The bookmark loader asks for "breakpoint", which GetBookMark.showView stores in
        // m_strBookMarkBreakPoint.
        m_getBookMark = new GetBookMark(listGetBookMarkFields);
        
        // Query VOD ads class
        List<String> listGetVODAdsFields = new ArrayList<String>();
        // The ad loaders run in raw mode and ask only for "RawData"; their onParseResult hands
        // that text to parseResult, which builds an AdVodPlayRsp with AdVodPlayRspXMLParser.
        listGetVODAdsFields.add("RawData");
        m_getVODAds = new GetVODAds(listGetVODAdsFields);
        m_getVODAds.setRawMode(true);
        
        // Field list reused by every GetAdsURLOpt created in dealAdsRsp and in
        // GetAdsURLOpt.showView.
        mlistGetAdsURL = new ArrayList<String>();
        mlistGetAdsURL.add("url");
        
        List<String> GetTVAdsFields = new ArrayList<String>();
        GetTVAdsFields.add("RawData");
        m_getTVAds = new GetTVAds(GetTVAdsFields);
        m_getTVAds.setRawMode(true);
        
        List<String> GetTVODAdsFields = new ArrayList<String>();
        GetTVODAdsFields.add("RawData");
        m_getTVODAds = new GetTVODAds(GetTVODAdsFields);
        m_getTVODAds.setRawMode(true);
        
        List<String> GetColumnAdvertised = new ArrayList<String>();
        GetColumnAdvertised.add("advertised");
        // The column query reads the single field "advertised" into mstrAdertised.
        m_getColumnAdvertised = new GetColumnAdvertised(GetColumnAdvertised);
        
        // Get user name, get data locally parameters
        m_strUserID = m_localInfo.GetInfoByField(1,
                "UserID");
        // These values, like the user id above, are read once from local info slot 1 when the
        // manager is built and go into the ad requests' parameters; later changes to local info
        // are not picked up.
        m_strBoCode = m_localInfo.GetInfoByField(1,
                "BoCode");
        m_strTeamID = m_localInfo.GetInfoByField(1,
                "TeamID");
        m_strStypeUrl = m_localInfo.GetInfoByField(1,
                "StypeUrl");
        // Get happy eyes click advertising interface URL
        mstrGetAdUrlUrl = BaseClientUtil.getReqConfigUrl(3512);
    }
    
    /**
     * Start Play.
     * 
     * @param mapPlayReq
     *            Play parameters contents, such as program code and content type
     * @param mapPlayToast
     *            Text play
     */
    public void startPlay(Map<String, String> mapPlayReq,
            Map<String, String> mapPlayToast, Context context, Class<?> rClass,
            boolean bNeedCheckParentControl)
    {
        
        // Back-key handling in MainFragmentBaseActivity is turned off as soon as a play is asked
        // for; the redirect and player paths set it to false again just before opening the player.
        MainFragmentBaseActivity.mIsKeyBackUseful = false;
        
        // While a request is running, a further startPlay call does nothing at all: it neither
        // shows nor hides the wait dialog.
        if (m_bIsRequestinging == false)
        {
            LogEx.i("BasePlayerMgr", "startPlay start!");
            showWaitDialog();
            
            // Set before the checks below, so each early exit must clear it again, which the null
            // checks do.
            m_bIsRequestinging = true;
            
            // Initialize data
            initData();
            
            // Save the data
            m_mapPlayReq = mapPlayReq;
            // Held weakly; toasts and dialogs later use m_context.get(), which gives null once the
            // caller has been collected.
            m_context = new WeakReference<Context>(context);
            m_mapPlayToast = mapPlayToast;
            m_classPlay = rClass;
            // Read by checkChildLock as the first condition for asking for a password on rating
            // grounds.
            mbNeedCheckChildLock = bNeedCheckParentControl;
            
            // A null request map only logs a warning; unlike the other early exits it shows no
            // toast.
            if (null == m_mapPlayReq)
            {
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                LogEx.w("BasePlayerMgr", "m_mapPlayReq is null!");
                return;
            }
            
            // Get the type of content
            m_strContentType = m_mapPlayReq.get("contenttype");
            // Later steps branch on this string; the code's own comments label "2" as live, "4" as
            // TVOD and "3" as NPVR, while "1", "10" and "14" share the VOD loader and other types
            // load a trailer.
            if (null == m_strContentType)
            {
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                // The toast text combines the caller's "play_failed" string with an error code
                // built from 4000 and 2.
                ShowMsg.showToast(m_context.get(), UIErrCode.getString(
                        m_mapPlayToast.get("play_failed"),
                        UIErrCode.getErrCode(
                                4000, 2)));
                
                LogEx.w("BasePlayerMgr", "m_strContentType is null!");
                return;
            }
            
            LogEx.d("BasePlayerMgr", "ContentType:" + m_strContentType);
            
            // Test method
            if (ClientSwithConfig.isPlayUseConfigURL())
            {
                // With this configuration switch on, the play URL comes from local info by program
                // code, and no lock check or URL loader runs on this path.
                LogEx.d("BasePlayerMgr", "UseHLSFalseData");
                
                // Get the program code
                String strProgrameCode = mapPlayReq.get("programcode");
                // An empty program code fails the play with the code built from 4000 and 102.
                if (StringUtil.isEmptyString(strProgrameCode))
                {
                    dismissWaitDialog();
                    
                    m_bIsRequestinging = false;
                    LogEx.w("BasePlayerMgr", "PROGRAMCODE is null!");
                    ShowMsg.showToast(
                            m_context.get(),
                            UIErrCode.getString(
                                    m_mapPlayToast.get("play_failed"),
                                    UIErrCode.getErrCode(
                                            4000,
                                            102)));
                    
                    return;
                }
                else
                {
                    LogEx.d("BasePlayerMgr", "PROGRAMCODE is "
                            + strProgrameCode);
                    // getPlayURL returns null when local info has no entry for the code, which the
                    // check below treats like an empty URL.
                    m_strPath = getPlayURL(strProgrameCode);
                    // Print results
                    if (StringUtil.isEmptyString(m_strPath))
                    {
                        dismissWaitDialog();
                        
                        m_bIsRequestinging = false;
                        LogEx.w("BasePlayerMgr", "url is null!");
                        ShowMsg.showToast(
                                m_context.get(),
                                UIErrCode.getString(
                                        m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(4000,
                                                             103)));
                    }
                    else
                    {
                        LogEx.d("BasePlayerMgr", "url is " + m_strPath);
                        
						// With a configured URL, only the bookmark query runs next; its showView
						// then decides on the resume dialog, ads and skipToPlayer.
						LogEx.d("BasePlayerMgr", " m_getBookMark.query!");
						// request canceled flag
						if (!m_bIsRequestinging)
						{
							dismissWaitDialog();
						}
						else
						{
							// Do not perform network check in the query
							m_getBookMark.setNeedDoNetWorkCheckFlag(false);
							
							// A non-zero result from load() is taken as failure, and the player
							// opens with whatever breakpoint m_strBookMarkBreakPoint already
							// holds.
							int iResultCode = m_getBookMark.load();
							if (iResultCode != 0)
							{
								// request canceled flag
								if (!m_bIsRequestinging)
								{
									dismissWaitDialog();
								}
								else
								{
									skipToPlayer();
									LogEx.w("BasePlayerMgr", "Get BookMark failed!");
									return;
								}
							}
						}
                    }
                    // Returns on every outcome of the config-URL path, so the final log line is
                    // only reached after checkLevelLock.
                    return;
                }
            }
            else
            {
                // Normal path: the level lock and content locks are checked first, and the URL is
                // requested only once they pass.
                checkLevelLock();
            }
            
            LogEx.i("BasePlayerMgr", "startPlay end!");
        }
    }
    
    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the manager; startTimer's task posts here from the timer thread to reach the
     * WebView and popup.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            LogEx.d("Login", "handleMessage start." +msg.what);
            switch (msg.what)
            {
            // Messages 0 and 1 both stop the WebView's loading when one is set and close
            // mPopwindowSubscribe; any other value is ignored.
            case 0:
            case 1:
            	if (null != mwebView)
                {
                    mwebView.stopLoading();
                    
                }
                dismissPopwindow();
                break;
            default:
				break;
            
            }
        }
    };


	/**
	 * Value sent as "authidsession" by the channel, VOD, TVOD and NPVR URL requests; it is not
	 * cleared between plays, so it must be set again if it changes.
	 */
	public void setAuthID(String strID)
	{
		m_strAuthorizationID = strID;
	}
	/**
	 * Start Play in the little window when it is enabled.
	 * 
	 * @param mapPlayReq
	 *            Play parameters contents, such as program code and content type
	 * @param mapPlayToast
	 *            Play text
	 */
	public void startPlayInLitteWindow(Map<String, String> mapPlayReq,
			Map<String, String> mapPlayToast, Context context, Class<?> rClass,
			boolean bNeedCheckParentControl, FragmentManager fm, int targetId, Fragment playerFragment, boolean useBookMark)
	{
	    // Sets the default for sending the saved breakpoint; the resume dialog overwrites it with
	    // the user's choice.
	    this.useBookmark = useBookMark;
		// The little-window mode comes from configuration, not from the caller; when it is off the
		// player opens as an activity even though a fragment was passed in.
		if(ClientSwithConfig.isUseLittleWindow())
		{
			this.isPlayInLitteWindow = true;
		}
		else
		{
			this.isPlayInLitteWindow = false;
		}
		// The fragment fields are replaced before startPlay runs, so they change even when
		// startPlay then ignores the call because a request is still running.
		this.fragmentManager = fm;
		this.tagertID = targetId;
		this.player = playerFragment;
		
		this.startPlay(mapPlayReq, mapPlayToast, context, rClass, bNeedCheckParentControl);
	}
	
    /**
     * First lock stage: compares the content level with the user's limit level, then either goes
     * on to checkChildLockNew or opens the password window, whose callbacks resume the chain.
     */
    private void checkLevelLock()
    {
        // Reset per request so that an unlock or header state from an earlier play does not carry over.
        isUnlocked = false;
        needCheckSeriesHead = 0;
        needCheckTotalSeriesHead = 0;
        // A new LimitLevelLockUtil per request, bound to the current context, so the callbacks
        // installed below belong to this request only.
        mLimitLevelLockUtil = new LimitLevelLockUtil(m_context.get());
        mLimitLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil()
        {
            
            @Override
            public void OnUnLockSuccReturn()
            {
                // A correct password marks the request unlocked, which makes checkChildLockNew and
                // onCheckAgain skip all content-lock queries.
                isUnlocked = true;
                showWaitDialog();
                checkChildLockNew();
            }
            
            @Override
            public void OnUnLockFailedReturn()
            {
                // A wrong password reopens the same input window, so the loop ends only on success
                // or cancel.
                mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
            }
            
            @Override
            public void OnCancleReturn()
            {
                // Cancel ends the request; the wait dialog was already dismissed before the
                // password window opened.
                m_bIsRequestinging = false;
            }
        });
        
        int iUserLevel = mLimitLevelLockUtil.getLimitLevel();
        // "currentlevel" must parse as a decimal integer; a missing or non-numeric value fails the
        // play with the code built from 4500 and 102.
        String strLevel = m_mapPlayReq.get("currentlevel");
        
        int nLevel;
        try
        {
            nLevel = Integer.valueOf(strLevel);
        }
        catch (Exception e1)
        {
            LogEx.e("BasePlayerMgr", "parse m_strLevel error!");
            dismissWaitDialog();
            
            m_bIsRequestinging = false;
            
            ShowMsg.showToast(
                    m_context.get(),
                    UIErrCode
                            .getString(m_mapPlayToast.get("play_failed"),
                                    UIErrCode.getErrCode(4500,
                                                                   102)));
            return;
        }
        // Levels are treated as bit masks: the password is asked for only if the content level and
        // the user's limit share a bit. Example: level 4 (binary 100) with limit 6 (110) gives 4,
        // so the window opens; level 1 with limit 6 gives 0 and play continues.
        if ((nLevel & iUserLevel) == 0)
        {
            checkChildLockNew();
        }
        else
        {
            dismissWaitDialog();
            mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
        }
    }

    /**
     * Second lock stage: checks the user's local channel lock list or queries the server content
     * lock, depending on the content type, before onPlayAfterCheckChildLock requests the URL.
     */
    private void checkChildLockNew()
    {
        // Once a password has succeeded in this request, no content-lock check runs.
        if(isUnlocked)
        {
            onPlayAfterCheckChildLock();
        }
        else
        {
            // Swaps in content-lock callbacks: a correct password sets isUnlocked, so onCheckAgain
            // goes straight to onPlayAfterCheckChildLock without any header query.
            mLimitLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil() {
                
                @Override
                public void OnUnLockSuccReturn()
                {
                    isUnlocked = true;
                    showWaitDialog();
                    onCheckAgain();
                }
                
                @Override
                public void OnUnLockFailedReturn()
                {
                    mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                }
                
                @Override
                public void OnCancleReturn()
                {
                    m_bIsRequestinging = false;
                }
            });
            
            // With IsCheckChannelLockBeforePlay on, live, TVOD and NPVR are checked only against
            // the local lock list kept by UserLockLiveTvListManager, without a server query.
            if(ClientSwithConfig.IsCheckChannelLockBeforePlay()
            && (m_strContentType.equals("2")|| m_strContentType.equals("4")
            || m_strContentType.equals("3")))
            {
                String contentcode = "";
                // live TV checks the program code
                if (m_strContentType.equals("2"))
                {
                    // For live TV the lock list is searched by program code; for TVOD and NPVR it
                    // is searched by channel code.
                    contentcode = m_mapPlayReq.get("programcode");
                }
                // TVOD and NPVR check the channel code
                else if (m_strContentType.equals("4") || m_strContentType.equals("3"))
                {
                    contentcode = m_mapPlayReq.get("channelcode");
                }
                // Without a code to check, the request ends after the dialog closes; no toast is
                // shown.
                if(StringUtil.isEmptyString(contentcode))
                {
                    LogEx.e(LOG_TAG, "programcode is null");
                    dismissWaitDialog();
                    m_bIsRequestinging = false;
                    return;
                }
                else if(1 == (UserLockLiveTvListManager.getInstance().isLocked(contentcode)))
                {
                    // isLocked returning 1 means the code is in the user's lock list; the password
                    // window opens unless the request was cancelled meanwhile.
                    dismissWaitDialog();
                    if (!m_bIsRequestinging)
                    {
                        return;
                    }
                    mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                }
                else
                {
                    onPlayAfterCheckChildLock();
                }
            }
            
            // VOD-type content queries the server lock for the content itself; type "14" uses
            // limit type "4", while "1" and "10" use "1".
            if((m_strContentType.equals("1")|| m_strContentType.equals("10")
                || m_strContentType.equals("14")))
            {
                String contentCode = m_mapPlayReq.get("contentcode");
                String limitType = "1";
                
                if(m_strContentType.equals("1"))
                {
                    limitType="1";
                }
                else if(m_strContentType.equals("10"))
                {
                     limitType = "1";
                     // Only type "10" arms the series-header check, and only when
                     // "seriescodentcode" is non-empty.
                     String seriesCode = m_mapPlayReq.get("seriescodentcode");
                    if(!StringUtil.isEmptyString(seriesCode))
                    {
                        needCheckSeriesHead = 1;
                    }
                }
                else
                {
                    limitType = "4";
                }
                
                // The total-series header check is armed for all three types whenever
                // "totalseriescodentcode" is non-empty.
                String totalSeriesCode = m_mapPlayReq.get("totalseriescodentcode");
                if(!StringUtil.isEmptyString(totalSeriesCode))
                {
                    needCheckTotalSeriesHead = 1;
                }
                
                LogEx.w("BasePlayerMgr","needCheckSeriesHead "+needCheckSeriesHead
                    +",needCheckTotalSeriesHead= "+needCheckTotalSeriesHead);
                // check the single one
                contentLockerLoader = new ContentLockSearchDataLoader(contentCode, limitType)
                {

                    // Result code 50991021 is the only code treated as passing; any other code,
                    // including 0, dismisses the wait dialog and opens the password window.
                    @Override
                    public void showView(BaseRequest arg0, BaseResponse arg1)
                    {
                        
                        if(null != arg1)
                        {
                            int returnCode = arg1.getResultCode();
                            LogEx.w("BasePlayerMgr", "returnCode =  "+returnCode);
                            if(50991021 == returnCode )
                            {
                                onCheckAgain();
                            }
                            else
                            {
                                dismissWaitDialog();
                                mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                            }
                        }
                        else
                        {
                            // A null response ends the request with a toast built from 3502 and
                            // 102.
                            LogEx.w("BasePlayerMgr", "null == rsp");
                            dismissWaitDialog();
                            
                            m_bIsRequestinging = false;
                            
                            ShowMsg.showToast(
                                    m_context.get(),
                                    UIErrCode
                                            .getString(m_mapPlayToast.get("play_failed"),
                                                    UIErrCode.getErrCode(3502,
                                                                                   102)));
                            return;
                        }
                    }

                    @Override
                    public void resetView()
                    {
                    }
                    
                };
                contentLockerLoader.load();
                               
                // Returns right after starting the query, so the branch below is not evaluated;
                // showView carries the chain on.
                return;
            }
            
            // Type "12", and live, TVOD and NPVR when the local lock check is off, go straight to
            // the URL request without any lock query.
            if((m_strContentType.equals("12"))
                || (!ClientSwithConfig.IsCheckChannelLockBeforePlay() && (m_strContentType.equals("2")
                || m_strContentType.equals("4") || m_strContentType.equals("3"))))
            {
                // played without the lock check
                onPlayAfterCheckChildLock();
            }
        }
    }
    
    /**
     * Runs after a content lock passes; each call starts at most one header query, and that
     * query's showView calls this method again while a header check is still pending.
     */
    private void onCheckAgain()
    {
        LogEx.w("BasePlayerMgr", "isUnlocked = "+isUnlocked);
        if(isUnlocked)
        {
            onPlayAfterCheckChildLock();
        }
        else
        {
            // Plays when neither header check is pending (state 1). Example: series 3 with total 0
            // plays, series 1 goes to the query branch; series 2 with total 2 also reaches the
            // else branch, where the code stays empty and play starts there.
            if(((0 == needCheckSeriesHead || 3 == needCheckSeriesHead)
            || (0 == needCheckTotalSeriesHead || 3 == needCheckTotalSeriesHead))
            &&(1 != needCheckTotalSeriesHead)&&(1!=needCheckSeriesHead))
            {
                onPlayAfterCheckChildLock();
            }
            // check the series headers
            else
            {
                String codenetcode = "";
                // The series header is checked before the total-series header, and the state moves
                // to 2 so the same code is not queried again.
                if(1 == needCheckSeriesHead)
                {
                    codenetcode = m_mapPlayReq.get("seriescodentcode");
                    LogEx.w("BasePlayerMgr","Series header code is "+codenetcode);
                    needCheckSeriesHead = 2;
                }
                else if(1 == needCheckTotalSeriesHead)
                {
                    codenetcode = m_mapPlayReq.get("totalseriescodentcode");
                    LogEx.w("BasePlayerMgr","total header code is "+codenetcode);
                    needCheckTotalSeriesHead = 2;
                }
                
                // An empty header code counts as passing and plays at once.
                if(StringUtil.isEmptyString(codenetcode))
                {
                    LogEx.w("BasePlayerMgr","Series header code is null");
                    onPlayAfterCheckChildLock();
                }
                else
                {
                    // A correct password for a header plays directly, without checking any
                    // remaining header.
                    mLimitLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil() {
                        
                        @Override
                        public void OnUnLockSuccReturn()
                        {
                            isUnlocked = true;
                            showWaitDialog();
                            onPlayAfterCheckChildLock();
                        }
                        
                        @Override
                        public void OnUnLockFailedReturn()
                        {
                            mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                        }
                        
                        @Override
                        public void OnCancleReturn()
                        {
                            m_bIsRequestinging = false;
                        }
                    });
                    // Header codes are always queried with limit type "4".
                    String limitType = "4";
                    contentLockerLoader = new ContentLockSearchDataLoader(codenetcode, limitType){

                        @Override
                        public void showView(BaseRequest arg0,
                                BaseResponse arg1)
                        {
                            if (arg1 != null)
                            {
                                int returnCode = arg1.getResultCode();
                                
                                if (50991021 == returnCode)
                                {
                                    // After a passing series header, a still-pending total-series
                                    // header is checked next by calling onCheckAgain again.
                                    // Example: series moves 2 to 3 while total is 1, so the total
                                    // query runs; when it passes, series is 3 and play starts.
                                    if(2 == needCheckSeriesHead)
                                    {
                                        needCheckSeriesHead = 3;
                                        if(1 == needCheckTotalSeriesHead)
                                        {
                                            onCheckAgain();
                                            return;
                                        }
                                    }
                                    onPlayAfterCheckChildLock();
                                }
                                else
                                {
                                    // A failing header closes the wait dialog and opens the
                                    // password window, with the callbacks set above.
                                    dismissWaitDialog();
                                    mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
                                }
                            }
                            else
                            {
                                LogEx.w("BasePlayerMgr", "null == rsp");
                                dismissWaitDialog();
                                
                                m_bIsRequestinging = false;
                                
                                ShowMsg.showToast(
                                        m_context.get(),
                                        UIErrCode
                                                .getString(m_mapPlayToast.get("play_failed"),
                                                        UIErrCode.getErrCode(3502,
                                                                                       102)));
                                return;
                            }
                            
                        }

                        @Override
                        public void resetView()
                        {
                        }
                    };
                    
                    contentLockerLoader.load();
                }
            }
        }
        
    }
    /**
     * Check whether the child plan in addition to TV drama contents, other
     * programs need control children plan.
     */
    private void checkChildLock()
    {
        LogEx.i("BasePlayerMgr", "checkChildLock start!");
        // A request cancelled before this point returns without touching the wait dialog.
        if (m_bIsRequestinging == false)
        {
            return;
        }
        
        // Obtain the contents of Level Parental Control
        int iUserLevel = this.m_childLock.getLimitLevel();
        String strLevel = m_mapPlayReq.get("currentlevel");
        
        LogEx.d("BasePlayerMgr", "iUserLevel=" + iUserLevel + ",m_strLevel="
                + strLevel);
        
        // Parse the content level
        int iValue;
        try
        {
            // Same parsing rule as checkLevelLock: a level that is not a decimal integer fails
            // with the code built from 4500 and 102.
            iValue = Integer.valueOf(strLevel);
        }
        catch (Exception e)
        {
            LogEx.e("BasePlayerMgr", "parse m_strLevel error!");
            dismissWaitDialog();
            
            // request end flag
            m_bIsRequestinging = false;
            
            ShowMsg.showToast(m_context.get(), UIErrCode.getString(
                    m_mapPlayToast.get("play_failed"),
                    UIErrCode.getErrCode(
                            4500, 102)));
            return;
        }
        
        // With the local channel lock check on, live and TVOD use the lock list, and a locked
        // channel goes through showInputdialog and onConfirmInput instead of LimitLevelLockUtil's
        // window.
        if((ClientSwithConfig.IsCheckChannelLockBeforePlay() && (m_strContentType.equals("2")
         || m_strContentType.equals("4"))))
        {
            String contentcode = "";
            // live TV checks the program code
            if (m_strContentType.equals("2"))
            {
                contentcode = m_mapPlayReq.get("programcode");
            }
            // TVOD checks the channel code
            else if (m_strContentType.equals("4"))
            {
                contentcode = m_mapPlayReq.get("channelcode");
            }
            if(StringUtil.isEmptyString(contentcode))
            {
                LogEx.e("BasePlayerMgr", "programcode is null");
                return;
            }
            else if(1 == (UserLockLiveTvListManager.getInstance().isLocked(contentcode)))
            {
                dismissWaitDialog();
                // request end flag
                if (!m_bIsRequestinging)
                {
                    return;
                }
                // The password entered here is checked by onConfirmInput.
                showInputdialog();
            }
            else
            {
                onPlayAfterCheckChildLock();
            }
        }
        else if (mbNeedCheckChildLock && (!ClientSwithConfig.getRatingIdMode().equals("0") || iUserLevel < iValue)
        				&& (!ClientSwithConfig.getRatingIdMode().equals("1") || (iUserLevel & iValue) != 0))
        {
        	
            // This branch depends on ClientSwithConfig.getRatingIdMode(): mode "0" asks for the
            // password when the user's level is below the content value, mode "1" when they share
            // a bit, and any other mode always. Example: mode "0", user 3, content 5 gives 3 < 5,
            // so the password is needed.
            Object object = GlobalDataMgr.getInstance().getData("IsUnlockSuccess");
            
            LogEx.d("BasePlayerMgr", "object  is " + object);
            
            // "IsUnlockSuccess" is a global flag written by onConfirmInput; a stored false asks
            // again, while a stored true or no entry plays without a password.
            if (object != null && (!((Boolean)object).booleanValue()))
            {
                dismissWaitDialog();
                
                // request end flag
                if (!m_bIsRequestinging)
                {
                    return;
                }
                
                // Display entry box, enter the password prompts
                showInputdialog();
            }
            else
            {
                LogEx.d("BasePlayerMgr", "unlock success!");
                
                onPlayAfterCheckChildLock();
            }   
        }
        else
        {
            LogEx.d("BasePlayerMgr",
                    "iUserLevel is larger than m_strLevel!");
            
            onPlayAfterCheckChildLock();
        }       
        
        LogEx.i("BasePlayerMgr", "checkChildLock end!");
    }
    
    /**
     * Password input boxes to confirm button Video ID, enter the password to
     * check.
     * 
     * @param strContent
     *            Enter the password
     */
    @Override
    public void onConfirmInput(String strContent)
    {
        LogEx.i("BasePlayerMgr", "onConfirmInput start!");
        // A null input is ignored and leaves the request open with no dialog showing.
        if (null == strContent)
        {
            LogEx.w("BasePlayerMgr", "strContent is null!");
            return;
        }
        
        // Only letters, digits and underscores pass; any other character shows the
        // "valid_characters_input" toast and reopens the dialog. An empty string matches the
        // pattern and goes on to unLock.
        if (!strContent.matches("^[a-zA-Z0-9_]*$"))
        {
            ShowMsg.showToast(this.m_context.get(),
                    m_mapPlayToast.get("valid_characters_input"));
            
            showInputdialog();
            return;
        }
        
        // Unlock
        int iRetCode = m_childLock.unLock(strContent);
        
        // If the password entered correctly, then jump to the content play
        if (iRetCode == 0)
        {
            // unLock returns 0 on success; the outcome is stored globally, so checkChildLock on
            // later plays skips the password after a success and asks again after a failure.
            GlobalDataMgr.getInstance().putData("IsUnlockSuccess", Boolean.valueOf(true));
            
            showWaitDialog();
            
            onPlayAfterCheckChildLock();
        }
        else
        {
            GlobalDataMgr.getInstance().putData("IsUnlockSuccess", Boolean.valueOf(false));
            
            LogEx.w("BasePlayerMgr", "Unlock failed!");
            
            // The input dialog is reopened first, and then the one-button error dialog is shown
            // over it.
            showInputdialog();
            
            // Reminding Password error
            if ((null != minstanceIGlobalBasePlayMgr)
                    && (null != minstanceIGlobalBasePlayMgr.get())
                    && (null != m_context.get()))
            {
                ConfirmDialog confirmDialog = minstanceIGlobalBasePlayMgr.get()
                        .getConfirmOneButtonDialogInstance(m_context.get(), this);
                confirmDialog.showByString(null,
                        m_mapPlayToast.get("unlock_failed"),
                        m_mapPlayToast.get("unlock_ok"));
            }
        }
        return;
    }
    
    /**
     * Prompts dialog box.
     */
    private void showInputdialog()
    {
        // Without the global dialog factory or a live context, the play fails with the code built
        // from 4500 and 103.
        if ((null == minstanceIGlobalBasePlayMgr)
                || (null == minstanceIGlobalBasePlayMgr.get())
                || (null == m_context.get()))
        {
            LogEx.w("BasePlayerMgr", "minstanceIGlobalBasePlayMgr is null!");
            
            m_bIsRequestinging = false;
            
            ShowMsg.showToast(
                    m_context.get(),
                    UIErrCode
                            .getString(m_mapPlayToast.get("play_failed"),
                                    UIErrCode.getErrCode(4500,
                                                                   103)));
            return;
        }
        InputDialog inputDialog = minstanceIGlobalBasePlayMgr.get()
                .getInputDialogInstance(m_context.get(), this);
        // The input is masked as a password, and this manager receives both the confirm and the
        // cancel callbacks.
        inputDialog.setInputPassword(true);
        inputDialog.setOnInputDialogClickListener(this);
        inputDialog.showByString(m_mapPlayToast.get("unlock_showinfo"),
                m_mapPlayToast.get("unlock_ok"),
                m_mapPlayToast.get("unlock_NO"));
        return;
    }
    
    /**
     * Cancels the play request when the password input is cancelled.
     */
    @Override
    public void onCancelInput()
    {
        // Cancelling the password ends the request; the wait dialog was already dismissed before
        // the input dialog opened.
        m_bIsRequestinging = false;
    }
    
    public void setWillPlayListener(WillPlayInLittleWindowListener listener)
    {
        // Replaces any earlier listener; null is allowed and makes openPlayer skip the
        // notification.
        this.willPlayListener = listener;
    }

    /**
     * If the program allows, continue with the playlist, query playback URL.
     */
    private void onPlayAfterCheckChildLock()
    {
        // Every lock path ends here; a request cancelled while a dialog was open is closed without
        // any URL query.
        if (m_bIsRequestinging == false)
        {
            dismissWaitDialog();
            
            return;
        }
        // Content types outside the six listed, such as "12", are played as trailers through
        // GetTrailerURL.
        if (!(m_strContentType.equals("2") || m_strContentType.equals("1") || m_strContentType.equals("4")
                || m_strContentType.equals("3")|| m_strContentType.equals("10")|| m_strContentType.equals("14")))
        {
            LogEx.d("BasePlayerMgr", "m_getTrialerURL.query!");
            // A trailer query that cannot start fails the play with a code built from 3504 and the
            // load result.
            int iResult = m_getTrialerURL.load();
            if (iResult != 0)
            {
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode.getErrCode(3504,
                                                                       iResult)));
                
                LogEx.w("BasePlayerMgr", "m_getTrialerURL.query() failed!");
                
                return;
            }
        }
        else
        {
            // The column query runs only when ads are enabled for this type; it is started before
            // getURL without waiting for it, and GetTVODURL.showView later reads mstrAdertised.
            if(((m_strContentType.equals("2") && ClientSwithConfig.isTVSupportAds()) ||
                    (m_strContentType.equals("1") && ClientSwithConfig.isVODSupportAds()) ||
                    ((m_strContentType.equals("4") || m_strContentType.equals("10")
                    || m_strContentType.equals("14")) && ClientSwithConfig.isTVODSupportAds())))
            {
                 //Do not perform network check in the query
                m_getColumnAdvertised.setNeedDoNetWorkCheckFlag(false);
                // The return value is ignored, so a failed column query just leaves mstrAdertised
                // at its previous value.
                m_getColumnAdvertised.load();
            }
            
            LogEx.d("BasePlayerMgr", "m_authPlay.query!");
            // getURL chooses the loader by content type, and that loader's showView continues the
            // chain.
            getURL();
            
        }
        
        return;
    }
    /**
     * Each branch first checks cancellation and the global stop flag, then starts the loader for
     * its content type; a failure to start fails the play with that loader's message code.
     */
    private void getURL()
    {
        if (m_strContentType.equals("2")) //live
        {
            LogEx.d("BasePlayerMgr", " m_getChannelURL.query!");
            // request canceled flag
            if (!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else if (PlayerFlag.isStopPlay)
            {
                // PlayerFlag.isStopPlay is consumed here: it is reset to false and the request
                // ends, without dismissing the wait dialog.
                LogEx.d("BasePlayerMgr", "stop play 001"+this.toString());
                PlayerFlag.isStopPlay = false;
                m_bIsRequestinging = false;
            }
            else
            {
                // A query that cannot start fails the play with a code built from 3500 and the
                // load result.
                int iResult = m_getChannelURL.load();
                if (iResult != 0)
                {
                    dismissWaitDialog();
                    
                    m_bIsRequestinging = false;
                    
                    ShowMsg.showToast(
                            m_context.get(),
                            UIErrCode.getString(m_mapPlayToast.get("play_failed"),
                                            UIErrCode.getErrCode(3500,
                                                                           iResult)));
                    LogEx.w("BasePlayerMgr", "Get channel URL failed!");
                }
            }
            
            
        }
        // onDemand Content or development
        else if (m_strContentType.equals("1") || m_strContentType.equals("10")
                || m_strContentType.equals("14"))
        {
            LogEx.d("BasePlayerMgr", "m_getVODURL.query!");
            // request canceled flag
            if (!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else if (PlayerFlag.isStopPlay)
            {
                LogEx.d("BasePlayerMgr", "stop play 002"+this.toString());
                PlayerFlag.isStopPlay = false;
                m_bIsRequestinging = false;
            }
            else
            {
                int iResult = m_getVODURL.load();
                if (iResult != 0)
                {
                    dismissWaitDialog();
                    
                    m_bIsRequestinging = false;
                    
                    ShowMsg.showToast(
                            m_context.get(),
                            UIErrCode
                                    .getString(m_mapPlayToast.get("play_failed"),
                                            UIErrCode.getErrCode(3502,
                                                                           iResult)));
                    LogEx.w("BasePlayerMgr", "Get VOD URL failed!");
                }
            }
            return;
        }
        // timedelay program and NPVR
        // contents
        else if (m_strContentType.equals("4"))
        {
            LogEx.d("BasePlayerMgr", "m_getTVODURL.query!");
            // request canceled flag
            if (!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else if (PlayerFlag.isStopPlay)
            {
                LogEx.d("BasePlayerMgr", "stop play 003"+this.toString());
                PlayerFlag.isStopPlay = false;
                m_bIsRequestinging = false;
            }
            else
            {
                int iResult = m_getTVODURL.load();
                if (iResult != 0)
                {
                    dismissWaitDialog();
                    
                    m_bIsRequestinging = false;
                    
                    ShowMsg.showToast(
                            m_context.get(),
                            UIErrCode
                                    .getString(m_mapPlayToast.get("play_failed"),
                                            UIErrCode.getErrCode(3506,
                                                                           iResult)));
                    LogEx.w("BasePlayerMgr", "Get TVOD URL failed!");
                }
            }
        }
        else if ((m_strContentType.equals("3")))
        {
            // Type "3" shares the TVOD log text but loads m_getNPVRURL and reports failures under
            // 3507.
            LogEx.d("BasePlayerMgr", "m_getTVODURL.query!");
            // request canceled flag
            if (!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else if (PlayerFlag.isStopPlay)
            {
                LogEx.d("BasePlayerMgr", "stop play 004"+this.toString());
                PlayerFlag.isStopPlay = false;
                m_bIsRequestinging = false;
            }
            else
            {
                int iResult = m_getNPVRURL.load();
                if (iResult != 0)
                {
                    dismissWaitDialog();
                    
                    m_bIsRequestinging = false;
                    
                    ShowMsg.showToast(
                            m_context.get(),
                            UIErrCode
                                    .getString(m_mapPlayToast.get("play_failed"),
                                            UIErrCode.getErrCode(3507,
                                                                           iResult)));
                    LogEx.w("BasePlayerMgr", "Get NPVR URL failed!");
                }
            }
            
        }
    }
    /**
     * Click Advertising response.
     */
    
    private void dealAdsRsp(BaseResponse rsp)
    {
    	// Shared by the VOD, TV and TVOD ad loaders; a null or empty response still opens the
    	// player, just without ads.
    	if (rsp == null
                || (rsp.getResponseDataList() == null)
                || (rsp.getResponseDataList().size() == 0))
        {
            LogEx.d("BasePlayerMgr", " skipToPlayer!");
                        
            if(!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else
            {
                skipToPlayer();
            }
            return;
        }
        
        Map<String, Object> mapParams = rsp
                .getResponseDataList().get(0);
        if (null == mapParams)
        {
            if(!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else
            {
                skipToPlayer();
            
                LogEx.w("BasePlayerMgr", "Get Ads failed!");
            }
            return;
            
        }
        
        // parseResult stores the parsed AdVodPlayRsp under "VodList"; when that is null, all ad
        // fields keep their initData values.
        mrspAdVodPlayRsp = (AdVodPlayRsp) mapParams.get("VodList");
        if (null != mrspAdVodPlayRsp)
        {
            miTotalContentLengthB = mrspAdVodPlayRsp.getAdVodBTotalContentLength();
            
            miTotalContentLengthE = mrspAdVodPlayRsp.getAdVodETotalContentLength();
        }
        
        if (null != mrspAdVodPlayRsp
                && null != mrspAdVodPlayRsp.getAdPausePicList()
                && !mrspAdVodPlayRsp.getAdPausePicList().isEmpty())
        {
            // Only the first pause picture is used
            AdPausePic adPausePic = mrspAdVodPlayRsp.getAdPausePicList().get(0);
            
            mstrBigPicURL = adPausePic.getBigPicURL();
            LogEx.d("BasePlayerMgr", "mstrBigPicURL: " + mstrBigPicURL);
            
            mstrMidPicURL = adPausePic.getMidPicURL();
            LogEx.d("BasePlayerMgr", "mstrMidPicURL: " + mstrMidPicURL);
            
            mstrSmallPicURL = adPausePic.getSmallPicURL();
            LogEx.d("BasePlayerMgr", "mstrSmallPicURL: " + mstrSmallPicURL);
        }
        
        if (null != mrspAdVodPlayRsp
                && null != mrspAdVodPlayRsp.getAdCornerPicList()
                && !mrspAdVodPlayRsp.getAdCornerPicList().isEmpty())
        {
            // Corner pictures are added to the three lists in step, so index i refers to the same
            // picture in each list.
            for (AdCornerPic aAdCornerPic : mrspAdVodPlayRsp.getAdCornerPicList())
            {
                mlistCornerAdUrls.add(aAdCornerPic.getUrl());
                
                mlistCornerAdPositions.add(aAdCornerPic.getPosition());
                
                mlistCornerAdDurations.add(aAdCornerPic.getDuration());
            }
        }
        if (null != mrspAdVodPlayRsp
                && null != mrspAdVodPlayRsp.getAdVodList()
                && !mrspAdVodPlayRsp.getAdVodList().isEmpty())
        {
            // Ad video URLs are resolved one at a time: the loop stops at the first AdVod whose
            // URL query starts, and that query's GetAdsURLOpt.showView starts the next one.
            boolean bFound = false;
            for(AdVod adVod : mrspAdVodPlayRsp.getAdVodList())
            {
               adVod.setURLLoader(new GetAdsURLOpt(mlistGetAdsURL, adVod));
               //Do not perform network check in the query
               adVod.getURLLoader().setNeedDoNetWorkCheckFlag(false);
               // An entry whose load() fails keeps its URLLoader, so GetAdsURLOpt.showView will
               // not try it again.
               if(0==adVod.getURLLoader().load())
               {
                   bFound = true;
                   break;
               }
            }
            // If no ad URL query could start, the player opens without video ads; otherwise
            // skipToPlayer is reached from the last GetAdsURLOpt callback.
            if(bFound == false)
            {
                if(!m_bIsRequestinging)
                {
                    dismissWaitDialog();
                }
                else
                {
                    skipToPlayer();
                }
            }
            return;
        }
        
        // Reached when the response has no ad videos; any pause and corner pictures collected
        // above still go to the player.
        if (!m_bIsRequestinging)
        {
            dismissWaitDialog();
        }
        else
        {
            skipToPlayer();
        
            LogEx.w("BasePlayerMgr", "Get VODAds failed!");
        }
    }
    
    /**
     * Loads the play URL of one ad video, then starts the next ad that has no loader yet; when
     * none is left it opens the player.
     */
    public class GetAdsURLOpt extends CommonDataLoader
    {
        /**
         * The ad whose URL this loader fills; getRequest sends its content code as "videocodes".
         */
        private AdVod adVod = null;
        
        public GetAdsURLOpt(List<String> listResultFields, AdVod adVod)
        {
            super(listResultFields);
            this.adVod = adVod;
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            // Message code 3512, the same code the constructor passes to
            // BaseClientUtil.getReqConfigUrl.
            int nMsgCode = 3512;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                LogEx.d("BasePlayerMgr",
                         "advertise contentcode is:" + adVod.getContentCode());
                mapParams.put("videocodes", adVod.getContentCode());
            }
            
            return request;
        }

        @Override
        public void resetView()
        {
        }

        @Override
        public void showView(BaseRequest arg0, BaseResponse arg1)
        {
            // Set the test URL
            String testUrl = "";
            
            LogEx.d("BasePlayerMgr", "showView--req=" + arg0 + "----rsp="
                    + arg1);
            
            if (arg1 != null
                    && (arg1.getResponseDataList() != null)
                    && (arg1.getResponseDataList().size() > 0))
            {
                Map<String, Object> mapParams = arg1
                        .getResponseDataList().get(0);
                // The url value may arrive as bracketed list text; one leading "[" and one
                // trailing "]" are removed, so "[abc]" becomes "abc".
                Object object = mapParams.get("url");
                String url = "";
                
                // If the "url" key is missing, toString throws; the exception is caught and the
                // ad's URL is left unset.
                try
                {
                    url = object.toString();
                    if (url.startsWith("["))
                    {
                        url = url.substring(1, url.length());
                    }
                    if (url.endsWith("]"))
                    {
                        url = url.substring(0, url.length() - 1);
                    }
                    
                    adVod.setUrl(url);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
    
                LogEx.d("BasePlayerMgr", "url: " + url);
            }
            
            if (!"".equals(testUrl))
            {
                adVod.setUrl(testUrl);
            }
            // The ad response was cleared by a newer request.
            if (null == mrspAdVodPlayRsp)
            {
                return;
            }
            // Only ads without a URLLoader are tried, so each ad is queried at most once across
            // all callbacks.
            boolean bFound = false;
            for(AdVod adVod : mrspAdVodPlayRsp.getAdVodList())
            {
                if(null == adVod.getURLLoader())
                {
                    adVod.setURLLoader(new GetAdsURLOpt(mlistGetAdsURL, adVod));
                    //Do not perform network check in the query
                    adVod.getURLLoader().setNeedDoNetWorkCheckFlag(false);
                    if(0==adVod.getURLLoader().load())
                    {
                        bFound = true;
                        break;
                    }
                }
            }
            // When no further ad query starts, every ad has been tried and the player opens with
            // the URLs resolved so far.
            if(false == bFound)
            {
                if(!m_bIsRequestinging)
                {
                    dismissWaitDialog();
                }
                else
                {
                    skipToPlayer();
                }
            }
        }
        
    }
    
    /**
     * Happy eye Click Advertising time-delayed program.
     */
    public class GetTVODAds extends CommonDataLoader
    {
        
        public GetTVODAds(List<String> listResultFields)
        {
            super(listResultFields);
        }        

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();            
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                
                // With no ad server URL configured, the request carries play, user and team
                // parameters under message 3511; otherwise message 3515 sends only StypeUrl.
                String strURL = ClientSwithConfig.getAdvertiseServerURL();                
                
                LogEx.d("BasePlayerMgr", " AdvertiseServerURL is:" + strURL);
                
                if (StringUtil.isEmptyString(strURL))
                {
                    mapParams.put("Channelcode",
                            m_mapPlayReq.get("channelcode"));
                    
                    mapParams.put("Subjectcode",
                            m_mapPlayReq.get("columncode"));
                    
                    mapParams.put("bocode", m_strBoCode);
                    
                    mapParams.put("langtype",
                            m_mapPlayToast.get("langtype"));
                    
                    mapParams.put("UserID", m_strUserID);
                    
                    mapParams.put("team_id", m_strTeamID);
                    mapParams.put("Type", "1"); //timeshift tv
                    mapParams.put("mediaservice",
                            "2");
                    String strIpPort = ClientSwithConfig.getAdvertiseServerIpPort();
                    
                    mapParams.put("requestIP", strIpPort);
                    
                    int nMsgCode = 3511;
                    request.setMsgCode(nMsgCode);
                }
                else
                {
                    int nMsgCode = 3515;
                    request.setMsgCode(nMsgCode);
                    
                    mapParams.put("StypeUrl", m_strStypeUrl);
                }
            }            

            return request;
        }

        /**
         * Replaces the default field parsing: parseResult turns the raw text into a one-element
         * list holding the AdVodPlayRsp, or returns null when the raw text is empty.
         */
        @Override
        public ResponseParseResult onParseResult(Map<String, Object> hashMap)
        {
            LogEx.d("BasePlayerMgr", "onParseResult ");
            ResponseParseResult result = new ResponseParseResult();
            
            if (null == hashMap || null == result)
            {
                LogEx.w("BasePlayerMgr", "null == mapResult or null == result");
                result.setResultCode(ErrCode.getErrCode(3511, 1));
                result.setErrorMsg("null == mapResult or null == result");
                return result;
            }
            
            result = parseResult(hashMap);
            
            return result;
        }

        @Override
        public void showView(BaseRequest arg0, BaseResponse arg1)
        {
            LogEx.d("BasePlayerMgr", "showView--req=" + arg0 + "----rsp="
                    + arg1);
            // All ad loaders hand their response to dealAdsRsp, which decides between resolving ad
            // URLs and opening the player.
            dealAdsRsp(arg1);

        }

        @Override
        public void resetView()
        {
        }
        
        
    }
    
    /**
     * Live TV ad query; built like GetTVODAds but with message 3510, or 3514 when an ad server URL
     * is set, and without the "Type" parameter.
     */
    public class GetTVAds extends CommonDataLoader
    {
        
        public GetTVAds(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();

                String strURL = ClientSwithConfig.getAdvertiseServerURL();                
                
                LogEx.d("BasePlayerMgr", " AdvertiseServerURL is:" + strURL);
               
                if (StringUtil.isEmptyString(strURL))
                {
                    mapParams.put("Channelcode",
                            m_mapPlayReq.get("channelcode"));
                    
                    mapParams.put("Subjectcode",
                            m_mapPlayReq.get("columncode"));
                    
                    mapParams.put("bocode", m_strBoCode);
                    
                    mapParams.put("langtype",
                            m_mapPlayToast.get("langtype"));
                    
                    mapParams.put("UserID", m_strUserID);
                    
                    mapParams.put("team_id", m_strTeamID);
                    
                    mapParams.put("mediaservice",
                            "2");
                    
                    String strIpPort = ClientSwithConfig.getAdvertiseServerIpPort();
                    
                    mapParams.put("requestIP", strIpPort);
                    
                    int nMsgCode = 3510;
                    request.setMsgCode(nMsgCode);
                }
                else
                {
                    int nMsgCode = 3514;
                    request.setMsgCode(nMsgCode);
                    
                    mapParams.put("StypeUrl", m_strStypeUrl);
                }
            }
    
            return request;
        }

        @Override
        public ResponseParseResult onParseResult(Map<String, Object> hashMap)
        {
            LogEx.d("BasePlayerMgr", "onParseResult ");
            ResponseParseResult result = new ResponseParseResult();
            
            if (null == hashMap || null == result)
            {
                LogEx.w("BasePlayerMgr", "null == mapResult or null == result");
                result.setResultCode(ErrCode.getErrCode(3510, 1));
                result.setErrorMsg("null == mapResult or null == result");
                return result;
            }
            
            result = parseResult(hashMap);
            
            return result;
        }
        
        @Override
        public void showView(BaseRequest request, BaseResponse response)
        {
            LogEx.d("BasePlayerMgr","showView--req=" + request + "----rsp="
                    + response);
            
            dealAdsRsp(response);
        }

        @Override
        public void resetView()
        {
        }
        
    }
    
    /**
     * Queries whether the column has advertising.
     */
    public class GetColumnAdvertised extends CommonDataLoader
    {
        
        public GetColumnAdvertised(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            
            // Message code 1521 with the column code as the only parameter.
            int nMsgCode = 1521;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                
                mapParams.put("columncode", m_mapPlayReq.get("columncode"));
            }
            
            return request;
        }

        @Override
        public void resetView()
        {
        }

        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            LogEx.d("BasePlayerMgr", "showView--req=" + arg1 + "----rsp=" + arg2);

			// An empty response leaves mstrAdertised as it was, possibly from an earlier request.
			if ((null == arg2) || (null == arg2.getResponseDataList()) || arg2.getResponseDataList().isEmpty())
			{
				LogEx.w("BasePlayerMgr", "arg1 or arg1.getResponseDataList() is null ");

                return;
            }
            
            Map<String, Object> mapParams = arg2.getResponseDataList().get(0);
            Object object = mapParams.get("advertised");
            
            try
            {
                // String.valueOf never throws here; a null value is stored as the text "null",
                // which does not equal "2".
                String strAdvertised = String.valueOf(object);
                
                mstrAdertised = strAdvertised;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            LogEx.d("BasePlayerMgr", "mstrAdertised: " + mstrAdertised);
            
        }
    }
    /**
     * Getting live program URL.
     */
    public class GetChannelURL extends CommonDataLoader
    {
        /**
         * Live URL loader; on success it goes to the TV ads query or straight to skipToPlayer,
         * with no bookmark query.
         */
        public GetChannelURL(List<String> listResultFields)
        {
            super(listResultFields);
        }
        
        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            // 0x0dac is 3500 in decimal, the same code used in this loader's error codes.
            int nMsgCode = 0x0dac;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                mapParams.put("columncode", m_mapPlayReq.get("columncode"));
                mapParams.put("channelcode", m_mapPlayReq.get("channelcode"));
                mapParams.put("definition", m_mapPlayReq.get("definition"));
                mapParams.put("mediaservice",
                        "2");
                mapParams.put("authidsession", m_strAuthorizationID);
            }
            
            return request;
        }
        
        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            LogEx.d("BasePlayerMgr", "showView--req="
                    + arg1 + "----rsp=" + arg2);
            
            // Each failure below ends the request with a toast; a non-zero server result is shown
            // with its own code, and the other cases with the code built from 3500 and 104.
            if (null == arg2)
            {
                LogEx.w("BasePlayerMgr", "null == rsp");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3500,
                                                                 104)));
                
                return;
            }
            
            int iResult = arg2.getResultCode();
            if (iResult != 0)
            {
                LogEx.w("BasePlayerMgr", "Get channel URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get channel URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
                // request end flag
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode.getString(m_mapPlayToast.get("play_failed"),
                                iResult));
                
                return;
            }
            
            if (arg2.getResponseDataList() == null
                    || (arg2.getResponseDataList().size() == 0))
            {
                LogEx.w("BasePlayerMgr", "null == rsp.getResponseDataList()");
                dismissWaitDialog();
                // request end flag
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3500,
                                                                 104)));
                
                return;
            }
            
            Map<String, Object> mapParams = arg2.getResponseDataList().get(0);
            if (null == mapParams)
            {
                LogEx.w("BasePlayerMgr", "null == mapParams");
                dismissWaitDialog();
                
                // request end flag
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3500,
                                                                 104)));
                
                return;
            }
            
            // The live URL is kept in m_strPath, and skipToPlayer puts it into the bundle without
            // a breakpoint.
            m_strPath = (String) mapParams.get("url");
            if (StringUtil.isEmptyString(m_strPath))
            {
                LogEx.w("BasePlayerMgr", "Get channel URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get channel URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
                
                // request end flag
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3500,
                                                                 104)));
                
                return;
            }
            
            // to get Trick advertising
            LogEx.d("BasePlayerMgr", "ClientSwithConfig.isTVSupportAds():"
                    + ClientSwithConfig.isTVSupportAds());
            LogEx.d("BasePlayerMgr",
                    "Program advertisecontentcode is:"
                            + m_mapPlayReq.get("tv_advertisecontent"));
            
            // With TV ads enabled, the ad query's callbacks decide when the player opens; with
            // them off, the player opens now.
            if (ClientSwithConfig.isTVSupportAds())
            {
                // Do not perform network check in the query
                m_getTVAds.setNeedDoNetWorkCheckFlag(false);
                
                int iResultCode = m_getTVAds.load();
                // If the ad query cannot start, the player opens without ads.
                if (iResultCode != 0)
                {
                    LogEx.w("BasePlayerMgr", "Get Ads failed!");
                    if(!m_bIsRequestinging)
                    {
                        dismissWaitDialog();
                    }
                    else
                    {
                        skipToPlayer();
                        return;
                    }
                }
            }
            else
            {
                LogEx.w("BasePlayerMgr", "don't support ad!");
                if(!m_bIsRequestinging)
                {
                    dismissWaitDialog();
                }
                else
                {
                    skipToPlayer();
                    return;
                }
            }
        }
        
        @Override
        public void resetView()
        {
        }
    }
    

    
    /**
     * Obtains VOD URL class.
     */
    public class GetVODURL extends CommonDataLoader
    {
        /**
         * VOD URL loader for types "1", "10" and "14"; on success it moves on to the bookmark
         * query.
         */
        public GetVODURL(List<String> listResultFields)
        {
            super(listResultFields);
        }     

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            int nMsgCode = 3502;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                mapParams.put("programcode",
                        m_mapPlayReq.get("programcode"));
                // The breakpoint is always sent as "0"; the saved position is appended later by
                // skipToPlayer as "&bp=" on the returned URL.
                mapParams.put("breakpoint", "0");
                mapParams.put("definition",
                        m_mapPlayReq.get("definition"));
                mapParams.put("mediaservice",
                        "2");
                mapParams.put("authidsession", m_strAuthorizationID);
            }
            
            return request;
        }

        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            LogEx.d("BasePlayerMgr", "showView--req="
                    + arg1 + "----rsp=" + arg2);
            
            if (null == arg2)
            {
                LogEx.w("BasePlayerMgr", "null == rsp");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3502,
                                                                 104)));
                
                return;
            }
            
            int iResult = arg2.getResultCode();
            if (iResult != 0)
            {
                LogEx.w("BasePlayerMgr", "Get VOD URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get VOD URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(m_context.get(), UIErrCode.getString(
                        m_mapPlayToast.get("play_failed"), iResult));
                
                return;
            }
            
            if (arg2.getResponseDataList() == null
                    || (arg2.getResponseDataList().size() == 0))
            {
                LogEx.w("BasePlayerMgr", "null == rsp.getResponseDataList()");
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3502,
                                                                 104)));
                
                return;
            }
            
            Map<String, Object> mapParams = arg2.getResponseDataList().get(0);
            if (null == mapParams)
            {
                LogEx.w("BasePlayerMgr", "null == mapParams");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3502,
                                                                 104)));
                return;
            }
            m_strPath = (String) mapParams.get("url");
            if (StringUtil.isEmptyString(m_strPath))
            {
                LogEx.w("BasePlayerMgr", "Get VOD URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr", "Get VOD URL failed,errormsg: "
                        + arg2.getErrorMsg());
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3502,
                                                                 104)));
                
                return;
            }
            
            // VOD goes on to the bookmark query, whose showView shows the resume dialog or queries
            // ads.
            LogEx.d("BasePlayerMgr", " m_getBookMark.query!");
            // request canceled flag
            if(!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else
            {
                // Do not perform network check in the query
                m_getBookMark.setNeedDoNetWorkCheckFlag(false);
            
                int iResultCode = m_getBookMark.load();
                if (iResultCode != 0)
                {
                    LogEx.w("BasePlayerMgr", "Get BookMark failed!");
                    if (!m_bIsRequestinging)
                    {
                        dismissWaitDialog();
                    }
                    else
                    {
                        skipToPlayer();
                    }
                    
                    return;
                }
            }
        }        
        
        @Override
        public void resetView() {
            
        }
    }

    /**
     * Wraps the ad XML into the response-list form the loaders expect: one map whose "VodList"
     * entry is the parsed AdVodPlayRsp. An empty "RawData" yields null instead of a result.
     */
    private ResponseParseResult parseResult(Map<String, Object> hashMap)
    {
         LogEx.d("BasePlayerMgr", "parseResult ");
         ResponseParseResult result = new ResponseParseResult();

         String strResponse = (String) hashMap.get("RawData");

         if (StringUtil.isEmptyString(strResponse))
         {
             LogEx.w("BasePlayerMgr", "strResponse is empty!");
             
             result = null;
             
             return result;
         }
         
         LogEx.d("BasePlayerMgr", "strResponse:" + strResponse);

         AdVodPlayRspXMLParser parser = new AdVodPlayRspXMLParser();
         
         AdVodPlayRsp rsp = parser.parseXML(strResponse);
         
         Map<String, Object> mapAdVodPlayRsp = new HashMap<String, Object>();
         mapAdVodPlayRsp.put("VodList", rsp);
         
         List<Map<String, Object>> listAdVodPlayRsp = new ArrayList<Map<String, Object>>();
         listAdVodPlayRsp.add(mapAdVodPlayRsp);
         
         result.setResultCode(0);
         result.setResults(listAdVodPlayRsp);

         return result;
    }


    
    /**
     * Get time delay program URL class.
     */
    public class GetTVODURL extends CommonDataLoader
    {
        /**
         * TVOD URL loader; on success it queries TVOD ads or opens the player, with no bookmark
         * query.
         */
        public GetTVODURL(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            int nMsgCode = 3506;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                mapParams.put("channelcode",
                        m_mapPlayReq.get("channelcode"));
                // The programme is identified by channel and prevue code rather than by program
                // code.
                mapParams.put("prevuecode",
                        m_mapPlayReq.get("prevuecode"));
                mapParams.put("definition",
                        m_mapPlayReq.get("definition"));
                mapParams.put("mediaservice",
                        "2");
                mapParams.put("authidsession", m_strAuthorizationID);
            }
            
            return request;
        }

        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            LogEx.d("BasePlayerMgr", "showView--req="
                    + arg1 + "----rsp=" + arg2);
            
            if (null == arg2)
            {
                LogEx.w("BasePlayerMgr", "null == rsp");
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3506,
                                                                 104)));
                
                return;
            }
            
            int iResult = arg2.getResultCode();
            if (iResult != 0)
            {
                LogEx.w("BasePlayerMgr", "Get TVOD URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get TVOD URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(m_context.get(), UIErrCode.getString(
                        m_mapPlayToast.get("play_failed"), iResult));
                
                return;
            }
            
            if (arg2.getResponseDataList() == null
                    || (arg2.getResponseDataList().size() == 0))
            {
                LogEx.w("BasePlayerMgr", "null == rsp.getResponseDataList()");
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3506,
                                                                 104)));
                
                return;
            }
            
            Map<String, Object> mapParams = arg2.getResponseDataList().get(0);
            if (null == mapParams)
            {
                LogEx.w("BasePlayerMgr", "null == mapParams");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3506,
                                                                 104)));
                
                return;
            }
            
            m_strPath = (String) mapParams.get("url");
            if (StringUtil.isEmptyString(m_strPath))
            {
                LogEx.w("BasePlayerMgr", "Get TVOD URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get TVOD URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3506,
                                                                 104)));
                
                return;
            }
            
            // Query ad
            LogEx.d("BasePlayerMgr", "ClientSwithConfig.isTVODSupportAds():"
                    + ClientSwithConfig.isTVODSupportAds());
            LogEx.d("BasePlayerMgr",
                    "Program advertisecontentcode is:"
                            + m_mapPlayReq.get("tv_advertisecontent"));
            
            // Ads are queried only when TVOD ads are enabled and either the program's
            // "tv_advertisecontent" or the column's mstrAdertised equals "2". Example: program "0"
            // with column "2" still queries ads.
            if ((ClientSwithConfig.isTVODSupportAds())
                    && (("2".equals(m_mapPlayReq.get("tv_advertisecontent")) || ("2".equals(mstrAdertised)))))
            {
                // Do not perform network check in the query
                m_getTVODAds.setNeedDoNetWorkCheckFlag(false);
                
                int iResultCode = m_getTVODAds.load();
                if (iResultCode != 0)
                {
                    LogEx.w("BasePlayerMgr", "Get Ads failed!");
                    if (!m_bIsRequestinging)
                    {
                        dismissWaitDialog();
                    }
                    else
                    {
                        skipToPlayer();
                        return;
                    }
                }
            }
            else
            {
                LogEx.w("BasePlayerMgr", "don't support ad!");
                if (!m_bIsRequestinging)
                {
                    dismissWaitDialog();
                }
                else
                {
                    skipToPlayer();
                    return;
                }
            }
        }
        
        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Get NPVR Program URL.
     */
    public class GetNPVRURL extends CommonDataLoader 
    {
        /**
         * NPVR URL loader; on success it goes through the bookmark query, like VOD.
         */
        public GetNPVRURL(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            int nMsgCode = 3507;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                mapParams.put("channelcode",
                        m_mapPlayReq.get("channelcode"));
                mapParams.put("prevuecode",
                        m_mapPlayReq.get("prevuecode"));
                mapParams.put("definition",
                        m_mapPlayReq.get("definition"));
                mapParams.put("mediaservice",
                        "2");
                mapParams.put("authidsession", m_strAuthorizationID);
                // "npvrcode" is always sent empty.
                mapParams.put("npvrcode", "");
            }
            
            return request;
        }

        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            LogEx.d("BasePlayerMgr", "showView--req="
                    + arg1 + "----rsp=" + arg2);
            
            if (null == arg2)
            {
                LogEx.w("BasePlayerMgr", "null == rsp");
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3507,
                                                                 104)));
                
                return;
            }
            
            int iResult = arg2.getResultCode();
            if (iResult != 0)
            {
                LogEx.w("BasePlayerMgr", "Get VOD URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get VOD URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(m_context.get(), UIErrCode.getString(
                        m_mapPlayToast.get("play_failed"), iResult));
                
                return;
            }
            
            if (arg2.getResponseDataList() == null
                    || (arg2.getResponseDataList().size() == 0))
            {
                LogEx.w("BasePlayerMgr", "null == rsp.getResponseDataList()");
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3507,
                                                                 104)));
                
                return;
            }
            
            Map<String, Object> mapParams = arg2.getResponseDataList().get(0);
            if (null == mapParams)
            {
                LogEx.w("BasePlayerMgr", "null == mapParams");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3507,
                                                                 104)));
                
                return;
            }
            
            m_strPath = (String) mapParams.get("url");
            if (StringUtil.isEmptyString(m_strPath))
            {
                LogEx.w("BasePlayerMgr", "Get VOD URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get VOD URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3507,
                                                                 104)));
                
                return;
            }
            
            // After the bookmark, GetBookMark.showView queries ads for type "3" only when NPVR ads
            // are enabled.
            LogEx.d("BasePlayerMgr", " m_getBookMark.query!");
            // request canceled flag
            if (!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else
            {
                // Do not perform network check in the query
                m_getBookMark.setNeedDoNetWorkCheckFlag(false);

                int iResultCode = m_getBookMark.load();
                if (iResultCode != 0)
                {
                    LogEx.w("BasePlayerMgr", "Get BookMark failed!");
                    if (!m_bIsRequestinging)
                    {
                        dismissWaitDialog();
                    }
                    else
                    {
                        skipToPlayer();
                    }
                    return;

                }
            }
            
        }

        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Gets the trailer URL.
     */
    public class GetTrailerURL extends CommonDataLoader
    {
        
        /**
         * Trailer URL loader used for content types outside the six main ones; on success it opens
         * the player at once.
         */
        public GetTrailerURL(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();
            int nMsgCode = 3504;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                mapParams.put("programcode",
                        m_mapPlayReq.get("programcode"));
                // Sends "vod_snapflag" as "1" and, unlike the VOD request, no breakpoint.
                mapParams.put("vod_snapflag", "1");
                mapParams.put("definition",
                        m_mapPlayReq.get("definition"));
                
                mapParams.put("mediaservice",
                        "2");
            }
            
            return request;
        }

        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            LogEx.d("BasePlayerMgr", "showView--req="
                    + arg1 + "----rsp=" + arg2);
            
            if (null == arg2)
            {
                LogEx.w("BasePlayerMgr", "null == rsp");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3504,
                                                                 104)));
                
                return;
            }
            
            int iResult = arg2.getResultCode();
            if (iResult != 0)
            {
                LogEx.w("BasePlayerMgr", "Get Trailer URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get Trailer URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(m_context.get(), UIErrCode.getString(
                        m_mapPlayToast.get("play_failed"), iResult));
                
                return;
            }
            
            if (arg2.getResponseDataList() == null
                    || (arg2.getResponseDataList().size() == 0))
            {
                LogEx.w("BasePlayerMgr", "null == rsp.getResponseDataList()");
                dismissWaitDialog();
				// request end flag
				m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3504,
                                                                 104)));
                
                return;
            }
            
            Map<String, Object> mapParams = arg2.getResponseDataList().get(0);
            if (null == mapParams)
            {
                LogEx.w("BasePlayerMgr", "null == mapParams");
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3504,
                                                                 104)));
                
                return;
            }
            
            m_strPath = (String) mapParams.get("url");
            if (StringUtil.isEmptyString(m_strPath))
            {
                LogEx.w("BasePlayerMgr", "Get Trailer URL failed,iResultCode="
                        + iResult);
                LogEx.w("BasePlayerMgr",
                        "Get Trailer URL failed,errormsg: " + arg2.getErrorMsg());
                dismissWaitDialog();
                
                m_bIsRequestinging = false;
                
                ShowMsg.showToast(
                        m_context.get(),
                        UIErrCode
                                .getString(m_mapPlayToast.get("play_failed"),
                                        UIErrCode
                                                .getErrCode(3504,
                                                                 104)));
                
                return;
            }
            
            // Trailers open the player directly, with no bookmark or ad query.
            if(!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else
            {

                LogEx.d("BasePlayerMgr", " skipToPlayer!");
            
                skipToPlayer();
            }
            
        }

        @Override
        public void resetView()
        {
        }
    }
    
    /**
     * Breakpoint query class.
     */
    public class GetBookMark extends CommonDataLoader
    {
        
        public GetBookMark(List<String> listResultFields)
        {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest()
        {
            
            BaseRequest request = new BaseRequest();
            
            // Message code 7001, with column, content and bookmark type taken from the request
            // map.
            int nMsgCode = 7001;
            request.setMsgCode(nMsgCode);
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                
                mapParams.put("columncode",
                        m_mapPlayReq.get("columncode"));
                mapParams.put("contentcode",
                        m_mapPlayReq.get("contentcode"));
                mapParams.put("bookmarktype",
                        m_mapPlayReq.get("bookmarktype"));
            }
            return request;
        }

        @Override
        public void showView(BaseRequest arg1, BaseResponse arg2)
        {
            
            LogEx.d("BasePlayerMgr", "showView--req="
                    + arg1 + "----rsp=" + arg2);
            
            // A failed or empty bookmark response sets the breakpoint to "0", while a null
            // response leaves the previous value in place.
            if (null != arg2)
            {
                int iResult = arg2.getResultCode();
                if (iResult != 0)
                {
                    m_strBookMarkBreakPoint = "0";
                    
                    LogEx.w("BasePlayerMgr",
                            "Get bookmark failed,ErrorCode:" + iResult);
                }
                else
                {
                    if (arg2.getResponseDataList() == null
                            || (arg2.getResponseDataList().size() == 0))
                    {
                        m_strBookMarkBreakPoint = "0";
                        LogEx.w("BasePlayerMgr", "Get bookmark failed!");
                    }
                    else
                    {
                        Map<String, Object> mapParams = arg2.getResponseDataList()
                                .get(0);
                        if (null == mapParams)
                        {
                            m_strBookMarkBreakPoint = "0";
                            
                            LogEx.w("BasePlayerMgr", "Get bookmark failed!");
                        }
                        else
                        {
                            // A non-empty breakpoint other than "0" shows the resume dialog and
                            // returns; the dialog's buttons then start the ad query.
                            m_strBookMarkBreakPoint = (String) mapParams.get("breakpoint");
                            
                            LogEx.d("BasePlayerMgr", "m_strBookMarkBreakPoint == "
                                    + m_strBookMarkBreakPoint);
                            if (!StringUtil.isEmptyString(m_strBookMarkBreakPoint)
                                    && !m_strBookMarkBreakPoint.equals("0"))
                            {
                                popResumeDialog();
                                return;
                            }
                        }
                    }
                }
            }
                    
            if (!m_bIsRequestinging)
            {
                LogEx.d("BasePlayerMgr", " dismiss play!");
                dismissWaitDialog();
            }
            else
            {
                // to get play Trick advertising
                LogEx.d("BasePlayerMgr", "ClientSwithConfig.isVODSupportAds():"
                        + ClientSwithConfig.isVODSupportAds());
                LogEx.d("BasePlayerMgr",
                        "Program advertisecontentcode is:"
                                + m_mapPlayReq.get("advertisecontent"));
                
                // The stop flag is consumed here too: it is reset and the request ends without
                // opening the player.
                if (PlayerFlag.isStopPlay)
                {
                    LogEx.d("BasePlayerMgr", "stop play 005"+this.toString());
                    PlayerFlag.isStopPlay = false;
                    m_bIsRequestinging = false;
                }
                else if ((m_strContentType.equals("1") && ClientSwithConfig.isVODSupportAds())
                		||(m_strContentType.equals("3") && ClientSwithConfig.isNPVRSupportAds()))
                {
                    // Do not perform network check in the query
                    m_getVODAds.setNeedDoNetWorkCheckFlag(false);
                    
                    // Ads are queried only for type "1" with VOD ads on or type "3" with NPVR ads
                    // on; other types go straight to skipToPlayer.
                    int iResultCode = m_getVODAds.load();
                    if (iResultCode != 0)
                    {
                        LogEx.w("BasePlayerMgr", "Get Ads failed!");
                        if (!m_bIsRequestinging)
                        {
                            dismissWaitDialog();
                        }
                        else
                        {

                            LogEx.d("BasePlayerMgr", " skipToPlayer!");

                            skipToPlayer();
                        }
                        
                        return;
                    }
                }
                else
                {
                    if (!m_bIsRequestinging)
                    {
                        dismissWaitDialog();
                    }
                    else
                    {
                    
                        LogEx.d("BasePlayerMgr",
                                " no need to search ad, skipToPlayer!");
                    
                        skipToPlayer();
                    }
                    
                    return;
                }
            }
        }

        @Override
        public void resetView() {
            
        }
    }
    
    /**
     * Uses the static context from setContext, not the request's context; when that is null the
     * dialog is created but not shown.
     */
    public void popResumeDialog()
    {
        LogEx.d("BasePlayerMgr", "popResumeDialog start");
        mResumeConfirmDialog = new ResumeConfirmDialog(context, new ResumeConfirmDialog.ICommConfirmDialog()
        {
            
            @Override
            public void onClickOk()
            {
                // Resume sets useBookmark so skipToPlayer sends the breakpoint, then the VOD ad
                // query starts.
                useBookmark = true;
                if (!m_bIsRequestinging)
                {
                    LogEx.d("BasePlayerMgr", " dismiss play!");
                    dismissWaitDialog();
                }
                else
                {
                    if (PlayerFlag.isStopPlay)
                    {
                        LogEx.d("BasePlayerMgr", "stop play 007"+this.toString());
                        PlayerFlag.isStopPlay = false;
                        m_bIsRequestinging = false;
                    }
                    else
                    {
                     // Do not perform network check in the query
                        m_getVODAds.setNeedDoNetWorkCheckFlag(false);
                        
                        int iResultCode = m_getVODAds.load();
                        if (iResultCode != 0)
                        {
                            LogEx.w("BasePlayerMgr", "Get Ads failed!");
                            if (!m_bIsRequestinging)
                            {
                                dismissWaitDialog();
                            }
                            else
                            {

                                LogEx.d("BasePlayerMgr", " skipToPlayer!");

                                skipToPlayer();
                            }
                            
                            return;
                        }
                    }
                }
            }
            
            @Override
            public void onClickCancle()
            {
                // Starting from the beginning clears useBookmark, so skipToPlayer sends
                // "bookmark_breakpoint" as "0"; the "&bp=" suffix added to the URL in skipToPlayer
                // does not depend on this flag.
                useBookmark = false;
                if (!m_bIsRequestinging)
                {
                    LogEx.d("BasePlayerMgr", " dismiss play!");
                    dismissWaitDialog();
                }
                else
                {
                    if (PlayerFlag.isStopPlay)
                    {
                        LogEx.d("BasePlayerMgr", "stop play 008"+this.toString());
                        PlayerFlag.isStopPlay = false;
                        m_bIsRequestinging = false;
                    }
                    else
                    {
                     // Do not perform network check in the query
                        m_getVODAds.setNeedDoNetWorkCheckFlag(false);
                        
                        int iResultCode = m_getVODAds.load();
                        if (iResultCode != 0)
                        {
                            LogEx.w("BasePlayerMgr", "Get Ads failed!");
                            if (!m_bIsRequestinging)
                            {
                                dismissWaitDialog();
                            }
                            else
                            {

                                LogEx.d("BasePlayerMgr", " skipToPlayer!");

                                skipToPlayer();
                            }
                            
                            return;
                        }
                    }
                }
            }
        });
        if (context != null)
        {
            LogEx.d("BasePlayerMgr", "popResumeDialog set text");
            // The dialog text is four resource lines plus the breakpoint formatted by TimeShowUtil
            // as HH:mm:ss.
            String strContent = context.getResources().getString(R.string.play_activity_resume_title) + "\n"
                    + context.getResources().getString(R.string.play_activity_resume_content1) + "\n"
                    + context.getResources().getString(R.string.play_activity_resume_content2) + "\n"
                    + context.getResources().getString(R.string.play_activity_resume_content3) + "\n"
                    + TimeShowUtil.getResumeTimeFormate(m_strBookMarkBreakPoint, "HH:mm:ss"); 
            LogEx.d("BasePlayerMgr", "breakpoint time: "+TimeShowUtil.getResumeTimeFormate(m_strBookMarkBreakPoint, "HH:mm:ss"));
            
            String strOK = context.getResources().getString(R.string.play_activity_resume);
            String strCancle = context.getResources().getString(R.string.play_activity_resume_from);
            
            // The dialog is shown with a single space as its title.
            mResumeConfirmDialog.show(" ", strContent, strOK, strCancle);
        }
    }
    
    /**
     * Pages jump to start controlling the content into the player page after
     * page jump completed request as false.
     */
    private void skipToPlayer()
    {
        LogEx.d("BasePlayerMgr", " skipToPlayer begin!");
        
        // The stop flag is consumed here: it is reset and the request ends before any bundle is
        // built.
        if (PlayerFlag.isStopPlay)
        {
            LogEx.d("BasePlayerMgr", "stop play 006"+this.toString());
            PlayerFlag.isStopPlay = false;
            m_bIsRequestinging = false;
            
            return;
        }

        
        // The bundle carries the content type, the DLNA URI and all ad data, then the
        // type-specific fields below.
        Bundle bundle = new Bundle();
        
        bundle.putString("contenttype", m_strContentType);
        bundle.putString("playuri4dlna", m_mapPlayReq.get("playuri4dlna"));
        
        // adB
        int iAdsBCount = 0;
        // adE
        int iAdsECount = 0;
        // Ad videos are split by position: 0 goes to the pre-roll lists, 1 to the post-roll lists,
        // and any other position or an empty URL is skipped. Example: positions 0, 1, 0 give two
        // pre-roll entries at indexes 0 and 1 and one post-roll entry.
        if (null != mrspAdVodPlayRsp
                && null != mrspAdVodPlayRsp.getAdVodList()
                && !mrspAdVodPlayRsp.getAdVodList().isEmpty())
        {
            for(AdVod aAdVod : mrspAdVodPlayRsp.getAdVodList())
            {
                if(StringUtil.isEmptyString(aAdVod.getUrl()))
                {
                    continue;
                }
                if(0 == aAdVod.getPosition())
                {
                    LogEx.d("BasePlayerMgr", "adB URL: " + aAdVod.getUrl());
                    // Inserting at the running count appends, because initData emptied the lists,
                    // which keeps the URL, length and play-count lists aligned.
                    mlistForwardAds.add(iAdsBCount,aAdVod.getUrl());
                    LogEx.d("BasePlayerMgr", "mlistContentLengthB: "+ aAdVod.getContentLength());
                    mlistContentLengthB.add(iAdsBCount,Integer.valueOf(aAdVod.getContentLength()));
                    LogEx.d("BasePlayerMgr", "mlistPlayNumB: "+ aAdVod.getPlayNum());
                    mlistPlayNumB.add(iAdsBCount,Integer.valueOf(aAdVod.getPlayNum()));
                    iAdsBCount++;
                }
                else if(1 == aAdVod.getPosition())
                {
                    LogEx.d("BasePlayerMgr", "adE URL: " + aAdVod.getUrl());
                    mlistAfterAds.add(iAdsECount,aAdVod.getUrl());
                    LogEx.d("BasePlayerMgr", "mlistContentLengthE: "+ aAdVod.getContentLength());
                    mlistContentLengthE.add(iAdsECount,Integer.valueOf(aAdVod.getContentLength()));
                    LogEx.d("BasePlayerMgr", "mlistPlayNumE: "+ aAdVod.getPlayNum());
                    mlistPlayNumE.add(iAdsECount,Integer.valueOf(aAdVod.getPlayNum()));
                    iAdsECount++;
                }
                
            }
        }
        
        // The totals are sent as strings, not as ints.
        bundle.putString("Total_ContentLengthB", String.valueOf(miTotalContentLengthB));
        
        bundle.putString("Total_ContentLengthE", String.valueOf(miTotalContentLengthE));
        
        bundle.putString("BigPicURL", mstrBigPicURL);
        
        bundle.putString("MidPicURL", mstrMidPicURL);
        
        bundle.putString("SmallPicURL", mstrSmallPicURL);
        
        // The corner lists are stored as Serializable values rather than as typed list entries.
        bundle.putSerializable("CornerPicURL", mlistCornerAdUrls);
        
        bundle.putSerializable("CornerPicPosition", mlistCornerAdPositions);
        
        bundle.putSerializable("CornerPicDuration", mlistCornerAdDurations);
        
        bundle.putStringArrayList("VodListB", mlistForwardAds);
        bundle.putIntegerArrayList("ContentLengthB", mlistContentLengthB);
        bundle.putIntegerArrayList("PlayNumB", mlistPlayNumB);
        
        bundle.putStringArrayList("VodListE", mlistAfterAds);
        bundle.putIntegerArrayList("ContentLengthE", mlistContentLengthE);
        bundle.putIntegerArrayList("PlayNumE", mlistPlayNumE);
        
        
        
        // Live TV sends the URL as returned, with the channel name and the timeshift flag.
        if (m_strContentType.equals("2"))
        {
            LogEx.d("BasePlayerMgr", "m_strPath:" + m_strPath);
            
            bundle.putString("URL", m_strPath);
            bundle.putString("tv_channelname", m_mapPlayReq.get("tv_channelname"));
            
            // Timeshift door flag
            bundle.putString("support_timeshift",
                    m_mapPlayReq.get("support_timeshift"));
        }
        // VOD and TVOD play UI differences
        else if (m_strContentType.equals("1")|| m_strContentType.equals("10")|| m_strContentType.equals("14"))
        {
            // VOD-type URLs get the breakpoint appended. Example: a breakpoint of "120" turns
            // "...?a=1" into "...?a=1&bp=120".
            m_strPath = m_strPath + "&bp=" + m_strBookMarkBreakPoint;

            LogEx.d("BasePlayerMgr", "m_strPath:" + m_strPath);

                bundle.putString("URL", m_strPath);
                bundle.putString("programname",
                        m_mapPlayReq.get("programname"));
                // The breakpoint is sent only when useBookmark is set; otherwise "0" is sent.
                if(useBookmark)
                {
                    bundle.putString("bookmark_breakpoint",
						m_strBookMarkBreakPoint);
                }
                else
                {
                    bundle.putString("bookmark_breakpoint","0");
                }
				bundle.putString("bookmarktype",
						                 m_mapPlayReq.get("bookmarktype"));
				bundle.putString("columncode",
						                  m_mapPlayReq.get("columncode"));
				bundle.putString("contentcode",
						                   m_mapPlayReq.get("contentcode"));
           
        }
        // TVOD
        else if (m_strContentType.equals("4"))
        {
            LogEx.d("BasePlayerMgr", "m_strPath:" + m_strPath);
            // put File's Name and path into intent

            bundle.putString("URL", m_strPath);

            bundle.putString("prevuename",
                    m_mapPlayReq.get("prevuename"));
            
        }
        // NPVR also use TVOD UI
        else
        {
            LogEx.d("BasePlayerMgr", "m_strPath:" + m_strPath);
            bundle.putString("URL", m_strPath);
        }
        
        // Live TV on a pad is handed to the play callback
        if ((m_strContentType.equals("2"))
                && (String.valueOf(TerminalType.TYPE_TERMINAL_PAD).equals(m_mapPlayReq.get("terminalflag"))))
        {
            // request canceled flag
            if (!m_bIsRequestinging)
            {
                dismissWaitDialog();
            }
            else
            {
                // Live TV on a pad is handed to IPlayCallBack with the bundle instead of being
                // opened here.
                if(m_playCallBack != null)
                {
                    IPlayCallBack obj = m_playCallBack.get();
                    if (null != obj)
                    {
                        obj.skipToTVPlayer(bundle);
                    }
                }
            }
        }
        else
        {
            // The bundle is kept for the redirect chain and for openPlayer.
            mPlayerBundle = bundle;
            // With VOPlayerActivity as the player class, URLs are used as returned; any other
            // class first resolves the pre-roll, post-roll and content URLs through
            // UrlRedirectUtil.
            if (m_classPlay == VOPlayerActivity.class)
            {
                LogEx.i(LOG_TAG, "Use Nexstreaming player, open player");
                dismissWaitDialog();
                
                String strSupportTimeShift = m_mapPlayReq .get("support_timeshift");
                boolean isLiveTvSupportTimeShift = false;
                if (strSupportTimeShift != null && strSupportTimeShift.equals("1"))
                {
                    isLiveTvSupportTimeShift = true;
                }
                
            	// A timeshift URL is added as "TSURL" only for live TV, when the configuration
            	// allows live timeshift and the request's "support_timeshift" is "1".
            	if(ClientSwithConfig.isSupportLiveTimeShift()
                    && isLiveTvSupportTimeShift
					&& m_strContentType.equals("2"))
            	{
            		String strOldUrl = mPlayerBundle.getString("URL");
            		String strNewUrl = getTimeShiftUrl(strOldUrl, false, "");
            		
            		mPlayerBundle.putString("TSURL", strNewUrl);
            		LogEx.i(LOG_TAG, "Timeshift is support, live url is: "+strNewUrl);
            	}
                else
                {
                    LogEx.i(LOG_TAG, "Timeshift is not support or is not live tv, url is: "+mPlayerBundle.getString("URL"));
                }

                MainFragmentBaseActivity.mIsKeyBackUseful = false;
                
                openPlayer();
            }
            else
            {
                LogEx.i(LOG_TAG, "Use Media Player, begin url redirction");
                redirectForwardAdss();
                
            }
        }
           
        LogEx.d("BasePlayerMgr", " skipToPlayer end!");
    }
   
    //redirect ForwardAdss 
    private void redirectForwardAdss()
    {
        
        //FirstForwardAds
        redirectUrl = new UrlRedirectUtil(new UrlRedirectUtil.UrlRedirectListener(){
            @Override
            public void onUrlRedirected(String url)
            {
                // Each redirected URL replaces the original at currentIndex, then the next one is
                // resolved; after the last pre-roll ad the post-roll list follows. Example: two
                // ads resolve index 0, then index 1, then redirectBackwardAds runs.
                mlistForwardAds.set(currentIndex, url);
                currentIndex++;
                if (currentIndex >= (mlistForwardAds.size()) )
                {
                    //LastForwardAds
                    redirectBackwardAds();
                }
                else
                {
                    String newUrl = mlistForwardAds.get(currentIndex);
                    redirectUrl.getUrlAfterRedirection(newUrl);
                    return;
                }
            }
        });
        
        // The chain is sequential, one URL at a time; with no pre-roll ads it goes straight to the
        // post-roll stage.
        if (mlistForwardAds.size() > 0 )
        {
            currentIndex = 0;
            String newUrl = mlistForwardAds.get(currentIndex);
            redirectUrl.getUrlAfterRedirection(newUrl);
        }
        else
        {
            redirectBackwardAds();
        }
    }
    
    //redirect BackwardAdss
    private void redirectBackwardAds()
    {
        redirectUrl = new UrlRedirectUtil(new UrlRedirectUtil.UrlRedirectListener(){
            @Override
            public void onUrlRedirected(String url)
            {
                // Same scheme for post-roll ads; after the last one the content URL itself is
                // resolved.
                mlistAfterAds.set(currentIndex, url);
                currentIndex++;
                
                if (currentIndex >= (mlistAfterAds.size()) )
                {   
                    doUrlRedirection();
                }
                else
                {
                
                    String newUrl = mlistAfterAds.get(currentIndex);
                    redirectUrl.getUrlAfterRedirection(newUrl);
                    return;
                }
            
            }
        });
        
        // currentIndex is reset to 0 here because the pre-roll stage left it at that list's size.
        if (mlistAfterAds.size() > 0 )
        {
            currentIndex = 0;
            String newUrl = mlistAfterAds.get(currentIndex);
            redirectUrl.getUrlAfterRedirection(newUrl);
        }
        else
        {
            doUrlRedirection();
        }
        
    }
    
    /**
     * Index of the ad URL being resolved; shared by both redirect stages and reset to 0 before
     * each stage starts.
     */
    private int currentIndex = 0;
    
    /**
     * Last redirect stage: resolves the content URL with this manager as listener, so
     * onUrlRedirected opens the player.
     */
    private void doUrlRedirection()
    {
        String oldUrl = mPlayerBundle.getString("URL");
        
        redirectUrl = new UrlRedirectUtil(this);
        redirectUrl.getUrlAfterRedirection(oldUrl);
    }
    
    /**
     * Opens the full screen player directly, without the pre-roll ads.
     * 
     * @param b
     *            Player bundle
     * @param f
     *            Fragment that starts the player, or null to start it from the context
     */
    public void skipToFullScreenPlayerDirectly(Bundle b, Fragment f)
    {
        // Pre-roll ads are removed from both this manager's lists and the bundle before the
        // activity starts.
        b = clearBVideoAds(b);
        Intent intent = new Intent();
        intent.putExtras(b);
        
        Context context = m_context.get();
        
        if (null != context)
        {
            LogEx.d("BasePlayerMgr", "1");
            intent.setClass(context, m_classPlay);
            LogEx.d("BasePlayerMgr", "2");
            
            // The request counts as finished once the activity is about to start; with a null
            // context nothing starts and the flag keeps its value.
            m_bIsRequestinging = false;
            if(f==null)
            {

                context.startActivity(intent);
                
            }
            else
            {
                // Request code 20 lets the fragment receive the player's result through its
                // activity-result callback.
                f.startActivityForResult(intent, 20);
            }
        }
    }
    
    /**
     * Shows the player fragment in the given container.
     * 
     * @param playerBundle
     *            Player bundle
     * @param managerTemp
     *            Fragment manager
     * @param playerTemp
     *            Player fragment
     * @param targetIDTemp
     *            Container id
     */
    public void skipToSmallScreenPlayerDirectly(Bundle playerBundle, FragmentManager managerTemp,
            Fragment playerTemp, int targetIDTemp)
    {
        ((BasePlayerFragment) playerTemp).setBundle(playerBundle);
        // playerTemp must be a BasePlayerFragment, since the cast above fails otherwise;
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        FragmentTransaction fragmentTransaction = managerTemp.beginTransaction();
        fragmentTransaction.replace(targetIDTemp, playerTemp, "PlayerFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }
    
    /**
     * Clears the pre-roll ads from the player bundle.
     * 
     * @param b
     *            Player bundle
     */
    private Bundle clearBVideoAds(Bundle b)
    {
        // The manager's own pre-roll lists are cleared, so later reads also see them empty; the
        // bundle gets the same list objects and a total of "0".
        mlistForwardAds.clear();
        mlistContentLengthB.clear();
        mlistPlayNumB.clear();
        
        b.putString("Total_ContentLengthB", "0");
        
        b.putStringArrayList("VodListB", mlistForwardAds);
        b.putIntegerArrayList("ContentLengthB", mlistContentLengthB);
        b.putIntegerArrayList("PlayNumB", mlistPlayNumB);
        
        return b;
    }

    /**
     * Obtains the configured play URL of a program.
     * 
     * @param strProgrameCode
     *            Program Code
     * @return Program Play URL
     */
    private String getPlayURL(String strProgrameCode)
    {
        LogEx.i("BasePlayerMgr", "getPlayURL start!");
        
        String strPlayUrl = null;
        if (StringUtil.isEmptyString(strProgrameCode))
        {
            LogEx.w("BasePlayerMgr", "strProgrameCode is null!");
            return strPlayUrl;
        }
        
        LogEx.d("BasePlayerMgr", "strProgrameCode = " + strProgrameCode);
        
        // Reads local info slot 2 keyed by the program code, using a fresh AccessLocalInfo rather
        // than m_localInfo.
        AccessLocalInfo localInfo = new AccessLocalInfo();
        
        strPlayUrl = localInfo.GetInfoByField(
                2,
                strProgrameCode);
        
        // A null URL is only logged here; startPlay turns it into a failure with the code built
        // from 4000 and 103.
        if (null == strPlayUrl)
        {
            LogEx.w("BasePlayerMgr", "get strPlayUrl is null");
        }
        else
        {
            LogEx.d("BasePlayerMgr", "strPlayUrl = " + strPlayUrl);
            
        }
        
        LogEx.i("BasePlayerMgr", "getPlayURL end!");
        return strPlayUrl;
    }
    /**
     * Gets VOD advertising.
     */
    public class GetVODAds extends CommonDataLoader
    {

        /**
         * VOD and NPVR ad query, started from GetBookMark and from the resume dialog.
         */
        public GetVODAds(List<String> listResultFields)
        {
            super(listResultFields);
        }        

        @Override
        public BaseRequest getRequest()
        {
            BaseRequest request = new BaseRequest();            
            
            Map<String, String> mapParams = request.getRequestParamsMap();
            if (null != mapParams)
            {
                mapParams.clear();
                
                String strURL = ClientSwithConfig.getAdvertiseServerURL();                           
                
                LogEx.d("BasePlayerMgr", " AdvertiseServerURL is:" + strURL);
               
                // Without an ad server URL, message 3509 sends "Contentcode" in place of the
                // channel code used by the TV queries; otherwise message 3513 sends only StypeUrl.
                if (StringUtil.isEmptyString(strURL))
                {
                    mapParams.put("Contentcode",
                            m_mapPlayReq.get("contentcode"));
                    
                    mapParams.put("Subjectcode",
                            m_mapPlayReq.get("columncode"));
                    
                    mapParams.put("bocode", m_strBoCode);
                    
                    mapParams.put("langtype",
                            m_mapPlayToast.get("langtype"));
                    
                    mapParams.put("UserID", m_strUserID);
                    
                    mapParams.put("team_id", m_strTeamID);
                    
                    mapParams.put("mediaservice",
                            "2");
                    
                    String strIpPort = ClientSwithConfig.getAdvertiseServerIpPort();
                    
                    mapParams.put("requestIP", strIpPort);
                    
                    int nMsgCode = 3509;
                    request.setMsgCode(nMsgCode);
                }
                else
                {
                    int nMsgCode = 3513;
                    request.setMsgCode(nMsgCode);
                    
                    mapParams.put("StypeUrl", m_strStypeUrl);
                }
            }
        
            return request;
        }

        @Override
        public ResponseParseResult onParseResult(
                Map<String, Object> hashMap
                )
        {
            LogEx.d("BasePlayerMgr", "onParseResult ");
            ResponseParseResult result = new ResponseParseResult();
            
            if (null == hashMap || null == result)
            {
                LogEx.w("BasePlayerMgr", "null == mapResult or null == result");
                result.setResultCode(ErrCode.getErrCode(3509, 1));
                result.setErrorMsg("null == mapResult or null == result");
                return result;
            }
            
            result = parseResult(hashMap);
            
            return result;
        }
        
        @Override
        public void resetView()
        {
        }
        
        @Override
        public void showView(BaseRequest req, BaseResponse rsp)
        {
            LogEx.d("BasePlayerMgr","showView--req=" + req + "----rsp=" + rsp );
            dealAdsRsp(rsp);
        }
        
    }
    
    /**
     * Schedules a one-shot task after ntime_out milliseconds (60 000) that posts iMessageWhat to
     * mHandler, where only 0 and 1 have an effect.
     */
    private void startTimer(String url, final int iMessageWhat)
    {
        LogEx.w("BasePlayerMgr", "startTimer--- url ="+url);
        mTimer = new Timer();
        // mTimer always points at the newest timer, while older ones stay reachable through
        // mTimerHash.
        mTimerHash.put(url,mTimer);

        TimerTask timerTask = new TimerTask()
        {

            @Override
            public void run()
            {
            	LogEx.w("BasePlayerMgr", "Load url timeout!");
            	
            	mHandler.sendEmptyMessage(iMessageWhat);
            	LogEx.w("BasePlayerMgr", "cancel finish!");
            }
        };
        //the ads query time out is 60s.
        mTimer.schedule(timerTask, ntime_out);

    }

	/**
	 * Asks the wait-dialog owner to show the popup only when it is not already showing, and does
	 * nothing when no owner is registered.
	 */
	protected void showPopwindow()
    {
        if (!mPopwindowSubscribe.isShowing())
        {
            if (null != m_showDialog)
            {
                IWaitDialogBeforeSkip obj = m_showDialog.get();
                if (null != obj)
                {
                    obj.showPopwindow(mPopwindowSubscribe);
                }
            }
            
        }
    }
	
	/**
	 * Dismisses the popup only when it is showing.
	 */
	protected void dismissPopwindow()
    {
        if (mPopwindowSubscribe.isShowing())
        {

            mPopwindowSubscribe.dismiss();
            
        }
    }

	/**
	 * Key events from ShowMsg are never consumed here.
	 */
	@Override
	public boolean onShowMsgKey(int keyCode, KeyEvent event)
	{
		return false;
	}

	/**
	 * The one-button error dialog needs no action on OK, because showInputdialog was already
	 * called before it appeared.
	 */
	@Override
	public void onConfirmOK()
	{
	}

	@Override
	public void onConfirmCancel()
	{
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams()
	{
		return null;
	}

	/**
	 * Final redirect step: an empty or null URL fails the play with the code built from 0 and 404;
	 * otherwise the resolved URL replaces "URL" and the player opens.
	 */
	@Override
    public void onUrlRedirected(String url)
    {
        LogEx.i("BasePlayerMgr", "onUrlRedirected,url:"+url);
        dismissWaitDialog();
        
        if(url == null || "".equals(url))
        {
            m_bIsRequestinging = false;
            Context c = m_context.get();
            if(c != null)
            {
                ShowMsg.showToast(c, ClientErrCode.getString(
                        m_mapPlayToast.get("play_failed"), ClientErrCode.getErrCode(
                                0, 404)));
            }
        }
        else
        {
            // The timeshift URL is derived from the redirected URL, not from the one the server
            // returned.
            mPlayerBundle.putString("URL", url);
            
            String strSupportTimeShift = m_mapPlayReq .get("support_timeshift");
            boolean isLiveTvSupportTimeShift = false;
            if (strSupportTimeShift != null && strSupportTimeShift.equals("1"))
            {
                isLiveTvSupportTimeShift = true;
            }
            
            if(ClientSwithConfig.isSupportLiveTimeShift()
                && isLiveTvSupportTimeShift
                && m_strContentType.equals("2"))
            {
                String strOldUrl = mPlayerBundle.getString("URL");
                String strNewUrl = getTimeShiftUrl(strOldUrl, false, "");
                
                mPlayerBundle.putString("TSURL", strNewUrl);
                LogEx.i(LOG_TAG, "Timeshift is support, live url is: "+strNewUrl);
            }
            else
            {
                LogEx.i(LOG_TAG, "Timeshift is not support or is not live tv, url is: "+mPlayerBundle.getString("URL"));
            }
            
            MainFragmentBaseActivity.mIsKeyBackUseful = false;
                       
            openPlayer();
            
        }
        
    }

    /**
     * Little-window mode puts the player fragment in place with the bundle as arguments; otherwise
     * the activity starts only if the request is still marked running.
     */
    private void openPlayer()
    {
        String playurl = (String) mPlayerBundle.get("URL");
        
            LogEx.i("BasePlayerMgr", "open player, url is:"+playurl);
        if(isPlayInLitteWindow)
        {
            if(willPlayListener != null)
            {
                willPlayListener.onWillPlay();
            }
            player.setArguments(mPlayerBundle);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            
            fragmentTransaction.replace(tagertID, player,"PlayerFragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtras(mPlayerBundle);
            
            Context context = m_context.get();
            if (null != context)
            {
                LogEx.d("BasePlayerMgr", "1");
                intent.setClass(context, m_classPlay);
                // A cancel during redirection leaves the flag false, so the activity is not
                // started.
                if (m_bIsRequestinging)
                {
                    LogEx.d("BasePlayerMgr", "2");
                    m_bIsRequestinging = false;
                    context.startActivity(intent);
                }
            }
        }
        // The request flag is cleared on both paths, so a new startPlay is accepted from here on.
        m_bIsRequestinging = false;
    }
    
    /**
     * The call back function of play
     */
    public interface IPlayCallBack
    {
        /**
         * Receives the player bundle for live TV on a pad, in place of the manager opening the
         * player.
         */
        void skipToTVPlayer(Bundle b);
    }
    /**
     * Static and weak, shared by all managers; showInputdialog and onConfirmInput need it to build
     * their dialogs.
     */
    public static void setIGlobalBasePlayMgrInstance(
                                final IGlobalBasePlayMgr obj)
    {
        minstanceIGlobalBasePlayMgr = new WeakReference<IGlobalBasePlayMgr>(obj);
    }
    
    private static WeakReference<IGlobalBasePlayMgr> minstanceIGlobalBasePlayMgr = null;
    /**
     * Both wait-dialog helpers do nothing when no owner is registered or it has been collected.
     */
    public void showWaitDialog()
    {
        if (null != m_showDialog)
        {
            IWaitDialogBeforeSkip obj = m_showDialog.get();
            if (null != obj)
            {
                obj.showDialogBeforeSkip();
            }
        }
    }
    public void dismissWaitDialog()
    {
        if (null != m_showDialog)
        {
            IWaitDialogBeforeSkip obj = m_showDialog.get();
            if (null != obj)
            {
                obj.dismissDialogBeforeSkip();
            }
        }
        
    }
    
    /**
     * True from startPlay until the player opens, the play fails or it is cancelled.
     */
    public boolean getPlayState()
    {
    	return m_bIsRequestinging;
    }
    /**
     * Setting it to false makes the pending callbacks stop at their next check.
     */
    public void setPlayState(boolean status)
    {
        m_bIsRequestinging = status;
    }
	/**
	 * clear the player state to false when cancel play.
	 */
    public void canclePlay()
    {
		LogEx.i("BasePlayerMgr", "canclePlay start!");
		
    	// Pending loader callbacks see the cleared flag and stop; several of them dismiss the wait
    	// dialog again when they do.
    	m_bIsRequestinging = false;
		dismissWaitDialog();
		
		LogEx.i("BasePlayerMgr", "canclePlay end!");
		
		return;
    }
	  /**
	   * Stopped by mHandler on messages 0 and 1 when it is set.
	   */
	  private WebView mwebView;
	  
	    /**
	     * Static context used only by popResumeDialog; it must be set before a bookmark with a
	     * saved position arrives, or the resume dialog is not shown.
	     */
	    public static void setContext(Context context)
	    {
	        BasePlayerMgr.context = context;
	    }
	    
	    /**
	     * Tag used by the newer log lines; most calls pass the literal "BasePlayerMgr".
	     */
	    public static final String LOG_TAG = "BasePlayerMgr";
	    
	    /**
	     * Created per request in checkLevelLock; its callback is replaced as the chain moves from
	     * the level check to the content and header checks.
	     */
	    private LimitLevelLockUtil mLimitLevelLockUtil;
	    
	    /**
	     * Latest resume dialog, replaced each time popResumeDialog runs.
	     */
	    private ResumeConfirmDialog mResumeConfirmDialog;
	    
	    /**
	     * Whether skipToPlayer sends the saved breakpoint as "bookmark_breakpoint"; true by
	     * default and set by startPlayInLitteWindow and by the resume dialog.
	     */
	    private boolean useBookmark = true;
		/**
		 * Set by any successful password in the current request and reset by checkLevelLock; while
		 * true, the content-lock and header checks are skipped.
		 */
		private boolean isUnlocked = false;

        /**
         * Replaces each "live_hls" in the URL with "tstv_hls" and appends "&playseek=beginning-".
         * Example: "a/live_hls/b?x=1" becomes "a/tstv_hls/b?x=1&playseek=beginning-".
         */
        private String getTimeShiftUrl(String oldUrl, boolean isIppv, String beginTime)
        {
            String newUrl = oldUrl.replace("live_hls", "tstv_hls");
            if(isIppv)
            {
                newUrl = newUrl+"&playseek=beginning-";
            }
            else
            {
                newUrl = newUrl+"&playseek=beginning-";
            }
            
            return newUrl;
        }
}
