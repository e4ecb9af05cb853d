/*
 * Turns reshaping off by storing false under the "faFReshape" preference, then closes
 * FAFontActivity. EnableReshapeListener does the same with true.
 */
package info.alvevex.hafez;

import android.view.View;

class DisableReshapeListener implements View.OnClickListener {

	final FAFontActivity activity;
	
	DisableReshapeListener(FAFontActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.reshapeEnabled = false;
		activity.editor.putBoolean("faFReshape", activity.reshapeEnabled);
		// commit writes the preference synchronously, so it is saved before finish closes the
		// activity.
		activity.editor.commit();
		activity.finish();
	}

}
