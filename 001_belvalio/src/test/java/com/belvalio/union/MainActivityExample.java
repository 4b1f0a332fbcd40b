package com.belvalio.union;

import android.content.Intent;
import android.os.BatteryManager;

import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start of the bridge: Robolectric creates MainActivity as the engine would, then this does
 * Unity's part and no more (set the callback object, sign in, pay, battery, a share), printing
 * every UnitySendMessage.
 * Run: mvn -B -pl 001_belvalio -am test -Dtest=MainActivityExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {
	@Test
	public void run() {
		BridgeTestSupport.resetStandIns();
		SsjjFNUser user = new SsjjFNUser();
		user.name = "player";
		user.uid = "10001";
		user.ext = "";
		SsjjFNSDK.getInstance().user = user;
		MainActivity activity = BridgeTestSupport.start().get();
		activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));

		activity.setAndroidCallbackUnityObjectName("Driver");
		activity.login();
		activity.pay("10001", "gems", "100 gems", "6", "1", 10, "gem1", "gem", "s1", "player", "r1", "9", "order-1");
		System.out.println("getBattery() = " + activity.getBattery());
		activity.InitShareSdk();
		activity.ShareText("all", "Come and play");
		BridgeTestSupport.idle();
		System.out.println(UnityPlayer.messages.size() + " messages sent to the game");
	}
}
