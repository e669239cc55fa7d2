/*
 * Holds the Java-side state of the native engine's activity; the constructor publishes each new
 * instance, and the package name and GL view are set through setters.
 */
package com.valberia.render;

import android.app.Activity;

/**
 * The Java side of the native engine's activity. The engine itself (game and renderer) lives in
 * libgame.
 */
public class GameActivity extends Activity {
	public static GameActivity instance;
	String packageName;
	GameGLSurfaceView glView;

	public GameActivity() {
		// Every new instance replaces the static reference, so it points at the last activity
		// built; nothing here clears it when that activity is destroyed.
		instance = this;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setGLView(GameGLSurfaceView view) {
		glView = view;
	}
}
