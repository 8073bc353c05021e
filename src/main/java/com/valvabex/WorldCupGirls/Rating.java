package com.valvabex.WorldCupGirls;

import android.app.Activity;
import android.os.Bundle;

public class Rating extends Activity {

	public static PuzzleBoard parent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating);
	}

}
