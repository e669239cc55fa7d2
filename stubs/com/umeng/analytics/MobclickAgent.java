package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for Umeng's analytics agent. The online-config server is replaced by the properties
 * file that the system property umeng.online.config names; usage sessions are only logged.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static final Properties params = new Properties();

	public static void updateOnlineConfig(Context context) {
		params.clear();
		String path = System.getProperty("umeng.online.config");
		if (path == null) {
			return;
		}
		try (FileInputStream in = new FileInputStream(path)) {
			params.load(in);
		} catch (IOException e) {
			Log.w(TAG, "no online config: " + e);
		}
	}

	/** The fetched value of the key, or "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return key == null ? "" : params.getProperty(key, "");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session start: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session end: " + context.getClass().getName());
	}
}
