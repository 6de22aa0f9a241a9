/*
 * Builds and runs blocking HTTP GET and POST calls with Apache HttpClient for the SDK's
 * HttpRequest beans, returning the SDK's HttpResponse, or null on failure. send picks get or post
 * by method name. Each of those checks the URL, takes a charset from the request's Content-Type
 * header, re-encodes the URL with encodeURL, adds query parameters and a ;jsessionid path
 * parameter from SessionMgr, then hands off to httpGet or httpPost. Those create a fresh client,
 * apply timeouts and headers, execute, wrap the status, entity, headers and charset, and feed any
 * JSESSIONID from Set-Cookie back to SessionMgr through refreshSession under the same session key
 * that get or post computed. When the RecordData property is "1", a text transcript of each
 * exchange is appended to a file on a background thread.
 */
package com.talletia.androidsdk.http.download;

import android.os.Environment;

import com.talletia.androidsdk.ThreadPoolMgr;
import com.talletia.androidsdk.http.SessionMgr;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.iptvclient.android.androidsdk.common.FileUtil;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HttpContext;

/**
 * Every member is static and the only fields are constants, so the class keeps no per-call state
 * of its own; sessions live in SessionMgr and recording threads in ThreadPoolMgr.
 */
public class HttpDownloadHelper {
    private static final String LOG_TAG = HttpDownloadHelper.class.getSimpleName();

    // connect timeout default 10s
    private static final int Default_Timeout_Connection = 10 * 1000;
    // socket timeout default 40s
    private static final int Default_Timeout_Socket = 40 * 1000;

    /**
     * Shorthand for send with no HttpAttribute, so both default timeouts apply.
     */
    public static HttpResponse send(HttpRequest req) {
        return send(req, null);
    }

    /**
     * send a http request
     */
    public static HttpResponse send(HttpRequest req, HttpAttribute attr) {
        // Null is returned for a null request, a blank method, or any method string other than
        // exactly "Get" or "Post"; the match is case-sensitive, so "GET" is only logged and
        // rejected.
        HttpResponse resp = null;
        if (null == req) {
            LogEx.w(LOG_TAG, "HttpRequest is null!");
            return resp;
        }

        String methond = req.getMethod();
        if (null == methond || "".equals(methond)) {
            LogEx.w(LOG_TAG, "HttpRequest method is null!");
            return resp;
        }

        if ("Get".equals(methond)) {
            resp = get(req, attr);
        } else if ("Post".equals(methond)) {
            resp = post(req, attr);
        } else {
            LogEx.w(LOG_TAG, "HttpRequest method unknow:" + methond);
        }

        return resp;
    }

    /**
     * send a get http request to server
     */
    public static HttpResponse get(HttpRequest req) {
        return get(req, null);
    }

    /**
     * Returning false makes HttpClient hand the 3xx response itself back instead of following its
     * Location; httpGet installs this only when the request turns auto-redirect off.
     */
    public static class NoRedirectHandler extends DefaultRedirectHandler {
        @Override
        public boolean isRedirectRequested(org.apache.http.HttpResponse response, HttpContext context) {
            return false;
        }
    }

