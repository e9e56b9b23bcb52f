/*
 * Handles a context-menu click for a text classification: it wraps the classification's intent in
 * an activity PendingIntent, passes that to TextClassificationHelperApi28.a and returns true to
 * report the click as handled.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;

public final class TextClassificationMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification textClassification;

    public TextClassificationMenuListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.textClassification = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextClassification classification = this.textClassification;
        String text = classification.getText();
        // The request code is the hash of the classified text, or 0 when the text is null, so
        // different texts get separate codes unless their hashes collide.
        int hashCode = text != null ? text.hashCode() : 0;
        Intent intent = classification.getIntent();
        TextClassificationHelperApi28.a(PendingIntent.getActivity(this.context, hashCode, intent, 201326592));
        return true;
    }
}
