package com.elreza.appfactory.dto;

/** MyVoucherDetail 请求参数。 */
public class RequestMyVoucherDetailDto {
}
