package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for Umeng's update agent; the update server is not rebuilt. The check only logs the
 * app's package name and installed versionCode.
 */
public class UmengUpdateAgent {
	public static void update(Context context) {
		String name = context.getPackageName();
		try {
			int versionCode = context.getPackageManager().getPackageInfo(name, 0).versionCode;
			Log.i("UmengUpdateAgent", "update check: " + name + " versionCode " + versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("UmengUpdateAgent", "update check: " + name + " not installed");
		}
	}
}
