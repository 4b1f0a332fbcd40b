// Stand-in for the host SDK's order log: logs each record.
package com.welvaren.sdk;

import android.content.Context;
import android.util.Log;

public class OrderLogger {
    public static void record(Context context, String time, String text, String orderId, boolean upload) {
        Log.i("OrderLogger", time + " " + orderId + " " + text);
    }
}
