/*
 * Implemented by BinderLayer.callback; channels receive it with login, payment and logout calls.
 */
package com.obvifen.commonsdk;

import android.os.Bundle;

/**
 * Carries a channel's result codes back to script.
 */
public interface ICommonCallback {
	void commonCallFunc(int code, int status, String msg, Bundle bundle);
}
