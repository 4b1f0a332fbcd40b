/*
 * Drives MainActivity's picture pick and crop, file-path resolution, local notifications and
 * floating edit box. Lifecycle steps go through the controller: pause schedules the recorded
 * alarms, and resume cancels them, clears posted notifications and hides the edit box. Results of
 * activities MainActivity started are fed back with receiveResult. ClipPictureActivity is built
 * from the exact intent MainActivity launched.
 */
package com.belvalio.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvalio.clippicture.ClipPictureActivity;
import com.ssjj.chat.sdk.kit.ChatKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** U14 pick and crop, U17 notifications, U18 edit box. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLocalFeaturesTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		BridgeTestSupport.resetStandIns();
		controller = BridgeTestSupport.start();
		activity = controller.get();
	}

	@Test
	public void pickedPictureIsCroppedAndUploadedAsPhoto() throws Exception {
		File picture = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A 40x20 picture makes the crop keep the centre 20x20 square.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		activity.openPicture();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A successful pick with a file URI must make MainActivity start ClipPictureActivity for a
		// result.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		Intent clip = shadowOf(activity).getNextStartedActivityForResult().intent;
		ClipPictureActivity clipActivity = Robolectric.buildActivity(ClipPictureActivity.class, clip).setup().get();
		clipActivity.findViewById(R.id.sure).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(clipActivity).getResultCode());
		Intent cropped = shadowOf(clipActivity).getResultIntent();
		String path = cropped.getStringExtra("crop_image");
		// A non-empty file shows the PNG was actually written.
		assertTrue(new File(path).length() > 0);

		// Handing the crop result back must upload the file as a photo and report result code 0 to
		// the game.
		shadowOf(activity).receiveResult(clip, Activity.RESULT_OK, cropped);
		assertEquals(path, ChatKit.params.get("uploadPhoto").get("imagePath"));
		assertEquals("photo", ChatKit.params.get("uploadPhoto").get("photoType"));
		assertEquals(Arrays.asList("Game.UploadPhotoCallback(0,null)"), BridgeTestSupport.sent());

		// A second ClipPictureActivity built from the same intent checks that the cancel button
		// returns RESULT_CANCELED.
		ClipPictureActivity cancelled = Robolectric.buildActivity(ClipPictureActivity.class, clip).setup().get();
		cancelled.findViewById(R.id.cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
	}

	/** The device's gallery: one picture row, with the columns asked for (all when none are). */
	public static class GalleryProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// A null projection gets all three columns; the name comes from the last path segment,
			// so ".../images/7" gives "7.png" and "/sdcard/DCIM/7.png".
			MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] { "_id", "_display_name", "_data" });
			String name = uri.getLastPathSegment() + ".png";
			cursor.newRow().add("_id", 1).add("_display_name", name).add("_data", "/sdcard/DCIM/" + name);
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void filePathComesFromFileAndContentUris() {
		// Only "gallery.test" is registered, so a content URI with any other authority resolves to
		// null, while a file URI gives its path directly.
		Robolectric.setupContentProvider(GalleryProvider.class, "gallery.test");
		assertEquals("/sdcard/DCIM/7.png", activity.getFilePath(Uri.parse("content://gallery.test/images/7")));
		assertEquals("/x/y.png", activity.getFilePath(Uri.parse("file:///x/y.png")));
		assertNull(activity.getFilePath(null));
		assertNull(activity.getFilePath(Uri.parse("content://nobody.test/images/7")));
	}

	@Test
	public void notificationsAreScheduledSilencedPostedAndCleared() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		// The daily record d1 has tag 5 and a 20:30 time; the energy notification is due in 60
		// seconds; pausing schedules both, and only the daily one repeats every day.
		activity.setupDailyNotification("d1", "20:30", "", "1", "5", "Daily", "Banner", "Come back", 1);
		activity.addNotification(60);
		controller.pause();
		assertEquals(2, alarms.getScheduledAlarms().size());
		assertEquals(AlarmManager.INTERVAL_DAY, alarms.getScheduledAlarms().stream()
				.mapToLong(alarm -> alarm.getIntervalMs()).max().getAsLong());

		// Firing the first alarm's PendingIntent runs NotificationReceiver, which posts exactly
		// one notification.
		alarms.getScheduledAlarms().get(0).operation.send();
		BridgeTestSupport.idle();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());

		// Resuming cancels every alarm and clears the posted notification.
		controller.resume();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

		activity.onSetupNotificationDone("");
		// Silencing tag 5 makes the next setup cancel d1's alarm, leaving only the energy alarm;
		// restoring the tag brings the count back to 2.
		activity.cancelRecord(5);
		activity.onSetupNotificationDone("");
		assertEquals(1, alarms.getScheduledAlarms().size());
		activity.addRecord(5);
		activity.onSetupNotificationDone("");
		assertEquals(2, alarms.getScheduledAlarms().size());

		// Removing d1 cancels its alarm at once, without waiting for the next pause.
		activity.setupDailyNotification("d1", "20:30", "", "1", "5", "Daily", "Banner", "Come back", 0);
		assertEquals(1, alarms.getScheduledAlarms().size());

		// d2 has an empty time, which does not parse, so it is stored but gets no alarm; after
		// re-adding d1, the pause yields d1 and energy only.
		activity.setupDailyNotification("d2", "", "", "1", "6", "Daily", "Banner", "Come back", 1);
		activity.setupDailyNotification("d1", "20:30", "", "1", "5", "Daily", "Banner", "Come back", 1);
		controller.pause();
		assertEquals(2, alarms.getScheduledAlarms().size());
	}

	@Test
	public void editBoxShowsSendsTypedTextAndHidesOnResume() {
		// Arguments in order: text "hi", at most 5 characters, x 10, y 20, size 30 px, width 200,
		// height 60.
		activity.showEditBox("hi", "5", "10", "20", "30", "200", "60");
		BridgeTestSupport.idle();
		EditText box = findEditText(activity.getWindow().getDecorView());
		assertNotNull(box);
		assertEquals("hi", box.getText().toString());
		assertEquals(View.VISIBLE, box.getVisibility());
		// Discards whatever showing the box sent, so the next check sees only the typed change.
		BridgeTestSupport.sent();

		box.setText("hello world");
		// The length filter of 5 cuts "hello world" to "hello" before the watcher reports it.
		assertEquals(Arrays.asList("Game.OnEditBoxChanged(hello)"), BridgeTestSupport.sent());

		// The hide goes through the helper's handler, so the looper must idle before the box is
		// GONE.
		controller.pause().resume();
		BridgeTestSupport.idle();
		assertEquals(View.GONE, box.getVisibility());
		assertFalse(box.isShown());
	}

	/**
	 * Depth-first search of the view tree returning the first EditText found, or null.
	 */
	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = findEditText(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
