/*
 * Static bridge between the game and Android. Native methods declared here are bound from the
 * loaded library. Other methods route ad requests to MainActivity's shared static state on the UI
 * thread, look up package version codes, share text and read a device id. Several only log their
 * arguments.
 */
package com.valberia.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.cyrifen.bubblestar.MainActivity;
import com.valberia.bubblestar.GameApp;
import com.valberia.render.GameActivity;

public class EzAppUtils {
	/**
	 * 0xffffffff is -1 as an int. It is the version code reported for a package that is not
	 * installed.
	 */
	public static final int PACKAGE_NOT_EXISTED = 0xffffffff;

	public static native boolean onIAPSuccess(int coins, int productID);

	public static native String getAFID();

	public static native String getGAID();

	public static native String getAID();

	public static void onIAP(int coins, int price)
	{
		Log.d("Fuck", "onIAP " + coins + ":" + price);
	}

	public static String getCachePath() {
		String result = GameActivity.instance.getCacheDir().getAbsolutePath();
		// A trailing slash is guaranteed so callers can append a file name.
		if (!result.endsWith("/")) {
			result += "/";
		}
		return result;
	}
	/**
	 * Returns the last path segment up to its first dot. For "a/b/pic.v2.png", start is 4 and
	 * firstDot is 7, giving "pic". With no '/', start is 0.
	 */
	private static String getFileNameFromURL(String url) {
		int start = url.lastIndexOf('/') + 1;
		int firstDot = url.indexOf('.', start);

		if (-1 == firstDot) { // if no dot, return all string after last '/'
			return url.substring(start);
		} else {
			return url.substring(start, firstDot);
		}
	}
	public static void share(String title, String content) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "发现一个好玩的泡泡龙: " + title);
			sendIntent.putExtra(Intent.EXTRA_TEXT, content);
			// Any exception, such as a failure to start the chooser, is swallowed, so the caller
			// sees nothing.
			GameActivity.instance.startActivity(Intent.createChooser(sendIntent,
					"给朋友推荐这个游戏!"));
		} catch (Exception e) {
		}
	}

	public static boolean showFullAd() {
		// The show is only posted, so true is returned whether or not an ad appears.
		GameApp.instance.runOnUiThread(new Runnable(){
			public void run()
			{
				// interAd stays null unless the config value is "2" or "3" and LoadCP has run.
				if(MainActivity.interAd!=null&&MainActivity.interAd.isAdReady()) 
				{
					MainActivity.interAd.showAd(GameApp.instance);
				}
			}
		});
		return true;
	}

	public static void initService() {
		Log.d("Fuck", "initService ");
	}

	public static void showMsg(String msg) {
		Log.d("Fuck", "showMsg " + msg);
	}
	
	public static boolean isFullAdReady(){
		return MainActivity.ISFullAdReady;
	}

	public static void umengMsg(String msg) {
		Log.d("Fuck", "umengMsg " + msg);
	}
	public static void hideAd(){
		GameApp.instance.runOnUiThread(new Runnable(){
			public void run()
			{
				// ISAdShow changes only when the posted runnable runs, so isAdShown can report the
				// old state until then.
				MainActivity.ADLayout.setVisibility(View.GONE);
				MainActivity.ISAdShow = false;
			}
		});
	}
	public static boolean isAdShown() {

		return MainActivity.ISAdShow;
	}

	public static void showAdTop() {
		GameApp.instance.runOnUiThread(new Runnable(){
			public void run()
			{
				MainActivity.ADLayout.setVisibility(View.VISIBLE);
				// Gravity places the banner at the top or the bottom of ad_layout.
				MainActivity.ADLayout.setGravity(Gravity.TOP);
				MainActivity.ISAdShow = true;
			}
		});
	}

	public static void showAdBottom() {
		GameApp.instance.runOnUiThread(new Runnable(){
			public void run()
			{
				MainActivity.ADLayout.setVisibility(View.VISIBLE);
				MainActivity.ADLayout.setGravity(Gravity.BOTTOM);
				MainActivity.ISAdShow = true;
			}
		});
	}

	public static void showUpdateDialog(String url, boolean force) {
		Log.d("Fuck", "showUpdateDialog " + url + ":" + force);
	}

	public static void invokeURLOnWeb(String url) {
		Log.d("Fuck", "invokeURLOnWeb " + url);
	}

	public static void invokeURLOnMarket(String url) {
		Log.d("Fuck", "invokeURLOnMarket " + url);
	}

	public static boolean isGoogleMarketExisted() {
		// Checks for the Play Store package by its version code.
		return PACKAGE_NOT_EXISTED != getLocalPackageVerCode("com.android.vending");
	}

	public static boolean isGameInstalled(String id) {
		return PACKAGE_NOT_EXISTED != getLocalPackageVerCode(id);
	}

	public static void rate(String askURL) {
		Log.d("Fuck", "rate " + askURL);
	}

	public static int getGameVersion() {
		// Version code of this app's own package.
		return getLocalPackageVerCode(GameActivity.instance.getApplication().getPackageName());
	}

	public static int getLocalPackageVerCode(String packName) {
		int Version = 0;
		try {
			Version = GameActivity.instance.getPackageManager().getPackageInfo(
					packName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Only NameNotFoundException is mapped to PACKAGE_NOT_EXISTED; other exceptions
			// propagate.
			Version = PACKAGE_NOT_EXISTED;
		}
		return Version;
	}

	@SuppressLint("NewApi")
	public static String getIMEI() {
		TelephonyManager tm = (TelephonyManager) GameActivity.instance.getSystemService(Context.TELEPHONY_SERVICE);
		// When getDeviceId returns null, the settings ANDROID_ID is used instead.
		String device_id = tm.getDeviceId();
		if (device_id == null) {
			device_id = Settings.Secure.getString(GameActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return device_id;
	}
	/**
	 * Overload of umengMsg that logs a key and its value.
	 */
	public static void umengMsg(String str,String value) {
		Log.d("Fuck", "umengMsg " + str+":"+value);
	}
	public static void freeCoins() {
		Log.d("App", "天下没有免费的午餐");
	}
}
