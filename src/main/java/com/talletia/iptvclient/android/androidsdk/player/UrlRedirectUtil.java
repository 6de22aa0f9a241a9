/*
 * getUrlAfterRedirection passes the work to the shared ThreadPoolMgr pool, where resolve makes one
 * request per hop, then posts the result to the listener through mHandler. resolve uses no fields,
 * so several lookups can run at once and their results arrive in the order they finish.
 */
package com.talletia.iptvclient.android.androidsdk.player;

import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.ThreadPoolMgr;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows the HTTP redirects of a play URL off the main thread and reports the URL they end at
 * on the main thread. A URL that is not http(s) is reported as it is; one that cannot be reached
 * or answers an error is reported as "".
 */
public class UrlRedirectUtil
{
    private static final String TAG = "UrlRedirectUtil";

    /**
     * resolve makes at most MAX_REDIRECTS + 1 requests: the first URL plus five hops. Any further
     * redirect ends the loop and gives "".
     */
    private static final int MAX_REDIRECTS = 5;

    private static final int TIMEOUT_MS = 10000;

    public interface UrlRedirectListener
    {
        void onUrlRedirected(String url);
    }

    private final UrlRedirectListener mListener;

    /**
     * Bound to the main looper, so the listener runs on the main thread whichever thread called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public UrlRedirectUtil(UrlRedirectListener listener)
    {
        mListener = listener;
    }

    public void getUrlAfterRedirection(final String url)
    {
        ThreadPoolMgr.getInstance().submitTask(new Runnable()
        {
            @Override
            public void run()
            {
                final String finalUrl = resolve(url);
                LogEx.d(TAG, url + " -> " + finalUrl);
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mListener != null)
                        {
                            mListener.onUrlRedirected(finalUrl);
                        }
                    }
                });
            }
        });
    }

    private static String resolve(String url)
    {
        // A null URL comes back as null, so the listener can receive null.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://")))
        {
            return url;
        }
        String current = url;
        for (int i = 0; i <= MAX_REDIRECTS; i++)
        {
            HttpURLConnection conn = null;
            try
            {
                conn = (HttpURLConnection) new URL(current).openConnection();
                // Redirects are followed by hand so that each hop is counted and a relative
                // Location can be resolved.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                int status = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                // A 3xx reply without Location is treated as final; for example, 304 returns the
                // current URL.
                if (status >= 300 && status < 400 && location != null)
                {
                    current = new URL(new URL(current), location).toString();
                }
                else
                {
                    // Any status below 400 keeps the URL, including -1 when the reply is not valid
                    // HTTP. 4xx and 5xx give "".
                    return (status < 400) ? current : "";
                }
            }
            catch (IOException e)
            {
                LogEx.w(TAG, "Cannot reach " + current + ": " + e.getMessage());
                return "";
            }
            finally
            {
                if (conn != null)
                {
                    conn.disconnect();
                }
            }
        }
        LogEx.w(TAG, "Too many redirects: " + url);
        return "";
    }
}
