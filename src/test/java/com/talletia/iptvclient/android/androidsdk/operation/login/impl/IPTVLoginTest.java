/*
 * Runs the SDK sign-in against a fresh StandInServer per test and checks what SDKLoginMgr keeps
 * from each step: profile, domains, portal properties and session id. Wrong credentials must
 * surface the server's own codes. The last test compares beans and uses no server.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talletia.androidsdk.json.JsonObjectParser;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.SdkSignIn;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EPG80Rsp;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.EmgInfo;
import com.talletia.standin.server.StandInServer;

/** The sign-in chain 1061 -> 1063 -> 1075 -> 1099 against the stand-in server, through SDKLoginMgr. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IPTVLoginTest {
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = StandInServer.start();
		// prepare starts the task thread only while it is still NEW, so calling it before every
		// test starts it at most once.
		SdkSignIn.prepare();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void signInKeepsProfilePortalAndSession() throws Exception {
		assertEquals("0", SdkSignIn.signIn("demo", "demo123"));
		SDKLoginMgr mgr = SDKLoginMgr.getInstance();
		// 1075 profile
		assertEquals("demo", mgr.getUserInfo("UserID"));
		assertEquals("frame1002", mgr.getUserInfo("StypeUrl"));
		assertEquals("1234", mgr.getUserInfo("LimitPwd"));
		assertEquals("0", mgr.getUserInfo("paymode"));
		// 1063 domains: the EPG server and the message centre
		assertEquals("127.0.0.1", mgr.getSerIpAddress());
		// The EPG port is the HTTP port the server was started on, kept as text.
		assertEquals(String.valueOf(server.httpPort()), mgr.getEPGPort());
		// The message-centre domain pairs the host with the server's UDP port.
		assertEquals("127.0.0.1:" + server.udpPort(), mgr.getDomainInfo("MsgPush_System_Domain"));
		// 1099 portal.properties
		assertEquals("0001", mgr.getPropertiesInfo("Column_Code_LiveTV"));
		assertEquals(String.valueOf(server.httpPort()), mgr.getPropertiesInfo("Search_Server_Port"));
		// the session kept is the one the server signed in
		String session = mgr.getHTTPSessionID();
		assertNotNull(session);
		// A raw request carrying the session as a jsessionid path parameter gets returncode 0,
		// which shows the server accepts the session as one it issued.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort()
				+ "/iptvepg/frame1002/epg/1400;jsessionid=" + session + "?mediaservices=2").openConnection();
		try (InputStream in = c.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"returncode\":\"0\""));
		}
	}

	@Test
	public void wrongPasswordOrUserGetsTheServersCode() {
		// Both sign-ins run against the same server, one after the other. Each returns the
		// server's code as a string.
		assertEquals("70116206", SdkSignIn.signIn("demo", "demo12"));
		assertEquals("70116101", SdkSignIn.signIn("nobody", "demo123"));
	}

	@Test
	public void emergencyInfoSetAsABeanReadsAsTheParsedText() {
		EPG80Rsp parsed = (EPG80Rsp) JsonObjectParser.reflectBean("{\"EmgInfo\":{\"userid\":\"demo\"}}", EPG80Rsp.class);
		EmgInfo info = new EmgInfo();
		info.setUserid("demo");
		EPG80Rsp set = new EPG80Rsp();
		set.setEmgInfo(info);
		// assertEquals compares with equals, so the EmgInfo parsed by reflection and the one set
		// by hand must be equal under it.
		assertEquals(parsed.getEmgInfo(), set.getEmgInfo());
	}
}
