// Stand-in for the host SDK's billing util: the end of a purchase flow.
package com.welvaren.billing.util;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
