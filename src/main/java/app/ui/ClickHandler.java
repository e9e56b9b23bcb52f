/*
 * Routes a view click to one of two actions chosen by kind; target holds the object that action
 * works on and must match that kind. Kind 0 forwards to MainActivity.exitFullscreen. Any other kind
 * passes the target and the clicked view to PiracyWarningActivity.onButtonClick.
 */
package app.ui;

import android.view.View;

import com.belvaro.tool.MainActivity;
import com.belvaro.tool.PiracyWarningActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.exitFullscreen();
                return;
            default:
                PiracyWarningActivity.onButtonClick((PiracyWarningActivity) this.target, view);
                return;
        }
    }
}
