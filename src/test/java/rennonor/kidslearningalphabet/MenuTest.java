/*
 * Robolectric tests for the two menu pages, the music service and the exit screen. The menu tests
 * read the application's recorded activity starts and service starts or stops in order. Each read
 * takes one entry, so the checks must follow the order of the clicks.
 */
package rennonor.kidslearningalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import rennonor.kidslearningalphabet.splashexit.SecondStartActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void knowTheClips() {
        // As in the other tests, each clip gets a 100 ms length and no preparation delay, so the
        // service's player can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Clicks each button and checks that it opens its screen and stops the music. */
    private static void opensWithMusicStopped(Activity menu, int[] buttons, Class<?>[] screens) {
        ShadowApplication app = shadowOf(menu.getApplication());
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), app.getNextStartedActivity().getComponent().getClassName());
            assertEquals(BackgroundSoundService.class.getName(),
                    app.getNextStoppedService().getComponent().getClassName());
        }
    }

    @Test
    public void firstMenuPlaysMusicAndOpensItsScreensAndTheNextPage() {
        // setupActivity runs onCreate, where the menu starts the music, so the first recorded
        // service start is checked right away.
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        ShadowApplication app = shadowOf(menu.getApplication());
        assertEquals(BackgroundSoundService.class.getName(),
                app.getNextStartedService().getComponent().getClassName());

        opensWithMusicStopped(menu, new int[] { R.id.alphabet, R.id.numbers, R.id.animal, R.id.vehicle },
                new Class<?>[] { abc.class, a123.class, Animal.class, Transports.class });

        menu.findViewById(R.id.halamannext).performClick();
        assertEquals(MainActivity2.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // halamannext must also finish the first page, so Back from the second page does not
        // return to it.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void secondMenuOpensItsScreensSharesAndGoesBack() {
        MainActivity2 menu = Robolectric.setupActivity(MainActivity2.class);
        ShadowApplication app = shadowOf(menu.getApplication());
        // The second menu page is expected to start the music too, so it plays even when the first
        // page was skipped.
        assertEquals(BackgroundSoundService.class.getName(),
                app.getNextStartedService().getComponent().getClassName());

        opensWithMusicStopped(menu,
                new int[] { R.id.about_us, R.id.shareimg2, R.id.shareimg3, R.id.shareimg4, R.id.shareimg5,
                        R.id.shareimg6, R.id.shareimg7 },
                new Class<?>[] { About_Activity.class, Month.class, Day.class, Flag.class, Sport.class,
                        PuzzleMainActivity.class, Body.class });

        menu.findViewById(R.id.shareimg).performClick();
        Intent share = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // contains is used, so the wording around the store link may change while the link itself
        // must stay.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=rennonor.kidslearningalphabet"));

        menu.findViewById(R.id.halamanprev).performClick();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // A new page is set up for the Back check, which expects the exit screen to open and this
        // menu to finish.
        menu = Robolectric.setupActivity(MainActivity2.class);
        menu.onBackPressed();
        assertEquals(SecondStartActivity.class.getName(),
                app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void musicLoopsWhileStartedAndIsReleasedWhenStopped() {
        ServiceController<BackgroundSoundService> controller =
                Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
        MediaPlayer player = controller.get().player;
        assertEquals(R.raw.music, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // A second start must keep the same player, because onCreate does not run again.
        controller.startCommand(0, 2);
        assertTrue(controller.get().player == player && player.isPlaying());

        controller.destroy();
        // END shows that destroy released the player, not only stopped it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void exitScreenStartsAgainOrLeaves() {
        SecondStartActivity exit = Robolectric.setupActivity(SecondStartActivity.class);
        exit.findViewById(R.id.startagain).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen shows that exit alone finishes it and starts nothing.
        exit = Robolectric.setupActivity(SecondStartActivity.class);
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(null, shadowOf(exit).getNextStartedActivity());
    }
}
