package app.ui;

import java.util.HashMap;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.ConcurrentException;

/**
 * Used as a map forEach action to split BackgroundInitializer results into two maps keyed by name.
 * A key lands in only one of the maps, depending on whether c() returns or throws
 * ConcurrentException. Other exceptions propagate out of accept.
 */
public final class InitializerResultCollector implements BiConsumer {
    public final HashMap results;
    public final HashMap errors;

    public InitializerResultCollector(HashMap results, HashMap errors) {
        this.results = results;
        this.errors = errors;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        String name = (String) key;
        BackgroundInitializer backgroundInitializer = (BackgroundInitializer) value;
        try {
            // A duplicate name replaces the earlier entry, as HashMap.put does.
            this.results.put(name, backgroundInitializer.c());
        } catch (ConcurrentException e) {
            this.errors.put(name, e);
        }
    }
}
