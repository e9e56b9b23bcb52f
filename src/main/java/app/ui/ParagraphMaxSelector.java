/*
 * Supplier that scans the ParagraphIntrinsicInfo list in intrinsics.e and returns, boxed as a
 * Float, the largest of one value per entry: a.b() in mode 0 and a.i.c() in any other mode. Both
 * branches run the same linear scan and return 0 when the list is empty.
 */
package app.ui;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ParagraphMaxSelector implements Function0 {
    public final int mode;
    public final MultiParagraphIntrinsics intrinsics;

    public ParagraphMaxSelector(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        mode = i;
        intrinsics = multiParagraphIntrinsics;
    }

    @Override 
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ArrayList list = this.intrinsics.e;
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = null;
                // An empty list leaves the candidate null, and the final line then returns 0.0f
                // without reading any entry.
                if (!list.isEmpty()) {
                    paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) list.get(0);
                    float f = paragraphIntrinsicInfo.a.b();
                    int i = 1;
                    int lastIndex = list.size() - 1;
                    // With a single entry, lastIndex is 0, the loop is skipped, and that entry's
                    // value is returned.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object obj = list.get(i);
                            ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) obj;
                            float f2 = paragraphIntrinsicInfo2.a.b();
                            // The candidate is replaced only on a strict increase, so on a tie the
                            // earliest entry wins. Float.compare also orders NaN above every
                            // number, so an entry whose value is NaN is chosen. Example: the
                            // values 3, 7, 7, 2 select index 1 and return 7.
                            if (Float.compare(f, f2) < 0) {
                                paragraphIntrinsicInfo = paragraphIntrinsicInfo2;
                                f = f2;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo3 = paragraphIntrinsicInfo;
                // The winner's value is read again from the entry instead of being taken from f.
                return Float.valueOf(paragraphIntrinsicInfo3 == null ? 0.0f : paragraphIntrinsicInfo3.a.b());
            default:
                ArrayList list2 = this.intrinsics.e;
                ParagraphIntrinsicInfo paragraphIntrinsicInfo4 = null;
                if (!list2.isEmpty()) {
                    paragraphIntrinsicInfo4 = (ParagraphIntrinsicInfo) list2.get(0);
                    float f3 = paragraphIntrinsicInfo4.a.i.c();
                    int i2 = 1;
                    int lastIndex2 = list2.size() - 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object obj2 = list2.get(i2);
                            ParagraphIntrinsicInfo paragraphIntrinsicInfo5 = (ParagraphIntrinsicInfo) obj2;
                            float f4 = paragraphIntrinsicInfo5.a.i.c();
                            // The same tie and NaN rules as in mode 0 apply here to a.i.c().
                            if (Float.compare(f3, f4) < 0) {
                                paragraphIntrinsicInfo4 = paragraphIntrinsicInfo5;
                                f3 = f4;
                            }
                            if (i2 == lastIndex2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo6 = paragraphIntrinsicInfo4;
                return Float.valueOf(paragraphIntrinsicInfo6 == null ? 0.0f : paragraphIntrinsicInfo6.a.i.c());
        }
    }
}
