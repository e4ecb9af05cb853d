/*
 * Shares the poem on the current pager page as plain text through the system chooser, then cancels
 * the dialog. The poem is reloaded by its one-based id into the activity's shared poem field. When
 * StartActivity says reshaping is on, both the poem text and the chooser title are reshaped.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import info.alvevex.hafez.ui.TextReshaper;

class SharePoemListener implements View.OnClickListener {

	final SinglePoemActivity activity;
	
	private final Dialog dialog;
	
	SharePoemListener(SinglePoemActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.db.open();
		activity.poem = activity.db.findPoem(String.valueOf((activity.pager.getCurrentItem() + 1)));
		String shareText = activity.poem.getText();
		
		if (StartActivity.isReshapeEnabled())
			shareText = TextReshaper.reshape(shareText);
			
		Intent sendIntent = new Intent();
		// ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts plain text
		// receive the poem.
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		
		String shareTitle = activity.getResources().getString(2131492881);
		if (StartActivity.isReshapeEnabled())
			shareTitle = TextReshaper.reshape(shareTitle);
			
		// createChooser shows the app picker on every share instead of using a saved default app.
		activity.startActivity(Intent.createChooser(sendIntent, shareTitle));
		dialog.cancel();
	}

}
