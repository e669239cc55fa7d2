/*
 * Base game activity. Loading the class loads the native "game" library, and the constructor
 * stores the instance in app. onCreate inflates the main layout, gives the GL view its text field,
 * and passes the view to setGLView.
 */
package com.valberia.bubblestar;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrifen.bubblestar.R;
import com.valberia.render.GameActivity;
import com.valberia.render.GameGLSurfaceView;

public class GameApp extends GameActivity {
	public static GameApp app;

	static {
		System.loadLibrary("game");
	}

	public GameApp() {
		app = this;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setPackageName(getApplication().getPackageName());
		
		setContentView(R.layout.main);
		
		GameGLSurfaceView view = (GameGLSurfaceView) findViewById(R.id.game_view);
		TextView tv = (TextView)findViewById(R.id.textField);
		view.setTextField(tv);
		this.setGLView(view);
	}
}
