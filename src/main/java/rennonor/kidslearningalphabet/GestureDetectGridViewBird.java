/*
 * Reuses the monkey grid's swipe handling and only sends the resulting move to the bird puzzle's
 * static board.
 */
package rennonor.kidslearningalphabet;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid for the bird puzzle: the same swipes as the monkey grid, moving tiles on PuzzleBirdActivity.
 */
public class GestureDetectGridViewBird extends GestureDetectGridViewMonkey {

    public GestureDetectGridViewBird(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void moveTiles(Context context, String dir, int pos) {
        PuzzleBirdActivity.moveTiles(context, dir, pos);
    }
}
