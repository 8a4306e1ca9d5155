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

	public void afterTextChanged(Editable paramEditable) {
	}

	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
		if (TextUtils.isEmpty(paramCharSequence)) {
			this.activity.searchTextView.setText(this.activity.getResources().getText(R.string.search));
			this.activity.showState(0);
		} else if (!TextUtils.isEmpty(paramCharSequence.toString().trim())) {
			this.activity.searchTextView.setText(this.activity.getResources().getText(R.string.search) + " “"
					+ paramCharSequence.toString().trim() + "”");
			this.activity.showState(1);
		} else {
			this.activity.searchTextView.setText(this.activity.getResources().getText(R.string.search));
			this.activity.showState(0);
		}
	}
}
