/*
 * Checks that the app's launcher intent opens PuzzleBoard and that its first screen shows the
 * girl1 picture and the start button, with the board and the puzzle hidden. print() walks the view
 * tree depth first, visiting children in order. It writes one line for each visible view and
 * indents each level by two more spaces.
 */
package com.valvabex.WorldCupGirls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does and prints what its screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsThePictureAndTheStartButton() {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the activity that the manifest registers for launching.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(PuzzleBoard.class.getName(), launch.getComponent().getClassName());
		PuzzleBoard board = Robolectric.buildActivity(PuzzleBoard.class, launch).setup().get();
		// android.R.id.content is the root that the activity's layout is placed in.
		print(board.findViewById(android.R.id.content), "");

		RelativeLayout picture = (RelativeLayout) board.findViewById(R.id.originalImageContainer);
		assertEquals(View.VISIBLE, picture.getVisibility());
		ImageView image = (ImageView) picture.getChildAt(0);
		assertEquals(R.drawable.girl1, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, board.findViewById(R.id.startPuzzleButton).getVisibility());
		assertEquals(View.GONE, board.findViewById(R.id.accPuzzleBoard).getVisibility());
		assertEquals(View.GONE, board.findViewById(R.id.puzzleContainer).getVisibility());
	}

	// One line for each view on the screen, with its id, its text or its picture.
	static void print(View v, String indent) {
		// A hidden or gone view is skipped together with all of its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		String line = indent + v.getClass().getSimpleName();
		// A view without an id has View.NO_ID, which is -1, so only views with an id get a name.
		if (v.getId() > 0)
			line += " #" + v.getResources().getResourceEntryName(v.getId());
		if (v instanceof TextView)
			line += " \"" + ((TextView) v).getText() + "\"";
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
			line += " picture " + v.getResources().getResourceEntryName(
					shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
		System.out.println(line);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
