package com.belvaro.tool;

// 3 秒后把返回按钮变回半透明
class MainActivity$9 implements Runnable {
    public final MainActivity activity;

    public MainActivity$9(MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() { this.activity.backButton.setAlpha(0.35f); }
}
