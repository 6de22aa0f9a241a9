package com.talletia.iptvclient.android.androidsdk.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSDKMgr;

/** Sizes of the app's layouts are pixels of the 480x800 reference display the app sets, scaled to the real screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayManagerTest {
	private View row;
	private TextView name;
	private View icon;

	/** The set-top-box row (76px high, 12px side padding, a 64x44px icon, 20px text), scaled as ChooseSTBFragment does. */
	private void scaleRow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidSDKMgr.setReferenceDisplayMaxWidthHeight(480, 800);
		DisplayManager.updateDisplayInfo(activity);
		row = LayoutInflater.from(activity).inflate(R.layout.stbmgr_list_item, new FrameLayout(activity), false);
		name = row.findViewById(R.id.stblist_item_name);
		icon = row.findViewById(R.id.stblist_item_icon);
		DisplayManager.scaleView(row);
		DisplayManager.scaleView(name);
		DisplayManager.scaleView(icon);
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void portraitScalesWidthsAndHeightsEachByTheirRate() {
		scaleRow();
		assertEquals(122, row.getLayoutParams().height); // 76 x 1280/800
		assertEquals(18, row.getPaddingLeft()); // 12 x 720/480
		assertEquals(96, icon.getLayoutParams().width);
		assertEquals(70, icon.getLayoutParams().height);
		assertEquals(30f, name.getTextSize(), 0.01f); // by the smaller rate
		assertEquals(720, DisplayManager.getRealWidth(480));
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-mdpi")
	public void landscapeComparesWithTheReferenceTurned() {
		scaleRow();
		assertEquals(102, icon.getLayoutParams().width); // 64 x 1280/800
		assertEquals(66, icon.getLayoutParams().height); // 44 x 720/480
		assertEquals(1.5, DisplayManager.getHeightScaleRate(), 1e-9);
	}
}
