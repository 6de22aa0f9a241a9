package com.talletia.iptvclient.android.androidsdk.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.view.View.MeasureSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewExTest {

	@Test
	public void layoutGivesTheVideoViewTheWholeArea() {
		VideoViewEx view = new VideoViewEx(RuntimeEnvironment.getApplication());
		view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY));
		view.layout(0, 0, 320, 240);
		assertEquals(320, view.mView.getWidth());
		assertEquals(240, view.mView.getHeight());
	}
}
