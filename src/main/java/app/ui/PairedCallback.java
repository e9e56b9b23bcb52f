/*
 * Joins two Function1 callbacks into one. invoke passes the same argument to first and then to
 * second, discards both results and returns Unit. Both kind branches run the same sequence. If
 * first throws, second is never called.
 */
package app.ui;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairedCallback implements Function1 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            default: {
                SnapshotGlobalState snapshotGlobalState = SnapshotKt.a;
                this.first.invoke(argument);
                this.second.invoke(argument);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        SnapshotGlobalState snapshotGlobalState = SnapshotKt.a;
        this.first.invoke(argument);
        this.second.invoke(argument);
        return Unit.INSTANCE;
    }

    public PairedCallback(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
