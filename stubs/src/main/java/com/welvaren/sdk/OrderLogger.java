// Stand-in for the host SDK's order log: keeps each record in memory and logs it.
package com.welvaren.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderLogger {
    public static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void record(Context context, String time, String text, String orderId, boolean upload) {
        String line = time + " " + orderId + " " + text;
        records.add(line);
        Log.i("OrderLogger", line);
    }
}
