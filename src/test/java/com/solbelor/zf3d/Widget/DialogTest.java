/*
 * Shows the two widget dialogs on a live activity, presses their buttons and checks what reached
 * the game through the "Unity" log tag. click is shared with MessageChannelTest, which uses it on
 * the exit dialog.
 */
package com.solbelor.zf3d.Widget;

import static com.solbelor.message.MessageChannelTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.solbelor.unityandroidsystem.UnityAndroidSystem;
import com.solbelor.zf4.egame.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest
{
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    final UnityAndroidSystem act = Robolectric.buildActivity(UnityAndroidSystem.class).setup().get();

    public static void click(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        // Drains the main looper so that any work the button posted has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleSignInReportsTheChoice()
    {
        GoogleSignInBox.Show(act);
        assertEquals(R.drawable.kp_activity_indicator, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        GoogleSignInBox.Show(act);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The positive button sends GoogleSignIn and the negative one sends GoogleCancel, both to
        // GameSplash with an empty argument.
        assertEquals(List.of("GameSplash.GoogleSignIn()", "GameSplash.GoogleCancel()"), logs("Unity"));
    }

    @Test
    public void ratingIsSentAsFloatText()
    {
        RatingUtil.Show(act, "Like it?", "Rater");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1)).setRating(3);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("Rater.RatingSubmit(3.0)"), logs("Unity"));
    }
}
