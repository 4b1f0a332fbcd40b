/*
 * Reacts to the end of billing setup for a GooglePayManager. Failure clears isPaying. Success
 * builds a developer payload from the pending order and the logged-in user, then launches the
 * purchase with the manager's purchaseListener as its callback.
 */
package com.welvaren.sdk.pay.google;

import android.app.Activity;

import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.sdk.base.config.ServerConfig;

class PayInitCallback implements InitListener {
	final GooglePayManager owner;
	
	PayInitCallback(GooglePayManager owner) {
		this.owner = owner;
	}

	@Override
	public void onInitFailure() {
		owner.isPaying = false;
	}
	
	@Override
	public void onInitSuccess() {
		String user_id = LoginManager.getInstance().getUserInfo().userId;
		String user_name = LoginManager.getInstance().getUserInfo().userName;
        // The payload stays empty when orderInfo is null.
        String payload = "";
        
        // payload各字段以"_SSJJ_"分隔
        if(owner.orderInfo != null) {
            // For example, sku "gem" gives
            // "ssjj_order_payload_gem_<millis>_SSJJ_<callbackInfo>_SSJJ_<userId>_SSJJ_<userName>_SSJJ_<extension>_SSJJ_<roleLevel>":
            // sku and time are joined with "_", and the later fields with "_SSJJ_".
            payload = "ssjj_order_payload_" + owner.orderInfo.sku + "_" + System.currentTimeMillis() + "_SSJJ_" + owner.orderInfo.callbackInfo + "_SSJJ_" + user_id + "_SSJJ_" + user_name + "_SSJJ_" + ServerConfig.getInstance(owner.context).extension + "_SSJJ_" + owner.orderInfo.roleLevel;
        }
        
        
        // The purchase is launched only from an Activity context with payHandler and orderInfo
        // set; otherwise nothing happens and isPaying is left unchanged.
        if(owner.context instanceof Activity) {
            if(owner.payHandler != null && owner.orderInfo != null) {
            	owner.payHandler.launchPurchase((Activity)owner.context, owner.orderInfo.sku, 10001, owner.purchaseListener, payload);
            }
        }
	}
}
