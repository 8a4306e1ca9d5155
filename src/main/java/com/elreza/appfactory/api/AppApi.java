package com.elreza.appfactory.api;

import android.content.Context;

import com.elreza.appfactory.exception.ApiException;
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

/**
 * 定义平台所有API接口。
 */
public interface AppApi {
	/**
	 * 获取主页appconfig。
	 * 
	 * @param context
	 *            android 的 Context
	 * @throws ApiException
	 */
	ConfigDto getConfig(Context context, RequestConfigDto configDto,
			boolean isReset) throws ApiException;

	/**
	 * 获取城市列表。
	 * 
	 * @param context
	 *            android 的 Context
	 * @throws ApiException
	 */
	CityListDto getCityList(RequestCityListDto cityListDto, Context context,
			boolean isReset) throws ApiException;

	/**
	 * 获取手机当前位置
	 * 
	 * @throws ApiException
	 */
	CityLocationDto getCityLocation(RequestCityLocationDto locationDto)
			throws ApiException;

	/**
	 * 获取外卖商家及菜品的信息。
	 * 
	 * @param context
	 *            android 的 Context
	 * @throws ApiException
	 */
	TakeoutDto getTakeout(RequestTakeoutDto takeoutDto, Context context)
			throws ApiException;

	/**
	 * 查找商家信息。
	 * 
	 * @param context
	 *            android 的 Context
	 * @throws ApiException
	 */
	MerchantDto getMerchant(RequestMerchantDto merchantDto, Context context)
			throws ApiException;

	/**
	 * 提交订单信息
	 * 
	 * @throws ApiException
	 */
	String saveOrder(RequestSaveOrderDto orderDto) throws ApiException;

	/**
	 * 获取我的订单列表
	 * 
	 * @throws ApiException
	 */
	MyOrdersListDto getMyOrdersList(RequestMyOrdersListDto ordersDto,
			Context context) throws ApiException;

	/**
	 * 获取订单详情
	 * 
	 * @throws ApiException
	 */
	OrderDetailDto getOrderDetail(RequestOrderDetailDto orderDto)
			throws ApiException;

	/**
	 * 提交评价信息
	 * 
	 * @throws ApiException
	 */
	String vote(RequestVoteDto voteDto) throws ApiException;

	/**
	 * 提交投诉信息
	 * 
	 * @throws ApiException
	 */
	Boolean sendErrorMessage(RequestSendErrorMessageDto errorDto)
			throws ApiException;

	/**
	 * 获取评价列表信息
	 * 
	 * @throws ApiException
	 */
	VoteListDto getVoteList(RequestVoteListDto voteDto) throws ApiException;

	/**
	 * 获取我的评价列表信息
	 * 
	 * @throws ApiException
	 */
	MyVotesDto getMyVotes(RequestMyVotesDto voteDto) throws ApiException;

	/**
	 * 获取评价详细信息
	 * 
	 * @throws ApiException
	 */
	VoteDetailsDto getVoteDetails(RequestVoteDetailsDto voteDto)
			throws ApiException;

	/**
	 * 获取-收货地址列表
	 * 
	 * @throws ApiException
	 */
	UserAddressListDto getUserAddressList(RequestUserAddressListDto addressDto)
			throws ApiException;

	/**
	 * 保存用户选择的收获地址信息
	 * 
	 * @throws ApiException
	 */
	String saveUserAddress(RequestSaveUserAddressDto addressDto)
			throws ApiException;

	/**
	 * 校验验证码
	 * 
	 * @throws ApiException
	 */
	public String verifyCode(RequestVerifyCodeDto verifyDto)
			throws ApiException ;

	/**
	 * get poster list
	 * 
	 * @throws ApiException
	 */
	public AdListDto getAdList(RequestGetAdListDto adListDto)
			throws ApiException;

	/**
	 * get push
	 * 
	 * @throws ApiException
	 */
	public PushDto getPush(RequestPushDto pushDto)
			throws ApiException;
	
	/**
	 * get user grade
	 * 
	 * @throws ApiException
	 */
	public UserGradeDto getUserGrade(RequestUserGradeDto gradeDto)
			throws ApiException;
	
	/**
	 * get voucher list
	 * 
	 * @throws ApiException
	 */
	public VoucherListDto getVoucherList(RequestVoucherListDto voucherDto)
			throws ApiException;
	
	/**
	 * get goods list
	 * 
	 * @throws ApiException
	 */
	public GoodsListDto getGoodsList(RequestGoodsListDto requestGoodsListDto,Context context)
			throws ApiException;
	
	/**
	 * get getMainContentList
	 * 
	 * @throws ApiException
	 */
	public MainContentListDto getMainContentList(RequestMainFormDto mainFormDto)
			throws ApiException;
	
