package com.elreza.appfactory.dto;

/** Takeout 请求参数。 */
public class RequestTakeoutDto {
}
