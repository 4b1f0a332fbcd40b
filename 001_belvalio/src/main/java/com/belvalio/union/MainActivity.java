/*
 * Connects a Unity game to the FNSDK platform SDK, its share and chat kits, and several Android
 * services, all from one Activity. Its public methods do the requested work and send results back
 * as named string messages through AndroidCallbackUnity or UnityPlayer.UnitySendMessage. onCreate
 * starts a chain: it probes for a display cutout, records the application context, fills
 * packageInfo and starts FNSDK init. A successful init then binds the login listener, schedules
 * chat init and requests permissions. Most bridge methods hop onto the UI thread with
 * runOnUiThread before calling an SDK, and every lifecycle callback is forwarded to the SDK.
 * Instance fields carry the promotion link, its title, description and icon path from getShareUrl
 * to shareLink, while Config holds the login and init flags.
 */
package com.belvalio.union;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.comp4399sdk.txpushsdk.TPNSUnityProxy;
import com.ssjj.chat.sdk.kit.ChatBack;
import com.ssjj.chat.sdk.kit.ChatKit;
import com.ssjj.chat.sdk.kit.ChatParam;
import com.ssjj.fnsdk.core.FNInfo;
import com.ssjj.fnsdk.core.SsjjFNListener;
import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;
import com.ssjj.fnsdk.core.SsjjFNSpecialAdapter;
import com.ssjj.fnsdk.core.entity.SsjjFNProduct;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.ssjj.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.ssjj.fnsdk.core.listener.SsjjFNExitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNInitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNPayListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUpdateListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;
import com.ssjj.fnsdk.core.share.FNShare;
import com.ssjj.fnsdk.core.share.FNShareFactory;
import com.ssjj.fnsdk.core.share.FNShareItem;
import com.ssjj.fnsdk.core.share.FNShareListener;
import com.belvalio.clippicture.ClipPictureActivity;
import com.belvalio.input.InputDialogHelper;
import com.belvalio.notification.MogoNotificationManager;
import com.belvalio.push.sdk.DeviceInfoMgr;
import com.belvalio.tw.sdk.FNTWWrapper;
import com.belvalio.tw.sdk.TWMediaConfig;
import com.belvalio.utils.Config;
import com.belvalio.utils.UnitiyWxListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends UnityPlayerActivity, so the Unity player's own lifecycle handling runs in each super
 * call made by the overrides below.
 */
public class MainActivity extends UnityPlayerActivity {
	/**
	 * Control character U+0001, which does not occur in plain names or ids, used to split fields
	 * in the OnComplete login message and in the support-function list sent to Unity.
	 */
	private static final String Separator = Character.toString((char)1);
	public static final String TAG = "FNSDKUnity";
    /**
     * Gates toast() only: when false the debug toasts are suppressed but log() still writes. It
     * starts true, so toasts show until setDebug changes it.
     */
    private Boolean mIsDebug = true;
    
    /**
     * Created in setAndroidCallbackUnityObjectName with the Unity object name, and null before
     * that call.
     */
    protected UnitiyWxListener mWxListener;
    
    /**
     * Set on the first getPackageName call so the package name is logged only once per instance.
     */
    private boolean hasGetPackname = false;
    /**
     * Time in ms of the last accepted share-QR click in setSocialUIListener. Starting at 0 means
     * the first click always passes the 15 s throttle.
     */
    private long beginTime = 0;

    private DeviceInfoMgr deviceInfoMgr;
    /**
     * Created in onCreate after initFNSDK. onResume and showEditBox dereference it, and onResume
     * follows onCreate, so it exists by then.
     */
    private InputDialogHelper mInputDialogHelper;
    
    /*
     * 异形屏信息
     */
    private boolean isCutout = false;
    
    /*
     * 获取XG清单文件信息
     */
	public static final String TX = "TXPUSH";
	/**
	 * Overwritten on every GetMetaDataInfo call with the package's ApplicationInfo including
	 * meta-data, so the value set here is replaced before it is read.
	 */
	private ApplicationInfo appInfo = new ApplicationInfo();
    
