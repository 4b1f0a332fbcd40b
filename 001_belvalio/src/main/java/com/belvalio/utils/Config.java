package com.belvalio.utils;

/**
 * What the game's Unity scripts read: device info, platform ids, the signed-in user and the
 * state of sign-in, share config and chat.
 */
public class Config {
	/** 0 device id, 1 brand, 2 model, 3 OS release, 4 resolution, 5 operator, 6 network type. */
	public static String[] deviceInfo = new String[7];
	public static String fnGameId = "";
	public static String platformName = "";
	public static String pfChannel = "";

	public static String userName = "";
	public static String uid = "";
	public static String ext = "";

	public static boolean isLoginDone = false;
	public static boolean isLoadShareConfig = false;
	public static boolean isInitFNChat = false;
	public static boolean isLoginFNChat = false;

	/**
	 * Keeps the signed-in user; login is then done.
	 */
	public static void SetupConfig(String name, String userId, String userExt) {
		userName = name;
		uid = userId;
		ext = userExt;
		isLoginDone = true;
	}
}
