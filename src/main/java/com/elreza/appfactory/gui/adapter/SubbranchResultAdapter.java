/*
 * Binds branch search results to rows that show the name and the address. Keyword matches in the
 * name are colored by GoodsResultAdapter.highlight. As with the goods adapter, a keyword set later
 * only shows once the rows are bound again.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.elreza.appfactory.dto.DetailedSubBranchDto;
import com.elreza.appfactory.gui.activity.SearchActivity;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/**
 * 网点搜索结果，名称中的关键字以主题色标出。
 */
public class SubbranchResultAdapter extends BaseAdapter {

	private final SearchActivity activity;

	private final List<DetailedSubBranchDto> subbranchList;

	/**
	 * Null or empty leaves names uncolored, since highlight returns early for it.
	 */
	private String keyword;

	public SubbranchResultAdapter(SearchActivity activity, List<DetailedSubBranchDto> subbranchList, RequestManager requestManager) {
		this.activity = activity;
		this.subbranchList = subbranchList;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return subbranchList.size();
	}

	@Override
	public Object getItem(int position) {
		return subbranchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		// Only a new row is inflated; a recycled one gets both its texts replaced below.
		if (convert == null) {
			convert = LayoutInflater.from(activity).inflate(R.layout.search_subbranch_item, parent, false);
		}
		DetailedSubBranchDto subbranch = subbranchList.get(position);
		((TextView) convert.findViewById(R.id.subbranch_name)).setText(GoodsResultAdapter.highlight(subbranch.getName(), keyword));
		((TextView) convert.findViewById(R.id.subbranch_address)).setText(subbranch.getAddress());
		return convert;
	}
}
