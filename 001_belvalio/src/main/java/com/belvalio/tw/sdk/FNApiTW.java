package com.belvalio.tw.sdk;

/**
 * 声明TW类所需要的常量变量 接口及方法
 * 
 */
public class FNApiTW {
	/** TW平台id **/
	public static final String FN_PLAT_TW = "2001";
	/** YOF平台id **/
	public static final String FN_PLAT_YOF = "8001";
	/** 成功 **/
	public static final int code_success = 1;
	/** 失败 **/
	public static final int code_failure = 0;

	// interface 方法列表
	/** 翻译内容 **/
	public static final String api_translate_content = "hw_api_translateContent";
	/** 选择语言 **/
	public static final String api_selectLanguage = "hw_api_selectLanguage";
	/** Fb点赞 **/
	public static final String api_fbLike = "hw_api_fbLike";
	/** Fb用户信息 -- **/
	public static final String api_getFBUserInfo = "hw_api_getFBUserInfo";
	/** Fb好友列表 -- **/
	public static final String api_getFBFriendList = "hw_api_getFBFriendList";
	/** 邀请Fb好友 - **/
	public static final String api_inviteFBfriends = "hw_api_inviteFBfriends";
	/** 获得FB安装好友列表 **/
	public static final String api_getFBfriendListWithAppInstall = "hw_api_getFBfriendListWithAppInstall";

	/** 显示赞按钮dialog **/
	public static final String api_showLikeDialog = "hw_api_fbShowLikeDialog";
	/** 显示分享按钮dialog **/
	public static final String api_showShareDialog = "hw_api_fbShowShareDialog";

	/** 上传头像 **/
	public static final String api_uploadHeadImage = "hw_api_uploadHeadImage";

	/** 获得头像 **/
	public static final String api_getHeadImage = "hw_api_getHeadImage";

	/** VK邀请 **/
	public static final String api_inviteToVK = "hw_api_inviteToVK";
	/** 获取已安装的VK好友 **/
	public static final String api_getVKFriendWithInstall = "hw_api_getVKFriendWithInstall";
	/** 获取未安装的VK好友 **/
	public static final String api_getVKFriendWithUninstall = "hw_api_getVKFriendWithUninstall";
	/** VK加入群组 **/
	public static final String api_joinVKGroup = "hw_api_joinVKGroup";

	/** 绑定临时账号 **/
	public static final String api_bindTempAccount = "hw_api_bindTempAccount";
	/** 获取区域信息 **/
	public static final String api_getRegionInfo = "hw_api_getRegionInfo";

	/** 发言 **/
	public static final String api_logSpeakWorld = "hw_api_logSpeakWorld";
	/** 创建/加入帮会 **/
	public static final String api_logJoinGangs = "hw_api_logJoinGangs";
	/** 结婚 **/
	public static final String api_logMarry = "hw_api_logMarry";

	/** 统计登录 **/
	public static final String api_logLoginEvent = "hw_api_logAccountEvent";
	/** 游戏中自定义事件 **/
	public static final String api_logEventLog = "hw_api_logEventLog";
	/** 登录服 **/
	public static final String api_loginServerLog = "hw_api_loginServerLog";
	/** 点击进入游戏 **/
	public static final String api_logClickEnterGame = "hw_api_logClickEnterLog";
	/** 角色登录游戏 **/
	public static final String api_logRoleLogin = "hw_api_logRoleLoginLog";
	/** 登录前开始加载 **/
	public static final String api_logloadStartBeforeLogin = "hw_api_logloadStartBeforeLogin";
	/** 登录前加载完成 **/
	public static final String api_logloadFinishBeforeLogin = "hw_api_logloadFinishBeforeLogin";
	/** 完成指引 **/
	public static final String api_logFinishGuide = "hw_api_logFinishGuide";
	/** 统计付费成功 **/
	public static final String api_logPaySuccess = "hw_api_logPaySuccess";

