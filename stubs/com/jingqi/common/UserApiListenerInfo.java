package com.jingqi.common;

/**
 * Stand-in for JQSDK's user listener, told of a logout raised inside the SDK (JQSDK, the
 * channel's sign-in and billing SDK, which no registry serves).
 */
public class UserApiListenerInfo {
	public void onLogout(Object obj) {
	}
}
