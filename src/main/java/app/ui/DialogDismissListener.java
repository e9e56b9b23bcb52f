package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * The kind is stored but unused; every click dismisses the dialog, whatever view was clicked.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