	/** 商店好评引导 **/
	public static final String api_storePraiseGuide = "hw_api_storePraiseGuide";

	/** 开启多语言客服系统 **/
	public static final String api_openCustomerServices = "hw_api_openCustomerServices";

	// 视频广告方法
	/** 显示视频广告 **/
	public static final String api_showRewardedVideo = "hw_api_showRewardedVideo";
	/** 视频广告是否可用 **/
	public static final String api_isRewardedVideoAvailable = "hw_api_isRewardedVideoAvailable";

	// 谷歌服务
	/** 查询谷歌服务是否连接 **/
	public static final String api_googleService_checkConnect = "hw_api_googleService_checkConnect";
	/** init google play service **/
	public static final String api_googleService_connect = "hw_api_googleService_connect";
	/** disConnect google play service **/
	public static final String api_googleService_disconnect = "hw_api_googleService_disconnect";
	/** submit a score to an specified leaderboard **/
	public static final String api_googleService_submitLeaderboardScore = "hw_api_googleService_submitLeaderboardScore";
	/** show a leaderboard for the current player **/
	public static final String api_googleService_showLeaderboards = "hw_api_googleService_showLeaderboards";
	/** show the player's achievement **/
	public static final String api_googleService_showAchievements = "hw_api_googleService_showAchievements";
	/** unlock an achievement **/
	public static final String api_googleService_unLockAchievement = "hw_api_googleService_unLockAchievement";

	// 接收的参数
	/**
	 * 语言类型 参数类型：String <br>
	 * javascript代码：<br>
	 * <code>
	 * var params = new fnapi.fnParams();
	 * params.put(fnapi.param.param_language_type, "hk"); <br>
	 * fnapi.invokeInterface(activityObj, fnapi.api.api_selectLanguage, params, resultFunc); 
	 * </code>
	 */
	public static final String param_language_type = "hw_param_language_type";

	/** 香港 **/
	public static final String language_hk = "hk";
	/** 英文 **/
	public static final String language_en = "en";
	/** 中文 **/
	public static final String language_cn = "cn";
	/** 俄文 **/
	public static final String language_ru = "ru";

	/**
	 * 用户fb的id 参数类型：String<br>
	 * javascript代码：<br>
	 * <code>
	 * var params = new fnapi.fnParams();
	 * params.put(fnapi.param.param_fb_user_id, "--fb user id--"); <br>
	 * fnapi.invokeInterface(activityObj, fnapi.api.api_showLikeDialog, params, resultFunc); 
	 * </code>
	 */
	public static final String param_fb_user_id = "hw_param_fb_user_id";

	/**
	 * 用户fb名称<br>
	 * javascript代码：<br>
	 * <code>
	 * var params = new fnapi.fnParams();
	 * params.put(fnapi.param.param_fb_user_name, "--fb user name--"); <br>
	 * fnapi.invokeInterface(activityObj, fnapi.api.api_showLikeDialog, params, resultFunc); 
	 * </code>
	 */
	public static final String param_fb_user_name = "hw_param_fn_user_name";

	/**
	 * 当前角色ID<br>
	 * javascript代码：<br>
	 * <code>
	 * var params = new fnapi.fnParams();
	 * params.put(fnapi.param.param_fb_roleId, "--roleId--"); <br>
	 * fnapi.invokeInterface(activityObj, fnapi.api.api_showLikeDialog, params, resultFunc); 
	 * </code>
	 */
	public static final String param_fb_roleId = "hw_param_fb_roleId";

	/** 游戏服ID **/
	public static final String param_FB_severId = "hw_param_fb_serverId";

	/**
	 * 用户fb头像url<br>
	 * javascript代码：<br>
	 * <code>
	 * var params = new fnapi.fnParams();
	 * params.put(fnapi.param.param_fb_user_imageUrl, "--fb user image url--"); <br>
	 * fnapi.invokeInterface(activityObj, fnapi.api.api_showLikeDialog, params, resultFunc); 
	 * </code>
	 */
	public static final String param_fb_user_imageUrl = "hw_param_fn_user_imageUrl";

