/*
 * Supplies SinglePoemActivity's pager with one PoemFragment per poem, 495 pages in all. Each page
 * loads its poem by one-based id, so position 0 is poem "1", and writes it to the activity's
 * shared poem field.
 */
package info.alvevex.hafez;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import info.alvevex.hafez.ui.PoemFragment;

class SinglePoemPagerAdapter extends FragmentStatePagerAdapter {
	final SinglePoemActivity activity;
	
	public SinglePoemPagerAdapter(SinglePoemActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		this.activity.db.open();
		// The pager can build neighbouring pages ahead of time, so activity.poem may not be the
		// poem on screen. The copy and share listeners therefore reload the poem by pager
		// position.
		this.activity.poem = this.activity.db.findPoem(String.valueOf(position + 1));
		return PoemFragment.newInstance(position, SinglePoemActivity.poemId, this.activity.poem, activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return 495;
	}
}
