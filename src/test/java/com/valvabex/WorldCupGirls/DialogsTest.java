/*
 * Robolectric tests of the back button's exit dialog, the timer that opens the ad screen, that ad
 * screen, and MyAlertBox. Each test builds its own activities. The exit test goes through
 * ExitDialog's static parent.
 */
package com.valvabex.WorldCupGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.google.ads.AdRequest;

import myUtils.MyAlertBox;
import myUtils.MyTimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	@Test
	public void backOpensTheExitDialogWhoseButtonOpensTheStorePage() {
		PuzzleBoard board = Robolectric.buildActivity(PuzzleBoard.class).setup().get();
		board.onBackPressed();
		// The board finishes because PuzzleBoard.onBackPressed calls super after it starts the
		// dialog.
		assertTrue(board.isFinishing());
		assertSame(board, ExitDialog.parent);
		Intent in = shadowOf(board).getNextStartedActivity();
		assertEquals(ExitDialog.class.getName(), in.getComponent().getClassName());

		ExitDialog exit = Robolectric.buildActivity(ExitDialog.class, in).setup().get();
		DisplayMetrics dm = exit.getResources().getDisplayMetrics();
		TextView text = (TextView) exit.findViewById(R.id.exitTextView);
		// The text is 0.55 of a tenth of the screen width and the window is 80% of it, as
		// MyTextResizer and MyWindowResizer compute them.
		assertEquals(dm.widthPixels * 0.55f / 10, text.getTextSize(), 0.01f);
		assertEquals((int) (dm.widthPixels * 0.80f), exit.getWindow().getAttributes().width);
		exit.findViewById(R.id.stayD).performClick();
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.safeyP.wallpaperHunter",
				store.getDataString());
	}

	@Test
	public void theAdOpensAtThe120thCountedSecondOfLevel1() {
		PuzzleBoard board = Robolectric.buildActivity(PuzzleBoard.class).setup().get();
		MyTimerTask task = new MyTimerTask(board, 1);
		// 119 counted runs stand for seconds 1 to 119, so the next counted run is the 120th.
		for (int i = 0; i < 119; i++)
			task.run();
		// A paused run must neither count nor open the ad, so the following run is still only the
		// 120th.
		task.paused = true;
		task.run();
		assertNull(shadowOf(board).getNextStartedActivity());
		task.paused = false;
		task.run();
		assertEquals(IntADS.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAdScreenClosesWhetherOrNotItsAdArrives() {
		IntADS ads = Robolectric.buildActivity(IntADS.class).setup().get();
		// Idling runs the reply that the stub's loadAd posted, and the screen closes once its ad
		// has arrived.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ads.isFinishing());

		// Not yet created, so no ad is on its way: the load fails instead.
		IntADS noAd = Robolectric.buildActivity(IntADS.class).get();
		// The failure is handed straight to the listener, since the stub itself never fails.
		noAd.onFailedToReceiveAd(noAd.interstitialAds, AdRequest.ErrorCode.NO_FILL);
		assertTrue(noAd.isFinishing());
	}

	@Test
	public void theAlertShowsItsMessageWithYesAndNo() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The constructor alone shows the dialog; the test never calls show.
		new MyAlertBox(activity, "Leave the game?");
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		assertEquals("Leave the game?", shadowOf(alert).getMessage().toString());
		assertEquals("No", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismissal goes through the looper, so it is idled before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
	}
}
