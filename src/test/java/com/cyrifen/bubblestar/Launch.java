/*
 * Runs MainActivity through Robolectric's create, start and resume with logs printed, then
 * advances the main looper's clock so delayed start-up work runs; it asserts nothing and fails
 * only if start-up throws.
 */
package com.cyrifen.bubblestar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does: builds, starts and resumes MainActivity, with the Log on
 * stdout, and runs its main looper a little past the interstitial's 5000 ms. Not a test that
 * "mvn test" picks up: run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		// Set before setup so start-up's own log lines reach stdout too.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
	}
}
