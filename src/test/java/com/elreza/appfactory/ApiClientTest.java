/*
 * Checks how DefaultApiClient turns the local server's replies into results. Calls that return
 * DTOs throw ApiException carrying the server's msg. Status calls return "0" or that message.
 * getConfig without a request answers null while nothing is kept, and a stopped server gives the
 * network failure message.
 */
package com.elreza.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.dto.RequestSaveUserAddressDto;
import com.elreza.appfactory.dto.RequestSearchGoodsDto;
import com.elreza.appfactory.dto.RequestVerifyCodeDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.session.SessionHelper;

import org.junit.Test;

/** The protocol's rules between the client and the server. */
public class ApiClientTest extends AppTestBase {

	private final AppApi client = new DefaultApiClient();

	/**
	 * Passes only if the call throws ApiException with exactly this message; a normal return fails
	 * the test.
	 */
	private static void assertRefused(String message, Call call) {
		try {
			call.run();
			fail("no ApiException");
		} catch (ApiException e) {
			assertEquals(message, e.getMessage());
		}
	}

	private interface Call {
		void run() throws ApiException;
	}

	@Test
	public void refusedDtoCallsThrowTheServersMessage() throws Exception {
		// A fresh request carries no sessionid, so the server refuses this session command with
		// its session message.
		assertRefused("会话已失效，请重新打开应用", () -> client.searchGoods(new RequestSearchGoodsDto()));
		holdSession();
		RequestSaveUserAddressDto address = new RequestSaveUserAddressDto();
		address.setSessionid(SessionHelper.getSessionId());
		// Id 99 was never saved on this server, so the save is refused instead of creating a new
		// address.
		address.setId("99");
		assertRefused("地址不存在", () -> client.saveUserAddress(address));
	}

	@Test
	public void statusCallsAnswerZeroOrTheServersMessage() throws Exception {
		holdSession();
		RequestVerifyCodeDto verify = new RequestVerifyCodeDto();
		verify.setSessionid(SessionHelper.getSessionId());
		// Ten digits; the server accepts exactly eleven.
		verify.setPhone("1380013800");
		assertEquals("请输入正确的手机号码", client.verifyCode(verify));
		verify.setPhone("13800138000");
		assertEquals("0", client.verifyCode(verify));
	}

	@Test
	public void keptConfigIsNullBeforeAnyRequest() throws Exception {
		assertNull(client.getConfig(app, new RequestConfigDto(), false));
	}

	@Test
	public void noServerThrows() throws Exception {
		// With nothing listening on the port, the client reports the connection failure as an
		// ApiException.
		server.stop();
		assertRefused("网络连接失败，请稍后重试", () -> client.getConfig(app, new RequestConfigDto(), true));
	}
}
