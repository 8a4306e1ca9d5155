package com.elreza.appfactory.dto;

/** AppointMent 返回结果。 */
public class AppointMentDto {
}
