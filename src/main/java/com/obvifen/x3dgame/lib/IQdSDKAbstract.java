/*
 * Each call here maps one to one onto a ComSDKAbstract method in BinderLayer, with the lifecycle
 * hooks mirroring the activity's callbacks.
 */
package com.obvifen.x3dgame.lib;

import android.content.Intent;

/**
 * What PlatformHelper forwards script's calls to: the common SDK layer.
 */
public interface IQdSDKAbstract
{
	void _QdopenLogin();

	void _QdopenYYBLogin(int type);

	/**
	 * BinderLayer answers true whenever a channel is bound.
	 */
	boolean _QdisSdkQuit();

	void _QddoSdkQuit(Runnable run);

	void _QdonStart();

	void _QdonResume();

	void _QdonPause();

	void _QdonStop();

	void _QdonRestart();

	void _QdonNewIntent(Intent intent);

	void _QdonDestory();

	void _QdonActivityResult(int requestCode, int resultCode, Intent data);

	void _QdshowDialog(String pTitle, String pMessage);

	/**
	 * BinderLayer turns the numbers into strings and puts everything into one map for the channel.
	 */
	void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String moneyName,
			float exchange, String roleName, String extra, String ext1, String ext2, String ext3);

	void _QdopenUserPanel();

	/**
	 * BinderLayer parses intent as JSON and acts only on types 1 to 3.
	 */
	void _QdSendStatistic(int type, String intent);

	/**
	 * BinderLayer reads funcHandle as a statistic type and param as its JSON.
	 */
	void _QdCallSdkFuncFromLua(int funcHandle, String param, int callback_handle);

	void _QdsetUserInfo(int pid, int sid, int rid, String platformUserId, String platformUserName,
			String serverName, String roleName, int roleLevel, String extraInfo);

	void _Qdlogin(String username, String password, String stringParam, Object objParam);

	void _Qdlogout(String username);

	void _Qdexit();

	void _QdplayAnimation();

	int _QdgetLoginState(String username);

	String _QdgetError(String username);

	String _QdgetChannelId();

	String _QdgetPlatformAppId();
}
