/*
 * Wraps an AnchoredDraggableState as a no-argument function whose result depends on the mode fixed
 * at construction; mode 0 returns whatever c yields on the held state.
 */
package app.ui;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragLambda implements Function0 {
    /**
     * Picks the branch in invoke: 0 takes the returning branch and every other value takes the
     * default branch.
     */
    public final int mode;
    public final AnchoredDraggableState state;

    public AnchoredDragLambda(AnchoredDraggableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return this.state.c();
            }
            default: {
                this.state.c();
                throw null;
            }
        }
    }
}
