/*
 * Callback that runs when a shake completes: it vibrates for 100 milliseconds, then asks
 * ShakeToFaal to open a random poem.
 */
package info.alvevex.hafez;

import android.os.Vibrator;

import info.alvevex.hafez.ui.Callback;

class ShakeVibrateListener implements Callback {

	final ShakeToFaal activity;
	
	private final Vibrator vibrator;
	
	ShakeVibrateListener(ShakeToFaal activity, Vibrator vibrator) {
		this.activity = activity;
		this.vibrator = vibrator;
	}
	
	@Override
	public void onComplete() {
		vibrator.vibrate(100L);
		activity.openRandomPoem();
	}

}
