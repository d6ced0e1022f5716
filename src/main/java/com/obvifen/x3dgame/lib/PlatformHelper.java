/*
 * Static bridge that the game's script side calls into and that sends results back to it. init
 * stores an IQdSDKAbstract, and most methods forward to the matching _Qd-prefixed method only when
 * that object is set, otherwise doing nothing or returning a fallback (false, -3 or an error
 * string), so calls made before init are dropped. Results go back through
 * UnityPlayer.UnitySendMessage, PlatformInterfaceManager.CallScriptFunc or the native
 * nativeCallScriptFunc. All state is static and shared process-wide, and a later init replaces it.
 */
package com.obvifen.x3dgame.lib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHelper
{
    /**
     * 在初始化时，以静态变量保存一次上下文来给Unity调用（可以避免Unity重新传回，简化过程）
     */
	private static IQdSDKAbstract	mSdk	= null;
	private static Context mContext = null;
	/**
	 * Maps a script function name to its index; SetLuaCallback fills it, and a repeated name keeps
	 * only the newest index.
	 */
	private static HashMap<String, Integer> CallbackList = new HashMap<String, Integer>();
	
	// log  
	private static final String TAG = PlatformHelper.class.getName();
	
	/**
	 * Must run before the forwarding methods do anything; a second call replaces both the SDK
	 * object and the context.
	 */
	public static void init(IQdSDKAbstract sdk,Context context)
	{
		Log.d(TAG, "init");
		mSdk = sdk;
		mContext = context;
	}
	
	public static void openLogin()
	{
		Log.d(TAG, "openLogin");
		if(mSdk != null)
		{
			mSdk._QdopenLogin();
		}
	}
	
	public static void openYYBLogin(int type)
	{
		Log.d(TAG, "openYYBLogin");
		if(mSdk != null)
		{
			mSdk._QdopenYYBLogin(type);
		}
	}
	
	/**
	 * Returns false before init.
	 */
	public static boolean isSdkExit()
	{
		Log.d(TAG, "isSdkExit");
		if(mSdk != null)
		{
			Log.d(TAG, "doSdkQuit");
			return mSdk._QdisSdkQuit();
		}
		return false;
	}
	
	public static void doSdkQuit(Runnable run)
	{
		Log.d(TAG, "doSdkQuit");
		if(mSdk != null)
		{
			Log.d(TAG, "doSdkQuit");
			// Passes run through unchanged; before init it is dropped and never run.
			mSdk._QddoSdkQuit(run);
		}
	}
	
	public static void onResume()
	{
		if(mSdk != null)
		{
			mSdk._QdonResume();
		}
	}
	
	public static void onPause()
	{
		if(mSdk != null)
		{
			mSdk._QdonPause();
		}
	}
	
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		if(mSdk != null)
		{
			mSdk._QdonActivityResult(requestCode, resultCode, data);
		}
	}	

	public static void showDialog(String pTitle, String pMessage) {
		if(mSdk != null)
		{
			mSdk._QdshowDialog(pTitle, pMessage);
		}
	}

	public static void openPay(
            int chargeId,
            int amount,
            int price,
            int pid,
            int sid,
            int rid,
            String platformUserId,
            String platformUserName,
            String serverName,
            String moneyName,
			float exchange,
			String roleName,
            String extra,
            String ext1,
			String ext2,
			String ext3
    ) {
    	if(mSdk != null)
		{
    		// All sixteen arguments are passed in the same order, with no checks.
    		mSdk._QdopenPay(
                    chargeId,
                    amount,
                    price,
                    pid,
                    sid,
                    rid,
                    platformUserId,
                    platformUserName,
                    serverName,
                    moneyName,
					exchange,
					roleName,
                    extra,
                    ext1,
					ext2,
					ext3
            );
		}
	}

	public static void openUserPanel() {
		if(mSdk != null)
		{
			mSdk._QdopenUserPanel();
		}
	}

	public static void sendSDKStatistic(int type ,String intent) {
		if(mSdk != null)
		{
			mSdk._QdSendStatistic(type ,intent);
		}		
	}
	
	public static void setUserInfo(
            int pid, 
            int sid, 
            int rid,
            String platformUserId, 
            String platformUserName,
            String serverName, 
            String roleName, 
            int roleLevel, 
            String extraInfo
    ) { 
		if(mSdk != null)
		{
			mSdk._QdsetUserInfo(
                    pid, 
                    sid, 
                    rid, 
                    platformUserId,
                    platformUserName, 
                    serverName, 
                    roleName,
                    roleLevel, 
                    extraInfo
            );
		}
	}

	// 登陆接口
	public static void login(String username, String password, String stringParam, Object objParam) {
		Log.d(TAG, "login");
		if(mSdk != null)
		{
			mSdk._Qdlogin(username, password, stringParam, objParam);
		}
	}
	
	// 登出接口
	public static void logout(String username) {
		Log.d(TAG, "logout");
		if(mSdk != null)
		{
			mSdk._Qdlogout(username);
		}
	}

	public static void onStart() {
		Log.d(TAG, "onStart");
		if(mSdk != null)
		{
			mSdk._QdonStart();
		}
	}
	
	public static void onStop() {
		Log.d(TAG, "onStop");
		if(mSdk != null)
		{
			mSdk._QdonStop();
		}
	}
	
	public static void onRestart() {
		Log.d(TAG, "onRestart");
		if(mSdk != null)
		{
			mSdk._QdonRestart();
		}
	}
	
	public static void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent");
		if(mSdk != null)
		{
			mSdk._QdonNewIntent(intent);
		}
	}
	
	public static void onDestory() {
		Log.d(TAG, "onDestory");
		if(mSdk != null)
		{
			mSdk._QdonDestory();
		}
	}
	
	// 退出
	public static void exit() {
		Log.d(TAG, "exit");
		if(mSdk != null)
		{
			mSdk._Qdexit();
		}
	}
	
	// 获得登陆状态
	public static int getLoginState(String username) {
		Log.d(TAG, "getLoginState");
		if(mSdk != null)
		{
			return mSdk._QdgetLoginState(username);
		}
		// -3 is returned only when init has not run.
		return -3;
	}
	
	// 获得错误信息
	public static String getError(String username) {
		Log.d(TAG, "getError");
		if(mSdk != null)
		{
			return mSdk._QdgetError(username);
		}
		// Before init this same text comes back from getError, getChannelId and getPlatformAppId,
		// so callers of the latter two must check for it before treating the value as an id.
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	// 获得渠道ID
	public static String getChannelId() {
		Log.d(TAG, "getChannelId");
		if(mSdk != null)
		{
			return mSdk._QdgetChannelId();
		}
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	// 获得平台信息
	public static String getPlatformAppId() {
		Log.d(TAG, "getPlatformAppId");
		if(mSdk != null)
		{
			return mSdk._QdgetPlatformAppId();
		}
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	// 脚本侧显示启动动画
	public static void playAnimation() {
		Log.d(TAG, "playAnimation");
		if(mSdk != null)
		{
			mSdk._QdplayAnimation();
		}
	}
	
	
	public static void loginResult(
            int state,
            String msg,
            String openid,
            String openkey,
            String[] keyvalues
    ) {
		Log.d(TAG, "native loginResult");
		// The JSON sent to the game is built from keyvalues alone.
		nativeLoginCallback(state, msg, openid, openkey ,keyvalues);
	}
	
	public static void logoutCallback() {
		Log.d(TAG, "native logoutCallback");
		nativeLogoutCallback();
	}
	
	private static void nativeLogoutCallback() {
		Log.e("x3dgame", "nativeLogoutCallback call");
		// Notifies the script side through function 17 with no parameter.
		PlatformInterfaceManager.Instance().CallScriptFunc(17, null);
	}
	
	private static void nativeLoginCallback(
            int state,
            String msg,
            String openid,
            String openkey,
            String[] keyvalues) {
		JSONObject json = new JSONObject();
		try 
		{
			// keyvalues holds alternating keys and values and needs an even length, since
			// keyvalues[i+1] is read for each i. For example {"uid","42","sid","7"} yields
			// {"uid":"42","sid":"7"}; a repeated key keeps its last value, and a null key makes
			// put throw JSONException, which skips the send.
			for (int i = 0; i < keyvalues.length; i+=2) 
			{
				json.put(keyvalues[i], keyvalues[i+1]);
			}
			// Delivered as a JSON string to the LoginResult method of the GameMain object in the
			// Unity scene.
			UnityPlayer.UnitySendMessage(  "GameMain" // object name
									, "LoginResult" // function to call to
									, json.toString()
									);
		} catch (JSONException e) 
		{
			e.printStackTrace();
		}
	};
	
	
	//调用通用SKD的接口
	public static void callSdkFunc(int funcHandle, String param,	int callback_handle) {
		if(mSdk != null)
		{
			// Forwards the handle, parameter and callback handle unchanged; the call is dropped
			// before init.
			mSdk._QdCallSdkFuncFromLua(funcHandle, param, callback_handle);
		}	
	}
	
	//回调脚本中的函数
	public static void callScriptFunc(int funcHandle, String param) {
		// Does not depend on init; the call goes straight to native code.
		nativeCallScriptFunc(funcHandle,param);
		
	}
	/**
	 * Implemented in a native library; if no loaded library provides it, calling it throws
	 * UnsatisfiedLinkError.
	 */
	private static native void nativeCallScriptFunc(int funcHandle, String param);
	
	public static void SetLuaCallback(String functionName, int index)
	{
		CallbackList.put(functionName, index);
	}
	
	//退出提示框
	public static void showExitDialog(String message)
	{
		// Does not check mSdk; the message goes to script function 4.
		PlatformInterfaceManager.Instance().CallScriptFunc(4, message);
	}
}
