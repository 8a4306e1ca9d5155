package com.elreza.appfactory.dto;

/** UserLogin 请求参数。 */
public class RequestUserLoginDto {
}
