// Stand-in for the host SDK's sign-in: no account service; it holds the user its caller signs
// in, and the common request params.
package com.welvaren.sdk.base.login;

import com.welvaren.xutils.d.g;

public class LoginManager {
    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String uid = "";
        public String token = "";
    }

    public static class CommonParams {
        public void addCommonParams(g params) {
            params.b("user_id", getInstance().getUserInfo().userId);
        }
    }

    public static final CommonParams paramsHelper = new CommonParams();

    private static final LoginManager instance = new LoginManager();
    private UserInfo userInfo = new UserInfo();

    public static LoginManager getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
