/*
 * Shows a full-screen splash layout while a background thread waits about two seconds, then opens
 * MainActivity and finishes itself so pressing back does not return to the splash.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash_Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.splash_activity);
		
		Thread timer = new Thread() {
			@Override
			public void run() {
				try {
					int waktu = 0;					
					// Twenty sleeps of 100 ms give the two-second wait.
					while (waktu < 2000) {
						sleep(100);
						waktu = waktu + 100;
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// This sits in finally, so MainActivity still opens if the sleep is
					// interrupted early.
					startActivity(new Intent(getApplicationContext(), MainActivity.class));
					finish();
				}
			}
		};

		timer.start();
	}
}
