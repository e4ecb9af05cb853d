/*
 * Tests the poem list, its options dialog and search, each reached from the main menu through
 * helpers that chain. poemList opens the list, and optionsDialog opens its dialog. goTo types a
 * number and presses go, and clickRow taps a row. Each returns the screen the app started, or
 * null.
 */
package info.alvevex.hafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoemListTest {

	static PoemActivity poemList() {
		return (PoemActivity) MainMenuTest.click(MainMenuTest.mainMenu(), R.id.all_poems);
	}

	/** Clicks the row at position, as a tap on it would, and returns the screen it opens. */
	static Activity clickRow(ListActivity list, int position) {
		ListView view = list.getListView();
		// The row view is built fresh from the adapter, and the position is passed as its id as
		// well.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		return Launch.next();
	}

	static String rowText(ListView view, int position, int id) {
		return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
	}

	static Dialog optionsDialog(PoemActivity list) {
		list.findViewById(R.id.search_bookmark).performClick();
		return ShadowDialog.getLatestDialog();
	}

	static Activity goTo(Dialog dialog, String number) {
		((EditText) dialog.findViewById(R.id.poem_jump_input)).setText(number);
		dialog.findViewById(R.id.goto_button).performClick();
		return Launch.next();
	}

	@Test
	public void listsEveryPoemAndARowOpensIt() {
		PoemActivity list = poemList();
		ListView view = list.getListView();
		// There are 495 rows, and row 494 is the last: its title holds 495 and its index label
		// shows that number.
		assertEquals(495, view.getAdapter().getCount());
		assertTrue(rowText(view, 494, R.id.poemTitle).contains("495"));
		assertEquals("غزل 495", rowText(view, 494, R.id.row_itemIndex));
		SinglePoemActivity reader = (SinglePoemActivity) clickRow(list, 9);
		// poemid is the 1-based number as a string, so row 9 opens poem 10.
		assertEquals("10", reader.getIntent().getStringExtra("poemid"));

		list.onPrepareOptionsMenu(new RoboMenu());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.poem_jump_input) != null);
	}

	@Test
	public void goToOpensTheNumberAndRefusesEmptyOrOutOfRange() {
		PoemActivity list = poemList();
		Dialog dialog = optionsDialog(list);
		// Empty input starts nothing and shows a toast; the tests compare the message against a
		// string id, not against literal text.
		assertEquals(null, goTo(dialog, ""));
		assertEquals(list.getString(2131492884), ShadowToast.getTextOfLatestToast());
		assertEquals(null, goTo(dialog, "496"));
		assertEquals(list.getString(2131492883), ShadowToast.getTextOfLatestToast());
		// A number past int range gets the same toast as 496, so it is refused without a crash,
		// and the dialog stays open through all three refusals.
		assertEquals(null, goTo(dialog, "99999999999"));
		assertEquals(list.getString(2131492883), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		// Poem 495 is pager page 494, since the page index is the number minus one; a valid number
		// also closes the dialog.
		SinglePoemActivity reader = (SinglePoemActivity) goTo(dialog, "495");
		assertEquals(494, reader.pager.getCurrentItem());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void searchListsThePoemsHoldingTheQuery() {
		Dialog dialog = optionsDialog(poemList());
		dialog.findViewById(R.id.advance_search_button).performClick();
		AdvanceSearch search = (AdvanceSearch) Launch.next();
		search.searchInput.setText("مهتاب");
		search.searchButton.performClick();
		ListView results = search.getListView();
		int found = results.getAdapter().getCount();
		assertTrue(found > 0 && found < 495);
		String id = ((info.alvevex.hafez.data.Poem) results.getAdapter().getItem(found - 1)).getId();
		SinglePoemActivity reader = (SinglePoemActivity) clickRow(search, found - 1);
		assertEquals(id, reader.getIntent().getStringExtra("poemid"));
		assertNotEquals("495", id);

		search.searchInput.setText("ناپیدا");
		search.searchButton.performClick();
		assertEquals(0, search.getListView().getAdapter().getCount());
	}

	@Test
	public void reshapingChangesListRowsToastsAndCopiedText() {
		StartAndHelpTest.prefs().edit().putBoolean("faFReshape", true).commit();
		PoemActivity list = poemList();
		// The pattern covers the base Arabic letter block. Reshaped text uses presentation forms
		// outside it, while ASCII digits pass through unchanged, so the title keeps its 1 but
		// matches no Persian letter.
		String persian = ".*[\u0621-\u06CC].*";
		String title = rowText(list.getListView(), 0, R.id.poemTitle);
		assertTrue(title.contains("1") && !title.matches(persian));
		goTo(optionsDialog(list), "");
		assertFalse(ShadowToast.getTextOfLatestToast().matches(persian));
		SinglePoemTest.menuItem((SinglePoemActivity) clickRow(list, 0), R.id.copy_button);
		assertFalse(SinglePoemTest.clipboard().matches(persian));
	}
}
