/*
 * Turns reshaping on by storing true under the "faFReshape" preference, then closes
 * FAFontActivity. DisableReshapeListener does the same with false.
 */
package info.alvevex.hafez;

import android.view.View;

class EnableReshapeListener implements View.OnClickListener {

	final FAFontActivity activity;
	
	EnableReshapeListener(FAFontActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.reshapeEnabled = true;
		activity.editor.putBoolean("faFReshape", activity.reshapeEnabled);
		// commit writes the preference synchronously, so it is saved before finish closes the
		// activity.
		activity.editor.commit();
		activity.finish();
	}

}
