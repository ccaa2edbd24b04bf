/*
 * The board lives in static fields so that the static moveTiles, which gets only a Context, can
 * reach it. onCreate shuffles tileList, then waits for the first layout to learn the grid size.
 * display builds one Button per cell and hands them to a new CustomAdapter. Every valid move swaps
 * two entries of tileList, rebuilds all buttons through display, and checks for the solved order;
 * display needs the cell sizes that the layout listener sets.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/**
 * 3x3 swap puzzle with the monkey picture, the twin of PuzzleBirdActivity. tileList[i] is the tile
 * shown in cell i, and tile t belongs in cell t.
 */
public class PuzzleMonkeyActivity extends Activity {

    private static final int COLUMNS = 3;
    private static final int DIMENSIONS = COLUMNS * COLUMNS;
    /**
     * TILES[t] is the picture for tile t, so the nine entries follow the solved order, left to
     * right and top to bottom.
     */
    private static final int[] TILES = { R.drawable.monkeypuzzle_01, R.drawable.monkeypuzzle_02,
            R.drawable.monkeypuzzle_03, R.drawable.monkeypuzzle_04, R.drawable.monkeypuzzle_05,
            R.drawable.monkeypuzzle_06, R.drawable.monkeypuzzle_07, R.drawable.monkeypuzzle_08,
            R.drawable.monkeypuzzle_09 };
    /**
     * Cell size in pixels, set once the grid is laid out; display passes them to every new
     * adapter.
     */
    public static int mColumnWidth, mColumnHeight;
    private static int[] tileList;
    public static GestureDetectGridViewMonkey mGridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_activity_monkey);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mGridView = findViewById(R.id.grid);
        mGridView.setNumColumns(COLUMNS);
        // A new array on each launch replaces the previous board kept in the static field.
        tileList = new int[DIMENSIONS];
        Random random = new Random();
        for (int i = 0; i < DIMENSIONS; i++) {
            // Inside-out Fisher–Yates: every order is equally likely.
            int j = random.nextInt(i + 1);
            // At i = 0, j is 0, giving [0]; at i = 1 with j = 0, the 0 is copied into cell 1 and 1
            // goes to cell 0, giving [1, 0]. When j equals i, the first line copies a cell onto
            // itself and the second puts i in its own cell.
            tileList[i] = tileList[j];
            tileList[j] = i;
        }
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; otherwise every later layout
                // pass, including those after each setAdapter, would run it again.
                mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The status bar height is taken off before dividing into three rows; for example,
                // a 900 px grid with a 60 px status bar gives rows of 280 px.
                int gridviewHeight = mGridView.getMeasuredHeight()
                        - PuzzleBirdActivity.getStatusBarHeight(getApplicationContext());
                // Integer division drops the remainder; for example, a 1000 px wide grid gives 333
                // px columns with one pixel to spare.
                mColumnWidth = mGridView.getMeasuredWidth() / COLUMNS;
                mColumnHeight = gridviewHeight / COLUMNS;
                display(getApplicationContext());
            }
        });
    }

    public static void display(Context context) {
        // New Buttons are made on every call, so each move replaces all nine views and the
        // adapter.
        ArrayList<Button> buttons = new ArrayList<>();
        for (int tile : tileList) {
            Button button = new Button(context);
            button.setBackgroundResource(TILES[tile]);
            buttons.add(button);
        }
        mGridView.setAdapter(new CustomAdapter(buttons, mColumnWidth, mColumnHeight));
    }

    /**
     * Swaps the tile in cell pos with its neighbour in direction dir, when that neighbour is on the
     * board, and shows "YOU WIN!" once every tile is in its own cell.
     */
    public static void moveTiles(Context context, String dir, int pos) {
        // For example, pos 5 gives row 1, column 2: "right" fails column < 2 and is an invalid
        // move, while "up" gives swap -3 and exchanges cells 5 and 2.
        int row = pos / COLUMNS, column = pos % COLUMNS, swap;
        // The direction strings are compared with PuzzleBirdActivity's constants, so both puzzles
        // accept the same values.
        if (dir.equals(PuzzleBirdActivity.up) && row > 0)
            swap = -COLUMNS;
        else if (dir.equals(PuzzleBirdActivity.down) && row < COLUMNS - 1)
            swap = COLUMNS;
        else if (dir.equals(PuzzleBirdActivity.left) && column > 0)
            swap = -1;
        else if (dir.equals(PuzzleBirdActivity.right) && column < COLUMNS - 1)
            swap = 1;
        else {
            // Edge moves and unknown directions both end here, without changing the board or
            // redrawing it.
            Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
            return;
        }
        int tile = tileList[pos + swap];
        tileList[pos + swap] = tileList[pos];
        tileList[pos] = tile;
        // The board is redrawn before the win check, so the final picture is already shown under
        // the toast.
        display(context);
        // Solved means tileList[i] == i for every cell; the first mismatch ends the check with no
        // message.
        for (int i = 0; i < DIMENSIONS; i++) {
            if (tileList[i] != i)
                return;
        }
        Toast.makeText(context, "YOU WIN!", Toast.LENGTH_SHORT).show();
    }
}
