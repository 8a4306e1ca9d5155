package com.elreza.appfactory.dto;

/** MyOrdersList 请求参数。 */
public class RequestMyOrdersListDto {
}
