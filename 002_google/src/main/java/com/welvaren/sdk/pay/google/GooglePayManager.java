package com.welvaren.sdk.pay.google;

import android.content.Context;

import com.welvaren.billing.util.BillingHelper;
import com.welvaren.billing.util.BillingResult;
import com.welvaren.billing.util.Inventory;
import com.welvaren.billing.util.OrderLogListener;
import com.welvaren.billing.util.Purchase;
import com.welvaren.billing.util.PurchaseFinishedListener;
import com.welvaren.net.WelvarenTradeInfo;
import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.sdk.base.util.StringUtils;
import com.welvaren.xutils.d.g;

import org.json.JSONObject;

/**
 * Pays through the host SDK's pay handler. pay() sets billing up (PayInitCallback launches the
 * purchase with the payload), PurchaseFinishedCallback checks the payload and sends the order
 * (PurchaseLogFetchCallback, with the SKU's price) or has the item obtained (SkuObtainCallback).
 * checkOrder() replays owned purchases (InventoryQueryCallback, then PurchaseLogCallback).
 */
public class GooglePayManager {
	static final String PAYLOAD_PREFIX = "ssjj_order_payload_";

	final Context context;
	final BillingHelper payHandler;
	final OrderLogListener payListener;
	final PurchaseFinishedListener purchaseListener = new PurchaseFinishedCallback(this);
	final ObtainCallback obtainListener = new SkuObtainCallback(this);
	WelvarenTradeInfo orderInfo;
	String skuInfo;
	JSONObject payload;
	boolean isPaying;

	public GooglePayManager(Context context, BillingHelper payHandler, OrderLogListener payListener) {
		this.context = context;
		this.payHandler = payHandler;
		this.payListener = payListener;
	}

	public void pay(WelvarenTradeInfo tradeInfo) {
		orderInfo = tradeInfo;
		skuInfo = tradeInfo.sku;
		isPaying = true;
		final InitListener initListener = new PayInitCallback(this);
		payHandler.startSetup(new BillingHelper.SetupListener() {
			@Override
			public void onSetupFinished(BillingResult result) {
				if (result.isFailure()) {
					initListener.onInitFailure();
				} else {
					initListener.onInitSuccess();
				}
			}
		});
	}

	public void checkOrder() {
		isPaying = true;
		payHandler.queryInventoryAsync(new InventoryQueryCallback(this));
	}

	/**
	 * Replays each owned purchase whose payload passes: an order with an id is sent with the
	 * SKU's price and the callback info and role level of its own payload, one without has its
	 * item obtained.
	 */
	void processInventory(Inventory inventory) {
		isPaying = false;
		for (Purchase owned : inventory.getAllPurchases()) {
			if (!verifyPayload(owned)) {
				continue;
			}
			isPaying = true;
			if (isCanDoSendOrder(owned.getOrderId())) {
				g params = new g();
				LoginManager.paramsHelper.addCommonParams(params);
				fillOrderParams(params, owned);
				String[] fields = owned.getDeveloperPayload().split("_SSJJ_", -1);
				params.b("callback_info", fields[1]);
				params.b("roleLevel", fields[5]);
				payHandler.fetchPayload(owned.getSku(), new PurchaseLogCallback(this, params, owned));
			} else {
				obtainSku(owned, owned.getOriginalJson(), owned.getSignature(), owned.getToken(),
						owned.getDeveloperPayload(), obtainListener);
			}
		}
	}

	/**
	 * A payload that PayInitCallback builds: the prefix, then six fields split by "_SSJJ_".
	 */
	static boolean verifyPayload(Purchase purchase) {
		String developerPayload = purchase == null ? null : purchase.getDeveloperPayload();
		return developerPayload != null && developerPayload.startsWith(PAYLOAD_PREFIX)
				&& developerPayload.split("_SSJJ_", -1).length == 6;
	}

	boolean isCanDoSendOrder(String orderId) {
		return !StringUtils.isEmpty(orderId);
	}

	void sendPurchaseOrderLog(Purchase purchase) {
		payHandler.fetchPayload(purchase.getSku(), new PurchaseLogFetchCallback(this, purchase));
	}

	void obtainSku(Purchase purchase, String originalJson, String signature, String token, String payload,
			ObtainCallback callback) {
		g params = new g();
		LoginManager.paramsHelper.addCommonParams(params);
		params.b("productId", purchase.getSku());
		params.b("originalData", originalJson);
		params.b("signature", signature);
		params.b("purchaseToken", token);
		params.b("payload", payload);
		Utils.requestObtainSku(params, purchase, callback);
	}

	/**
	 * The order fields, as SsjjHaiWaiGooglePayVersion3.generateOrderParameter sets them.
	 */
	void fillOrderParams(g params, Purchase purchase) {
		params.b("oauth_token", LoginManager.getInstance().getUserInfo().token);
		params.b("ip", "0");
		if (orderInfo != null) {
			params.b("callback_info", orderInfo.callbackInfo);
			params.b("roleLevel", orderInfo.roleLevel);
		}
		if (purchase != null) {
			params.b("uid", LoginManager.getInstance().getUserInfo().uid);
			params.b("orderId", purchase.getOrderId());
			params.b("productId", purchase.getSku());
			params.b("originalData", purchase.getOriginalJson());
			params.b("signature", purchase.getSignature());
		}
	}
}
