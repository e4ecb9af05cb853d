/*
 * Opens a random poem when the device is shaken. A ShakeDetector listens only between onResume and
 * onPause, and its callback is given this activity and the vibrator.
 */
package info.alvevex.hafez;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import info.alvevex.hafez.ui.AppUtils;
import info.alvevex.hafez.ui.ShakeDetector;

import java.util.List;

public class ShakeToFaal extends Activity {

	private ShakeDetector shakeDetector;

	// Open a Random Poem

	final void openRandomPoem() {
		// The bounds 1 and 495 go to AppUtils.randomInt. The result is sent as a string, for
		// example 37 becomes "37", which SinglePoemActivity parses and opens at page 36.
		int randomPoemId = AppUtils.randomInt(1, 495);
		Intent i = new Intent(getBaseContext(), SinglePoemActivity.class);
		i.putExtra("poemid", String.valueOf(randomPoemId));
		startActivity(i);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake_to_faal);
		Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		shakeDetector = new ShakeDetector(this);
		// The callback is set in onCreate, before the first start in onResume, so every detected
		// shake is delivered.
		shakeDetector.setCallback(new ShakeVibrateListener(this, v));
	}

	@Override
	public void onPause() {
		// Stop Shake Detector
		shakeDetector.stop();

		// Check for being closed

		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				MainActivity.setPlaying(false);
			}
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		// Starting here and stopping in onPause keeps the sensors active only while this screen is
		// in the foreground.
		super.onResume();
		// Start sensors
		shakeDetector.start();
	}

}
