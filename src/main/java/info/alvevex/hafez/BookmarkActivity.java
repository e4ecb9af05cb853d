/*
 * Lists the bookmarked poems and lets the user swipe a row away to remove its bookmark.
 * loadBookmarks fetches the favourites and wraps them in a swipe-dismiss adapter that calls back
 * into onDismiss. onDismiss deletes the bookmark and reloads the whole list. Tapping a row opens
 * the poem by the id stored in that bookmark.
 */
package info.alvevex.hafez;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

import info.alvevex.hafez.data.DatabaseHelper;
import info.alvevex.hafez.data.Poem;
import info.alvevex.hafez.data.PoemRepository;
import info.alvevex.hafez.ui.AppUtils;
import info.alvevex.hafez.ui.PoemAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookmarkActivity extends ListActivity implements
		OnDismissCallback {
	
	PoemAdapter adapter;
	ListView listView;
	PoemRepository db;
	ImageButton clearButton;
	List bookmarks;

	/**
	 * Looks up and hides the clear button, so it needs the layout in place. onCreate calls it
	 * right after setContentView and before loadBookmarks, which relies on db being set here.
	 */
	private void initDatabase(){
		
		// Create and Initialize database
		
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
			myDbHelper.createDatabase();
			
		bookmarks = new ArrayList(); 
		db = new PoemRepository(this);
		clearButton = (ImageButton)findViewById(R.id.search_bookmark);
		clearButton.setVisibility(View.GONE);
		listView = getListView();
		
	}
	
	private void loadBookmarks(){
		
		// Get Favorite Poems and Loads to ListView
		
		db.open();
		bookmarks = db.getFavorites();
		adapter = new PoemAdapter(this.getApplicationContext(), bookmarks);
		// Swipe dismissals are routed to this activity's onDismiss callback.
		SwipeDismissAdapter dismissAdapter = new SwipeDismissAdapter(adapter, this);
		dismissAdapter.setAbsListView(getListView());
		setListAdapter(dismissAdapter);
	}
	
	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
		
		// On Swipe Listener
		
		db.open();
		// Only the first entry is read. Because the positions come sorted in reverse, this is the
		// highest dismissed row, so one bookmark is removed per callback.
		Poem currentPoem = (Poem)bookmarks.get(reverseSortedPositions[0]);
		db.removeFavorite(currentPoem.getId());
		// Reloading rebuilds bookmarks and the adapter from the database, keeping row positions
		// aligned with the list used by onListItemClick.
		loadBookmarks();
		AppUtils.showToast(this.getApplicationContext(), R.string.item_deleted);
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmarks);
		
		// Call Methods
		
		initDatabase();
		loadBookmarks();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// On ListView Click Listener
		
		Intent i = new Intent(getBaseContext(), SinglePoemActivity.class);
		// The id comes from the bookmarked Poem, so row order does not affect which poem opens.
		i.putExtra("poemid", ((Poem)bookmarks.get(position)).getId());
		startActivity(i);
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	@Override
	protected void onPause() {

		// Check for being closed

		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				MainActivity.setPlaying(false);
			}
		}

		super.onPause();
	}

}
