/*
 * Starts an EgamePay payment for a named item and reports the outcome to the sender. Deal stores
 * the message and item name in static fields. Then, on the UI thread, it looks up the billing code
 * and calls EgamePay.pay, whose listener reads those fields later.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.solbelor.message.ActivityMessage;
import com.solbelor.message.BillingData;
import com.solbelor.message.MyProcessor;

import java.util.HashMap;
import java.util.Map;

public class PurchaseDealer
{
    /**
     * This field is read when the payment listener fires, so only one purchase can be pending. A
     * second Deal before the first result replaces the message and name that result is delivered
     * to.
     */
    static ActivityMessage.Umessage tmpMessage;
    
    static String buyName;
    
    public static void Deal(String s, ActivityMessage.Umessage msg)
    {
        tmpMessage = msg;
        buyName = s;
        MyProcessor.act.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                final HashMap<String, String> payParams = new HashMap<String, String>();
                // An unknown name yields code "" and a logged price of 10000, and the payment is
                // still requested with that code.
                String code = BillingData.GetCode(buyName);
                Log.e("xxx", BillingData.GetPrice(buyName) + " buy " + code);
                payParams.put("toolsAlias", code);
                EgamePay.pay(MyProcessor.act, payParams, new EgamePayListener()
                {
                    @Override
                    public void paySuccess(Map<String, String> paramMap)
                    {
                        tmpMessage.SuccessFunction(buyName);
                    }
                    
                    @Override
                    public void payFailed(Map<String, String> paramMap, int arg1)
                    {
                        // Failure and cancel both report through FailedFunction, so the sender
                        // cannot tell them apart.
                        tmpMessage.FailedFunction(buyName);
                    }
                    
                    @Override
                    public void payCancel(Map<String, String> paramMap)
                    {
                        tmpMessage.FailedFunction(buyName);
                    }
                });
                
            }
        });
    }
}
