/*
 * letters[i] is paired with sounds[i] by index, so the two arrays must keep the same order and
 * length. Each letter's listener stops the previous clip before it creates and starts its own, so
 * only one clip plays and mp holds either the latest player or null. Nothing here starts
 * BackgroundSoundService, which is why leaving this page keeps the music off.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Second alphabet page, N to Z. Each letter button plays its own sound; prev, home and Back return
 * to abc, where the background music stays off.
 */
public class abc2 extends Activity {

	int[] letters = { R.id.hurufn, R.id.hurufo, R.id.hurufp, R.id.hurufq, R.id.hurufr,
			R.id.hurufs, R.id.huruft, R.id.hurufu, R.id.hurufv, R.id.hurufw, R.id.hurufx,
			R.id.hurufy, R.id.hurufz };
	int[] sounds = { R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t, R.raw.u,
			R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z };

	public MediaPlayer mp;

	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc2);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		for (int i = 0; i < letters.length; i++) {
			// The clip is copied into a final local because the loop index i cannot be captured by
			// the listener.
			final int sound = sounds[i];
			findViewById(letters[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without this, the field would be overwritten while the old player still held
					// its sound and resources.
					stopPlaying();
					mp = MediaPlayer.create(abc2.this, sound);
					mp.start();
				}
			});
		}

		findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(abc2.this.getApplicationContext(), About_Activity.class));
			}
		});
		// One shared listener makes prev and home do exactly what Back does, which finishes this
		// page.
		View.OnClickListener back = new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		};
		findViewById(R.id.prev).setOnClickListener(back);
		findViewById(R.id.home).setOnClickListener(back);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This releases a clip that is still playing when the page closes.
		stopPlaying();
	}

	/**
	 * Does nothing when mp is null, and clears mp after release so that a second call never
	 * touches a released player.
	 */
	public void stopPlaying() {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}
}
