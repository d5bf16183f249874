package com.solbelor.unityandroidsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidSystemTest
{
    @Test
    public void startKeepsScreenOnAndInflatesMenu()
    {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        UnityAndroidSystem act = Robolectric.buildActivity(UnityAndroidSystem.class, launch).setup().get();
        assertTrue(act.getApplication() instanceof com.solbelor.zf4.CmgameApplication);
        assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        PopupMenu popup = new PopupMenu(act, act.getWindow().getDecorView());
        assertTrue(act.onCreateOptionsMenu(popup.getMenu()));
        assertEquals(0, popup.getMenu().size());
    }
}
