package com.elreza.appfactory.dto;

/** CityLocation 返回结果。 */
public class CityLocationDto {
}
