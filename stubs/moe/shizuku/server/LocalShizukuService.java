/*
 * STAND-IN for the Shizuku server (the privileged service the Shizuku app starts on a phone; this
 * machine has none). It implements the IShizukuService binder that the real Shizuku API 13.1.5
 * talks to: attachApplication answers with the server's version, uid and permission state,
 * requestPermission grants (as a user allowing the Shizuku dialog would), and newProcess runs the
 * command in a local `sh` whose standard output and error come back through two pipes, with its
 * exit code. Hand it to the API as its binder: Shizuku.onBinderReceived(new LocalShizukuService(granted), packageName).
 */
package moe.shizuku.server;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalShizukuService extends IShizukuService.Stub {
    public static final int VERSION = 13;
    public volatile boolean permissionGranted;
    private IShizukuApplication application;

    public LocalShizukuService(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    @Override public int getVersion() { return VERSION; }

    @Override public int getUid() { return android.os.Process.myUid(); }

    @Override public boolean checkSelfPermission() { return permissionGranted; }

    @Override
    public void attachApplication(IShizukuApplication app, Bundle args) throws RemoteException {
        application = app;
        Bundle reply = new Bundle();
        reply.putInt("shizuku:attach-reply-uid", getUid());
        reply.putInt("shizuku:attach-reply-version", VERSION);
        reply.putInt("shizuku:attach-reply-patch-version", 0);
        reply.putBoolean("shizuku:attach-reply-permission-granted", permissionGranted);
        reply.putBoolean("shizuku:attach-reply-should-show-request-permission-rationale", false);
        app.bindApplication(reply);
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        permissionGranted = true;
        Bundle result = new Bundle();
        result.putBoolean("shizuku:request-permission-reply-allowed", true);
        if (application != null) application.dispatchRequestPermissionResult(requestCode, result);
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
        try {
            return new LocalProcess(cmd, env, dir);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A local process whose standard output and error go to two named pipes; the caller reads them
     * while the command runs.
     */
    static final class LocalProcess extends IRemoteProcess.Stub {
        private final Process process;
        private final File out;
        private final File err;

        LocalProcess(String[] cmd, String[] env, String dir) throws IOException, InterruptedException {
            File pipes = File.createTempFile("shizuku", "");
            pipes.delete();
            pipes.mkdirs();
            out = new File(pipes, "out");
            err = new File(pipes, "err");
            new ProcessBuilder("mkfifo", out.getPath(), err.getPath()).start().waitFor();
            // The wrapper opens both pipes, then becomes the command, so a command the shell
            // cannot parse still reports through the error pipe.
            List<String> args = new ArrayList<>(Arrays.asList("sh", "-c",
                    "o=$0; e=$1; shift; exec >\"$o\" 2>\"$e\"; exec \"$@\"", out.getPath(), err.getPath()));
            args.addAll(Arrays.asList(cmd));
            ProcessBuilder builder = new ProcessBuilder(args).redirectInput(new File("/dev/null"));
            if (dir != null) builder.directory(new File(dir));
            if (env != null) {
                for (String pair : env) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) builder.environment().put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            process = builder.start();
        }

        private static ParcelFileDescriptor openPipe(File pipe) throws RemoteException {
            try {
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(pipe, ParcelFileDescriptor.MODE_READ_ONLY);
                pipe.delete();
                if (pipe.getParentFile().list().length == 0) pipe.getParentFile().delete();
                return fd;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public ParcelFileDescriptor getInputStream() throws RemoteException { return openPipe(out); }

        @Override public ParcelFileDescriptor getErrorStream() throws RemoteException { return openPipe(err); }

        @Override public ParcelFileDescriptor getOutputStream() { throw new UnsupportedOperationException("stdin is /dev/null"); }

        @Override
        public int waitFor() {
            try {
                return process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }

        @Override
        public boolean waitForTimeout(long timeout, String unit) {
            try {
                return process.waitFor(timeout, TimeUnit.valueOf(unit));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }

        @Override public int exitValue() { return process.exitValue(); }

        @Override public void destroy() { process.destroyForcibly(); }

        @Override public boolean alive() { return process.isAlive(); }
    }

    // The rest of the service: nothing in this program calls it.
    @Override public int checkPermission(String permission) { throw new UnsupportedOperationException(); }
    @Override public String getSELinuxContext() { return null; }
    @Override public String getSystemProperty(String name, String defaultValue) { throw new UnsupportedOperationException(); }
    @Override public void setSystemProperty(String name, String value) { throw new UnsupportedOperationException(); }
    @Override public int addUserService(IShizukuServiceConnection conn, Bundle args) { throw new UnsupportedOperationException(); }
    @Override public int removeUserService(IShizukuServiceConnection conn, Bundle args) { throw new UnsupportedOperationException(); }
    @Override public boolean shouldShowRequestPermissionRationale() { return false; }
    @Override public void exit() { throw new UnsupportedOperationException(); }
    @Override public void attachUserService(IBinder binder, Bundle options) { throw new UnsupportedOperationException(); }
    @Override public void dispatchPackageChanged(android.content.Intent intent) { throw new UnsupportedOperationException(); }
    @Override public boolean isHidden(int uid) { throw new UnsupportedOperationException(); }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { throw new UnsupportedOperationException(); }
    @Override public int getFlagsForUid(int uid, int mask) { throw new UnsupportedOperationException(); }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { throw new UnsupportedOperationException(); }
}
