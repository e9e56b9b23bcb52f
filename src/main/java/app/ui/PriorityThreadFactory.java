package app.ui;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String namePrefix;

    public PriorityThreadFactory(String str) {
        this.namePrefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread gets the same name and the highest priority.
        Thread thread = new Thread(runnable, this.namePrefix);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
