/*
 * Builds and posts a notification from the title and content extras of the broadcast that an alarm
 * delivers. The id extra's hash is the notification id, so a later firing of the same record
 * replaces the one still shown.
 */
package com.belvalio.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belvalio.union.R;

/**
 * Posts a recorded notification when its alarm fires.
 */
public class NotificationReceiver extends BroadcastReceiver {
	static final String EXTRA_ID = "id";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_CONTENT = "content";
	private static final String CHANNEL = "mogo";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a notification must name a channel, so the channel is created on each
		// broadcast before the builder uses it; older versions build without one.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Game", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.mogo_icon).setContentTitle(intent.getStringExtra(EXTRA_TITLE))
				.setContentText(intent.getStringExtra(EXTRA_CONTENT)).setAutoCancel(true);
		// A broadcast without an id extra throws NullPointerException here; records with equal ids
		// share one notification slot.
		manager.notify(intent.getStringExtra(EXTRA_ID).hashCode(), builder.build());
	}
}
