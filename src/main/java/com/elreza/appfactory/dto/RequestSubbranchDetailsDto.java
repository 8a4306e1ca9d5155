package com.elreza.appfactory.dto;

/** SubbranchDetails 请求参数。 */
public class RequestSubbranchDetailsDto {
}
