/*
 * Builds an HTTP request for each BaseRequest from its request config entry, fills URL
 * placeholders from the request parameters or from login state, and sends it directly through
 * DataDownload or through a proxy agent. A listener parses the reply into a BaseResponse, wraps it
 * with the request and session id in a handler Message, and queues that on WorkerThreadPool
 * together with this instance. onPoolProcessMessage then hands such messages to the registered
 * ICommonDataProcess. query must run before setPageNum, and it stores the result fields the parser
 * uses, then calls requery for page 1. A parsed code of -1001 on epg data triggers a relogin and a
 * resend of the same request params.
 */
package com.talletia.iptvclient.android.androidsdk.operation.datasource;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.download.DataDownload;
import com.talletia.androidsdk.download.bean.DataAttribute;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;
import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.operation.agent.IAgent;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageData;
import com.talletia.iptvclient.android.androidsdk.operation.common.RequestBodyGenerator;
import com.talletia.iptvclient.android.androidsdk.operation.common.ResultParser;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.IPTVLogin;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPool;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPoolMsgData;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 从服务器获取数据的模块实现
public class IPTVDataAccesser implements ICommonDataAccesser, WorkerThreadPool.IWorkerThreadPool {
	private static final String LOG_TAG = IPTVDataAccesser.class.getSimpleName();

	private HttpRequestParams httpRequestParams = null;

	// UI 与WorkerThreadPool 的工作线程进行通信所需的Handler
	private Handler mHandler = null;

