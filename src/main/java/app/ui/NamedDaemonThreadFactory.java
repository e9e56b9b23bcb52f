/*
 * Thread factory whose kind selects the thread name. Every thread it creates is a daemon, so none
 * of them keeps the JVM alive on its own. Kinds 0, 1 and 2 each have their own name.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;


public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedDaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        switch (this.kind) {
            case 0:
                thread = new Thread(runnable, "belvaro-worker");
                thread.setDaemon(true);
                return thread;
            case 1:
                thread = new Thread(runnable, "commons-io-read-ahead");
                thread.setDaemon(true);
                return thread;
            case 2: {
                thread = new Thread(runnable, "belvaro-tz-image");
                thread.setDaemon(true);
                return thread;
            }
            // Any value other than 0 through 2, including a negative one, gets this name.
            default: {
                thread = new Thread(runnable, "belvaro-tz-check");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
