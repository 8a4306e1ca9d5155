/*
 * Holds the result of a branch search, returned by AppApi.searchSubbranch: two strings and a list
 * of DetailedSubBranchDto entries.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 网点搜索结果。
 */
public class SearchSubbranchDto {

 	
	private String cmd;
	private String ret;
	private List<DetailedSubBranchDto> branchs;

	
	public SearchSubbranchDto() {
		super();
	}

 
	public String getCmd() {
		return cmd;
	}

 
	public List<DetailedSubBranchDto> getBranchs() {
		return branchs;
	}

 
	public String getRet() {
		return ret;
	}

 	
 	
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * Keeps the caller's list object rather than a copy, and getBranchs hands back that same
	 * object.
	 */
	public void setBranchs(List<DetailedSubBranchDto> branchs) {
		this.branchs = branchs;
	}
 
	public void setRet(String ret) {
		this.ret = ret;
	}

 	@Override
 	public String toString() {
		return "cmd:" + cmd + ",ret:" + ret 
				+   ",branchs:" + branchs ;
	}
}
