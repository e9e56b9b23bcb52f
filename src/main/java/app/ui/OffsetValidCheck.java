/*
 * Wraps an OffsetProvider as a no-argument function that returns a Boolean computed from the
 * provider's packed offset.
 */
package app.ui;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class OffsetValidCheck implements Function0 {
    public final int mode;
    public final OffsetProvider offsetProvider;

    public OffsetValidCheck(OffsetProvider offsetProvider, int mode) {
        this.mode = mode;
        this.offsetProvider = offsetProvider;
    }

    // True when the packed offset differs from the NaN "unspecified" sentinel (sign bits ignored).
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same test, so mode has no effect on the result. The provider is
        // queried anew on every invoke, so the answer follows its current offset.
        switch (this.mode) {
            case 0:
                return Boolean.valueOf((offsetProvider.a() & 9223372034707292159L) != 9205357640488583168L);
            default:
                return Boolean.valueOf((offsetProvider.a() & 9223372034707292159L) != 9205357640488583168L);
        }
    }
}
