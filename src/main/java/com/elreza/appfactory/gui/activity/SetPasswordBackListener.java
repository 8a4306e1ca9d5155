/*
 * Click handler that closes the password screen by finishing its activity.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetPasswordBackListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordBackListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
