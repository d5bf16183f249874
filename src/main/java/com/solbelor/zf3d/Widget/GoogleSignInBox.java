/*
 * Shows a modal yes/no prompt asking whether to sign in to the games service, and reports the
 * choice to the Unity scene by sending a message to the object named GameSplash: GoogleSignIn for
 * the positive button and GoogleCancel for the negative one.
 */
package com.solbelor.zf3d.Widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.solbelor.zf4.egame.R;
import com.unity3d.player.UnityPlayer;

public class GoogleSignInBox {
	public static void Show(Activity act) {
		TextView tv = new TextView(act);
		tv.setText(" Do you want to sign in Google Play Games?");
		tv.setGravity(Gravity.CENTER);

		new AlertDialog.Builder(act).setTitle("Google Play Games").setView(tv)
				.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UnityPlayer.UnitySendMessage("GameSplash", "GoogleSignIn", "");
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UnityPlayer.UnitySendMessage("GameSplash", "GoogleCancel", "");
			}
		})
				.setIcon(R.drawable.kp_activity_indicator)
				.setCancelable(false).show();
	}
}
