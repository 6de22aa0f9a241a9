package com.talletia.iptvclient.android.baseclient;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the error-code-to-message table of res/xml/error.xml
 * (&lt;error code="70116206"&gt;message&lt;/error&gt; entries). The file is read once, on the first
 * parseXml call after setmContext; later calls return the same map.
 */
public class ClientErrorMsgManager
{
	private static final String TAG = "ClientErrorMsgManager";

	private static ClientErrorMsgManager mInstance = null;

	private Context mContext = null;

	private Map<String, String> mMapErrorMsg = null;

	private ClientErrorMsgManager()
	{
	}

	public static synchronized ClientErrorMsgManager getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new ClientErrorMsgManager();
		}
		return mInstance;
	}

	public void setmContext(Context context)
	{
		mContext = context;
	}

	/**
	 * @return code to message; empty (and read again next time) while no context is set
	 */
	public synchronized Map<String, String> parseXml()
	{
		if (mMapErrorMsg != null)
		{
			return mMapErrorMsg;
		}
		Map<String, String> mapErrorMsg = new HashMap<String, String>();
		if (mContext == null)
		{
			LogEx.w(TAG, "context is null, error messages not loaded");
			return mapErrorMsg;
		}
		XmlResourceParser parser = mContext.getResources().getXml(R.xml.error);
		try
		{
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
			{
				if (event == XmlPullParser.START_TAG && "error".equals(parser.getName()))
				{
					String strCode = parser.getAttributeValue(null, "code");
					String strMsg = parser.nextText();
					if (strCode != null)
					{
						mapErrorMsg.put(strCode.trim(), strMsg.trim());
					}
				}
			}
			mMapErrorMsg = mapErrorMsg;
			LogEx.d(TAG, "error messages loaded: " + mapErrorMsg.size());
		}
		catch (Exception e)
		{
			LogEx.e(TAG, "parse error messages failed: " + e.getMessage());
		}
		finally
		{
			parser.close();
		}
		return mapErrorMsg;
	}
}
