/*
 * Checks MainActivity's share, promotion-link, share-picture, chat and photo bridges under
 * Robolectric. Each test resets the shared singletons, starts an activity and initialises sharing,
 * then scripts FNShare, SsjjFNSDK and ChatKit through outcome fields and canned replies keyed by
 * method name. Outcomes are read back from several places: the recorded calls and params, Config
 * flags, files in the cache directory and the Game messages in BridgeTestSupport.sent. The
 * social-listener test invokes the callback the activity registered with ChatKit directly.
 */
package com.belvalio.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;

import com.belvalio.utils.Config;
import com.ssjj.chat.sdk.kit.ChatKit;
import com.ssjj.chat.sdk.kit.ChatParam;
import com.ssjj.fnsdk.core.Replies;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.share.FNShare;
import com.ssjj.fnsdk.core.share.FNShareItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

/** U9 share, U10 promotion link, U11 share pictures, U12 chat and social, U13 photos. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityShareChatTest {
	private MainActivity activity;
	private SsjjFNSDK sdk;
	private FNShare share;

	@Before
	public void setUp() {
		BridgeTestSupport.resetStandIns();
		activity = BridgeTestSupport.start().get();
		sdk = SsjjFNSDK.getInstance();
		// share is the FNShare singleton, so its outcome and channel list are the ones the
		// activity's share calls use.
		share = FNShare.getInstance();
		// Runs in every test before any share call. The "all" share below is expected to offer
		// exactly share.surportList.
		activity.InitShareSdk();
	}

	/**
	 * Builds a getPromotion reply with the given code. Its qrdata is a 64x64 ARGB PNG encoded with
	 * Base64.DEFAULT, and its url, fullurl, title and desc params are fixed.
	 */
	private static Replies.Reply promotion(int code) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return new Replies.Reply(code, "m", BridgeTestSupport.params("url", "http://s/1", "fullurl", "http://s/full/1",
				"qrdata", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), "title", "T", "desc", "D"));
	}

	@Test
	public void sharesGoToOneChannelOrAllAndReportTheChannel() {
		// A named channel is reported back as given. For "all" the whole supported list is offered
		// and the failure is reported for wechat. The third share, text with a picture, is
		// recorded with type imageWithText.
		activity.ShareText("qq", "hello");
		share.outcome = "fail";
		activity.shareImage("all", "/img.png");
		share.outcome = "cancel";
		activity.ShareTextAndPic("moments", "hi", "/img.png");
		assertEquals(Arrays.asList("Game.OnShareSuccess(qq)", "Game.OnShareFail(wechat)", "Game.OnShareCancel(moments)"),
				BridgeTestSupport.sent());
		assertEquals(share.surportList, share.lastOffered);
		assertEquals("imageWithText", share.shared.get(2).type);
	}

	@Test
	public void shareLinkPrefersThePromotionTitleAndDescription() {
		// Before any promotion is fetched, the link share uses the given title and description.
		// After a successful getPromotion, the promotion's T and D replace them and the image is
		// the cached app_icon.png.
		activity.shareLink("qq", "title", "desc", "http://l");
		FNShareItem plain = share.shared.get(0);
		assertEquals("title|desc|http://l", plain.title + "|" + plain.desc + "|" + plain.link);

		activity.setAndroidCallbackUnityObjectName("Game");
		sdk.replies.put("getPromotion", promotion(0));
		activity.getShareUrl("77", "r1", "ann", "9", "s1", "S", "cb",
				new File(activity.getCacheDir(), "ewm.png").getPath(), "getPromotion");
		activity.shareLink("qq", "title", "desc", "http://l");
		FNShareItem promoted = share.shared.get(1);
		assertEquals("T|D", promoted.title + "|" + promoted.desc);
		assertEquals(new File(activity.getCacheDir(), "app_icon.png").getPath(), promoted.imagePath);
	}

	@Test
	public void promotionLinkIsSavedAnnouncedAndReused() {
		// A non-zero code toasts the failure with its code. It writes no QR file and sends nothing
		// to the game.
		File ewm = new File(activity.getCacheDir(), "ewm.png");
		sdk.replies.put("getPromotion", promotion(1));
		activity.getShareUrl("77", "r1", "ann", "9", "s1", "S", "cb", ewm.getPath(), "getPromotion");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取推广分享链接失败 code:1"));
		assertFalse(ewm.exists());
		assertTrue(BridgeTestSupport.sent().isEmpty());

		// An adaptive icon with a 108x108 foreground is set as the app icon, so a successful fetch
		// has an icon to write to app_icon.png.
		GradientDrawable foreground = new GradientDrawable();
		foreground.setSize(108, 108);
		shadowOf(activity.getPackageManager()).setUnbadgedApplicationIcon(activity.getPackageName(),
				new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE), foreground));
		sdk.replies.put("getPromotion", promotion(0));
		// Code 0 writes both the QR image and the app icon, sets the short url as chat's
		// game_home_link and sends the uid to getPromotion.
		activity.getShareUrl("77", "r1", "ann", "9", "s1", "S", "cb", ewm.getPath(), "getPromotion");
		assertTrue(ewm.length() > 0);
		assertTrue(new File(activity.getCacheDir(), "app_icon.png").length() > 0);
		assertEquals("http://s/1", ChatKit.params.get("setUIConfig").get("game_home_link"));
		assertEquals("77", sdk.params.get("getPromotion").get("uid"));

		// With the reply removed, the third request does not call getPromotion again (two calls in
		// all), yet the game still receives the saved url.
		sdk.replies.remove("getPromotion");
		activity.getShareUrl("77", "r1", "ann", "9", "s1", "S", "cb", ewm.getPath(), "getPromotion");
		assertEquals(2, sdk.calls.stream().filter("getPromotion"::equals).count());
		assertEquals(Arrays.asList("Game.OnGetShareUrl(http://s/1)", "Game.OnGetShareUrl(http://s/1)"),
				BridgeTestSupport.sent());
	}

	@Test
	public void sharePicturesAreMadeFromParsedArgs() {
		// A code-0 share-config reply sets Config.isLoadShareConfig and is forwarded to the game
		// as code 0.
		sdk.replies.put("loadShareConfig", new Replies.Reply(0, "", null));
		activity.initLoadShareConfig("77", "r1", "ann", "9", "s1", "S");
		assertTrue(Config.isLoadShareConfig);

		sdk.replies.put("createShareImage", new Replies.Reply(0, "", BridgeTestSupport.params("savePath", "/out.png")));
		// The extra text holds comma-separated key:value pairs. Here name:ann reaches the request
		// as name=ann, next to the bg key taken from the preceding pair of arguments.
		activity.createShareImage("save", "/out.png", "bg", "/bg.png", "name:ann,level:9,bad");
		assertEquals("ann", sdk.params.get("createShareImage").get("name"));
		assertEquals("/bg.png", sdk.params.get("createShareImage").get("bg"));
		// A null or empty text reports code 1 with an empty path, and so does a null text for
		// merging. The merge reply's code 3 is forwarded with an empty path even though its params
		// hold one.
		activity.createShareImage("save", "/out.png", "bg", "/bg.png", null);
		activity.createShareImage("save", "/out.png", "bg", "/bg.png", "");
		sdk.replies.put("mergeTextToImage", new Replies.Reply(3, "", BridgeTestSupport.params("savePath", "/x.png")));
		activity.mergeTextToImage("save", "/out.png", "img", "/i.png", "bg", "/bg.png", "name:ann");
		activity.mergeTextToImage("save", "/out.png", "img", "/i.png", "bg", "/bg.png", null);
		assertEquals(Arrays.asList("Game.LoadShareConfigCallback(0)", "Game.CreateShareImageCallback(0,/out.png)",
				"Game.CreateShareImageCallback(1,)", "Game.CreateShareImageCallback(1,)",
				"Game.MergeTextToImageCallback(3,)", "Game.MergeTextToImageCallback(1,)"),
				BridgeTestSupport.sent());
	}

	@Test
	public void chatInitAndLoginInstallTheSocialListener() throws Exception {
		// A setLogin reply of code 2 leaves isLoginFNChat false and installs no social listener.
		// Code 1 sets the flag and sends the uid, the role id as uuid, the name as nick and sex 0.
		sdk.replies.put("fnchat_init", new Replies.Reply(0, "", null));
		activity.initFNChat();
		ChatKit.replies.put("setLogin", new ChatKit.Reply(2, "", null));
		activity.loginFNChat("77", "r1", "ann", "9", "s1", "{}", "http://a");
		assertFalse(Config.isLoginFNChat);
		assertFalse(ChatKit.calls.contains("setSocialUIListener"));

		ChatKit.replies.put("setLogin", new ChatKit.Reply(1, "", null));
		activity.loginFNChat("77", "r1", "ann", "9", "s1", "{}", "http://a");
		assertTrue(Config.isLoginFNChat);
		ChatParam login = ChatKit.params.get("setLogin");
		assertEquals("77|r1|ann|0", login.get("uid") + "|" + login.get("uuid") + "|" + login.get("nick") + "|" + login.get("sex"));
		// Chat init and the follow-up updateUserInfo are awaited by polling every 50 ms for up to
		// 5 seconds. The assertions then report whatever state was reached.
		long end = System.currentTimeMillis() + 5000;
		while ((!Config.isInitFNChat || !ChatKit.calls.contains("updateUserInfo")) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(Config.isInitFNChat);
		assertEquals("9", ChatKit.params.get("updateUserInfo").get("level"));
	}

	@Test
	public void socialListenerForwardsActionsAndSharesAtMostOnceIn15Seconds() {
		// A code-1 login installs the social listener. The sent() call that follows clears the
		// login messages before the actions are fed in.
		ChatKit.replies.put("setLogin", new ChatKit.Reply(1, "", null));
		activity.loginFNChat("77", "r1", "ann", "9", "s1", "{}", "http://a");
		BridgeTestSupport.sent();
		// Five actions produce four messages, because the second share inside 15 seconds sends
		// nothing. Follow, unfollow and chat pass the user's uuid, with chat also passing the
		// nick. hideSocialPage is also called.
		for (String action : Arrays.asList("social_click_follow_btn", "social_near_click_unfollow",
				"social_find_friend_page_click_share_to", "social_find_friend_page_click_share_to", "social_click_chat_to")) {
			ChatParam user = new ChatParam();
			user.put("uuid", "r9");
			user.put("nick", "bo");
			ChatParam data = new ChatParam();
			data.put("action", action);
			data.putObj("user", user);
			ChatKit.backs.get("setSocialUIListener").onBack(0, "", data);
		}
		assertEquals(Arrays.asList("Game.SocialFollowCallback(r9)", "Game.SocialUnFollowCallback(r9)",
				"Game.SocialShareEWMCallback()", "Game.SocialOpenChatCallback(r9,bo)"), BridgeTestSupport.sent());
		assertTrue(ChatKit.calls.contains("hideSocialPage"));
	}

	@Test
	public void chatPagesAndUiConfigGoToTheChat() {
		// Keys and values are split on commas and paired by position, so a,b with 1,2 gives a=1
		// and b=2.
		activity.setChatUIConfig("a,b", "1,2");
		ChatParam config = ChatKit.params.get("setUIConfig");
		assertEquals("1|2", config.get("a") + "|" + config.get("b"));
		activity.hideShareBtn();
		assertEquals("false", ChatKit.params.get("setUIConfig").get("social_show_button_share_to"));
		activity.changeShareUrl("http://home");
		assertEquals("http://home", ChatKit.params.get("setUIConfig").get("game_home_link"));
		activity.showHomePage("r1");
		activity.showSocialPage();
		activity.updateRelationship("r1", "friend");
		activity.updateUserInfo("r1", "ann", "10", "http://a");
		// showSocialPage passes the activity itself as an object param rather than a string.
		assertEquals(activity, ChatKit.params.get("showSocialPage").getObj("activity"));
		assertEquals("r1", ChatKit.params.get("showHomePage").get("uuid"));
		assertEquals("friend", ChatKit.params.get("updateRelationship").get("relationType"));
		assertEquals("10", ChatKit.params.get("updateUserInfo").get("level"));
	}

	@Test
	public void photoCallsReportTheirOutcome() {
		// Each photo is sent as id#url#status and the photos are joined with #, giving
		// 1#u1#0#2#u2#1. A later reply of code 0 reports null.
		ChatParam one = new ChatParam();
		one.put("imgId", "1");
		one.put("url", "u1");
		one.put("status", "0");
		ChatParam two = new ChatParam();
		two.put("imgId", "2");
		two.put("url", "u2");
		two.put("status", "1");
		ChatParam list = new ChatParam();
		list.putObj("list", Arrays.asList(one, two));
		ChatKit.replies.put("fetchPhotoList", new ChatKit.Reply(1, "", list));
		ChatParam avatars = new ChatParam();
		avatars.putObj("list", Arrays.asList("a", "b"));
		ChatKit.replies.put("fetchDefaultAvatarList", new ChatKit.Reply(1, "", avatars));
		ChatKit.replies.put("deletePhoto", new ChatKit.Reply(1, "", null));
		ChatKit.replies.put("upPhoto", new ChatKit.Reply(1, "", null));
		ChatParam uploaded = new ChatParam();
		uploaded.put("url", "http://p");
		ChatKit.replies.put("uploadPhoto", new ChatKit.Reply(1, "", uploaded));

		activity.fetchPhotoList("r1");
		activity.fetchDefaultAvatarList();
		activity.uploadPhoto("/p.png", "photo");
		// No replies are set for download and report, and each reports 0. Delete and up use code-1
		// replies and echo the image id, with up also echoing its flag.
		activity.downloadPhoto("http://p", "/d.png");
		activity.deletePhoto("img1");
		activity.reportPhoto("img1", "rude");
		activity.upPhoto("img1", true);
		ChatKit.replies.put("fetchPhotoList", new ChatKit.Reply(0, "", null));
		activity.fetchPhotoList("r1");
		List<String> sent = BridgeTestSupport.sent();
		assertEquals(Arrays.asList("Game.FetchPhotoCallback(1#u1#0#2#u2#1)", "Game.FetchDefaultPhotoCallback(a#b)",
				"Game.UploadPhotoCallback(1,http://p)", "Game.DownloadPhotoCallback(0)", "Game.DeletePhotoCallback(1,img1)",
				"Game.ReportPhotoCallback(0,img1)", "Game.UpPhotoCallback(1,img1,true)", "Game.FetchPhotoCallback(null)"), sent);
		assertEquals("rude", ChatKit.params.get("reportPhoto").get("desc"));
	}
}
