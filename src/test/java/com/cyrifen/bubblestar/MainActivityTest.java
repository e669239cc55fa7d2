/*
 * Drives MainActivity under Robolectric and checks which ads start-up turns on for a given online
 * config, when the first interstitial appears, and the update and session logging. Every test goes
 * through start, which resets MainActivity's static ad fields and points the Umeng stub at a fresh
 * properties file, so tests don't see each other's state. The main looper runs posted and delayed
 * work only when a test advances it with idle or runOneTask.
 */
package com.cyrifen.bubblestar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Starts MainActivity as the launcher does, with an online config file of these lines, or with
	 * none when there are no lines. MainActivity's ad state is static, so it starts afresh here.
	 */
	public static ActivityController<MainActivity> start(String... config) throws IOException {
		// MainActivity keeps these as static fields, which outlive one activity in the same JVM,
		// so each start restores them first.
		MainActivity.interAd = null;
		MainActivity.ISFullAdReady = false;
		MainActivity.CP = true;
		// Cleared first so a call with no lines leaves the Umeng stub with no config rather than
		// the previous test's file; with no property, updateOnlineConfig loads nothing and every
		// key reads as "".
		System.clearProperty("umeng.online.config");
		if (config.length > 0) {
			File file = File.createTempFile("online", ".properties");
			file.deleteOnExit();
			// One key=value per line, in the properties format that the stub loads.
			Files.write(file.toPath(), Arrays.asList(config));
			System.setProperty("umeng.online.config", file.getPath());
		}
		// Cleared just before setup so getLogsForTag sees only this start-up's entries.
		ShadowLog.clear();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/**
	 * Summarises what start-up turned on: banner means children in ADLayout, interstitial a
	 * non-null interAd, and icon any log under IconsAd, which is all the stub's loadAd does;
	 * without a banner the string starts with a space, as in " interstitial".
	 */
	private static String ads(String... config) throws IOException {
		start(config);
		return (MainActivity.ADLayout.getChildCount() > 0 ? "banner" : "")
				+ (MainActivity.interAd != null ? " interstitial" : "")
				+ (ShadowLog.getLogsForTag("IconsAd").isEmpty() ? "" : " icon");
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void allWinsOverTheChannelAndOther() throws IOException {
		// The all key decides alone when it holds a known value: 1 gives only the banner although
		// the other keys ask for more.
		assertEquals("banner", ads("all=1", "baidu=2", "other=3"));
	}

	@Test
	public void offAndEmptyFallThroughToTheChannelThenToOther() throws IOException {
		// all=off skips to baidu, whose 2 gives banner and interstitial; in the next line an empty
		// all and baidu=off reach other, whose 3 adds the icon ad.
		assertEquals("banner interstitial", ads("all=off", "baidu=2", "other=1"));
		assertEquals("banner interstitial icon", ads("all=", "baidu=off", "other=3"));
	}

	@Test
	public void unknownValueOrNoConfigGivesNoAds() throws IOException {
		// all=4 with no other keys, and no config at all, are both expected to give no ads.
		assertEquals("", ads("all=4"));
		assertEquals("", ads());
	}

	@Test
	public void firstInterstitialShowsOnce5000msAfterReadyAndDismissLoadsTheNext() throws IOException {
		start("all=2");
		assertTrue(MainActivity.ISFullAdReady);
		// The ad got ready during start-up, a few milliseconds before now.
		idle(4900);
		// 4900 ms after start no dialog yet; 100 ms more crosses the 5000 ms mark counted from
		// readiness, so the dialog shows.
		assertNull(ShadowDialog.getLatestDialog());
		idle(100);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());

		// Dismissing calls the stub's onAdDismissed, which the activity is expected to answer by
		// clearing ISFullAdReady and loading the next ad.
		ad.dismiss();
		// One task at a time: the dismissal clears the flag before the next ad gets ready.
		boolean cleared = false;
		// Capped at ten tasks so a flag that never clears fails the assert below instead of
		// looping; idle would also run the stub's posted onAdReady and set the flag back before it
		// could be seen false.
		for (int i = 0; i < 10 && !cleared; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			cleared = !MainActivity.ISFullAdReady;
		}
		assertTrue(cleared);
		// After 10 s the reloaded ad is ready but no new dialog has appeared, since the latest
		// dialog is still the dismissed one.
		idle(10000);
		assertTrue(MainActivity.ISFullAdReady);
		assertSame(ad, ShadowDialog.getLatestDialog());
		assertFalse(ad.isShowing());
	}

	@Test
	public void updateCheckAtCreateAndASessionFromResumeToPause() throws IOException {
		// No config, so no ads; the first UmengUpdateAgent entry, from the update check at create,
		// names the package.
		ActivityController<MainActivity> controller = start();
		assertTrue(ShadowLog.getLogsForTag("UmengUpdateAgent").get(0).msg.contains("com.cyrifen.bubblestar"));
		// Exactly two MobclickAgent entries are expected, the session start from resume inside
		// setup and the end from this pause, each naming MainActivity.
		controller.pause();
		assertEquals(Arrays.asList("session start: com.cyrifen.bubblestar.MainActivity",
				"session end: com.cyrifen.bubblestar.MainActivity"),
				ShadowLog.getLogsForTag("MobclickAgent").stream().map(item -> item.msg).toList());
	}
}
