/*
 * Robolectric tests of SsjjHaiWaiGooglePayVersion3 against the billing stub. setUp clears the
 * stub's static state, prices gem1 at 990000 and calls init with the test public key. A test
 * queues a paid purchase with setNextPurchase or an owned one with addOwnedPurchase, runs pay or
 * checkOrderOfGP, and waits until isPaying clears. It then checks the platform's recorded requests
 * and which purchases the stub still owns. Consuming removes a purchase, so one left owned was not
 * completed.
 */
package com.welvaren.sdk.pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.welvaren.sdk.SdkUtils;
import com.welvaren.sdk.tools.codec.AccountIdCodec;
import com.welvaren.server.PayPlatformServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SsjjHaiWaiGooglePayVersion3Test {
	private PayTestSupport host;
	private SsjjHaiWaiGooglePayVersion3 handler;

	@Before
	public void setUp() throws Exception {
		BillingClient.reset();
		host = new PayTestSupport();
		BillingClient.setSkuDetails(new SkuDetails(
				"{\"productId\":\"gem1\",\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));
		handler = new SsjjHaiWaiGooglePayVersion3();
		handler.init(host.activity, PayTestSupport.PUBLIC_KEY);
	}

	@After
	public void tearDown() {
		host.server.stop();
	}

	/** A paid flow's purchase carries the ids it was launched with; extra replaces them. */
	private static Purchase purchase(String orderId, String token, String extra) throws Exception {
		// With no extra, the JSON carries the ids pay launches with for the host's user: account
		// id "u__123s__7" encoded with AccountIdCodec, and profile id "c__cbt__tok". The JSON is
		// signed with the test key, so it passes the handler's check, and purchaseState 0 reads as
		// PURCHASED in the stub.
		if (extra.isEmpty()) {
			extra = ",\"obfuscatedAccountId\":\"" + AccountIdCodec.encode("u__123s__7")
					+ "\",\"obfuscatedProfileId\":\"c__cbt__tok\"";
		}
		String json = "{\"orderId\":\"" + orderId + "\",\"productId\":\"gem1\",\"purchaseToken\":\"" + token
				+ "\",\"purchaseState\":0" + extra + "}";
		return new Purchase(json, PayTestSupport.sign(json));
	}

	private void payAndSettle() throws InterruptedException {
		handler.pay(host.activity, PayTestSupport.trade("gem1"));
		PayTestSupport.await(() -> !handler.isPaying);
	}

	@Test
	public void paidFlowSendsTheSignedOrderAndConsumes() throws Exception {
		BillingClient.setNextPurchase(purchase("GPA.1", "t1", ""));
		payAndSettle();

		assertEquals("u__123s__7", AccountIdCodec.decode(BillingClient.lastFlowParams().getObfuscatedAccountId()));
		assertEquals("c__cbt__tok", BillingClient.lastFlowParams().getObfuscatedProfileId());
		assertEquals(1, host.server.requests.size());
		PayPlatformServer.Request order = host.server.requests.get(0);
		assertEquals("/pay/gwallet/sdk_order_success", order.path);
		Map<String, String> p = order.params;
		assertEquals("GPA.1", p.get("orderId"));
		assertEquals("cb", p.get("callback_info"));
		assertEquals("123", p.get("uid"));
		assertEquals(990000, new JSONObject(p.get("payload")).getLong("original_get_money"));
		// payload_sig is expected as the lower-cased SdkUtils.digest of the payload text, then the
		// client key "client-key" set by PayTestSupport, then the timestamp parameter.
		assertEquals(SdkUtils.digest(p.get("payload") + "client-key" + p.get("timestamp")).toLowerCase(),
				p.get("payload_sig"));
		assertTrue(BillingClient.ownedPurchases().isEmpty());
	}

	@Test
	public void refusedOrderKeepsThePurchase() throws Exception {
		// The platform refuses with code "1": the order is still sent once, but the purchase is
		// not consumed.
		host.server.code = "1";
		BillingClient.setNextPurchase(purchase("GPA.2", "t2", ""));
		payAndSettle();

		assertEquals(1, host.server.requests.size());
		assertEquals(1, BillingClient.ownedPurchases().size());
	}

	@Test
	public void badSignatureSendsNothing() throws Exception {
		Purchase signed = purchase("GPA.3", "t3", "");
		// The signature covers "{}" rather than the JSON, so no order is sent. The purchase stays
		// owned because the stub adds it when the flow is paid.
		BillingClient.setNextPurchase(new Purchase(signed.getOriginalJson(), PayTestSupport.sign("{}")));
		payAndSettle();

		assertTrue(host.server.requests.isEmpty());
		assertEquals(1, BillingClient.ownedPurchases().size());
	}

	@Test
	public void orderWithoutIdHasItsItemObtained() throws Exception {
		BillingClient.setNextPurchase(purchase("", "t4", ""));
		payAndSettle();

		assertEquals("/pay/gwallet/sdk_obtain_sku", host.server.requests.get(0).path);
		assertEquals("t4", host.server.requests.get(0).params.get("purchaseToken"));
		assertTrue(BillingClient.ownedPurchases().isEmpty());
	}

	@Test
	public void cancelLetsTheNextTapThroughButADoubleTapIsRefused() throws Exception {
		// With nothing queued the stub cancels and nothing is sent, yet the next pay must still go
		// through. The second pay, made while the first is in flight, must be refused, so only
		// GPA.5 reaches the platform.
		payAndSettle();
		assertTrue(host.server.requests.isEmpty());

		BillingClient.setNextPurchase(purchase("GPA.5", "t5", ""));
		handler.pay(host.activity, PayTestSupport.trade("gem1"));
		BillingClient.setNextPurchase(purchase("GPA.10", "t10", ""));
		handler.pay(host.activity, PayTestSupport.trade("gem1"));
		PayTestSupport.await(() -> !handler.isPaying);

		assertEquals(1, host.server.requests.size());
		assertEquals("GPA.5", host.server.requests.get(0).params.get("orderId"));
	}

	@Test
	public void orderCheckParsesBothPayloadFormsSendsAndConsumes() throws Exception {
		// In the developer-payload form, the SKU part is followed by callback cb6, token tok6, uid
		// 606, server 66 and level 12. These are expected below as callback_info, oauth_token, uid
		// and server_id. The account-id form packs uid 707 and server 77 into the account id, and
		// cb7 and tok7 into the profile id.
		BillingClient.addOwnedPurchase(purchase("GPA.6", "t6",
				",\"developerPayload\":\"ssjj_order_payload_gem1_1_SSJJ_cb6_SSJJ_tok6_SSJJ_606_SSJJ_66_SSJJ_12\""));
		BillingClient.addOwnedPurchase(purchase("GPA.7", "t7",
				",\"obfuscatedAccountId\":\"" + AccountIdCodec.encode("u__707s__77")
						+ "\",\"obfuscatedProfileId\":\"c__cb7t__tok7\""));
		handler.checkOrderOfGP(host.activity, PayTestSupport.PUBLIC_KEY);
		PayTestSupport.await(() -> BillingClient.ownedPurchases().isEmpty() && !handler.isPaying);

		assertEquals(2, host.server.requests.size());
		// The request order is not fixed, so each request picks its expected values by its
		// orderId.
		for (PayPlatformServer.Request order : host.server.requests) {
			Map<String, String> p = order.params;
			boolean first = "GPA.6".equals(p.get("orderId"));
			assertEquals(first ? "606" : "707", p.get("uid"));
			assertEquals(first ? "66" : "77", p.get("server_id"));
			assertEquals(first ? "cb6" : "cb7", p.get("callback_info"));
			assertEquals(first ? "tok6" : "tok7", p.get("oauth_token"));
		}
		assertTrue(BillingClient.ownedPurchases().isEmpty());
	}

	@Test
	public void orderCheckStopsAtABadSignature() throws Exception {
		// A badly signed purchase comes ahead of a valid one. Nothing is sent and both stay owned,
		// so the check stops at the first bad signature instead of skipping it.
		String json = "{\"orderId\":\"GPA.8\",\"productId\":\"gem1\",\"purchaseToken\":\"t8\"}";
		BillingClient.addOwnedPurchase(new Purchase(json, "bad"));
		BillingClient.addOwnedPurchase(purchase("GPA.9", "t9", ""));
		handler.checkOrderOfGP(host.activity, PayTestSupport.PUBLIC_KEY);
		PayTestSupport.await(() -> !handler.isPaying);

		assertFalse(handler.isPaying);
		assertTrue(host.server.requests.isEmpty());
		assertEquals(2, BillingClient.ownedPurchases().size());
	}

	@Test
	public void disposedClientChecksNothingUntilInitRunsAgain() throws Exception {
		payAndSettle();
		// After dispose, an order check sends nothing and leaves isPaying false, and
		// handleActivityResult returns false.
		handler.dispose();
		BillingClient.addOwnedPurchase(purchase("GPA.11", "t11", ""));
		handler.checkOrderOfGP(host.activity, PayTestSupport.PUBLIC_KEY);
		assertFalse(handler.isPaying);
		assertTrue(host.server.requests.isEmpty());
		assertFalse(handler.handleActivityResult(10001, 0, null));
	}
}
