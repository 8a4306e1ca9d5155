package com.elreza.appfactory.dto;

/** ChangeMob 请求参数。 */
public class RequestChangeMobDto {
}