    /*
     * 获取电池状态监听广播
     */
	private static Context instance;
    /**
     * Registered in onCreate for ACTION_POWER_CONNECTED and reports BatteryStatusChange 1. The
     * receiver below reports 0 on disconnection, and onDestroy unregisters both.
     */
    private BroadcastReceiver mBatteryReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
        	//充电连接后，返回参数为1，断开后为0
        	AndroidCallbackUnity.getInstance().Callback("BatteryStatusChange", "1");
        }
    }; 
    private BroadcastReceiver mBatteryReceiver2 = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
        	AndroidCallbackUnity.getInstance().Callback("BatteryStatusChange", "0");
        }
    };
    
    /*
     * 应用包信息（签名、图标）
     */
	private PackageInfo packageInfo;
    
	/*
     * 震动管理
     */
    protected Vibrator mVibrator;
    /**
     * Target GameObject for the share listener's UnitySendMessage calls. It is null until
     * setAndroidCallbackUnityObjectName runs, so shares before that have no named receiver.
     */
    private String unityGameObjectName;
    /*
     * FNSDK更新版本回调
     */
    private SsjjFNUpdateListener mSsjjFNUpdateListener = new SsjjFNUpdateListener() {

        // Every update outcome is logged and toasted. Only onNotNewVersion and
        // onCancelNormalUpdate report to Unity, both under the name OnNotNewVersion, and
        // onCancelForceUpdate ends the app.
        @Override
        public void onNotSDCard() {
            String msg = "MainActivity:updateVersion()---未发现SD卡";
            log(msg);
            toast(msg);
        }

        @Override
        public void onNotNewVersion() {
            String msg = "MainActivity:updateVersion()---未发现新版本";
    		// The same callback name is reused by onCancelNormalUpdate below; only the text
    		// differs, so Unity receives one message name for both outcomes.
    		AndroidCallbackUnity.getInstance().Callback("OnNotNewVersion", "未发现新版本");
            log(msg + " " + "OnNotNewVersion");
            toast(msg);
        }

        @Override
        public void onNormalUpdateLoading() {
            String msg = "MainActivity:updateVersion()---普通更新加载中...";
            log(msg);
            toast(msg);
        }

        @Override
        public void onNetWorkError() {
            String msg = "MainActivity:updateVersion()---检查更新网络错误";
            log(msg);
            toast(msg);
        }

        @Override
        public void onForceUpdateLoading() {
            String msg = "MainActivity:updateVersion()---强制更新加载中...";
            log(msg);
            toast(msg);
        }

        @Override
        public void onException(String exception) {
            String msg = "MainActivity:updateVersion()---更新异常";
            log(msg);
            toast(msg);
        }

        @Override
        public void onCheckVersionFailure() {
            String msg = "MainActivity:updateVersion()---检测版本失败";
            log(msg);
            toast(msg);
        }

        @Override
        public void onCancelNormalUpdate() {
            String msg = "MainActivity:updateVersion()---用户取消普通更新";
            log(msg);
            toast(msg);
    		AndroidCallbackUnity.getInstance().Callback("OnNotNewVersion", "取消普通更新");
        }

        @Override
        public void onCancelForceUpdate() {
            String msg = "MainActivity:updateVersion()---用户取消强制更新";
            // Cancelling a forced update goes straight into releaseSDKAndExitApp, which finishes
            // the Activity and kills the process once the SDK reports its exit complete.
            releaseSDKAndExitApp();
            log(msg);
            toast(msg);
        }
    };
    
    /*
     * FNSDK分享回调
     */
	FNShareListener shareListener = new FNShareListener() {

		// doShare passes this listener for every share. Each result is toasted and sent to
		// unityGameObjectName with the channel from item.shareTo as the message argument.
		@Override
		public void onSucceed(FNShareItem item) {
			Activity activity = MainActivity.this;
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			UnityPlayer.UnitySendMessage(unityGameObjectName, "OnShareSuccess", item.shareTo);
		}

		@Override
		public void onFail(FNShareItem item, String errMsg) {
			Activity activity = MainActivity.this;
			Toast.makeText(activity, "分享失败 " + errMsg, Toast.LENGTH_SHORT).show();
			UnityPlayer.UnitySendMessage(unityGameObjectName, "OnShareFail", item.shareTo);
		}

		@Override
		public void onCancel(FNShareItem item) {
			Activity activity = MainActivity.this;
			Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
			UnityPlayer.UnitySendMessage(unityGameObjectName, "OnShareCancel", item.shareTo);
		}
	};
	/*
	 * 微信推广
	 */
    private List<String> hideShareTypeList;

	/**
	 * Rebuilt by doWxShare on each call: the SDK's supported channels minus those in
	 * hideShareTypeList.
	 */
	private List<String> finalShareList = new ArrayList<String>();
	
	/**
	 * Short promotion link cached by getShareUrl. Once it is non-empty, later getShareUrl calls
	 * skip the SDK request and reuse it for the rest of the Activity's life.
	 */
	private String shareEwmLink;
	/**
	 * Full-length link from the same response. sendFNChat falls back to it when the short link is
	 * blank, and returns early if it is null.
	 */
	private String shareFullUrl;
	/**
	 * Path of app_icon.png, written next to the QR image by getShareUrl. shareLink passes it as
	 * the link icon, and it stays null until getShareUrl succeeds with packageInfo set.
	 */
	private String iconLocalAbsPath;
	

	/**
	 * Title and description from the last SDK promotion-link response. shareLink prefers them over
	 * its own arguments only when both are non-empty, and the cached path of getShareUrl resets
	 * them to empty.
	 */
	private String shareTitle;
	private String shareDesc;

	
	
    /*
     * 选择图片和剪切图片的请求码
     */
	private final int SELECT_PICTURE = 1;
	/**
	 * Request codes for the gallery pick and the crop screen. onActivityResultPicture switches on
	 * them after the SDK has already been handed the same result.
	 */
	private final int CLIP_PICTURE = 2;
	
    @Override 
    public void onCreate(Bundle savedInstanceState) 
    {
        // The steps below run in order once per creation. sHA1 must run before getShareUrl because
        // it fills packageInfo, and instance must be set before getBattery can be used.
        super.onCreate(savedInstanceState);
        
        /*
         * 检测异形屏
         */
        CheckCutout();
        

        /*
         * 获取应用程序的上下文
         */
        instance = getApplicationContext();
        
        /*
         * 初始化隐藏分享类型列表
         */
        hideShareTypeList = new ArrayList<String>();
        
        /*
         * 初始化Vibrator
         */
        mVibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
        
        
        /*
         * 初始化设备信息
         */
        deviceInfoMgr = new DeviceInfoMgr(this);
        // Device data is collected before the SDK init starts; the manager is kept as a field but
        // not read again in this class.
        deviceInfoMgr.getDeviceInfo();
        
        /*
         * 初始化FNSDK，调用到FNSDK的initFNSDK()
         */
        initFNSDK();
        
        /*
         * 初始化InputDialog 用于处理在unity上的输入框
         */
        mInputDialogHelper = new InputDialogHelper();
        // Starts the input dialog's handler with this Activity before the first resume, which
        // calls hideEditBoxMessage on the same helper.
        mInputDialogHelper.StartInputDialogHandler(this);
    	
    	/*
    	 * 获取应用签名的SHA1
    	 */
    	sHA1();
        
    	/*
    	 * 隐藏底部操作栏
    	 */
    	hideNavigationBar();
        
        /*
         * 注册电池充电监听器
         */
        registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));  
        // onDestroy unregisters both receivers. If only one had been registered,
        // unregisterReceiver would throw for the other there.
        registerReceiver(mBatteryReceiver2, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));  
		
		Log.d(TAG, "1 [MainActivity Create]");
    }
	
	/*
	 * 获取客户端ID
	 */
	public String GetGameClientId(){
		// Returns the static client id held in TWMediaConfig, with no SDK call or lookup.
		return TWMediaConfig.client_id;	
	}
	
	/*
	 * 注册信鸽推送，获取Token
	 */
	public void RegisterTXPush(){
		// Vendor push credentials come from manifest meta-data through GetMetaDataInfo, which
		// drops the first character of each value. Debug, vendor keys and other-push settings are
		// applied before registerPush is called, and the token is only logged.
		TPNSUnityProxy.Instance().enableDebug(0);
		TPNSUnityProxy.Instance().setMiPushAppIdAndKey(GetMetaDataInfo("TXAPPID_XM"), GetMetaDataInfo("TXAPPKEY_XM")); //设置小米的推送的AppId和AppKey;
		TPNSUnityProxy.Instance().setMeizuPushAppIdAndKey(GetMetaDataInfo("TXAPPID_MZ"), GetMetaDataInfo("TXAPPKEY_MZ"));	//设置魅族的推送的AppId和AppKey;
		TPNSUnityProxy.Instance().setOppoPushAppKeyAndSecret(GetMetaDataInfo("TXAPPKEY_OPPO"), GetMetaDataInfo("TXAPPSECRET_OPPO")); //设置Oppo推送的AppKey和AppSecret;
		TPNSUnityProxy.Instance().enableOtherPush("true");
		TPNSUnityProxy.Instance().registerPush(null, null); // 注册推送;
		Log.d(TX, "[@@@TXPushToken]:"+TPNSUnityProxy.Instance().getToken());
	}
	
	
	/*
	 * 获取XG清单文件信息（去掉首字符）
	 */
	private String GetMetaDataInfo(String name){
		// Returns "" when the package lookup fails. Otherwise it returns the named meta-data value
		// with its first character removed, so a stored value X12345 becomes 12345.
		String res = "";
        try
        {
            // GET_META_DATA is required because ApplicationInfo.metaData is only filled when that
            // flag is passed.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            res = appInfo.metaData.getString(name);
            res = res.substring(1);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        log("GetXGManifestInfo[" + name + "]:::" + res);
        return res;
	}
	
	/*
	 * 判断手机品牌名是否匹配其中一个名称
	 */
	private boolean PhoneIsCertainBrand(String curBrandName, String[] patternName) {
		// Each name is wrapped as .*name.* and matched against the whole brand string, giving a
		// case-sensitive substring test in which names are read as regex syntax. For brand ABCD
		// and names {XY, BC}, XY fails, BC matches and the loop stops with true. An empty array
		// returns false.
		boolean flag = false;
		for (int i = 0; i < patternName.length; i++) {
			String myRegex = ".*" + patternName[i] + ".*";
			Pattern p = Pattern.compile(myRegex);
			Matcher m = p.matcher(curBrandName);
			if (m.matches())
			{
				flag = true;
				break;
			}
		}
		return flag;
	}
	
	/*
	 * 权限申请
	 * 申请存储和读取手机状态权限
	 */
    private void RequestPermission(){
		// Both permissions go as one pipe-separated string, and the custom request dialog is
		// turned off. On code 0 the device id is stored in Config.deviceInfo[0]; on any other code
		// only the denied list is logged, when data is present.
		SsjjFNParams params = new SsjjFNParams();
		params.put("permissions", "android.permission.WRITE_EXTERNAL_STORAGE|android.permission.READ_PHONE_STATE");
		params.put("needShowCustomRequestDialog", "false");
		SsjjFNSDK.getInstance().invoke(this, "checkPermissions", params, new SsjjFNListener() {
			@Override
			public void onCallback(int code, String msg, SsjjFNParams data) {
				if (code == 0)
				{
					// FNInfo is queried only after the permission result, and only the id, not the
					// name, is kept in Config.
					String deviceId = FNInfo.getDeviceId(MainActivity.this);
					String deviceName = FNInfo.getDeviceName();
					log("RequestPermission success deviceId=" + deviceId + " ,deviceName=" + deviceName);
					
					Config.deviceInfo[0] = deviceId;
				}
				else
				{
					if (data != null)
					{
						String deniedPermissions = data.get("permissions");
						log("deniedPermissions=" + deniedPermissions);
					}
				}

			}

		});
	}

    
	/*
	 * 获取apk签名的SHA1码
	 */
    private String sHA1() { 
        // Hashes the first signing certificate with SHA-1 and formats each byte as two uppercase
        // hex digits joined by colons, so bytes 0x0A,0xFF give 0A:FF after the trailing colon is
        // cut. It returns null on any failure. onCreate calls it for its side effect of filling
        // packageInfo, which getShareUrl uses for the app icon.
        try {    
        	packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);  
            byte[] cert = packageInfo.signatures[0].toByteArray();  
            MessageDigest md = MessageDigest.getInstance("SHA1");  
            byte[] publicKey = md.digest(cert);  
            StringBuffer hexString = new StringBuffer();  
            for (int i=0;i<publicKey.length;i++) {  
                String appendString = Integer.toHexString(0xFF & publicKey[i])  
                        .toUpperCase(Locale.US);  
                // Integer.toHexString drops leading zeros, so 0x0A would give A alone. The padding
                // keeps every byte two digits wide.
                if(appendString.length()==1)  
                    hexString.append("0");  
                hexString.append(appendString);  
                hexString.append(":");  
            }  
            String result = hexString.toString();  
            return result.substring(0, result.length()-1);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }    
        return null; 
       
    }
	
    /** 设置是否为调试模式
    *
    */
	public void setDebug(String isDebug)
    {
		// Only a case-insensitive true turns debug toasts on; any other text, such as yes or 1,
		// turns them off.
		if (isDebug.equalsIgnoreCase("true"))
		{
			mIsDebug = true;
		}
		else
		{
			mIsDebug = false;
		}
    }

	public void setAndroidCallbackUnityObjectName(String gameObjectName)
    {
        // One call sets three targets: the AndroidCallbackUnity object, a new UnitiyWxListener,
        // and the share listener's UnitySendMessage name. setUpdateCallBack sets only the first.
        AndroidCallbackUnity.getInstance().Init(gameObjectName);
        mWxListener = new UnitiyWxListener(gameObjectName);
		unityGameObjectName = gameObjectName;

	}
	
	
    /*
     * 初始化FNSDK
     */
    public void initFNSDK()
    {
		// Init runs on the UI thread. On success it binds the user listener, copies game id,
		// platform tag and channel into Config, reports FnSdkInitSuccess, then starts chat init
		// and the permission request. On failure Unity gets FnSdkInitFailed with the SDK's
		// message.
		runOnUiThread(new Runnable() {
	
			@Override
			public void run() {
				SsjjFNSDK.getInstance().init(UnityPlayer.currentActivity, new SsjjFNInitListener() {
					
					@Override
					public void onSucceed() {
						// The user listener is bound only after a successful init, so when init
						// fails no login callbacks are registered by this class.
						setUserListener();
						Config.fnGameId = FNInfo.getFNGid();
						Config.platformName = FNInfo.getRawFNPTag();
						Config.pfChannel = FNInfo.getFNChannel();
						
						AndroidCallbackUnity.getInstance().Callback("FnSdkInitSuccess", "蜂鸟初始化成功");
						log("platformName " + Config.platformName);
						log("初始化成功");
						FNTWWrapper.TWLogLoadStartBeforeLogin(MainActivity.this);
						// initFNChat delays its invoke by 1.5 s on a Timer thread, so
						// RequestPermission below starts before chat init does.
						initFNChat();
						RequestPermission();
					}
					
					@Override
					public void onFailed(String msg) {
						AndroidCallbackUnity.getInstance().Callback("FnSdkInitFailed", msg);
						log("初始化失败");
					}
				});
			}
		});
    }
    
    /*
     * 获取服务器时间
     */
    public void GetServerTime() {
        // Unity gets FnSdkGetServerTime with an empty string when the SDK lacks getServerTime or
        // returns no data. Otherwise it gets the serverTime value; the code is only logged, not
        // checked.
        if (SsjjFNSDK.getInstance().isSurportFunc("getServerTime")) {
            SsjjFNSDK.getInstance().invoke(MainActivity.this, "getServerTime", null, new SsjjFNListener() {

                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                	if (data != null) {
	                    String result = data.get("result");
	                    String serverTime = data.get("serverTime");
	                    
	                    log("[GetServerTime] [1:OK,2:Fail] code=" + code + ",msg=" + msg + ",result=" + result);
	                    AndroidCallbackUnity.getInstance().Callback("FnSdkGetServerTime", serverTime);
                	}else {
                		AndroidCallbackUnity.getInstance().Callback("FnSdkGetServerTime", "");
                	}
                }
                
            });
        } else {
			AndroidCallbackUnity.getInstance().Callback("FnSdkGetServerTime", "");
        }
    }
    
    /*
     * 绑定登录回调
     */
    public void setUserListener() {
    	
    	// Registers one listener that turns SDK account events into Unity callbacks. Login and
    	// switch both store the user in Config and send OnComplete, failure and cancel both send
    	// LoginError, and logout clears Config.isLoginDone before sending LoginOutSuccess.
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() {
					
					@Override
					public void onLoginSucceed(SsjjFNUser user) {
						String msg = "";
						msg += "name = " + user.name;
						// Fields are joined with Separator, so a login message reads name =
						// A<sep>uid = 1<sep>ext = x followed by a trailing verification note after
						// two newlines.
						msg += Separator+"uid = " + user.uid;
						msg += Separator+"ext = " + user.ext;
						msg += "\n\n 正在进行登录验证...";
						Config.SetupConfig(user.name, user.uid, user.ext);
							
						// The message goes to whichever object was last set through
						// setAndroidCallbackUnityObjectName or setUpdateCallBack.
						AndroidCallbackUnity.getInstance().Callback("OnComplete", msg);
						log("logincomlete fun OnComplete object name " + AndroidCallbackUnity.getInstance().GetGameObjectName());
						log(msg);
					}
					
					@Override
					public void onLoginFailed(String msg) {
						AndroidCallbackUnity.getInstance().Callback("LoginError", msg);
						log("登录失败");
					}
					
					@Override
					public void onLoginCancel() {
						AndroidCallbackUnity.getInstance().Callback("LoginError", "登录取消");
						log("登录取消");
					}

					@Override
					public void onSwitchUser(SsjjFNUser user) {
						log("切换账号成功");
						String msg = "";
						msg += "name = " + user.name;
						// Switch-user messages join fields with @ instead of Separator, so
						// whatever reads OnComplete receives two delimiter styles under one
						// callback name.
						msg += "@uid = " + user.uid;
						msg += "@ext = " + user.ext;
						msg += "\n\n 正在进行登录验证...";
						Config.SetupConfig(user.name, user.uid, user.ext);
							
						AndroidCallbackUnity.getInstance().Callback("OnComplete", msg);
						log(msg);
					}

					@Override
					public void onLogout() {
						Config.isLoginDone = false;
						// Logout exceptions below are only logged, so Unity hears about a logout
						// only when it succeeds.
						AndroidCallbackUnity.getInstance().Callback("LoginOutSuccess", "注销成功");
						log("注销成功");
					}

					@Override
					public void onLogoutException(String msg) {
						log("注销异常");
					}
				});
			}
		});
    	
	}
    
    /*
     * 调用FNSDK的登录
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#login(Activity)
     */
    public void login(){
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// Posted to the UI thread. The outcome arrives through the listener bound in
				// setUserListener, not through a return value.
				SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
			}
		});
    }

    public boolean isJingmoPlatform(){
    	// True only when the raw platform id equals the literal 274. A null id counts as false.
    	final String fnpid = FNInfo.getRawFNPid();	
    	boolean ret = fnpid != null && fnpid.equals("274");
    	return ret;
    }

	public void isJingmoAndChargeable() {
		// Off that platform, payment is reported as supported (1) without asking the SDK. On it, 1
		// is sent only when the SDK answers code 1, and any other code sends 0.
		if (isJingmoPlatform()){
	    	log("[isJingmoAndChargeable] 为静默包  rawFNPid=" + FNInfo.getRawFNPid());
	    	SsjjFNSpecial.getInstance().invoke(this, "4399SenselessIsSupportPay", null, new SsjjFNListener() {
	        	 @Override
	             public void onCallback(int code, String msg, SsjjFNParams data) {
	                 log("[isJingmoAndChargeable] [1:OK,2:Fail] code=" + code + ",msg=" + msg);
	                 AndroidCallbackUnity.getInstance().Callback("FnSdkIsSupportPay", code == 1 ? "1" : "0");
	             }
	             
	         });
	     } else {
	    	 AndroidCallbackUnity.getInstance().Callback("FnSdkIsSupportPay", "1");
	     }    	
    }
    public void openJingmoAccount() {
    	// Does nothing off that platform. On it the special account function is invoked with no
    	// listener, so no result reaches Unity.
    	if (isJingmoPlatform()){
	    	
	    	runOnUiThread(new Runnable() {
	    		
				@Override
				public void run() {
			    	SsjjFNSpecial.getInstance().invoke(MainActivity.this, "4399SenselessAccountSetFunc", null, null);
				}
			});
			
			
		}
    }
    
    /*
     * 调用支付
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#pay(Activity, SsjjFNProduct, SsjjFNPayListener)
     */
    public void pay(final String uid,final String productName, final String productDesc,
            final String price, final String productCount, final int rate,
            final String productId, final String coinName, final String serverId,
            final String roleName, final String roleId, final String level,
            final String callbackInfo)
    {
    	// Copies every argument into an SsjjFNProduct on the UI thread. Each outcome sends Unity
    	// the callbackInfo string, which lets the receiver tie the reply to its order. Only
    	// success also logs the price to FNTWWrapper.
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				SsjjFNProduct info = new SsjjFNProduct();
				info.uid = uid;
				info.productName = productName;
				info.productDesc = productDesc;
				info.price = price;
				info.productCount = productCount;
				info.rate = rate;
				info.productId = productId;
				info.coinName = coinName;
				info.callbackInfo = callbackInfo;
				info.serverId = serverId;
				info.roleName = roleName;
				info.roleId = roleId;
				info.level = level;
				
		        SsjjFNSDK.getInstance().pay(UnityPlayer.currentActivity, info, new SsjjFNPayListener(){

					@Override
					public void onSucceed() {
						// info.callbackInfo is the same string passed in, captured by the closure,
						// so success, failure and cancel all echo it unchanged.
						AndroidCallbackUnity.getInstance().Callback("FnSdkPaySuccess", info.callbackInfo);
						log("支付成功  productId:" + productId + ",price:" + price + ",uid:" + uid + ",roleName:" + roleName);
						FNTWWrapper.twLogPaySuccess(MainActivity.this, price);						
						
					}

					@Override
					public void onFailed(String errorMsg) {
						AndroidCallbackUnity.getInstance().Callback("FnSdkPayFailed", info.callbackInfo);
						log("支付失败 productId:" + productId + ",price:" + price + ",uid:" + uid + ",roleName:" + roleName  + ",errorInfo:" + errorMsg);
					}

					@Override
					public void onCancel() {
						AndroidCallbackUnity.getInstance().Callback("FnSdkPayCancel", info.callbackInfo);
						log("订单取消  productId:" + productId + ",price:" + price + ",uid:" + uid + ",roleName:" + roleName);
						
					}
		        });
			}
		});

    	
       
        
    }
    
    /*
     * 打开用户中心
     */
    public void showUserCenter(){
    	// Unlike most bridge methods, these three call the SDK on the caller's thread without a
    	// runOnUiThread hop.
    	SsjjFNSDK.getInstance().showUserCenter(UnityPlayer.currentActivity);
    }
    
    /*
     * 打开论坛
     */
    public void showBBS(){
    	SsjjFNSDK.getInstance().showBBS(UnityPlayer.currentActivity);
    }
    
    /*
     * 打开游戏中心
     */
    public void showGameCenter(){
    	SsjjFNSDK.getInstance().showGameCenter(UnityPlayer.currentActivity);
    }
    
    /*
     * 打开浮标
     */
    public void showFloatBar() {
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// Skips silently when the channel lacks the float bar; hideFloatBar below makes
				// the same check for its function.
				if(MainActivity.this.isSurportFunc(SsjjFNTag.FUNC_showFloatBar)){
	            	
	            	SsjjFNSDK.getInstance().showFloatBar(UnityPlayer.currentActivity);
	            }
			}
		});
    	
       
    }
    /*
     * 隐藏浮标
     */
    public void hideFloatBar() {
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if(MainActivity.this.isSurportFunc(SsjjFNTag.FUNC_hideFloatBar)){
	            	
	            	SsjjFNSDK.getInstance().hideFloatBar(UnityPlayer.currentActivity);
	            }
			}
		});
        
    }
    
    public void logout() {
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
			}
		});
    	
       
    }
    
    /*
     * 切换账号
     */
    public void switchUser() {
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// Uses the SDK's switch when supported. Otherwise it calls logout and then login
				// at once, and if logout is unsupported too nothing happens. Results arrive as
				// onSwitchUser, onLogout or login events in setUserListener.
				if (MainActivity.this.isSurportFunc(SsjjFNTag.FUNC_switchUser)) {
	        		SsjjFNSDK.getInstance().switchUser(UnityPlayer.currentActivity);
	        	}else
	        	{
	        		if (MainActivity.this.isSurportFunc(SsjjFNTag.FUNC_logout)) {
	        			SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
	        			SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
	        		}
	        	}
			}
		});
    	
        
    }
    
    /*
     * 退出时的SDK函数
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#exit(SsjjFNExitListener)
     */
    public void releaseSDKAndExitApp(){
        
    	// Share resources are freed first, then the SDK exit runs. Only in its onCompleted are
    	// notifications flushed, the Activity finished and the process killed, so the app keeps
    	// running until the SDK calls back.
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				FNShare.getInstance().release(MainActivity.this); // 释放分享资源
		        SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {

					@Override
					public void onCompleted() {

						log("SDK释放完资源，游戏可以退出"+"");
						onSetupNotificationDone("");
		                finish();
		                // Killing the process after finish also ends any Timer threads started by
		                // initFNChat or delayUpdateUserInfo.
		                android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
				
			}
		});
    }
    
    /*
     * FNSDK的退出界面
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#showPlatformExitDialog(SsjjFNExitDialogListener extListener)
     */
    public void showExitDialog()
    {
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// The platform's own exit dialog is used when the channel supports it, otherwise a
				// local confirm dialog. Both end in releaseSDKAndExitApp on confirm and do nothing
				// on cancel. PrintLogInfo tells Unity which branch ran.
				if (MainActivity.this.isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
					AndroidCallbackUnity.getInstance().Callback("PrintLogInfo", "打开SDK的退出界面");
		        	SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {
		    			
		    			@Override
		    			public void onExit() {
		    				releaseSDKAndExitApp();
		    			}
		    			
		    			@Override
		    			public void onCancel() {
		    				
		    			}
		    		});
		        }else {
					AndroidCallbackUnity.getInstance().Callback("PrintLogInfo", "打开自带的退出界面");
		        	//自带
		        	 AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
	    		        // The dialog is built on UnityPlayer.currentActivity inside the UI-thread
	    		        // runnable, since AlertDialog must be shown from the UI thread.
	    		        builder.setMessage("确定退出吗？");
	    		        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
	    		            
	    		        		@Override
	    		                public void onClick(DialogInterface dialog, int which) {
	    		                		dialog.dismiss();
	    		                    releaseSDKAndExitApp();
	    		                }
	    		            });
	    		            
	    		            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	    		                /**
	    		                 * 对话框上按”取消“的响应事件
	    		                 */
	    		                @Override
	    		                public void onClick(DialogInterface dialog, int which) {
	    		                    	dialog.dismiss();
	    		                }
	    		            });
	    		        builder.show();

		        }
			}
		});
    	
        
    }
    
    /*
     * 进行版本更新
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#checkAndUpdateVersion(Activity, SsjjFNUpdateListener)
     */
    public void updateVersion() {
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// Outcomes come back through mSsjjFNUpdateListener, declared near the top of the
				// class.
				SsjjFNSDK.getInstance().checkAndUpdateVersion(UnityPlayer.currentActivity, mSsjjFNUpdateListener);
			}
		});
    	

        
    }
    
    /*
     * 新Intent转交SDK
     */
    @Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);  
        // Forwarded after super so the SDK sees every Intent delivered to onNewIntent.
        SsjjFNSDK.getInstance().onNewIntent(intent);
    }
    

    /*
     * Activity返回结果的处理
     * 
     */
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        
        // 转交SDK处理回调，再处理选图和剪切图片结果
        SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        // Every result reaches both the SDK and the picture handler. The picture handler acts only
        // on request codes 1 and 2 with RESULT_OK.
        onActivityResultPicture(requestCode, resultCode, data);
    }
    
    @Override 
    protected void onStart() {
        log("onStart()");
        super.onStart();
        SsjjFNSDK.getInstance().onStart();
    }
    
    @Override  
    protected void onResume() {  
        log("onResume()");
	    // stopNotification runs on every resume; onPause balances it by calling
	    // onSetupNotificationDone before the Activity goes to the background.
	    MogoNotificationManager.stopNotification(this); 
        super.onResume();  
        
        // 调用生命周期函数
        SsjjFNSDK.getInstance().onResume();
        
        // Any editing box opened through showEditBox is told to hide on every resume.
        mInputDialogHelper.hideEditBoxMessage();
    }  
    
    @Override  
    protected void onStop() {  
        log("onStop()");
        super.onStop(); 
        SsjjFNSDK.getInstance().onStop();
    }  
    
    @Override  
    protected void onRestart() {  
        log("onRestart()");
        super.onRestart();
        SsjjFNSDK.getInstance().onRestart();
    }  
    
    @Override  
    protected void onPause() { 
        log("onPause()");
        // Notification setup is flushed before super.onPause, while the Activity is still in its
        // resumed state.
        onSetupNotificationDone("");
        super.onPause();  
        SsjjFNSDK.getInstance().onPause();
    }  
    
    @Override  
    protected void onDestroy() {  
	    log("onDestroy()");
        // Receivers registered in onCreate are released before super.onDestroy and before the
        // SDK's own onDestroy.
        unregisterReceiver(mBatteryReceiver);
        unregisterReceiver(mBatteryReceiver2);
        super.onDestroy();  
        SsjjFNSDK.getInstance().onDestroy();
    }

    /*
     * 记录FNSDK的进度属性
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#logLoginFinish(String)
     */
	public void logLoginFinish(final String uid) {
		// This and the following log methods only post the matching SsjjFNSDK progress call to the
		// UI thread; nothing is reported back to Unity.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SsjjFNSDK.getInstance().logLoginFinish(uid);
			}
		});

	}

	/*
     * 记录FNSDK的进度属性
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#logSelectServer(String, String, String)
     */
	public void logSelectServer(final String roleLevel, final String userName, final String serverId) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SsjjFNSDK.getInstance().logSelectServer(roleLevel, userName, serverId);
			}
		});
		
	}

	/*
     * 记录FNSDK的进度属性
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#logCreateRole(String, String, String, String)
     */
	public void logCreateRole(final String roleId, final String roleName, final String serverId, final String serverName) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SsjjFNSDK.getInstance().logCreateRole(roleId, roleName, serverId, serverName);
			}
		});
		
	}
	

	/*
     * 记录FNSDK的进度属性
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#logEnterGame(String, String, String, String, String)
     */
	public void logEnterGame(final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverName) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
			}
		});
		
	}

	/*
     * 记录FNSDK的进度属性
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#logRoleLevel(String, String)
     */
	public void logRoleLevel(final String roleLevel, final String serverId) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);
			}
		});
		
	}
	
	/*
	 * 记录激活日志上报
	 */
	public void logGiftCodeActive(final String uid, final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverName, final String giftCode) {
		// Logs every argument, then sends them under fixed keys to the SDK function
		// logGiftCodeActive. Code 0 counts as success, and only the log records the outcome.
		Log.d("FNSDKUnity", "[logGiftCodeActive] uid:"+uid+",roleId:"+roleId+",roleName:"+roleName+",roleLevel:"+roleLevel+",serverId:"+serverId+",serverName:"+serverName+",giftCode:"+giftCode);
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SsjjFNParams params = new SsjjFNParams();
				params.add("uid", uid);
				params.add("roleId", roleId);
				params.add("roleName", roleName);
				params.add("roleLevel", roleLevel);
				params.add("serverId", serverId);
				params.add("serverName", serverName);
				params.add("giftCode", giftCode);
				SsjjFNSDK.getInstance().invoke(MainActivity.this, "logGiftCodeActive", params, new SsjjFNListener() {
					@Override
					public void onCallback(int code, String msg, SsjjFNParams data) {		
						if (code == 0) {
							log("激活日志上报成功  giftCode:"+giftCode);
						}
						else {
							log("激活日志上报失败  giftCode:"+giftCode+", msg:"+msg);
						}
					}
				});
			}
		});
	}
	
	/*
     * 调用奇虎的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#qihooRegRealName(Activity, QihooRegRealNameListener)
     */
	public void qihooRegRealName(){

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// Runs only when the channel supports the API, and the completion string is
				// ignored.
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooRegRealName)) {
	        		SsjjFNSpecial.getInstance().qihooRegRealName(UnityPlayer.currentActivity, new SsjjFNSpecialAdapter.QihooRegRealNameListener() {
	    				
	    				@Override
	    				public void onCompleted(String argString) {
	    					
	    				}
	    			});
	        	}
			}
		});
    
    }
	
	/*
     * 调用奇虎的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#qihooQueryAntiAddiction(Activity, QihooQueryAntiAddictionListener)
     */
	public void qihooQueryAntiAddiction(){

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooQueryAntiAddiction)) {
	        		SsjjFNSpecial.getInstance().qihooQueryAntiAddiction(UnityPlayer.currentActivity, new SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener() {
	    				
	    				@Override
	    				public void onCompleted(String argString) {
	    					// The three recognised result codes have empty branches, so the query
	    					// has no effect here beyond whatever the SDK shows itself.
	    					if ("0".equals(argString)) {
	    						
	    					}
	    					else if ("1".equals(argString)) {
	    						
	    					}
	    					else if ("2".equals(argString)) {
	    						
	    					}
	    				}
	    			});
	        	}
			}
		});
    
    }

	/*
     * 调用UC的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#ucShowVipPage(Activity, UCShowVipPageListener)
     */
	public void ucShowVipPage(){
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				// Both listener callbacks are empty; the SDK call is made only when the API is
				// supported.
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_ucShowVipPage)) {
	        		SsjjFNSpecial.getInstance().ucShowVipPage(UnityPlayer.currentActivity, new SsjjFNSpecialAdapter.UCShowVipPageListener() {
	    				
	    				@Override
	    				public void onFailed() {
	    					
	    				}
	    				
	    				@Override
	    				public void onExitPage() {
	    					
	    				}
	    			});
	        	}
			}
		});
    
    }
	
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoGetFriendList(int, MomoFriendListListener)
     */
	public void momoGetFriendList() {
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetFriendList)) {
					// The progress dialog is indeterminate and not cancelable, so it stays until
					// one of the listener callbacks dismisses it.
					final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "朋友信息", "正在获取朋友信息，请稍后...", true, false);
	        		// authType 0 is passed to the SDK unchanged.
	        		int authType = 0;
	        		SsjjFNSpecial.getInstance().momoGetFriendList(authType,new SsjjFNSpecialAdapter.MomoFriendListListener() {

						@Override
						public void onFriendListSuccess(
								ArrayList<SsjjFNSpecialAdapter.MomoUserInfo> friendList) {

							StringBuffer sb = new StringBuffer();
							for (SsjjFNSpecialAdapter.MomoUserInfo info : friendList) {
								sb.append(info.name).append("\n");
							}
							
							new AlertDialog.Builder(UnityPlayer.currentActivity)
							.setTitle("朋友资料").setMessage(sb.toString())
							.show();
							
							// On success each friend name is put on its own line in an alert, and
							// the progress dialog is closed after the alert is shown.
							dialog.dismiss();
						}

						@Override
						public void onFriendListFailed() {

							dialog.dismiss();
						}
					});
	        	}
			}
		});
    
    }


	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoGetUserInfo(MomoGetUserInfoListener)
     */
	public void momoGetUserInfo(){
	

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetUserInfo)) {
					final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "信息", "正在获取信息，请稍后...", true, false);
	        		SsjjFNSpecial.getInstance().momoGetUserInfo(new SsjjFNSpecialAdapter.MomoGetUserInfoListener() {
						
						@Override
						public void onGetInfoSuccess(SsjjFNSpecialAdapter.MomoUserInfo userInfo) {
							new AlertDialog.Builder(UnityPlayer.currentActivity)
							.setTitle("个人资料").setMessage(userInfo.toString())
							.show();

							dialog.dismiss();
						}
						
						@Override
						public void onGetInfoFailed() {
							Toast.makeText(UnityPlayer.currentActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
					});
	        	}
			}
		});
    
    }

	/*
	 * 调用MOMO的API
	 * 
	 * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoGetUserInfo(String,
	 * MomoGetUserInfoListener)
	 */
	public void momoGetUserInfo(final String otherUserId) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoGetUserInfo)) {
					// A null id shows a toast instead of calling the SDK. An empty string is not
					// checked and goes through to the SDK.
					if (otherUserId == null) {
						Toast.makeText(UnityPlayer.currentActivity, "请先获取好友列表资料。",
								Toast.LENGTH_SHORT).show();
					} else {
						final ProgressDialog dialog = ProgressDialog.show(
								UnityPlayer.currentActivity, "信息", "正在获取信息，请稍后...",
								true, false);
						SsjjFNSpecial.getInstance().momoGetUserInfo(otherUserId,
								new SsjjFNSpecialAdapter.MomoGetUserInfoListener() {

									@Override
									public void onGetInfoSuccess(
											SsjjFNSpecialAdapter.MomoUserInfo userInfo) {
										new AlertDialog.Builder(
												UnityPlayer.currentActivity)
												.setTitle("他人资料")
												.setMessage(userInfo.toString())
												.show();

										dialog.dismiss();
									}

									@Override
									public void onGetInfoFailed() {
										Toast.makeText(
												UnityPlayer.currentActivity,
												"获取用户信息失败",
												Toast.LENGTH_SHORT)
												.show();

										dialog.dismiss();
									}
								});
					}
				}
			}
		});

	}
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoGetShareWithUiItent(Activity, int, String, String, String, MomoShareListener)
     */
	public void momoGetShareWithUiItent(){
		

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetShareWithUiItent)) {
					final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "分享", "正在分享，请稍后...", true, false);
					// The type, content, image path and callback id are literals in this method,
					// so every call shares the same payload; the listener only toasts and closes
					// the dialog.
					int type = 2;
					String content = "分享内容";
					String imageUrl = "/mnt/sdcard/test.png";
					String callbackId = "U678";
	        		SsjjFNSpecial.getInstance().momoGetShareWithUiItent(UnityPlayer.currentActivity, type, content, imageUrl, callbackId, new SsjjFNSpecialAdapter.MomoShareListener() {
						
						@Override
						public void onShareSuccess() {
							Toast.makeText(UnityPlayer.currentActivity, "分享成功", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
						
						@Override
						public void onShareFailed() {
							Toast.makeText(UnityPlayer.currentActivity, "分享失败", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
						
						@Override
						public void onShareCancel() {
							Toast.makeText(UnityPlayer.currentActivity, "分享取消", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
					});
	        	}
			}
		});
        
    }
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoShareToFeed(Activity, String, File, String, MomoShareListener)
     */
	public void momoShareToFeed(){

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShareToFeed)) {
					final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "分享到留言板", "正在分享，请稍后...", true, false);
					String content = "分享内容";
					// A null image file is passed, so the feed share carries only the literal
					// text.
					File imageFile = null;
					String callbackId = "U678";
	        		SsjjFNSpecial.getInstance().momoShareToFeed(UnityPlayer.currentActivity, content, imageFile, callbackId, new SsjjFNSpecialAdapter.MomoShareListener() {
						
						@Override
						public void onShareSuccess() {
							Toast.makeText(UnityPlayer.currentActivity, "分享成功", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
						
						@Override
						public void onShareFailed() {
							Toast.makeText(UnityPlayer.currentActivity, "分享失败", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
						
						@Override
						public void onShareCancel() {
							Toast.makeText(UnityPlayer.currentActivity, "分享取消", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
					});
	        	}
			}
		});
    
    }
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoShareToFriend(Activity, String, String, String, MomoShareListener)
     */
	public void momoShareToFriend(){
    	

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShareToFriend)) {
					final ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, "分享到好友", "正在分享，请稍后...", true, false);
					// The friend id is an empty literal, passed as is with the fixed content and
					// callback id.
					String friendId = "";
					String content = "分享内容";
					String callbackId = "U678";
	        		SsjjFNSpecial.getInstance().momoShareToFriend(UnityPlayer.currentActivity, friendId, content, callbackId, new SsjjFNSpecialAdapter.MomoShareListener() {
						
						@Override
						public void onShareSuccess() {
							Toast.makeText(UnityPlayer.currentActivity, "分享成功", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
						
						@Override
						public void onShareFailed() {
							Toast.makeText(UnityPlayer.currentActivity, "分享失败", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
						
						@Override
						public void onShareCancel() {
							Toast.makeText(UnityPlayer.currentActivity, "分享取消", Toast.LENGTH_SHORT).show();

							dialog.dismiss();
						}
					});
	        	}
			}
		});
       
    }
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoShowUserCenterLogo(Activity, int)
     */
	public void momoShowUserCenterLogo(){

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShowUserCenterLogo)) {
					// position 2 is passed to the SDK unchanged.
					int position = 2;
	        		SsjjFNSpecial.getInstance().momoShowUserCenterLogo(UnityPlayer.currentActivity, position);
	        	}
			}
		});
    
    }
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoHideUserCenterLogo(Activity)
     */
	public void momoHideUserCenterLogo(){

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoHideUserCenterLogo)) {
	        		SsjjFNSpecial.getInstance().momoHideUserCenterLogo(UnityPlayer.currentActivity);
	        	}
			}
		});
    
    }
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoShowUserCenter(Activity)
     */
	public void momoShowUserCenter(){

    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShowUserCenter)) {
	        		SsjjFNSpecial.getInstance().momoShowUserCenter(UnityPlayer.currentActivity);
	        	}
			}
		});
    
    }
	
	/*
     * 调用MOMO的API
     * @see com.ssjj.fnsdk.core.SsjjFNSpecial#momoFeedback(Activity)
     */
	public void momoFeedback(){
    	
    	runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoFeedback)) {
	        		SsjjFNSpecial.getInstance().momoFeedback(UnityPlayer.currentActivity);
	        	}
			}
		});
    
    }
	

	
	/*
     * 判断功能是否支持 
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#isSurportFunc(String)
     */
	public boolean isSurportFunc(String functionName) {
		// Thin wrapper used by the UI-thread bridge methods to gate optional platform functions.
		return SsjjFNSDK.getInstance().isSurportFunc(functionName);
	}
	
	/*
     * 判断某些功能是否支持
     * @see com.ssjj.fnsdk.core.SsjjFNSDK#isSurportFunc(String)
     */
	public void initSupportFuncCallBackUnity(){
		runOnUiThread(new Runnable() {
    		
			@Override
			public void run() {
			  //通知unity已支持功能
				  String[] funcs = {SsjjFNTag.FUNC_hideFloatBar,SsjjFNTag.FUNC_logout,SsjjFNTag.FUNC_showBBS,SsjjFNTag.FUNC_showFloatBar,SsjjFNTag.FUNC_showGameCenter,SsjjFNTag.FUNC_showPlatformExitDialog,SsjjFNTag.FUNC_showUserCenter,SsjjFNTag.FUNC_switchUser}; 
				  // Reports support for eight SDK functions in one message of the form
				  // tag<sep>true<sep>tag<sep>false and so on. The loop covers all but the last tag
				  // so the final pair ends without a Separator; three tags would give
				  // a<sep>true<sep>b<sep>false<sep>c<sep>true.
				  String msg =""; 

				  for (int i = 0;  i<funcs.length-1; i++){ 
				   boolean result = SsjjFNSDK.getInstance().isSurportFunc(funcs[i]);
				   if (result){
				    msg +=funcs[i]+Separator+"true"+Separator; 
				   }
				   else {
					   msg +=funcs[i]+Separator+"false"+Separator; 
				   }
				  }
				  boolean result = SsjjFNSDK.getInstance().isSurportFunc(funcs[funcs.length-1]); 
				  if (result){
				   msg +=funcs[funcs.length-1]+Separator+"true"; 
				  }
				  else {
				   msg +=funcs[funcs.length-1]+Separator+"false";
				  }
				  
				  // Sent from the UI thread once per call, after all eight support checks.
				  AndroidCallbackUnity.getInstance().Callback("FnSdkInitSupprotFunction", msg);
				  log(msg);		
			}
		});
		
	}

	
	/*
	 * 微信推广，设置需要隐藏的分享类型
	 */
	public void InitWXSdk(String wxAppId, String hideShareTypes)
	{
		// The app id is only logged; the lasting effect is replacing hideShareTypeList.
		Log.d(TAG, "1 [InitWXSdk] appId = " + wxAppId);
		Log.d(TAG, "2 [InitWXSdk] hideShareType = " + hideShareTypes);
		
		setHideShareType(hideShareTypes);
	}

	
	/*
	 * 初始化分享SDK
	 */
	public void InitShareSdk() {
		// FNShare is initialised here and released in releaseSDKAndExitApp; doShare and doWxShare
		// query its supported list.
		FNShare.getInstance().init(this);
	}
	
	/*
	 * 屏蔽某些分享类型
	 */
	private void setHideShareType(String hideShareTypes) {
		// A null argument returns without touching the list. An empty string splits into one empty
		// item, so the list is cleared and stays empty. Items are checked with trim but stored
		// untrimmed, so a, b stores a and a space-prefixed b.
		String[] shareTypeList = null;
		if (hideShareTypes != null) {
			shareTypeList = hideShareTypes.split(",");
		}
		if (shareTypeList == null || shareTypeList.length <= 0) {
			return;
		}
		hideShareTypeList.clear();
		for (int i=0; i<shareTypeList.length; i++) {
			String item = shareTypeList[i];
			if (item != null && item.trim().length() > 0) {
				hideShareTypeList.add(item);
			}
		}
	}
	
	/*
	 * 分享链接
	 */
	@SuppressLint("ShowToast") 
	public void shareLink(final String channel, final String title, final String desc, final String link) {
		// Title and description from the last getShareUrl response replace the arguments only when
		// both are non-empty. The share runs on the UI thread with iconLocalAbsPath, which is null
		// until getShareUrl has saved the icon.
		Log.d(TAG, "[shareLink] title:"+title);
		Log.d(TAG, "[shareLink] desc :"+desc);
		Log.d(TAG, "[shareLink] link :"+link);
		Log.d(TAG, "[shareLink] iconLocalAbsPath:"+iconLocalAbsPath);
		
		//优先使用获取推广链接时返回的标题和描述
		String mTitle = title;
		String mDesc = desc;
		if (shareTitle != null && !shareTitle.isEmpty() && shareDesc != null && !shareDesc.isEmpty())
		{
			mTitle = shareTitle;
			mDesc = shareDesc;
			

		}
		
		Log.d(TAG, "[shareLink] mTitle:" + mTitle);
		Log.d(TAG, "[shareLink] mDesc :" + mDesc);
		
		final String linkTitle = mTitle;
		final String linkDesc = mDesc;
        // The Thread object serves only as a Runnable. runOnUiThread calls its run on the UI
        // thread and no new thread is started.
        runOnUiThread(new Thread() {
			@Override
			public void run() {
				doShare(channel, FNShareFactory.createLink(linkTitle, linkDesc, link, iconLocalAbsPath));
			}
        });
	}

	/*
	 * 分享图片
	 */
	@SuppressLint("ShowToast") 
	public void shareImage(final String channel, final String imagePath) {
		Log.d(TAG, "[shareImage] imagePath:"+imagePath);
        runOnUiThread(new Thread() {
			@Override
			public void run() {
				doShare(channel, FNShareFactory.createImage(imagePath));
			}
        });
	}
	/*
	 * 分享文字
	 */
	@SuppressLint("ShowToast") 
	public void ShareText(final String channel, final String content) {
		Log.d(TAG, "[ShareText] content:"+content);	
        // Unlike the other share methods, this calls doShare on the caller's thread.
        doShare(channel, FNShareFactory.createText(content));
	}

	/*
	 * 分享文字和图片
	 */
	@SuppressLint("ShowToast") 
	public void ShareTextAndPic(final String channel, final String content, final String imgUrl) {
		Log.d(TAG, "[ShareTextAndPic] content:" + content);
		Log.d(TAG, "[ShareTextAndPic] imagePath:" + imgUrl);	
        runOnUiThread(new Thread() {
			@Override
			public void run() {
				doShare(channel, FNShareFactory.createImageWithText(imgUrl, content));
			}
        });
	}

	/*
	 * 开始分享
	 */
	private void doShare(String shareChannel, FNShareItem item) {
		// The channel all shares to every channel FNShare reports as supported, without applying
		// hideShareTypeList. Any other value is passed as one channel name, and results go to
		// shareListener.
		if ("all".equals(shareChannel)) {
	        List<String> shareToList = FNShare.getInstance().getSurportList();
	        FNShare.getInstance().share(MainActivity.this, shareToList, item, shareListener);	
		} else {
			FNShare.getInstance().share(MainActivity.this, shareChannel, item, shareListener);			
		}
	}
	

	/*
	 * 分享item
	 */
	private void doWxShare(FNShareItem item, final String prefixTip) {
		// Filters the supported channels through hideShareTypeList into finalShareList, so for
		// supported a,b,c and hidden b the share offers a,c. Outcomes go to
		// UnitiyWxListener.Instance, with prefixTip added to the log lines.
		List<String> shareToList = FNShare.getInstance().getSurportList();
		Log.d(TAG, "[doWxShare] shareToList.size="+shareToList.size());
		
		finalShareList.clear();
		for (int i=0; i<shareToList.size(); i++) {
			String shareItem = shareToList.get(i);
			if (hideShareTypeList.contains(shareItem)) {
				Log.d(TAG, "[doWxShare] hide share channel = "+shareItem);
			} else {
				finalShareList.add(shareItem);
			}
		}
		
		for (int i=0; i<finalShareList.size(); i++) {
			Log.d(TAG, "[doWxShare] show share channel = "+finalShareList.get(i));
		}
		
		FNShare.getInstance().share(MainActivity.this, finalShareList, item, new FNShareListener() {
			@Override
			public void onSucceed(FNShareItem item) {
				Log.d(TAG, prefixTip+"分享成功");
				UnitiyWxListener.Instance.onDone();
			}
			
			@Override
			public void onFail(FNShareItem item, String errMsg) {
				Log.d(TAG, prefixTip+"分享失败");
				UnitiyWxListener.Instance.onFail();
			}
			
			@Override
			public void onCancel(FNShareItem item) {
				Log.d(TAG, prefixTip+"分享被取消");
				UnitiyWxListener.Instance.onCancel();
			}
		});
	}
	
	/*
	 * 获取推广分享二维码
	 */
	public void getShareUrl(final String uid, final String dbid, final String roleName, final String roleLevel,
			final String serverId, final String serverName, final String callbackInfo, final String localAbsPath, final String methodName) {
		// A cached short link skips the request. The title and description are cleared so
		// shareLink falls back to its own arguments, the chat home link is refreshed, and
		// UnitiyWxListener gets the cached link. Otherwise the SDK function named by methodName is
		// invoked, and only code 0 is treated as success.
		if (shareEwmLink != null && shareEwmLink.length() > 0) {
			shareTitle = "";
			shareDesc = "";
			sendFNChat(shareEwmLink, shareFullUrl);
			UnitiyWxListener.Instance.onGetShareUrl(shareEwmLink);
		} else {
	        runOnUiThread(new Thread() {
				@Override
				public void run() {
					SsjjFNParams params = new SsjjFNParams();
					params.add("uid", uid);
					params.add("roleId", dbid);
					params.add("roleName", roleName);
					params.add("roleLevel", roleLevel);
					params.add("serverId", serverId);
					params.add("serverName", serverName);
					params.add("callbackInfo", callbackInfo);
					Log.d(TAG, "[getShareUrl] methodName="+methodName);
					SsjjFNSDK.getInstance().invoke(
							MainActivity.this, methodName,
							params, new SsjjFNListener() {
								@Override
								public void onCallback(int code, String msg,
										SsjjFNParams data) {
									if (code == 0) {
										String url = data.get("url");
										String fullurl = data.get("fullurl");
										shareFullUrl = fullurl;
										String qrdata = data.get("qrdata");
										// Title and description are stored even when null, so
										// shareLink's non-empty check then keeps the caller's own
										// text.
										shareTitle = data.get("title");
										shareDesc = data.get("desc");
										
										// qrdata holds base64 image data. If the decoded bytes are
										// not an image, bitmap is null, addQRCodeIcon returns null
										// and bitmapToPng skips it, while the icon file is still
										// written.
										Bitmap bitmap = base64ToBitmap(qrdata);
										// packageInfo comes from sHA1 in onCreate. If that lookup
										// failed, the QR is saved without an icon and
										// iconLocalAbsPath keeps its earlier value.
										if (packageInfo != null) {
											// A launcher icon that is no BitmapDrawable (an
											// adaptive icon, say) is drawn into a bitmap of its
											// own size.
											Drawable drawable = packageInfo.applicationInfo
													.loadIcon(getPackageManager());
											Bitmap iconBitmap;
											if (drawable instanceof BitmapDrawable) {
												iconBitmap = ((BitmapDrawable) drawable).getBitmap();
											} else {
												iconBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
												drawable.setBounds(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
												drawable.draw(new Canvas(iconBitmap));
											}
											bitmap = addQRCodeIcon(bitmap, iconBitmap);
											// The icon goes into the QR image's directory:
											// /data/x/qr.png gives /data/x/app_icon.png. A path
											// without a slash yields just app_icon.png, since
											// lastIndexOf returns -1 and substring(0, 0) is empty.
											iconLocalAbsPath = localAbsPath.substring(0, localAbsPath.lastIndexOf("/") + 1);
											iconLocalAbsPath += "app_icon.png";
											Log.d(TAG, "[getShareUrl] iconLocalAbsPath="+iconLocalAbsPath);
											// The unscaled launcher icon is saved, not the copy
											// drawn into the QR, so shareLink's icon keeps its
											// full size.
											bitmapToPng(iconBitmap, iconLocalAbsPath);
										}
										Log.d(TAG, "[getShareUrl] [OK] url:" + url + ",ewmPath:" + localAbsPath+ ",bitmap:"+bitmap+",packageInfo:"+packageInfo);
										bitmapToPng(bitmap, localAbsPath);
										sendFNChat(url, shareFullUrl);
										// The link is cached only after the files are written and
										// the chat link sent, so a failed request leaves the cache
										// empty and the next call asks the SDK again.
										shareEwmLink = url;
										UnitiyWxListener.Instance.onGetShareUrl(url);
									} else {
										Log.d(TAG, "getShareUrl fail code:"+code+",msg:"+msg);
										// A failure shows a long toast and sends nothing to Unity
										// or UnitiyWxListener.
										Toast.makeText(MainActivity.this,
												"获取推广分享链接失败 code:" + code + ",msg:" + msg, Toast.LENGTH_LONG).show();
									}
								}
							});
				}
			});
		}
	}
	
	/*
	 * base64格式图片转换成 bitmap
	 */
	private Bitmap base64ToBitmap(String base64Data) {
		// The DEFAULT flag accepts line breaks in the data. decodeByteArray returns null when the
		// bytes are not a supported image format.
		byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
	
	/*
	 * 二维码中间加上图标
	 */
	private Bitmap addQRCodeIcon(Bitmap qrcode, Bitmap icon) {
		// Returns null if either bitmap is null. Otherwise it returns a mutable copy of the QR
		// with the icon scaled into a centred box a quarter of each side, so a 400x400 QR gets the
		// icon in 100x100 at left 150, top 150.
		Bitmap bg = null;
		if (qrcode != null && icon != null) {
			float scale = 0.25f;
			// Decoded bitmaps are immutable and a Canvas needs a mutable one, hence the ARGB_8888
			// copy, which also leaves the input untouched.
			bg = qrcode.copy(Bitmap.Config.ARGB_8888, true);
	        Canvas canvas = new Canvas(bg);
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	                
	        int bgW = bg.getWidth();
	        int bgH = bg.getHeight();
	        int scaleW = (int) (bgW * scale);
	        int scaleH = (int) (bgH * scale);
	        Rect src = new Rect();
	        src.left = 0;
	        src.right = icon.getWidth();
	        src.top = 0;
	        src.bottom = icon.getHeight();
	        Rect dst = new Rect();
	        dst.left = (bgW - scaleW) / 2;
	        dst.right = dst.left + scaleW;
	        dst.top = (bgH - scaleH) / 2;
	        dst.bottom = dst.top + scaleH;
	        // The whole icon, as src, is stretched into dst whatever its aspect ratio. Paint
	        // anti-aliasing smooths the scaled edges.
	        canvas.drawBitmap(icon, src, dst, paint);
	        canvas.save();
	        canvas.restore();
		}
		return bg;
	}
	
	/*
	 * bitmap 保存为png文件
	 */
	private void bitmapToPng(Bitmap bitmap, String localAbsPath) {
		// Null bitmaps are ignored. An existing file is deleted first and then rewritten. Write
		// errors are only logged, so the caller gets no signal of failure.
		if (bitmap != null) {
			File file = new File(localAbsPath);
			if (file.exists()) {
				file.delete();
			}
			try {
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality argument 100 does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				Log.d(TAG, "bitmap has save to:"+localAbsPath);
			} catch (Exception ex) {
				Log.e(TAG, "bitmap to png error:" + ex.getMessage());
			}
		}
	}
	
	
	
	private void log(String msg) {
        // Each line of a multi-line message gets the fnsdk prefix, so a\nb logs as fnsdk: a then
        // fnsdk: b. A null message logs as the text null.
        Log.i("FNSDKUnity", "fnsdk: " + (msg == null ? "null" : msg.replace("\n", "\nfnsdk: ")));
    }
	
	private void toast(final String msg) {
        runOnUiThread(new Thread() {
			@Override
			public void run() {
		        // Checked inside the posted runnable, so the mIsDebug value when the toast is
		        // shown decides, not the value when toast() was called.
		        if (mIsDebug) {
					Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
		        }
			}
        });
    }
	
	/*
	 * 设置回调unity的对象名
	 */
	public void setUpdateCallBack(String mGameobjectname)
    {
        // Sets only the AndroidCallbackUnity target; the share and UnitiyWxListener targets come
        // only from setAndroidCallbackUnityObjectName.
        AndroidCallbackUnity.getInstance().Init(mGameobjectname);
        
    }
	
	/*
	 * 跳转到网络设置页面
	 */
	public void gotoNetworkSetting(){
		
		Log.d("FNSDKUnity", "gotoNetworkSetting");
		// API levels above 10 open the general settings screen; level 10 and below open the
		// wireless settings screen.
		if (Build.VERSION.SDK_INT > 10 ) {
				startActivity(new Intent(Settings.ACTION_SETTINGS));
		} else {
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
	
	/*
	 * 获取apk内部的versionCode
	 */
	public String getVersionCode() {
		// Returns unknow on any lookup failure, otherwise the integer versionCode as text.
		String result = "unknow";
		try 
		{
			PackageManager manager = getPackageManager();
			PackageInfo info;
			info = manager.getPackageInfo(getPackageName(), 0);
			result = "" + info.versionCode;
		} catch (Exception e) 
		{
		}
		return result;
	}
	
	/*
	 * 获取apk内部的versionName
	 */
	public String getVersionName()
	{
		String result = "unknow";
		try 
		{
			PackageManager manager = getPackageManager();
			PackageInfo info;
			info = manager.getPackageInfo(getPackageName(), 0);
			// versionName is returned as is, so a manifest without one gives null rather than
			// unknow.
			result = info.versionName;
		} catch (Exception e) 
		{
		}
		return result;
	}

	
	/*
	 * 重启游戏
	 */
	public void restartGame() {
		Log.i("FNSDKUnity", "restartGame");

		// The launch Intent is scheduled 2000 ms ahead with AlarmManager before exiting, because
		// releaseSDKAndExitApp kills the process and nothing could be scheduled afterwards.
		Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent, so repeated calls leave
		// only the newest restart in effect.
		PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent); // 2秒钟后重启应用

		releaseSDKAndExitApp();
	}
	
	/*
	 * 点击震动
	 */
	public void ClickShake()
	{
		//获取系统震动服务，震动1秒
	mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The pattern waits 0 ms, then vibrates for 1000 ms.
		long[] pattern = {0, 1000};// 停止 开启
		  
		mVibrator.vibrate(pattern, -1);//不重复
	}
	
	
    /** 设置每日通知
    *
    */
	 public void setupDailyNotification(String id, String time, String date, String type, String tag, 
				String title, String titleBanner, String content, int isAdd) {
	        log("setupDailyNotification():" + time);
	       
	        // Passes every field to MogoNotificationManager, then flushes at once with
	        // onSetupNotificationDone instead of waiting for onPause.
	        MogoNotificationManager.setupDailyNotification(this, id, time, date, type, tag, title, titleBanner, content, isAdd);
	        onSetupNotificationDone("");
	    }
	 
	 /** 
	   * 添加体力满通知
	    */
	   public void addNotification(long time) {
		   MogoNotificationManager.addEnergyFullNotification(this, time);
		}
	    
	 
	    /** 通知设置完成
	    * 
	    */
	    public void onSetupNotificationDone(String data) {	      
	        log("onSetupNotificationDone() data = " + data);
	        MogoNotificationManager.onSetupDone(this, data);
	    }
	    
		/*
		 * 删除记录
		 */
		public void cancelRecord(int tag)
	    {
			log("cancelRecord tag = " + tag);
			// cancelRecord and addRecord call the same updateConfig for the given tag, with 1 and
			// 0 respectively.
			MogoNotificationManager.updateConfig(this, tag, 1);
			
	    }
		
		/*
		 * 恢复记录
		 */
		public void addRecord(int tag)
		{
	        log("addRecord tag = " + tag);
			MogoNotificationManager.updateConfig(this, tag, 0);
		}
	    
		@Override
		public String getPackageName()
		{
		     // Overrides Context.getPackageName, so every package lookup in this class, for
		     // meta-data, signatures and versions, goes through here. The flag limits the log line
		     // to the first call.
		     if (!hasGetPackname)
		     {
		    	 Log.d("FNSDKUnity", "getPackageName:" + getApplicationInfo().packageName);
		    	 hasGetPackname = true;
		     }
		     return getApplicationInfo().packageName;
		}
		
		/** 获取渠道相关信息
	    *
	    */
		public String getGetChannelId()
		{
			return FNInfo.getSYChannel();
		}
		
		/** 获取代理服务器的地址（未使用，返回空）
	    *
	    */
		 public String getProxyIp(String ip, int port, String password)
		{
			 // Ignores all three arguments and returns an empty string.
			 return "";
		}
   /**
    * 启动通知推送服务（空实现）
    */
		public void startPushService(String gameVersion, String uid, String family) {
		
		}
	
		/**
		 * 停止通知推送服务（空实现）
		 */
		public void stopPushService() {
		
		}
		
		/**
		 * 获取电池电量
		 * @return
		 */
		
		public String getBattery(){
			// Returns level|scale|charging, for example 45|100|1 while charging or full and
			// 45|100|0 otherwise. Missing extras default to 0. It reads through the static
			// application context set in onCreate, so onCreate must have run first.
			String battery = "";
			int currentBattery = 0;
			int totalBattery = 0;
			boolean isCharging = false;
			//注册广播
			 IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		     // A null receiver registers nothing; the call only returns the last sticky
		     // ACTION_BATTERY_CHANGED Intent.
		     Intent intent = instance.registerReceiver(null, ifilter);
		     //获取电池电量
		     currentBattery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		     //获取总的电量
		     totalBattery = intent.getIntExtra(BatteryManager.EXTRA_SCALE,0);
		     //获取充电状态
		     int chargeStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		     if (chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
		     chargeStatus == BatteryManager.BATTERY_STATUS_FULL) {
		         //充电中
		    	 isCharging = true;
		     }
		     
		     if (isCharging){
		    	 battery = currentBattery + "|" + totalBattery + "|1";
		     }
		     else{
		    	 battery = currentBattery + "|" + totalBattery + "|0";
		     }
			 return battery;
		 }
		
		
		
		/**
		 * 获取wifi状态
		 * @return
		 */
		public  String getWifiInfo()
		{
			// Returns strength|rssi+100 when a BSSID is present, otherwise the fixed default
			// string. Strength comes from calculateSignalLevel with five levels, so it is 0 to 4,
			// and an RSSI of -60 gives a second value of 40.
			String result = "5|99";
			int strengthLevel = 0;     //信号强度
			int speedLevel = 0;   //连接速度
			
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);  
			
			WifiInfo info = wifiManager.getConnectionInfo();  
			
			if(info.getBSSID() != null)  
			{  
			     //强度  
			     strengthLevel = WifiManager.calculateSignalLevel(info.getRssi(), 5);  
			     //由信号强度换算
			     speedLevel = info.getRssi() + 100;
			     result = strengthLevel + "|" + speedLevel;
			}  
			return result;
		}

		
		/**显示编辑框
		 *  content: 要显示的内容
		 *  strMaxLength: 最大输入长度
		 * 
		 * @return
		 */
		 public void showEditBox(String content, String strMaxLength, String strX, String strY, String strSize, String strWidth, String strHeight) {
			 // All geometry arrives as strings and is handed to InputDialogHelper unparsed.
			 mInputDialogHelper.showInputDialog(content, strMaxLength, strX, strY, strSize, strWidth, strHeight);
	}
		 
		 
		/** 调震动
		    *  
		    */
		public void Shake(long seconds) { 
			// Vibrator.vibrate takes milliseconds, so a value of 500 vibrates for half a second
			// despite the parameter name.
			mVibrator.vibrate(seconds);
		}
	    /** 停止震动
	     *  
	     */
		public void StopShake(){
	    	mVibrator.cancel();
		}
		
	 	
	    /** 查看后台运行的软件
	     *  
	     */
	    public String gethacker() {
	    	// Joins the names of running processes with %, each name followed by one, for example
	    	// a%b%. An empty list gives an empty string.
	    	String processNames = "";
	        ActivityManager am = (ActivityManager) 
	                getSystemService(ACTIVITY_SERVICE);  
	          
	          
	        // the name of running processes  
	        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();  
	          
	        for (ActivityManager.RunningAppProcessInfo app : apps)    
	        {  
			    processNames += app.processName + "%";
	        }
	        Log.d("FNSDKUnity", processNames);  
		    return processNames;

	    }  
		
	    /** 输出log
	     *  
	     */
		public void showLog(String msg){
			Log.d("FNSDKUnity", msg);  
		}
		
		/**
		 * Sends the role details to the SDK function loadShareConfig. Config.isLoadShareConfig
		 * records whether the code was 0, and Unity gets the raw code as text.
		 */
		public void initLoadShareConfig(final String uid, final String roleId, final String roleName,
			final String roleLevel, final String serverId, final String serverName) {
	        runOnUiThread(new Thread() {
				@Override
				public void run() {
					SsjjFNParams params = new SsjjFNParams();
					params.add("uid", uid);
					params.add("roleId", roleId);
					params.add("roleName", roleName);
					params.add("roleLevel", roleLevel);
					params.add("serverId", serverId);
					params.add("serverName", serverName);
					Log.d(TAG, "[initLoadShareConfig] uid:" + uid);
					Log.d(TAG, "[initLoadShareConfig] roleId:" + roleId);
					Log.d(TAG, "[initLoadShareConfig] roleName:" + roleName);
					Log.d(TAG, "[initLoadShareConfig] roleLevel:" + roleLevel);
					Log.d(TAG, "[initLoadShareConfig] serverId:" + serverId);
					Log.d(TAG, "[initLoadShareConfig] serverName:" + serverName);
					SsjjFNSDK.getInstance().invoke(MainActivity.this, "loadShareConfig", params, new SsjjFNListener() {
						@Override
						public void onCallback(int code, String msg, SsjjFNParams data) {
							Log.d(TAG, "[loadShareConfig] code:" + code + ",msg:" + msg);
							// The flag is overwritten on every call, so a later failure clears an
							// earlier success.
							Config.isLoadShareConfig = code == 0 ? true : false;
							AndroidCallbackUnity.getInstance().Callback("LoadShareConfigCallback", code+"");
						}
					});
				}
			});
		}
		
		/**
		 * Builds params from two key/value pairs plus parserArgs. If args are null or empty Unity
		 * gets 1, at once with no SDK call. Otherwise it gets code,savePath, with savePath empty
		 * unless code is 0, for example 0,/x/share.png. Exceptions are only logged, and then no
		 * callback is sent.
		 */
		public void createShareImage(final String savePathKey, final String savePathValue,
		final String bgPathKey, final String bgPathValue, final String args) {
	        runOnUiThread(new Thread() {
				@Override
				public void run() {
					try {
						Log.d(TAG, "[createShareImage] args:"+args);
						SsjjFNParams params = new SsjjFNParams();
						params.add(savePathKey, savePathValue);
						params.add(bgPathKey, bgPathValue);
						Log.d(TAG, "[createShareImage] "+savePathKey+"="+savePathValue);
						Log.d(TAG, "[createShareImage] "+bgPathKey+"="+bgPathValue);
						Log.d(TAG, "[createShareImage] start parser args："+args);
						boolean result = parserArgs(params, args, "createShareImage");
						if (!result) 
						{
							// The leading 1 mirrors the code,savePath reply shape with an empty
							// path.
							AndroidCallbackUnity.getInstance().Callback("CreateShareImageCallback", "1,");
						} else {
							Log.d(TAG, "[createShareImage] start invoke createShareImage");
							SsjjFNSDK.getInstance().invoke(MainActivity.this, "createShareImage", params, new SsjjFNListener() {
								@Override
								public void onCallback(int code, String msg, SsjjFNParams data) {
									String s = "";
									if (code == 0) {
										s = data.get("savePath");
									}
									Log.d(TAG, "[createShareImage] code:"+code+",msg:"+msg+",savePath:"+s);
									AndroidCallbackUnity.getInstance().Callback("CreateShareImageCallback", code+","+s);
								}
							});
						}
					} catch(Exception ex) {
						Log.d(TAG, "[createShareImage] "+"Error message:" + ex.getMessage());
						ex.printStackTrace();
					}
				}
			});
		}
	
		/**
		 * Same flow as createShareImage, with a third key/value pair and MergeTextToImageCallback
		 * as the reply name.
		 */
		public void mergeTextToImage(final String savePathKey, final String savePathValue,
		final String shareImagePathKey, final String shareImagePathValue, final String shareBgPathKey,
		final String shareBgPathValue, final String args) {
	        runOnUiThread(new Thread() {
				@Override
				public void run() {
					try {
						Log.d(TAG, "[mergeTextToImage] "+savePathKey+"="+savePathValue);
						Log.d(TAG, "[mergeTextToImage] "+shareImagePathKey+"="+shareImagePathValue);
						Log.d(TAG, "[mergeTextToImage] "+shareBgPathKey+"="+shareBgPathValue);
						Log.d(TAG, "[mergeTextToImage] args:"+args);
						SsjjFNParams params = new SsjjFNParams();
						params.add(savePathKey, savePathValue);
						params.add(shareImagePathKey, shareImagePathValue);
						params.add(shareBgPathKey, shareBgPathValue);
						boolean result = parserArgs(params, args, "mergeTextToImage");
						if (!result) 
						{
							AndroidCallbackUnity.getInstance().Callback("MergeTextToImageCallback", "1,");
						} else {
							Log.d(TAG, "[createShareImage] start invoke mergeTextToImage");
							SsjjFNSDK.getInstance().invoke(MainActivity.this, "mergeTextToImage", params, new SsjjFNListener() {
								@Override
								public void onCallback(int code, String msg, SsjjFNParams data) {
									String s = "";
									if (code == 0) {
										s = data.get("savePath");
									}
									Log.d(TAG, "[mergeTextToImage] code:"+code+",msg:"+msg+",savePath:"+s);
									AndroidCallbackUnity.getInstance().Callback("MergeTextToImageCallback", code+","+s);
								}
							});
						}
					} catch(Exception ex) {
						Log.d(TAG, "[mergeTextToImage] "+"Error message:" + ex.getMessage());
						ex.printStackTrace();
					}
				}
			});
		}
	
		/*
		 * 解析 "key:value,key:value" 形式的参数并加入params
		 */
		private boolean parserArgs(SsjjFNParams params, String args, String msgTitle) {
			// Splits args on commas, then each item on colons, and adds only items with exactly
			// two parts, so a:b,c,d:e:f adds only a=b and a: adds nothing. It returns false only
			// when args is null or empty; skipped items leave the result true.
			boolean result = true;
			String[] argList = null;
			if (args != null && args.length() > 0) 
			{
				argList = args.split(",");
			}
			if (argList != null && argList.length > 0) 
			{
				for (String s : argList) 
				{
					String[] argItem = s.split(":");
					if (argItem != null && argItem.length == 2) 
					{
						params.add(argItem[0], argItem[1]);
						Log.d(TAG, "["+msgTitle+"] "+argItem[0]+"="+argItem[1]);
					}
				}
			} else {
				result = false;
				Log.d(TAG, "["+msgTitle+"] args is null or empty");
			}
			return result;
		}
	  
	  /**
	   * Waits 1500 ms on a Timer thread, then invokes fnchat_init from that thread rather than the
	   * UI thread. Config.isInitFNChat becomes true only for code 0.
	   */
	  public void initFNChat() {
	      Log.d(TAG, "[initFNChat] invoke delay [Start]");
	      Timer timer = new Timer();
	      TimerTask task = new TimerTask() {
		    @Override
			public void run() {
		      Log.d(TAG, "[initFNChat] invoke [Start]");
		  	  SsjjFNSDK.getInstance().invoke(MainActivity.this, "fnchat_init", new SsjjFNParams(), new SsjjFNListener() {
				@Override
				public void onCallback(int code, String msg, SsjjFNParams data) {
					String tips = "[initFNChat] code:"+code+",msg:"+msg;
					Log.d(TAG, tips);
					Config.isInitFNChat = (code == 0);
				}
		  	 });
		    }
	      };
	      timer.schedule(task, 1500); 
	  }
	  
	  /**
	   * Builds login data and profile data separately and merges them into one ChatParam through
	   * JSON, so roleId is sent both as roleId and as uuid. Unlike fnchat_init, success here is
	   * code 1, which records Config.isLoginFNChat, installs the social listener and schedules a
	   * profile update 1200 ms later.
	   */
	  public void loginFNChat(final String uid, final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverJson, final String roleHeadIconUrl) {
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
			  ChatParam oauthInfo = new ChatParam();
			  oauthInfo.put("uid", uid);
			  oauthInfo.put("roleId", roleId);
			  oauthInfo.put("roleName", roleName);
			  oauthInfo.put("serverId", serverId);
			  oauthInfo.put("oauthData", serverJson);
	      
			  ChatParam user = new ChatParam();
			  user.put("uuid", roleId);
			  user.put("nick", roleName);
			  user.put("avatar", roleHeadIconUrl);
			  // sex is sent as the literal 0 whatever the role.
			  user.put("sex", "0");
			  user.put("level", roleLevel);
			  
			  ChatParam param = new ChatParam();
			  param.fromJson(oauthInfo.toJson());
			  param.fromJson(user.toJson());
			  
			    Log.d(TAG, "[loginFNChat] uid="+uid);
		    	Log.d(TAG, "[loginFNChat] roleId="+roleId);
		    	Log.d(TAG, "[loginFNChat] roleName="+roleName);
		    	Log.d(TAG, "[loginFNChat] serverId="+serverId);
				Log.d(TAG, "[loginFNChat] oauthData="+serverJson);
				Log.d(TAG, "[loginFNChat] uuid="+roleId);
				Log.d(TAG, "[loginFNChat] nick="+roleName);
				Log.d(TAG, "[loginFNChat] avatar="+roleHeadIconUrl);
				Log.d(TAG, "[loginFNChat] sex=0");
				Log.d(TAG, "[loginFNChat] level="+roleLevel);
			  
			  ChatKit.invoke("setLogin", param, new ChatBack() {
			    @Override
				public void onBack(int code, String msg, ChatParam data) {
			    	String tips = "[loginFNChat] code:"+code+",msg:"+msg;
			    	Log.d(TAG, tips);
			    	// The flag follows the latest login attempt, so a failed relogin clears it.
			    	Config.isLoginFNChat = (code == 1);
			    	if (code == 1) {
			    		setSocialUIListener();
			    		delayUpdateUserInfo(roleId, roleName, roleLevel, roleHeadIconUrl);
			    	}
			    }
			  });
			}
		  });
	  }
	  
	  /**
	   * Runs invokeUpdateUserInfo on a new Timer thread after 1200 ms, whereas updateUserInfo runs
	   * it right away on the UI thread.
	   */
	  private void delayUpdateUserInfo(final String roleId, final String roleName, final String roleLevel, final String roleHeadIconUrl) {
		  Timer timer = new Timer();
	      TimerTask task = new TimerTask() {
		    @Override
			public void run() {
		       invokeUpdateUserInfo(roleId, roleName, roleLevel, roleHeadIconUrl);
		    }
	      };
	      timer.schedule(task, 1200); 
	  }
	  
	  public void updateUserInfo(final String roleId, final String roleName,
				final String roleLevel, final String roleHeadIconUrl) {
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
			  invokeUpdateUserInfo(roleId, roleName, roleLevel, roleHeadIconUrl);
			}
		  	});
	  }
	  
	  /**
	   * Sends uuid, nick, level and avatar; the result code is only logged.
	   */
	  private void invokeUpdateUserInfo(String roleId, String roleName, String roleLevel, String roleHeadIconUrl) {
		  ChatParam param = new ChatParam();
		  param.put("uuid", roleId);
		  param.put("nick", roleName);
		  param.put("level", roleLevel);
		  param.put("avatar", roleHeadIconUrl);

		  Log.d(TAG, "[updateUserInfo] uuid=" + roleId);
		  Log.d(TAG, "[updateUserInfo] nick=" + roleName);
		  Log.d(TAG, "[updateUserInfo] level=" + roleLevel);
		  Log.d(TAG, "[updateUserInfo] avatar=" + roleHeadIconUrl);

		  ChatKit.invoke("updateUserInfo", param, new ChatBack() {
			  @Override
			  public void onBack(int code, String msg, ChatParam data) {
				  String tips = "[updateUserInfo] code:"+code+",msg:"+msg;
				  Log.d(TAG, tips);
			  }
		  });
	  }
	  
	  /**
	   * Sends the target uuid and relation type on the UI thread; the code is only logged.
	   */
	  public void updateRelationship(final String roleId, final String relationType) {
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
			  ChatParam param = new ChatParam();
			  param.put("uuid", roleId);
			  param.put("relationType", relationType);
			  Log.d(TAG, "[updateRelationship] uuid="+roleId);
			  Log.d(TAG, "[updateRelationship] relationType="+relationType);
			  
			  ChatKit.invoke("updateRelationship", param, new ChatBack() {
			    @Override
				public void onBack(int code, String msg, ChatParam data) {
			    	String tips = "[updateRelationship] code:"+code+",msg:"+msg;
			    	Log.d(TAG, tips);
			    }
			  });
			}
		  });
	  }
	  
	  /**
	   * Passes this Activity as an object param with no callback. Unlike showSocialPage, it runs
	   * on the caller's thread.
	   */
	  public void showHomePage(String roleId) {
		  ChatParam param = new ChatParam();
		  param.put("uuid", roleId);
		  param.putObj("activity", this);
		  Log.d(TAG, "[showHomePage] uuid="+roleId);
		  ChatKit.invoke("showHomePage", param, null);
	  }
	  
	  public void showSocialPage() {
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
			  ChatParam param = new ChatParam();
			  param.putObj("activity", MainActivity.this);
			  Log.d(TAG, "[showSocialPage] open [Start]");
			  ChatKit.invoke("showSocialPage", param, null);
			}
		  });
	  }
	  
	  public void hideSocialPage() {
		  ChatParam param = new ChatParam();
		  param.putObj("activity", this);
		  ChatKit.invoke("hideSocialPage", param, null);
	  }
	  
	  /**
	   * Turns off the chat UI's social_show_button_share_to option through setUIConfig.
	   */
	  public void hideShareBtn() {
		  Log.d(TAG, "[hideShareBtn] hide [Start]");
		  ChatParam param = new ChatParam();
		  param.put("social_show_button_share_to", "false");
		  ChatKit.invoke("setUIConfig", param, null);
	  }
	  
	  /**
	   * Sets game_home_link directly, bypassing the url-or-fullurl choice made in sendFNChat.
	   */
	  public void changeShareUrl(String url) {
		  ChatParam param = new ChatParam();
		  param.put("game_home_link", url);	
		  ChatKit.invoke("setUIConfig", param, null);
	  }
	  
	  /**
	   * Routes chat UI actions back to Unity. Follow and unfollow send the user's uuid, the QR
	   * share click is throttled, head clicks are only logged, and chat-to hides the social page
	   * and then sends uuid,nick. Unknown actions, null data and null actions are ignored.
	   */
	  private void setSocialUIListener() {
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
		  ChatKit.invoke("setSocialUIListener", new ChatParam(), new ChatBack() {
			@Override
			public void onBack(int code, String msg, ChatParam data) {
				if (data == null) {
					Log.d(TAG, "[setSocialUIListener] data is null");
				} else {
					String action = data.get("action");
					ChatParam user = (ChatParam)data.getObj("user");
					Log.d(TAG, "[setSocialUIListener] action="+action);
					if (action != null) {
						if (user == null) {
							Log.d(TAG, "[setSocialUIListener] user is null");
						}
						// startsWith lets any action beginning with social_click_follow count as
						// follow; the other actions must match exactly, ignoring case.
						if (action.startsWith("social_click_follow")) {
							//关注
							if (user != null) {
								String roleId = user.get("uuid");
								Log.d(TAG, "[setSocialUIListener] roleId="+roleId);
								AndroidCallbackUnity.getInstance().Callback("SocialFollowCallback", roleId);
							}
						} else if (action.equalsIgnoreCase("social_near_click_unfollow")) {
							//取消关注
							if (user != null) {
								String roleId = user.get("uuid");
								Log.d(TAG, "[setSocialUIListener] roleId="+roleId);
								AndroidCallbackUnity.getInstance().Callback("SocialUnFollowCallback", roleId);
							}
						} else if (action.equalsIgnoreCase("social_find_friend_page_click_share_to")) {
							//点击分享游戏二维码，15秒内只处理一次
							 if (System.currentTimeMillis() - beginTime  >= 15 * 1000) {
					    		 beginTime = System.currentTimeMillis();
					    		 Log.d(TAG, "[setSocialUIListener] share game ewm [Start]");
				    			 AndroidCallbackUnity.getInstance().Callback("SocialShareEWMCallback", "");
					    	 }
						} else if (action.equalsIgnoreCase("social_click_user_head")) {
							//点击用户头像
							if (user != null) {
								String uuid = user.get("uuid");
								Log.d(TAG, "[setSocialUIListener] uuid:"+uuid);
							}
						} else if (action.equalsIgnoreCase("social_click_chat_to")) {
							//点击聊天、私聊
							if (user != null) {
								String uuid = user.get("uuid");
								String nick = user.get("nick");
								Log.d(TAG, "[setSocialUIListener] uuid:"+uuid);
								Log.d(TAG, "[setSocialUIListener] nick:"+nick);
								// The social page is hidden before Unity is told to open chat.
								hideSocialPage();
								AndroidCallbackUnity.getInstance().Callback("SocialOpenChatCallback", uuid+","+nick);
							}
						}
					}
				}
			}
		  });
				}});
	  }

	  /**
	   * Returns if either link is null. Otherwise a non-blank short url wins, then a non-blank
	   * full url, and if both are blank setUIConfig still runs with no game_home_link.
	   */
	  private void sendFNChat(String url, String fullurl) {
		  if (url == null || fullurl == null) {
			  return;
		  }
		  ChatParam param = new ChatParam();
		  if (url != null && url.trim().length() > 0) {
			  param.put("game_home_link", url);	
		  } else if (fullurl != null && fullurl.trim().length() > 0) {
			  param.put("game_home_link", fullurl);	
		  }
		  setUIConfig(param);
	  }
	  
	  private void setUIConfig(ChatParam param) {
		  Log.d(TAG, "[sendFNChat] setUIConfig game_home_link="+param.get("game_home_link"));
		  ChatKit.invoke("setUIConfig", param, null);
	  }
	  
	  /**
	   * Pairs comma-separated keys and values by index, so keys a,b with values 1,2 set a=1 and
	   * b=2. values must split into at least as many items as keys, and extra values are ignored.
	   */
	  public void setChatUIConfig(String keys, String values) {
		  if (keys == null || values == null) {
			  return;
		  }
		  String[] keySplit = keys.split(",");
		  String[] valueSplit = values.split(",");
		  ChatParam param = new ChatParam();
		  for (int i=0; i<keySplit.length; i++) {
			  param.put(keySplit[i], valueSplit[i]);	
			  Log.d(TAG, "[setUIConfig-init] "+keySplit[i]+"="+valueSplit[i]);
		  }
		  setUIConfig(param);
	  }
	  
	  public void uploadPhoto(String imagePath, String photoType) {
		  // The reply is code,url. When the kit returns no params url is null, and Unity receives
		  // for example 1,null. Each photo callback here also toasts its code, which shows only
		  // while mIsDebug is true.
		  final ChatParam param = new ChatParam();
		  param.put("imagePath", imagePath);
	      param.put("photoType", photoType);
	      Log.d(TAG, "[uploadPhoto] imagePath="+imagePath);
	      Log.d(TAG, "[uploadPhoto] photoType="+photoType);
		    
		    runOnUiThread(new Runnable() {
				@Override
				public void run() {
		          	ChatKit.invoke("uploadPhoto", param, new ChatBack() {
		              @Override
		              public void onBack(int code, String msg, ChatParam retParam) {
		            	  String tips = "[uploadPhoto] code:"+code+",msg:"+msg;
		            	  toast(tips);
		            	  Log.d(TAG, tips);
		            	 String url = retParam != null? retParam.get("url") : null;
			             Log.d(TAG, "[uploadPhoto] url="+url);
		 	             AndroidCallbackUnity.getInstance().Callback("UploadPhotoCallback", code+","+url);
		          	  } // end: onBack
		          	}); // end: ChatKit
				} // end: run
		    }); // end: runOnUiThread
	  }
	  
	  public void downloadPhoto(String downloadUrl, String localSavePath) {
		  final ChatParam param = new ChatParam();
		  param.put("imageUrl", downloadUrl);
	      param.put("savePath", localSavePath);
	      Log.d(TAG, "[downloadPhoto] downloadUrl  ="+downloadUrl);
	      Log.d(TAG, "[downloadPhoto] localSavePath="+localSavePath);
	      
	      runOnUiThread(new Runnable() {
				@Override
				public void run() {
		          	ChatKit.invoke("downloadPhoto", param, new ChatBack() {
		              @Override
		              public void onBack(int code, String msg, ChatParam data) {
		            	  String tips = "[downloadPhoto] code:"+code+",msg:"+msg;
		            	  toast(tips);
		            	  Log.d(TAG, tips);
		 	             AndroidCallbackUnity.getInstance().Callback("DownloadPhotoCallback", code+"");
		          	  } // end: onBack
		          	}); // end: ChatKit
				} // end: run
		    }); // end: runOnUiThread
	  }
	  
	  public void fetchPhotoList(String roleId) {
		  final ChatParam param = new ChatParam();
		  param.put("uuid", roleId);
		  Log.d(TAG, "[fetchPhotoList] uuid="+roleId);
		  
		  runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  ChatKit.invoke("fetchPhotoList", param, new ChatBack() {
			    	@Override
			        public void onBack(int code, String msg, ChatParam data) {
			    		String tips = "[fetchPhotoList] code:"+code+",msg:"+msg;
			    		toast(tips);
			    		Log.d(TAG, tips);
			    		if (code == 1) {
			    			// A null data or list becomes null, which parse turns into an empty
			    			// string. A failure code sends a null message instead.
			    			List<ChatParam> list = (data != null && data.getObj("list") != null) ? (List<ChatParam>) data.getObj("list") : null;
			    			String back = parse(list);
			    			Log.d(TAG, "[fetchPhotoList] back="+back);
			    			AndroidCallbackUnity.getInstance().Callback("FetchPhotoCallback", back);
			    		} else {
			    			AndroidCallbackUnity.getInstance().Callback("FetchPhotoCallback", null);
			    		}
			    	}
			  });
			}
		});
	  }
	  
	  public void fetchDefaultAvatarList() {
		  runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "[fetchDefaultAvatarList] Req [Start]");
				ChatKit.invoke("fetchDefaultAvatarList", new ChatParam(), new ChatBack() {
			    	@Override
			        public void onBack(int code, String msg, ChatParam data) {
			    		String tips = "[fetchDefaultAvatarList] code:"+code+",msg:"+msg;
			    		toast(tips);
			    		Log.d(TAG, tips);
			    		if (code == 1) {
			    			Log.d(TAG, "[fetchDefaultAvatarList] 1");
			    			List<String> list = (data != null && data.getObj("list") != null) ? (List<String>) data.getObj("list") : null;
			    			Log.d(TAG, "[fetchDefaultAvatarList] 2");
			    			String back = parseString(list);
			    			Log.d(TAG, "[fetchDefaultAvatarList] back="+back);
			    			AndroidCallbackUnity.getInstance().Callback("FetchDefaultPhotoCallback", back);
			    			Log.d(TAG, "[fetchDefaultAvatarList] 3");
			    		} else {
			    			Log.d(TAG, "[fetchDefaultAvatarList] Fail");
			    			AndroidCallbackUnity.getInstance().Callback("FetchDefaultPhotoCallback", null);
			    		}
			    	}
				});
			}
		});
	  }
	  
	  /**
	   * Flattens each photo into imgId#url#status and joins photos with #, so two entries give
	   * 7#u1#0#8#u2#1. The receiver must read the fields in groups of three.
	   */
	  private String parse(List<ChatParam> list) {
		  StringBuilder back = new StringBuilder("");
		  if (list != null) {
			  for (int i=0; i<list.size(); i++) {
				  ChatParam p = list.get(i);
				  if (i > 0) {
					  back.append("#");
				  }
				  back.append(p.get("imgId"));
				  back.append("#"+p.get("url"));
				  back.append("#"+p.get("status"));
			  }
		  }
		  return back.toString();
	  }
	  
	  /**
	   * Joins avatar strings with #: [a, b] gives a#b, and an empty or null list gives an empty
	   * string.
	   */
	  private String parseString(List<String> list) {
		  StringBuilder back = new StringBuilder("");
		  if (list != null) {
			  for (int i=0; i<list.size(); i++) {
				  if (i > 0) {
					  back.append("#");
				  }
				  back.append(list.get(i));
			  }
		  }
		  return back.toString();
	  }

	  public void deletePhoto(String imgId) {
		  final ChatParam param = new ChatParam();
		  param.put("imgId", imgId);
		  Log.d(TAG, "[deletePhoto] imgId="+imgId);
		  
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
		          	ChatKit.invoke("deletePhoto", param, new ChatBack() {
		              @Override
		              public void onBack(int code, String msg, ChatParam data) {
		            	  String tips = "[deletePhoto] code:"+code+",msg:"+msg;
		            	  toast(tips);
		            	  Log.d(TAG, tips);
		 	             // imgId is echoed from the request, not taken from the reply, so Unity
		 	             // can match the result to the photo it asked about.
		 	             AndroidCallbackUnity.getInstance().Callback("DeletePhotoCallback", code+","+imgId);
		          	  } // end: onBack
		          	}); // end: ChatKit
				} // end: run
		    }); // end: runOnUiThread
	  }
	  
	  public void reportPhoto(String imgId, String desc) {
		  final ChatParam param = new ChatParam();
		  param.put("imgId", imgId);
		  param.put("desc", desc);
		  Log.d(TAG, "[reportPhoto] imgId="+imgId);
		  Log.d(TAG, "[reportPhoto] desc="+desc);
		  
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
		          	ChatKit.invoke("reportPhoto", param, new ChatBack() {
		              @Override
		              public void onBack(int code, String msg, ChatParam data) {
		            	  String tips = "[reportPhoto] code:"+code+",msg:"+msg;
		            	  toast(tips);
		            	  Log.d(TAG, tips);
		 	             AndroidCallbackUnity.getInstance().Callback("ReportPhotoCallback", code+","+imgId);
		          	  } // end: onBack
		          	}); // end: ChatKit
				} // end: run
		    }); // end: runOnUiThread
	  }
	  
	  /**
	   * isUp travels as the text true or false and is echoed in the reply code,imgId,isUp.
	   */
	  public void upPhoto(String imgId, final boolean isUp) {
		  final ChatParam param = new ChatParam();
		  param.put("imgId", imgId);
		  param.put("isUp", isUp ? "true" : "false");
		  Log.d(TAG, "[upPhoto] imgId="+imgId);
		  Log.d(TAG, "[upPhoto] isUp="+isUp);
		  
		  runOnUiThread(new Runnable() {
				@Override
				public void run() {
		          	ChatKit.invoke("upPhoto", param, new ChatBack() {
		              @Override
		              public void onBack(int code, String msg, ChatParam data) {
		            	  String tips = "[upPhoto] code:"+code+",msg:"+msg;
		            	  toast(tips);
		            	  Log.d(TAG, tips);
		 	             AndroidCallbackUnity.getInstance().Callback("UpPhotoCallback", code+","+imgId+","+isUp);
		          	  } // end: onBack
		          	}); // end: ChatKit
				} // end: run
		    }); // end: runOnUiThread
	  }
	  
	  /**
	   * Starts the gallery picker with SELECT_PICTURE. The chosen image then passes through
	   * onActivityResultPicture and the crop screen, and ends in uploadPhoto.
	   */
	  public void openPicture() {
		  Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	      startActivityForResult(intent, SELECT_PICTURE);
	      Log.d(TAG, "[openPicture] Start");
	  }
	  
	    protected void onActivityResultPicture(int requestCode, int resultCode, Intent data) {
	      Log.d(TAG, "[onActivityResult] requestCode="+requestCode+", resultCode="+resultCode);
		  // Cancelled or failed results are ignored for both request codes.
		  if (resultCode == RESULT_OK) {
	        switch (requestCode) {
	          case SELECT_PICTURE:
	        	Uri selectedImageUri = data.getData();
	  	    	String path = getFilePath(selectedImageUri);
	  	    	Log.d(TAG, "[onActivityResult] 选中相册图片 [OK] path:"+path);
	  	    	// A path that cannot be resolved skips cropping, so nothing reaches Unity in that
	  	    	// case.
	  	    	if (path != null && path.trim().length() > 0) {
	  	    		ClipPictureActivity.startActivity(this, path, CLIP_PICTURE);
	  	    	}
	            break;
	          case CLIP_PICTURE:
	  	        // The cropped file path is read from the crop_image extra and uploaded with
	  	        // photoType photo. The reply reaches Unity as UploadPhotoCallback.
	  	        String picturePath  = data.getStringExtra("crop_image");
	  	        Log.d(TAG, "[onActivityResult] 图片剪切 [OK] picturePath:"+picturePath);
	  	        uploadPhoto(picturePath, "photo");
	  	        break;
	          default:
	            break;
	        }
	      }
	    }
	  
	  /**
	   * A "file" URI gives its path directly. Other schemes go through a content query. Null is
	   * returned when the URI or its scheme is null, or the query finds no row.
	   */
	  public String getFilePath(Uri mUri) {
	        String filePath = null;
	        try {
	            // A null URI or scheme returns null. A file URI returns its path directly, and any
	            // other scheme goes through the content query.
	            if (mUri != null && mUri.getScheme() != null) {
	                if (mUri.getScheme().equals("file")) {
	                    filePath = mUri.getPath();
	                } else {
	                    filePath = getFilePathByUri(mUri);
	                }
	            }
	        } catch (FileNotFoundException e) {
	        }
	        return filePath;
	    }
	    
	    /**
	     * Queries the MediaStore DATA column for the URI. It returns null when the resolver gives
	     * no cursor or no row, and closes the cursor before returning.
	     */
	    private String getFilePathByUri(Uri uri) throws FileNotFoundException {
	        Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
	        if (cursor == null) {
	            return null;
	        }
	        String relpath = null;
	        if (cursor.moveToFirst()) {
	            relpath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
	        }
	        cursor.close();
	        return relpath;
	    }
	    
	    /**
		 * 直接加入QQ群
		 * 
		 * @param groupKey
		 */
		public void jionQQGroup(String groupKey) {
			// The group key is appended to a fixed custom-scheme URI. If no installed app handles
			// it, startActivity throws and a toast is shown instead.
			try {
				Intent intent = new Intent();
				intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + groupKey));
				UnityPlayer.currentActivity.startActivity(intent);
			} catch (Exception e) {
				// 未安装手Q或安装的版本不支持
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(UnityPlayer.currentActivity, "未安装QQ或QQ版本不支持！", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		
		public void getSysMemoryInfo() {
		    Log.d(TAG, "[getSysMemoryInfo]");
	        ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE);
	        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
	        activityManager.getMemoryInfo(memoryInfo);
	        // availMem is in bytes; two divisions by 1024 give whole MiB, so 1610612736 bytes
	        // reports 1536.
	        long freeMem = memoryInfo.availMem/1024/1024;
	        Log.d(TAG, "[getSysMemoryInfo] freeMem="+freeMem);
	        AndroidCallbackUnity.getInstance().Callback("GetSysMemoryInfoCallback", freeMem+"");
		}

		/*
		 * 隐藏底部操作栏
		 */
		@SuppressLint("InlinedApi") 
		public void hideNavigationBar() {
			/*
			 * 获取版本号
			 */
			int version = Build.VERSION.SDK_INT;
			  	
			Log.d(TAG, "[hideNavigationBar]");
			// Lays content out behind the hidden navigation and status bars. API 19 and up add
			// sticky immersive mode; older versions only dim the bars with LOW_PROFILE.
			int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN;
			
			if (version >= 19)
			{
				uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			else
			{
				uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
			}
			
			getWindow().getDecorView().setSystemUiVisibility(uiFlags);
		}
		
		@Override
		public void onWindowFocusChanged(boolean hasFocus) 
		{
			super.onWindowFocusChanged(hasFocus);
			Log.d(TAG, "[onWindowFocusChanged] hasFocus="+hasFocus);
			// The flags are reapplied whenever focus returns, because the system clears the hide
			// flags after user interaction or when another window takes focus.
			if (hasFocus) {
				hideNavigationBar();
			}
		}
		
	    /**
	     * 
	     * 判断当前设备是否全面屏（长宽比不小于1.97）
	     *
	     *
	     * @return true :是全面屏设备 false:不是
	     */
	    public boolean isAllScreenDevice() {
	        // Compares the long side over the short side of the real display size with 1.97, so
	        // 1080x2340 gives 2.17 and counts while 1080x1920 gives 1.78 and does not. Below API
	        // 21 the answer is false.
	        boolean isAllScreenDevice = false;
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	            if (windowManager != null) {
	                Display display = windowManager.getDefaultDisplay();
	                Point point = new Point();
	                display.getRealSize(point);
	                float width, height;
	                if (point.x < point.y) {
	                    width = point.x;
	                    height = point.y;
	                } else {
	                    width = point.y;
	                    height = point.x;
	                }
	                if (height / width >= 1.97) {
	                    isAllScreenDevice = true;
	                }
	            }
	        }

	        return isAllScreenDevice;
	    }
		
	    /*
	     * 复制内容到剪切板
	     */
		public void CopyTextToClipboard(final String text)
		{
			runOnUiThread(new Runnable() {
				public void run() {
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					// The clip label is playerId whatever text is copied.
					ClipData mClipData = ClipData.newPlainText("playerId", text); 
					cm.setPrimaryClip(mClipData);
				}
			}); 
		}
		
		/*
		 * 检测异形屏
		 */
		public void CheckCutout(){
		    // On code 0 the SDK adapts to the cutout, Unity gets CutoutCallBack 1, isCutout is set
		    // so orientation changes re-query the bar height, and the height is fetched now. Any
		    // other code sends 0.
		    SsjjFNSDK.getInstance().invoke(this, "hasCutout", null, new SsjjFNListener() {
		        @Override
		        public void onCallback(int code, String msg, SsjjFNParams data) {
		            if (code == 0) { // 成功
		            	SsjjFNSDK.getInstance().invoke(MainActivity.this, "adaptCutout", null, null);
		        		AndroidCallbackUnity.getInstance().Callback("CutoutCallBack", "1");
		        		isCutout = true;
		        		GetStatusBarHeight();
		            } else {
		        		AndroidCallbackUnity.getInstance().Callback("CutoutCallBack", "0");
		            }
		        }
		    });
		}
		
		/*
		 * 安卓获取状态栏高度和朝向
		 */
		public void GetStatusBarHeight() {
		    // Sends direction|statusBarHeight to Unity. Null data sends nothing, and a missing
		    // value appears as the text null.
		    SsjjFNSDK.getInstance().invoke(this, "getStatusBarHeight", null, new SsjjFNListener() {
		        @Override
		        public void onCallback(int code, String msg, SsjjFNParams data) {
		        	if(data != null){
		        		   String direction = data.get("direction");  // 朝向
		        		   String statusBarHeight = data.get("statusBarHeight");  // 状态栏高度 
		        		   AndroidCallbackUnity.getInstance().Callback("BarHeightStatusCallBack", direction + "|" + statusBarHeight);
		        	}
		        }
		    });
		}
		
		/*
		 * 切换横竖屏监听
		 */
		public void onConfigurationChanged(Configuration newConfig) {
		    super.onConfigurationChanged(newConfig);
		    // Only cutout devices re-query the bar height on configuration changes.
		    if(isCutout){
		    	GetStatusBarHeight();
		    }
		}

		/*
		 * 安卓权限申请回调
		 */
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// Forwards permission results to the SDK, packed into params, only when the SDK
			// declares support for it.
			if (SsjjFNSDK.getInstance().isSurportFunc("onRequestPermissionsResult")) {
				SsjjFNParams params = new SsjjFNParams();
				params.put("requestCode", String.valueOf(requestCode));
				params.putObj("permissions", permissions);
				params.putObj("grantResults", grantResults);
				SsjjFNSDK.getInstance().invoke(this, "onRequestPermissionsResult", params, null);
			}
		}
		
		//==================登录前加载结束打点=====================
		public void TWLogLoadEndBeforeLogin()
		{
			// These TW methods pass straight through to FNTWWrapper with this Activity, and none
			// reports back to Unity.
			FNTWWrapper.TWLogLoadEndBeforeLogin(this);
		}

		//==================角色登入成功后调用=================
		public void TWLogRoleLoginSuccess(String name)
		{
			FNTWWrapper.TWLogRoleLoginSuccess(this, name);
		}
		
		/**
		 * 角色点击开始 打点
		 */
		public void TWLogClickStart()
		{
			FNTWWrapper.TWLogClickStart(this);
		}

		//区服 String  param1--serverId
		public void TWLogSelectServer(String sId)
		{
			FNTWWrapper.twLogSelectServer(this, sId);
		}
		
		public void LogForAFAndFB(String eventName)
		{
			SsjjFNParams params = new SsjjFNParams();
			// Sends the event name under hw_param_logEventName, with no callback.
			params.put("hw_param_logEventName", eventName);
			
			SsjjFNSpecial.getInstance().invoke(this, "hw_api_logEventLog", params, null);
		}
		
		
		// 游客绑定账号
		public void BindTempAccount()
		{  
			SsjjFNSpecial.getInstance().invoke(this, "hw_api_bindTempAccount", null, new SsjjFNListener() {
				@Override
				public void onCallback(int code, String msg, SsjjFNParams data) {
					switch (code) {
					case 1: {
						
					} break;
					case 0: {
						Log.i("fnsdk", "bind failure: " + msg);
					}	
					}
					// Unity receives the raw code as text for every reply; code 0 is also logged
					// as a bind failure.
					AndroidCallbackUnity.getInstance().Callback("BindTempAccountCallBack", String.valueOf(code));
				}
			});
		}
		
		// Facebook点赞
		public void FacebookLike(String roleId, String serverId) {
			SsjjFNParams params = new SsjjFNParams();
			params.put("hw_param_fb_roleId", roleId);
			params.put("hw_param_fb_serverId", serverId);
			// Results from the like dialog arrive as FaceBookShareCallBack, 2 on success and the
			// msg text on failure.
			SsjjFNSpecial.getInstance().invoke(MainActivity.this, "hw_api_fbShowLikeDialog",params, new SsjjFNListener() {
				@Override
				public void onCallback(int code, String msg, SsjjFNParams data) {
					switch (code) {
					// 成功
					case 1: {
						String type = data.get("type_shared");
						if ("fb_shared".equals(type)) {

						} else if ("vk_shared".equals(type)) {

						}
						Log.i("fbshareCallback","suc msg: " + msg);
						Log.i("fbshareCallback","code: " + code);
						Log.i("fbshareCallback","data msg: " + data.get("msg"));
						AndroidCallbackUnity.getInstance().Callback("FaceBookShareCallBack", "2");	
					}	
					break;

					// 失败
					case 0: {
						Log.i("fbshareCallback","fail msg: " + msg);
						Log.i("fbshareCallback","code: " + code);
						Log.i("fbshareCallback","data msg: " + data.get("msg"));
						// String.valueOf turns a missing msg into the text null.
						String failMSg = data.get("msg");
						AndroidCallbackUnity.getInstance().Callback("FaceBookShareCallBack", String.valueOf(failMSg));	
					}
					break;
					}
				}
			});
			// Sent right after the invoke returns, independent of the dialog result that reaches
			// the listener above.
			AndroidCallbackUnity.getInstance().Callback("FaceBookLikeCallBack", "0");
		}

		// Facebook分享
		public void FacebookShare(final String roleId, final String serverId) {
			 SsjjFNParams params = new SsjjFNParams(); 
			 params.put("hw_param_fb_roleId", roleId);
			 params.put("hw_param_fb_serverId", serverId);
			 // Same reply handling as FacebookLike, but without the immediate
			 // FaceBookLikeCallBack.
			 SsjjFNSpecial.getInstance().invoke(MainActivity.this, "hw_api_fbShowShareDialog", params, new SsjjFNListener() { 
				
				 @Override 
				 public void onCallback(int code, String msg, SsjjFNParams data) {
					 switch (code) { 
					 // 成功 
					 case 1:
					 { 
						// The two share-type branches are empty, so both types produce the same
						// reply.
						String type = data.get("type_shared");
						if ("fb_shared".equals(type)) 
						{ 
	
						}else if ("vk_shared".equals(type)) 
						{
	
						}

						Log.i("fbshareCallback","suc msg: " + msg);
						Log.i("fbshareCallback","code: " + code);
						Log.i("fbshareCallback","data msg: " + data.get("msg"));
						AndroidCallbackUnity.getInstance().Callback("FaceBookShareCallBack", "2");	
					 } 
					 break;
	
					 // 失败 
					 case 0: 
					 {
						 Log.i("fbshareCallback","fail msg: " + msg);
						 Log.i("fbshareCallback","code: " + code);
						 Log.i("fbshareCallback","data msg: " + data.get("msg"));
						 String failMSg = data.get("msg");
						 AndroidCallbackUnity.getInstance().Callback("FaceBookShareCallBack", String.valueOf(failMSg));	
					 } 
					 break; 
					 } 
				 }
				});
		 }

		// google商店评论
		public void GoogleShopComment() {

			// The result is only logged; Unity is not told.
			SsjjFNSpecial.getInstance().invoke(MainActivity.this, "hw_api_storePraiseGuide", null, new SsjjFNListener() {
				@Override
				public void onCallback(int code, String msg, SsjjFNParams data) {
					Log.i("googleShopCallback", "msg: " + msg);
					Log.i("googleShopCallback", "code: " + code);
					if (code == 1) {
						Log.i("FNSDKUnity", "[fnsdk] GoogleShopComment success");
					} else if (code == 0) {
						Log.i("FNSDKUnity", "[fnsdk] GoogleShopComment fail");
					}
				}
			});

		}
		
		
		// 支付成功数据打点
		public void LogPaySuccess(String money)
		{
			SsjjFNParams param = new SsjjFNParams();
			// Passes the amount text unchanged; pay logs its own success separately through
			// FNTWWrapper.
			param.put("hw_param_log_money", money);
			SsjjFNSpecial.getInstance().invoke(MainActivity.this, "hw_api_logPaySuccess", param, null);
		}

}
