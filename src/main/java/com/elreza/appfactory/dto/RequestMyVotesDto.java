package com.elreza.appfactory.dto;

/** MyVotes 请求参数。 */
public class RequestMyVotesDto {
}
