/*
 * Routes the client's HTTP requests through an authenticating agent service. It obtains
 * OAuth-style access tokens by handshake, rewrites each configured request into a call to a token,
 * account, file, image or data proxy, and unwraps the proxy's JSON reply into the plain response
 * the caller's listener expects. send picks the path by request id; when a needed password or
 * client-credentials token is missing it first runs doHandshake and calls itself again once that
 * succeeds. Tokens, the refresh token, credentials and the current grant type are instance fields
 * shared by every path, so each handshake changes what later requests send. A Handler reposts a
 * refresh handshake the configured interval before each token expires. The response listeners
 * rerun the handshake with the refresh grant and resend the request when the agent reports
 * invalid_token.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.impl;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.talletia.androidsdk.download.DataDownload;
import com.talletia.androidsdk.http.SessionMgr;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.androidsdk.http.bean.HttpsRequestParams;
import com.talletia.androidsdk.http.download.IHttpDownloadListener;
import com.talletia.androidsdk.iptvclient.config.CBTAgentConfigParser;
import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.androidsdk.json.JsonObjectParser;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.agent.IAgent;
import com.talletia.iptvclient.android.androidsdk.operation.agent.IHandshakeCallback;
import com.talletia.iptvclient.android.androidsdk.operation.agent.bean.CBTAgentAccountsRsp;
import com.talletia.iptvclient.android.androidsdk.operation.agent.bean.CBTAgentDataRsp;
import com.talletia.iptvclient.android.androidsdk.operation.agent.bean.CBTAgentFileRsp;
import com.talletia.iptvclient.android.androidsdk.operation.agent.bean.CBTAgentImageRsp;
import com.talletia.iptvclient.android.androidsdk.operation.agent.bean.CBTAgentTokenRsp;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

import java.nio.charset.UnsupportedCharsetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * agent实现类
 */
public class CBTAgent implements IAgent
{
	
	private static final String LOG_TAG = CBTAgent.class.getSimpleName();
	
	/**
	 * Set lazily by getInstance; the constructor is public as well, so instances created directly
	 * keep their own separate token state.
	 */
	public static CBTAgent mAgent = null;
	
	/**
	 * Creates the shared instance on first call; because the constructor builds a Handler, that
	 * first call must come from a thread with a Looper, and the refresh runnable later runs on
	 * that thread.
	 */
	public static CBTAgent getInstance()
	{
		if (null == mAgent)
		{
			mAgent = new CBTAgent();
		}
		return mAgent;
	}
	
	/**
	 * Grant type used by the next handshake; it persists between handshakes and is only inferred
	 * from the credentials when null, so callers set it before each doHandshake they need a
	 * specific grant for.
	 */
	private String mGrant_type;
	
	private String mClient_id;
	
	private String mClient_secret;
	
	/**
	 * Credentials for the password grant, set by the public doHandshake or taken from request
	 * parameters in send.
	 */
	private String mUsername;
	
	private String mPassword;
	
	/**
	 * Token from the client_credentials grant, or from a refresh when no password token is held;
	 * send requires it for every request past the token and accounts branches.
	 */
	private String mAPP_Access_token;
	
	/**
	 * Token from the password grant; send clears it before each accounts request and requires it
	 * for every request except the version request.
	 */
	private String mPWD_Access_token;
	
	/**
	 * Refresh token from the last successful handshake; the refresh grant fails with param_is_null
	 * while it is null.
	 */
	private String mRefresh_token;
	
	/**
	 * Holds the configured refresh interval after init, then the token lifetime in milliseconds
	 * after each successful handshake.
	 */
	private int mExpires_in;
	
	/**
	 * Delay between scheduled refreshes, computed as the lifetime minus the configured interval;
	 * zero or less stops the refresh loop.
	 */
	private int mRefreshInterval;
	
	private Handler mHandler;
	
	/**
	 * Periodic refresh: switches to the refresh grant and handshakes without a callback, so the
	 * outcome only shows in the token fields.
	 */
	private Runnable mRefreshToken = new Runnable()
	{
		
		@Override
		public void run()
		{
			// mRefreshInterval is zero until a successful handshake has set it, so an early run
			// does nothing, and the loop ends once the interval is not positive.
			if (mRefreshInterval > 0)
			{
				mGrant_type = GRANTTYPE_REFRESHTOKEN;
				doHandshake(null);
				// Reposting happens regardless of the refresh outcome, so refreshes continue at
				// the last computed interval even after one fails.
				mHandler.postDelayed(this, mRefreshInterval);
			}
		}
	};
	
	public CBTAgent()
	{
		// new Handler() binds to the Looper of the constructing thread, which is where
		// mRefreshToken runs.
		mHandler = new Handler();
	}
	
	@Override
	public void init(Context ctx)
	{
		// Must run before any handshake: it loads the agent configuration and the client id and
		// secret, and without those doHandshake reports param_is_null.
		CBTAgentConfigParser.getInstance().readConfig(ctx);
		
		//刷新间隔
		mExpires_in = CBTAgentConfigParser.getInstance().getRefreshInverval();
		
		//参数
		mClient_id = ConfigMgr.readPropertie("ClientID");
		mClient_secret = ConfigMgr.readPropertie("ClientSecret");
	}
	
	/**
	 * Stores username and password from the map before checking them, so a missing key clears the
	 * stored value even when the call is rejected. The private doHandshake runs only when both are
	 * present; mGrant_type is left as is, so with a null grant the presence of credentials selects
	 * the password grant.
	 */
	@Override
	public void doHandshake(Map<String, String> paramMap, IHandshakeCallback callback)
	{
		boolean isParamsOK = false;
		if (null != paramMap)
		{
			mUsername = paramMap.get("username");
			mPassword = paramMap.get("password");
			if (mUsername != null && mPassword != null)
			{
				isParamsOK = true;
			}
		}
		if (false == isParamsOK)
		{
			LogEx.w(LOG_TAG, "Handshake params required! username & password");
			if (null != callback)
			{
				callback.onResult(ERR_PARAM_IS_NULL, "username & password required!", null);
			}
		}
		else
		{
			doHandshake(callback);
		}
	}
	
