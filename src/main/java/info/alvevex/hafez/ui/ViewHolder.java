/*
 * Holds a list row's two text views and whether its text is reshaped.
 */
package info.alvevex.hafez.ui;

import android.widget.TextView;

public class ViewHolder {
	public TextView titleView;
	public TextView indexView;
	public Boolean reshape = false;
}
