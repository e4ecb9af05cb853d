/*
 * Turns accelerometer readings into shake events. start() registers this object at UI rate, and
 * each reading becomes a multiple of gravity. Readings above the threshold are counted against a
 * window anchored at the first of them, and the callback set beforehand fires when the count
 * reaches SHAKE_JOLTS. start() and each shake reset the count, so jolts never carry over into the
 * next shake.
 */
package info.alvevex.hafez.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from start() until stop(). A shake is SHAKE_JOLTS jolts above
 * SHAKE_GRAVITY times gravity within SHAKE_WINDOW_MS; the callback runs once for each shake.
 */
public class ShakeDetector implements SensorEventListener {

	private static final float SHAKE_GRAVITY = 2.5f;
	private static final int SHAKE_JOLTS = 3;
	private static final long SHAKE_WINDOW_MS = 1000;

	private final SensorManager sensorManager;
	private Callback callback;
	private long firstJoltMs;
	private int jolts;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void start() {
		jolts = 0;
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		if (gForce < SHAKE_GRAVITY)
			return;
		// Sensor timestamps are nanoseconds.
		long nowMs = event.timestamp / 1000000;
		// The window is anchored, not sliding: with jolts at 2000 and 2100 ms and then 4000 ms,
		// 4000 - 2000 exceeds 1000, so counting restarts at one.
		if (jolts == 0 || nowMs - firstJoltMs > SHAKE_WINDOW_MS) {
			firstJoltMs = nowMs;
			jolts = 0;
		}
		if (++jolts >= SHAKE_JOLTS) {
			jolts = 0;
			callback.onComplete();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
