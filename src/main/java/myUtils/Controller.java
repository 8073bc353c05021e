/*
 * Keeps the state of one sliding-tile game in static fields: the grid side, the empty cell, the
 * move count, the board view and its timer. The constructor resets that state. createPuzzle then
 * builds the board from a scaled image and a grey blank image, and addToParent shows the board and
 * starts the clock. Each tap on a piece reaches switchPiece, which swaps the piece with the empty
 * cell, redraws the board, counts the move and checks for a win. A win opens the Rating screen
 * with a score.
 */
package myUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvabex.WorldCupGirls.PuzzleBoard;
import com.valvabex.WorldCupGirls.R;
import com.valvabex.WorldCupGirls.Rating;

import java.util.Timer;

import quariNix.Piece;
import quariNix.Puzzle;

public class Controller {

	private static int piecesDim;
	private static int emptyRow;
	private static int emptyCol;

	private static int level;
	public static int moves;

	private static Context context;
	private static Activity parent;

	public static Bitmap image;
	public static Bitmap imageEmpty;

	private static RelativeLayout container;
	private static Puzzle puzzle;

	private static Timer timer = new Timer();
	private static int currentStage;

	private static String userName = "";
	private static MyTimerTask timerTask;

	public static int stage;

	public static String showText, pauseText;

	public static int wallPaperImageId;

	public Controller(Context c, Activity pr, int l, int s) {
		moves = 0;
		context = c;
		parent = pr;
		Rating.parent= (PuzzleBoard) pr;
		currentStage = s;
		level = l;
		// The grid side is the level plus two, so level 1 gives a 3x3 board; the empty cell starts
		// at the bottom-right.
		piecesDim = level + 2;
		emptyCol = piecesDim - 1;
		emptyRow = piecesDim - 1;

	}

	public void createPuzzle(int width, int height, int source, int container) {
		wallPaperImageId = source;
		Controller.container = parent.findViewById(container);
		MyImageResizer resizer = new MyImageResizer();
		Bitmap temp = BitmapFactory.decodeResource(context.getResources(),
				source);
		// The ten pixels taken off each side leave a small margin around the board.
		image = resizer.scaleBitMap(temp, width - 10, height - 10);
		imageEmpty = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
				Bitmap.Config.ARGB_8888);

		Paint myPaint = new Paint();
		myPaint.setColor(Color.argb(150, 146, 140, 138));
		myPaint.setStrokeWidth(1);
		Canvas canvas = new Canvas(imageEmpty);
		canvas.drawRect(0, 0, imageEmpty.getWidth(), imageEmpty.getHeight(),
				myPaint);

		temp.recycle();
		// Puzzle cuts its pieces from image and imageEmpty while it is being built, so it must be
		// created before those bitmaps are recycled below.
		puzzle = new Puzzle(context, piecesDim);

		image.recycle();
		image = null;

		imageEmpty.recycle();
		imageEmpty = null;
		System.gc();

	}

	public void addToParent() {
		container.removeAllViews();
		container.addView(puzzle);
		startTimer();

	}

	public static void switchPiece(int row, int col) {
		// A piece moves only when it shares a row or column with the empty cell and lies one step
		// from it. With the empty cell at (2,2), a tap on (2,1) moves; a tap on (1,1) or (2,0)
		// does not.
		if ((row == emptyRow || col == emptyCol)
				&& (Math.abs(row - emptyRow) == 1 || Math.abs(col - emptyCol) == 1)) {
			// Each moved piece takes the other's coordinates, so every piece's row and col keep
			// matching its array cell, which onClick reports back here.
			puzzle.pieces[row][col].row = emptyRow;
			puzzle.pieces[row][col].col = emptyCol;

			Piece piece = puzzle.pieces[emptyRow][emptyCol];
			puzzle.pieces[emptyRow][emptyCol] = puzzle.pieces[row][col];
			puzzle.pieces[row][col] = piece;
			piece.row = row;
			piece.col = col;
			emptyCol = col;
			emptyRow = row;

			container.removeAllViews();
			// Every piece must be detached from the board before puzzleIt adds it again, because
			// adding a view that already has a parent throws.
			puzzle.removeAllViews();
			puzzle.puzzleIt();
			container.addView(puzzle);
			moves++;
			TextView tv = parent.findViewById(R.id.movesText);
			Typeface face = Typeface.createFromAsset(parent.getAssets(),
					"Fonts/HennyPenny.ttf");
			tv.setTextColor(Color.BLACK);
			tv.setTypeface(face, Typeface.BOLD);
			tv.setText("Moves : " + moves);
			checkResult();
		}

	}

	private void startTimer() {
		// The old Timer stops with its task. A cancelled Timer cannot schedule again, so each start
		// makes a new one.
		timer.cancel();
		timer = new Timer();
		// Each new task counts from zero and uses the level to space its ad screens.
		timerTask = new MyTimerTask(parent, level);
		timer.scheduleAtFixedRate(timerTask, 0, 1000);
	}

	public static void pauseGame() {
		// The timer keeps firing while paused; the task just stops counting.
		timerTask.paused = true;
		pauseText = "Resume";
	}

	public static void resumeGame() {
		timerTask.paused = false;
		pauseText = "Pause";
	}

	private static boolean checkResult() {
		// The board is solved when the numbers read 1 to n² in row-major order, with the blank,
		// numbered last, at the bottom-right.
		int counter = 1;
		for (int i = 0; i < piecesDim; i++) {
			for (int j = 0; j < piecesDim; j++, counter++) {
				if (puzzle.pieces[i][j].pieceNumber != counter)
					return false;
			}
		}

		// Cancelling first freezes the elapsed seconds that rateScore reads.
		timer.cancel();
		Intent in = new Intent(parent, Rating.class);
		in.putExtra("number", rateScore());
		in.putExtra("level", level);
		parent.startActivity(in);

		return true;
	}

	private static int rateScore() {
		// With a 3x3 board, 45 moves gives (50 - 45/9) * 2 = 90. At level 1 after 600 seconds, the
		// time score is 900*100/600 = 150, capped to 100. The result is (90+100)/2 = 95.
		int movesScore = (50 - (moves / (piecesDim * 3))) * 2;
		int seconds = (int) timerTask.getElapsedTime();
		int timeScore = level * 900 * 100 / seconds;
		if (timeScore > 100)
			timeScore = 100;
		int finalRes = (movesScore + timeScore) / 2;
		if (finalRes < 0)
			finalRes = 0;
		if (finalRes > 100)
			finalRes = 100;
		return finalRes;
	}

	public void clear() {
		if (puzzle != null) {
			puzzle.clear();
			container.removeAllViews();
			timer.cancel();
			timerTask.cancel();
			// The board is static: a later board that never starts must not clear this one again.
			puzzle = null;
		}
	}

	public static void setUserName(String user) {
		userName = user;
	}

	public static String getUserName() {
		return userName;
	}

}
