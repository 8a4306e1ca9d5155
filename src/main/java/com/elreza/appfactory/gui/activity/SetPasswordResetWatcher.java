/*
 * Passes the activity's clearResetButton to the ClearButtonWatcher base class.
 */
package com.elreza.appfactory.gui.activity;

class SetPasswordResetWatcher extends ClearButtonWatcher {

	SetPasswordResetWatcher(SetPasswordActivity activity) {
		super(activity.clearResetButton);
	}
}
