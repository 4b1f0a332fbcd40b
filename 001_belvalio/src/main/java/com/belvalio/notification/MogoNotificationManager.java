package com.belvalio.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * The game's local notifications. Records are kept in shared preferences under their id; the
 * alarms are set from them when the game goes to the background (onSetupDone) and cancelled
 * when it comes back (stopNotification). NotificationReceiver posts one when its alarm fires.
 */
public class MogoNotificationManager {
	static final String PREFS = "mogo_notification";
	private static final String KEY_RECORDS = "records";
	private static final String KEY_SILENCED = "silenced_tags";
	static final String ENERGY_FULL_ID = "energy_full";

	/**
	 * Records (isAdd 1) or removes (isAdd 0) a daily notification. time is "HH:mm"; date, when
	 * not empty, is the first day as "yyyy-MM-dd".
	 */
	public static void setupDailyNotification(Context context, String id, String time, String date, String type,
			String tag, String title, String titleBanner, String content, int isAdd) {
		JSONObject records = readRecords(context);
		if (isAdd == 0) {
			Object removed = records.remove(id);
			if (removed != null) {
				((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
						.cancel(alarmIntent(context, (JSONObject) removed));
			}
		} else {
			try {
				records.put(id, new JSONObject().put("id", id).put("time", time).put("date", date).put("type", type)
						.put("tag", tag).put("title", title).put("titleBanner", titleBanner).put("content", content)
						.put("daily", true));
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
		}
		writeRecords(context, records);
	}

	/**
	 * Records a one-off "energy full" notification, time seconds from now.
	 */
	public static void addEnergyFullNotification(Context context, long time) {
		JSONObject records = readRecords(context);
		try {
			records.put(ENERGY_FULL_ID, new JSONObject().put("id", ENERGY_FULL_ID)
					.put("at", System.currentTimeMillis() + time * 1000).put("tag", "").put("title", "体力已满")
					.put("content", "体力已经恢复满了，快回来继续冒险吧！").put("daily", false));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		writeRecords(context, records);
	}

	/**
	 * Sets an alarm for each record whose tag is not silenced and whose time is still to come;
	 * a silenced record's alarm is cancelled, and a daily record whose time or date does not read
	 * gets none.
	 */
	public static void onSetupDone(Context context, String data) {
		JSONObject records = readRecords(context);
		String silenced = prefs(context).getString(KEY_SILENCED, ",");
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (Iterator<String> ids = records.keys(); ids.hasNext(); ) {
			JSONObject record = records.optJSONObject(ids.next());
			if (silenced.contains("," + record.optString("tag") + ",")) {
				alarms.cancel(alarmIntent(context, record));
				continue;
			}
			if (record.optBoolean("daily")) {
				long first = firstTime(record);
				if (first > 0) {
					alarms.setRepeating(AlarmManager.RTC_WAKEUP, first, AlarmManager.INTERVAL_DAY,
							alarmIntent(context, record));
				}
			} else if (record.optLong("at") > System.currentTimeMillis()) {
				alarms.set(AlarmManager.RTC_WAKEUP, record.optLong("at"), alarmIntent(context, record));
			}
		}
	}

	/**
	 * Cancels every alarm and clears the notifications shown.
	 */
	public static void stopNotification(Context context) {
		JSONObject records = readRecords(context);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (Iterator<String> ids = records.keys(); ids.hasNext(); ) {
			alarms.cancel(alarmIntent(context, records.optJSONObject(ids.next())));
		}
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	/**
	 * Flag 1 silences the records of a tag, 0 restores them.
	 */
	public static void updateConfig(Context context, int tag, int flag) {
		String silenced = prefs(context).getString(KEY_SILENCED, ",").replace("," + tag + ",", ",");
		if (flag == 1) {
			silenced += tag + ",";
		}
		prefs(context).edit().putString(KEY_SILENCED, silenced).apply();
	}

	/**
	 * The next time a daily record is due, or -1 when its time or date does not read.
	 */
	private static long firstTime(JSONObject record) {
		Calendar at = Calendar.getInstance();
		try {
			if (record.optString("date").length() > 0) {
				at.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(record.optString("date")));
			}
			Calendar time = Calendar.getInstance();
			time.setTime(new SimpleDateFormat("HH:mm", Locale.US).parse(record.optString("time")));
			at.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
			at.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
		} catch (ParseException e) {
			return -1;
		}
		at.set(Calendar.SECOND, 0);
		at.set(Calendar.MILLISECOND, 0);
		while (at.getTimeInMillis() <= System.currentTimeMillis()) {
			at.add(Calendar.DAY_OF_MONTH, 1);
		}
		return at.getTimeInMillis();
	}

	private static PendingIntent alarmIntent(Context context, JSONObject record) {
		Intent intent = new Intent(context, NotificationReceiver.class);
		intent.setAction("com.belvalio.notification." + record.optString("id"));
		intent.putExtra(NotificationReceiver.EXTRA_ID, record.optString("id"));
		intent.putExtra(NotificationReceiver.EXTRA_TITLE, record.optString("title"));
		intent.putExtra(NotificationReceiver.EXTRA_CONTENT, record.optString("content"));
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static JSONObject readRecords(Context context) {
		try {
			return new JSONObject(prefs(context).getString(KEY_RECORDS, "{}"));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	private static void writeRecords(Context context, JSONObject records) {
		prefs(context).edit().putString(KEY_RECORDS, records.toString()).apply();
	}
}
