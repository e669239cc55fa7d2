package com.baidu.mobads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Baidu's banner ad view; the ad service is not rebuilt. It shows a plain orange bar
 * with the word "AD".
 */
public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(0xFF000000);
		setBackgroundColor(0xFFFFA000);
	}
}
