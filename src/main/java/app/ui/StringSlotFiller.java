/*
 * BiConsumer that stores each string at the array index given by its Integer partner, writing into
 * the caller's array; an index outside it throws.
 */
package app.ui;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.time.CalendarUtils;

public final class StringSlotFiller implements BiConsumer {
    public final String[] slots;

    public StringSlotFiller(String[] strArr) {
        this.slots = strArr;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int value = CalendarUtils.c;
        this.slots[((Integer) obj2).intValue()] = (String) obj;
    }
}
