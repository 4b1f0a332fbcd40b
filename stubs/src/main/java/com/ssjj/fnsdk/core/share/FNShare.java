// Stand-in for the platform SDK's share: no share channels. It keeps each share; a share to a
// list goes to its first channel (the player's pick), and each answers its caller's outcome
// ("success" unless set).
package com.ssjj.fnsdk.core.share;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FNShare {
    private static FNShare instance = new FNShare();

    public final List<String> surportList = new ArrayList<>(Arrays.asList("wechat", "moments", "qq"));
    public final List<FNShareItem> shared = new ArrayList<>();
    public List<String> lastOffered;
    /** "success", "fail" or "cancel". */
    public String outcome = "success";
    public boolean initialised;

    public static FNShare getInstance() {
        return instance;
    }

    public static void reset() {
        instance = new FNShare();
    }

    public void init(Activity activity) {
        initialised = true;
    }

    public void release(Activity activity) {
        initialised = false;
    }

    public List<String> getSurportList() {
        return new ArrayList<>(surportList);
    }

    public void share(Activity activity, List<String> channels, FNShareItem item, FNShareListener listener) {
        lastOffered = new ArrayList<>(channels);
        share(activity, channels.isEmpty() ? null : channels.get(0), item, listener);
    }

    public void share(Activity activity, String channel, FNShareItem item, FNShareListener listener) {
        item.shareTo = channel;
        shared.add(item);
        if (channel == null || "fail".equals(outcome)) {
            listener.onFail(item, "share failed");
        } else if ("cancel".equals(outcome)) {
            listener.onCancel(item);
        } else {
            listener.onSucceed(item);
        }
    }
}
