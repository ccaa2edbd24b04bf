/*
 * Robolectric tests check two things: that the launcher intent starts the splash screen, which
 * then opens the main screen and finishes, and that the about screen loads a bundled HTML asset
 * naming the app and the build's version. The two tests share no state.
 */
package rennonor.kidslearningalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensMainActivityAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package manager resolves the launcher intent from the manifest, so this fails if
        // another activity is declared as the launcher.
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();

        Intent next = null;
        // Polls up to 50 times at 100 ms, about 5 s, in case the start comes later. If nothing
        // starts, next stays null and the next assertion throws.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aboutLoadsTheBundledProductPage() throws Exception {
        About_Activity about = Robolectric.setupActivity(About_Activity.class);
        WebView web = about.findViewById(R.id.webView1);
        // The shadow records the last URL passed to loadUrl.
        assertEquals("file:///android_asset/product.html", shadowOf(web).getLastLoadedUrl());

        try (InputStream page = about.getAssets().open("product.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("Kids Learning Alphabet"));
            // The asset text must contain the current version name, so this fails whenever the
            // version changes without updating the page.
            assertTrue(html.contains(BuildConfig.VERSION_NAME));
        }
    }
}
