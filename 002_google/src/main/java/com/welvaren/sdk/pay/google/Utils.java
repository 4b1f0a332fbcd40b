package com.welvaren.sdk.pay.google;

import com.welvaren.sdk.Constants;
import com.welvaren.xutils.d.g;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class Utils {

	/**
	 * The time text written into order-log records, e.g. "2026-12-16 21:44:36".
	 */
	static String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/**
	 * Asks the platform to deliver the item, from a new thread as orders are sent. Code "0" gives
	 * obtainSuc(purchase); any other answer, or none, gives obtainFailed.
	 */
	static void requestObtainSku(final g params, final Object purchase, final ObtainCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new com.welvaren.xutils.b_2().b(com.welvaren.xutils.d.b.c_2.GET,
						Constants.URL_INTERFACE_PATH + "pay/gwallet/sdk_obtain_sku", params, new com.welvaren.xutils.d.a.d() {

					@Override
					public void onFailure(com.welvaren.xutils.c.b e, String msg) {
						callback.obtainFailed(msg);
					}

					@Override
					public void onSuccess(com.welvaren.xutils.d.i response) {
						String result = (String) response.a;
						try {
							if ("0".equals(new JSONObject(result).optString("code"))) {
								callback.obtainSuc(purchase);
								return;
							}
						} catch (Exception e) {
						}
						callback.obtainFailed(result);
					}
				});
			}
		}).start();
	}
}
