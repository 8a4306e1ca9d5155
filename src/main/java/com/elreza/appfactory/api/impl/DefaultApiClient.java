/*
 * Implements AppApi by encoding each request object as JSON with Gson, POSTing it to the api_url
 * string resource, and reading back one JSON object. Every endpoint goes through send, and then
 * failure checks the ret field. reply maps the whole object onto the result class, while status
 * turns it into the string "0" or the server's msg. Network trouble, a non-200 status or a reply
 * that is not a JSON object becomes an ApiException. getConfig alone keeps state beyond the call:
 * it stores the config JSON in preferences under "config", which APPFactoryApplication.getConfig
 * reads back.
 */
package com.elreza.appfactory.api.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.dto.AboutDto;
import com.elreza.appfactory.dto.AdListDto;
import com.elreza.appfactory.dto.AppointMentDto;
import com.elreza.appfactory.dto.CityListDto;
import com.elreza.appfactory.dto.CityLocationDto;
import com.elreza.appfactory.dto.ClientUpdateDto;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.GoodsListDto;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.MainContentListDto;
import com.elreza.appfactory.dto.MemberServiceDto;
import com.elreza.appfactory.dto.MerchantDto;
import com.elreza.appfactory.dto.MerchantJoinDto;
import com.elreza.appfactory.dto.MyOrdersListDto;
import com.elreza.appfactory.dto.MyVotesDto;
import com.elreza.appfactory.dto.MyVoucherDetailDto;
import com.elreza.appfactory.dto.MyVoucherListDto;
import com.elreza.appfactory.dto.OrderDetailDto;
import com.elreza.appfactory.dto.PtDetailsDto;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.PushDto;
import com.elreza.appfactory.dto.RequestAboutDto;
import com.elreza.appfactory.dto.RequestAppInstallDto;
import com.elreza.appfactory.dto.RequestAppointmentDto;
import com.elreza.appfactory.dto.RequestChangeMobDto;
import com.elreza.appfactory.dto.RequestChangePWDDto;
import com.elreza.appfactory.dto.RequestChangeUserInfoDto;
import com.elreza.appfactory.dto.RequestCheckSmsCodeDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.dto.RequestCityLocationDto;
import com.elreza.appfactory.dto.RequestClientUpdateDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.dto.RequestDeleteUserAddressDto;
import com.elreza.appfactory.dto.RequestGetAdListDto;
import com.elreza.appfactory.dto.RequestGoodsListDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestMainFormDto;
import com.elreza.appfactory.dto.RequestMemberServiceDto;
import com.elreza.appfactory.dto.RequestMerchantDto;
import com.elreza.appfactory.dto.RequestMerchantJoinDto;
import com.elreza.appfactory.dto.RequestMyOrdersListDto;
import com.elreza.appfactory.dto.RequestMyVotesDto;
import com.elreza.appfactory.dto.RequestMyVoucherDetailDto;
import com.elreza.appfactory.dto.RequestMyVoucherListDto;
import com.elreza.appfactory.dto.RequestOrderDetailDto;
import com.elreza.appfactory.dto.RequestPtDetailsDto;
import com.elreza.appfactory.dto.RequestPtGoodsDetailDto;
import com.elreza.appfactory.dto.RequestPushDto;
import com.elreza.appfactory.dto.RequestSaveOrderDto;
import com.elreza.appfactory.dto.RequestSaveUserAddressDto;
import com.elreza.appfactory.dto.RequestSearchGoodsDto;
import com.elreza.appfactory.dto.RequestSearchSubbranchDto;
import com.elreza.appfactory.dto.RequestSendErrorMessageDto;
import com.elreza.appfactory.dto.RequestSetLoginPassDto;
import com.elreza.appfactory.dto.RequestSetPushTag;
import com.elreza.appfactory.dto.RequestSubBranchDto;
import com.elreza.appfactory.dto.RequestSubbranchDetailsDto;
import com.elreza.appfactory.dto.RequestTakeoutDto;
import com.elreza.appfactory.dto.RequestUpdatePayTypeDto;
import com.elreza.appfactory.dto.RequestUserAddressListDto;
import com.elreza.appfactory.dto.RequestUserFeedBackDto;
import com.elreza.appfactory.dto.RequestUserGradeDto;
import com.elreza.appfactory.dto.RequestUserLoginDto;
import com.elreza.appfactory.dto.RequestUserLogoutDto;
import com.elreza.appfactory.dto.RequestVerifyCodeDto;
import com.elreza.appfactory.dto.RequestVoteDetailsDto;
import com.elreza.appfactory.dto.RequestVoteDto;
import com.elreza.appfactory.dto.RequestVoteListDto;
import com.elreza.appfactory.dto.RequestVoucherListDto;
import com.elreza.appfactory.dto.SearchGoodsDto;
import com.elreza.appfactory.dto.SearchSubbranchDto;
import com.elreza.appfactory.dto.SubBranchDto;
import com.elreza.appfactory.dto.SubbranchDetailsDto;
import com.elreza.appfactory.dto.TakeoutDto;
import com.elreza.appfactory.dto.UploadPicDto;
import com.elreza.appfactory.dto.UserAddressListDto;
import com.elreza.appfactory.dto.UserGradeDto;
import com.elreza.appfactory.dto.UserLoginDto;
import com.elreza.appfactory.dto.VoteDetailsDto;
import com.elreza.appfactory.dto.VoteListDto;
import com.elreza.appfactory.dto.VoucherListDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 平台API的默认实现：把请求参数以JSON方式POST到 api_url，解析JSON返回结果。
 * 返回结果中 ret 为 "0" 表示成功，否则 msg 为提示给用户的信息。
 */
