/*
 * Reruns a past search when a history row is tapped: the stored text at this position goes into
 * the search box, the cursor moves to its end, and performSearch runs.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
	final SearchHistoryAdapter adapter;
	final int position;

	HistoryItemClickListener(SearchHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String content = adapter.activity.historyItems.get(position);
		adapter.activity.searchEdit.setText(content);
		adapter.activity.searchEdit.setSelection(content.length());
		adapter.activity.performSearch();
	}
}
