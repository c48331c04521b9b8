/*
 * Checks that opening a push notification brings up the app's start screen. The test sends the
 * JPush open action to its own package, drains the main looper so the receiver runs, and expects
 * StartActivity to be the next activity started.
 */
package cc.quanebex.tuku.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cc.quanebex.tuku.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    @Test
    public void openedNotificationStartsTheLaunchActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app, so only its own manifest receiver gets it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName()));
        // Broadcasts are delivered through the main looper, so without idling it the receiver
        // would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
    }
}
