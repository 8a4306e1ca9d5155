package com.elreza.appfactory.dto;

/** MerchantJoin 返回结果。 */
public class MerchantJoinDto {
}
