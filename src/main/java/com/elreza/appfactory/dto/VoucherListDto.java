package com.elreza.appfactory.dto;

/** VoucherList 返回结果。 */
public class VoucherListDto {
}
