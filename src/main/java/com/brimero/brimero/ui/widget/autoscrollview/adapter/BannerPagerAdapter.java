/*
 * Feeds the pager one image view per page and loads each page's image from its string through
 * ImageUtils. When looping, it reports Integer.MAX_VALUE pages and folds each page onto an image
 * index, so the pager can keep moving forward. Clicks report that folded index to the registered
 * listener.
 */
package com.brimero.brimero.ui.widget.autoscrollview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;

import java.util.List;

public class BannerPagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

    private Context context;
    private List<String> images;
    private OnItemClickListener listener;
    /**
     * Kept when the constructor receives a null scale type.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean loop;


    public BannerPagerAdapter(Context context, List<String> images, ImageView.ScaleType scaleType) {
        this.context = context;
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        this.images = images;
        loop = false;
    }

    public BannerPagerAdapter setLoop(boolean ifLoop) {
        this.loop = ifLoop;
        return this;
    }


    @Override
    public int getCount() {
        // With loop off, the count is the list size, so an empty list gives zero pages.
        return loop ? Integer.MAX_VALUE : images.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        BannerViewHolder holder;
        if (convertView == null) {
            holder = new BannerViewHolder();
            convertView = holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(scaleType);
            convertView.setTag(R.id.tag_view_holder, holder);
            // The id is set only when a view is built, so a recycled view keeps the position it
            // was first created for.
            holder.imageView.setId(position);
        } else {
            holder = (BannerViewHolder) convertView.getTag(R.id.tag_view_holder);
        }
        if (images.size() > 0) {
            // This tag holds the folded index that onClick reads back and reports.
            holder.imageView.setTag(R.id.tag_position, getRealPosition(position));
            holder.imageView.setOnClickListener(this);
            ImageUtils.loadNetworkImage(images.get(getRealPosition(position)), holder.imageView);
        }

        return convertView;
    }


    private int getRealPosition(int position) {
        int realPosition = 0;
        if (images.size() == 0) {
            return realPosition;
        }

        // With 3 images and loop on, page 10 maps to 10 % 3 = 1; with loop off, the page is used
        // as is.
        return loop ? position % images.size() : position;
    }


    @Override
    public void onClick(View v) {
        int position = (int) v.getTag(R.id.tag_position);
        if (listener != null) {
            listener.onItemClick(position);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
