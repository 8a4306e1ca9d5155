/*
 * Click handler that empties the new-password field (passArea) of SetNewPassActivity, leaving the
 * confirmation field untouched.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearNewPassListener implements View.OnClickListener {

	final SetNewPassActivity activity;

	ClearNewPassListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.passArea.setText("");
	}
}
