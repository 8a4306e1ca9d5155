package com.elreza.appfactory.dto;

/** PtDetails 返回结果。 */
public class PtDetailsDto {
}
