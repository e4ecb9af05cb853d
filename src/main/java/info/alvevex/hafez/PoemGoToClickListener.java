/*
 * Handles the go-to button of a PoemActivity dialog using the poem number typed into jumpInput. A
 * number from 1 to 495 opens SinglePoemActivity and cancels the dialog. An empty field or any
 * other value shows an error toast and leaves the dialog open.
 */
package info.alvevex.hafez;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import info.alvevex.hafez.ui.AppUtils;

class PoemGoToClickListener implements View.OnClickListener {

	final PoemActivity activity;
	
	private final EditText jumpInput;
	private final Dialog dialog;
	
	PoemGoToClickListener(PoemActivity activity, EditText jumpInput, Dialog dialog) {
		this.activity = activity;
		this.jumpInput = jumpInput;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// An empty field gets its own toast message, separate from the out-of-range message.
		if (!jumpInput.getText().toString().equals(""))
		{
			int num;
			try {
				num = Integer.parseInt(jumpInput.getText().toString());
			} catch (NumberFormatException e) {
				// Too many digits for an int: out of range like any number past 495.
				num = 0;
			}
			// The range 1–495 matches SinglePoemPagerAdapter's 495 pages. "0", "496" and "-3" all
			// parse but fail this check.
			if ((num > 0) && (num < 496))
			{
				Intent intent = new Intent(activity.getBaseContext(), SinglePoemActivity.class);
				// The typed text is passed instead of num, so an entry like "007" arrives as "007"
				// even though it parsed to 7.
				intent.putExtra("poemid", jumpInput.getText().toString());
				activity.startActivity(intent);
				
				activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				dialog.cancel();
			} else {
				AppUtils.showToast(activity.getApplicationContext(), activity.getResources().getString(2131492883));
			}
		} else {
			AppUtils.showToast(activity.getApplicationContext(), activity.getResources().getString(2131492884));
		}
	}

}
