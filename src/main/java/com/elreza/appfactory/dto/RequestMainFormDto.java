package com.elreza.appfactory.dto;

/** MainForm 请求参数。 */
public class RequestMainFormDto {
}
