/*
 * Turns each array element into a centred, single-line text row for WheelView, reusing a passed
 * TextView instead of making a new one. A null array counts as empty.
 */
package com.brimero.brimero.ui.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimero.brimero.ui.widget.wheel.adapter.WheelViewAdapter;

/**
 * Wheel adapter over an array: each item is shown as its toString() in a centred text row.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private static final int TEXT_COLOR = 0xFF101010;
    private static final int TEXT_SIZE_SP = 18;
    private static final int PADDING_DP = 8;

    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indices outside the array give null rather than a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        T item = items[index];
        // A null element shows as an empty row.
        textView.setText(item == null ? "" : item.toString());
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Returns a passed TextView unchanged, text included.
        return convertView instanceof TextView ? convertView : createTextView();
    }

    private TextView createTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        // One line per row keeps rows the same height, which WheelView relies on when it takes
        // every row's height from the first.
        view.setSingleLine(true);
        // 8 dp is 16 px at density 2, above and below the text.
        int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    /** The array never changes, so an observer is never told anything. */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
