package com.elreza.appfactory.dto;

/** SubBranch 返回结果。 */
public class SubBranchDto {
}