    /**
     * send a get http request
     */
    public static HttpResponse get(HttpRequest req, HttpAttribute attr) {
        // Prepares the final URL and session key, then delegates to httpGet; returns null when the
        // request or URL is unusable, the scheme is not plain http, or the request was cancelled.
        HttpResponse resp = null;
        if (null == req) {
            LogEx.w(LOG_TAG, "HttpRequest is null!");
            return resp;
        }

        String URI = req.getUrl();
        if (null == URI || "".equals(URI)) {
            LogEx.w(LOG_TAG, "URI is empty!");
            return resp;
        }

        LogEx.d(LOG_TAG, "URI=" + URI);

        // check url is corrent
        URL url = null;
        try {
            // This parse of the raw URL supplies the original path and query that later steps
            // consult after URI itself has been re-encoded.
            url = new URL(URI);
        }
        catch (MalformedURLException e) {
            LogEx.e(LOG_TAG, "URI is error:" + URI + " : " + e.getMessage());
            return null;
        }

        String portocol = url.getProtocol();
        // Only the http scheme passes, compared case-insensitively; https or any other scheme
        // returns null without a log line.
        if (!"http".equalsIgnoreCase(portocol)) {
            return resp;
        }

        String charset = null;
        boolean jsessionid_specified = false;
        // parameter and cookie
        Map<String, String> headerMap = req.getHeaderMap();
        if (null != headerMap) {
            // Content-Type is read first because the charset it names drives all later URL
            // encoding.
            charset = headerMap.get("Content-Type");
            if (null == charset) {
                // The default goes into the request's own header map, so httpGet also sends it as
                // a header and it stays there if the same request object is reused.
                headerMap.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                charset = headerMap.get("Content-Type");
            }

            if (null != charset) {
                if (charset.startsWith("Content-Type:")) {
                    charset.replaceFirst("Content-Type:", "");
                }
                // Each ';'-separated piece is trimmed and prefixed with "; ", so "text/html;
                // charset=GBK" yields "; text/html" and "; charset=GBK"; the second matches and
                // substring(10) gives "GBK". The length check skips an empty "charset=", and a
                // later match overrides an earlier one.
                String[] val = charset.split(";");
                charset = null;
                for (String v : val) {
                    v = "; " + v.trim();
                    if (v.startsWith("; charset=")) {
                        if (v.length() > 10) {
                            charset = v.substring(10);
                        }
                    }
                }
            }
            if (null == charset) {
                // A plain "charset" header entry is the fallback when Content-Type names no
                // charset.
                charset = headerMap.get("charset");
            }

            // 判断cookie 是否存在
            String cookie = headerMap.get("Cookie");
            if (null != cookie) {
                // A JSESSIONID already in the Cookie header marks the session as given, which
                // stops a stored ID from SessionMgr being added to the URL.
                if (cookie.startsWith("JSESSIONID=") || -1 != cookie.indexOf(";JSESSIONID=")) {
                    jsessionid_specified = true;
                }
            }
        }

        // 转变为上送的URL
        URI = encodeURL(URI, charset);
        // Parameters are appended to the encoded URL, joined to an existing query with '&' or
        // starting one with '?', judged by the query of the URL as first parsed. Names and values
        // are encoded with the request charset, or UTF-8 when none was found.
        List<NameValuePair> params = req.getParams();
        if (null != params && params.size() > 0) {
            String query = url.getQuery();
            StringBuilder sb = new StringBuilder(URI);
            if (null == query) {
                sb.append("?");
            } else {
                sb.append("&");
            }

            for (NameValuePair nvp : params) {
                String name = nvp.getName();
                String val = nvp.getValue();

                // 名称为空不需要的编码
                if (null != name && !"".equals(name.trim())) {
                    if (null == charset) {
                        name = tryEncode(name, "UTF-8");
                    } else {
                        name = tryEncode(name, charset);
                    }
                } else {
                    // Pairs with a null or blank name are dropped; a null value is kept as an
                    // empty string, giving "name=".
                    continue;
                }

                if (null == val) {
                    val = "";
                } else if (null == charset) {
                    val = tryEncode(val, "UTF-8");
                } else {
                    val = tryEncode(val, charset);
                }

                sb.append(name).append("=").append(val).append("&");
            }
            // Drops the last character: the '&' after the final pair, or the lone '?' or '&' when
            // every pair was skipped, which leaves the URL as it was.
            URI = sb.substring(0, sb.length() - 1);
        }

        if (!jsessionid_specified) {
            // A ;jsessionid path parameter in the original URL also counts as an explicit session,
            // alongside the cookie check above.
            String path = url.getPath();
            if (-1 != path.indexOf(";jsessionid=")) {
                jsessionid_specified = true;
            }
        }

        // 获取域名
        String path = url.getPath();
        String domain = url.getHost();
        int port = url.getPort();
        if (-1 != port) {
            domain += ":" + port;
        }
        if (path.startsWith("/")) {
            int idx = path.indexOf("/", 1);
            if (-1 != idx) {
                domain += path.substring(0, idx);
            }
        }

        // 以URL ID为优先，其次才为cookie
        if (!jsessionid_specified) {
            // Looked up only when neither the cookie nor the path already carried a session ID.
            String jsessionid = SessionMgr.getInstance().getSessionID(domain);
            if (null != jsessionid) {
                int question = URI.indexOf("?");
                if (-1 == question) {
                    URI = URI + ";jsessionid=" + jsessionid;
                } else {
                    URI = URI.substring(0, question) + ";jsessionid=" + jsessionid + URI.substring(question);
                }
            }
        }

        LogEx.d(LOG_TAG, "URI=" + URI + ",attr=" + attr);
        int connTimout = Default_Timeout_Connection;
        int socketTimeout = Default_Timeout_Socket;
        // Zero or negative values from HttpAttribute keep the defaults rather than disabling a
        // timeout.
        if (null != attr) {
            if (attr.getConnectTimeout() > 0) {
                connTimout = attr.getConnectTimeout();
            }

            if (attr.getSocketTimeout() > 0) {
                socketTimeout = attr.getSocketTimeout();
            }
        }

        // 在调用httpSend之前判断是否已取消请求
        if (req.isCanceled()) {
            // Cancellation is checked as late as possible, just before the network call; this
            // method does not check again after this point, and a cancelled request returns null
            // like a failure.
            return null;
        }

        // Passes the request's header map, including any defaulted Content-Type, and the request's
        // redirect flag.
        resp = httpGet(URI, domain, connTimout, socketTimeout,
                headerMap, req.isAutoRedirect());

        return resp;
    }

