package com.talletia.iptvclient.android.baseclient.operation.dtvaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.talletia.iptvclient.android.baseclient.fragments.ChannelScreens;
import com.talletia.iptvclient.apphost.AppTestBase;

public class BindDTVAccountImplTest extends AppTestBase {
	/**
	 * A channel of the DTV column asks a user without a DTV account to bind one: a wrong PIN
	 * binds nothing (the channel asks again), the PIN sent to the account's phone binds it and
	 * the channel plays.
	 */
	@Test
	public void bindThenPlay() {
		startSignedIn("demo", "demo123");
		ChannelScreens.openColumn(app, "DTV Live", "Local DTV");
		app.run("tap Local DTV");
		app.waitFor("Bind DTV account", 5000);
		app.run("type dtvbind_input_edit_txt DTV1001");
		app.run("click dtvbind_input_ok");
		app.waitFor("A verification code has been sent to your TV and to 0771234567.", 5000);
		app.run("type verify_pin_input_edit_txt 1111");
		app.run("click verify_pin_input_ok");
		app.settle(1000);
		assertNull(app.findText("Bind DTV account"));

		app.run("tap Local DTV");
		app.waitFor("Bind DTV account", 5000);
		app.run("type dtvbind_input_edit_txt DTV1001");
		app.run("click dtvbind_input_ok");
		app.run("type verify_pin_input_edit_txt 4321");
		app.run("click verify_pin_input_ok");
		app.settle(1000);
		app.run("tap Local DTV");
		assertEquals("Local DTV", ChannelScreens.player(app).getStringExtra("tv_channelname"));
	}
}
