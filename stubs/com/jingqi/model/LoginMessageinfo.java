package com.jingqi.model;

/**
 * Stand-in for JQSDK's login result (JQSDK, the channel's sign-in and billing SDK, which no
 * registry serves).
 */
public class LoginMessageinfo {
	private final String result;
	private final String msg;
	private final String uid;
	private final String gametoken;
	private final String time;
	private final String sessid;

	public LoginMessageinfo(String result, String msg, String uid, String gametoken, String time, String sessid) {
		this.result = result;
		this.msg = msg;
		this.uid = uid;
		this.gametoken = gametoken;
		this.time = time;
		this.sessid = sessid;
	}

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getUid() {
		return uid;
	}

	public String getGametoken() {
		return gametoken;
	}

	public String getTime() {
		return time;
	}

	public String getSessid() {
		return sessid;
	}
}
