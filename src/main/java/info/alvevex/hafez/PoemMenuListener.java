/*
 * A click on its view only asks the PoemActivity it holds to show its options dialog; the view
 * itself is not read.
 */
package info.alvevex.hafez;

import android.view.View;

/**
 * Opens the options dialog of PoemActivity.
 */
class PoemMenuListener implements View.OnClickListener {

	final PoemActivity activity;
	
	PoemMenuListener(PoemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showOptionsDialog();
	}

}
