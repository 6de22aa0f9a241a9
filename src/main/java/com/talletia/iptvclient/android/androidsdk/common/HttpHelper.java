/*
 * Wraps the Apache HttpClient so callers can make one-shot GET or POST calls that return the
 * response body as a string, or stream a GET response into a local file. Every call builds its own
 * DefaultHttpClient, applies timeouts and headers from an optional HttpAttr, executes, and shuts
 * the client down in a finally block, so no connection state is shared between calls. Request
 * headers arrive as one semicolon-separated "name:value" string that each method parses the same
 * way. Failures are logged and reported as a null string or false; download also reports progress,
 * completion and errors through the callback from HttpAttr, with reading gated by
 * HttpUtil.isSessionValid.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * Stateless static helper; the only static state is the two default timeouts, read at the start of
 * each request.
 */
public class HttpHelper
{
    private static final String LOG_TAG = HttpHelper.class.getSimpleName();

    /**
     * Connection timeout in milliseconds, used unless HttpAttr supplies a positive value.
     */
    private static int miDefault_Timeout_Connection = 10000;
    
    /**
     * Socket read timeout in milliseconds, used unless HttpAttr supplies a positive value; a zero
     * or negative attr value falls back to this.
     */
    private static int miDefault_Timeout_Socket = 40000;
    
    /**
     * Same as get(URI, attr) with a null attr, so the default timeouts, no extra headers and the
     * response's own charset are used.
     */
    public static String get(String URI)
    {
        return get(URI, null);
    }
    
    /**
     * Returns the body of a 200 response as a string, or null for an empty URI, any other status
     * code, or a protocol or I/O failure.
     */
    public static String get(String URI, HttpAttr attr)
    {
        LogEx.d(LOG_TAG, "URI=" + URI);
        if (StringUtil.isEmptyString(URI))
        {
            LogEx.w(LOG_TAG, "URI is empty!");
            return null;
        }
        // Defaults first; each HttpAttr field overrides only when it is positive (timeouts) or
        // non-null (strings), so a partially filled attr keeps defaults for the rest.
        int connTimout = miDefault_Timeout_Connection;
        int socketTimeout = miDefault_Timeout_Socket;
        String reqHeader = null;
        String charset = null;
        LogEx.d(LOG_TAG, "URI=" + URI + ",attr=" + attr);
        
        if (null != attr)
        {
            if (attr.getConnectTimeout() > 0)
            {
                connTimout = attr.getConnectTimeout();
            }
            if (attr.getSocketTimeout() > 0)
            {
                socketTimeout = attr.getSocketTimeout();
            }
            if ((null != attr.getReqHeader()))
            {
                reqHeader = attr.getReqHeader();
            }
            if ((null != attr.getCharset()))
            {
                charset = attr.getCharset();
            }
        }
        
        LogEx.d(LOG_TAG, "URI=" + URI + ",new http client.");
        DefaultHttpClient httpclient = new DefaultHttpClient();
        // Both timeouts go on this client's own params, so changing them here affects only this
        // request.
        httpclient.getParams()
                .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connTimout)
                .setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
        
