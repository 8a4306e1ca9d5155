package com.elreza.appfactory.dto;

/** PtGoodsDetail 请求参数。 */
public class RequestPtGoodsDetailDto {
}
