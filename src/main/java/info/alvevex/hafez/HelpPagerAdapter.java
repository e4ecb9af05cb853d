package info.alvevex.hafez;

import android.support.v4.app.Fragment;

class HelpPagerAdapter extends android.support.v4.app.u {
	final HelpActivity activity;
	
	public HelpPagerAdapter(HelpActivity activity, android.support.v4.app.n fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(int position) {
		return HelpPageFragment.newInstance(position);
	}

	@Override
	public int b() {
		return 8;
	}
}
