/*
 * Robolectric tests of the board's play. start() opens a level and waits for MyProgressBar to show
 * the board, and later checks read pieces from the Puzzle's pieces grid. Several tests write
 * Controller's static fields (moves, image) directly. Each test keeps its ActivityController so
 * that @After can take the board through pause, stop and destroy.
 */
package com.valvabex.WorldCupGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import myUtils.Controller;
import quariNix.Piece;
import quariNix.Puzzle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PuzzleBoardTest {

	ActivityController<PuzzleBoard> controller;
	PuzzleBoard board;

	@After
	public void leave() {
		// The test that destroys the board itself sets this to null first, so it is not destroyed
		// twice.
		if (controller != null)
			controller.pause().stop().destroy();
	}

	// Launches the board at the level given and taps start: MyProgressBar builds the puzzle.
	void start(int level) throws InterruptedException {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), PuzzleBoard.class);
		controller = Robolectric.buildActivity(PuzzleBoard.class, in.putExtra("level", level)).setup();
		board = controller.get();
		board.findViewById(R.id.startPuzzleButton).performClick();
		// The accPuzzleBoard view becomes visible once the puzzle is built, so it marks the end of
		// start().
		waitFor(() -> board.findViewById(R.id.accPuzzleBoard).getVisibility() == View.VISIBLE);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// It polls at most 500 times, 10 ms apart (about 5 seconds). Each poll idles the main
		// looper so that posted UI work runs.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	Puzzle puzzle() {
		return (Puzzle) ((ViewGroup) board.findViewById(R.id.puzzleContainer)).getChildAt(0);
	}

	String text(int id) {
		return ((TextView) board.findViewById(id)).getText().toString();
	}

	@Test
	public void startPuzzlesThePictureAndShowsTheBoard() throws Exception {
		start(2);
		Puzzle puzzle = puzzle();
		// Level 2 gives a 4×4 board, so 16 pieces, with the last one (number 16) in the
		// bottom-right cell.
		assertEquals(16, puzzle.getChildCount());
		assertEquals(16, puzzle.pieces[3][3].pieceNumber);
		assertEquals(View.GONE, board.findViewById(R.id.startButtonParent).getVisibility());
		assertEquals(View.GONE, board.findViewById(R.id.originalImageContainer).getVisibility());
		assertEquals(View.VISIBLE, board.findViewById(R.id.puzzleContainer).getVisibility());
	}

	@Test
	public void aPieceNextToTheEmptyCellSlidesAndOthersStay() throws Exception {
		start(1);
		Piece[][] pieces = puzzle().pieces;
		// Level 1 is 3×3 with the empty piece at [2][2]. [2][1] is its neighbour and [0][0] is
		// not.
		Piece moved = pieces[2][1], empty = pieces[2][2], far = pieces[0][0];
		moved.performClick();
		// A slide swaps the two pieces in the grid array itself.
		assertSame(moved, pieces[2][2]);
		assertSame(empty, pieces[2][1]);
		assertEquals("Moves : 1", text(R.id.movesText));

		// Tapping the empty piece, or a piece that does not touch it, moves nothing and counts
		// nothing.
		empty.performClick();
		far.performClick();
		assertSame(moved, pieces[2][2]);
		assertSame(empty, pieces[2][1]);
		assertSame(far, pieces[0][0]);
		assertEquals("Moves : 1", text(R.id.movesText));
	}

	@Test
	public void timerShowsTheSecondsAndPauseStopsThem() throws Exception {
		start(1);
		waitFor(() -> text(R.id.timerText).equals("Time : \n 00:00:01"));
		TextView pause = (TextView) board.findViewById(R.id.pauseButton);
		pause.performClick();
		assertEquals("Resume", pause.getText().toString());
		// A second and a half passes while paused, yet the timer still shows 1 second.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Time : \n 00:00:01", text(R.id.timerText));

		pause.performClick();
		assertEquals("Pause", pause.getText().toString());
		waitFor(() -> text(R.id.timerText).equals("Time : \n 00:00:02"));
	}

	// On a solved board, taps piece 8 out of its cell and back, with the moves counted so far.
	Intent solve(int movesBefore) {
		Piece[][] pieces = puzzle().pieces;
		// On a solved 3×3 board, piece 8 sits at [2][1], next to the empty cell at [2][2]. The
		// first tap slides it away. The count is then overwritten, and the second tap slides it
		// back, which solves the board and adds one move.
		Piece eight = pieces[2][1];
		eight.performClick();
		Controller.moves = movesBefore;
		eight.performClick();
		return shadowOf(board).getNextStartedActivity();
	}

	@Test
	public void solvingOpensRatingWithTheScoreCappedAt0And100() throws Exception {
		start(1);
		waitFor(() -> text(R.id.timerText).length() > 0);
		Piece[][] pieces = puzzle().pieces;
		Set<Piece> all = new HashSet<Piece>();
		// The pieces are gathered first because placing them in the same grid while reading it
		// could skip or repeat some.
		for (int i = 0; i < 9; i++)
			all.add(pieces[i / 3][i % 3]);
		for (Piece p : all) {
			// Each piece goes to its home cell: number 8 gives row 7/3 = 2 and column 7%3 = 1.
			p.row = (p.pieceNumber - 1) / 3;
			p.col = (p.pieceNumber - 1) % 3;
			pieces[p.row][p.col] = p;
		}

		// Two moves within seconds: the time's part is capped at 100.
		Intent rating = solve(1);
		assertEquals(Rating.class.getName(), rating.getComponent().getClassName());
		assertEquals(100, rating.getIntExtra("number", -1));
		assertEquals(1, rating.getIntExtra("level", -1));
		// A thousand moves give less than nothing, and the score stops at 0.
		assertEquals(0, solve(1000).getIntExtra("number", -1));
	}

	@Test
	public void ratingShowsTheScoreInStarsAndItsButtonsWork() throws Exception {
		start(1);
		// Rating is built here with its own extras rather than by solving the board.
		Intent in = new Intent(board, Rating.class).putExtra("number", 60).putExtra("level", 2);
		Rating rating = Robolectric.buildActivity(Rating.class, in).setup().get();
		TextView text = (TextView) rating.findViewById(R.id.textViewRating);
		assertEquals("Score : 60\nLevel : 2", text.getText().toString());
		assertEquals(3f, ((RatingBar) rating.findViewById(R.id.resultRatingBar)).getRating(), 0.01f);

		rating.findViewById(R.id.setWallPaper).performClick();
		// The wallpaper shadow records the resource id in a static field; level 1's wallpaper is
		// girl1.
		assertEquals(R.drawable.girl1, (int) ReflectionHelpers.getStaticField(ShadowWallpaperManager.class, "homeScreenResId"));
		// This button also finishes Rating.parent, so the board is checked as well.
		rating.findViewById(R.id.buttonRating).performClick();
		assertTrue(rating.isFinishing());
		assertTrue(board.isFinishing());
	}

	@Test
	public void leavingTheBoardClearsItAndStopsTheTimer() throws Exception {
		start(1);
		waitFor(() -> text(R.id.timerText).length() > 0);
		Puzzle puzzle = puzzle();
		Piece piece = puzzle.pieces[0][0];
		// Destroying the board runs onDestroy and so controller.clear(). The null stops @After
		// from destroying it again.
		controller.pause().stop().destroy();
		controller = null;
		assertEquals(0, ((ViewGroup) board.findViewById(R.id.puzzleContainer)).getChildCount());
		assertEquals(0, puzzle.getChildCount());
		// The pieces give up their pictures as well as leaving the container.
		assertNull(piece.getDrawable());
		String time = text(R.id.timerText);
		// After more than a second with no change to the text, the timer has stopped.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(time, text(R.id.timerText));
		// A later board left before it starts has nothing to clear.
		Robolectric.buildActivity(PuzzleBoard.class).setup().pause().stop().destroy();
	}

	@Test
	public void theShuffleCanPutEveryPieceButTheEmptyOneAnywhereAndLeavesTheBoardSolvable() {
		// A Puzzle built without a board needs these static bitmaps set first. 30 pixels split
		// into three 10-pixel pieces.
		Controller.image = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		Controller.imageEmpty = Controller.image;
		Set<String> seen = new HashSet<String>();
		for (int n = 0; n < 300; n++) {
			Piece[][] pieces = new Puzzle(RuntimeEnvironment.getApplication(), 3).pieces;
			// Every shuffle keeps the empty piece, number 9, in the bottom-right cell.
			assertEquals(9, pieces[2][2].pieceNumber);
			// Solvable: an even count of pairs out of order, each piece knowing its cell.
			int inversions = 0;
			for (int i = 0; i < 8; i++) {
				seen.add(pieces[i / 3][i % 3].pieceNumber + "@" + i);
				// Cell i is row i/3 and column i%3, so the piece in cell 5 must hold row 1 and
				// column 2.
				assertEquals(i, pieces[i / 3][i % 3].row * 3 + pieces[i / 3][i % 3].col);
				for (int k = i + 1; k < 8; k++)
					if (pieces[i / 3][i % 3].pieceNumber > pieces[k / 3][k % 3].pieceNumber)
						inversions++;
			}
			assertEquals(0, inversions % 2);
		}
		// 8 pieces times 8 cells gives 64, so over 300 shuffles every piece from 1 to 8 turned up
		// in every cell but the empty one's.
		assertEquals(64, seen.size());
	}
}