	/**
	 * fb邀请好友列表<br>
	 * javascript代码：<br>
	 * <code>
	 * var params = new fnapi.fnParams();
	 * var friendList = {};<br>
	 * friendList[0] = {};<br>
	 * friendList[0]["userId"] = "1234";<br>
	 * friendList[0]["fbName"] = "aa";<br>
	 * friendList[1] = {};<br>
	 * friendList[1]["userId"] = "5678";<br>
	 * friendList[1]["fbName"] = "bb";<br>
	 * params.put(fnapi.param.param_fb_friendlist, friendList); <br>
	 * fnapi.invokeInterface(activityObj, fnapi.api.api_inviteFBfriends, params, resultFunc); <br>
	 * <br>
	 * </code>
	 */
	public static final String param_fb_friendlist = "hw_param_fb_friendlist";

	/**
	 * fb好友userid<br>
	 * javascript代码：<br>
	 * <code>
	 * var friendList = {};<br>
	 * friendList[0] = {};<br>
	 * friendList[0]["userId"] = "1234";<br>
	 * friendList[0]["fbName"] = "aa";<br>
	 * friendList[1] = {};<br>
	 * friendList[1]["userId"] = "5678";<br>
	 * friendList[1]["fbName"] = "bb";<br>
	 * </code>
	 */
	public static final String param_fb_friend_userId = "hw_param_fb_friend_userId";

	/**
	 * fb好友name<br>
	 * javascript代码：<br>
	 * <code>
	 * var friendList = {};<br>
	 * friendList[0] = {};<br>
	 * friendList[0]["userId"] = "1234";<br>
	 * friendList[0]["fbName"] = "aa";<br>
	 * friendList[1] = {};<br>
	 * friendList[1]["userId"] = "5678";<br>
	 * friendList[1]["fbName"] = "bb";<br>
	 * </code>
	 */
	public static final String param_fb_friend_userName = "hw_param_fb_friend_userName";

	/**
	 * 翻译内容 参数类型：String <br>
	 */
	public static final String param_content = "hw_param_translate_content";

	/**
	 * 地理位置(String)<br>
	 */
	public static final String param_location = "hw_param_location";

	/**
	 * 绑定签名串<br>
	 */
	public static final String param_bind_suidSignStr = "hw_param_bind_suidSignStr";

	/**
	 * 每次请求绑定的时间戳(String)<br>
	 */
	public static final String param_bind_timestamp = "hw_param_bind_timestamp";

	/**
	 * 用户自定义输入绑定的账号(String)<br>
	 */
	public static final String param_bind_username = "hw_param_bind_username";

	/**
	 * 绑定的suid(String)<br>
	 */
	public static final String param_bind_suid = "hw_param_bind_suid";

	/**
	 * 地区标识符(String)<br>
	 */
	public static final String param_country = "hw_param_country";

	/**
	 * 语言标识符(String)<br>
	 */
	public static final String param_lang = "hw_param_lang";

	/**
	 * Fb好友id<br>
	 */
	public static final String param_fb_friend_id = "hw_param_fb_friend_id";
	
	/**
	 * Fb好友名称<br>
	 */
	public static final String param_fb_friend_fbName = "hw_param_fb_friend_fbName";
	
	/**
	 * Fb好友头像url<br>
	 */
	public static final String param_fb_friend_imageUrl = "hw_param_fb_friend_imageUrl";

	/**
	 * 邀请的VK用户Id(String)<br>
	 */
	public static final String param_vk_user_id = "hw_param_vk_user_id";

	/**
	 * 邀请的VK用户名(String)<br>
	 */
	public static final String param_vk_user_name = "hw_param_vk_user_name";

	/**
	 * 邀请的VK用户头像(String)<br>
	 */
	public static final String param_vk_user_photo = "hw_param_vk_user_photo";

