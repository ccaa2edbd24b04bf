/*
 * Full-screen number card viewer for one to ten: the next and previous buttons move currentImage
 * and pool together around ten pictures and ten spoken clips, and refreshMediaPlayerWithSound
 * swaps in one MediaPlayer for the new card. The arrays must keep equal length and order for
 * picture and sound to match. The first clip starts before the background music service is
 * stopped; leaving by back or home starts the service again.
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

public class a123 extends Activity {

	public ImageView hImageViewPic;
	private ImageView next;
	private ImageView prev;
	private ImageView sound;
	private ImageView imgabout;
	private ImageView imghome;
	private Activity activity;

	MediaPlayer mp;

	/**
	 * Entry i is the clip for picture i in images, so both arrays must stay aligned.
	 */
	int audios[] = { R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5,
			R.raw.n6, R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10 };

	public int currentAudio = 0;
	public int currentImage = 0;

	View.OnClickListener prevButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View v) {
			currentImage--;
			// From 0, (-1 + 10) % 10 = 9 wraps back to the last number instead of going negative.
			currentImage = (currentImage + images.length) % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			// Moves pool down with the picture and wraps from 0 to 9.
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
			// From 9, (9 + 1) % 10 = 0 wraps to the first number.
			currentImage = currentImage % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			// Advances pool in step with currentImage and resets it to 0 after the last clip.
			if (pool < audios.length - 1) {
				pool++;
			} else {
				pool = 0;
			}
			refreshMediaPlayerWithSound(pool);
		}
	};

	int images[] = { R.drawable.nomor1, R.drawable.nomor2, R.drawable.nomor3,
			R.drawable.nomor4, R.drawable.nomor5, R.drawable.nomor6,
			R.drawable.nomor7, R.drawable.nomor8, R.drawable.nomor9,
			R.drawable.nomor10 };

	int pool = 0;

	/**
	 * Replays the current number's clip; the indices stay unchanged.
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
		setContentView(R.layout.a123);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		hImageViewPic = findViewById(R.id.nomor);
		imgabout = findViewById(R.id.about_us);
		imghome = findViewById(R.id.home);

		sound = findViewById(R.id.sound);
		next = findViewById(R.id.next);
		prev = findViewById(R.id.prev);
		next.setOnClickListener(nextButtonChangeImageListener);
		prev.setOnClickListener(prevButtonChangeImageListener);
		sound.setOnClickListener(soundButtonChangeImageListener);
		// Starts the first number's sound right away, before the background service is stopped.
		refreshMediaPlayerWithSound(pool);

		// Stops the background music for as long as this screen runs.
		stopService(new Intent(this, BackgroundSoundService.class));

		imgabout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(a123.this.getApplicationContext(),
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
	 * The old player is released before the new one is created, so only the latest clip plays; r
	 * must be between 0 and audios.length - 1.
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
		// Frees the player still held when the screen closes.
		if (mp != null) {
			mp.release();
		}
	}

	@Override
	public void onBackPressed() {
		// The home button also ends up here, so music resumes however the user leaves.
		super.onBackPressed();
		startService(new Intent(this, BackgroundSoundService.class));
	}

}
