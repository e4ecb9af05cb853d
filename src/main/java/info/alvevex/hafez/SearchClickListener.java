package info.alvevex.hafez;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	
	// Handle Search Button Click Event
	
	final AdvanceSearch activity;

	SearchClickListener(AdvanceSearch search_poems) {
		activity = search_poems;
	}

	@Override
	public void onClick(View v) {
		// The field text becomes the new query, and searchPoems rebuilds the list from it.
		activity.defaultText = activity.searchInput.getText().toString();
		activity.searchPoems();
	}
}
