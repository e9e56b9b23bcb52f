/*
 * BiConsumer for map entries that lowercases each String key with the given locale and records the
 * Integer value under the lowered key. The TreeSet holds lowered keys already taken, so only the
 * first entry for each lowered key is kept: "Jan"→1 followed by "JAN"→2 leaves jan→1.
 */
package app.ui;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.time.FastDateParser;

public final class LowercaseIndexCollector implements BiConsumer {
    public final Locale locale;
    public final TreeSet seenKeys;
    public final HashMap indexByKey;

    public LowercaseIndexCollector(Locale locale, TreeSet treeSet, HashMap map) {
        this.locale = locale;
        this.seenKeys = treeSet;
        this.indexByKey = map;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        Locale defaultLocale = FastDateParser.e;
        // Lowercasing depends on the locale: under a Turkish locale "I" becomes a dotless i, so
        // keys merge differently than under English.
        String lowerCase = ((String) key).toLowerCase(this.locale);
        if (this.seenKeys.add(lowerCase)) {
            this.indexByKey.put(lowerCase, (Integer) value);
        }
    }
}
