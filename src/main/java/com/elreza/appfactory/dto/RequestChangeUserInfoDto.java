package com.elreza.appfactory.dto;

/** ChangeUserInfo 请求参数。 */
public class RequestChangeUserInfoDto {
}
