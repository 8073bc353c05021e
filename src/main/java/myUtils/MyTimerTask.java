/*
 * Fires once a second from Controller's Timer and adds a second unless paused. At every multiple
 * of the level times 120 seconds it opens the IntADS screen. Each tick posts the time to the timer
 * text on the main thread, and getElapsedTime gives the count to the score.
 */
package myUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.valvabex.WorldCupGirls.IntADS;
import com.valvabex.WorldCupGirls.R;

import java.util.TimerTask;

public class MyTimerTask extends TimerTask {
	Activity parent;
	long seconds;
	public boolean paused = false;
	int level;

	public MyTimerTask(Activity p, int l) {
		parent = p;
		seconds = 0;
		level = l;
	}

	@Override
	public void run() {
		if (!paused) {
			seconds++;
			// At level 2 the ad screen opens every 240 counted seconds.
			if (seconds % (level * 120) == 0) {
				Intent adsDiag = new Intent(parent, IntADS.class);
				parent.startActivity(adsDiag);
			}
			parent.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// For example, 3725 seconds shows as 01:02:05.
					String time = "Time : \n "
							+ String.format("%02d", seconds / 3600) + ":"
							+ String.format("%02d", (seconds / 60) % 60) + ":"
							+ String.format("%02d", seconds % 60);
					TextView tv = parent.findViewById(R.id.timerText);
					Typeface face = Typeface.createFromAsset(
							parent.getAssets(), "Fonts/HennyPenny.ttf");
					// The timer text may be missing from the current screen, so the update is
					// skipped then.
					if (tv != null) {
						tv.setTextColor(Color.BLACK);
						tv.setTypeface(face, Typeface.BOLD);
						tv.setText(time);
					}
				}
			});
		}
	}

	public long getElapsedTime() {
		return seconds;
	}

}// end class
