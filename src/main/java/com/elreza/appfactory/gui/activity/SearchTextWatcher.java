/*
 * Keeps the search button label and the screen state of SearchActivity in step with the search box
 * on each text change.
 */
package com.elreza.appfactory.gui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elreza.appfactory.malayouhuo.R;

class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Whitespace-only input counts as empty (state 0); otherwise the label shows the search
		// text plus the trimmed input in quotes, e.g. "  tea " gives the label followed by “tea”,
		// with state 1.
		if (TextUtils.isEmpty(s)) {
			this.activity.searchTextView.setText(this.activity.getResources().getText(R.string.search));
			this.activity.showState(0);
		} else if (!TextUtils.isEmpty(s.toString().trim())) {
			this.activity.searchTextView.setText(this.activity.getResources().getText(R.string.search) + " “"
					+ s.toString().trim() + "”");
			this.activity.showState(1);
		} else {
			this.activity.searchTextView.setText(this.activity.getResources().getText(R.string.search));
			this.activity.showState(0);
		}
	}
}
