/*
 * Marks a film as locked for demo on the server before start-up, then in Parental Control locks
 * News 24 with a wrong password and then the right one, and unlocks the film from the VOD Lock
 * tab.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import android.widget.TextView;

import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.standin.server.UserData;

public class ParentalControlFragmentTest extends AppTestBase {
	/** A channel is locked only with the parental password; a locked film is listed with its language and unlocked. */
	@Test
	public void lockChannelAndUnlockFilm() {
		// This is done before the app starts, so the VOD Lock tab already finds MOV003C in demo's
		// locked list.
		UserData.vodLock(server, "demo", "MOV003C");
		startSignedIn("demo", "demo123");
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Parental Control");
		app.run("tap News 24");
		app.run("click pc_livetv_btn_lock");
		app.run("type common_input_edit_txt 9999");
		app.run("click common_input_ok");
		assertEquals("The password is wrong.", app.toast());
		app.run("click pc_livetv_btn_lock");
		app.run("type common_input_edit_txt 1234");
		app.run("click common_input_ok");
		app.settle(1500);
		assertEquals("Locked.", app.toast());

		app.run("tap VOD Lock");
		app.waitFor("125min", 5000);
		assertEquals("English", ((TextView) app.find(app.idOf("pc_vod_list_item_language"))).getText().toString());
		app.run("tap Storm Front");
		app.run("click pc_vod_btn_unlock");
		app.run("type common_input_edit_txt 1234");
		app.run("click common_input_ok");
		app.settle(1500);
		// Once unlocked, the film leaves the locked list, so its title is no longer found.
		assertNull(app.findText("Storm Front"));
	}
}
