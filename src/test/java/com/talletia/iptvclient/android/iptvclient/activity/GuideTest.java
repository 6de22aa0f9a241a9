package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.view.ViewPager;

import com.talletia.iptvclient.android.baseclient.ConfigInfoSaveUtil;
import com.talletia.iptvclient.apphost.AppTestBase;

/** The first start shows the guide; on its last page the user keeps it for the next start and closes it. */
public class GuideTest extends AppTestBase {
	@Test
	public void guideShowsOnFirstStartAndCanBeKept() {
		app.launch();
		app.waitFor("Hot Movies", 30000);
		assertEquals("GuideActivity", app.top().getClass().getSimpleName());
		((ViewPager) app.find(app.idOf("guide_activity_view_pages"))).setCurrentItem(7);
		app.run("tap Don't show again");
		assertEquals("0", ConfigInfoSaveUtil.readConfigInfo(RuntimeEnvironment.getApplication(), "NotShowNextTime", ""));
		app.run("click guide_activity_page8_close");
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());
	}
}
