/*
 * Base for the grid views here: it inflates gridview_layout, finds the YhGridView inside it and
 * attaches a ReflectItemAdapter built from the item layout and item-view class name each subclass
 * returns. All setup runs from the superclass constructor. So the abstract methods and the
 * getBgRes, isSelectorEnabled and onAdapterReady hooks execute before any subclass field
 * initializer, and overrides must return constants or use only constructor state. The other
 * methods forward to the grid or the adapter.
 */
package com.brimero.brimero.ui.yhview.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public abstract class BaseGridView extends LinearLayout {
    private YhGridView gridView;

    abstract int getItemLayoutRes();

    abstract String getItemViewClassname();

    private ReflectItemAdapter adapter;

    public BaseGridView(Context context) {
        super(context);
        inflate(context, R.layout.gridview_layout, this);
        setupGrid();
    }

    public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.gridview_layout, this);
        setupGrid();
    }

    /**
     * onAdapterReady sees the adapter already built but not yet attached to the grid, because the
     * hook runs before setAdapter.
     */
    private void setupGrid() {
        findViewById(R.id.gridview_frame).setBackgroundResource(getBgRes());
        gridView = (YhGridView) findViewById(R.id.gridview);

        if (isSelectorEnabled())
            gridView.setSelector(R.drawable.selector_list_item);

        if (isHeaderEnabled()) {
        }

        adapter = new ReflectItemAdapter(getContext(), this, getItemLayoutRes(), getItemViewClassname());
        onAdapterReady();
        gridView.setAdapter(adapter);
    }

    /**
     * Only notifies the adapter's observers and does not reload data, so call it after the
     * adapter's contents change.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    protected boolean isHeaderEnabled() {
        return true;
    }

    protected boolean isSelectorEnabled() {
        return true;
    }

    protected void onAdapterReady() {
    }

    public ReflectItemAdapter getAdapter() {
        return adapter;
    }

    protected int getBgRes() {
        return R.color.bg_fff;
    }

    public YhGridView getGridView() {
        return gridView;
    }

    protected void setChoiceModel(int choiceMode) {
        gridView.setChoiceMode(choiceMode);
    }

    public void setIsInScorView(boolean isInScorView) {
        gridView.setIsInScorView(isInScorView);
    }

    public void setListviewVerticalScrollBarEnabled(boolean enabled) {
        gridView.setVerticalScrollBarEnabled(enabled);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        gridView.setOnItemSelectedListener(listener);

    }

}
