package com.talletia.iptvclient.android.baseclient.fragments;

import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import android.webkit.WebView;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The self-registration page creates the account, and its return link signs the new user in. */
public class SignUpTest extends AppTestBase {
	@Test
	public void signUpCreatesAndSignsInTheUser() throws Exception {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("tap Sign up now");
		WebView web = (WebView) app.find(app.idOf("signUpWebview"));
		String page = shadowOf(web).getLastLoadedUrl();
		// The web view's part: submit the page's form and follow the link the server answers with.
		String reply;
		try (InputStream in = new URL(page + "&username=newbie&password=new123&mobile=0770000000").openStream()) {
			reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher link = Pattern.compile("href=\"(zte://[^\"]*)\"").matcher(reply);
		link.find();
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&"));
		app.settle(2000);
		app.run("click main_fragment_btn_menu_logo");
		app.waitFor("Welcome newbie", 30000);
	}
}
