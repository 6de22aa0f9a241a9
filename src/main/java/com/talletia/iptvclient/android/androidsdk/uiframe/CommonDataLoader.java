/*
 * Drives one request-and-reply cycle for a screen's data and hands the result to a subclass to
 * display. load() resets the previous state, opens a SessionMgr session that carries the request,
 * checks the network through an optional static checker, and sends the request through a
 * CommonDataAccesser, either inline or as a task queued on ProcessMessageThread. Replies are
 * turned into UpdateUIParam objects by ProcessRspMsg and dealDataResponseMsg, and early failures
 * and session timeouts are packed into the same shape. These params reach showView through one
 * Handler, which drops any param whose session is no longer valid. A static list of weak
 * references lets all live loaders be cleared at once.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.SessionMgr;
import com.talletia.iptvclient.android.androidsdk.common.SessionUtil;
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

/**
 * Implements the session-timeout, data-process and thread-task callbacks, so the session manager,
 * the accesser it registers with and ProcessMessageThread can all call back into the same loader.
 */
public  abstract class CommonDataLoader implements SessionMgr.ISessionTimeOut,ICommonDataProcess,ProcessMessageThread.IProcessMessageThread{
	private static final String LOG_TAG = "CommonDataLoader";

	/**
	 * Listener told when a loader's request goes out and when loading ends, is cleared, times out
	 * or is destroyed; the GUID passed in tells loaders apart.
	 */
	public static interface ICommonDataLoader{
		/**
		 * 数据开始加载回调
		 * @param strGUID:GUID，用于标识
		 * @param dataLoader:数据加载实例
		 */
		void onStartLoadingData(String strGUID,Object dataLoader);
		/**
		 * 数据终止加载回调
		 * @param strGUID:GUID，用于标识
		 */
		void onStopLoadingData(String strGUID);
	}
	
	/**
	 * Optional hooks that let the app decide whether the network is up and which error codes count
	 * as network errors; with none registered, no check is made and nothing is shown.
	 */
	public static interface ICommonDataLoaderNetWorkCheck{
		/**
		 * 网络是否可用回调
		 * @return true表示可用，false表示不可用
		 */
		boolean onCheckIsNetWorkAvailable();
		/**
		 * 判断errCode是否为网络错误码
		 * @param iErrorCode
		 * @return
		 */
		boolean onCheckIsNetWorkErrorCode(int iErrorCode);
		/**
		 * 显示网络错误信息，参考showToast
		 * @param iErrorCode
		 */
		void onShowNetWorkErrorMsg(int iErrorCode);		
	}
	/**执行的网络查询操作的实例数组*/
	private static List<WeakReference<CommonDataLoader>> mlistInstance = new ArrayList<WeakReference<CommonDataLoader>>();
	/**是否在线程中执行*/
	private static boolean mbIsThreadDoQuery = false;
	/**查询结果字段*/
	private List<String> mlistResultFields = new ArrayList<String>();
	/**
	 * Runs the actual query and keeps per-request settings such as raw mode, the error-code key
	 * and extra success codes; it is created in the constructor, so every setter below needs a
	 * constructed loader.
	 */
	private CommonDataAccesser mDataAccesser = null;
	/**
	 * Per-instance id sent with the start and stop callbacks so the listener can pair them; it
	 * stays the same across loads.
	 */
	private String m_strGUID=SessionUtil.genSessionID();
	/**
	 * Shared by all loaders and held weakly, so a listener with no other references can be
	 * collected, after which callbacks are silently skipped.
	 */
	private static WeakReference<ICommonDataLoader> m_instanceICommonDataLoader = null;
	//网络状态检测
	private static WeakReference<ICommonDataLoaderNetWorkCheck> m_instanceICommonDataLoaderNetWorkCheck = null;
	/**操作网络状态安全检测，默认为true，检测网络*/
	private boolean mbNeedDoNetWorkCheckFlag=true;
	/**是否需要判断UI接口实例，默认为true，执行回调*/
	private boolean mbIsDoUIInterfaceInstanceFlag=true;
	/**存放返回头字段*/
	private Map<String,Object> mmapResponseHeadFieldValues = new HashMap<String,Object>();
	/**
	 * Id of the session for the current load; it is null between clear() and the next load(), and
	 * params carrying another session id are dropped by the handler.
	 */
	private String mstrSessionId=null;

