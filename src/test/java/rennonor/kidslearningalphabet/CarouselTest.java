/*
 * Drives each picture-and-clip screen through one shared script in carousel: open it, step with
 * next and prev, replay, go home, then destroy it. Each step checks the drawable shown, the clip
 * of the current player, and that the player it replaced has ended. So the screens are expected to
 * wrap at both ends and to release a player before making the next. Each test supplies three
 * items: the first, the second and the last.
 */
package rennonor.kidslearningalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {

    @Before
    public void knowTheClips() {
        // These are the same media info as the other tests, 100 ms clips with no preparation
        // delay, so start works without real media files.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * pictures and clips hold the first, second and last item. Opens the screen with the music
     * stopped and the first clip playing, steps next and prev across both ends, replays with sound,
     * and leaves by home with the music started again and the last clip released.
     */
    private static <T extends Activity> void carousel(Class<T> type, Function<T, MediaPlayer> player,
            int pictureId, int[] pictures, int[] clips) {
        // setup runs create, start and resume; the controller is kept so the screen can be paused,
        // stopped and destroyed at the end.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        T screen = controller.get();
        ShadowApplication app = shadowOf(screen.getApplication());
        assertEquals(BackgroundSoundService.class.getName(),
                app.getNextStoppedService().getComponent().getClassName());
        ImageView picture = screen.findViewById(pictureId);
        // -1 skips the picture check on opening, so only the first clip is checked there.
        shows(screen, player, picture, -1, clips[0]);

        // Each step is a button and the index of the item expected after it. From the first item,
        // next gives the second (1), prev returns to the first (0), prev again wraps to the last
        // (2), next wraps back to the first (0), and sound replays the first (0).
        int[][] steps = { { R.id.next, 1 }, { R.id.prev, 0 }, { R.id.prev, 2 }, { R.id.next, 0 },
                { R.id.sound, 0 } };
        for (int[] step : steps) {
            // The player is captured before the click, so the check after it looks at the player
            // that was replaced.
            MediaPlayer before = player.apply(screen);
            screen.findViewById(step[0]).performClick();
            shows(screen, player, picture, pictures[step[1]], clips[step[1]]);
            // This also holds for sound, so a replay must make a new player rather than restart
            // the old one.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        }

        screen.findViewById(R.id.home).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(BackgroundSoundService.class.getName(),
                app.getNextStartedService().getComponent().getClassName());
        // The player left after home must be ended when the screen is destroyed, which is checked
        // below.
        MediaPlayer last = player.apply(screen);
        // The lifecycle is driven all the way to destroy, where the screen must release its last
        // player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    private static <T extends Activity> void shows(T screen, Function<T, MediaPlayer> player,
            ImageView picture, int pictureRes, int clip) {
        if (pictureRes != -1) {
            // getCreatedFromResId ties the drawable back to the resource it was loaded from.
            assertEquals(pictureRes, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        MediaPlayer mp = player.apply(screen);
        assertEquals(clip, shadowOf(mp).getSourceResId());
        assertTrue(mp.isPlaying());
    }

    @Test
    public void numbers() {
        // The last item is 10, so prev from the first number must wrap to nomor10 and n10.
        carousel(a123.class, s -> s.mp, R.id.nomor,
                new int[] { R.drawable.nomor1, R.drawable.nomor2, R.drawable.nomor10 },
                new int[] { R.raw.n1, R.raw.n2, R.raw.n10 });
    }

    @Test
    public void animalsAndTheirOwnSound() {
        // Before the shared script, this checks that on the second animal a tap on the picture
        // itself plays soundcat, a different clip from the soundcat2 that next plays.
        Animal screen = Robolectric.setupActivity(Animal.class);
        screen.findViewById(R.id.next).performClick();
        screen.findViewById(R.id.animals).performClick();
        assertEquals(R.raw.soundcat, shadowOf(screen.mp).getSourceResId());
        assertTrue(screen.mp.isPlaying());

        // carousel builds a fresh Animal screen, so the taps above do not change its starting
        // item.
        carousel(Animal.class, s -> s.mp, R.id.animals,
                new int[] { R.drawable.lion, R.drawable.cat, R.drawable.cow },
                new int[] { R.raw.soundlion2, R.raw.soundcat2, R.raw.soundcow2 });
    }

    @Test
    public void bodyParts() {
        carousel(Body.class, s -> s.mp, R.id.body,
                new int[] { R.drawable.eye, R.drawable.ear, R.drawable.knee },
                new int[] { R.raw.bodypart_eye, R.raw.bodypart_ear, R.raw.bodypart_knee });
    }

    @Test
    public void days() {
        carousel(Day.class, s -> s.mp, R.id.day,
                new int[] { R.drawable.sunday, R.drawable.monday, R.drawable.saturday },
                new int[] { R.raw.day_sunday, R.raw.day_monday, R.raw.day_saturday });
    }

    @Test
    public void months() {
        carousel(Month.class, s -> s.mp, R.id.month,
                new int[] { R.drawable.january, R.drawable.february, R.drawable.december },
                new int[] { R.raw.a_january, R.raw.b_february, R.raw.l_december });
    }

    @Test
    public void flags() {
        carousel(Flag.class, s -> s.mp, R.id.flag,
                new int[] { R.drawable.england, R.drawable.usa, R.drawable.italy },
                new int[] { R.raw.contry_unitedkingdom, R.raw.contry_unitedstate, R.raw.contry_italy });
    }

    @Test
    public void sports() {
        carousel(Sport.class, s -> s.mp, R.id.sport,
                new int[] { R.drawable.football, R.drawable.basketball, R.drawable.rugby },
                new int[] { R.raw.football, R.raw.basketball, R.raw.rugby });
    }

    @Test
    public void vehicles() {
        carousel(Transports.class, s -> s.mp, R.id.transport,
                new int[] { R.drawable.airplane, R.drawable.bus, R.drawable.bicycle },
                new int[] { R.raw.soundairplane, R.raw.soundbus, R.raw.soundbicycle });
    }
}
