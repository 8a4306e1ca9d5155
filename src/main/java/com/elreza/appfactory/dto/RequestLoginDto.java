package com.elreza.appfactory.dto;

/** Login 请求参数。 */
public class RequestLoginDto {
}
