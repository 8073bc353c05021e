/*
 * Lays out the board as a RelativeLayout whose side, level, is the grid size given by Controller.
 * cutIt slices Controller's image into pieces numbered in row-major order, keeping the last, blank
 * one at the bottom-right. scatterIt deals the other pieces into the remaining cells at random,
 * then fixes the order so the board can be solved. puzzleIt places each piece right of its left
 * neighbour and below the one above, and Controller calls it again after every move.
 */
package quariNix;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

import myUtils.Controller;

public class Puzzle extends RelativeLayout{
	
	/**
	 * The fixed 10x10 array limits the grid side to 10.
	 */
	public Piece [][] pieces = new Piece [10][10];
	Context context;
	int level;

	ArrayList<Piece> randomPieces = new ArrayList<Piece>();
	
	int widthNum = 0;
	
	public Puzzle(Context c, int l) {
		super(c);
		context = c;
		level = l;
		LayoutParams lp= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setLayoutParams(lp);
        setGravity(Gravity.CENTER);
        cutIt();
        scatterIt();
        puzzleIt();
	}
	
	public void cutIt(){
		int x = 0; int y = 0; 
		// Integer division drops leftover pixels: a 310-pixel width cut in 3 gives 103-pixel
		// pieces and one unused pixel.
		int pieceWidth = Controller.image.getWidth() / level; 
		int pieceHeight = Controller.image.getHeight() / level; 
		
		int pieceNumber = 1;
		for (int i = 0; i < level; i++){
			for (int j = 0; j < level; j++){
				Piece piece = new Piece(context, pieceNumber++, pieceWidth, pieceHeight, i, j);
				// Only the bottom-right cell's piece, numbered level², gets the blank image and
				// stays in place.
				if (i == level - 1 && j == level - 1){
					piece.cutPiece(x, y, true);
					pieces[i][j] = piece;
				}
				else{
					piece.cutPiece(x, y, false);
					// The other pieces wait here until scatterIt deals them out.
					randomPieces.add(piece);
				}
				x += pieceWidth;
			}
			y += pieceHeight;
			x = 0;
		}
		
		
	}
	
	private void scatterIt(){
		Random rand = new Random();
		for (int i = 0; i < level; i++){
			for (int j = 0; j < level; j++){
				
				if(i == level - 1 && j == level - 1)
					continue;
				
				int index = 0;
				
				// Any remaining piece may be drawn. The final one is taken at index 0.
				if(randomPieces.size() > 1)
					index = rand.nextInt(randomPieces.size());
				
				Piece piece = randomPieces.get(index);
				piece.row = i;
				piece.col = j;
				pieces[i][j] = piece;
				// Removing each dealt piece places every piece exactly once and leaves the list
				// empty.
				randomPieces.remove(index);
			}
		}
		
		// With the empty piece at home a board is solvable only when the count of pieces out of
		// order is even. An odd count swaps the first two pieces.
		int inversions = 0;
		// This counts over the first n²-1 cells in row-major order, skipping the blank. On a 3x3
		// board reading 2,1,3,4,5,6,7,8 there is one inversion, and the swap below makes it
		// 1,2,3,... .
		for (int a = 0; a < level * level - 1; a++)
			for (int b = a + 1; b < level * level - 1; b++)
				if(pieces[a / level][a % level].pieceNumber > pieces[b / level][b % level].pieceNumber)
					inversions++;
		if(inversions % 2 == 1){
			Piece piece = pieces[0][0];
			pieces[0][0] = pieces[0][1];
			pieces[0][1] = piece;
			// The swapped pieces' col fields are updated to match their new cells.
			pieces[0][0].col = 0;
			piece.col = 1;
		}
	}
	
	public void puzzleIt(){
		float width = pieces[0][0].width;
		// The gap is 2% of a piece's width, so 100-pixel pieces sit 2 pixels apart.
		int gap = (int) (width * 0.02);
		
		for (int i = 0; i < level; i++){
			
			for (int j  = 0; j < level; j++){
				
				// The first row only needs a left neighbour. Later rows are placed below the piece
				// above, and below and right for cells past the first column.
				if(i == 0){
					LayoutParams relativeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					if(j != 0){
						relativeParams.addRule(RelativeLayout.RIGHT_OF, pieces[i][j-1].pieceNumber);
						relativeParams.setMargins(gap, 0, 0, 0);
					}
					addView(pieces[i][j], relativeParams);
						
				}else{			
					
					LayoutParams relativeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
					relativeParams.addRule(RelativeLayout.BELOW, pieces[i-1][j].pieceNumber);
					if(j == 0){
						relativeParams.setMargins(0, gap, 0, 0);
					}else{
						relativeParams.addRule(RelativeLayout.RIGHT_OF, pieces[i][j-1].pieceNumber);
						relativeParams.setMargins(gap, gap, 0, 0);
					}
					addView(pieces[i][j], relativeParams);
				}
			}
		}
	}
	
	public void clear(){
		for (int i = 0; i < level; i++){
			for (int j = 0; j < level; j++){
				// Each cell must hold a piece already cut with a bitmap, as Piece.clear expects.
				pieces[i][j].clear();				
			}
		}
		removeAllViews();
	}
	
}