public class DefaultApiClient implements AppApi {

	/** 连接及读取超时（毫秒）。 */
	private static final int TIMEOUT = 10000;

	/** 网络不可用时的提示信息。 */
	private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";

	/** 服务器返回数据无法解析时的提示信息。 */
	private static final String DATA_ERROR = "服务器返回数据有误";

	/**
	 * Shared by send, reply and getConfig for encoding requests, mapping replies and storing the
	 * saved config text.
	 */
	private final Gson gson = new Gson();

	/**
	 * With isReset false no request is made: the config saved by an earlier reset call is parsed
	 * from preferences, and null comes back if none was ever saved. With isReset true the server's
	 * answer replaces the saved copy.
	 */
	@Override
	public ConfigDto getConfig(Context context, RequestConfigDto configDto,
			boolean isReset) throws ApiException {
		if (!isReset) {
			String kept = PreferenceUtil.getString(context, "config", "");
			return TextUtils.isEmpty(kept) ? null : gson.fromJson(kept, ConfigDto.class);
		}
		// reply throws before anything is stored, so a failed refresh leaves the previously saved
		// config in place.
		ConfigDto config = reply(configDto, ConfigDto.class);
		// Stored as the Gson text of the mapped ConfigDto, so only fields that ConfigDto declares
		// survive. APPFactoryApplication.getConfig parses this same key in a fresh process.
		PreferenceUtil.putString(context, "config", gson.toJson(config));
		return config;
	}

	@Override
	public CityListDto getCityList(RequestCityListDto cityListDto, Context context,
			boolean isReset) throws ApiException {
		return reply(cityListDto, CityListDto.class);
	}

	@Override
	public CityLocationDto getCityLocation(RequestCityLocationDto locationDto)
			throws ApiException {
		return reply(locationDto, CityLocationDto.class);
	}

	@Override
	public TakeoutDto getTakeout(RequestTakeoutDto takeoutDto, Context context)
			throws ApiException {
		return reply(takeoutDto, TakeoutDto.class);
	}

	@Override
	public MerchantDto getMerchant(RequestMerchantDto merchantDto, Context context)
			throws ApiException {
		return reply(merchantDto, MerchantDto.class);
	}

	/**
	 * Commands that return String give "0" on success and otherwise the server's msg (or
	 * DATA_ERROR). Callers must compare the result with "0" rather than treat any non-null value
	 * as success. Only transport and parse failures throw.
	 */
	@Override
	public String saveOrder(RequestSaveOrderDto orderDto) throws ApiException {
		return status(orderDto);
	}

	@Override
	public MyOrdersListDto getMyOrdersList(RequestMyOrdersListDto ordersDto,
			Context context) throws ApiException {
		return reply(ordersDto, MyOrdersListDto.class);
	}

	@Override
	public OrderDetailDto getOrderDetail(RequestOrderDetailDto orderDto)
			throws ApiException {
		return reply(orderDto, OrderDetailDto.class);
	}

	@Override
	public String vote(RequestVoteDto voteDto) throws ApiException {
		return status(voteDto);
	}

	/**
	 * True only when ret is "0". The server's failure message is dropped, and transport or parse
	 * failures still throw.
	 */
	@Override
	public Boolean sendErrorMessage(RequestSendErrorMessageDto errorDto)
			throws ApiException {
		return "0".equals(status(errorDto));
	}

