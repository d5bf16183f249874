/*
 * Each call only logs a line and sends nothing, whereas the real agent records sessions and events
 * for upload.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent (Maven Central's 6.x lacks updateOnlineConfig): each
 * call is logged under the tag "Umeng".
 */
public class MobclickAgent
{
    public static void updateOnlineConfig(Context ctx)
    {
        Log.i("Umeng", "updateOnlineConfig");
    }

    public static void onResume(Context ctx)
    {
        Log.i("Umeng", "onResume");
    }

    public static void onPause(Context ctx)
    {
        Log.i("Umeng", "onPause");
    }

    public static void onEvent(Context ctx, String id, Map<String, String> map)
    {
        Log.i("Umeng", "onEvent " + id + " " + map);
    }
}