	/**
	 * 好友的VK Id(String)<br>
	 */
	public static final String param_vk_friend_id = "hw_param_vk_friend_id";

	/**
	 * VK邀请 内容(String)<br>
	 */
	public static final String param_inviteDoc = "hw_param_inviteDoc";

	/**
	 * 邀请的VK好友列表(Map)<br>
	 */
	public static final String param_vk_friendlist = "hw_param_friendlist";
	
	/**
	 * 图片地址(String)<br>
	 */
	public static final String param_imagePath = "hw_param_imagePath";

	/**
	 * VK的群链接(String)<br>
	 */
	public static final String param_vk_group_link = "hw_param_vk_group_link";

	/**
	 * VK的群id(String)<br>
	 */
	public static final String param_vk_group_id = "hw_param_vk_group_id";

	/**
	 * 谷歌成就Id(String)<br>
	 */
	public static final String param_googleService_achievementId = "hw_param_google_achievementId";

	/**
	 * 谷歌排行榜Id(String)<br>
	 */
	public static final String param_googleService_leaderboardId = "hw_param_google_leaderboardId";

	/**
	 * 谷歌排行榜分数<br>
	 */
	public static final String param_googleService_score = "hw_param_google_score";

	// 邀请接口字段
	public static final String param_idsToInvite = "hw_param_idsToInvite";

	/**
	 * 用户上传图片数据<br>
	 */
	public static final String param_imageData = "hw_param_imageData";
	/**
	 * 用户上传图片类型(String)<br>
	 */
	public static final String param_imageType = "hw_param_imageType";
	/**
	 * 用户上传图片id(String)<br>
	 */
	public static final String param_imageId = "hw_param_imageId";
	/**
	 * 图片是否压缩<br>
	 */
	public static final String param_imageIsCompress = "hw_param_imageIsCompress";
	/**
	 * 获得自定义尺寸图片(String)<br>
	 */
	public static final String param_imageCustomSize = "hw_param_imageCustomSize";
	/**
	 * 图片url(String)<br>
	 */
	public static final String param_imageUrl = "hw_param_imageUrl";
	
	/** 视频广告开始回调Map中的参数key **/
	public static final String param_video_placementId = "hw_param_video_placementId";
	/**
	 * Like placementId, a key in the map handed to the video-start callback. Look values up with
	 * this exact string.
	 */
	public static final String param_video_placementName = "hw_param_video_placementName";
	/**
	 * Another video-start callback key, read alongside placementId and placementName.
	 */
	public static final String param_video_position = "hw_param_video_position";
	/** 视频广告结束回调Map中的参数key **/
	public static final String param_video_rewardName = "hw_param_video_rewardName";
	/**
	 * Key in the video-end callback map, read together with rewardName.
	 */
	public static final String param_video_rewardAmount = "hw_param_video_rewardAmount";
	
	/**
	 * 服务器Id(String)<br>
	 */
	public static final String param_serverId = "hw_param_serverId";
	
	/**
	 * 角色Id(String)<br>
	 */
	public static final String param_roleId = "hw_param_roleId";
	
	/**
	 * 服务器Id(String)<br>
	 */
	public static final String param_log_serverId = "hw_param_log_serverId";
	
	/**
	 * 角色登录类型(String)<br>
	 */
	public static final String param_log_loginType = "hw_param_loginType";
	
	/**
	 * SDK点击事件(String)<br>
	 */
	public static final String param_log_eventName = "hw_param_logEventName";

	/**
	 * 指引ID(String)<br>
	 */
	public static final String param_logFinishGuide_contentId = "hw_param_logFinishGuide_contentId";

	/**
	 * 角色名称(String)<br>
	 */
	public static final String param_log_roleName = "hw_param_log_roleName";

	/**
	 * 钱数(String)<br>
	 */
	public static final String param_log_money = "hw_param_log_money";
}
