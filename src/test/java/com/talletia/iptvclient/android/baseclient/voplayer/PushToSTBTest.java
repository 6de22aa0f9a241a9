/*
 * Signs in through the login form, starts The Long Road in the full-screen player, and listens on
 * the shared DLNA manager for a box's play responses. The first push has no box chosen and opens
 * the box picker; only the second push, after a box is picked, sends play.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.talletia.iptvclient.android.androidsdk.operation.common.MessageConst;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.IDLNA;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientDLNAManager;
import com.talletia.iptvclient.apphost.AppTestBase;

public class PushToSTBTest extends AppTestBase {
	/** The player's push button asks for a box when none is chosen; pressed again, the box plays the film. */
	@Test
	public void pushedFilmPlaysOnTheBox() {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt demo");
		app.run("type login_fragment_password_etxt demo123");
		app.run("click login_fragment_sign_in_btn");
		app.settle(2000);
		app.run("tap The Long Road");
		app.run("tap Watch");
		app.waitFor("01:45:00", 30000);

		final List<String> boxAnswers = new ArrayList<>();
		IPTVClientDLNAManager.getInstance().registerEventNotify(new IPTVClientDLNAManager.DLNAEventListener() {
			@Override
			public void onEventNofity(DLNAEvent event) {
				if (event.getEventId() == MessageConst.MSG_DLNA_SENDDMRPLAY_RSP) {
					boxAnswers.add(event.getEvent());
				}
			}
		});
		app.run("click btn_fragment_push");
		app.waitFor("Select a set-top box", 5000);
		app.run("tap Living Room STB");
		// Picking the box must not send play by itself, so nothing is recorded yet.
		assertEquals(0, boxAnswers.size());
		app.run("click btn_fragment_push");
		app.settle(1000);
		// After the second push and a one-second settle, exactly one answer, OK, is expected.
		assertEquals(List.of(IDLNA.OK), boxAnswers);
	}
}
