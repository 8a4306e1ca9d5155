/*
 * Fills the address screen and saves through the local server, checking both what the screen hands
 * back and what the server stored. A null useraddress extra opens an empty form for a new address.
 * Passing back the saved DTO edits the same entry under its id. Form checks run before any
 * request, and a refused save leaves the screen open.
 */
package com.elreza.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.gui.activity.SaveAddressActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SaveAddressActivityTest extends AppTestBase {

	@Before
	public void session() throws Exception {
		holdSession();
	}

	/**
	 * Null opens the form for a new address.
	 */
	private SaveAddressActivity open(UserAddressItemDto address) {
		Intent intent = new Intent(app, SaveAddressActivity.class).putExtra("useraddress", address);
		return Robolectric.buildActivity(SaveAddressActivity.class, intent).setup().get();
	}

	private static void type(SaveAddressActivity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	/** Saves and answers the address the screen hands back. */
	private UserAddressItemDto save(SaveAddressActivity activity) throws InterruptedException {
		// The wait covers the background request; the screen then finishes with result code 9 and
		// the saved address in the addressItem extra.
		activity.findViewById(R.id.delivery_save).performClick();
		waitFor(activity::isFinishing);
		assertEquals(9, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent().getParcelableExtra("addressItem");
	}

	@Test
	public void newAddressThenEditRoundTripThroughServer() throws Exception {
		SaveAddressActivity activity = open(null);
		type(activity, R.id.delivery_name, "张三");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.delivery_name_del).getVisibility());
		type(activity, R.id.delivery_phone, "13800138000");
		type(activity, R.id.delivery_address, "中山路1号");
		type(activity, R.id.delivery_postcode, "510000");
		UserAddressItemDto saved = save(activity);
		assertEquals("张三", saved.getName());
		// The address field reaches the server as streetaddress.
		assertEquals("中山路1号", server.addresses.get(saved.getId()).get("streetaddress").getAsString());

		activity = open(saved);
		// The reopened form is filled from the DTO.
		assertEquals("13800138000", ((EditText) activity.findViewById(R.id.delivery_phone)).getText().toString());
		type(activity, R.id.delivery_address, "中山路2号");
		UserAddressItemDto edited = save(activity);
		// Same id and still one entry: the edit sent the existing id, whereas an empty id or "0"
		// would have made a second address.
		assertEquals(saved.getId(), edited.getId());
		assertEquals(1, server.addresses.size());
		assertEquals("中山路2号", server.addresses.get(saved.getId()).get("streetaddress").getAsString());
	}

	@Test
	public void refusedPhoneToastsAndSendsNothing() throws Exception {
		SaveAddressActivity activity = open(null);
		type(activity, R.id.delivery_name, "张三");
		activity.findViewById(R.id.delivery_name_del).performClick();
		// Clearing the name also hides its clear button.
		assertEquals(View.GONE, activity.findViewById(R.id.delivery_name_del).getVisibility());
		activity.findViewById(R.id.delivery_save).performClick();
		// The name is checked first, before phone and address.
		assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

		type(activity, R.id.delivery_name, "张三");
		// Five digits fail the phone format, so no request is made.
		type(activity, R.id.delivery_phone, "12345");
		type(activity, R.id.delivery_address, "中山路1号");
		activity.findViewById(R.id.delivery_save).performClick();
		assertEquals("请输入格式正确的电话号码", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// With an empty session the server refuses the save; the screen shows its own failure
		// toast, not the server's message.
		SessionHelper.setSessionId("");
		type(activity, R.id.delivery_phone, "13800138000");
		activity.findViewById(R.id.delivery_save).performClick();
		waitFor(() -> "保存失败请重试！".equals(ShadowToast.getTextOfLatestToast()));
		// No attempt stored anything.
		assertTrue(server.addresses.isEmpty());
	}
}
