/*
 * Turns swipes over a puzzle grid into tile moves for the monkey puzzle screen.
 * onInterceptTouchEvent passes every event to the GestureDetector. Once the finger has moved more
 * than SWIPE_MIN_DISTANCE from where it went down, it claims the rest of the gesture, so
 * onTouchEvent keeps feeding the detector. The detector's onFling then picks a direction from the
 * start and end points and calls moveTiles with the grid position under the start point.
 * mFlingConfirmed is the state kept between calls and is cleared on every up or cancel.
 */
package rennonor.kidslearningalphabet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;

public class GestureDetectGridViewMonkey extends GridView {

    /**
     * Distances are compared in pixels, and velocities are compared against the pixels-per-second
     * values that GestureDetector reports.
     */
    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MAX_OFF_PATH = 100;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;

    /**
     * Position of the last ACTION_DOWN, used to measure how far the finger has moved since.
     */
    private float mTouchX;
    private float mTouchY;
    /**
     * Set once a move passes SWIPE_MIN_DISTANCE, so later moves of the same gesture are
     * intercepted without measuring again.
     */
    private boolean mFlingConfirmed = false;

    private GestureDetector gDetector;

    // Constructors
    public GestureDetectGridViewMonkey(Context context) {
        super(context);
        init(context);
    }

    public GestureDetectGridViewMonkey(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureDetectGridViewMonkey(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GestureDetectGridViewMonkey(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        gDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
                // Position of the item under the point where the swipe started; pointToPosition
                // gives INVALID_POSITION when that point is over no item, and the value is passed
                // on unchanged.
                int currentPosition = pointToPosition(Math.round(e1.getX()), Math.round(e1.getY()));

                // A swipe counts as vertical only if it travelled more than 100 px up or down;
                // e.g. dy 150 with dx 40 goes here, while dy 60 with dx 300 is treated as
                // horizontal.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    // vertical swipe
                    if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH || Math.abs(vY) < SWIPE_THRESHOLD_VELOCITY)
                        return false;

                    // Screen y grows downward, so a start below the end is an upward swipe.
                    if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE) {
                        moveTiles(context, "up", currentPosition);

                    } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE) {
                        moveTiles(context, "down", currentPosition);
                    }
                } else {
                    // horizontal swipe
                    if (Math.abs(vX) < SWIPE_THRESHOLD_VELOCITY)
                        return false;

                    if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
                        moveTiles(context, "left", currentPosition);

                    } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {
                        moveTiles(context, "right", currentPosition);
                    }
                }
                // The base listener returns false, so even after a move the fling is reported as
                // unhandled.
                return super.onFling(e1, e2, vX, vY);
            }

            // Returning true for the down event makes onTouchEvent return true, so the view keeps
            // receiving the rest of the gesture and the detector can see the fling.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * Moves the tile on the puzzle that this grid shows; the bird grid points it at its own screen.
     */
    protected void moveTiles(Context context, String dir, int pos) {
        PuzzleMonkeyActivity.moveTiles(context, dir, pos);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        // Fed before any interception, so the detector sees the down event even when a child tile
        // takes the touch.
        gDetector.onTouchEvent(ev);

        // Always handle the case of the touch gesture being complete.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Release the scroll.
            mFlingConfirmed = false;
            return super.onInterceptTouchEvent(ev);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mTouchX = ev.getX();
                mTouchY = ev.getY();
            }
            break;
            default: {
                if (mFlingConfirmed) {
                    return true;
                }
                final float x = ev.getX();
                final float y = ev.getY();
                final float dx = Math.abs(x - mTouchX);
                final float dy = Math.abs(y - mTouchY);

                // E.g. down at (50,50) and a move at (170,60) gives dx 120. From then on this view
                // takes the events and the child gets a cancel.
                if (dx > SWIPE_MIN_DISTANCE || dy > SWIPE_MIN_DISTANCE) {
                    mFlingConfirmed = true;
                    return true;
                }
            }
            break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gDetector.onTouchEvent(ev);
    }
}
