/*
 * Does the host SDK's setup for the tests. The constructor starts a loopback platform and writes
 * process-wide statics (platform URL, client key, signed-in user, server id, extension), and each
 * instance overwrites the ones before it. trade builds a purchase request for a SKU. sign signs
 * text with the class's RSA key, so a handler given PUBLIC_KEY accepts it. await lets main-looper
 * work and other threads finish.
 */
package com.welvaren.sdk.pay.google;

import android.app.Activity;

import com.welvaren.net.WelvarenTradeInfo;
import com.welvaren.sdk.Constants;
import com.welvaren.sdk.WelvarenSDK;
import com.welvaren.sdk.base.config.ServerConfig;
import com.welvaren.sdk.base.login.LoginManager;
import com.welvaren.server.PayPlatformServer;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The host's part for the tests: a signed-in user, the platform on loopback, a signing key. */
class PayTestSupport {
	/**
	 * One 1024-bit key pair is made for the whole run when the class loads, and PUBLIC_KEY is its
	 * X.509 encoding in Base64.
	 */
	static final KeyPair KEYS = newKeys();
	static final String PUBLIC_KEY = Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());

	final PayPlatformServer server;
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	PayTestSupport() throws Exception {
		server = new PayPlatformServer();
		Constants.URL_INTERFACE_PATH = server.url();
		WelvarenSDK.mClientKey = "client-key";
		LoginManager.UserInfo user = new LoginManager.UserInfo();
		user.userId = "u1";
		user.userName = "player";
		// The tests expect uid "123" and serverId "7" inside the account id "u__123s__7", and
		// token "tok" inside the profile id "c__cbt__tok".
		user.uid = "123";
		user.token = "tok";
		LoginManager.getInstance().setUserInfo(user);
		ServerConfig.getInstance(activity).serverId = "7";
		ServerConfig.getInstance(activity).extension = "ext";
	}

	static WelvarenTradeInfo trade(String sku) {
		WelvarenTradeInfo info = new WelvarenTradeInfo();
		info.sku = sku;
		info.callbackInfo = "cb";
		info.roleLevel = "9";
		return info;
	}

	static String sign(String data) throws Exception {
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(KEYS.getPrivate());
		signer.update(data.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signer.sign());
	}

	/** Runs posted work and waits (10 s at most) for what other threads do. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// The loop ends when the condition holds or after 10 s. On timeout it returns quietly and
		// the caller's asserts report the failure. The last idle runs work posted after the
		// condition became true.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(getMainLooper()).idle();
	}

	private static KeyPair newKeys() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			return generator.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
