/*
 * Shows one poem's text as a pager page, in a font loaded from assets, and reshapes the text when
 * StartActivity enables it. newInstance packs the page number, id and text into the arguments.
 * onCreate reads them back before onCreateView draws the text.
 */
package info.alvevex.hafez.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.alvevex.hafez.R;
import info.alvevex.hafez.StartActivity;
import info.alvevex.hafez.data.Poem;

public class PoemFragment extends Fragment {

	private String poemText;
	private String poemIdString;
	private int poemId;
	static Context appContext;

	public static PoemFragment newInstance(int page, String id, Poem poem,
			Context ctx) {
		PoemFragment pf = new PoemFragment();
		Bundle args = new Bundle();
		args.putInt("page", page);
		args.putString("id", id);
		// Only the text is passed on, so the Poem must have been loaded with its text, as findPoem
		// does; the list queries leave it null.
		args.putString("poem", poem.getText());
		appContext = ctx;
		pf.setArguments(args);
		return pf;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.viewpager_content, container, false);
		// The font is loaded through the activity, which a fragment restored in a new process has
		// too.
		Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/nazanin.ttf");
		if (StartActivity.isReshapeEnabled()) {
			poemText = TextReshaper.reshape(poemText);
		}
		((TextView) rootView.findViewById(R.id.poem_text)).setText(poemText);
		((TextView) rootView.findViewById(R.id.poem_text))
				.setTypeface(typeface);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id string must be a decimal integer, or parseInt throws and the fragment fails to
		// create.
		poemId = Integer.parseInt(getArguments().getString("id"));
		poemIdString = getArguments().getString("id");
		poemText = getArguments().getString("poem");
	}

}
