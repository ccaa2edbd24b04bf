/*
 * Month lesson screen: it shows one month picture at a time and plays the matching recording. Next
 * and previous buttons wrap around, and a sound button replays the current month. The picture
 * index currentImage and the audio index pool are stepped separately; they stay in step because
 * both arrays hold twelve entries in the same order. On opening it stops BackgroundSoundService
 * and plays January, and on back it starts the service again.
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

public class Month extends Activity {
	private Activity activity;
	public ImageView hImageViewPic;
	private ImageView next;
	private ImageView prev;
	private ImageView sound;
	private ImageView imghome;
	private ImageView imgabout;
	MediaPlayer mp;
	/**
	 * Entry i is the recording for images[i]; refreshMediaPlayerWithSound indexes it by pool.
	 */
	int[] audios = new int[] { R.raw.a_january,R.raw.b_february, R.raw.c_march,
			R.raw.d_april, R.raw.e_may,R.raw.f_june,R.raw.g_july,
			R.raw.h_august,R.raw.i_september,R.raw.j_october,R.raw.k_november,R.raw.l_december };
	public int currentAudio = 0;
	public int currentImage = 0;
	// ===========BACK BUTTON========
	View.OnClickListener prevButtonChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {
			currentImage--;
			// Adding the length keeps the remainder non-negative: from 0, (-1 + 12) % 12 = 11, so
			// previous on January shows December.
			currentImage = (currentImage + images.length) % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			// Mirrors the wrap above for the audio index, so December's sound plays with
			// December's picture.
			if (pool > 0) {
				pool = pool - 1;
			} else {
				pool = audios.length - 1;
			}
			refreshMediaPlayerWithSound(pool);
		}
	};
	// ==========NEXT BUTTON ===========
	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {
			currentImage++;
			// From 11 this gives 0, wrapping December back to January.
			currentImage %= images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			if (pool < audios.length - 1) {
				pool = pool + 1;
			} else {
				pool = 0;
			}
			refreshMediaPlayerWithSound(pool);
		}
	};
	/**
	 * Declared after the listeners, but they only read it when clicked, after construction has
	 * filled it.
	 */
	int[] images = new int[] { R.drawable.january,R.drawable.february, R.drawable.march,
			R.drawable.april,  R.drawable.may,R.drawable.june,R.drawable.juli,
			R.drawable.august,R.drawable.september,R.drawable.october,R.drawable.november,R.drawable.december };
	int pool = 0;
	// ==========SOUND BUTTON ===========
	View.OnClickListener soundButtonChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {
			hImageViewPic.setImageResource(images[currentImage]);
			refreshMediaPlayerWithSound(pool);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hImageViewPic = findViewById(R.id.month);
		imgabout = findViewById(R.id.about_us);
		imghome = findViewById(R.id.home);
		sound = findViewById(R.id.sound);
		next = findViewById(R.id.next);
		prev = findViewById(R.id.prev);

		stopService(new Intent(this, BackgroundSoundService.class));

		next.setOnClickListener(nextButtonChangeImageListener);

		prev.setOnClickListener(prevButtonChangeImageListener);

		sound.setOnClickListener(soundButtonChangeImageListener);

		// Plays the first month as soon as the screen opens.
		refreshMediaPlayerWithSound(pool);

		imgabout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						About_Activity.class));

			}
		});

		imghome.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Home acts like back, so it also restarts the background music.
				onBackPressed();

			}
		});

	}

	/**
	 * Releases the previous player before creating one for the new sound, so only one recording
	 * plays at a time.
	 */
	public void refreshMediaPlayerWithSound(int pool) {
		if (mp != null) {
			mp.release();
		}
		mp = MediaPlayer.create(this, audios[pool]);
		mp.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the last player when the screen is destroyed.
		if (mp != null) {
			mp.release();
		}
	}

	/**
	 * super finishes the screen, and the music stopped in onCreate is started again.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startService(new Intent(Month.this, BackgroundSoundService.class));

	}

}
