/*
 * Builds a dialog with the given text above a five-star rating bar. When the user submits, it
 * sends the chosen rating to the Unity object named by objName as the RatingSubmit message.
 */
package com.solbelor.zf3d.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RatingBar;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

public class RatingUtil {
	public static void Show(Context ctx, String content, String objName) {
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView tv = new TextView(ctx);
		tv.setText(content);
		
		final RatingBar ratingBar = new RatingBar(ctx);
		ratingBar.setLayoutParams(new LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
		ratingBar.setNumStars(5);
		// Starts at full marks; with step size 1 the value is a whole number from 0 to 5.
		ratingBar.setRating(5);
		ratingBar.setStepSize(1);
		layout.addView(tv);
		layout.addView(ratingBar);

		new AlertDialog.Builder(ctx).setTitle("打分吧").setView(layout)
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNegativeButton("打分", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The float becomes text through string concatenation, so a four-star choice
				// arrives as "4.0".
				UnityPlayer.UnitySendMessage(objName, "RatingSubmit", "" + ratingBar.getRating());
			}
		})
				.setCancelable(false).show();
	}
}
