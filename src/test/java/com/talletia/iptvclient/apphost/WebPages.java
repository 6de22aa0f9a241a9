package com.talletia.iptvclient.apphost;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Plays the browser for the app's web views, which Robolectric does not load: fetches the page
 * a shown WebView was last told to load (with the cookies the app set for it) and follows its
 * links and submits its form through the app's WebViewClient, as a tap on the link or button would.
 */
public final class WebPages {
	private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>");
	private static final Pattern INPUT = Pattern.compile("<input name=\"([^\"]*)\"");

	private WebPages() {
	}

	/** The text of the page shown in the web view, without markup. */
	public static String text(AppDriver app) {
		return text(fetch(webView(app)));
	}

	/** The text of this page: a form's fields as [name], its buttons as their words. */
	static String text(String page) {
		return page.replaceAll("<input name=\"([^\"]*)\"[^>]*>", "[$1]")
				.replaceAll("<input [^>]*value=\"([^\"]*)\"[^>]*>", "$1").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
	}

	/** Taps the link showing TEXT on the page shown in the web view. */
	public static void follow(AppDriver app, String text) {
		WebView view = webView(app);
		if (!follow(app, view, fetch(view), text)) {
			throw new AssertionError("no link " + text + " on " + shadowOf(view).getLastLoadedUrl());
		}
	}

	/** Taps the link showing TEXT on this page of the view; false when it has none. */
	static boolean follow(AppDriver app, WebView view, String page, String text) {
		Matcher m = LINK.matcher(page);
		while (m.find()) {
			if (m.group(2).trim().equals(text)) {
				load(app, view, m.group(1).replace("&amp;", "&"));
				return true;
			}
		}
		return false;
	}

	/** Submits this page's form (GET, to the page) with the typed fields, as its button TEXT does; false if it has none. */
	static boolean submit(AppDriver app, WebView view, String page, Map<String, String> typed, String text) {
		if (!page.contains("type=\"submit\" value=\"" + text + "\"")) {
			return false;
		}
		StringBuilder query = new StringBuilder();
		for (Matcher m = INPUT.matcher(page); m.find();) {
			query.append(query.length() == 0 ? "?" : "&").append(m.group(1)).append('=')
					.append(URLEncoder.encode(typed.getOrDefault(m.group(1), ""), StandardCharsets.UTF_8));
		}
		load(app, view, shadowOf(view).getLastLoadedUrl().replaceFirst("\\?.*", "") + query);
		return true;
	}

	private static void load(AppDriver app, WebView view, String url) {
		if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
			view.loadUrl(url);
		}
		app.settle(300);
	}

	static String fetch(WebView view) {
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

	static WebView find(View v) {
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
