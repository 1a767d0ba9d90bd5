/*
 * Combines an auto-scrolling image pager with a row of indicator dots from an inflated layout.
 * setImages looks both up, builds a looping adapter, and wires a page listener that lights the dot
 * of the selected image. It starts timed paging unless the list holds exactly one image. The
 * first-image lookup and the click hook use the pager and adapter that setImages assigns, so
 * setImages must be called first.
 */
package com.brimero.brimero.ui.widget.autoscrollview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.autoscrollview.adapter.BannerPagerAdapter;
import com.brimero.brimero.ui.widget.autoscrollview.adapter.OnItemClickListener;

import java.util.ArrayList;

public class AutoScrollIndicatorView extends LinearLayout {

    /**
     * Delay between automatic pages in milliseconds: 5*1000 = 5000, passed to the pager in
     * setImages.
     */
    private int interval = 5*1000;
    private AutoScrollViewPager pager;
    private BannerPagerAdapter adapter;
    IndicatorView indicator;
    ArrayList<String> images;


    public AutoScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.common_banner, this);
    }


    public void setImages(ArrayList<String> images, ImageView.ScaleType scaleType) {

        indicator = (IndicatorView) findViewById(R.id.indicator);
        pager = (AutoScrollViewPager) findViewById(R.id.pager);
        this.images = images;
        adapter = new BannerPagerAdapter(getContext(), this.images, scaleType);
        adapter.setLoop(true);

        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new IndicatorPageListener(this));
        pager.setInterval(interval);
        pager.prepare();

        // a single image neither scrolls nor shows the indicator
        if (this.images.size() != 1) {
            // An empty list lands here too: setCount(0) builds no dots, and setIndexOn then has
            // nothing to light.
            indicator.setCount(this.images.size());
            indicator.setIndexOn(0);
            pager.startAutoScroll();
        } else {
            indicator.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    public Bitmap getFirstImageBitmap() {
        Bitmap bitmap = null;
        // getView sets a page's id to the position it was first built for, so id 0 finds the view
        // created for position 0 while the pager still holds it.
        ImageView view = (ImageView) pager.findViewById(0);
        if (view != null) {
            BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
            if (drawable != null) {
                bitmap = drawable.getBitmap();
            }
        }
        return bitmap;
    }


    public void setOnBannerClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

}