    /**
     * get a http request and wait response
     */
    private static HttpResponse httpGet(
            String URI, String domain, int connTimout, int socketTimeout,
            Map<String, String> headerMap, boolean bAutoRedirect
            ) {
        // A new client per call, with its connection manager shut down in the finally block, so no
        // connections or client cookies carry over between calls; sessions persist only through
        // SessionMgr and the ;jsessionid URL parameter.
        DefaultHttpClient httpclient = new DefaultHttpClient();
        if (!bAutoRedirect) {
            httpclient.setRedirectHandler(new NoRedirectHandler());
        }
        httpclient.getParams()
                .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connTimout)
                .setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
        HttpGet httpGet = null;
        try {
            // HttpGet throws IllegalArgumentException for a URI it cannot parse, which becomes a
            // null result.
            httpGet = new HttpGet(URI);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogEx.e(LOG_TAG,"URI invalid." + e.getMessage());
            return null;
        }

        StringBuilder sb = null;
        boolean bRecordPkg = false;
        // With RecordData set to "1", sb collects a transcript: request line with path and query,
        // request headers, blank line, then status line, response headers and body. It is written
        // out only after a response arrives, so a failed call leaves no record.
        if ("1".equals(ConfigMgr.readPropertie("RecordData"))) {
            bRecordPkg = true;
            sb = new StringBuilder("GET ");
            try {
                URL url = new URL(URI);

                sb.append(url.getPath());
                String query = url.getQuery();
                if(query != null)
                {
                	sb.append("?").append(query);
                }
                sb.append(" ").append(httpGet.getProtocolVersion());
            }
            catch (MalformedURLException e) {
                // If the URI cannot be parsed here, the request line lacks path and version and
                // recording still continues.
                e.printStackTrace();
            }
            sb.append("\r\n");
        }

