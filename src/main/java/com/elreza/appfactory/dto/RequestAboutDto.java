package com.elreza.appfactory.dto;

/** About 请求参数。 */
public class RequestAboutDto {
}
