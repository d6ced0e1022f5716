package com.jingqi.common;

/**
 * Stand-in for JQSDK's listener of its exit dialog: ExitSuccess closes the game, fail goes on
 * (JQSDK, the channel's sign-in and billing SDK, which no registry serves).
 */
public interface ExitListener {
	void ExitSuccess(String message);

	void fail(String message);
}
