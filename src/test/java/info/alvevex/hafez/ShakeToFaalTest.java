/*
 * Feeds synthetic accelerometer readings to every registered listener through the sensor manager's
 * shadow. The readings go first to ShakeToFaal opened from the menu, then to a bare ShakeDetector
 * whose callback only counts shakes.
 */
package info.alvevex.hafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import info.alvevex.hafez.ui.ShakeDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeToFaalTest {

	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	final ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.SENSOR_SERVICE));
	int shakes;

	/** Sends readings of g times gravity along x, 100 ms apart, starting at startMs. */
	void move(float g, int readings, long startMs) {
		// Timestamps go in as nanoseconds, the unit that ShakeDetector divides back into
		// milliseconds.
		for (int i = 0; i < readings; i++)
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer)
					.setValues(new float[] { g * SensorManager.GRAVITY_EARTH, 0, 0 })
					.setTimestamp((startMs + 100L * i) * 1000000L).build());
	}

	@Test
	public void aShakeVibratesAndOpensARandomPoem() {
		// Added first so that getDefaultSensor finds an accelerometer when the detector registers.
		sensors.addSensor(accelerometer);
		MainMenuTest.click(MainMenuTest.mainMenu(), R.id.poem_randomize);
		// Three 3 g readings at 0, 100 and 200 ms make one shake within the 1000 ms window.
		move(3, 3, 0);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(100L, shadowOf(vibrator).getMilliseconds());
		int poem = Integer.parseInt(Launch.next().getIntent().getStringExtra("poemid"));
		assertTrue(poem >= 1 && poem <= 495);
	}

	@Test
	public void detectorFiresOncePerShakeNotAtRestNorSlowlyNorAfterStop() {
		sensors.addSensor(accelerometer);
		ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication());
		detector.setCallback(() -> shakes++);
		detector.start();
		move(1, 10, 0);
		assertEquals(0, shakes);
		// Readings at 2000 and 2100 ms count two jolts. At 4000 ms more than 1000 ms have passed
		// since 2000, so counting restarts, and 4000 and 4100 reach only two.
		move(3, 2, 2000);
		move(3, 2, 4000);
		assertEquals(0, shakes);
		// Six jolts 100 ms apart make two shakes: the third and the sixth fire, and the count
		// resets after each.
		move(3, 6, 6000);
		assertEquals(2, shakes);
		detector.stop();
		move(3, 3, 9000);
		assertEquals(2, shakes);
	}
}
