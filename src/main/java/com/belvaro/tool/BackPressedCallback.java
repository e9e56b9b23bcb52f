/*
 * Forwards each back press dispatched to this callback to the given activity's onBackPressed
 * method.
 */
package com.belvaro.tool;

import androidx.activity.OnBackPressedCallback;

class BackPressedCallback extends OnBackPressedCallback {

    public final MainActivity activity;

    public BackPressedCallback(MainActivity mainActivity) {
        // True makes the callback active as soon as it is registered.
        super(true);
        this.activity = mainActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.activity.onBackPressed();
    }

}
