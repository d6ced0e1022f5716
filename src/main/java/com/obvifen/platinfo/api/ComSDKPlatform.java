/*
 * Adapts the shared SDK abstraction onto JQSDK for an Android activity. The constructor runs
 * doinit, which reads appid and appkey from QdPlatInfo, starts JQSDK and registers a logout
 * listener. Login and payment are posted to the activity's UI thread, and their outcomes reach the
 * game only as numeric codes through binder.callback.commonCallFunc. Role events push role and
 * server data to JQSDK and cache the role level, which doopenPay later reads, so a payment made
 * before any role event sends an empty level. Each activity lifecycle hook calls the superclass
 * first and then the matching JQSDK method.
 */
package com.obvifen.platinfo.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jingqi.common.ApiListenerInfo;
import com.jingqi.common.ExitListener;
import com.jingqi.common.InitListener;
import com.jingqi.common.JQSDK;
import com.jingqi.common.UserApiListenerInfo;
import com.jingqi.model.LoginMessageinfo;
import com.jingqi.model.PaymentInfo;
import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.commonsdk.ComSDKAbstract;
import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.commonsdk.QdPlatInfo;

import java.util.Map;

public class ComSDKPlatform extends ComSDKAbstract {
	private static final String TAG = ComSDKPlatform.class.getName();
	/**
	 * Activity passed to every JQSDK call and used to post login and payment onto its UI thread.
	 */
	Activity mContext = null;
	/**
	 * Set true by doinit and reset to false by doexit.
	 */
	boolean hasInit = false;
	boolean createRole = false;
	boolean getUserInfo = false;
	/**
	 * Numeric app id from the "appid" platform entry; it stays 0 until doinit parses it, and is
	 * reused for login and for every payment.
	 */
	int m_jq_appid = 0;
	String m_jq_appkey = "";
	/**
	 * Role level from the most recent role event whose values passed their casts; empty before
	 * then.
	 */
	String m_role_level = "";
	public ComSDKPlatform(Activity context, BinderLayer binder) {
		mContext = context;
		// binder is assigned before doinit runs so the listeners registered there can reach
		// binder.callback.
		this.binder = binder;
		doinit(mContext);
	}

	@Override
	public void doinit(Activity context) {
		super.doinit(context);
		hasInit = true;
		JQSDK.onCreate(mContext); 


		// A non-numeric appid value makes parseInt throw NumberFormatException, which leaves
		// doinit, and so the constructor, before initInterface runs.
		m_jq_appid = Integer.parseInt(QdPlatInfo.getInstance(mContext).getPlatInfoValue("appid"));
		m_jq_appkey = QdPlatInfo.getInstance(mContext).getPlatInfoValue("appkey");

		// The init outcome is only logged; the game gets no code for either success or failure.
		JQSDK.initInterface(mContext, m_jq_appid, m_jq_appkey, new InitListener(){

			@Override
			public void Success(String message) {
				Log.i(TAG, "JQSDK init success." + message);
			}

			@Override
			public void fail(String message) {
				Log.i(TAG, "JQSDK init fail." + message);
			}
			
		});
		
		JQSDK.setUserListener(new UserApiListenerInfo(){
			
			@Override
			public void onLogout(Object obj)
            {
            	super.onLogout(obj);
            	Log.i(TAG, "JQSDK.onLogout");
            	// Sends code 120 with no payload, the same call dologout makes, so a logout begun
            	// inside JQSDK and one begun by the game reach the callback alike.
            	binder.callback.commonCallFunc(120, 0, "", null);
            }
		});
	}

	@Override
	public void doopenLogin(ICommonCallback callback) {
		super.doopenLogin(callback);	
		
		
	}

