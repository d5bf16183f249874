/*
 * Handles activity lifecycle messages. START initializes EgamePay, UMGameAgent and MobclickAgent
 * with MyProcessor.act, and PAUSE and RESUME forward to UMGameAgent. Three other events are
 * accepted silently, and anything else is reported back as failed.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import com.solbelor.message.ActivityMessage;
import com.solbelor.message.MyProcessor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class ActivityDealer
{
    public static void Deal(String s, ActivityMessage.Umessage msg)
    {
        int index = s.indexOf(',');
        // Only the text before the first comma names the event, so "RESUME,x" still matches
        // RESUME. Without a comma, the whole string is the event.
        String event = (index >= 0) ? s.substring(0, index) : s;

        if (event.equals("START"))
        {
            EgamePay.init(MyProcessor.act);
            UMGameAgent.init(MyProcessor.act);
            MobclickAgent.updateOnlineConfig(MyProcessor.act);
            MobclickAgent.onResume(MyProcessor.act);
        }
        else if (event.equals("PAUSE"))
        {
            UMGameAgent.onPause(MyProcessor.act);
        }
        else if (event.equals("RESUME"))
        {
            UMGameAgent.onResume(MyProcessor.act);
        }
        else if (event.equals("ACTIVITYRESULT") || event.equals("CONFIGURATIONCHANGED") || event.equals("NEWINTENT"))
        {
            // known events that need no handling
        }
        else
        {
            // The failure callback gets the full string, not just the event. Any exception it
            // throws is logged rather than passed back to the router.
            Log.e("xxx", "unhandled Click:" + s);
            try
            {
                msg.FailedFunction(s);
            }
            catch (Exception e)
            {
                Log.e("xxx", e.getMessage());
            }
        }
    }
}
