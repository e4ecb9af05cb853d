/*
 * Copies the text of the poem on the current pager page to the clipboard, then cancels the dialog.
 * The text is reshaped first when StartActivity reports that reshaping is on.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.view.View;

import info.alvevex.hafez.ui.ClipboardHelper;
import info.alvevex.hafez.ui.TextReshaper;

class CopyPoemListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	private final Dialog dialog;
	
	CopyPoemListener(SinglePoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.db.open();
		// Reloads the poem by its one-based id (pager position 4 gives "5") into the activity's
		// shared poem field. This replaces whatever poem SinglePoemPagerAdapter last wrote there.
		activity.poem = activity.db.findPoem(String.valueOf((activity.pager.getCurrentItem() + 1)));
		
		String copyText = activity.poem.getText();
		if (StartActivity.isReshapeEnabled())
			copyText = TextReshaper.reshape(copyText);
		
		ClipboardHelper.copyText(this.activity.getApplicationContext(), copyText);
		dialog.cancel();
	}

}
