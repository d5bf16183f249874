/*
 * Logs each GET request; no branch calls back on msg, so a GET sender receives no reply.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage;

public class GetDealer
{
    public static void Deal(String s, ActivityMessage.Umessage msg)
    {
        Log.e("xxx", "Get " + s);
        if (s.equals("MUSIC"))
        {
            // music state is not reported back
        }
    }
}
