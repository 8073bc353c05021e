/*
 * Scales a bitmap to the given width and height with filtering on.
 */
package myUtils;

import android.graphics.Bitmap;

public class MyImageResizer {

	public Bitmap scaleBitMap(Bitmap source, int width, int height) {
		return Bitmap.createScaledBitmap(source, width, height, true);
	}

}
