package info.alvevex.hafez;

import android.view.View;

/**
 * Clears the playing flag on both activities so they stay in step.
 */
class BookmarkOffClickListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	BookmarkOffClickListener(SinglePoemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MainActivity.setPlaying(false);
		SinglePoemActivity.setPlaying(false);
	}

}
