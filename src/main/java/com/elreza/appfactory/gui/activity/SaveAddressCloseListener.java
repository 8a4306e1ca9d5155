/*
 * Closes SaveAddressActivity on click by calling finish, with no check of the entered fields.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SaveAddressCloseListener implements View.OnClickListener {
  final SaveAddressActivity activity;

  SaveAddressCloseListener(SaveAddressActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    this.activity.finish();
  }
}
