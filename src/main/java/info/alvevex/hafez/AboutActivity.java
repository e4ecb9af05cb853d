/*
 * Shows the about screen from a fixed layout and fades out on back. When it is paused while
 * another package's activity is on top, it stops the shared background music.
 */
package info.alvevex.hafez;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class AboutActivity extends Activity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
	
	@Override
	protected void onPause() {

		// Check for being closed

		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the frontmost task is fetched. The music is paused only when that task's top
		// activity belongs to another package, so moving between this app's own screens leaves it
		// playing.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				MainActivity.setPlaying(false);
			}
		}

		super.onPause();
	}
}
