/*
 * Makes a pager adapter reuse page views. destroyItem hands a removed view to a ViewRecycler under
 * its position and type. instantiateItem then asks the recycler for a view to pass to the
 * subclass's getView as convertView. A view type of -1 skips recycling in both directions.
 */
package com.brimero.brimero.ui.widget.autoscrollview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        this.recycler = viewRecycler;
        // Runs during construction, before a subclass's own fields are set, so a getViewTypeCount
        // override must not depend on them.
        this.recycler.setViewTypeCount(this.getViewTypeCount());
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = this.getItemViewType(position);

        View convertView = null;
        if (viewType != -1) {
            convertView = this.recycler.getScrapView(position, viewType);
        }

        View view = this.getView(position, convertView, container);
        container.addView(view);
        return view;
    }


    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = this.getItemViewType(position);
        if (viewType != -1) {
            this.recycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Moves tracked active views to scrap before the pager asks for pages again.
        this.recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    public int getViewTypeCount() {
        return 1;
    }
}
