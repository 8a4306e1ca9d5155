package com.elreza.appfactory.dto;

/** MyVoucherDetail 返回结果。 */
public class MyVoucherDetailDto {
}
