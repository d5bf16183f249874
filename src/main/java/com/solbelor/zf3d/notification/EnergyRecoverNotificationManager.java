/*
 * Follows the daily manager's pattern, but the caller gives the delay. Set and cancel build the
 * same broadcast PendingIntent, so pushing again replaces any pending energy alarm.
 */
package com.solbelor.zf3d.notification;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Sets the alarm that fires EnergyRecoverNotificationReceiver once energy is full.
 */
public class EnergyRecoverNotificationManager 
{
	/** The host gives the time in milliseconds until energy is full. */
	public static void pushToAlarm(Context ctx, long delayMillis) 
	{
		// A delay of zero or less gives a trigger time that is now or already past, and
		// AlarmManager then fires the alarm at once.
		AlarmNotification.setAlarm(ctx, alarmIntent(ctx), delayMillis);
	}

	public static void cancelAlarm(Context ctx) 
	{
		AlarmNotification.alarms(ctx).cancel(alarmIntent(ctx));
	}

	static PendingIntent alarmIntent(Context ctx) 
	{
		return AlarmNotification.alarmIntent(ctx, EnergyRecoverNotificationReceiver.class, "com.solbelor.zf3d.ENERGY_RECOVER_ALARM");
	}
}
