package com.elreza.appfactory.dto;

/** DeleteUserAddress 请求参数。 */
public class RequestDeleteUserAddressDto {
}
