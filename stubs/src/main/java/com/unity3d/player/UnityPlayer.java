// Stand-in for the Unity engine's player: no engine. It keeps and prints each message the
// Android side sends to the game's objects.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    /** Each message as "object.method(text)". */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    public static void UnitySendMessage(String gameObject, String method, String text) {
        String message = gameObject + "." + method + "(" + text + ")";
        messages.add(message);
        System.out.println("UnitySendMessage " + message);
    }
}
