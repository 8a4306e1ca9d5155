/*
 * ListView that adds a fixed refresh header and a load-more footer, each a plain text row, and
 * toggles them by visibility.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 带下拉刷新表头和加载更多表尾的列表；表头占第 0 行。
 */
public class PullLoadListView extends ListView {

	private final TextView header;

	private final TextView footer;

	public PullLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = row(context, R.string.pull_refresh);
		footer = row(context, R.string.pull_load);
		// Passing false makes these rows unselectable; the header shifts item positions by one.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
	}

	private static TextView row(Context context, int text) {
		TextView row = new TextView(context);
		row.setText(text);
		return row;
	}

	public void setPullRefreshEnable(boolean enable) {
		// GONE hides the row, but it stays a header, so positions stay shifted.
		header.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}
}
