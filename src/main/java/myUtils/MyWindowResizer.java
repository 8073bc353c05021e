/*
 * Sets an activity's window to fractions of the screen size, cut to whole pixels: 0.80 of 1080
 * gives 864.
 */
package myUtils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class MyWindowResizer {

	public static void resizeWindow(Activity activity, float widthFraction, float heightFraction) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		activity.getWindow().setLayout((int) (dm.widthPixels * widthFraction),
				(int) (dm.heightPixels * heightFraction));
	}

}
