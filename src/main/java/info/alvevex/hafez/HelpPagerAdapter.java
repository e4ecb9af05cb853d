package info.alvevex.hafez;

import android.support.v4.app.Fragment;

class HelpPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	final HelpActivity activity;
	
	public HelpPagerAdapter(HelpActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return HelpPageFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return 8;
	}
}
