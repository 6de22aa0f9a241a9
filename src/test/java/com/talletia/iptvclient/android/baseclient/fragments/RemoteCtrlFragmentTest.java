/*
 * Signs in, chooses the listed set-top box, opens Remote Control and checks the box name it shows.
 * It then registers a listener on the shared DLNA manager that records the box's answers to
 * key-code sends, presses digit 5 on the on-screen keypad and expects exactly one OK answer.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.talletia.iptvclient.android.androidsdk.operation.common.MessageConst;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.IDLNA;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.apphost.AppTestBase;

public class RemoteCtrlFragmentTest extends AppTestBase {
	/** After the VAS authorisation, a key of the remote reaches the chosen box, which takes it. */
	@Test
	public void keyReachesChosenBox() {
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
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Remote Control");
		app.settle(1000);
		assertEquals("Living Room STB", app.texts(app.find(app.idOf("remote_text"))).get(0));

		final List<String> boxAnswers = new ArrayList<>();
		// The listener is registered only after the screen is open, so only answers to the key
		// press below are collected; the assertion follows the click with no wait, so the answer
		// must arrive during the click.
		IPTVClientDLNAManager.getInstance().registerEventNotify(new IPTVClientDLNAManager.DLNAEventListener() {
			@Override
			public void onEventNofity(DLNAEvent event) {
				// Events with any other id are ignored, so only key-code responses enter the list.
				if (event.getEventId() == MessageConst.MSG_DLNA_SENDDMRKEYCODE_RSP) {
					boxAnswers.add(event.getEvent());
				}
			}
		});
		app.run("click remote_btn_showboard");
		app.run("click remote_keyboard_btn_digit5");
		assertNotNull(app.find(app.idOf("remote_keyboard_input_content")));
		assertEquals(List.of(IDLNA.OK), boxAnswers);
	}
}
