/*
 * One tile of the board, drawn as an ImageView. Its view id equals its number, so the board's
 * layout rules can place neighbours by number. A tap passes the piece's current row and col to
 * Controller.switchPiece.
 */
package quariNix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import myUtils.Controller;

public class Piece extends ImageView implements View.OnClickListener {
	
	public int pieceNumber;
	public int col;
	public int row;
	public int width;
	public int height;
	
	public Piece(Context context, int number, int w, int h, int r, int c) {
		super(context);
		width = w; height = h; col = c; row = r; pieceNumber = number;
		// Puzzle.puzzleIt uses this id in its RIGHT_OF and BELOW rules.
		setId(number);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
		setScaleType(ScaleType.MATRIX);
		setOnClickListener(this);
	}
	
	/**
	 * Copies a width-by-height region at x, y from Controller's scaled image, or from its blank
	 * image for the empty piece.
	 */
	public void cutPiece(int x, int y, boolean emptyBit){
		if(emptyBit)
			setImageBitmap(Bitmap.createBitmap(Controller.imageEmpty, x, y, width, height));
		else
			setImageBitmap(Bitmap.createBitmap(Controller.image, x, y, width, height));
	}

	@Override
	public void onClick(View v) { Controller.switchPiece(row,col); }

	public void clear(){
		((BitmapDrawable) getDrawable()).getBitmap().recycle();
		setImageDrawable(null);
	}
}