	@Override
	public VoteListDto getVoteList(RequestVoteListDto voteDto) throws ApiException {
		return reply(voteDto, VoteListDto.class);
	}

	@Override
	public MyVotesDto getMyVotes(RequestMyVotesDto voteDto) throws ApiException {
		return reply(voteDto, MyVotesDto.class);
	}

	@Override
	public VoteDetailsDto getVoteDetails(RequestVoteDetailsDto voteDto)
			throws ApiException {
		return reply(voteDto, VoteDetailsDto.class);
	}

	@Override
	public UserAddressListDto getUserAddressList(RequestUserAddressListDto addressDto)
			throws ApiException {
		return reply(addressDto, UserAddressListDto.class);
	}

	/**
	 * Reads the new address id straight from the reply object instead of a DTO. A numeric id also
	 * works, since getAsString on a primitive gives its text; for example, 17 becomes "17".
	 */
	@Override
	public String saveUserAddress(RequestSaveUserAddressDto addressDto)
			throws ApiException {
		JsonElement id = reply(addressDto, JsonObject.class).get("id");
		// A missing id, or one that is an object, an array or JSON null, cannot be turned into a
		// string and is reported as a data error.
		if (id == null || !id.isJsonPrimitive()) {
			throw new ApiException(DATA_ERROR);
		}
		return id.getAsString();
	}

	@Override
	public String verifyCode(RequestVerifyCodeDto verifyDto) throws ApiException {
		return status(verifyDto);
	}

	@Override
	public AdListDto getAdList(RequestGetAdListDto adListDto) throws ApiException {
		return reply(adListDto, AdListDto.class);
	}

	@Override
	public PushDto getPush(RequestPushDto pushDto) throws ApiException {
		return reply(pushDto, PushDto.class);
	}

	@Override
	public UserGradeDto getUserGrade(RequestUserGradeDto gradeDto)
			throws ApiException {
		return reply(gradeDto, UserGradeDto.class);
	}

	@Override
	public VoucherListDto getVoucherList(RequestVoucherListDto voucherDto)
			throws ApiException {
		return reply(voucherDto, VoucherListDto.class);
	}

	@Override
	public GoodsListDto getGoodsList(RequestGoodsListDto requestGoodsListDto,
			Context context) throws ApiException {
		return reply(requestGoodsListDto, GoodsListDto.class);
	}

	@Override
	public MainContentListDto getMainContentList(RequestMainFormDto mainFormDto)
			throws ApiException {
		return reply(mainFormDto, MainContentListDto.class);
	}

	@Override
	public PtDetailsDto getPtDetails(RequestPtDetailsDto requestPtDetailsDto)
			throws ApiException {
		return reply(requestPtDetailsDto, PtDetailsDto.class);
	}

	@Override
	public LoginDto login(RequestLoginDto requestLoginDto) throws ApiException {
		return reply(requestLoginDto, LoginDto.class);
	}

	@Override
	public MyVoucherListDto getMyVoucherList(
			RequestMyVoucherListDto requestMyVoucherListDto) throws ApiException {
		return reply(requestMyVoucherListDto, MyVoucherListDto.class);
	}

	@Override
	public MyVoucherDetailDto getMyVoucherDetail(
			RequestMyVoucherDetailDto requestMyVoucherDetailDto) throws ApiException {
		return reply(requestMyVoucherDetailDto, MyVoucherDetailDto.class);
	}

	@Override
	public ClientUpdateDto checkClientUpdate(
			RequestClientUpdateDto requestClientUpdateDto) throws ApiException {
		return reply(requestClientUpdateDto, ClientUpdateDto.class);
	}

	/**
	 * The status string is discarded, so a server-side refusal returns normally. Only transport
	 * and parse failures reach the caller.
	 */
	@Override
	public void reportAppInstall(RequestAppInstallDto requestAppInstallDto)
			throws ApiException {
		status(requestAppInstallDto);
	}

	@Override
	public PtGoodsDetailsDto getPtGoodsDetails(
			RequestPtGoodsDetailDto requestPtGoodsDetailDto) throws ApiException {
		return reply(requestPtGoodsDetailDto, PtGoodsDetailsDto.class);
	}

	@Override
	public SubBranchDto getSubBranch(RequestSubBranchDto requestSubBranchDto,
			Context context) throws ApiException {
		return reply(requestSubBranchDto, SubBranchDto.class);
	}

