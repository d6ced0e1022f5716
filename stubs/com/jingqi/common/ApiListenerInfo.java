package com.jingqi.common;

/**
 * Stand-in for JQSDK's listener of login and payment results (JQSDK, the channel's sign-in and
 * billing SDK, which no registry serves).
 */
public class ApiListenerInfo {
	public void onSuccess(Object obj) {
	}
}
