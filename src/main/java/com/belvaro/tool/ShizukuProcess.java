package com.belvaro.tool;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuService;
import rikka.shizuku.Shizuku;

/**
 * A shell command running in the Shizuku server. Shizuku.newProcess is private in API 13, so the
 * process is asked for straight from the server's service and its two output pipes are kept open
 * for ProcessOutputReader.
 */
public final class ShizukuProcess {
    public final IRemoteProcess remote;
    public final InputStream inputStream;
    public final InputStream errorStream;

    public ShizukuProcess(String command) throws RemoteException {
        IShizukuService service = IShizukuService.Stub.asInterface(Shizuku.getBinder());
        this.remote = service.newProcess(new String[]{"sh", "-c", command}, null, null);
        this.inputStream = new ParcelFileDescriptor.AutoCloseInputStream(remote.getInputStream());
        this.errorStream = new ParcelFileDescriptor.AutoCloseInputStream(remote.getErrorStream());
    }

    /** Returns false when the command is still running after timeoutMs. */
    public boolean waitFor(long timeoutMs) throws RemoteException {
        return remote.waitForTimeout(timeoutMs, TimeUnit.MILLISECONDS.toString());
    }

    public int exitValue() throws RemoteException {
        return remote.exitValue();
    }

    public void destroy() {
        try {
            remote.destroy();
        } catch (RemoteException ignored) {
        }
    }
}
