/*
 * Holds one lazily created shared instance that forwards calls to a Unity scene object by name,
 * which is "Driver" until Init replaces it.
 */
package com.belvalio.union;

import com.unity3d.player.UnityPlayer;

public class AndroidCallbackUnity {
    private static AndroidCallbackUnity mAndroidCallbackUnity = null;
    private String mGameObjectName = "Driver";

    public static AndroidCallbackUnity getInstance() {
        if (mAndroidCallbackUnity == null)
            mAndroidCallbackUnity = new AndroidCallbackUnity();
        return mAndroidCallbackUnity;
    }

    public void Init(String obj) {
        mGameObjectName = obj;
    }

    public String GetGameObjectName() {
        return mGameObjectName;
    }

    /**
     * The target name is read at send time, so Init must run before any Callback that should reach
     * an object other than "Driver".
     */
    public void Callback(String function, String param) {
        UnityPlayer.UnitySendMessage(mGameObjectName, function, param);
    }

}
