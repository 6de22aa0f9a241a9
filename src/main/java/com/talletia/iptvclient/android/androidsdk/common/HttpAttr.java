package com.talletia.iptvclient.android.androidsdk.common;

/**
 * Options of one HttpHelper/HttpUtil call. Zero timeouts and null texts mean "use the helper's
 * default". cancel() asks a running download to stop.
 */
public class HttpAttr
{
	private int m_iConnectTimeout = 0;

	private int m_iSocketTimeout = 0;

	private String m_strCharset = null;

	private String m_strEncoding = null;

	private String m_strReqHeader = null;

	private IRecevingCallback m_callbackRsp = null;

	private volatile boolean m_bCanceled = false;

	public int getConnectTimeout()
	{
		return m_iConnectTimeout;
	}

	public int getSocketTimeout()
	{
		return m_iSocketTimeout;
	}

	public String getCharset()
	{
		return m_strCharset;
	}

	public String getEncoding()
	{
		return m_strEncoding;
	}

	public String getReqHeader()
	{
		return m_strReqHeader;
	}

	public IRecevingCallback getRspCallback()
	{
		return m_callbackRsp;
	}

	public void setRspCallback(IRecevingCallback callback)
	{
		m_callbackRsp = callback;
	}

	public void cancel()
	{
		m_bCanceled = true;
	}

	public boolean isCanceled()
	{
		return m_bCanceled;
	}
}
