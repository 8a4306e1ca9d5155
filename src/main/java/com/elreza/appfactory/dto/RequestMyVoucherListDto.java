package com.elreza.appfactory.dto;

/** MyVoucherList 请求参数。 */
public class RequestMyVoucherListDto {
}
