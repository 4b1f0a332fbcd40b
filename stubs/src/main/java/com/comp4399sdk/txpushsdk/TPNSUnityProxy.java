// Stand-in for the push service's Unity proxy: no push service. It keeps the vendor keys it is
// given, and registerPush gives it a token that getToken returns.
package com.comp4399sdk.txpushsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TPNSUnityProxy {
    private static final TPNSUnityProxy instance = new TPNSUnityProxy();

    public final Map<String, String> settings = new HashMap<>();
    private String token = "";

    public static TPNSUnityProxy Instance() {
        return instance;
    }

    public void enableDebug(int level) {
        settings.put("debug", String.valueOf(level));
    }

    public void setMiPushAppIdAndKey(String appId, String appKey) {
        settings.put("xm", appId + "/" + appKey);
    }

    public void setMeizuPushAppIdAndKey(String appId, String appKey) {
        settings.put("mz", appId + "/" + appKey);
    }

    public void setOppoPushAppKeyAndSecret(String appKey, String appSecret) {
        settings.put("oppo", appKey + "/" + appSecret);
    }

    public void enableOtherPush(String enable) {
        settings.put("otherPush", enable);
    }

    public void registerPush(String account, String callback) {
        token = UUID.randomUUID().toString().replace("-", "");
    }

    public String getToken() {
        return token;
    }
}
