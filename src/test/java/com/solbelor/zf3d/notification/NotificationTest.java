/*
 * Runs both alarms end to end. A manager sets an alarm, fire sends its PendingIntent, the receiver
 * posts the notification, and the test reads the notification back through the notification and
 * alarm shadows. The daily test also shows that the receiver sets the next day's alarm and that
 * both cancels clear everything. The energy test shows that no alarm remains once it has fired.
 */
package com.solbelor.zf3d.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.solbelor.unityandroidsystem.UnityAndroidSystem;
import com.solbelor.zf4.egame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest
{
    final Application ctx = RuntimeEnvironment.getApplication();
    final ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    /**
     * Shadows of the same system services that AlarmNotification uses, so they see its alarms and
     * notifications.
     */
    final ShadowNotificationManager notifications = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));

    void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception
    {
        alarm.operation.send();
        // Lets the receiver's onReceive run on the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailyAlarmPostsItsNotificationAndIsSetAgain() throws Exception
    {
        long start = System.currentTimeMillis();
        DailyRewardNotificationManager.pushToAlarm(ctx);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time is the wall clock at set time plus one day, so it is at least start
        // plus a day.
        assertTrue(alarm.triggerAtTime >= start + AlarmManager.INTERVAL_DAY);
        fire(alarm);

        Notification noti = notifications.getNotification(AlarmNotification.DAILY_REWARD_ID);
        assertEquals("快来领取每日登录奖励", shadowOf(noti).getContentText());
        assertEquals(R.drawable.app_notificatoin, noti.getSmallIcon().getResId());
        // The tap intent targets the app's launcher activity, UnityAndroidSystem.
        assertEquals(UnityAndroidSystem.class.getName(), shadowOf(noti.contentIntent).getSavedIntent().getComponent().getClassName());
        // Still exactly one alarm, but a different one: the receiver set the next day's alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertNotSame(alarm, alarms.peekNextScheduledAlarm());

        new DailyRewardNotificaitonReceiver().cancel(ctx);
        assertNull(notifications.getNotification(AlarmNotification.DAILY_REWARD_ID));
        // cancelAlarm finds the pending alarm because it builds the identical PendingIntent.
        DailyRewardNotificationManager.cancelAlarm(ctx);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void energyAlarmPostsItsNotificationAndIsCancelled() throws Exception
    {
        EnergyRecoverNotificationManager.pushToAlarm(ctx, 60000);
        fire(alarms.peekNextScheduledAlarm());

        assertEquals("体力已经回满了", shadowOf(notifications.getNotification(AlarmNotification.ENERGY_RECOVER_ID)).getContentText());
        // Unlike the daily alarm, the energy alarm is not set again after it fires.
        assertNull(alarms.peekNextScheduledAlarm());
        new EnergyRecoverNotificationReceiver().cancel(ctx);
        assertEquals(0, notifications.size());
    }
}