	@Override
	public AboutDto getAbout(RequestAboutDto requestAboutDto, Context context)
			throws ApiException {
		return reply(requestAboutDto, AboutDto.class);
	}

	@Override
	public AppointMentDto makeAppointment(
			RequestAppointmentDto requestAppointmentDto, Context context)
			throws ApiException {
		return reply(requestAppointmentDto, AppointMentDto.class);
	}

	@Override
	public SubbranchDetailsDto getSubbranchDetails(
			RequestSubbranchDetailsDto requestSubbranchDetailsDto)
			throws ApiException {
		return reply(requestSubbranchDetailsDto, SubbranchDetailsDto.class);
	}

	@Override
	public MerchantJoinDto joinMerchant(
			RequestMerchantJoinDto requestMerchantJoinDto, Context context)
			throws ApiException {
		return reply(requestMerchantJoinDto, MerchantJoinDto.class);
	}

	@Override
	public MemberServiceDto getMemberService(
			RequestMemberServiceDto requestMemberServiceDto, Context context)
			throws ApiException {
		return reply(requestMemberServiceDto, MemberServiceDto.class);
	}

	@Override
	public UserLoginDto userLogin(RequestUserLoginDto requestUserLoginDto)
			throws ApiException {
		return reply(requestUserLoginDto, UserLoginDto.class);
	}

	@Override
	public String checkSmsCode(RequestCheckSmsCodeDto requestCheckSmsCodeDto)
			throws ApiException {
		return status(requestCheckSmsCodeDto);
	}

	@Override
	public String setLoginPassword(RequestSetLoginPassDto requestSetLoginPassDto)
			throws ApiException {
		return status(requestSetLoginPassDto);
	}

	@Override
	public String changePassword(RequestChangePWDDto requestChangePWDDto)
			throws ApiException {
		return status(requestChangePWDDto);
	}

	@Override
	public String changeMobile(RequestChangeMobDto requestChangeMobDto)
			throws ApiException {
		return status(requestChangeMobDto);
	}

	@Override
	public String changeUserInfo(RequestChangeUserInfoDto requestChangeUserInfoDto)
			throws ApiException {
		return status(requestChangeUserInfoDto);
	}

	@Override
	public String sendUserFeedBack(RequestUserFeedBackDto requestUserFeedBackDto)
			throws ApiException {
		return status(requestUserFeedBackDto);
	}

	/**
	 * Same mapping as sendErrorMessage: true only for ret "0".
	 */
	@Override
	public Boolean setPushTag(RequestSetPushTag requestSetPushTag)
			throws ApiException {
		return "0".equals(status(requestSetPushTag));
	}

	@Override
	public String updatePayType(RequestUpdatePayTypeDto requestUpdatePayTypeDto)
			throws ApiException {
		return status(requestUpdatePayTypeDto);
	}

	@Override
	public String userLogout(RequestUserLogoutDto requestUserLogoutDto)
			throws ApiException {
		return status(requestUserLogoutDto);
	}

	@Override
	public Boolean deleteUserAddress(
			RequestDeleteUserAddressDto requestDeleteUserAddressDto)
			throws ApiException {
		return "0".equals(status(requestDeleteUserAddressDto));
	}

	@Override
	public SearchGoodsDto searchGoods(RequestSearchGoodsDto requestSearchGoodsDto)
			throws ApiException {
		return reply(requestSearchGoodsDto, SearchGoodsDto.class);
	}

	@Override
	public SearchSubbranchDto searchSubbranch(
			RequestSearchSubbranchDto requestSearchSubbranchDto) throws ApiException {
		return reply(requestSearchSubbranchDto, SearchSubbranchDto.class);
	}

	@Override
	public String uploadPic(UploadPicDto picDto) throws ApiException {
		return status(picDto);
	}

	@Override
	public GoodsListDto getGoodsListCached(RequestGoodsListDto requestGoodsListDto,
			Context context) throws ApiException {
		return reply(requestGoodsListDto, GoodsListDto.class);
	}

	@Override
	public MyOrdersListDto getMyOrdersListCached(RequestMyOrdersListDto ordersDto,
			Context context) throws ApiException {
		return reply(ordersDto, MyOrdersListDto.class);
	}

