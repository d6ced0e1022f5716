/*
 * Runs one session in order: startup, the two queries, a sign-in, entering a server, a payment,
 * logout and the quit check, printing each result as it goes.
 */
package com.obvifen.sjws.jingqi;

import com.jingqi.common.JQSDK;
import com.jingqi.model.LoginMessageinfo;
import com.obvifen.x3dgame.lib.PlatformHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the app as Android would and plays the game script's part, with Android's
 * log on standard output. Run it with `mvn -B -ntp test -Dtest=ScriptExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptExample {
	@Test
	public void playTheScript() {
		// Sends every Android log line, including JQSDK's and script's, to standard output.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("getChannelId: " + PlatformHelper.getChannelId());
		System.out.println("getPlatformAppId: " + PlatformHelper.getPlatformAppId());
		PlatformHelper.openLogin();
		// The player signs in.
		JQSDK.loginListener.onSuccess(new LoginMessageinfo("success", "ok", "10086", "token-1", "1765800000", "sess-1"));
		// Type 1 enters the server; per the payment test, the last valid role event also sets the
		// level the order carries.
		PlatformHelper.sendSDKStatistic(1, "{\"rid\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
				+ "\"sid\":\"5\",\"serverName\":\"Server 5\",\"roleCTime\":\"1765800000\"}");
		PlatformHelper.openPay(1, 60, 6, 2, 5, 1001, "10086", "player", "Server 5", "60 Gold", 10f, "Hero",
				"order-1", "", "", "");
		PlatformHelper.logout("10086");
		// True once the channel is bound, so the exit dialog is requested; nothing answers its
		// listener here.
		if (PlatformHelper.isSdkExit()) {
			PlatformHelper.doSdkQuit(null);
		}
	}
}
