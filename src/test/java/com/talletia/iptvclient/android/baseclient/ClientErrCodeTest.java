package com.talletia.iptvclient.android.baseclient;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

/** A server's result code becomes the message the app shows, from the app's error table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientErrCodeTest {
	@Before
	public void loadTable() {
		// as MainFragmentActivity does at start
		ClientErrorMsgManager.getInstance().setmContext(RuntimeEnvironment.getApplication());
		ClientErrorMsgManager.getInstance().parseXml();
	}

	@Test
	public void listedCodeShowsItsMessageAndCode() {
		assertEquals("The user name or password is incorrect.(70116206)", ClientErrCode.getString("", 70116206));
	}

	@Test
	public void platformCodesShareTheGeneralMessage() {
		assertEquals("The service is temporarily unavailable. Please try again later.(9500)", ClientErrCode.getString("", 9500));
	}

	@Test
	public void clientCodeFallsBackToItsBaseCode() {
		assertEquals("The network is abnormal or the server address cannot be resolved.(1160120013)",
				ClientErrCode.getString("", 1160120013));
	}

	@Test
	public void unlistedCodeUsesTheCallersText() {
		assertEquals("Request failed (12345)", ClientErrCode.getString("Request failed (%d)", 12345));
		// a percent sign that is no conversion is shown as given
		assertEquals("Disk 100% full", ClientErrCode.getString("Disk 100% full", 12345));
	}
}
