/*
 * Routes a view click to one of three actions chosen by kind; target holds the object that action
 * works on and must match that kind. Kind 0 forwards to MainActivity.onActionClick. Kind 1 toggles
 * a MaterialDatePicker's y0 between two values. Any other kind passes the target and the clicked
 * view to PiracyWarningActivity.onButtonClick.
 */
package app.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.belvaro.tool.MainActivity;
import com.belvaro.tool.PiracyWarningActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity currentActivity = MainActivity.instance;
                mainActivity.onActionClick();
                return;
            case 1:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                // H0 is enabled from K().r() and F0 is toggled before y0 flips, while O and N run
                // after the flip and see the new y0.
                materialDatePicker.H0.setEnabled(materialDatePicker.K().r());
                materialDatePicker.F0.toggle();
                int mode = materialDatePicker.y0;
                // A y0 of 1 becomes 0, and every other value, not only 0, becomes 1.
                materialDatePicker.y0 = mode == 1 ? 0 : 1;
                materialDatePicker.O(materialDatePicker.F0);
                materialDatePicker.N();
                return;
            default:
                PiracyWarningActivity.onButtonClick((PiracyWarningActivity) this.target, view);
                return;
        }
    }
}
