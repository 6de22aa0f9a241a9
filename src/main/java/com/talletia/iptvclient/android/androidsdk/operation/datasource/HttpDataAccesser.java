/*
 * Sends a BaseRequest as a single HTTP request through DataDownload and turns the reply into a
 * BaseResponse. That response is wrapped in a Message for the caller's Handler and handed to the
 * shared WorkerThreadPool. query records the request and page size, then calls requery, which
 * builds the URL, method, parameters, body and headers from the request's maps and registers a
 * listener for the reply. onPoolProcessMessage passes the Message to the ICommonDataProcess set
 * through setICommonDataAccesser. httpRequestParams holds the latest outgoing request so destroy,
 * reset and finalize can cancel it, and setPageNum depends on query having stored mReqCurrent.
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
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.operation.common.MessageData;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPool;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPoolMsgData;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpDataAccesser implements ICommonDataAccesser, WorkerThreadPool.IWorkerThreadPool
{
	private static final String LOG_TAG = HttpDataAccesser.class.getSimpleName();

	private HttpRequestParams httpRequestParams = null;
	/**
	 * Three states: -1 unset, 0 off, 1 on. Both getters report true only for 1, so an unset mode
	 * reads as off.
	 */
	private int mbIsRawMode = -1; // 不知道是否为裸数据。
	private String mstrErrorCodeKey = null;
	private String mstrErrorMsgKey = null;

	private String mstrNotNullMarkKeyWord = null; // 用于标识不空的关键字。

	private BaseRequest mReqCurrent = null;
	private List<String> mListResultFields = null;
	
	/**
	 * Remembered page size, 10 until a query brings its own; a request with 0 inherits it.
	 */
	private int miRecordNumPerPage = 10;
	
    private Handler mHandler = null;
	
	/**
	 * Status codes accepted in addition to 200. The reply listener checks this list when the reply
	 * arrives, so codes added after a request was sent still apply to its reply.
	 */
	private List<Integer> mlistOtherSucessResultCodes = new ArrayList<Integer>();
	
	private ICommonDataProcess m_instanceICommonDataAccesser = null;
    
    public HttpDataAccesser(Handler handler)
    {
    	mHandler = handler;
    }
    
    /**
     * Each requery replaces httpRequestParams, so only the most recently sent request is cancelled
     * here. Clearing the reference makes a second call do nothing.
     */
    public void destroy()
	{
		if (null != httpRequestParams)
		{
			DataDownload.getInstance().cancelHttpRequest(httpRequestParams);
			httpRequestParams = null;
		}
	}
    
	@Override
	protected void finalize() throws Throwable
	{
		if (null != httpRequestParams)
		{ 
			DataDownload.getInstance().cancelHttpRequest(httpRequestParams);
			httpRequestParams = null;
		}
		super.finalize();
	}
	
	public void addOtherSuccessResultCode(int iResultCode)
	{
		// Duplicates are ignored so each code is stored once.
		if (!mlistOtherSucessResultCodes.contains(iResultCode))
		{
			mlistOtherSucessResultCodes.add(iResultCode);
		}
	}

	@Override
	public void setResposeHeadFields(List<String> listRspHeadFields) 
	{
	}

	@Override
	public void setRawMode(boolean bIsRawMode)
	{
		if (bIsRawMode)
		{
			mbIsRawMode = 1;
		}
		else
		{
			mbIsRawMode = 0;
		}
	}

	@Override
	public boolean getRawMode()
	{
		return (1 == mbIsRawMode);
	}

	@Override
	public boolean isRawMode()
	{
		return (1 == mbIsRawMode);
	}

	@Override
	public void setErrorCodeKey(String strErrorCodeKey)
	{
		mstrErrorCodeKey = strErrorCodeKey;
	}

	@Override
	public void setErrorMsgKey(String strErrorMsgKey)
	{
		mstrErrorMsgKey = strErrorMsgKey;
	}

	@Override
	public void setRequestCodeKey(String strRequestCodeKey)
	{
		//TODO:HttpDataAccesser没有实现
	}

	@Override
	public void setErrorCodeOK(int iErrorCodeOK)
	{
		//TODO:HttpDataAccesser没有实现
	}

	@Override
	public String getNotNullMarkKeyWord()
	{
		return mstrNotNullMarkKeyWord;
	}

	@Override
	public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord)
	{
		mstrNotNullMarkKeyWord = strNotNullMarkKeyWord;
	}

	@Override
	public void setJBaseDSParamNeedSetFlag(boolean bJBaseDSParamNeedSetFlag)
	{
		//TODO:HttpDataAccesser没有实现
	}

	@Override
	public void setGetAllResult(boolean bGetAllResult)
	{
		//TODO:HttpDataAccesser没有实现
	}
	
	public void reset()
	{
		if (null != httpRequestParams)
		{
			DataDownload.getInstance().cancelHttpRequest(httpRequestParams);
			httpRequestParams = null;
		}
	}

	@Override
	public void setPageNum(int iPageNum)
	{
		// mReqCurrent is set only by query, so this needs a prior query and otherwise fails with a
		// NullPointerException.
		mReqCurrent.setPageNum(iPageNum);
	}

	public int requery(final BaseRequest request, final int iPageNum)
	{
		DataAttribute attr = new DataAttribute();
		// Read from the map, which keeps HttpURL for later sends of the same request.
		String uniqueKey = request.getRequestParamsMap().get("HttpURL");
		attr.setUniqueKey(uniqueKey);

		HttpAttribute httpAttr = new HttpAttribute();

		String url = null;
		Map<String, String> paramMap = request.getRequestParamsMap();
		if (paramMap != null)
		{
			// Read without removing so the request can be sent again; the filter below keeps
			// HttpURL and Method out of the request parameters.
			String serverUrl = paramMap.get("HttpURL");
			// An empty or missing HttpURL leaves url null, and it is passed to HttpRequest as is.
			if (serverUrl != null && !"".equals(serverUrl))
			{
				url = serverUrl;
			}
		}
		String requestMethod = null;
		if (paramMap != null)
		{
			requestMethod = paramMap.get("Method");
		}

		// Method matching is by substring after lower-casing: "HTTP_POST" becomes "Post", "get"
		// becomes "Get", and anything containing neither, such as "PUT", stays in its lower-cased
		// form "put".
		if( requestMethod == null )
		{
			requestMethod = "Get";
		}
		else
		{
			requestMethod = requestMethod.toLowerCase();
			if( -1 != requestMethod.indexOf("post") )
			{
				requestMethod = "Post";
			}
			else if( -1 != requestMethod.indexOf("get") )
			{
				requestMethod = "Get";
			}
		}
		String body = null;
		// 构造http 请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (paramMap != null)
		{
			Set<String> keySet = paramMap.keySet();
			for (Iterator<String> it = keySet.iterator(); it.hasNext();)
			{
				String key = it.next();
				// Either key supplies the raw body instead of a form parameter; if both exist,
				// whichever the map iterates last wins.
				if ("HttpPostBody".equals(key) || "requestData".equals(key))
				{
					body = paramMap.get(key);
					continue;
				}

				// 过滤内部
			    if("".equalsIgnoreCase(key) || "requestID".equalsIgnoreCase(key) ||
			    	"HttpURL".equals(key) || "Method".equals(key) ||
			    	(("requestIP".equalsIgnoreCase(key)) && !ConfigMgr.isProxyEnable()) ||
			        "ServerUrl".equalsIgnoreCase(key) || "IsReturnRawData".equalsIgnoreCase(key) ||
			        "requestMethod".equalsIgnoreCase(key) || (("{frame}".equalsIgnoreCase(key)) && !ConfigMgr.isProxyEnable()) ||
			        "HTTP.charset".equalsIgnoreCase(key))
					continue;
				// 构造参数
				NameValuePair nvp = new BasicNameValuePair(key, paramMap.get(key));
				// Every key not filtered above becomes a name-value pair with its map value,
				// including requestIP and {frame} when the proxy is enabled.
				params.add(nvp);
			}
		}
		if( body != null )
		{
			LogEx.d(LOG_TAG, "Post body:" + body);
			// Any body forces Post, overriding a Get chosen from Method.
			requestMethod = "Post";
		}
		HttpRequest req = new HttpRequest(requestMethod, url, params, body);
		req.enableAutoRedirect(request.isAutoRedirect());
		if (request.getHeaderMap() != null)
		{
			Map<String, String> headerMap = request.getHeaderMap();
			Set<String> keySet = headerMap.keySet();
			for (Iterator<String> it = keySet.iterator(); it.hasNext();)
			{
				String key = it.next();
				req.addHeader(key, headerMap.get(key));
			}
		}
		// The original BaseRequest travels with the HTTP request as its extra data.
		req.setExtra(request);
		httpRequestParams = new HttpRequestParams(attr, httpAttr, req, new IHttpDownloadListener()
		{
			@Override
			public void onError(final Exception exception)
			{
				// Transport errors are only logged; no Message is posted, so the caller's Handler
				// hears nothing for this request.
				LogEx.exception(exception);
			}

			@Override
			public void onData(final HttpRequest datareq, final HttpResponse datarsp)
			{
				if (datareq == null)
				{
					LogEx.e(LOG_TAG, "HttpRequest is null");
					return;
				}

				LogEx.d(LOG_TAG, datareq.getUrl() + " back");

				// A cancelled request is dropped here and again after the response is built, so a
				// cancel that lands during building still stops delivery.
				if (datareq.isCanceled())
				{
					LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
					return;
				}

				BaseResponse response = new BaseResponse();
				if (datarsp == null)
				{
					// A missing HTTP response maps to the empty-result error code rather than to
					// an HTTP status.
					response.setResultCode(ErrCode.getErrCode(0, ErrCode.ERRCODE_RESULT_EMPTY));
					response.setErrorMsg("Response body is null or empty.");
				}
				else if (HttpURLConnection.HTTP_OK == datarsp.getStatusCode() || mlistOtherSucessResultCodes.contains(datarsp.getStatusCode()))
				{
					// Success case: the whole body goes unparsed into one map under RawData,
					// inside a one-element list, and the reply headers are copied. Because this
					// branch is tested first, a 206 added as an extra success code is handled
					// here, headers included.
					List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
					Map<String, Object> listResponseMap = new HashMap<String, Object>();
					listResponseMap.put("RawData", datarsp.getBody());
					listData.add(listResponseMap);
					
					response.setResultCode(datarsp.getStatusCode());
					response.setResponseDataList(listData);
					response.getResponseHeadData().putAll(datarsp.getHeaderMap());
				}
				else if (HttpURLConnection.HTTP_PARTIAL == datarsp.getStatusCode())
				{
					// A 206 reply keeps its body the same way, but its headers are not copied.
					List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
					Map<String, Object> listResponseMap = new HashMap<String, Object>();
					listResponseMap.put("RawData", datarsp.getBody());
					listData.add(listResponseMap);

					response.setResultCode(HttpURLConnection.HTTP_PARTIAL);
					response.setResponseDataList(listData);
				}
				else
				// 不支持的返回码
				{
					// Other statuses carry the code and headers but no data list.
					response.setResultCode(datarsp.getStatusCode());
					response.getResponseHeadData().putAll(datarsp.getHeaderMap());
				}

				if (datareq.isCanceled())
				{
					LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
					return;
				}
				
				// The Message comes from the caller's Handler and carries the request, response
				// and session ID; the pool is given the same Handler and this accesser as its
				// callback.
				Message msgUIMessage = mHandler.obtainMessage();
				
				MessageData dataMsg = new MessageData();
				dataMsg.setRequest(request);
				dataMsg.setResponse(response);
				dataMsg.setSessionCode(request.getSessionId());
				msgUIMessage.obj = dataMsg;
				
				WorkerThreadPoolMsgData workerMsgData = new WorkerThreadPoolMsgData();
				
				workerMsgData.setHandlerInUI(mHandler);
				workerMsgData.setInstanceIWorkderThreadPool(HttpDataAccesser.this);
				workerMsgData.setMessage(msgUIMessage);
				
				WorkerThreadPool.getInstance().addMsgData(workerMsgData);
				
				LogEx.d(LOG_TAG, "add to worker thread list.");
			}

			@Override
			public void onCancel(final HttpRequest datareq, final HttpResponse datarsp)
			{
				LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
			}
		});
		// 0 is returned unconditionally once the request is handed over; results arrive only
		// through the listener.
		DataDownload.getInstance().sendHttpRequest(httpRequestParams);

		return 0;
	}

	public int query(BaseRequest req, List<String> listResultFields)
	{
		LogEx.d(LOG_TAG, "Test query: " + req.getMsgCode());
		mReqCurrent = req;
		mListResultFields = listResultFields;
		
		// An invalid request or an empty field list is only logged, and the query still goes
		// ahead.
		if (!req.isValidateReq())
		{
			LogEx.w(LOG_TAG, "Invalid req.");
		}
		
		if (null == listResultFields || 0 >= listResultFields.size())
		{
			LogEx.w(LOG_TAG, "listResultFields is null");
		}
		LogEx.d(LOG_TAG, "req=" + req + ",listResultFields=" + listResultFields);
		LogEx.d(LOG_TAG, "msgCode=" + req.getMsgCode());
		
		// Page size bookkeeping: with a remembered size of 20, a request asking for 0 is set to
		// 20, while a request asking for -1 (no paging) or any other value becomes the new
		// remembered size.
		if ( 0 == req.getRecordNumPerPage() )
		{
			req.setRecordNumPerPage(miRecordNumPerPage);
		} 
		else if ( -1 == req.getRecordNumPerPage()) // 不分页， 一页显示所有的值
		{
			miRecordNumPerPage = -1;
		}
		else
		{
			miRecordNumPerPage = req.getRecordNumPerPage();
		}
		
		// Every new query starts at page 1.
		return requery(req, 1);	
	}
	
	@Override
    public void OnData(long lObjID, String strSessionID, int iResult, String strErrorMsg)
	{
		// TODO:未完成
	}
	
	@Override
    public Map<String, Object> getData(int iIndex, String strSessionID)
	{
		// TODO:未完成
		return null;
	}
	
	@Override
    public List<Map<String, Object>> getDatas(int iStartIndex, int iEndIndex, String strSessionId)
	{
		// TODO:未完成
		return null;
	}
	
	@Override
    public int downloadImage(String strURL)
	{
		// TODO:未完成
		return 0;
	}

	@Override
	public void setICommonDataAccesser(ICommonDataProcess instance)
	{
		// A null argument is ignored, leaving any processor set earlier in place.
		if(instance != null)
			m_instanceICommonDataAccesser = instance;
	}

	@Override
	public Object onPoolProcessMessage(Message msg)
	{
		LogEx.d(LOG_TAG, "onProcessMessage begin");
		Object o = null;
		// Returns what the processor produces, or null when none has been set.
		if(m_instanceICommonDataAccesser != null)
			o = m_instanceICommonDataAccesser.ProcessRspMsg(msg);
		else
			LogEx.d(LOG_TAG, "onProcessMessage end");
		return o;
	}
}
