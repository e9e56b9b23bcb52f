/*
 * One adapter object serves several single-method callback interfaces, and each method casts the
 * same delegate to the type it needs. Only accept reads kind, so the delegate must match whichever
 * interface the caller uses, or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream;
import org.apache.commons.compress.utils.ByteUtils;
import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class CallbackAdapter implements ByteUtils.ByteSupplier, ActivityResultCallback, AccessibilityViewCommand, IOFunction, IOConsumer, IOBiFunction {
    public final int kind;
    public final Object delegate;

    public CallbackAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public boolean a(View view) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) delegate;
        // When the handle view's flag i is clear, the command reports that it did not handle the
        // event and changes nothing.
        if (!handleView.i) {
            return false;
        }
        BottomSheetBehavior behavior = handleView.g;
        boolean noHalfExpanded = behavior.e;
        int state = behavior.O;
        // State 4 maps to 3, or to 6 when behavior.e is false; state 3 maps to 4, or likewise to
        // 6; any other state maps to 3 or 4 by handle flag j.
        int target = state == 4 ? (noHalfExpanded ? 3 : 6) : state == 3 ? (noHalfExpanded ? 4 : 6) : (handleView.j ? 3 : 4);
        behavior.e(target);
        return true;
    }

    @Override
    public void accept(Object obj) throws IOException {
        // Kind 4 rethrows the stored IOException; any other kind appends each String it receives
        // to the stored StringBuilder.
        switch (this.kind) {
            case 4:
                throw (IOException) delegate;
            default:
                ((StringBuilder) delegate).append((String) obj);
                return;
        }
    }

    /**
     * The State is read when the result arrives, so the Function1 stored at that moment receives
     * it.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Function1) ((State) delegate).getValue()).invoke(obj);
    }

    @Override
    public Object c(ThresholdingOutputStream stream) {
        return (UnsynchronizedByteArrayOutputStream) delegate;
    }

    @Override
    public int getAsByte() throws IOException {
        return ((AbstractLZ77CompressorInputStream) delegate).f();
    }
}
