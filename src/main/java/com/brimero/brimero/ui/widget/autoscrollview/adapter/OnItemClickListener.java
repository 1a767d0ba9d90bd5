package com.brimero.brimero.ui.widget.autoscrollview.adapter;

public interface OnItemClickListener {
    /**
     * position is the image index, already wrapped when the adapter loops.
     */
    void onItemClick(int position);
}
