/*
 * Builds the selection outline for one paragraph of text and passes it along with the stored
 * target path to androidx Path.o. For the default kind, invoke receives a ParagraphInfo and runs
 * the stored start and end through paragraphInfo.d. It then asks the platform layout for the
 * selection path between those offsets, shifts the path, and wraps it in an AndroidPath positioned
 * by paragraphInfo.f.
 */
package app.ui;

import android.graphics.Path;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.internal.InlineClassHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionPathBuilder implements Function1 {
    public final int kind;
    public final Object path;
    public final int start;
    public final int end;

    public SelectionPathBuilder(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.path = obj;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                TextRangeKt.a(0, ((TextFieldBuffer) obj).e.length());
                throw null;
            default:
                AndroidPath androidPath = (AndroidPath) this.path;
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                AndroidParagraph androidParagraph = paragraphInfo.a;
                int localStart = paragraphInfo.d(this.start);
                int localEnd = paragraphInfo.d(this.end);
                CharSequence charSequence = androidParagraph.e;
                // Valid offsets need 0 <= localStart <= localEnd <= text length. For example, 3
                // and 1 produce the message "start(3) or end(1) is out of range [0..n], or start >
                // end!", which is passed to InlineClassHelperKt.a.
                if (localStart < 0 || localStart > localEnd || localEnd > charSequence.length()) {
                    InlineClassHelperKt.a("start(" + localStart + ") or end(" + localEnd + ") is out of range [0.." + charSequence.length() + "], or start > end!");
                }
                Path selectionPath = new Path();
                TextLayout textLayout = androidParagraph.d;
                textLayout.f.getSelectionPath(localStart, localEnd, selectionPath);
                int verticalOffset = textLayout.h;
                // The shift by textLayout.h is skipped when that value is zero or the path is
                // empty, since offsetting would change nothing.
                if (!(verticalOffset == 0 || selectionPath.isEmpty())) {
                    selectionPath.offset(0.0f, (float) verticalOffset);
                }
                AndroidPath androidPath2 = new AndroidPath(selectionPath);
                // Packs two floats into one long, with x = 0 in the upper 32 bits and
                // paragraphInfo.f in the lower 32. The mask stops a negative f's bits from
                // sign-extending into the x half. For example, f = 40.0 gives 0x0000000042200000.
                androidPath2.p((((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(paragraphInfo.f)) & 4294967295L));
                androidx.compose.ui.graphics.Path.o(androidPath, androidPath2);
                return Unit.INSTANCE;
        }
    }
}
