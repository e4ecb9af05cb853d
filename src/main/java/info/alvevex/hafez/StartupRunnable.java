/*
 * Runs from StartActivity to choose the first screen. The first launch goes to the HelpActivity
 * tutorial and clears the firstStart preference, and later launches go to MainActivity.
 * StartActivity is finished in both cases.
 */
package info.alvevex.hafez;

import android.content.Intent;

class StartupRunnable implements Runnable {

	final StartActivity activity;
	
	StartupRunnable(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		/*
		 * if first start of application > show app tutorial (HelpActivity)
		 * else show MainActivity
		 */
		if (activity.firstStart)
		{
			activity.startActivity(new Intent(activity.getApplicationContext(), HelpActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			
			// Clearing the flag makes the next launch take the else branch. commit writes it
			// synchronously before the activity finishes.
			activity.editor.putBoolean("firstStart", false);
			activity.editor.commit();
			
			activity.finish();
		} else {
			activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

		activity.finish();
	}

}
