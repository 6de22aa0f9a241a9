/*
 * Shows a brief sound-and-ticker notification using the legacy Notification fields. Both
 * showNotify overloads fill in the current time and a null ringtone, then delegate to showNofity.
 * showNofity sets the icon, ticker text, timestamp and sound, adds an empty pending intent while
 * the context is still reachable, then posts and cancels id 0.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

public class NotificationHelper
{
	/**
	 * Held weakly so the helper does not keep the context alive; once it is collected, showNofity
	 * skips the latest-event info.
	 */
	private WeakReference<Context> mContextRef;

	private NotificationManager mNotificationManager;

	@SuppressWarnings("deprecation")
	public NotificationHelper(Context ctx)
	{
		mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		mContextRef = new WeakReference<Context>(ctx);

	}

	public void showNotify(int iIconID, String strTitle)
	{
		showNotify(iIconID, strTitle, System.currentTimeMillis());
	}

	public void showNotify(int iIconID, String strTitle, long timeStamp)
	{
		showNofity(iIconID, strTitle, timeStamp, null);
	}

	@SuppressWarnings("deprecation")
	public void showNofity(int iIconID, String strTitle, long timeStamp, Uri uriRingtone)
	{
		Notification notification = new Notification();

		// A zero or negative id counts as no icon and leaves the field unset.
		if (iIconID > 0)
		{
			notification.icon = iIconID;
		}

		if (strTitle != null)
		{
			notification.tickerText = strTitle;
		}

		notification.when = timeStamp;

		// Without a ringtone URI the system default sound is requested; otherwise only the given
		// URI is set and the defaults stay unset.
		if (uriRingtone == null)
		{
			notification.defaults = Notification.DEFAULT_SOUND;
		}
		else
		{
			notification.sound = uriRingtone;
		}

		// The pending intent and event info need a live context, so they are skipped when the weak
		// reference is cleared.
		if (mContextRef != null && mContextRef.get() != null)
		{
			Intent intent = new Intent();
			PendingIntent pd = PendingIntent.getActivity(mContextRef.get(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			notification.setLatestEventInfo(mContextRef.get(), strTitle, "", pd);
		}

		// Post and cancel right away, so only the ticker and sound are shown
		mNotificationManager.notify(0, notification);
		mNotificationManager.cancel(0);
	}
}
