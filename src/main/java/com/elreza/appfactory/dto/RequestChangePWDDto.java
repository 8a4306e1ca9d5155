package com.elreza.appfactory.dto;

/** ChangePWD 请求参数。 */
public class RequestChangePWDDto {
}
