/*
 * Packs many small two-argument callbacks into one Function2, and the int variant picked at
 * construction decides which body invoke runs. Most variants are save functions: they take a
 * SaverScope as the first argument and a value as the second. They return a savable form of that
 * value, which is either a primitive, a String, a list of those, or nested results from SaversKt.a
 * with a child saver and the same scope. The other variants cover unrelated lambdas: no-op
 * callbacks, recomposition restarts, intrinsic measurement queries and an identity function.
 * Nothing is shared between calls, so one instance can be reused for any number of calls.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import com.kyant.backdrop.catalog.utils.DampedDragAnimation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SaverDispatcher implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls through to the default branch,
     * which expects a UrlAnnotation.
     */
    public final int variant;

    public SaverDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.variant) {
            case 0: {
                Saver saver = LazyListState.x;
                // Saves a LazyListState as a two-element list built from its h() and i() values,
                // in that order; the matching restore has to read them back in the same order.
                return CollectionsKt.y(Integer.valueOf(((LazyListState) second).h()), Integer.valueOf(((LazyListState) second).i()));
            }
            case 1: {
                // Saves the staggered grid state from two fields of its inner object c, as a
                // two-element list.
                return CollectionsKt.y(((LazyStaggeredGridState) second).c.b, ((LazyStaggeredGridState) second).c.d);
            }
            case 2: {
                // Cases 2 to 4 share one body: the cast and getClass() throw if first is not a
                // non-null DampedDragAnimation; otherwise nothing happens and Unit is returned.
                DampedDragAnimation dampedDragAnimation = (DampedDragAnimation) first;
                dampedDragAnimation.getClass();
                return Unit.INSTANCE;
            }
            case 3: {
                DampedDragAnimation dampedDragAnimation = (DampedDragAnimation) first;
                dampedDragAnimation.getClass();
                return Unit.INSTANCE;
            }
            case 4: {
                DampedDragAnimation dampedDragAnimation = (DampedDragAnimation) first;
                dampedDragAnimation.getClass();
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer) second).getClass();
                // Restarts the composable through the Composer passed as first; the Integer in
                // second is only checked for null and is never read.
                ListItemKt.a((Composer) first, RecomposeScopeImplKt.a(385));
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) second).getClass();
                NavigationItemKt.a((Composer) first, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Cases 7 to 10 forward the Integer in second as the single argument of one
                // intrinsic query each, then return the result; cases 8 to 10 box an int result.
                return ((IntrinsicMeasurable) first).e0(((Integer) second).intValue());
            }
            case 8: {
                return Integer.valueOf(((IntrinsicMeasurable) first).K(((Integer) second).intValue()));
            }
            case 9: {
                return Integer.valueOf(((IntrinsicMeasurable) first).t(((Integer) second).intValue()));
            }
            case 10: {
                return Integer.valueOf(((IntrinsicMeasurable) first).E(((Integer) second).intValue()));
            }
            case 11: {
                // Identity: the first argument is ignored and second is returned unchanged.
                return second;
            }
            case 12: {
                AnnotatedString annotatedString = (AnnotatedString) second;
                Saver saver = SaversKt.a;
                // Saves an AnnotatedString as its field e followed by the saved form of its
                // annotation list c, which goes through the list saver in case 19.
                return CollectionsKt.h(annotatedString.e, SaversKt.a(annotatedString.c, SaversKt.b, (SaverScope) first));
            }
            case 13: {
                TextDecoration textDecoration = (TextDecoration) second;
                Saver saver = SaversKt.a;
                // A TextDecoration saves as its single int field, so combined decorations come
                // down to one Integer.
                return Integer.valueOf(textDecoration.a);
            }
            case 14: {
                TextGeometricTransform textGeometricTransform = (TextGeometricTransform) second;
                Saver saver = SaversKt.a;
                return CollectionsKt.h(Float.valueOf(textGeometricTransform.a), Float.valueOf(textGeometricTransform.b));
            }
            case 15: {
                TextIndent textIndent = (TextIndent) second;
                Saver saver = SaversKt.a;
                // Both indent lengths are wrapped back into TextUnit and saved through SaversKt.s,
                // which is the TextUnit saver in case 22; the result is a two-element list.
                return CollectionsKt.h(SaversKt.a(new TextUnit(textIndent.a), SaversKt.s, (SaverScope) first), SaversKt.a(new TextUnit(textIndent.b), SaversKt.s, (SaverScope) first));
            }
            case 16: {
                FontWeight fontWeight = (FontWeight) second;
                Saver saver = SaversKt.a;
                return Integer.valueOf(fontWeight.c);
            }
            case 17: {
                LinkAnnotation.Url url = (LinkAnnotation.Url) second;
                Saver saver = SaversKt.a;
                // Saves the URL link as its field a and the saved form of field b through
                // SaversKt.j.
                return CollectionsKt.h(url.a, SaversKt.a(url.b, SaversKt.j, (SaverScope) first));
            }
            case 18: {
                BaselineShift baselineShift = (BaselineShift) second;
                Saver saver = SaversKt.a;
                return Float.valueOf(baselineShift.a);
            }
            case 19: {
                List list = (List) second;
                Saver saver = SaversKt.a;
                SaverScope saverScope = (SaverScope) first;
                ArrayList savedRanges = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Saves each range through SaversKt.c into a list pre-sized to the input and
                    // kept in the same order; an empty input gives an empty list.
                    savedRanges.add(SaversKt.a((AnnotatedString.Range) list.get(i), SaversKt.c, saverScope));
                }
                return savedRanges;
            }
            case 20: {
                TextRange textRange = (TextRange) second;
                Saver saver = SaversKt.a;
                // TextRange packs two ints into one long, with the high half first and the low
                // half second. For example, (3L << 32) | 7 saves as [3, 7].
                return CollectionsKt.h(Integer.valueOf((int) (textRange.a >> 32)), Integer.valueOf((int) (textRange.a & 0xffffffffL)));
            }
            case 21: {
                Shadow shadow = (Shadow) second;
                Saver saver = SaversKt.a;
                return CollectionsKt.h(SaversKt.a(new Color(shadow.a), SaversKt.r, (SaverScope) first), SaversKt.a(new Offset(shadow.b), SaversKt.t, (SaverScope) first), Float.valueOf(shadow.c));
            }
            case 22: {
                TextUnit textUnit = (TextUnit) second;
                Saver saver = SaversKt.a;
                // A TextUnit equal to the TextUnit.c constant does not save as a list; the code
                // stores Boolean.FALSE instead as a marker. Any other value saves as [float value,
                // TextUnitType].
                if (textUnit == null || !TextUnit.a(textUnit.a, TextUnit.c)) {
                    return CollectionsKt.h(Float.valueOf(TextUnit.c(textUnit.a)), new TextUnitType(TextUnit.b(textUnit.a)));
                }
                // The value is left in result and returned after the switch, so restore code must
                // handle a Boolean in place of a list.
                result = Boolean.FALSE;
                break;
            }
            case 23: {
                Saver saver = SaversKt.a;
                Offset offset = (Offset) second;
                // 9205357640488583168L packs NaN into both halves
                if (offset == null || !Offset.c(offset.a, 9205357640488583168L)) {
                    // Unpacks the two 32-bit halves of the packed long as float bits, giving [high
                    // float, low float]. The sentinel handled above saves as Boolean.FALSE.
                    return CollectionsKt.h(Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.a & 0xffffffffL))));
                }
                result = Boolean.FALSE;
                break;
            }
            case 24: {
                LocaleList localeList = (LocaleList) second;
                Saver saver = SaversKt.a;
                SaverScope saverScope = (SaverScope) first;
                List locales = localeList.c;
                ArrayList savedLocales = new ArrayList(locales.size());
                int size = locales.size();
                for (int i = 0; i < size; i++) {
                    // Saves each Locale through SaversKt.v, which is the saver in case 25, and
                    // keeps the list order.
                    savedLocales.add(SaversKt.a((Locale) locales.get(i), SaversKt.v, saverScope));
                }
                return savedLocales;
            }
            case 25: {
                Locale locale = (Locale) second;
                Saver saver = SaversKt.a;
                // A Locale saves as the BCP 47 language tag of its java.util.Locale field, so
                // restoring means parsing that tag.
                return locale.a.toLanguageTag();
            }
            case 26: {
                LineHeightStyle lineHeightStyle = (LineHeightStyle) second;
                Saver saver = SaversKt.a;
                // Saves the alignment and trim values wrapped in their own types; the third
                // element is a Mode created with no arguments.
                return CollectionsKt.h(new LineHeightStyle.Alignment(lineHeightStyle.a), new LineHeightStyle.Trim(lineHeightStyle.b), new LineHeightStyle.Mode());
            }
            case 27: {
                LinkAnnotation.Clickable clickable = (LinkAnnotation.Clickable) second;
                Saver saver = SaversKt.a;
                // Saved the same way as the URL link in case 17, with field a and then field b
                // through SaversKt.j.
                return CollectionsKt.h(clickable.a, SaversKt.a(clickable.b, SaversKt.j, (SaverScope) first));
            }
            case 28: {
                VerbatimTtsAnnotation verbatimTtsAnnotation = (VerbatimTtsAnnotation) second;
                Saver saver = SaversKt.a;
                return verbatimTtsAnnotation.a;
            }
            default: {
                // Both this branch and case 28 save an annotation as its single field a.
                UrlAnnotation urlAnnotation = (UrlAnnotation) second;
                Saver saver = SaversKt.a;
                return urlAnnotation.a;
            }
        }
        // This line is reached only from the Boolean.FALSE markers in cases 22 and 23; every other
        // branch returns directly.
        return result;
    }

    // The first argument is ignored.
    public SaverDispatcher(int unused, int variant) {
        this.variant = variant;
    }
}
