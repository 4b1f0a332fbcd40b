/*
 * Connects the Play Billing client, buys one-time in-app products, reports each verified purchase
 * to the platform server and consumes it once the server accepts it. A pay call connects if
 * needed, then the init callback packs uid, server id, callback info and login token into the
 * account and profile identifiers of the billing flow. The result comes back through
 * onPurchasesUpdated. checkOrderOfGP instead connects and replays purchases the store still holds,
 * rebuilding request fields from the developer payload or those identifiers. The inherited
 * isPaying flag marks a flow in progress and is cleared as a flow ends or fails. init must run
 * before pay or checkOrderOfGP, since it builds the client they use.
 */
package com.welvaren.sdk.pay.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welvaren.billing.security.SignatureVerifier;
import com.welvaren.net.WelvarenTradeInfo;
import com.welvaren.sdk.Constants;
import com.welvaren.sdk.OrderLogger;
import com.welvaren.sdk.SdkUtils;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.StringResolver;
import com.welvaren.sdk.base.config.ServerConfig;
import com.welvaren.sdk.base.util.StringUtils;
import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.sdk.tools.codec.AccountIdCodec;
import com.welvaren.sdk.tools.log.Logger;
import com.welvaren.sdk.tools.ui.ToastUtil;
import com.welvaren.xutils.d.g;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SsjjHaiWaiGooglePayVersion3 extends AbstractPayHandler implements PurchasesUpdatedListener {

    /**
     * Built once in init with this object as the purchase listener and pending purchases enabled.
     * dispose ends the connection and sets it back to null, so init must run again before the next
     * pay.
     */
    BillingClient billingClient = null;
    /**
     * Set by initGoogleWalletCallBack on each pay and set to null by checkOrderOfGP; the connect
     * path for order checks never calls it.
     */
    InitListener mGoogleWalletCallBack;
	/**
	 * connectWay value for a purchase: a successful setup calls the init callback, and a failed
	 * one shows a dialog and calls onInitFailure.
	 */
	private static final String PAY = "0";
	/**
	 * connectWay value for an order check: a successful setup goes straight to queryInventory.
	 */
	private static final String CHECK_ORDER = "1";
	/**
	 * Value of the server reply's "code" field that sendPurchaseOrderLog takes as success,
	 * compared as a string.
	 */
	private static final String SEND_ORDER_RESPONSE_RESULT_OK = "0";

    /**
     * Starts the billing connection and routes the setup result by connectWay. With no client it
     * only clears isPaying, so init must have run first. A lost connection or any non-OK setup
     * code clears isPaying, and only the pay path also shows a dialog.
     */
    private void connectionService(final String connectWay) {
        String TAG = "SsjjGoogle";
	    Logger.log(TAG, "start connect service");
	    if (billingClient == null) {
		    isPaying = false;
	    } else {
	    	billingClient.startConnection(new BillingClientStateListener() {
	    		@Override
	    		public void onBillingServiceDisconnected() {
				    Logger.log(TAG, "Billing Setup failed.");
				    isPaying = false;
	    		}
	
			    @Override
			    public void onBillingSetupFinished(BillingResult billingResult) {
				    // OK on PAY hands off to the init callback, which launches the flow; OK on
				    // CHECK_ORDER replays held purchases at once.
				    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						if (PAY.equals(connectWay)) {
							Logger.log(TAG, "Billing Setup successful. Response code: " + billingResult.getResponseCode());
							if (mGoogleWalletCallBack != null) mGoogleWalletCallBack.onInitSuccess();
						} else if (CHECK_ORDER.equals(connectWay)) {
							queryInventory();
				        }
				    } else {
						if (PAY.equals(connectWay)) {
							SdkUtils.showDialog(mContext,
									StringResolver.resolve("提示"),
									StringResolver.resolve("Google Play未登入或者登入帳號不支持儲值，請檢查帳號后重試"));
							if (mGoogleWalletCallBack != null) mGoogleWalletCallBack.onInitFailure();

					    }
					    isPaying = false;
					}
			    }
	    	}
	    );
	    }
	}
  
	/**
	 * Consumes a purchase so the same one-time product can be bought again. It does nothing if the
	 * purchase is null, the client is not ready, or the state is not PURCHASED, so a pending
	 * purchase is left as is. The consume result is only logged.
	 */
	final void consumeAsync(final Purchase purchase) {
		if (purchase == null) {
			return;
		}
		if (!billingClient.isReady()) {
			return;
		}
		// Auto consume
		Logger.log("SsjjGoogle", "consume goods state: " + purchase.getPurchaseState());
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
			billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
				@Override
				public void onConsumeResponse(BillingResult billingResult, String outToken) {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						Log.i("SsjjGoogle", "一次性商品消费成功");
					} else {
						Log.i("SsjjGoogle", "一次性商品消费失败,code = "
								+ billingResult.getResponseCode());
					}
				}
			});
		}
	}
  
  /**
   * Fills the fields the order endpoint reads for a fresh purchase. The login token and an ip of
   * "0" are set every time. Trade callback info and role level are added only when a trade is set.
   * uid plus the store's order id, product id, original JSON and signature are added only when a
   * purchase is given.
   */
  final  void generateOrderParameter(g params, Purchase purchase) {
  		//站点通行证token
  		params.b("oauth_token", LoginManager.getInstance().getUserInfo().token);
  		//客户端ip
  		params.b("ip", "0");
  		//透传参数
  		if(mTradeInfo != null) {
  			params.b("callback_info", mTradeInfo.callbackInfo);
  			params.b("roleLevel", mTradeInfo.roleLevel);
  		}
  		if(purchase != null) {
  			//订单来源平台uid
  			params.b("uid", LoginManager.getInstance().getUserInfo().uid);
  			//订单号
  			params.b("orderId", purchase.getOrderId());
  			//商品id
  			params.b("productId", purchase.getSku());
  			//原始支付数据
  			params.b("originalData", purchase.getOriginalJson());
  			//签名
  			params.b("signature", purchase.getSignature());
  		}
  	}

  /**
   * 处理谷歌充值成功后的逻辑
   * */
  private void googlePurchaseSuc(List<Purchase> purchases) {
	  // A null or empty list reports nothing and leaves isPaying unchanged.
	  if(purchases == null || purchases.size() == 0) {
		  return;
	  }
	  
	  for (Purchase purchase : purchases) {
		  Logger.log("SsjjGoogle", "Purchase ObfuscatedAccountId: " + purchase.getAccountIdentifiers().getObfuscatedAccountId());
		  Logger.log("SsjjGoogle", "Purchase ObfuscatedProfileId: " + purchase.getAccountIdentifiers().getObfuscatedProfileId());
		  Logger.log("SsjjGoogle", "Purchase OriginalJson: " + purchase.getOriginalJson());
		  Logger.log("SsjjGoogle", "Purchase Signature: " + purchase.getSignature());
		  Logger.log("SsjjGoogle", "Purchase sku: " + purchase.getSku());
		  Logger.log("SsjjGoogle", "Purchase DeveloperPayload: " + purchase.getDeveloperPayload());
		  Logger.log("SsjjGoogle", "Purchase OrderId: " + purchase.getOrderId());
		  Logger.log("SsjjGoogle", "Purchase PurshaseToken: " + purchase.getPurchaseToken());
		  OrderLogger.record(mContext, getTime()+"---1001", "购买成功", purchase.getOrderId(), true);
          // Each purchase is checked against the base64 key passed to init before anything is
          // sent. isCanDoSendOrder then picks between reporting the order to the server and
          // obtainSku. The server path consumes on success; the obtainSku path reports back
          // through mObtainListener.
          if (SignatureVerifier.verify(mSignatureBase64, purchase.getOriginalJson(), purchase.getSignature())) {
	              if (isCanDoSendOrder(purchase.getOrderId())) {
					  sendPurchaseSucOrder(purchase);
				  } else {
					  Log.i("SsjjGoogle", "执行获取道具接口");
					  //谷歌充值成功后执行获取道具接口
					  obtainSku(purchase, purchase.getSku(), purchase.getOriginalJson(),
							  purchase.getPurchaseToken(),
							  purchase.getSignature(), mObtainListener);
			  }
          } else {
		  	// A failed signature clears isPaying and returns, so purchases later in the same list
		  	// are not handled in this call.
		  	isPaying = false;
              Logger.log("SsjjGoogle", "Signature verification failed for sku: " + purchase.getSku());
              return;
          }
     }
  }
  
  /**
   * 启动谷歌充值流程
   * */
  final void launchBillingFlow(final Activity mActivity, final String product, final String obfuscatedAccountId,
		final String obfuscatedProfileId) {

		  // Queries details for the single SKU and launches one flow per returned entry. The
		  // account id is passed through AccountIdCodec.encode, and parsePayloadVersion3 decodes
		  // it back.
		  if (!billingClient.isReady() || mActivity == null) {
			  // No flow can start without a ready client or an activity, so the pay attempt ends
			  // here.
			  isPaying = false;
		  } else {
			  List<String> skuList = new ArrayList<>();
			  skuList.add(product);
			  querySkuDetails(BillingClient.SkuType.INAPP, skuList, new SkuDetailsResponseListener() {
				  @Override
				  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
					  if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						  for (SkuDetails skuDetails : skuDetailsList) {
							  Logger.log("SsjjGoogle", "onSkuDetailsResponse: " + skuDetails.getSku());
							  Logger.log("SsjjGoogle", "obfuscatedAccountId: " + AccountIdCodec.encode(obfuscatedAccountId) + ",obfuscatedAccountId length: " + AccountIdCodec.encode(obfuscatedAccountId).length());
							  Logger.log("SsjjGoogle", "obfuscatedProfileId: " + obfuscatedProfileId + ",obfuscatedProfileId length: " + obfuscatedProfileId.length());
							  // An over-long profile id only raises a toast; the flow is still
							  // built and launched with it.
							  if (obfuscatedProfileId.length() > 64) {
								  ToastUtil.show(mActivity, "obfuscatedProfileId 长度大于64：" + obfuscatedProfileId.length());

							  }
							  BillingFlowParams flowParams = BillingFlowParams.newBuilder()
									  .setSkuDetails(skuDetails)
									  .setObfuscatedAccountId(AccountIdCodec.encode(obfuscatedAccountId))
									  .setObfuscatedProfileId(obfuscatedProfileId)
									  .build();
							  // The launch result is only logged. The purchase outcome arrives
							  // later through onPurchasesUpdated, where the flow continues.
							  BillingResult launchResult = billingClient.launchBillingFlow(mActivity, flowParams);
							  Logger.log("SsjjGoogle", "launchBillingFlow: BillingResponse " + launchResult.getResponseCode() + ",debugMessage:" + launchResult.getDebugMessage());

						  }
					  } else {
						  // A failed detail query ends the pay attempt.
						  isPaying = false;
					  }
				  }
			  });
		  }
	}
	
	
	//开发者载荷含_SSJJ_时按旧格式解析，否则从订单的账号标识中解析
	private void parseGooglePayload(Purchase purchase, g params) {
		if(params == null) {
			params = new g();
		}
	  if (purchase.getDeveloperPayload() != null && purchase.getDeveloperPayload().contains("_SSJJ_")) {
		  parsePayloadVersion1(purchase, params);
	  } else {

		  parsePayloadVersion3(purchase, params);
	  }
  }

  //账号标识格式：u__uid + s__服务器id；配置标识格式：c__透传参数 + t__登录token
  private void parsePayloadVersion3(Purchase purchase, g params) {
	  if(params == null) {
		  params = new g();
	  }
	  // Without account identifiers, uid, server id and token are taken from the current login and
	  // server config instead.
	  if(purchase.getAccountIdentifiers() == null) {
		  params.b("uid", LoginManager.getInstance().getUserInfo().uid);
		  params.b("server_id", ServerConfig.getInstance(mContext).serverId);
		  params.b("oauth_token", LoginManager.getInstance().getUserInfo().token);
		  return;
	  }
	  String obfuscatedAccountId = null;
	  if (purchase.getAccountIdentifiers().getObfuscatedAccountId() != null) {
		  obfuscatedAccountId = AccountIdCodec.decode(purchase.getAccountIdentifiers().getObfuscatedAccountId());
	  }

	  String obfuscatedProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();

	  // The same fallback applies when either the decoded account id or the profile id is empty;
	  // both must be present for either to be parsed.
	  if (StringUtils.isEmpty(obfuscatedAccountId) || StringUtils.isEmpty(obfuscatedProfileId)) {
		  params.b("uid", LoginManager.getInstance().getUserInfo().uid);
		  params.b("server_id", ServerConfig.getInstance(mContext).serverId);
		  params.b("oauth_token", LoginManager.getInstance().getUserInfo().token);
		  return;
	  }
	  Logger.log("SsjjGoogle", "Purchase obfuscatedAccountId() = " + obfuscatedAccountId);
	  Logger.log("SsjjGoogle", "Purchase ObfuscatedProfileId() = " + obfuscatedProfileId);
	  // Worked example: "u__123s__7" splits on "__" into ["u", "123s", "7"], so length is 2. Part
	  // 0 ends in "u", so uid is part 1 without its last character, "123". Part 1 ends in "s", so
	  // server_id is part 2, "7". Each field is tagged by the last character of the part before
	  // it.
	  if (obfuscatedAccountId != null && obfuscatedAccountId.contains("__")) {
		  String[] accountIdMsg = obfuscatedAccountId.split("__");
		  int length = accountIdMsg.length - 1;
		  if (length >= 1) {
			  String substring = accountIdMsg[0].substring(accountIdMsg[0].length() - 1);
			  if (substring.equals("u")) {
				  params.b("uid", accountIdMsg[1].substring(0, accountIdMsg[1].length() - 1));
				  Logger.log("SsjjGoogle", "uid = " + accountIdMsg[1].substring(0, accountIdMsg[1].length() - 1));
			  }
			  if(length >= 2){
				  substring = accountIdMsg[1].substring(accountIdMsg[1].length() - 1);
				  if (substring.equals("s")) {
					  params.d("server_id", accountIdMsg[2]);
					  Logger.log("SsjjGoogle", "server_id = " + accountIdMsg[2]);
				  }
			  }
		  }
	  }
	  // The profile id is parsed the same way. "c__abct__tok" gives ["c", "abct", "tok"].
	  // callback_info is "abc", part 1 minus its tag, and oauth_token is "tok", part 2, read
	  // because part 1 ends in "t". Only the token's value is kept out of the log.
	  if (obfuscatedProfileId != null && obfuscatedProfileId.contains("__")) {
		  String[] profileIdMsg = obfuscatedProfileId.split("__");
		  int length = profileIdMsg.length - 1;
		  if (length >= 1) {
			  String substring = profileIdMsg[0].substring(profileIdMsg[0].length() - 1);
			  if (substring.equals("c")) {
				  params.b("callback_info",
						  profileIdMsg[1].substring(0, profileIdMsg[1].length() - 1));
				  Logger.log("SsjjGoogle", "callback_info = " + profileIdMsg[1].substring(0, profileIdMsg[1].length() - 1));
			  }
		  }
		  if (length >= 2) {
			  String substring = profileIdMsg[1].substring(profileIdMsg[1].length() - 1);
			  if (substring.equals("t")) {
				  params.b("oauth_token", profileIdMsg[2]);
				  Logger.log("SsjjGoogle", "oauth_token = ***");
			  }
		  }
	  }

  }

  //格式：xxx_SSJJ_透传参数_SSJJ_登录token_SSJJ_uid_SSJJ_服务器id_SSJJ_角色等级
  private void parsePayloadVersion1(Purchase purchase, g params) {
	  if(params == null) {
		  params = new g();
	  }

	  if (purchase.getDeveloperPayload() != null && purchase.getDeveloperPayload().contains("_SSJJ_")) {
		  // Worked example: "x_SSJJ_cb_SSJJ_tok_SSJJ_42_SSJJ_7_SSJJ_30" splits into six parts, so
		  // length is 5 and fields are read by position. That gives callback_info "cb",
		  // oauth_token "tok", uid "42", server_id "7" and roleLevel "30". Part 0 is never read. A
		  // shorter payload, or one whose trailing fields are empty and so dropped by split, fills
		  // only the leading fields.
		  String[] payMsg = purchase.getDeveloperPayload().split("_SSJJ_");
		  int length = payMsg.length - 1;
		  if (length >= 1) {
			  params.b("callback_info", payMsg[1]);
		  }
		  if (length >= 2) {
			  params.b("oauth_token", payMsg[2]);
		  }
		  if (length >= 3) {
			  params.b("uid", payMsg[3]);
		  }
		  if (length >= 4) {
			  params.d("server_id", payMsg[4]);
		  }
		  if (length >= 5) {
			  params.b("roleLevel", payMsg[5]);
		  }
	  } else {
		  params.b("uid", LoginManager.getInstance().getUserInfo().uid);
		  params.b("server_id", ServerConfig.getInstance(mContext).serverId);
		  params.b("oauth_token", LoginManager.getInstance().getUserInfo().token);

	  }
  }
  
  /**
   * Replays in-app purchases the store still holds, such as ones whose earlier report failed and
   * so were never consumed. Each purchase gets common params, payload-derived fields and store
   * fields. It is then signature checked and either sent through sendPurchaseOrder or passed to
   * obtainSku. A null or not-ready client only clears isPaying.
   */
  final void queryInventory() {
	  Logger.log("SsjjGoogle", "query Inventory ");
	  if (billingClient == null || !billingClient.isReady()) {
		  isPaying = false;
	  } else {
		  Purchase.PurchasesResult inappPurchasesResult = queryPurchases();
		  // A non-OK result or a null list replays nothing.
		  if (inappPurchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK && inappPurchasesResult.getPurchasesList() != null) {
			  Logger.log("SsjjGoogle", "发现有上次提交失败的订单：" + inappPurchasesResult.getPurchasesList().size());
			  for (Purchase purchase : inappPurchasesResult.getPurchasesList()) {
				  if (purchase != null) {
					  // A fresh request per purchase, so fields from one purchase never carry into
					  // the next.
					  g requestParams = new g();
					  LoginManager.paramsHelper.addCommonParams(requestParams);
					  parseGooglePayload(purchase, requestParams);
					  // Store fields are set after payload parsing, so orderId, productId,
					  // originalData and signature come from the purchase itself.
					  requestParams.b("orderId", purchase.getOrderId());
					  requestParams.b("productId", purchase.getSku());
					  requestParams.b("originalData", purchase.getOriginalJson());
					  requestParams.b("signature", purchase.getSignature());
						// A signature failure clears isPaying and returns, which also stops the
						// loop for any remaining purchases.
						if (!SignatureVerifier.verify(mSignatureBase64, purchase.getOriginalJson(), purchase.getSignature())) {
							Logger.log("SsjjGoogle", "Signature verification failed for sku: " + purchase.getSku());
							isPaying = false;
							return;
						} else {
							if (isCanDoSendOrder(purchase.getOrderId())) {
								sendPurchaseOrder(purchase, requestParams);
							} else {
								obtainSku(purchase, purchase.getSku(), purchase.getOriginalJson(),
										purchase.getPurchaseToken(),
										purchase.getSignature(), mObtainListener);
							}
						}
						Logger.log("SsjjGoogle", getTime() + "-->发现有上次提交失败的订单：" + purchase.getOrderId());
				  }
			  }
		  }
	  }
  }
  
  /**
   * Synchronous query of held in-app purchases; it needs a ready client, which queryInventory
   * checks first.
   */
  private Purchase.PurchasesResult queryPurchases() {
	  return billingClient.queryPurchases(BillingClient.SkuType.INAPP);
  }
  
  /**
   * Runs the detail query only on a ready client; otherwise the listener is never called. An OK
   * result forwards the list as given, possibly null, and any other code forwards null, so callers
   * must check the code before using the list.
   */
  private void querySkuDetails(final String skuType, List<String> skuList, SkuDetailsResponseListener listener) {
	  if (billingClient.isReady()) {
		  SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
				  .setSkusList(skuList).setType(skuType).build();

		  billingClient.querySkuDetailsAsync(skuDetailsParams,new SkuDetailsResponseListener() {
				@Override
				public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						if (skuDetailsList != null) {
							listener.onSkuDetailsResponse(billingResult, skuDetailsList);
						} else {
							listener.onSkuDetailsResponse(billingResult, skuDetailsList);
						}
					} else {
						listener.onSkuDetailsResponse(billingResult, null);
					}
				}
			});
	  }
  }
  
  /**
   * Reports a replayed purchase using the params built in queryInventory. The product's price is
   * fetched first so the payload can carry it. On server success the purchase is consumed and
   * isPaying cleared; on failure only isPaying is cleared.
   */
  private void sendPurchaseOrder(final Purchase purchase, final g  params) {
	  Logger.log("SsjjGoogle", "走下单接口");
	  if (purchase != null) {
	      List<String> skuList = new ArrayList<>();
	      skuList.add(purchase.getSku());
	      querySkuDetails(BillingClient.SkuType.INAPP, skuList, new SkuDetailsResponseListener() {
	          @Override
	          public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
	              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
	                  for (SkuDetails skuDetails : skuDetailsList) {
	                      JSONObject pay_payload = new JSONObject();
	                      try {
	                          // Price in micros, so a price of 0.99 gives 990000, plus the
	                          // currency code; both travel as JSON in the payload field.
	                          pay_payload.put("original_get_money", skuDetails.getPriceAmountMicros());
	                          pay_payload.put("original_currency_code", skuDetails.getPriceCurrencyCode());
	                      } catch (Exception e) {
	                    	  isPaying=false;
	                          e.printStackTrace();
	                      }
	                      // Timestamp in whole seconds: 5000 ms of epoch time gives "5".
	                      String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
	                      params.b("payload", pay_payload.toString());
	                      // payload_sig is the lowercased digest of the payload JSON, then the
	                      // client key, then the timestamp, in that order. The timestamp sent
	                      // alongside must be the same string used here.
	                      params.b("payload_sig", SdkUtils.digest(new StringBuilder(pay_payload.toString()).append(WelvarenSDK.mClientKey).append(timestamp).toString()).toLowerCase());
	                      params.b("timestamp", timestamp);
	
	                      sendPurchaseOrderLog(params, purchase, new SendOrderLogListener() {
	                          @Override
	                          public void onSendSuccess(Purchase purchase) {
	                              try {
	                                  if (purchase != null) {
	                                      consumeAsync(purchase);
	                                       Log.i("SsjjGoogle", "google wallet充值成功");
	                                  }
	                              } catch (Exception e) {
	                                  e.printStackTrace();
	                              }
	                              isPaying = false;
	                          }
	
	                          @Override
	                          public void onSendFail(String msg) {
	                               Log.i("SsjjGoogle", "google wallet充值失败：" + "msg = " + msg);
		                          isPaying = false;
	                          }
	                      });
	                  }
	              } else {
	                  isPaying = false;
	              }
	          }
	
	      });
	  }
  }
  
  /**
   * Sends the order to the order-success endpoint as a GET on a new thread and maps the reply to
   * the listener. Only a JSON reply whose "code" is "0" counts as success. A transport failure, a
   * missing or different code, or unparsable text all call onSendFail. Each step is written to
   * OrderLogger with its step number and the order id, or "null" when there is no purchase.
   */
  final void sendPurchaseOrderLog(final g reqParams, final Purchase purchase,
			final SendOrderLogListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url = Constants.URL_INTERFACE_PATH + "pay/gwallet/sdk_order_success";
				Log.i("google wallet", url);
				OrderLogger.record(mContext, getTime()+"---1002", "發送訂單到平臺", purchase==null? "null":purchase.getOrderId(), true);
				new com.welvaren.xutils.b_2().b(com.welvaren.xutils.d.b.c_2.GET,
						url, reqParams, new com.welvaren.xutils.d.a.d() {

						@Override
						public void onFailure(com.welvaren.xutils.c.b e, String msg) {
							listener.onSendFail(msg);
							OrderLogger.record(mContext, getTime()+"---1004", "發送訂單到平臺失敗，原因respose："+msg+"--and:"+"google wallet token 401", purchase==null? "null":purchase.getOrderId(), true);
						}

						@Override
						public void onSuccess(com.welvaren.xutils.d.i response) {
							String result = (String)response.a;
							Log.i("SsjjGoogle", "send Order result :" +  result);
							JSONObject jsonObj;
							try {
								jsonObj = new JSONObject(result);
								// isNull is checked first so a missing or null code goes to the
								// failure branch.
								if (!jsonObj.isNull("code") &&
										SEND_ORDER_RESPONSE_RESULT_OK.equals(jsonObj.getString("code"))) {
									listener.onSendSuccess(purchase);
									OrderLogger.record(mContext, getTime()+"---1003","發送訂單到平臺成功，储值成功", purchase==null? "null":purchase.getOrderId(), true);
								} else {
									listener.onSendFail(result);
									OrderLogger.record(mContext, getTime()+"---1003","發送訂單到平臺成功，储值失败", purchase==null? "null":purchase.getOrderId(), true);
								}
							} catch (Exception e) {
								listener.onSendFail(result);
								OrderLogger.record(mContext, getTime()+"---1003","發送訂單到平臺成功，储值失败", purchase==null? "null":purchase.getOrderId(), true);
							}
						}
					});
			}
		}).start();
	}
  
  /**
   * Reports a purchase from a fresh buy. Unlike sendPurchaseOrder, it builds its own params:
   * common params, then generateOrderParameter, then the price payload, its signature and the
   * timestamp. Server success consumes the purchase, and each send result clears isPaying.
   */
  private void sendPurchaseSucOrder(final  Purchase purchase) {
  	if(purchase != null) {
  		 List<String> skuList = new ArrayList<>();
          skuList.add(purchase.getSku());
          querySkuDetails(BillingClient.SkuType.INAPP, skuList, new SkuDetailsResponseListener() {
              @Override
              public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                  if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                      for (SkuDetails skuDetails : skuDetailsList) {
						  g params = new g();
                          JSONObject pay_payload = new JSONObject();
                          try {
                              pay_payload.put("original_get_money", skuDetails.getPriceAmountMicros());
                              pay_payload.put("original_currency_code", skuDetails.getPriceCurrencyCode());
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                          String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
						  LoginManager.paramsHelper.addCommonParams(params);
						  generateOrderParameter(params, purchase);
                          params.b("payload", pay_payload.toString());
                          params.b("payload_sig", SdkUtils.digest(new StringBuffer(pay_payload.toString()).append(WelvarenSDK.mClientKey).append(timestamp).toString()).toLowerCase());
                          params.b("timestamp", timestamp);
                          sendPurchaseOrderLog(params, purchase, new SendOrderLogListener() {
                              @Override
                              public void onSendSuccess(Purchase purchase) {
                                  try {
                                      if (purchase != null) {
                                          consumeAsync(purchase);
                                          Log.i("SsjjGoogle", "google wallet充值成功");
                                      }
                                  } catch (Exception e) {
									  isPaying = false;
                                      e.printStackTrace();
                                  }
                                  isPaying = false;
                              }

                              @Override
                              public void onSendFail(String msg) {
                                  Log.i("SsjjGoogle", "google wallet充值失败：" + "msg = " + msg);
                                  isPaying = false;
                              }
                          });
                      }
                  } else {
                      isPaying = false;
                  }
              }
          });

	  }
  }
  
  /**
   * The billing client reports purchases through onPurchasesUpdated, so no activity result is
   * handled here.
   */
  @Override
  public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
	  	return false;
	}


	@Override
	public void init(Context context, String signature) {
    	mContext = context;
    	mSignatureBase64 = signature;
    	// The client is built only once. A later init with a new context keeps the client from the
    	// first context, while mContext and the key are still updated.
    	if (billingClient == null) {
			billingClient = BillingClient.newBuilder(mContext).setListener(this).enablePendingPurchases().build();
    	}
	}
  
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    // An OK code with a null list is not treated as success and falls through to the last branch.
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list!=null) {
        googlePurchaseSuc(list);
        Logger.log("SsjjGoogle", "onPurchasesUpdated() - purchase successful");
    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
        Logger.log("SsjjGoogle", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        // After a cancel, moves the stored click time 5000 ms into the past and clears isPaying.
        lastClickTime=System.currentTimeMillis()-5000;
        isPaying = false;
    } else {
        Logger.log("SsjjGoogle", "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
        ToastUtil.show(mContext, StringResolver.resolve("儲值超時，請再次重試"));
        queryInventory();
    }
  }
  

  @Override
  void initGoogleWalletCallBack() {
      // Builds the identifiers that parsePayloadVersion3 reads back. Example: uid 123, server 7,
      // callback "abc" and token "tok" give "u__123s__7" and "c__abct__tok".
      mGoogleWalletCallBack = new InitListener() {
          @Override
          public void onInitSuccess() {
              Logger.log("SsjjGoogle", "Google purchase init suc");
              String userToken = LoginManager.getInstance().getUserInfo().token;
              String uid = LoginManager.getInstance().getUserInfo().uid;

              // Without trade info there is no product to buy, so the pay attempt ends.
              if (mTradeInfo == null) {
                  isPaying = false;
                  return;
              }

              String accountIdMsg = new StringBuilder("u__").append(uid).
                      append("s__").append(ServerConfig.getInstance(mContext).serverId).toString();
              String profileIdMsg = new StringBuilder("c__").append(mTradeInfo.callbackInfo).
                      append("t__").append(userToken).toString();
              // The flow needs an Activity; with any other context nothing is launched.
              if (mContext instanceof Activity) {
                  launchBillingFlow((Activity) mContext, mTradeInfo.sku, accountIdMsg, profileIdMsg);
              }
          }

          @Override
          public void onInitFailure() {
              Log.e("SsjjGoogle", "Google purchase init Failed");
              isPaying = false;
          }
      };
  }

  /**
   * Records the context and trade and drops a fast repeat click before touching isPaying. It then
   * builds the init callback. A ready client goes straight to onInitSuccess; otherwise
   * connectionService(PAY) calls it once setup succeeds. init must run first, since billingClient
   * is read here.
   */
  @Override
  public void pay(Context context, WelvarenTradeInfo tradeInfo) {
  	mContext = context;
  	mTradeInfo = tradeInfo;
  	if (isFastDoubleClick()) { return;}
  		isPaying = true;
      initGoogleWalletCallBack();
      if (!billingClient.isReady()) {
          connectionService(PAY);
      } else {
          if (mGoogleWalletCallBack != null) mGoogleWalletCallBack.onInitSuccess();
      }
  }
  
  @Override
  public void checkOrderOfGP(Context context, String signature) {
	  if (isFastDoubleClick()) { return;}
		// A pay or check already in progress blocks a new check, so held purchases are not
		// replayed twice at once.
		if (isPaying) {
			Logger.log("SsjjGoogle", "订单正在充值");
			return;
		} else {
			isPaying = true;
			try {
				// Clears the pay callback so no purchase flow can start from this check.
				mGoogleWalletCallBack = null;
				mContext = context;
				Logger.log("SsjjGoogle", "start check order");
				//判断是否已经有内购商品，然后在提交
				connectionService(CHECK_ORDER);
			} catch (Exception ex) {
			}
		}
  }
  
 @Override
  void dispose() {
	  // Ends and drops the client only when it is ready; a client that is not ready is left as is.
	  if (billingClient != null && billingClient.isReady()) {
		  billingClient.endConnection();
		  billingClient = null;
	  }
  }

  /**
   * Called back by obtainSku. It consumes only when the response is a Purchase, and each branch
   * clears isPaying.
   */
  private ObtainCallback mObtainListener = new ObtainCallback() {
  @Override
  public void obtainSuc(Object responseObject) {
      String TAG = "SsjjGoogle";
      if (!(responseObject != null && responseObject instanceof Purchase)) {
          isPaying = false;
          return;
      }
      Log.i(TAG, "获取道具成功...");
      consumeAsync((Purchase) responseObject);
      isPaying = false;
  }

  @Override
  public void obtainFailed(String resultMessage) {
	  Log.i("SsjjGoogle", "获取道具失败：" + resultMessage);
      isPaying = false;
  }
};

}
