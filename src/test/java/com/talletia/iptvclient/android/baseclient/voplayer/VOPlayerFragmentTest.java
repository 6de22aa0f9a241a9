package com.talletia.iptvclient.android.baseclient.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.TextView;

import com.talletia.iptvclient.apphost.AppTestBase;

/**
 * The full-screen player plays the film's pre-roll ad with its countdown, then the film, and
 * shows the playing position; pause holds it, play goes on, forward
 * skips a minute; back returns to the page and leaves a bookmark that the next Watch offers to resume.
 */
public class VOPlayerFragmentTest extends AppTestBase {
	@Test
	public void controlsPauseSeekBackAndResume() {
		startSignedIn("demo", "demo123");
		app.run("tap The Long Road");
		app.run("tap Watch");
		app.settle(2000);
		assertTrue(app.find(app.idOf("fragment_txtView_timer")).isShown());
		app.waitFor("01:45:00", 30000);
		app.settle(1000);
		assertTrue(position() > 0);

		app.run("click btn_play_pause");
		int paused = position();
		app.settle(2000);
		assertEquals(paused, position());

		app.run("click btn_play_pause");
		app.settle(1000);
		assertTrue(position() > paused);

		int before = position();
		app.run("click btn_play_forward");
		assertTrue(position() >= before + 60);

		app.run("key back");
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());
		app.settle(600);
		app.run("tap Watch");
		app.waitFor("Resume", 30000);
		app.run("tap Resume");
		app.waitFor("01:45:00", 30000);
		assertTrue(position() >= before + 60);
	}

	/** The playing position the controls show, in seconds. */
	private int position() {
		String[] hms = ((TextView) app.find(app.idOf("fragment_time"))).getText().toString().split(":");
		return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
	}
}
