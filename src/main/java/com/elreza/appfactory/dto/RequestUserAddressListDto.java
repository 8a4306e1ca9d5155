package com.elreza.appfactory.dto;

/** UserAddressList 请求参数。 */
public class RequestUserAddressListDto {
}
