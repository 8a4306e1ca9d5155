package com.elreza.appfactory.dto;

/** VoteDetails 请求参数。 */
public class RequestVoteDetailsDto {
}
