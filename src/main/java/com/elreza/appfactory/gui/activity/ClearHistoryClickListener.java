/*
 * Handles a click on the history list's final row by calling clearHistory on the adapter's
 * SearchActivity.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
	final SearchHistoryAdapter adapter;

	ClearHistoryClickListener(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.clearHistory();
	}
}
