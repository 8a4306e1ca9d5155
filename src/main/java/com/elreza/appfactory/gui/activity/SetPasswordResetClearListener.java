/*
 * On click, empties resetPassArea, the second password entry that SetPasswordOkListener compares
 * with the first.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetPasswordResetClearListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordResetClearListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resetPassArea.setText("");
	}
}
