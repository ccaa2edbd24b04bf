/*
 * Keeps one looping music player for the service's whole life: onCreate builds it, every start
 * command starts it, and onDestroy frees it.
 */
package rennonor.kidslearningalphabet;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the background music on loop while the service runs. The player is made once in onCreate,
 * so a second startService keeps it, and onDestroy stops and releases it.
 */
public class BackgroundSoundService extends Service {

	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.music);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		player.start();
		// START_STICKY asks the system to recreate the service after it is killed, and the new
		// start command starts the music again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
		super.onDestroy();
	}
}
