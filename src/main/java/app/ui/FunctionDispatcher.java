/*
 * Bundles several small single-method behaviours behind one $arity switch, so that one class can
 * serve as a double-to-double curve, an easing, a file consumer and a pause callback. It also
 * holds static helpers that build a message and throw. Which branch of transform, invoke or accept
 * runs depends only on the $arity fixed at construction, and shouldPause ignores it. The static
 * helpers never return normally.
 */
package app.ui;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.platform.FocusFinderCompat;

import java.io.File;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import org.apache.commons.io.function.IOConsumer;

public final class FunctionDispatcher implements DoubleFunction, Easing, IOConsumer,
        FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter, ShouldPauseCallback {
    public final int $arity;

    public FunctionDispatcher(int i) {
        this.$arity = i;
    }

    /**
     * The argument is dropped. Case 16 appears in no switch, so such an instance takes each
     * default branch: an identity easing, ColorSpaces.c on ColorSpaces.d, and an accept that
     * throws.
     */
    public FunctionDispatcher(FocusFinderCompat focusFinderCompat) {
        this.$arity = 16;
    }

    private final void ignore(Object obj) {
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalStateFor(Object obj, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(obj).toString());
    }

    public static void throwIllegalArgumentWith(Object obj, StringBuilder builder) {
        // Appends into the caller's builder, so that builder also holds the final message after
        // the throw.
        builder.append(obj);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateForRange(String message, float from, Object separator, float to) {
        // Example: the message "range(" with from 1.0f, separator ", " and to 2.0f gives
        // "range(1.0, 2.0)"; only the closing parenthesis is added here.
        throw new IllegalStateException(new StringBuilder(message).append(from).append(separator).append(to).append(")")
                .toString());
    }

    public static void throwIllegalArgumentForInt(String message, int value) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentForLong(String message, long value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentForPair(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentForTriple(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwIndexOutOfBoundsWith(StringBuilder builder, int value) {
        builder.append(value);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwKotlinNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void throwIllegalStateOf(Object obj, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(obj).toString());
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateForPair(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalStateWith(Object obj, String message) {
        String text = new StringBuilder(message).append(obj).toString();
        throw new IllegalStateException(text);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean shouldPause() {
        // Returns false whatever $arity is.
        return false;
    }

    @Override
    public void accept(Object obj) throws IOException {
        // Only case 15 does any work, and case 20 accepts anything as a no-op. Every other $arity
        // throws IllegalArgumentException with Integer.MAX_VALUE formatted using the default
        // locale's grouping separators.
        switch ($arity) {
            case 15: {
                // Deletes the file; when nothing was deleted the file did not exist.
                File file = (File) obj;
                Objects.requireNonNull(file, "file");
                Counters.PathCounters counters;
                try {
                    // An IOException from PathUtils.b is rethrown with the file in its message and
                    // the original exception as its cause.
                    counters = PathUtils.b(file.toPath(), PathUtils.d, StandardDeleteOption.OVERRIDE_READ_ONLY);
                } catch (IOException e) {
                    throw new IOException("Cannot delete file: " + file, e);
                }
                // CoroutineErrors.fail is called with the file only when both counts read through
                // c() and b() are below 1; otherwise accept simply returns.
                if (counters.c().get() < 1L && counters.b().get() < 1L) {
                    CoroutineErrors.fail(file, "File does not exist: ");
                }
                return;
            }
            case 20:
                return;
            default:
                throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array",
                        Integer.valueOf(Integer.MAX_VALUE)));
        }
    }

    @Override
    public float transform(float f) {
        // Case 11 is four parabolas with the same factor 7.5625, joined at 1/2.75, 2/2.75 and
        // 2.5/2.75. Any other $arity returns f unchanged.
        switch ($arity) {
            case 11:
                if (f < 1 / 2.75f) {
                    return 7.5625f * f * f;
                }
                if (f < 2 / 2.75f) {
                    // Example: f = 0.5 falls in the second segment, so f2 = 0.5 - 0.5455 =
                    // -0.0455, and 7.5625 × 0.00207 + 0.75 ≈ 0.7656.
                    float f2 = f - (1.5f / 2.75f);
                    return (7.5625f * f2 * f2) + 0.75f;
                }
                if (f < 2.5f / 2.75f) {
                    float f3 = f - (2.25f / 2.75f);
                    return (7.5625f * f3 * f3) + 0.9375f;
                }
                // Example: f = 1 gives f4 ≈ 0.0455 and 0.015625 + 0.984375 = 1.0, so the curve
                // ends at 1, while f = 0 gives 0.
                float f4 = f - (2.625f / 2.75f);
                return (7.5625f * f4 * f4) + 0.984375f;
            default:
                return f;
        }
    }

    @Override
    public double invoke(double d) {
        switch ($arity) {
            case 4: {
                // Case 4 inverts case 5 segment by segment. It divides where case 5 multiplies by
                // 0.0774, and it raises to 0.41667, the reciprocal of 2.4, before undoing case 5's
                // scale and offset. Both cases work on the magnitude, and copySign restores the
                // input's sign, so negative inputs mirror positive ones.
                double abs = d < 0.0d ? -d : d;
                return Math.copySign(abs >= 0.0031308049535603718d
                        ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d
                        : abs / 0.07739938080495357d, d);
            }
            case 5: {
                double abs = d < 0.0d ? -d : d;
                // Example: d = -0.5 is above the threshold in magnitude, so 0.9479 × 0.5 + 0.0521
                // = 0.5261, which raised to 2.4 gives about 0.214, returned as -0.214.
                return Math.copySign(abs >= 0.04045d
                        ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d)
                        : abs * 0.07739938080495357d, d);
            }
            // Cases 6 to 8 and the default pass d to a ColorSpaces helper on one of two spaces,
            // and any $arity outside 4 to 8 takes the default branch.
            case 6:
                return ColorSpaces.b(ColorSpaces.c, d);
            case 7:
                return ColorSpaces.a(ColorSpaces.c, d);
            case 8:
                return ColorSpaces.d(ColorSpaces.d, d);
            default:
                return ColorSpaces.c(ColorSpaces.d, d);
        }
    }
}
