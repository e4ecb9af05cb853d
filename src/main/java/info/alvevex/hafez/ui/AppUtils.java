package info.alvevex.hafez.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import info.alvevex.hafez.StartActivity;

import java.util.Random;

public class AppUtils {

	// printing log messages to lconsole if set to true
	public static Boolean debug = false;
	// log tag
	public static String tag = "hafez";
	// default context
	Context context;

	// constructor
	public AppUtils(Context ctx) {
		context = ctx;
	}

	/**
	 * Returns a value in [min, max] inclusive, so min 1 and max 6 gives 1 to 6. When max is below
	 * min the bound is not positive and nextInt throws.
	 */
	public static int randomInt(int min, int max) {
		Random rand = new Random();
		// nextInt is normally exclusive of the top value, so add 1 to make it
		// inclusive
		return rand.nextInt((max - min) + 1) + min;
	}

	/**
	 * Resolves the string resource first, then reshapes it when the device needs it.
	 */
	public static void showToast(Context mContext, int resource) {
		String msg = mContext.getResources().getString(resource);
		if (StartActivity.isReshapeEnabled()) {
			Toast.makeText(mContext, TextReshaper.reshape(msg),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void showToast(Context mContext, String str) {
		if (StartActivity.isReshapeEnabled()) {
			Toast.makeText(mContext, TextReshaper.reshape(str),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
		}
	}

	// show toast messages
	public void showToast(String msg) {
		if (StartActivity.isReshapeEnabled()) msg = TextReshaper.reshape(msg);
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	// logging
	public static void log(String msg) {
		if (debug) Log.i(tag, msg);
	}
}
