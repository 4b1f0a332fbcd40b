// Stand-in for the host SDK's billing util: the purchases the account owns.
package com.welvaren.billing.util;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    private final List<Purchase> purchases;

    public Inventory(List<Purchase> purchases) {
        this.purchases = new ArrayList<>(purchases);
    }

    public List<Purchase> getAllPurchases() {
        return purchases;
    }
}
