/*
 * Checks MainActivity's device queries, phone actions, push registration, location lookup and
 * assist-function names under Robolectric, each test on a freshly started activity. Messages to
 * the game are compared as "Game.Method(arg)" strings drained by BridgeTestSupport.sent. SDK
 * answers are put in SsjjFNSDK's replies map before the call that reads them. Geocoding goes
 * through the GeocodingService shadow only in the location test.
 */
package com.belvalio.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import com.belvalio.push.sdk.MyLocationMgr;
import com.belvalio.push.sdk.MyPushSdkService;
import com.comp4399sdk.txpushsdk.TPNSUnityProxy;
import com.ssjj.fnsdk.core.Replies;
import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** U15 device facts, U16 phone actions, U19 push, U21 location, U22 assist names. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDeviceTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		BridgeTestSupport.resetStandIns();
		activity = BridgeTestSupport.start().get();
	}

	@Test
	public void appAndDeviceFacts() {
		assertEquals("com.belvalio.union", activity.getPackageName());
		assertEquals("1", activity.getVersionCode());
		assertEquals("1.0", activity.getVersionName());
		assertEquals("5|99", activity.getWifiInfo());
		assertEquals("", activity.getProxyIp("1.2.3.4", 80, "p"));
		assertFalse(activity.isAllScreenDevice());
		assertTrue(activity.gethacker().endsWith("%"));

		// A sticky broadcast is used because getBattery reads the last battery intent kept by the
		// system; the expected "50|100|1" is level, scale, then 1 with the status set to charging.
		activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		assertEquals("50|100|1", activity.getBattery());
		activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
		// Connecting and then disconnecting power must report 1 and then 0, in that order.
		assertEquals(Arrays.asList("Game.BatteryStatusChange(1)", "Game.BatteryStatusChange(0)"), BridgeTestSupport.sent());
		activity.getSysMemoryInfo();
		assertTrue(BridgeTestSupport.sent().get(0).startsWith("Game.GetSysMemoryInfoCallback("));
	}

	@Test
	public void cutoutScreensReportTheirBarHeightAgainOnRotation() {
		SsjjFNParams bar = new SsjjFNParams();
		bar.put("direction", "portrait");
		bar.put("statusBarHeight", "24");
		SsjjFNSDK.getInstance().replies.put("getStatusBarHeight", new Replies.Reply(0, "", bar));
		activity.onConfigurationChanged(new Configuration());
		// Before CheckCutout, a configuration change sends nothing, even with a bar-height reply
		// ready.
		assertTrue(BridgeTestSupport.sent().isEmpty());

		// A reply with code 0 to hasCutout makes CheckCutout report the cutout and the bar height;
		// the rotation then reports the bar height again, which gives two identical BarHeight
		// messages.
		SsjjFNSDK.getInstance().replies.put("hasCutout", new Replies.Reply(0, "", null));
		activity.CheckCutout();
		activity.onConfigurationChanged(new Configuration());
		assertEquals(Arrays.asList("Game.CutoutCallBack(1)", "Game.BarHeightStatusCallBack(portrait|24)",
				"Game.BarHeightStatusCallBack(portrait|24)"), BridgeTestSupport.sent());
		assertTrue(SsjjFNSDK.getInstance().calls.contains("adaptCutout"));
	}

	@Test
	public void navigationBarIsHiddenAgainWhenFocusReturns() {
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(0);
		// Losing focus leaves the flags untouched; regaining focus must set hide-navigation and
		// immersive-sticky, and the mask checks only those two bits.
		activity.onWindowFocusChanged(false);
		assertEquals(0, decor.getSystemUiVisibility());
		activity.onWindowFocusChanged(true);
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
				decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
	}

	@Test
	public void phoneActions() {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		activity.ClickShake();
		// The second element of the pattern is the first vibration length, which must be 1000 ms.
		assertEquals(1000, shadowOf(vibrator).getPattern()[1]);
		activity.Shake(300);
		assertTrue(shadowOf(vibrator).isVibrating());
		activity.StopShake();
		assertFalse(shadowOf(vibrator).isVibrating());

		activity.CopyTextToClipboard("player-7");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("player-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		activity.gotoNetworkSetting();
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		activity.jionQQGroup("k1");
		// The group key goes into the data URI URL-encoded, so "k=k1" appears as "k%3Dk1".
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3Dk1"));
		// From here, starting an activity that nothing resolves fails, so the second join must
		// show the error toast instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.jionQQGroup("k1");
		assertEquals("未安装QQ或QQ版本不支持！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushRegistersWithTheManifestKeysAndShowsMessages() {
		activity.RegisterTXPush();
		// The push keys come from the manifest and are joined as "id/key" per vendor.
		assertEquals("YOUR_XM_APP_ID/YOUR_XM_APP_KEY", TPNSUnityProxy.Instance().settings.get("xm"));
		assertEquals("YOUR_OPPO_APP_KEY/YOUR_OPPO_APP_SECRET", TPNSUnityProxy.Instance().settings.get("oppo"));
		assertNotEquals("", TPNSUnityProxy.Instance().getToken());

		// A received payload message is shown to the player as a toast.
		new MyPushSdkService().onReceive(activity, new Intent("push").putExtra("payLoadMsg", "Event starts"));
		assertEquals("Event starts", ShadowToast.getTextOfLatestToast());
	}

	/** The device's geocoding service: every Geocoder answers the addresses the test gives. */
	@Implements(Geocoder.class)
	public static class GeocodingService {
		static List<Address> addresses = Collections.emptyList();

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return addresses;
		}
	}

	@Test
	@Config(shadows = GeocodingService.class)
	public void locationGivesThreeLevelsOnceItHasAFix() {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		MyLocationMgr location = new MyLocationMgr(activity);
		// With no fix yet, the locality is an empty string.
		assertEquals("", location.getLocality());

		Address address = new Address(Locale.CHINA);
		address.setCountryName("China");
		address.setAdminArea("Guangdong");
		address.setLocality("Guangzhou");
		address.setSubLocality("Tianhe");
		address.setThoroughfare("Road 1");
		GeocodingService.addresses = Collections.singletonList(address);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(23.1);
		fix.setLongitude(113.3);
		// Delivers the fix to the listener; idling then runs the posted geocoding, after which
		// each level appends one more address part joined by "-".
		shadowOf(manager).simulateLocation(fix);
		BridgeTestSupport.idle();
		assertEquals("China-Guangdong-Guangzhou", location.getLocality());
		assertEquals("China-Guangdong-Guangzhou-Tianhe", location.getSubLocality());
		assertEquals("China-Guangdong-Guangzhou-Tianhe-Road 1", location.getThoroughfare());
	}

	@Test
	public void assistFunctionNames() {
		assertEquals("分享游戏", SpecialApi4399.AssiFunc.getNameById(SpecialApi4399.AssiFunc.SHARE_GAME));
		assertEquals("圈子", SpecialApi4399.AssiFunc.getNameById(SpecialApi4399.AssiFunc.SHOW_SOCIETY));
		// An id with no known name falls back to a default name rather than null.
		assertEquals("新东西?", SpecialApi4399.AssiFunc.getNameById(9999));
	}
}
