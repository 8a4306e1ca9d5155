/*
 * Click handler that empties the confirm-password field (resetPassArea) of SetNewPassActivity,
 * leaving passArea untouched.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearConfirmPassListener implements View.OnClickListener {

	final SetNewPassActivity activity;

	ClearConfirmPassListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resetPassArea.setText("");
	}
}
