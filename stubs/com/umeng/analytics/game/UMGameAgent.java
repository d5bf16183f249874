/*
 * Level and pay calls only log here; the real agent reports them as game analytics.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/** Stand-in for the Umeng game analytics agent: each call is logged under the tag "Umeng". */
public class UMGameAgent extends MobclickAgent
{
    public static void init(Context ctx)
    {
        Log.i("Umeng", "init");
    }

    public static void startLevel(String level)
    {
        Log.i("Umeng", "startLevel " + level);
    }

    public static void finishLevel(String level)
    {
        Log.i("Umeng", "finishLevel " + level);
    }

    public static void failLevel(String level)
    {
        Log.i("Umeng", "failLevel " + level);
    }

    public static void pay(double money, double coin, int source)
    {
        Log.i("Umeng", "pay " + money + " " + coin + " " + source);
    }
}
