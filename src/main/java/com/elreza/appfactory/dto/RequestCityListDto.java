package com.elreza.appfactory.dto;

/** CityList 请求参数。 */
public class RequestCityListDto {
}
