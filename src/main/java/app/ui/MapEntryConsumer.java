/*
 * Consumer whose action depends on id and on the type of target: registering a processor under a
 * string key, adding a string to a CharSet, forwarding to an IOConsumer, or grouping zip entries
 * by name.
 */
package app.ui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.Consumer;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.arch.Processor;

public final class MapEntryConsumer implements Consumer {
    public final Object target;
    public final int id;

    public MapEntryConsumer(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (this.id) {
            case 0:
                Processor processor = (Processor) this.target;
                String str = (String) value;
                HashMap hashMap = ArchUtils.a;
                // A key already present is never overwritten; Errors.fail is called instead with a
                // message naming the duplicate key.
                if (!hashMap.containsKey(str)) {
                    hashMap.put(str, processor);
                } else {
                    Errors.fail(App.concat("Key ", str, " already exists in processor map"));
                }
                return;
            case 1:
                ((CharSet) this.target).a((String) value);
                return;
            case 2:
                try {
                    ((IOConsumer) this.target).accept(value);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return;
            default:
                ZipFile zipFile = (ZipFile) this.target;
                ZipArchiveEntry zipArchiveEntry = (ZipArchiveEntry) value;
                int i = ZipFile.w;
                ((LinkedList) zipFile.e.computeIfAbsent(zipArchiveEntry.getName(), new ValueMapper(14))).addLast(zipArchiveEntry);
                return;
        }
    }
}
