/*
 * Moves the help tutorial to page 1, the page after the intro, through HelpActivity's static
 * pager.
 */
package info.alvevex.hafez;

import android.view.View;

class HelpNextPageListener implements View.OnClickListener {

	final HelpPageFragment fragment;
	
	HelpNextPageListener(HelpPageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		HelpActivity.pager.setCurrentItem(1);
	}

}
