/*
 * Tests the poem reader, mostly reached by typing a number into the list's go-to dialog. menuItem
 * opens the reader's menu dialog and presses one entry. clipboard reads back what the copy entry
 * wrote. One test builds the reader directly and recreates it after clearing a static field of
 * PoemFragment.
 */
package info.alvevex.hafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import info.alvevex.hafez.ui.PoemFragment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SinglePoemTest {

	/**
	 * The text that poem 7 starts with, both when shared and when copied.
	 */
	static final String POEM_7 = "این متن جایگزین غزل شماره 7 است";

	static SinglePoemActivity reader(String number) {
		return (SinglePoemActivity) PoemListTest.goTo(PoemListTest.optionsDialog(PoemListTest.poemList()), number);
	}

	/** Opens the reader's menu dialog and clicks the item. */
	static void menuItem(SinglePoemActivity reader, int id) {
		reader.findViewById(R.id.goto_bookmark).performClick();
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The first item of the primary clip holds the copied text; this throws if nothing has
		// been copied.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void opensAtThePoemAskedForAndShowsItsMeaning() {
		SinglePoemActivity reader = reader("495");
		assertEquals(494, reader.pager.getCurrentItem());
		String text = Launch.texts(reader.pager);
		// The text is the assertion message, so a failure prints everything the pager shows.
		assertTrue(text, text.contains("غزل شماره 495 "));
		menuItem(reader, R.id.poem_go_button);
		Dialog meaning = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) meaning.findViewById(R.id.dialog_full_text)).getText().toString().startsWith("معنی جایگزین غزل شماره 495:"));
	}

	@Test
	public void opensAloneOnAFreshInstallAndAgainInANewProcess() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePoemActivity.class).putExtra("poemid", "5");
		// Built straight from an intent, skipping StartActivity and the menu, with poemid as the
		// same string extra the list sends.
		ActivityController<SinglePoemActivity> reader = Robolectric.buildActivity(SinglePoemActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// The trailing space added by Launch.texts keeps poem 5 from matching headings 50 to 59.
		assertTrue(Launch.texts(reader.get().pager).contains("غزل شماره 5 "));
		// A new process starts with the static fields unset, then restores the pages it saved.
		Field context = PoemFragment.class.getDeclaredField("appContext");
		// The field is static, so set takes a null target; setAccessible lets reflection write it
		// whatever its access.
		context.setAccessible(true);
		context.set(null, null);
		reader.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Launch.texts(reader.get().pager).contains("غزل شماره 5 "));
	}

	@Test
	public void bookmarkShowsInBookmarksAndSwipingRemovesIt() {
		SinglePoemActivity reader = reader("12");
		menuItem(reader, R.id.bookmark_button);
		assertEquals(reader.getString(2131492882), ShadowToast.getTextOfLatestToast());

		// A second start reaches the menu again, and the bookmark made above must still be listed
		// there.
		BookmarkActivity bookmarks = (BookmarkActivity) MainMenuTest.click(MainMenuTest.mainMenu(), R.id.poem_bookmarks);
		assertEquals(1, bookmarks.getListView().getAdapter().getCount());
		assertEquals("12", ((SinglePoemActivity) PoemListTest.clickRow(bookmarks, 0)).getIntent().getStringExtra("poemid"));
		// Calls the swipe-dismiss callback directly with the removed positions, as a swipe on row
		// 0 would.
		bookmarks.onDismiss(bookmarks.getListView(), new int[] { 0 });
		assertEquals(0, bookmarks.getListView().getAdapter().getCount());
		assertEquals(bookmarks.getString(R.string.item_deleted), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePoemTextThroughTheChooser() {
		SinglePoemActivity reader = reader("7");
		menuItem(reader, R.id.share_button);
		// Read straight from the queue rather than through Launch.next, so the chooser intent
		// itself is checked instead of being built as an activity.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(reader.getString(2131492881), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(POEM_7));
	}

	@Test
	public void copyPutsThePoemTextOnTheClipboard() {
		menuItem(reader("7"), R.id.copy_button);
		assertTrue(clipboard().startsWith(POEM_7));
	}

	@Test
	public void musicButtonsPlayPauseAndSwap() {
		SinglePoemActivity reader = reader("3");
		// As in MainMenuTest, the pauseButton view starts playback and playButton stops it; reader
		// and menu both drive MainActivity.player.
		View play = reader.findViewById(R.id.pauseButton), pause = reader.findViewById(R.id.playButton);
		assertEquals(View.GONE, pause.getVisibility());
		play.performClick();
		assertTrue(MainActivity.player.isPlaying());
		assertEquals(View.GONE, play.getVisibility());
		pause.performClick();
		assertEquals(false, MainActivity.player.isPlaying());
		assertEquals(View.VISIBLE, play.getVisibility());
	}
}
