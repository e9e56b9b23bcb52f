/*
 * Runs TzNotifier.checkAndNotify three times against the hosts in stubs/hostserver and checks that
 * the notice is posted exactly once. It then checks that TzAlarmReceiver.schedule sets an alarm
 * aimed at that receiver. awaitIdle fences every call by polling the notifier's running flag.
 */
package com.belvaro.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import hostserver.PlaceholderHosts;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TzNotifierTest {
    // A check started elsewhere (an activity's onResume) may still be running.
    static void awaitIdle() throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds; on timeout it returns anyway, and the assertions
        // that follow then report the result.
        long deadline = System.currentTimeMillis() + 20000;
        while (TzNotifier.running.get() && System.currentTimeMillis() < deadline) Thread.sleep(20);
    }

    @Test
    public void postsEachNoticeOnceAndSchedulesTheAlarm() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (PlaceholderHosts hosts = new PlaceholderHosts(new File("stubs/hostserver"))) {
            // Round 0 runs with notifications off: the notice waits for a later check.
            for (int i = 0; i < 3; i++) {
                // Rounds 1 and 2 have notifications on, so round 2 checks that a notice already
                // posted is not posted again.
                shadowOf(manager).setNotificationsEnabled(i > 0);
                awaitIdle();
                TzNotifier.checkAndNotify(app);
                awaitIdle();
                if (i == 0) assertEquals(0, shadowOf(manager).getAllNotifications().size());
            }
        }
        // Three checks give one notification: the notice held back in round 0 was posted once and
        // not repeated.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("服务维护", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());

        TzAlarmReceiver.schedule(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent names the receiver's component by class name.
        assertEquals(TzAlarmReceiver.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }
}
