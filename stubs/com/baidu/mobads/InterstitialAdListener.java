package com.baidu.mobads;

/**
 * Stand-in for Baidu's interstitial listener: the callbacks that InterstitialAd makes.
 */
public interface InterstitialAdListener {
	void onAdClick(InterstitialAd ad);

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();

	void onAdReady();
}
