package com.elreza.appfactory.dto;

/** Merchant 返回结果。 */
public class MerchantDto {
}
