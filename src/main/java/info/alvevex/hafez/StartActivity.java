package info.alvevex.hafez;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class StartActivity extends Activity {

	// SharedPreference Variables
	
	static SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Boolean firstStart;
	
	// Time in milliseconds of splash
	
	private static int splashDelayMs = 500;
	
	// Check whether the reshape option is enabled or not
	
	public static Boolean isReshapeEnabled(){
		// An unset key means reshaping is off. The default true is never used because the key is
		// checked first.
		if(prefs.contains("faFReshape")){
			return prefs.getBoolean("faFReshape", true);
		}else{
			return false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		
		// SharedPreferences Initialize
		
		prefs = this.getSharedPreferences("hafezPrefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
			
		// Check if first start
		
		if (prefs.contains("firstStart")) {
			firstStart = prefs.getBoolean("firstStart", true);
		} else {
			firstStart = true;
		}

		new Handler().postDelayed(new StartupRunnable(this), splashDelayMs);
	}

}
