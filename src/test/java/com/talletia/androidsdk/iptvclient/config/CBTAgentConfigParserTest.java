package com.talletia.androidsdk.iptvclient.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

/** The proxy agent's config: every ClientRequest of a CRList is kept with all its settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CBTAgentConfigParserTest {
	@Test
	public void everyClientRequestIsKeptWithItsAttributes() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		// The agent on, with the app's request config (a CRList of the same tags) as its file.
		try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "iptvclientsys.ini"))) {
			out.write("ProxyEnable=1\nProxyConfig=requestconfig.xml\n".getBytes(StandardCharsets.UTF_8));
		}
		ConfigMgr.initConfig(app);
		CBTAgentConfigParser parser = CBTAgentConfigParser.getInstance();
		parser.readConfig(app);
		assertTrue(parser.agentEnabled());
		// the first and the last entry of the file
		assertNotNull(parser.getRequestCofig("1050"));
		assertNotNull(parser.getRequestCofig("9010"));
		// a config without the token, accounts, version and image ids: no request uses the agent
		assertFalse(parser.useAgent("1050"));

		String xml = "<AgentConfig><CRList>"
				+ "<ClientRequest requestID=\"a1\"><MergeMode concurrentnum=\"3\">1</MergeMode>"
				+ "<response type=\"json\" class=\"Rsp\" markfield=\"mark\"/></ClientRequest>"
				+ "<ClientRequest requestID=\"a2\"><ServerUrl>http://a2</ServerUrl></ClientRequest>"
				+ "<ClientRequest><ServerUrl>http://none</ServerUrl></ClientRequest>"
				+ "</CRList><CRList/><gettokenid>101</gettokenid>"
				+ "<ErrorCodes><ErrorCode name=\"timeout\">7</ErrorCode></ErrorCodes></AgentConfig>";
		parser.parseRequestConfig(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		ClientRequest a1 = parser.getRequestCofig("a1");
		assertEquals(1, a1.getMergeMode());
		assertEquals(3, a1.getConcurrentNum());
		assertEquals("Rsp", a1.getResponseClass());
		assertEquals("mark", a1.getResponseMarkFieldKey());
		assertEquals("http://a2", parser.getRequestCofig("a2").getServerUrl());
		// a last entry without an ID and an empty CRList are passed over, and the tags after them
		// are still read
		assertEquals("101", parser.getGetTokenReqId());
		assertEquals(7, parser.getErrCode("timeout"));
	}
}
