package com.elreza.appfactory.dto;

/** UpdatePayType 请求参数。 */
public class RequestUpdatePayTypeDto {
}
