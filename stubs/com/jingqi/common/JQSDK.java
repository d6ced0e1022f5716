package com.jingqi.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jingqi.model.PaymentInfo;

import java.util.Arrays;

/**
 * Stand-in for JQSDK, the channel's sign-in and billing SDK, which no registry serves. It has no
 * UI: it logs each call with its arguments under the tag "JQSDK", answers initInterface with
 * Success, and keeps the listeners that login, payment, exit and setUserListener hand it, so that
 * whoever plays the SDK's user can answer them. Payment answers unpaid: it calls nothing back on
 * its own.
 */
public class JQSDK {
	private static final String TAG = "JQSDK";
	public static ApiListenerInfo loginListener = null;
	public static ApiListenerInfo paymentListener = null;
	public static ExitListener exitListener = null;
	public static UserApiListenerInfo userListener = null;

	private static void log(String call, Object... args) {
		Log.i(TAG, call + " " + Arrays.toString(args));
	}

	public static void onCreate(Activity activity) {
		log("onCreate", activity);
	}

	public static void initInterface(Activity activity, int appid, String appkey, InitListener listener) {
		log("initInterface", activity, appid, appkey);
		listener.Success("appid " + appid);
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		log("setUserListener", listener);
		userListener = listener;
	}

	public static void login(Activity activity, int appid, String appkey, ApiListenerInfo listener) {
		log("login", activity, appid, appkey);
		loginListener = listener;
	}

	public static void setExtData(Activity activity, String action, String roleId, String roleName,
			String roleLevel, String serverId, String serverName, String balance, String vip,
			String partyName, String roleCTime, String roleLevelMTime) {
		log("setExtData", activity, action, roleId, roleName, roleLevel, serverId, serverName,
				balance, vip, partyName, roleCTime, roleLevelMTime);
	}

	public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
		log("payment", activity, info);
		paymentListener = listener;
	}

	public static void exit(Activity activity, ExitListener listener) {
		log("exit", activity);
		exitListener = listener;
	}

	public static void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}

	public static void onRestart(Activity activity) {
		log("onRestart", activity);
	}

	public static void onstop(Activity activity) {
		log("onstop", activity);
	}

	public static void onResume(Activity activity) {
		log("onResume", activity);
	}

	public static void onPause(Activity activity) {
		log("onPause", activity);
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult", activity, requestCode, resultCode, data);
	}
}
