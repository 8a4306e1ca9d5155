package com.elreza.appfactory.dto;

/** UploadPic 返回结果。 */
public class UploadPicDto {
}
