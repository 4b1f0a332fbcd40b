/*
 * Receives push broadcasts, logs the intent's action, package and data string, and shows the
 * string extra payLoadMsg as a short toast; a null intent is ignored.
 */
package com.belvalio.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class MyPushSdkService extends BroadcastReceiver {
	public static final String appId = "YOUR_PUSH_APP_ID";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("FNSDKUnity", "PushSdk onReceive");
		if (intent == null) {
		} else {
			Log.i("FNSDKUnity", "PushSdk action  : " + intent.getAction());
			Log.i("FNSDKUnity", "PushSdk package : " + intent.getPackage());
			Log.i("FNSDKUnity", "PushSdk intent datastring: " + intent.getDataString());
			// getStringExtra returns null when payLoadMsg is absent.
			String message = intent.getStringExtra("payLoadMsg");
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			Log.d("FNSDKUnity", "PushSdk message : " + message);
		}
	}
}
