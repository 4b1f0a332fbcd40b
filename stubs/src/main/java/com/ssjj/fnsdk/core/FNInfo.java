// Stand-in for the platform SDK's facts: the platform ids and device facts its caller sets.
package com.ssjj.fnsdk.core;

import android.content.Context;

public class FNInfo {
    public static String rawFNPid = "1";
    public static String rawFNPTag = "fn";
    public static String fnGid = "1";
    public static String fnChannel = "fn";
    public static String syChannel = "fn";
    public static String deviceId = "device-0001";
    public static String deviceName = "robolectric";

    public static String getRawFNPid() {
        return rawFNPid;
    }

    public static String getRawFNPTag() {
        return rawFNPTag;
    }

    public static String getFNGid() {
        return fnGid;
    }

    public static String getFNChannel() {
        return fnChannel;
    }

    public static String getSYChannel() {
        return syChannel;
    }

    public static String getDeviceId(Context context) {
        return deviceId;
    }

    public static String getDeviceName() {
        return deviceName;
    }
}
