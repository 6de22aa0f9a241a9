/*
 * Signs in against a fresh StandInServer before each test and loads channel pages through
 * ChannelPageLoader. It checks how a reply moves the SDK's server clock and how a session lost to
 * a server restart is recovered. The last test checks HttpDownloadHelper.encodeURL on its own.
 */
package com.talletia.iptvclient.android.androidsdk.operation.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talletia.androidsdk.http.download.HttpDownloadHelper;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.SdkSignIn;
import com.talletia.iptvclient.android.androidsdk.operation.common.ServerDate;
import com.talletia.iptvclient.android.androidsdk.uiframe.ChannelPageLoader;
import com.talletia.standin.server.StandInServer;

/**
 * An EPG request as a list sends it: the address and frame come from the sign-in, the reply's Date
 * sets the server clock, and a lost session is signed in again and the request resent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IPTVDataAccesserTest {
	private StandInServer server;

	@Before
	public void signIn() throws Exception {
		server = StandInServer.start();
		SdkSignIn.prepare();
		assertEquals("0", SdkSignIn.signIn("demo", "demo123"));
	}

	@After
	public void stop() {
		server.stop();
	}

	private static ChannelPageLoader load() {
		ChannelPageLoader loader = new ChannelPageLoader(10);
		loader.prepareFirstPageData();
		// Waits up to 15 s, running the main looper, for onFirstPageDataReady; until then ready is
		// null.
		assertTrue(SdkSignIn.await(() -> loader.ready != null, 15000));
		return loader;
	}

	@Test
	public void requestGoesToTheUsersFrameAndSetsTheClock() {
		// The offset is first set from a date long past, so a clock within 5 s of now afterwards
		// can only come from the reply.
		ServerDate.setEpgTimeOffset("Mon, 01 Jan 2001 00:00:00 GMT");
		ChannelPageLoader loader = load();
		assertEquals(0, (int) loader.ready);
		assertEquals(6, loader.getCount());
		assertTrue(Math.abs(ServerDate.getEpgTime().getTime() - System.currentTimeMillis()) < 5000);
	}

	@Test
	public void lostSessionSignsInAgainAndResends() throws Exception {
		// After the restart, the session kept here is no longer the server's. The load must sign
		// in again and resend, and it ends with a different session id.
		String session = SDKLoginMgr.getInstance().getHTTPSessionID();
		server.stop();
		server = StandInServer.start();
		ChannelPageLoader loader = load();
		assertEquals(0, (int) loader.ready);
		assertEquals("CH001", loader.code(0));
		assertNotEquals(session, SDKLoginMgr.getInstance().getHTTPSessionID());
	}

	@Test
	public void requestUrlKeepsItsEscapesAndEscapesPathSpaces() {
		String escaped = "http://127.0.0.1:8080/iptvepg/a%20b.jpg?q=x%2By+z&t=%E4%B8%AD";
		// An already escaped URL comes back unchanged. In the second URL, the path space becomes
		// %20 and the query space becomes a plus sign.
		assertEquals(escaped, HttpDownloadHelper.encodeURL(escaped, "utf-8"));
		assertEquals("http://127.0.0.1:8080/iptvepg/a%20b.jpg?q=x+y", HttpDownloadHelper.encodeURL("http://127.0.0.1:8080/iptvepg/a b.jpg?q=x y", "utf-8"));
	}
}
