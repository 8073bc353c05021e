/*
 * Runs the puzzle screen. On creation it builds a Controller for the "level" extra, which defaults
 * to 1 when the screen is opened from the launcher. The start button passes a square size and the
 * picture to MyProgressBar, which works through that controller. The pause button switches
 * Controller's static pause state. Back sets ExitDialog's static parent before opening that
 * dialog.
 */
package com.valvabex.WorldCupGirls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import myUtils.Controller;
import myUtils.MyProgressBar;

public class PuzzleBoard extends Activity implements View.OnClickListener {

	Controller controller;
	boolean paused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzleboard);

		controller = new Controller(this, this, getIntent().getIntExtra("level", 1), Controller.stage);
		findViewById(R.id.startPuzzleButton).setOnClickListener(this);
		findViewById(R.id.pauseButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.startPuzzleButton) {
			// A square picture that leaves room for the timer and the moves above it.
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// On a 1080×1920 portrait screen, min(1080, 1280) gives a 1080 side. On a 1920×1080
			// landscape screen, min(1920, 720) gives 720.
			int side = Math.min(dm.widthPixels, dm.heightPixels * 2 / 3);
			HashMap<String, Integer> vars = new HashMap<String, Integer>();
			vars.put("width", side);
			vars.put("height", side);
			vars.put("puzzle", R.drawable.girl1);
			new MyProgressBar(this, this, controller, vars).execute();
		} else {
			if (paused)
				Controller.resumeGame();
			else
				Controller.pauseGame();
			// The local flag is flipped only after the call, so it always names the state the game
			// is in now.
			paused = !paused;
			((Button) v).setText(Controller.pauseText);
		}
	}

	@Override
	public void onBackPressed() {
		// It is set before the dialog starts so the dialog can reach this board.
		// super.onBackPressed() then finishes the board.
		ExitDialog.parent = this;
		startActivity(new Intent(this, ExitDialog.class));
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// clear() empties the puzzle and stops the timer; the tests show this. It also runs when
		// the board was never started.
		controller.clear();
		super.onDestroy();
	}

}
