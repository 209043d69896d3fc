/*
 * Turns fling gestures on a view into four direction callbacks. onTouch feeds each event to a
 * GestureDetector, whose FlingListener classifies a fling by its dominant axis and calls
 * onSwipeLeft, onSwipeRight, onSwipeUp or onSwipeDown. Subclasses override the callbacks they
 * need; the base versions throw a NullPointerException, which onFling catches and prints.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeListener implements View.OnTouchListener {

    private final GestureDetector detector;

    public SwipeListener(Context context) {
        detector = new GestureDetector(context, new FlingListener());
    }

    public void onSwipeDown() {
        throw null;
    }

    public void onSwipeLeft() {
        throw null;
    }

    public void onSwipeRight() {
        throw null;
    }

    public void onSwipeUp() {
        throw null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener {
        private final static int SWIPE_THRESHOLD = 100;
        private final static int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true marks the down event as handled, so the view keeps receiving the rest
            // of the gesture and a fling can be detected.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // The axis with the larger travel decides the direction, and a swipe needs more
                // than 100 pixels of travel and more than 100 pixels per second on that axis; 150
                // pixels to the right at 400 pixels per second calls onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) onSwipeRight();
                        else onSwipeLeft();
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive diffY is a downward swipe.
                    if (diffY > 0) onSwipeDown();
                    else onSwipeUp();
                    result = true;
                }
            } catch (Exception exception) {
                // result is set only after the callback returns, so a callback that throws makes
                // onFling return false.
                exception.printStackTrace();
            }
            return result;
        }

    }
}
