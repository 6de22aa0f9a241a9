package com.talletia.iptvclient.apphost;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Plays the browser for the app's web views, which Robolectric does not load: fetches the page
 * a shown WebView was last told to load (with the cookies the app set for it) and follows its
 * links through the app's WebViewClient, as a tap on the link would.
 */
public final class WebPages {
	private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>");

	private WebPages() {
	}

	/** The text of the page shown in the web view, without markup. */
	public static String text(AppDriver app) {
		return fetch(webView(app)).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
	}

	/** Taps the link showing TEXT on the page shown in the web view. */
	public static void follow(AppDriver app, String text) {
		WebView view = webView(app);
		Matcher m = LINK.matcher(fetch(view));
		while (m.find()) {
			if (m.group(2).trim().equals(text)) {
				String href = m.group(1).replace("&amp;", "&");
				if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href)) {
					view.loadUrl(href);
				}
				app.settle(300);
				return;
			}
		}
		throw new AssertionError("no link " + text + " on " + shadowOf(view).getLastLoadedUrl());
	}

	private static String fetch(WebView view) {
		String url = shadowOf(view).getLastLoadedUrl();
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			String cookie = CookieManager.getInstance().getCookie(url);
			if (cookie != null) {
				c.setRequestProperty("Cookie", cookie);
			}
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			throw new AssertionError("cannot load " + url, e);
		}
	}

	private static WebView webView(AppDriver app) {
		for (int i = app.windows().size() - 1; i >= 0; i--) {
			WebView w = find(app.windows().get(i));
			if (w != null) {
				return w;
			}
		}
		throw new AssertionError("no web view shown\n" + app.describe());
	}

	private static WebView find(View v) {
		if (v instanceof WebView && v.isShown() && shadowOf((WebView) v).getLastLoadedUrl() != null) {
			return (WebView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = find(((ViewGroup) v).getChildAt(i));
				if (w != null) {
					return w;
				}
			}
		}
		return null;
	}
}
