/*
 * Robolectric test that starts the app as the launcher would and checks the theme handoff: the
 * manifest still gives the launch activity the splash theme, while the running activity resolves
 * the app's colors and title.
 */
package com.priretro.motoxplusapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityFromSplashIntoAppTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class comes from the launch intent, so the test follows whatever activity the manifest
    // declares and then requires it to be MainActivity.
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() drives create, start and resume, so onCreate and its setTheme call have run.
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    assertTrue(activity instanceof MainActivity && activity.isResumed());
    // Read from package info, this stays the splash theme even after onCreate changed the runtime
    // theme.
    assertEquals(R.style.Theme_App_SplashScreen,
        app.getPackageManager().getActivityInfo(intent.getComponent(), 0).theme);
    TypedValue value = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
    // A background still resolving to the launcher background drawable would mean the splash theme
    // remained in effect.
    assertNotEquals(R.drawable.ic_launcher_background, value.resourceId);
    assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
  }
}
