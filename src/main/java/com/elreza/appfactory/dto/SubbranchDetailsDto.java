package com.elreza.appfactory.dto;

/** SubbranchDetails 返回结果。 */
public class SubbranchDetailsDto {
}
