/*
 * Handles click commands by exact match on the whole string. MOREGAME calls EgamePay.moreGame,
 * SHARE posts a task to the UI thread, and EXIT shows the EgamePay exit prompt on the UI thread.
 * Any other string is reported back through FailedFunction.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgameExitListener;

import com.solbelor.message.ActivityMessage;
import com.solbelor.message.MyProcessor;

public class ClickDealer
{
    public static void Deal(String s, ActivityMessage.Umessage msg)
    {
        // No comma splitting happens here, so "EXIT,1" is unhandled and reported as failed.
        if (s.equals("MOREGAME"))
        {
            EgamePay.moreGame(MyProcessor.act);
        }
        else if (s.equals("SHARE"))
        {
            MyProcessor.act.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                }
            });
        }
        else if (s.equals("EXIT"))
        {
            // EgamePay.exit is called from inside runOnUiThread, so the prompt is built on the
            // activity's UI thread.
            MyProcessor.act.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    EgamePay.exit(MyProcessor.act, new EgameExitListener()
                    {
                        @Override
                        public void exit()
                        {
                            // Confirming exit finishes the activity, while cancel leaves it
                            // running.
                            MyProcessor.act.finish();
                        }
                        
                        @Override
                        public void cancel()
                        {
                        }
                    });
                }
            });
        }
        else
        {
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
