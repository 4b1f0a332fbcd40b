// Stand-in for the host SDK's billing util: what the host is told when an order reaches the
// platform or the item is delivered.
package com.welvaren.billing.util;

public interface OrderLogListener {
    void onOrderDone(Purchase purchase);

    void onOrderFailed(Purchase purchase, String message);
}
