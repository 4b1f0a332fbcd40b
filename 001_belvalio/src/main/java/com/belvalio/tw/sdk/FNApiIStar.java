package com.belvalio.tw.sdk;

/**
 * iStar API 列表
 * 
 */
public class FNApiIStar {

	// interface 方法列表

	/** 教程开始 **/
	public static final String api_tutorial_begin = "istar_api_tutorial_begin";

	/** 教程完成 **/
	public static final String api_tutorial_complete = "istar_api_tutorial_complete";

	/** Facebook邀请 **/
	public static final String api_facebook_invite = "istar_api_facebook_invite";

	/** Facebook分享 **/
	public static final String api_facebook_share = "istar_api_facebook_share";

	// 接收的参数

	/**
	 * 我的好友邀请码(String)。在调用api_facebook_invite邀请API时传入
	 */
	public static final String param_facebook_invite_my = "istar_param_facebook_invite_my";

	/**
	 * 角色ID(String)。
	 */
	public static final String param_facebook_share_roleid = "istar_param_facebook_share_roleid";

}
