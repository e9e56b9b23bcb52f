/*
 * Maps a zero-based segment index of a split ZIP archive to a file path. The last index,
 * segmentCount minus one, yields the base file. Every earlier index yields a file in the directory
 * named baseName plus .z and index plus one padded to two digits. The lowercase .z name is checked
 * on disk before the uppercase .Z name.
 */
package app.ui;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.IntFunction;

import org.apache.commons.compress.archivers.zip.ZipFile;

public final class SplitZipPathResolver implements IntFunction {
    public final long segmentCount;
    public final Path baseFile;
    public final Path directory;
    public final String baseName;

    public SplitZipPathResolver(long segmentCount, Path baseFile, Path directory, String baseName) {
        this.segmentCount = segmentCount;
        this.baseFile = baseFile;
        this.directory = directory;
        this.baseName = baseName;
    }

    @Override
    public final Object apply(int index) {
        int zipFileField = ZipFile.w;
        // The last segment is the main archive file itself
        if (index == this.segmentCount - 1) {
            return this.baseFile;
        }
        Object[] formatArgs = new Object[2];
        // Segment numbers start at 1. With base name data, index 0 gives data.z01 and index 11
        // gives data.z12.
        int segmentNumber = index + 1;
        Integer boxedNumber = Integer.valueOf(segmentNumber);
        formatArgs[0] = this.baseName;
        formatArgs[1] = boxedNumber;
        // %02d pads to at least two digits, and numbers of 100 or more print three, such as .z100.
        String fileName = String.format("%s.z%02d", formatArgs);
        Path directory = this.directory;
        Path lowerCasePath = directory.resolve(fileName);
        if (Files.exists(lowerCasePath)) {
            return lowerCasePath;
        }
        Path upperCasePath = directory.resolve(String.format("%s.Z%02d", this.baseName, Integer.valueOf(segmentNumber)));
        // If neither file exists, the lowercase path is returned, so the result is never null even
        // when nothing is on disk.
        return Files.exists(upperCasePath) ? upperCasePath : lowerCasePath;
    }
}
