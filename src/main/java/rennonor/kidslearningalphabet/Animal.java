/*
 * Shows a looping gallery of animal pictures and plays a recorded clip for whichever animal is
 * current. Prev and next move two indices in step: currentImage picks the picture and pool picks
 * the clip, so the three arrays must keep the same length and order. The sound button replays the
 * clip from audios, and tapping the picture plays the animal's own sound from animalSounds. The
 * background music service is stopped while this screen is open, and back or home starts it again.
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

public class Animal extends Activity {
    private ImageView prev, next, gambar, sound, imgabout,imghome;

    MediaPlayer mp;
    MediaPlayer ourSong;
    public ImageView hImageViewPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws, so the title bar
        // is removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animal);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // hImageViewPic and gambar are the same view, so the picture that changes is also the one
        // whose tap plays the animal sound.
        hImageViewPic = findViewById(R.id.animals);
        imgabout= findViewById(R.id.about_us);
        imghome= findViewById(R.id.home);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        gambar = findViewById(R.id.animals);
        sound = findViewById(R.id.sound);

        // Silences the app-wide background music so only this screen's clips are heard.
        stopService(new Intent(this, BackgroundSoundService.class));

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        gambar.setOnClickListener(gambarImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);
        // Plays the first clip as soon as the screen opens, with pool still at 0.
        refreshMediaPlayerWithSound(pool);
        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                startActivity(new Intent(getApplicationContext(), About_Activity.class));


            }



        });
        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Home goes through onBackPressed, so it also stops the clip and restarts the
                // background music.
                onBackPressed();


            }



        });


    }

    /**
     * images, audios and animalSounds are parallel arrays. Index i must name the same animal in
     * each, and all three need the same length.
     */
    int[] images = { R.drawable.lion, R.drawable.cat, R.drawable.dog,
            R.drawable.bird, R.drawable.chicken, R.drawable.horse,
            R.drawable.frog, R.drawable.monkey, R.drawable.elephant,
            R.drawable.cow };

    int[] audios = { R.raw.soundlion2, R.raw.soundcat2, R.raw.sounddog2,
            R.raw.soundbird2, R.raw.soundchicken2, R.raw.soundhorse2,
            R.raw.soundfrog2, R.raw.soundmonkey2, R.raw.soundelephant2,
            R.raw.soundcow2 };

    int[] animalSounds = { R.raw.soundlion, R.raw.soundcat, R.raw.sounddog,
            R.raw.soundbird, R.raw.soundchicken, R.raw.soundhorse,
            R.raw.soundfrog, R.raw.soundmonkey, R.raw.soundelephant,
            R.raw.soundcow };

    public int currentAudio = 0;
    public int currentImage = 0;

    OnClickListener prevButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            currentImage--;
            // Adding the length before the modulo keeps the index non-negative: with 10 images,
            // stepping back from 0 gives (-1 + 10) % 10 = 9.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            // pool wraps by hand to the same value, 9 in that case, so it stays equal to
            // currentImage.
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
            // From the last index, 9 + 1 = 10 and 10 % 10 wraps to 0, and pool wraps to 0 below at
            // the same point.
            currentImage %= (images.length);
            hImageViewPic.setImageResource(images[currentImage]);

            if (pool < audios.length-1) {
                pool++;
            } else {
                pool = 0;
            }
            refreshMediaPlayerWithSound(pool);
        }
    };

    OnClickListener gambarImageListener = new OnClickListener() {
        public void onClick(View v) {
            hImageViewPic.setImageResource(images[currentImage]);

            // Plays the animal's own sound rather than its spoken name.
            refreshMediaPlayerWithAnimalSound(pool);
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
     * Releases the previous player before creating the next, so clips never overlap and each one
     * starts from the beginning; a must be a valid index into audios.
     */
    public void refreshMediaPlayerWithSound(int a) {

        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, audios[a]);
        mp.start();
    }

    /**
     * Uses the same release-then-create cycle, but reads animalSounds.
     */
    public void refreshMediaPlayerWithAnimalSound(int a) {

        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, animalSounds[a]);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        // Stops the current clip before the activity finishes and the background music is
        // restarted.
        mp.stop();
        super.onBackPressed();
        startService(new Intent(this, BackgroundSoundService.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player created by the refresh methods.
        if (mp != null) {
            mp.release();
        }
    }
}
