/*
 * A predicate bound to one File. In modes 0 and 1 the tested element is an IOFileFilter that is
 * asked to accept that file; in every other mode the element is a wildcard pattern matched against
 * the file's name.
 */
package app.ui;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileNameFilter implements Predicate {
    public final int mode;
    public final File file;

    public FileNameFilter(File file, int mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((IOFileFilter) obj).accept(file);
            case 1:
                return ((IOFileFilter) obj).accept(file);
            default:
                String pattern = (String) obj;
                String name = file.getName();
                String[] array = FilenameUtils.a;
                // Matches only the bare name, not the path, and is case-sensitive: for report.txt
                // the pattern "*.txt" passes but "*.TXT" fails.
                return FilenameUtils.wildcardMatch(name, pattern, IOCase.SENSITIVE);
        }
    }
}
