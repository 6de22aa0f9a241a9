package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The pad's series page is made again, as on a rotation, and the app goes on. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VodSeriesDetailRecreateTest extends AppTestBase {
	@Test
	public void seriesPageIsMadeAgain() {
		openSubscribedSeriesOnPad("Hill Country");
		app.waitFor("1~3", 30000);
		app.top().recreate();
		app.settle(5000);
		assertTrue(app.waitFor("Hot Movies", 30000));
	}
}
