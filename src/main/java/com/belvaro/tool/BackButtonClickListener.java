/*
 * Handles back-button taps along three paths: in native mode the button and the web back button
 * are hidden; if webBackPressed is set, the flag is consumed and a MainActivityTask is posted to
 * the UI thread; otherwise the web view goes back.
 */
package com.belvaro.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.belvaro.gj.MainScreenKt;

import app.ui.MainActivityTask;

class BackButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MainScreenKt.isNativeMode()) {
            this.activity.backButton.setVisibility(View.GONE);
            MainScreenKt.setWebBackButtonVisible(false);
        } else if (this.activity.webBackPressed) {
            // Clearing the flag first means the next tap takes the goBackInWeb path.
            this.activity.webBackPressed = false;
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ui_mode_prefs", Context.MODE_PRIVATE);
            int uiMode = sharedPreferences.getInt("ui_mode", 0);
            // A stored ui_mode of 2 selects task code 1; any other value, including the default 0
            // when unset, selects 4.
            if (uiMode == 2) {
                this.activity.runOnUiThread(new MainActivityTask(this.activity, 1));
            } else {
                this.activity.runOnUiThread(new MainActivityTask(this.activity, 4));
            }
        } else {
            this.activity.goBackInWeb();
        }
    }
}
