/*
 * Validates the address form of SaveAddressActivity on submit and, only when every check passes,
 * starts a SaveAddressTask to send it.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.ToastUtil;

class SaveAddressSubmitListener implements View.OnClickListener {
  final SaveAddressActivity activity;

  SaveAddressSubmitListener(SaveAddressActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // Trimmed values are stored on the activity because SaveAddressTask reads them from there
    // rather than taking parameters.
    this.activity.nameValue = this.activity.nameEdit.getText().toString().trim();
    this.activity.phoneValue = this.activity.phoneEdit.getText().toString().trim();
    this.activity.addressValue = this.activity.addressEdit.getText().toString().trim();
    this.activity.postcodeValue = this.activity.postcodeEdit.getText().toString().trim();
    // Checks run in order and stop at the first failure with one toast: name present, phone
    // present, phone format via isValidPhone, address present. The postcode may be empty.
    if (this.activity.nameValue.equals("")) {
      ToastUtil.showToast(this.activity.context, "请输入收货人姓名", Toast.LENGTH_SHORT);
    } else if (this.activity.phoneValue.equals("")) {
      ToastUtil.showToast(this.activity.context, "请输入联系电话", Toast.LENGTH_SHORT);
    } else if (!this.activity.isValidPhone(this.activity.phoneValue)) {
      ToastUtil.showToast(this.activity.context, "请输入格式正确的电话号码", Toast.LENGTH_SHORT);
    } else if (this.activity.addressValue.equals("")) {
      ToastUtil.showToast(this.activity.context, "请输入收货地址", Toast.LENGTH_SHORT);
    } else {
      new SaveAddressTask(this.activity).execute();
    }
  }
}
