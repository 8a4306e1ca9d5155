package com.elreza.appfactory.dto;

/** Merchant 请求参数。 */
public class RequestMerchantDto {
}
