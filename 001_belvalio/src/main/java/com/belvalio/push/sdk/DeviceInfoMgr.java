/*
 * Collects device facts from the activity and writes them into the shared Config.deviceInfo array.
 * Slot 0 holds the device id, slots 1 to 3 the brand, model and OS release, slot 4 the screen size
 * as width*height, slot 5 the operator label and slot 6 the connection kind. getDeviceInfo is the
 * entry point and calls getNetworkType, which reads the active network from ConnectivityManager
 * and returns one of the NETWORK_TYPE_* labels. Each call overwrites all seven slots and logs
 * them.
 */
package com.belvalio.push.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import com.ssjj.fnsdk.core.FNInfo;
import com.belvalio.union.MainActivity;
import com.belvalio.utils.Config;

/**
 * 手机设备信息管理器
 */
public class DeviceInfoMgr {
	private MainActivity context; // 上下文

	public DeviceInfoMgr(MainActivity context) {
		this.context = context;
	}

	/** 获取手机设备信息 **/
	public void getDeviceInfo() {
		// 获取用户唯一id
		int state = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
		// The device id is read only when READ_PHONE_STATE is granted; otherwise slot 0 gets a
		// fixed string of zeros, so slot 0 is written on both paths.
		if (state == PackageManager.PERMISSION_GRANTED) {
			// 已授权，获取deviceId
			Config.deviceInfo[0] = FNInfo.getDeviceId(context);
		} else {
			Config.deviceInfo[0] = "0000000000000";
		}

		// 获取屏幕分辨率
		Display display = context.getWindowManager().getDefaultDisplay();
		// Width and height in pixels joined by '*', e.g. a 1080 by 1920 display gives "1080*1920".
		String displayWH = display.getWidth() + "*" + display.getHeight();

		// 运营商，默认UNKNOW
		String simOperatorName = "UNKNOW";
		// 获取联网方式 wifi,2g 3g,wap,invalid
		String networkType = getNetworkType();

		// Config.deviceInfo must hold at least seven entries, or these writes throw
		// ArrayIndexOutOfBoundsException.
		Config.deviceInfo[1] = Build.BRAND; // 设备类型Build.brand
		Config.deviceInfo[2] = Build.MODEL; // 设备名称Build.model
		Config.deviceInfo[3] = Build.VERSION.RELEASE; // Build.VERSION.RELEASE
														// 系统版本号
		Config.deviceInfo[4] = displayWH; // 分辨率
		Config.deviceInfo[5] = simOperatorName; // 运营商
		Config.deviceInfo[6] = networkType;// 联网方式

		Log.i("FNSDKUnity", "设备ID: " + Config.deviceInfo[0]);
		Log.i("FNSDKUnity", "设备类型Build.brand: " + Build.BRAND);
		Log.i("FNSDKUnity", "设备名称Build.model: " + Build.MODEL);
		Log.i("FNSDKUnity", "Build.VERSION.RELEASE: " + Build.VERSION.RELEASE);
		Log.i("FNSDKUnity", "displayWH: " + displayWH);
		Log.i("FNSDKUnity", "移动网络运营商（中国移动、中国联通）: " + simOperatorName);
		Log.i("FNSDKUnity", simOperatorName);
		Log.i("FNSDKUnity", "联网方式(3G,wifi,wap,2G): " + networkType);
	}

	/**
	 * 根据运营商号码返回运营商名称
	 * 
	 * @param pro
	 *            运营商号码
	 * @return 运营商名称
	 */
	private String getSimOperatorName(String pro) {
		// A null code or any code not listed below falls through to 未知.
		if (pro != null) {
			if (pro.equals("46000") || pro.equals("46002")) {
				return "中国移动";
			} else if (pro.equals("46001")) {
				return "中国联通";
			} else if (pro.equals("46003")) {
				return "中国电信";
			}
		}
		return "未知";
	}

	// 用来判断是wifi还是3G/2G
	private final String NETWORK_TYPE_INVALID = "invalid"; // 无网络
	private final String NETWORK_TYPE_WAP = "wap";
	private final String NETWORK_TYPE_2G = "2g"; // 2G
	private final String NETWORK_TYPE_3G = "3g"; // 3G
	private final String NETWORK_TYPE_WIFI = "wifi";

	/**
	 * 获取当前的网络类型
	 * 
	 * @return invalid：没有网络 wifi：WIFI网络 wap：WAP网络 3g/2g：移动网络
	 */
	private String getNetworkType() {
		// Starts as invalid, so a missing or disconnected network returns it at once.
		String netType = NETWORK_TYPE_INVALID;

		ConnectivityManager connectivityManager = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		if (networkInfo == null || !networkInfo.isConnected()) {
			return netType;
		}

		// Type names such as "WIFI" or "MOBILE" are compared ignoring case; any other type, e.g.
		// ethernet, keeps invalid.
		String typeName = networkInfo.getTypeName();

		if (typeName.equalsIgnoreCase("wifi")) {
			netType = NETWORK_TYPE_WIFI;
		} else if (typeName.equalsIgnoreCase("mobile")) {
			// On a mobile connection a non-empty default proxy host is taken as wap; without one,
			// isFastMobileNetwork picks 3g or 2g.
			String proxyHost = Proxy.getDefaultHost();

			if (TextUtils.isEmpty(proxyHost)) {
				if (isFastMobileNetwork()) {
					netType = NETWORK_TYPE_3G;
				} else {
					netType = NETWORK_TYPE_2G;
				}
			} else {
				netType = NETWORK_TYPE_WAP;
			}
		}

		return netType;
	}

	/**
	 * 判断是否是3G网络
	 * 
	 * @return boolean
	 */
	private boolean isFastMobileNetwork() {
		return false;
	}

}
