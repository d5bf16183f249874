/*
 * Maps purchase names to billing codes and prices, and codes back to names, from rows read out of
 * BillingData.config on first use. Each row is an array whose slots 0, 1 and 2 hold name, code and
 * price, and both maps store the row index into billing.
 */
package com.solbelor.message;

import android.util.Log;

import com.solbelor.zf3d.util.AndroidUtil;

import java.util.HashMap;
import java.util.List;

public class BillingData
{
    static final int NAME = 0;
    static final int CODE = 1;
    static final int PRICE = 2;

    public static HashMap<String, Integer> namehashMaps;
    public static HashMap<String, Integer> codehashMaps;

    /**
     * The lazy load reads the config through MyProcessor.act, so the activity must be set before
     * the first lookup. An unknown name gives "".
     */
    public static String GetCode(String name)
    {
        if (namehashMaps == null)
        {
            Load();
        }
        if (namehashMaps.containsKey(name))
        {
            return billing.get(namehashMaps.get(name))[CODE];
        }
        return "";
    }

    public static String GetName(String code)
    {
        if (codehashMaps == null)
        {
            Load();
        }
        if (codehashMaps.containsKey(code))
        {
            return billing.get(codehashMaps.get(code))[NAME];
        }
        return "";
    }

    /**
     * For a row {"gem", "T01", "6"} this returns 6.0. An unknown name gives 10000, and a
     * non-numeric price throws NumberFormatException.
     */
    public static float GetPrice(String name)
    {
        if (namehashMaps == null)
        {
            Load();
        }
        if (namehashMaps.containsKey(name))
        {
            return Float.parseFloat(billing.get(namehashMaps.get(name))[PRICE]);
        }
        return 10000;
    }

    /**
     * Each call rebuilds both maps, and a name or code that appears twice maps to its last row.
     */
    static void Load()
    {
        namehashMaps = new HashMap<String,Integer>();
        codehashMaps = new HashMap<String,Integer>();
        billing  = AndroidUtil.loadTelePurchaseCode(com.solbelor.message.MyProcessor.act, "BillingData.config");

        int c = billing.size();
        for (int i = 0; i < c; ++i)
        {
            Log.e("xxx", "name " + billing.get(i)[NAME] + " code " + billing.get(i)[CODE]);
            namehashMaps.put(billing.get(i)[NAME], i);
            codehashMaps.put(billing.get(i)[CODE], i);
        }
    }

    static List<String[]> billing;
}
