/*
 * Binds clearResetButton, read once here, so it must be set first.
 */
package com.elreza.appfactory.gui.activity;

class SetNewPassResetWatcher extends ClearButtonWatcher {

	SetNewPassResetWatcher(SetNewPassActivity activity) {
		super(activity.clearResetButton);
	}
}
