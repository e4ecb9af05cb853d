/*
 * Saves the poem on SinglePoemActivity's current pager page as a favorite, shows a confirmation
 * toast and cancels the dialog.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.view.View;

import info.alvevex.hafez.ui.AppUtils;

class BookmarkSaveListener implements View.OnClickListener {

	final SinglePoemActivity activity;

	private final Dialog dialog;

	BookmarkSaveListener(SinglePoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.db.open();
		// Pager positions start at 0 but poem ids start at 1, so page position 0 is stored as
		// favorite "1".
		activity.db.addFavorite(String.valueOf(activity.pager.getCurrentItem() + 1));

		AppUtils.showToast(activity.getApplicationContext(), 2131492882);

		dialog.cancel();
	}

}
