package com.elreza.appfactory.dto;

/** GoodsList 请求参数。 */
public class RequestGoodsListDto {
}
