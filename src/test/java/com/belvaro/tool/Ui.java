/*
 * Builds an activity without running its lifecycle and walks view trees depth-first, so that tests
 * can read what the latest dialog shows and click its buttons by their text.
 */
package com.belvaro.tool;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: an activity behind the gate, and the texts and buttons of the latest dialog. */
final class Ui {
    static MainActivity activity() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        // The activity is only built, not created, so its webView field is filled in here by hand.
        a.webView = new WebView(a);
        return a;
    }

    static String texts(View v) {
        // Each TextView, buttons included, adds its text and a newline; the walk does not go below
        // a TextView.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog was shown or the latest one is closed, so
        // contains checks on it fail.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    static View find(View v, String text) {
        // Matches the whole text exactly and returns the first hit in depth-first order; it
        // returns null when nothing matches, which makes click throw.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void click(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }
}
