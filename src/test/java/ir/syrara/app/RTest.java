/*
 * Robolectric tests that check the generated R class against the app's resources. The first test
 * walks every nested R class and requires each field to resolve to a resource whose type and entry
 * name match it. The second loads one sample resource of each kind and compares it with an
 * expected value.
 */
package ir.syrara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyFieldNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so getInt takes null as its instance.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Dotted entry names such as Theme.App.SplashScreen appear in R as Theme_App_SplashScreen,
        // so the dots are replaced before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void eachKindResolves() throws Exception {
    assertEquals("App", resources.getString(R.string.app_name));
    assertEquals(0xffffffff, resources.getColor(R.color.colorPrimary, null));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(1, resources.getDrawable(R.drawable.splashscreen_logo, null).getIntrinsicWidth());
    assertEquals(1, resources.getDrawable(R.mipmap.ic_launcher, null).getIntrinsicWidth());
    try (InputStream keep = resources.openRawResource(R.raw.keep)) {
      // read returns the first byte as an int, so the raw resource must start with the '<'
      // character.
      assertEquals('<', keep.read());
    }
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(R.style.AppTheme, true);
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // The expected string lists the styles newest first, and each is marked forced because
    // applyStyle was called with true.
    assertTrue(theme.toString().contains(
        "Themes=[ir.syrara.app:style/Theme.App.SplashScreen, forced, ir.syrara.app:style/AppTheme, forced]"));
  }
}
