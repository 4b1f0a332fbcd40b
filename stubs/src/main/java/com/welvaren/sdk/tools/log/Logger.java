// Stand-in for the host SDK's logger.
package com.welvaren.sdk.tools.log;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
