package com.elreza.appfactory.dto;

/** About 返回结果。 */
public class AboutDto {
}
