/*
 * Plays both puzzles through real touch events. After setup and a looper idle, the grid has laid
 * out its cells. swipe sends a finger-like fling to one cell, and order reads the board back from
 * the buttons' background drawables. play checks a single swap, then every off-board swipe, then
 * solves the board step by step, so the tests do not depend on the random shuffle.
 */
package rennonor.kidslearningalphabet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * The index of a drawable in this array is its tile number, in the same order as the
     * activity's picture table.
     */
    private static final int[] BIRD = { R.drawable.birdpuzzle_01, R.drawable.birdpuzzle_02,
            R.drawable.birdpuzzle_03, R.drawable.birdpuzzle_04, R.drawable.birdpuzzle_05,
            R.drawable.birdpuzzle_06, R.drawable.birdpuzzle_07, R.drawable.birdpuzzle_08,
            R.drawable.birdpuzzle_09 };
    private static final int[] MONKEY = { R.drawable.monkeypuzzle_01, R.drawable.monkeypuzzle_02,
            R.drawable.monkeypuzzle_03, R.drawable.monkeypuzzle_04, R.drawable.monkeypuzzle_05,
            R.drawable.monkeypuzzle_06, R.drawable.monkeypuzzle_07, R.drawable.monkeypuzzle_08,
            R.drawable.monkeypuzzle_09 };

    @Test
    public void menuOpensBothPuzzles() {
        PuzzleMainActivity menu = Robolectric.setupActivity(PuzzleMainActivity.class);
        menu.findViewById(R.id.puzzlebird).performClick();
        assertEquals(PuzzleBirdActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.puzzlemonkey).performClick();
        assertEquals(PuzzleMonkeyActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void birdPuzzlePlaysBySwipes() {
        // A Supplier reads the static grid field after setup has assigned it.
        play(PuzzleBirdActivity.class, () -> PuzzleBirdActivity.mGridView, BIRD);
    }

    @Test
    public void monkeyPuzzlePlaysBySwipes() {
        play(PuzzleMonkeyActivity.class, () -> PuzzleMonkeyActivity.mGridView, MONKEY);
    }

    /**
     * A swipe moves the tile under the finger into the next cell, a swipe off the board from any
     * edge cell is an invalid move, and solving the board by swipes says "YOU WIN!" on the last move only.
     */
    private static void play(Class<? extends Activity> type, Supplier<GridView> grid, int[] tiles) {
        Robolectric.setupActivity(type);
        // idle runs the pending layout pass, which fires the global layout listener that builds
        // the first board.
        shadowOf(Looper.getMainLooper()).idle();

        int[] before = order(grid.get(), tiles);
        // A right swipe from cell 0 must exchange the tiles in cells 0 and 1.
        swipe(grid.get(), 0, 150, 0);
        int[] after = order(grid.get(), tiles);
        assertEquals(before[0], after[1]);
        assertEquals(before[1], after[0]);

        int[][] offBoard = { { 0, -150 }, { 0, 150 }, { -150, 0 }, { 150, 0 } };
        for (int cell = 0; cell < 9; cell++) {
            // edges[side] pairs with offBoard[side]: the top row cannot go up, the bottom row
            // cannot go down, the left column cannot go left and the right column cannot go right.
            // For example, cell 4 has no edges, while cell 8 is on the bottom and the right.
            boolean[] edges = { cell < 3, cell > 5, cell % 3 == 0, cell % 3 == 2 };
            for (int side = 0; side < 4; side++) {
                if (edges[side]) {
                    int toasts = ShadowToast.shownToastCount();
                    swipe(grid.get(), cell, offBoard[side][0], offBoard[side][1]);
                    // Each invalid swipe must show exactly one toast and leave the board as it
                    // was.
                    assertEquals(toasts + 1, ShadowToast.shownToastCount());
                    assertEquals("Invalid move", ShadowToast.getTextOfLatestToast());
                    assertArrayEquals(after, order(grid.get(), tiles));
                }
            }
        }

        int moves = 0;
        // Targets are filled in order, so tile target always sits at a cell at or after target. It
        // moves sideways into target's column, then up; this never disturbs earlier cells. For
        // example, tile 0 at cell 5 takes two left swipes to cell 3, then one up swipe to cell 0.
        for (int target = 0; target < 9; target++) {
            int cell = indexOf(order(grid.get(), tiles), target);
            while (cell != target) {
                // No win toast may appear before the final move.
                assertTrue(!"YOU WIN!".equals(ShadowToast.getTextOfLatestToast()));
                if (cell % 3 != target % 3) {
                    int step = cell % 3 > target % 3 ? -1 : 1;
                    swipe(grid.get(), cell, 150 * step, 0);
                    cell += step;
                } else {
                    // Only upward moves are needed, because the tile is never above its target
                    // row.
                    swipe(grid.get(), cell, 0, -150);
                    cell -= 3;
                }
                moves++;
            }
        }
        assertTrue(moves > 0);
        // This is the latest toast after the final swap, so the win is announced on that move.
        assertEquals("YOU WIN!", ShadowToast.getTextOfLatestToast());
    }

    /** The tile number shown in each cell, read from the grid's buttons. */
    private static int[] order(GridView grid, int[] tiles) {
        int[] order = new int[9];
        for (int cell = 0; cell < 9; cell++) {
            Button button = (Button) grid.getAdapter().getItem(cell);
            // The background's resource id, looked up in tiles, gives the tile number shown in the
            // cell.
            order[cell] = indexOf(tiles, shadowOf(button.getBackground()).getCreatedFromResId());
        }
        return order;
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        // This fails the test if a background is not one of the puzzle drawables.
        throw new AssertionError("no " + value);
    }

    /** A fling from the centre of a cell, as a finger makes it, then a layout pass. */
    private static void swipe(GridView grid, int cell, float dx, float dy) {
        View child = grid.getChildAt(cell);
        // The fling starts at the centre of the cell, so the gesture begins on that tile.
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        // Seven events span 60 ms: down at i = 0, moves in between, and up at i = 6 at the full
        // offset; for example, dx 150 ends 150 px to the right.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 10 * i, action, x + dx * i / 6, y + dy * i / 6, 0);
            grid.dispatchTouchEvent(event);
            event.recycle();
        }
        // idle runs the work queued by the move, so the new adapter's cells are laid out before
        // the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
