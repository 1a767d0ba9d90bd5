/*
 * Four-column grid that fills a CshItemAdapter with a fixed sequence of CounterModel entries when
 * it is constructed. It stands apart from BaseGridView but inflates the same gridview_layout. The
 * gridview in that layout must be a YhGridView, since populate casts it to turn on full-height
 * measurement inside a scrolling parent.
 */
package com.brimero.brimero.ui.yhview.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.model.CounterModel;
import com.brimero.brimero.ui.adapter.CshItemAdapter;

public class CshGridView extends LinearLayout {

    private GridView gridView;
    private CshItemAdapter adapter;

    public CshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.gridview_layout, this);

        findGridView();
        populate();
    }

    private void populate() {
        findViewById(R.id.gridview_frame).setBackgroundColor(
                getResources().getColor(R.color.bg_f0));
        ((YhGridView) gridView).setIsInScorView(true);
        gridView.setNumColumns(4);
        // getDimension returns a float and the int cast truncates it, so 7.9px becomes 7px.
        gridView.setHorizontalSpacing((int) getResources().getDimension(
                R.dimen.normal_margin));
        gridView.setVerticalSpacing((int) getResources().getDimension(
                R.dimen.normal_margin));

        adapter = new CshItemAdapter(getContext(), -1);
        gridView.setAdapter(adapter);

        // ---------- add items ----------

        CounterModel counter = new CounterModel();
        counter.setCount(2);
        adapter.add(counter);

        // This one instance is added three times, so the three cells share it and a change to its
        // count shows in all three; the count-1 instance below is shared the same way.
        counter = new CounterModel();
        counter.setCount(0);
        adapter.add(counter);
        adapter.add(counter);
        adapter.add(counter);

        counter = new CounterModel();
        counter.setCount(3);
        adapter.add(counter);

        counter = new CounterModel();
        counter.setCount(1);
        adapter.add(counter);
        adapter.add(counter);
        adapter.add(counter);

        adapter.notifyDataSetChanged();
    }

    private void findGridView() {
        gridView = (GridView) findViewById(R.id.gridview);
    }

}
