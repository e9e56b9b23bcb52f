package app.ui;

import com.belvaro.gj.Tr;
import com.belvaro.tool.MainActivity;
import com.belvaro.tool.ShizukuProcess;

/**
 * Runs one shell command through Shizuku. Mode 0 (ShizukuBridge.executeCommand) shows the result
 * as a toast; MainActivity.runShell calls runCommand directly and returns the text.
 */
public final class ShizukuCommandRunner implements Runnable {
    public static final long TIMEOUT_MS = 120000;
    public final MainActivity.ShizukuBridge bridge;
    public final String command;
    public final int mode;

    public ShizukuCommandRunner(MainActivity.ShizukuBridge bridge, String command, int mode) {
        this.bridge = bridge;
        this.command = command;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.bridge.mainActivity;
        mainActivity.runOnUiThread(new WebCommandTask(mainActivity, runCommand(), 3));
    }

    /**
     * Standard output on success ("执行成功" when there is none); the exit code and the error
     * output on failure; the timeout text when the command outlives TIMEOUT_MS.
     */
    public final String runCommand() {
        if (!MainActivity.isShizukuAvailable()) return Tr.INSTANCE.translate("错误：Shizuku服务未启动，请先安装并启动Shizuku APP");
        try {
            ShizukuProcess process = new ShizukuProcess(this.command);
            StringBuilder output = new StringBuilder();
            StringBuilder error = new StringBuilder();
            Thread outReader = new Thread(new ProcessOutputReader(process, output, 0));
            Thread errReader = new Thread(new ProcessOutputReader(process, error, 1));
            outReader.start();
            errReader.start();
            if (!process.waitFor(TIMEOUT_MS)) {
                process.destroy();
                return Tr.INSTANCE.translateFormat("执行超时（%sms），进程已终止", TIMEOUT_MS);
            }
            outReader.join();
            errReader.join();
            int code = process.exitValue();
            String out = output.toString().trim();
            String err = error.toString().trim();
            if (code == 0) return out.isEmpty() ? Tr.INSTANCE.translate("执行成功") : out;
            if (err.isEmpty()) err = out;
            if (err.isEmpty()) return Tr.INSTANCE.translateFormat("执行失败(code:%s)，无输出", code);
            return Tr.INSTANCE.translateFormat("执行失败(code:%s) 错误：%s", code, err);
        } catch (Throwable t) {
            return "执行失败：" + (t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName());
        }
    }
}
