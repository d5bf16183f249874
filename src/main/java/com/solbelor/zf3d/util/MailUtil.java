/*
 * Opens the system chooser for sending a feedback email to a given address, with the title as
 * subject. The body starts with blank lines for the user's text, followed by device, OS, locale
 * and app version details.
 */
package com.solbelor.zf3d.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

public class MailUtil {

	@SuppressWarnings("deprecation")
	private static String body(Activity act) {
		// If any detail lookup throws, the lines gathered so far are kept and the closing marker
		// is still added.
		String body = "\n\n\n\n\n";
		try {
			body += "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n";
			body += "OS Version: " + Build.VERSION.RELEASE + "\n";
			body += "Language: " + Locale.getDefault().getLanguage() + "\n";
			body += "Country: " + Locale.getDefault().getCountry() + "\n";
			body += "Version: " + act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName + "\n";
		} catch (Exception e) {
			e.printStackTrace();
		}
		body += "----DO NOT DELETE----\n";
		return body;
	}
	private static String type = "message/rfc822";
	private final static String[] ccAddr = new String[]{};	
	public static void sendMailToGM(Activity act, String gmAddr, String title){
		String[] toAddr = new String[]{gmAddr};
		try
		{
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, toAddr);
			// The CC list is empty, so no CC extra is added as things stand.
			if(ccAddr.length>0)
				emailIntent.putExtra(android.content.Intent.EXTRA_CC, ccAddr);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body(act));
			emailIntent.setType(type);
			act.startActivity(Intent.createChooser(emailIntent, "僵尸前线3D 反馈"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
