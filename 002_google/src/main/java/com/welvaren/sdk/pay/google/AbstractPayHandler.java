package com.welvaren.sdk.pay.google;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.welvaren.net.WelvarenTradeInfo;
import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.sdk.base.util.StringUtils;
import com.welvaren.xutils.d.g;

/**
 * The base of a pay handler: its state, the double-tap guard and the item-delivery request.
 */
public abstract class AbstractPayHandler {
	/** A pay tap sooner than this after the last accepted one is refused. */
	static final long MIN_CLICK_INTERVAL = 3000;

	Context mContext;
	String mSignatureBase64;
	WelvarenTradeInfo mTradeInfo;
	boolean isPaying;
	long lastClickTime;

	boolean isFastDoubleClick() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < MIN_CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	String getTime() {
		return Utils.getTime();
	}

	/**
	 * An order with an id goes to the platform's order endpoint; one without has its item obtained.
	 */
	boolean isCanDoSendOrder(String orderId) {
		return !StringUtils.isEmpty(orderId);
	}

	void obtainSku(Purchase purchase, String sku, String originalJson, String token, String signature,
			ObtainCallback callback) {
		g params = new g();
		LoginManager.paramsHelper.addCommonParams(params);
		params.b("productId", sku);
		params.b("originalData", originalJson);
		params.b("purchaseToken", token);
		params.b("signature", signature);
		Utils.requestObtainSku(params, purchase, callback);
	}

	public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void init(Context context, String signature);

	public abstract void pay(Context context, WelvarenTradeInfo tradeInfo);

	public abstract void checkOrderOfGP(Context context, String signature);

	abstract void initGoogleWalletCallBack();

	abstract void dispose();
}
