/*
 * Binds a list of goods to search result rows, each showing the goods name and the price after a
 * yen sign. Every occurrence of the current keyword in the name is colored in the app's theme
 * color. setKeyword does not notify the list, so a new keyword only shows once rows are bound
 * again through getView. highlight is shared with SubbranchResultAdapter.
 */
package com.elreza.appfactory.gui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.elreza.appfactory.dto.NormalGoodsDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.activity.SearchActivity;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

/**
 * 商品搜索结果，名称中的关键字以主题色标出。
 */
public class GoodsResultAdapter extends BaseAdapter {

	private final SearchActivity activity;

	private final List<NormalGoodsDto> goodsList;

	/**
	 * May be null or empty, and highlight then returns the name uncolored.
	 */
	private String keyword;

	public GoodsResultAdapter(SearchActivity activity, List<NormalGoodsDto> goodsList, RequestManager requestManager) {
		this.activity = activity;
		this.goodsList = goodsList;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/** 把 text 中的每处 keyword 标为主题色。 */
	static CharSequence highlight(String text, String keyword) {
		SpannableString span = new SpannableString(text);
		// This early return is required: indexOf("") matches at every offset and at + 0 never
		// advances, so the loop would not end.
		if (TextUtils.isEmpty(keyword)) {
			return span;
		}
		int color = APPFactoryApplication.getInstance().getThemeConfig().getColor();
		// Each search restarts at the end of the previous match, so matches never overlap; in
		// "aaa" with keyword "aa" only offsets 0 to 2 are colored.
		for (int at = text.indexOf(keyword); at >= 0; at = text.indexOf(keyword, at + keyword.length())) {
			// Each match needs its own span object, because setting the same span again only moves
			// it.
			span.setSpan(new ForegroundColorSpan(color), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		// A recycled row keeps its old views, and both text fields are overwritten below, so
		// nothing of the earlier item shows.
		if (convert == null) {
			convert = LayoutInflater.from(activity).inflate(R.layout.search_goods_item, parent, false);
		}
		NormalGoodsDto goods = goodsList.get(position);
		((TextView) convert.findViewById(R.id.goods_name)).setText(highlight(goods.getName(), keyword));
		((TextView) convert.findViewById(R.id.goods_price)).setText("¥" + goods.getPrice());
		return convert;
	}
}
