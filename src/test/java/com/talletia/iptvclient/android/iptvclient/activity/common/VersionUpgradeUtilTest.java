/*
 * Feeds getVersionInfo hand-built server replies and checks the result code it returns. For newer
 * versions it also checks the force hint and download URL the method stores; it covers newer,
 * equal or older, and unreadable replies. It runs on the plain Application class, so the app's own
 * start-up code does not run.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The upgrade decision: the server's version against the installed 1.0.0.0, and the hint picked by language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionUpgradeUtilTest {
	/**
	 * Each reply field is a one-element array, and UpdateInfo is JSON text escaped once more to
	 * sit inside a string. It pairs each language with its optional hint, force hint and
	 * description by index.
	 */
	private static int check(String version) {
		String hint = "{\\\"lang\\\":[\\\"zh\\\",\\\"en\\\"],\\\"optionalhint\\\":[\\\"o-zh\\\",\\\"o-en\\\"],"
				+ "\\\"forcehint\\\":[\\\"f-zh\\\",\\\"f-en\\\"],\\\"desc\\\":[\\\"d-zh\\\",\\\"d-en\\\"]}";
		String body = "{\"AppID\":[\"app\"],\"AppName\":[\"IPTV\"],\"VersionName\":[\"" + version
				+ "\"],\"URL\":[\"http://127.0.0.1/new.apk\"],\"UpdateInfo\":[\"" + hint + "\"]}";
		return VersionUpgradeUtil.getVersionInfo(RuntimeEnvironment.getApplication(), body, new ArrayList<>());
	}

	@Test
	public void newerServerVersionOffersTheUpgradeWithTheHintOfTheDeviceLanguage() {
		for (String newer : new String[] {"2.0.0.0", "1.1.0.0", "1.0.1.0", "V1.0.0.1"}) {
			// The force hint is static state, so clearing it on every pass makes each version set
			// it anew rather than pass on the previous value.
			VersionUpgradeUtil.setForcehint("");
			assertEquals(newer, VersionUpgradeOpt.UPGRADE_FORCIBLE, check(newer));
			// Robolectric's default locale is English, so en at index 1 of lang picks f-en, the
			// second force hint.
			assertEquals("f-en", VersionUpgradeUtil.getForcehint());
			assertEquals("http://127.0.0.1/new.apk", VersionUpgradeUtil.getUrl());
		}
	}

	@Test
	public void sameOrOlderServerVersionNeedsNoUpdate() {
		for (String notNewer : new String[] {"1.0.0.0", "1.0.0", "0.9.9.9", "0.10.0.0"}) {
			assertEquals(notNewer, VersionUpgradeOpt.NONEED_UPDATE, check(notNewer));
		}
	}

	@Test
	public void emptyOrBrokenReplyCountsAsAFailedCheck() {
		// An empty body, HTML and plain text all give UPGRADE_FAILED rather than NONEED_UPDATE.
		assertEquals(VersionUpgradeOpt.UPGRADE_FAILED,
				VersionUpgradeUtil.getVersionInfo(RuntimeEnvironment.getApplication(), "", new ArrayList<>()));
		assertEquals(VersionUpgradeOpt.UPGRADE_FAILED, VersionUpgradeUtil.getVersionInfo(
				RuntimeEnvironment.getApplication(), "<html>{not json}</html>", new ArrayList<>()));
		assertEquals(VersionUpgradeOpt.UPGRADE_FAILED, VersionUpgradeUtil.getVersionInfo(
				RuntimeEnvironment.getApplication(), "Service Unavailable", new ArrayList<>()));
	}
}
