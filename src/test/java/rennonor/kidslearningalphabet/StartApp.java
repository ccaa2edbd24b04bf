/*
 * Runs as a JUnit test only to host the app. It resolves the launch intent and builds that
 * activity. It then polls until the next activity start is recorded and builds that one too. It
 * prints both class names and asserts nothing.
 */
package rennonor.kidslearningalphabet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, with Robolectric as the host: it opens the launcher activity
 * that the manifest names, waits for the splash to hand over, and prints the screen now showing.
 * Not part of the default test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(intent);
        System.out.println("Launched: " + screen.getClass().getSimpleName());
        // This checks every 100 ms until the launched screen records an activity start; the loop
        // has no other exit.
        while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        System.out.println("Screen now showing: " + show(intent).getClass().getSimpleName());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class is named by the intent's component; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed to buildActivity, so the screen sees the same intent a launcher
        // start would give it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
