package com.elreza.appfactory.dto;

/** CityList 返回结果。 */
public class CityListDto {
}