        if (null != headerMap) {
            Iterator<Entry<String, String>> it = headerMap.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = it.next();
                // Each map entry becomes one request header; the map holds one value per name, so
                // a repeated header cannot be sent this way.
                httpGet.addHeader(entry.getKey(), entry.getValue());

                if (bRecordPkg) {
                    sb.append(entry.getKey()).append(":").append(entry.getValue()).append("\r\n");
                }
            }
        }

        if (bRecordPkg) {
            sb.append("\r\n");
        }

        try {
            LogEx.i(LOG_TAG, "URI=" + URI + ", httpclient.execute httpGet=" + httpGet);
            // ClientProtocolException and IOException from execute, timeouts included, are logged
            // and lead to the null return after finally; other runtime exceptions propagate to the
            // caller.
            org.apache.http.HttpResponse httpResponse = httpclient.execute(httpGet);

            // get http response status code
            StatusLine statusLine = httpResponse.getStatusLine();
            // 404 is assumed only when the response has no status line, so callers then see the
            // request as not found.
            int statuscode = HttpStatus.SC_NOT_FOUND;
            if (null != statusLine) {
                statuscode = statusLine.getStatusCode();

                if (bRecordPkg) {
                    sb.append(statusLine.toString()).append("\r\n");
                }
            }

            LogEx.d(LOG_TAG, "statuscode=" + statuscode);
            // 200, 206 and 304 are logged as normal outcomes; any other code is logged as a
            // warning but still returned inside the response.
            if (HttpStatus.SC_OK == statuscode) {
                LogEx.i(LOG_TAG, "connect " + URI + " 200 OK");
            } else if (HttpStatus.SC_PARTIAL_CONTENT == statuscode) {
                LogEx.i(LOG_TAG, "connect " + URI + " 206 PARTIAL CONTENT");
            } else if (HttpStatus.SC_NOT_MODIFIED == statuscode) {
                LogEx.i(LOG_TAG, "connect " + URI + " 304 NOT MODIFIED");
            } else {
                LogEx.w(LOG_TAG, "connect " + URI + " with statuscode=" + statuscode);
            }

            // get http response entity
            HttpResponse resp = new HttpResponse(statuscode, httpResponse.getEntity());

            // get http response header
            Map<String, String> rspHeaderMap = getRspHeaderMap(httpResponse);
            // Response headers become a map where a repeated name, such as several Set-Cookie
            // lines, keeps only the last value; refreshSession reads the original response so it
            // sees them all.
            resp.setHeaderMap(rspHeaderMap);

            // get charset
            String charset = getCharset(rspHeaderMap, headerMap);
            // The charset comes from the response Content-Type, else the request Content-Type,
            // else ISO-8859-1; see getCharset.
            resp.setCharset(charset);

            String cotnenttype = rspHeaderMap.get("Content-Type");
            if (null != cotnenttype && cotnenttype.startsWith("image/")) {
            }

            if (bRecordPkg) {
                Iterator<Entry<String, String>> it = rspHeaderMap.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, String> entry = it.next();
                    httpGet.addHeader(entry.getKey(), entry.getValue());

                    sb.append(entry.getKey()).append(":").append(entry.getValue()).append("\r\n");
                }

                if (bRecordPkg) {
                    sb.append("\r\n");
                }

                sb.append(resp.getBody()).append("\r\n\r\n");

                // The transcript goes to the executor kept under "RecordData" in ThreadPoolMgr, so
                // the file append runs off the calling thread; if no executor is returned the
                // transcript is dropped. The target path is the DataPath property, or a default
                // under external storage.
                ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool("RecordData", 1);
                final String content = sb.toString();
                final String filepath = ConfigMgr.readPropertie("DataPath", Environment
                        .getExternalStorageDirectory() + "/zxct/datapkg");
                if (null != es) {
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An IOException while appending only prints a stack trace; the
                                // HTTP result is unaffected.
                                FileUtil.appendContent2File(filepath, content);
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            // reflash sessionid
            refreshSession(httpResponse, domain);

            // refreshSession has already run before this return, storing any new JSESSIONID unless
            // the status was 302.
            return resp;
        }
        catch (ClientProtocolException e) {
            e.printStackTrace();
            LogEx.e(LOG_TAG, "get " + URI + " failed! " + e.getMessage());
        }
        catch (IOException e) {
            e.printStackTrace();
            LogEx.e(LOG_TAG, "get " + URI + " failed! " + e.getMessage());
        }
        finally {
            // Runs on success and failure alike, releasing the connections of this call's client.
            httpclient.getConnectionManager().shutdown();
        }

        // Reached only after a caught ClientProtocolException or IOException.
        return null;
    }

    /**
     * Shorthand for post with the default timeouts.
     */
    public static HttpResponse post(HttpRequest req) {
        return post(req, null);
    }

    public static HttpResponse post(HttpRequest req, HttpAttribute attr) {
        // Works like get except that it has no http-only scheme check, adds no default
        // Content-Type, and routes parameters by whether a string body is present.
        HttpResponse resp = null;
        if (null == req) {
            LogEx.w(LOG_TAG, "HttpRequest is null!");
            return resp;
        }

        String URI = req.getUrl();
        if (null == URI || "".equals(URI)) {
            LogEx.w(LOG_TAG, "URI is empty!");
            return resp;
        }

        LogEx.d(LOG_TAG, "URI=" + URI);

        // check url is corrent
        URL url = null;
        try {
            url = new URL(URI);
        }
        catch (MalformedURLException e) {
            LogEx.e(LOG_TAG, "URI is error:" + URI + " : " + e.getMessage());
            return null;
        }

        String charset = null;
        boolean jsessionid_specified = false;
        // parameter and cookie
        Map<String, String> headerMap = req.getHeaderMap();
        if (null != headerMap) {
            charset = headerMap.get("Content-Type");
            if (null != charset) {
                if (charset.startsWith("Content-Type:")) {
                    charset.replaceFirst("Content-Type:", "");
                }
                // Same charset extraction as in get. With no Content-Type or "charset" header,
                // charset stays null, so encodeURL uses URLEncoder's platform default while the
                // parameter pairs below use UTF-8.
                String[] val = charset.split(";");
                charset = null;
                for (String v : val) {
                    v = "; " + v.trim();
                    if (v.startsWith("; charset=")) {
                        if (v.length() > 10) {
                            charset = v.substring(10);
                        }
                    }
                }
            }
            if (null == charset) {
                charset = headerMap.get("charset");
            }

            // 判断cookie 是否存在
            String cookie = headerMap.get("Cookie");
            if (null != cookie) {
                if (cookie.startsWith("JSESSIONID=") || -1 != cookie.indexOf(";JSESSIONID=")) {
                    jsessionid_specified = true;
                }
            }
        }

        // 转变为上送的URL
        URI = encodeURL(URI, charset);
        String strbody = req.getBody();
        List<NameValuePair> params = req.getParams();
        // A string body fills the entity, so the parameters are appended to the URL here instead;
        // with no body they are left for httpPost to send as a form entity.
        if (null != strbody && null != params && params.size() > 0) {
            String query = url.getQuery();
            StringBuilder sb = new StringBuilder(URI);
            if (null == query) {
                sb.append("?");
            } else {
                sb.append("&");
            }

            for (NameValuePair nvp : params) {
                String name = nvp.getName();
                String val = nvp.getValue();

                // 名称为空不需要的编码
                if (null != name && !"".equals(name.trim())) {
                    if (null == charset) {
                        name = tryEncode(name, "UTF-8");
                    } else {
                        name = tryEncode(name, charset);
                    }
                } else {
                    continue;
                }

                if (null == val) {
                    val = "";
                } else if (null == charset) {
                    val = tryEncode(val, "UTF-8");
                } else {
                    val = tryEncode(val, charset);
                }

                sb.append(name).append("=").append(val).append("&");
            }
            // Strips the trailing '&', or the bare separator when every name was blank.
            URI = sb.substring(0, sb.length() - 1);
        }

        if (!jsessionid_specified) {
            String path = url.getPath();
            if (-1 != path.indexOf(";jsessionid=")) {
                jsessionid_specified = true;
            }
        }

        // 获取域名
        String path = url.getPath();
        // The session key is built exactly as in get, so SessionMgr lookups and refreshSession
        // agree for both methods.
        String domain = url.getHost();
        int port = url.getPort();
        if (-1 != port) {
            domain += ":" + port;
        }
        if (path.startsWith("/")) {
            int idx = path.indexOf("/", 1);
            if (-1 != idx) {
                domain += path.substring(0, idx);
            }
        }

        // 以URL ID为优先，其次才为cookie
        if (!jsessionid_specified) {
            String jsessionid = SessionMgr.getInstance().getSessionID(domain);
            if (null != jsessionid) {
                // Same insertion as in get: ";jsessionid=" goes before the first '?' or at the end
                // of the URL.
                int question = URI.indexOf("?");
                if (-1 == question) {
                    URI = URI + ";jsessionid=" + jsessionid;
                } else {
                    URI = URI.substring(0, question) + ";jsessionid=" + jsessionid + URI.substring(question);
                }
            }
        }

        LogEx.d(LOG_TAG, "URI=" + URI + ",attr=" + attr);
        int connTimout = Default_Timeout_Connection;
        int socketTimeout = Default_Timeout_Socket;
        // Only positive attribute values override the 10 s and 40 s defaults.
        if (null != attr) {
            if (attr.getConnectTimeout() > 0) {
                connTimout = attr.getConnectTimeout();
            }

            if (attr.getSocketTimeout() > 0) {
                socketTimeout = attr.getSocketTimeout();
            }
        }

        // 在调用httpSend之前判断是否已取消请求
        if (req.isCanceled()) {
            // Cancellation is checked last, right before the network call, and yields null.
            return null;
        }

        // The charset passed on also decides how the form or string entity is encoded.
        resp = httpPost(URI, domain, connTimout, socketTimeout, headerMap, charset, params, strbody);

        return resp;
    }

    /**
     * post a http request and wait response
     */
    private static HttpResponse httpPost(
                                         String URI, String domain, int connTimout, int socketTimeout,
                                         Map<String, String> headerMap,
                                         String charset, List<NameValuePair> params, String body) {
        // No redirect handler is set here and the request's auto-redirect flag is not passed in,
        // so redirects follow the client's default handling.
        DefaultHttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams()
                .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connTimout)
                .setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
        HttpPost httpPost = null;
        try {
            httpPost = new HttpPost(URI);
        }
        catch (IllegalArgumentException e) {
            // An invalid URI yields null, as in httpGet, but is logged only at debug level.
            LogEx.d(LOG_TAG,"URI invalid." + e.getMessage());
            return null;
        }

        StringBuilder sb = null;
        boolean bRecordPkg = false;
        if ("1".equals(ConfigMgr.readPropertie("RecordData"))) {
            bRecordPkg = true;
            // Here the transcript's request line carries the path only, without the query that
            // httpGet records.
            sb = new StringBuilder("POST ");
            try {
                URL url = new URL(URI);

                sb.append(url.getPath());
                sb.append(" ").append(httpPost.getProtocolVersion());
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
            sb.append("\r\n");
        }

        if (null != headerMap) {
            Iterator<Entry<String, String>> it = headerMap.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = it.next();
                httpPost.addHeader(entry.getKey(), entry.getValue());

                if (bRecordPkg) {
                    sb.append(entry.getKey()).append(":").append(entry.getValue()).append("\r\n");
                }
            }
        }

        if (bRecordPkg) {
            sb.append("\r\n");
        }

        try {
            // At most one entity is set: the string body when present, otherwise a URL-encoded
            // form of the parameters; with neither, the POST goes out with no entity.
            if (null == body) {
                // set parameter
                if (null != params && params.size() > 0) {
                    UrlEncodedFormEntity formEntity = null;
                    if (null == charset) {
                        // With no charset, UrlEncodedFormEntity falls back to its own default
                        // charset.
                        formEntity = new UrlEncodedFormEntity(params);
                    } else {
                        formEntity = new UrlEncodedFormEntity(params, charset);
                    }
                    httpPost.setEntity(formEntity);
                }

                // The transcript shows the pairs unencoded as name=value joined by '&'; the
                // trailing '&' becomes a line break only when at least one pair was written.
                if (bRecordPkg && null != params) {
                    for (NameValuePair nvp : params) {
                        sb.append(nvp.getName()).append("=").append(nvp.getValue()).append("&");
                    }
                    if ('&' == sb.charAt(sb.length() - 1)) {
                        sb.deleteCharAt(sb.length() - 1);
                        sb.append("\r\n");
                    }
                }
            } else {
                StringEntity stringEntity = null;
                if (null == charset) {
                    // With no charset, StringEntity's default charset encodes the body.
                    stringEntity = new StringEntity(body);
                } else {
                    stringEntity = new StringEntity(body, charset);
                }
                httpPost.setEntity(stringEntity);

                if (bRecordPkg) {
                    sb.append(body).append("\r\n");
                }
            }

            if (bRecordPkg) {
                sb.append("\r\n");
            }

            LogEx.d(LOG_TAG, "URI=" + URI + ", httpclient.execute httpPost=" + httpPost);
            org.apache.http.HttpResponse httpResponse = httpclient.execute(httpPost);

            // get http response status code
            StatusLine statusLine = httpResponse.getStatusLine();
            // Defaults to 404 only if the status line is missing.
            int statuscode = HttpStatus.SC_NOT_FOUND;
            if (null != statusLine) {
                statuscode = statusLine.getStatusCode();

                if (bRecordPkg) {
                    sb.append(statusLine.toString()).append("\r\n");
                }
            }

            LogEx.d(LOG_TAG, "statuscode=" + statuscode);
            if (HttpStatus.SC_OK == statuscode) {
                LogEx.d(LOG_TAG, "connect " + URI + " 200 OK");
            } else if (HttpStatus.SC_PARTIAL_CONTENT == statuscode) {
                LogEx.d(LOG_TAG, "connect " + URI + " 206 PARTIAL CONTENT");
            } else if (HttpStatus.SC_NOT_MODIFIED == statuscode) {
                LogEx.i(LOG_TAG, "connect " + URI + " 304 NOT MODIFIED");
            } else {
                LogEx.w(LOG_TAG, "connect " + URI + " with statuscode=" + statuscode);
            }

            // get http response entity
            HttpResponse resp = new HttpResponse(statuscode, httpResponse.getEntity());

            // get http response header
            Map<String, String> rspHeaderMap = getRspHeaderMap(httpResponse);
            // Header names keep the server's spelling, and getCharset looks up exactly
            // "Content-Type".
            resp.setHeaderMap(rspHeaderMap);

            // get charset
            resp.setCharset(getCharset(rspHeaderMap, headerMap));

            if (bRecordPkg) {
                Iterator<Entry<String, String>> it = rspHeaderMap.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, String> entry = it.next();
                    httpPost.addHeader(entry.getKey(), entry.getValue());

                    sb.append(entry.getKey()).append(":").append(entry.getValue()).append("\r\n");
                }

                if (bRecordPkg) {
                    sb.append("\r\n");
                }

                sb.append(resp.getBody()).append("\r\n\r\n");

                // Same background append as in httpGet, through the same "RecordData" executor, so
                // GET and POST transcripts go to the same file path.
                ExecutorService es = ThreadPoolMgr.getInstance().getThreadPool("RecordData", 1);
                final String content = sb.toString();
                final String filepath = ConfigMgr.readPropertie("DataPath",
                        Environment.getExternalStorageDirectory() + "/zxct/datapkg");
                if (null != es) {
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileUtil.appendContent2File(filepath, content);
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            // reflash sessionid
            refreshSession(httpResponse, domain);

            // As in httpGet, the session has already been refreshed before this return.
            return resp;
        }
        catch (ClientProtocolException e) {
            e.printStackTrace();
            LogEx.e(LOG_TAG, "post " + URI + " failed! Protocol error:" + e.getMessage());
        }
        catch (IOException e) {
            e.printStackTrace();
            LogEx.e(LOG_TAG, "post " + URI + " failed! IOException:" + e.getMessage());
        }
        finally {
            // Releases this call's client connections on every path.
            httpclient.getConnectionManager().shutdown();
        }

        return null;
    }

    /**
     * encode a url by character stream
     */
    public static String encodeURL(String strURL, String encoding) {
        if (null == strURL || "".equals(strURL)) {
            LogEx.w(LOG_TAG, "URL is empty!");
            return null;
        }

        String URI = strURL;

        LogEx.d(LOG_TAG, "URL=" + URI);

        // check url is corrent
        URL url = null;
        try {
            url = new URL(URI);
        }
        catch (MalformedURLException e) {
            LogEx.e(LOG_TAG, "URI is error:" + URI + " : " + e.getMessage());
            return null;
        }

        // encode url
        StringBuilder sb = new StringBuilder();
        String portol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        String path = url.getPath();
        String query = url.getQuery();
        if (-1 == port) {
            // getDefaultPort gives the scheme's default, 80 for http, so the output always names a
            // port.
            port = url.getDefaultPort();
        }
        // The host is URL-encoded too; a plain ASCII host name of letters, digits, dots and
        // hyphens comes through unchanged.
        sb.append(portol).append("://").append(tryEncode(host, encoding)).append(":").append(port);

        if (null != path && !"".equals(path)) {
            // A ;jsessionid parameter is split off so it is not encoded as ordinary path text; 12
            // is the length of ";jsessionid=", so session is everything after the '='.
            int sessionIdx = path.indexOf(";jsessionid=");
            if (-1 != sessionIdx) {
                String session = path.substring(sessionIdx + 12);
                // substring(1) drops the leading '/', and each segment is encoded on its own so
                // the slashes between segments stay literal.
                String[] dirs = path.substring(1, sessionIdx).split("/");
                for (String p : dirs) {
                    sb.append("/").append(encodeURLPart(p, encoding, false));
                }
                sb.append(";jsessionid=").append(tryEncode(session, encoding));
            } else {
                String[] dirs = path.substring(1).split("/");
                for (String p : dirs) {
                    sb.append("/").append(encodeURLPart(p, encoding, false));
                }
            }
        }

        // Each field is split at its first '=' only, so "a=b=c" keeps "b=c" as the value; a field
        // with no '=' is encoded whole.
        if (null != query && !"".equals(query)) {
            sb.append("?");
            String[] params = query.split("&");
            for (String nv : params) {
                int idx = nv.indexOf("=");
                if (-1 != idx) {
                    String name = nv.substring(0, idx);
                    String val = nv.substring(idx + 1);
                    sb.append(encodeURLPart(name, encoding, true)).append("=").append(encodeURLPart(val, encoding, true)).append("&");
                } else {
                    sb.append(encodeURLPart(nv, encoding, true)).append("&");
                }
            }

            // Removes the last "&".
            sb.replace(sb.length() - 1, sb.length(), "");
        }

        return sb.toString();
    }

    /**
     * encode a path segment or query field of a URL: escapes already in it are kept, a space in a
     * path becomes %20 and a plus in a query stays a plus
     */
    private static String encodeURLPart(String str, String encoding, boolean bInQuery) {
        // Path trace: "a b%41" encodes to "a+b%2541", the '+' becomes "%20", and the regex
        // restores "%2541" to "%41", giving "a%20b%41". Query trace: "1+2" encodes to "1%2B2",
        // which becomes "1+2" again.
        str = tryEncode(str, encoding);
        str = bInQuery ? str.replace("%2B", "+") : str.replace("+", "%20");
        return str.replaceAll("%25([0-9A-Fa-f]{2})", "%$1");
    }

    /**
     * encode URL field
     */
    private static String tryEncode(String str, String encoding) {
        // A null string is returned as null. With a null encoding, the one-argument
        // URLEncoder.encode uses the platform default charset; an unsupported name is logged and
        // UTF-8 is tried, and if that also fails the input comes back unencoded.
        if (null != str) {
            if (null == encoding) {
                str = URLEncoder.encode(str);
            } else {
                String tmp = str;
                try {
                    tmp = URLEncoder.encode(str, encoding);
                }
                catch (UnsupportedEncodingException e) {
                    LogEx.w(LOG_TAG, encoding + " not support." + e.getMessage());
                    try {
                        tmp = URLEncoder.encode(str, "UTF-8");
                    }
                    catch (UnsupportedEncodingException e_1) {
                        ;
                    }
                }

                str = tmp;
            }
        }

        return str;
    }

    /**
     * get http response header
     */
    private static Map<String, String> getRspHeaderMap(org.apache.http.HttpResponse httpResponse) {
        // Returns null for a null response or header array; otherwise the names are kept as the
        // server sent them.
        Map<String, String> headerMap = null;
        if (null != httpResponse) {
            Header[] headers = httpResponse.getAllHeaders();
            if (null != headers) {
                headerMap = new HashMap<String, String>();
                for (Header header : headers) {
                    String name = header.getName();
                    if (null != name) {
                        headerMap.put(name, header.getValue());
                    }
                }
            }
        }

        return headerMap;
    }

    /**
     * get charset from Content-Type
     */
    private static String getCharsetFromContentType(String strContentType) {
        // "text/html; charset=UTF-8" gives "UTF-8"; "text/html" or "text/html; charset=" gives
        // null. getCharset calls this only after StringUtil.isEmptyString has checked the input.
        String charset = null;
        String[] val = strContentType.split(";");
        for (String v : val) {
            v = "; " + v.trim();
            if (v.startsWith("; charset=")) {
                if (v.length() > 10) {
                    charset = v.substring(10);
                }
            }
        }

        return charset;
    }

    /**
     * get charset from http header
     */
    private static String getCharset(Map<String, String> rspHeaderMap, Map<String, String> reqHeaderMap) {
        // ISO-8859-1 is the fallback whenever no Content-Type supplies a charset.
        if (null == rspHeaderMap && null == reqHeaderMap) {
            return "ISO-8859-1";
        }

        // get charset from response header
        String charset = null;
        String contenttype = null;
        // The response's own Content-Type wins, so a reply of "text/xml; charset=GBK" overrides a
        // request header naming utf-8.
        if (null != rspHeaderMap && rspHeaderMap.containsKey("Content-Type")) {
            contenttype = rspHeaderMap.get("Content-Type");
        }
        if (!StringUtil.isEmptyString(contenttype)) {
            charset = getCharsetFromContentType(contenttype);
            if (!StringUtil.isEmptyString(charset)) {
                return charset;
            }
        }

        // get charset from request header
        if (null != reqHeaderMap && reqHeaderMap.containsKey("Content-Type")) {
            // Consulted only when the response gave no usable charset; for a GET whose request has
            // a header map, get has put a Content-Type with charset=utf-8 there if none was set.
            contenttype = reqHeaderMap.get("Content-Type");
        }
        if (!StringUtil.isEmptyString(contenttype)) {
            charset = getCharsetFromContentType(contenttype);
            if (!StringUtil.isEmptyString(charset)) {
                return charset;
            }
        }

        return "ISO-8859-1";
    }

    /**
     * get cookie from header and refresh session
     */
    private static void refreshSession(org.apache.http.HttpResponse httpResponse, String domain) {
        // get sessionID from cookie
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        // A 302 response's Set-Cookie is ignored, so a redirect does not replace the stored
        // session ID.
        if (HttpStatus.SC_MOVED_TEMPORARILY == statusCode) {
            // 302跳转中，不需要去设置sessionID
            return;
        }

        // The break leaves only the inner loop, so when several Set-Cookie headers carry
        // JSESSIONID the last one wins; the value is whatever follows "JSESSIONID=" up to the next
        // ';'.
        String jsessionid = null;
        Header[] cookies = httpResponse.getHeaders("Set-Cookie");
        for (Header cookie : cookies) {
            String[] values = cookie.getValue().split(";");
            for (String value : values) {
                if (value.startsWith("JSESSIONID=")) {
                    jsessionid = value.replaceFirst("JSESSIONID=", "");
                    break;
                }
            }
        }

        if (null != jsessionid) {
            // Stored under the full key and, when the key has a path part, also under its host and
            // port prefix: "h:8080/app" is saved as both "h:8080/app" and "h:8080".
            SessionMgr.getInstance().putSessionID(domain, jsessionid);

            if (domain.indexOf("/") != -1) {
                String s = domain.substring(0, domain.indexOf("/"));
                SessionMgr.getInstance().putSessionID(s, jsessionid);
            }
        }
    }

}
