/*
 * Shared setup for the MainActivity bridge tests. The reset method clears the state the SDK and
 * engine classes recorded and gives the device a connected Wi-Fi network. start then creates
 * MainActivity through its full lifecycle, and sent drains the messages UnityPlayer recorded. Each
 * test calls the reset before start, so nothing recorded carries over between tests.
 */
package com.belvalio.union;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ssjj.chat.sdk.kit.ChatKit;
import com.ssjj.fnsdk.core.FNInfo;
import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;
import com.ssjj.fnsdk.core.share.FNShare;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Unity's part for the tests: fresh stand-ins, then MainActivity started as the engine starts it. */
class BridgeTestSupport {
	static void resetStandIns() {
		SsjjFNSDK.reset();
		SsjjFNSpecial.reset();
		FNShare.reset();
		ChatKit.reset();
		UnityPlayer.messages.clear();
		FNInfo.rawFNPid = "1";
		// Registers a callback object before the activity exists; start later renames it to
		// "Game", which is why tests expect messages of the form "Game.Method(arg)".
		AndroidCallbackUnity.getInstance().Init("Driver");
		// A device's active network has a type name (Robolectric's default has none).
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	static ActivityController<MainActivity> start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		controller.get().setAndroidCallbackUnityObjectName("Game");
		// Messages produced while the activity was starting are dropped, so each test begins with
		// an empty list.
		UnityPlayer.messages.clear();
		return controller;
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Reads the arguments as key, value pairs, e.g. params("a", "1", "b", "2") gives a=1 and b=2;
	 * an odd count throws ArrayIndexOutOfBoundsException.
	 */
	static SsjjFNParams params(String... keyValues) {
		SsjjFNParams params = new SsjjFNParams();
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return params;
	}

	/** The messages sent to the game since the last call, then forgotten. */
	static List<String> sent() {
		// Runs pending main-looper tasks first so that messages sent through posted handlers are
		// included.
		idle();
		List<String> sent = new ArrayList<>(UnityPlayer.messages);
		UnityPlayer.messages.clear();
		return sent;
	}
}