	/**
	 * 发送请求并返回成功结果，结果按 type 解析。
	 * 
	 * @throws ApiException
	 *             网络失败、数据有误或 ret 不为 "0" 时（消息为 msg）
	 */
	private <T> T reply(Object request, Class<T> type) throws ApiException {
		// send has already thrown on network errors and on non-object replies, so json here is
		// always a JSON object.
		JsonObject json = send(request);
		// The ret check comes before mapping, so a failed reply surfaces the server's msg rather
		// than a half-filled result object.
		String failure = failure(json);
		if (failure != null) {
			throw new ApiException(failure);
		}
		try {
			// Gson maps matching field names and ignores the rest, so ret and msg can sit
			// alongside the payload. A field whose JSON shape does not fit its Java type raises
			// JsonParseException.
			return gson.fromJson(json, type);
		} catch (JsonParseException e) {
			throw new ApiException(DATA_ERROR, e);
		}
	}

	/**
	 * 发送请求，成功时返回 "0"，否则返回服务器给出的提示信息。
	 * 
	 * @throws ApiException
	 *             网络失败或数据有误时
	 */
	private String status(Object request) throws ApiException {
		// Unlike reply, a server-side failure is returned as its message rather than thrown. For
		// example, {"ret":"1","msg":"code expired"} yields "code expired".
		String failure = failure(send(request));
		return failure == null ? "0" : failure;
	}

	/**
	 * 返回结果成功（ret 为 "0"）时返回 null，否则返回提示给用户的信息。
	 */
	private static String failure(JsonObject json) {
		// ret may arrive as a string or a number, because both "0" and 0 have the string form "0".
		// A missing ret, 0.0 or "00" all count as failure.
		JsonElement ret = json.get("ret");
		if (ret != null && ret.isJsonPrimitive() && "0".equals(ret.getAsString())) {
			return null;
		}
		JsonElement msg = json.get("msg");
		// An empty, missing or non-primitive msg falls through to DATA_ERROR, so the caller always
		// gets non-empty text to show.
		if (msg != null && msg.isJsonPrimitive() && !TextUtils.isEmpty(msg.getAsString())) {
			return msg.getAsString();
		}
		return DATA_ERROR;
	}

	/**
	 * 把请求参数以JSON方式POST到 api_url，返回服务器的JSON对象。
	 * 
	 * @throws ApiException
	 *             网络失败或返回的不是JSON对象时
	 */
	private JsonObject send(Object request) throws ApiException {
		// The body is encoded up front so that its UTF-8 byte count is known. A Chinese character
		// takes three bytes, so the two characters 地址 make 6 bytes, and that byte count, not the
		// character count, is what the streaming mode needs.
		byte[] body = gson.toJson(request).getBytes(StandardCharsets.UTF_8);
		String text;
		HttpURLConnection conn = null;
		try {
			// The endpoint is read on every call from the api_url string resource, through the
			// Application instance, which must already have run onCreate.
			URL url = new URL(APPFactoryApplication.getInstance().getString(R.string.api_url));
			conn = (HttpURLConnection) url.openConnection();
			// Each 10000 ms limit applies separately: one to connecting, and one to each blocking
			// read rather than to the whole exchange.
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// Fixed-length mode streams the body without buffering it and expects exactly
			// body.length bytes to be written.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body);
			} finally {
				// Closes the request stream on every path before the response code is asked for.
				out.close();
			}
			// Any status other than 200 stops the call before the body is read, so a server error
			// page is never parsed.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ApiException(DATA_ERROR);
			}
			InputStream in = conn.getInputStream();
			try {
				// Chunks are collected as raw bytes and decoded once at the end. This way a
				// multi-byte UTF-8 character split across two 4096-byte reads still decodes
				// correctly.
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				int n;
				while ((n = in.read(chunk)) != -1) {
					buffer.write(chunk, 0, n);
				}
				text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Connection, timeout and stream failures all become the same user-facing
			// NETWORK_ERROR, and the cause is kept.
			throw new ApiException(NETWORK_ERROR, e);
		} finally {
			// disconnect runs on success and failure alike. conn is null only if building the URL
			// or opening the connection failed.
			if (conn != null) {
				conn.disconnect();
			}
		}
		try {
			// Parsing happens after the connection is released, so it never holds the socket.
			JsonElement reply = JsonParser.parseString(text);
			// A top-level array, string or number is rejected, so failure and reply can always
			// call get on the result.
			if (!reply.isJsonObject()) {
				throw new ApiException(DATA_ERROR);
			}
			return reply.getAsJsonObject();
		} catch (JsonParseException e) {
			throw new ApiException(DATA_ERROR, e);
		}
	}
}
