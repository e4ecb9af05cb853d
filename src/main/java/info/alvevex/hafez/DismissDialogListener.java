/*
 * Click handler that only cancels the dialog it was built with and leaves SinglePoemActivity
 * unchanged.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	private final Dialog dialog;
	
	DismissDialogListener(SinglePoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