	/**
	 * The handler must not be null: every delivery path calls obtainMessage on it.
	 */
	public IPTVDataAccesser(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void destroy() {
		// Cancel first, then clear the field, so a second call to destroy, reset or finalize does
		// nothing.
		if (httpRequestParams != null) {
			DataDownload.getInstance().cancelHttpRequest(httpRequestParams);
			httpRequestParams = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		if (httpRequestParams != null) {
			DataDownload.getInstance().cancelHttpRequest(httpRequestParams);
			httpRequestParams = null;
		}

		super.finalize();
	}

	@Override
	public void setResposeHeadFields(List<String> listRspHeadFields) {

	}

	/**
	 * -1 means never set; in that state requery leaves the config's raw-data flag as it was.
	 */
	private int mbIsRawMode = -1; // 0为非原生模式，1为原生模式
	private String mstrErrorCodeKey = null; // 错误码字段的字段名
	private String mstrErrorMsgKey = null; // 错误消息字段的字段名

	@Override
	public void setRawMode(boolean bIsRawMode) {
		if (bIsRawMode) {
			mbIsRawMode = 1;
		} else {
			mbIsRawMode = 0;
		}
	}

	@Override
	public boolean getRawMode() {
		// getRawMode and isRawMode agree: both read false until setRawMode(true) has run.
		return 1 == mbIsRawMode;
	}

	@Override
	public boolean isRawMode() {
		return 1 == mbIsRawMode;
	}

	@Override
	public void setErrorCodeKey(String strErrorCodeKey) {
		// Copied into the config on every requery even when null, replacing the config's own key.
		mstrErrorCodeKey = strErrorCodeKey;
	}

	@Override
	public void setErrorMsgKey(String strErrorMsgKey) {
		mstrErrorMsgKey = strErrorMsgKey;
	}

	@Override
	public void setRequestCodeKey(String strRequestCodeKey) {
	};

	@Override
	public void setErrorCodeOK(int iErrorCodeOK) {
	};

	@Override
	public void addOtherSuccessResultCode(int iResultCode) {
	};

	private String mstrNotNullMarkKeyWord = null;// 判断是否存在不为空的字段

	@Override
	public String getNotNullMarkKeyWord() {
		return mstrNotNullMarkKeyWord;
	}

	@Override
	public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord) {
		mstrNotNullMarkKeyWord = strNotNullMarkKeyWord;
	}

	@Override
	public void setJBaseDSParamNeedSetFlag(boolean bJBaseDSParamNeedSetFlag) {
	}

	@Override
	public void setGetAllResult(boolean bGetAllResult) {
	};

	@Override
	public void reset() {
		if (httpRequestParams != null) {
			DataDownload.getInstance().cancelHttpRequest(httpRequestParams);
			httpRequestParams = null;
		}
	}

	private BaseRequest mReqCurrent = null;
	private List<String> mListResultFields = null;
	/**
	 * Remembered page size; query writes it into any request that asks for 0 records.
	 */
	private int miRecordNumPerPage = 10;// 获取数据条目数，默认为10

	@Override
	public void setPageNum(int iPageNum) {
		// Needs query to have run first, since mReqCurrent stays null until then.
		mReqCurrent.setPageNum(iPageNum);
	}

	@SuppressWarnings("unused")
	@Override
	public int requery(final BaseRequest request, int iPageNum) {
		// With no request code, the message code is used as a decimal string, e.g. msgCode 1203
		// looks up config "1203".
		int msgCode = request.getMsgCode();
		String requestCode = request.getRequestCode();
		if (requestCode == null) {
			requestCode = Integer.toString(msgCode);
		}

		final ClientRequest config = RequestConfigParser.getInstance().getRequestCofig(requestCode);
		if (config == null) {
			LogEx.w(LOG_TAG, "request is not confiured in requestconfig.xml! RequestId:" + requestCode);
			// Return codes of requery: -2 no config, -3 no server URL, -1 no proxy agent, 0 sent.
			return -2;
		}

		// Only an explicit setRawMode overrides the config; the unset state (-1) matches neither
		// branch.
		if (mbIsRawMode == 0) {
			config.setReturnRawData(false);
		} else if (1 == mbIsRawMode) {
			config.setReturnRawData(true);
		}

		config.setResponseReturnCodeKey(mstrErrorCodeKey);
		config.setResponseErrorMsgKey(mstrErrorMsgKey);
		config.setResponseMarkFieldKey(mstrNotNullMarkKeyWord);

		DataAttribute attr = new DataAttribute();
		// Requests are merged by merge mode plus server URL, e.g. mode 2 and URL U give the key
		// "2-U", even when ServerUrl in the params overrides the address.
		String uniqueKey = config.getMergeMode() + "-" + config.getServerUrl();
		attr.setMergeMode(config.getMergeMode());
		attr.setConcurrentNum(config.getConcurrentNum());
		attr.setUniqueKey(uniqueKey);

		HttpAttribute httpAttr = new HttpAttribute();
		// Config timeouts are in seconds and HttpAttribute takes milliseconds, so 15 becomes
		// 15000; zero or negative leaves the HttpAttribute default.
		if (0 < config.getConnectTimeout()) {
			httpAttr.setConnectTimeout(config.getConnectTimeout() * 1000);
		}
		if (0 < config.getSocketTimeout()) {
			httpAttr.setSocketTimeout(config.getSocketTimeout() * 1000);
		}

		Map<String, String> paramMap = request.getRequestParamsMap();
		String url = null;
		if (null != paramMap) {
			// A non-empty ServerUrl parameter replaces the configured URL for this request only.
			String serverUrl = paramMap.get("ServerUrl");
			if (serverUrl != null && !"".equals(serverUrl)) {
				url = serverUrl;
			}
			String charset = paramMap.get("HTTP.charset");
		}
		if (url == null) {
			url = config.getServerUrl();
			if (url == null || "".equals(url)) {
				LogEx.w(LOG_TAG, "ServerUrl is not confiured in requestconfig.xml! RequestId:" + requestCode);
				return -3;
			}
			LogEx.d(LOG_TAG, "RequestId:" + requestCode + " ServerUrl:" + url);
		}

		if (-1 != url.indexOf("{ipadd:port}")) {
			String serverAddr = "";
			if (null != paramMap) {
				String serverip = paramMap.get("requestIP");
				if (serverip != null) {
					serverAddr = serverip;
				}
				String serverport = paramMap.get("requestPort");
				if (serverport != null) {
					serverAddr = serverAddr + ":" + serverport;
				}
			}
			if ("".equals(serverAddr)) {
				String serverip = SDKLoginMgr.getInstance().getSerIpAddress();
				if (serverip != null) {
					serverAddr = serverip;
				}
			} else if (serverAddr.startsWith(":")) {
				String serverip = SDKLoginMgr.getInstance().getSerIpAddress();
				if (serverip != null) {
					serverAddr = serverip + serverAddr;
				}
			}
			if (-1 == serverAddr.indexOf(":")) {
				URL uri = SDKLoginMgr.getInstance().getHomePage();
				if (uri != null) {
					String host = uri.getHost();
					if ("".equals(serverAddr)) {
						serverAddr = host + ":" + SDKLoginMgr.getInstance().getEPGPort();
					} else if (serverAddr.startsWith(":")) {
						serverAddr = host + serverAddr;
					} else if (-1 == serverAddr.indexOf(":")) {
						serverAddr = serverAddr + ":" + SDKLoginMgr.getInstance().getEPGPort();
					}
				}
			}
			url = url.replace("{ipadd:port}", serverAddr);
		}

		// The frame value comes from the "{frame}" parameter, else from the user info "StypeUrl";
		// if neither exists the placeholder stays in the URL.
		if (-1 != url.indexOf("{frame}")) {
			String frame = null;
			if (paramMap != null) {
				frame = paramMap.get("{frame}");
			}

			if (frame == null) {
				frame = SDKLoginMgr.getInstance().getUserInfo("StypeUrl");
			}
			if (frame != null) {
				// In proxy mode the value goes into the params for the agent instead of into the
				// URL; the key filter below keeps "{frame}" only in that mode.
				if (ConfigMgr.isProxyEnable()) {
					if (paramMap == null) {
						paramMap = new HashMap<String, String>();
					}
					paramMap.put("{frame}", frame);
				} else {
					url = url.replace("{frame}", frame);
				}
			}
		}

		String method = config.getRequestMethod();
		String requestMethod = "Get";
		if (method == null) {
			requestMethod = "Get";
		} else {
			// Any method containing "post" becomes "Post" and any containing "get" becomes "Get";
			// anything else is sent lowercased, e.g. "PUT" becomes "put".
			method = method.toLowerCase();
			requestMethod = method;
			if (-1 != method.indexOf("post"))
				requestMethod = "Post";
			else if (-1 != method.indexOf("get"))
				requestMethod = "Get";
		}

		// The page number replaces an existing page key only; if the params lack that key, no page
		// is added.
		if (paramMap != null && paramMap.containsKey(config.getRequestPageNoKey()) && iPageNum > 0) {
			paramMap.put(config.getRequestPageNoKey(), Integer.toString(iPageNum));
		}

		// A generated body wins outright: the request is sent as Post with that body and no form
		// params.
		String body = RequestBodyGenerator.generateBody(config, paramMap);
		HttpRequest req = null;
		if (body == null) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if (paramMap != null) {
				for (String key : paramMap.keySet()) {
					// HttpPostBody or requestData becomes the raw body and forces Post; if both
					// are present, the one the iteration reaches last wins.
					if ("HttpPostBody".equals(key) || "requestData".equals(key)) {
						body = paramMap.get(key);
						continue;
					}
					// Control keys are compared case-insensitively and never sent as form params;
					// requestIP and {frame} are sent only when the proxy is enabled.
					if (!"".equalsIgnoreCase(key) && !"requestID".equalsIgnoreCase(key)
							&& (!"requestIP".equalsIgnoreCase(key) || ConfigMgr.isProxyEnable())
							&& !"ServerUrl".equalsIgnoreCase(key)
							&& !"IsReturnRawData".equalsIgnoreCase(key)
							&& !"requestMethod".equalsIgnoreCase(key)
							&& (!"{frame}".equalsIgnoreCase(key) || ConfigMgr.isProxyEnable())
							&& !"HTTP.charset".equalsIgnoreCase(key)) {
						NameValuePair nvp = new BasicNameValuePair(key, paramMap.get(key));
						params.add(nvp);
					}
				}
			}
			if (body != null) {
				LogEx.d(LOG_TAG, "Post body:" + body);
				requestMethod = "Post";
			}
			req = new HttpRequest(requestMethod, url, params, body);
		} else {
			LogEx.d(LOG_TAG, "Post body:" + body);
			requestMethod = "Post";
			req = new HttpRequest(requestMethod, url, body);
		}

		// Every caller header is added to the request as given.
		if (null != request.getHeaderMap()) {
			Map<String, String> headerMap = request.getHeaderMap();
			Iterator iter = headerMap.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				req.addHeader(key, headerMap.get(key));
			}
		}
		// The original BaseRequest rides along on the HttpRequest.
		req.setExtra(request);

