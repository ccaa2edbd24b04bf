/*
 * Robolectric tests for the two alphabet pages. A shared helper checks that each letter tap puts
 * in a new player for the right clip and ends the previous one. Each test then checks how the page
 * is left and whether the music service was started again.
 */
package rennonor.kidslearningalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

    @Before
    public void knowTheClips() {
        // The shadow player needs media info for a data source before it can be prepared and
        // started; this gives every clip a 100 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** A letter tap plays that letter's clip; the next tap releases it and plays its own. */
    private static <T extends Activity> void playsLetters(T page, Function<T, MediaPlayer> player,
            int firstLetter, int firstClip, int secondLetter, int secondClip) {
        page.findViewById(firstLetter).performClick();
        // The player is read after the tap, because each tap replaces the page's field.
        MediaPlayer first = player.apply(page);
        assertEquals(firstClip, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        page.findViewById(secondLetter).performClick();
        assertEquals(secondClip, shadowOf(player.apply(page)).getSourceResId());
        // END is the shadow's state after release, which proves the first player was freed and not
        // only stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void firstPagePlaysLettersOpensTheSecondAndGoesHomeWithMusic() {
        abc page = Robolectric.setupActivity(abc.class);
        // The recorded stop shows that opening the first alphabet page turns the music off.
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(page.getApplication()).getNextStoppedService().getComponent().getClassName());

        playsLetters(page, p -> p.mp, R.id.hurufa, R.raw.a, R.id.hurufm, R.raw.m);

        page.findViewById(R.id.next).performClick();
        assertEquals(abc2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.home).performClick();
        // home must both finish the page and start the music again, unlike leaving the second
        // page.
        assertTrue(page.isFinishing());
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(page.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void secondPagePlaysLettersAndReturnsWithoutMusic() {
        abc2 page = Robolectric.setupActivity(abc2.class);
        playsLetters(page, p -> p.mp, R.id.hurufn, R.raw.n, R.id.hurufz, R.raw.z);

        page.findViewById(R.id.prev).performClick();
        assertTrue(page.isFinishing());
        // null means no service start was recorded, so returning from the second page leaves the
        // music off.
        assertEquals(null, shadowOf(page.getApplication()).getNextStartedService());
    }
}
