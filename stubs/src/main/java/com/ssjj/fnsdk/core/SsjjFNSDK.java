// Stand-in for the platform SDK (sign-in, pay, logs, screens): no platform. It keeps each call in
// calls and answers from what its caller set: the signed-in user, the supported functions, the
// per-function replies of invoke, the update and exit-dialog outcomes. Pay answers unpaid
// (cancelled) unless a test's own call sets payOutcome.
package com.ssjj.fnsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ssjj.fnsdk.core.entity.SsjjFNProduct;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.ssjj.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.ssjj.fnsdk.core.listener.SsjjFNExitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNInitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNPayListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUpdateListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;

import java.util.HashSet;
import java.util.Set;

public class SsjjFNSDK extends Replies {
    private static SsjjFNSDK instance = new SsjjFNSDK();

    public String initError;
    public SsjjFNUser user;
    public final Set<String> supportedFuncs = new HashSet<>();
    /** "success", "fail" or "cancel". */
    public String payOutcome = "cancel";
    public SsjjFNProduct lastProduct;
    /** "none", "cancelNormal", "cancelForce" or "networkError". */
    public String updateOutcome = "none";
    public boolean exitDialogExits;
    private SsjjFNUserListener userListener;

    public static SsjjFNSDK getInstance() {
        return instance;
    }

    /** A fresh SDK, as at the app's start. */
    public static void reset() {
        instance = new SsjjFNSDK();
    }

    public void init(Activity activity, SsjjFNInitListener listener) {
        calls.add("init");
        if (initError == null) {
            listener.onSucceed();
        } else {
            listener.onFailed(initError);
        }
    }

    public boolean isSurportFunc(String name) {
        return supportedFuncs.contains(name);
    }

    public void invoke(Context context, String name, SsjjFNParams param, SsjjFNListener listener) {
        invoke(name, param, listener);
    }

    public void setUserListener(SsjjFNUserListener listener) {
        calls.add("setUserListener");
        userListener = listener;
    }

    public void login(Activity activity) {
        calls.add("login");
        if (user != null) {
            userListener.onLoginSucceed(user);
        } else {
            userListener.onLoginFailed("no account signed in");
        }
    }

    public void logout(Activity activity) {
        calls.add("logout");
        userListener.onLogout();
    }

    public void switchUser(Activity activity) {
        calls.add("switchUser");
        if (user != null) {
            userListener.onSwitchUser(user);
        } else {
            userListener.onLoginCancel();
        }
    }

    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener listener) {
        calls.add("pay");
        lastProduct = product;
        if ("success".equals(payOutcome)) {
            listener.onSucceed();
        } else if ("fail".equals(payOutcome)) {
            listener.onFailed("pay failed");
        } else {
            listener.onCancel();
        }
    }

    public void showUserCenter(Activity activity) {
        calls.add("showUserCenter");
    }

    public void showBBS(Activity activity) {
        calls.add("showBBS");
    }

    public void showGameCenter(Activity activity) {
        calls.add("showGameCenter");
    }

    public void showFloatBar(Activity activity) {
        calls.add("showFloatBar");
    }

    public void hideFloatBar(Activity activity) {
        calls.add("hideFloatBar");
    }

    public void exit(SsjjFNExitListener listener) {
        calls.add("exit");
        listener.onCompleted();
    }

    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
        calls.add("showPlatformExitDialog");
        if (exitDialogExits) {
            listener.onExit();
        } else {
            listener.onCancel();
        }
    }

    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
        calls.add("checkAndUpdateVersion");
        if ("cancelNormal".equals(updateOutcome)) {
            listener.onCancelNormalUpdate();
        } else if ("cancelForce".equals(updateOutcome)) {
            listener.onCancelForceUpdate();
        } else if ("networkError".equals(updateOutcome)) {
            listener.onNetWorkError();
        } else {
            listener.onNotNewVersion();
        }
    }

    public void onNewIntent(Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void onStart() {
        calls.add("onStart");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onStop() {
        calls.add("onStop");
    }

    public void onRestart() {
        calls.add("onRestart");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void logLoginFinish(String uid) {
        calls.add("logLoginFinish:" + uid);
    }

    public void logSelectServer(String roleLevel, String userName, String serverId) {
        calls.add("logSelectServer:" + roleLevel + "," + userName + "," + serverId);
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        calls.add("logCreateRole:" + roleId + "," + roleName + "," + serverId + "," + serverName);
    }

    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        calls.add("logEnterGame:" + roleId + "," + roleName + "," + roleLevel + "," + serverId + "," + serverName);
    }

    public void logRoleLevel(String roleLevel, String serverId) {
        calls.add("logRoleLevel:" + roleLevel + "," + serverId);
    }
}
