/*
 * Handles the daily-reward alarm broadcast by posting the daily-reward notification and then
 * setting up the alarm again through DailyRewardNotificationManager, clearing the old one first.
 */
package com.solbelor.zf3d.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DailyRewardNotificaitonReceiver extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context ctx, Intent intent) 
	{
		if(intent.getAction().equals("com.solbelor.zf3d.DAILY_REWARD_ALARM")) 
		{
			alert(ctx);
			// The alarm is cancelled and then pushed again, so it is set up anew each time it
			// fires, unlike the energy alarm, which is only cancelled.
			DailyRewardNotificationManager.cancelAlarm(ctx);
			DailyRewardNotificationManager.pushToAlarm(ctx);
		}
	}	

	public void alert(Context ctx) 
	{
		String title = "僵尸前线3D";
		String msg = "快来领取每日登录奖励";
		AlarmNotification.addDailyRewardNoti(ctx, title, msg);
		Log.i("xxxx", "Alert alarm");
	}
	
	public void cancel(Context ctx) 
	{
		AlarmNotification.cancelDailyRewardNoti(ctx);
	}

}
