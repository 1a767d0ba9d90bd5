/*
 * Lists the products of one category, given by the cat_id extra, with a top menu of three sort
 * tabs and pull-up paging. findViews wires the list, the sort menu and the retry text, then loads
 * tab 0 in descending order as a refresh. Later pages come from pull-up, which reuses tabIndex and
 * sortAscending. Each load posts the category, a sort code and the page to the gallery endpoint.
 * PdListResponseCallback receives the pull list view and the refresh flag, and tapping a row opens
 * the detail for that item's product_id.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.PdListResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.TabTopSortMenu;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.list.AssortPdsView;

import java.util.LinkedHashMap;

public class PdListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OnRefreshListener{
    public static String titleExtra = "title";
    public static String catIdExtra = "cat_id";
    private TabTopSortMenu sortMenu;
    AssortPdsView pdsView;
    /**
     * page is sent as is with each request and is only reset to 1 here on a refresh.
     */
    int page = 1;
    int tabIndex;
    boolean sortAscending = false;

    /**
     * Pull-down does nothing; a refresh happens only through loadPdsByTab with isRefresh true.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Maps tab and direction to the orderby code: tab 0 sends 1 ascending or 4 descending, tab 1
     * sends 2 or 5, and tab 2 sends 3 or 6. For example, tab 1 descending posts orderby 5. Any
     * other tabIndex sends no request.
     */
    void loadPdsByTab(boolean isRefresh, int tabIndex, boolean sortAscending) {
        switch (tabIndex) {
            case 0:
                loadProducts(isRefresh, getIntent().getStringExtra(catIdExtra), sortAscending ? "1" : "4");
                break;
            case 1:
                loadProducts(isRefresh, getIntent().getStringExtra(catIdExtra), sortAscending ? "2" : "5");
                break;
            case 2:
                loadProducts(isRefresh, getIntent().getStringExtra(catIdExtra), sortAscending ? "3" : "6");
                break;
        }
    }

    private void loadProducts(boolean isRefresh, String catId, String orderby) {
        if (isRefresh) {
            page = 1;
        }

        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("pid", catId);
        requestParams.put("orderby", orderby);
        requestParams.put("page", String.valueOf(page));

        HttpRequestManager.getInstance(this).post("https://www.mallapp.example/index.php/apprestful/gallery/index",
                requestParams, new PdListResponseCallback(this, pdsView.getPullListView(), isRefresh));

    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText(getIntent().getStringExtra(titleExtra));

    }

    @Override
    protected void findViews() {
        super.findViews();
        pdsView = (AssortPdsView) findViewById(R.id.syn_view);
        pdsView.getPullListView().setOnRefreshListener(this);
        pdsView.getPullListView().setPullLoadEnabled(true);
        sortMenu = (TabTopSortMenu) findViewById(R.id.top_sort_menu);
        sortMenu.buildMenu();
        sortMenu.setOnTopMenuClickListener(new PdListTopMenuClickListener(this));
        pdsView.getListView().setOnItemClickListener(this);
        getLoadProgressView().setTextOnClickListener(new PdListTopTextClickListener(this));
        // The first load runs here, after pdsView has been bound, because the request needs its
        // pull list view.
        loadPdsByTab(true, 0, sortAscending);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Asks for another page with the current tab and direction, without resetting page.
        loadPdsByTab(false, tabIndex, sortAscending);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdlist);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ProductDescActvity.class);
        // The adapter item at the tapped position is cast to PdInfo, and its nested
        // products.product_id is passed on.
        intent.putExtra("product_id", ((PdListResult.PdInfo) pdsView.getAdapter().getItem(position)).products
                .product_id);
        startActivity(intent);

    }


}
