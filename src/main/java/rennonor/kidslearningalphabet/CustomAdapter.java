/*
 * Hands a prepared list of tile buttons to a GridView, so each cell's view is that list's own
 * Button, resized to the fixed cell size given at construction.
 */
package rennonor.kidslearningalphabet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

/**
 * Grid adapter for the puzzles: each cell is its tile button, sized to one column and one row.
 */
public class CustomAdapter extends BaseAdapter {

    private ArrayList<Button> mButtons;
    private int mColumnWidth, mColumnHeight;

    public CustomAdapter(ArrayList<Button> buttons, int columnWidth, int columnHeight) {
        mButtons = buttons;
        mColumnWidth = columnWidth;
        mColumnHeight = columnHeight;
    }

    @Override
    public int getCount() {
        // There is one grid cell per button, so a 3x3 board needs nine buttons.
        return mButtons.size();
    }

    @Override
    public Object getItem(int position) {
        return mButtons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Button button = mButtons.get(position);
        // convertView is not used, so the cell shows the very Button that getItem returns; the
        // puzzle tests rely on this when they read the tiles back through getItem.
        button.setLayoutParams(new AbsListView.LayoutParams(mColumnWidth, mColumnHeight));
        return button;
    }
}
