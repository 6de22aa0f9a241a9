/*
 * Seeds the UserInfo preferences with a remembered user before the app starts. It then opens the
 * menu to check that the start signed that user in without any sign-in step.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.talletia.iptvclient.apphost.AppTestBase;

/** Credentials remembered by an earlier sign-in log the user in automatically at start. */
public class AutoLoginTest extends AppTestBase {
	@Test
	public void rememberedUserIsSignedInAtStart() {
		// The preferences must be written before startAsGuest so that the start can read them;
		// commit writes them synchronously, unlike apply.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
				.putString("username", "demo").putString("password", "demo123").putString("rememberme", "1").commit();
		startAsGuest();
		app.run("click main_fragment_btn_menu_logo");
		// The menu greets the user only once the remembered sign-in has gone through.
		app.waitFor("Welcome demo", 30000);
	}
}
