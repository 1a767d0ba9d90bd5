/*
 * Base for the list views here: it inflates either the pull-to-refresh or the plain list layout
 * and wires the optional LoadProgressView. It applies the divider, selector and header choices,
 * then attaches a ReflectItemAdapter built from the subclass's item layout and item-view class
 * name. All of this runs from the superclass constructor. So usesPullToRefresh, showDivider,
 * isHighlightEnabled, getHeadView, beforeAdapterSet and the abstract methods execute before
 * subclass field initializers and must not rely on them. Loading is lazy: loadIfNeeded calls
 * onFirstLoad once, while reload calls it again every time.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.widget.LoadProgressView;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshListView;
import com.brimero.brimero.ui.yhview.LoadableView;

public abstract class BaseListView extends LinearLayout implements
        LoadableView {
    private ListView listView;
    private LoadProgressView loadProgressView;
    private PullToRefreshListView pullListView;
    private ReflectItemAdapter adapter;
    private boolean loaded;

    abstract int getItemLayoutRes();

    abstract String getItemViewClassname();

    public BaseListView(Context context) {
        super(context);
        initLayout(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // usesPullToRefresh decides both the layout here and the lookup in initViews, so it must
        // return the same value on each call.
        if (usesPullToRefresh()) {
            inflate(context, R.layout.listview_layout, this);
        } else {
            inflate(context, R.layout.listview_layout_no_pull_to_refresh, this);
        }

        initViews();
    }

    private void initViews() {
        if (usesPullToRefresh()) {
            pullListView = (PullToRefreshListView) findViewById(R.id.listview);
            pullListView.setPullLoadEnabled(false);
            pullListView.setPullRefreshEnabled(false);
            pullListView.setPullLoadEnabled(false);
            // With pull-to-refresh, the inner ListView comes from the wrapper; otherwise
            // pullListView stays null.
            listView = pullListView.getRefreshableView();
        } else {
            listView = (YhListView) findViewById(R.id.listview);
        }

        loadProgressView = (LoadProgressView) findViewById(R.id.load_progress_view);
        // The progress view is optional in the layout, so getLoadPrView can return null.
        if (loadProgressView != null) {
            loadProgressView.setLoadProgressView(loadProgressView);
            loadProgressView.setTextOnClickListener(new BaseListClickListener(
                    this));
        }

        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        listView.setClipToPadding(false);
        // Dividers start cleared and come back only when showDivider returns true, drawn with
        // line_2 at normal_margin height.
        listView.setDivider(null);
        if (isHighlightEnabled()) {
            listView.setSelector(R.drawable.selector_list_item);
        } else {
            listView.setSelector(R.drawable.transparent);
        }

        if (showDivider()) {
            listView.setDivider(getLineColorDrable());
            listView.setDividerHeight((int) getResources().getDimension(
                    R.dimen.normal_margin));
        }

        // The header view is added before setAdapter, which older ListView versions require.
        if (getHeadView() != null) {
            listView.addHeaderView(getHeadView());
        }

        // Subclasses can add footers or other views here while the ListView still has no adapter.
        beforeAdapterSet();

        adapter = new ReflectItemAdapter(getContext(), this,
                getItemLayoutRes(), getItemViewClassname());

        listView.setAdapter(adapter);
    }

    @Override
    public void loadIfNeeded() {
        if (!loaded) {
            loaded = true;
            onFirstLoad();
        }
    }

    protected void addItem(Object item) {
        adapter.add(item);
    }

    public boolean usesPullToRefresh() {
        return true;
    }

    protected boolean showDivider() {
        return true;
    }

    protected boolean isHighlightEnabled() {
        return true;
    }

    protected void beforeAdapterSet() {
    }

    /**
     * Unlike loadIfNeeded, this ignores the loaded flag and always calls onFirstLoad.
     */
    protected void reload() {
        onFirstLoad();
    }

    protected View getHeadView() {
        return null;
    }

    protected Drawable getLineColorDrable() {
        return getResources().getDrawable(R.color.line_2);
    }

    public ReflectItemAdapter getAdapter() {
        return adapter;
    }

    public int getCheckedItemCount() {
        return listView.getCheckedItemCount();
    }

    public long[] getCheckedItemIds() {
        return listView.getCheckedItemIds();
    }

    public ListView getListView() {
        return listView;
    }

    public LoadProgressView getLoadPrView() {
        return loadProgressView;
    }

    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void onFirstLoad() {
    }

    protected void setChoiceModel(int choiceMode) {
        listView.setChoiceMode(choiceMode);
    }

    /**
     * 是否在一个scrollview里面
     */
    public void setIsInScorView(boolean isInScorView) {
        ((YhListView) listView).setIsInScorView(isInScorView);
    }

    protected void setListviewVerticalScrollBarEnabled(boolean enabled) {
        listView.setVerticalScrollBarEnabled(enabled);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        listView.setOnItemSelectedListener(listener);
    }

    /**
     * pullListView is assigned only when usesPullToRefresh returned true; otherwise this call
     * throws a NullPointerException.
     */
    public void refreshWithAnimation() {
        pullListView.doPullRefreshing(true, 300L);
    }

    /**
     * 获取full real ids
     */
    public long[] getListCheckedItemIds() {
        // Collects checked positions, not adapter ids, into a scratch array sized to every row the
        // ListView counts, headers and footers included.
        long[] tmpResp = new long[listView.getCount()];

        int tmpResNum = 0;

        for (int i = 0; i < listView.getCount(); i++) {
            if (listView.isItemChecked(i)) {
                tmpResp[tmpResNum] = i;
                ++tmpResNum;
            }
        }

        // Example: with five rows and positions 1 and 3 checked, the scratch array holds [1, 3, 0,
        // 0, 0] and tmpResNum is 2, so only [1, 3] is copied. When every row is checked, or the
        // list is empty, the scratch array already has the right length and is returned as is.
        long[] resp;

        // rs array filled with data size
        if (tmpResNum == listView.getCount()) {
            resp = tmpResp;
        }
        // only get real data
        else {
            resp = new long[tmpResNum];
            System.arraycopy(tmpResp, 0, resp, 0, tmpResNum);
        }

        return resp;
    }

}
