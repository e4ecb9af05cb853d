/*
 * Drives the app screen by screen without a device. startApp builds StartActivity and advances the
 * main looper. next takes the app's next start request and builds that activity, returning null
 * when none is left. texts flattens a view tree into its visible text, and the other tests reuse
 * all three helpers to reach and inspect screens.
 */
package info.alvevex.hafez;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would: StartActivity, its splash, then each activity
 * the app asks for in turn, printing each screen's class and texts. Run with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Activity screen = startApp();
		while (screen != null) {
			System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
			screen = next();
		}
	}

	/** Creates StartActivity, lets its splash run and returns the screen it hands on to. */
	static Activity startApp() {
		// Every media source the app sets gets an empty MediaInfo, which ShadowMediaPlayer needs
		// before its players can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		System.out.println(start.getClass().getSimpleName() + ": " + texts(start.getWindow().getDecorView()));
		// Moves the looper's clock on by 500 ms so that delayed tasks posted during the splash run
		// before the next request is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return next();
	}

	/** Creates the activity that the app last asked for, or returns null when none is pending. */
	static Activity next() {
		// The request is taken off the queue, so each started screen is built only once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null)
			return null;
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The texts of the shown TextViews below view, in layout order. */
	static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return "";
		// Buttons and edit fields are TextViews too, so their labels count; each text is followed
		// by a space, which the tests use as a boundary.
		if (view instanceof TextView)
			return ((TextView) view).getText() + " ";
		StringBuilder found = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.append(texts(((ViewGroup) view).getChildAt(i)));
		return found.toString();
	}
}
