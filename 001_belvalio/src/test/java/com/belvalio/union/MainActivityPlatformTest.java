/*
 * Drives MainActivity's exit, restart, update, server-time, logging, silent-package,
 * channel-special and overseas calls under Robolectric, then checks what reached the SDK objects
 * and the game. Each test resets the shared SsjjFNSDK and SsjjFNSpecial singletons and starts a
 * fresh activity from BridgeTestSupport.start. It then scripts the singletons through
 * supportedFuncs, supportedApis, canned replies keyed by method name and outcome strings. Results
 * are read back from their calls and params records and from BridgeTestSupport.sent, whose entries
 * take the form Target.Method(argument).
 */
package com.belvalio.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvalio.tw.sdk.TWMediaConfig;
import com.ssjj.fnsdk.core.FNInfo;
import com.ssjj.fnsdk.core.Replies;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;
import com.ssjj.fnsdk.core.SsjjFNSpecialAdapter;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** U6 exit and restart, U7 platform calls, U8 channel specials, U20 overseas calls. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPlatformTest {
	private MainActivity activity;
	/**
	 * Taken from getInstance, so the supportedFuncs, replies and outcomes set through these fields
	 * are the ones the activity itself sees.
	 */
	private SsjjFNSDK sdk;
	private SsjjFNSpecial special;

	@Before
	public void setUp() {
		// The reset has to run before start. Assertions such as special.calls being empty before
		// any channel call would fail if records from an earlier test survived.
		BridgeTestSupport.resetStandIns();
		activity = BridgeTestSupport.start().get();
		sdk = SsjjFNSDK.getInstance();
		special = SsjjFNSpecial.getInstance();
	}

	@Test
	public void platformExitDialogExitsTheGame() {
		// Once the exit-dialog function is supported, the first call opens the SDK's screen and
		// the activity stays. Only after exitDialogExits is set does the SDK call exit and the
		// activity finish.
		sdk.supportedFuncs.add(SsjjFNTag.FUNC_showPlatformExitDialog);
		activity.showExitDialog();
		assertFalse(activity.isFinishing());
		sdk.exitDialogExits = true;
		activity.showExitDialog();
		assertTrue(sdk.calls.contains("exit"));
		assertTrue(activity.isFinishing());
		// Index 0 is the log line sent by the first showExitDialog, since sent() is not read
		// between the two calls.
		assertEquals("Game.PrintLogInfo(打开SDK的退出界面)", BridgeTestSupport.sent().get(0));
	}

	@Test
	public void ownExitDialogCancelsOrExits() {
		// No platform exit function is supported here, so the activity shows its own AlertDialog.
		// The negative button leaves the game running and the positive one finishes it.
		activity.showExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		BridgeTestSupport.idle();
		assertFalse(activity.isFinishing());

		activity.showExitDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BridgeTestSupport.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void restartSetsAnAlarmAndExits() {
		// The alarm must fall 2000 ms after the call. The bounds come from the time before
		// restartGame and the time after. For example, before=1000 allows a trigger from 3000 up
		// to the current time plus 2000.
		long before = System.currentTimeMillis();
		activity.restartGame();
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		long at = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
		assertTrue(at >= before + 2000 && at <= System.currentTimeMillis() + 2000);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateOutcomesReachTheGame() {
		// With debug off, updateVersion shows no toast. The three calls before the first sent()
		// read produce only two messages, the second for the cancelled normal update. None of them
		// finishes the activity; cancelForce does.
		activity.setDebug("false");
		activity.updateVersion();
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.setDebug("true");
		sdk.updateOutcome = "cancelNormal";
		activity.updateVersion();
		sdk.updateOutcome = "networkError";
		activity.updateVersion();
		assertEquals(Arrays.asList("Game.OnNotNewVersion(未发现新版本)", "Game.OnNotNewVersion(取消普通更新)"),
				BridgeTestSupport.sent());
		assertFalse(activity.isFinishing());
		sdk.updateOutcome = "cancelForce";
		activity.updateVersion();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serverTimeComesFromTheSdk() {
		// getServerTime must be a supported function before the SDK is asked. A code-1 reply
		// forwards its serverTime param, and a code-2 reply with no params sends an empty
		// argument.
		sdk.supportedFuncs.add("getServerTime");
		sdk.replies.put("getServerTime", new Replies.Reply(1, "ok", BridgeTestSupport.params("serverTime", "1700000000")));
		activity.GetServerTime();
		sdk.replies.put("getServerTime", new Replies.Reply(2, "fail", null));
		activity.GetServerTime();
		assertEquals(Arrays.asList("Game.FnSdkGetServerTime(1700000000)", "Game.FnSdkGetServerTime()"),
				BridgeTestSupport.sent());
	}

	@Test
	public void silentPackageCallsOnlyOnPid274() {
		// Under the default pid none of these calls reaches SsjjFNSpecial and isJingmoPlatform is
		// false. After the pid is set to 274, both the code-1 and the code-2 replies to the
		// senseless pay query are exercised.
		activity.isJingmoAndChargeable();
		activity.openJingmoAccount();
		assertFalse(activity.isJingmoPlatform());
		assertTrue(special.calls.isEmpty());

		FNInfo.rawFNPid = "274";
		special.replies.put("4399SenselessIsSupportPay", new Replies.Reply(1, "", null));
		activity.isJingmoAndChargeable();
		special.replies.put("4399SenselessIsSupportPay", new Replies.Reply(2, "", null));
		activity.isJingmoAndChargeable();
		activity.openJingmoAccount();
		assertEquals(Arrays.asList("Game.FnSdkIsSupportPay(1)", "Game.FnSdkIsSupportPay(1)", "Game.FnSdkIsSupportPay(0)"),
				BridgeTestSupport.sent());
		// Under pid 274, openJingmoAccount goes to the channel SDK as its account-set function.
		assertTrue(special.calls.contains("4399SenselessAccountSetFunc"));
	}

	@Test
	public void logsIdsPermissionsAndIntentsGoToTheSdk() {
		// Each role log is recorded as one SDK call tagged with its arguments joined by commas.
		// The gift-code log is checked through its params instead.
		activity.logLoginFinish("77");
		activity.logSelectServer("9", "ann", "s1");
		activity.logCreateRole("r1", "ann", "s1", "S One");
		activity.logEnterGame("r1", "ann", "9", "s1", "S One");
		activity.logRoleLevel("10", "s1");
		activity.logGiftCodeActive("77", "r1", "ann", "9", "s1", "S One", "GIFT");
		assertTrue(sdk.calls.containsAll(Arrays.asList("logLoginFinish:77", "logSelectServer:9,ann,s1",
				"logCreateRole:r1,ann,s1,S One", "logEnterGame:r1,ann,9,s1,S One", "logRoleLevel:10,s1")));
		assertEquals("GIFT", sdk.params.get("logGiftCodeActive").get("giftCode"));

		// getGetChannelId returns FNInfo.syChannel as it stands, and GetGameClientId returns
		// TWMediaConfig.client_id.
		FNInfo.syChannel = "ch9";
		assertEquals("ch9", activity.getGetChannelId());
		assertEquals(TWMediaConfig.client_id, activity.GetGameClientId());

		// The permission result is passed on only once onRequestPermissionsResult is a supported
		// function, and requestCode then arrives as the string "3".
		activity.onRequestPermissionsResult(3, new String[] { "p" }, new int[] { 0 });
		assertNull(sdk.params.get("onRequestPermissionsResult"));
		sdk.supportedFuncs.add("onRequestPermissionsResult");
		activity.onRequestPermissionsResult(3, new String[] { "p" }, new int[] { 0 });
		assertEquals("3", sdk.params.get("onRequestPermissionsResult").get("requestCode"));

		activity.onNewIntent(new Intent("x"));
		assertTrue(sdk.calls.contains("onNewIntent"));
	}

	@Test
	public void channelSpecialsRunOnlyWhereSupported() {
		// Channel specials are gated on supportedApis. With none listed nothing is called; once
		// listed, each runs in call order, and momoShowUserCenterLogo is recorded with an argument
		// of 2.
		activity.qihooRegRealName();
		activity.ucShowVipPage();
		activity.momoFeedback();
		assertTrue(special.calls.isEmpty());
		special.supportedApis.addAll(Arrays.asList(SsjjFNTag.API_qihooRegRealName, SsjjFNTag.API_qihooQueryAntiAddiction,
				SsjjFNTag.API_ucShowVipPage, SsjjFNTag.API_momoFeedback, SsjjFNTag.API_momoShowUserCenterLogo,
				SsjjFNTag.API_momoHideUserCenterLogo, SsjjFNTag.API_momoShowUserCenter));
		activity.qihooRegRealName();
		activity.qihooQueryAntiAddiction();
		activity.ucShowVipPage();
		activity.momoFeedback();
		activity.momoShowUserCenterLogo();
		activity.momoHideUserCenterLogo();
		activity.momoShowUserCenter();
		assertEquals(Arrays.asList("qihooRegRealName", "qihooQueryAntiAddiction", "ucShowVipPage", "momoFeedback",
				"momoShowUserCenterLogo:2", "momoHideUserCenterLogo", "momoShowUserCenter"), special.calls);
	}

	@Test
	public void momoFriendsAndUsersShowInDialogs() {
		// The friend list is shown as one name per line, each ending in a newline.
		special.supportedApis.addAll(Arrays.asList(SsjjFNTag.API_momoGetFriendList, SsjjFNTag.API_momoGetUserInfo));
		special.momoFriends = new ArrayList<>(Arrays.asList(new SsjjFNSpecialAdapter.MomoUserInfo("1", "amy"),
				new SsjjFNSpecialAdapter.MomoUserInfo("2", "bob")));
		activity.momoGetFriendList();
		assertEquals("amy\nbob\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		special.momoUsers.put("2", special.momoFriends.get(1));
		// A uuid found in momoUsers opens a dialog titled 他人资料. The no-argument overload toasts a
		// failure, and a null uuid asks the user to fetch the friend list first.
		activity.momoGetUserInfo("2");
		assertEquals("他人资料", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		activity.momoGetUserInfo();
		assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
		activity.momoGetUserInfo(null);
		assertEquals("请先获取好友列表资料。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void momoSharesToastTheirOutcome() {
		special.supportedApis.addAll(Arrays.asList(SsjjFNTag.API_momoGetShareWithUiItent, SsjjFNTag.API_momoShareToFeed,
				SsjjFNTag.API_momoShareToFriend));
		// With momoShareOutcome left unset the share reports cancel; "success" and "fail" each
		// toast their own text.
		activity.momoGetShareWithUiItent();
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		special.momoShareOutcome = "success";
		activity.momoShareToFeed();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		special.momoShareOutcome = "fail";
		activity.momoShareToFriend();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void overseasCallsReachTheSdkAndTheirReplies() {
		// Overseas logs need pid 2001, so before it the server log makes no special call.
		// Afterwards the server log goes to SsjjFNSpecial with its server id, and the other three
		// go to SsjjFNSDK.
		activity.TWLogSelectServer("s1");
		assertTrue(special.calls.isEmpty());
		FNInfo.rawFNPid = "2001";
		activity.TWLogSelectServer("s1");
		activity.TWLogClickStart();
		activity.TWLogRoleLoginSuccess("ann");
		activity.TWLogLoadEndBeforeLogin();
		assertEquals("s1", special.params.get("hw_api_loginServerLog").get("hw_param_log_serverId"));
		assertTrue(sdk.calls.containsAll(Arrays.asList("hw_api_logClickEnterLog", "hw_api_logRoleLoginLog",
				"hw_api_logloadFinishBeforeLogin")));

		// A successful pay also logs the payment with its price string, 6 here, whereas
		// LogPaySuccess logs the amount it is given.
		sdk.payOutcome = "success";
		activity.pay("77", "gems", "d", "6", "1", 10, "gem1", "gem", "s1", "ann", "r1", "9", "cb");
		assertEquals("6", special.params.get("hw_api_logPaySuccess").get("hw_param_log_money"));
		activity.LogPaySuccess("7");
		assertEquals("7", special.params.get("hw_api_logPaySuccess").get("hw_param_log_money"));
		activity.LogForAFAndFB("level_up");
		assertEquals("level_up", special.params.get("hw_api_logEventLog").get("hw_param_logEventName"));
		// The result is discarded so the pay and log messages are cleared. The next assertion then
		// sees only the replies below.
		BridgeTestSupport.sent();

		// Bind code 1 sends 1. The like reply (code 1, type_shared fb_shared) sends a share
		// callback of 2 and then a like callback of 0. The code-0 share reply forwards its msg
		// param. GoogleShopComment sends nothing and calls the store praise guide.
		special.replies.put("hw_api_bindTempAccount", new Replies.Reply(1, "", null));
		activity.BindTempAccount();
		special.replies.put("hw_api_fbShowLikeDialog", new Replies.Reply(1, "ok", BridgeTestSupport.params("type_shared", "fb_shared")));
		activity.FacebookLike("r1", "s1");
		special.replies.put("hw_api_fbShowShareDialog", new Replies.Reply(0, "no", BridgeTestSupport.params("msg", "denied")));
		activity.FacebookShare("r1", "s1");
		activity.GoogleShopComment();
		assertEquals(Arrays.asList("Game.BindTempAccountCallBack(1)", "Game.FaceBookShareCallBack(2)",
				"Game.FaceBookLikeCallBack(0)", "Game.FaceBookShareCallBack(denied)"), BridgeTestSupport.sent());
		assertTrue(special.calls.contains("hw_api_storePraiseGuide"));
		assertEquals("s1", special.params.get("hw_api_fbShowShareDialog").get("hw_param_fb_serverId"));
	}
}
