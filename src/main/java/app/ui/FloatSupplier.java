/*
 * Implements Compose's FloatProducer, whose single method b() branches on the kind fixed by the
 * constructor, with cases 0 and 1 and a default.
 */
package app.ui;

import androidx.compose.material3.internal.FloatProducer;

public final class FloatSupplier implements FloatProducer {
    public final int kind;

    public FloatSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final float b() {
        switch (kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }
}
