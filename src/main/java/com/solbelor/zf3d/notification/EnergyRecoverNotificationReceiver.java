/*
 * Handles the energy-recovered alarm broadcast by posting the matching notification and then
 * cancelling the alarm through EnergyRecoverNotificationManager, without scheduling another one.
 */
package com.solbelor.zf3d.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class EnergyRecoverNotificationReceiver extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context ctx, Intent intent) 
	{
		
		// Only this action string triggers the notification; any other broadcast reaching this
		// receiver is ignored.
		if(intent.getAction().equals("com.solbelor.zf3d.ENERGY_RECOVER_ALARM")) 
		{
			alert(ctx);
			EnergyRecoverNotificationManager.cancelAlarm(ctx);
		}
	}	

	public void alert(Context ctx) 
	{
		String title = "僵尸前线3D";
		String msg = "体力已经回满了";
		AlarmNotification.addEnergyRecoverNoti(ctx, title, msg);
		Log.i("xxxx", "Alert alarm");
	}
	
	public void cancel(Context ctx) 
	{
		AlarmNotification.cancelEnergyRecoverNoti(ctx);
	}

}
