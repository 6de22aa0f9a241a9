/*
 * Signs in through the login form, picks the listed set-top box from the Choose STB menu, then
 * drags the box list down with synthetic touch events and checks that the refresh header runs and
 * the box stays chosen.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talletia.iptvclient.apphost.AppTestBase;

public class ChooseSTBFragmentTest extends AppTestBase {
	/** The box the LAN holds and the user's 8004 list names is listed, chosen, and kept by a pull-to-refresh. */
	@Test
	public void boxIsListedChosenAndRescanned() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt demo");
		app.run("type login_fragment_password_etxt demo123");
		app.run("click login_fragment_sign_in_btn");
		app.settle(2000);
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Choose STB");
		app.waitFor("Living Room STB", 30000);
		app.run("tap Living Room STB");
		assertNotNull(app.find(app.idOf("stblist_item_select")));

		View list = app.find(app.idOf("stbmgr_liststb"));
		long t = SystemClock.uptimeMillis();
		// The three events share down time t and form one drag: down at y=10, a move to y=500
		// after 100 ms, and release there at 200 ms, a 490-pixel pull down from the top of the
		// list.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 500, 0));
		TextView tips = (TextView) app.find(app.idOf("lvHeaderTipsTv"));
		// This is read right after the release, with no settle, so the header still shows its
		// in-progress tip; after the two-second settle it must be back to the idle tip.
		assertEquals("Refreshing…", tips.getText().toString());
		app.settle(2000);
		assertEquals("Pull down to refresh", tips.getText().toString());
		app.waitFor("Living Room STB", 5000);
		assertNotNull(app.find(app.idOf("stblist_item_select")));
	}
}
