/*
 * Shows the result of a solved board: the "number" extra as a score (default 0) and the "level"
 * extra (default 1), as text and as stars. One button closes both this screen and the board. The
 * other sets the wallpaper from Controller.wallPaperImageId.
 */
package com.valvabex.WorldCupGirls;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.IOException;

import myUtils.Controller;

public class Rating extends Activity implements View.OnClickListener {

	/**
	 * onClick calls finish() on this, so a board must be set here before buttonRating is tapped.
	 */
	public static PuzzleBoard parent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating);

		// The score is divided as a float, so 60 shows 3 stars, 70 shows 3.5 and a missing score
		// shows none.
		int score = getIntent().getIntExtra("number", 0);
		TextView tv = findViewById(R.id.textViewRating);
		tv.setText("Score : " + score + "\nLevel : " + getIntent().getIntExtra("level", 1));
		// The score runs from 0 to 100: 20 points a star.
		((RatingBar) findViewById(R.id.resultRatingBar)).setRating(score / 20f);

		findViewById(R.id.buttonRating).setOnClickListener(this);
		findViewById(R.id.setWallPaper).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonRating) {
			// Leaves the solved board too.
			parent.finish();
			finish();
		} else {
			try {
				// A failure is only logged, and the screen stays open.
				WallpaperManager.getInstance(this).setResource(Controller.wallPaperImageId);
			} catch (IOException e) {
				Log.d("Wallpaper : ", e.toString());
			}
		}
	}

}
