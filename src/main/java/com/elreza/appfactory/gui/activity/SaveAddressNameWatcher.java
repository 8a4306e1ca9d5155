/*
 * Watches with the activity's clearNameButton, which must be assigned before construction.
 */
package com.elreza.appfactory.gui.activity;

class SaveAddressNameWatcher extends ClearButtonWatcher {

	SaveAddressNameWatcher(SaveAddressActivity activity) {
		super(activity.clearNameButton);
	}
}