        LogEx.d(LOG_TAG, "URI=" + URI + ",new http get.reqHeader=" + reqHeader);
        HttpGet httpGet = new HttpGet(URI);
        if (null != reqHeader)
        {
            // Example: "Accept: text/xml; X-Id:7" splits into "Accept: text/xml" and " X-Id:7",
            // giving name Accept with value " text/xml" and name X-Id with value "7". Names are
            // trimmed but values keep their leading space. The first colon separates name from
            // value, so "Host:a:80" gives value "a:80", and no value can contain ';'.
            String[] arr = reqHeader.split(";");
            String key = null;
            for (String kv : arr)
            {
                int idx = kv.indexOf(":");
                // Entries without a colon are dropped without logging.
                if (idx != -1)
                {
                    key = kv.substring(0, idx).trim();
                    // A pair such as ":x" trims to an empty name and is skipped, since a header
                    // needs a name.
                    if ("".equals(key))
                    {
                        continue;
                    }
                    httpGet.addHeader(key, kv.substring(idx + 1));
                }
            }
        }
        try
        {
            LogEx.d(LOG_TAG, "URI=" + URI + ", httpclient.execute httpGet="
                    + httpGet);
            HttpResponse httpResponse = httpclient.execute(httpGet);
            LogEx.d(LOG_TAG,
                    "statuscode=" + httpResponse.getStatusLine().getStatusCode());
            // Only 200 counts as success; any other code, including other 2xx codes such as 204,
            // falls through and the method returns null.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String result = null;
                // With no charset in HttpAttr, EntityUtils decodes with the charset the response
                // declares, or the library default if it declares none; a given charset is passed
                // explicitly to EntityUtils.
                if (null == charset)
                {
                    result = EntityUtils.toString(httpResponse.getEntity());
                }
                else
                {
                    result = EntityUtils.toString(httpResponse.getEntity(),
                            charset);
                }
                LogEx.d(LOG_TAG, result);
                return result;
            }
            else
            {
                LogEx.e(LOG_TAG, "Failed to connect " + URI + " with statuscode="
                        + httpResponse.getStatusLine().getStatusCode());
            }
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed! " + e.getMessage());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed! " + e.getMessage());
        }
        finally
        {
            // Runs on every exit from the try, including the successful return, releasing the
            // connection held by this per-call client.
            httpclient.getConnectionManager().shutdown();
        }
        return null;
    }
    
    /**
     * Posts nvps as a URL-encoded form and returns the body of a 200 response, or null for an
     * empty URI, a non-200 status or a failure. The result handling matches get.
     */
    public static String post(String URI, List<NameValuePair> nvps, HttpAttr attr)
    {
        LogEx.d(LOG_TAG, "URI=" + URI);
        if (StringUtil.isEmptyString(URI))
        {
            LogEx.w(LOG_TAG, "URI is empty!");
            return null;
        }
        int connTimout = miDefault_Timeout_Connection;
        int socketTimeout = miDefault_Timeout_Socket;
        String reqHeader = null;
        String encoding = null;
        String charset = null;
        // Set when the caller's header string already supplies a "charset" header, so the encoding
        // value is not added as a second one.
        boolean bContainsEncoding = false;
        
        if (null != attr)
        {
            if (attr.getConnectTimeout() > 0)
            {
                connTimout = attr.getConnectTimeout();
            }
            if (attr.getSocketTimeout() > 0)
            {
                socketTimeout = attr.getSocketTimeout();
            }
            if ((null != attr.getReqHeader()))
            {
                reqHeader = attr.getReqHeader();
            }
            if ((null != attr.getEncoding()))
            {
                encoding = attr.getEncoding();
            }
            if ((null != attr.getCharset()))
            {
                charset = attr.getCharset();
            }
        }
        
        DefaultHttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams()
            .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connTimout)
            .setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
        
        HttpPost httpPost = new HttpPost(URI);
        if (null != reqHeader)
        {
            String[] arr = reqHeader.split(";");
            String key = null;
            for (String kv : arr)
            {
                int idx = kv.indexOf(":");
                if (idx != -1)
                {
                    key = kv.substring(0, idx).trim();
                    if ("".equals(key))
                    {
                        continue;
                    }
                    // The match is exact and case-sensitive: only the trimmed name "charset" sets
                    // the flag, so "Charset:..." is added as given and the encoding header is
                    // still appended.
                    if ("charset".equals(key))
                    {
                        bContainsEncoding = true;
                    }
                    httpPost.addHeader(key, kv.substring(idx + 1));
                }
            }
        }
        
        // Example: encoding "UTF-8" and no charset pair in the header string add the header
        // charset: UTF-8; if the header string has "charset:GBK" only that one is sent.
        if (!bContainsEncoding && (null != encoding))
        {
            httpPost.addHeader("charset", encoding);
        }
        try
        {
            // A null or empty list sends the POST with no entity at all, not an empty form.
            if ((null != nvps) && (nvps.size() > 0))
            {
                // The same encoding value that may fill the charset header is used to encode the
                // form fields, so header and body agree when it is set.
                httpPost.setEntity(new UrlEncodedFormEntity(nvps, encoding));
            }
            HttpResponse httpResponse = httpclient.execute(httpPost);
            // As in get, only status 200 yields a string; charset controls decoding of the
            // response, while encoding affects only the request.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String result = null;
                if (null == charset)
                {
                    result = EntityUtils.toString(httpResponse.getEntity());
                }
                else
                {
                    result = EntityUtils.toString(httpResponse.getEntity(),
                            charset);
                }
                LogEx.d(LOG_TAG, result);
                return result;
            }
            else
            {
                LogEx.w(LOG_TAG,
                        "Failed to connect " + URI + " with statuscode="
                                + httpResponse.getStatusLine().getStatusCode());
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed!" + e.getMessage());
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed! " + e.getMessage());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed! " + e.getMessage());
        }
        finally
        {
            httpclient.getConnectionManager().shutdown();
        }
        
        return null;
    }
    
    /**
     * Posts reqBody as a raw string entity and returns the body of a 200 response, or null on an
     * empty URI, another status or a failure. Headers and the charset header follow the same rules
     * as the form variant.
     */
    public static String post(String URI, String reqBody, HttpAttr attr)
    {
        LogEx.d(LOG_TAG, "URI=" + URI);
        // Only null and the exact empty string are rejected here, rather than going through
        // StringUtil.
        if ((null == URI) || ("".equals(URI)))
        {
            LogEx.w(LOG_TAG, "URI is empty!");
            return null;
        }
        
        int connTimout = miDefault_Timeout_Connection;
        int socketTimeout = miDefault_Timeout_Socket;
        String reqHeader = null;
        String encoding = null;
        String charset = null;
        boolean bContainsEncoding = false;
        
        if (null != attr)
        {
            if (attr.getConnectTimeout() > 0)
            {
                connTimout = attr.getConnectTimeout();
            }
            if (attr.getSocketTimeout() > 0)
            {
                socketTimeout = attr.getSocketTimeout();
            }
            if ((null != attr.getReqHeader()))
            {
                reqHeader = attr.getReqHeader();
            }
            if ((null != attr.getEncoding()))
            {
                encoding = attr.getEncoding();
            }
            if ((null != attr.getCharset()))
            {
                charset = attr.getCharset();
            }
        }
        
        DefaultHttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams()
            .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connTimout)
            .setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
        
        HttpPost httpPost = new HttpPost(URI);
        if (null != reqHeader)
        {
            String[] arr = reqHeader.split(";");
            String key = null;
            for (String kv : arr)
            {
                int idx = kv.indexOf(":");
                if (idx != -1)
                {
                    key = kv.substring(0, idx).trim();
                    if ("".equals(key))
                    {
                        continue;
                    }
                    if ("charset".equals(key))
                    {
                        bContainsEncoding = true;
                    }
                    httpPost.addHeader(key, kv.substring(idx + 1));
                }
            }
        }
        
        if (!bContainsEncoding && (null != encoding))
        {
            httpPost.addHeader("charset", encoding);
        }
        try
        {
            // A null body sends the POST without an entity. The encoding from HttpAttr is not
            // passed to StringEntity, which uses its own default charset; encoding only affects
            // the charset header.
            if (null != reqBody)
            {
                httpPost.setEntity(new StringEntity(reqBody));
            }
            HttpResponse httpResponse = httpclient.execute(httpPost);
            LogEx.d(LOG_TAG,
                    "httpResponse StatusCode=" + httpResponse.getStatusLine().getStatusCode());
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                String result = null;
                if (null == charset)
                {
                    result = EntityUtils.toString(httpResponse.getEntity());
                }
                else
                {
                    result = EntityUtils.toString(httpResponse.getEntity(),
                            charset);
                }
                LogEx.d(LOG_TAG, result);
                return result;
            }
            else
            {
                LogEx.w(LOG_TAG,
                        "Failed to connect " + URI + " with statuscode="
                                + httpResponse.getStatusLine().getStatusCode());
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed!" + e.getMessage());
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed! " + e.getMessage());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "post " + URI + " failed! " + e.getMessage());
        }
        finally
        {
            httpclient.getConnectionManager().shutdown();
        }
        
        return null;
    }
    
    /**
     * Downloads with default timeouts, no headers and no progress callback.
     */
    public static boolean download(String URI, String strDesPath)
    {
        return download(URI, strDesPath, null);
    }
    
    /**
     * Streams a GET response into the file at strDesPath. It returns false on empty arguments,
     * cancellation before the request, a non-200 status or a caught exception. Once a 200 response
     * is being written it returns true even if the transfer stops early; completeness is reported
     * only through the callback.
     */
    public static boolean download(String URI, String strDesPath, final HttpAttr attr)
    {
        LogEx.d(LOG_TAG,
                "URI=" + URI + ",strDesPath=" + strDesPath + ",attr=" + attr);

        if ((null == URI) || ("".equals(URI)))
        {
            LogEx.w(LOG_TAG, "URI is empty!");
            return false;
        }
        if ((null == strDesPath) || ("".equals(strDesPath)))
        {
            LogEx.w(LOG_TAG, "strDesPath is empty!");
            return false;
        }
        int iConnTimout = miDefault_Timeout_Connection;
        int iSocketTimeout = miDefault_Timeout_Socket;
        String strReqHeaders = null;
        String strCharset = null;
        // The callback comes from HttpAttr; when none is given, progress and errors are only
        // logged.
        IRecevingCallback callback = null;
        if (null != attr)
        {
            if (attr.getConnectTimeout() > 0)
            {
                iConnTimout = attr.getConnectTimeout();
            }
            if (attr.getSocketTimeout() > 0)
            {
                iSocketTimeout = attr.getSocketTimeout();
            }
            if (null != attr.getReqHeader())
            {
                strReqHeaders = attr.getReqHeader();
            }
            if (null != attr.getCharset())
            {
                strCharset = attr.getCharset();
            }
            if (null != attr.getRspCallback())
            {
                callback = attr.getRspCallback();
            }
        }
        
        LogEx.d(LOG_TAG, "connTimout=" + iConnTimout + ",iSocketTimeout="
                + iSocketTimeout + ",strReqHeaders=" + strReqHeaders
                + ",strCharset=" + strCharset + ",callback=" + callback);
        
        DefaultHttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams()
                .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
                        iConnTimout)
                .setParameter(CoreConnectionPNames.SO_TIMEOUT, iSocketTimeout);
        
        HttpGet httpGet = new HttpGet(URI);
        String strKey, strValue;
        // Unlike get and post, a non-null but empty header string is skipped here via StringUtil;
        // parsing is otherwise the same, with names trimmed, values untrimmed and blank names
        // ignored.
        if (!StringUtil.isEmptyString(strReqHeaders))
        {
            String[] arrHead = strReqHeaders.split(";");
            for (String kv : arrHead)
            {
                
                int idx = kv.indexOf(":");
                if (idx != -1)
                {
                    strKey = kv.substring(0, idx).trim();
                    strValue = kv.substring(idx + 1);
                    LogEx.d(LOG_TAG,
                            "strKey=" + strKey + ",strValue=" + strValue);
                    if ("".equals(strKey))
                    {
                        continue;
                    }
                    httpGet.addHeader(strKey, strValue);
                }
            }
        }
        FileOutputStream fos = null;
        InputStream is = null;
        // Cancellation is checked once before connecting and again after each chunk; a cancel
        // during execute is seen only after the first chunk arrives.
        if (null != attr && attr.isCanceled())
        {
            LogEx.w(LOG_TAG, "Download canceled!");
            return false;
        }
        
        try
        {
            HttpResponse httpResponse = httpclient.execute(httpGet);
            LogEx.d(LOG_TAG,
                    "statuscode=" + httpResponse.getStatusLine().getStatusCode());
            if (HttpStatus.SC_OK != httpResponse.getStatusLine().getStatusCode())
            {
                LogEx.w(LOG_TAG,
                        "Failed to connect " + URI + " with statuscode="
                                + httpResponse.getStatusLine().getStatusCode());
            }
            else
            {
                // HttpEntity reports a negative length when the server sends no Content-Length, so
                // such a response is streamed until end of stream, not skipped.
                long lContentLen = httpResponse.getEntity().getContentLength();
                if (0 == lContentLen)
                {
                    LogEx.w(LOG_TAG, "lContentLen is zero!");
                    // An empty body yields an empty file; any existing file at that path is
                    // truncated.
                    fos = new FileOutputStream(strDesPath);
                    return true;
                }
                is = httpResponse.getEntity().getContent();
                
                fos = new FileOutputStream(strDesPath);
                // Reads in 1024-byte chunks; a 2500-byte body takes three reads of 1024, 1024 and
                // 452 bytes, then a fourth read returns -1.
                byte[] data = new byte[1024];
                int iReadLen = 0;
                long iDownloadedLen = 0;
                // the session key identifies this download; reading stops once it is invalidated
                String primaryKey = URI + " : " + strDesPath;
                // The read happens before the session check, so when the session has become
                // invalid one more chunk is read but not written and iReadLen keeps that chunk's
                // length.
                while (-1 != (iReadLen = is.read(data))
                        && HttpUtil.isSessionValid(primaryKey))
                {
                    iDownloadedLen += iReadLen;
                    fos.write(data, 0, iReadLen);
                    // The chunk just read is already written when cancellation is seen, but its
                    // progress callback is not made.
                    if (null != attr && attr.isCanceled())
                    {
                        break;
                    }
                    if (null != callback)
                    {
                        // Reports total length first, then bytes written so far; with an unknown
                        // length the first argument is negative.
                        callback.onReceving(lContentLen, iDownloadedLen);
                    }
                }
                LogEx.d(LOG_TAG,
                        "download end,iDownloadedLen=" + iDownloadedLen
                                + ",lContentLen=" + lContentLen);
                // Example: length 2048 and two full chunks give 2048 == 2048, so it counts as
                // finished. With an unknown length (-1) it succeeds only when the loop ended on
                // end of stream (iReadLen == -1). A cancel or an invalid session leaves a shorter
                // count or a non-negative iReadLen, so onError(null) is reported.
                if (iDownloadedLen == lContentLen || (lContentLen < 0 && -1 == iReadLen))
                {
                    // The finished or error callback fires only while the session is still valid,
                    // so an invalidated download is closed without any callback.
                    if (null != callback && HttpUtil.isSessionValid(primaryKey))
                    {
                        callback.onFinished();
                    }
                }
                else
                {
                    LogEx.w(LOG_TAG, "Download failed!");
                    if (null != callback && HttpUtil.isSessionValid(primaryKey))
                    {
                        callback.onError(null);
                    }
                }
                // True for both complete and incomplete transfers once the 200 response was
                // handled; the finally block then closes both streams.
                return true;
            }
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "download " + URI + " failed! " + e.getMessage());
            // Unlike the post-loop callbacks, onError here is called without checking the session.
            if (null != callback)
            {
                callback.onError(e);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            LogEx.e(LOG_TAG,
                    "download " + URI + " failed! " + e.getMessage());
            if (null != callback)
            {
                callback.onError(e);
            }
        }
        finally
        {
            // Both early returns inside the try also pass through here. On the empty-body path only
            // the output stream is open.
            if (null != is)
            {
                try
                {
                    is.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogEx.w(LOG_TAG,
                            "close inputstream failed! " + e.getMessage());
                }
            }
            // Flushing before close makes sure everything already written reaches the file,
            // including the zero-length file from the empty-body path.
            if (null != fos)
            {
                try
                {
                    fos.flush();
                    fos.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LogEx.w(LOG_TAG,
                            "close outputstream failed! " + e.getMessage());
                }
            }
            httpclient.getConnectionManager().shutdown();
        }
        // Reached after a non-200 status or a caught exception; any partially written file is left
        // on disk.
        return false;
    }
}
