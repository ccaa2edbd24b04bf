/*
 * Full-screen sports card viewer: the next and previous buttons step through a picture array and a
 * parallel sound array, and each step plays the matching clip. Pictures are indexed by
 * currentImage and sounds by pool; both start at 0 and move together, so picture i always pairs
 * with sound i while both arrays hold eleven entries. refreshMediaPlayerWithSound keeps one
 * MediaPlayer at a time. Opening the screen stops BackgroundSoundService, and leaving by back or
 * home starts it again.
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

public class Sport extends Activity {

	public ImageView hImageViewPic;
	private ImageView next;
	private ImageView prev;
	private ImageView sound;
	private ImageView imgabout;
	private ImageView imghome;
	private Activity activity;

	MediaPlayer mp;

	/**
	 * Order must match images below, because pool and currentImage move in step and entry i must
	 * sound for picture i.
	 */
	int audios[] = { R.raw.football, R.raw.basketball, R.raw.volleyball,
			R.raw.boxing, R.raw.tennis, R.raw.badminton, R.raw.golf, R.raw.cricket, R.raw.fieldhockey, R.raw.karate, R.raw.rugby };

	public int currentAudio = 0;
	public int currentImage = 0;

	View.OnClickListener prevButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View v) {
			currentImage--;
			// Adding images.length before the modulo keeps the index non-negative: from 0, -1 + 11
			// = 10 and 10 % 11 = 10, which wraps to the last picture.
			currentImage = (currentImage + images.length) % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			// pool wraps with a branch instead of modulo, so it ends on the same value as
			// currentImage.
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
			// At the end, 10 + 1 = 11 and 11 % 11 = 0, so the index wraps to the first picture.
			currentImage = currentImage % images.length;
			hImageViewPic.setImageResource(images[currentImage]);
			if (pool < audios.length - 1) {
				pool++;
			} else {
				pool = 0;
			}
			refreshMediaPlayerWithSound(pool);
		}
	};

	int images[] = { R.drawable.football, R.drawable.basketball,
			R.drawable.volley, R.drawable.boxing, R.drawable.tennis,
			R.drawable.badminton, R.drawable.golf, R.drawable.cricket, R.drawable.hockey, R.drawable.karate, R.drawable.rugby };
	int pool = 0;

	/**
	 * Replays the current clip; neither index changes.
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
		setContentView(R.layout.sport);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		hImageViewPic = findViewById(R.id.sport);
		imgabout = findViewById(R.id.about_us);
		imghome = findViewById(R.id.home);

		sound = findViewById(R.id.sound);
		next = findViewById(R.id.next);
		prev = findViewById(R.id.prev);

		// Stops the background music so it does not play over the card sounds.
		stopService(new Intent(this, BackgroundSoundService.class));

		next.setOnClickListener(nextButtonChangeImageListener);
		prev.setOnClickListener(prevButtonChangeImageListener);
		sound.setOnClickListener(soundButtonChangeImageListener);
		// Plays the first card's sound as soon as the screen opens.
		refreshMediaPlayerWithSound(pool);

		imgabout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Sport.this.getApplicationContext(),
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
	 * Releases the previous player before creating the next, so only one clip plays at a time; r
	 * must lie within 0 to audios.length - 1.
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
		// Frees the last player when the screen is destroyed.
		if (mp != null) {
			mp.release();
		}
	}

	@Override
	public void onBackPressed() {
		// The home button also calls this, so background music restarts on either way out.
		super.onBackPressed();
		startService(new Intent(this, BackgroundSoundService.class));
	}

}
