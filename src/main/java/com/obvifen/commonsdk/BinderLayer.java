/*
 * Role events arrive as JSON and are parsed into maps, payment arguments are packed into a map of
 * strings, and the rest pass straight through to the adapter in sdk. Login, the extra login,
 * payment and logout also hand the adapter the shared callback, the route by which results come
 * back to script.
 */
package com.obvifen.commonsdk;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvifen.x3dgame.lib.IQdSDKAbstract;
import com.obvifen.x3dgame.lib.PlatformInterfaceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The common SDK layer: takes PlatformHelper's calls and hands them to the bound channel, sdk.
 * Channels report back through callback, which hands every code on to script.
 */
public class BinderLayer implements IQdSDKAbstract {
	private static final String TAG = BinderLayer.class.getName();
	/**
	 * Must be set before any method here but _QdisSdkQuit and _QdonStart runs, since the others
	 * dereference it; MainActivity sets it right after construction.
	 */
	public ComSDKAbstract sdk = null;

	/**
	 * Calls script function code with the bundle as a JSON object, or with msg when there is no
	 * bundle.
	 */
	public ICommonCallback callback = new ICommonCallback() {
		@Override
		public void commonCallFunc(int code, int status, String msg, Bundle bundle) {
			String param = msg;
			if (bundle != null) {
				JSONObject json = new JSONObject();
				try {
					// Each entry becomes a member of the same key; a null value leaves the key
					// out, as JSONObject.put drops nulls, and a NaN or infinite number throws
					// JSONException.
					for (String key : bundle.keySet()) {
						json.put(key, bundle.get(key));
					}
				} catch (JSONException e) {
					Log.e(TAG, "commonCallFunc " + code, e);
				}
				// Set after the catch, so a JSONException still sends the members put before it;
				// with no bundle, msg goes out as it stands, null included.
				param = json.toString();
			}
			PlatformInterfaceManager.Instance().CallScriptFunc(code, param);
		}
	};

	@Override
	public void _QdopenLogin() {
		sdk.doopenLogin(callback);
	}

	@Override
	public void _QdopenYYBLogin(int type) {
		// The base doopenLoginExtra ignores type and opens the common login.
		sdk.doopenLoginExtra(type, callback);
	}

	@Override
	public boolean _QdisSdkQuit() {
		return sdk != null;
	}

	@Override
	public void _QddoSdkQuit(Runnable run) {
		sdk.dodoSdkQuit(run);
	}

	@Override
	public void _QdonStart() {
		// No channel hook for it.
	}

	@Override
	public void _QdonResume() {
		sdk.doonResume();
	}

	@Override
	public void _QdonPause() {
		sdk.doonPause();
	}

	@Override
	public void _QdonStop() {
		sdk.doonStop();
	}

	@Override
	public void _QdonRestart() {
		sdk.doonRestart();
	}

	@Override
	public void _QdonNewIntent(Intent intent) {
		sdk.doonNewIntent(intent);
	}

	@Override
	public void _QdonDestory() {
		sdk.doonDestroy();
	}

	@Override
	public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
		sdk.doonActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void _QdshowDialog(final String pTitle, final String pMessage) {
		// Uses the adapter's activity, which doinit sets, and builds the dialog on the UI thread,
		// where Android requires dialogs to be shown.
		sdk.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(sdk.activity).setTitle(pTitle).setMessage(pMessage)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	@Override
	public void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String moneyName,
			float exchange, String roleName, String extra, String ext1, String ext2, String ext3) {
		// Numbers become strings through String.valueOf and strings go in as given, null included.
		// For _QdopenPay(1, 60, 600, 2, 5, 7, ...) the map holds amount "60", price "600", sid
		// "5", rid "7" and exchange 10f as "10.0", and extra also goes in under comsdkOrder.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("chargeId", String.valueOf(chargeId));
		params.put("amount", String.valueOf(amount));
		params.put("price", String.valueOf(price));
		params.put("pid", String.valueOf(pid));
		params.put("sid", String.valueOf(sid));
		params.put("rid", String.valueOf(rid));
		params.put("platformUserId", platformUserId);
		params.put("platformUserName", platformUserName);
		params.put("serverName", serverName);
		params.put("moneyName", moneyName);
		params.put("exchange", String.valueOf(exchange));
		params.put("roleName", roleName);
		params.put("extra", extra);
		params.put("comsdkOrder", extra);
		params.put("ext1", ext1);
		params.put("ext2", ext2);
		params.put("ext3", ext3);
		sdk.doopenPay(params, callback);
	}

	@Override
	public void _QdopenUserPanel() {
		sdk.doopenUserPanel();
	}

	/**
	 * intent is a JSON object of role data; type 1 is entering a server, 2 creating a role and 3
	 * a level-up.
	 */
	@Override
	public void _QdSendStatistic(int type, String intent) {
		// Values keep their JSON types: "12" stays a String and 13 an Integer, and an explicit
		// JSON null arrives as JSONObject.NULL.
		Map<String, Object> params = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(intent);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				params.put(key, json.get(key));
			}
		} catch (JSONException e) {
			// Text that is not a JSON object stops here, so no role event reaches the channel.
			Log.e(TAG, "_QdSendStatistic " + type + " " + intent, e);
			return;
		}
		switch (type) {
		case 1:
			sdk.doOnEnterServer(params);
			break;
		case 2:
			sdk.doOnCreateRole(params);
			break;
		case 3:
			sdk.doOnLevelUp(params);
			break;
		}
	}

	@Override
	public void _QdCallSdkFuncFromLua(int funcHandle, String param, int callback_handle) {
		// funcHandle is read as the statistic type; the role test expects callSdkFunc(2, ROLE, 0)
		// to create a role.
		_QdSendStatistic(funcHandle, param);
	}

	@Override
	public void _QdsetUserInfo(int pid, int sid, int rid, String platformUserId,
			String platformUserName, String serverName, String roleName, int roleLevel,
			String extraInfo) {
		sdk.dosetUserInfo(pid, sid, rid, platformUserId, platformUserName, serverName, roleName,
				roleLevel, extraInfo);
	}

	@Override
	public void _Qdlogin(String username, String password, String stringParam, Object objParam) {
		// No callback goes with this call, so it sends nothing to script itself.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		params.put("password", password);
		params.put("stringParam", stringParam);
		params.put("objParam", objParam);
		sdk.dologin(params);
	}

	@Override
	public void _Qdlogout(String username) {
		sdk.dologout(username, callback);
	}

	@Override
	public void _Qdexit() {
		sdk.doexit();
	}

	@Override
	public void _QdplayAnimation() {
		sdk.doplayAnimation();
	}

	@Override
	public int _QdgetLoginState(String username) {
		return sdk.dogetLoginState(username);
	}

	@Override
	public String _QdgetError(String username) {
		return sdk.dogetError(username);
	}

	@Override
	public String _QdgetChannelId() {
		return sdk.dogetChannelId();
	}

	@Override
	public String _QdgetPlatformAppId() {
		return sdk.dogetPlatformAppId();
	}
}
