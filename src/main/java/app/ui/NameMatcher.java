/*
 * Tests a candidate against a fixed target in one of two modes chosen by kind.
 */
package app.ui;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.input.BOMInputStream;

public final class NameMatcher implements Predicate {
    public final int kind;
    public final Object target;

    public NameMatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                BOMInputStream stream = (BOMInputStream) target;
                ByteOrderMark byteOrderMark = (ByteOrderMark) obj;
                Comparator comparator = BOMInputStream.l;
                // For kind 0, the result is true only when every byte of the candidate mark equals
                // the byte at the same index of the stream's h array. A zero-length mark therefore
                // always passes, and a mark longer than h throws ArrayIndexOutOfBoundsException.
                for (int index = 0; index < byteOrderMark.length(); index++) {
                    if (byteOrderMark.get(index) != stream.h[index]) {
                        return false;
                    }
                }
                return true;
            default:
                // For any other kind, the stored path's last name element is taken, or null when
                // the path has none, as with a root. It is matched against the argument as a
                // case-sensitive wildcard pattern.
                String fileName = Objects.toString(((Path) target).getFileName(), (String) null);
                String[] strings = FilenameUtils.a;
                return FilenameUtils.wildcardMatch(fileName, (String) obj, IOCase.SENSITIVE);
        }
    }
}
