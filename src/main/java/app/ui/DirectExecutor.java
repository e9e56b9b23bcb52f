/*
 * An Executor that runs each Runnable at once on the calling thread inside execute. Both kind
 * branches do the same, so kind does not change behaviour.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int kind;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            default: {
                runnable.run();
                return;
            }
            case 1: 
        }
        runnable.run();
    }

    public DirectExecutor(int kind) {
        this.kind = kind;
    }
}
