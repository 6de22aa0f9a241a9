package com.talletia.iptvclient.android.iptvclient.activity;

import org.junit.Before;

import com.talletia.standin.server.StandInServer;

/** With the message centre on a port above 32767, a pushed sign-out still reaches the app. */
public class PushedSignOutHighPortTest extends PushedSignOutTest {
	@Before
	public void moveMessageCentre() throws Exception {
		server.stop();
		server = StandInServer.start(8080, 40000);
	}
}
