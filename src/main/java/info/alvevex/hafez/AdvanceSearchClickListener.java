/*
 * Click handler for a PoemActivity dialog: it opens the AdvanceSearch screen with a slide
 * transition, then cancels the dialog it was given.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AdvanceSearchClickListener implements View.OnClickListener {

	final PoemActivity activity;
	private final Dialog dialog;

	AdvanceSearchClickListener(PoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(), AdvanceSearch.class);
		activity.startActivity(intent);

		// overridePendingTransition only affects the launch that startActivity just made, so it
		// has to come after that call.
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		dialog.cancel();
	}

}
