package com.elreza.appfactory.dto;

/** ClientUpdate 返回结果。 */
public class ClientUpdateDto {
}
