/*
 * Function2 that takes two Float arguments, passes the first to the stored state's l method and
 * returns Unit. The second argument is unboxed, so it must be a non-null Float, but its value is
 * not used. Every variant performs the same call.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatStateSetter
implements Function2 {
    public final int variant;
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableFloatState mutableFloatState = this.state;
        float f = (Float)object;
        ((Float)object2).floatValue();
        switch (variant) {
            // Variants 0 and 2 share this branch, and any other value reaches the identical call
            // after the switch.
            case 0: 
            case 2: {
                mutableFloatState.l(f);
                return unit;
            }
        }
        mutableFloatState.l(f);
        return unit;
    }
}
