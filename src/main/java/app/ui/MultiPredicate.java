/*
 * Predicate whose test is chosen by the mode given at construction. Each mode casts the argument
 * to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.OpenOption;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import org.apache.commons.lang3.ArrayUtils;

public final class MultiPredicate implements Predicate {
    public final int mode;

    public MultiPredicate(int i) {
        mode = i;
    }

    @Override 
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                // True when the class is Annotation itself or any subtype of it, such as an
                // annotation interface.
                return Annotation.class.isAssignableFrom((Class) obj);
            case 1:
                return ArrayUtils.a(null, obj);
            case 2:
                // Unboxing throws NullPointerException on a null Integer. Any non-zero value
                // passes, including a negative one.
                return ((Integer) obj).intValue() != 0;
            case 3:
                return Objects.nonNull(obj);
            case 4:
                return ((SeekableByteChannel) obj).isOpen();
            case 5:
                DeleteOption deleteOption = (DeleteOption) obj;
                // Reading the field initializes PathUtils; the value itself is not used
                OpenOption[] openOptions = PathUtils.a;
                // Enum constants are singletons, so the identity comparison is exact, and cases 5
                // and 7 give the same answer for every input.
                return deleteOption == StandardDeleteOption.OVERRIDE_READ_ONLY;
            case 6:
                // The cast checks only the type, so a null argument passes the cast and yields
                // false.
                return Objects.nonNull((SevenZArchiveEntry) obj);
            case 7:
                return StandardDeleteOption.OVERRIDE_READ_ONLY == ((DeleteOption) obj);
            default:
                // Every mode outside 0 to 7, including negative values, ends here.
                return TarArchiveEntry.a((TarArchiveStructSparse) obj);
        }
    }
}