	public static void setICommonDataLoaderInstance(ICommonDataLoader instance){
		// Replaces the listener for all loaders at once; passing null leaves a reference that
		// yields null, which turns the callbacks off.
		m_instanceICommonDataLoader=new WeakReference<ICommonDataLoader>(instance);
	};
	/**
	 * 设置网络检测的接口实例，不设置表示不检测
	 */
	public static void setICommonDataLoaderNetWorkCheckInstance(ICommonDataLoaderNetWorkCheck instance){
		// Also global; a null instance disables both the availability check and the error display.
		m_instanceICommonDataLoaderNetWorkCheck=new WeakReference<ICommonDataLoaderNetWorkCheck>(instance);
	}
	/***
	 * 设置是否为原始Map返回结果
	 * @param bIsRawMode
	 */
	public void setRawMode(boolean bIsRawMode){
		LogEx.i(LOG_TAG, "bIsRawMode="+bIsRawMode);
		// Raw mode changes how dealDataResponseMsg treats replies: any result code takes the
		// success path, and the first returned map is passed to onParseResult.
		mDataAccesser.setRawMode(bIsRawMode);
	}
	/***
	 * 设置错误拼装码关键字
	 */
	public void setErrorCodeKey(String strErrorCodeKey){
		LogEx.d(LOG_TAG, "strErrorCodeKey="+strErrorCodeKey);
		mDataAccesser.setErrorCodeKey(strErrorCodeKey);
	}
	/**
	 * 设置成功结果码
	 */
	public void setErrorCodeOK(int iErrorCodeOK){
		mDataAccesser.setErrorCodeOK(iErrorCodeOK);
	}
	/**
	 * 设置非空标志关键字。
	 * 当该字段存在，且其值为0时，表示返回为空；为非0时，表示返回非空。
	 * @param strNotNullMarkKeyWord
	 */
	public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord){
		mDataAccesser.setNotNullMarkKeyWord(strNotNullMarkKeyWord);
	}
	public String getNotNullMarkKeyWord(){
		return mDataAccesser.getNotNullMarkKeyWord();
	}
	/**
	 * true表示回调接口实例，执行回调函数，false表示不执行回调，默认为true
	 * @param bIsDoInterfaceInstanceFlag
	 */
	public void setIsDoUIInterfaceInstanceFlag(boolean bIsDoInterfaceInstanceFlag){
		mbIsDoUIInterfaceInstanceFlag=bIsDoInterfaceInstanceFlag;
	}

	/**
	 * true表示执行网络检测，false表示不执行，默认为true
	 * @param bNeedDoNetWorkCheckFlag
	 */
	public void setNeedDoNetWorkCheckFlag(boolean bNeedDoNetWorkCheckFlag){
		mbNeedDoNetWorkCheckFlag=bNeedDoNetWorkCheckFlag;
	}
	public boolean getIsDoUIInterfaceInstanceFlag(){
		return mbIsDoUIInterfaceInstanceFlag;
	}
	/**
	 * Copies the field list so later changes to the caller's list do not affect queries; a null
	 * list leaves it empty. The handler field is already set here, because Java runs field
	 * initializers before the constructor body even when the field is declared further down. The
	 * no-argument Handler binds to the constructing thread's Looper, so the loader must be built
	 * on a thread that has one. The static registry holds only a weak reference, so it does not
	 * keep the loader alive.
	 */
	public CommonDataLoader(List<String> listResultFields){
		LogEx.d(LOG_TAG, "CommonDataLoader="+this+",listResultFields="+listResultFields);
		if(listResultFields != null){
			mlistResultFields.clear();
			mlistResultFields.addAll(listResultFields);
		}
		else{
			LogEx.w(LOG_TAG, "listResultFields is null!");
		}
		LogEx.d(LOG_TAG, "new DataAccesser with mhandlerShowDataInUIHandler="+mhandlerShowDataInUIHandler);
		mDataAccesser = new CommonDataAccesser(mhandlerShowDataInUIHandler);
		LogEx.d(LOG_TAG, "mDataAccesser="+mDataAccesser+", with mhandlerShowDataInUIHandler="+mhandlerShowDataInUIHandler);
		mDataAccesser.setICommonDataAccesser(this);				
		addInstance(this);			
	}
	/**
	 * Same as the one-argument form, except that iRequestCode is passed on to the accesser.
	 */
	public CommonDataLoader(List<String> listResultFields,int iRequestCode){
		LogEx.d(LOG_TAG, "CommonDataLoader="+this+",listResultFields="+listResultFields);
		if(listResultFields != null){
			mlistResultFields.clear();
			mlistResultFields.addAll(listResultFields);
		}
		else{
			LogEx.w(LOG_TAG, "listResultFields is null!");
		}
		LogEx.d(LOG_TAG, "new DataAccesser with mhandlerShowDataInUIHandler="+mhandlerShowDataInUIHandler);
		mDataAccesser = new CommonDataAccesser(mhandlerShowDataInUIHandler,iRequestCode);
		LogEx.d(LOG_TAG, "mDataAccesser="+mDataAccesser+", with mhandlerShowDataInUIHandler="+mhandlerShowDataInUIHandler);
		mDataAccesser.setICommonDataAccesser(this);				
		addInstance(this);			
	}
	/**
	 * 【更新UI】显示页面：得到发送的数据回调后，由子类实现
	 * @param request
	 * @param response
	 */
	public abstract void showView(BaseRequest request,BaseResponse response);
	/**
	 * 获取请求：由子类实现得到发送请求
	 * @return
	 */
	public abstract BaseRequest getRequest();	
	/**
	 * 重置页面：清除上次的结果数据，由子类实现清除上次的结果数据
	 */
	public abstract void resetView();
	/**
	 * 销毁实例：实例销毁时调用
	 */
	public void destroy(){
		// Tells the listener loading stopped before the accesser is destroyed.
		LogEx.d(LOG_TAG, "commondataloader do destroy!");
		notifyLoadingDataStop();
		mDataAccesser.destroy();
	}
	/**
	 * 清理实例：将实例设为初始化状态
	 */
	public void clear(){
		LogEx.d(LOG_TAG, "commondataloader do clear!");
		// The subclass wipes its old display first. Finishing the session then makes the handler
		// and dealDataResponseMsg reject any reply still in flight from the previous load, because
		// both check that the session is valid.
		resetView();
		if(mstrSessionId != null){
			SessionMgr.getInstance().finishSession(mstrSessionId);
			mstrSessionId=null;
		}
		mDataAccesser.reset();
		// Old response headers must not leak into the next result.
		mmapResponseHeadFieldValues.clear();
		notifyLoadingDataStop();
	}
	/**
	 * 耗时查询操作
	 */
	public int load(){
		// Stays -1 only when getRequest returns null; every other return is 0 or an error code.
		int iRet = -1;
		LogEx.d(LOG_TAG, "commondataloader begin load data!");	
		//先清理一些状态
		clear();
		if(mstrSessionId == null){			
			BaseRequest request = getRequest();
			if(request == null){
				LogEx.w(LOG_TAG, "request is null!");
				return iRet;
			}
			/**设置确认其他状态码为成功返回*/
			List<Integer> listCodes = request.getOtherSucessResultCodes();
			if(listCodes != null && !listCodes.isEmpty()){
				for (Integer item : listCodes) {
					mDataAccesser.addOtherSuccessResultCode(item);
				}
			}	
			LogEx.d(LOG_TAG, "request.getMsgCode() = "+request.getMsgCode());
			LogEx.d(LOG_TAG, "mstrSessionId = "+mstrSessionId);		
			SessionMgr.SessionData data =  new SessionMgr.SessionData();
			data.m_objUserData=request;
			// A timeout of zero or less uses the session manager's plain form without request
			// data; a positive value passes the request and its timeout, so onSessionTimeOut can
			// find the request.
			if(request.getTimeoutInterval() <= 0){
				mstrSessionId = SessionMgr.getInstance().createSession(this);
			}
			else{
				mstrSessionId = SessionMgr.getInstance().createSession(this,data,request.getTimeoutInterval());	
			}			
		}
		LogEx.d(LOG_TAG, "mstrSessionId="+mstrSessionId);
		// In the QCS path the query is run by dealLoadDataTask, and this method returns 0 even
		// when that query fails, because the failure reaches showView as a UI message instead.
		if(AndroidSDKMgr.getUseQCS()){//QCS接口情况下使用线程
				LogEx.d(LOG_TAG, "mbIsThreadDoQuery="+mbIsThreadDoQuery);
				// The flag is static, so it switches every loader between a task queued on
				// ProcessMessageThread and an inline query on the calling thread.
				if(mbIsThreadDoQuery == true){//做同步还是异步
					startThreadTask();
				}
				else{
					// A non-null param means the query failed before it was sent. It is posted to
					// the handler rather than shown directly, so showView runs from the handler's
					// message queue.
					UpdateUIParam param = (UpdateUIParam)dealLoadDataTask();//处理加载数据命令：http协议操作
					if(param != null){
						//更新显示（5：更新UI消息）
						Message msgUIMessage = mhandlerShowDataInUIHandler.obtainMessage();
						msgUIMessage.what=MessageConst.MSG_LOADER_LOADER_DATA;
						// Overwrites the placeholder code set when dealLoadDataTask built the
						// param.
						param.setMsgCode(MessageConst.MSG_LOADER_LOADER_DATA);
						msgUIMessage.obj = param;	
						msgUIMessage.sendToTarget();
					}//end param
				}//end mbIsThreadDoQuery
		}
		else{//非qcsjson情况
			// The request is fetched again here, so getRequest may be called twice per load on
			// this path; the second result is the one sent.
			BaseRequest request = getRequest();
			if(request == null){
				LogEx.w(LOG_TAG, "request is null!");
				return iRet;
			}
			request.setSessionId(mstrSessionId);
			//做一次网络检测，若网络故障，则直接弹出提示，不做请求动作
			iRet = checkNetWorkAvaiable(request.getMsgCode());
			if(iRet != 0){
				LogEx.w(LOG_TAG, "network not avaiable,iRet="+iRet);
				checkAndShowNetWorkErrorMsg(iRet);
				return iRet;
			}
			LogEx.d(LOG_TAG, "network avaiable,iReturnCode="+iRet);		
			// This path sends without calling startSession or setResposeHeadFields; both calls are
			// made only in dealLoadDataTask.
			int iReturnCode = mDataAccesser.query(request, mlistResultFields);	
			if(iReturnCode != 0){
				iRet = iReturnCode;//其他原始错误需要往上透传
				return iRet;
			}
			else{
				// Start is announced only after the accesser has accepted the request.
				notifyLoadingDataStart();
			}
		}
		return 0;
	}
	/**数据显示在UI时的回调接口*/
	private Handler mhandlerShowDataInUIHandler = new Handler(){
		// A param from an earlier load carries a finished session id and is dropped at the
		// validity check. For a current param the session is finished first, so a later timeout or
		// duplicate reply for it is dropped too. Any non-zero error code then goes to the
		// network-error check, and showView is called whether or not the load succeeded.
		public void handleMessage(Message msg) {
			LogEx.d(LOG_TAG, "CommonDataLoader="+CommonDataLoader.this+",mhandlerShowDataInUIHandler="+String.valueOf(mhandlerShowDataInUIHandler));
			//处理写到ui的数据（不过滤错误）
			if(!(msg.obj instanceof UpdateUIParam)){
				LogEx.w(LOG_TAG, "msg.obj not instanceof UpdateUIParam:"+msg.obj);
				return;
			}
			UpdateUIParam param = (UpdateUIParam)msg.obj;
			if(param == null){
				LogEx.w(LOG_TAG, "param is null!");
				return;
			}
			int iMsgCode = param.getMsgCode();
			LogEx.d(LOG_TAG, "iMsgCode = "+iMsgCode);
			LogEx.d(LOG_TAG, "sessionid="+param.getSessionCode());	
			
			if(!SessionMgr.getInstance().isSessionValid(param.getSessionCode())){
				LogEx.w(LOG_TAG, "Invalid session id="+param.getSessionCode());
				return;
			}
			//先销毁session,事后其他回调不判断session
			SessionMgr.getInstance().finishSession(param.getSessionCode());
			
			//得到错误码，判断该错误码是否为网络错误
			int iErrorCode = param.getErrorCode();
			LogEx.d(LOG_TAG, "iErrorCode = "+iErrorCode);
			if(iErrorCode != 0){
				checkAndShowNetWorkErrorMsg(iErrorCode);
			}
			LogEx.d(LOG_TAG, "iMsgCode = "+iMsgCode);
			//暂时直接处理,即使错误也写到显示
			dealUIUpdateWhenDataResponse(param);
			super.handleMessage(msg);
		};
	};
	/**
	 * 处理UI更新时的结果
	 * @param param
	 */
	private void dealUIUpdateWhenDataResponse(UpdateUIParam param){
		// All params built in this class carry MessageData; showView gets its request and
		// response, and on failure the response holds the non-zero result code.
		if(param == null){
			LogEx.w(LOG_TAG, "param is null.");
			return;
		}
		if(param.getMessageData() == null){
			LogEx.w(LOG_TAG, "param.getMessageData() is null.");
			return;
		}
		showView(param.getMessageData().getRequest(), param.getMessageData().getResponse());		
	}
	/**
	 * 数据返回to UI回调：将结果数据写到结果中
	 */
	public void onUpdateRsp(BaseResponse rsp){
	}
	/**
	 * 解析的结果，默认返回null
	 * @return
	 */
	public ResponseParseResult onParseResult(Map<String, Object> responseData){
		// Hook used only in raw mode; returning null keeps the original result code and empties
		// the data list.
		return null;
	}
	/**
	 * http请求时指定需返回的头字段，默认返回null
	 * @return
	 */
	public List<String> getResponseHeadFieldList(){
		// Read by dealLoadDataTask before each query and passed to the accesser as is, null
		// included.
		return null;
	}
	/**
	 * 获取返回头字段，用于返回多个返回的值
	 * @return
	 */
	public Map<String,Object> getResponseHeads(){
		// Returns the live map, which clear() empties and each reply that has a response refills,
		// so callers must copy any values they want to keep.
		return mmapResponseHeadFieldValues;
	}
	/**
	 * 开始加载数据的界面对外接口
	 */
	private void notifyLoadingDataStart(){
		// Skipped when the per-instance flag is off, and silently skipped when no listener is set
		// or it has been collected.
		if(mbIsDoUIInterfaceInstanceFlag == true){//需要执行回调才执行
			ICommonDataLoader instanceICommonDataLoader = null;
			if(m_instanceICommonDataLoader != null){
				instanceICommonDataLoader = m_instanceICommonDataLoader.get();
			}
			if(instanceICommonDataLoader != null){
				instanceICommonDataLoader.onStartLoadingData(m_strGUID, this);
			}
			else{
				LogEx.d(LOG_TAG, "instanceICommonDataLoader is null!");
			}
		}
	};
	/**
	 * 停止加载数据的界面对外接口
	 */
	private void notifyLoadingDataStop(){
		// Called from clear(), destroy(), timeouts and every valid reply, so the listener can see
		// a stop without a matching start, for example from the clear() at the start of each
		// load().
		if(mbIsDoUIInterfaceInstanceFlag == true){//需要执行回调才执行
			ICommonDataLoader instanceICommonDataLoader = null;
			if(m_instanceICommonDataLoader != null){
				instanceICommonDataLoader = m_instanceICommonDataLoader.get();
			}
			if(instanceICommonDataLoader != null){
				instanceICommonDataLoader.onStopLoadingData(m_strGUID);
			}
			else{
				LogEx.d(LOG_TAG, "instanceICommonDataLoader == null");
			}
		}
		
	}
	/**
	 * 执行查询操作：http操作
	 */
	private Object dealLoadDataTask(){
		// param stays null on success; a non-null return means the query never went out.
		UpdateUIParam param=null;
		int iReturnCode=0;
		BaseRequest request = getRequest();
		if(request == null){
			LogEx.w(LOG_TAG, "request is null!");
			// Reached only when the subclass returns no request; ErrCode builds the code from the
			// given arguments.
			iReturnCode = ErrCode.getErrCode(0, 2);//一般不可能发生，除非子类错误 	
		}
		else{
			LogEx.d(LOG_TAG, "request.getMsgCode() = "+request.getMsgCode());
			LogEx.d(LOG_TAG, "mstrSessionId = "+mstrSessionId);	
			// The request is stored as session data so onSessionTimeOut can read it back to build
			// its timeout reply.
			request.setSessionId(mstrSessionId);
			SessionMgr.SessionData data =  new SessionMgr.SessionData();
			data.m_objUserData=request;
			SessionMgr.getInstance().setSessionData(mstrSessionId, this, data);
			//做一次网络检测，若网络故障，则直接弹出提示，不做请求动作
			iReturnCode = checkNetWorkAvaiable(request.getMsgCode());
			if(iReturnCode != 0){
				LogEx.w(LOG_TAG, "network not avaiable,iReturnCode="+iReturnCode);
			}
			else{
				LogEx.d(LOG_TAG, "network avaiable,iReturnCode="+iReturnCode);
				//启动session
				if(request.getTimeoutInterval()<=0){
					SessionMgr.getInstance().startSession(mstrSessionId);
				}
				else{
					SessionMgr.getInstance().startSession(mstrSessionId,request.getTimeoutInterval());
				}
				//返回头字段设置
				mDataAccesser.setResposeHeadFields(getResponseHeadFieldList());
				iReturnCode = mDataAccesser.query(request, mlistResultFields);	
				if(iReturnCode != 0){
					LogEx.w(LOG_TAG, "mDataAccesser.query error!iReturnCode="+iReturnCode);							
				}
			}
		}
		LogEx.d(LOG_TAG, "iReturnCode = "+iReturnCode);
		if(iReturnCode == 0){
			notifyLoadingDataStart();//开始请求，暂时认为成功后才开始进行对外通知
		}
		else{
			LogEx.w(LOG_TAG, "Failed to load data with errorcode="+iReturnCode);	
			// Builds a reply shaped like a server failure so showView handles it like any other
			// error: an empty item list, page 1, and a BaseResponse holding the error code. The
			// first constructor argument is replaced by MSG_LOADER_LOADER_DATA before posting, and
			// the session id is attached because the handler drops params whose session is not
			// valid.
			param = new UpdateUIParam(5,iReturnCode,"");
			param.setPageNum(1);//只去第一页
			param.setItemCodesList(new ArrayList<String>());
			MessageData dataMsg = new MessageData();
			// getRequest is called again here, so a null request gives MessageData with a null
			// request.
			dataMsg.setRequest(getRequest());
			BaseResponse response = new BaseResponse();
			response.setResultCode(iReturnCode);
			response.setErrorMsg("load data error");
			dataMsg.setResponse(response);
			param.setMessageData(dataMsg);
			param.setSessionCode(mstrSessionId);
		}
		return param;
	}
	/**
	 * 收到数据返回后，处理结果
	 */
	private Object dealDataResponseMsg(Message msg){
		// Returns null, meaning nothing to show, for a missing message, a wrong payload, a stale
		// session or a missing response.
		UpdateUIParam param = null;
		if(msg == null){
			LogEx.w(LOG_TAG, "msg is null!");
			return param;
		}
		LogEx.d(LOG_TAG, "msg.what="+msg.what);
		if(!(msg.obj instanceof MessageData)){
			LogEx.w(LOG_TAG, "msg.obj not instanceof MessageData:"+msg.obj);
			return param;
		}
		MessageData msgData = (MessageData)msg.obj;
		if(msgData == null){
			LogEx.w(LOG_TAG, "msgData is null!");
			return param;
		}
		if(!SessionMgr.getInstance().isSessionValid(msgData.getSessionCode())){
			LogEx.w(LOG_TAG, " invalid SessionID="+msgData.getSessionCode());
			return param;
		}
		LogEx.d(LOG_TAG, " SessionID="+msgData.getSessionCode());
		// Any valid reply ends loading for the listener before success is judged.
		notifyLoadingDataStop();
		if(msgData.getResponse() == null){
			//直接销毁session
			SessionMgr.getInstance().finishSession(msgData.getSessionCode());
			LogEx.w(LOG_TAG, "msgData.getResponse is null!");
			return param;
		}
		//获取头字段信息，把所有头信息传给子类进行处理，需要时子类通过getResponseHeads接口获取对自己有用的字段
		mmapResponseHeadFieldValues.clear();
		mmapResponseHeadFieldValues.putAll(msgData.getResponse().getResponseHeadData());
		int iReturnCode = msgData.getResponse().getResultCode();
		LogEx.d(LOG_TAG, "iReturnCode="+iReturnCode);
		//创建待显示到ui的实体，确定起始页面请求参数（以第一页为准，后面滚动的，一页页查）
		param = new UpdateUIParam(msgData.getRequest().getMsgCode(),msgData.getResponse().getResultCode(),msgData.getResponse().getErrorMsg());
		param.setSessionCode(msgData.getSessionCode());
		param.setMessageData(msgData);
		// Success means code 0, a code in the request's other success codes, or raw mode. For
		// example, code 3 with other codes [3] counts as success. Code 3 with no list only logs,
		// and the param still carries 3 to showView.
		if(iReturnCode == 0 
				|| (msgData.getRequest().getOtherSucessResultCodes() != null && msgData.getRequest().getOtherSucessResultCodes().contains(iReturnCode))
				|| mDataAccesser.isRawMode()){
			if(mDataAccesser.isRawMode()){
				LogEx.d(LOG_TAG, "Work in raw mode.");
				if(msgData.getResponse().getResponseDataList() != null && msgData.getResponse().getResponseDataList().size()>0){
					// Only the first map of the raw list is parsed, and the parser's results
					// replace the list, so a subclass turns one raw document into display rows.
					ResponseParseResult result = onParseResult(msgData.getResponse().getResponseDataList().get(0));//获取第一个对象
					if(result != null){
						// A parse result code of 0 overwrites both the response and the param, so
						// showView sees success even when the raw reply had another code.
						if(result.getResultCode()==0){
							LogEx.d(LOG_TAG, "Result list size="+result.getResults().size());
							msgData.getResponse().setResponseDataList(result.getResults());
							msgData.getResponse().setResultCode(result.getResultCode());
							msgData.getResponse().setErrorMsg(result.getErrorMsg());
							param.setErrorCode(result.getResultCode());
							param.setErrorMsg(result.getErrorMsg());
						}
						else{
							// On a parse failure the parser's code and message win, and the list
							// becomes the parser's partial results or an empty list, never the raw
							// data.
							LogEx.d(LOG_TAG, "Parse failed with errorcode="+result.getResultCode());
							msgData.getResponse().setResultCode(result.getResultCode());
							msgData.getResponse().setErrorMsg(result.getErrorMsg());
							if(result.getResults() != null){
								msgData.getResponse().setResponseDataList(result.getResults());
							}
							else{
								msgData.getResponse().setResponseDataList(new ArrayList<Map<String,Object>>());
							}
							param.setErrorCode(result.getResultCode());
							param.setErrorMsg(result.getErrorMsg());														
						}
					}
					else{
						// With no parser result, the raw list is emptied but the original code and
						// message are kept.
						LogEx.w(LOG_TAG, "Parse result is null!");
						msgData.getResponse().setResponseDataList(new ArrayList<Map<String,Object>>());
						param.setErrorCode(msgData.getResponse().getResultCode());
						param.setErrorMsg(msgData.getResponse().getErrorMsg());	
					}
				}
				else{
					// In raw mode, an empty or missing list leaves the response as received.
					LogEx.w(LOG_TAG, "msgData.getResponse.getResponseDataList is null!");
				}
			}//end mDataAccesser.isRawMode()					
			//执行子类需要的处理动作
			onUpdateRsp(msgData.getResponse());
		}
		else{
			// Failures skip onUpdateRsp, but the param is still returned, so showView is called
			// with the error.
			LogEx.w(LOG_TAG, "Failed to query data by MsgCode="+msgData.getRequest().getMsgCode()+" with iReturnCode="+iReturnCode+",ErrorMsg="+msgData.getResponse().getErrorMsg());				
		}
		return param;
	}
	/**
	 * 在线程中处理事件命令
	 */
	public void processMsg(Message msg){
		// Called for tasks queued by startThreadTask; only MSG_LOADER_LOADER_DATA runs a query,
		// and a failure param is posted to the handler so showView runs on the handler's thread.
		if(msg == null){
			LogEx.w(LOG_TAG, "msg is null!");
			return;
		}
		int iMsgCode = msg.what;
		LogEx.d(LOG_TAG, "iMsgCode :"+iMsgCode);
		UpdateUIParam updateUIParam = null;
		if(iMsgCode == MessageConst.MSG_LOADER_LOADER_DATA){	
			updateUIParam = (UpdateUIParam)dealLoadDataTask();//处理加载数据命令：http协议操作
		}
		else{
			LogEx.w(LOG_TAG, "invalid msg,iMsgCode = "+iMsgCode);
		}
		if(updateUIParam != null){//更新显示
			LogEx.d(LOG_TAG, "updateUIParam is not null ,update ui");
			Message msgUIMessage = mhandlerShowDataInUIHandler.obtainMessage();
			msgUIMessage.what=MessageConst.MSG_LOADER_LOADER_DATA;
			updateUIParam.setMsgCode(MessageConst.MSG_LOADER_LOADER_DATA);
			msgUIMessage.obj = updateUIParam;	
			msgUIMessage.sendToTarget();
		}
		else{
			LogEx.d(LOG_TAG, "updateUIParam is null");
		}
	}
	/**
	 * 如果使用线程的，启动线程任务
	 */
	private void startThreadTask(){
		// The message carries no payload; the thread data holds only a weak reference back to this
		// loader.
		Message msg = new Message();
		msg.what = MessageConst.MSG_LOADER_LOADER_DATA;
		msg.arg1 = 0;
		msg.obj = null;
		ProcessMessageThread.ThreadMessageData msgData = new ProcessMessageThread.ThreadMessageData();
		msgData.m_msg = msg;
		msgData.m_instanceIProcessMsgThread = new WeakReference<ProcessMessageThread.IProcessMessageThread>(this);
		ProcessMessageThread.getInstance().addMessage(msgData);
		LogEx.d(LOG_TAG, "add query task end.");	
	}
	/**
	 * 判断是否网络错误，需要则进行显示
	 * @param iErrorCode
	 */
	private void checkAndShowNetWorkErrorMsg(int iErrorCode){
		// Only codes that the checker classifies as network errors are shown; with the flag off or
		// no checker set, nothing is shown.
		if(mbNeedDoNetWorkCheckFlag == false){//不执行判定
			return;
		}
		else{//执行判定
			ICommonDataLoaderNetWorkCheck instanceICommonDataLoaderNetWorkCheck = null;
			if(m_instanceICommonDataLoaderNetWorkCheck != null){
				instanceICommonDataLoaderNetWorkCheck = m_instanceICommonDataLoaderNetWorkCheck.get();
			}
			if(instanceICommonDataLoaderNetWorkCheck != null){
				boolean bIsNetworkError = instanceICommonDataLoaderNetWorkCheck.onCheckIsNetWorkErrorCode(iErrorCode);
				if(bIsNetworkError){
					LogEx.d(LOG_TAG, " network error,show error msg, iErrorCode="+iErrorCode);
					instanceICommonDataLoaderNetWorkCheck.onShowNetWorkErrorMsg(iErrorCode);
				}
			}
		}
	}
	/**
	 * 检测网络是否可用
	 * @return 返回0表示可用，否则表示不可用
	 */
	private int checkNetWorkAvaiable(int iMsgCode){	
		// Returns 0 when checking is disabled, no checker is set, or the checker reports the
		// network up; otherwise ErrCode combines the message code with the network-unavailable
		// code.
		if(mbNeedDoNetWorkCheckFlag == false){
			return 0;
		}
		int iReturnCode=0;
		ICommonDataLoaderNetWorkCheck instanceICommonDataLoaderNetWorkCheck = null;
		if(m_instanceICommonDataLoaderNetWorkCheck != null){
			instanceICommonDataLoaderNetWorkCheck = m_instanceICommonDataLoaderNetWorkCheck.get();
		}
		if(instanceICommonDataLoaderNetWorkCheck != null){
			boolean bAvailble = instanceICommonDataLoaderNetWorkCheck.onCheckIsNetWorkAvailable();
			if(bAvailble == false){
				iReturnCode = ErrCode.getErrCode(iMsgCode, ErrCode.ERRCODE_NETWORK_NOT_AVAILABLE);
			}
		}
		return iReturnCode;
	}
	/**
	* 有一个Session超时回调此函数
	* @param strSessionID sessionID
	* @return 返回true表示用户继续处理，false表示由自己处理。如果此回调的session有指定的userdata数据的则可以自己处理.
	*/
	public boolean onSessionTimeOut(String strSessionID){
		// Returns false, leaving the session manager to handle the timeout, when the session is no
		// longer valid or has no data or request. Otherwise it posts a timeout param that the
		// handler treats like any reply.
		LogEx.d(LOG_TAG, "sessionid="+strSessionID);
		if(SessionMgr.getInstance().isSessionValid(strSessionID) == false){
			LogEx.w(LOG_TAG, "check Invalid sessionid="+strSessionID);
			return false;
		}
		notifyLoadingDataStop();
		SessionMgr.SessionData dataSession = SessionMgr.getInstance().getSessionData(strSessionID);
		if(dataSession == null){
			LogEx.w(LOG_TAG, "session data is null,Invalid sessionid="+strSessionID);
			return false;
		}
		BaseRequest request = (BaseRequest)dataSession.m_objUserData;
		if(request == null){
			LogEx.w(LOG_TAG, "request is null.");
			return false;
		}
		//更新显示（7：超时更新UI消息）
		Message msgUIMessage = mhandlerShowDataInUIHandler.obtainMessage();
		msgUIMessage.what=MessageConst.MSG_LOADER_TIME_OUT;
		// The same combined timeout code goes into the param and the response, so the handler's
		// network-error check and showView see one value.
		UpdateUIParam param = new UpdateUIParam(MessageConst.MSG_LOADER_TIME_OUT,ErrCode.getErrCode(request.getMsgCode(), ErrCode.ERRCODE_SESSION_TIME_OUT),"time out");
		param.setMsgCode(MessageConst.MSG_LOADER_TIME_OUT);
		param.setSessionCode(strSessionID);
		BaseResponse response = new BaseResponse();
		response.setResultCode(ErrCode.getErrCode(request.getMsgCode(), ErrCode.ERRCODE_SESSION_TIME_OUT));
		response.setErrorMsg("time out");
		MessageData dataMsg = new MessageData();
		dataMsg.setRequest(request);
		dataMsg.setResponse(response);
		param.setMessageData(dataMsg);
		msgUIMessage.obj = param;	
		msgUIMessage.sendToTarget();
		return true;	
	}
	/**
	 * Weak references keep the registry from holding loaders alive; dead entries are pruned by
	 * releaseExpiredData or clearAllLoaderInstance.
	 */
	public static void addInstance(CommonDataLoader instance){
		synchronized (mlistInstance) {
			mlistInstance.add(new WeakReference<CommonDataLoader>(instance));
		}		
	}
	public static void releaseExpiredData(){
		if(mlistInstance != null){
			synchronized (mlistInstance) {
				CommonDataLoader instance = null;
				WeakReference<CommonDataLoader> refInstance = null;
				// Walks backwards so that removing index i does not shift the entries still to be
				// visited.
				for(int i=mlistInstance.size()-1;i>=0;i--){
					instance = null;
					refInstance = mlistInstance.get(i);
					if(refInstance != null){
						instance = refInstance.get();	
					}
					if(instance == null){
						mlistInstance.remove(i);
					}    
				}
			}
		}			
	}
	/**
	 * 清楚所有的实例
	 */
	public static void clearAllLoaderInstance(){
		LogEx.i(LOG_TAG,"clear All Loader Instance");
		if(mlistInstance != null){
			synchronized (mlistInstance) {
				CommonDataLoader instance = null;
				WeakReference<CommonDataLoader> refInstance = null;
				LogEx.i(LOG_TAG,"Instance size is "+mlistInstance.size());
				for(int i=mlistInstance.size()-1;i>=0;i--){
					instance = null;
					refInstance = mlistInstance.get(i);
					if(refInstance != null){
						instance = refInstance.get();	
					}
					// Live loaders are cleared in place, which runs each subclass's resetView on
					// the calling thread; collected loaders are dropped from the list.
					if(instance != null){
						instance.clear();
					}
					else{
						mlistInstance.remove(i);
					}
				}
			}
		}		
	}
	@Override
	public Object ProcessRspMsg(Message msg) {
		UpdateUIParam updateUIParam = null;
		if(msg == null){
			LogEx.w(LOG_TAG, "msg is null!");
			return updateUIParam;
		}
		int iMsgCode = msg.what;
		LogEx.d(LOG_TAG, "iMsgCode :"+iMsgCode);
		updateUIParam = (UpdateUIParam)dealDataResponseMsg(msg);
		if(updateUIParam != null){//更新显示
			LogEx.d(LOG_TAG, "updateUIParam is not null ,update ui");
		}
		else{
			LogEx.d(LOG_TAG, "updateUIParam is null");
		}
		return updateUIParam;
	}
}
