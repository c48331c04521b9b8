/*
 * Finds the launcher activity through the package manager instead of naming it, starts it, and
 * checks that it hands on to ContentActivity with no extras and then finishes. The test then
 * starts that ContentActivity from the same intent and reads which address its web view loads when
 * none is given.
 */
package cc.quanebex.tuku.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cc.quanebex.tuku.R;
import cc.quanebex.tuku.ui.main.ContentActivity;
import cc.quanebex.tuku.ui.main.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch, started as the launcher would; the README's start command runs this and prints where it lands. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void launcherOpensContentActivityWithTheDefaultAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Follows whatever activity the manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loaded by name, since the class is known only from the intent.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        // Without extras, ContentActivity falls back to its default address, which is checked
        // below.
        assertNull(next.getExtras());
        assertTrue(start.isFinishing());

        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        // The X5 view's getView gives the system WebView whose loads Robolectric records.
        String loaded = shadowOf((WebView) ((X5WebView) content.findViewById(R.id.wv_web)).getView()).getLastLoadedUrl();
        assertEquals("http://m.ivsky.com/tupian/jiulong_t11927/", loaded);
        System.out.println(launcher.getSimpleName() + " -> " + next.getComponent().getShortClassName() + ", loading " + loaded);
    }
}
