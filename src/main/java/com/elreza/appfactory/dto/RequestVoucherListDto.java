package com.elreza.appfactory.dto;

/** VoucherList 请求参数。 */
public class RequestVoucherListDto {
}
