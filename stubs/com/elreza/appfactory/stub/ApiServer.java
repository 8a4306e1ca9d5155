package com.elreza.appfactory.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 代替商户平台的API服务器（这里无法使用真实的平台）：在 http://localhost:18080/api
 * 上应答应用的各个命令，数据来自 stubs/merchant.json，会话、短信验证码、密码、收货地址、
 * 推送令牌、错误报告和推送标签都保存在内存中，是真实的状态。
 */
public class ApiServer {

	public static final int PORT = 18080;
	public static final Path DATA = Paths.get("stubs", "merchant.json");

	/** 需要有效 sessionid 的命令。 */
	private static final Set<String> SESSION_COMMANDS = new HashSet<>(Arrays.asList(
			"GoodsSearch", "BranchSearch", "VerifyCode", "CheckSmsCode",
			"SetLoginPass", "SaveUserAddress", "SetPushTag"));

	public final Set<String> sessions = new HashSet<>();
	/** 手机号 → 最后发送的验证码。 */
	public final Map<String, String> smsCodes = new HashMap<>();
	/** 手机号 → 登录密码。 */
	public final Map<String, String> passwords = new HashMap<>();
	/** 地址id → 收货地址。 */
	public final Map<String, JsonObject> addresses = new LinkedHashMap<>();
	/** 会话 → 推送令牌。 */
	public final Map<String, String> pushTokens = new HashMap<>();
	public final List<String> errors = new ArrayList<>();
	public final List<String> tags = new ArrayList<>();

	private final JsonObject data;
	private final SecureRandom random = new SecureRandom();
	private int nextAddressId = 1;
	private HttpServer server;

	public ApiServer(String dataJson) {
		data = JsonParser.parseString(dataJson).getAsJsonObject();
	}

	public ApiServer start() {
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/api", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String lastCode(String phone) {
		return smsCodes.get(phone);
	}

	private void handle(HttpExchange exchange) throws IOException {
		JsonObject reply;
		try (InputStream in = exchange.getRequestBody()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				body.write(chunk, 0, n);
			}
			reply = answer(JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (RuntimeException e) { // 不是JSON对象
			reply = fail("请求数据有误");
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized JsonObject answer(JsonObject request) {
		String cmd = text(request, "cmd");
		if (cmd.equals("Config")) {
			JsonObject reply = data.getAsJsonObject("config").deepCopy();
			reply.addProperty("sessionid", newSession());
			reply.addProperty("ret", "0");
			return reply;
		}
		if (cmd.equals("Push")) {
			String session = text(request, "sessionId");
			if (!sessions.contains(session)) {
				session = newSession();
			}
			pushTokens.put(session, text(request, "token"));
			JsonObject reply = ok();
			reply.addProperty("sessionid", session);
			return reply;
		}
		if (cmd.equals("SendErrorMessage")) {
			System.out.println("Error report: " + text(request, "errormessage"));
			errors.add(text(request, "errormessage"));
			return ok();
		}
		if (!SESSION_COMMANDS.contains(cmd)) {
			return fail("不支持的请求：" + cmd);
		}
		if (!sessions.contains(text(request, "sessionid"))) {
			return fail("会话已失效，请重新打开应用");
		}
		String phone = text(request, "phone");
		switch (cmd) {
		case "GoodsSearch":
			return search(text(request, "searchtext"), "goods", "gbs");
		case "BranchSearch":
			return search(text(request, "searchtext"), "branchs", "branchs");
		case "VerifyCode":
			if (!phone.matches("\\d{11}")) {
				return fail("请输入正确的手机号码");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(phone, code);
			System.out.println("SMS to " + phone + ": " + code);
			return ok();
		case "CheckSmsCode":
			return text(request, "smscode").equals(smsCodes.get(phone)) ? ok() : fail("验证码错误");
		case "SetLoginPass":
			passwords.put(phone, text(request, "pwd"));
			return ok();
		case "SaveUserAddress":
			return saveAddress(request);
		default: // SetPushTag
			tags.add(text(request, "tag"));
			return ok();
		}
	}

	/** 在数据文件的 list 中查找名称包含 searchtext 的条目，放在返回结果的 key 中。 */
	private JsonObject search(String searchtext, String list, String key) {
		JsonArray found = new JsonArray();
		for (JsonElement item : data.getAsJsonArray(list)) {
			if (text(item.getAsJsonObject(), "name").contains(searchtext)) {
				found.add(item.deepCopy());
			}
		}
		JsonObject reply = ok();
		reply.add(key, found);
		return reply;
	}

	private JsonObject saveAddress(JsonObject request) {
		String id = text(request, "id");
		if (id.isEmpty() || id.equals("0")) {
			id = String.valueOf(nextAddressId++);
		} else if (!addresses.containsKey(id)) {
			return fail("地址不存在");
		}
		JsonObject address = new JsonObject();
		address.addProperty("id", id);
		for (String field : new String[] { "name", "contact", "streetaddress", "zip" }) {
			address.addProperty(field, text(request, field));
		}
		addresses.put(id, address);
		JsonObject reply = ok();
		reply.addProperty("id", id);
		return reply;
	}

	private String newSession() {
		String session = UUID.randomUUID().toString();
		sessions.add(session);
		return session;
	}

	/** 请求中的字符串字段，缺少时为 ""。 */
	private static String text(JsonObject request, String name) {
		JsonElement value = request.get(name);
		return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
	}

	private static JsonObject ok() {
		JsonObject reply = new JsonObject();
		reply.addProperty("ret", "0");
		return reply;
	}

	private static JsonObject fail(String msg) {
		JsonObject reply = new JsonObject();
		reply.addProperty("ret", "1");
		reply.addProperty("msg", msg);
		return reply;
	}
}
