/*
 * Handles the result of a launched purchase. A billing failure, or a payload rejected by
 * GooglePayManager.verifyPayload, clears isPaying and stops. A verified purchase is recorded with
 * OrderLogger. It is then reported through sendPurchaseOrderLog when isCanDoSendOrder allows its
 * order id. Otherwise it goes to obtainSku with owner.obtainListener.
 */
package com.welvaren.sdk.pay.google;

import com.welvaren.billing.util.BillingResult;
import com.welvaren.billing.util.Purchase;
import com.welvaren.billing.util.PurchaseFinishedListener;
import com.welvaren.sdk.OrderLogger;
import com.welvaren.sdk.tools.log.Logger;

class PurchaseFinishedCallback implements PurchaseFinishedListener {
	final GooglePayManager owner;
	
	PurchaseFinishedCallback(GooglePayManager owner) {
		this.owner = owner;
	}

	@Override
	public void onPurchaseFinished(BillingResult result,
			Purchase purchase) {
		
		Logger.log("SsjjGoogle","Purchase finished1: " + result + ", purchase: " + purchase);
        
        // Is it a failure?
        if (result.isFailure()) {
            Logger.log("SsjjGoogle","result" + result);
            
            owner.isPaying = false;
            
            // Returning early skips payload verification and the order log record.
            return;
        }

		Logger.log("SsjjGoogle","verifyDeveloperPayload(purchase)");
        
        if (!GooglePayManager.verifyPayload(purchase)) {
        	Logger.log("SsjjGoogle","verifyDeveloperPayload faild");
            
            // A rejected payload is neither recorded nor delivered; only the flag is cleared.
            owner.isPaying = false;
        } else {

        	Logger.log("SsjjGoogle","verifyDeveloperPayload pass");
        	Logger.log("SsjjGoogle","Purchase successful.");
            //记录关键日志---购买完成                           
            OrderLogger.record(owner.context,Utils.getTime() + "---" + "1001","购买成功",purchase==null?"null":purchase.getOrderId(),true);
            if(purchase != null && owner.isCanDoSendOrder(purchase.getOrderId())) {
            	Logger.log("SsjjGoogle","start sendPurchaseOrderLog");
                owner.sendPurchaseOrderLog(purchase);
            } else {
            	Logger.log("SsjjGoogle","执行获取道具接口");
                // The purchase goes in with its raw JSON, signature, token and developer payload;
                // the outcome reaches owner.obtainListener.
                owner.obtainSku(purchase, purchase.getOriginalJson(), purchase.getSignature(), purchase.getToken(), 
						purchase.getDeveloperPayload(), owner.obtainListener);
            }
        }
	}

}
