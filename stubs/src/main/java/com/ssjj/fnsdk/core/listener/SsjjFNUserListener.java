// Stand-in for the platform SDK: sign-in events.
package com.ssjj.fnsdk.core.listener;

import com.ssjj.fnsdk.core.entity.SsjjFNUser;

public interface SsjjFNUserListener {
    void onLoginSucceed(SsjjFNUser user);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void onSwitchUser(SsjjFNUser user);

    void onLogout();

    void onLogoutException(String msg);
}
