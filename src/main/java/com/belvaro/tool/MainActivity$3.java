package com.belvaro.tool;

import androidx.activity.OnBackPressedCallback;

class MainActivity$3 extends OnBackPressedCallback {

    public final MainActivity activity;

    public MainActivity$3(MainActivity mainActivity) {
        super(true);
        this.activity = mainActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.activity.onBackPressed();
    }

}
