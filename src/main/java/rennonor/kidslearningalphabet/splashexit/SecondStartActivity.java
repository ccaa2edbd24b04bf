/*
 * startagain opens a new MainActivity and closes this screen; exit only finishes this screen and
 * starts nothing.
 */
package rennonor.kidslearningalphabet.splashexit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import rennonor.kidslearningalphabet.MainActivity;
import rennonor.kidslearningalphabet.R;

/**
 * Exit screen shown on Back from the menu: start the app again or leave it.
 */
public class SecondStartActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_start_activity);

		findViewById(R.id.startagain).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SecondStartActivity.this, MainActivity.class));
				// finish keeps this screen off the back stack, so Back from the new menu does not
				// come here.
				finish();
			}
		});
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
