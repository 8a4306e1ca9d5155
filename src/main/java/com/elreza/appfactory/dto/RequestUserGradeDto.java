package com.elreza.appfactory.dto;

/** UserGrade 请求参数。 */
public class RequestUserGradeDto {
}
