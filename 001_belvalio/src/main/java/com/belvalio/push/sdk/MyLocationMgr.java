/*
 * Obtains one device location and turns it into address strings through Geocoder. The constructor
 * calls getLocation, which picks the best enabled provider for fine accuracy at low power, builds
 * a listener and calls onResume to register it. The first non-null fix is stored in the location
 * field, and the listener then unregisters itself. getLocality, getSubLocality and getThoroughfare
 * each reverse-geocode that stored fix again and pick one entry of a three-level list, returning
 * an empty string while no fix exists or on error. onResume registers only while no fix is stored,
 * and onDestroy removes the listener.
 */
package com.belvalio.push.sdk;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.belvalio.union.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyLocationMgr {
	private MainActivity context;
	private LocationManager locationMgr;
	/**
	 * Null until the listener receives its first fix; once set, onResume no longer registers for
	 * updates.
	 */
	private Location location;
	private LocationListener listener;
	/**
	 * Provider chosen by getBestProvider; it can be null when no enabled provider matches, and
	 * then onResume registers nothing.
	 */
	private String provider;

	public MyLocationMgr(MainActivity context) {
		this.context = context;
		getLocation();
	}

	/** 市 **/
	public String getLocality() {
		List<String> list = getAddressByGeoPoint();
		String locality = "";
		// Index 0 is the city level; a null list (no fix, no address or an exception) leaves the
		// empty string.
		if (list != null && list.size() >= 1) {
			locality = list.get(0);
		}
		Log.i("FNSDKUnity", "list:" + list + ",locality:" + locality);
		return locality;
	}

	/** 区 **/
	public String getSubLocality() {
		List<String> list = getAddressByGeoPoint();
		String subLocality = "";
		// Index 1 adds the district; fewer than two entries leaves the empty string.
		if (list != null && list.size() >= 2) {
			subLocality = list.get(1);
		}
		Log.i("FNSDKUnity", "list:" + list + ",subLocality:" + subLocality);
		return subLocality;
	}

	/** 街道 **/
	public String getThoroughfare() {
		List<String> list = getAddressByGeoPoint();
		String thoroughfare = "";
		// Index 2 adds the street, the longest of the three strings.
		if (list != null && list.size() >= 3) {
			thoroughfare = list.get(2);
		}
		Log.i("FNSDKUnity", "list:" + list + ",thoroughfare:" + thoroughfare);
		return thoroughfare;
	}

	/**
	 * 获取设备地理位置信息
	 * 
	 * @return 0:国家-省-市，1：国家-省-市-区，2：国家-省-市-区-街道；无位置或出错时为null
	 */
	private List<String> getAddressByGeoPoint() {
		List<String> list = null;
		try {
			if (location == null) {
				Log.i("FNSDKUnity", "location is null");
			} else {
				Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
				// Asks for at most one address for the stored coordinates; this call can block on
				// network access, and its failures, such as IOException when no geocoder service
				// answers, are caught below and yield null.
				List<Address> address = geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				Log.i("FNSDKUnity", "latitude:" + location.getLatitude() + ",longitude:" + location.getLongitude()
						+ ",address.size:" + address.size());
				if (address.size() > 0) {
					Address add = address.get(0);
					// Each level extends the previous one with '-' and one more field, e.g.
					// "A-B-C" at index 0 and then "A-B-C-D"; because plain string concatenation is
					// used, a missing field appears as the text null.
					list = new ArrayList<String>();
					/** 级别：市 **/
					list.add(add.getCountryName() + "-" + add.getAdminArea() + "-" + add.getLocality());
					/** 级别：区 **/
					list.add(add.getCountryName() + "-" + add.getAdminArea() + "-" + add.getLocality() + "-"
							+ add.getSubLocality());
					/** 级别：街道 **/
					list.add(add.getCountryName() + "-" + add.getAdminArea() + "-" + add.getLocality() + "-"
							+ add.getSubLocality() + "-" + add.getThoroughfare());
				}
			}
		} catch (Exception e) {
			Log.e("FNSDKUnity", "获取设备地理位置信息错误！" + e.getMessage(), e.getCause());
			list = null;
		}
		return list;
	}

	/**
	 * 获取手机当前定位
	 * 
	 */
	private void getLocation() {
		// 获取位置管理服务
		locationMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// 判断gps是否正常启动
		boolean gpsEnabled = locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!gpsEnabled) {
			// GPS未启动时设置位置提供者状态（只有系统应用有此权限，普通应用跳过）
			try {
				Settings.Secure.setLocationProviderEnabled(context.getContentResolver(), LocationManager.GPS_PROVIDER, false);
			} catch (SecurityException e) {
				Log.w("FNSDKUnity", "无权限设置位置提供者状态：" + e.getMessage());
			}
		}

		// 获取最佳服务对象
		Criteria c = new Criteria();
		// Criteria for getBestProvider: fine accuracy, no altitude, bearing or cost, and low
		// power; with enabledOnly true, only providers that are currently enabled are considered.
		c.setAccuracy(Criteria.ACCURACY_FINE); // ACCURACY_COARSE:粗略，ACCURACY_FINE:选择精细
		c.setAltitudeRequired(false); // 设置海拔不需要
		c.setBearingRequired(false);
		// 设置是否允许运营商收费
		c.setCostAllowed(false);
		c.setPowerRequirement(Criteria.POWER_LOW);
		// 得到最佳的位置提供者
		provider = locationMgr.getBestProvider(c, true);
		Log.i("FNSDKUnity", "========  获取位置方式：" + provider + ",location:" + location);

		// 定义位置监听器
		listener = new LocationListener() {

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				Log.i("FNSDKUnity", "[onStatusChanged] provider：" + provider + ",status:" + status);
			}

			@Override
			public void onProviderEnabled(String provider) {
				Log.i("FNSDKUnity", "[onProviderEnabled] provider：" + provider);
			}

			@Override
			public void onProviderDisabled(String provider) {
				Log.i("FNSDKUnity", "[onProviderDisabled] provider：" + provider);
			}

			@Override
			public void onLocationChanged(Location location) {
				Log.i("FNSDKUnity", "[onLocationChanged] location：" + location);
				if (location != null) {
					// Keeps the first non-null fix on the outer instance and removes this
					// listener, so later movement is not tracked.
					MyLocationMgr.this.location = location;
					MyLocationMgr.this.locationMgr.removeUpdates(this);
				}
			}
		};
		onResume();
	}

	/** 注册 Gps 位置刷新监听器 */
	public void onResume() {
		// Registers only after getLocation has set the listener, manager and a non-empty provider,
		// and only while no fix is stored.
		if (listener != null && locationMgr != null && provider != null && provider.length() >= 1) {
			if (location == null) {
				Log.i("FNSDKUnity", "[onResume] provider：" + provider);
				try {
					// Asks for updates every 1000 ms or every 1 m of movement; when location
					// permission is missing, the SecurityException is caught, location stays null
					// and the getters return empty strings.
					locationMgr.requestLocationUpdates(provider, 1000, // 通知间隔 1000ms
																		// 即 1s
							1, // 位置变化每隔 1m 就会收到通知
							listener);
				} catch (SecurityException e) {
					// 未获定位权限：不注册，位置保持为空
					Log.w("FNSDKUnity", "无定位权限：" + e.getMessage());
				}
			}
		}
	}

	/** 移除 Gps 位置刷新监听器 */
	public void onDestroy() {
		// Safe to call after the listener has already removed itself on its first fix.
		if (locationMgr != null && listener != null) {
			locationMgr.removeUpdates(listener);
		}
	}
}
