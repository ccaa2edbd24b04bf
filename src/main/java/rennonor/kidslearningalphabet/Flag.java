/*
 * Shows a looping gallery of country flags and plays the spoken country name for the flag on
 * screen. Prev and next move currentImage and pool together, so images and audios must list the
 * countries in the same order and have equal length. The sound button replays the current clip.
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

public class Flag extends Activity {
    private ImageView prev, next, sound,imgabout,imghome;
    public ImageView hImageViewPic;
    MediaPlayer mp;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removing the title bar has to happen before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flag);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hImageViewPic = findViewById(R.id.flag);
        imgabout= findViewById(R.id.about_us);
        imghome= findViewById(R.id.home);
        sound = findViewById(R.id.sound);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);

        // Stops the background music so it does not play over the country names.
        stopService(new Intent(this, BackgroundSoundService.class));

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);
        // Plays the clip for the first flag, index 0, as soon as the screen opens.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                startActivity(new Intent(getApplicationContext(), About_Activity.class));


            }

        });
        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Home goes through onBackPressed, so leaving this way also restarts the
                // background music.
                onBackPressed();


            }

        });
    }

    int[] images = { R.drawable.england, R.drawable.usa,
            R.drawable.indonesia, R.drawable.france, R.drawable.germany,
            R.drawable.thailand, R.drawable.philippines, R.drawable.australia,
            R.drawable.india, R.drawable.italy };

    int[] audios = { R.raw.contry_unitedkingdom, R.raw.contry_unitedstate,
            R.raw.contry_indonesia, R.raw.contry_france, R.raw.contry_germany,
            R.raw.contry_thailand, R.raw.contry_philippines,
            R.raw.contry_australia, R.raw.contry_india, R.raw.contry_italy };

    public int currentAudio = 0;
    public int currentImage = 0;

    OnClickListener prevButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            currentImage--;
            // With 10 flags, stepping back from 0 gives (-1 + 10) % 10 = 9, the last flag, instead
            // of a negative index.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            // pool wraps to 9 by hand as well, keeping the spoken name in step with the flag.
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
            // Moving forward from index 9 gives 10 % 10 = 0, back to the first flag.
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
     * Releases the previous player before creating the next, so only one clip plays at a time and
     * each starts from the beginning; a must be a valid index into audios.
     */
    public void refreshMediaPlayerWithSound(int a) {

        if (mp !=null ) {
            mp.release();
        }
        mp = MediaPlayer.create(this, audios[a]);
        mp.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player created by refreshMediaPlayerWithSound when the activity is torn
        // down.
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Restarts the background music as this screen finishes.
        super.onBackPressed();
        startService(new Intent(this, BackgroundSoundService.class));
    }



}
