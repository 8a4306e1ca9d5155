package com.elreza.appfactory.dto;

/** Vote 请求参数。 */
public class RequestVoteDto {
}
