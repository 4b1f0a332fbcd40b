/*
 * Defines string constants that name callback methods, and the class has no state or behavior of
 * its own. Each value, not the field name, is the text that is passed on, so a receiving method
 * must match the value exactly, including case. Most values repeat their field names, but several
 * do not: the not-new-version, log, login-complete and voice entries use shorter or different
 * text. Renaming a field is therefore harmless, while editing a value changes which receiving
 * method is reached.
 */
package com.belvalio.union;

public class FnSdkUnityFunction {	
    //////////////////sdk回调////////////////////////////////
    public static final String FnSdkInitSuccess = "FnSdkInitSuccess";
    /**
     * Success and failure of init are separate names, so a receiver needs one method for each
     * outcome rather than one method with a status argument.
     */
    public static final String FnSdkInitFailed = "FnSdkInitFailed";
    // 是否支持支付回调
    public static final String FnSdkIsSupportPay = "FnSdkIsSupportPay";

    // 调用支付时要注册的Function
    public static final String FnSdkPaySuccess = "FnSdkPaySuccess";
    /**
     * The pay outcomes are likewise split into three names, so failure and cancel each need their
     * own receiving method.
     */
    public static final String FnSdkPayFailed = "FnSdkPayFailed";
    public static final String FnSdkPayCancel = "FnSdkPayCancel";

    /**
     * The value equals the field name, unlike the entry two lines below.
     */
    public static final String FnSdkGetServerTime = "FnSdkGetServerTime";
    /**
     * The value keeps the letters Supprot exactly, and a receiving method must be spelled the same
     * way to be found.
     */
    public static final String FnSdkInitSupprotFunction = "FnSdkInitSupprotFunction";
    /**
     * The value OnNotNewVersion differs from the field name, so the receiver must define
     * OnNotNewVersion, not FnSdkNotNewVersion.
     */
    public static final String FnSdkNotNewVersion = "OnNotNewVersion";

    // 打印日志回调
    public static final String FnSdkLogInfo = "PrintLogInfo";

    //////////////////增值sdk回调函数////////////////////////////////
    // ============ 个人中心============//
    // 绑定游客账号返回，在sdk中登出返回等
    public static final String BindTempAccountCallBack = "BindTempAccountCallBack";

    // 登出成功
    public static final String LoginOutSuccess = "LoginOutSuccess";
    /**
     * 登录返回明文用户数据的执行回调
     */
    public static final String LoginComplete = "OnComplete";
    /**
     * 登录返回错误信息的执行回调
     */
    public static final String LoginError = "LoginError";

    // =============处理分享==========//
    // FaceBook分享回调
    public static final String FaceBookShareCallBack = "FaceBookShareCallBack";
    // FaceBook点赞回调
    public static final String FaceBookLikeCallBack = "FaceBookLikeCallBack";

    // ============处理图片==========//
    // 裁切图片后执行的回调
    public static final String CutoutCallBack = "CutoutCallBack";
    // 获取图片时 的回调
    public static final String FetchPhotoCallback = "FetchPhotoCallback";

    /**
     * 获取默认头像回调
     **/
    public static final String FetchDefaultPhotoCallback = "FetchDefaultPhotoCallback";

    /**
     * The photo upload, limit, upload, download, delete and report callbacks each have their own
     * name. UpPhotoCallback and UploadPhotoCallback are different values, so they reach different
     * receiving methods.
     */
    public static final String UpPhotoCallback = "UpPhotoCallback";
    public static final String UpPhotoLimitCallback = "UpPhotoLimitCallback";
    public static final String UploadPhotoCallback = "UploadPhotoCallback";
    public static final String DownloadPhotoCallback = "DownloadPhotoCallback";
    public static final String DeletePhotoCallback = "DeletePhotoCallback";
    public static final String ReportPhotoCallback = "ReportPhotoCallback";
    
    //================分享截屏功能=================//
    // 生成图片
    public static final String CreateShareImageCallback = "CreateShareImageCallback";
    // 文字合成图片
    public static final String MergeTextToImageCallback = "MergeTextToImageCallback";

    //Voice==================
    //开始说话回调
    public static final String VoiceStartTalk = "StartTalk";
    //结束说话回调
    public static final String VoiceEndTalk = "EndTalk";
    //说话错误回调
    public static final String VoiceTalkError = "TalkError";
    //音量变化回调
    public static final String VoiceVolume = "VoiceVolume";
    //录音识别回调
    public static final String VoiceMessage = "VoiceMessage";
    
    //关注公众号回调
    public static final String SocialFollowCallback = "SocialFollowCallback";
    //取消关注公众号回调
    public static final String SocialUnFollowCallback = "SocialUnFollowCallback";
    //分享二维码回调
    public static final String SocialShareEWMCallback = "SocialShareEWMCallback";
    //打开公众号聊天界面回调
    public static final String SocialOpenChatCallback = "SocialOpenChatCallback";
    
    //电池状态回调
    public static final String BatteryStatusChange = "BatteryStatusChange";
    //获取异形屏状态回调
    public static final String BarHeightStatusCallBack = "BarHeightStatusCallBack";
    //内存信息回调
    public static final String GetSysMemoryInfoCallback = "GetSysMemoryInfoCallback";
    //加载游戏分享配置回调
    public static final String LoadShareConfigCallback = "LoadShareConfigCallback";
}
