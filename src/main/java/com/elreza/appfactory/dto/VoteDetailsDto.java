package com.elreza.appfactory.dto;

/** VoteDetails 返回结果。 */
public class VoteDetailsDto {
}
