package com.elreza.appfactory.dto;

/** OrderDetail 返回结果。 */
public class OrderDetailDto {
}
