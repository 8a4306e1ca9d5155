package com.elreza.appfactory.dto;

/** VoteList 返回结果。 */
public class VoteListDto {
}
