/*
 * On a click it opens the activity's database and looks up the poem for the pager's current page.
 * It stores that poem in activity.poem and shows its meaning through showTextDialog. Only after
 * that does it cancel the dialog it was given.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.view.View;

/**
 * Shows the meaning of the poem on the current page.
 */
class PoemMeaningListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	private final Dialog dialog;
	
	PoemMeaningListener(SinglePoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.db.open();
		// Replaces activity.poem with the poem currently shown (position + 1).
		activity.poem = activity.db.findPoem(String.valueOf((activity.pager.getCurrentItem() + 1)));
		activity.showTextDialog(activity.poem.getMeaning());
		dialog.cancel();
	}

}
