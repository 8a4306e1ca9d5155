/*
 * Ties a clear button's visibility to whether its text field is empty.
 */
package com.elreza.appfactory.gui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有内容时显示它的清除按钮，为空时隐藏。
 */
class ClearButtonWatcher implements TextWatcher {

	private final View clearButton;

	ClearButtonWatcher(View clearButton) {
		this.clearButton = clearButton;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Runs on every edit: typing a first character shows the button and deleting the last hides
	 * it; until the first change the button keeps its layout visibility.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
	}
}
