/*
 * An accessibility action that, when performed on a view, passes a fixed state value to a
 * SideSheetBehavior's e method.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetAccessibilityCommand(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int targetState = this.state;
        int behaviorConstant = SideSheetBehavior.A;
        sideSheetBehavior.e(targetState);
        return true;
    }
}
