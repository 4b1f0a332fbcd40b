/*
 * Robolectric tests driving GooglePayManager through a BillingHelper that prices gem1 at 990000,
 * with the platform on loopback from PayTestSupport. Each test queues a purchase on the helper
 * (payNext for the next flow, addOwned for one already owned) and calls pay or checkOrder. It then
 * waits with PayTestSupport.await on the listener record or on isPaying. Last it checks the
 * platform's recorded requests and what the helper still owns.
 */
package com.welvaren.sdk.pay.google;

import com.welvaren.billing.util.BillingHelper;
import com.welvaren.billing.util.OrderLogListener;
import com.welvaren.billing.util.Purchase;
import com.welvaren.server.PayPlatformServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GooglePayManagerTest {
	private PayTestSupport host;
	private BillingHelper helper;
	private GooglePayManager manager;
	/**
	 * Records each listener call as "done <orderId>" or "failed <orderId>". The list is
	 * synchronized because await reads it while other threads may add to it.
	 */
	private final List<String> told = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void setUp() throws Exception {
		host = new PayTestSupport();
		helper = new BillingHelper();
		helper.setSkuPrice("gem1", 990000, "USD");
		manager = new GooglePayManager(host.activity, helper, new OrderLogListener() {
			@Override
			public void onOrderDone(Purchase purchase) {
				told.add("done " + purchase.getOrderId());
			}

			@Override
			public void onOrderFailed(Purchase purchase, String message) {
				told.add("failed " + purchase.getOrderId());
			}
		});
	}

	@After
	public void tearDown() {
		host.server.stop();
	}

	@Test
	public void paidPurchaseSendsTheOrderLogWithTheSkusPrice() throws Exception {
		helper.payNext("GPA.1");
		manager.pay(PayTestSupport.trade("gem1"));
		PayTestSupport.await(() -> !told.isEmpty());

		assertEquals("[done GPA.1]", told.toString());
		PayPlatformServer.Request order = host.server.requests.get(0);
		assertEquals("/pay/gwallet/sdk_order_success", order.path);
		String payload = new JSONObject(order.params.get("originalData")).getString("developerPayload");
		// The payload must be "ssjj_order_payload_", the SKU and a part not checked here, then
		// callback info "cb", user id "u1", user name "player", extension "ext" and role level
		// "9", each joined by "_SSJJ_".
		assertTrue(payload.startsWith("ssjj_order_payload_gem1_"));
		assertTrue(payload.endsWith("_SSJJ_cb_SSJJ_u1_SSJJ_player_SSJJ_ext_SSJJ_9"));
		// The 990000 given to setSkuPrice in setUp must come back as original_get_money, and the
		// emptied helper shows the purchase was consumed.
		assertEquals(990000, new JSONObject(order.params.get("payload")).getLong("original_get_money"));
		assertEquals("cb", order.params.get("callback_info"));
		assertTrue(helper.ownedPurchases().isEmpty());
	}

	@Test
	public void purchaseWithoutOrderIdHasItsItemObtained() throws Exception {
		// An empty order id sends the purchase to sdk_obtain_sku instead of sdk_order_success. The
		// wait is on isPaying because no listener call is checked.
		helper.payNext("");
		manager.pay(PayTestSupport.trade("gem1"));
		PayTestSupport.await(() -> !manager.isPaying);

		assertEquals("/pay/gwallet/sdk_obtain_sku", host.server.requests.get(0).path);
		assertTrue(helper.ownedPurchases().isEmpty());
	}

	@Test
	public void failedStepsClearIsPaying() throws Exception {
		manager.pay(PayTestSupport.trade("gem1"));
		// With nothing queued the flow ends unpaid, and isPaying must already be false when pay
		// returns, with no waiting.
		assertFalse(manager.isPaying);

		// The platform answers code "1", so the obtain request fails: exactly one request is sent,
		// the purchase stays owned and the listener hears nothing.
		host.server.code = "1";
		helper.payNext("");
		manager.pay(PayTestSupport.trade("gem1"));
		PayTestSupport.await(() -> !manager.isPaying);
		assertEquals(1, helper.ownedPurchases().size());
		assertTrue(host.server.requests.size() == 1 && told.isEmpty());
	}

	@Test
	public void payloadCheckAcceptsOnlyTheBuiltForm() throws Exception {
		// A payload is accepted even with an empty last part. It is refused with too few parts or
		// with a prefix other than "ssjj_order_payload_".
		assertTrue(GooglePayManager.verifyPayload(owned("ssjj_order_payload_g_1_SSJJ_c_SSJJ_u_SSJJ_n_SSJJ_e_SSJJ_")));
		assertFalse(GooglePayManager.verifyPayload(owned("ssjj_order_payload_g_1_SSJJ_c_SSJJ_u")));
		assertFalse(GooglePayManager.verifyPayload(owned("other_1_SSJJ_c_SSJJ_u_SSJJ_n_SSJJ_e_SSJJ_9")));

		// Set up with no order in hand: nothing is launched.
		new PayInitCallback(manager).onInitSuccess();
		assertTrue(helper.ownedPurchases().isEmpty() && host.server.requests.isEmpty());
	}

	@Test
	public void inventoryReplaySendsOwnedOrdersWithAValidPayload() throws Exception {
		// Only the two well-formed payloads are sent, and "forged" is left owned. Each order takes
		// its callback info and role level from its own stored payload (old-cb-A with 12, old-cb-B
		// with 13), and requests follow the owned order.
		helper.addOwned(owned("ssjj_order_payload_gem1_1_SSJJ_old-cb-A_SSJJ_u1_SSJJ_player_SSJJ_ext_SSJJ_12"));
		helper.addOwned(owned("forged"));
		helper.addOwned(owned("ssjj_order_payload_gem1_2_SSJJ_old-cb-B_SSJJ_u1_SSJJ_player_SSJJ_ext_SSJJ_13"));
		manager.checkOrder();
		PayTestSupport.await(() -> told.size() == 2);

		// Both read GPA.9 because owned gives every purchase that order id.
		assertEquals("[done GPA.9, done GPA.9]", told.toString());
		assertEquals(2, host.server.requests.size());
		for (int n = 0; n < 2; n++) {
			assertEquals("old-cb-" + "AB".charAt(n), host.server.requests.get(n).params.get("callback_info"));
			assertEquals(String.valueOf(12 + n), host.server.requests.get(n).params.get("roleLevel"));
		}
		assertEquals(1, helper.ownedPurchases().size());
	}

	/**
	 * A helper purchase with order id GPA.9, SKU gem1 and an empty signature. Its token is built
	 * from the payload, so each token differs.
	 */
	private static Purchase owned(String payload) throws Exception {
		return new Purchase(new JSONObject().put("orderId", "GPA.9").put("productId", "gem1")
				.put("purchaseToken", "t-" + payload).put("developerPayload", payload).toString(), "");
	}
}
