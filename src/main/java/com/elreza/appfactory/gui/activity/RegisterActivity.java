/*
 * Registration screen: the send button starts an SMS code request and the next button starts a
 * code check, each as a task given this activity. A 60-second timer is built in onCreate to
 * relabel the send button each second and to restore it when it ends.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.ToastUtil;

/**
 * 注册：手机号收短信验证码，验证通过后设置密码。
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

    Resources resources;

    String phone;

    String smsCode;

    ProgressDialog loadingDialog;

    int target;

    CountDownTimer countDownTimer;

    Button sendCodeButton;

    private EditText phoneEdit;

    private EditText smsCodeEdit;

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        resources = getResources();
        // Set to -1 when the starting intent has no target extra.
        target = getIntent().getIntExtra("target", -1);

        phoneEdit = (EditText) findViewById(R.id.register_phone);
        smsCodeEdit = (EditText) findViewById(R.id.register_code);
        sendCodeButton = (Button) findViewById(R.id.register_send);
        sendCodeButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.register_next);
        nextButton.setOnClickListener(this);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(resources.getString(R.string.loading));

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, e.g. 59999 ms shows 59.
                sendCodeButton.setText(resources.getString(R.string.send_code_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Here this is the timer itself, so resetCountDown cancels it, re-enables the
                // button and restores its label.
                ToastUtil.resetCountDown(this, sendCodeButton, resources);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Read before branching so both tasks see the current number.
        phone = phoneEdit.getText().toString().trim();
        if (v == sendCodeButton) {
            // Disabled first so repeat taps cannot start more requests until resetCountDown
            // enables it again.
            sendCodeButton.setEnabled(false);
            new SendVerifyCodeTask(this).execute();
        } else if (v == nextButton) {
            smsCode = smsCodeEdit.getText().toString().trim();
            new CheckSmsCodeTask(this).execute();
        }
    }
}
