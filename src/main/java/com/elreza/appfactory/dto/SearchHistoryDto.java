/*
 * Wraps a search history list, null until set.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 搜索历史记录。
 */
public class SearchHistoryDto {

	private List<String> historys;

	/**
	 * Returns the stored list itself, not a copy, so caller edits show here.
	 */
	public List<String> getHistorys() {
		return historys;
	}

	public void setHistorys(List<String> historys) {
		this.historys = historys;
	}
}
