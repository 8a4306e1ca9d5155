package com.elreza.appfactory.dto;

/** GoodsList 返回结果。 */
public class GoodsListDto {
}
