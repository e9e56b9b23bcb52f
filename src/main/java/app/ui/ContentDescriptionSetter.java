/*
 * Joins the captured text and label as "text, label" and hands that string, with the received
 * SemanticsPropertyReceiver, to SemanticsPropertiesKt.c. Kind 0, kind 1 and any other kind all
 * build the same string and make the same call.
 */
package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentDescriptionSetter implements Function1 {
    public final int $kind;
    public final String $text;
    public final String $label;

    /**
     * The order is text, kind, label, with the kind between the two strings, unlike the field
     * order.
     */
    public ContentDescriptionSetter(String str, int i, String str2) {
        this.$kind = i;
        this.$text = str;
        this.$label = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$kind;
        Unit unit = Unit.a;
        String str = this.$label;
        String str2 = this.$text;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                // For example, text "Volume" with label "50%" gives "Volume, 50%". A null string
                // shows up as "null" through concatenation.
                SemanticsPropertiesKt.c(semanticsPropertyReceiver, str2 + ", " + str);
                return unit;
            case 1:
                SemanticsPropertiesKt.c(semanticsPropertyReceiver, str2 + ", " + str);
                return unit;
            default:
                SemanticsPropertiesKt.c(semanticsPropertyReceiver, str2 + ", " + str);
                return unit;
        }
    }
}
