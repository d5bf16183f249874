/*
 * Sets and cancels the daily reward alarm through the one broadcast PendingIntent built by
 * alarmIntent. Both calls build it the same way, which is what lets cancelAlarm find the alarm
 * that pushToAlarm set.
 */
package com.solbelor.zf3d.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Sets the alarm that fires DailyRewardNotificaitonReceiver one day from now.
 */
public class DailyRewardNotificationManager 
{
	public static void pushToAlarm(Context ctx) 
	{
		AlarmNotification.setAlarm(ctx, alarmIntent(ctx), AlarmManager.INTERVAL_DAY);
	}

	public static void cancelAlarm(Context ctx) 
	{
		AlarmNotification.alarms(ctx).cancel(alarmIntent(ctx));
	}

	static PendingIntent alarmIntent(Context ctx) 
	{
		return AlarmNotification.alarmIntent(ctx, DailyRewardNotificaitonReceiver.class, "com.solbelor.zf3d.DAILY_REWARD_ALARM");
	}
}
