/*
 * Runs a keyword search in one of two modes, goods or sub-branches, chosen by the "from" intent
 * extra, which must equal FROM_GOODS or FROM_SUBBRANCH. The search history is stored in
 * preferences as Gson JSON under a per-mode key, so each mode keeps its own list. performSearch
 * validates the keyword, records it through saveHistory, hides the keyboard and starts the mode's
 * AsyncTask unless one is already running. showState picks which panel is visible among history,
 * search row, loading, reload, results and empty. The package-private lists and adapters are
 * reachable from the task, watcher and adapter classes that are built with this activity.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.elreza.appfactory.dto.DetailedSubBranchDto;
import com.elreza.appfactory.dto.NormalGoodsDto;
import com.elreza.appfactory.dto.SearchHistoryDto;
import com.elreza.appfactory.gui.adapter.GoodsResultAdapter;
import com.elreza.appfactory.gui.adapter.SubbranchResultAdapter;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Compared with the "from" extra and also used as the prefix of the preference key, giving
     * "SubbranchActivity_search_history" for this mode.
     */
    public static String FROM_SUBBRANCH = "SubbranchActivity";

    public static String FROM_GOODS = "GoodsActivity";

    String className = this.getClass().getSimpleName();

    EditText searchEdit;



    private TextView searchButton;


    private LinearLayout searchLayout;


    TextView searchTextView;


    private ImageButton backButton;

    private ImageButton clearButton;

    private PullLoadListView historyList;

    private SearchHistoryAdapter historyAdapter;

    private TextWatcher searchWatcher = new SearchTextWatcher(this);

    Context context;

    private View loadingView;

    private TextView emptyText;

    private LinearLayout reloadLayout;

    private LinearLayout emptyLayout;

    PullLoadListView resultList;

    GoodsResultAdapter goodsAdapter;

    SubbranchResultAdapter subbranchAdapter;

    RequestManager requestManager;

    private SearchHistoryDto history;

    private String from;

    private SearchGoodsTask goodsTask;

    List<NormalGoodsDto> goodsList;

    private SearchSubbranchTask subbranchTask;

    List<DetailedSubBranchDto> subbranchList;

    List<String> historyItems;

    /**
     * There are two emptiness checks: one on the raw text and one on the trimmed text. A keyword
     * of only spaces therefore returns here and never reaches the history or a task.
     */
    final void performSearch() {
        Editable keyword = searchEdit.getText();
        if (TextUtils.isEmpty(keyword)) {
            return;
        } else {
            String word = keyword.toString().trim();
            if (TextUtils.isEmpty(word)) {
                return;
            }
        }

        // The history is saved before the task guard below. A search tapped while a task is still
        // running is still recorded, but no new request starts for it.
        saveHistory();

        ToastUtil.hideSoftInput(SearchActivity.this, searchEdit);

        if (from.equals(FROM_GOODS)) {
            // A new task is created only when there is none yet or the previous one is no longer
            // RUNNING. A finished or cancelled AsyncTask cannot be executed again, so a fresh
            // instance is needed each time.
            if (goodsTask == null || goodsTask.getStatus() != AsyncTask.Status.RUNNING) {
                goodsTask = new SearchGoodsTask(this, keyword.toString().trim());
                goodsTask.execute();
            }
        } else if (from.equals(FROM_SUBBRANCH)) {
            if (subbranchTask == null || subbranchTask.getStatus() != AsyncTask.Status.RUNNING) {
                subbranchTask = new SearchSubbranchTask(this, keyword.toString().trim());
                subbranchTask.execute();
            }
        }
    }

    /**
     * State 0 shows history, 1 the search row, 2 loading, 3 reload, 4 results and 5 the empty
     * panel, with all the other panels hidden. Only states 0 and 1 touch clearButton, so in states
     * 2 to 5 it keeps whatever visibility it last had. Any other number leaves every view
     * unchanged.
     */
    final void showState(int state) {

        switch (state) 
        {
        case 0:
        	
            clearButton.setVisibility(View.GONE);

            historyList.setVisibility(View.VISIBLE);

            searchLayout.setVisibility(View.GONE);

            loadingView.setVisibility(View.GONE);

            reloadLayout.setVisibility(View.GONE);

            resultList.setVisibility(View.GONE);
            
            emptyLayout.setVisibility(View.GONE);

            break;

        case 1:
        
            clearButton.setVisibility(View.VISIBLE);

            historyList.setVisibility(View.GONE);

            searchLayout.setVisibility(View.VISIBLE);

            loadingView.setVisibility(View.GONE);

            reloadLayout.setVisibility(View.GONE);

            resultList.setVisibility(View.GONE);
            
            emptyLayout.setVisibility(View.GONE);

            break;

        case 2:
        
            historyList.setVisibility(View.GONE);

            searchLayout.setVisibility(View.GONE);

            loadingView.setVisibility(View.VISIBLE);

            reloadLayout.setVisibility(View.GONE);

            resultList.setVisibility(View.GONE);
            
            emptyLayout.setVisibility(View.GONE);

            break;

        case 3:
        	
            historyList.setVisibility(View.GONE);

            searchLayout.setVisibility(View.GONE);

            loadingView.setVisibility(View.GONE);

            reloadLayout.setVisibility(View.VISIBLE);

            resultList.setVisibility(View.GONE);
            
            emptyLayout.setVisibility(View.GONE);

            break;

        case 4:
        	
            historyList.setVisibility(View.GONE);

            searchLayout.setVisibility(View.GONE);

            loadingView.setVisibility(View.GONE);

            reloadLayout.setVisibility(View.GONE);

            resultList.setVisibility(View.VISIBLE);
            
            emptyLayout.setVisibility(View.GONE);

            break;
        case 5:
        	
            historyList.setVisibility(View.GONE);

            searchLayout.setVisibility(View.GONE);

            loadingView.setVisibility(View.GONE);

            reloadLayout.setVisibility(View.GONE);

            resultList.setVisibility(View.GONE);
            
            emptyLayout.setVisibility(View.VISIBLE);
            
            // The empty message depends on the mode, and for any other "from" value the text is
            // left as it was.
            if(from.equals(FROM_GOODS)){
            	 emptyText.setText(getResources().getString(R.string.search_goods_empty));
            }else if(from.equals(FROM_SUBBRANCH)){
            	emptyText.setText(getResources().getString(R.string.search_subbranch_empty));
            }

            break;
        default:
            break;
        }
    }

    /**
     * When nothing is stored yet, history and historyItems are left untouched and may stay null;
     * saveHistory copes with that by creating both.
     */
    final void loadHistory() {
        String historyStr = PreferenceUtil.getString(this, from + "_search_history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            history = new Gson().fromJson(historyStr, SearchHistoryDto.class);
            historyItems = history.getHistorys();
        }
    }

    private void saveHistory() {

        Editable keyword = searchEdit.getText();
        if (TextUtils.isEmpty(keyword)) 
        {
        	return;
        } 

        if (historyItems == null) 
        {
            historyItems = new ArrayList<String>();
        }
        
        // Moves a repeated keyword to the front instead of duplicating it: with [a, b, c],
        // searching "b" gives [b, a, c].
        if (historyItems.contains(keyword.toString().trim())) 
        {
            int index = historyItems.indexOf(keyword.toString().trim());
            historyItems.remove(index);
        }
        
        historyItems.add(0, keyword.toString().trim());
        
        // Keep only the five most recent entries.
        if (historyItems.size() > 5) 
        {
            for (int i = 5; i < historyItems.size(); i++) 
            {
                historyItems.remove(i);
            }
        }
        
        if (history == null)
        	{
        	  history = new SearchHistoryDto();
        	} 
        history.setHistorys(historyItems);
       
       
        // The whole DTO is rewritten as JSON on every save, and the history adapter is then told
        // to redraw.
        PreferenceUtil.putString(this, this.from + "_search_history", new Gson().toJson(history));
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Calls setHistorys on history, so history must already exist, either from loadHistory or from
     * an earlier saveHistory. The list is replaced rather than cleared, so historyItems points at
     * the new empty list.
     */
    final void clearHistory() {
        historyItems = new ArrayList<String>();
        history.setHistorys(historyItems);
       
        PreferenceUtil.putString(this, from + "_search_history", new Gson().toJson(history));
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) 
    {
        if (v == backButton) 
        {

            finish();
        } 
        else if (v == clearButton) 
        {
            searchEdit.setText("");
        } 
        else if (v == searchLayout || v == searchButton || v == reloadLayout) 
        {
            performSearch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        
        context = this;

        requestManager = Glide.with(this);

        // The mode is read before any view setup because from.equals is called right after, so
        // this activity requires the extra to be present.
        from = getIntent().getStringExtra("from");

        LinearLayout headLayout = (LinearLayout) findViewById(R.id.head);
        backButton = (ImageButton) findViewById(R.id.head_back);

    	searchButton = (TextView) findViewById(R.id.head_search_bt);
	

        clearButton = (ImageButton) findViewById(R.id.head_search_del);
        searchEdit = (EditText) findViewById(R.id.head_search_text);

        if (from.equals(FROM_GOODS)) 
        {
            searchEdit.setHint(getResources().getString(R.string.goods_search_hint));
        } 
        else if (from.equals(FROM_SUBBRANCH)) 
        {
            searchEdit.setHint(getResources().getString(R.string.subbranch_search_hint));
        }
        headLayout.setBackgroundColor(APPFactoryApplication.getInstance().getThemeConfig().getColor());
        backButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getThemeConfig().getTopBtn().getBackground()));

        searchButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getThemeConfig().getTopBtn().getBackground()));
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        historyList = (PullLoadListView) findViewById(R.id.history_list);
        // Pull-to-load and pull-to-refresh are switched off on both lists, so these views act here
        // as plain lists.
        historyList.setPullLoadEnable(false);
        historyList.setPullRefreshEnable(false);
        historyAdapter = new SearchHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);

        searchLayout = (LinearLayout) findViewById(R.id.search);


        searchTextView = (TextView) findViewById(R.id.search_text);
        searchLayout.setOnClickListener(this);

        searchEdit.addTextChangedListener(searchWatcher);

        reloadLayout = (LinearLayout) findViewById(R.id.search_reload);
        reloadLayout.setOnClickListener(this);

        loadingView = findViewById(R.id.search_loading);

        resultList = (PullLoadListView) findViewById(R.id.result_list);
        resultList.setPullLoadEnable(false);
        resultList.setPullRefreshEnable(false);

        emptyLayout = (LinearLayout) findViewById(R.id.search_empty);
        emptyText = (TextView) findViewById(R.id.tishi);
        // Starts on the history panel. After that, the text watcher and the search flow switch
        // states.
        showState(0);

        resultList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (from.equals(FROM_GOODS)) 
        {
            // Click positions are shifted by one: position 1 opens goodsList.get(0), and position
            // 0 or any position past the list size is ignored.
            if (position >= 1 && position <= goodsList.size()) 
            {
                Intent intent = new Intent(this, GoodDetailActivity.class);
                intent.putExtra("goodsOrActivityId", goodsList.get(position - 1).getGoodsid());
                // The detail screen receives type 2 together with the goods id.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        } 
        else if (from.equals(FROM_SUBBRANCH)) 
        {
            if (position >= 1 && position <= subbranchList.size()) 
            {
                Intent intent = new Intent(this, SubbranchDetailsActivity.class);
                intent.putExtra("subbranchID", subbranchList.get(position - 1).getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pauses the Glide image loads tied to this activity while it is not visible.
        requestManager.pauseRequests();
    }

}
