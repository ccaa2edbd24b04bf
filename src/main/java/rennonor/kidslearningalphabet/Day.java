/*
 * Shows the seven days of the week one picture at a time and plays each day's spoken name. Prev
 * and next wrap around at both ends and move currentImage and pool together, so images and audios
 * must keep the same day order and length. The sound button replays the current day's clip.
 * Background music is stopped while this screen is open and restarted when back or home is
 * pressed.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class Day extends Activity {
    private ImageView prev, next, sound,imgabout, imghome;
    public ImageView hImageViewPic;
    MediaPlayer mp;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hImageViewPic = findViewById(R.id.day);
        imgabout= findViewById(R.id.about_us);
        imghome= findViewById(R.id.home);
        sound = findViewById(R.id.sound);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);

        // Stops the background music so the day names are heard on their own.
        stopService(new Intent(this, BackgroundSoundService.class));

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);
        // Plays Sunday's clip, index 0, as soon as the screen opens.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                startActivity(new Intent(getApplicationContext(), About_Activity.class));


            }

        });
        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Home reuses the back path, so it also restarts the background music.
                onBackPressed();


            }

        });
    }

    int[] images = { R.drawable.sunday, R.drawable.monday, R.drawable.tuesday,
            R.drawable.wednesday, R.drawable.thrusday, R.drawable.friday,
            R.drawable.saturday };

    int[] audios = { R.raw.day_sunday, R.raw.day_monday, R.raw.day_tuesday,
            R.raw.day_wednesday, R.raw.day_thursday, R.raw.day_friday,
            R.raw.day_saturday };

    public int currentAudio = 0;
    public int currentImage = 0;

    OnClickListener prevButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            currentImage--;
            // With 7 images, stepping back from 0 gives (-1 + 7) % 7 = 6, Saturday, instead of a
            // negative index.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            // pool wraps to 6 the same way, so clip and picture stay on the same day.
            if (pool > 0) {
                pool--;
            } else {
                pool = audios.length - 1;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };


    OnClickListener nextButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            currentImage++;
            // Moving forward from Saturday gives 7 % 7 = 0, back to Sunday.
            currentImage %= (images.length);
            hImageViewPic.setImageResource(images[currentImage]);

            // pool wraps to 0 at the same point as currentImage.
            if (pool < audios.length-1) {
                pool++;
            } else {
                pool = 0;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };


    OnClickListener soundButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            hImageViewPic.setImageResource(images[currentImage]);
            refreshMediaPlayerWithSound(pool);
        }
    };


    int pool = 0;

    /**
     * Releases the old player before creating a new one, so clips never overlap; a is an index
     * into audios.
     */
    public void refreshMediaPlayerWithSound(int a) {

        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, audios[a]);
        mp.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player so no clip is left playing once the screen is gone.
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Restarts the background music after this screen starts finishing.
        super.onBackPressed();
        startService(new Intent(this, BackgroundSoundService.class));
    }

}
