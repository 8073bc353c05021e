/*
 * For example, 10 parts and a fraction of 0.55 on a screen 1080 pixels wide give 59.4 pixels.
 */
package myUtils;

import android.app.Activity;

/**
 * Sizes in pixels as parts of the screen's width.
 */
public class MyTextResizer {

	Activity parent;

	public MyTextResizer(Activity p) {
		parent = p;
	}

	public float calcSize(int parts, float fraction) {
		return parent.getResources().getDisplayMetrics().widthPixels * fraction / parts;
	}

}
