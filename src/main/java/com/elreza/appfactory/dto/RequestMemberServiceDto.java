package com.elreza.appfactory.dto;

/** MemberService 请求参数。 */
public class RequestMemberServiceDto {
}
