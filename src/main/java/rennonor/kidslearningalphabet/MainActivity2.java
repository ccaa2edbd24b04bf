/*
 * Second menu screen: it starts BackgroundSoundService on creation and opens a lesson screen from
 * each topic image, stopping the music when it does. The previous-page image returns to the first
 * menu, and the share image sends a store link as plain text. One intent object is used both to
 * start and to stop the service.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import rennonor.kidslearningalphabet.splashexit.SecondStartActivity;

public class MainActivity2 extends Activity {

	ImageView imgabout;
	ImageView imgshare;
	ImageView imgpuzzle;
	ImageView imgflag;
	ImageView imgday;
	ImageView imgmonth;
	ImageView imgsport;
	ImageView imghalprev;
	ImageView imgbody;



	Integer hitung=0;
	private Activity activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen_activity_2);
		// Hides the status bar for this screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		imgabout = findViewById(R.id.about_us);
		imgshare = findViewById(R.id.shareimg);
		imghalprev=findViewById(R.id.halamanprev);
		imgmonth=findViewById(R.id.shareimg2);
		imgday=findViewById(R.id.shareimg3);
		imgflag=findViewById(R.id.shareimg4);
		imgsport=findViewById(R.id.shareimg5);
		imgpuzzle = findViewById(R.id.shareimg6);
		imgbody=findViewById(R.id.shareimg7);
		
		
		
		// Held in a final local so each click listener can stop the same service that was started
		// here.
		final Intent intent = new Intent(MainActivity2.this,
				BackgroundSoundService.class);

		startService(intent);

		imgabout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The lesson starts first and the music is stopped afterwards; this screen stays
				// on the back stack beneath the lesson.
				startActivity(new Intent(getApplicationContext(),
						About_Activity.class));
				stopService(intent);

			}
		});
		imgmonth.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						Month.class));
				stopService(intent);

			}
		});
		imgday.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						Day.class));
				stopService(intent);

			}
		});
		imgflag.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						Flag.class));
				stopService(intent);

			}
		});
		imgsport.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						Sport.class));
				stopService(intent);

			}
		});
		imgpuzzle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						PuzzleMainActivity.class));
				stopService(intent);

			}
		});
		
		// Unlike the lesson buttons, this leaves the music running and finishes this screen, so
		// back does not return to it.
		imghalprev.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(MainActivity2.this,
						MainActivity.class));
				finish();

			}
		});
		
		imgbody.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),
						Body.class));
				stopService(intent);

			}
		});
		
		imgshare.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// ACTION_SEND with text/plain lets the user pick any app that accepts shared text;
				// the link ends with this app's package name.
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_TEXT,
						"I Would Like to Share With You."
						+ "You Can Download This Application from PlayStore \n "
						+ "https://play.google.com/store/apps/details?id="
						+ getPackageName());
				sharingIntent.setType("text/plain");
				startActivity(sharingIntent);

			}
		});
		
		

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private boolean loadingIklan = true;

	/**
	 * super finishes this activity, then the start screen is opened; the music service is left
	 * running.
	 */
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		
		startActivity(new Intent(this,
				SecondStartActivity.class));
		finish();
	}

}
