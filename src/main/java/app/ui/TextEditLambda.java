/*
 * Holds three single-argument actions selected by id, each using the captured target and index. Id
 * 0 writes a String into a TextFieldBuffer and moves the cursor. Id 1 calls the Function1
 * currently held in a MutableState with the index. Any other id inserts a collection into a list
 * at the index. The two-argument constructor always picks id 0.
 */
package app.ui;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class TextEditLambda implements Function1 {
    public final int id;
    public final Object target;
    public final int index;

    public TextEditLambda(String text, int index) {
        this.id = 0;
        this.target = text;
        this.index = index;
    }

    public TextEditLambda(int index, int id, Object target) {
        this.id = id;
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int index = this.index;
        switch (id) {
            case 0:
                String text = (String) target;
                TextFieldBuffer edit = (TextFieldBuffer) obj;
                // Replace the composition if there is one, otherwise the selection
                TextRange textRange = edit.h;
                if (textRange != null) {
                    long range = textRange.a;
                    // A packed TextRange holds the first bound in its high 32 bits and the second
                    // in its low 32. For example, (3 << 32) | 7 splits into 3 and 7.
                    ImeEditCommand_androidKt.b(edit, (int) (range >> 32), (int) (range & 4294967295L), text);
                } else {
                    long selection = edit.g;
                    int selectionMarker = TextRange.c;
                    ImeEditCommand_androidKt.b(edit, (int) (selection >> 32), (int) (selection & 4294967295L), text);
                }
                // Place the cursor relative to the inserted text
                long cursor = edit.g;
                int start = (int) (cursor >> 32);
                // start is the selection's first bound after the replace. A positive index lands
                // index minus one past it; zero or a negative index lands the text's length before
                // start plus index. Example: start 10, index 2 gives 11; start 10, index 0 with
                // text "abc" gives 7.
                int position = index > 0 ? (start + index) - 1 : (start + index) - text.length();
                int length = edit.e.length();
                int cursorMarker = TextRange.c;
                // Clamping to 0..length keeps the collapsed cursor inside the buffer, so -2
                // becomes 0.
                int clamped = RangesKt.coerceIn(position, 0, length);
                edit.h(TextRangeKt.TextRange(clamped, clamped));
                return unit;
            case 1:
                // The state's value is read at call time, so whichever callback the state holds
                // now is the one invoked.
                State callbackState = (MutableState) target;
                Offset offset = (Offset) obj;
                ((Function1) callbackState.getValue()).invoke(Integer.valueOf(index));
                return unit;
            default:
                Collection collection = (Collection) target;
                List list = (List) obj;
                // addAll inserts the collection at index and reports whether the list changed. An
                // index outside 0..size throws IndexOutOfBoundsException.
                return Boolean.valueOf(list.addAll(index, collection));
        }
    }
}
