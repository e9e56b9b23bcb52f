/*
 * A java.util.function.Function whose behavior kind picks from fifteen branches. Nine take a
 * DynamicScheme; one gives a Method's string form and one a Field's name. One makes a new 7z
 * entry, two copy a List into an Object array, and the default returns a new LinkedList.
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

public final class ReflectionMapperFunction implements Function {
    public final int kind;

    public ReflectionMapperFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((DynamicScheme) obj).getClass();
                return null;
            case 1:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                throw null;
            case 2:
                ((DynamicScheme) obj).getClass();
                return null;
            case 3:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                throw null;
            case 4:
                ((DynamicScheme) obj).getClass();
                return null;
            case 5:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                throw null;
            case 6:
                ((DynamicScheme) obj).getClass();
                return null;
            case 7:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 8:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                throw null;
            case 9:
                // Method.toString gives the full signature, including modifiers, return type,
                // declaring class and parameter types, not just the name.
                return ((Method) obj).toString();
            case 10:
                // Only the simple field name is returned, without the declaring class.
                return ((Field) obj).getName();
            case 11:
                Integer index = (Integer) obj;
                // The Integer input is cast but not otherwise used; each call returns a fresh
                // entry.
                return new SevenZArchiveEntry();
            case 12:
                List list = (List) obj;
                Set characteristics = Streams.ArrayCollector.a;
                // The array is sized exactly to the list and created as Object[], so its component
                // type is Object whatever the elements are. An empty list yields a zero-length
                // array.
                return (Object[]) list.toArray((Object[]) Array.newInstance(Object.class, list.size()));
            case 13:
                List list2 = (List) obj;
                Set characteristics2 = org.apache.commons.lang3.Streams.ArrayCollector.a;
                return (Object[]) list2.toArray((Object[]) Array.newInstance(Object.class, list2.size()));
            default:
                String name = (String) obj;
                int zipConstant = ZipFile.w;
                // The input is cast to String, so a non-String throws ClassCastException, but the
                // value is otherwise unused. Each call returns a new empty list.
                return new LinkedList();
        }
    }

    public ReflectionMapperFunction(int i, Object obj) {
        this.kind = i;
    }
}
