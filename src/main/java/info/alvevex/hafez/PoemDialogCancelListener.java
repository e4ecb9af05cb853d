/*
 * Click handler that only cancels the dialog it was built with and leaves PoemActivity unchanged.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.view.View;

class PoemDialogCancelListener implements View.OnClickListener {

	final PoemActivity activity;
	
	private final Dialog dialog;
	
	PoemDialogCancelListener(PoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
