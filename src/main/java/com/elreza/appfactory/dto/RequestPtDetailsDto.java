package com.elreza.appfactory.dto;

/** PtDetails 请求参数。 */
public class RequestPtDetailsDto {
}
