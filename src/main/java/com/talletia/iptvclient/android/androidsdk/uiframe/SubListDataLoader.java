/*
 * Fetches list data on demand, one request per page or per item, caches the result maps by item
 * code, and repaints the view holders that show those items. getData and prepareData put page
 * numbers into a requesting list; queryByPage opens a SessionMgr session and hands the request to
 * a CommonDataAccesser. Responses come back through ProcessRspMsg into dealDataResponseMsg, which
 * caches rows and starts the next queued page. The accessor's UI handler then repaints holders.
 * One page is in flight at a time, because only an empty requesting list starts a query.
 * Subclasses supply item codes, requests and the view binding.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionMgr;
import com.talletia.iptvclient.android.androidsdk.common.SessionUtil;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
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

public abstract class SubListDataLoader implements SessionMgr.ISessionTimeOut,
                               ICommonDataProcess,ProcessMessageThread.IProcessMessageThread
{
    /**
     * Tag used by every log call in this class.
     */
    public static final String LOG_TAG = "SubListDataLoader";

    //列表页模式
    public static final int TYPE_WORKMODE_PAGE = 0;
    /**
     * In page mode one request covers m_iRecordNumPerPage items. In item mode each item is fetched
     * alone, and its "page number" is its position plus one.
     */
    public static final int TYPE_WORKMODE_ITEM = 1;

    //所有子类对象列表
    private static List<WeakReference<SubListDataLoader> > mlistInstance =
            new ArrayList<WeakReference<SubListDataLoader>>();

    /**
     * Static, so one UI listener is shared by every loader instance. It is held weakly, so it
     * never keeps an activity alive.
     */
    private static WeakReference<ISubListDataLoader> m_instanceISubListDataLoader = null;
    private static WeakReference<ISubListDataLoaderNetWorkCheck>
                        m_instanceISubListDataLoaderNetWorkCheck = null;
    /**
     * Chooses between queuing work on ProcessMessageThread and running it on the caller's thread.
     * It is private and nothing here assigns it, so the threaded path is the one taken.
     */
    private static boolean mbIsThreadDoQuery = true;

    /**
     * Maps each item code to the rows received for it. Every response appends to the list, so a
     * repeated fetch adds duplicate rows. updateData replaces only element 0.
     */
    private Map<String, List<Map<String, Object>>> mmapResults =
             new HashMap<String, List<Map<String, Object>> >();

    //视图 holder 列表
    private List<WeakReference<CommonViewHolder> > mlistViewHolders =
            new ArrayList<WeakReference<CommonViewHolder>>();
    //正在请求的页码列表
    private List<Integer> mlistRequestingPages = new ArrayList<Integer>();
    //已经请求完成的页码列表
    private List<Integer> mlistRequestedOKPages = new ArrayList<Integer>();
    //要获取的字段列表
    private List<String> mlistResultFileds = null;
    //数据加载者
    private CommonDataAccesser mDataAccesser = null;
    //分页大小，默认10
    private int m_iRecordNumPerPage = 10;
    //工作模式 默认为item模式
    private int m_iWorkMode = TYPE_WORKMODE_ITEM;
    //网络检测标志位
    private boolean mbNeedDoNetWorkCheckFlag = true;
    //数据加载类的标志编号
    private String m_strGUID = SessionUtil.genSessionID();
    // 是否需要加载数据的通知，当加载数据时，通知客户端应用弹出对话框提示用户加载中
    private boolean mbNotifyUIWhenLoadingData = true;
    /**
     * Reports whether start/stop notifications to the shared ISubListDataLoader are enabled for
     * this loader.
     */
    public boolean getIsDoUIInterfaceInstanceFlag() {
        return mbIsDoUIInterfaceInstanceFlag;
    }

    //当获取数据时，是否要执行 ISubListDataLoader 的内容
    private boolean mbIsDoUIInterfaceInstanceFlag = true;
    //会话ID
    private String mstrSessionId = null;
    //请求的数据是否可以请求下一页数据
    private volatile Boolean mbRequestMangerReady = true;
    //保护 mbRequestMangerReady 的检查与设置
    private final Object mRequestMangerLock = new Object();
    //数据加载器的标识，
    private String msLoaderFlag ="";

    //在UI线程中处理加载结果，刷新引用的视图holder
    private Handler mHandlerUI = new Handler() {
        // Runs on the handler's thread after a response has been processed. It drops results whose
        // session is no longer valid, then finishes the session so it cannot time out later.
        // Holders are walked from the end so removal by index is safe. A holder is dropped when
        // its reference has been cleared or its loader flag differs from this loader's, because
        // the else branch covers both cases. A holder whose item had no data but lies on the
        // answered page still gets onListItemDataLoaded with a null response, so it can stop
        // showing a loading state.
        @Override
        public void handleMessage(Message msg) {
            if (!(msg.obj instanceof UpdateUIParam)) {
                LogEx.w(LOG_TAG, "msg.obj not instanceof UpdateUIParam:" + msg.obj);
                return;
            }
            UpdateUIParam param = (UpdateUIParam) msg.obj;
            if (null == param) {
                LogEx.w(LOG_TAG, "param is null.");
                return;
            }
            LogEx.d(LOG_TAG, " session id=" + param.getSessionCode());
            if (!SessionMgr.getInstance().isSessionValid(param.getSessionCode())) {
                LogEx.w(LOG_TAG, "Invalid session id=" + param.getSessionCode());
                return;
            }
            LogEx.d(LOG_TAG, "Finish session with code=" + param.getSessionCode());
            SessionMgr.getInstance().finishSession(param.getSessionCode());
            int iErrorCode = param.getErrorCode();
            LogEx.d(LOG_TAG, "iErrorCode = " + iErrorCode);
            MessageData msgData = param.getMessageData();
            String strRequestCode = getCodeByRequestAndResultMap(msgData.getRequest(), null);
            LogEx.d(LOG_TAG, "strRequestCode" + strRequestCode);
            List<String> listItemCodes = param.getItemCodesList();
            LogEx.d(LOG_TAG, "mlistViewHolders.size()=" + mlistViewHolders.size());
            synchronized (mlistViewHolders) {
                CommonViewHolder viewHolder;
                for (int i = mlistViewHolders.size() - 1; i >= 0; i--) {
                    viewHolder = mlistViewHolders.get(i).get();
                    if (viewHolder != null && msLoaderFlag.equals(viewHolder.m_sLoaderFlag)) {
                        LogEx.d(LOG_TAG, "viewHolder.m_iPosition=" + viewHolder.m_iPosition);
                        String strItemCode = getCodeByItemPos(viewHolder.m_iPosition);
                        LogEx.d(LOG_TAG, "strItemCode=" + strItemCode);
                        if (!StringUtil.isEmptyString(strRequestCode) && strRequestCode.equals(strItemCode)) {
                            onListItemDataLoaded(viewHolder, msgData.getRequest(), msgData.getResponse());
                            LogEx.d(LOG_TAG, "onListItemDataLoaded end");
                        } else if (!mmapResults.containsKey(strItemCode)) {
                            //同一页中没有数据的item也通知加载结束
                            int pageno = msgData.getRequest().getPageNum();
                            int curPage = getPageNumByPos(viewHolder.m_iPosition);
                            if (pageno == curPage) {
                                onListItemDataLoaded(viewHolder, msgData.getRequest(), null);
                            }
                        }
                        if (listItemCodes != null && !listItemCodes.isEmpty()) {
                            LogEx.d(LOG_TAG, "listItemCodes.size() = " + listItemCodes.size());
                            if (listItemCodes.contains(strItemCode)) {
                                LogEx.d(LOG_TAG, "strItemCode = " + strItemCode + "need showview.");
                                List<Map<String, Object>> listResultMaps = mmapResults.get(strItemCode);
                                showView(viewHolder, listResultMaps);
                            } else {
                                LogEx.d(LOG_TAG, "strItemCode = " + strItemCode + "no need showview.");
                            }
                        } else {
                            LogEx.d(LOG_TAG, "listItemCodes is empty ");
                        }
                    } else {
                        LogEx.i(LOG_TAG, "free unreferenced viewholder,i=" + i);
                        mlistViewHolders.remove(i);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /***
    * 构造函数.
    ***/
    public SubListDataLoader(List<String> listResultFields) {
        // The accessor posts its results to mHandlerUI and calls back into this object through
        // ICommonDataProcess. Registering in the static instance list lets releaseExpiredData and
        // clearAllLoaderInstance reach this loader.
        mlistResultFileds = listResultFields;
        mDataAccesser = new CommonDataAccesser(mHandlerUI);
        mDataAccesser.setGetAllResult(true);
        mDataAccesser.setICommonDataAccesser(this);
        addInstance(this);
    }

    /***
    * 构造函数，用户输入请求代码.
    ***/
    public SubListDataLoader(List<String> listResultFields,int iRequestCode){
        // Same wiring as the other constructor, except the caller's request code is passed to the
        // accessor.
        mlistResultFileds = listResultFields;
        mDataAccesser = new CommonDataAccesser(mHandlerUI,iRequestCode);
        mDataAccesser.setGetAllResult(true);
        mDataAccesser.setICommonDataAccesser(this);
        addInstance(this);
    }

    /***
    * 销毁.
    ***/
    public void destroy(){
        // The stop notice is sent only while mbNotifyUIWhenLoadingData is still true, that is,
        // before any response has arrived since construction or the last clear. The instance stays
        // in the static list until it is collected; only then can releaseExpiredData drop its
        // cleared reference.
        LogEx.d(LOG_TAG, "destroy");

        //调用接口 通知UI 数据停止加载
        if(mbIsDoUIInterfaceInstanceFlag){
            ISubListDataLoader instanceISubListDataLoader = null;
            if (null!=m_instanceISubListDataLoader)instanceISubListDataLoader = m_instanceISubListDataLoader.get();
            if (null!=instanceISubListDataLoader && mbNotifyUIWhenLoadingData)instanceISubListDataLoader.onStopLoadingData(m_strGUID);
        }
        mDataAccesser.destroy();
    }

    /**
     * strGUID is the loader's own session-style ID, so a listener can pair each start call with
     * its stop call. The start call also passes the loader itself.
     */
    public interface ISubListDataLoader {
        public void onStartLoadingData(String strGUID,Object instance);
        public void onStopLoadingData(String strGUID);
    }

    /**
     * Registered statically through setISubListDataLoaderNetWorkCheckInstance and shared by all
     * loaders.
     */
    public interface ISubListDataLoaderNetWorkCheck{
        /**
        * 返回错误码,是否为网络错误.
        * @param  iErrorCode :错误码
        * @return 是否是网络错误
        **/
        public boolean onCheckIsNetWorkErrorCode(int iErrorCode);
        /**
        * 显示错误提示内容.
        * @param iErrorCode :错误码
        **/
        public void onShowNetWorkErrorMsg(int iErrorCode);

        /**
         * queryByPage asks this before sending a request. If it returns false, the request is
         * never sent and an error code is returned instead.
         */
        public boolean onCheckIsNetWorkAvailable();
    }

    /***
    * 添加数据加载类实例.
    * @param    instance: 数据加载类实例
    ***/
    public static void addInstance(SubListDataLoader instance){
        // Only a weak reference is stored, so registration does not keep a loader alive.
        synchronized (mlistInstance) {
            mlistInstance.add(new WeakReference<SubListDataLoader>(instance));
        }
    }

    /***
    * 释放所有过期数据.
    ***/
    public static void releaseExpiredData(){
        // Walks the list backwards so removing an index does not skip the next entry. Live loaders
        // prune their own dead view holders, and cleared loader references are removed.
        if(mlistInstance!=null){
            synchronized(mlistInstance){
                SubListDataLoader loader;
                WeakReference<SubListDataLoader> refInstance;
                for(int i=mlistInstance.size()-1; i>=0; i--){
                    refInstance = mlistInstance.get(i);
                    loader=null;
                    if(null!=refInstance)loader=refInstance.get();
                    if(null!=loader)loader.releaseExpiredViewHolder();
                    else mlistInstance.remove(i);
                }
            }
        }
    }

    /***
    * 清除所有数据加载类对象实例.
    ***/
    public static void clearAllLoaderInstance(){
        // Each live loader loses its cache, its page lists, its holders and its current session.
        // Cleared references are removed from the list.
        LogEx.i(LOG_TAG, "clear All Loader Instance");
        if(mlistInstance!=null){
            synchronized(mlistInstance){
                LogEx.i(LOG_TAG, "Instance size is "+mlistInstance.size());
                SubListDataLoader loader;
                WeakReference<SubListDataLoader> refInstance;
                for(int i=mlistInstance.size()-1; i>=0; i--){
                    refInstance = mlistInstance.get(i);
                    loader=null;
                    if(null!=refInstance)loader=refInstance.get();
                    if(null!=loader)loader.clear();
                    else mlistInstance.remove(i);
                }
            }
        }
    }

    /***
    * 设置是否进行数据的RawMode .
    * @param    bIsRawMode:true,进行Raw模式的数据描述；false ,不进行；
    ***/
    public void setRawMode(boolean bIsRawMode) {
        // In raw mode dealDataResponseMsg passes the first response row to onParseResult and
        // replaces the row list with the parsed results.
        LogEx.i(LOG_TAG,"bIsRawMode="+ bIsRawMode );
        mDataAccesser.setRawMode(bIsRawMode);
    }

    /***
    * 设置错误码的key值.
    * @param    strErrorCodeKey:错误码的key值 .
    ***/
    public void setErrorCodeKey(String strErrorCodeKey) {
        // Passed straight to the accessor, which decides how the key is used.
        mDataAccesser.setErrorCodeKey(strErrorCodeKey);
    }

    /***
    * 判断视图Holder是否过期(否,是则去除)
    ***/
    public void releaseExpiredViewHolder(){
        // Removes only entries whose referent has been collected; live holders are untouched.
        synchronized (mlistViewHolders) {
            WeakReference<CommonViewHolder> refViewHolder;
            for(int i=mlistViewHolders.size()-1; i>=0; i--){
                refViewHolder = mlistViewHolders.get(i);
                if(null==refViewHolder || null==refViewHolder.get())
                    mlistViewHolders.remove(i);
            }
        }
    }

    /***
    * 设置每页的记录数.
    * @param    iNumber:每页的记录数
    ***/
    public void setRecordNumPerPage(int iNumber){
        // Zero or negative values are ignored and the previous size, 10 by default, is kept. Pages
        // already marked as fetched were numbered with the old size, so changing it later shifts
        // the mapping from positions to pages.
        if(iNumber>0)m_iRecordNumPerPage=iNumber;
        else LogEx.w(LOG_TAG, "Invalid number="+iNumber);
    }

    /***
    * 获取对应Item序号的页码.
    * @param    iPos:Item序号
    ***/
    //获取所在页码
    private int getPageNumByPos(int iPos){
        // Pages are 1-based. Integer division runs before the float addition, so with 10 per page,
        // position 0 gives round(0.5)=1, position 9 gives 1, and position 10 gives round(1.5)=2.
        // The result is iPos/size + 1.
        return Math.round(iPos / m_iRecordNumPerPage + 0.5f);
    }

    /***
    * 获取对应页的起始序号.
    * @param    iPageNum:页码
    ***/
    private int getPageStartIndexByNum(int iPageNum){
        // With 10 per page, page 2 starts at index 10.
        return (iPageNum - 1)*m_iRecordNumPerPage;
    }

    /***
    * 获取对应页的结束页码.
    * @param    iPageNum:页码
    ***/
    private int getPageEndIndexByNum(int iPageNum){
        // With 10 per page, page 2 ends at index 19, inclusive.
        return m_iRecordNumPerPage*iPageNum-1;

    }

    /***
    * 等待并占用请求管理标志.
    ***/
    private void acquireRequestManager(){
        // Spins, yielding the CPU, until the flag is free, and then claims it under the lock so
        // two threads cannot both claim it. There is no timeout. Every caller must set
        // mbRequestMangerReady back to true on every exit path, or the next caller spins forever.
        while(true){
            synchronized(mRequestMangerLock){
                if(mbRequestMangerReady){
                    mbRequestMangerReady = false;
                    return;
                }
            }
            Thread.yield();
        }
    }

    /**
     * The mode is not checked against the two constants. Any value other than TYPE_WORKMODE_PAGE
     * follows the item-mode arithmetic.
     */
    public void setWorkMode(int iWorkMode){
        m_iWorkMode =iWorkMode;
    }

    /***
    * 获取非空标志的查询条件.
    ***/
    public String getNotNullMarkKeyWord(){
        // Delegates to the accessor.
        return mDataAccesser.getNotNullMarkKeyWord();
    }

    /***
    * 设置非空标志的查询条件.
    *@param strNotNullMarkKeyWord: 非空标志的查询条件
    ***/
    public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord){
        mDataAccesser.setNotNullMarkKeyWord(strNotNullMarkKeyWord);
    }

    /**
     * Turning this off silences start and stop calls to the shared ISubListDataLoader for this
     * loader only.
     */
    public void setIsDoUIInterfaceInstanceFlag(boolean bIsDoUIInterfaceInstanceFlag) {
        this.mbIsDoUIInterfaceInstanceFlag = bIsDoUIInterfaceInstanceFlag;
    }

    /**
     * Read only by checkAndShowNetWorkErrorMsg. checkNetWorkAvaiable consults the network checker
     * regardless of this flag.
     */
    public void setNeedDoNetWorkCheckFlag(boolean bNeedDoNetWorkCheckFlag) {
        this.mbNeedDoNetWorkCheckFlag = bNeedDoNetWorkCheckFlag;
    }

    /***
    * 加载数据.
    *@param iStartIndex: 起始序号
    *@param iEndIndex: 结束序号
    *@return 函数执行结果,0为成功,其他为错误
    ***/
    public int prepareData(int iStartIndex,int iEndIndex){
        // Negative start values are rejected with an invalid-parameter error. Otherwise the end
        // value, when positive, or else the start value is queued and passed as a page number. A
        // query starts only if nothing was already requesting. When something was, the value waits
        // at the tail and a later response or timeout picks up whatever is at the head.
        LogEx.d(LOG_TAG, "iStartIndex=" + iStartIndex +", iEndIndex=" + iEndIndex);
        //返回值
        int iRet = 0;

        //检查起始序号是否合法 非法则返回错误码
        if(iStartIndex<0){
            LogEx.w(LOG_TAG, "Invalid start index="+iStartIndex);
            iRet=ErrCode.getErrCode(0,ErrCode.ERRCODE_INVALID_PARAM);
            return iRet;
        }

        // Stays true only when the requesting list was empty before this call.
        boolean bDoQuery = true;
        if(iEndIndex>0){
            //加入到正在请求列表中
            synchronized(mlistRequestingPages){
                //如果正在请求列表非空,则不必执行查询
                if(!mlistRequestingPages.isEmpty()){
                    bDoQuery = false;
                }
                //增加查询页码到请求页码列表中
                mlistRequestingPages.add(iEndIndex);
            }
            if(bDoQuery){
                //查询数据
                iRet=queryByPage(iEndIndex);
                if(iRet!=0){
                    LogEx.w(LOG_TAG,"Failed to query data by page="+iEndIndex+" with errorcode="+iRet);
                }
            }
        }else{
            //加入到正在请求列表中
            synchronized(mlistRequestingPages){
                //如果正在请求列表非空,则不必执行查询
                if(!mlistRequestingPages.isEmpty()){
                    bDoQuery = false;
                }
                mlistRequestingPages.add(iStartIndex);
            }
            if(bDoQuery){
                //查询数据
                iRet=queryByPage(iStartIndex);
                if(iRet!=0){
                    LogEx.w(LOG_TAG,"Failed to query data by page="+iStartIndex+" with errorcode="+iRet);
                }
            }
        }
        return iRet;
    }

    /**
     * The position travels as a string in msg.obj. processMsg later parses it back on the worker
     * thread and calls dealGetDataTask.
     */
    private void startThreadToGetItemData(int iItemPos) {
        Message msg = new Message();
        msg.what = MessageConst.MSG_LOADER_SUB_GET_ITEM_DATA;
        msg.arg1 = 0;
        msg.obj = Integer.toString(iItemPos);
        ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
        msgData.m_msg = msg;
        msgData.m_instanceIProcessMsgThread = new WeakReference<>(this);
        ProcessMessageThread.getInstance().addMessage(msgData);
        LogEx.d(LOG_TAG, "add query task end.");
    }

    /***
    * 启动线程加载数据.
    *@param iPageNum: 页码
    ***/
    private void startThreadToGetPageData(int iPageNum) {
        // Same as the item variant, but the worker thread runs queryByPage for this page number
        // directly.
        Message msg = new Message();
        msg.what = MessageConst.MSG_LOADER_SUB_GET_PAGE_DATA;
        msg.arg1 = 0;
        msg.obj = Integer.toString(iPageNum);
        ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
        msgData.m_msg = msg;
        msgData.m_instanceIProcessMsgThread = new WeakReference<>(this);
        ProcessMessageThread.getInstance().addMessage(msgData);
        LogEx.d(LOG_TAG, "add query task end.");
    }

    /***
     * 获取Item加载的数据并绑定到Holder上以显示
     *@param iItemPos: item的position
     *@param viewHolder:视图Holder
     *@return 加载的显示数据
     ***/
    public List<Map<String, Object> > getData(int iItemPos, CommonViewHolder viewHolder) {
        // Returns the cached rows for the item, or null when nothing has arrived yet. A miss
        // schedules a fetch but does not wait for it.
        LogEx.d(LOG_TAG, "iItemPos=" + iItemPos);
        String strCode = getCodeByItemPos(iItemPos);
        LogEx.d(LOG_TAG, "strCode=" + strCode);
        // Not synchronized on mmapResults, unlike the writers in dealDataResponseMsg and
        // updateData.
        List<Map<String, Object > > listResults = mmapResults.get(strCode);
        if (listResults == null) {
            LogEx.i(LOG_TAG, "strCode=" + strCode);
            // The fetch is skipped in dealGetDataTask if the item's page has already been answered
            // or is already queued.
            if (mbIsThreadDoQuery) {
                startThreadToGetItemData(iItemPos);
            } else {
                dealGetDataTask(iItemPos);
            }
        } else {
            LogEx.d(LOG_TAG, "strCode=" + strCode + " data is readied");
        }

        // The holder is tied to this position and tracked weakly. mHandlerUI repaints it when its
        // item's data arrives.
        if (viewHolder != null) {
            viewHolder.m_iPosition = iItemPos;
            // The flag is stored loader-wide, so the last holder passed in decides which holders
            // mHandlerUI will accept.
            msLoaderFlag=viewHolder.m_sLoaderFlag;
            // Stays true unless the same holder object is already in the list.
            boolean bNeedCatchViewHolder = true;
            synchronized (mlistViewHolders) {
                WeakReference<CommonViewHolder> softReference;
                CommonViewHolder holder;
                // Scans from the end and removes dead references and other holders showing the
                // same position, which are stale recycled views. The scan stops at the first
                // match, so entries with lower indices are not checked on that pass.
                for (int i = mlistViewHolders.size() - 1; i >= 0; i--) {
                    softReference = mlistViewHolders.get(i);
                    holder = softReference == null ? null : softReference.get();
                    if (holder == null) {
                        mlistViewHolders.remove(i);
                        LogEx.d(LOG_TAG, i + " null view holder,remove");
                    } else if (holder.equals(viewHolder)) {
                        bNeedCatchViewHolder = false;
                        LogEx.d(LOG_TAG, i + " has catch, pos:" + holder.m_iPosition);
                        break;
                    } else if (holder.m_iPosition == viewHolder.m_iPosition) {
                        mlistViewHolders.remove(i);
                        LogEx.d(LOG_TAG, i + " viewholder need refresh." + holder.m_iPosition);
                    }
                }
                if (bNeedCatchViewHolder) {
                    mlistViewHolders.add(new WeakReference<CommonViewHolder>(viewHolder));
                    LogEx.d(LOG_TAG, " viewholder added:" + viewHolder.m_iPosition);
                }
            }
            // showView may receive null here when the data has not arrived yet.
            showView(viewHolder, listResults);
        } else {
            LogEx.d(LOG_TAG, "viewHolder is null,no need showview");
        }
        // The returned list is the cached instance itself, so later responses for this code append
        // to it.
        return listResults;
    }

    /***
     * 判断iPosition 对应的item是否已经被查询
     *@param iPosition 需要判断的position
     *@return 查询标志位
     ***/
    public boolean isDataQueryed(int iPosition){
       // Uses the same page numbering as dealGetDataTask. True only after a response with result
       // code 0 has been recorded for that page, and deleteData or clear can remove that record.
       int iPageNum = (m_iWorkMode == TYPE_WORKMODE_PAGE) ? getPageNumByPos(iPosition) : iPosition + 1;
       synchronized(mlistRequestedOKPages){
           return mlistRequestedOKPages.contains(iPageNum);
       }
    }

    /***
    * 移除ViewHolder引用.
    *@param   holder:视图holder
    ***/
    public void removeViewHolder(CommonViewHolder holder){
        // Also drops dead references and any other holder at the same position. holder is
        // dereferenced for its position whenever a live entry does not equal it, so it must not be
        // null.
        synchronized(mlistViewHolders){
            WeakReference<CommonViewHolder> softReference;
            CommonViewHolder holderinlist;
            for(int i=mlistViewHolders.size()-1; i>=0; i--){
                softReference = mlistViewHolders.get(i);
                holderinlist = softReference==null?null:softReference.get();
                //当被引用holderinlist为空或者equals holder 或者 有相同的position 移除
                if(null==holderinlist || holderinlist.equals(holder) || holderinlist.m_iPosition== holder.m_iPosition)
                    mlistViewHolders.remove(i);
            }
        }
    }

    /***
     * 根据页码加载数据
     *@param iPageNum: 页码
     *@return 请求结果;0 ,就是SUCC；其他为错误
     ***/
    private int queryByPage(int iPageNum){
        // Returns 0 when the request was sent. A network failure or accessor error takes the page
        // out of the requesting list again.
        LogEx.d(LOG_TAG, "iPageNum=" + iPageNum);
        LogEx.d(LOG_TAG, "m_iWorkMode=" + m_iWorkMode);
        int iRet;
        // Overwrites the previous session ID, so stopQueryData and clear finish only the latest
        // session.
        mstrSessionId = SessionMgr.getInstance().createSession(this);
        //生成request对象
        BaseRequest request = null;
        // Page mode asks for an index range; page 2 with 10 per page asks for 10..19. Item mode
        // asks for the single index iPageNum - 1 with -1 as the end.
        if(m_iWorkMode == TYPE_WORKMODE_PAGE){
            LogEx.d(LOG_TAG,"TYPE_WORKMODE_PAGE mode ");
            request = getRequest(getPageStartIndexByNum(iPageNum),getPageEndIndexByNum(iPageNum));
        }else{
            request = getRequest(iPageNum - 1,-1);
        }
        // This path returns before the page is removed from the requesting list.
        if (null == request) {
            LogEx.w(LOG_TAG, "request is null!");
            iRet = ErrCode.getErrCode(0,2);
            return iRet;
        }
        // The session ID on the request comes back in the response and is checked by both
        // dealDataResponseMsg and mHandlerUI.
        request.setSessionId(mstrSessionId);
        SessionMgr.SessionData data = new SessionMgr.SessionData();
        data.m_objUserData = request;
        // Storing the request with the session lets onSessionTimeOut read the page number back
        // from the session.
        SessionMgr.getInstance().setSessionData(mstrSessionId,this,data);

        // The error code is built from the request's message code, so callers can tell which
        // request failed.
        iRet = checkNetWorkAvaiable(request.getMsgCode());
        if (iRet != 0) {
            LogEx.w(LOG_TAG, "network not avaiable,iRet=" + iRet);
            synchronized (mlistRequestingPages) {
                mlistRequestingPages.remove(Integer.valueOf(iPageNum));
            }
            return iRet;
        }

        // A non-positive request timeout falls back to the SessionMgr default.
        int iTimeout = request.getTimeoutInterval();
        if (iTimeout <= 0) {
            SessionMgr.getInstance().startSession(mstrSessionId);
        } else {
            SessionMgr.getInstance().startSession(mstrSessionId,iTimeout);
        }

        if(m_iWorkMode == TYPE_WORKMODE_PAGE ){
            LogEx.d(LOG_TAG,"m_iRecordNumPerPage="+m_iRecordNumPerPage);
        }
        // The page number is carried by the request, and dealDataResponseMsg uses it to find and
        // remove the page from the requesting list.
        request.setPageNum(iPageNum);
        request.setRecordNumPerPage(-1);
        // The accessor is shared by every page, so its previous state is cleared before each
        // query.
        mDataAccesser.reset();
        iRet = mDataAccesser.query(request, mlistResultFileds);
        if (iRet != 0) {
            LogEx.w(LOG_TAG, "Failed to query data with errorcode=" + iRet + ",iPageNumber="+iPageNum);
            synchronized (mlistRequestingPages) {
                mlistRequestingPages.remove(Integer.valueOf(iPageNum));
            }
        } else {
            LogEx.d(LOG_TAG, "iPageNumber=" + iPageNum+" query succ.");
            //开始加载数据,通知UI显示对话框提示用户进行等待(改变对话框的属性)
            if(mbIsDoUIInterfaceInstanceFlag){
                // The start notice fires only until the first response arrives, because
                // dealDataResponseMsg turns mbNotifyUIWhenLoadingData off.
                ISubListDataLoader instanceISubListDataLoader = null;
                if (null!=m_instanceISubListDataLoader)instanceISubListDataLoader = m_instanceISubListDataLoader.get();
                if (null!=instanceISubListDataLoader&& mbNotifyUIWhenLoadingData ) {
                    instanceISubListDataLoader.onStartLoadingData(m_strGUID,this);
                }
            }
        }
        return iRet;
    }

    //处理异步线程请求.
    private Object dealGetDataTask(Message msg) {
        // Accepts only a String position in msg.obj. A missing, empty or non-numeric value is
        // logged and ignored.
        if (null == msg) {
            LogEx.w(LOG_TAG, " msg is null");
            return null;
        }
        if (null == msg.obj) {
            LogEx.w(LOG_TAG, " msg is null");
            return null;
        }
        String strItemPos = (String)msg.obj;
        LogEx.d(LOG_TAG, " strItemPos = " + strItemPos);
        if (StringUtil.isEmptyString(strItemPos)) {
            LogEx.w(LOG_TAG, " strItemPos is empty");
            return null;
        }
        int iItemPos = 0;
        try{
            iItemPos =Integer.valueOf(strItemPos);
        }catch(Exception e){
            LogEx.w(LOG_TAG," get Integer.valueOf(strItemPos) exception, strItemPos="+strItemPos);
            return null;
        }
        return dealGetDataTask(iItemPos);
    }

    //处理异步线程请求.
    private Object dealGetPageDataTask(Message msg) {
        // Like the item variant, but the parsed number is already a page number and goes straight
        // to queryByPage.
        if (null == msg) {
            LogEx.w(LOG_TAG, " msg is null");
            return null;
        }
        if (null == msg.obj) {
            LogEx.w(LOG_TAG, " msg is null");
            return null;
        }
        String strPageNum = (String)msg.obj;
        LogEx.d(LOG_TAG, " strItemPos = " + strPageNum);
        if (StringUtil.isEmptyString(strPageNum)) {
            LogEx.w(LOG_TAG, " strPageNum is empty");
            return null;
        }
        int iPageNum = 0;
        try{
            iPageNum =Integer.valueOf(strPageNum);
        }catch(Exception e){
            LogEx.w(LOG_TAG," get Integer.valueOf(strItemPos) exception, strPageNum="+strPageNum);
            return null;
        }
        // Its result is only logged, because nothing waits on this worker-thread call.
        int iRet = queryByPage(iPageNum);
        if (iRet != 0) {
            LogEx.w(LOG_TAG," queryByPage error , iRet="+iRet);
        }
        // Always null, so processMsg posts nothing to the UI for page tasks.
        return null;
    }

    /**
     * Maps the position to a page number: position/size + 1 in page mode, position + 1 in item
     * mode. A query starts only when that page has not already been answered and the requesting
     * list is empty.
     */
    private Object dealGetDataTask(int iItemPos) {
        LogEx.d(LOG_TAG, "iItemPos=" + iItemPos);
        String strCode = getCodeByItemPos(iItemPos);
        LogEx.d(LOG_TAG, "strCode=" + strCode);
        UpdateUIParam param = null;
        int iPageNumber = 0;
        if(m_iWorkMode == TYPE_WORKMODE_PAGE ){
            iPageNumber = getPageNumByPos(iItemPos);
        }else{
            iPageNumber =  iItemPos + 1;
        }
        LogEx.d(LOG_TAG, "iPageNumber=" + iPageNumber);

        //判断是否在列表中已经存在
        boolean bNeedQuery = true;
        //判断是否在已经请求OK页码列表中存在
        synchronized(mlistRequestedOKPages){
            // A page recorded as answered is never fetched again until deleteData or clear removes
            // the record.
            if(mlistRequestedOKPages.contains(iPageNumber)){
                LogEx.i(LOG_TAG,"mlistRequestedOKPages contains iPageNumber="+iPageNumber);
                bNeedQuery = false;
            }
        }
        LogEx.d(LOG_TAG,"bNeedQuery="+bNeedQuery);

        // When another page is in flight, the new page goes to index 1, just behind the head. That
        // lets the most recently scrolled-to item be served next rather than after older entries.
        // Index 1 is valid because this branch runs only when the list is not empty.
        if(bNeedQuery){
            synchronized(mlistRequestingPages){
                //判断iPageNumber 是否 在正在请求列表中
                if(!mlistRequestingPages.contains(iPageNumber)){
                    //判断正在请求的页码列表是否为空
                    if(!mlistRequestingPages.isEmpty()){
                        //表示有其他页码正在请求
                        bNeedQuery = false;
                        //将新的页码放到正在请求的页码之后
                        mlistRequestingPages.add(1,iPageNumber);
                        LogEx.d(LOG_TAG," other page is requesting," + iPageNumber + " need waiting.");
                    }else{
                        mlistRequestingPages.add(iPageNumber);
                        LogEx.d(LOG_TAG,"iPageNumber " + iPageNumber + " add to requesting list.");
                    }
                }else{
                    bNeedQuery = false;
                    LogEx.d(LOG_TAG,"iPageNumber " + iPageNumber + " is in requesting list.");
                }
            }
        }
        // Runs outside the lock. The page was added to the requesting list before this point, so a
        // concurrent call sees it and will not query it again.
        if(bNeedQuery){
            queryByPage(iPageNumber);
        }
        return param;
    }

    /***
     * 处理加载数据的返回消息
     *@param msg: 消息对象
     *@return mHandlerUI, 视图更新结果
     ***/
    public Object dealDataResponseMsg(Message msg) {
        // The sequence per response is: claim the request manager, check the session, remove the
        // page, start the next queued page, then cache the rows and build the UI parameter. The
        // manager flag is released before each return after it has been claimed.
        LogEx.d(LOG_TAG, "msg.what=" + msg.what);

        //事件处理参数
        UpdateUIParam param = null;

        //消息是否是MessageData的实例
        if(!(msg.obj instanceof MessageData)){
            LogEx.w(LOG_TAG,"msg.obj not instanceof MessageData:"+msg.obj);
            return param;
        }

        //消息体 MessageData
        MessageData msgData = (MessageData)msg.obj;

        //判断数据是否可用
        if(msgData == null ){
            LogEx.w(LOG_TAG, "msgData is null!");
            return param;
        }
        // Serializes response handling with deleteData, so a deletion cannot interleave with
        // caching.
        acquireRequestManager();
        LogEx.i(LOG_TAG,"get mbRequestMangerReady,mbRequestMangerReady = "+mbRequestMangerReady);
        //检查sessionID是否和当前有效
        LogEx.d(LOG_TAG,"SessionID=" + msgData.getSessionCode());

        // Responses from a session that was finished, timed out or replaced are dropped here.
        if(!SessionMgr.getInstance().isSessionValid(msgData.getSessionCode())){
            LogEx.w(LOG_TAG," invalid SessionID=" + msgData.getSessionCode());
            mbRequestMangerReady = true;
            return param;
        }
        //获取当前页码
        int iRecvCurPage = msgData.getRequest().getPageNum();
        LogEx.d(LOG_TAG,"iRecvCurPage="+iRecvCurPage);
        boolean bIsCurrentPageValid;
        //从请求中移除该页码
        synchronized(mlistRequestingPages){
            // Removes the value and not an index, because Integer.valueOf selects remove(Object).
            // The result is false when stopQueryData or clear has emptied the list since the
            // request was sent, and then the response is discarded.
            bIsCurrentPageValid = mlistRequestingPages.remove(Integer.valueOf(iRecvCurPage));
        }
        LogEx.d(LOG_TAG,"bIsCurrentPageValid="+bIsCurrentPageValid);

        if(!bIsCurrentPageValid){
            SessionMgr.getInstance().finishSession(msgData.getSessionCode());
            LogEx.w(LOG_TAG,"Invalid page="+msgData.getRequest().getPageNum()+",return");
            mbRequestMangerReady = true;
            return param;
        }

        //通知UI停止加载数据，隐藏对话框（改变对话框的属性）
        if(mbIsDoUIInterfaceInstanceFlag){
            ISubListDataLoader instanceISubListDataLoader = null;
            if (null != m_instanceISubListDataLoader) instanceISubListDataLoader = m_instanceISubListDataLoader.get();
            if (null != instanceISubListDataLoader && mbNotifyUIWhenLoadingData) instanceISubListDataLoader.onStopLoadingData(m_strGUID);
        }
        //将标志位置为false,表示已经通知过
        mbNotifyUIWhenLoadingData = false;
        // The next page is started before this response is parsed, so the network request overlaps
        // the caching below.
        int iNextPage = -1;
        //判断下一次需要请求的页码
        synchronized(mlistRequestingPages){
            if(!mlistRequestingPages.isEmpty()){
                iNextPage = mlistRequestingPages.get(0);
            }
        }
        LogEx.d(LOG_TAG,"iNextPage="+iNextPage);

        // Page numbers are 1-based, so -1 and 0 both mean nothing is queued.
        if(iNextPage>0){
            if (mbIsThreadDoQuery) {
                startThreadToGetPageData(iNextPage);
            } else {
                queryByPage(iNextPage);
            }
        }

        // Built before parsing. In raw mode the error code and message are overwritten below with
        // the parsed values.
        param = new UpdateUIParam(msgData.getRequest().getMsgCode(),msgData.getResponse().getResultCode(),msgData.getResponse().getErrorMsg());
        //列出需要更新结果对应的item code列表
        List<String> listItemCodes = new ArrayList<String>();

        // The list is attached now and filled during caching, so mHandlerUI sees every code added
        // here.
        param.setItemCodesList(listItemCodes);
        param.setMessageData(msgData);
        param.setSessionCode(msgData.getSessionCode());

        // A failed response is not recorded as answered, so the page can be requested again. Its
        // result code is still sent to the UI.
        if(msgData.getResponse().getResultCode()!= 0){
            LogEx.w(LOG_TAG, " not succ,ResultCode=" + msgData.getResponse().getResultCode());
            mbRequestMangerReady = true;
            return param;
        }
        // The page is recorded as answered even if it turns out to have no rows or fails raw
        // parsing. isDataQueryed then reports it as queried.
        synchronized(mlistRequestedOKPages){
            mlistRequestedOKPages.add(iRecvCurPage);
            LogEx.i(LOG_TAG,"add page no."+iRecvCurPage+" to mlistRequestedOKPages,");
        }

        String strDataCode = null;
        List<Map<String, Object>> listResults;
        //对结果进行解析
        if(mDataAccesser.isRawMode()){
            // Only the first row of the raw list is parsed. onParseResult returns null by default,
            // which leaves an empty row list.
            LogEx.d(LOG_TAG, "Work in raw mode.");
            if(msgData.getResponse().getResponseDataList()!=null && msgData.getResponse().getResponseDataList().size()>0){
                ResponseParseResult result = onParseResult(msgData.getResponse().getResponseDataList().get(0));
                if(result!=null){
                    if(result.getResultCode()==0){
                        LogEx.d(LOG_TAG,"Result list size="+result.getResults().size());
                        // The response is changed in place, so mHandlerUI sees the parsed rows on
                        // the same MessageData.
                        msgData.getResponse().setResponseDataList(result.getResults());
                        msgData.getResponse().setResultCode(result.getResultCode());
                        msgData.getResponse().setErrorMsg(result.getErrorMsg());

                        param.setErrorCode(result.getResultCode());
                        param.setErrorMsg(msgData.getResponse().getErrorMsg());
                    }else{
                        LogEx.w(LOG_TAG,"Parse failed with errorcode="+result.getResultCode());
                        msgData.getResponse().setResultCode(result.getResultCode());
                        msgData.getResponse().setErrorMsg(result.getErrorMsg());
                        // Emptying the list keeps the failed payload out of mmapResults.
                        msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());

                        param.setErrorCode(result.getResultCode());
                        param.setErrorMsg(msgData.getResponse().getErrorMsg());
                    }
                }else{
                    LogEx.w(LOG_TAG, "Parse result is null!");
                    msgData.getResponse().setResponseDataList(new ArrayList<Map<String, Object>>());
                    param.setErrorCode(msgData.getResponse().getResultCode());
                    param.setErrorMsg(msgData.getResponse().getErrorMsg());
                }
            }else{
                LogEx.w(LOG_TAG, "msgData.getResponse.getResponseDataList is null!");
            }
        }
        //更新结果更新到所有引用此DataLoader的对象中(全部更新)
        synchronized (mmapResults) {
            // Every row is filed under its code, and each distinct code is recorded once in
            // listItemCodes. onPageDataReady is called once per non-empty response, after all
            // rows.
            if (msgData.getResponse() != null && msgData.getResponse().getResponseDataList() != null && !msgData.getResponse().getResponseDataList().isEmpty()) {
                LogEx.w(LOG_TAG, "getResponseDataList.size() ="+msgData.getResponse().getResponseDataList().size());
                int iItemCount = 0;
                //保留本次刷新页码,在更新item结束后直接更新 page数据
                int iCurPage = msgData.getRequest().getPageNum();
                for (Map<String, Object> mapResult : msgData.getResponse().getResponseDataList()) {
                    iItemCount++;
                    // The code from the row itself is tried first, then the code from the request
                    // and row. The default getCodeByRequestAndResultMap returns "", so without an
                    // override rows lacking their own code are skipped.
                    strDataCode = getCodeByResultMap(mapResult);
                    if (StringUtil.isEmptyString(strDataCode)) {
                        strDataCode = getCodeByRequestAndResultMap(msgData.getRequest(), mapResult);
                        if (StringUtil.isEmptyString(strDataCode)) {
                            LogEx.w(LOG_TAG, "" + iItemCount + ": strDataCode is null,continue");
                            continue;
                        }

                    }
                    LogEx.d(LOG_TAG, "" + iItemCount + ": strDataCode " + strDataCode);
                    //更新数据
                    listResults = mmapResults.get(strDataCode);
                    // The first row for a code creates its list; later rows, including repeats of
                    // an item, are appended.
                    if (listResults == null) {
                        listResults=new ArrayList<Map<String, Object > >();
                        mmapResults.put(strDataCode, listResults);
                    }
                    listResults.add(mapResult);
                    // Called for each row as it is cached, before onUpdateResult runs for the
                    // whole code.
                    onUpdateResultItem(mapResult);

                    if (!listItemCodes.contains(strDataCode)){
                        listItemCodes.add(strDataCode);
                        LogEx.d(LOG_TAG, "" + iItemCount + ": strDataCode = " + strDataCode + "add to listItemCodes ");
                    }
                }
                //更新分页数据
                onPageDataReady(iCurPage);
            } else {
                LogEx.w(LOG_TAG, "getResponseDataList is null!");
            }
            // onUpdateResult receives the full cached list for each code, so rows from earlier
            // responses are included.
            if(!listItemCodes.isEmpty()){
                for (String strKey : listItemCodes) {
                    onUpdateResult(mmapResults.get(strKey));
                }
            }else{
                LogEx.w(LOG_TAG, "listItemCodes is null!");
            }
        }
        // Released last, so deleteData cannot run until caching is complete.
        mbRequestMangerReady = true;
        return param;
    }

    /**
    * 对接收到的请求消息处理.
    *
    * @param   msg
    */
    @Override
    public void processMsg(Message msg) {
        // Runs on ProcessMessageThread. The task results are expected to be UpdateUIParam or null;
        // the cast would fail on any other type.
        if(null == msg){
            LogEx.w(LOG_TAG, "msg is null!");
            return ;
        }
        int iMsgCode = msg.what;
        LogEx.d(LOG_TAG, "iMsgCode :" + iMsgCode);
        Object objRet = null;
        UpdateUIParam updateUIParam = null;
        if (MessageConst.MSG_LOADER_SUB_GET_ITEM_DATA == iMsgCode) {
            objRet = dealGetDataTask(msg);
            updateUIParam = (UpdateUIParam)objRet;
        } else if (MessageConst.MSG_LOADER_SUB_GET_PAGE_DATA == iMsgCode) {
            objRet = dealGetPageDataTask(msg);
            updateUIParam = (UpdateUIParam)objRet;
        } else {
            LogEx.w(LOG_TAG, "invalid iMsgCode="+iMsgCode);
        }

        //更新UI,在子线程中调用Handler更新UI
        if (null != updateUIParam) {
            // obtainMessage targets mHandlerUI, so sendToTarget moves the repaint onto the
            // handler's thread.
            LogEx.d(LOG_TAG, "updateUIParam is not null ,update ui");
            Message msgUIMessage = mHandlerUI.obtainMessage();
            msgUIMessage.what = iMsgCode;
            updateUIParam.setMsgCode(iMsgCode);
            msgUIMessage.obj = updateUIParam;
            msgUIMessage.sendToTarget();
        } else {
            LogEx.d(LOG_TAG, "updateUIParam is null");
        }
    }

    /***
    * 停止加载数据
    ***/
    public void stopQueryData() {
        // A response still in flight is dropped later, because its session is finished and its
        // page is no longer in the requesting list.
        LogEx.i(LOG_TAG, "stopQueryData");

        //清除会话并停止会话
        SessionMgr.getInstance().finishSession(mstrSessionId);
        mstrSessionId = null;
        synchronized(mlistRequestingPages){
            //清除正在请求的缓存页码
            mlistRequestingPages.clear();
        }
    }

    /***
    * 删除指定item的数据
    *@param iItemPos: item位置序号
    ***/
    public void deleteData(int iItemPos) {
        // Clears the cached rows for the whole page containing the position, not just the one
        // item. It then cancels the current query and forgets which pages were answered, from that
        // page onward. The next getData call therefore refetches them.
        LogEx.i(LOG_TAG, "deleteData at pos = " + iItemPos);
        // Blocks until no response is being cached, and is released at the end of this method.
        acquireRequestManager();
        LogEx.i(LOG_TAG,"get mbRequestMangerReady,mbRequestMangerReady = "+mbRequestMangerReady);
        String strCode = getCodeByItemPos(iItemPos);
        if ((!StringUtil.isEmptyString(strCode))) {
            synchronized (mmapResults) {
                // 删除数据
                mmapResults.remove(strCode);
                //删除当前页的其余位置数据，否则由于刷新的问题，会造成显示的问题
                int i = getPageStartIndexByNum(getPageNumByPos(iItemPos));
                // Example with 10 per page: position 13 is on page 2, so the codes for positions
                // 10 through 19 are removed.
                for ( int n = getPageEndIndexByNum(getPageNumByPos(iItemPos)); i <= n;i++){
                    mmapResults.remove(getCodeByItemPos(i));
                }
            }
        }
        stopQueryData();

        int iPageNum = getPageNumByPos(iItemPos);
        //判断是否在已经请求OK页码列表中存在,存在则删除
        synchronized(mlistRequestedOKPages){
            LogEx.d(LOG_TAG, "mlistRequestedOKPages.size(): " + mlistRequestedOKPages.size());
            Integer iValueInteger;
            // Removes every recorded page number at or above the deleted one. Example: answered
            // pages [1,2,3] with page 2 deleted leave [1].
            for (int i = mlistRequestedOKPages.size() - 1; i >= 0 ; i--){
                iValueInteger = mlistRequestedOKPages.get(i);
                if (  iValueInteger == null || iValueInteger >= iPageNum){
                    mlistRequestedOKPages.remove(i);
                    LogEx.i(LOG_TAG,"remove ok page iValueInteger= " + iValueInteger);
                }
            }
        }
        mbRequestMangerReady = true;
    }

    /***
     * 修改数据并更新通知UI
     *@param iItemPos: item位置序号
     *@param mapResult: 待更新的数据
     ***/
    public void updateData(int iItemPos, Map<String, Object> mapResult) {
        // The position is turned into a code through the subclass, and the change goes into the
        // cache only. No view is repainted here.
        String strCode = getCodeByItemPos(iItemPos);
        updateData(strCode, mapResult);
    }

    /***
    * 修改数据并更新通知UI.
    *@param strCode: code 表示的item标识
    *@param mapResult: 待更新的数据
    ***/
    public void updateData(String strCode, Map<String, Object> mapResult) {
        // An empty code leaves the cache unchanged.
        if(!StringUtil.isEmptyString(strCode)){
            synchronized(mmapResults){
                List<Map<String, Object> > listResultMaps = mmapResults.get(strCode);
                if (null != listResultMaps) {
                    if(!listResultMaps.isEmpty()){
                        // Only the first row of the code's list is replaced; any later rows stay.
                        listResultMaps.set(0, mapResult);
                    }else{
                        listResultMaps.add(mapResult);
                    }
                } else {
                    listResultMaps = new ArrayList<Map<String, Object > >();
                    listResultMaps.add(mapResult);
                    mmapResults.put(strCode, listResultMaps);
                }
            }
        }
    }

    // clear data
    public void clear() {
        // Sends the stop notice even after the first response has arrived, then resets the loader
        // so the next query notifies start again. Cached rows, page lists and tracked holders are
        // all emptied.
        if(mbIsDoUIInterfaceInstanceFlag){
            ISubListDataLoader instanceISubListDataLoader = null;
            if (null==m_instanceISubListDataLoader)instanceISubListDataLoader=null;
            else instanceISubListDataLoader=m_instanceISubListDataLoader.get();
            if (instanceISubListDataLoader!=null)instanceISubListDataLoader.onStopLoadingData(m_strGUID);
        }
        if(mstrSessionId!=null){
            SessionMgr.getInstance().finishSession(mstrSessionId);
            mstrSessionId = null;
        }
        // Re-arms the start/stop notices for the next load.
        mbNotifyUIWhenLoadingData = true;
        mDataAccesser.reset();
        synchronized(mlistRequestedOKPages){
            mlistRequestedOKPages.clear();
        }
        synchronized(mlistRequestingPages){
            mlistRequestingPages.clear();
        }
        synchronized(mmapResults){
            mmapResults.clear();
        }
        synchronized(mlistViewHolders){
            mlistViewHolders.clear();
        }
        mDataAccesser.reset();
    }

    /**
     * Shows a message only when checks are enabled, a checker is registered, and the checker
     * classifies the code as a network error.
     */
    private void checkAndShowNetWorkErrorMsg(int iErrorCode) {
        if (mbNeedDoNetWorkCheckFlag) {
            ISubListDataLoaderNetWorkCheck instanceISubListDataLoaderNetWorkCheck = null;
            if (null == m_instanceISubListDataLoaderNetWorkCheck) {
                instanceISubListDataLoaderNetWorkCheck = null;
            } else {
                instanceISubListDataLoaderNetWorkCheck = m_instanceISubListDataLoaderNetWorkCheck.get();
            }
            if(null!=instanceISubListDataLoaderNetWorkCheck&& instanceISubListDataLoaderNetWorkCheck.onCheckIsNetWorkErrorCode(iErrorCode)){
               LogEx.d(LOG_TAG," network error,show error msg, iErrorCode=" + iErrorCode);
               instanceISubListDataLoaderNetWorkCheck.onShowNetWorkErrorMsg(iErrorCode);
            }
        }
    }
    private int checkNetWorkAvaiable(int iMsgCode) {
        //网络检测标志位不影响此处的检测
        if (!mbNeedDoNetWorkCheckFlag) {}
        // 0 means proceed. When no checker is registered, or the checker has been collected,
        // requests are sent without a check.
        int iReturnCode = 0;
        ISubListDataLoaderNetWorkCheck instanceISubListDataLoaderNetWorkCheck = null;
        if (null != m_instanceISubListDataLoaderNetWorkCheck) {
            instanceISubListDataLoaderNetWorkCheck = m_instanceISubListDataLoaderNetWorkCheck.get();
        }
        if (null != instanceISubListDataLoaderNetWorkCheck) {
            boolean bAvailble = instanceISubListDataLoaderNetWorkCheck.onCheckIsNetWorkAvailable();
            if (!bAvailble ) {
                iReturnCode =  ErrCode.getErrCode(iMsgCode,ErrCode.ERRCODE_NETWORK_NOT_AVAILABLE);
            }
        }
        return iReturnCode;
    }

    /***
     * 设置数据加载器的对象
     *@param instance 加载器实例
     ***/
    public static void setISubListDataLoaderInstance(ISubListDataLoader instance) {
        // Replaces the listener for all loaders. A null instance is wrapped as well, and get()
        // then returns null.
        m_instanceISubListDataLoader = new WeakReference<ISubListDataLoader>(instance);
    }

    /***
     * 设置自定义网络检测数据加载器的对象
     *@param instance 加载器实例
     ***/
    public static void setISubListDataLoaderNetWorkCheckInstance(ISubListDataLoaderNetWorkCheck instance) {
        // Replaces the checker for all loaders. Only a weak reference is kept.
        m_instanceISubListDataLoaderNetWorkCheck = new WeakReference<ISubListDataLoaderNetWorkCheck>(instance);
    }

    /***
     * 会话超时，结束该会话
     *@param strSessionID 会话ID
     ***/
    @Override
    public boolean onSessionTimeOut(String strSessionID) {
        LogEx.d(LOG_TAG, "sessionid=" + strSessionID);
        // The timed-out page leaves the head of the requesting list and the next queued page is
        // started, so later pages do not wait behind it.
        int iNextPage = -1;
        SessionMgr.SessionData dataSession = SessionMgr.getInstance().getSessionData(strSessionID);
        if (null != dataSession && dataSession.m_objUserData instanceof BaseRequest) {
            int iPageNum = ((BaseRequest)dataSession.m_objUserData).getPageNum();
            synchronized(mlistRequestingPages){
                // The head is removed only when it is the timed-out page. Any other page stays
                // queued, and so does the timed-out page when it is not at the head.
                if (!mlistRequestingPages.isEmpty() && mlistRequestingPages.get(0) == iPageNum) {
                    mlistRequestingPages.remove(0);
                    if (!mlistRequestingPages.isEmpty()) {
                        iNextPage = mlistRequestingPages.get(0);
                    }
                }
            }
        }
        // Finished after reading its data, because getSessionData needs the session to still
        // exist.
        SessionMgr.getInstance().finishSession(strSessionID);
        if (iNextPage > 0) {
            if (mbIsThreadDoQuery) {
                startThreadToGetPageData(iNextPage);
            } else {
                queryByPage(iNextPage);
            }
        }
        // Always returns true, whether or not the page was found in the list.
        return true;
    }

    /***
     * 处理数据访问返回的消息
     *@param msg 消息对象
     *@return 视图更新结果
     ***/
    @Override
    public Object ProcessRspMsg(Message msg) {
        // ICommonDataProcess callback for accessor responses. The UpdateUIParam it returns is what
        // mHandlerUI expects in msg.obj; null means the UI is not updated.
        if (null == msg) {
            LogEx.w(LOG_TAG, "msg is null");
            return null;
        }
        int iMsgCode = msg.what;
        LogEx.d(LOG_TAG, "iMsgCode :" + iMsgCode);
        UpdateUIParam updateUIParam = (UpdateUIParam)dealDataResponseMsg(msg);
        if (null != updateUIParam) {
            LogEx.d(LOG_TAG, "updateUIParam is not null ,update ui");
        } else {
            LogEx.d(LOG_TAG, "updateUIParam is null");
        }
        return updateUIParam;
    }

    //以下方法需要业务子类重载

    /***
    *  对接收到的消息进行解析，解析成符合条件的结果.
    * @param mapResult :带解析 的Map
    * @return  业务子类进行解析的关系
    **/
    public ResponseParseResult onParseResult(Map<String, Object> mapResult) {
        // Used only in raw mode. Returning null makes dealDataResponseMsg replace the rows with an
        // empty list.
        return null;
    }

    /***
     * 获取Item位置对应的code.
     *@param  iItemPos:item 位置编号
     *@return code
     ***/
    public abstract String getCodeByItemPos(int iItemPos) ;

    /***
     * 获取结果对应的code.
     *@param  mapResult 待处理的Map
     *@return   code
     ***/
    public abstract String getCodeByResultMap(Map<String, Object> mapResult) ;

    /***
     * 返回对应 start 和 end编号的Request对象；
     *@param  iStartIndex: 起始序号
     *@param  iEndIndex: 结束序号
     *@return Request对象
     ***/
    public abstract  BaseRequest getRequest(int iStartIndex, int iEndIndex);

    /***
     * 根据解析结果刷新对应的数据;
     *@param  listResultMaps 待更新的列表
     ***/
    public abstract void onUpdateResult(List<Map<String, Object> > listResultMaps) ;

    /**
     * Hook called for each row as it is cached, inside the mmapResults lock.
     */
    public void onUpdateResultItem(Map<String, Object> mapResult) {
        return ;
    }

    /**
     * Hook called once per non-empty successful response, with the page number from the request,
     * inside the mmapResults lock.
     */
    public void onPageDataReady(int iPageIndex) {
        return ;
    }

    /**
     * Fallback code lookup. mHandlerUI calls it with a null map to match the whole request to a
     * holder, and dealDataResponseMsg calls it for rows lacking their own code. The default ""
     * matches nothing.
     */
    public String getCodeByRequestAndResultMap(BaseRequest request,Map<String, Object> mapResults) {
        return "";
    }

    /***
     * 刷新显示列表视图;
     *@param   holder: 视图holder
     *@param   listResultMaps 待显示的数据列表
     ***/
    public abstract void showView(CommonViewHolder holder, List<Map<String, Object> > listResultMaps) ;

    /**
     * Called from mHandlerUI when a holder's data arrives. rsp is null when the holder's item got
     * no data on the answered page.
     */
    public void onListItemDataLoaded(CommonViewHolder holder,BaseRequest req,BaseResponse rsp){
        return ;
    }
}
