/*
 * Calls EzAppUtils as the engine would, against a MainActivity started through
 * MainActivityTest.start so the static ad state and Umeng config are fresh. The tests pin
 * interstitial and banner control, the share intent, package and device lookups, and the calls
 * expected only to log, plus FacebookUtils, whose calls are expected to do nothing. The last test
 * starts no activity at all.
 */
package com.valberia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrifen.bubblestar.MainActivity;
import com.cyrifen.bubblestar.MainActivityTest;

import java.io.IOException;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EzAppUtilsTest {
	@Test
	public void showFullAdShowsTheReadyInterstitial() throws IOException {
		// all=2 turns on the interstitial, which is ready by the time setup returns, so showFullAd
		// shows its dialog at once rather than waiting for the 5000 ms timer.
		MainActivityTest.start("all=2");
		assertTrue(EzAppUtils.isFullAdReady());
		assertTrue(EzAppUtils.showFullAd());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void showFullAdWithNoReadyAdShowsNothingAndStillAnswersTrue() throws IOException {
		// all=1 loads only the banner, so no interstitial is ready; showFullAd still returns true,
		// so its result doesn't tell whether anything showed.
		MainActivityTest.start("all=1");
		assertFalse(EzAppUtils.isFullAdReady());
		assertTrue(EzAppUtils.showFullAd());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void bannerShowsAtTheTopOrBottomAndHides() throws IOException {
		MainActivityTest.start("all=1");
		// ADLayout is the banner's container; on the test thread the calls below are expected to
		// move and hide it at once.
		LinearLayout banner = MainActivity.ADLayout;
		EzAppUtils.showAdTop();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The mask keeps only the vertical gravity bits, so a horizontal setting such as centring
		// doesn't break the comparison.
		assertEquals(Gravity.TOP, banner.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertTrue(EzAppUtils.isAdShown());
		EzAppUtils.showAdBottom();
		assertEquals(Gravity.BOTTOM, banner.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		EzAppUtils.hideAd();
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(EzAppUtils.isAdShown());
	}

	@Test
	public void isAdShownFollowsOnlyOnceTheUiThreadHasRun() throws Exception {
		MainActivityTest.start("all=1");
		// Called from another thread, as the engine would call it, and joined so the call has
		// surely returned before the check.
		Thread engine = new Thread(EzAppUtils::showAdBottom);
		engine.start();
		engine.join();
		// Still false: the change is expected to reach the banner only through the main looper,
		// which runs nothing until idle().
		assertFalse(EzAppUtils.isAdShown());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(EzAppUtils.isAdShown());
	}

	@Test
	public void shareStartsAChooserForATextSendIntent() throws IOException {
		// No config, so no ads; share is expected to start its activity through MainActivity.
		MainActivity activity = MainActivityTest.start().get();
		EzAppUtils.share("Bubble Star", "come and play");
		// Robolectric records started activities instead of launching them; the next one is the
		// chooser that wraps the send intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the end of the subject is fixed: the title follows a colon and a space, whatever
		// comes before.
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": Bubble Star"));
		assertEquals("come and play", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void packageAndDeviceFacts() throws IOException {
		MainActivity activity = MainActivityTest.start().get();
		// The cache directory's absolute path is expected with a trailing slash added.
		assertEquals(activity.getCacheDir().getAbsolutePath() + "/", EzAppUtils.getCachePath());
		// The test expects versionCode 1, and the app's own package to count as installed.
		assertEquals(1, EzAppUtils.getGameVersion());
		assertTrue(EzAppUtils.isGameInstalled("com.cyrifen.bubblestar"));
		// Robolectric's TelephonyManager has no device id until one is set; with one, getIMEI is
		// expected to return it unchanged.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("35209900176148");
		assertEquals("35209900176148", EzAppUtils.getIMEI());
	}

	@Test
	public void unknownPackagesAreNotExistedAndTheImeiFallsBackToAndroidId() throws IOException {
		MainActivity activity = MainActivityTest.start().get();
		// PACKAGE_NOT_EXISTED is the sentinel expected for a package that isn't installed.
		assertEquals(EzAppUtils.PACKAGE_NOT_EXISTED, EzAppUtils.getLocalPackageVerCode("no.such.game"));
		assertFalse(EzAppUtils.isGoogleMarketExisted());
		// With no device id set, getIMEI is expected to fall back to the Settings.Secure
		// ANDROID_ID value.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", EzAppUtils.getIMEI());
	}

	@Test
	public void engineCallsThatOnlyLogAndTheFacebookBridgeThatDoesNothing() {
		// Nine of these ten calls are expected to log one line each under the tag read below, in
		// call order, with several arguments joined by ':' and a call with none leaving nothing
		// after the space; freeCoins leaves nothing under that tag.
		EzAppUtils.onIAP(100, 6);
		EzAppUtils.initService();
		EzAppUtils.showMsg("hi");
		EzAppUtils.umengMsg("level");
		EzAppUtils.umengMsg("level", "3");
		EzAppUtils.showUpdateDialog("u", true);
		EzAppUtils.invokeURLOnWeb("w");
		EzAppUtils.invokeURLOnMarket("m");
		EzAppUtils.rate("r");
		EzAppUtils.freeCoins();
		assertEquals("onIAP 100:6|initService |showMsg hi|umengMsg level|umengMsg level:3|showUpdateDialog u:true"
				+ "|invokeURLOnWeb w|invokeURLOnMarket m|rate r", ShadowLog.getLogsForTag("Fuck").stream()
				.map(item -> item.msg).collect(Collectors.joining("|")));
		// Exactly one entry under tag App is expected from the calls above.
		assertEquals(1, ShadowLog.getLogsForTag("App").size());

		// These calls are expected to do nothing, so connected stays true even after logout.
		FacebookUtils.clickFaceBookLogin();
		FacebookUtils.fetchFriendsInfo();
		FacebookUtils.sendRequest("c", "d", "data", "ext");
		FacebookUtils.shareWithFeedDialog("c", "d", "url", "img", "curl");
		FacebookUtils.clickFaceBookLogout();
		assertTrue(FacebookUtils.isFaceBookConnected());
	}
}
