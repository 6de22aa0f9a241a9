package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionMgr;
import com.talletia.iptvclient.android.androidsdk.common.SessionUtil;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageConst;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageData;
import com.talletia.iptvclient.android.androidsdk.operation.common.ProcessMessageThread;
import com.talletia.iptvclient.android.androidsdk.operation.datasource.CommonDataAccesser;
import com.talletia.iptvclient.android.androidsdk.operation.datasource.ICommonDataProcess;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three callback roles: SessionMgr calls onSessionTimeOut for sessions created with
 * this loader, CommonDataAccesser calls ProcessRspMsg with each response (registered in the
 * constructors), and ProcessMessageThread calls processMsg for tasks queued with a weak reference
 * to this loader. Subclasses must implement getRequest, onFirstPageDataReady, showView and
 * resetView; the other hooks have empty or null defaults.
 */
public abstract class CommonListDataLoader
    implements SessionMgr.ISessionTimeOut, ICommonDataProcess, ProcessMessageThread.IProcessMessageThread
{
    public static final String LOG_TAG = "CommonListDataLoader";
    /**
     * One listener shared by every loader, told when loading starts and stops; held weakly so a
     * closed screen is not kept alive, and replaced by each call to
     * setICommonListDataLoaderInstance.
     */
    private static WeakReference<ICommonListDataLoader> m_instanceICommonListDataLoader = null;

    //类1：增加接口变量
    private static WeakReference<ICommonListDataLoaderNetWorkCheck> m_instanceICommonListDataLoaderNetWorkCheck = null;

    /**
     * Weak registry of every loader built, filled by addInstance from both constructors and pruned
     * of collected entries by releaseExpiredData and clearAllLoaderInstance.
     */
    private static List<WeakReference<CommonListDataLoader>> mlistInstance = new ArrayList<WeakReference<CommonListDataLoader>>();
    /**
     * When true, prepare, item and next-page queries are queued on ProcessMessageThread; when
     * false they run on the calling thread and any failure param is posted straight to mHandlerUI.
     */
    private static boolean mbIsThreadDoQuery = true;
    /**
     * Sparse record store: its size is the total count reported by the server and a null slot
     * means that record's page has not arrived yet; every structural change happens under its own
     * lock.
     */
    private List<Map<String, Object>> mlistAllResults = new ArrayList<Map<String, Object>>();
    /**
     * What the adapter count is based on; null until the first page is published, so getCount
     * returns 0 from clear until onFirstPageDataReady, onDataRefresh or hideData sets it to
     * mlistAllResults.
     */
    private List<Map<String, Object>> mlistTargetAllResults = null;
    /**
     * Weak references to the view holders currently bound to rows, so a newly arrived page can
     * redraw exactly the rows on screen.
     */
    private List<WeakReference<CommonViewHolder>> mlistViewHolders = new ArrayList<WeakReference<CommonViewHolder>>();
    /**
     * Field names passed to the first-page query; the constructors and setTotalCountFieldKey keep
     * the total-count key as its last entry.
     */
    private List<String> mlistResultFileds = null;
    private CommonDataAccesser mDataAccesser = null;
    /**
     * Page queue: index 0 is the page whose request is in flight and the rest wait in order; a
     * response is accepted only if its page is still here.
     */
    private volatile List<Integer> mlistRequestingPages = new ArrayList<Integer>();
    /**
     * Pages whose data has been merged; queryDataByPageNumber skips these, prepareRemainingData
     * requests the rest, and deleteData forgets pages from the deleted item onward.
     */
    private volatile List<Integer> mlistRequestedOKPages = new ArrayList<Integer>();
    /**
     * Page size used for index arithmetic and for every page request; replaced by the first-page
     * request's size when page 1 is queried.
     */
    private int m_iRecordNumPerPage = 10;
    /**
     * Page size requested for page 1 by prepareAllData, so all data can arrive in few large pages.
     */
    private int minMaxNumerPerPage = 500;
    /**
     * All-data mode: every page is fetched in sequence and the UI is told once, after the last
     * page has been merged.
     */
    private boolean m_bQueryAllData = false;
    /**
     * Optional loader whose resetView, showView and onFirstPageDataReady are used instead of this
     * loader's; held weakly and dropped as soon as it has been collected.
     */
    private WeakReference<CommonListDataLoader> m_loaderReplace = null;
    /**
     * Fixed identity passed to ICommonListDataLoader so the listener can pair start and stop calls
     * from the same loader.
     */
    private String m_strGUID = SessionUtil.genSessionID();
    /**
     * Row field that carries the total record count in non-raw responses; the first row of each
     * response is read for it.
     */
    private String m_strTotalCountFieldKey = "totalcount";
    private String mstrNumberPerPageKey = "numperpage";
    private String mstrPageNumberKey = "pageno";
    /**
     * Queue length at which addRequestingPages with the limit flag evicts the last queued page
     * before adding a new one.
     */
    private int miMaxConcurrentRequestingPagesNum = 3;
    /**
     * Loading start and stop callbacks fire only while this is true; the first accepted response
     * sets it false and clear sets it true again.
     */
    private boolean mbNotifyUIWhenLoadingData = true;
    private boolean mbIsDoUIInterfaceInstanceFlag = true;
    private boolean mbNeedDoNetWorkCheckFlag = true;
    /**
     * Raw indices of mlistAllResults hidden from the adapter, kept sorted ascending without
     * duplicates; getRealItemPosByHiddenItems depends on that order.
     */
    private List<Integer> mlistHiddenDatas = new ArrayList<Integer>();
    /**
     * Response head values merged from every accepted response and emptied by clear.
     */
    private Map<String, Object> mmapResponseHeadFieldValues = new HashMap<String, Object>();
    /**
     * Session of the most recent query; each queryDataByAccesser call overwrites it, so clear and
     * stopQueryData can only finish the latest one.
     */
    private String mstrSessionId = null;
    /**
     * Busy flag taken by acquireRequestManager in deleteData and dealDataResponseMsg; every return
     * path after taking it sets it back to true, and a missed release would leave the next caller
     * spinning.
     */
    private volatile Boolean mbRequestMangerReady = true;
    /**
     * Guards the test-and-set of the busy flag so only one caller can take it.
     */
    private final Object mRequestManagerLock = new Object();
    /**
     * Random stamp written into each view holder by getData; the UI handler only redraws holders
     * that still carry this loader's stamp.
     */
    private String msLoaderFlag = "";

    /**
     * Created with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that constructs the loader; construct loaders on the UI thread for the callbacks to reach
     * views.
     */
    private Handler mHandlerUI = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            // Anything that is not an UpdateUIParam, null included, is logged and dropped.
            if (!(msg.obj instanceof UpdateUIParam)) {
                LogEx.w("CommonListDataLoader", "msg.obj not instanceof UpdateUIParam:" + msg.obj);
            }
            else {
                UpdateUIParam param = (UpdateUIParam) msg.obj;
                if (param == null) {
                    LogEx.w("CommonListDataLoader", "param is null.");
                } else {
                    // Results whose session was already finished, by clear, stopQueryData or an
                    // earlier delivery, are dropped here; the session is then finished so the same
                    // code is invalid for any later message.
                    LogEx.d(LOG_TAG, " session id=" + param.getSessionCode());
                    //检查是否有效的session数据
                    if (!SessionMgr.getInstance().isSessionValid(param.getSessionCode())) {
                        LogEx.w("CommonListDataLoader", "Invalid session id=" + param.getSessionCode());
                        return;
                    }
                    //结束
                    LogEx.d("CommonListDataLoader", "getSessionCode()=" + param.getSessionCode());
                    SessionMgr.getInstance().finishSession(param.getSessionCode());

                    int iMsgCode = param.getMsgCode();
                    LogEx.d("CommonListDataLoader", "iMsgCode = " + iMsgCode);

                    //类2：检查对接流程
                    int iErrorCode = param.getErrorCode();
                    LogEx.d("CommonListDataLoader", "iErrorCode = " + iErrorCode);
                    // Any nonzero error code is offered to the network-check listener, which
                    // decides whether it is a network error worth showing.
                    if (iErrorCode != 0)
                    {
                        checkAndShowNetWorkErrorMsg(iErrorCode);
                    }

                    // Prepare and timeout codes, including error params that processMsg stamps
                    // with the prepare task code, take the first-page path; item-task codes are
                    // ignored; every other code is a response from dealDataResponseMsg.
                    switch (iMsgCode) {
                        //数据getAllData
                        case MessageConst.MSG_LOADER_PREPARE_ALL_DATA:
                            dealUIUpdateWhenPrepareDataError(param);
                            break;
                        //数据getFirstData
                        case MessageConst.MSG_LOADER_PREPARE_FIRST_DATA:
                            dealUIUpdateWhenPrepareDataError(param);
                            break;
                        //数据loadIndex
                        case MessageConst.MSG_LOADER_GET_DATA:
                            break;
                        //这是数据超时的情况
                        case MessageConst.MSG_LOADER_TIME_OUT:
                            // A timeout carries the page of the timed-out request, so in
                            // first-page mode a timeout on page 3 is ignored while one on page 1
                            // still reaches onFirstPageDataReady.
                            dealUIUpdateWhenPrepareDataError(param);
                            break;
                        default:
                            // Response params reach the UI either as a list of row positions to
                            // redraw or, with an empty or null position list, as a whole-list
                            // event.
                            dealUIUpdateWhenDataResponse(param);
                            break;
                    }
                    super.handleMessage(msg);
                }
            }
        }
    };


    //类1：增加接口类定义
    public static interface ICommonListDataLoaderNetWorkCheck
    {
        /**
         * Asked by checkNetWorkAvaiable before each query when network checks are on; false turns
         * into an ERRCODE_NETWORK_NOT_AVAILABLE error built from the request's message code and no
         * request is sent.
         */
        public boolean onCheckIsNetWorkAvailable();
        /**
         * Asked by the UI handler for every nonzero error code it receives, to decide whether
         * onShowNetWorkErrorMsg should run.
         */
        public boolean onCheckIsNetWorkErrorCode(int iErrorCode);
        /**
         * Called on the handler's thread only after onCheckIsNetWorkErrorCode returned true for
         * the same code.
         */
        public void onShowNetWorkErrorMsg(int iErrorCode);
    }

    /**
     * Listener for a loading indicator, installed for all loaders at once through
     * setICommonListDataLoaderInstance.
     */
    public static interface ICommonListDataLoader
    {
        /**
         * Called after a query was handed to the data accessor without error, while loading
         * notifications are still enabled; instance is the loader itself.
         */
        public void onStartLoadingData(String strGUID, Object instance);
        /**
         * Called from clear, destroy, session timeout and the first accepted response, again only
         * while loading notifications are enabled.
         */
        public void onStopLoadingData(String strGUID);
    }

    /**
     * A null or empty field list is replaced by a default list of two fields; a supplied list is
     * used as is and modified in place. Removing the total-count key before appending it keeps
     * exactly one copy at the end.
     */
    public CommonListDataLoader(List<String> listResultFields)
    {
        if ((listResultFields != null) && (listResultFields.size() > 0)) {
            mlistResultFileds = listResultFields;
        } else {
            mlistResultFileds = new ArrayList<String>();
            mlistResultFileds.add("returncode");
            mlistResultFileds.add("errormsg");
        }

        mlistResultFileds.remove(m_strTotalCountFieldKey);
        mlistResultFileds.add(m_strTotalCountFieldKey);
        msLoaderFlag = SessionUtil.genSessionID();

        // The accessor posts to mHandlerUI and sends responses back through ProcessRspMsg because
        // this loader registers itself as its processor.
        mDataAccesser = new CommonDataAccesser(mHandlerUI);
        mDataAccesser.setICommonDataAccesser(this);
        addInstance(this);
    }

    /**
     * Same set-up as the other constructor, but the list must not be null because it is used
     * without a check, and iRequestCode is handed to the accessor.
     */
    public CommonListDataLoader(List<String> listResultFields, int iRequestCode)
    {
        mlistResultFileds = listResultFields;

        mlistResultFileds.remove(m_strTotalCountFieldKey);
        mlistResultFileds.add(m_strTotalCountFieldKey);
        msLoaderFlag = SessionUtil.genSessionID();

        mDataAccesser = new CommonDataAccesser(mHandlerUI, iRequestCode);
        mDataAccesser.setICommonDataAccesser(this);
        addInstance(this);
    }

    public String getMsLoaderFlag()
    {
        return msLoaderFlag;
    }

    /**
     * Despite its name this runs for successful prepare results, prepare failures and timeouts
     * alike: it publishes mlistAllResults to the adapter and calls onFirstPageDataReady on the
     * replacement loader if one is alive, otherwise on this loader.
     */
    private void dealUIUpdateWhenPrepareDataError(UpdateUIParam param)
    {
        if (param == null) {
            LogEx.w(LOG_TAG, "param is null.");
            return;
        }

        LogEx.d(LOG_TAG, "getMsgCode:" + param.getMsgCode() + ",getErrorCode:" + param.getErrorCode());

        //1.检查是否要刷新界面
        if ((param.getPageNum() != 1) && !m_bQueryAllData) {
            LogEx.w(LOG_TAG, "pageno = " + param.getPageNum() + ", isQueryAllData = " + m_bQueryAllData);
            LogEx.w(LOG_TAG, "pageno is not 1,and not queryAll module,so not reponse UI,return.");
            return;
        }

        //2.看是否需要更新UI
        CommonListDataLoader loaderReplace = null;
        // A replacement loader that has been collected is forgotten so later calls fall back to
        // this loader.
        if (m_loaderReplace != null)
            loaderReplace = m_loaderReplace.get();

        //传入的数据来源
        if (loaderReplace == null) {
            m_loaderReplace = null;

            //刷新数据来源和刷新ui
            mlistTargetAllResults = mlistAllResults;
            onFirstPageDataReady(param.getErrorCode(), param.getErrorMsg());
        }
        else
        {
            //刷新数据来源和刷新ui
            mlistTargetAllResults = mlistAllResults;
            loaderReplace.onFirstPageDataReady(param.getErrorCode(), param.getErrorMsg());
        }
    }

    /**
     * Two kinds of response events: an empty or null position list means the whole list is ready
     * (first page, all-data completion or an error), a non-empty list names the raw indices that
     * were just filled.
     */
    private void dealUIUpdateWhenDataResponse(UpdateUIParam param)
    {
        if (param == null) {
            LogEx.w("CommonListDataLoader", "param is null.");
        } else {
            LogEx.d("CommonListDataLoader", "getMsgCode:" + param.getMsgCode() + ",getErrorCode:" + param.getErrorCode());

            List<Integer> listItemPostions = param.getItemPostionsList();
            // Whole-list event; the same page rule and replacement-loader choice apply as in
            // dealUIUpdateWhenPrepareDataError.
            if ((listItemPostions == null) || (listItemPostions.isEmpty())) {
                LogEx.d("CommonListDataLoader", "listItemPostions is empty,param.getPageNum()=" + param.getPageNum() + ",m_bQueryAllData=" + m_bQueryAllData);

                //1.看是否需要刷新ui界面
                if ((param.getPageNum() != 1) && !m_bQueryAllData) {
                    LogEx.d("CommonListDataLoader", "no need to refresh ui,param.getPageNum()=" + param.getPageNum() + ",m_bQueryAllData=" + m_bQueryAllData);
                    return;
                } else {
                    LogEx.d("CommonListDataLoader", "on first page data ready.");
                }

                //2.看是否需要更新UI
                CommonListDataLoader loaderReplace = null;
                if (m_loaderReplace != null)
                    loaderReplace = m_loaderReplace.get();

                //传入的数据来源
                if (loaderReplace == null) {
                    m_loaderReplace = null;

                    //刷新数据来源和刷新ui
                    mlistTargetAllResults = mlistAllResults;
                    onFirstPageDataReady(param.getErrorCode(), param.getErrorMsg());
                } else {
                    //刷新数据来源和刷新ui
                    mlistTargetAllResults = mlistAllResults;
                    loaderReplace.onFirstPageDataReady(param.getErrorCode(), param.getErrorMsg());
                }
            } else {
                LogEx.d("CommonListDataLoader", "listItemPostions size=" + listItemPostions.size());
                LogEx.d("CommonListDataLoader", "viewHolder size=" + mlistViewHolders.size());
                //刷新视图
                synchronized (mlistViewHolders) {
                    // Walks backwards so removing the entry at pos does not shift the entries
                    // still to be visited.
                    for (int pos = mlistViewHolders.size() - 1; pos >= 0; pos--) {
                        LogEx.d("CommonListDataLoader", "i=" + pos);

                        CommonViewHolder viewHolder = mlistViewHolders.get(pos).get();

                        //检测状态是否有效
                        if ((viewHolder != null) && msLoaderFlag.equals(viewHolder.m_sLoaderFlag)) {
                            int length = mlistAllResults.size();
                            //2.更新主要内容
                            int iRealItemPos = getRealItemPosByHiddenItems(viewHolder.m_iPosition);
                            // Only holders showing a row of this batch are redrawn, and the length
                            // check covers a list that shrank after the positions were recorded.
                            if (listItemPostions.contains(iRealItemPos) && (iRealItemPos < length)) {
                                //待更新的数据
                                Map<String, Object> mapResults = mlistAllResults.get(iRealItemPos);
                                LogEx.d("CommonListDataLoader", "showview,pos=" + viewHolder.m_iPosition + ",mapResults=" + mapResults);

                                CommonListDataLoader loaderReplace = null;
                                if (m_loaderReplace != null)
                                    loaderReplace = m_loaderReplace.get();
                                if (loaderReplace == null) {
                                    LogEx.d("CommonListDataLoader", "loaderReplace is null");
                                    m_loaderReplace = null;
                                    resetView(viewHolder);
                                    showView(viewHolder, mapResults);
                                } else {
                                    LogEx.d("CommonListDataLoader", "loaderReplace is not null ,do showview of loaderReplace");
                                    loaderReplace.resetView(viewHolder);
                                    loaderReplace.showView(viewHolder, mapResults);
                                }
                            }
                        } else {
                            LogEx.i("CommonListDataLoader", "free unreferenced viewholder,i=" + pos);
                            mlistViewHolders.remove(pos);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from both constructors; the registry is static, so its own lock guards it against
     * loaders built on different threads.
     */
    public static void addInstance(CommonListDataLoader instance)
    {
        synchronized (mlistInstance)
        {
            mlistInstance.add(new WeakReference(instance));
        }
    }

    /**
     * Raw mode changes every path: requests come from getRequest(int) per page, no page parameters
     * are added to the request map, and responses go through onParseResult instead of reading the
     * total-count field.
     */
    public void setRawMode(boolean bIsRawMode)
    {
        LogEx.d("CommonListDataLoader", "bIsRawMode=" + bIsRawMode);
        mDataAccesser.setRawMode(bIsRawMode);
    }

    public void setErrorCodeKey(String strErrorCodeKey)
    {
        LogEx.d("CommonListDataLoader", "strErrorCodeKey=" + strErrorCodeKey);
        mDataAccesser.setErrorCodeKey(strErrorCodeKey);
    }

    public void setPageNumberKey(String strPageNumberKey)
    {
        LogEx.d("CommonListDataLoader", "strPageNumberKey=" + strPageNumberKey);
        mstrPageNumberKey = strPageNumberKey;
    }

    /**
     * Only affects prepareAllData, which asks for this many records on page 1.
     */
    public void setMaxNumberPerPage(int iNumber)
    {
        LogEx.d("CommonListDataLoader", "iNumber=" + iNumber);
        minMaxNumerPerPage = iNumber;
    }

    public String getNotNullMarkKeyWord()
    {
        return mDataAccesser.getNotNullMarkKeyWord();
    }

    public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord)
    {
        mDataAccesser.setNotNullMarkKeyWord(strNotNullMarkKeyWord);
    }

    /**
     * Walks the registry backwards, removing collected loaders and asking live ones to drop their
     * collected view holders.
     */
    public static void releaseExpiredData()
    {
        if (mlistInstance != null)
        {
            synchronized (mlistInstance)
            {
                for (int i = mlistInstance.size() -1; i >= 0; i --)
                {
                    WeakReference<CommonListDataLoader> refInstance = mlistInstance.get(i);
                    CommonListDataLoader instance = null;
                    if (refInstance != null)
                    {
                        instance = refInstance.get();
                    }

                    //release
                    if (instance != null)
                    {
                        instance.releaseExpiredViewHolder();
                    }
                    else
                    {
                        mlistInstance.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Enforced only when a page is queued with the limit flag, as page 1 and item lookups are;
     * pages added by prepareRemainingData or the all-data step ignore it.
     */
    public void setMaxConcurrentRequestingPagesNum(int iNum)
    {
        LogEx.d("CommonListDataLoader", "iNum=" + iNum);
        miMaxConcurrentRequestingPagesNum = iNum;
    }

    /**
     * Must be positive, since page counts and page numbers divide by it; the first query of page 1
     * can still replace it with the request's own page size.
     */
    public void setRecordNumPerPage(int iNum)
    {
        LogEx.d("CommonListDataLoader", "iNum=" + iNum);
        m_iRecordNumPerPage = iNum;
    }

    //设置是否执行接口实例，例如ICommonListDataLoader接口，默认为true
    public void setIsDoUIInterfaceInstanceFlag(boolean bIsDoUIInterfaceInstanceFlag)
    {
        // Turns both the start and the stop callbacks of ICommonListDataLoader on or off for this
        // loader.
        mbIsDoUIInterfaceInstanceFlag = bIsDoUIInterfaceInstanceFlag;
    }

    /**
     * When false, neither the availability check before queries nor the error display in the UI
     * handler runs.
     */
    public void setNeedDoNetWorkCheckFlag(boolean bNeedDoNetWorkCheckFlag)
    {
        mbNeedDoNetWorkCheckFlag = bNeedDoNetWorkCheckFlag;
    }

    public boolean getIsDoUIInterfaceInstanceFlag()
    {
        return mbIsDoUIInterfaceInstanceFlag;
    }

    /**
     * Returns the live map, which later responses extend and clear empties.
     */
    public Map<String, Object> getResponseHeadFieldValues()
    {
        return mmapResponseHeadFieldValues;
    }


    /**
     * Resets everything, then asks for page 1 using the request's own page size. The return value
     * is always 0; success arrives later through the response path, and an immediate failure
     * arrives as a first-page UI message.
     */
    public int prepareFirstPageData()
    {
        LogEx.d(LOG_TAG, "Prepare first page data.");
        clear();
        m_bQueryAllData = false;

        // Inline mode only gets a param back when the query could not be started, so that failure
        // is posted with the current session; it passes the handler's session check only if the
        // session is still valid.
        if (mbIsThreadDoQuery)
        {
            startThreadToPreapareData(MessageConst.MSG_LOADER_PREPARE_FIRST_DATA);
        }
        else
        {
            UpdateUIParam param = (UpdateUIParam)dealPrepareFirstDataTask();
            if (param != null)
            {
                Message msgUIMessage = mHandlerUI.obtainMessage();
                msgUIMessage.what = MessageConst.MSG_LOADER_PREPARE_FIRST_DATA;
                param.setMsgCode(MessageConst.MSG_LOADER_PREPARE_FIRST_DATA);
                param.setSessionCode(mstrSessionId);
                msgUIMessage.obj = param;
                msgUIMessage.sendToTarget();
            }
        }

        return 0;
    }

    /**
     * Same as prepareFirstPageData but in all-data mode: page 1 asks for minMaxNumerPerPage
     * records, the response queues the remaining pages, and the UI is told once after the last
     * page.
     */
    public int prepareAllData()
    {
        LogEx.i(LOG_TAG, "Prepare all data.");
        clear();

        // Set after clear because clear resets it to false.
        m_bQueryAllData = true;

        if (mbIsThreadDoQuery)
        {
            startThreadToPreapareData(MessageConst.MSG_LOADER_PREPARE_ALL_DATA);
        }
        else
        {
            UpdateUIParam param = (UpdateUIParam)dealPrepareAllDataTask();
            if (param != null)
            {
                Message msgUIMessage = mHandlerUI.obtainMessage();
                msgUIMessage.what = MessageConst.MSG_LOADER_PREPARE_ALL_DATA;
                param.setSessionCode(mstrSessionId);
                param.setMsgCode(MessageConst.MSG_LOADER_PREPARE_ALL_DATA);
                msgUIMessage.obj = param;
                msgUIMessage.sendToTarget();
            }
        }

        return 0;
    }

    /**
     * Only the task code matters; processMsg runs the matching prepare task on the worker thread
     * through the weak reference, so a collected loader simply gets no callback.
     */
    private void startThreadToPreapareData(int iTaskId)
    {
        Message msg = new Message();
        msg.what = iTaskId;
        msg.arg1 = 0;
        msg.obj = null;

        ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
        msgData.m_msg = msg;
        msgData.m_instanceIProcessMsgThread = new WeakReference<ProcessMessageThread.IProcessMessageThread>(this);
        ProcessMessageThread.getInstance().addMessage(msgData);

        LogEx.d(LOG_TAG, "add query task end.");
    }

    public void removeAllViewHolder()
    {
        LogEx.w(LOG_TAG,"remove all viewholder!");
        synchronized (mlistViewHolders) {
            mlistViewHolders.clear();
        }
    }

    /**
     * Drops holders whose views were collected; holders still alive are kept even if they show
     * other positions.
     */
    public void releaseExpiredViewHolder()
    {
        synchronized(mlistViewHolders) {

            //check expire viewholder
            for (int i = mlistViewHolders.size() - 1; i >= 0; i--) {
                WeakReference<CommonViewHolder> refViewHolder = mlistViewHolders.get(i);

                if ((refViewHolder == null) || (refViewHolder.get() == null)) {
                    LogEx.d(LOG_TAG, "remove viewholder=" + i);
                    mlistViewHolders.remove(i);
                }
            }
        }
    }

    //查询第一页数据
    private int queryFirstPageData(int iRecordNumPerPage)
    {

        // Page 1 is put at the head of the page queue before querying so that its response,
        // checked by delRequestingPages, is accepted. A page size of 0 keeps the request's own
        // size; a positive size overrides it.
        LogEx.d(LOG_TAG, "iRecordNumPerPage=" + iRecordNumPerPage);


        addRequestingPages(1, true);
        int iRet = queryDataByAccesser(1, iRecordNumPerPage);
        LogEx.d(LOG_TAG, "iRet=" + iRet);

        return iRet;
    }


    /**
     * Queues every page not yet loaded, based on the current list size, which equals the last
     * reported total count. Example: 23 records at 10 per page gives 23/10 + 1 = 3 pages; with
     * page 1 loaded, pages 2 and 3 are queued.
     */
    public void prepareRemainingData()
    {
        LogEx.d(LOG_TAG, "prepare Remaining Data ");

        if (!mlistAllResults.isEmpty())
        {
            int iTotalCount = mlistAllResults.size();
            LogEx.d(LOG_TAG, "iTotalCount:" + iTotalCount + ",m_iRecordNumPerPage:" + m_iRecordNumPerPage);

            // Ceiling division: a partial last page counts as a full page.
            int iTotalPageNum = iTotalCount / m_iRecordNumPerPage +	((iTotalCount % m_iRecordNumPerPage != 0)?1:0);
            LogEx.d(LOG_TAG, "iTotalPageNum:" + iTotalPageNum);

            //组装正在请求的页
            synchronized(mlistRequestingPages)
            {
                // A new chain is started only if nothing was in flight; otherwise the running
                // chain picks up the new pages, because each accepted response starts the queue
                // head. Pages added here go in at index 1, so pages 2, 3, 4 queue as [2, 4, 3].
                boolean bNeedQuery = mlistRequestingPages.isEmpty();
                LogEx.d(LOG_TAG, "bNeedQuery = " + bNeedQuery);

                synchronized(mlistRequestedOKPages)
                {
                    for (int i = 1; i <= iTotalPageNum; i ++)
                    {
                        //还没请求在列表中
                        if (!mlistRequestedOKPages.contains(i)) {
                         //aded into page list,if need to query
                            addRequestingPages(i, false);
                        }
                    }
                }

             // Only the head is requested now; the others follow one at a time as each response is
             // accepted.
             LogEx.d(LOG_TAG, " after check ok list, mlistRequestingPages.isEmpty()= " + mlistRequestingPages.isEmpty());

                //如果开始的队列空，而要查询的队列不空，开始查询第一个页
                if (bNeedQuery && (!mlistRequestingPages.isEmpty()))
                    startThreadToGetPageData(mlistRequestingPages.get(0));
            }
        }
        else
        {
            LogEx.d(LOG_TAG, "mlistResults is empty,no remain data need query.");
        }
    }

    /**
     * Swaps the total-count key in the field list; an empty key falls back to the default name so
     * the field list always ends with some total-count key.
     */
    public void setTotalCountFieldKey(String strTotalCountKey)
    {
        mlistResultFileds.remove(m_strTotalCountFieldKey);
        if (!StringUtil.isEmptyString(strTotalCountKey))
        {
            m_strTotalCountFieldKey = strTotalCountKey;
        }
        else
        {
            m_strTotalCountFieldKey = "totalcount";
        }

        mlistResultFileds.add(m_strTotalCountFieldKey);
    }


    /**
     * Finishing the current session makes any response still in flight fail the session checks, so
     * it is dropped. The stop notification runs before the notify flag is reset, so it only fires
     * if no response had switched notifications off. Clearing the holder cache and nulling the
     * adapter list makes getCount 0 until the next first-page publish.
     */
    public void clear()
    {
        LogEx.d(LOG_TAG, "clear");

        //类1：停止加载动画
        notifyLoadingDataStopped();

        // Sessions of earlier pages were already finished when their responses were handled, so
        // only the latest needs ending here.
        if (mstrSessionId != null)
        {
            SessionMgr.getInstance().finishSession(mstrSessionId);
            mstrSessionId = null;
        }

        synchronized (mlistHiddenDatas) {
            mlistHiddenDatas.clear();
        }

        mmapResponseHeadFieldValues.clear();
        // Re-enables loading notifications for the next load.
        mbNotifyUIWhenLoadingData = true;
        m_bQueryAllData = false;
        mDataAccesser.reset();

        synchronized (mlistAllResults) {
            mlistAllResults.clear();
        }

        //重新开始显示数据
        mlistTargetAllResults = null;

        synchronized (mlistRequestingPages)
        {
            mlistRequestingPages.clear();
        }

        synchronized (mlistRequestedOKPages)
        {
            mlistRequestedOKPages.clear();
        }

        synchronized (mlistViewHolders)
        {
            mlistViewHolders.clear();
        }
    }

    /**
     * Converts a 0-based index into a 1-based page: the integer quotient plus 0.5 always rounds up
     * by one. With 10 per page, index 0 and index 9 give 1 and index 10 gives round(1.5) = 2.
     */
    private int getPageNumByPos(int iPos)
    {
        return Math.round((iPos / m_iRecordNumPerPage) + 0.5f);
    }

    /**
     * Opens a session only for this item task; its id travels in the message bundle so
     * dealGetDataTask can finish it, since no request is bound to it. It also replaces
     * mstrSessionId.
     */
    public void startThreadToGetItemData(int iItemPos)
    {
        mstrSessionId = SessionMgr.getInstance().createSession(this);
        LogEx.d(LOG_TAG, "mstrSessionId=" + mstrSessionId);

        Message msg = new Message();
        msg.what = MessageConst.MSG_LOADER_GET_DATA;
        msg.arg1 = 0;
        msg.obj = Integer.toString(iItemPos);
        // The position travels as a string in obj and is parsed back by dealGetDataTask.
        msg.getData().putString("itemsessionid", mstrSessionId);

        ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
        msgData.m_msg = msg;
        msgData.m_instanceIProcessMsgThread = new WeakReference<ProcessMessageThread.IProcessMessageThread>(this);
        ProcessMessageThread.getInstance().addMessage(msgData);
    }

    /**
     * Used by the page chain and prepareRemainingData; the page should already be in the page
     * queue, otherwise its response is rejected as stale.
     */
    public void startThreadToGetPageData(int iPageNum)
    {
        Message msg = new Message();
        msg.what = MessageConst.MSG_LOADER_GET_DATA_BY_PAGE;
        msg.arg1 = 0;
        msg.obj = String.valueOf(iPageNum);

        ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
        msgData.m_msg = msg;
        msgData.m_instanceIProcessMsgThread = new WeakReference<ProcessMessageThread.IProcessMessageThread>(this);
        ProcessMessageThread.getInstance().addMessage(msgData);
    }

    /**
     * Adapter entry point: returns the record behind an adapter position, requests its page if the
     * slot is still null, and binds and renders the holder either way, so showView receives null
     * for rows still loading.
     */
    public Map<String, Object> getData(int iItemPos, CommonViewHolder viewHolder)
    {
        LogEx.d(LOG_TAG, "iItemPos=" + iItemPos + ",viewHolder=" + viewHolder);

        Map mapResults = null;
        //1本地已经有了数据
        int iRealItemPos = getRealItemPosByHiddenItems(iItemPos);
        LogEx.d(LOG_TAG, "iRealItemPos=" + iRealItemPos);
        synchronized (mlistAllResults)
        {
            // Out-of-range positions return null without caching or rendering the holder.
            if ((iRealItemPos < 0) || (iRealItemPos >= mlistAllResults.size()))
            {
                LogEx.w(LOG_TAG, "Invalid item pos=" + iRealItemPos + ",list size=" + mlistAllResults.size());
                return mapResults;
            }
            mapResults = mlistAllResults.get(iRealItemPos);
        }

        {
            LogEx.d(LOG_TAG, "mapResults=" + mapResults);

            //2查询数据,for empty or invalid data
            if (mapResults == null)
            {
                // A null slot means its page has not arrived; the page is looked up from the
                // adapter position, and in inline mode the query starts on the caller's thread.
                if (mbIsThreadDoQuery)
                {
                    startThreadToGetItemData(iItemPos);
                }
                else
                {
                    //不缓存ViewHolder
                    dealGetDataTask(iItemPos);
                }
            }
        }

        //更新界面
        if (viewHolder != null)
        {
            LogEx.i(LOG_TAG, "iItemPos=" + iItemPos + ",tag=" + msLoaderFlag + ", viewholder =" + viewHolder);
            // Stamped before caching so the UI handler accepts this holder when its page arrives.
            viewHolder.m_iPosition = iItemPos;
            viewHolder.m_sLoaderFlag = msLoaderFlag;

            //3缓存ViewHolder
            boolean bNeedCatchViewHolder = true;
            // One pass drops collected holders and any other holder at the same position, and
            // stops early if this holder is already cached; entries before that point are left
            // unchecked.
            synchronized(mlistViewHolders) {

                //check not exist and clear unused viewholder
                for (int i = mlistViewHolders.size() - 1; i >= 0; i--) {
                    WeakReference<CommonViewHolder> softReference = mlistViewHolders.get(i);
                    CommonViewHolder holder = null;
                    if (softReference != null) {
                        holder = softReference.get();
                    }

                    //没有引用垃圾回收
                    if (holder == null) {
                        LogEx.d(LOG_TAG, "holder is null!i=" + i);
                        mlistViewHolders.remove(i);
                    } else {
                        //直接返回
                        if (holder.equals(viewHolder)) {
                            // Already cached, so its stored position was just updated and nothing
                            // is added.
                            LogEx.d(LOG_TAG, "needn't cache!");
                            bNeedCatchViewHolder = false;
                            break;
                        }

                        //去掉之前相同位置的ViewHolder
                        if (holder.m_iPosition == viewHolder.m_iPosition) {
                            // Only one holder per position is kept, so a recycled row is not
                            // redrawn twice with the same data.
                            LogEx.d(LOG_TAG, "same pos,i=" + i + ",pos=" + holder.m_iPosition);
                            mlistViewHolders.remove(i);
                        }
                    }
                }

                //如果没有则增加
                if (bNeedCatchViewHolder) {
                    LogEx.i(LOG_TAG, "add viewholder,pos=" + viewHolder.m_iPosition + ",viewHolder=" + viewHolder);
                    mlistViewHolders.add(new WeakReference<CommonViewHolder>(viewHolder));
                }
            }

            //4更新数据
            {
                LogEx.d(LOG_TAG, "showview,pos=" + viewHolder.m_iPosition + ",mapResults=" + mapResults);

                // The view is reset before each showView, so a recycled holder never shows fields
                // from its previous row; a collected replacement loader is forgotten here too.
                CommonListDataLoader loaderReplace = null;
                if (m_loaderReplace == null)
                    loaderReplace = null;
                else
                    loaderReplace = m_loaderReplace.get();
                if (loaderReplace == null) {
                    m_loaderReplace = null;
                    resetView(viewHolder);
                    showView(viewHolder, mapResults);
                } else {
                    loaderReplace.resetView(viewHolder);
                    loaderReplace.showView(viewHolder, mapResults);
                }
            }
        }

        return  mapResults;
    }

    /**
     * Drops collected holders, this holder and any holder at its position; viewHolder must not be
     * null once a live holder is cached, since its position is read for comparison.
     */
    public void removeViewHolder(CommonViewHolder viewHolder)
    {
        synchronized(mlistViewHolders) {

            //check not exist and clear unused viewholder
            for (int i = mlistViewHolders.size() - 1; i >= 0; i--) {
                WeakReference<CommonViewHolder> softReference = mlistViewHolders.get(i);

                CommonViewHolder viewHolderValue = null;
                if (softReference != null)
                {
                    viewHolderValue = softReference.get();
                }

                //没有引用垃圾回收或者和外界匹配
                if (viewHolderValue == null ||
                    viewHolderValue.equals(viewHolder)||
                    viewHolderValue.m_iPosition == viewHolder.m_iPosition) {
                    mlistViewHolders.remove(i);
                }
            }
        }
    }

    /**
     * Both loaders' holder caches are emptied so no holder is redrawn by the renderer it was bound
     * with; passing null restores this loader's own rendering.
     */
    public void setLoaderOverrideShowView(CommonListDataLoader loader)
    {
        synchronized(mlistViewHolders) {
            mlistViewHolders.clear();
        }

        if (loader != null) {
            synchronized (loader.mlistViewHolders) {
                loader.mlistViewHolders.clear();
            }
            m_loaderReplace = new WeakReference<CommonListDataLoader>(loader);
        }
        else
        {
            m_loaderReplace = null;
        }
    }

    /**
     * Static and weak: the most recent listener serves all loaders, and passing null works like
     * having none.
     */
    public static void setICommonListDataLoaderInstance(ICommonListDataLoader instance)
    {
        m_instanceICommonListDataLoader = new WeakReference<ICommonListDataLoader>(instance);
    }

    //类2：网络异常判断函数
    public static void setICommonListDataLoaderNetWorkCheckInstance(ICommonListDataLoaderNetWorkCheck instance)
    {
        m_instanceICommonListDataLoaderNetWorkCheck = new WeakReference<ICommonListDataLoaderNetWorkCheck>(instance);
    }

    /**
     * Hides a raw index from the adapter, keeping the hidden list sorted and free of duplicates,
     * then asks for a refresh on the UI thread. Example: hidden [2, 5] and hiding 4 gives [2, 4,
     * 5].
     */
    public void hideData(int iItemPos)
    {
        LogEx.d(LOG_TAG, "hideData,iItemPos=" + iItemPos);

        // Indices past the end of the store are rejected; negative indices are not checked.
        if ((mlistAllResults == null) || (iItemPos >= mlistAllResults.size())) {
            LogEx.e(LOG_TAG, "Position to hide is out range of listResults:iItemPos=" + iItemPos);
            return;
        }

        synchronized (mlistHiddenDatas)
        {
            if (!mlistHiddenDatas.isEmpty())
            {
                //已经隐藏过该位序，则直接返回
                if (mlistHiddenDatas.contains(iItemPos))
                {
                    LogEx.w(LOG_TAG, "ItemPos(" + iItemPos + ") already exist!");
                    return;
                }

                //找到对应的列表位序
                boolean bAddOK = false;
                // Inserts before the first larger value; a value larger than all is appended after
                // the loop.
                for (int i = 0, n = mlistHiddenDatas.size(); i < n; i ++)
                {
                    if (mlistHiddenDatas.get(i) > iItemPos)
                    {
                        mlistHiddenDatas.add(i, iItemPos);
                        bAddOK = true;
                        break;
                    }
                }

                if (!bAddOK)
                {
                    mlistHiddenDatas.add(iItemPos);
                }
            }
            else
            {
                //放置到列表
                mlistHiddenDatas.add(iItemPos);
            }
        }


        //更新列表
        mlistTargetAllResults = mlistAllResults;
        // Publishing mlistAllResults first makes getCount reflect the new hidden count when
        // onDataRefresh runs.
        mHandlerUI.post(new Runnable() {
            @Override
            public void run()
            {
                //刷新
                onDataRefresh();
            }
        });
    }

    /**
     * Maps an adapter position to a raw index by counting hidden entries at or before it;
     * mlistHiddenDatas.get(i) - i is the adapter position the i-th hidden entry would occupy.
     */
    private int getRealItemPosByHiddenItems(int iItemPos)
    {
        synchronized(mlistHiddenDatas)
        {
            //计算真实位序
            int iRealItemPos = iItemPos;

            //必须有值才行
            if (!mlistHiddenDatas.isEmpty())
            {
                // Example: hidden [2, 5] and adapter position 4: 4 >= 2 - 0 and 4 >= 5 - 1 both
                // hold, so the count is 2 and the raw index is 6; adapter position 2 stops at the
                // second entry and maps to 3.
                int iCount = 0;
                for (int i = 0, n = mlistHiddenDatas.size(); i < n; i++)
                {
                    if (iItemPos >= (mlistHiddenDatas.get(i) - i))
                    {
                        iCount++;
                    }
                    else
                    {
                        break;
                    }
                }

                iRealItemPos = iItemPos + iCount;

            }

            return iRealItemPos;
        }
    }

    /**
     * First raw index of a 1-based page: page 3 at 10 per page starts at index 20.
     */
    private int getPageStartIndexByNum(int iPageNum)
    {
        return (iPageNum - 1) * m_iRecordNumPerPage;
    }

    /**
     * Removes one record by raw index and makes every page from the deleted item's page onward
     * load again, since all later records shift down by one. It holds the busy flag so a response
     * cannot be merged halfway through.
     */
    public void deleteData(int iItemPos)
    {
        LogEx.d(LOG_TAG, "delete item pos = " + iItemPos);

        //设置一个标志开关，避免数据同步
        acquireRequestManager();
        LogEx.i(LOG_TAG, "get mbRequestMangerReady,mbRequestMangerReady = " + mbRequestMangerReady);


        //1.参数检查
        if ((iItemPos < 0) || (iItemPos >= mlistAllResults.size())) {
            // The busy flag must be released on this early return or the next response would spin
            // forever.
            LogEx.w(LOG_TAG, "Invalid item pos = " + iItemPos);
            mbRequestMangerReady = true;
            return;
        }

        //本页起始Index
        int iStartIndex = getPageStartIndexByNum(getPageNumByPos(iItemPos));
        // The page start and old last index are taken before removal so that hidden entries in the
        // shifted range can be dropped.
        int iOldEndIndex = mlistAllResults.size() - 1;

        //2.去掉对应的数据
        synchronized (mlistAllResults)
        {
            // Example: 30 records at 10 per page, deleting index 23: page 3 starts at 20, the
            // store shrinks to 29 and slots 20 to 28 become null.
            mlistAllResults.remove(iItemPos);

            LogEx.d(LOG_TAG, "remove item pos = " + iItemPos + "succ.");

            //由于会漂移，必须将本页起的后续数据全部重新下载
            int iEndIndex = mlistAllResults.size() -1;
            // Nulled slots make getData request those pages again when their rows are shown.
            for (int i = iStartIndex; i <= iEndIndex; i++)
            {
                mlistAllResults.set(i, null);
            }
        }

        //3.去掉对应的隐藏数据
        synchronized (mlistHiddenDatas)
        {
            //重建隐藏数据列表
            for (int i = mlistHiddenDatas.size() - 1; i >= 0; i--)
            {
                // Hidden indices in the shifted range would now point at different records, so
                // they are forgotten rather than shifted.
                int iValue = mlistHiddenDatas.get(i);
                if ((iValue >= iStartIndex) && (iValue <= iOldEndIndex))
                {
                    LogEx.d(LOG_TAG, "remove hide item pos = " + iValue);
                    mlistHiddenDatas.remove(i);
                }
            }
        }

        // Ends the current session and empties the page queue so a response for the old layout is
        // dropped as stale.
        this.stopQueryData();
        // Tells the accessor to set its request parameters again before the next query.
        mDataAccesser.setJBaseDSParamNeedSetFlag(true);
        int iPageNum = getPageNumByPos(iItemPos);
        LogEx.d(LOG_TAG, "delete item pos, iPageNum= " + iPageNum);
        synchronized(mlistRequestedOKPages) {

            // Pages at or after the deleted item's page, and any null entry, are no longer loaded,
            // so queryDataByPageNumber will fetch them.
            for (int i = mlistRequestedOKPages.size() -1; i >= 0; i --)
            {
                Integer iValueInteger = mlistRequestedOKPages.get(i);
                if ((iValueInteger == null) || (iValueInteger >= iPageNum))
                {
                    mlistRequestedOKPages.remove(i);
                    LogEx.d(LOG_TAG, "remove ok page iValueInteger= " + iValueInteger);
                }
            }
        }

        mbRequestMangerReady = true;
    }

    /**
     * Adapter count: published records minus hidden ones, or 0 before the first publish; it reads
     * both lists without their locks.
     */
    public int getCount()
    {
        int i = 0;
        if(mlistTargetAllResults != null)
        {
            i=mlistTargetAllResults.size()- mlistHiddenDatas.size();
            LogEx.d(LOG_TAG,"getCount = "+ i);
        }
        return i;
    }

    /**
     * Stops the loading indicator and releases the accessor; cached data and registries are left
     * as they are.
     */
    public void destroy()
    {
        //类1：停止加载动画
        notifyLoadingDataStopped();

        mDataAccesser.destroy();
    }


    ///return 0(ok),1(notify ui with error),3(finish query)

    private int onQueryAllDataFirstStepFinished(MessageData msgData,UpdateUIParam param)
    {
        // Handles the first response of an all-data load: 3 when pieces of the message are
        // missing, 1 with param filled for the UI on an error, 0 after queuing the remaining
        // pages. The value 2, which the caller also handles, is not produced here.
        if (msgData == null) {
            LogEx.w("CommonListDataLoader", "msgData is null!");
            return 3;
        }
        if (msgData.getResponse() == null) {
            LogEx.w("CommonListDataLoader", "msgData.getResponse is null!");
            return 3;
        }
        if (msgData.getRequest() == null) {
            LogEx.w("CommonListDataLoader", "msgData.getRequest is null!");
            return 3;
        }
        if (param == null) {
            LogEx.w("CommonListDataLoader", "param is null!");
            return 3;
        }
        LogEx.w("CommonListDataLoader", "getResultCode:" + msgData.getResponse().getResultCode());
        // A server error is passed to the UI with the request's message code.
        if (msgData.getResponse().getResultCode() != 0)
        {
            param.setMsgCode(msgData.getRequest().getMsgCode());
            param.setErrorCode(msgData.getResponse().getResultCode());
            param.setErrorMsg(msgData.getResponse().getErrorMsg());
            return 1;
        }

        int iCount = 0;
        ResponseParseResult result = null;
        //必须有值才行
        if (msgData.getResponse().getResponseDataList() != null)
        {
            if (msgData.getResponse().getResponseDataList().size() > 0) {
                LogEx.w("CommonListDataLoader", "isRawMode = " + mDataAccesser.isRawMode());

                //2.分析返回的count
                if (!mDataAccesser.isRawMode())
                {
                    // The total comes from the first row's total-count field; an empty or
                    // unparsable value falls back to the number of rows in this response.
                    String strTotalCount = (String) msgData.getResponse().getResponseDataList().get(0).get(m_strTotalCountFieldKey);
                    LogEx.w("CommonListDataLoader", "strTotalCount = " + strTotalCount);
                    if (!StringUtil.isEmptyString(strTotalCount)) {
                        try {
                            iCount = Integer.parseInt(strTotalCount);
                        } catch (Exception e) {
                            iCount = msgData.getResponse().getResponseDataList().size();
                            LogEx.w("CommonListDataLoader", "exception occur where parse int=" + strTotalCount);
                        }
                    } else {
                        iCount = msgData.getResponse().getResponseDataList().size();
                    }
                } else {
                    LogEx.d(LOG_TAG, "Work in Raw mode");

                    //parse result
                    //必须有值才行
                    if ((msgData.getResponse().getResponseDataList() != null) && (msgData.getResponse().getResponseDataList().size() > 0)) {
                        // Raw mode: onParseResult turns the first raw row into a result; null
                        // becomes ERRCODE_PARSE_RESULT_FAILED and a nonzero result code is copied
                        // to the response and param.
                        result = onParseResult(msgData.getResponse().getResponseDataList().get(0));
                        //update list and iCount
                        if (result == null) {
                            LogEx.w(LOG_TAG, "Parse result is null!");
                            msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                            //Update ui
                            param.setErrorCode(ErrCode.getErrCode(0, ErrCode.ERRCODE_PARSE_RESULT_FAILED));
                            param.setErrorMsg(msgData.getResponse().getErrorMsg());
                            return 1;
                        } else {
                            LogEx.d(LOG_TAG, "result.getResultCode()=" + result.getResultCode());

                            if (result.getResultCode() != 0) {
                                LogEx.w(LOG_TAG, "Parse failed with errorcode=" + result.getResultCode());

                                //Update ui
                                msgData.getResponse().setResultCode(result.getResultCode());
                                msgData.getResponse().setErrorMsg(result.getErrorMsg());

                                msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                                param.setErrorCode(result.getResultCode());
                                param.setErrorMsg(msgData.getResponse().getErrorMsg());
                                return 1;
                            } else {
                                iCount = result.getCount();
                                LogEx.d(LOG_TAG, "Result list size=" + result.getResults().size());

                                msgData.getResponse().setResultCode(result.getResultCode());
                                msgData.getResponse().setErrorMsg(result.getErrorMsg());

                                param.setErrorCode(result.getResultCode());
                                param.setErrorMsg(msgData.getResponse().getErrorMsg());
                            }
                        }
                    } else {
                        LogEx.w(LOG_TAG, "msgData.getResponse.getResponseDataList is null!");
                    }
                }
            }
            LogEx.d(LOG_TAG, "iCount=" + iCount);

            // Remaining pages are sized by how many rows page 1 actually returned, not by the
            // requested size; m_iRecordNumPerPage is only the raw-mode fallback when no parsed
            // result is available.
            int numberpagesize = m_iRecordNumPerPage;
            if (!mDataAccesser.isRawMode()) {
                numberpagesize = msgData.getResponse().getResponseDataList().size();
            } else if ((result != null) && (result.getResults() != null)) {
                numberpagesize = result.getResults().size();
            }

            LogEx.d(LOG_TAG, "numberpagesize=" + numberpagesize);

            // Example: a total of 1234 with 500 rows on page 1 gives 1234/500 + 1 = 3 pages, so
            // pages 2 and 3 are queued.
            if (iCount > numberpagesize) {
                int iTotalPageNum = iCount / numberpagesize + ((iCount % numberpagesize != 0) ? 1 : 0);
                LogEx.d(LOG_TAG, "iTotalPageNum=" + iTotalPageNum);

                synchronized (mlistRequestingPages) {
                    // Appended in ascending order directly, bypassing the cap and the index-1
                    // insertion of addRequestingPages; the caller then starts the head.
                    for (int i = 2; i <= iTotalPageNum; i++) {
                        mlistRequestingPages.add(i);
                    }
                }
            }

            return 0;
        }
        else
        {
            // A response with no row list at all is reported as an error with the response's own
            // code.
            param.setMsgCode(msgData.getRequest().getMsgCode());
            param.setErrorCode(msgData.getResponse().getResultCode());
            param.setErrorMsg(msgData.getResponse().getErrorMsg());

            return 1;
        }
    }

    /**
     * Queries page 1 with minMaxNumerPerPage records; success returns null because the data
     * arrives later through the response path.
     */
    private Object dealPrepareAllDataTask()
    {
        LogEx.d(LOG_TAG, "prepare all data.");

        //查询所有数据
        UpdateUIParam param = null;
        int iRet = queryFirstPageData(minMaxNumerPerPage);
        //fail,tell ui
        if (iRet != 0)
        {
            LogEx.w(LOG_TAG, "Failed to prepare all data with errorcode = " + iRet);

            // An immediate failure is reported as page 1 so the UI handler's first-page path runs;
            // the message code set here is replaced by the prepare task code before posting.
            param = new UpdateUIParam(0, iRet, "prepare all data errror");
            param.setPageNum(1);
            param.setItemCodesList(new ArrayList<String>());
            param.setSessionCode(mstrSessionId);
            if (getRequest() == null)
            {
                LogEx.w(LOG_TAG, "getRequest is null. ");
            }
            else
            {
                param.setMsgCode(getRequest().getMsgCode());
            }
        }

        return param;
    }

    /**
     * Same as dealPrepareAllDataTask but with page size 0, so the request's own page size is kept.
     */
    private Object dealPrepareFirstDataTask()
    {
        LogEx.d(LOG_TAG, "prepare first data.");

        //查询第一页数据
        UpdateUIParam param = null;
        int iRet = queryFirstPageData(0);
        //fail,tell ui
        if (iRet != 0)
        {
            LogEx.w(LOG_TAG, "Failed to prepare first page data with errorcode = " + iRet);

            param = new UpdateUIParam(0, iRet, "prepare all data errror");
            param.setPageNum(1);
            param.setItemCodesList(new ArrayList<String>());
            param.setSessionCode(mstrSessionId);
            if (getRequest() == null)
            {
                LogEx.w(LOG_TAG, "getRequest is null. ");
            }
            else
            {
                param.setMsgCode(getRequest().getMsgCode());
            }
        }

        return param;
    }

    //停止数据的加载
    public void stopQueryData()
    {
        //结束
        SessionMgr.getInstance().finishSession(mstrSessionId);
        mstrSessionId = null;

        // Emptying the queue stops the response chain from starting more pages; pages already
        // loaded stay marked as loaded.
        synchronized(mlistRequestingPages)
        {
            mlistRequestingPages.clear();
        }
    }

    /**
     * Parses the item position sent by startThreadToGetItemData and requests its page. Its result
     * comes from queryDataByPageNumber, which returns null, so item tasks never post a UI message
     * from processMsg.
     */
    private UpdateUIParam dealGetDataTask(Message msg)
    {
        UpdateUIParam param = null;
        if (msg == null)
        {
            LogEx.w(LOG_TAG, " msg is null");
            return  param;
        }
        if (msg.obj == null)
        {
            LogEx.w(LOG_TAG, " msg is null");
            return param;
        }

        // The session opened for this item task carries no request, so it ends here.
        SessionMgr.getInstance().finishSession(msg.getData().getString("itemsessionid"));

        //ok,have data
        String strItemPos = (String)msg.obj;
        // The item session is finished before parsing, so a malformed position still ends it.
        LogEx.d(LOG_TAG, " strItemPos = " + strItemPos);
        if (StringUtil.isEmptyString(strItemPos))
        {
            LogEx.w(LOG_TAG, " strItemPos is empty");
            return param;
        }

        //对应的位置
        int iItemPos;
        try {
            iItemPos = Integer.valueOf(strItemPos);
        } catch (Exception e) {
            LogEx.w(LOG_TAG, " Integer.valueOf strItemPos is exception,strItemPos=" + strItemPos);
            return param;
        }

        // begin to query
        param = dealGetDataTask(iItemPos);

        return  param;
    }

    /**
     * The adapter position is mapped to a raw index before computing its page, so hidden rows do
     * not shift the page number.
     */
    private UpdateUIParam dealGetDataTask(int iItemPos)
    {
        //得到实际的传递位置
        LogEx.d(LOG_TAG, " iItemPos = " + iItemPos);
        int iRealItemPos = getRealItemPosByHiddenItems(iItemPos);
        LogEx.d(LOG_TAG, " iRealItemPos = " + iRealItemPos);

        //查询数据
        return queryDataByPageNumber(getPageNumByPos(iRealItemPos));
    }

    /**
     * Requests a page that is already queued. If the request cannot even be sent, the page leaves
     * the queue, and only page 1 or an all-data load reports that failure to the UI.
     */
    private UpdateUIParam dealGetDataByPageTask(Message msg)
    {
        UpdateUIParam param = null;
        if (msg == null) {
            LogEx.w(LOG_TAG, " msg is null");
            return param;
        }
        if (msg.obj == null) {
            LogEx.w(LOG_TAG, " msg is null");
            return param;
        }

        //ok,have data
        String strPageNumber = (String) msg.obj;
        LogEx.d(LOG_TAG, " strPageNumber = " + strPageNumber);
        if (StringUtil.isEmptyString(strPageNumber)) {
            LogEx.w(LOG_TAG, " strItemPos is empty");
            return param;
        }

        //对应的位置
        int iPageNumber;
        try {
            iPageNumber = Integer.valueOf(strPageNumber);
        } catch (Exception e) {
            LogEx.w(LOG_TAG, " Integer.valueOf(strPageNumber) is exception,strPageNumber=" + strPageNumber);
            return param;
        }

        // begin to query
        int iRet = queryDataByAccesser(iPageNumber, 0);
        // queryDataByAccesser may already have removed the page; removing it again just returns
        // false.
        if (iRet != 0) {
            delRequestingPages(iPageNumber);

            //第一页查询或查询所有数据时才通知UI
            if ((1 == iPageNumber) || m_bQueryAllData) {
                //任何错误均告诉UI
                BaseRequest request;
                if (!mDataAccesser.isRawMode()) {
                    request = getRequest();
                } else {
                    request = getRequest(iPageNumber);
                }
                if (request == null) {
                    LogEx.w(LOG_TAG, " request is null. ");
                    return param;
                }
                param = new UpdateUIParam(request.getMsgCode(), iRet, "Failed to query all data!");
                param.setSessionCode(mstrSessionId);
                return param;
            }
        }

        LogEx.d(LOG_TAG, " iRet = " + iRet);

        return param;
    }

    /**
     * Skips loaded pages; otherwise addRequestingPages decides. Only an empty queue makes this
     * page the head and queries it now; otherwise it becomes next after the page in flight.
     * Example: queue [4] and an item on page 7 gives [4, 7], and page 7 starts when page 4's
     * response is accepted.
     */
    private UpdateUIParam queryDataByPageNumber(int iPageNumber)
    {
        LogEx.d(LOG_TAG, " iPageNumber = " + iPageNumber);

        //1.in request ok list,no need to query
        boolean bNeedQuery = true;

        synchronized(mlistRequestedOKPages)
        {
            // Its own lock; the requesting list is locked separately inside addRequestingPages.
            if (mlistRequestedOKPages.contains(iPageNumber))
            {
                bNeedQuery = false;
            }
        }

        //2.not in request ok list
        LogEx.d(LOG_TAG, " not in request ok list,bNeedQuery = " + bNeedQuery);

        if (bNeedQuery)
        {
            // Returns true only when this page was just placed at an empty queue's head.
            bNeedQuery = addRequestingPages(iPageNumber,true);
        }

        LogEx.d(LOG_TAG, "requesting list, bNeedQuery = " + bNeedQuery);

        //3.if need to query ,begin query,add into  requesting page
        if (bNeedQuery)
        {

            int iRet = queryDataByAccesser(iPageNumber, 0);
            if (iRet != 0)
            {
                delRequestingPages(iPageNumber);
            }

             LogEx.d(LOG_TAG, " iRet = " + iRet);
        }

        // The UI is updated by the response path, so nothing is returned for the task.
        return null;
    }

    /**
     * Sends one page request: opens a session, binds the request to it for onSessionTimeOut,
     * checks the network, fixes the page size on page 1, adds page parameters, starts the session
     * timer and calls query for page 1 or requery for later pages. A nonzero return means nothing
     * was sent.
     */
    private int queryDataByAccesser(int iPageNumber,int iRecordNumPerPage)
    {
        int iRet;
        LogEx.d(LOG_TAG, " iPageNumber=" + iPageNumber + ",iRecordNumPerPage=" + iRecordNumPerPage);

        // A new session per page; earlier page sessions are finished when their responses or
        // timeouts are handled, not here.
        mstrSessionId = SessionMgr.getInstance().createSession(CommonListDataLoader.this);
        LogEx.d(LOG_TAG, "mstrSessionId=" + mstrSessionId + " pageNo." + iPageNumber);
        BaseRequest request;
        if (!mDataAccesser.isRawMode())
        {
            request = getRequest();
        }
        else
        {
            request = getRequest(iPageNumber);
        }

        // Without a request no session is started or bound, and the error code is returned to the
        // caller.
        if (request == null) {
            LogEx.w(LOG_TAG, " getRequest() is null ");
            iRet = ErrCode.getErrCode(0, ErrCode.ERRCODE_GET_REQUEST_NULL);
        }
        else
        {
            //set session id to request
            request.setSessionId(mstrSessionId);

            //bind client request
            SessionMgr.SessionData data = new SessionMgr.SessionData();
            data.m_objUserData = request;
            // The bound request is what onSessionTimeOut reads to learn which page timed out.
            SessionMgr.getInstance().setSessionData(mstrSessionId, CommonListDataLoader.this, data);

            //check network
            iRet = checkNetWorkAvaiable(request.getMsgCode());
            // A failed network check returns the error without queuing anything at the accessor.
            if (iRet != 0) {
                LogEx.d(LOG_TAG, "network not avaiable,iRet=" + iRet);
            }

            else
            {
                LogEx.d(LOG_TAG, " network avaiblable,iRet=" + iRet);

                // Page 1 decides the page size for the whole load: an explicit size wins,
                // otherwise the request's own positive size, otherwise the current value. Example:
                // prepareFirstPageData passes 0 and a request of 20 makes every later page 20
                // records.
                if (iPageNumber == 1) {
                    //if Specify recordnumperpage
                    if (iRecordNumPerPage > 0) {
                        request.setRecordNumPerPage(iRecordNumPerPage);
                        m_iRecordNumPerPage = iRecordNumPerPage;
                    } else {
                        if (request.getRecordNumPerPage() > 0) {
                            m_iRecordNumPerPage = request.getRecordNumPerPage();
                        }
                    }
                    LogEx.d(LOG_TAG, "m_iRecordNumPerPage:" + m_iRecordNumPerPage);

                    mDataAccesser.setResposeHeadFields(getResponseHeadFieldList());
                }

                //set page number and record number per page
                request.setPageNum(iPageNumber);
                request.setRecordNumPerPage(m_iRecordNumPerPage);

                // Raw-mode requests come from getRequest(int) per page, so the map is left
                // untouched.
                if (!mDataAccesser.getRawMode()) {
                    //add pagenumber and recordnumperpage request values
                    request.getRequestParamsMap().put(mstrNumberPerPageKey, String.valueOf(m_iRecordNumPerPage));
                    request.getRequestParamsMap().put(mstrPageNumberKey, String.valueOf(iPageNumber));
                }

                //start timer
                if (request.getTimeoutInterval() <= 0) {
                    SessionMgr.getInstance().startSession(mstrSessionId);
                } else {
                    SessionMgr.getInstance().startSession(mstrSessionId, request.getTimeoutInterval());
                }

                //begin to query
                if (iPageNumber > 1) {
                    mDataAccesser.setPageNum(iPageNumber);
                    iRet = mDataAccesser.requery(request, iPageNumber);
                } else {
                    iRet = mDataAccesser.query(request, mlistResultFileds);
                }

                //if error
                if (iRet != 0) {
                    // The page leaves the queue so a later lookup can retry it.
                    LogEx.w(LOG_TAG, "Failed to query data with errorcode=" + iRet + ",iPageNumber=" + iPageNumber);
                    delRequestingPages(iPageNumber);
                } else {
                    notifyLoadingDataStart();
                }
            }
        }

        return iRet;
    }

    /**
     * Merges one response into the store and returns the UpdateUIParam for the UI, or null when
     * nothing should be shown. Steps: take the busy flag, reject stale sessions and pages, merge
     * head values, handle the all-data first step, start the next queued page, then write rows and
     * decide what the UI sees.
     */
    private Object dealDataResponseMsg(Message msg)
    {
        if (msg == null)
        {
            LogEx.w(LOG_TAG, "msg is null!");
            return null;
        }

        //deal msg
        LogEx.d(LOG_TAG, "msg.what=" + msg.what);
        // The data accessor is expected to put a MessageData in obj; anything else is ignored
        // before the busy flag is taken.
        if (!(msg.obj instanceof MessageData))
        {
            LogEx.w("CommonListDataLoader", "msg.obj not instanceof MessageData:" + msg.obj);
            return null;
        }

        //return UpdataUI Data
        MessageData msgData = (MessageData) msg.obj;
        if (msgData == null)
        {
            LogEx.w(LOG_TAG, "msgData is null!");
            return null;
        }

        // Taken before any state is read so deleteData cannot change the store between the checks
        // and the merge.
        acquireRequestManager();
        LogEx.i(LOG_TAG, "get mbRequestMangerReady,mbRequestMangerReady = " + mbRequestMangerReady);

        //检测状态是否有效
        if (!SessionMgr.getInstance().isSessionValid(msgData.getSessionCode()))
        {
            LogEx.w("CommonListDataLoader", "Invalid session code=" + msgData.getSessionCode());
            mbRequestMangerReady = true;
            return null;
        }

        LogEx.d("CommonListDataLoader", "session code=" + msgData.getSessionCode());

        // Released on every early return, as on all later returns.
        if ((msgData.getRequest() == null) ||
                (msgData.getResponse() == null)) {
            LogEx.w("CommonListDataLoader", "getRequest or getResponse is null ");
            mbRequestMangerReady = true;
            return null;
        }


        //1.过滤
        //检查是否是当前请求的页

        int iRecvCurPage = msgData.getRequest().getPageNum();
        // The page comes from the request echoed back, not from any counter here.
        LogEx.d("CommonListDataLoader", "iRecvCurPage=" + iRecvCurPage);

        //这里需要去掉正在请求列表中的值
        boolean bIsCurrentPageValid = delRequestingPages(iRecvCurPage);

        // Removing the page both consumes it and proves it was still wanted: pages dropped by
        // stopQueryData, clear or the queue cap fail here and their session is ended.
        LogEx.d("CommonListDataLoader", "bIsCurrentPageValid=" + bIsCurrentPageValid);
        //check page info
        if (!bIsCurrentPageValid)
        {
            //end external session
            LogEx.d("CommonListDataLoader", "msgData.getSessionCode()=" + msgData.getSessionCode());
            SessionMgr.getInstance().finishSession(msgData.getSessionCode());
            LogEx.w("CommonListDataLoader", "Invalid page=" + msgData.getRequest().getPageNum());

            mbRequestMangerReady = true;
            return null;
        }
        else
        {
            //2.2停止动画
            notifyLoadingDataStopped();
        }

        //2.4更新返回的头信息
        mmapResponseHeadFieldValues.putAll(msgData.getResponse().getResponseHeadData());
        // Only the first accepted response after clear stops the indicator; later pages load
        // without notifications.
        mbNotifyUIWhenLoadingData = false;

        //对于查询所有数据的情况下，第一页单独处理
        LogEx.d("CommonListDataLoader", "m_bQueryAllData=" + m_bQueryAllData);

        // An empty store in all-data mode marks the first response: 1 returns the error param, 3
        // ends the session silently, 0 continues and the empty-store branch below fills the store.
        if (m_bQueryAllData && this.mlistAllResults.isEmpty())
        {
            UpdateUIParam param = new UpdateUIParam(msgData.getRequest().getMsgCode(),
                    msgData.getResponse().getResultCode(), msgData.getResponse().getErrorMsg());
            param.setSessionCode(msgData.getSessionCode());
            param.setPageNum(iRecvCurPage);
            // The session code and page let the UI handler validate and route this param.
            int iRet = onQueryAllDataFirstStepFinished(msgData,param);
            LogEx.d(LOG_TAG, "iRet=" + iRet);
            switch (iRet)
            {
                case 0:
                    break;
                case 1:
                {
                    mbRequestMangerReady = true;
                    return param;
                }
                case 2:
                {
                    //end external session
                    SessionMgr.getInstance().finishSession(msgData.getSessionCode());
                    LogEx.d("CommonListDataLoader", "finishSession sesseionid=" + msgData.getSessionCode());
                    mbRequestMangerReady = true;
                    return null;
                }
                case 3:
                {
                    //end external session
                    SessionMgr.getInstance().finishSession(msgData.getSessionCode());
                    LogEx.d("CommonListDataLoader", "finishSession sesseionid=" + msgData.getSessionCode());
                    mbRequestMangerReady = true;
                    return null;
                }
                default:
                {
                    LogEx.w(LOG_TAG, "unexpected iRet=" + iRet);
                    break;
                }
            }
        }

        // The new queue head, if any, is the next page to load; this is what advances both
        // prepareRemainingData queues and all-data loads one page at a time.
        int iNextPage = -1;
        //2.1查看下一页的请求：继续请求下一页
        synchronized(mlistRequestingPages)
        {
            if (!mlistRequestingPages.isEmpty())
            {
                iNextPage = mlistRequestingPages.get(0);
            }
        }
        LogEx.d(LOG_TAG, "iNextPage=" + iNextPage);

        //发现有数据要查询
        if (iNextPage > 0)
        {
            // In thread mode the next page is queued as a task; inline mode sends it on this
            // thread.
            if (mbIsThreadDoQuery)
            {
                startThreadToGetPageData(iNextPage);
            }
            else
            {
                // An inline failure ends an all-data load with an error to the UI; otherwise the
                // page is dropped from the queue.
                int iRetCode = queryDataByAccesser(iNextPage,0);
                if(iRetCode != 0)
                {
                    if (m_bQueryAllData)
                    {
                        //任何错误均告诉UI
                        UpdateUIParam param = new UpdateUIParam(msgData.getRequest().getMsgCode(),
                                iRetCode, "Failed to query all data!");
                        param.setSessionCode(msgData.getSessionCode());

                        mbRequestMangerReady = true;
                        return param;
                    }
                    else
                    {
                        delRequestingPages(iNextPage);
                    }
                }
            }
        }

        //4.响应数据
        int iReturnCode = msgData.getResponse().getResultCode();
        LogEx.d(LOG_TAG, "iReturnCode=" + iReturnCode);

        // Default param for this page; branches below may replace it with an error param.
        UpdateUIParam param = new UpdateUIParam(msgData.getRequest().getMsgCode(),
                iReturnCode, msgData.getResponse().getErrorMsg());
        param.setSessionCode(msgData.getSessionCode());
        param.setPageNum(iRecvCurPage);

        //4.1.1错误
        if ((iReturnCode != 0) && !mDataAccesser.isRawMode())
        {
            // Result code 50991021 truncates the store at the start of the received page and
            // refreshes the list; any other error is only logged. Example: 35 records at 10 per
            // page with page 3 receiving it removes 15 records, leaving 20.
            if (50991021 == iReturnCode) {
                LogEx.i(LOG_TAG, "iReturnCode = 50991021 ,so refresh data from pageNo." + iRecvCurPage);

                //删除被上次请求的数据，保证数据同步
                int oldCount = 0;
                int newCount = 0;
                // Truncation removes from the end, so the loop count n - i decides how many
                // records go.
                synchronized (mlistAllResults) {
                    oldCount = mlistAllResults.size();
                    int i = getPageStartIndexByNum(iRecvCurPage);
                    int n = mlistAllResults.size();
                    for (; i < n; i++) {
                        int lastItemPos = mlistAllResults.size() - 1;
                        if (lastItemPos < 0) {
                            break;
                        }
                        mlistAllResults.remove(lastItemPos);
                    }

                    newCount = mlistAllResults.size();
                }

                //最后部分数据可能减少了
                if (oldCount != newCount) {
                    // Refresh is posted only if the store actually shrank.
                    mlistTargetAllResults = mlistAllResults;
                    mHandlerUI.post(new Runnable() {
                        @Override
                        public void run() {
                            //刷新
                            onDataRefresh();
                        }
                    });
                }
            } else {
                LogEx.w("CommonListDataLoader", "Failed to query data by pagenum=" + msgData.getRequest().getPageNum() + " with iReturnCode=" + iReturnCode);
            }
        }
        //4.1.2正确的数据
        else
        {
            //add to query ok page list
            if (iReturnCode == 0)
            {
                // A successful non-raw page is marked loaded here; raw pages are marked only after
                // onParseResult succeeds below.
                synchronized(mlistRequestedOKPages)
                {
                    mlistRequestedOKPages.add(iRecvCurPage);
                }
            }
            else
            {
                if (!mDataAccesser.isRawMode()) {
                    LogEx.w("CommonListDataLoader", "Failed to query data by pagenum=" + msgData.getRequest().getPageNum() + " with iReturnCode=" + iReturnCode);
                }
            }

            synchronized(mlistAllResults) {
                //已经有数据
                if (!mlistAllResults.isEmpty()) {
                    // Store already sized: resize it to the newly reported total, then write this
                    // page's rows at their offsets.
                    int iCount = 0;
                    //必须有值才行
                    if (msgData.getResponse().getResponseDataList() != null) {
                        if (msgData.getResponse().getResponseDataList().size() > 0) {
                            //2.分析返回的count
                            if (!mDataAccesser.isRawMode()) {
                                // Total count is read as in onQueryAllDataFirstStepFinished; if no
                                // row list is present the total stays 0 and the resize below
                                // empties the store.
                                String strTotalCount = (String) msgData.getResponse().getResponseDataList().get(0).get(m_strTotalCountFieldKey);
                                if (!StringUtil.isEmptyString(strTotalCount)) {
                                    try {
                                        iCount = Integer.parseInt(strTotalCount);
                                    } catch (Exception e) {
                                        iCount = msgData.getResponse().getResponseDataList().size();
                                        LogEx.w("CommonListDataLoader", "exception occur where parse int=" + strTotalCount);
                                    }
                                } else {
                                    iCount = msgData.getResponse().getResponseDataList().size();
                                }
                            } else {
                                LogEx.d(LOG_TAG, "Work in Raw mode");

                                //parse result
                                //必须有值才行
                                if ((msgData.getResponse().getResponseDataList() != null) && (msgData.getResponse().getResponseDataList().size() > 0)) {
                                    // Parse failures return an error param for this page and leave
                                    // the store unchanged.
                                    ResponseParseResult result = onParseResult(msgData.getResponse().getResponseDataList().get(0));
                                    //update list and iCount
                                    if (result == null) {
                                        LogEx.w(LOG_TAG, "Parse result is null!");
                                        msgData.getResponse().setResultCode(iReturnCode);
                                        msgData.getResponse().setErrorMsg("Failed to parse result!");

                                        msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                                        //Update ui
                                        param = new UpdateUIParam(msgData.getRequest().getMsgCode(), iReturnCode, "Failed to parse result!");
                                        param.setSessionCode(msgData.getSessionCode());
                                        param.setPageNum(iRecvCurPage);

                                        mbRequestMangerReady = true;
                                        return param;
                                    } else {
                                        LogEx.d(LOG_TAG, "result.getResultCode()=" + result.getResultCode());

                                        if (result.getResultCode() != 0) {
                                            LogEx.w(LOG_TAG, "Parse failed with errorcode=" + result.getResultCode());

                                            msgData.getResponse().setResultCode(result.getResultCode());
                                            msgData.getResponse().setErrorMsg(result.getErrorMsg());

                                            msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                                            //Update ui
                                            param = new UpdateUIParam(msgData.getRequest().getMsgCode(), result.getResultCode(), msgData.getResponse().getErrorMsg());
                                            param.setSessionCode(msgData.getSessionCode());
                                            param.setPageNum(iRecvCurPage);

                                            mbRequestMangerReady = true;
                                            return param;
                                        } else {
                                            // On success the parsed rows replace the raw row list,
                                            // so the row slice below reads parsed records.
                                            synchronized (mlistRequestedOKPages) {
                                                mlistRequestedOKPages.add(iRecvCurPage);
                                            }

                                            //deal data,merge to allresults
                                            iCount = result.getCount();
                                            LogEx.d(LOG_TAG, "Result list size=" + result.getResults().size());

                                            //update response data list
                                            msgData.getResponse().setResponseDataList(result.getResults());
                                            msgData.getResponse().setResultCode(result.getResultCode());
                                            msgData.getResponse().setErrorMsg(result.getErrorMsg());

                                            //Update ui
                                            param.setErrorCode(result.getResultCode());
                                            param.setErrorMsg(msgData.getResponse().getErrorMsg());
                                        }
                                    }
                                } else {
                                    LogEx.w(LOG_TAG, "msgData.getResponse.getResponseDataList is null!");
                                }
                            }
                        }
                    }

                    LogEx.d(LOG_TAG, "iCount=" + iCount);

                    //check refresh ui
                    int iCountDiff = Math.abs(iCount - mlistAllResults.size());
                    if (iCount > mlistAllResults.size()) {
                        for (int j = iCountDiff; j > 0; j--) {
                            mlistAllResults.add(null);
                        }
                    } else if (iCount < mlistAllResults.size()) {
                        for (int j = iCountDiff; j > 0; j--) {
                            mlistAllResults.remove(mlistAllResults.size() - 1);
                        }
                    }

                    LogEx.d(LOG_TAG, "iCountDiff=" + iCountDiff);

                    // The refresh is posted to the UI thread after publishing, so the adapter sees
                    // the new size.
                    if (iCountDiff > 0) {
                        mlistTargetAllResults = mlistAllResults;
                        mHandlerUI.post(new Runnable() {
                            @Override
                            public void run() {
                                //刷新
                                onDataRefresh();
                            }
                        });
                    }

                    //determind refresh ui values
                    BaseRequest req = msgData.getRequest();
                    // The slice uses the page number and size of the request that produced this
                    // response. Example: page 3 at 10 per page covers indices 20 to 29, clipped to
                    // the store size.
                    int iCurPage = req.getPageNum();
                    int iNumPerPage = req.getRecordNumPerPage();

                    int iStartIndex = (iCurPage - 1) * iNumPerPage;
                    int lastIndex = iCurPage * iNumPerPage;
                    if (lastIndex > mlistAllResults.size())
                        lastIndex = mlistAllResults.size();

                    //4.2输入监听
                    param.setItemPostionsList(new ArrayList<Integer>());

                    //4.3遍历结果
                    int iResponseSize = 0;
                    if (msgData.getResponse().getResponseDataList() != null)
                        iResponseSize = msgData.getResponse().getResponseDataList().size();

                    LogEx.d(LOG_TAG, "iStartIndex=" + iStartIndex + ";lastIndex=" + lastIndex + ";iResponseSize=" + iResponseSize);

                    // Rows fill the slice in order and stop early when the response is shorter
                    // than the page.
                    for (int i = iStartIndex; i < lastIndex; i++) {
                        //超出返回的数据则退出
                        if (i - iStartIndex >= iResponseSize) {
                            break;
                        }
                        // Both update hooks run under the store lock, before the row is stored and
                        // its index recorded for the UI handler.
                        Map<String, Object> mapResult = msgData.getResponse().getResponseDataList().get(i - iStartIndex);
                        if (mapResult != null) {
                            //4.3.1更新列表结果
                            onUpdateResult(mapResult);
                            //4.3.2更新列表结果
                            onUpdateResult(i, mapResult);
                            //4.3.3保存
                            mlistAllResults.set(i, mapResult);
                            //4.3.4记录需要刷新的位置
                            param.getItemPostionsList().add(i);
                        } else {
                            LogEx.w("CommonListDataLoader", "mapResult is null,i=" + i);
                        }
                    }
                    //page date ready
                    onPageDataReady(iCurPage);
                } else {
                    // Empty store: this is page 1 of a load or the first step of an all-data load.
                    // The store is sized to the total with nulls and rows fill from index 0.
                    // Example: a total of 57 with 10 rows leaves slots 10 to 56 null until their
                    // pages load. The empty position list makes the UI handler treat it as a
                    // whole-list event; onPageDataReady then receives 1.
                    int iCount = 0;
                    //必须有值才行
                    if (msgData.getResponse().getResponseDataList() != null) {
                        if (msgData.getResponse().getResponseDataList().size() > 0) {

                            //2.分析返回的count
                            if (!mDataAccesser.isRawMode()) {
                                String strTotalCount = (String) msgData.getResponse().getResponseDataList().get(0).get(m_strTotalCountFieldKey);
                                if (!StringUtil.isEmptyString(strTotalCount)) {
                                    try {
                                        iCount = Integer.parseInt(strTotalCount);
                                    } catch (Exception e) {
                                        iCount = msgData.getResponse().getResponseDataList().size();
                                        LogEx.w("CommonListDataLoader", "exception occur where parse int=" + strTotalCount);
                                    }
                                } else {
                                    iCount = msgData.getResponse().getResponseDataList().size();
                                }
                            } else {
                                LogEx.d(LOG_TAG, "Work in Raw mode");
                                //parse result
                                //必须有值才行
                                if ((msgData.getResponse().getResponseDataList() != null) && (msgData.getResponse().getResponseDataList().size() > 0)) {
                                    ResponseParseResult result = onParseResult(msgData.getResponse().getResponseDataList().get(0));
                                    //update list and iCount
                                    if (result == null) {
                                        LogEx.w(LOG_TAG, "Parse result is null!");
                                        msgData.getResponse().setResultCode(iReturnCode);
                                        msgData.getResponse().setErrorMsg("Failed to parse result!");

                                        msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                                        //Update ui
                                        param = new UpdateUIParam(msgData.getRequest().getMsgCode(), iReturnCode, "Failed to parse result!");
                                        param.setSessionCode(msgData.getSessionCode());
                                        param.setPageNum(iRecvCurPage);

                                        mbRequestMangerReady = true;
                                        return param;
                                    } else {
                                        LogEx.d(LOG_TAG, "result.getResultCode()=" + result.getResultCode());

                                        if (result.getResultCode() != 0) {
                                            LogEx.w(LOG_TAG, "Parse failed with errorcode=" + result.getResultCode());

                                            msgData.getResponse().setResultCode(result.getResultCode());
                                            msgData.getResponse().setErrorMsg(result.getErrorMsg());

                                            msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                                            //Update ui
                                            param = new UpdateUIParam(msgData.getRequest().getMsgCode(), result.getResultCode(), msgData.getResponse().getErrorMsg());
                                            param.setSessionCode(msgData.getSessionCode());
                                            param.setPageNum(iRecvCurPage);

                                            mbRequestMangerReady = true;
                                            return param;
                                        } else {
                                            synchronized (mlistRequestedOKPages) {
                                                mlistRequestedOKPages.add(iRecvCurPage);
                                            }

                                            //deal data,merge to allresults
                                            iCount = result.getCount();
                                            LogEx.d(LOG_TAG, "Result list size=" + result.getResults().size());

                                            //update response data list
                                            msgData.getResponse().setResponseDataList(result.getResults());
                                            msgData.getResponse().setResultCode(result.getResultCode());
                                            msgData.getResponse().setErrorMsg(result.getErrorMsg());

                                            //Update ui
                                            param.setErrorCode(result.getResultCode());
                                            param.setErrorMsg(msgData.getResponse().getErrorMsg());
                                        }
                                    }
                                } else {
                                    LogEx.w(LOG_TAG, "msgData.getResponse.getResponseDataList is null!");
                                }
                            }
                        }
                    }

                    LogEx.d(LOG_TAG, "iCount=" + iCount);
                    // The total, not the row count, sizes the store, so the adapter can show
                    // placeholders for every record at once.
                    for (int i = 0; i < iCount; i++) {
                        mlistAllResults.add(null);
                    }

                    int i = 0;
                    //4.2输入监听
                    param.setItemPostionsList(new ArrayList<Integer>());

                    //4.3遍历结果
                    //必须有值才行
                    if ((msgData.getResponse().getResponseDataList() != null) && (!msgData.getResponse().getResponseDataList().isEmpty())) {
                        LogEx.d(LOG_TAG, "updata data,size=" + msgData.getResponse().getResponseDataList().size());

                        // Null rows are skipped without taking a slot, and rows beyond the total
                        // are discarded.
                        for (Map<String, Object> mapResult : msgData.getResponse().getResponseDataList()) {
                            if (mapResult != null) {
                                //超出总数则退出
                                if (i >= iCount) {
                                    LogEx.w("CommonListDataLoader", "Response result number(" + msgData.getResponse().getResponseDataList().size() + ") is larger than totalcount(" + iCount + ")!");
                                    break;
                                }

                                //4.3.1更新列表结果
                                onUpdateResult(mapResult);
                                //4.3.2更新列表结果
                                onUpdateResult(i, mapResult);
                                //4.3.3保存
                                mlistAllResults.set(i++, mapResult);
                            }
                        }
                    } else {
                        LogEx.d(LOG_TAG, "no response data.");
                    }

                    //page date ready
                    onPageDataReady(1);
                }
            }

            // In all-data mode the UI is silent while pages remain queued; this page's session is
            // finished here because no UI message will do it.
            LogEx.d(LOG_TAG, "notify ui,size=" + param.getItemPostionsList().size());

            //设置所有数据结束标志
            if (m_bQueryAllData)
            {
                // Each remaining page has its own session, opened when that page is sent.
                if (!mlistRequestingPages.isEmpty())
                {
                    //end external session,each page has a session
                    LogEx.d(LOG_TAG, "finish sessin for all data query,msgData.getSessionCode()=" + msgData.getSessionCode());
                    SessionMgr.getInstance().finishSession(msgData.getSessionCode());

                    LogEx.d(LOG_TAG, "Still query left pages=" + mlistRequestingPages.size());

                    //下一页更多查询
                    mbRequestMangerReady = true;
                    return null;
                }

                //告诉UI全部下载OK
                LogEx.d(LOG_TAG, "all data ready notify ui.");

                // Clearing the positions after the last page turns the result into one whole-list
                // event, so onFirstPageDataReady runs once for the full data.
                param.getItemPostionsList().clear();
                mbRequestMangerReady = true;
                return param;
            }
        }

        // Normal path: the param goes back through ProcessRspMsg with this page's row positions
        // or, for page 1, an empty list.
        mbRequestMangerReady = true;
        LogEx.d("CommonListDataLoader", "session code=" + msgData.getSessionCode());
        return param;
    }

    /**
     * Worker-thread entry point for tasks queued by this loader; a non-null result is posted to
     * the UI handler.
     */
    @Override
    public void processMsg(Message msg)
    {
        if (msg == null)
        {
            LogEx.w(LOG_TAG, "msg is null!");
            return;
        }

        //deal msg
        int iMsgCode = msg.what;
        LogEx.d(LOG_TAG, "iMsgCode :" + iMsgCode);

        //return UpdataUI Data
        UpdateUIParam updateUIParam = null;
        switch (iMsgCode)
        {
            //prepare all data
            case MessageConst.MSG_LOADER_PREPARE_ALL_DATA:
                updateUIParam = (UpdateUIParam)dealPrepareAllDataTask();
                break;
            //prepare first data
            case MessageConst.MSG_LOADER_PREPARE_FIRST_DATA:
                updateUIParam = (UpdateUIParam)dealPrepareFirstDataTask();
                break;
            //get data
            case MessageConst.MSG_LOADER_GET_DATA:
                updateUIParam = dealGetDataTask(msg);
                break;
            //get page data
            case MessageConst.MSG_LOADER_GET_DATA_BY_PAGE:
                updateUIParam =  dealGetDataByPageTask(msg);
                break;

            default:
                break;
        }

        //update ui
        if (updateUIParam != null)
        {
            LogEx.d(LOG_TAG, "updateUIParam is not null ,update ui");

            Message msgUIMessage = mHandlerUI.obtainMessage();
            msgUIMessage.what = iMsgCode;

            // The param's message code is replaced by the task code so the UI handler routes
            // prepare failures to the first-page path.
            updateUIParam.setMsgCode(iMsgCode);
            msgUIMessage.obj = updateUIParam;
            msgUIMessage.sendToTarget();
        }
        else
        {
            LogEx.d(LOG_TAG, "updateUIParam is null");
        }
    }

    ///return true need to querly,false no need to query,it is extisted
    private boolean addRequestingPages(int iPageNum,boolean bMaxLimit)
    {
        // Queues a page, returning true only when the queue was empty and the caller must send it
        // now. A new page goes to index 1, right after the page in flight. With the limit flag a
        // full queue first loses its last entry. Example: cap 3 and queue [1, 5, 4] adding 7 gives
        // [1, 7, 5].
        LogEx.d(LOG_TAG, "iPageNum: "+iPageNum);

        boolean bNeedQuery = true;

        //3.添加到队列：该页没有请求尚未加入等待队列
        synchronized(mlistRequestingPages)
        {
            if (!mlistRequestingPages.contains(iPageNum))
            {
                LogEx.d(LOG_TAG, " mlistRequestingPages not contains iPageNum: "+iPageNum);
                //3.1cancel old ,check preious pages requesting page num
                 //must less than maxnum
                if (bMaxLimit)
                {
                    // The last entry is evicted because it is furthest from being requested.
                    if (mlistRequestingPages.size() >= miMaxConcurrentRequestingPagesNum) {
                        LogEx.d(LOG_TAG, "Remove old page " + String.valueOf(mlistRequestingPages.get(mlistRequestingPages.size() - 1)));
                        mlistRequestingPages.remove(mlistRequestingPages.size() - 1);
                    }

                }

                //3.2insert newest in the postion
                //not empty,must previous one
                if (!mlistRequestingPages.isEmpty())
                {
                    // The head is already being requested, so the new page waits at index 1.
                    bNeedQuery = false;
                    //first one is requesting,so must keep
                    mlistRequestingPages.add(1,iPageNum);
                }
                //empty,insert first
                else
                {
                    //insert first
                    mlistRequestingPages.add(iPageNum);
                }
            }
            else
            {
                // An already queued page is never sent twice; if it is waiting, it is moved to
                // index 1 so it loads next.
                bNeedQuery = false;
                LogEx.d(LOG_TAG, " mlistRequestingPages contains iPageNumber: "+iPageNum);

                //insert new page num to the list index of 1
                if (iPageNum != mlistRequestingPages.get(0)) {
                    // The old entry is removed first so the page appears only once after being
                    // inserted at index 1.
                    LogEx.d(LOG_TAG, " mlistRequestingPages first one is not page: "+iPageNum);

                    //remove list page number
                    for (int i = 1; i < mlistRequestingPages.size(); i++)
                    {
                        if (iPageNum == mlistRequestingPages.get(i))
                        {
                            mlistRequestingPages.remove(i);
                            break;
                        }
                    }

                    //add to index 1
                    mlistRequestingPages.add(1,iPageNum);
                }
                else
                {
                    //already inserted in first one,so no need to insert
                    LogEx.d(LOG_TAG, " mlistRequestingPages first one is  page: "+iPageNum+" ,querying");
                }
            }

            return bNeedQuery;
        }
    }

    ///return  true,in the list,false not in list
    private boolean delRequestingPages(int iPageNum)
    {
        // Returns whether the page was queued, which dealDataResponseMsg uses to reject stale
        // responses.
        synchronized(mlistRequestingPages)
        {
            // The Integer cast selects remove(Object); without it remove(int) would delete by
            // index.
            return mlistRequestingPages.remove((Integer) iPageNum);
        }
    }

    private void clearRequestingPages(int iPageNum)
    {
    }

    /**
     * Spins, without sleeping, until the busy flag is true, then sets it false under the lock;
     * holders release it by assigning true to the volatile field directly.
     */
    private void acquireRequestManager()
    {
        while (true)
        {
            synchronized (mRequestManagerLock)
            {
                if (mbRequestMangerReady)
                {
                    mbRequestMangerReady = false;
                    return;
                }
            }
            LogEx.i(LOG_TAG, "wating for mbRequestMangerReady,mbRequestMangerReady = " + mbRequestMangerReady);
        }
    }

    //类1：通知
    private void notifyLoadingDataStart()
    {
        // Fires only when UI notifications are enabled for this loader, a listener is alive and no
        // response has yet been accepted since clear.
        if (mbIsDoUIInterfaceInstanceFlag)
        {
            ICommonListDataLoader instanceICommonListDataLoader = null;
            if (m_instanceICommonListDataLoader != null)
                instanceICommonListDataLoader = m_instanceICommonListDataLoader.get();

            //类1：通知UI动画界面
            if ((instanceICommonListDataLoader != null) && mbNotifyUIWhenLoadingData)
            {
                instanceICommonListDataLoader.onStartLoadingData(m_strGUID, CommonListDataLoader.this);
            }
        }
    }

    /**
     * Same conditions as the start notification, so start and stop come in pairs only until the
     * first accepted response.
     */
    private void notifyLoadingDataStopped()
    {
        if (mbIsDoUIInterfaceInstanceFlag)
        {
            ICommonListDataLoader instanceICommonListDataLoader = null;
            if (m_instanceICommonListDataLoader != null)
                instanceICommonListDataLoader = m_instanceICommonListDataLoader.get();

            //类1：通知UI动画界面
            if ((instanceICommonListDataLoader != null) && mbNotifyUIWhenLoadingData)
            {
                instanceICommonListDataLoader.onStopLoadingData(m_strGUID);
            }
        }
    }

    //类2：检测异常和显示异常信息
    private void checkAndShowNetWorkErrorMsg(int iErrorCode)
    {
        // The listener classifies the code; this loader only forwards it when network checks are
        // on.
        if (mbNeedDoNetWorkCheckFlag)
        {
            ICommonListDataLoaderNetWorkCheck instanceICommonListDataLoaderNetWorkCheck = null;
            if (m_instanceICommonListDataLoaderNetWorkCheck != null)
                instanceICommonListDataLoaderNetWorkCheck = m_instanceICommonListDataLoaderNetWorkCheck.get();

            if (instanceICommonListDataLoaderNetWorkCheck != null)
            {
                if (instanceICommonListDataLoaderNetWorkCheck.onCheckIsNetWorkErrorCode(iErrorCode)) {
                    LogEx.d(LOG_TAG, " network error,show error msg, iErrorCode=" + iErrorCode);
                    instanceICommonListDataLoaderNetWorkCheck.onShowNetWorkErrorMsg(iErrorCode);
                }
            }
        }
    }

    //类3：检测网络情况，0表示网络正常，其它表示异常码
    private int checkNetWorkAvaiable(int iMsgCode)
    {
        // Returns 0, meaning go ahead, when checks are disabled or no listener is alive, so
        // queries are then sent without a check.
        if (!mbNeedDoNetWorkCheckFlag)
        {
            return 0;
        }

        int iReturnCode = 0;

        ICommonListDataLoaderNetWorkCheck instanceICommonListDataLoaderNetWorkCheck = null;
        if ( m_instanceICommonListDataLoaderNetWorkCheck != null)
            instanceICommonListDataLoaderNetWorkCheck = m_instanceICommonListDataLoaderNetWorkCheck.get();

        if (instanceICommonListDataLoaderNetWorkCheck  != null)
        {
            boolean bAvailble = instanceICommonListDataLoaderNetWorkCheck.onCheckIsNetWorkAvailable();
            if (!bAvailble)
            {
                iReturnCode = ErrCode.getErrCode(iMsgCode, ErrCode.ERRCODE_NETWORK_NOT_AVAILABLE);
            }
        }

        LogEx.d(LOG_TAG, " network avaiblable." + iReturnCode);
        return iReturnCode;
    }

    //类4：会话超时了，从接口函数中继承过来
    @Override
    public boolean onSessionTimeOut(String strSessionID)
    {
        // Called by SessionMgr for a session opened by this loader. It drops the timed-out page,
        // keeps a first-page chain going and posts a timeout message for the UI. Returns true only
        // when that message was posted.
        LogEx.d(LOG_TAG, "sessionid=" + strSessionID);

        boolean bSuccess = false;
        //检查是否有效的session数据
        if (!SessionMgr.getInstance().isSessionValid(strSessionID)) {
            LogEx.w(LOG_TAG, "check Invalid sessionid=" + strSessionID);
            return bSuccess;
        }

        //类1：停止加载动画
        notifyLoadingDataStopped();

        // The bound session data is the request stored by queryDataByAccesser; without it the page
        // cannot be identified.
        SessionMgr.SessionData dataSession = SessionMgr.getInstance().getSessionData(strSessionID);
        if (dataSession == null)
        {
            LogEx.w(LOG_TAG, "session data is null,Invalid sessionid=" + strSessionID);
            return bSuccess;
        }

        // The request's page number ties the timeout to the page queue.
        BaseRequest request = (BaseRequest)dataSession.m_objUserData;
        if (request == null)
        {
            LogEx.w(LOG_TAG, "request is null.");
            return bSuccess;
        }

        //删除正在请求的页，并通知UI
        int iNextPage = -1;
        synchronized (mlistRequestingPages)
        {
            // Only a timeout of the head page, the one in flight, advances the chain; in all-data
            // mode the load stops instead of moving on.
            boolean bWasHead = !mlistRequestingPages.isEmpty() && (mlistRequestingPages.get(0) == request.getPageNum());
            delRequestingPages(request.getPageNum());
            if (bWasHead && !m_bQueryAllData && !mlistRequestingPages.isEmpty())
            {
                iNextPage = mlistRequestingPages.get(0);
            }
        }
        // Started outside the queue lock; startThreadToGetPageData only queues a task.
        if (iNextPage > 0)
        {
            startThreadToGetPageData(iNextPage);
        }

        //告诉UI
        Message msgUIMessage  = mHandlerUI.obtainMessage();
        msgUIMessage.what = MessageConst.MSG_LOADER_TIME_OUT;
        // Built with the timeout code, page and session so the UI handler validates the session
        // and applies the page rule before calling onFirstPageDataReady.
        UpdateUIParam param = new UpdateUIParam(MessageConst.MSG_LOADER_TIME_OUT,
                ErrCode.getErrCode(request.getMsgCode(), ErrCode.ERRCODE_SESSION_TIME_OUT), "time out");
        param.setMsgCode(MessageConst.MSG_LOADER_TIME_OUT);
        param.setSessionCode(strSessionID);
        param.setPageNum(request.getPageNum());
        msgUIMessage.obj = param;
        msgUIMessage.sendToTarget();

        bSuccess = true;
        return bSuccess;
    }

    /*清除所有loader实例*/
    public static void clearAllLoaderInstance()
    {
        // Clears every live loader and prunes collected ones, walking backwards so removal is
        // unaffected.
        LogEx.i(LOG_TAG,"clear All Loader Instance");
        if (mlistInstance != null)
        {
            synchronized (mlistInstance)
            {
                LogEx.i(LOG_TAG,"Instance size is " + mlistInstance.size());
                for (int i = mlistInstance.size() -1; i >= 0; i --)
                {
                    WeakReference<CommonListDataLoader> refInstance = mlistInstance.get(i);
                    CommonListDataLoader instance = null;
                    if (refInstance != null)
                    {
                        instance = refInstance.get();
                    }

                    //release
                    if (instance != null)
                    {
                        instance.clear();
                    }
                    else
                    {
                        mlistInstance.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Called by CommonDataAccesser with each response; returns the UpdateUIParam from
     * dealDataResponseMsg, or null when the response was stale or produces no UI update.
     */
    @Override
    public Object ProcessRspMsg(Message msg)
    {
        Object obj = null;

        if (msg == null)
        {
            LogEx.w(LOG_TAG, "msg is null");
            return  obj;
        }

        //deal msg
        int iMsgCode = msg.what;
        LogEx.d(LOG_TAG, "iMsgCode :" + iMsgCode);

        //response value
        UpdateUIParam updateUIParam;
        updateUIParam = (UpdateUIParam)dealDataResponseMsg(msg);

        //update ui
        if (updateUIParam != null)
        {
            LogEx.d(LOG_TAG, "updateUIParam is not null ,update ui");

            obj = updateUIParam;

        }
        else
        {
            LogEx.d(LOG_TAG, "updateUIParam is null");
        }

        return obj;
    }

    ///////////////////////callback

    ///\brief 第一页数据就绪
    public abstract void onFirstPageDataReady(int iErrorCode,String strErrorMsg);

    ///\brief 得到请求
    ///\return null:Invalid request ,not null: valid request
    public abstract BaseRequest getRequest();
    /**
     * Used instead of getRequest() in raw mode; with this default every raw-mode query fails with
     * ERRCODE_GET_REQUEST_NULL, so raw-mode subclasses must override it.
     */
    public BaseRequest getRequest(int iPageNum)
    {
        return null;
    }
    ///\brief 得到应答的头部列表
    public List<String> getResponseHeadFieldList()
    {
        // Head field names handed to the accessor when page 1 is queried; null by default.
        return null;
    }

    ///\brief 分析应答
    public ResponseParseResult onParseResult(Map<String, Object> mapResult)
    {
        // Only used in raw mode; returning null marks the response as a parse failure and sends an
        // error param to the UI.
        return null;
    }

    ///\brief 返回解析的结果
    public void onUpdateResult(Map<String, Object> mapResult)
    {

    }

    ///\brief 返回自己的结果，加入一些计算的字段
    public void onUpdateResult(int iItemPos, Map<String, Object> mapResult)
    {

    }

    ///\brief 数据刷新
    public void onDataRefresh()
    {

    }

    /**
     * Runs on the response thread while the store's lock is held, after a page's rows were stored;
     * the empty-store branch always passes 1.
     */
    public void onPageDataReady(int iPageIndex)
    {
    }

    //////////////UI INTERFACE
    ///\brief 显示自己的UI
    public abstract void showView(CommonViewHolder viewHolder, Map<String, Object> mapResults);

    ///\brief 重置自己的UI
    public abstract void resetView(CommonViewHolder viewHolder);

}
