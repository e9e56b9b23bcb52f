/*
 * Static one-call wrappers around Android platform APIs: ICU hour-cycle ordinals, boring-text
 * measuring and layout, editor bounds builders, runtime shader uniforms and back callbacks. The
 * methods hold no state and forward straight to the platform call.
 */
package app.ui;

import android.graphics.RuntimeShader;
import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {
    /**
     * Ordinals follow the declaration order of DateFormat.HourCycle, so callers compare plain ints
     * instead of holding the enum.
     */
    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passing true selects fallback line spacing, and null metrics make isBoring allocate a
        // new Metrics; the result is null for text that is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2) {
        // Multiplier 1.0 and addition 0.0 add no line spacing; i becomes the outer width, i2 the
        // ellipsized width, and the final true matches the fallback spacing used in measureBoring.
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Unchecked cast: an object that is not an OnBackInvokedCallback throws ClassCastException
        // here.
        return (OnBackInvokedCallback) obj;
    }

    public static void setShaderColor(RuntimeShader runtimeShader, int i) {
        runtimeShader.setColorUniform("color", i);
    }

    public static void setShaderCornerRadii(RuntimeShader runtimeShader, float[] fArr) {
        runtimeShader.setFloatUniform("cornerRadii", fArr);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.b bVar) {
        // 1000000 goes in as the callback priority, and bVar itself is registered as the callback.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, bVar);
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }
}
