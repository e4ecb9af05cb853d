/*
 * Opens SinglePoemActivity's options dialog when the view is clicked.
 */
package info.alvevex.hafez;

import android.view.View;

class SinglePoemMenuListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	SinglePoemMenuListener(SinglePoemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showOptionsDialog();
	}

}
