/*
 * Focus listener shared by a group of EditTexts. On any focus change it checks whether one of them
 * still has focus, and only if none does it hides the soft keyboard for the window of the view
 * that reported the change.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardOnFocusLost
implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public HideKeyboardOnFocusLost(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText[] editTexts = this.editTexts;
        // Returning on the first focused field keeps the keyboard up while focus moves between
        // fields of the group. An empty array always leads to hiding.
        for (EditText editText : editTexts) {
            if (!editText.hasFocus()) continue;
            return;
        }
        InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        // getSystemService can return null, in which case nothing is hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return;
        }
    }
}
