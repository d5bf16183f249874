/*
 * Static Android helpers that choose a system theme by API level, read a tab-separated asset table
 * of three or four columns, and hash the app's first signing certificate with MD5 into lowercase
 * hex.
 */
package com.solbelor.zf3d.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class AndroidUtil
{
	@TargetApi(21)
    public static void SetTheme(Activity act) {
        // Material themes exist only from API 21, so older devices fall back to Holo; the
        // TargetApi annotation silences the lint check for the guarded branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        	act.setTheme(android.R.style.Theme_Material);
        } else {
        	act.setTheme(android.R.style.Theme_Holo);
        }
    }

    /**
     * Returns one array per line. It returns null when the asset can't be read or when any line
     * does not split into exactly 3 or 4 fields; an empty file gives an empty list.
     */
    public static List<String[]> loadTelePurchaseCode(Context context, String fileName){
        List<String[]> resultList;
        try{
            InputStream in = context.getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(isr);
            String line;
            resultList = new ArrayList<String[]>();
            while ((line = bufferedReader.readLine()) != null)	{
                // Example: "a\tb\tc" gives three fields and is stored as is, while trailing empty
                // fields are dropped by split. A blank line splits into one field and makes the
                // whole load fail.
                String[] ss = line.split("\t");
                if (ss.length != 3 && ss.length != 4)	{
                    Log.e("xxx", fileName + " format error:" + line);
                    return null;
                }
                if (ss.length == 3){
                    resultList.add(new String[]{ss[0], ss[1], ss[2]});
                }else{
                    resultList.add(new String[]{ss[0], ss[1], ss[2], ss[3]});
                }
            }
        }catch(IOException e){
            Log.e("xxx", "zf3d_android_ui.jar  " + e.getMessage());
            e.printStackTrace();
            resultList = null;
        }
        return resultList;
    }

	public static String GetMD5(Context ctx) {
		String hashText = "";
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature[] signatures = pi.signatures;
			if(signatures.length == 0)
				return hashText;
			// Only the signature at index 0 is used.
			Signature sig = signatures[0];
			// Get the signature as byte[] 
			byte[] certBytes = sig.toByteArray( );
			MessageDigest digest;
			digest = MessageDigest.getInstance("MD5");
			// Reset it to re-use (get into initial state) 
			digest.reset( );
			// Get the certificate hashCode and update the digest computation 
			digest.update(certBytes);
			// Store the digest
			byte[] digestBytes = digest.digest( );
			// Signum 1 reads the digest as unsigned. toString(16) drops leading zeros, which the
			// loop puts back to reach the full 32 hex digits of a 16-byte digest.
			BigInteger md5 = new BigInteger(1,digestBytes);
			hashText = md5.toString(16);
			while(hashText.length() < 32 ){
				hashText = "0" + hashText;
			}
		} catch (Exception e) {
		}
		// Any failure, including a package lookup error or a missing MD5 provider, leaves the
		// empty string, as does an empty signature array.
		return hashText;
	}
}
