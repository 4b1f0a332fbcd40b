/*
 * Handles the end of an inventory query for a GooglePayManager; only that manager's state is
 * changed.
 */
package com.welvaren.sdk.pay.google;

import com.welvaren.billing.util.BillingResult;
import com.welvaren.billing.util.Inventory;
import com.welvaren.billing.util.QueryInventoryFinishedListener;
import com.welvaren.sdk.tools.log.Logger;

class InventoryQueryCallback implements QueryInventoryFinishedListener {
	final GooglePayManager owner;
	
	InventoryQueryCallback(GooglePayManager owner) {
		this.owner = owner;
	}

	@Override
	public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
		Logger.log("SsjjGoogle", "Query inventory finished.");
		
		// Is it a failure?
        if(result.isFailure()) {
        	String failure = result.getMessage();
        	Logger.log("SsjjGoogle", "Failed to query inventory: " + failure);
        	// A failed query ends the pay attempt here; the success branch leaves isPaying
        	// untouched and passes the whole inventory on.
        	owner.isPaying = false;
        } else {
        	Logger.log("SsjjGoogle", "Query inventory was successful.");
        	
        	owner.processInventory(inventory);
        }
	}
}
