/*
 * Resolves a TypefaceRequest against the captured FontFamilyResolverImpl in one of two ways chosen
 * by kind. Kind 0 strips the font family from the request, hands the rest to the resolver's b
 * method and returns that result's value. Any other kind first tries the resolver's d member. When
 * that returns null, it picks a typeface from the family's type, and for a family type it cannot
 * handle it reports "Could not load font" through CoroutineErrors.fail.
 */
package app.ui;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.LoadedFontFamily;
import androidx.compose.ui.text.font.PlatformTypefaces;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;

import kotlin.jvm.functions.Function1;

public final class FontTypefaceResolver implements Function1 {
    public final int $kind;
    public final FontFamilyResolverImpl this$0;

    public FontTypefaceResolver(FontFamilyResolverImpl fontFamilyResolverImpl, int i) {
        this.$kind = i;
        this.this$0 = fontFamilyResolverImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$kind;
        FontFamilyResolverImpl fontFamilyResolverImpl = this.this$0;
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        switch (i) {
            case 0:
                FontWeight fontWeight = typefaceRequest.b;
                int i2 = typefaceRequest.c;
                int i3 = typefaceRequest.d;
                Object obj2 = typefaceRequest.e;
                // The copy keeps the weight and the c, d and e values but passes null as the
                // family, so only those four values reach b.
                return fontFamilyResolverImpl.b(new TypefaceRequest(null, fontWeight, i2, i3, obj2)).getValue();
            default:
                TypefaceResult typefaceResultA = fontFamilyResolverImpl.d.a(typefaceRequest, fontFamilyResolverImpl.a, new SchemeSpecLambda(15), fontFamilyResolverImpl.f);
                if (typefaceResultA == null) {
                    PlatformTypefaces platformTypefaces = fontFamilyResolverImpl.e.a;
                    FontFamily fontFamily = typefaceRequest.a;
                    int i4 = typefaceRequest.c;
                    FontWeight fontWeight2 = typefaceRequest.b;
                    Typeface typefaceD = null;
                    // only default, generic and loaded font families can be resolved here
                    boolean resolvable = true;
                    // A null family is treated like DefaultFontFamily and goes through
                    // platformTypefaces.b. GenericFontFamily goes to platformTypefaces.a, and
                    // LoadedFontFamily goes through its own i member.
                    if (fontFamily != null && !(fontFamily instanceof DefaultFontFamily)) {
                        if (fontFamily instanceof GenericFontFamily) {
                            typefaceD = platformTypefaces.a((GenericFontFamily) fontFamily, fontWeight2, i4);
                        } else if (fontFamily instanceof LoadedFontFamily) {
                            typefaceD = ((LoadedFontFamily) fontFamily).i.a(fontWeight2, i4);
                        } else {
                            resolvable = false;
                        }
                    } else {
                        typefaceD = platformTypefaces.b(fontWeight2, i4);
                    }
                    // A handled family is wrapped even when the chosen typeface is null, so only
                    // an unhandled family type reaches the failure below.
                    typefaceResultA = resolvable ? new TypefaceResult.Immutable(typefaceD, true) : null;
                    if (typefaceResultA == null) {
                        // If CoroutineErrors.fail returns instead of throwing, this method returns
                        // null.
                        CoroutineErrors.fail("Could not load font");
                        typefaceResultA = null;
                    }
                }
                return typefaceResultA;
        }
    }
}
