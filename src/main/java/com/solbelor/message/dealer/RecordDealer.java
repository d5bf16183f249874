/*
 * Turns RECORD messages into Umeng analytics calls. The text before the first comma picks the
 * event and the rest is the payload. Most events send the payload as one parameter to
 * MobclickAgent.onEvent, some split it on ';' into two, and the mission start, finish and fail
 * events go to UMGameAgent level calls. Nothing is reported back to the sender.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage;
import com.solbelor.message.MyProcessor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class RecordDealer
{  
    /**
     * The whole body sits in one try block, so a malformed payload or a failing SDK call is logged
     * and dropped instead of reaching the router. Text with no comma and unknown event names are
     * ignored.
     */
    public static void Deal(String s, ActivityMessage.Umessage msg)
    {
        try
        {          
          int index = s.indexOf(',');
          if(index >= 0)
          {
              String event = s.substring(0, index);
              // The payload keeps any later commas, so "BUY_ITEM,a,b" records item "a,b".
              String payload = s.substring(index + 1);
              
              Log.e("xxx", "eventNexthalf  " + payload);
              // The string matched here is also the event id sent to Umeng, so renaming an event
              // means changing both together.
              if (event.equals("MISSION_COMPLETE"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("level", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_COMPLETE", map);
              }
              else if (event.equals("MISSION_FAILED"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("level", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_FAILED", map);
              }
              else if (event.equals("MISSION_BOSS_COMPLETE"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // Two-field payloads are "level;money", so "5;200" gives level "5" and money
                  // "200". A payload with no second field, such as "5" or "5;", splits to one
                  // element. Then strs[1] throws ArrayIndexOutOfBoundsException, the outer catch
                  // logs it, and no event is sent.
                  String[] strs = Split(payload);
                  map.put("level", strs[0]);
                  map.put("money", strs[1]);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_BOSS_COMPLETE", map);
              }
              else if (event.equals("MISSION_BOSS_FAILED"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("level", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_BOSS_FAILED", map);
              }
              else if (event.equals("MISSION_SNIPER_FAILED"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("level", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_SNIPER_FAILED", map);
              }
              else if (event.equals("USE_ITEM"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // The payload is "level;item", so "3;bomb" records level "3" and item "bomb".
                  String[] strs = Split(payload);
                  map.put("level", strs[0]);
                  map.put("item", strs[1]);
                  MobclickAgent.onEvent(MyProcessor.act, "USE_ITEM", map);
              }
              else if (event.equals("BUY_WEAPON_IN_AREA"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // The payload is "level;name".
                  String[] strs = Split(payload);
                  map.put("level", strs[0]);
                  map.put("name", strs[1]);
                  MobclickAgent.onEvent(MyProcessor.act, "BUY_WEAPON_IN_AREA", map);
              }
              else if (event.equals("DAILY_REWARD"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // Only this event uses the key "day"; the others here use level, weapon, money,
                  // item, name, price or step.
                  map.put("day", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "DAILY_REWARD", map);
              }
              else if (event.equals("MISSION_SNIPER_COMPLETE"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("level", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_SNIPER_COMPLETE", map);
              }
              else if (event.equals("BUY_WEAPON"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // The order is weapon then money, unlike the level-first layout of most other
                  // two-field events.
                  String[] strs = Split(payload);
                  map.put("weapon", strs[0]);
                  map.put("money", strs[1]);
                  MobclickAgent.onEvent(MyProcessor.act, "BUY_WEAPON", map);
              }
              else if (event.equals("BUY_FEATURE_WEAPON"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("weapon", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "BUY_FEATURE_WEAPON", map);
              }
              else if (event.equals("BUY_DAILYOFFER_WEAPON"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("weapon", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "BUY_DAILYOFFER_WEAPON", map);
              }
              else if (event.equals("ACTIVITY_REFRESH"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("price", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "ACTIVITY_REFRESH", map);
              }
              else if (event.equals("MISSION_POWER_INSUFF"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("level", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "MISSION_POWER_INSUFF", map);
              }
              else if (event.equals("UPGRADE_FINISH_BY_GOLD"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("price", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "UPGRADE_FINISH_BY_GOLD", map);
              }
              else if (event.equals("BUY_IN_MISSION"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // The payload is "level;price".
                  String[] strs = Split(payload);
                  map.put("level", strs[0]);
                  map.put("price", strs[1]);
                  MobclickAgent.onEvent(MyProcessor.act, "BUY_IN_MISSION", map);
              }
              else if (event.equals("DOLLAR_BUY"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  // The payload is "item;price", so "gems;6" records item "gems" and price "6" and
                  // then reports a payment of 6.0 to UMGameAgent.pay.
                  String[] strs = Split(payload);
                  map.put("item", strs[0]);
                  map.put("price", strs[1]);
                  MobclickAgent.onEvent(MyProcessor.act, "DOLLAR_BUY", map);
                  // The analytics event is already sent before this parse. A non-numeric price
                  // such as "gems;abc" still records DOLLAR_BUY, then throws NumberFormatException
                  // into the outer catch, and the payment call is skipped.
                  UMGameAgent.pay(Float.parseFloat(strs[1]), 0.0, 1);
              }
              else if (event.equals("TUTORIAL"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("step", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "TUTORIAL", map);
              }
              else if(event.equals("BUY_ITEM"))
              {
                  HashMap<String, String> map = new HashMap<String, String>();
                  map.put("item", payload);
                  MobclickAgent.onEvent(MyProcessor.act, "BUY_ITEM", map);
              }
              else if(event.equals("START_MISSION"))
              {
                  Log.e("xxx", "record start");
                  // START_MISSION, FINISH_MISSION and FAIL_MISSION each pass their payload
                  // unchanged as the level id to the matching UMGameAgent call.
                  UMGameAgent.startLevel(payload);
              }
              else if(event.equals("FINISH_MISSION"))
              {
                  Log.e("xxx", "record finish");
                  UMGameAgent.finishLevel(payload);
              }
              else if(event.equals("FAIL_MISSION"))
              {
                  Log.e("xxx", "record failed");
                  UMGameAgent.failLevel(payload);
              }
          }
        }
        catch (Exception e)
        {
            Log.e("xxx", e.getMessage());
        }
    }
    
    /**
     * String.split treats ";" as a regex, here a plain character, and drops trailing empty
     * strings. So "a;" gives one element, and "a;b;c" gives three, of which callers read only the
     * first two.
     */
    static String[] Split(String raw)
    {
        return raw.split(";");
    }
}
