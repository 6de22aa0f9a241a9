/*
 * Sends one HTTPS request and returns its whole answer, or null on any failure. The final URI is
 * built in steps: the URL goes through HttpDownloadHelper.encodeURL, GET params and POST params
 * that come with a body are appended as a query string, and a stored JSESSIONID is inserted as a
 * path parameter. The connection then gets the timeouts, SSL settings and headers, writes a POST
 * payload, and reads the full answer into an HttpResponse. Session ids found in Set-Cookie go into
 * the shared SessionMgr, keyed by host, port and first path segment. The request's own header map
 * can gain a Content-Type during the call.
 */
package com.talletia.androidsdk.http.download;

import com.talletia.androidsdk.http.SessionMgr;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;

/**
 * The HTTPS counterpart of HttpDownloadHelper.send: the same methods ("Get", "Post"), parameter
 * placement, timeouts and JSESSIONID handling, sent through HttpsURLConnection with the request's
 * SSLContext and HostnameVerifier when it has them. Failures are reported by returning null.
 */
public class HttpsDownloadHelper {
    private static final String LOG_TAG = HttpsDownloadHelper.class.getSimpleName();

    /**
     * Used when attr is null or gives a non-positive value; a positive value of either field
     * replaces only that one.
     */
    private static final int Default_Timeout_Connection = 10 * 1000;
    private static final int Default_Timeout_Socket = 40 * 1000;

    public static HttpResponse send(HttpsRequest req, HttpAttribute attr) {
        if (null == req || null == req.getUrl() || "".equals(req.getUrl())) {
            LogEx.w(LOG_TAG, "HttpsRequest or its URL is empty!");
            return null;
        }
        String method = req.getMethod();
        boolean isPost;
        // Matching is case-sensitive: "GET" or "post" is rejected and null is returned.
        if ("Get".equals(method)) {
            isPost = false;
        } else if ("Post".equals(method)) {
            isPost = true;
        } else {
            LogEx.w(LOG_TAG, "HttpsRequest method unknow:" + method);
            return null;
        }

        URL url;
        try {
            url = new URL(req.getUrl());
        } catch (MalformedURLException e) {
            LogEx.e(LOG_TAG, "URI is error:" + req.getUrl() + " : " + e.getMessage());
            return null;
        }
        if (!"https".equalsIgnoreCase(url.getProtocol())) {
            LogEx.w(LOG_TAG, "not an https URL: " + req.getUrl());
            return null;
        }

        Map<String, String> headerMap = req.getHeaderMap();
        // The default goes into the request's own header map, so it is still there after the call.
        // This lookup is case-sensitive, unlike findHeader.
        if (!isPost && null == headerMap.get("Content-Type")) {
            headerMap.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        }
        // For example, "text/xml; charset=GBK" gives "GBK". Without one, a header literally named
        // "charset" is used, and charset may stay null.
        String charset = getCharsetFromContentType(findHeader(headerMap, "Content-Type"));
        if (null == charset) {
            charset = headerMap.get("charset");
        }
        String cookie = headerMap.get("Cookie");
        // When the caller already carries a session, either as a cookie beginning "JSESSIONID=" or
        // containing ";JSESSIONID=", or as a ";jsessionid=" path parameter, no stored id is added
        // below.
        boolean jsessionid_specified = (null != cookie
                && (cookie.startsWith("JSESSIONID=") || -1 != cookie.indexOf(";JSESSIONID=")))
                || -1 != url.getPath().indexOf(";jsessionid=");

        String URI = HttpDownloadHelper.encodeURL(req.getUrl(), charset);
        String body = req.getBody();
        List<NameValuePair> params = req.getParams();
        String form = encodeParams(params, charset);
        // GET, and POST with a body, carry the params on the query string; a POST without a body
        // sends them as a form.
        if (form.length() > 0 && (!isPost || null != body)) {
            URI += (null == url.getQuery() ? "?" : "&") + form;
        }

        String domain = url.getHost() + (-1 != url.getPort() ? ":" + url.getPort() : "");
        String path = url.getPath();
        if (path.startsWith("/") && -1 != path.indexOf("/", 1)) {
            domain += path.substring(0, path.indexOf("/", 1));
        }
        if (!jsessionid_specified) {
            String jsessionid = SessionMgr.getInstance().getSessionID(domain);
            if (null != jsessionid) {
                // The id goes before the query: .../login?x=1 becomes .../login;jsessionid=ID?x=1.
                int question = URI.indexOf("?");
                URI = -1 == question ? URI + ";jsessionid=" + jsessionid
                        : URI.substring(0, question) + ";jsessionid=" + jsessionid + URI.substring(question);
            }
        }

        int connTimout = Default_Timeout_Connection;
        int socketTimeout = Default_Timeout_Socket;
        if (null != attr) {
            if (attr.getConnectTimeout() > 0) {
                connTimout = attr.getConnectTimeout();
            }
            if (attr.getSocketTimeout() > 0) {
                socketTimeout = attr.getSocketTimeout();
            }
        }

        // Cancellation is checked only here. Cancelling after this point does not stop the
        // exchange.
        if (req.isCanceled()) {
            return null;
        }

        LogEx.d(LOG_TAG, "URI=" + URI + ",attr=" + attr);
        HttpsURLConnection conn = null;
        try {
            conn = (HttpsURLConnection) new URL(URI).openConnection();
            if (null != req.getSSLContext()) {
                conn.setSSLSocketFactory(req.getSSLContext().getSocketFactory());
            }
            if (null != req.getHostnameVerifier()) {
                conn.setHostnameVerifier(req.getHostnameVerifier());
            }
            conn.setConnectTimeout(connTimout);
            conn.setReadTimeout(socketTimeout);
            conn.setInstanceFollowRedirects(req.isAutoRedirect());
            conn.setRequestMethod(isPost ? "POST" : "GET");
            // Each header becomes one request property, so values joined with ";" by
            // HttpRequest.addHeader are sent as a single value.
            for (Entry<String, String> entry : headerMap.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }

            if (isPost) {
                byte[] content = null;
                // With no charset found, the body and form use ISO-8859-1, while the query-string
                // params built earlier fall back to UTF-8.
                String enc = null == charset ? "ISO-8859-1" : charset;
                if (null != body) {
                    content = body.getBytes(enc);
                } else if (form.length() > 0) {
                    content = encodeParams(params, enc).getBytes("US-ASCII");
                    // The form content type is set only when the caller gave none, matched
                    // ignoring case.
                    if (null == findHeader(headerMap, "Content-Type")) {
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + enc);
                    }
                }
                // A POST with neither body nor params writes no output.
                if (null != content) {
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(content);
                    out.close();
                }
            }

            int statuscode = conn.getResponseCode();
            LogEx.d(LOG_TAG, "connect " + URI + " statuscode=" + statuscode);
            // Answers of 400 and above are read from the error stream, so their body comes back as
            // a response instead of an exception. That stream can be null, which leaves the
            // content empty.
            InputStream in = statuscode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (null != in) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
                in.close();
            }

