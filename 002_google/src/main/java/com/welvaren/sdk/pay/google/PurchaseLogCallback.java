/*
 * Once extra payment info is ready, rebuilds the manager's shared payload from it and signs it. It
 * adds the payload and a timestamp to the params supplied by the caller, then sends the purchase
 * order log, with payListener receiving the outcome.
 */
package com.welvaren.sdk.pay.google;

import com.welvaren.billing.util.PayloadListener;
import com.welvaren.billing.util.Purchase;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.SdkUtils;
import com.welvaren.sdk.tools.log.Logger;
import com.welvaren.xutils.d.g;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseLogCallback implements PayloadListener {
	final GooglePayManager pay;
	final g params;
	final Purchase purchase;
	
	PurchaseLogCallback(GooglePayManager pay,g params,
														Purchase purchase) {
		this.pay = pay;
		this.params = params;
		this.purchase = purchase;
	}
	
	@Override
	public void onPayloadReady(JSONObject extraInfo) {
		try {
			// 重新组织payload
			pay.payload = new JSONObject();
			
			if (extraInfo != null) {
				// If either key is missing, get throws JSONException, which is swallowed, leaving
				// payload with whatever was put before the throw.
				pay.payload.put("original_get_money", extraInfo.get("original_get_money"));
				pay.payload.put("original_currency_code", extraInfo.get("original_currency_code"));
			}
		} catch (JSONException e) {
		}
		
		// The timestamp is in whole seconds; for example, 1234567 ms gives "1234".
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		params.b("payload", pay.payload.toString());
		// The signature is the lowercased digest of payload JSON + client key + timestamp, so the
		// same timestamp string must be sent as the timestamp parameter.
		params.b("payload_sig", SdkUtils.digest(
				new StringBuffer(pay.payload.toString()).
				append(WelvarenSDK.mClientKey).
				append(timestamp).toString()).toLowerCase());
		params.b("timestamp", timestamp);
		Logger.log("SsjjGoogle","start sendPurchaseOrderLog");
		
		
		pay.payHandler.sendPurchaseOrderLog(
			pay.context,
			null,
			params,
			purchase, 
			pay.payListener
		);
		
	}
}
