/*
 * Declares one no-argument hook, onComplete, that signals some work has finished.
 */
package info.alvevex.hafez.ui;

public interface Callback {
	void onComplete();
}
