/*
 * Covers MainActivity start-up and lifecycle forwarding, the callback target, sign-in and
 * sign-out, pay outcomes and platform screens under Robolectric. The first two tests build the
 * activity with Robolectric directly and read start-up messages addressed to Driver from
 * UnityPlayer.messages. The rest start it through BridgeTestSupport, whose sent() returns messages
 * addressed to Game. Login state and device info are checked through Config's static fields.
 */
package com.belvalio.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvalio.utils.Config;
import com.ssjj.fnsdk.core.FNInfo;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** U1 start and lifecycle, U2 callback target, U3 sign-in, U4 pay, U5 platform screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
	@Before
	public void setUp() {
		// Only the reset is shared, because each test starts its own activity after changing SDK
		// fields such as initError or fnGid.
		BridgeTestSupport.resetStandIns();
	}

	@Test
	public void startInitialisesTheSdkAndHandsOnTheLifecycle() {
		// Set before setup, since start-up copies fnGid into Config.fnGameId.
		FNInfo.fnGid = "42";
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(UnityPlayer.messages.contains("Driver.FnSdkInitSuccess(蜂鸟初始化成功)"));
		assertTrue(UnityPlayer.messages.contains("Driver.CutoutCallBack(0)"));
		assertEquals("42", Config.fnGameId);
		// deviceInfo holds seven fields: the fifth contains an asterisk, the first is thirteen
		// zeros and the seventh is wifi.
		assertEquals(7, Config.deviceInfo.length);
		assertTrue(Config.deviceInfo[4].contains("*"));
		assertEquals("0000000000000|wifi", Config.deviceInfo[0] + "|" + Config.deviceInfo[6]);
		SsjjFNSDK sdk = SsjjFNSDK.getInstance();
		assertTrue(sdk.calls.containsAll(Arrays.asList("init", "setUserListener", "checkPermissions", "onStart", "onResume")));

		controller.pause().stop().destroy();
		assertTrue(sdk.calls.containsAll(Arrays.asList("onPause", "onStop", "onDestroy")));
	}

	@Test
	public void failedInitIsReported() {
		// An init error is forwarded to Driver and start-up stops before the user listener is set.
		SsjjFNSDK.getInstance().initError = "no network";
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(UnityPlayer.messages.contains("Driver.FnSdkInitFailed(no network)"));
		assertFalse(SsjjFNSDK.getInstance().calls.contains("setUserListener"));
	}

	@Test
	public void callbackTargetIsTheNamedObject() {
		MainActivity activity = BridgeTestSupport.start().get();
		// Messages go to Game until setUpdateCallBack names another object, after which they go to
		// Updater.
		activity.GetServerTime();
		activity.setUpdateCallBack("Updater");
		activity.GetServerTime();
		assertEquals(Arrays.asList("Game.FnSdkGetServerTime()", "Updater.FnSdkGetServerTime()"), BridgeTestSupport.sent());
	}

	@Test
	public void signInReportsTheUserAndSignOut() {
		MainActivity activity = BridgeTestSupport.start().get();
		// With no SDK user, login reports an error. With a user, OnComplete carries name, uid and
		// ext joined by char 1, and Config records the login flag and uid.
		activity.login();
		assertEquals(Arrays.asList("Game.LoginError(no account signed in)"), BridgeTestSupport.sent());

		SsjjFNUser user = new SsjjFNUser();
		user.name = "ann";
		user.uid = "77";
		user.ext = "x";
		SsjjFNSDK.getInstance().user = user;
		activity.login();
		String sep = Character.toString((char) 1);
		assertEquals(Arrays.asList("Game.OnComplete(name = ann" + sep + "uid = 77" + sep + "ext = x\n\n 正在进行登录验证...)"),
				BridgeTestSupport.sent());
		assertTrue(Config.isLoginDone);
		assertEquals("77", Config.uid);

		activity.logout();
		assertEquals(Arrays.asList("Game.LoginOutSuccess(注销成功)"), BridgeTestSupport.sent());
		assertFalse(Config.isLoginDone);
	}

	@Test
	public void switchUserFallsBackToLogoutAndLogin() {
		MainActivity activity = BridgeTestSupport.start().get();
		// With neither function supported, switchUser sends nothing. With logout supported it logs
		// out and then logs in again, and that login errors because no user is set.
		activity.switchUser();
		assertTrue(BridgeTestSupport.sent().isEmpty());

		SsjjFNSDK.getInstance().supportedFuncs.add(SsjjFNTag.FUNC_logout);
		activity.switchUser();
		assertEquals(Arrays.asList("Game.LoginOutSuccess(注销成功)", "Game.LoginError(no account signed in)"),
				BridgeTestSupport.sent());
	}

	@Test
	public void payReportsEachOutcomeWithTheCallbackInfo() {
		MainActivity activity = BridgeTestSupport.start().get();
		// The default outcome is cancel, and each outcome message carries the callback info of its
		// own pay call. The product keeps productId gem1 and rate 10.
		activity.pay("77", "gems", "100 gems", "6", "1", 10, "gem1", "gem", "s1", "ann", "r1", "9", "cb-1");
		assertEquals("gem1", SsjjFNSDK.getInstance().lastProduct.productId);
		assertEquals(10, SsjjFNSDK.getInstance().lastProduct.rate);
		SsjjFNSDK.getInstance().payOutcome = "fail";
		activity.pay("77", "gems", "100 gems", "6", "1", 10, "gem1", "gem", "s1", "ann", "r1", "9", "cb-2");
		SsjjFNSDK.getInstance().payOutcome = "success";
		activity.pay("77", "gems", "100 gems", "6", "1", 10, "gem1", "gem", "s1", "ann", "r1", "9", "cb-3");
		assertEquals(Arrays.asList("Game.FnSdkPayCancel(cb-1)", "Game.FnSdkPayFailed(cb-2)", "Game.FnSdkPaySuccess(cb-3)"),
				BridgeTestSupport.sent());
	}

	@Test
	public void platformScreensAndTheSupportedFunctionList() {
		MainActivity activity = BridgeTestSupport.start().get();
		SsjjFNSDK sdk = SsjjFNSDK.getInstance();
		activity.showUserCenter();
		activity.showFloatBar();
		assertFalse(sdk.calls.contains("showFloatBar"));
		sdk.supportedFuncs.addAll(Arrays.asList(SsjjFNTag.FUNC_showFloatBar, SsjjFNTag.FUNC_switchUser));
		activity.showFloatBar();
		assertTrue(sdk.calls.containsAll(Arrays.asList("showUserCenter", "showFloatBar")));

		// Eight functions are listed with true or false in the order shown and joined by char 1.
		// Only the two added above are true.
		activity.initSupportFuncCallBackUnity();
		String sep = Character.toString((char) 1);
		String expected = "hideFloatBar,false,logout,false,showBBS,false,showFloatBar,true,showGameCenter,false,"
				+ "showPlatformExitDialog,false,showUserCenter,false,switchUser,true";
		assertEquals(Arrays.asList("Game.FnSdkInitSupprotFunction(" + expected.replace(",", sep) + ")"),
				BridgeTestSupport.sent());
	}
}
