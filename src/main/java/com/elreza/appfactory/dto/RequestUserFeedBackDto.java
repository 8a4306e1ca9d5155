package com.elreza.appfactory.dto;

/** UserFeedBack 请求参数。 */
public class RequestUserFeedBackDto {
}
