/*
 * Adds banner, interstitial and icon ads, plus analytics, on top of the game activity, with an
 * online config value deciding which ads load. onCreate stores the instance, starts the update
 * check and config refresh, finds the ad container and calls Qudaocan. Qudaocan reads the value on
 * the UI thread and calls the matching loaders. The static fields are state shared with
 * EzAppUtils, which shows and hides the banner and shows the interstitial. onResume and onPause
 * report to MobclickAgent.
 */
package com.cyrifen.bubblestar;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.IconsAd;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.valberia.bubblestar.GameApp;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends GameApp {
	/**
	 * Set in onCreate; the loaders and the delayed show all use it, so they must run after
	 * onCreate.
	 */
	public static MainActivity mActivity;
	public static LinearLayout ADLayout = null;
	/**
	 * Read by EzAppUtils.isAdShown; set by showAdTop and showAdBottom, cleared by hideAd and by
	 * onCreate.
	 */
	public static boolean ISAdShow = false;
	public static InterstitialAd interAd;
	/**
	 * True from onAdReady until onAdDismissed; EzAppUtils.isFullAdReady returns it.
	 */
	public static boolean ISFullAdReady = false;
	public static String value = "";
	/**
	 * Allows one automatic show; the delayed runnable clears it, so later ready events only set
	 * ISFullAdReady.
	 */
	public static boolean CP = true;

	private void LoadCP() {
		interAd = new InterstitialAd(MainActivity.this);
		interAd.setListener(new InterstitialAdListener() {

			public void onAdClick(InterstitialAd ad) {
			}

			public void onAdDismissed() {
				ISFullAdReady = false;
				// Reloads after dismissal so another interstitial can become ready for
				// EzAppUtils.showFullAd.
				interAd.loadAd();
			}

			public void onAdFailed(String reason) {
			}

			public void onAdPresent() {
			}

			public void onAdReady() {
				ISFullAdReady = true;
				// Show the first interstitial once, a few seconds after it is ready
				if (CP) {
					Handler handler = new Handler();
					Runnable runnable = new Runnable() {

						public void run() {
							interAd.showAd(mActivity);
							CP = false;
						}
					};

					// The first ready interstitial is shown 5000 ms later through a Handler bound
					// to the looper of the creating thread.
					handler.postDelayed(runnable, 5000);
				}

			}

		});
		interAd.loadAd();
	}

	private void LoadAd() {
		mActivity.runOnUiThread(new Runnable() {

			public void run() {
				Log.v("appid", "LoadAd");
				AdView adView = new AdView(mActivity);
				// The banner goes into ad_layout; EzAppUtils controls its visibility and gravity.
				ADLayout.addView(adView);

			}
		});
	}

	private void LoadLunpan() {
		mActivity.runOnUiThread(new Runnable() {

			public void run() {
				IconsAd ad = new IconsAd(mActivity);
				ad.loadAd(mActivity);
			}
		});
	}

	private void Qudaocan() {
		mActivity.runOnUiThread(new Runnable() {

					public void run() {
						// Keys are tried in order: "all", then the channel name, then "other". A
						// key is skipped when its value is null, empty or "off". For example,
						// all="off" and channel="2" give a banner plus an interstitial.
						value = MobclickAgent.getConfigParams(mActivity, "all");// 获取到key对应的参数值

						if (value == null || value.equals("")
								|| value.equals("off")) {
							value = MobclickAgent
									.getConfigParams(
											mActivity,
											AnalyticsConfig.getChannel(mActivity));
							if (value == null || value.equals("")
									|| value.equals("off")) {
								value = MobclickAgent.getConfigParams(mActivity,
										"other"); // 获取到key对应的参数值
							}
						}
						// "1" loads the banner, "2" adds the interstitial, and "3" adds the icon
						// ad. Any other value loads nothing.
						if (value.equals("1")) {
							LoadAd();
						} else if (value.equals("2")) {
							LoadAd();
							LoadCP();
						} else if (value.equals("3")) {
							LoadAd();
							LoadCP();
							LoadLunpan();
						}
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		UmengUpdateAgent.update(mActivity);//友盟自动更新
		MobclickAgent.updateOnlineConfig(mActivity); // 更新配置参数信息
		// The view comes from the layout set in GameApp.onCreate, so super.onCreate must run
		// first.
		ADLayout = (LinearLayout) this.findViewById(R.id.ad_layout);
		Qudaocan();
		ISAdShow = false;
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟统计
	}
}
