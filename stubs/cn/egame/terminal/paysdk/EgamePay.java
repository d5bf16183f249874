/*
 * pay answers at once, on the calling thread, and never calls payCancel, whereas the real SDK
 * shows its own payment screen before answering.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the eGame pay SDK (billing is not rebuilt here). Each call is logged under the tag
 * "EgamePay". A payment answers unpaid (payFailed) unless a test's own call to setPaid(true)
 * makes it answer paid.
 */
public class EgamePay
{
    private static boolean paid;

    public static void setPaid(boolean value)
    {
        paid = value;
    }

    public static void init(Activity act)
    {
        Log.i("EgamePay", "init");
    }

    public static void pay(Activity act, Map<String, String> params, EgamePayListener listener)
    {
        Log.i("EgamePay", "pay " + params);
        if (paid)
        {
            listener.paySuccess(params);
        }
        else
        {
            listener.payFailed(params, -1);
        }
    }

    public static void moreGame(Activity act)
    {
        Log.i("EgamePay", "moreGame");
    }

    /** Shows a plain confirm dialog: OK calls exit(), Cancel calls cancel(). */
    public static void exit(Activity act, final EgameExitListener listener)
    {
        new AlertDialog.Builder(act).setMessage("Exit?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        listener.exit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        listener.cancel();
                    }
                }).show();
    }
}
