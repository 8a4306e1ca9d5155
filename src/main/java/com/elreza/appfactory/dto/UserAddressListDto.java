package com.elreza.appfactory.dto;

/** UserAddressList 返回结果。 */
public class UserAddressListDto {
}
