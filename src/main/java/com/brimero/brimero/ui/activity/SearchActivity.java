/*
 * Search screen: the text in searchEdit and an order code are posted with a page number, and
 * SearchResultCallback receives the reply along with pdsView's pull list. findViews binds the
 * views and attaches listeners to the sort menu, search button, text field and retry text;
 * initData then enables pull-up loading and sets the search icon. page and orderBy are fields, so
 * a pull-up reuses the values already in place.
 */
package com.brimero.brimero.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.TabTopSortMenu;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.list.SearchPdsView;

import java.util.LinkedHashMap;

public class SearchActivity extends BaseActivity implements OnRefreshListener {
    EditText searchEdit;
    SearchPdsView pdsView;

    private TextView searchButton;

    private  TabTopSortMenu sortMenu;

    int page = 1;

    int orderBy = 4;

    /**
     * Sets the icon as the left compound drawable at 20dp square: the density turns 20 into
     * pixels, e.g. 60 at density 3.0. setBounds is needed because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, draws with the bounds as they stand.
     */
    private void setSearchDrawable(EditText editText, int id) {
        Drawable drawable = getResources().getDrawable(id);
        int widthHeight = (int) (20 * getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, widthHeight, widthHeight);
        editText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * isRefresh true restarts at page 1 before the request. False sends page as it stands, because
     * this method never changes it.
     */
    final void search(boolean isRefresh, final String search, final String order) {
        if (isRefresh) {
            page = 1;
        }
        // LinkedHashMap keeps the parameters in insertion order: scontent, orderby, page.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("scontent", search);
        params.put("orderby", order);
        params.put("page", String.valueOf(page));
        HttpRequestManager.getInstance(this).post(
                "https://www.store.example/index.php/apprestful/gallery/search",
                params, new SearchResultCallback(this, pdsView.getPullListView(),
                        isRefresh));
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.search_title));
        // Only pull-up loading is enabled here; onPullDownToRefresh does nothing.
        pdsView.getPullListView().setPullLoadEnabled(true);
        pdsView.getPullListView().setOnRefreshListener(this);
        setSearchDrawable(searchEdit, R.mipmap.icon_search1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void findViews() {
        super.findViews();
        searchEdit = (EditText) findViewById(R.id.search_edit);
        pdsView = (SearchPdsView) findViewById(R.id.search_list);
        searchButton = (TextView) findViewById(R.id.search_btn);
        sortMenu=(TabTopSortMenu) findViewById(R.id.sort_menu);
        sortMenu.buildMenu();
        sortMenu.setOnTopMenuClickListener(new SearchTabListener(this));
        searchButton.setOnClickListener(new CloseClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        pdsView.getLoadPrView().setTextOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up searches again with the current text and orderBy, without resetting page.
        search(false, searchEdit.getText().toString(), String
                .valueOf(orderBy));
    }
}
