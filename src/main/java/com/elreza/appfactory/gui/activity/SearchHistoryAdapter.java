/*
 * Shows the search history of SearchActivity as a list, with one extra row after the entries that
 * clears it. Rows are recycled through SearchHistoryViewHolder; getView resets a holder and then
 * binds it for its position, attaching a HistoryItemClickListener to entries and a
 * ClearHistoryClickListener to the last row.
 */
package com.elreza.appfactory.gui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

class SearchHistoryAdapter extends BaseAdapter {
	final SearchActivity activity;
	private LayoutInflater inflater;

	public SearchHistoryAdapter(SearchActivity activity) {
		this.activity = activity;
		// Loads the history on first use so getCount and binding can read activity.historyItems.
		if (this.activity.historyItems == null) {
			this.activity.loadHistory();
		}
		inflater = LayoutInflater.from(this.activity.context);
	}

	/**
	 * A recycled view may have been the clear row, which has a different text colour and listener,
	 * so both are reset before binding.
	 */
	private void resetViewHolder(SearchHistoryViewHolder holder) {
		holder.container.setOnClickListener(null);
		holder.text.setTextColor(this.activity.getResources().getColor(R.color.first_base_text_color));
	}

	// The extra last row clears the history.
	private void bindViewHolder(SearchHistoryViewHolder holder, int position) {
		if (position == activity.historyItems.size()) {
			holder.icon.setVisibility(View.GONE);
			holder.text.setGravity(Gravity.CENTER);
			holder.text.setText(activity.getResources().getString(R.string.clear_search_history));
			holder.text.setTextColor(activity.getResources().getColor(R.color.first_base_dark_text_color));
			holder.container.setOnClickListener(new ClearHistoryClickListener(this));
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			holder.text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			holder.text.setText(activity.historyItems.get(position));
			holder.container.setOnClickListener(new HistoryItemClickListener(this, position));
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		// Empty or absent history gives 0 rows, hiding the clear row too; e.g. 3 entries give 4
		// rows, with position 3 being the clear row.
		if ((this.activity.historyItems != null) && (this.activity.historyItems.size() != 0)) {
			count = 1 + this.activity.historyItems.size();
		}
		return count;
	}

	/**
	 * Returns null; rows are bound from activity.historyItems by position instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		SearchHistoryViewHolder holder = null;
		if (convert == null) {
			convert = inflater.inflate(R.layout.search_history_item, null);
			holder = new SearchHistoryViewHolder(this);
			holder.container = ((RelativeLayout) convert.findViewById(R.id.search_history));
			holder.icon = ((ImageView) convert.findViewById(R.id.search_history_icon));
			holder.text = ((TextView) convert.findViewById(R.id.search_history_text));
			convert.setTag(holder);
		} else {
			holder = (SearchHistoryViewHolder) convert.getTag();
		}
		resetViewHolder(holder);
		bindViewHolder(holder, position);
		return convert;
	}
}