	@Override
	public void doOpenCommonLogin(ICommonCallback callback) {
		super.doOpenCommonLogin(callback);	
		//登陆
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JQSDK.login(mContext,m_jq_appid, m_jq_appkey,new ApiListenerInfo(){
					
					@Override
		            public void onSuccess(Object obj)
		            {
		            	// Only onSuccess is overridden: a null obj or any result other than
		            	// "success" reports nothing to the game.
		            	if(obj != null){
		        			LoginMessageinfo data = (LoginMessageinfo)obj;		    			
		        			String result = data.getResult();
		        			Log.i(TAG, "JQSDK.login.onSuccess result=" + result);
		        			if(result.equals("success")){				
		        				String msg = data.getMsg();
		        				String gametoken = data.getGametoken();
		        				String time = data.getTime();
		        				String uid = data.getUid();
		        				String sessid = data.getSessid();		    				
		        				Log.i(TAG, "登录结果：---------------------------");
		        				Log.i(TAG, "result=" + result);
		        				Log.i(TAG, "msg=" + msg);
		        				Log.i(TAG, "time=" + time);
		        				Log.i(TAG, "uid=" + uid);
		        				
		    					// The bundle carries uid, gametoken, time and sessid under those
		    					// keys with code 115; msg is logged but not sent.
		    					Bundle bundle = new Bundle();
		    					bundle.putString("uid", uid);
		    					bundle.putString("gametoken", gametoken);
		    					bundle.putString("time", time);
		    					bundle.putString("sessid", sessid);
		    					binder.callback.commonCallFunc(115,0, "", bundle);
		        			}	    			
		    			}
		            }
				});
			}
		});
	}

	@Override
	public void doopenLoginExtra(int type, ICommonCallback callback) {
		super.doopenLoginExtra(type, callback);
	}

	@Override
	public void doOnEnterServer(Map<String, Object> params) {
		Log.i(TAG, "doOnEnterServer");
		jqSetExtData("enterServer",params);
	}

	@Override
	public void doOnCreateRole(Map<String, Object> params) {
		Log.i(TAG, "doOnCreateRole");
		jqSetExtData("createRole",params);
	}

	@Override
	public void doOnLevelUp(Map<String, Object> params) {
		Log.i(TAG, "doOnLevelUp");
		jqSetExtData("levelUp",params);
	}

	/**
	 * Every params value is cast to String, so a non-String value such as an Integer roleLevel
	 * throws ClassCastException, which the catch swallows: neither JQSDK nor m_role_level is
	 * updated. A missing key passes null through.
	 */
	private void jqSetExtData(String action,Map<String, Object> params){
		try{
			String roleId = (String)params.get("rid");
			String roleName = (String)params.get("roleName");
			String roleLevel = (String)params.get("roleLevel");
			String serverId = (String)params.get("sid");
			String serverName = (String)params.get("serverName");
			// balance, vip, partyName and roleLevelMTime are fixed to "8" whatever params holds.
			String balance = "8";//用户余额
			String vip = "8";//VIP等级
			String partyName = "8";//帮派名称
			String roleCTime = (String)params.get("roleCTime");//role_ctime
			String roleLevelMTime = "8";//角色等级变更时间，可为空
			
			// Cached for doopenPay, whose own params carry no role level.
			m_role_level = roleLevel;
			JQSDK.setExtData(mContext, action, roleId, roleName, roleLevel, serverId, serverName, balance, vip, partyName, roleCTime, roleLevelMTime);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void dologin(Map<String, Object> params) {
		super.dologin(params);
		
	}

	@Override
	public void doopenPay(Map<String, Object> params,
			ICommonCallback callback) {
		super.doopenPay(params, callback);
		// Reads price, comsdkOrder, moneyName, rid, roleName and sid from params as Strings;
		// comsdkOrder becomes the bill number.
		final String price = (String)params.get("price");
		final String order = (String) params.get("comsdkOrder");
		final String extrainfo = "";//自定义信息用于保存订单原始数据 这里不传 获取后原样返回
		final String subject = (String)params.get("moneyName");
		final String istest = "0";//是否测试 0-正式用 1-测试用
		final String roleid = (String)params.get("rid");
		final String rolename = (String)params.get("roleName");
		// Taken from the last role event rather than from params.
		final String rolelevel = m_role_level;
		final String serverid = (String)params.get("sid");
		final String uid = "";//这里不传 如果用户登录超时 需要重新登录 
		
		final PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setAppid(m_jq_appid);
		paymentInfo.setAppKey(m_jq_appkey);
		paymentInfo.setAgent("");
		paymentInfo.setAmount(price);
		paymentInfo.setBillno(order);
		paymentInfo.setExtrainfo(extrainfo);
		paymentInfo.setSubject(subject);
		paymentInfo.setIstest(istest);
		paymentInfo.setRoleid(roleid);
		paymentInfo.setRolename(rolename);
		paymentInfo.setRolelevel(rolelevel);
		paymentInfo.setServerid(serverid);
		paymentInfo.setUid(uid);

		// Payment is posted to the UI thread; success is only logged, and this method sends no
		// code back through binder.callback.
		mContext.runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				JQSDK.payment(mContext, paymentInfo,new ApiListenerInfo(){
		        	@Override
		            public void onSuccess(Object obj)
		            {
		            	super.onSuccess(obj);
		            	if(obj != null){
		                     Log.i(TAG, "on pay" + obj.toString());
		            	}
		            }
		        });	
			}
		});
	}

	@Override
	public void dosetUserInfo(int pid, int sid, int rid,
			String platformUserId, String platformUserName,
			String serverName, String roleName, int roleLevel,
			String extraInfo) {
		super.dosetUserInfo(pid, sid, rid, platformUserId, platformUserName,
				serverName, roleName, roleLevel, extraInfo);
		
	}

	@Override
	public void doopenUserPanel() {
		super.doopenUserPanel();
	}

	@Override
	public void dologout(String username, ICommonCallback callback) {
		super.dologout(username, callback);
		Log.i(TAG, "dologout");
		// Reports logout with code 120 straight away, without calling into JQSDK.
		binder.callback.commonCallFunc(120, 0, "", null);
	}

	@Override
	public void doexit() {
		super.doexit();
		if(hasInit){
			hasInit = false;
		}
		
	}

	@Override
	public void doplayAnimation() {
		super.doplayAnimation();
	}

	@Override
	public int dogetLoginState(String username) {
		// Always reports 0, whatever the username.
		return 0;
	}

	@Override
	public String dogetError(String username) {
		// Always null, whatever the username.
		return null;
	}

	@Override
	public String dogetChannelId() {
		return super.dogetChannelId();
	}

	@Override
	public String dogetPlatformAppId() {
		return super.dogetPlatformAppId();
	}
	
	@Override
	public void doonNewIntent(Intent intent) {
		// This and the lifecycle hooks below call super first and then the JQSDK method for the
		// same event, passing mContext in every case except onNewIntent.
		super.doonNewIntent(intent);
		JQSDK.onNewIntent(intent); 
	}

	@Override
	public void doonRestart() {
		super.doonRestart();
		JQSDK.onRestart(mContext);	
	}

	@Override
	public void doonStop() {
		super.doonStop();
		JQSDK.onstop(mContext);	
	}

	@Override
	public void doonResume() {
		super.doonResume();
		JQSDK.onResume(mContext);	
	}

	@Override
	public void doonPause() {
		super.doonPause();
		JQSDK.onPause(mContext);	
	}

	@Override
	public void doonDestroy() {
		super.doonDestroy();
		JQSDK.onDestroy(mContext);	
	}

	@Override
	public void doonActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.doonActivityResult(requestCode, resultCode, data);
		JQSDK.onActivityResult(mContext, requestCode, resultCode, data);
	}

	@Override
	public void dodoSdkQuit(Runnable run) {
		// The quit result reaches the game only as code 142 on ExitSuccess or code 143 on fail.
		JQSDK.exit(mContext, new ExitListener(){
			//ExitSuccess 接口内关闭游戏，fail接口内直接继续游戏
			@Override
			public void ExitSuccess(String message) {
				Log.i(TAG, "JQSDK.exit.ExitSuccess");
				binder.callback.commonCallFunc(142, 0, "", null);
			}

			@Override
			public void fail(String message) {
				Log.i(TAG, "JQSDK.exit.fail");
				binder.callback.commonCallFunc(143, 0, "", null);
			}
		});	
	}

}
