/*
 * Lists every poem and opens the poem a user taps. onCreate calls initDatabase, which creates the
 * database, the repository and the menu button listener, and then loadPoems, which fills the list
 * with a swing-in animation. The menu key and the menu button open a custom dialog for jumping to
 * a poem, opening the advanced search or cancelling. On pause it stops the shared music if another
 * package is on top.
 */
package info.alvevex.hafez;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import info.alvevex.hafez.data.DatabaseHelper;
import info.alvevex.hafez.data.PoemRepository;
import info.alvevex.hafez.ui.PoemAdapter;
import info.alvevex.hafez.ui.TextReshaper;

import java.util.ArrayList;
import java.util.List;

public class PoemActivity extends ListActivity {

	// Define class properties
	
	PoemAdapter adapter;
	PoemRepository db;
	ImageButton menuButton;
	/**
	 * Filled by loadPoems and shown through the adapter. Row clicks do not read it and derive the
	 * poem id from the position instead.
	 */
	private List poems;

	/**
	 * Finds the menu button in the layout, so it must run after setContentView. It must also run
	 * before loadPoems, which uses db.
	 */
	private void initDatabase() {

		// Creates the database
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		myDbHelper.createDatabase();

		poems = new ArrayList();
		db = new PoemRepository(this);
		menuButton = (ImageButton)findViewById(R.id.search_bookmark);
		menuButton.setOnClickListener(new PoemMenuListener(this));
		
	}

	/**
	 * Builds a new adapter over all poems and wraps it in the swing-in animation bound to the list
	 * view.
	 */
	private void loadPoems() {
		poems = db.getAllPoems();
		adapter = new PoemAdapter(this.getApplicationContext(), poems);
		ListView mainListView = getListView();
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(adapter);
		animationAdapter.setAbsListView(mainListView);
		mainListView.setAdapter(animationAdapter);

	}

	/**
	 * Inflates the dialog layout, applies the byekan font to the title and the three button
	 * labels, and reshapes those texts only when StartActivity reports reshaping is enabled. Each
	 * button listener receives the dialog.
	 */
	public void showOptionsDialog() {
		final Dialog dialog = new Dialog(this,
				R.style.Theme_Dialog_Translucent);
		try {
			LayoutInflater li = getLayoutInflater();
			View vi = li.inflate(R.layout.poem_menu_layout, null);
			dialog.setContentView(vi);

			TextView title = (TextView) vi.findViewById(R.id.dialog_title);
			final EditText jumpInput = (EditText) vi
					.findViewById(R.id.poem_jump_input);
			LinearLayout goToButton = (LinearLayout) vi
					.findViewById(R.id.goto_button);
			TextView goToButtonContent = (TextView) vi
					.findViewById(R.id.goto_button_content);
			LinearLayout advanceSearchButton = (LinearLayout) vi
					.findViewById(R.id.advance_search_button);
			TextView advanceSearchButtonContent = (TextView) vi
					.findViewById(R.id.advance_search_button_content);
			LinearLayout cancelButton = (LinearLayout) vi
					.findViewById(R.id.cancel_button);
			TextView cancelButtonContent = (TextView) vi
					.findViewById(R.id.cancel_button_content);
			Typeface byekan = Typeface.createFromAsset(getAssets(),
					"fonts/byekan.ttf");

			// Reshaping reads the label text from the layout and writes the shaped form back, so
			// it must run only once per inflated view.
			if (StartActivity.isReshapeEnabled()) {
				goToButtonContent.setText(TextReshaper
						.reshape(goToButtonContent.getText().toString()));
				advanceSearchButtonContent.setText(TextReshaper
						.reshape(advanceSearchButtonContent.getText()
								.toString()));
				cancelButtonContent.setText(TextReshaper
						.reshape(cancelButtonContent.getText().toString()));
				title.setText(TextReshaper.reshape(title.getText().toString()));

			}

			goToButtonContent.setTypeface(byekan);
			advanceSearchButtonContent.setTypeface(byekan);
			cancelButtonContent.setTypeface(byekan);
			title.setTypeface(byekan);

			// jumpInput is passed so that the listener reads the number typed at click time, not
			// at dialog creation.
			goToButton.setOnClickListener(new PoemGoToClickListener(this,
					jumpInput, dialog));

			advanceSearchButton
					.setOnClickListener(new AdvanceSearchClickListener(this,
							dialog));

			cancelButton.setOnClickListener(new PoemDialogCancelListener(this,
					dialog));

		} catch (Exception e) {
			// Any setup error is shown as a long toast with the exception text, and the dialog is
			// still shown below.
			Toast.makeText(this.getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
		dialog.show();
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
		setContentView(R.layout.activity_poems);

		// Call methods
		
		initDatabase();
		loadPoems();

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Handle list item click event
				
		Intent i = new Intent(getBaseContext(), SinglePoemActivity.class);
		// The id is the row position plus one, so the first row, at position 0, sends "1", which
		// SinglePoemActivity turns back into page index 0.
		i.putExtra("poemid", String.valueOf(position + 1));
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

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Because onPrepareOptionsMenu runs each time the menu is about to show, every menu key
		// press opens the custom dialog.
		super.onCreateOptionsMenu(menu);
		showOptionsDialog();
		return true;
	}
}
