package com.welvaren.sdk.pay.google;

import com.android.billingclient.api.Purchase;

/**
 * Told whether the platform accepted an order (its "code" was "0").
 */
interface SendOrderLogListener {
	void onSendSuccess(Purchase purchase);

	void onSendFail(String msg);
}
