package com.elreza.appfactory.dto;

/** MyVotes 返回结果。 */
public class MyVotesDto {
}
