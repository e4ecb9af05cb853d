/*
 * Looks up the clipboard service from the given context and replaces the clipboard's text in one
 * static call; the context must offer that service, as an Activity or Application does.
 */
package info.alvevex.hafez.ui;

import android.content.Context;

/**
 * Puts text on the system clipboard. The android.text manager works on every API level.
 */
public class ClipboardHelper {

	public static void copyText(Context context, String text) {
		android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
	}
}
