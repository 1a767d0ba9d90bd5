package com.brimero.brimero.ui.widget.autoscrollview.adapter;

public interface OnItemClickListener {
    /**
     * i is the image index, already wrapped when the adapter loops.
     */
    void onItemClick(int i);
}
