/*
 * Single-argument dispatcher: the mode given at construction picks one of thirty static screen
 * functions, the argument is cast to that function's parameter type, and the function's result is
 * returned unchanged.
 */
package app.ui;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.kyant.backdrop.BackdropEffectScope;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function1;

public final class ScreenDispatcher implements Function1 {
    /**
     * Values 0 to 22 select MainScreenKt functions and 23 upward select MiuixScreenKt ones;
     * nothing here checks the range.
     */
    public final int mode;

    public ScreenDispatcher(int i) {
        mode = i;
    }

    @Override 
    public final Object invoke(Object obj) {
        // The cast differs by case, so the caller must pass the matching type or get a
        // ClassCastException. Integer is needed for 13, 16, 19 and 22, GraphicsLayerScope only for
        // 7, DrawScope for 2, 4, 6, 9 and 21, BackdropEffectScope for 1, 3, 5, 8 and 14, and
        // String for the rest. Example: mode 13 called with a String fails at the cast before
        // updateAppVersion runs.
        switch (this.mode) {
            case 0:
                return MainScreenKt.toggleControlFab((String) obj);
            case 1:
                return MainScreenKt.storeAppreciateHistory((BackdropEffectScope) obj);
            case 2:
                return MainScreenKt.onSettingChanged((DrawScope) obj);
            case 3:
                return MainScreenKt.changeDrawableResource((BackdropEffectScope) obj);
            case 4:
                return MainScreenKt.changeWallpaperSetting((DrawScope) obj);
            case 5:
                return MainScreenKt.showHomeInstallDialog((BackdropEffectScope) obj);
            case 6:
                return MainScreenKt.showShowBridgeDialog((DrawScope) obj);
            case 7:
                return MainScreenKt.saveFile((GraphicsLayerScope) obj);
            case 8:
                return MainScreenKt.shareLink((BackdropEffectScope) obj);
            case 9:
                return MainScreenKt.savePlugin((DrawScope) obj);
            case 10:
                return MainScreenKt.registerService((String) obj);
            case 11:
                return MainScreenKt.buildPluginServices((String) obj);
            case 12:
                return MainScreenKt.callPlugin((String) obj);
            case 13:
                return MainScreenKt.updateAppVersion((Integer) obj);
            case 14:
                return MainScreenKt.renderMainContent((BackdropEffectScope) obj);
            case 15:
                return MainScreenKt.applyServiceGroups((String) obj);
            case 16:
                return MainScreenKt.applyFabBackdridp((Integer) obj);
            case 17:
                return MainScreenKt.changePluginSource((String) obj);
            case 18:
                return MainScreenKt.appreciateActivation((String) obj);
            case 19:
                return MainScreenKt.drawSettingsBackdrop((Integer) obj);
            case 20:
                return MainScreenKt.setFabEnabled((String) obj);
            case 21:
                return MainScreenKt.updateAutoInsertSetting((DrawScope) obj);
            case 22:
                return MainScreenKt.onButtonVisibilityChanged((Integer) obj);
            case 23:
                return MiuixScreenKt.applySent((String) obj);
            case 24:
                return MiuixScreenKt.handleReceived((String) obj);
            case 25:
                return MiuixScreenKt.onMessageReceived((String) obj);
            case 26:
                return MiuixScreenKt.forwardRequest((String) obj);
            case 27:
                return MiuixScreenKt.openSettings((String) obj);
            case 28:
                return MiuixScreenKt.applyServicesChange((String) obj);
            // Mode 29 and any unlisted value, including negative ones, call receiveMessage with a
            // String.
            default:
                return MiuixScreenKt.receiveMessage((String) obj);
        }
    }
}