	/**
	 * Sends one token request to the agent and stores the returned tokens. The grant type comes
	 * from mGrant_type; each rejection reports through the callback and returns without a request,
	 * and the callback may be null, as it is for the refresh runnable.
	 */
	private void doHandshake(IHandshakeCallback callback)
	{
		//agent检查是否需要
		if (!CBTAgentConfigParser.getInstance().agentEnabled())
		{
			// When the agent is disabled, success is reported without any token being fetched.
			if (null != callback)
			{
				callback.onResult(SUCCESS, "Agent not need.", null);
			}
			return;
		}
		
		// Client id and secret come from init or from token-request parameters in send.
		if (mClient_id != null && mClient_secret != null)
		{
			String username = "";
			String password = "";
			String refreshtoken = "";
			/**
			 * grant_type有下面三种：1、client_credentials（非交互认证）2、password（交互认证）3、refresh_token（刷新access token）
			 */
			if (mGrant_type == null)
			{
				if (mUsername == null && mPassword == null)
				{//方法未指定，用户名和密码为空，则必定是：非交互认证
					mGrant_type = GRANTTYPE_APPLICATION;
				}
				else
				{
					mGrant_type = GRANTTYPE_PASSWORD;
				}
			}
			// Only the password grant sends credentials and only the refresh grant sends the
			// refresh token; the other grants send empty strings for those fields.
			if (GRANTTYPE_PASSWORD.equals(mGrant_type))
			{//交互认证，必须输入用户名和密码
				if (mUsername == null || mPassword == null)
				{
					LogEx.w(LOG_TAG, "Handshake params required!");
					if (null != callback)
					{
						callback.onResult(ERR_PARAM_IS_NULL, "Handshake params required!", null);
					}
					return;
				}
				username = mUsername;
				password = mPassword;
			}
			else if (GRANTTYPE_REFRESHTOKEN.equals(mGrant_type))
			{
				if (mRefresh_token == null)
				{//没有刷新令牌，无法刷新
					LogEx.w(LOG_TAG, "Handshake refresh_token required!");
					if (null != callback)
					{
						callback.onResult(ERR_PARAM_IS_NULL, "Handshake refresh_token required!", null);
					}
					return;
				}
				refreshtoken = mRefresh_token;
			}
			else if (GRANTTYPE_APPLICATION.equals(mGrant_type))
			{
			}
			else
			{//无效的方式，扔掉
				LogEx.w(LOG_TAG, "Unknow grant_type!Ignore.");
				if (null != callback)
				{
					callback.onResult(ERR_AGENT_INVALID_GRNNTTYPE, "Invalid grant_type!", null);
				}
				return;
			}
			
			// The body is built by hand and only username and password pass through escapeJson, so
			// a password containing a double quote is sent with a backslash before it.
			StringBuilder sb = new StringBuilder();
			sb.append("{").append("\"grant_type\":\"").append(mGrant_type).append("\"");
			sb.append(",").append("\"client_id\":\"").append(mClient_id).append("\"");
			sb.append(",").append("\"client_secret\":\"").append(mClient_secret).append("\"");
			sb.append(",").append("\"refresh_token\":\"").append(refreshtoken).append("\"");
			sb.append(",").append("\"username\":\"").append(escapeJson(username)).append("\"");
			sb.append(",").append("\"password\":\"").append(escapeJson(password)).append("\"");
			sb.append("}");
			
			// Captured now because mGrant_type may be changed by other requests before the
			// response arrives; the listener decides which token field to fill from this copy.
			final String grantType = mGrant_type;
			// The token request's URL, method and timeouts come from the request configuration
			// keyed by the configured token request id.
			String requestId101 = CBTAgentConfigParser.getInstance().getGetTokenReqId();
			ClientRequest config101 = RequestConfigParser.getInstance().getRequestCofig(requestId101);
			
			if (null == config101)
			{
				if (null != callback)
				{
					callback.onResult(ERR_PARAM_IS_NULL, "Config params required!", null);
				}
				return;
			}
			
			HttpAttribute httpAttr = new HttpAttribute();
			// Configured timeouts are in seconds and converted to milliseconds, so 10 becomes
			// 10000; values of zero or less keep the HttpAttribute defaults.
			if (config101.getConnectTimeout() > 0)
			{
				httpAttr.setConnectTimeout(config101.getConnectTimeout() * 1000);
			}
			if (config101.getSocketTimeout() > 0)
			{
				httpAttr.setSocketTimeout(config101.getSocketTimeout() * 1000);
			}
			
			// Normalises the configured method by substring: "HTTP_POST" lowercases to "http_post"
			// and becomes "Post", a null method becomes "Get", and a value containing neither word
			// keeps its lowercased form.
			String requestMethod = config101.getRequestMethod();
			if (null == requestMethod)
			{
				requestMethod = "Get";
			}
			else
			{
				requestMethod = requestMethod.toLowerCase();
				if (-1 != requestMethod.indexOf("post"))
				{
					requestMethod = "Post";
				}
				else if (-1 != requestMethod.indexOf("get"))
				{
					requestMethod = "Get";
				}
			}
			
			String url = config101.getServerUrl();
			HttpRequest req = new HttpRequest(requestMethod, url, sb.toString());
			req.getHeaderMap().put("Content-type", "application/json");
			// The listener turns the agent's reply into a callback result; only its success branch
			// touches the token fields and the refresh schedule.
			HttpsRequestParams httpRequestParams = new HttpsRequestParams(null, httpAttr, req,
				new IHttpDownloadListener()
				{
					
					@Override
					public void onError(Exception e)
					{
						LogEx.exception(e);
						if (null != callback)
						{
							callback.onResult(FAILED, "Handshake request failed!", null);
						}
					}
					
					@Override
					public void onData(HttpRequest datareq, HttpResponse datarsp)
					{
						if (null == datareq)
						{
							LogEx.e(LOG_TAG, "HttpRequest is null");
							if (null != callback)
							{
								callback.onResult(ERR_REQ_EMPTY, "Request is null!", null);
							}
							return;
						}
						LogEx.d(LOG_TAG, datareq.getUrl() + " back");
						// A canceled request ends here without calling the callback.
						if (datareq.isCanceled())
						{
							LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
						}
						else
						{
							if (datarsp == null)
							{
								LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
									+ " not response!");
								if (null != callback)
								{
									callback.onResult(ERR_RSP_EMPTY, datareq.getUrl()
										+ " not response!", null);
								}
								return;
							}
							
							// Only status 200 bodies are parsed; any other status reports failed
							// with the status in the description.
							if (HttpStatus.SC_OK == datarsp.getStatusCode())
							{
								String content = datarsp.getBody();
								if (content == null || "".equals(content))
								{
									LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl()
										+ " response empty!");
									if (null != callback)
									{
										callback.onResult(ERR_RSP_EMPTY, datareq.getUrl()
											+ " response empty!", null);
									}
									return;
								}
								
								try
								{
									CBTAgentTokenRsp tokenRsp = (CBTAgentTokenRsp) JsonObjectParser.reflectBean(
										content, CBTAgentTokenRsp.class);
									if (tokenRsp == null)
									{
										LogEx.w(LOG_TAG, "agent gettoken failed!" + content);
										if (null != callback)
										{
											callback.onResult(
												ERR_RSP_PARSEFAILED,
												"agent gettoken response can not be parsed!",
												content);
										}
										return;
									}
									
									//获取错误码
									String error = tokenRsp.getError();
									String error_description = tokenRsp.getError_description();
									
									// The agent signals success with error equal to "none"; any
									// other value is passed back with its description and the raw
									// body.
									if (!SUCCESS.equals(error))
									{
										//Agent处理失败，直接返回
										if (null != callback)
										{
											LogEx.w(LOG_TAG, "agent gettoken failed![" + error
												+ "] " + error_description);
											callback.onResult(ERR_RSP_PARSEFAILED,
												error_description, content);
										}
										return;
									}
									//保存相关参数：访问令牌、刷新令牌、过期时间
									if (GRANTTYPE_PASSWORD.equals(grantType))
									{
										mPWD_Access_token = tokenRsp.getAccess_token();
									}
									else if (GRANTTYPE_APPLICATION.equals(grantType))
									{
										mAPP_Access_token = tokenRsp.getAccess_token();
									}
									else if (null != mPWD_Access_token)
									{
										mPWD_Access_token = tokenRsp.getAccess_token();
									}
									else
									{
										mAPP_Access_token = tokenRsp.getAccess_token();
									}
									
									// The refresh token is replaced on every success with whatever
									// the response carries.
									mRefresh_token = tokenRsp.getRefresh_token();
									try
									{
										// expires_in is in seconds: "3600" gives 3600000 ms, and
										// with a configured interval of 300000 the next refresh is
										// posted after 3300000 ms. If parsing fails the exception
										// skips the rescheduling below, so any earlier posting
										// stays in place and success is still reported.
										mExpires_in = Integer.parseInt(tokenRsp.getExpires_in()) * 1000;
										
										//更新成功设置定时刷新
										mHandler.removeCallbacks(mRefreshToken);
										int before = CBTAgentConfigParser.getInstance()
											.getRefreshInverval();
										mRefreshInterval = mExpires_in - before;
										if (mRefreshInterval > 0)
										{
											mHandler.postDelayed(mRefreshToken, mRefreshInterval);
										}
									}
									catch (NumberFormatException e)
									{
									}
									//回调返回
									if (null != callback)
									{
										// The caller receives the raw token response as content.
										callback.onResult(SUCCESS, error_description, content);
									}
								}
								catch (Exception e)
								{
									// Any exception from parsing or from the token handling above
									// is reported as a parse failure with the raw body.
									LogEx.exception(e);
									if (null != callback)
									{
										callback.onResult(ERR_RSP_PARSEFAILED,
											"agent gettoken response can not be parsed!", content);
									}
								}
							}
							else
							{
								LogEx.w(LOG_TAG, "agent gettoken failed! status "
									+ datarsp.getStatusCode());
								if (null != callback)
								{
									callback.onResult(FAILED, datareq.getUrl() + " status "
										+ datarsp.getStatusCode(), null);
								}
							}
						}
					}
					
					// Cancellation of the token request is not reported to the callback.
					@Override
					public void onCancel(HttpRequest datareq, HttpResponse datarsp)
					{
					}
				});
			LogEx.d(LOG_TAG, "Do handshake ...");
			DataDownload.getInstance().sendHttpRequest(httpRequestParams);
		} //参数没有设置
		else
		{
			// Without a client id and secret no request is made.
			if (null != callback)
			{
				callback.onResult(ERR_PARAM_IS_NULL, "Handshake params required!", null);
			}
		}
	}
	
	//转义JSON字符串中的反斜杠和双引号
	private static String escapeJson(String value)
	{
		// Null is returned unchanged. Backslashes are doubled before quotes are escaped, so the
		// backslashes added for quotes are not doubled again: the text a"b\c becomes a\"b\\c.
		if (null == value)
		{
			return value;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * Entry point for a configured request. Requests the configuration does not route through the
	 * agent go straight to DataDownload; otherwise the request id selects the token, accounts,
	 * version, image or generic data branch, and each branch replies to the original listener from
	 * params. A null config or params drops the request without notifying anyone.
	 */
	@Override
	public void send(ClientRequest config, HttpRequestParams params)
	{
		if (null == config)
		{
			LogEx.w(LOG_TAG, "config is null.Ignore.");
			return;
		}
		else if (null == params)
		{
			return;
		}
		String requestId = config.getRequestID();
		// The agent is bypassed per request id, leaving params and listener untouched.
		if (!CBTAgentConfigParser.getInstance().useAgent(requestId))
		{
			LogEx.d(LOG_TAG, "no need agent " + requestId);
			DataDownload.getInstance().sendHttpRequest(params);
			return;
		}
		
		final IHttpDownloadListener httpListener = params.getListener();
		params.getHttpAttr();
		final HttpRequest httpReq = params.getReq();
		List<NameValuePair> reqParams = httpReq.getParams();
		String reqBody = httpReq.getBody();
		
		//获取token
		if (requestId.equals(CBTAgentConfigParser.getInstance().getGetTokenReqId()))
		{
			// Token request: its parameters fill the credential fields and the handshake result is
			// returned to the caller as a 200 response.
			if (null != reqParams)
			{
				// Keys are matched case-sensitively and differ from the later branch, which reads
				// lowercase username and password; null values are skipped so they do not clear
				// stored fields.
				for (NameValuePair nv : reqParams)
				{
					String name = nv.getName();
					String val = nv.getValue();
					if (val == null)
					{
						continue;
					}
					if ("grant_type".equals(name))
					{
						mGrant_type = val;
					}
					else if ("client_id".equals(name))
					{
						mClient_id = val;
					}
					else if ("client_secret".equals(name))
					{
						mClient_secret = val;
					}
					else if ("Username".equals(name))
					{
						mUsername = val;
					}
					else if ("Password".equals(name))
					{
						mPassword = val;
					}
				}
				doHandshake(new IHandshakeCallback()
				{
					
					@Override
					public void onResult(String err, String desc, String content)
					{
						if (null != httpListener)
						{
							HttpEntity entity = null;
							try
							{
								// The agent's raw body is forwarded when present, even for an
								// agent-side error; only failures without a body get a generated
								// error body.
								entity = new StringEntity(null != content ? content : genErrorRsp(
									config, err, desc), HTTP.UTF_8);
							}
							catch (UnsupportedCharsetException e)
							{
								LogEx.exception(e);
								return;
							}
							
							HttpResponse datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							
							httpListener.onData(params.getReq(), datarsp);
						}
					}
				});
			}
			else
			{
				// Without parameters the caller gets an argument_exception error body and no
				// handshake is made.
				if (null != httpListener)
				{
					HttpEntity entity = null;
					try
					{
						entity = new StringEntity(genErrorRsp(config, ERR_AGENT_ARGUMENT_EXCEPTION,
							"params is null"), HTTP.UTF_8);
					}
					catch (UnsupportedCharsetException e)
					{
						LogEx.exception(e);
						return;
					}
					
					HttpResponse datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
					
					httpListener.onData(params.getReq(), datarsp);
				}
			}
			return;
		} //获取用户帐号
		
		// Unlike the token branch, null values are stored here, so a username parameter with a
		// null value clears the stored one.
		if (null != reqParams)
		{
			for (NameValuePair nv : reqParams)
			{
				String name = nv.getName();
				String val = nv.getValue();
				if ("username".equals(name))
				{
					mUsername = val;
				}
				else if ("password".equals(name))
				{
					mPassword = val;
				}
			}
		}
		// Accounts always use a fresh password-grant token, so the stored one is cleared and a
		// password handshake runs before every accounts request.
		if (requestId.equals(CBTAgentConfigParser.getInstance().getGetAccountsReqId()))
		{
			mPWD_Access_token = null; //获取帐号所用的token一定要是交互授权的token
			mGrant_type = GRANTTYPE_PASSWORD;
			doHandshake(new IHandshakeCallback()
			{
				
				@Override
				public void onResult(String err, String desc, String content)
				{
					if (SUCCESS.equals(err))
					{
						// On success the request is resent to the original method and URL with
						// only the new access token as parameter; the original parameters are
						// dropped.
						List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
						NameValuePair nv = new BasicNameValuePair("access_token",
							mPWD_Access_token);
						reqParams.add(nv);
						
						//直接封装https请求
						HttpsRequest httpsReq = new HttpsRequest(httpReq.getMethod(),
							httpReq.getUrl());
						HttpsRequestParams httpsParams = new HttpsRequestParams(params.getAttr(),
							httpsReq);
						httpsReq.setParams(reqParams);
						if (null != httpListener)
						{
							// The wrapping listener is attached only when the caller supplied one.
							httpsParams.setListener(createGetAccountListener(config, params));
						}
						DataDownload.getInstance().sendHttpRequest(httpsParams);
					}
					else
					{
						if (null != httpListener)
						{
							HttpEntity entity = null;
							try
							{
								entity = new StringEntity(genErrorRsp(config, err, desc),
									HTTP.UTF_8);
							}
							catch (UnsupportedCharsetException e)
							{
								LogEx.exception(e);
								return;
							}
							
							HttpResponse datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							
							httpListener.onData(params.getReq(), datarsp);
						}
					}
				}
			});
			return;
		} // 获取其他数据之前，首先要保证有有效的令牌
		
		//获取版本，登录之前就可以调用，所以一定要放到前面
		boolean needHandshake = false;
		// A version request needs only the client-credentials token, and every other request needs
		// both. A data request with no tokens handshakes with the password grant and resends, then
		// finds the client-credentials token missing, handshakes again and resends once more
		// before it goes out.
		if (!requestId.equals(CBTAgentConfigParser.getInstance().getGetVersionReqId())
			&& null == mPWD_Access_token)
		{
			//没有交互认证令牌，则一定需要重新认证
			needHandshake = true;
			mGrant_type = GRANTTYPE_PASSWORD;
		}
		else if (null == mAPP_Access_token)
		{
			//没有非交互认证令牌，则一定需要重新认证
			needHandshake = true;
			mGrant_type = GRANTTYPE_APPLICATION;
		}
		if (needHandshake)
		{
			doHandshake(new IHandshakeCallback()
			{
				
				@Override
				public void onResult(String err, String desc, String content)
				{
					// On success send runs again from the top, so the token checks are repeated
					// and may trigger the second handshake.
					if (SUCCESS.equals(err))
					{
						//重新触发
						send(config, params);
					}
					else
					{
						if (null != httpListener)
						{
							HttpEntity entity = null;
							try
							{
								entity = new StringEntity(genErrorRsp(config, err, desc),
									HTTP.UTF_8);
							}
							catch (UnsupportedCharsetException e)
							{
								LogEx.exception(e);
								return;
							}
							
							HttpResponse datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							
							httpListener.onData(params.getReq(), datarsp);
						}
					}
				}
			});
			return;
		}
		
		// The outgoing request keeps the caller's method, URL and HttpAttribute until a branch
		// below replaces them.
		HttpsRequest httpsReq = new HttpsRequest(httpReq.getMethod(), httpReq.getUrl());
		HttpsRequestParams httpsParams = new HttpsRequestParams(params.getAttr(), httpsReq);
		
		//文件下载请求，比如获取版本
		if (requestId.equals(CBTAgentConfigParser.getInstance().getGetVersionReqId()))
		{
			// The target server comes from the requestIP parameter; if it appears more than once
			// the last value wins.
			String server = null;
			if (null != reqParams)
			{
				for (NameValuePair nv : reqParams)
				{
					if (nv != null && "requestIP".equals(nv.getName()))
					{
						server = nv.getValue();
					}
				}
			}
			// Without a server the caller gets an argument_exception error body and nothing is
			// sent.
			if (server == null)
			{
				if (null != httpListener)
				{
					HttpEntity entity = null;
					try
					{
						entity = new StringEntity(genErrorRsp(config,
							ERR_AGENT_ARGUMENT_EXCEPTION, "Server is null"), HTTP.UTF_8);
					}
					catch (UnsupportedCharsetException e)
					{
						LogEx.exception(e);
						return;
					}
					
					HttpResponse datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
					
					httpListener.onData(params.getReq(), datarsp);
				}
				return;
			}
			
			List<NameValuePair> reqParams1 = new ArrayList<NameValuePair>();
			NameValuePair nv1 = null;
			// The password token is preferred, then the client-credentials token, else an empty
			// token.
			if (null != mPWD_Access_token)
			{
				nv1 = new BasicNameValuePair("access_token", mPWD_Access_token);
			}
			else if (null != mAPP_Access_token)
			{
				nv1 = new BasicNameValuePair("access_token", mAPP_Access_token);
			}
			else
			{
				nv1 = new BasicNameValuePair("access_token", "");
			}
			NameValuePair nv2 = new BasicNameValuePair("server", server);
			reqParams1.add(nv1);
			reqParams1.add(nv2);
			
			httpsReq.setParams(reqParams1);
			
			if (null != httpListener)
			{
				httpsParams.setListener(createFileDownloadListener(config, params));
			}
		}
		//获取图片
		else if (requestId.equals(CBTAgentConfigParser.getInstance().getGetImageReqId()))
		{
			// Image request: the original URL is split into server and path, which are sent as
			// parameters to the configured image proxy URL.
			String uri = httpReq.getUrl();
			URL url = null;
			try
			{
				url = new URL(uri);
			}
			catch (MalformedURLException e)
			{
				// A malformed URL is answered with a 404 and no entity.
				HttpResponse datarsp = new HttpResponse(HttpStatus.SC_NOT_FOUND/*404*/, null);
				httpListener.onData(params.getReq(), datarsp);
				return;
			}
			
			String server = url.getHost();
			// getPort returns -1 when the URL names no port, so only an explicit port is appended.
			int port = url.getPort();
			if (-1 != port)
			{
				server = server + ":" + port;
			}
			String relPath = url.getPath();
			
			if (relPath.startsWith("/"))
			{
				int idx = relPath.indexOf("/", 1);
				if (-1 != idx)
				{
					relPath = relPath.substring(idx);
				}
			}
			if (relPath.startsWith("/"))
			{
				relPath = relPath.replaceFirst("/", "");
			}
			reqParams = new ArrayList<NameValuePair>();
			// Image requests always send the password token, not the client-credentials one.
			NameValuePair nv1 = new BasicNameValuePair("access_token", mPWD_Access_token);
			NameValuePair nv2 = new BasicNameValuePair("server", server);
			NameValuePair nv3 = new BasicNameValuePair("path", relPath);
			reqParams.add(nv1);
			reqParams.add(nv2);
			reqParams.add(nv3);
			
			httpsReq.setUrl(CBTAgentConfigParser.getInstance().getImgProxyUrl());
			httpsReq.setParams(reqParams);
			
			if (null != httpListener)
			{
				httpsParams.setListener(createImageDownloadListener(config, params));
			}
		}
		else
		{
			// Generic data request: the call is wrapped in a JSON envelope and posted to the data
			// proxy, which runs the named service against the original server.
			final String uri = httpReq.getUrl();
			URL url = null;
			try
			{
				url = new URL(uri);
			}
			catch (MalformedURLException e)
			{
				HttpResponse datarsp = new HttpResponse(HttpStatus.SC_NOT_FOUND/*404*/, null);
				httpListener.onData(params.getReq(), datarsp);
				return;
			}
			
			final String host = url.getHost();
			int port = url.getPort();
			final String server = (-1 != port ? (host + ":" + port) : host);
			
			// The envelope carries access_token, service_name, server_ip_port, input_data and
			// userframe; input_data is the escaped body, or a session id and query string built
			// from the parameters.
			StringBuilder sb = new StringBuilder();
			sb.append("{\"access_token\":\"").append(mPWD_Access_token).append("\"");
			sb.append(",\"service_name\":\"")
				.append(CBTAgentConfigParser.getInstance().getServiceName(requestId)).append("\"");
			sb.append(",\"server_ip_port\":\"").append(server).append("\"");
			sb.append(",\"input_data\":\"");
			
			String path = url.getPath();
			String domain = "";
			if (path.startsWith("/"))
			{
				int idx = path.indexOf("/", 1);
				if (-1 != idx)
				{
					domain = path.substring(0, idx);
				}
			}
			domain = server + domain;
			
			String frame = "";
			Map<String, String> headerMap = httpReq.getHeaderMap();
			// A body takes precedence over parameters; when both are null input_data is empty.
			if (null != reqBody)
			{
				// XML handling applies when the configured request type is XML or the body opens
				// with an XML declaration.
				String reqType = config.getRequestType();
				if (TYPE_XML.equalsIgnoreCase(reqType)
					|| reqBody.startsWith("<?xml version=\""))
				{
					// & is replaced first so that the ampersands of the entities added next are
					// not escaped again. The data listener reverses this. Non-XML bodies skip
					// this step.
					reqBody = reqBody.replaceAll("&", "&amp;");
					reqBody = reqBody.replaceAll("<", "&lt;");
					reqBody = reqBody.replaceAll("\"", "&quot;");
					reqBody = reqBody.replaceAll(">", "&gt;");
					reqBody = reqBody.replaceAll("/", "&#47;");
				}
				// For XML bodies the quotes are already entities at this point, so escapeJson only
				// has backslashes left to double there.
				sb.append(escapeJson(reqBody));
			}
			else if (null != reqParams)
			{
				// The session id comes first from a JSESSIONID entry in the Cookie header, then
				// from SessionMgr for this domain.
				String jsessionid = null;
				String cookie = headerMap.get("Cookie");
				// Entries are split on ; and must start exactly with JSESSIONID=, so a header such
				// as "a=1; JSESSIONID=x" with a space is not recognised and falls back to
				// SessionMgr; the last matching entry wins.
				if (cookie != null && (cookie.startsWith("JSESSIONID=") || -1 != cookie.indexOf(";JSESSIONID=")))
				{
					String[] cookieArr = cookie.split(";");
					for (String c : cookieArr)
					{
						if (c.startsWith("JSESSIONID="))
						{
							jsessionid = c.substring(c.indexOf("=") + 1);
						}
					}
				}
				
				//从SessionMgr中按域名查找
				if (null == jsessionid)
				{
					jsessionid = SessionMgr.getInstance().getSessionID(domain);
				}
				
				if (null != jsessionid)
				{
					// The session id goes into input_data in the ;jsessionid= path-parameter form,
					// ahead of the query string.
					sb.append(";jsessionid=").append(jsessionid);
				}
				// Builds ?name=value&... from the parameters, skipping null entries, null names or
				// values, and requestIP; a {frame} parameter, matched ignoring case, moves to
				// userframe instead. For a=1, {frame}=f, b=2 with session X this gives input_data
				// ;jsessionid=X?a=1&b=2 and userframe f.
				if (reqParams.size() > 0)
				{
					sb.append("?");
					for (NameValuePair nv : reqParams)
					{
						if (nv == null)
						{
							continue;
						}
						String name = nv.getName();
						String val = nv.getValue();
						if (name == null || val == null)
						{
							continue;
						}
						if ("{frame}".equalsIgnoreCase(name))
						{
							frame = val;
							continue;
						}
						
						if ("requestIP".equalsIgnoreCase(name))
						{
							continue;
						}
						sb.append(escapeJson(name)).append("=").append(escapeJson(val)).append("&");
					}
					// Drops the trailing & or, when every parameter was skipped, the lone ?.
					if ('?' == sb.charAt(sb.length() - 1) || '&' == sb.charAt(sb.length() - 1))
					{
						sb.deleteCharAt(sb.length() - 1);
					}
				}
			}
			
			sb.append("\",\"userframe\":\"" + escapeJson(frame) + "\"}");
			
			// The original URL and parameters are replaced: the envelope is posted as JSON to the
			// data proxy and no query parameters are sent.
			httpsReq.setUrl(CBTAgentConfigParser.getInstance().getDataProxyUrl());
			httpsReq.setMethod("Post");
			httpsReq.setHeader("Content-type", "application/json");
			httpsReq.setBody(sb.toString());
			httpsReq.setParams(null);
			//设置扩展参数，保存域名，响应时用于缓存jsessionid
			httpsReq.setExtra(domain);
			
			if (null != httpListener)
			{
				httpsParams.setListener(createDataDownloadListener(config, params, frame));
			}
		}
		// Sends the version, image or data request built above; the earlier branches have already
		// returned.
		DataDownload.getInstance().sendHttpRequest(httpsParams);
	}
	
	/**
	 * Downloads a URL through the image branch of send by building a minimal configuration with
	 * the image request id; whether the agent is used still depends on how that id is configured.
	 */
	@Override
	public void download(HttpRequestParams params)
	{
		ClientRequest config = new ClientRequest();
		config.setMergeMode(3);
		config.setRequestID(CBTAgentConfigParser.getInstance().getGetImageReqId());
		send(config, params);
	}
	
	//error
	private static final String ERR_REQ_EMPTY = "request_is_null";
	
	private static final String ERR_PARAM_IS_NULL = "param_is_null";
	
	private static final String ERR_AGENT_INVALID_TOKEN = "invalid_token";
	
	private static final String ERR_AGENT_INVALID_GRNNTTYPE = "invalid_grant_type";
	
	private static final String ERR_AGENT_ARGUMENT_EXCEPTION = "argument_exception";
	
	private static final String ERR_RSP_EMPTY = "response_is_null";
	
	private static final String ERR_RSP_PARSEFAILED = "response_parse_failed";
	
	private static final String FAILED = "failed";
	
	/**
	 * The agent's error field carries this value on success, and handshake callbacks use it as
	 * their success code too.
	 */
	private static final String SUCCESS = "none";
	
	/**
	 * Grant type values, sent as grant_type in the token request body.
	 */
	private static final String GRANTTYPE_APPLICATION = "client_credentials";
	
	private static final String GRANTTYPE_PASSWORD = "password";
	
	private static final String GRANTTYPE_REFRESHTOKEN = "refresh_token";
	
	private static final String TYPE_JSON = "JSON";
	
	/**
	 * Compared ignoring case against the configured request and response types.
	 */
	private static final String TYPE_XML = "XML";
	
	/**
	 * A configured response value of this type selects the fixed error and error_desc keys in
	 * generated error bodies.
	 */
	private static final String TYPE_OBJECT = "OBJECT";
	
	/**
	 * Maps an error string to a numeric code: the request id is parsed as an integer, or 0 when it
	 * is not numeric, the string is looked up in the agent configuration, and ErrCode combines the
	 * two before the body is built. A null config yields an empty string.
	 */
	private String genErrorRsp(ClientRequest config, String err, String desc)
	{
		String rspStr = "";
		if (null == config)
		{
			return rspStr;
		}
		int reqId = 0;
		try
		{
			reqId = Integer.parseInt(config.getRequestID());
		}
		catch (NumberFormatException e)
		{
		}
		
		int errCode = CBTAgentConfigParser.getInstance().getErrCode(err);
		
		final int errcode = ErrCode.getErrCode(reqId, errCode);
		
		rspStr = genErrorRsp(config, errcode, desc);
		
		return rspStr;
	}
	
	/**
	 * Builds the JSON error body the caller's parser expects for this request. With the default
	 * keys, code 5 and description x give {"returncode":"5","errormsg":"x"}; the description is
	 * inserted as is.
	 */
	private String genErrorRsp(ClientRequest config, int errcode, String desc)
	{
		String rspStr = "";
		if (null == config)
		{
			return rspStr;
		}
		
		String rspValue = config.getResponseValue();
		String retruncodeKey = config.getResponseReturnCodeKey();
		String errorMsgKey = config.getResponseErrorMsgKey();
		
		// Blank configured keys fall back to returncode and errormsg.
		if (null == retruncodeKey || "".equals(retruncodeKey.trim()))
		{
			retruncodeKey = "returncode";
		}
		if (null == errorMsgKey || "".equals(errorMsgKey.trim()))
		{
			errorMsgKey = "errormsg";
		}
		
		StringBuilder sb = new StringBuilder();
		if (TYPE_OBJECT.equalsIgnoreCase(rspValue))
		{
			sb.append("{").append("\"").append("error").append("\"").append(":").append("\"")
				.append(errcode).append("\"");
			sb.append(",").append("\"").append("error_desc").append("\"").append(":")
				.append("\"").append(desc).append("\"");
			sb.append("}");
		}
		else
		{
			sb.append("{").append("\"").append(retruncodeKey).append("\"").append(":")
				.append("\"").append(errcode).append("\"");
			sb.append(",").append("\"").append(errorMsgKey).append("\"").append(":").append("\"")
				.append(desc).append("\"");
			sb.append("}");
		}
		rspStr = sb.toString();
		
		return rspStr;
	}
	
	/**
	 * Wraps the caller's listener for the accounts request. The agent's reply is passed through
	 * unchanged unless it is empty or reports invalid_token; then a refresh handshake runs and
	 * send repeats the whole accounts branch, which again clears the token and uses the password
	 * grant.
	 */
	private IHttpDownloadListener createGetAccountListener(final ClientRequest config,
		final HttpRequestParams params)
	{
		final IHttpDownloadListener httpListener = params.getListener();
		params.getHttpAttr();
		final IHttpDownloadListener httpsListener = new IHttpDownloadListener()
		{
			
			@Override
			public void onError(Exception e)
			{
				LogEx.exception(e);
				httpListener.onError(e);
			}
			
			@Override
			public void onData(HttpRequest datareq, HttpResponse datarsp)
			{
				HttpEntity entity = null;
				// A null request, or a canceled one below, is dropped without notifying the
				// caller.
				if (null == datareq)
				{
					LogEx.e(LOG_TAG, "HttpRequest is null");
					return;
				}
				LogEx.d(LOG_TAG, datareq.getUrl() + " back");
				if (datareq.isCanceled())
				{
					LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
				}
				else
				{
					// A missing response is passed on to the caller as null.
					if (datarsp == null)
					{
						LogEx.d(LOG_TAG, "Agent " + datareq.getUrl() + " not response!");
					}
					else
					{
						String content = datarsp.getBody();
						// Unlike the other listeners, the status code is not checked here; any
						// non-empty body is parsed.
						if (content == null || "".equals(content.trim()))
						{
							//重新获取，重新认证
							mGrant_type = GRANTTYPE_REFRESHTOKEN;
							doHandshake(new IHandshakeCallback()
							{
								
								@Override
								public void onResult(String err, String desc, String content)
								{
									if (SUCCESS.equals(err))
									{
										//重新触发
										send(config, params);
									}
									else
									{
										if (null != httpListener)
										{
											HttpEntity entity = null;
											try
											{
												entity = new StringEntity(genErrorRsp(config, err,
													desc), HTTP.UTF_8);
											}
											catch (UnsupportedCharsetException e)
											{
												LogEx.exception(e);
												return;
											}
											
											HttpResponse datarsp = new HttpResponse(
												HttpStatus.SC_OK, entity);
											
											httpListener.onData(params.getReq(), datarsp);
										}
									}
								}
							});
							return;
						}
						else
						{
							try
							{
								// If parsing yields null, the getError call throws and the catch
								// below answers with a parse-error body.
								CBTAgentAccountsRsp accountsRsp = (CBTAgentAccountsRsp) JsonObjectParser.reflectBean(
									content, CBTAgentAccountsRsp.class);
								
								if (ERR_AGENT_INVALID_TOKEN.equals(accountsRsp.getError()))
								{
									//重新获取，重新认证
									mGrant_type = GRANTTYPE_REFRESHTOKEN;
									doHandshake(new IHandshakeCallback()
									{
										
										@Override
										public void onResult(String err, String desc,
											String content)
										{
											if (SUCCESS.equals(err))
											{
												//重新触发
												send(config, params);
											}
											else
											{
												if (null != httpListener)
												{
													HttpEntity entity = null;
													try
													{
														entity = new StringEntity(genErrorRsp(
															config, err, desc), HTTP.UTF_8);
													}
													catch (UnsupportedCharsetException e)
													{
														LogEx.exception(e);
														return;
													}
													
													HttpResponse datarsp = new HttpResponse(
														HttpStatus.SC_OK, entity);
													
													httpListener
														.onData(params.getReq(), datarsp);
												}
											}
										}
									});
									return;
								}
								//此时认为获取的是有效的值
							}
							catch (Exception e)
							{
								LogEx.w(LOG_TAG, "agent getiptvdata failed!" + content);
								
								//Agent响应解析失败
								try
								{
									// The literal code goes to the int overload, so it is not
									// combined with the request id.
									entity = new StringEntity(genErrorRsp(config,
										5, "Parse agent response error"),
										HTTP.UTF_8);
								}
								catch (UnsupportedCharsetException e1)
								{
									LogEx.exception(e1);
									return;
								}
								
								datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							}
						}
					}
					// Reached for a valid reply, a null response, or the parse-error response set
					// in the catch.
					httpListener.onData(params.getReq(), datarsp);
				}
			}
			
			@Override
			public void onCancel(HttpRequest datareq, HttpResponse datarsp)
			{
				httpListener.onCancel(datareq, datarsp);
			}
		};
		return httpsListener;
	}
	
	/**
	 * Wraps the caller's listener for the version request, turning the agent's file reply into a
	 * plain response whose base64 file_data is decoded and passed on as a UTF-8 string entity.
	 */
	private IHttpDownloadListener createFileDownloadListener(final ClientRequest config,
		final HttpRequestParams params)
	{
		final IHttpDownloadListener httpListener = params.getListener();
		params.getHttpAttr();
		final IHttpDownloadListener httpsListener = new IHttpDownloadListener()
		{
			
			@Override
			public void onError(Exception e)
			{
				LogEx.exception(e);
				httpListener.onError(e);
			}
			
			@Override
			public void onData(HttpRequest datareq, HttpResponse datarsp)
			{
				HttpEntity entity = null;
				// A null request is passed on as is, whereas the accounts listener drops it.
				if (null == datareq)
				{
					LogEx.e(LOG_TAG, "HttpRequest is null");
					httpListener.onData(datareq, datarsp);
					return;
				}
				LogEx.d(LOG_TAG, datareq.getUrl() + " back");
				// Canceled requests are not passed on.
				if (datareq.isCanceled())
				{
					LogEx.d(LOG_TAG, "HttpRequest canceled:" + datareq);
				}
				else
				{
					// A null response, and through the final onData any non-200 response, reaches
					// the caller unchanged.
					if (datarsp == null)
					{
						LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl() + " not response!");
					}
					else if (HttpStatus.SC_OK == datarsp.getStatusCode())
					{
						String content = datarsp.getBody();
						// An empty body is forwarded with the proxy's request, not the caller's.
						if (content == null || "".equals(content))
						{
							LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl() + " response empty!");
							httpListener.onData(datareq, datarsp);
							return;
						}
						else
						{
							try
							{
								CBTAgentFileRsp fileRsp = (CBTAgentFileRsp) JsonObjectParser.reflectBean(content,
									CBTAgentFileRsp.class);
								
								if (fileRsp == null)
								{
									LogEx.w(LOG_TAG, "agent getversioninfo failed!" + content);
									//Agent响应解析失败
									try
									{
										entity = new StringEntity(genErrorRsp(config,
											5, "Parse agent response error"),
											HTTP.UTF_8);
									}
									catch (UnsupportedCharsetException e1)
									{
										LogEx.exception(e1);
										return;
									}
									
									datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
									
									httpListener.onData(params.getReq(), datarsp);
									return;
								}
								
								if (ERR_AGENT_INVALID_TOKEN.equals(fileRsp.getError()))
								{
									//重新获取，重新认证
									mGrant_type = GRANTTYPE_REFRESHTOKEN;
									doHandshake(new IHandshakeCallback()
									{
										
										@Override
										public void onResult(String err, String desc,
											String content)
										{
											if (SUCCESS.equals(err))
											{
												//重新触发
												send(config, params);
											}
											else
											{
												if (null != httpListener)
												{
													HttpEntity entity = null;
													try
													{
														entity = new StringEntity(genErrorRsp(
															config, err, desc), HTTP.UTF_8);
													}
													catch (UnsupportedCharsetException e)
													{
														LogEx.exception(e);
														return;
													}
													
													HttpResponse datarsp = new HttpResponse(
														HttpStatus.SC_OK, entity);
													
													httpListener
														.onData(params.getReq(), datarsp);
												}
											}
										}
									});
									return;
								}
								
								// Other agent errors go through the string overload of
								// genErrorRsp, so the agent's own error code and description reach
								// the caller.
								if (!SUCCESS.equals(fileRsp.getError()))
								{
									LogEx.w(LOG_TAG, "agent getversioninfo failed!" + content);
									//Agent返回错误
									try
									{
										entity = new StringEntity(genErrorRsp(config,
											fileRsp.getError(), fileRsp.getError_description()),
											HTTP.UTF_8);
									}
									catch (UnsupportedCharsetException e1)
									{
										LogEx.exception(e1);
										return;
									}
									
									datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
									
									httpListener.onData(params.getReq(), datarsp);
									return;
								}
								
								String filedata = fileRsp.getFile_data();
								// The decoded bytes are read with the platform default charset; a
								// null or malformed file_data throws and falls into the
								// parse-error catch.
								content = new String(Base64.decode(filedata, Base64.DEFAULT));
								
								try
								{
									entity = new StringEntity(content, HTTP.UTF_8);
								}
								catch (UnsupportedCharsetException e)
								{
									LogEx.exception(e);
									return;
								}
								
								datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
								//此时认为获取的是有效的值
							}
							catch (Exception e)
							{
								LogEx.w(LOG_TAG, "agent getversioninfo failed!" + content);
								//Agent响应解析失败
								try
								{
									entity = new StringEntity(genErrorRsp(config,
										5, "Parse agent response error"),
										HTTP.UTF_8);
								}
								catch (UnsupportedCharsetException e1)
								{
									LogEx.exception(e1);
									return;
								}
								
								datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							}
						}
					}
					httpListener.onData(params.getReq(), datarsp);
				}
			}
			
			@Override
			public void onCancel(HttpRequest datareq, HttpResponse datarsp)
			{
				httpListener.onCancel(datareq, datarsp);
			}
		};
		return httpsListener;
	}
	
	/**
	 * Wraps the caller's listener for image requests, decoding the base64 image_data into a
	 * byte-array entity. An empty reply, an agent error, a failed refresh and a parse error are
	 * each reported as a 404 with no entity, and cancellation is not checked.
	 */
	private IHttpDownloadListener createImageDownloadListener(final ClientRequest config,
		final HttpRequestParams params)
	{
		final IHttpDownloadListener httpListener = params.getListener();
		
		final IHttpDownloadListener httpsListener = new IHttpDownloadListener()
		{
			
			@Override
			public void onError(Exception e)
			{
				LogEx.exception(e);
				httpListener.onError(e);
			}
			
			@Override
			public void onData(HttpRequest datareq, HttpResponse datarsp)
			{
				HttpEntity entity = null;
				// A null request is dropped without notifying the caller.
				if (null == datareq)
				{
					LogEx.e(LOG_TAG, "HttpRequest is null");
					return;
				}
				LogEx.d(LOG_TAG, datareq.getUrl() + " back");
				// A null response or a non-200 status is forwarded unchanged through the final
				// onData.
				if (datarsp == null)
				{
					LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl() + " not response!");
				}
				else if (HttpStatus.SC_OK == datarsp.getStatusCode())
				{
					String content = datarsp.getBody();
					if (content == null || "".equals(content))
					{
						LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl() + " response empty!");
						HttpResponse datarsp1 = new HttpResponse(HttpStatus.SC_NOT_FOUND/*404*/,
							null);
						
						httpListener.onData(params.getReq(), datarsp1);
						return;
					}
					else
					{
						try
						{
							CBTAgentImageRsp imgRsp = (CBTAgentImageRsp) JsonObjectParser.reflectBean(content,
								CBTAgentImageRsp.class);
							
							if (imgRsp == null)
							{
								LogEx.w(LOG_TAG, "agent getiptvimage failed!" + content);
								HttpResponse datarsp1 = new HttpResponse(
									HttpStatus.SC_NOT_FOUND/*404*/, null);
								
								httpListener.onData(params.getReq(), datarsp1);
								return;
							}
							
							if (ERR_AGENT_INVALID_TOKEN.equals(imgRsp.getError()))
							{
								//重新获取，重新认证
								mGrant_type = GRANTTYPE_REFRESHTOKEN;
								doHandshake(new IHandshakeCallback()
								{
									
									@Override
									public void onResult(String err, String desc, String content)
									{
										if (SUCCESS.equals(err))
										{
											//重新触发
											send(config, params);
										}
										else
										{
											if (null != httpListener)
											{
												LogEx.w(LOG_TAG, "agent handshake failed!"
													+ content);
												HttpResponse datarsp = new HttpResponse(
													HttpStatus.SC_NOT_FOUND/*404*/, null);
												
												httpListener.onData(params.getReq(), datarsp);
											}
										}
									}
								});
								return;
							}
							
							if (!SUCCESS.equals(imgRsp.getError()))
							{
								LogEx.w(LOG_TAG, "agent getiptvimage failed!" + content);
								HttpResponse datarsp1 = new HttpResponse(
									HttpStatus.SC_NOT_FOUND/*404*/, null);
								
								httpListener.onData(params.getReq(), datarsp1);
								return;
							}
							
							String imgdata = imgRsp.getImage_data();
							
							// Decoding errors are caught below and become a 404.
							entity = new ByteArrayEntity(Base64.decode(imgdata, Base64.DEFAULT));
							
							datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							//此时认为获取的是有效的值
						}
						catch (Exception e)
						{
							LogEx.exception(e);
							datarsp = new HttpResponse(HttpStatus.SC_NOT_FOUND/*404*/, null);
						}
					}
				}
				httpListener.onData(params.getReq(), datarsp);
			}
			
			@Override
			public void onCancel(HttpRequest datareq, HttpResponse datarsp)
			{
				httpListener.onCancel(datareq, datarsp);
			}
		};
		return httpsListener;
	}
	
	/**
	 * Wraps the caller's listener for generic data requests: it unwraps payload from the agent's
	 * reply, caches the returned session id under the domain stored in the request's extra, and
	 * reverses the XML entity encoding done by send.
	 */
	private IHttpDownloadListener createDataDownloadListener(final ClientRequest config,
		final HttpRequestParams params, final String frame)
	{
		final IHttpDownloadListener httpListener = params.getListener();
		params.getHttpAttr();
		final IHttpDownloadListener httpsListener = new IHttpDownloadListener()
		{
			
			@Override
			public void onError(Exception e)
			{
				LogEx.exception(e);
				httpListener.onError(e);
			}
			
			@Override
			public void onData(HttpRequest datareq, HttpResponse datarsp)
			{
				HttpEntity entity = null;
				// A null request is forwarded as is; a null response or non-200 status reaches the
				// caller unchanged.
				if (null == datareq)
				{
					LogEx.e(LOG_TAG, "HttpRequest is null");
					httpListener.onData(datareq, datarsp);
					return;
				}
				LogEx.d(LOG_TAG, datareq.getUrl() + " back");
				if (datarsp == null)
				{
					LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl() + " not response!");
				}
				else if (HttpStatus.SC_OK == datarsp.getStatusCode())
				{
					String content = datarsp.getBody();
					if (content == null || "".equals(content))
					{
						LogEx.d(LOG_TAG, "HomePage " + datareq.getUrl() + " response empty!");
						// An empty body is forwarded unchanged with the caller's request.
						httpListener.onData(params.getReq(), datarsp);
						return;
					}
					else
					{
						CBTAgentDataRsp dataRsp;
						try
						{
							dataRsp = (CBTAgentDataRsp) JsonObjectParser.reflectBean(content, CBTAgentDataRsp.class);
							// A null parse result throws here and is answered with a parse-error
							// body by the catch.
							if (ERR_AGENT_INVALID_TOKEN.equals(dataRsp.getError()))
							{
								//重新获取，重新认证
								mGrant_type = GRANTTYPE_REFRESHTOKEN;
								doHandshake(new IHandshakeCallback()
								{
									
									@Override
									public void onResult(String err, String desc, String content)
									{
										if (SUCCESS.equals(err))
										{
											//重新触发
											send(config, params);
										}
										else
										{
											if (null != httpListener)
											{
												HttpEntity entity = null;
												try
												{
													entity = new StringEntity(genErrorRsp(config,
														err, desc), HTTP.UTF_8);
												}
												catch (UnsupportedCharsetException e)
												{
													LogEx.exception(e);
													return;
												}
												
												HttpResponse datarsp = new HttpResponse(
													HttpStatus.SC_OK, entity);
												
												httpListener.onData(params.getReq(), datarsp);
											}
										}
									}
								});
								return;
							}
							
							// Any other agent error is reported with the fixed code 5 rather than
							// the agent's own code.
							if (!SUCCESS.equals(dataRsp.getError()))
							{
								LogEx.w(LOG_TAG, "agent getiptvdata failed!" + content);
								
								//Agent返回错误
								try
								{
									entity = new StringEntity(genErrorRsp(config,
										5, "Parse agent response error"),
										HTTP.UTF_8);
								}
								catch (UnsupportedCharsetException e)
								{
									LogEx.exception(e);
									return;
								}
								
								HttpResponse datarsp1 = new HttpResponse(HttpStatus.SC_OK, entity);
								
								httpListener.onData(params.getReq(), datarsp1);
								return;
							}
							
							String data = dataRsp.getPayload();
							String jsessionid = dataRsp.getJsessionid();
							// The extra holds the domain send stored, the same key send uses to
							// look the session id up.
							String domain = datareq.getExtra().toString();
							// send always passes a non-null frame, so the id is cached only when
							// no frame was given and the reply carries a non-empty session id.
							if (null == frame || ("".equals(frame) && jsessionid != null
								&& !"".equals(jsessionid)))
							{// 没有frame时缓存jsessionid
								SessionMgr.getInstance().putSessionID(domain, jsessionid);
							}
							
							// Decoding applies when the configured response type is XML or the
							// payload starts with an entity-encoded XML declaration; a null
							// payload throws in this step and ends in the parse-error catch.
							String rspType = config.getResponseType();
							if (TYPE_XML.equalsIgnoreCase(rspType)
								|| data.startsWith("&lt;?xml version=&quot;"))
							{
								// The entities are decoded in the reverse order of send, with
								// &amp; last, so &amp;lt; becomes &lt; and not <.
								data = data.replaceAll("&#47;", "/");
								data = data.replaceAll("&lt;", "<");
								data = data.replaceAll("&quot;", "\"");
								data = data.replaceAll("&gt;", ">");
								data = data.replaceAll("&amp;", "&");
							}
							
							try
							{
								// The payload is encoded as UTF-8, like the entities elsewhere.
								entity = new StringEntity(data, HTTP.UTF_8);
							}
							catch (UnsupportedCharsetException e)
							{
								LogEx.exception(e);
								return;
							}
							datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
							//此时认为获取的是有效的值
						}
						catch (Exception e)
						{
							LogEx.w(LOG_TAG, "agent getiptvdata failed!" + content);
							
							//Agent响应解析失败
							try
							{
								entity = new StringEntity(genErrorRsp(config,
									5, "Parse agent response error"),
									HTTP.UTF_8);
							}
							catch (UnsupportedCharsetException e1)
							{
								LogEx.exception(e1);
								return;
							}
							
							datarsp = new HttpResponse(HttpStatus.SC_OK, entity);
						}
					}
				}
				// Reached with the decoded response, the parse-error response, or the unchanged
				// non-200 or null response.
				httpListener.onData(params.getReq(), datarsp);
			}
			
			@Override
			public void onCancel(HttpRequest datareq, HttpResponse datarsp)
			{
				// Cancellation is forwarded directly to the caller.
				httpListener.onCancel(datareq, datarsp);
			}
		};
		return httpsListener;
	}
	
}
