/*
 * Checks that MyVideoView recovers from a player error by opening its last URL again once the
 * retry time has passed, using Robolectric's shadow media player.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyVideoViewTest {

	/** A player error reopens the last URL once the retry time has passed. */
	@Test
	public void errorReopensTheStreamAfterTheRetryTime() throws Exception {
		// Registers a duration for the URL so that the shadow player accepts it as a data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://tv/1"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MyVideoView view = new MyVideoView(RuntimeEnvironment.getApplication());
		view.setURL("http://tv/1");
		view.setRetryTime(10);
		view.onError((MediaPlayer) null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		// Polls for about 2 s at most, idling the main looper each time, until the reopen creates
		// a player.
		for (int i = 0; i < 200 && view.mMediaPlayer == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(view.mMediaPlayer);
		view.releasePlayer();
	}
}
