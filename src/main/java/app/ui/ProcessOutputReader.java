package app.ui;

import com.belvaro.tool.MainActivity;
import com.belvaro.tool.ShizukuProcess;

import java.io.InputStream;

/**
 * Copies one stream of a ShizukuProcess into output until the stream ends. Mode 0 reads standard
 * output, and any other mode reads the error stream.
 */
public final class ProcessOutputReader implements Runnable {
    public final int mode;
    public final ShizukuProcess process;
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
                String tag = MainActivity.TAG;
                try {
                    byte[] buffer = new byte[8192];
                    ShizukuProcess shizukuProcess = this.process;
                    InputStream inputStream = shizukuProcess.inputStream;
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead != -1) {
                            // Each chunk of up to 8192 bytes is decoded separately with the
                            // default charset and appended in read order.
                            this.output.append(new String(buffer, 0, bytesRead));
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                String tag = MainActivity.TAG;
                try {
                    byte[] buffer = new byte[8192];
                    ShizukuProcess shizukuProcess = this.process;
                    InputStream inputStream = shizukuProcess.errorStream;
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead != -1) {
                            this.output.append(new String(buffer, 0, bytesRead));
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
