/*
 * Static helpers that send log events to the FN SDK only when the raw platform id equals
 * FNApiTW.FN_PLAT_TW; on any other platform each call does nothing. Events that carry a value put
 * it into SsjjFNParams under the matching FNApiTW key. The server-select and pay logs go through
 * SsjjFNSpecial and the others through SsjjFNSDK, all with a null callback.
 */
package com.belvalio.tw.sdk;

import android.app.Activity;

import com.ssjj.fnsdk.core.FNInfo;
import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;

public class FNTWWrapper {

	private static boolean isTargetPlatform() {
		// An exact string match; if getRawFNPid returned null, this call would throw
		// NullPointerException.
		return (FNInfo.getRawFNPid().equals(FNApiTW.FN_PLAT_TW));
	}

	// 日志点
	public static void twLogSelectServer(Activity mainActivity, String serverID) {
		if (isTargetPlatform()) {
			SsjjFNParams param = new SsjjFNParams();
			param.put(FNApiTW.param_log_serverId, serverID);
			SsjjFNSpecial.getInstance().invoke(mainActivity, FNApiTW.api_loginServerLog, param, null);
		}
	}

	public static void twLogPaySuccess(Activity mainActivity, String money) {
		if (isTargetPlatform()) {
			SsjjFNParams param = new SsjjFNParams();
			param.put(FNApiTW.param_log_money, money);
			SsjjFNSpecial.getInstance().invoke(mainActivity, FNApiTW.api_logPaySuccess, param, null);
		}
	}

	public static void TWLogClickStart(Activity mainActivity) {
		if (isTargetPlatform()) {
			SsjjFNSDK.getInstance().invoke(mainActivity, FNApiTW.api_logClickEnterGame, null, null);
		}
	}

	public static void TWLogRoleLoginSuccess(Activity mainActivity, String roleName) {
		if (isTargetPlatform()) {
			SsjjFNParams param = new SsjjFNParams();
			param.put(FNApiTW.param_log_roleName, roleName);
			SsjjFNSDK.getInstance().invoke(mainActivity, FNApiTW.api_logRoleLogin, param, null);
		}
	}

	public static void TWLogLoadStartBeforeLogin(Activity mainActivity) {
		if (isTargetPlatform()) {
			SsjjFNSDK.getInstance().invoke(mainActivity, FNApiTW.api_logloadStartBeforeLogin, null, null);
		}
	}

	public static void TWLogLoadEndBeforeLogin(Activity mainActivity) {
		if (isTargetPlatform()) {
			SsjjFNSDK.getInstance().invoke(mainActivity, FNApiTW.api_logloadFinishBeforeLogin, null, null);
		}
	}

}
