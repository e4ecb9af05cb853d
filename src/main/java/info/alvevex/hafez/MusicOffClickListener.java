/*
 * A click turns music off by calling the static setPlaying(false) of MainActivity and then of
 * SinglePoemActivity, on every click and whatever the current state.
 */
package info.alvevex.hafez;

import android.view.View;

/**
 * Clears the playing flag on both activities so they stay in step.
 */
class MusicOffClickListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	MusicOffClickListener(SinglePoemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.setPlaying(false);
		SinglePoemActivity.setPlaying(false);
	}

}
