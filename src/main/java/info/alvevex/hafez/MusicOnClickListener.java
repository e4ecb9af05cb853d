/*
 * A click turns music on by calling the static setPlaying(true) of MainActivity and then of
 * SinglePoemActivity, on every click and whatever the current state.
 */
package info.alvevex.hafez;

import android.view.View;

/**
 * Sets the playing flag on both activities so they stay in step.
 */
class MusicOnClickListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	MusicOnClickListener(SinglePoemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.setPlaying(true);
		SinglePoemActivity.setPlaying(true);
	}

}
