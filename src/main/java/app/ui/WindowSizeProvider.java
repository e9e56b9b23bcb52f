/*
 * Builds a WindowSize from two stored pixel sizes and orders them by the orientation the
 * Configuration reports each time invoke runs.
 */
package app.ui;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function0;

import top.yukonga.miuix.kmp.utils.WindowSize;

public final class WindowSizeProvider implements Function0 {
    public final Configuration configuration;
    public final int widthPx;
    public final int heightPx;

    public WindowSizeProvider(Configuration configuration, int widthPx, int heightPx) {
        this.configuration = configuration;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke() {
        Configuration conf = this.configuration;
        int screenWidthDp = conf.screenWidthDp;
        int screenHeightDp = conf.screenHeightDp;
        // When screenWidthDp exceeds screenHeightDp, the larger pixel value comes first; equal or
        // taller dp sizes put the smaller value first. With 1080 and 2400 stored, a wider screen
        // gives (2400, 1080) and any other gives (1080, 2400).
        if (screenWidthDp > screenHeightDp) {
            return new WindowSize(Math.max(this.widthPx, this.heightPx), Math.min(this.widthPx, this.heightPx));
        }
        return new WindowSize(Math.min(this.widthPx, this.heightPx), Math.max(this.widthPx, this.heightPx));
    }
}
