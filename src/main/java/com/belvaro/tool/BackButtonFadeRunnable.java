/*
 * When run, sets the back button to 35% opacity, the faded state.
 */
package com.belvaro.tool;

// 3 秒后把返回按钮变回半透明
class BackButtonFadeRunnable implements Runnable {
    public final MainActivity activity;

    public BackButtonFadeRunnable(MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() { this.activity.backButton.setAlpha(0.35f); }
}
