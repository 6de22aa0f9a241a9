/*
 * Opens Help from the guest menu and reads the URL last loaded into its web view. It then fetches
 * that URL directly to check that the page carries the Help heading.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import android.webkit.WebView;

import com.talletia.iptvclient.apphost.AppTestBase;

public class HelpFragmentTest extends AppTestBase {
	/** Help opens the portal's help page in its web view. */
	@Test
	public void helpShowsPortalHelpPage() throws Exception {
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Help");
		WebView web = (WebView) app.find(app.idOf("signUpWebview"));
		// Robolectric's WebView shadow records the URL without rendering it, so the page content
		// is fetched separately below.
		String url = shadowOf(web).getLastLoadedUrl();
		// The expected URL fixes port 8080, unlike tests that read the port from the server.
		assertEquals("http://127.0.0.1:8080/iptvepg/frame1002/app_help.jsp", url);
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Help</h1>"));
		}
	}
}
