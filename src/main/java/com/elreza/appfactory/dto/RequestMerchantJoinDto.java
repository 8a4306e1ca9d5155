package com.elreza.appfactory.dto;

/** MerchantJoin 请求参数。 */
public class RequestMerchantJoinDto {
}
