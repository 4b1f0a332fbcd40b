package com.belvalio.utils;

import com.unity3d.player.UnityPlayer;

/**
 * Tells the game's object the outcome of a promotion share and the promotion link. The last one
 * made is Instance.
 */
public class UnitiyWxListener {
	public static UnitiyWxListener Instance;

	private final String gameObjectName;

	public UnitiyWxListener(String gameObjectName) {
		this.gameObjectName = gameObjectName;
		Instance = this;
	}

	public void onDone() {
		UnityPlayer.UnitySendMessage(gameObjectName, "OnWxShareSuccess", "");
	}

	public void onFail() {
		UnityPlayer.UnitySendMessage(gameObjectName, "OnWxShareFail", "");
	}

	public void onCancel() {
		UnityPlayer.UnitySendMessage(gameObjectName, "OnWxShareCancel", "");
	}

	public void onGetShareUrl(String url) {
		UnityPlayer.UnitySendMessage(gameObjectName, "OnGetShareUrl", url);
	}
}
