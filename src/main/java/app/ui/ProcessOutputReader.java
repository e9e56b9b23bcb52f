/*
 * Copies one output stream of the captured process into a shared StringBuilder as characters,
 * running until that stream ends. Mode 0 reads the process's inputStream and any other mode reads
 * its errorStream. Both branches use the same 8192-char loop.
 */
package app.ui;

import com.belvaro.tool.ShizukuProcess;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class ProcessOutputReader implements Runnable {
    public final int mode;
    public final ShizukuProcess process;
    /**
     * This builder is filled while run is in progress, and its contents are complete only after
     * run returns.
     */
    public final StringBuilder output;

    public ProcessOutputReader(ShizukuProcess process, StringBuilder output, int mode) {
        this.mode = mode;
        this.process = process;
        this.output = output;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                try {
                    char[] buffer = new char[8192];
                    ShizukuProcess shizukuProcess = this.process;
                    InputStream inputStream = shizukuProcess.inputStream;
                    InputStreamReader reader = new InputStreamReader(inputStream);
                    while (true) {
                        // read blocks until characters arrive or the stream ends, so run returns
                        // only at end of stream or on an exception.
                        int bytesRead = reader.read(buffer);
                        if (bytesRead != -1) {
                            // The stream is decoded as a whole with the default charset, and
                            // each chunk of up to 8192 chars is appended in read order.
                            this.output.append(buffer, 0, bytesRead);
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the copy silently, leaving whatever chunks were already
                    // appended in output.
                    return;
                }
            }
            default: {
                try {
                    char[] buffer = new char[8192];
                    ShizukuProcess shizukuProcess = this.process;
                    InputStream inputStream = shizukuProcess.errorStream;
                    InputStreamReader reader = new InputStreamReader(inputStream);
                    while (true) {
                        int bytesRead = reader.read(buffer);
                        if (bytesRead != -1) {
                            this.output.append(buffer, 0, bytesRead);
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
