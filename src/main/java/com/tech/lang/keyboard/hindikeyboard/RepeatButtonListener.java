/*
 * onTouch starts and stops one self-repeating Runnable on a Handler bound to the thread that
 * created the listener. touchedView carries the held view from onTouch to the Runnable.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks on press, again after initialInterval ms, and then every normalInterval ms while the view
 * is held.
 */
public class RepeatButtonListener implements View.OnTouchListener {

    private final Handler handler = new Handler();
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private View touchedView;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Posting the next run before the click keeps the chain going at normalInterval; it
            // stops only when onTouch removes the callback.
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(touchedView);
        }
    };

    public RepeatButtonListener(int initialInterval, int normalInterval,
                                View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A chain left from an earlier press is removed first, so two chains never run at
                // once.
                handler.removeCallbacks(repeat);
                touchedView = view;
                view.setPressed(true);
                handler.postDelayed(repeat, initialInterval);
                // With 400 and 100, a held view is clicked at 0, 400, 500 and 600 ms, and so on.
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                touchedView = null;
                return true;
        }
        // Moves and other actions are not consumed.
        return false;
    }
}
