/*
 * Shows a form for entering or editing a delivery address: name, phone, street address and
 * postcode. When the launching intent carries a "useraddress" parcelable, the form is pre-filled
 * from it and its id replaces the default addressId of "0". The close, clear and save listeners
 * and the name watcher are each constructed with this activity. The package-private views and
 * value fields are visible to those listener classes, which share this package.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.malayouhuo.R;

import java.util.regex.Pattern;

public class SaveAddressActivity extends Activity {

    private RelativeLayout titleLayout;

    private ImageButton returnButton;

    private TextView titleView;

    EditText nameEdit;

    ImageButton clearNameButton;

    EditText phoneEdit;

    EditText addressEdit;

    EditText postcodeEdit;

    private Button saveButton;

    String nameValue;

    String phoneValue;

    String addressValue;

    String postcodeValue;

    Resources resources;


    Context context;

    private UserAddressItemDto address;

    /**
     * Stays "0" when no address came with the intent, and is otherwise overwritten with the passed
     * address's id in onCreate.
     */
    String addressId = "0";

    /**
     * Needs initViews to have bound the edit texts and address to be non-null, so onCreate calls
     * it only after both are set. The phone box is filled from getContact, the address box from
     * getStreetaddress and the postcode box from getZip.
     */
    private void fillFields() {
        nameEdit.setText(address.getName());
        phoneEdit.setText(address.getContact());
        addressEdit.setText(address.getStreetaddress());
        postcodeEdit.setText(address.getZip());

    }

    // Accepts an 11-digit number or a landline number with optional area code and extension.
    final boolean isValidPhone(String phone) {
        // matches() must cover the whole string, so each alternative acts as anchored:
        // "13812345678" passes as 11 digits, "010-12345678" as area code plus number, and
        // "12345678-12" as number plus extension, while "123-45" fails.
        return Pattern.compile("((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})"
                + "|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})"
                + "-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)")
                .matcher(phone).matches();
    }

    /**
     * The title bar colour and the return button background both come from the app-wide theme
     * config, so these screens follow the configured theme rather than fixed layout styling.
     */
    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.deliveryaddress_top);
        titleLayout.setBackgroundColor(APPFactoryApplication.getInstance().getThemeConfig().getColor());
        returnButton = (ImageButton) findViewById(R.id.deliveryaddress_return);
        returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getThemeConfig().getTopBtn().getBackground()));
        returnButton.setOnClickListener(new SaveAddressCloseListener(this));

        titleView = (TextView) findViewById(R.id.delivery_title);


        clearNameButton = (ImageButton) findViewById(R.id.delivery_name_del);
        clearNameButton.setOnClickListener(new ClearInputListener(this));

        nameEdit = (EditText) findViewById(R.id.delivery_name);
        nameEdit.addTextChangedListener(new SaveAddressNameWatcher(this));
        phoneEdit = (EditText) findViewById(R.id.delivery_phone);
        addressEdit = (EditText) findViewById(R.id.delivery_address);
        postcodeEdit = (EditText) findViewById(R.id.delivery_postcode);

        saveButton = (Button) findViewById(R.id.delivery_save);
        saveButton.setOnClickListener(new SaveAddressSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliveryaddress);
        resources = getResources();
        context = this;
        // Must run after setContentView, because every findViewById in initViews looks up views in
        // that layout.
        initViews();

        // The extra is read once for the null check and again for the assignment, so address stays
        // null when nothing was passed and fillFields is skipped.
        if (getIntent().getParcelableExtra("useraddress") != null) {
            address = getIntent().getParcelableExtra("useraddress");
            addressId = address.getId();
            fillFields();
        }
    }

}
