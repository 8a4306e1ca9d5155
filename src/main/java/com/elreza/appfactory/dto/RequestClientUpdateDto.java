package com.elreza.appfactory.dto;

/** ClientUpdate 请求参数。 */
public class RequestClientUpdateDto {
}
