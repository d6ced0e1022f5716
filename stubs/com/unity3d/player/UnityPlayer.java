package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's UnityPlayer: UnitySendMessage logs the object, method and
 * message under the tag "Unity".
 */
public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		// Only logs; Unity itself calls the named method on the named GameObject.
		Log.i("Unity", object + "." + method + " " + message);
	}
}
