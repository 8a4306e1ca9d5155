/*
 * Walks the registration and password screens against the local server: sending and checking an
 * SMS code on RegisterActivity, choosing a password on SetPasswordActivity, and resetting one on
 * SetNewPassActivity. Every test holds a session first, because the server refuses these commands
 * without one. The target and goodsDetails extras given to the first screen are checked on the
 * next one, so each screen must pass them along.
 */
package com.elreza.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.gui.activity.LoginActivity;
import com.elreza.appfactory.gui.activity.RegisterActivity;
import com.elreza.appfactory.gui.activity.SetNewPassActivity;
import com.elreza.appfactory.gui.activity.SetPasswordActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registration by SMS code, setting the password after it, and resetting it. */
public class PasswordTest extends AppTestBase {

	/**
	 * Eleven digits, the only length the server's VerifyCode accepts.
	 */
	private static final String PHONE = "13800138000";

	/**
	 * An empty DTO that only serves as an extra to be carried forward.
	 */
	private final UserAddressItemDto goodsDetails = new UserAddressItemDto();

	@Before
	public void session() throws Exception {
		holdSession();
	}

	private <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start and resume, so views and listeners
		// exist before typing.
		return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
	}

	private static void type(Activity activity, int field, String text) {
		((TextView) activity.findViewById(field)).setText(text);
	}

	private static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The send button must be disabled right after the click, before the server answers.
	 */
	private RegisterActivity sendCode(String phone) throws InterruptedException {
		RegisterActivity activity = open(RegisterActivity.class, new Intent().putExtra("target", 100).putExtra("goodsDetails", goodsDetails));
		type(activity, R.id.register_phone, phone);
		activity.findViewById(R.id.register_send).performClick();
		assertFalse(activity.findViewById(R.id.register_send).isEnabled());
		return activity;
	}

	private Intent next(Class<?> screen) {
		Intent intent = nextStarted();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(100, intent.getIntExtra("target", 0));
		assertTrue(intent.hasExtra("goodsDetails"));
		return intent;
	}

	@Test
	public void registerWithReceivedCodeOpensPasswordScreen() throws Exception {
		RegisterActivity activity = sendCode(PHONE);
		// This toast means the server accepted the phone and stored a code, which lastCode then
		// reads.
		waitForToast("我们已将短信验证码发送到您的手机");
		type(activity, R.id.register_code, server.lastCode(PHONE));
		activity.findViewById(R.id.register_next).performClick();
		// The screen finishes only after the server accepts the code, and it keeps the phone as
		// username.
		waitFor(activity::isFinishing);
		assertEquals(PHONE, PreferenceUtil.getString(app, "username", ""));
		next(SetPasswordActivity.class);
	}

	@Test
	public void refusedPhoneRestoresButtonAndWrongCodeStays() throws Exception {
		// "123" is sent and refused by the server; the button then comes back enabled with its
		// original label.
		RegisterActivity activity = sendCode("123");
		waitForToast("请输入正确的手机号码");
		Button send = activity.findViewById(R.id.register_send);
		assertTrue(send.isEnabled());
		assertEquals(app.getString(R.string.send_code), send.getText().toString());

		activity = sendCode(PHONE);
		waitForToast("我们已将短信验证码发送到您的手机");
		// The extra digit makes a seven-character code that can never equal the six-digit code
		// stored.
		type(activity, R.id.register_code, server.lastCode(PHONE) + "1");
		activity.findViewById(R.id.register_next).performClick();
		waitForToast("验证码错误");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void setPasswordAfterRegisteringSavesItAndOpensLogin() throws Exception {
		// The password screen takes the phone from the kept username, as registration leaves it.
		PreferenceUtil.putString(app, "username", PHONE);
		SetPasswordActivity activity = open(SetPasswordActivity.class, new Intent().putExtra("target", 100).putExtra("goodsDetails", goodsDetails));
		type(activity, R.id.setpass_area, "secret");
		// The clear button appears once the field has text.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.setpass_del).getVisibility());
		type(activity, R.id.resetpass_area, "secret");
		activity.findViewById(R.id.register_ok).performClick();
		waitFor(activity::isFinishing);
		assertEquals("secret", server.passwords.get(PHONE));
		assertEquals(PHONE, next(LoginActivity.class).getStringExtra("username"));
	}

	@Test
	public void mismatchedOrShortPasswordsAreRefused() throws Exception {
		PreferenceUtil.putString(app, "username", PHONE);
		SetPasswordActivity activity = open(SetPasswordActivity.class, new Intent());
		type(activity, R.id.setpass_area, "secret");
		// Differs only in case, so the comparison must be case sensitive.
		type(activity, R.id.resetpass_area, "secreT");
		activity.findViewById(R.id.register_ok).performClick();
		assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
		// The first field still holds six characters, so the length message here comes from the
		// empty confirm field, checked before the match.
		activity.findViewById(R.id.resetpass_del).performClick();
		activity.findViewById(R.id.register_ok).performClick();
		assertEquals("密码长度6-16位请重新填写", ShadowToast.getTextOfLatestToast());
		// Neither refusal reached the server.
		assertTrue(server.passwords.isEmpty());
	}

	@Test
	public void resetPasswordSavesItAndOpensLogin() throws Exception {
		// The phone arrives as the username extra and is shown after the currentmob label.
		SetNewPassActivity activity = open(SetNewPassActivity.class, new Intent().putExtra("username", PHONE));
		assertEquals(app.getString(R.string.currentmob) + PHONE, ((TextView) activity.findViewById(R.id.currentmob)).getText().toString());
		type(activity, R.id.setpass_area, "secret2");
		type(activity, R.id.resetpass_area, "secret2");
		activity.findViewById(R.id.setpass_ok).performClick();
		waitFor(activity::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("secret2", server.passwords.get(PHONE));
		// The screen started next receives the phone as username.
		assertEquals(PHONE, nextStarted().getStringExtra("username"));
	}
}
