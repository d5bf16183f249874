/*
 * Checks the activity's own behaviour under Robolectric: what setup leaves on the window and in
 * the options menu, and how its three listener hooks forward activity results, new intents and
 * configuration changes. The second test registers listeners, drives each event through the
 * controller, then sets every listener to null to show that a null listener just drops its event
 * without throwing.
 */
package com.solbelor.unityandroidsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAndroidSystemTest
{
    @Test
    public void startKeepsScreenOnAndInflatesMenu()
    {
        // Started like a launcher start. The application must be the app's own class, and the
        // window must keep the screen on.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        UnityAndroidSystem act = Robolectric.buildActivity(UnityAndroidSystem.class, launch).setup().get();
        assertTrue(act.getApplication() instanceof com.solbelor.zf4.CmgameApplication);
        assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A PopupMenu supplies an empty Menu to pass in; onCreateOptionsMenu returns true but adds
        // no items.
        PopupMenu popup = new PopupMenu(act, act.getWindow().getDecorView());
        assertTrue(act.onCreateOptionsMenu(popup.getMenu()));
        assertEquals(0, popup.getMenu().size());
    }

    @Test
    public void eventsReachTheirListenerUntilItIsNull()
    {
        ActivityController<UnityAndroidSystem> controller = Robolectric.buildActivity(UnityAndroidSystem.class).setup();
        UnityAndroidSystem act = controller.get();
        final List<Object> seen = new ArrayList<Object>();
        // Each listener appends to seen so that the order of the three kinds of event can be
        // checked.
        act.setActivityResultListener((requestCode, resultCode, data) -> seen.add(requestCode + ":" + resultCode));
        act.setNewIntentListener(intent -> seen.add(intent.getAction()));
        act.setConfigurationChangedListener(config -> seen.add(config.orientation));

        Intent request = new Intent("pick");
        act.startActivityForResult(request, 7);
        // Delivers the result for request code 7, which the listener records as "7:" followed by
        // RESULT_OK.
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("again"));
        Configuration landscape = new Configuration(act.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The identity check below shows the activity was not recreated, so the change reached the
        // listener on the same instance.
        controller.configurationChange(landscape);
        assertEquals(List.of("7:" + Activity.RESULT_OK, "again", Configuration.ORIENTATION_LANDSCAPE), seen);
        assertTrue(act == controller.get());

        // With every listener null, the same three events must neither throw nor add anything, so
        // seen stays at three entries.
        act.setActivityResultListener(null);
        act.setNewIntentListener(null);
        act.setConfigurationChangedListener(null);
        act.startActivityForResult(request, 8);
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("ignored"));
        controller.configurationChange(new Configuration(act.getResources().getConfiguration()));
        assertEquals(3, seen.size());
    }
}
