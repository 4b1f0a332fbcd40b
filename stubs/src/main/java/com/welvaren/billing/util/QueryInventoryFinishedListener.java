// Stand-in for the host SDK's billing util: the end of an inventory query.
package com.welvaren.billing.util;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
