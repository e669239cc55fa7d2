/*
 * A GLSurfaceView that also holds a TextView handed in through setTextField; the (Context,
 * AttributeSet) constructor is the one layout inflation calls.
 */
package com.valberia.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The game's GL view, inflated from layout main. The native engine renders into it.
 */
public class GameGLSurfaceView extends GLSurfaceView {
	/**
	 * Null until setTextField is called.
	 */
	TextView textField;

	public GameGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(TextView textField) {
		this.textField = textField;
	}
}
