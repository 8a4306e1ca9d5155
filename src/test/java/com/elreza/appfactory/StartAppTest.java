/*
 * Launches SplashActivity with the package's launch intent and lists the screens it opened, in
 * start order, once the splash finishes. The tests cover a first start that fetches config and a
 * session, a later start that reuses the kept session, the advertisement flag in the served
 * config, pressing back on the splash, and a stopped server.
 */
package com.elreza.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.elreza.appfactory.gui.activity.AdvertisementActivity;
import com.elreza.appfactory.gui.activity.HomeViewPagerActivity;
import com.elreza.appfactory.gui.activity.SplashActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.stub.ApiServer;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Opens the app as its launcher would; also the README's start command, printing the screens opened. */
public class StartAppTest extends AppTestBase {

	/** Launches the app, waits for the splash to finish, and prints the screens opened, in order. */
	private List<String> start() throws InterruptedException {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		waitFor(splash::isFinishing);
		List<String> opened = new ArrayList<>();
		// nextStarted gives the most recent start first, so inserting at index 0 restores start
		// order.
		for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
			opened.add(0, intent.getComponent().getClassName());
		}
		System.out.println("opened: " + opened);
		return opened;
	}

	@Test
	public void firstStartKeepsConfigAndSessionAndOpensHomeForStyle() throws Exception {
		List<String> opened = start();
		// A log under the XGPushManager tag shows push registration was started.
		assertFalse(ShadowLog.getLogsForTag("XGPushManager").isEmpty());
		assertTrue(server.sessions.contains(SessionHelper.getSessionId()));
		// The style name from the served config and the theme color derived from it.
		assertEquals("2", app.getConfig().getStyle().getName());
		assertEquals(app.getResources().getColor(R.color.theme_blue), app.getThemeConfig().getColor());
		assertEquals(List.of(HomeViewPagerActivity.class.getName()), opened);
	}

	@Test
	public void nextStartWithSessionEntersFromKeptConfigWithoutRequest() throws Exception {
		holdSession();
		assertEquals(List.of(HomeViewPagerActivity.class.getName()), start());
		// Still one session: a Config request from the splash would have opened a second.
		assertEquals(1, server.sessions.size());
	}

	@Test
	public void advertisementFlagShowsAdvertisement() throws Exception {
		server.stop();
		// The data text is changed before parsing, so the replace needs the exact spacing of that
		// key in the data file or nothing changes.
		server = new ApiServer(Files.readString(ApiServer.DATA).replace("\"advertisement\": false", "\"advertisement\": true")).start();
		// Home is started first, then the advertisement.
		assertEquals(List.of(HomeViewPagerActivity.class.getName(), AdvertisementActivity.class.getName()), start());
		assertTrue(app.hasAdvertisement);
	}

	@Test
	public void backOnSplashOpensNothing() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// After back, the splash still keeps the session it fetched but starts no screen.
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(SessionHelper::hasSession);
		assertNull(nextStarted());
	}

	@Test
	public void serverDownToastsAndFinishes() throws Exception {
		server.stop();
		// Nothing is opened, and the network failure is shown as a toast.
		assertEquals(List.of(), start());
		assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
	}
}
