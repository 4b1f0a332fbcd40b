package com.welvaren.sdk.pay.google;

/**
 * Told whether the platform delivered the item of a purchase; obtainSuc gets the purchase back.
 */
interface ObtainCallback {
	void obtainSuc(Object obj);

	void obtainFailed(String errMsg);
}
