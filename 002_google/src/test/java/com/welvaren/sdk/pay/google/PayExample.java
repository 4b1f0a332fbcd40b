package com.welvaren.sdk.pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.welvaren.billing.util.BillingHelper;
import com.welvaren.billing.util.OrderLogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start of the pay part: does the host SDK's part (a signed-in user, the platform on
 * loopback, the key handed to init, the store's SKU price) and no more, then inits, pays for a
 * SKU and checks orders, printing each outcome. It adds and signs no purchase: the stores answer
 * unpaid and own nothing.
 * Run: mvn -B -pl 002_google -am test -Dtest=PayExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {
	@Test
	public void run() throws Exception {
		PayTestSupport host = new PayTestSupport();
		BillingClient.reset();
		BillingClient.setSkuDetails(new SkuDetails(
				"{\"productId\":\"gem1\",\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));

		SsjjHaiWaiGooglePayVersion3 pay = new SsjjHaiWaiGooglePayVersion3();
		pay.init(host.activity, PayTestSupport.PUBLIC_KEY);
		pay.pay(host.activity, PayTestSupport.trade("gem1"));
		PayTestSupport.await(() -> !pay.isPaying);
		System.out.println("V3 pay, unpaid store: isPaying=" + pay.isPaying + ", orders sent=" + host.server.requests.size());

		pay.checkOrderOfGP(host.activity, PayTestSupport.PUBLIC_KEY);
		System.out.println("V3 order check: owned=" + BillingClient.ownedPurchases().size() + ", orders sent="
				+ host.server.requests.size());

		BillingHelper helper = new BillingHelper();
		helper.setSkuPrice("gem1", 990000, "USD");
		GooglePayManager manager = new GooglePayManager(host.activity, helper, new OrderLogListener() {
			@Override
			public void onOrderDone(com.welvaren.billing.util.Purchase purchase) {
				System.out.println("manager: order done " + purchase.getOrderId());
			}

			@Override
			public void onOrderFailed(com.welvaren.billing.util.Purchase purchase, String message) {
				System.out.println("manager: order failed " + message);
			}
		});
		manager.pay(PayTestSupport.trade("gem1"));
		System.out.println("manager pay, unpaid store: isPaying=" + manager.isPaying);
		manager.checkOrder();
		System.out.println("manager order check, nothing owned: isPaying=" + manager.isPaying);
		host.server.stop();
	}
}
