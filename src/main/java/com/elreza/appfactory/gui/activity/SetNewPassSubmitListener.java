/*
 * Checks the two password fields of SetNewPassActivity on submit and starts a SetLoginPassTask
 * only when both are valid and equal.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.ToastUtil;

class SetNewPassSubmitListener implements View.OnClickListener {
	final SetNewPassActivity activity;

	SetNewPassSubmitListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.passValue = this.activity.passArea.getText().toString().trim();
		this.activity.resetPassValue = this.activity.resetPassArea.getText().toString().trim();
		// Each trimmed value needs at least 6 characters, so "12345 " (5 after trimming) is
		// rejected before the match check.
		if ((this.activity.passValue.length() < 6) || (this.activity.resetPassValue.length() < 6)) {
			ToastUtil.showToast(this.activity.context, "密码长度6-16位请重新填写", Toast.LENGTH_SHORT);
		} else if (!this.activity.passValue.equals(this.activity.resetPassValue)) {
			ToastUtil.showToast(this.activity.context, "密码输入不一致", Toast.LENGTH_SHORT);
		} else {
			new SetLoginPassTask(this.activity).execute();
		}
	}
}
