package com.jingqi.common;

/**
 * Stand-in for JQSDK's listener of its initialisation (JQSDK, the channel's sign-in and billing
 * SDK, which no registry serves).
 */
public interface InitListener {
	void Success(String message);

	void fail(String message);
}
