/*
 * Builds and posts the app's two notifications and wraps the notification and alarm system
 * services for the daily reward and energy managers. Each notification is keyed by a fixed id, so
 * posting again replaces the one shown and cancelling by that id removes it. The managers get
 * their broadcast PendingIntent from alarmIntent and hand it to setAlarm. Cancelling an alarm
 * rebuilds the same PendingIntent, which matches the pending one because action, receiver class
 * and request code are all equal.
 */
package com.solbelor.zf3d.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solbelor.zf4.egame.R;

/**
 * Posts and removes the daily reward and energy notifications, and sets and cancels the alarms
 * that fire their receivers.
 */
public class AlarmNotification 
{
	/**
	 * Each id is both the notification id and the request code of that notification's tap
	 * PendingIntent, so the two tap intents never overwrite each other.
	 */
	static final int DAILY_REWARD_ID = 1;
	static final int ENERGY_RECOVER_ID = 2;

	public static void addDailyRewardNoti(Context ctx, String title, String msg) 
	{
		add(ctx, DAILY_REWARD_ID, title, msg);
	}

	public static void addEnergyRecoverNoti(Context ctx, String title, String msg) 
	{
		add(ctx, ENERGY_RECOVER_ID, title, msg);
	}

	public static void cancelDailyRewardNoti(Context ctx) 
	{
		manager(ctx).cancel(DAILY_REWARD_ID);
	}

	public static void cancelEnergyRecoverNoti(Context ctx) 
	{
		manager(ctx).cancel(ENERGY_RECOVER_ID);
	}

	// Tapping the notification opens the app.
	@SuppressWarnings("deprecation")
	static void add(Context ctx, int id, String title, String msg) 
	{
		// The package's own launch intent, so a tap starts the app's launcher activity.
		Intent open = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		// getNotification is the deprecated form of build, which is why the method suppresses the
		// warning; auto-cancel removes the notification once it is tapped.
		Notification noti = new Notification.Builder(ctx)
				.setSmallIcon(R.drawable.app_notificatoin)
				.setContentTitle(title)
				.setContentText(msg)
				.setContentIntent(PendingIntent.getActivity(ctx, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true)
				.getNotification();
		manager(ctx).notify(id, noti);
	}

	static NotificationManager manager(Context ctx) 
	{
		return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The broadcast that fires the receiver; the same one cancels it. */
	static PendingIntent alarmIntent(Context ctx, Class<?> receiver, String action) 
	{
		Intent intent = new Intent(ctx, receiver).setAction(action);
		// Both alarms use request code 0, so only the action and receiver class tell them apart.
		// FLAG_UPDATE_CURRENT reuses a matching PendingIntent instead of creating a second one.
		return PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	static void setAlarm(Context ctx, PendingIntent pi, long delayMillis) 
	{
		// RTC_WAKEUP counts from wall-clock time and wakes the device. Setting again with an equal
		// PendingIntent replaces the earlier alarm rather than adding another.
		alarms(ctx).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pi);
	}

	static AlarmManager alarms(Context ctx) 
	{
		return (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
	}
}
