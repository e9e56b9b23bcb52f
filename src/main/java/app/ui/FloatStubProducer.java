/*
 * Implements FloatProducer, but kind never changes the outcome: every branch of b throws a
 * NullPointerException instead of returning a float.
 */
package app.ui;

import androidx.compose.material3.internal.FloatProducer;

public final class FloatStubProducer implements FloatProducer {
    public final int kind;

    public FloatStubProducer(int i) {
        this.kind = i;
    }

    @Override
    public final float b() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }
}
