package com.elreza.appfactory.dto;

/** MyOrdersList 返回结果。 */
public class MyOrdersListDto {
}
