package com.elreza.appfactory.dto;

/** OrderDetail 请求参数。 */
public class RequestOrderDetailDto {
}
