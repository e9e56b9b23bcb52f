/*
 * A no-argument callback whose action depends on kind. Kind 0 reads owner as a SelectableInfo and
 * returns the result of d with index on owner.f.b. Any other kind calls owner as a Function1 with
 * the boxed index and returns Unit. The owner must match the kind or the cast fails.
 */
package app.ui;

import androidx.compose.foundation.text.selection.SelectableInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ((SelectableInfo)this.owner).f.b.d(this.index);
            }
            default: 
        }
        ((Function1)this.owner).invoke(this.index);
        return Unit.INSTANCE;
    }

    public SelectionLambda(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }
}
