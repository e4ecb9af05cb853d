/*
 * Reaches MainActivity with the first start already marked done. It then checks that the database
 * file exists, that each menu button starts its own screen, and that the two music buttons toggle
 * the shared player and swap their visibility.
 */
package info.alvevex.hafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	static MainActivity mainMenu() {
		// commit writes synchronously, so StartActivity reads firstStart as false and goes to
		// MainActivity instead of HelpActivity.
		StartAndHelpTest.prefs().edit().putBoolean("firstStart", false).commit();
		return (MainActivity) Launch.startApp();
	}

	static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns null when the click starts nothing, since Launch.next then finds no pending
		// request.
		return Launch.next();
	}

	@Test
	public void buttonsOpenTheirScreensAndTheDatabaseIsCopied() {
		MainActivity menu = mainMenu();
		// The file is checked right after start, before any button is pressed.
		assertTrue(new File(menu.getApplicationInfo().dataDir, "databases/hafez.sqlite").length() > 0);
		assertTrue(click(menu, R.id.all_poems) instanceof PoemActivity);
		assertTrue(click(menu, R.id.poem_bookmarks) instanceof BookmarkActivity);
		assertTrue(click(menu, R.id.poem_randomize) instanceof ShakeToFaal);
		Activity about = click(menu, R.id.help_button);
		assertTrue(about instanceof AboutActivity);
		assertTrue(Launch.texts(about.getWindow().getDecorView()).contains(about.getString(R.string.about_text)));
	}

	@Test
	public void musicButtonsPlayPauseAndSwap() {
		MainActivity menu = mainMenu();
		View play = menu.findViewById(R.id.pauseButton), pause = menu.findViewById(R.id.playButton);
		assertEquals(View.GONE, pause.getVisibility());
		play.performClick();
		assertTrue(MainActivity.player.isPlaying());
		assertEquals(View.GONE, play.getVisibility());
		assertEquals(View.VISIBLE, pause.getVisibility());
		pause.performClick();
		assertFalse(MainActivity.player.isPlaying());
		assertEquals(View.VISIBLE, play.getVisibility());
	}
}