	/**
	 * get getPtDetails
	 * 
	 * @throws ApiException
	 */
	public PtDetailsDto getPtDetails(RequestPtDetailsDto requestPtDetailsDto)
			throws ApiException;
	
	/**
	 * get user login
	 * 
	 * @throws ApiException
	 */
	public LoginDto login(RequestLoginDto requestLoginDto)
			throws ApiException;
	
	/**
	 * get MyVoucherList
	 * 
	 * @throws ApiException
	 */
	public MyVoucherListDto getMyVoucherList(RequestMyVoucherListDto requestMyVoucherListDto)
			throws ApiException;
	
	/**
	 * get MyVoucherDetail
	 * 
	 * @throws ApiException
	 */
	public MyVoucherDetailDto getMyVoucherDetail(RequestMyVoucherDetailDto requestMyVoucherDetailDto)
			throws ApiException;
	
	/**
	 * get ClientUpdate
	 * 
	 * @throws ApiException
	 */
	public ClientUpdateDto checkClientUpdate(RequestClientUpdateDto requestClientUpdateDto)
			throws ApiException;
	
	/**
	 * report app install
	 * 
	 * @throws ApiException
	 */
   public void reportAppInstall(RequestAppInstallDto requestAppInstallDto) throws ApiException;
	/**
	 * get PtGoodsDetail
	 * 
	 * @throws ApiException
	 */
	public PtGoodsDetailsDto getPtGoodsDetails(RequestPtGoodsDetailDto requestPtGoodsDetailDto)
			throws ApiException;
   
   //网点
	public SubBranchDto getSubBranch(RequestSubBranchDto requestSubBranchDto, Context context ) throws ApiException;
   //关于我们
	public AboutDto getAbout(RequestAboutDto requestAboutDto, Context context ) throws ApiException;
	//预约
	public AppointMentDto makeAppointment(RequestAppointmentDto requestAppointmentDto, Context context ) throws ApiException;
	//网点详情
	public SubbranchDetailsDto getSubbranchDetails(RequestSubbranchDetailsDto requestSubbranchDetailsDto) throws ApiException;
	//加盟
	public MerchantJoinDto joinMerchant(RequestMerchantJoinDto requestMerchantJoinDto, Context context) throws ApiException;
	//会员服务
	public MemberServiceDto getMemberService(RequestMemberServiceDto requestMemberServiceDto, Context context) throws ApiException;
	//用户登录
	public UserLoginDto userLogin(RequestUserLoginDto requestUserLoginDto) throws ApiException;
	//校验短信验证码
	public String checkSmsCode(RequestCheckSmsCodeDto requestCheckSmsCodeDto) throws ApiException;
	//设置密码
	public String setLoginPassword(RequestSetLoginPassDto requestSetLoginPassDto) throws ApiException;
	//修改密码
	public String changePassword(RequestChangePWDDto requestChangePWDDto) throws ApiException;
	//更换手机号码
	public String changeMobile(RequestChangeMobDto requestChangeMobDto) throws ApiException;
	//修改用户信息
	public String changeUserInfo(RequestChangeUserInfoDto requestChangeUserInfoDto) throws ApiException;
	//发送用户反馈
	public String sendUserFeedBack(RequestUserFeedBackDto requestUserFeedBackDto) throws ApiException;
	//设置推送Push
	public Boolean setPushTag(RequestSetPushTag requestSetPushTag) throws ApiException;
	//更新订单支付方式
	public String updatePayType(RequestUpdatePayTypeDto requestUpdatePayTypeDto) throws ApiException;
	//用户退出登录
	public String  userLogout(RequestUserLogoutDto requestUserLogoutDto) throws ApiException;
	
	//删除用户常用地址
	public Boolean  deleteUserAddress(RequestDeleteUserAddressDto requestDeleteUserAddressDto) throws ApiException;

	//外卖商品搜索
	public SearchGoodsDto searchGoods(RequestSearchGoodsDto requestSearchGoodsDto) throws ApiException;

	//商家位置搜索
	public SearchSubbranchDto searchSubbranch(RequestSearchSubbranchDto requestSearchSubbranchDto) throws ApiException;

	//上传相片
	public String uploadPic(UploadPicDto picDto) throws ApiException;
	
	
	/**
	 * 获取商品列表
	 * 
	 * @param context
	 *            android 的 Context
	 * @throws ApiException
	 */
	GoodsListDto getGoodsListCached(RequestGoodsListDto requestGoodsListDto, Context context)
			throws ApiException;
	
	
	/**
	 * 获取我的订单列表
	 * 
	 * @throws ApiException
	 */
	public MyOrdersListDto getMyOrdersListCached(RequestMyOrdersListDto ordersDto,
			Context context) throws ApiException;
	

}
