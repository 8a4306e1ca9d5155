package com.elreza.appfactory.dto;

/** UserLogin 返回结果。 */
public class UserLoginDto {
}
