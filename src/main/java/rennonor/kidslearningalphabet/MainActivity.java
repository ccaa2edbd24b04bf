/*
 * One service intent is built in onCreate and kept in a field, so the stopService call in every
 * content button names the same service that was started.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * First menu page. It starts the background music, stops it when a content screen opens, and its
 * next button opens the second page, MainActivity2.
 */
public class MainActivity extends Activity {

	private Intent music;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen_activity);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		music = new Intent(MainActivity.this, BackgroundSoundService.class);
		startService(music);

		open(R.id.alphabet, abc.class);
		open(R.id.numbers, a123.class);
		open(R.id.animal, Animal.class);
		open(R.id.vehicle, Transports.class);

		findViewById(R.id.halamannext).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MainActivity2.class));
				// finish takes this page off the back stack, so Back from MainActivity2 does not
				// return here, and the music keeps playing because no stopService runs.
				finish();
			}
		});
	}

	/**
	 * Wires one button to open screen and then stop the music; screen is final so the listener can
	 * capture it.
	 */
	private void open(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), screen));
				stopService(music);
			}
		});
	}
}
