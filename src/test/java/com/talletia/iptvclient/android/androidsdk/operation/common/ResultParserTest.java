/*
 * Feeds reply bodies to ResultParser.parseResult with the fields a channel list asks for and
 * request 3000's config from the app's request configs, then checks the rows, result codes and
 * messages it returns. The raw-data switch is turned on for that config only in the last test.
 */
package com.talletia.iptvclient.android.androidsdk.operation.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.talletia.androidsdk.iptvclient.config.RequestConfigParser;
import com.talletia.androidsdk.iptvclient.config.bean.ClientRequest;

/** How a reply body becomes the rows the loaders read, with the request configs the app ships. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultParserTest {
	private ClientRequest config;
	/** The fields a channel list asks for; CommonListDataLoader appends "totalcount". */
	private final List<String> fields = new ArrayList<>(Arrays.asList("channelcode", "channelname", "columncode", "totalcount"));

	@Before
	public void readConfig() {
		RequestConfigParser.getInstance().readConfig(RuntimeEnvironment.getApplication());
		// Request 3000 is also the first part of the ErrCode values the failure test expects.
		config = RequestConfigParser.getInstance().getRequestCofig("3000");
	}

	@Test
	public void parallelArraysBecomeRowsAndScalarsRepeat() {
		// The arrays are split index by index into three rows, so row 1 gets CH002 and Sport,
		// while the scalar columncode is copied into every row.
		BaseResponse rsp = ResultParser.parseResult("{\"returncode\":\"0\",\"errormsg\":\"\",\"totalcount\":\"12\","
				+ "\"channelcode\":[\"CH001\",\"CH002\",\"CH003\"],\"channelname\":[\"News\",\"Sport\",\"Kids\"],"
				+ "\"columncode\":\"0001\"}", fields, config);
		assertEquals(0, rsp.getResultCode());
		List<Map<String, Object>> rows = rsp.getResponseDataList();
		assertEquals(3, rows.size());
		assertEquals("CH002", rows.get(1).get("channelcode"));
		assertEquals("Kids", rows.get(2).get("channelname"));
		for (Map<String, Object> row : rows) {
			assertEquals("0001", row.get("columncode"));
			// the loaders read the total as text: (String) row.get("totalcount")
			assertEquals("12", row.get("totalcount"));
		}

		// an empty list still gives one row, holding the scalars and the zero total
		rows = ResultParser.parseResult("{\"returncode\":\"0\",\"totalcount\":\"0\",\"channelcode\":[],"
				+ "\"columncode\":\"0001\"}", fields, config).getResponseDataList();
		assertEquals(1, rows.size());
		assertEquals("0", rows.get(0).get("totalcount"));
		assertEquals("0001", rows.get(0).get("columncode"));
	}

	@Test
	public void failuresGiveTheirCodes() {
		BaseResponse rsp = ResultParser.parseResult("{\"returncode\":\"-1001\",\"errormsg\":\"session not found\"}",
				fields, config);
		// A non-zero returncode is read as an integer and becomes the result code, with errormsg
		// as the message.
		assertEquals(-1001, rsp.getResultCode());
		assertEquals("session not found", rsp.getErrorMsg());
		// An empty body, a non-JSON body and a missing config each give their own ErrCode. With no
		// config, the first part of the code is 0 instead of the request's 3000.
		assertEquals(ErrCode.getErrCode(3000, 99), ResultParser.parseResult("", fields, config).getResultCode());
		assertEquals(ErrCode.getErrCode(3000, 202), ResultParser.parseResult("<html>busy</html>", fields, config).getResultCode());
		assertEquals(ErrCode.getErrCode(0, 2), ResultParser.parseResult("{\"returncode\":\"0\"}", fields, null).getResultCode());
	}

	@Test
	public void rawModeHandsTheBodyOver() {
		String body = "{\"returncode\":\"1\",\"list\":[{\"a\":1}]}";
		// With the switch on, nothing is parsed: even returncode 1 gives result 0, and the whole
		// body is kept under RawData in a single row.
		config.setReturnRawData(true);
		BaseResponse rsp = ResultParser.parseResult(body, fields, config);
		assertEquals(0, rsp.getResultCode());
		assertEquals(1, rsp.getResponseDataList().size());
		assertEquals(body, rsp.getResponseDataList().get(0).get("RawData"));
	}
}
