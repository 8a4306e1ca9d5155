/*
 * Holds the icon, text and container views of one history row so recycled rows reuse them via the
 * view tag.
 */
package com.elreza.appfactory.gui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchHistoryViewHolder {
	ImageView icon;
	final SearchHistoryAdapter adapter;
	RelativeLayout container;
	TextView text;

	SearchHistoryViewHolder(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
