package com.baidu.mobads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Baidu's interstitial ad; the ad service is not rebuilt. A loaded ad gets ready on
 * the main thread and shows as a plain placeholder dialog; closing it dismisses the ad.
 */
public class InterstitialAd {
	private InterstitialAdListener listener;
	private boolean ready;

	public InterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready = true;
				listener.onAdReady();
			}
		});
	}

	public boolean isAdReady() {
		return ready;
	}

	public void showAd(Activity activity) {
		ready = false;
		Log.i("InterstitialAd", "interstitial shown");
		new AlertDialog.Builder(activity).setMessage("AD")
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						listener.onAdDismissed();
					}
				}).show();
		listener.onAdPresent();
	}
}
