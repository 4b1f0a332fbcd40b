package com.welvaren.sdk.pay.google;

/**
 * Told when billing setup ends, before a purchase is launched.
 */
interface InitListener {
	void onInitSuccess();

	void onInitFailure();
}
