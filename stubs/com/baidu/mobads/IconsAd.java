package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu's icon ad; the ad service is not rebuilt. Loading it only logs.
 */
public class IconsAd {
	public IconsAd(Context context) {
	}

	public void loadAd(Activity activity) {
		Log.i("IconsAd", "icon ad loaded for " + activity.getClass().getName());
	}
}
