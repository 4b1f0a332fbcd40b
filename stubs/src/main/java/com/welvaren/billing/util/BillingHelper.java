// Stand-in for the host SDK's pay handler (its Google Play helper): not the real store. It
// answers unpaid: a launched purchase ends USER_CANCELED and nothing is owned. Only a test's own
// call (payNext, addOwned, setSkuPrice) gives it a purchase or a SKU's price.
package com.welvaren.billing.util;

import android.app.Activity;
import android.content.Context;

import com.welvaren.sdk.Constants;
import com.welvaren.xutils.b_2;
import com.welvaren.xutils.d.g;
import com.welvaren.xutils.d.i;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {
    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    private final List<Purchase> owned = Collections.synchronizedList(new ArrayList<Purchase>());
    private final Map<String, JSONObject> prices = new HashMap<>();
    private String nextOrderId;

    /** Test hook: the next purchase is paid and gets this order id ("" for none). */
    public void payNext(String orderId) {
        nextOrderId = orderId;
    }

    /** Test hook: the account already owns this purchase. */
    public void addOwned(Purchase purchase) {
        owned.add(purchase);
    }

    /** Test hook: the store's price of a SKU. */
    public void setSkuPrice(String sku, long micros, String currency) throws JSONException {
        prices.put(sku, new JSONObject().put("original_get_money", micros).put("original_currency_code", currency));
    }

    public List<Purchase> ownedPurchases() {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful."));
    }

    public void launchPurchase(Activity activity, String sku, int requestCode,
            PurchaseFinishedListener listener, String payload) {
        if (nextOrderId == null) {
            listener.onPurchaseFinished(new BillingResult(BillingResult.USER_CANCELED, "User canceled."), null);
            return;
        }
        try {
            JSONObject json = new JSONObject().put("orderId", nextOrderId).put("productId", sku)
                    .put("purchaseToken", "token-" + sku + "-" + System.nanoTime())
                    .put("developerPayload", payload);
            nextOrderId = null;
            Purchase purchase = new Purchase(json.toString(), "");
            owned.add(purchase);
            listener.onPurchaseFinished(new BillingResult(BillingResult.OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(6, e.getMessage()), null);
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new BillingResult(BillingResult.OK, "Inventory refresh successful."),
                new Inventory(ownedPurchases()));
    }

    public void fetchPayload(String sku, PayloadListener listener) {
        listener.onPayloadReady(prices.get(sku));
    }

    /** Sends the order to the platform; on its code "0" the purchase is consumed. */
    public void sendPurchaseOrderLog(Context context, Object extra, g params, final Purchase purchase,
            final OrderLogListener listener) {
        new b_2().b(com.welvaren.xutils.d.b.c_2.GET, Constants.URL_INTERFACE_PATH + "pay/gwallet/sdk_order_success",
                params, new com.welvaren.xutils.d.a.d() {
                    @Override
                    public void onSuccess(i response) {
                        String body = (String) response.a;
                        String code = null;
                        try {
                            code = new JSONObject(body).optString("code", null);
                        } catch (JSONException e) {
                        }
                        if ("0".equals(code)) {
                            owned.remove(purchase);
                            listener.onOrderDone(purchase);
                        } else {
                            listener.onOrderFailed(purchase, body);
                        }
                    }

                    @Override
                    public void onFailure(com.welvaren.xutils.c.b error, String msg) {
                        listener.onOrderFailed(purchase, msg);
                    }
                });
    }

    /** The item was delivered: the purchase is consumed. */
    public void onSkuObtained(Purchase purchase, String skuInfo) {
        owned.remove(purchase);
    }
}
