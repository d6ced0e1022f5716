/*
 * BinderLayer holds one subclass in sdk and calls these do methods; a channel must supply the
 * three role events, login state, error text and quit, and may override the rest, which do nothing
 * by default. doinit has to run before the platform-info lookups and before BinderLayer shows a
 * dialog, since both use activity.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * A channel's adapter, called by BinderLayer. The hooks are empty where a channel adds its own
 * calls.
 */
public abstract class ComSDKAbstract {
	protected BinderLayer binder = null;
	/**
	 * Set only by doinit; passed to QdPlatInfo as its Context and used by BinderLayer to show
	 * dialogs.
	 */
	protected Activity activity = null;

	public void doinit(Activity context) {
		activity = context;
	}

	public void doopenLogin(ICommonCallback callback) {
		// Goes through doOpenCommonLogin, so a channel can override either; doopenLoginExtra also
		// lands here.
		doOpenCommonLogin(callback);
	}

	public void doOpenCommonLogin(ICommonCallback callback) {
	}

	/**
	 * A channel with no login of this type opens its common login.
	 */
	public void doopenLoginExtra(int type, ICommonCallback callback) {
		doopenLogin(callback);
	}

	public abstract void doOnEnterServer(Map<String, Object> params);

	public abstract void doOnCreateRole(Map<String, Object> params);

	public abstract void doOnLevelUp(Map<String, Object> params);

	public void dologin(Map<String, Object> params) {
	}

	public void doopenPay(Map<String, Object> params, ICommonCallback callback) {
	}

	public void dosetUserInfo(int pid, int sid, int rid,
			String platformUserId, String platformUserName,
			String serverName, String roleName, int roleLevel,
			String extraInfo) {
	}

	public void doopenUserPanel() {
	}

	public void dologout(String username, ICommonCallback callback) {
	}

	public void doexit() {
	}

	public void doplayAnimation() {
	}

	public abstract int dogetLoginState(String username);

	public abstract String dogetError(String username);

	public String dogetChannelId() {
		// Null when the key is missing or the properties asset could not be read.
		return QdPlatInfo.getInstance(activity).getPlatInfoValue("channelid");
	}

	public String dogetPlatformAppId() {
		return QdPlatInfo.getInstance(activity).getPlatInfoValue("appid");
	}

	public void doonNewIntent(Intent intent) {
	}

	public void doonRestart() {
	}

	public void doonStop() {
	}

	public void doonResume() {
	}

	public void doonPause() {
	}

	public void doonDestroy() {
	}

	public void doonActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public abstract void dodoSdkQuit(Runnable run);
}
