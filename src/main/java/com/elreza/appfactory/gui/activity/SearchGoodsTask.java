/*
 * Runs a goods search for one keyword on behalf of SearchActivity and fills its result list.
 * onPreExecute switches the activity to state 2, doInBackground delegates to searchGoods, and
 * onPostExecute delegates to showSearchGoodsResult, which picks state 3, 4 or 5 from the outcome.
 * The keyword is fixed at construction, so each search needs a new task.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.dto.NormalGoodsDto;
import com.elreza.appfactory.dto.RequestSearchGoodsDto;
import com.elreza.appfactory.dto.SearchGoodsDto;
import com.elreza.appfactory.gui.adapter.GoodsResultAdapter;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

class SearchGoodsTask extends AsyncTask<Void, Void, SearchGoodsDto> {
  private String keyword;
  final SearchActivity activity;

  public SearchGoodsTask(SearchActivity activity, String keyword) {
    this.activity = activity;
    this.keyword = keyword;
  }

  protected SearchGoodsDto searchGoods(Void[] params) {
    AppApi server = new DefaultApiClient();
    RequestSearchGoodsDto searchGoods = new RequestSearchGoodsDto();
    SearchGoodsDto goods = null;
    searchGoods.setMerchantid(this.activity.context.getResources().getString(R.string.merchantid));
    searchGoods.setPid(this.activity.context.getResources().getString(R.string.pid));
    // Unlike CheckSmsCodeTask and SendVerifyCodeTask, the request is sent whether or not a session
    // id is present.
    String sessionId = SessionHelper.getSessionId();
    searchGoods.setSessionid(sessionId);
    searchGoods.setSearchtext(keyword);
    try {
      goods = server.searchGoods(searchGoods);
    } catch (ApiException e) {
      // A failed call is logged under the activity's className and becomes null, which leads to
      // state 3.
      Log.d(this.activity.className, e.toString());
      goods = null;
    }
    return goods;
  }

  protected void showSearchGoodsResult(SearchGoodsDto result) {
    super.onPostExecute(result);
    // Outcomes: a null result gives state 3, a null or empty goods list state 5, anything else
    // state 4 with the list shown.
    if (result != null) {
      List<NormalGoodsDto> goodsList = result.getGbs();
      if ((goodsList != null) && (goodsList.size() != 0)) {
        this.activity.showState(4);
        // The first search creates the adapter around the returned list; later searches clear and
        // refill the same goodsList in place and notify, so the adapter keeps its list reference.
        if (this.activity.goodsAdapter == null) {
          this.activity.goodsList = goodsList;
          this.activity.goodsAdapter = new GoodsResultAdapter(this.activity, this.activity.goodsList, this.activity.requestManager);
          this.activity.goodsAdapter.setKeyword(this.keyword);
          this.activity.resultList.setAdapter(this.activity.goodsAdapter);
        } else {
          this.activity.goodsAdapter.setKeyword(this.keyword);
          this.activity.goodsList.clear();
          this.activity.goodsList.addAll(result.getGbs());
          this.activity.goodsAdapter.notifyDataSetChanged();
        }
      } else {
        this.activity.showState(5);
      }
    } else {
      this.activity.showState(3);
    }
  }

  protected SearchGoodsDto doInBackground(Void[] params) {
    return searchGoods(params);
  }

  protected void onPostExecute(SearchGoodsDto result) {
    showSearchGoodsResult(result);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    this.activity.showState(2);
  }
}
