package com.elreza.appfactory.dto;

/** MyVoucherList 返回结果。 */
public class MyVoucherListDto {
}
