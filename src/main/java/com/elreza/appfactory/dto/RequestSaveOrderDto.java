package com.elreza.appfactory.dto;

/** SaveOrder 请求参数。 */
public class RequestSaveOrderDto {
}
