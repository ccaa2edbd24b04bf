/*
 * Shows a looping gallery of body-part pictures and plays a spoken clip for the one on screen.
 * Prev and next move currentImage and pool together, so images and audios must list the parts in
 * the same order and have equal length. The sound button replays the current clip. Background
 * music is stopped while this screen is open and restarted when it is left through back or home.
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

public class Body extends Activity {
    private ImageView prev, next, sound,imgabout,imghome;

    MediaPlayer mp;
    MediaPlayer ourSong;
    public ImageView hImageViewPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title bar is removed before setContentView because Android rejects window feature
        // requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hImageViewPic = findViewById(R.id.body);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        imgabout= findViewById(R.id.about_us);
        imghome= findViewById(R.id.home);
        sound = findViewById(R.id.sound);

        // Stops the background music so it does not play over the body-part clips.
        stopService(new Intent(this, BackgroundSoundService.class));

        next.setOnClickListener(nextButtonChangeImageListener);
        prev.setOnClickListener(prevButtonChangeImageListener);
        sound.setOnClickListener(soundButtonChangeImageListener);
        // Plays the clip for index 0 when the screen opens.
        refreshMediaPlayerWithSound(pool);

        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                startActivity(new Intent(getApplicationContext(), About_Activity.class));


            }



        });
        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Home takes the same path as back, so it also restarts the background music.
                onBackPressed();


            }



        });
    }

    int[] images = { R.drawable.eye, R.drawable.ear, R.drawable.nose,
            R.drawable.mouth, R.drawable.chin, R.drawable.hand,
            R.drawable.elbow, R.drawable.shoulder, R.drawable.ankle,
            R.drawable.knee };

    int[] audios = { R.raw.bodypart_eye, R.raw.bodypart_ear, R.raw.bodypart_nose,
            R.raw.bodypart_mouth, R.raw.bodypart_chin, R.raw.bodypart_hand,
            R.raw.bodypart_elbow, R.raw.bodypart_shoulder, R.raw.bodypart_ankle,
            R.raw.bodypart_knee };

    public int currentAudio = 0;
    public int currentImage = 0;

    OnClickListener prevButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            currentImage--;
            // With 10 images, stepping back from 0 gives (-1 + 10) % 10 = 9, so the index never
            // goes negative.
            currentImage = (currentImage + images.length) % images.length;
            hImageViewPic.setImageResource(images[currentImage]);

            // pool wraps to 9 as well, keeping the clip in step with the picture.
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
            // Stepping forward from 9 gives 10 % 10 = 0, and pool wraps to 0 below at the same
            // point.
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


    OnClickListener soundButtonChangeImageListener = new OnClickListener() {
        public void onClick(View v) {
            hImageViewPic.setImageResource(images[currentImage]);
            refreshMediaPlayerWithSound(pool);
        }
    };


    int pool = 0;

    /**
     * Releases the old player first so only one clip plays at a time; a indexes audios and must be
     * within its range.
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
        // Releasing the player here also ends any clip still playing when the activity is torn
        // down.
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The clip is not stopped here; it ends when onDestroy releases the player after the
        // activity finishes.
        super.onBackPressed();
        startService(new Intent(this, BackgroundSoundService.class));
    }




}
