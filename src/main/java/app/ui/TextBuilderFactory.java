/*
 * Thin static wrappers that construct platform text builders or set one option on them; the two
 * hook methods have empty bodies.
 */
package app.ui;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class TextBuilderFactory {
    public static TextClassificationContext.Builder newClassificationContextBuilder(String pkg, String widget) {
        return new TextClassificationContext.Builder(pkg, widget);
    }

    public static TextSelection.Request.Builder newSelectionRequestBuilder(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void emptyHook() {
    }

    public static void emptyHookAlt() {
    }

    /**
     * Lets the layout use the ascent and descent of fallback fonts when measuring line height, so
     * glyphs from those fonts are less likely to be clipped.
     */
    public static void enableLineSpacingFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
