/*
 * On each press, makes the back button fully opaque and restarts a 3-second fade timer, using
 * MainActivity's mainHandler and backHideRunnable.
 */
package com.belvaro.tool;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class BackButtonTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public BackButtonTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Handler handler = this.activity.mainHandler;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.backButton.setAlpha(1.0f);
            // Cancelling the pending fade stops earlier presses from fading the button too soon.
            if (this.activity.backHideRunnable != null) {
                handler.removeCallbacks(this.activity.backHideRunnable);
            }
            this.activity.backHideRunnable = new BackButtonFadeRunnable(this.activity);
            handler.postDelayed(this.activity.backHideRunnable, 3000L);
        }
        // Returning false leaves the event unconsumed, so the click listener still receives the
        // tap.
        return false;
    }
}
