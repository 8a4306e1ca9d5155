/*
 * Passes the activity's clearPassButton to the ClearButtonWatcher base class.
 */
package com.elreza.appfactory.gui.activity;

class SetPasswordPassWatcher extends ClearButtonWatcher {

	SetPasswordPassWatcher(SetPasswordActivity activity) {
		super(activity.clearPassButton);
	}
}
