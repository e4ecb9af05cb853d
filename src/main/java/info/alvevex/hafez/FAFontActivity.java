/*
 * Offers a choice between reshaped and plain Persian text. The enable button shows the reshaped
 * form of the enable_reshape string, while the disable button shows the same string unchanged.
 * Both buttons use the bundled byekan font, and their listeners receive this activity.
 */
package info.alvevex.hafez;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import info.alvevex.hafez.ui.TextReshaper;

public class FAFontActivity extends Activity {
	
	// SharedPreference Variables
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Boolean reshapeEnabled;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fa_f_select);
		
		// Uses the same "hafezPrefs" file that HelpActivity and StartActivity read the
		// "faFReshape" key from.
		prefs = this.getSharedPreferences("hafezPrefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		
		Button enableButton = (Button)findViewById(R.id.reshape_enable_button);
		Button disableButton = (Button)findViewById(R.id.reshape_disable_button);
		
		String enableButtonText = getResources().getString(R.string.enable_reshape);
		Typeface byekan = Typeface.createFromAsset(getAssets(), "fonts/byekan.ttf");
		
		enableButton.setTypeface(byekan);
		disableButton.setTypeface(byekan);
		
		enableButton.setText(TextReshaper.reshape(enableButtonText));
		disableButton.setText(enableButtonText);
		
		enableButton.setOnClickListener(new EnableReshapeListener(this));
		disableButton.setOnClickListener(new DisableReshapeListener(this));
	}

}
