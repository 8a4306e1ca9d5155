/*
 * Shows the screen for setting a new password for the account named by the "username" intent
 * extra. An empty username ends the activity at once. Otherwise the username is appended to the
 * label's layout text, the theme colours are applied, and the clear buttons, the OK button and the
 * two text watchers are each wired to a listener built with this activity. The package-private
 * views and value fields are visible to those listener classes in this package.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.PreferenceUtil;

public class SetNewPassActivity extends Activity {

    private RelativeLayout titleLayout;

    private ImageButton backButton;

    private Button okButton;

    TextView passArea;

    TextView resetPassArea;

    String passValue;

    String resetPassValue;

    private TextView mobileText;

    ImageButton clearPassButton;

    ImageButton clearResetButton;

    Resources resources;


    Context context;

    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setnewpassword);

        resources = getResources();
        context = this;

        titleLayout = (RelativeLayout) findViewById(R.id.setnewpass_title);
        titleLayout.setBackgroundColor(APPFactoryApplication.getInstance().getThemeConfig().getColor());
        backButton = (ImageButton) findViewById(R.id.setnewpass_back);
        backButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getThemeConfig().getTopBtn().getBackground()));
        backButton.setOnClickListener(new SetNewPassCloseListener(this));

        username = getIntent().getStringExtra("username");

        // Returns straight after finish, so no views past this point are bound and no listeners
        // are attached for an empty username.
        if (username.equals("")) {
            this.finish();
            return;
        }
        mobileText = (TextView) findViewById(R.id.currentmob);
        // Builds on the label's existing layout text: a label reading "Current: " with username
        // "123" ends up as "Current: 123".
        String mobile = mobileText.getText() + username;
        mobileText.setText(mobile);

        passArea = (TextView) findViewById(R.id.setpass_area);
        resetPassArea = (TextView) findViewById(R.id.resetpass_area);
        okButton = (Button) findViewById(R.id.setpass_ok);
        // PreferenceUtil maps the theme's colour value to a button background resource id, so the
        // OK button matches the configured theme.
        okButton.setBackgroundResource(PreferenceUtil.getButtonBackground(APPFactoryApplication.getInstance().getThemeConfig().getColorvalue()));
        okButton.setOnClickListener(new SetNewPassSubmitListener(this));

        clearPassButton = (ImageButton) findViewById(R.id.setpass_del);
        clearPassButton.setOnClickListener(new ClearNewPassListener(this));

        clearResetButton = (ImageButton) findViewById(R.id.resetpass_del);
        clearResetButton.setOnClickListener(new ClearConfirmPassListener(this));

        // One watcher for each box, on the new password and on the confirmation, so each can react
        // to its own field separately.
        passArea.addTextChangedListener(new SetNewPassPassWatcher(this));
        resetPassArea.addTextChangedListener(new SetNewPassResetWatcher(this));
    }
}
