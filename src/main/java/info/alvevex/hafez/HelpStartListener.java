/*
 * Ends the tutorial from its last page by starting MainActivity with a fade. It then finishes the
 * host activity so that Back does not return to the tutorial.
 */
package info.alvevex.hafez;

import android.content.Intent;
import android.view.View;

class HelpStartListener implements View.OnClickListener {

	final HelpPageFragment fragment;
	
	HelpStartListener(HelpPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
		fragment.getActivity().startActivity(intent);
		fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		fragment.getActivity().finish();
	}

}
