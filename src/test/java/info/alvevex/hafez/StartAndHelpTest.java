/*
 * Tests what StartActivity opens: the tutorial on a first start, the menu afterwards, and the
 * reshape choice when the platform reports an API level below 11. prefs gives the preferences file
 * the app uses, and onPage finds views on the page actually shown.
 */
package info.alvevex.hafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartAndHelpTest {

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; the name must match the file the app writes.
		return RuntimeEnvironment.getApplication().getSharedPreferences("hafezPrefs", 0);
	}

	/** The view with this id on the page that the pager shows. */
	static View onPage(ViewPager pager, int page, int id) {
		pager.setCurrentItem(page, false);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			// ViewPager keeps neighbouring pages as children too, so a plain findViewById could
			// hit an off-screen page; the shown page is the child whose left edge equals the
			// scroll offset.
			if (child.getLeft() - pager.getScrollX() == 0)
				return child.findViewById(id);
		}
		throw new AssertionError("page " + page + " not shown");
	}

	@Test
	public void firstStartOpensTutorialLaterStartsTheMenu() {
		// Robolectric starts each test with empty preferences, so this is a first start.
		assertTrue(Launch.startApp() instanceof HelpActivity);
		assertFalse(prefs().getBoolean("firstStart", true));
		assertTrue(Launch.startApp() instanceof MainActivity);
	}

	@Test
	public void tutorialPagesThroughToTheMenuAndBackStepsOnePage() {
		HelpActivity help = (HelpActivity) Launch.startApp();
		ViewPager pager = HelpActivity.pager;
		assertEquals(8, pager.getAdapter().getCount());

		View next = onPage(pager, 0, R.id.btn_help_next);
		assertEquals(View.VISIBLE, next.getVisibility());
		assertTrue(((ImageView) ((ViewGroup) next.getParent()).findViewById(R.id.helpImage)).getDrawable() != null);
		next.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(onPage(pager, 3, R.id.helpImage).getBackground() != null);

		// onPage left the pager on page 3, so back steps to page 2 and leaves the activity open.
		help.onBackPressed();
		assertEquals(2, pager.getCurrentItem());
		assertFalse(help.isFinishing());

		View start = onPage(pager, 7, R.id.btn_help_start);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertTrue(help.isFinishing());
		assertTrue(Launch.next() instanceof MainActivity);
	}

	@Test
	public void belowApi11TheReshapeChoiceIsAskedAndStored() {
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is a static final field, changed here by reflection and restored in finally so
		// that later tests see the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		try {
			Launch.startApp();
			// startApp consumes the first screen started, and the reshape choice is the next
			// pending one.
			FAFontActivity choice = (FAFontActivity) Launch.next();
			choice.findViewById(R.id.reshape_enable_button).performClick();
			assertTrue(choice.isFinishing());
			assertTrue(StartActivity.isReshapeEnabled());

			choice = (FAFontActivity) org.robolectric.Robolectric.setupActivity(FAFontActivity.class);
			choice.findViewById(R.id.reshape_disable_button).performClick();
			assertFalse(prefs().getBoolean("faFReshape", true));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
