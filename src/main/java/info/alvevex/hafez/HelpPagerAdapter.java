/*
 * Supplies HelpActivity's pager with eight HelpPageFragments, one for each position from 0 to 7.
 * Each fragment is created fresh and given its position.
 */
package info.alvevex.hafez;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class HelpPagerAdapter extends FragmentStatePagerAdapter {
	final HelpActivity activity;
	
	public HelpPagerAdapter(HelpActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return HelpPageFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		// Eight pages match positions 0 through 7, which is the range HelpPageFragment's switch
		// handles.
		return 8;
	}
}
