/*
 * Ends a pay attempt after item delivery: failure and success both clear isPaying. Success also
 * hands the Purchase and the manager's skuInfo to payHandler.onSkuObtained.
 */
package com.welvaren.sdk.pay.google;

import com.welvaren.billing.util.Purchase;
import com.welvaren.sdk.tools.log.Logger;

class SkuObtainCallback implements ObtainCallback {
	final GooglePayManager owner;
	
	SkuObtainCallback(GooglePayManager owner) {
		this.owner = owner;
	}

	@Override
	public void obtainFailed(String errMsg) {
		Logger.log("SsjjGoogle", "获取道具失败：" + errMsg);
		
		owner.isPaying = false;
	}
	
	@Override
	public void obtainSuc(Object obj) {
		// A null or non-Purchase result skips the report but still clears isPaying.
		if(owner.payHandler != null && obj != null && (obj instanceof Purchase)) {
			Logger.log("SsjjGoogle", "获取道具成功...");
			owner.payHandler.onSkuObtained((Purchase) obj, owner.skuInfo);
		}
		
		owner.isPaying = false;
	}

}
