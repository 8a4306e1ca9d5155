package com.elreza.appfactory.dto;

/** VoteList 请求参数。 */
public class RequestVoteListDto {
}
