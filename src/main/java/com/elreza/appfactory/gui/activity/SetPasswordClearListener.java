/*
 * Click handler that empties the activity's passArea text, reaching it directly as a package-level
 * field.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetPasswordClearListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordClearListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.passArea.setText("");
	}
}
