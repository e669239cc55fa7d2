/*
 * Checks that starting MainActivity wires up GameActivity's static state: MainActivity is the
 * published instance, the GL view and its text field are the views inflated under ids game_view
 * and textField, and the package name is the app's own.
 */
package com.valberia.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyrifen.bubblestar.MainActivity;
import com.cyrifen.bubblestar.MainActivityTest;
import com.cyrifen.bubblestar.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void launcherStartsTheGameScreen() throws IOException {
		MainActivity activity = MainActivityTest.start().get();
		assertSame(activity, GameActivity.instance);
		assertSame(activity.findViewById(R.id.game_view), GameActivity.instance.glView);
		assertSame(activity.findViewById(R.id.textField), GameActivity.instance.glView.textField);
		assertEquals("com.cyrifen.bubblestar", GameActivity.instance.packageName);
	}
}
