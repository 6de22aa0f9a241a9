/*
 * Typing the technician key into the sign-in password field opens the configure window, recognised
 * by its home-page text. The test sets one field to 1, saves, reads iptvclientsys.ini from the
 * app's files directory with Properties, then picks the error log level and checks LogEx.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.LogEx.LogLevelType;
import com.talletia.iptvclient.apphost.AppTestBase;

/**
 * The day's key in the password field opens the technician window, which writes the settings copy
 * and applies a chosen log level.
 */
public class ConfigurePopupWindowTest extends AppTestBase {
	@Test
	public void technicianWindowWritesTheSettings() throws Exception {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		// The key is the literal prefix followed by today's date as yyyyMMdd, computed when the
		// test runs, so it matches on any day.
		app.run("type login_fragment_password_etxt $$config" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
		app.settle(1500);
		app.waitFor("http://127.0.0.1:8080/iptvepg/function/index.jsp", 5000);
		app.run("type popupwindow_configure_open_typeedit 1");
		app.run("click popupwindow_btn_ok");
		assertEquals("Change the configure file successfully.", app.toast());
		Properties ini = new Properties();
		// The file is read straight from disk rather than through the app, so the assertions check
		// what the save wrote.
		try (FileInputStream in = new FileInputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "iptvclientsys.ini"))) {
			ini.load(in);
		}
		assertEquals("1", ini.getProperty("OnlySupportSchemeLaunch"));
		assertEquals("http://127.0.0.1:8080/iptvepg/function/index.jsp", ini.getProperty("HomePage"));

		app.run("click popupwindow_configure_log_level_radiobutton_er");
		app.run("click popupwindow_btn_ok");
		assertEquals("Change the configure successfully.", app.toast());
		assertEquals(LogLevelType.TYPE_LOG_LEVEL_ERROR, LogEx.getLogLevel());
	}
}
