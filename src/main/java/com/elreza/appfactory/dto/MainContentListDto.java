package com.elreza.appfactory.dto;

/** MainContentList 返回结果。 */
public class MainContentListDto {
}
