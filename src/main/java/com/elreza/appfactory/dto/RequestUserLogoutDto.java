package com.elreza.appfactory.dto;

/** UserLogout 请求参数。 */
public class RequestUserLogoutDto {
}
