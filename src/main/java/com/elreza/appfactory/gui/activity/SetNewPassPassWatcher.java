/*
 * Binds clearPassButton, read once here, so it must be set first.
 */
package com.elreza.appfactory.gui.activity;

class SetNewPassPassWatcher extends ClearButtonWatcher {

	SetNewPassPassWatcher(SetNewPassActivity activity) {
		super(activity.clearPassButton);
	}
}
