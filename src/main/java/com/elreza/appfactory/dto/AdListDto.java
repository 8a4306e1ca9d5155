package com.elreza.appfactory.dto;

/** AdList 返回结果。 */
public class AdListDto {
}
