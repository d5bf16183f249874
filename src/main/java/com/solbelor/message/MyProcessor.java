/*
 * Routes each message by the text before its first comma to one of five dealers, passing the
 * remainder and the message itself. Dealers reach the Android activity through the static act,
 * which SetActivity must set before any message that needs it.
 */
package com.solbelor.message;

import android.app.Activity;
import android.util.Log;

import com.solbelor.message.dealer.ActivityDealer;
import com.solbelor.message.dealer.ClickDealer;
import com.solbelor.message.dealer.GetDealer;
import com.solbelor.message.dealer.PurchaseDealer;
import com.solbelor.message.dealer.RecordDealer;

public class MyProcessor implements IMessageProcessor
{
    public static Activity act;

    /**
     * For "RECORD,USE_ITEM,3;bomb", kind is "RECORD" and rest is "USE_ITEM,3;bomb". Only the first
     * comma splits, so rest keeps any later commas. An unknown kind is ignored without a reply.
     */
    public void RecieveCode(ActivityMessage.Umessage msg)
    {
        String s = msg.GetData();
        int index = s.indexOf(',');       
        if(index >= 0)
        {
            Log.e("xxx", "Recieve " + s);
            String kind = s.substring(0, index);
            String rest = s.substring(index+1);
            
            if(kind.equals("PURCHASE"))
            {
                PurchaseDealer.Deal(rest, msg);
            }
            else if(kind.equals("RECORD"))
            {
                RecordDealer.Deal(rest, msg);
            }
            else if(kind.equals("CLICK"))
            {
                ClickDealer.Deal(rest, msg);
            }
            else if(kind.equals("ACTIVITY"))
            {
                ActivityDealer.Deal(rest, msg);
            }
            else if(kind.equals("GET"))
            {
                GetDealer.Deal(rest, msg);
            }
        }
        else
        {
            // Text without a comma is only logged, and no callback runs.
            Log.e("xxx", "index error " + s);            
        }    
    }
    
    /**
     * The field is static, so every instance and all dealers share the last activity set here.
     */
    public void SetActivity(Activity _act)
    {
        act = _act;
    }
    
    void HandlePurchase(ActivityMessage.Umessage msg)
    {
        Log.e("xxx", "purchase");
        // Takes the second comma field, so "PURCHASE,gold,x" gives "gold". Text with no comma
        // throws ArrayIndexOutOfBoundsException.
        String name = msg.GetData().split(",")[1];
        msg.SuccessFunction(name);
    }
    
    void HandleRecord(ActivityMessage.Umessage msg)
    {
        Log.e("xxx", "record");
        String name = msg.GetData().split(",")[1];
        msg.SuccessFunction(name);
    }
    
    void HandleError(ActivityMessage.Umessage msg)
    {
        Log.e("xxx", "handle error");
        String name = msg.GetData().split(",")[1];        
        msg.Action(name);
    }
}
