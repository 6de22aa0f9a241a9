package com.talletia.iptvclient.android.baseclient.fragments;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.talletia.iptvclient.apphost.AppDriver;

/** Test-side: the user's steps on the live TV screens that the channel tests share. */
public final class ChannelScreens {
	private ChannelScreens() {
	}

	/** Opens a Live TV column from the side menu and waits until it lists the channel. */
	public static void openColumn(AppDriver app, String column, String channel) {
		app.run("click main_fragment_btn_menu_logo");
		app.run("tap Live TV");
		app.run("tap " + column);
		app.waitFor(channel, 30000);
	}

	/** The row of the channel list that shows this channel. */
	public static View row(AppDriver app, String channel) {
		View v = app.findText(channel);
		while (v != null && !(v.getParent() instanceof ListView)) {
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		}
		if (v == null) {
			throw new AssertionError("no channel row shows " + channel + "\n" + app.describe());
		}
		return v;
	}

	/** Taps a button (by id name) in the channel's row. */
	public static void tapInRow(AppDriver app, String channel, String idName) {
		row(app, channel).findViewById(app.idOf(idName)).performClick();
		app.settle(300);
	}

	/** Whether the channel's row shows this icon (drawable id) on the view with this id name. */
	public static boolean rowShows(AppDriver app, String channel, String idName, int drawable) {
		ImageView icon = row(app, channel).findViewById(app.idOf(idName));
		return icon.getDrawable() != null && icon.getDrawable().getConstantState()
				.equals(icon.getResources().getDrawable(drawable).getConstantState());
	}

	/** Waits for the full-screen player and returns the intent it was started with. */
	public static Intent player(AppDriver app) {
		for (int i = 0; i < 100 && !app.top().getClass().getSimpleName().equals("VOPlayerActivity"); i++) {
			app.settle(100);
		}
		if (!app.top().getClass().getSimpleName().equals("VOPlayerActivity")) {
			throw new AssertionError("the player did not open\n" + app.describe());
		}
		return app.top().getIntent();
	}

	/** A day of the guide's date strip as it reads it ("Wed 16/12"), days from today. */
	public static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("EEE d/M").format(c.getTime());
	}
}
