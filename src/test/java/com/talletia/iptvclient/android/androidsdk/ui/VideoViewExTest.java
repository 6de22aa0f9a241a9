/*
 * Checks that VideoViewEx lays out its inner VideoView over its whole area, and that openPlayer
 * hands the path to that VideoView on the main thread.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.VideoView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewExTest {

	@Test
	public void layoutGivesTheVideoViewTheWholeArea() {
		VideoViewEx view = new VideoViewEx(RuntimeEnvironment.getApplication());
		// Exact 320 by 240 specs, followed by a layout at the same bounds, so the child must come
		// out 320 wide and 240 high.
		view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY));
		view.layout(0, 0, 320, 240);
		assertEquals(320, view.mView.getWidth());
		assertEquals(240, view.mView.getHeight());
	}

	/** The VideoView requests layout when given a path, so an open must reach it on the UI thread. */
	@Test
	public void openReachesTheVideoViewOnTheUiThread() {
		VideoViewEx view = new VideoViewEx(RuntimeEnvironment.getApplication());
		final Thread[] ran = new Thread[1];
		// The replacement VideoView records which thread calls setVideoPath and opens no media.
		view.mView = new VideoView(RuntimeEnvironment.getApplication()) {
			@Override
			public void setVideoPath(String path) {
				ran[0] = Thread.currentThread();
			}
		};
		view.openPlayer("http://tv/1");
		// Idling the main looper runs whatever openPlayer posted. The test itself runs on the
		// looper's thread, so assertSame holds only if the call ran there.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Thread.currentThread(), ran[0]);
	}
}
