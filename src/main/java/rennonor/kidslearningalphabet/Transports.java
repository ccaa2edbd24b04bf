/*
 * Full-screen vehicle card viewer with ten pictures and ten matching sounds: next and previous
 * move currentImage and pool together with wraparound, and each move replaces the single
 * MediaPlayer with the clip for the new card. Pictures and sounds stay paired only because both
 * arrays list vehicles in the same order and have the same length. On entry the background music
 * service is stopped; leaving by back or home starts it again.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class Transports extends Activity {
	public ImageView hImageViewPic;
	private ImageView next;
	private ImageView prev;
	private ImageView sound;
	private ImageView imgabout;
	private ImageView imghome;

	MediaPlayer mp;
	MediaPlayer ourSong;

	/**
	 * Same order as images; index i in each array describes the same vehicle.
	 */
	int audios[] = { R.raw.soundairplane, R.raw.soundbus, R.raw.soundcar,
			R.raw.soundheli, R.raw.soundmotor, R.raw.soundship,
			R.raw.soundtrain, R.raw.soundtruck, R.raw.soundyacht,
			R.raw.soundbicycle };

	public int currentAudio = 0;
	public int currentImage = 0;

	View.OnClickListener prevButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View v) {
			currentImage--;
			// Adding the length first avoids a negative remainder: from 0 this gives (-1 + 10) %
			// 10 = 9.
			currentImage = (currentImage + images.length) % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			// Steps pool down in step with currentImage, jumping from 0 to the last sound.
			if (pool > 0) {
				pool--;
			} else {
				pool = audios.length - 1;
			}
			refreshMediaPlayerWithSound(pool);
		}
	};

	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View view) {
			currentImage++;
			// From 9, (9 + 1) % 10 = 0 returns to the first vehicle.
			currentImage = currentImage % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			// Moves pool forward and wraps it to 0 after the last sound, matching the picture
			// index.
			if (pool < audios.length - 1) {
				pool++;
			} else {
				pool = 0;
			}
			refreshMediaPlayerWithSound(pool);
		}
	};

	int images[] = { R.drawable.airplane, R.drawable.bus, R.drawable.car,
			R.drawable.helicopter, R.drawable.motorcycle, R.drawable.ship,
			R.drawable.train, R.drawable.truck, R.drawable.yacht,
			R.drawable.bicycle };
	int pool = 0;

	/**
	 * Plays the current vehicle's sound again without moving either index.
	 */
	View.OnClickListener soundButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View view) {
			hImageViewPic.setImageResource(images[currentImage]);
			refreshMediaPlayerWithSound(pool);
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.transports);

		hImageViewPic = findViewById(R.id.transport);
		next = findViewById(R.id.next);
		prev = findViewById(R.id.prev);
		imgabout = findViewById(R.id.about_us);
		imghome = findViewById(R.id.home);
		sound = findViewById(R.id.sound);

		// Silences the background music while vehicle sounds play.
		stopService(new Intent(this, BackgroundSoundService.class));

		next.setOnClickListener(nextButtonChangeImageListener);
		prev.setOnClickListener(prevButtonChangeImageListener);
		sound.setOnClickListener(soundButtonChangeImageListener);
		// Plays the sound for the first card when the screen opens.
		refreshMediaPlayerWithSound(pool);

		imgabout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Transports.this.getApplicationContext(),
						About_Activity.class));
			}
		});

		imghome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Each call releases the old player and starts a new one, so sounds never overlap; r has to be
	 * a valid index into audios.
	 */
	public void refreshMediaPlayerWithSound(int r) {
		if (mp != null) {
			mp.release();
		}

		mp = MediaPlayer.create(this, audios[r]);
		mp.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases whichever player is still held when the screen is destroyed.
		if (mp != null) {
			mp.release();
		}
	}

	@Override
	public void onBackPressed() {
		// Home is routed here too, so background music restarts on either way out.
		super.onBackPressed();
		startService(new Intent(this, BackgroundSoundService.class));
	}
}
