/*
 * Shows the screen for choosing a password and typing it a second time. The "target" intent extra
 * is kept for the listeners and defaults to -1 when absent. The layout is themed from the app
 * config, and the back, OK and two clear buttons plus the two text watchers are each wired to a
 * listener constructed with this activity. The package-private fields are visible to those
 * listener classes in this package.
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

public class SetPasswordActivity extends Activity {

    private RelativeLayout titleLayout;

    private ImageButton backButton;

    private Button okButton;

    TextView passArea;

    TextView resetPassArea;

    String passValue;

    String resetPassValue;

    ImageButton clearPassButton;

    ImageButton clearResetButton;

    Resources resources;

    int target;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setpassword);

        resources = getResources();
        context = this;

        // Holds -1 when the intent has no "target" extra.
        target = getIntent().getIntExtra("target", -1);

        titleLayout = (RelativeLayout) findViewById(R.id.setpass_title);
        titleLayout.setBackgroundColor(APPFactoryApplication.getInstance().getThemeConfig().getColor());
        backButton = (ImageButton) findViewById(R.id.setpass_back);
        backButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getThemeConfig().getTopBtn().getBackground()));
        backButton.setOnClickListener(new SetPasswordBackListener(this));

        passArea = (TextView) findViewById(R.id.setpass_area);
        resetPassArea = (TextView) findViewById(R.id.resetpass_area);

        okButton = (Button) findViewById(R.id.register_ok);
         // The background resource id is derived from the theme's colour value, so the button
         // follows the configured theme.
         okButton.setBackgroundResource(PreferenceUtil.getButtonBackground(APPFactoryApplication.getInstance().getThemeConfig().getColorvalue()));
        okButton.setOnClickListener(new SetPasswordOkListener(this));

        clearPassButton = (ImageButton) findViewById(R.id.setpass_del);
        clearPassButton.setOnClickListener(new SetPasswordClearListener(this));

        clearResetButton = (ImageButton) findViewById(R.id.resetpass_del);
        clearResetButton.setOnClickListener(new SetPasswordResetClearListener(this));

        // Each box has its own watcher, one for the password and one for the repeat entry.
        passArea.addTextChangedListener(new SetPasswordPassWatcher(this));
        resetPassArea.addTextChangedListener(new SetPasswordResetWatcher(this));
    }
}
