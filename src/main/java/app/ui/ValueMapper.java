/*
 * A java.util.function.Function whose behavior is fixed by kind at construction; each branch first
 * casts the input to the type that kind expects, so a wrong input type throws ClassCastException
 * before anything else happens.
 */
package app.ui;

import com.google.android.material.color.utilities.DynamicScheme;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.lang3.stream.Streams;

public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(final int kind) {
        this.kind = kind;
    }

    /**
     * The Object argument is neither stored nor read; only kind affects what apply does.
     */
    public ValueMapper(final int kind, final Object o) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            // Every kind above 13 lands here: the input is cast to String and otherwise ignored,
            // and each call returns a new empty LinkedList.
            default: {
                final String s = (String) o;
                final int value = ZipFile.w;
                return new LinkedList<>();
            }
            case 13: {
                final List list = (List)o;
                final Set collectorSet = org.apache.commons.lang3.Streams.ArrayCollector.a;
                return list.toArray((Object[])Array.newInstance(Object.class, list.size()));
            }
            case 12: {
                final List list = (List)o;
                final Set collectorSet = Streams.ArrayCollector.a;
                return list.toArray((Object[])Array.newInstance(Object.class, list.size()));
            }
            case 11: {
                final Integer value = (Integer)o;
                // The Integer input is only cast; the result is a new SevenZArchiveEntry on every
                // call, whatever the number.
                return new SevenZArchiveEntry();
            }
            case 10: {
                // Kinds 10 and 9 turn reflection members into text: a field into its simple name,
                // and a method into its full toString form, including modifiers, return type,
                // declaring class and parameter types.
                final Field field = (Field)o;
                return field.getName();
            }
            case 9: {
                final Method method = (Method)o;
                return method.toString();
            }
            case 8: {
                final DynamicScheme dynamicScheme = (DynamicScheme)o;
                throw null;
            }
            case 7: {
                ((DynamicScheme)o).getClass();
                throw null;
            }
            case 6: {
                ((DynamicScheme)o).getClass();
                return null;
            }
            case 5: {
                final DynamicScheme dynamicScheme = (DynamicScheme)o;
                throw null;
            }
            case 4: {
                ((DynamicScheme)o).getClass();
                return null;
            }
            case 3: {
                final DynamicScheme dynamicScheme = (DynamicScheme)o;
                throw null;
            }
            case 2: {
                ((DynamicScheme)o).getClass();
                return null;
            }
            case 1: {
                final DynamicScheme dynamicScheme = (DynamicScheme)o;
                throw null;
            }
            case 0: {
                ((DynamicScheme)o).getClass();
                return null;
            }
        }
    }
}
