/*
 * Runs a new search each time the AdvanceSearch button is clicked, copying the typed text into
 * searchText before calling searchPoems, which reads only that field.
 */
package info.alvevex.hafez;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	
	// Handle Search Button Click Event
	
	final AdvanceSearch activity;

	SearchClickListener(AdvanceSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchText = activity.searchInput.getText().toString();
		activity.searchPoems();
	}
}
