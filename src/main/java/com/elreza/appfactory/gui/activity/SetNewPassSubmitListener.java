package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.util.ToastUtil;

class SetNewPassSubmitListener implements View.OnClickListener {
	final SetNewPassActivity activity;

	SetNewPassSubmitListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.unusedText1 = this.activity.passArea.getText().toString().trim();
		this.activity.unusedText2 = this.activity.resetPassArea.getText().toString().trim();
		if ((this.activity.unusedText1.length() < 6) || (this.activity.unusedText2.length() < 6)) {
			ToastUtil.showToast(this.activity.context, "密码长度6-16位请重新填写", 0);
		} else if (!this.activity.unusedText1.equals(this.activity.unusedText2)) {
			ToastUtil.showToast(this.activity.context, "密码输入不一致", 0);
		} else {
			new SetLoginPassTask(this.activity).execute(new Void[0]);
		}
	}
}
