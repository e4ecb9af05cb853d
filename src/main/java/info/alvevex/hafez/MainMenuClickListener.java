/*
 * One shared click handler for MainActivity's menu buttons that dispatches on the id of the
 * clicked view. Four ids open other screens with a fade transition. The pause and play ids change
 * MainActivity's static playing flag. Any other id shows a toast through the activity's helper.
 */
package info.alvevex.hafez;

import android.content.Intent;
import android.view.View;

class MainMenuClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A view with no matching id, including a view with no id at all, reaches the default
		// branch.
		switch (v.getId()) {
		case R.id.all_poems:
			activity.startActivity(new Intent(activity.getApplicationContext(), PoemActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;

		case R.id.poem_bookmarks:
			activity.startActivity(new Intent(activity.getApplicationContext(), BookmarkActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;

		case R.id.poem_randomize:
			activity.startActivity(new Intent(activity.getApplicationContext(), ShakeToFaal.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;

		case R.id.help_button:
			activity.startActivity(new Intent(activity.getApplicationContext(), AboutActivity.class));
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;

		case R.id.pauseButton:
			MainActivity.setPlaying(true);
			break;
							
		case R.id.playButton:
			MainActivity.setPlaying(false);
			break;
			
		default:
			activity.helper.showToast("TESTING!");
			break;
		}
	}

}
