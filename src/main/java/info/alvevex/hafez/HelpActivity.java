/*
 * Shows the help pages in a ViewPager with a page indicator. On first run below API level 11 it
 * also opens FAFontActivity on top.
 */
package info.alvevex.hafez;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.Menu;

import com.viewpagerindicator.PageIndicator;

public class HelpActivity extends FragmentActivity {

	private PagerAdapter pagerAdapter;
	public static ViewPager pager;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	// Platform API level
	
	int sdkVersion = Build.VERSION.SDK_INT;
		
	@Override
	public void onBackPressed() {
		// Back steps to the previous help page, for example from page 2 to page 1. Only on the
		// first page does it leave the activity.
		if (pager.getCurrentItem() == 0) {
			super.onBackPressed();
		} else {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Ask for the reshape option below API level 11 if it is not set yet
		
		prefs = this.getSharedPreferences("hafezPrefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		
		// The font screen opens only when no reshape choice is saved and the device runs below
		// Honeycomb. Setup below still runs, so the help pages sit underneath it.
		if (!prefs.contains("faFReshape") && sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
			startActivity(new Intent(getApplicationContext(),
					FAFontActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		
		super.onCreate(savedInstanceState);
		
		// Load help activity layout
		
		setContentView(R.layout.activity_help);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new HelpPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		PageIndicator indicator = (PageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_help, menu);
		return true;
	}

}
