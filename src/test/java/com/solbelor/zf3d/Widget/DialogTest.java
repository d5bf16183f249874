package com.solbelor.zf3d.Widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.solbelor.unityandroidsystem.UnityAndroidSystem;
import com.solbelor.zf4.egame.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest
{
    final UnityAndroidSystem act = Robolectric.buildActivity(UnityAndroidSystem.class).setup().get();

    static void click(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> unityMessages()
    {
        List<String> msgs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
        {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void googleSignInReportsTheChoice()
    {
        GoogleSignInBox.Show(act);
        assertEquals(R.drawable.kp_activity_indicator, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        GoogleSignInBox.Show(act);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("GameSplash.GoogleSignIn()", "GameSplash.GoogleCancel()"), unityMessages());
    }

    @Test
    public void ratingIsSentAsFloatText()
    {
        RatingUtil.Show(act, "Like it?", "Rater");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1)).setRating(3);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("Rater.RatingSubmit(3.0)"), unityMessages());
    }
}
