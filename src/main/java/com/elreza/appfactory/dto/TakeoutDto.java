package com.elreza.appfactory.dto;

/** Takeout 返回结果。 */
public class TakeoutDto {
}
