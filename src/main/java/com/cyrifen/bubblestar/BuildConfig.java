package com.cyrifen.bubblestar;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
