/*
 * Performs the same payload rebuild and signing as PurchaseLogCallback, but builds its own request
 * params. Common login params go in first, then the purchase's order fields from fillOrderParams,
 * then the signed payload and the timestamp. The order log is then sent, with payListener
 * receiving the result.
 */
package com.welvaren.sdk.pay.google;

import com.welvaren.billing.util.PayloadListener;
import com.welvaren.billing.util.Purchase;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.SdkUtils;
import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.sdk.tools.log.Logger;
import com.welvaren.xutils.d.g;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseLogFetchCallback implements PayloadListener {
	final GooglePayManager pay;
	final Purchase purchase;
	
	PurchaseLogFetchCallback(GooglePayManager pay, 
													Purchase purchase) {
		this.pay = pay;
		this.purchase = purchase;
	}

	@Override
	public void onPayloadReady(JSONObject extraInfo) {
		try {
    		// 重新组织payload
    		pay.payload = new JSONObject();
    		if (extraInfo != null) {
    			// A missing key throws JSONException, which is ignored, so the payload may lack
    			// one or both amounts.
    			pay.payload.put("original_get_money", extraInfo.get("original_get_money"));
    			pay.payload.put("original_currency_code", extraInfo.get("original_currency_code"));
    		}
    	} catch (JSONException e) {
    	}
        
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		g params = new g();
        LoginManager.paramsHelper.addCommonParams(params);
        pay.fillOrderParams(params, purchase);
		params.b("payload", pay.payload.toString());
		// The digest covers payload JSON, client key and the seconds timestamp in that order,
		// matching the timestamp value sent below.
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
