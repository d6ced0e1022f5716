/*
 * Each test starts MainActivity through Robolectric's full setup, then acts as script through
 * PlatformHelper's static calls or as the player through the listeners JQSDK kept. Results are
 * read back by filtering Android's log by tag and prefix: JQSDK for calls into the channel SDK,
 * x3dgame for script calls, Unity for engine messages. Expectations compare whole logged lines, so
 * a change in argument order or text format breaks them.
 */
package com.obvifen.sjws.jingqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.jingqi.common.JQSDK;
import com.jingqi.model.LoginMessageinfo;
import com.obvifen.platinfo.api.QdCommonSDKApplication;
import com.obvifen.x3dgame.lib.PlatformHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the jobs the way the game runs them: Android starts MainActivity, the test plays the
 * script (PlatformHelper) and the player (the listeners that JQSDK's stand-in kept), and reads
 * what reached JQSDK and script from Android's log.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
	/**
	 * Every value is a string; roleLevel 12 and roleCTime 1700 reappear in the setExtData and
	 * payment expectations.
	 */
	private static final String ROLE = "{\"rid\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
			+ "\"sid\":\"s1\",\"serverName\":\"One\",\"roleCTime\":\"1700\"}";
	private static final String NOT_INITED = "[FATAL ERROR] Platform SDK is not inited yet.";
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// setup runs create, start and resume, so the channel is bound and one resume already
		// forwarded before each test body.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** The messages logged under tag that start with prefix, less the prefix. */
	private static List<String> logs(String tag, String prefix) {
		List<String> found = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				found.add(item.msg.substring(prefix.length()));
			}
		}
		return found;
	}

	/** The script functions called through the engine's native library, as "handle param". */
	private static List<String> script() {
		// Each entry is the handle, a space and the param, so an empty param leaves a trailing
		// space, as in "120 ".
		return logs("x3dgame", "callScriptFunc ");
	}

	private static List<String> jq(String call) {
		return logs("JQSDK", call + " ");
	}

	@Test
	public void startInitialisesJqsdkWithThePlatformInfo() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof QdCommonSDKApplication);
		assertEquals(Arrays.asList("[" + activity + ", 10001, jq-appkey-10001]"), jq("initInterface"));
		assertEquals("10001", PlatformHelper.getPlatformAppId());
		assertEquals("jingqi", PlatformHelper.getChannelId());
		assertEquals(0, PlatformHelper.getLoginState("u1"));
		assertNull(PlatformHelper.getError("u1"));
	}

	@Test
	public void beforeInitQueriesAnswerTheirFallbacksAndActionsDoNothing() {
		// With no binder, the queries below must answer fallbacks and the actions must leave no
		// trace in JQSDK or script.
		PlatformHelper.init(null, null);
		assertEquals(-3, PlatformHelper.getLoginState("u1"));
		assertEquals(NOT_INITED, PlatformHelper.getError("u1"));
		assertEquals(NOT_INITED, PlatformHelper.getChannelId());
		assertEquals(NOT_INITED, PlatformHelper.getPlatformAppId());
		assertFalse(PlatformHelper.isSdkExit());
		PlatformHelper.openLogin();
		PlatformHelper.logout("u1");
		assertTrue(jq("login").isEmpty());
		assertTrue(script().isEmpty());
	}

	@Test
	public void signInReachesScriptAs115() throws Exception {
		PlatformHelper.openLogin();
		// Answers the listener that the openLogin call just handed JQSDK.
		JQSDK.loginListener.onSuccess(new LoginMessageinfo("success", "ok", "u1", "tok", "1700", "s9"));
		List<String> calls = script();
		assertEquals(1, calls.size());
		assertTrue(calls.get(0).startsWith("115 "));
		// substring(4) skips "115 "; the object must hold exactly the four sign-in fields.
		JSONObject sent = new JSONObject(calls.get(0).substring(4));
		assertEquals(4, sent.length());
		assertEquals("u1", sent.get("uid"));
		assertEquals("tok", sent.get("gametoken"));
		assertEquals("1700", sent.get("time"));
		assertEquals("s9", sent.get("sessid"));
	}

	@Test
	public void yybLoginOpensTheSameLoginAndAFailureSendsNothing() {
		// Cleared first so the listener answered below can only come from this openYYBLogin call.
		JQSDK.loginListener = null;
		PlatformHelper.openYYBLogin(2);
		assertEquals(Arrays.asList("[" + activity + ", 10001, jq-appkey-10001]"), jq("login"));
		JQSDK.loginListener.onSuccess(new LoginMessageinfo("fail", "no", "u1", "tok", "1700", "s9"));
		JQSDK.loginListener.onSuccess(null);
		assertTrue(script().isEmpty());
	}

	@Test
	public void roleEventsReachSetExtData() {
		PlatformHelper.sendSDKStatistic(1, ROLE);
		PlatformHelper.callSdkFunc(2, ROLE, 0);
		PlatformHelper.sendSDKStatistic(3, ROLE);
		List<String> expected = new ArrayList<String>();
		for (String action : new String[] {"enterServer", "createRole", "levelUp"}) {
			// The fixed 8s fill the balance, vip, partyName and roleLevelMTime slots; only the
			// action differs between lines.
			expected.add("[" + activity + ", " + action + ", r1, Hero, 12, s1, One, 8, 8, 8, 1700, 8]");
		}
		assertEquals(expected, jq("setExtData"));
	}

	@Test
	public void paymentCarriesTheLevelKeptFromTheLastValidRoleEvent() {
		PlatformHelper.sendSDKStatistic(3, ROLE);
		// This one parses but must not reach setExtData, and "not json" stops in BinderLayer, so
		// only the first event counts and the order keeps its level, 12.
		PlatformHelper.sendSDKStatistic(3, "{\"rid\":\"r1\",\"roleLevel\":13}");
		PlatformHelper.sendSDKStatistic(3, "not json");
		assertEquals(1, jq("setExtData").size());
		// Given amount 60 and price 600, the order must show amount=600; roleid 7 and serverid 5
		// come from rid and sid, billno from extra, subject from moneyName.
		PlatformHelper.openPay(1, 60, 600, 2, 5, 7, "pu", "pn", "One", "Gold", 10f, "Hero", "order-1", "", "", "");
		List<String> payments = jq("payment");
		assertEquals(1, payments.size());
		assertTrue(payments.get(0), payments.get(0).contains("{appid=10001, appKey=jq-appkey-10001, agent=, "
				+ "amount=600, billno=order-1, extrainfo=, subject=Gold, istest=0, roleid=7, rolename=Hero, "
				+ "rolelevel=12, serverid=5, uid=}"));
		assertTrue(script().isEmpty());
	}

	@Test
	public void logoutAndExitReachScript() {
		PlatformHelper.logout("u1");
		JQSDK.userListener.onLogout(null);
		assertTrue(PlatformHelper.isSdkExit());
		// isSdkExit was true, so doSdkQuit goes ahead; the exit listener then reports success as
		// 142 and failure as 143.
		PlatformHelper.doSdkQuit(null);
		JQSDK.exitListener.ExitSuccess("");
		JQSDK.exitListener.fail("");
		PlatformHelper.showExitDialog("Quit?");
		assertEquals(Arrays.asList("120 ", "120 ", "142 ", "143 ", "4 Quit?"), script());
	}

	@Test
	public void lifecycleReachesJqsdk() {
		Intent intent = new Intent("again");
		// setup already resumed once, so this adds a pause, stop, restart, start, resume and new
		// intent, and the second chain a pause, stop and destroy.
		controller.pause().stop().restart().start().resume().newIntent(intent);
		activity.onActivityResult(3, Activity.RESULT_OK, intent);
		controller.pause().stop().destroy();
		String self = "[" + activity + "]";
		// Resume comes from setup and the first chain, pause and stop from the two chains.
		assertEquals(Arrays.asList(self, self), jq("onResume"));
		assertEquals(Arrays.asList(self, self), jq("onPause"));
		assertEquals(Arrays.asList(self, self), jq("onstop"));
		assertEquals(Arrays.asList(self), jq("onRestart"));
		assertEquals(Arrays.asList(self), jq("onDestroy"));
		assertEquals(Arrays.asList("[" + intent + "]"), jq("onNewIntent"));
		// RESULT_OK is -1 in Android.
		assertEquals(Arrays.asList("[" + activity + ", 3, -1, " + intent + "]"), jq("onActivityResult"));
	}

	@Test
	public void showDialogShowsTitleAndMessage() {
		PlatformHelper.showDialog("Notice", "Server busy");
		// Idling the main looper runs anything runOnUiThread posted, so the dialog exists before
		// it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		assertEquals("Server busy", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void engineCallsReachUnityAndScript() throws Exception {
		// The pairs array holds uid twice; the later value 8 wins, leaving two members.
		PlatformHelper.loginResult(0, "m", "o", "k", new String[] {"uid", "7", "token", "a", "uid", "8"});
		List<String> sent = logs("Unity", "GameMain.LoginResult ");
		assertEquals(1, sent.size());
		JSONObject json = new JSONObject(sent.get(0));
		assertEquals(2, json.length());
		assertEquals("8", json.get("uid"));
		assertEquals("a", json.get("token"));
		PlatformHelper.logoutCallback();
		// logoutCallback must reach script as handle 17 with the text null.
		assertEquals(Arrays.asList("17 null"), script());
	}

	@Test
	public void channelNeutralCallsReachTheChannel() {
		PlatformHelper.setUserInfo(2, 5, 7, "pu", "pn", "One", "Hero", 12, "");
		PlatformHelper.login("u1", "pw", "", null);
		PlatformHelper.openUserPanel();
		PlatformHelper.playAnimation();
		PlatformHelper.exit();
		assertTrue(script().isEmpty());
	}
}
