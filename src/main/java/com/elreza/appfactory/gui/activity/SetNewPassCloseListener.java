/*
 * Closes SetNewPassActivity on click by calling finish, with no check or saving of the entered
 * passwords.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetNewPassCloseListener implements View.OnClickListener {

	final SetNewPassActivity activity;

	SetNewPassCloseListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
