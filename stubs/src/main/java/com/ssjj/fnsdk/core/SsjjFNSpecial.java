// Stand-in for the platform SDK's channel specials: no channel. It keeps each call in calls and
// answers from what its caller set: the supported APIs, invoke's per-function replies, the momo
// friends and users, the momo share outcome ("cancel" unless set).
package com.ssjj.fnsdk.core;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SsjjFNSpecial extends Replies {
    private static SsjjFNSpecial instance = new SsjjFNSpecial();

    public final Set<String> supportedApis = new HashSet<>();
    public ArrayList<SsjjFNSpecialAdapter.MomoUserInfo> momoFriends;
    public final Map<String, SsjjFNSpecialAdapter.MomoUserInfo> momoUsers = new HashMap<>();
    /** "success", "fail" or "cancel". */
    public String momoShareOutcome = "cancel";
    public String qihooResult = "0";

    public static SsjjFNSpecial getInstance() {
        return instance;
    }

    public static void reset() {
        instance = new SsjjFNSpecial();
    }

    public boolean isSurportApi(String name) {
        return supportedApis.contains(name);
    }

    public void invoke(Activity activity, String name, SsjjFNParams param, SsjjFNListener listener) {
        invoke(name, param, listener);
    }

    public void qihooRegRealName(Activity activity, SsjjFNSpecialAdapter.QihooRegRealNameListener listener) {
        calls.add("qihooRegRealName");
        listener.onCompleted(qihooResult);
    }

    public void qihooQueryAntiAddiction(Activity activity, SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener listener) {
        calls.add("qihooQueryAntiAddiction");
        listener.onCompleted(qihooResult);
    }

    public void ucShowVipPage(Activity activity, SsjjFNSpecialAdapter.UCShowVipPageListener listener) {
        calls.add("ucShowVipPage");
        listener.onExitPage();
    }

    public void momoGetFriendList(int authType, SsjjFNSpecialAdapter.MomoFriendListListener listener) {
        calls.add("momoGetFriendList");
        if (momoFriends != null) {
            listener.onFriendListSuccess(momoFriends);
        } else {
            listener.onFriendListFailed();
        }
    }

    public void momoGetUserInfo(SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
        momoGetUserInfo("", listener);
    }

    public void momoGetUserInfo(String userId, SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
        calls.add("momoGetUserInfo:" + userId);
        if (momoUsers.containsKey(userId)) {
            listener.onGetInfoSuccess(momoUsers.get(userId));
        } else {
            listener.onGetInfoFailed();
        }
    }

    public void momoGetShareWithUiItent(Activity activity, int type, String content, String imageUrl,
            String callbackId, SsjjFNSpecialAdapter.MomoShareListener listener) {
        momoShare("momoGetShareWithUiItent", listener);
    }

    public void momoShareToFeed(Activity activity, String content, File imageFile, String callbackId,
            SsjjFNSpecialAdapter.MomoShareListener listener) {
        momoShare("momoShareToFeed", listener);
    }

    public void momoShareToFriend(Activity activity, String friendId, String content, String callbackId,
            SsjjFNSpecialAdapter.MomoShareListener listener) {
        momoShare("momoShareToFriend", listener);
    }

    private void momoShare(String name, SsjjFNSpecialAdapter.MomoShareListener listener) {
        calls.add(name);
        if ("success".equals(momoShareOutcome)) {
            listener.onShareSuccess();
        } else if ("fail".equals(momoShareOutcome)) {
            listener.onShareFailed();
        } else {
            listener.onShareCancel();
        }
    }

    public void momoShowUserCenterLogo(Activity activity, int position) {
        calls.add("momoShowUserCenterLogo:" + position);
    }

    public void momoHideUserCenterLogo(Activity activity) {
        calls.add("momoHideUserCenterLogo");
    }

    public void momoShowUserCenter(Activity activity) {
        calls.add("momoShowUserCenter");
    }

    public void momoFeedback(Activity activity) {
        calls.add("momoFeedback");
    }
}