            // The bytes are wrapped as an entity only so HttpResponse can read them. The charset
            // is set explicitly a few lines below.
            HttpResponse resp = new HttpResponse(statuscode, new ByteArrayEntity(bytes.toByteArray()));
            Map<String, String> rspHeaderMap = new HashMap<String, String>();
            String jsessionid = null;
            // A null key is the status line. For repeated headers only the last value is kept, and
            // when several cookies are named JSESSIONID, the last one wins.
            for (Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                if (null == header.getKey() || header.getValue().isEmpty()) {
                    continue;
                }
                List<String> values = header.getValue();
                rspHeaderMap.put(header.getKey(), values.get(values.size() - 1));
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String value : values) {
                        String first = value.split(";")[0];
                        if (first.startsWith("JSESSIONID=")) {
                            jsessionid = first.substring("JSESSIONID=".length());
                        }
                    }
                }
            }
            resp.setHeaderMap(rspHeaderMap);
            String rspCharset = getCharsetFromContentType(findHeader(rspHeaderMap, "Content-Type"));
            // Precedence is the response's Content-Type charset, then the request's charset, then
            // ISO-8859-1.
            resp.setCharset(null != rspCharset ? rspCharset : null != charset ? charset : "ISO-8859-1");

            // Same rule as HttpDownloadHelper: a 302 is an intermediate hop and sets no session.
            if (null != jsessionid && HttpURLConnection.HTTP_MOVED_TEMP != statuscode) {
                SessionMgr.getInstance().putSessionID(domain, jsessionid);
                // The id is also stored under host and port alone, so "h:8443/app" also fills
                // "h:8443", which other paths on that host look up.
                if (domain.indexOf("/") != -1) {
                    SessionMgr.getInstance().putSessionID(domain.substring(0, domain.indexOf("/")), jsessionid);
                }
            }
            return resp;
        } catch (IOException e) {
            // I/O and runtime failures are both logged and end in null. The finally block
            // disconnects in every case, including after a successful return, by which point the
            // content has already been copied.
            LogEx.e(LOG_TAG, "send " + URI + " failed! " + e);
        } catch (RuntimeException e) {
            LogEx.e(LOG_TAG, "send " + URI + " failed! " + e);
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * name=value pairs joined by "&", URL-encoded in the charset (UTF-8 when null); unnamed pairs
     * are skipped.
     */
    private static String encodeParams(List<NameValuePair> params, String charset) {
        StringBuilder sb = new StringBuilder();
        if (null == params) {
            return "";
        }
        // For example, with UTF-8 the name "a b" and value "é" give "a+b=%C3%A9", and a null value
        // gives "name=". If the charset is unsupported, the whole list is re-encoded with UTF-8.
        String enc = null == charset ? "UTF-8" : charset;
        for (NameValuePair nvp : params) {
            if (null == nvp || null == nvp.getName() || "".equals(nvp.getName().trim())) {
                continue;
            }
            try {
                sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(nvp.getName(), enc)).append("=")
                        .append(null == nvp.getValue() ? "" : URLEncoder.encode(nvp.getValue(), enc));
            } catch (UnsupportedEncodingException e) {
                LogEx.w(LOG_TAG, enc + " not support.");
                return encodeParams(params, "UTF-8");
            }
        }
        return sb.toString();
    }

    /**
     * Matching ignores case and returns the first match in the map's iteration order.
     */
    private static String findHeader(Map<String, String> headers, String name) {
        for (Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * The last "charset=" parameter of a Content-Type value, or null.
     */
    private static String getCharsetFromContentType(String contentType) {
        String charset = null;
        if (null != contentType) {
            for (String v : contentType.split(";")) {
                v = v.trim();
                // The length check skips a bare "charset=". For example, "text/html;
                // charset=UTF-8" gives "UTF-8", and any surrounding quotes are kept.
                if (v.toLowerCase().startsWith("charset=") && v.length() > 8) {
                    charset = v.substring(8);
                }
            }
        }
        return charset;
    }
}
