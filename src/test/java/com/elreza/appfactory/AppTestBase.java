package com.elreza.appfactory;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.stub.ApiServer;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs each test with the stand-in API server on localhost. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected ApiServer server;

	protected APPFactoryApplication app;

	@Before
	public void startServer() throws Exception {
		app = APPFactoryApplication.getInstance();
		// A fresh server per test keeps sessions, codes and addresses from leaking between tests.
		// The port is fixed, so each one must be stopped before the next starts.
		server = new ApiServer(Files.readString(ApiServer.DATA)).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Gets the config and its session from the server and keeps the session, as the splash does. */
	protected ConfigDto holdSession() throws Exception {
		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid("10001");
		ConfigDto config = new DefaultApiClient().getConfig(app, request, true);
		// Kept so later requests pass the server's session check.
		SessionHelper.setSessionId(config.getSessionid());
		return config;
	}

	/** Runs the main looper until the condition holds (background tasks post to it). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 tries of idle plus 10 ms sleep, so about 5 s before failing.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/**
	 * Each call takes one started intent off the queue, and gives null once none are left.
	 */
	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}
}
