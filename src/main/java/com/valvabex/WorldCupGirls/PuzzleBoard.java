package com.valvabex.WorldCupGirls;

import android.app.Activity;
import android.os.Bundle;

public class PuzzleBoard extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzleboard);
	}

}
