/*
 * Supplies a pager with one ImageView per image URL, recycling views through the base adapter and
 * loading each URL with ImageUtils. In infinite-loop mode the count is Integer.MAX_VALUE, and
 * getPosition folds pager positions back into the list with a modulo. getView stores that folded
 * index on each view, and onClick reads it back to report a list index to the registered listener.
 */
package com.brimero.brimero.ui.widget.autoscrollview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

    private Context context;
    private List<String> mImageUrlList;
    private boolean isInfiniteLoop;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;//默认居中距离

    /**
     * 进行view的初始化
     */
    public ImagePagerAdapter(Context context, List<String> mImageUrlList, ImageView.ScaleType mScaleType) {
        this.context = context;
        // A null scale type keeps the FIT_CENTER default; looping stays off until
        // setInfiniteLoop(true) is called.
        if (null != mScaleType) {
            this.mScaleType = mScaleType;
        }
        this.mImageUrlList = mImageUrlList;
        this.isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : mImageUrlList.size();
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        int length = mImageUrlList.size();
        if (length == 0) {
            position = 0;
        } else if (isInfiniteLoop) {
            // Example: with 3 URLs, pager position 7 maps to 7 % 3 = 1.
            position = position % length;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The holder's ImageView is itself the recycled view, so the holder and the click
            // index sit under two separate tag keys on one object.
            convertView = holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(mScaleType);
            convertView.setTag(R.id.banner_tag1, holder);
            // The id is set only when the view is first built, so a recycled view keeps the
            // position it was created for.
            holder.imageView.setId(position);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.banner_tag1);
        }

        // An empty list leaves the view blank and without a click listener.
        if (mImageUrlList.size() > 0) {
            holder.imageView.setTag(R.id.banner_tag2, getPosition(position));
            holder.imageView.setOnClickListener(this);

            ImageUtils.loadNetworkImage(mImageUrlList.get(getPosition(position)), holder.imageView);
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.mImageUrlList = imageList;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag(R.id.banner_tag2);
        if (null != mOnBannerImageClickListener) {
            mOnBannerImageClickListener.onClick(position);
        }
    }

    public interface OnBannerImageClickListener {
        void onClick(int position);
    }

    private OnBannerImageClickListener mOnBannerImageClickListener;

    public void setOnBannerImageClickListener(OnBannerImageClickListener onBannerImageClickListener) {
        this.mOnBannerImageClickListener = onBannerImageClickListener;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