		// The params are kept in the field so destroy, reset and finalize can cancel them. Only the
		// most recent request is held.
		final HttpRequestParams[] sentParams = new HttpRequestParams[1];
		// The one-element array lets the relogin callback reach these params, which exist only
		// after this constructor returns; it is filled at the assignment below.
		httpRequestParams = new HttpRequestParams(attr, httpAttr, req, new IHttpDownloadListener() {

			@Override
			public void onError(Exception e) {
				// Errors are only logged: nothing is queued, so the caller gets no response for
				// this request.
				LogEx.exception(e);
			}

			@Override
			public void onData(HttpRequest datareq, HttpResponse datarsp) {
				// A null or cancelled request drops the reply without notifying anyone.
				if (datareq == null) {
					LogEx.e(LOG_TAG, "HttpRequest is null");
					return;
				}
				if (datareq.isCanceled()) {
					LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
					return;
				}

				BaseResponse response = new BaseResponse();
				if (null == datarsp) {
					// A missing HTTP response is reported with result code 4.
					response.setResultCode(4);
					response.setErrorMsg("HttpResponse is null");
				} else {
					LogEx.i(LOG_TAG, "Request " + datareq.getUrl() + " response code:" + datarsp.getStatusCode());
					if (HttpStatus.SC_OK == datarsp.getStatusCode()) {
						// For epg data, or when no data source is set, the server Date header
						// adjusts the EPG time offset.
						String dataFrom = config.getDataFrom();
						if (dataFrom == null || "epg".equals(dataFrom)) {
							Map<String, String> headerMap = datarsp.getHeaderMap();
							if (headerMap != null) {
								String epgTime = headerMap.get("Date");
								ServerDate.setEpgTimeOffset(epgTime);
							}
						}

						LogEx.d(LOG_TAG, "Request " + datareq.getUrl() + " response body:" + datarsp.getBody());
						// Parsing replaces the fresh BaseResponse and uses the result fields from
						// this instance's last query.
						response = ResultParser.parseResult(datarsp.getBody(), mListResultFields, config);

						if (dataFrom == null || "epg".equals(dataFrom)) {
							int resultCode = response.getResultCode();
							// 登录失效时重新登录后再发送请求
							if (-1001 == resultCode) {
								// The -1001 response is kept so a failed relogin can still deliver
								// it; a successful relogin resends the same params, so onData runs
								// again with the new reply.
								final BaseResponse rsp = response;
								((IPTVLogin) SDKLoginMgr.getInstance().getLoginImpl())
										.relogin(new IIPTVLoginCallback() {
											@Override
											public void onNotify(int type, long iResultCode, String attr) {

											}

											@Override
											public void onLogout() {

											}

											@Override
											public void onLoginSuccess() {

												// The resend uses the same proxy-or-direct choice as
												// the first send; if no agent exists, nothing is
												// delivered.
												if (ConfigMgr.isProxyEnable()) {
													IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
													if (null == agent) {
														return;
													}
													agent.send(config, sentParams[0]);

												} else {
													DataDownload.getInstance().sendHttpRequest(sentParams[0]);
												}
											}

											@Override
											public void onLoginFailed(long iResultCode, String strFailedReason) {
												// A failed relogin delivers the -1001 response
												// without the response header data.
												Message msgUIMessage = mHandler.obtainMessage();
												MessageData dataMsg = new MessageData();
												
												dataMsg.setRequest(request);
												dataMsg.setResponse(rsp);
												dataMsg.setSessionCode(request.getSessionId());

												msgUIMessage.obj = dataMsg;

												WorkerThreadPoolMsgData workerMsgData = new WorkerThreadPoolMsgData();
												workerMsgData.setHandlerInUI(mHandler);
												workerMsgData.setInstanceIWorkderThreadPool(IPTVDataAccesser.this);
												workerMsgData.setMessage(msgUIMessage);

												WorkerThreadPool.getInstance().addMsgData(workerMsgData);
												LogEx.d(LOG_TAG, "add to worker thread list.");
											}

											@Override
											public void onError(int iType, long iResultCode, String attr) {
												// Unlike onLoginFailed, this path checks for
												// cancellation before delivering.
												if (datareq.isCanceled()) {
													LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
													return;
												}
												Message msgUIMessage = mHandler.obtainMessage();
												MessageData dataMsg = new MessageData();
												dataMsg.setRequest(request);
												dataMsg.setResponse(rsp);
												dataMsg.setSessionCode(request.getSessionId());

												msgUIMessage.obj = dataMsg;

												WorkerThreadPoolMsgData workerMsgData = new WorkerThreadPoolMsgData();
												workerMsgData.setHandlerInUI(mHandler);
												workerMsgData.setInstanceIWorkderThreadPool(IPTVDataAccesser.this);
												workerMsgData.setMessage(msgUIMessage);

												WorkerThreadPool.getInstance().addMsgData(workerMsgData);
												LogEx.d(LOG_TAG, "add to worker thread list.");
											}

											@Override
											public void onCancel() {

											}
										});
								// Nothing is queued here; delivery waits for the relogin callback.
								return;
							}
						}
					} else if (206 == datarsp.getStatusCode()) {
						// A 206 reply skips the parser: the raw body becomes a single row under
						// "RawData" with result code 206.
						List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
						Map<String, Object> listResponseMap = new HashMap<String, Object>();
						listResponseMap.put("RawData", datarsp.getBody());
						listData.add(listResponseMap);
						response.setResultCode(206);
						response.setResponseDataList(listData);
					} else {
						// Other HTTP statuses become the result code directly, e.g. 404.
						response.setResultCode(datarsp.getStatusCode());
					}
				}

				// Checked again because the request may be cancelled while the body is parsed.
				if (datareq.isCanceled()) {
					LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
					return;
				}

				if (datarsp != null) {
					// Response headers are copied into an Object-valued map; a null header map
					// gives empty head data, and a null response sets none.
					Map<String, String> headerMap = datarsp.getHeaderMap();
					Map<String, Object> rspHeaderData = new HashMap<String, Object>();
					if (headerMap != null) {
						Set<Map.Entry<String, String>> set = headerMap.entrySet();
						Iterator<Map.Entry<String, String>> it = set.iterator();
						while (it.hasNext()) {
							Map.Entry<String, String> entry = it.next();
							rspHeaderData.put(entry.getKey(), entry.getValue());
						}
					}
					response.setResponseHeadData(rspHeaderData);
				}

				// The response is not posted to the handler directly; it is queued on the worker
				// pool with this instance and the UI handler.
				Message msgUIMessage = mHandler.obtainMessage();
				MessageData dataMsg = new MessageData();
				dataMsg.setRequest(request);
				dataMsg.setResponse(response);
				dataMsg.setSessionCode(request.getSessionId());

				msgUIMessage.obj = dataMsg;

				WorkerThreadPoolMsgData workerMsgData = new WorkerThreadPoolMsgData();
				workerMsgData.setHandlerInUI(mHandler);
				workerMsgData.setInstanceIWorkderThreadPool(IPTVDataAccesser.this);
				workerMsgData.setMessage(msgUIMessage);

				WorkerThreadPool.getInstance().addMsgData(workerMsgData);
				LogEx.d(LOG_TAG, "add to worker thread list.");
			}

			@Override
			public void onCancel(HttpRequest datareq, HttpResponse datarsp) {
				LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);

			}
		});
		// Filled before sending, so the callback always sees these params when it reads the slot.
		sentParams[0] = httpRequestParams;

		// The proxy type picks the agent; without one the request is not sent and -1 is returned.
		if (ConfigMgr.isProxyEnable()) {
			IAgent agent = AgentFactory.getAgent(ConfigMgr.getProxyType());
			if (null == agent) {
				return -1;
			}
			agent.send(config, httpRequestParams);

		} else {
			DataDownload.getInstance().sendHttpRequest(httpRequestParams);
		}

		return 0;
	}

	@Override
	public int query(BaseRequest req, List<String> listResultFields) {
		LogEx.d(LOG_TAG, "Test query: " + req.getMsgCode());
		// Stored before validation, so even an invalid request replaces the current request and
		// result fields.
		mReqCurrent = req;
		mListResultFields = listResultFields;
		// 判断请求参数是有效
		if (!req.isValidateReq()) {
			LogEx.w(LOG_TAG, "Invalid req.");
			return ErrCode.getErrCode(0, ErrCode.ERRCODE_INVALID_PARAM);
		}

		if (listResultFields == null || listResultFields.size() <= 0) {
			LogEx.w(LOG_TAG, "listResultFields is null");
		}

		LogEx.d(LOG_TAG, "req=" + req + ",listResultFields=" + listResultFields);
		LogEx.d(LOG_TAG, "msgCode=" + req.getMsgCode());
		// 0 takes the remembered size, anything else is remembered; e.g. a query with 20 followed
		// by one with 0 makes the second use 20, and -1 is remembered the same way.
		if (0 == req.getRecordNumPerPage()) {
			req.setRecordNumPerPage(miRecordNumPerPage);
		} else if (-1 == req.getRecordNumPerPage()) {
			miRecordNumPerPage = -1;
		} else {
			miRecordNumPerPage = req.getRecordNumPerPage();
		}

		// A new query always starts at page 1; later pages go through requery.
		return requery(req, 1);
	}

	@Override
	public void OnData(long lObjID, String strSessionID, int iResult, String strErrorMsg) {

	}

	@Override
	public Map<String, Object> getData(int iIndex, String strSessionID) {
		return null;
	}

	@Override
	public List<Map<String, Object>> getDatas(int iStartIndex, int iEndIndex, String strSessionId) {
		return null;
	}

	@Override
	public int downloadImage(String strURL) {
		return 0;
	}

	private ICommonDataProcess m_instanceICommonDataAccesser = null;

	@Override
	public void setICommonDataAccesser(ICommonDataProcess instance) {
		// A null argument is ignored, so an earlier processor stays registered.
		if (instance != null) {
			m_instanceICommonDataAccesser = instance;
		}

	}

	@Override
	public Object onPoolProcessMessage(Message msg) {
		LogEx.d(LOG_TAG, "onProcessMessage begin");

		if (m_instanceICommonDataAccesser != null) {
			// Returns the processor's result; with no processor the message is dropped and null is
			// returned.
			return m_instanceICommonDataAccesser.ProcessRspMsg(msg);
		}

		LogEx.d(LOG_TAG, "onProcessMessage end");

		return null;
	}

}
