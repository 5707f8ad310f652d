/*
 * Entry activity that applies the app theme before super.onCreate, so its window uses that theme
 * rather than the launch theme.
 */
package com.priretro.motoxplusapp;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash theme shows while the app starts; the app's own theme takes over here.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
