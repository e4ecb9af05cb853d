package info.alvevex.hafez;

import android.view.View;

/**
 * Opens the options dialog of PoemActivity.
 */
class PoemBackClickListener implements View.OnClickListener {

	final PoemActivity activity;
	
	PoemBackClickListener(PoemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showOptionsDialog();
	}

}
