/*
 * Shows poems as pages of a ViewPager, opening at the page for the "poemid" extra. Its menu dialog
 * offers bookmark, meaning, share and copy actions, and a separate dialog can show a full text.
 * Static play and pause buttons mirror MainActivity's music state. setPlaying here changes only
 * their visibility and never touches the player. On pause it stops the music if another package
 * comes to the front.
 */
package info.alvevex.hafez;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.alvevex.hafez.data.Poem;
import info.alvevex.hafez.data.PoemRepository;
import info.alvevex.hafez.ui.TextReshaper;

import java.util.List;

public class SinglePoemActivity extends FragmentActivity {

	private PagerAdapter pagerAdapter;
	/**
	 * Static, so if an intent arrives without extras, the id from the previous launch is kept.
	 */
	public static String poemId;
	PoemRepository db;
	ViewPager pager;
	ImageButton menuButton;
	Poem poem;

	/**
	 * Static so that the static setPlaying can reach them.
	 */
	static ImageButton pauseButton;
	static ImageButton playButton;

	/**
	 * Uses the same mapping as MainActivity.setPlaying: while playing, playButton is visible and
	 * pauseButton is hidden.
	 */
	public static void setPlaying(Boolean playing) {
		if (playing) {
			pauseButton.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
		} else {
			playButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.VISIBLE);
		}
	}

	// Show Full Text Dialog

	public void showTextDialog(String text) {
		// Applies the byekan font and sets the text, reshaped when reshaping is enabled. Any
		// exception during setup is dropped, and the dialog is still shown.
		final Dialog dialog = new Dialog(this,
				R.style.Theme_Dialog_Translucent);

		try {
			LayoutInflater li = getLayoutInflater();
			View vi = li.inflate(R.layout.full_text_layout, null);
			dialog.setContentView(vi);
			TextView fullText = (TextView) vi
					.findViewById(R.id.dialog_full_text);
			Typeface byekan = Typeface.createFromAsset(getAssets(),
					"fonts/byekan.ttf");
			fullText.setTypeface(byekan);
			fullText.setText(StartActivity.isReshapeEnabled() ? TextReshaper
					.reshape(text) : text);
		} catch (Exception e) {
		}

		dialog.show();
	}

	public void showOptionsDialog() {
		final Dialog dialog = new Dialog(this,
				R.style.Theme_Dialog_Translucent);
		try {
			LayoutInflater li = getLayoutInflater();
			View vi = li.inflate(R.layout.single_menu_layout, null);
			dialog.setContentView(vi);
			LinearLayout bookmarkButton = (LinearLayout) vi
					.findViewById(R.id.bookmark_button);
			TextView bookmarkButtonContent = (TextView) vi
					.findViewById(R.id.bookmark_button_content);

			LinearLayout poemGoButton = (LinearLayout) vi
					.findViewById(R.id.poem_go_button);
			TextView poemGoButtonContent = (TextView) vi
					.findViewById(R.id.poem_go_button_content);
			LinearLayout shareButton = (LinearLayout) vi
					.findViewById(R.id.share_button);
			TextView shareButtonContent = (TextView) vi
					.findViewById(R.id.share_button_content);
			LinearLayout copyButton = (LinearLayout) vi
					.findViewById(R.id.copy_button);
			TextView copyButtonContent = (TextView) vi
					.findViewById(R.id.copy_button_content);
			LinearLayout cancelButton = (LinearLayout) vi
					.findViewById(R.id.cancel_button);
			TextView cancelButtonContent = (TextView) vi
					.findViewById(R.id.cancel_button_content);

			// Each label is reshaped from its own layout text, and only when StartActivity reports
			// reshaping is on.
			if (StartActivity.isReshapeEnabled()) {
				bookmarkButtonContent.setText(TextReshaper
						.reshape(bookmarkButtonContent.getText().toString()));
				poemGoButtonContent.setText(TextReshaper
						.reshape(poemGoButtonContent.getText().toString()));
				shareButtonContent.setText(TextReshaper
						.reshape(shareButtonContent.getText().toString()));
				copyButtonContent.setText(TextReshaper
						.reshape(copyButtonContent.getText().toString()));
				cancelButtonContent.setText(TextReshaper
						.reshape(cancelButtonContent.getText().toString()));
			}

			Typeface byekan = Typeface.createFromAsset(getAssets(),
					"fonts/byekan.ttf");
			bookmarkButtonContent.setTypeface(byekan);
			poemGoButtonContent.setTypeface(byekan);
			shareButtonContent.setTypeface(byekan);
			copyButtonContent.setTypeface(byekan);
			cancelButtonContent.setTypeface(byekan);

			// Every action listener receives both this activity and the dialog.
			bookmarkButton.setOnClickListener(new BookmarkSaveListener(this,
					dialog));
			poemGoButton.setOnClickListener(new PoemMeaningListener(this, dialog));
			shareButton.setOnClickListener(new SharePoemListener(this, dialog));
			copyButton.setOnClickListener(new CopyPoemListener(this, dialog));
			cancelButton.setOnClickListener(new DismissDialogListener(this,
					dialog));
		} catch (Exception e) {

		}

		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.slide_out_right,
				android.R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_poem);

		pager = (ViewPager) findViewById(R.id.pager);
		// The adapter is attached before the page index is chosen below, so that index refers to
		// real pages.
		pagerAdapter = new SinglePoemPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The id is parsed and reduced by one to get the page, so "12" opens page index 11.
			poemId = extras.getString("poemid");
		}

		// Set Poem Id

		pager.setCurrentItem(Integer.parseInt(poemId) - 1);

		// Initialize database and buttons
		db = new PoemRepository(this);
		menuButton = (ImageButton) findViewById(R.id.goto_bookmark);
		pauseButton = (ImageButton) findViewById(R.id.pauseButton);
		playButton = (ImageButton) findViewById(R.id.playButton);

		// Set state of play and pause buttons

		if (MainActivity.isPlaying) {
			// Button state is copied from MainActivity.isPlaying, so this screen opens showing the
			// current music state.
			playButton.setVisibility(View.VISIBLE);
			pauseButton.setVisibility(View.GONE);
		} else {
			playButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.VISIBLE);
		}

		// Set onClickListener

		pauseButton.setOnClickListener(new MusicOnClickListener(this));
		// The pause button is given MusicOnClickListener and the play button
		// MusicOffClickListener.
		playButton.setOnClickListener(new MusicOffClickListener(this));
		menuButton.setOnClickListener(new SinglePoemMenuListener(this));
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
				// Pauses the shared player and also updates this screen's own buttons, since
				// MainActivity.setPlaying changes only MainActivity's buttons.
				MainActivity.setPlaying(false);
				setPlaying(false);
			}
		}

		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The custom dialog replaces the standard menu each time the menu is about to show.
		super.onCreateOptionsMenu(menu);
		showOptionsDialog();
		return true;
	}

}
