/*
 * Drives MessageReceiver by calling its push callbacks directly with hand-built results, then
 * checks what reached the server and which screens were started. Registration results are sent in
 * the background, so those tests wait on the main looper. Notification clicks start their screens
 * at once and are read back from the started-activity queue.
 */
package com.elreza.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elreza.appfactory.dto.RequestSetPushTag;
import com.elreza.appfactory.gui.activity.GoodDetailActivity;
import com.elreza.appfactory.gui.activity.HomeViewPagerActivity;
import com.elreza.appfactory.gui.activity.SubbranchActivity;
import com.elreza.appfactory.gui.activity.SubbranchDetailsActivity;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.xg.MessageReceiver;
import com.elreza.appfactory.xg.SetPushTagTask;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;

import org.junit.Test;

/** Plays the push service by calling the receiver's callbacks. */
public class MessageReceiverTest extends AppTestBase {

	private final MessageReceiver receiver = new MessageReceiver();

	/** Clicks a notification; answers the module's screen, opened after the home screen. */
	private Intent click(String module, String id) {
		// The click's custom content is a JSON object with module and id keys.
		receiver.onNotifactionClickedResult(app, new XGPushClickedResult(0, "{\"module\": \"" + module + "\", \"id\": \"" + id + "\"}"));
		// nextStarted gives the most recent start first, so the module's screen comes out before
		// the home screen started ahead of it.
		Intent screen = nextStarted();
		assertEquals(HomeViewPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
		return screen;
	}

	@Test
	public void registrationSuccessSendsTokenAndKeepsSession() throws Exception {
		receiver.onRegisterResult(app, XGPushBaseReceiver.SUCCESS, new XGPushRegisterResult("token-1"));
		// No session exists beforehand, so the server opens one for the Push command; the receiver
		// keeping it marks the end of the background send.
		waitFor(SessionHelper::hasSession);
		assertEquals("token-1", PreferenceUtil.getString(app, "xg_token", ""));
		assertEquals("token-1", server.pushTokens.get(SessionHelper.getSessionId()));
	}

	@Test
	public void registrationFailureReachesServerErrorLog() throws Exception {
		// The failure code is checked only as text inside the error report the server received.
		receiver.onRegisterResult(app, 10004, new XGPushRegisterResult(null));
		waitFor(() -> !server.errors.isEmpty());
		assertTrue(server.errors.get(0).contains("10004"));
	}

	@Test
	public void goodsClickOpensHomeThenGoodsDetail() throws Exception {
		holdSession(); // only the kept config, as in a process that the click starts
		Intent intent = click("goodpage", "g1");
		assertEquals(GoodDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("g1", intent.getStringExtra("goodsOrActivityId"));
		// The same type value a goods row opens from search.
		assertEquals(2, intent.getIntExtra("type", 0));
	}

	@Test
	public void branchClickOpensListWithoutIdAndDetailsWithId() throws Exception {
		app.setConfig(holdSession());
		// An empty id opens the branch list rather than one branch.
		assertEquals(SubbranchActivity.class.getName(), click("subbranchpage", "").getComponent().getClassName());
		Intent intent = click("subbranchpage", "b1");
		assertEquals(SubbranchDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("b1", intent.getStringExtra("subbranchID"));

		// mainpage starts no screen; it sets a flag on the application, and the final assertNull
		// confirms nothing was queued.
		receiver.onNotifactionClickedResult(app, new XGPushClickedResult(0, "{\"module\": \"mainpage\"}"));
		assertTrue(app.mainPageRequested);

		// Content without a module opens nothing.
		receiver.onNotifactionClickedResult(app, new XGPushClickedResult(0, "{\"id\": \"1\"}"));
		assertNull(nextStarted());
	}

	@Test
	public void pushTagIsKeptByServer() throws Exception {
		holdSession();
		RequestSetPushTag tag = new RequestSetPushTag();
		tag.setSessionid(SessionHelper.getSessionId());
		tag.setTag("vip");
		// get() blocks until the task's background result, true when the server accepts the tag.
		assertTrue(new SetPushTagTask().execute(tag).get());
		assertEquals("vip", server.tags.get(0));

		// An unknown session makes the server refuse, and the task answers false.
		tag.setSessionid("unknown");
		assertFalse(new SetPushTagTask().execute(tag).get());
	}
}
