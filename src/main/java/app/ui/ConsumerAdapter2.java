/*
 * Fits four unrelated one-argument actions into java.util.function.Consumer, and kind chooses
 * which one accept runs on the captured target: registering a Processor under a string key,
 * passing a string to a CharSet, forwarding to an IOConsumer, or indexing a zip entry by its name.
 * Any kind other than 0, 1 or 2 takes the zip branch, so target and param must then be a ZipFile
 * and a ZipArchiveEntry or the casts fail.
 */
package app.ui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.arch.Processor;

public final class ConsumerAdapter2 implements Consumer {

    public final int kind;
    public final Object target;

    public ConsumerAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        Object target = this.target;
        switch (this.kind) {

            case  0: {
                Processor processor = (Processor) target;
                String key = (String) param;
                // The map is shared static state in ArchUtils; a duplicate key leaves the first
                // processor in place and reports the clash through CoroutineErrors.fail.
                HashMap map = ArchUtils.a;
                if (!map.containsKey(key)) {
                    map.put(key, processor);
                } else {
                    CoroutineErrors.fail(ComposeNodeHelper.concat("Key ", key, " already exists in processor map"));
                }
                return;
            }

            case  1: {
                ((CharSet) target).a((String) param);
                return;
            }

            case  2: {
                try {
                    ((IOConsumer) target).accept(param);
                } catch (IOException e) {
                    // Lets a consumer that throws a checked exception run where a plain Consumer
                    // is required; the IOException becomes the cause.
                    throw new UncheckedIOException(e);
                }
                return;
            }

            default: {
                ZipFile zipFile = (ZipFile) target;
                ZipArchiveEntry entry = (ZipArchiveEntry) param;
                int flag = ZipFile.w;
                String entryName = entry.getName();
                Function mappingFunction = new ReflectionMapperFunction(14);
                // Entries that share one name collect in a single LinkedList, created by
                // ReflectionMapperFunction(14) the first time that name is seen; addLast keeps
                // them in the order accept is called.
                LinkedList list = (LinkedList) zipFile.e.computeIfAbsent(entryName, mappingFunction);
                list.addLast(entry);
                return;
            }
        }
    }
}
