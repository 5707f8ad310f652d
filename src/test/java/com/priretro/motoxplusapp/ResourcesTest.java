/*
 * Robolectric checks on the generated resource table and on resources copied from npm packages:
 * every R field must map back to its own type and name, drawables must load, raw entries must open
 * with a fixed four-byte signature, and bundled files must match their sources under
 * target/node_modules.
 */
package com.priretro.motoxplusapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdInRNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // R fields are static, so getInt takes null as the instance.
        int id = field.getInt(null);
        // Style fields use underscores where the resource name has dots, e.g.
        // Theme_App_SplashScreen maps back to style/Theme.App.SplashScreen.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(typeName + "/" + name,
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        if (typeName.equals("drawable") || typeName.equals("mipmap")) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (typeName.equals("raw") && id != R.raw.keep) {
          byte[] start = new byte[4];
          // try-with-resources closes the stream before the comparison runs.
          try (InputStream in = res.openRawResource(id)) {
            in.read(start);
          }
          assertArrayEquals(name, new byte[] {0, 1, 0, 0}, start);
        }
      }
    }
  }

  @Test
  public void bundledFontsAndImagesAreTheirPackagesFiles() throws Exception {
    // Relative paths resolve against the test process's working directory.
    String fonts = "target/node_modules/@expo-google-fonts/schibsted-grotesk/";
    try (InputStream in = res.openRawResource(R.raw
        .node_modules_expogooglefonts_schibstedgrotesk_800extrabold_italic_schibstedgrotesk_800extrabold_italic)) {
      // The raw font must be byte-identical to the package's file.
      assertArrayEquals(Files.readAllBytes(Paths.get(fonts
          + "800ExtraBold_Italic/SchibstedGrotesk_800ExtraBold_Italic.ttf")), in.readAllBytes());
    }
    String assets = "target/node_modules/@react-navigation/elements/lib/module/assets/";
    Bitmap file = BitmapFactory.decodeFile(assets + "clear-icon@1x.png");
    Bitmap image = BitmapFactory.decodeResource(res,
        R.drawable.node_modules_reactnavigation_elements_lib_module_assets_clearicon);
    // Only dimensions are compared, joined as WxH strings so a failure message shows both sizes.
    assertEquals(file.getWidth() + "x" + file.getHeight(), image.getWidth() + "x" + image.getHeight());
  }
}
