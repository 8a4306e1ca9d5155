package com.elreza.appfactory.dto;

/** UserGrade 返回结果。 */
public class UserGradeDto {
}
