/*
 * Shows one page of the help tutorial, created by HelpPagerAdapter through newInstance with its
 * zero-based position. The position is stored in the argument Bundle under "page" and read back in
 * onCreate. onCreateView then maps the position to a drawable id. Page 0 shows an image and a next
 * button, page 7 shows a start button, and the other pages use their drawable as the image
 * background.
 */
package info.alvevex.hafez;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

public class HelpPageFragment extends Fragment {

	public static HelpPageFragment newInstance(int page) {
		HelpPageFragment fragment = new HelpPageFragment();
		// Arguments are used instead of a constructor parameter because Android restores them when
		// it recreates the fragment.
		Bundle args = new Bundle();
		args.putInt("page", page);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Set in onCreate, which runs before onCreateView, so the switch always sees the restored page
	 * number.
	 */
	private int page;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(2130903044, container, false);
		
		int bckgrId = 0;
		// A position outside 0–7 leaves bckgrId at 0 and falls through to the background branch.
		switch (page)
		{
		case 0:
			// 1 marks the intro page, which shows an image and a "next" button
			bckgrId = 1;
			break;
			
		case 1:
			bckgrId = 2130837574;
			break;

		case 2:
			bckgrId = 2130837569;
			break;

		case 3:
			bckgrId = 2130837570;
			break;

		case 4:
			bckgrId = 2130837571;
			break;

		case 5:
			bckgrId = 2130837572;
			break;

		case 6:
			bckgrId = 2130837573;
			break;

		case 7:
			bckgrId = 2130837518;
			break;
		}
		
		if (bckgrId == 1) {
			ImageView image = (ImageView) rootView.findViewById(R.id.helpImage);
			image.setImageResource(2130837567);
			ImageButton imageBtn = (ImageButton) rootView.findViewById(R.id.btn_help_next);
			imageBtn.setVisibility(View.VISIBLE);
			imageBtn.setOnClickListener(new HelpNextPageListener(this));
		} else if (bckgrId == 2130837518) {
			ImageButton imageBtn = (ImageButton) rootView.findViewById(R.id.btn_help_start);
			imageBtn.setVisibility(View.VISIBLE);
			imageBtn.setOnClickListener(new HelpStartListener(this));
		} else {
			// Pages 1 to 6 show their drawable as the ImageView's background.
			ImageView image = (ImageView) rootView.findViewById(R.id.helpImage);
			image.setBackgroundResource(bckgrId);
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page = getArguments().getInt("page");
	}
	
}
