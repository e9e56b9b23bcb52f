package com.belvaro.tool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Frame-rate monitor: a small capsule drawn over other apps showing the frames counted per second.
 * Action com.belvaro.tool.action.STOP_FPS stops it.
 */
public final class FpsMonitorService extends Service implements Choreographer.FrameCallback {
    public static volatile boolean isRunning;

    public TextView capsule;
    public long windowStart;
    public int frames;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.belvaro.tool.action.STOP_FPS".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (isRunning) return START_STICKY;
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("fps_channel", "帧率监测", NotificationManager.IMPORTANCE_LOW));
        startForeground(2, new Notification.Builder(this, "fps_channel")
                .setSmallIcon(R.mipmap.yl_launcher).setContentTitle("帧率监测运行中").build());
        capsule = new TextView(this);
        capsule.setTextColor(0xFFFFFFFF);
        capsule.setPadding(24, 8, 24, 8);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB3000000);
        bg.setCornerRadius(40f);
        capsule.setBackground(bg);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        getSystemService(WindowManager.class).addView(capsule, lp);
        isRunning = true;
        windowStart = 0;
        Choreographer.getInstance().postFrameCallback(this);
        return START_STICKY;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!isRunning) return;
        if (windowStart == 0) windowStart = frameTimeNanos;
        frames++;
        if (frameTimeNanos - windowStart >= 1_000_000_000L) {
            capsule.setText(Math.round(frames * 1e9 / (frameTimeNanos - windowStart)) + " FPS");
            frames = 0;
            windowStart = frameTimeNanos;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        Choreographer.getInstance().removeFrameCallback(this);
        if (capsule != null) getSystemService(WindowManager.class).removeView(capsule);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
