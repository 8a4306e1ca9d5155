/*
 * Read-only id, name and address of a branch; with no setters, values arrive only by field-level
 * parsing.
 */
package com.elreza.appfactory.dto;

/**
 * 网点信息。
 */
public class DetailedSubBranchDto {

	private String id;
	private String name;
	private String address;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}
