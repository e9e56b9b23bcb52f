/*
 * Checks a fixed path and its attributes against each IOFileFilter it is tested with. The result
 * is true only when that filter answers FileVisitResult.CONTINUE; any other answer, such as
 * TERMINATE or SKIP_SUBTREE, gives false. Both kinds run the same code, so kind has no effect on
 * the result.
 */
package app.ui;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class VisitFilter implements Predicate {
    public final int kind;
    public final Path path;
    public final BasicFileAttributes attributes;

    public VisitFilter(Path path, BasicFileAttributes attributes, int kind) {
        this.kind = kind;
        this.path = path;
        this.attributes = attributes;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                FileVisitResult result = ((IOFileFilter) obj).accept(path, attributes);
                return result == FileVisitResult.CONTINUE;
            }
            default: {
                FileVisitResult result = ((IOFileFilter) obj).accept(path, attributes);
                return result == FileVisitResult.CONTINUE;
            }
        }
    }
}
