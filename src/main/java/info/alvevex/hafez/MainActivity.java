/*
 * Shows the main menu and owns the background music, which lives in static fields shared with the
 * other screens. onCreate sets up the full-screen layout and buttons, points every button at one
 * MainMenuClickListener, and then creates the database and the player. setPlaying starts or pauses
 * that player and swaps the play and pause buttons. The other activities call it from their
 * onPause when the app leaves the foreground.
 */
package info.alvevex.hafez;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import info.alvevex.hafez.data.DatabaseHelper;
import info.alvevex.hafez.ui.AppUtils;

import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Static so that a single player survives across activity instances. initPlayer creates it
	 * only when it is null.
	 */
	static MediaPlayer player = null;
	/**
	 * Read by SinglePoemActivity to set its own play and pause buttons.
	 */
	public static Boolean isPlaying = false;
	AppUtils helper;
	static ImageButton pauseButton;
	static ImageButton playButton;
	ImageButton poemListButton;
	ImageButton bookmarkButton;
	ImageButton shakeButton;
	ImageButton helpButton;
	
	View.OnClickListener clickListener = new MainMenuClickListener(this);
	
	private void initPlayer() {
		
		// Initialize database and background Music
		
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		myDbHelper.createDatabase();
		
		if (player == null) {
			player = MediaPlayer.create(this.getApplicationContext(),
					R.raw.background);
		}
	}

	/**
	 * Requires MainActivity to have been created, since it dereferences player and both static
	 * buttons. While playing, pauseButton is hidden and playButton is shown; while paused, the
	 * reverse.
	 */
	public static void setPlaying(Boolean playing) {
		if (playing) {
			
			// Start music and Change the play button state
			
			player.start();
			isPlaying = true;
			pauseButton.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
		} else {
			
			// Pause music and Change the pause button state
			
			player.pause();
			isPlaying = false;
			pauseButton.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide Actionbar and Notification bar
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The title and full-screen window features must be requested before this call, because
		// Android rejects requestWindowFeature once content has been set.
		setContentView(R.layout.activity_main);
		
		// Define classes and user interface elements
		
		helper = new AppUtils(this);
		poemListButton = (ImageButton)findViewById(R.id.all_poems);
		bookmarkButton = (ImageButton)findViewById(R.id.poem_bookmarks);
		shakeButton = (ImageButton)findViewById(R.id.poem_randomize);
		pauseButton = (ImageButton)findViewById(R.id.pauseButton);
		playButton = (ImageButton)findViewById(R.id.playButton);
		helpButton = (ImageButton)findViewById(R.id.help_button);
		
		// Set onClickListener
		
		poemListButton.setOnClickListener(clickListener);
		bookmarkButton.setOnClickListener(clickListener);
		shakeButton.setOnClickListener(clickListener);
		pauseButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		helpButton.setOnClickListener(clickListener);

		// Call methods
		
		initPlayer();
	}

	@Override
	protected void onDestroy() {
		// The player is stopped, released and cleared only while it is playing. A paused player
		// stays in the static field, and the next initPlayer reuses it.
		super.onDestroy();
		
		// Stop and Release music resources
		
		if (player.isPlaying()) {
			player.stop();
			player.release();
			player = null;
		}
	}
	
	@Override
	protected void onPause() {
		
		// Check for finishing
		
		if(this.isFinishing()){
			
			// Pause music
			
			setPlaying(false);
		}
		
		// Check for being closed
		
		Context context = getApplicationContext();
		ActivityManager am=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		// Besides the finishing case above, music also pauses when the frontmost task's top
		// activity belongs to another package.
		if(!taskInfo.isEmpty()){ 
		  ComponentName topActivity = taskInfo.get(0).topActivity; 
		  if (!topActivity.getPackageName().equals(context.getPackageName())) { 
			  setPlaying(false);
		  }
		}
		
		super.onPause();
	}

}
