// Stand-in for the host SDK's billing util: a SKU's price as {original_get_money,
// original_currency_code}, or null when the store has none.
package com.welvaren.billing.util;

import org.json.JSONObject;

public interface PayloadListener {
    void onPayloadReady(JSONObject extraInfo);
}
