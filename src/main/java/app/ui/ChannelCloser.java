/*
 * Consumer that casts each object it receives to FileChannel and hands it to the Commons IO helper
 * IOUtils.a.
 */
package app.ui;

import java.nio.channels.FileChannel;
import java.util.function.Consumer;

import org.apache.commons.io.IOUtils;

public final class ChannelCloser implements Consumer {
    @Override
    public final void accept(Object obj) {
        IOUtils.a((FileChannel) obj);
    }
}
