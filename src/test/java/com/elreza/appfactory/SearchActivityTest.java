/*
 * Runs SearchActivity for goods and for branches against the server's search data: result lists,
 * keyword coloring, row clicks opening detail screens, the kept history, and the empty and reload
 * states. Each search waits until the loading view hides, since the request runs in the
 * background. The lists carry one header view, so adapters are unwrapped from
 * HeaderViewListAdapter and click positions are one higher than row indexes.
 */
package com.elreza.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.dto.DetailedSubBranchDto;
import com.elreza.appfactory.dto.NormalGoodsDto;
import com.elreza.appfactory.gui.activity.GoodDetailActivity;
import com.elreza.appfactory.gui.activity.SearchActivity;
import com.elreza.appfactory.gui.activity.SubbranchDetailsActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.stub.ApiServer;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTestBase {

	@Before
	public void session() throws Exception {
		holdSession();
	}

	private SearchActivity open(String from) {
		Intent intent = new Intent(app, SearchActivity.class).putExtra("from", from);
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	private void search(SearchActivity activity, String word) throws InterruptedException {
		((EditText) activity.findViewById(R.id.head_search_text)).setText(word);
		activity.findViewById(R.id.head_search_bt).performClick();
		waitFor(() -> activity.findViewById(R.id.search_loading).getVisibility() != View.VISIBLE);
	}

	/**
	 * getWrappedAdapter drops the header, so indexes match the data list.
	 */
	private static Adapter rows(SearchActivity activity, int list) {
		return ((HeaderViewListAdapter) ((ListView) activity.findViewById(list)).getAdapter()).getWrappedAdapter();
	}

	private static boolean shown(SearchActivity activity, int view) {
		return activity.findViewById(view).getVisibility() == View.VISIBLE;
	}

	@Test
	public void goodsSearchHighlightsWordAndOpensGoodsDetail() throws Exception {
		SearchActivity activity = open(SearchActivity.FROM_GOODS);
		search(activity, "奶茶");
		ListView list = activity.findViewById(R.id.result_list);
		Adapter rows = rows(activity, R.id.result_list);
		assertTrue(shown(activity, R.id.result_list));
		assertTrue(rows.getCount() >= 2);
		// Row 1 is bound fresh with a null convert view, using the keyword the adapter kept from
		// the search.
		TextView name = rows.getView(1, null, list).findViewById(R.id.goods_name);
		Spanned text = (Spanned) name.getText();
		int at = text.toString().indexOf("奶茶");
		// Exactly one span covers the two characters of the match.
		assertEquals(1, text.getSpans(at, at + 2, ForegroundColorSpan.class).length);

		// Position 2 is row 1 after the header; the clicked view itself is not needed.
		list.performItemClick(null, 2, 2);
		Intent detail = nextStarted();
		assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((NormalGoodsDto) rows.getItem(1)).getGoodsid(), detail.getStringExtra("goodsOrActivityId"));
		assertEquals(2, detail.getIntExtra("type", 0));
	}

	@Test
	public void branchSearchOpensBranchDetails() throws Exception {
		SearchActivity activity = open(SearchActivity.FROM_SUBBRANCH);
		search(activity, "中山路");
		Adapter rows = rows(activity, R.id.result_list);
		assertTrue(rows.getCount() >= 2);
		((ListView) activity.findViewById(R.id.result_list)).performItemClick(null, 1, 1);
		Intent detail = nextStarted();
		assertEquals(SubbranchDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((DetailedSubBranchDto) rows.getItem(0)).getId(), detail.getStringExtra("subbranchID"));
	}

	@Test
	public void historyKeepsFiveNewestWithoutRepeatsAcrossRestartsAndClears() throws Exception {
		SearchActivity activity = open(SearchActivity.FROM_GOODS);
		// Seven searches with b repeated: the repeat moves b to the front instead of adding it
		// again, and f pushes out a as the sixth distinct word, leaving f,b,e,d,c.
		for (String word : new String[] {"a", "b", "c", "d", "e", "b", "f"}) {
			search(activity, word);
		}
		// Finishing and reopening shows the history outlives the screen.
		activity.finish();

		activity = open(SearchActivity.FROM_GOODS);
		ListView list = activity.findViewById(R.id.history_list);
		Adapter rows = rows(activity, R.id.history_list);
		assertTrue(shown(activity, R.id.history_list));
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < rows.getCount(); i++) {
			words.append(((TextView) rows.getView(i, null, list).findViewById(R.id.search_history_text)).getText()).append(',');
		}
		// The last row is the clear entry, not a word.
		assertEquals("f,b,e,d,c," + app.getString(R.string.clear_search_history) + ",", words.toString());
		// Branch search keeps its own history, which is still empty.
		assertEquals(0, rows(open(SearchActivity.FROM_SUBBRANCH), R.id.history_list).getCount());

		// Row 5 is the clear entry; clicking it empties the goods history.
		rows.getView(5, null, list).performClick();
		assertEquals(0, rows(open(SearchActivity.FROM_GOODS), R.id.history_list).getCount());
	}

	@Test
	public void noMatchShowsEmptyStateAndServerDownShowsReload() throws Exception {
		SearchActivity activity = open(SearchActivity.FROM_SUBBRANCH);
		// No branch name contains this text, so the empty state shows the branch text.
		search(activity, "没有这个网点");
		assertTrue(shown(activity, R.id.search_empty));
		assertEquals(app.getString(R.string.search_subbranch_empty), ((TextView) activity.findViewById(R.id.tishi)).getText().toString());

		// With the server stopped the search fails and the reload view shows.
		server.stop();
		search(activity, "中山路");
		assertTrue(shown(activity, R.id.search_reload));
		// A restarted server starts with empty sessions, so a new session must be held before
		// reloading.
		server = new ApiServer(Files.readString(ApiServer.DATA)).start();
		holdSession();
		// Reload repeats the last search, which now fills the list.
		activity.findViewById(R.id.search_reload).performClick();
		waitFor(() -> shown(activity, R.id.result_list));
	}
}
