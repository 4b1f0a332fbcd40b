// Stand-in for Google Play's billing library (com.android.billingclient): not the real store.
// It answers unpaid: a launched flow ends USER_CANCELED and nothing is owned. Only a test's own
// call (setSkuDetails, setNextPurchase, addOwnedPurchase) gives it a SKU's price or a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final Map<String, SkuDetails> skuDetails = new HashMap<>();
    private static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<Purchase>());
    private static Purchase nextPurchase;
    private static BillingFlowParams lastFlowParams;

    /** Test hook: the store knows this SKU and its price. */
    public static synchronized void setSkuDetails(SkuDetails details) {
        skuDetails.put(details.getSku(), details);
    }

    /** Test hook: the next launched flow is paid with this purchase. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    /** Test hook: the account already owns this purchase (not consumed yet). */
    public static void addOwnedPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    public static List<Purchase> ownedPurchases() {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }

    public static synchronized BillingFlowParams lastFlowParams() {
        return lastFlowParams;
    }

    public static synchronized void reset() {
        skuDetails.clear();
        owned.clear();
        nextPurchase = null;
        lastFlowParams = null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the real builder turns on pending-purchase support.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Reports setup at once, on the caller's thread and always as OK, unlike the real client,
     * which binds to the Play service and answers later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase paid;
        synchronized (BillingClient.class) {
            lastFlowParams = params;
            paid = nextPurchase;
            nextPurchase = null;
        }
        // Shows no purchase screen: the outcome is posted to the main looper, so tests must idle
        // it, as PayTestSupport.await does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid == null) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled"), null);
                } else {
                    owned.add(paid);
                    List<Purchase> list = new ArrayList<>();
                    list.add(paid);
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Ignores the SKU type and returns every owned purchase, where the real query returns only
     * that type's.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), ownedPurchases());
    }

    /**
     * Answers before returning, unlike the real call, which answers asynchronously.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                if (skuDetails.containsKey(sku)) {
                    found.add(skuDetails.get(sku));
                }
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /**
     * Consumes before returning, unlike the real call, which answers asynchronously.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean removed = false;
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    removed = owned.remove(purchase);
                    break;
                }
            }
        }
        int code = removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        responseListener.onConsumeResponse(new BillingResult(code, ""), params.getPurchaseToken());
    }
}
