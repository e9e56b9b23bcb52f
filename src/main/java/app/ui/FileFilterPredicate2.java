/*
 * A Predicate that casts each tested object to an IOFileFilter and returns that filter's accept
 * result for the stored file and name; any other argument type makes the cast throw
 * ClassCastException.
 */
package app.ui;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileFilterPredicate2 implements Predicate {
    public final int kind;
    public final File file;
    public final String name;

    public FileFilterPredicate2(File file, String name, int kind) {
        this.kind = kind;
        this.file = file;
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((IOFileFilter) obj).accept(this.file, this.name);
            default:
                return ((IOFileFilter) obj).accept(this.file, this.name);
        }
    }
}
