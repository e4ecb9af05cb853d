/*
 * Supplies list rows for a list of Poem objects, showing each title and a numbered label in a font
 * loaded once from assets. getView inflates a row only when no recycled view is offered. It stores
 * the row's text views in a ViewHolder tag, so recycled rows skip the view lookups.
 */
package info.alvevex.hafez.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import info.alvevex.hafez.R;
import info.alvevex.hafez.StartActivity;
import info.alvevex.hafez.data.Poem;

import java.util.List;

public class PoemAdapter extends BaseAdapter {

	Context context;
	List poems;
	LayoutInflater inflater;
	ViewHolder holder;
	Typeface typeface;

	public PoemAdapter(Context context, List items) {
		this.context = context;
		this.poems = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/byekan.ttf");
	}

	public Poem getPoem(int position) {
		return (Poem) poems.get(position);
	}

	@Override
	public int getCount() {
		return poems.size();
	}

	@Override
	public Object getItem(int position) {
		return getPoem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, not poem ids, so they change if the list is reordered.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Poem poem = (Poem) poems.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.poemTitle);
			holder.indexView = (TextView) convertView
					.findViewById(R.id.row_itemIndex);
			// The reshape setting is read only when a row is first inflated; a recycled row keeps
			// the choice made at that time.
			if (StartActivity.isReshapeEnabled()) holder.reshape = true;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String poemTitle = poem.getTitle();
		String poemIndex = "غزل " + poem.getId();
		if (holder.reshape) {
			poemTitle = TextReshaper.reshape(poemTitle);
			// With reshaping, the id comes before the label word (id 12 gives "12" then the word);
			// without it, the word comes first.
			poemIndex = TextReshaper.reshape(poem.getId() + " غزل ");
		}
		holder.titleView.setTypeface(typeface);
		holder.titleView.setText(poemTitle);
		holder.indexView.setTypeface(typeface);
		holder.indexView.setText(poemIndex);
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		return (getCount() > 0 ? false : true);
	}
}
