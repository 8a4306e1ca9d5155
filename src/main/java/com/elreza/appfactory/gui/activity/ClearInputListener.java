/*
 * Click handler that empties only the recipient name field of SaveAddressActivity; the other
 * address fields keep their text.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearInputListener implements View.OnClickListener {
  final SaveAddressActivity activity;

  ClearInputListener(SaveAddressActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    this.activity.nameEdit.setText("");
  }
}
