package com.elreza.appfactory.dto;

/** PtGoodsDetails 返回结果。 */
public class PtGoodsDetailsDto {
}
