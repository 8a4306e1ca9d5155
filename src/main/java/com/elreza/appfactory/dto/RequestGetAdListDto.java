package com.elreza.appfactory.dto;

/** GetAdList 请求参数。 */
public class RequestGetAdListDto {
}
