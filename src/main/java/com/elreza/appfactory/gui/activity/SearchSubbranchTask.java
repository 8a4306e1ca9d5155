/*
 * Runs a branch search for one keyword on behalf of SearchActivity, sending the saved location
 * along, and fills its result list with the matches. onPreExecute sets state 2, doInBackground
 * delegates to searchSubbranch, and onPostExecute delegates to showSearchSubbranchResult, which
 * picks state 3, 4 or 5. It follows the same steps as SearchGoodsTask but uses the activity's
 * subbranch list and adapter.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.dto.DetailedSubBranchDto;
import com.elreza.appfactory.dto.RequestSearchSubbranchDto;
import com.elreza.appfactory.dto.SearchSubbranchDto;
import com.elreza.appfactory.gui.adapter.SubbranchResultAdapter;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

class SearchSubbranchTask extends AsyncTask<Void, Void, SearchSubbranchDto> {

	private String keyword;
	final SearchActivity activity;

	public SearchSubbranchTask(SearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	protected SearchSubbranchDto searchSubbranch(Void[] params) {
		AppApi server = new DefaultApiClient();
		RequestSearchSubbranchDto requestSearchSubbranchDto = new RequestSearchSubbranchDto();
		SearchSubbranchDto searchSubbranchDto = null;
		requestSearchSubbranchDto.setMerchantid(activity.context.getResources().getString(R.string.merchantid));
		requestSearchSubbranchDto.setPid(activity.context.getResources().getString(R.string.pid));
		String sessionId = SessionHelper.getSessionId();
		requestSearchSubbranchDto.setSessionid(sessionId);
		// The location comes from the "location" preference and falls back to an empty string when
		// none is stored.
		requestSearchSubbranchDto.setLocation(PreferenceUtil.getString(activity.context, "location", ""));
        requestSearchSubbranchDto.setSearchtext(keyword); 
        
        try {
            searchSubbranchDto = server.searchSubbranch(requestSearchSubbranchDto);
        } catch (ApiException e) {
            // Any API failure is logged and turned into a null result, shown as state 3.
            Log.d(this.activity.className, e.toString());
            searchSubbranchDto = null;
        }
        return searchSubbranchDto;
	}

	protected void showSearchSubbranchResult(SearchSubbranchDto result) {
		super.onPostExecute(result);
        if (result != null) {
            List<DetailedSubBranchDto> subbranchList = result.getBranchs();
            // A null result gives state 3, a null or empty branch list state 5, anything else
            // state 4.
            if (subbranchList == null || subbranchList.size() == 0) {
                activity.showState(5);
            } else {
                activity.showState(4);
                // The first results create the adapter over the returned list; later ones update
                // its keyword and clear and refill the same subbranchList so the adapter keeps its
                // reference, then notify.
                if (activity.subbranchAdapter == null) {
                    activity.subbranchList = subbranchList;
                    activity.subbranchAdapter = new SubbranchResultAdapter(activity, activity.subbranchList, activity.requestManager);
                    activity.subbranchAdapter.setKeyword(keyword);
                    activity.resultList.setAdapter(activity.subbranchAdapter);
                } else {
                	activity.subbranchAdapter.setKeyword(keyword);
                	activity.subbranchList.clear();
                	activity.subbranchList.addAll(subbranchList);
                	activity.subbranchAdapter.notifyDataSetChanged();
                }
            }
        } else {
            activity.showState(3);
        }
	}

	@Override
	protected SearchSubbranchDto doInBackground(Void... params) {
		return searchSubbranch(params);
	}

	@Override
	protected void onPostExecute(SearchSubbranchDto result) {
		showSearchSubbranchResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showState(2);
	}
}
