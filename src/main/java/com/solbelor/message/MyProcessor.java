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
     * Messages look like "KIND,rest". Only the first comma splits, so "RECORD,TUTORIAL,3" yields
     * kind RECORD and rest "TUTORIAL,3". Unknown kinds get no reply.
     */
    public void RecieveCode(ActivityMessage.Umessage msg)
    {
        String s = msg.GetData();
        int index = s.indexOf(',');       
        if(index >= 0)
        {
            Log.e("xxx", "Recieve " + s);
            String t1 = s.substring(0, index);
            String t2 = s.substring(index+1);
            
            if(t1.equals("PURCHASE"))
            {
                PurchaseDealer.Deal(t2, msg);
            }
            else if(t1.equals("RECORD"))
            {
                RecordDealer.Deal(t2, msg);
            }
            else if(t1.equals("CLICK"))
            {
                ClickDealer.Deal(t2, msg);
            }
            else if(t1.equals("ACTIVITY"))
            {
                ActivityDealer.Deal(t2, msg);
            }
            else if(t1.equals("GET"))
            {
                GetDealer.Deal(t2, msg);
            }
        }
        else
        {
            Log.e("xxx", "index error " + s);            
        }    
    }
    
    /**
     * act is static, so all dealers and BillingData share this activity. It must be set before any
     * message that uses it.
     */
    public void SetActivity(Activity _act)
    {
        act = _act;
    }
    
    /**
     * These read the field after the first comma. If nothing follows that comma, split leaves one
     * element and [1] throws.
     */
    void HandlePurchase(ActivityMessage.Umessage msg)
    {
        Log.e("xxx", "purchase");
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
