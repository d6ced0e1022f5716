/*
 * Loads the properties asset once, on the first getInstance call, and serves key lookups from that
 * one copy for the life of the process.
 */
package com.obvifen.commonsdk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The platform info: the properties file qdplatinfo.properties in the app's assets.
 */
public class QdPlatInfo {
	private static final String TAG = QdPlatInfo.class.getName();
	private static final String FILE = "qdplatinfo.properties";
	private static QdPlatInfo mInstance = null;
	private final Properties mInfo = new Properties();

	private QdPlatInfo(Context context) {
		// A missing or unreadable asset is only logged, leaving mInfo empty, so every later lookup
		// returns null.
		try (InputStream in = context.getAssets().open(FILE)) {
			mInfo.load(in);
		} catch (IOException e) {
			Log.e(TAG, "cannot read " + FILE, e);
		}
	}

	public static synchronized QdPlatInfo getInstance(Context context) {
		// Only the first caller's context is used; later ones are ignored.
		if (mInstance == null) {
			mInstance = new QdPlatInfo(context);
		}
		return mInstance;
	}

	/**
	 * Returns null for a missing key.
	 */
	public String getPlatInfoValue(String key) {
		return mInfo.getProperty(key);
	}
}
