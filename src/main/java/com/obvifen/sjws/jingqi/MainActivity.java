/*
 * onCreate wires a BinderLayer, then its channel adapter, then PlatformHelper.init with the binder
 * and this activity; later lifecycle callbacks go to PlatformHelper after the framework's own
 * handling, except onDestroy, which goes first.
 */
package com.obvifen.sjws.jingqi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.platinfo.api.ComSDKPlatform;
import com.obvifen.x3dgame.lib.PlatformHelper;

/**
 * The launcher activity: loads the engine's native library, binds the channel to the common SDK
 * layer, hands the binder to PlatformHelper and forwards its lifecycle there.
 */
public class MainActivity extends Activity {
	static {
		// Runs when the class is initialised, so libx3dgame.so is loaded before onCreate.
		System.loadLibrary("x3dgame");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BinderLayer binder = new BinderLayer();
		// sdk is set before PlatformHelper.init receives the binder, so the binder is never handed
		// on without a channel.
		binder.sdk = new ComSDKPlatform(this, binder);
		PlatformHelper.init(binder, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatformHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformHelper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformHelper.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PlatformHelper.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PlatformHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		PlatformHelper.onDestory();
		super.onDestroy();
	}
}
