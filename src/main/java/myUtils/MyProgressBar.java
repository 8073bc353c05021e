/*
 * Builds the puzzle off the main thread behind a progress dialog. Background work calls
 * createPuzzle with the map's width, height and puzzle entries. Afterwards it dismisses the
 * dialog, attaches the board and starts the clock, then hides the start button and the original
 * image and shows the board.
 */
package myUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvabex.WorldCupGirls.R;

import java.util.HashMap;

public class MyProgressBar extends AsyncTask<Object, Void, String> {

	HashMap<String, Integer> variables;
	Activity parent;
	Context context;
	ProgressDialog mDialog;
	Controller controller;

	public MyProgressBar(Context c, Activity p, Controller control,
			HashMap<String, Integer> vars) {
		variables = vars;
		parent = p;
		context = c;
		controller = control;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mDialog = new ProgressDialog(parent);
		mDialog.setMessage("Puzzling The Image .. Please Wait ");
		mDialog.show();
	}

	@Override
	protected String doInBackground(Object... params) {
		// Each of the three keys must be in the map; a missing one unboxes null and throws.
		controller.createPuzzle(variables.get("width"),
				variables.get("height"), variables.get("puzzle"),
				R.id.puzzleContainer);
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		mDialog.dismiss();

		// onPostExecute already runs on the main thread, so this runnable runs at once.
		parent.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				controller.addToParent();

				LinearLayout ll = parent
						.findViewById(R.id.startButtonParent);
				ll.setVisibility(LinearLayout.GONE);

				RelativeLayout originalImage = parent
						.findViewById(R.id.originalImageContainer);
				originalImage.setVisibility(RelativeLayout.GONE);

				LinearLayout board = parent
						.findViewById(R.id.accPuzzleBoard);
				board.setVisibility(LinearLayout.VISIBLE);
				RelativeLayout puzzle = parent
						.findViewById(R.id.puzzleContainer);
				puzzle.setVisibility(RelativeLayout.VISIBLE);
			}
		});

	}// end of onPostExecute
}// end of class
