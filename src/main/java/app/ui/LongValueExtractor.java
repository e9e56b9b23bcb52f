/*
 * Maps an object to a long according to kind. Kind 0 widens an Integer, kind 1 reads field a of a
 * TarArchiveStructSparse, kind 2 reads field o of a ZipArchiveEntry, and any other kind reads
 * field m of a ZipArchiveEntry.
 */
package app.ui;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public final class LongValueExtractor implements ToLongFunction {
    public final int kind;

    public LongValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object obj0) {
        // An input of the wrong type throws ClassCastException, and a null input throws
        // NullPointerException in every branch.
        switch (kind) {
            case 0:
                return ((Integer) obj0).longValue();
            case 1:
                return ((TarArchiveStructSparse) obj0).a;
            case 2:
                ZipArchiveEntry entry = (ZipArchiveEntry) obj0;
                return entry.o;
            default:
                ZipArchiveEntry entry1 = (ZipArchiveEntry) obj0;
                return entry1.m;
        }
    }
}
