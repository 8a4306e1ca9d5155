package com.elreza.appfactory.dto;

/** CityLocation 请求参数。 */
public class RequestCityLocationDto {
}
