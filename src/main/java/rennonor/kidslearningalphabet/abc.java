/*
 * Full-screen page for the letters A to M: each of thirteen letter images plays its own raw clip
 * when tapped, and the next button opens abc2. All letter taps share one MediaPlayer field, mp.
 * Each handler calls stopPlaying before creating a new player, so a new tap cuts off the clip
 * still playing, and stopPlaying runs again in onDestroy to free the last player. Opening the page
 * stops BackgroundSoundService, and pressing back or home starts it again.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

public class abc extends Activity 

{

	ImageView imglogo;
	
	ImageButton next;
	ImageButton prev;
	ImageView gambara;
	ImageView gambarb;
	ImageView gambarc;
	ImageView gambard;
	ImageView gambare;
	ImageView gambarf;
	ImageView gambarg;
	ImageView gambarh;
	ImageView gambari;
	ImageView gambarj;
	ImageView gambark;
	ImageView gambarl;
	ImageView gambarm;
	ImageView imgabout;
	ImageView imghome;
	
	/**
	 * Holds the player for the latest letter tap, or null when none is active.
	 */
	public MediaPlayer mp;

	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abc);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		next = findViewById(R.id.next);
		prev = findViewById(R.id.prev);
		imgabout = findViewById(R.id.about_us);
		imghome = findViewById(R.id.home);
		// Turns off the background music while letter sounds can play.
		stopService(new Intent(this, BackgroundSoundService.class));
		gambara = findViewById(R.id.hurufa);
		gambarb = findViewById(R.id.hurufb);
		gambarc = findViewById(R.id.hurufc);
		gambard = findViewById(R.id.hurufd);
		gambare = findViewById(R.id.hurufe);
		gambarf = findViewById(R.id.huruff);
		gambarg = findViewById(R.id.hurufg);
		gambarh = findViewById(R.id.hurufh);
		gambari = findViewById(R.id.hurufi);
		gambarj = findViewById(R.id.hurufj);
		gambark = findViewById(R.id.hurufk);
		gambarl = findViewById(R.id.hurufl);
		gambarm = findViewById(R.id.hurufm);

		imgabout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(abc.this.getApplicationContext(), About_Activity.class));
			}
		});

		imghome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Every letter handler follows this pattern: stop and release the current clip, create one
		// for this letter, then start it.
		gambara.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without this call the previous clip would keep playing under the new one.
				stopPlaying();
				// Uses abc.this because inside the anonymous listener, this refers to the listener
				// rather than the activity.
				mp = MediaPlayer.create(abc.this, R.raw.a);
				mp.start();
			}
		});
		gambarb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.b);
				mp.start();
			}
		});
		gambarc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.c);
				mp.start();
			}
		});
		gambard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.d);
				mp.start();
			}
		});
		gambare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.e);
				mp.start();
			}
		});
		gambarf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.f);
				mp.start();
			}
		});
		gambarg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.g);
				mp.start();
			}
		});
		gambarh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.h);
				mp.start();
			}
		});
		gambari.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.i);
				mp.start();
			}
		});
		gambarj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.j);
				mp.start();
			}
		});
		gambark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.k);
				mp.start();
			}
		});
		gambarl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.l);
				mp.start();
			}
		});
		gambarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlaying();
				mp = MediaPlayer.create(abc.this, R.raw.m);
				mp.start();
			}
		});
		// Opens the second letter page without calling finish, so this page stays on the back
		// stack beneath it.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(abc.this.getApplicationContext(),
						abc2.class));
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and frees any clip still playing when the page is destroyed.
		stopPlaying();
	}
	/**
	 * Calling this twice does nothing the second time, because mp is set to null after the
	 * release; the letter handlers and onDestroy rely on that.
	 */
	public void stopPlaying() {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}
	
	@Override
	public void onBackPressed() {
		// The home button also calls this, so background music restarts on either way out of the
		// page.
		super.onBackPressed();
		startService(new Intent(this, BackgroundSoundService.class));
	}

}
