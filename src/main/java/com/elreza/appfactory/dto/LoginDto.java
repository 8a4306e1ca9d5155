package com.elreza.appfactory.dto;

/** Login 返回结果。 */
public class LoginDto {
}
