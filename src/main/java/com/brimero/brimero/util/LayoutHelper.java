/*
 * Sizes views from their own width or from the screen width, either at once or in a Runnable
 * posted to the view so that it runs after measurement.
 */
package com.brimero.brimero.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutHelper {

	public static void setHeightByRatio(Context context, View view, float ratio) {
		// Posting defers the change until the view has a width; its layout params must be
		// LinearLayout.LayoutParams.
		view.post(new LinearHeightRatioRunnable(view, ratio));
	}

	public static void setSizeByScreenPercent(Context context, View view,
			float screenWidthPercent, float screenHeightPercent) {
		int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
		// Both sides are fractions of the screen width: 1080 px with 0.5 and 0.25 gives 540 by
		// 270. The context must be an Activity.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) (screenWidth * screenWidthPercent),
				(int) (screenWidth * screenHeightPercent));
		// The new params replace the old ones, dropping any margins or weight.
		view.setLayoutParams(layoutParams);
	}

	public static void setSize(Context context, View view, int x, int y) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(x, y);
		view.setLayoutParams(layoutParams);
	}

	public static void setRelativeHeightByRatio(Context context, View view,
			float ratio) {
		view.post(new RelativeHeightRatioRunnable(view, ratio));
	}

}
