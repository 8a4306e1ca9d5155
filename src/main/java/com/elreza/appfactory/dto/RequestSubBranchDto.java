package com.elreza.appfactory.dto;

/** SubBranch 请求参数。 */
public class RequestSubBranchDto {
}
