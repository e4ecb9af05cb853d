/*
 * Searches poems by text and lists the matches with a swing-in animation. onCreate creates the
 * database, runs a first search and then wires the search button. Each click copies the typed text
 * into searchText and calls searchPoems again, which replaces both results and the adapter.
 * Tapping a row opens that poem's page. On pause it stops the shared music if the app has left the
 * foreground.
 */
package info.alvevex.hafez;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import info.alvevex.hafez.data.DatabaseHelper;
import info.alvevex.hafez.data.Poem;
import info.alvevex.hafez.data.PoemRepository;
import info.alvevex.hafez.ui.PoemAdapter;
import info.alvevex.hafez.ui.TextReshaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the poems that match searchText. The list is first filled using the built-in sample text,
 * then refilled with whatever the search field holds at each click.
 */
public class AdvanceSearch extends ListActivity {

	PoemAdapter adapter;
	PoemRepository db;
	/**
	 * Holds the current matches in list order. onListItemClick indexes it by row position, so it
	 * must always be replaced together with the adapter, as searchPoems does.
	 */
	private List results;
	Button searchButton;
	EditText searchInput;
	String searchText = "یک متن آزمایشی!";
	
	private void initDatabase(){
		
		// Create and Initialize database
		
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
			// The helper creates the database before the repository is built, so the repository
			// has data to read.
			myDbHelper.createDatabase();
			
		results = new ArrayList(); 
		db = new PoemRepository(this);
		
	}
	
	/**
	 * Reopens the repository on every call. It then builds a fresh PoemAdapter and animation
	 * wrapper around the new results, so each search redraws the whole list instead of updating
	 * rows.
	 */
	final void searchPoems() {
		db.open();
		results = db.searchPoems(searchText);
		adapter = new PoemAdapter(this.getApplicationContext(), results);
		ListView mainListView = getListView();
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(adapter);
		animationAdapter.setAbsListView(mainListView);
		mainListView.setAdapter(animationAdapter);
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
		setContentView(R.layout.activity_advance_search);
		
		// Call methods
		
		initDatabase();
		// This runs before searchInput is looked up, which works because searchPoems reads only
		// searchText and never the field.
		searchPoems();
		
		searchInput = (EditText)findViewById(R.id.search_field);
		searchButton = (Button)findViewById(R.id.search_button);
		
		// Check Reshape
		
		if(StartActivity.isReshapeEnabled())
			searchButton.setText(TextReshaper.reshape(searchButton.getText().toString()));
		
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(getBaseContext(), SinglePoemActivity.class);
		// The id is taken from the matched Poem itself, not from the row number. Any order or
		// subset of search results therefore still opens the right poem.
		i.putExtra("poemid", ((Poem)results.get(position)).getId());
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
				// Pauses the shared player only when the top task's activity belongs to another
				// package.
				MainActivity.setPlaying(false);
			}
		}

		super.onPause();
	}

}
