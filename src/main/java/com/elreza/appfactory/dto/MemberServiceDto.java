package com.elreza.appfactory.dto;

/** MemberService 返回结果。 */
public class MemberServiceDto {
}
