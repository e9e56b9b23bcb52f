package app.ui;

import java.io.File;
import java.util.Comparator;
import java.util.function.Function;

/**
 * Applies the given comparator to value and onto and returns the boxed result of compare.
 */
public final class FileComparatorCall implements Function {
    public final File onto;
    public final File value;

    public FileComparatorCall(File value, File onto) {
        this.value = value;
        this.onto = onto;
    }


    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        File file = this.onto;
        // Swapping the operands would flip the sign of the result.
        return ((Comparator) obj).compare(this.value, file);
    }
}
