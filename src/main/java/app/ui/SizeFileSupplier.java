/*
 * Reads a file's size when asked and passes it through the stored SizeFileFilter, fitting the
 * IOSupplier shape so the read can be deferred.
 */
package app.ui;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOSupplier;

public final class SizeFileSupplier implements IOSupplier {
    public final SizeFileFilter filter;
    public final Path path;

    public SizeFileSupplier(SizeFileFilter sizeFileFilter, Path path) {
        this.filter = sizeFileFilter;
        this.path = path;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        SizeFileFilter sizeFileFilter = this.filter;
        // Files.size throws an IOException, such as NoSuchFileException, when the path cannot be
        // read, and it passes straight out of get; the size goes through filter.e and then
        // filter.c.
        long size = Files.size(this.path);
        return sizeFileFilter.c(sizeFileFilter.e(size));
    }
}
