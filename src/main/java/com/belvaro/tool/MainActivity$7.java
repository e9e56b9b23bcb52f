package com.belvaro.tool;

import android.content.SharedPreferences;
import android.view.View;

import com.belvaro.gj.MainScreenKt;

import app.ui.ActivityTask;

class MainActivity$7 implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivity$7(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MainScreenKt.isNativeMode()) {
            this.activity.backButton.setVisibility(8);
            MainScreenKt.setWebBackButtonVisible(false);
        } else if (this.activity.returnToNative) {
            this.activity.returnToNative = false;
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ui_mode_prefs", 0);
            int uiMode = sharedPreferences.getInt("ui_mode", 0);
            if (uiMode == 2) {
                this.activity.runOnUiThread(new ActivityTask(this.activity, 1));
            } else {
                this.activity.runOnUiThread(new ActivityTask(this.activity, 6));
            }
        } else {
            this.activity.handleBack();
        }
    }
}
