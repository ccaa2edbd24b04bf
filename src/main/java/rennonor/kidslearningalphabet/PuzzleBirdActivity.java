/*
 * Runs a 3 by 3 picture puzzle where a swipe swaps a tile with its neighbour. tileList holds the
 * piece names "0" to "8", one per grid cell. onCreate fills and shuffles it; once the grid is laid
 * out, it works out the cell size and calls display, which rebuilds the buttons and adapter from
 * tileList. moveTiles checks which edges a position touches, then either swaps with the neighbour
 * in the swipe direction or shows "Invalid move". Each swap redraws the grid and checks whether
 * every piece is back at its own index. All puzzle state is static, so a new onCreate overwrites
 * it.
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

public class PuzzleBirdActivity extends Activity {

    private static final int COLUMNS = 3;
    private static final int DIMENSIONS = COLUMNS * COLUMNS;
    /**
     * Set by the layout callback and read by display for every tile.
     */
    public static int mColumnWidth, mColumnHeight;
    /**
     * Entry i names the piece shown at cell i; the puzzle is solved when each entry equals its own
     * index.
     */
    private static String[] tileList;
    public static GestureDetectGridViewBird mGridView;

    /**
     * Compared with equals against the dir argument of moveTiles.
     */
    public static final String up = "up";
    public static final String down = "down";
    public static final String left = "left";
    public static final String right = "right";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_activity_bird);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Order matters: init creates tileList, scramble shuffles it, and setDimensions draws it
        // only after layout.
        init();
        scramble();
        setDimensions();
    }

    private void init() {
        mGridView = findViewById(R.id.grid);
        mGridView.setNumColumns(COLUMNS);
        tileList = new String[DIMENSIONS];
        for (int i = 0; i < DIMENSIONS; i++) {
            tileList[i] = String.valueOf(i);
        }
    }

    private void scramble() {
        int index;
        String temp;
        Random random = new Random();

        // Fisher-Yates shuffle: for i from 8 down to 1, a random index in 0..i is swapped into
        // place. This gives each of the 9! orders an equal chance, the solved order included.
        for (int i = tileList.length - 1; i > 0; i--) {
            index = random.nextInt(i + 1);
            temp = tileList[index];
            tileList[index] = tileList[i];
            tileList[i] = temp;
        }
    }

    //Set dimensions of the grid items
    private void setDimensions() {
        ViewTreeObserver vto = mGridView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the sizes are computed and the tiles drawn only once, not
                // after every later layout pass.
                mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int displayHeight = mGridView.getMeasuredHeight();
                int statusbarHeight = getStatusBarHeight(getApplicationContext());
                // E.g. a grid measured 1080 by 1200 with a 72 px status bar gives cells 360 wide
                // and (1200 - 72) / 3 = 376 high.
                int gridviewHeight = displayHeight - statusbarHeight;
                mColumnWidth = mGridView.getMeasuredWidth() / COLUMNS;
                mColumnHeight = gridviewHeight / COLUMNS;
                //Now we call method display
                display(getApplicationContext());
            }
        });
    }
    //This code will return the height of the top status bar
    public static int getStatusBarHeight(Context c) {
        // Stays 0 when the platform has no status_bar_height dimension.
        int result = 0;
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //Display the tiles
    public static void display(Context context) {
        // A new button is made for every cell on each call and handed to a new adapter, so the
        // whole grid is rebuilt after every swap.
        ArrayList<Button> buttons = new ArrayList<>();
        Button tile;
        for (int i = 0; i < tileList.length; i++) {
            tile = new Button(context);
            // Piece "0" uses birdpuzzle_01 and so on; a name outside "0".."8" leaves the button's
            // default background.
            if(tileList[i].equals("0"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_01);
            else if(tileList[i].equals("1"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_02);
            else if(tileList[i].equals("2"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_03);
            else if(tileList[i].equals("3"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_04);
            else if(tileList[i].equals("4"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_05);
            else if(tileList[i].equals("5"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_06);
            else if(tileList[i].equals("6"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_07);
            else if(tileList[i].equals("7"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_08);
            else if(tileList[i].equals("8"))
                tile.setBackgroundResource(R.drawable.birdpuzzle_09);

            buttons.add(tile);
        }
        mGridView.setAdapter(new CustomAdapter(buttons, mColumnWidth, mColumnHeight));

    }

    /**
     * Exchanges the pieces at currentPosition and currentPosition + swap, so callers must keep
     * both indices inside 0..8.
     */
    private static void swap(Context context, int currentPosition, int swap) {
        String newPosition = tileList[currentPosition + swap];
        tileList[currentPosition + swap] = tileList[currentPosition];
        tileList[currentPosition] = newPosition;
        display(context);
        if (isSolved())
            Toast.makeText(context, "YOU WIN!", Toast.LENGTH_SHORT).show();
    }

    //This method moves the tiles
    //context is used for displaying Toast
    //dir stands for direction. We have four directions i.e. up, down, left & right
    //pos stands for position of the grid item
    public static void moveTiles(Context context, String dir, int pos) {
        // Branches on where pos lies in the 3 by 3 grid and allows only directions that stay on
        // the board; e.g. pos 0, the top-left cell, accepts right (swap with 1) and down (swap
        // with 3), and anything else shows a toast.
        if (pos == 0){
            if(dir.equals(right))
                swap(context, pos, 1);
            else if(dir.equals(down))
                swap(context, pos, COLUMNS);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else if((pos > 0) && (pos < (COLUMNS -1))){
            // With three columns, only pos 1, the top middle cell, gets here.
            if(dir.equals(left))
                swap(context, pos, -1);
            else if(dir.equals(down))
                swap(context, pos, COLUMNS);
            else if(dir.equals(right))
                swap(context, pos, 1);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else if(pos == (COLUMNS -1)){
            // Top-right cell 2 can only go left to 1 or down to 5.
            if(dir.equals(left))
                swap(context, pos, -1);
            else if(dir.equals(down))
                swap(context, pos, COLUMNS);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else if((pos > (COLUMNS -1)) && (pos < ((DIMENSIONS + COLUMNS) / 2)) && ((pos % COLUMNS) == 0)){
            // The tests pos > 2, pos < (9 + 3) / 2 = 6 and pos % 3 == 0 all hold only for 3, the
            // middle-left cell, which can go up to 0, right to 4 or down to 6.
            if(dir.equals(up))
                swap(context, pos, -COLUMNS);
            else if(dir.equals(right))
                swap(context, pos, 1);
            else if(dir.equals(down))
                swap(context, pos, COLUMNS);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else if((pos == (2 * COLUMNS - 1)) || (pos == (DIMENSIONS -1))){
            // Right-column cells 5 and 8: down is allowed only from 5 (to 8), since 8 is on the
            // bottom row.
            if(dir.equals(up))
                swap(context, pos, -COLUMNS);
            else if(dir.equals(left))
                swap(context, pos, -1);
            else if(!dir.equals(down))
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
            else if(pos <= (2 * COLUMNS - 1))
                swap(context, pos, COLUMNS);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else if(pos == (DIMENSIONS -COLUMNS)){
            // Bottom-left cell 6 can only go up to 3 or right to 7.
            if(dir.equals(up))
                swap(context, pos, -COLUMNS);
            else if(dir.equals(right))
                swap(context, pos, 1);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else if((pos < (DIMENSIONS -1)) && (pos > (DIMENSIONS -COLUMNS))){
            // Only pos 7, the bottom middle cell, meets both bounds.
            if(dir.equals(up))
                swap(context, pos, -COLUMNS);
            else if(dir.equals(left))
                swap(context, pos, -1);
            else if(dir.equals(right))
                swap(context, pos, 1);
            else
                Toast.makeText(context, "Invalid move", Toast.LENGTH_SHORT).show();
        }
        else{
            // Among positions 0..8, only the centre cell 4 gets here; every direction is valid,
            // and any dir other than up, left or right is taken as down.
            if(dir.equals(up))
                swap(context, pos, -COLUMNS);
            else if(dir.equals(left))
                swap(context, pos, -1);
            else if(dir.equals(right))
                swap(context, pos, 1);
            else
                swap(context, pos, COLUMNS);
        }

    }
    //check for win after every swap
    private static boolean isSolved() {
        // Stops at the first piece out of place, so it returns true only if all nine match their
        // index.
        boolean solved = false;
        for (int i = 0; i < tileList.length; i++){
            if (tileList[i].equals(String.valueOf(i))){
                solved = true;
            }
            else{
                solved = false;
                break;
            }
        }
        return solved;
    }
}
