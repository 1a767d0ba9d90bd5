/*
 * Shows the home page phone flash-sale block from the first FpInfo of the list: the first goods
 * image, two title lines and an FpCdView countdown. init compares the current time with the
 * entry's begin_time. Once the sale has begun it counts down to end_time, and before that it
 * counts down to begin_time. An empty or null list hides the whole block and stops the countdown.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.ui.widget.countdown.FpCdView;
import com.brimero.brimero.util.DateUtils;
import com.brimero.brimero.util.ImageUtils;

/**
 * 首页 手机秒杀
 */
public class ItemViewFpPhoneMs extends BaseItemView<FirstPageResult.FpInfos> {


    private ImageView mImageView;
    private TextView mTilt1;
    private TextView mTitlt2;
    private FpCdView mFpCdView;
    private View mLayout;

    public ItemViewFpPhoneMs(Context context) {
        super(context);
    }


    @Override
    public void findAllViews() {

        mLayout = findViewById(R.id.item_layout);

        mImageView = (ImageView) findViewById(R.id.item_image);

        mTilt1 = (TextView) findViewById(R.id.item_tilt1);

        mTitlt2 = (TextView) findViewById(R.id.item_tilt2);

        mFpCdView = (FpCdView) findViewById(R.id.fp_phone_ms_cdview);

    }

    @Override
    public void loadImages() {

    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_fp_phone_ms;
    }

    @Override
    public void init(FirstPageResult.FpInfos data) {

        if (data.list != null && data.list.size() > 0) {
            mLayout.setVisibility(View.VISIBLE);

            FirstPageResult.FpInfo fpInfo = data.list.get(0);

            // The first entry must carry at least one goods item, or get(0) throws.
            ImageUtils.loadNetworkImage(fpInfo.goods.get(0).image_default_m, mImageView);

            String beginTime = DateUtils.secondsToMillis(fpInfo.begin_time);
            String endTime = DateUtils.secondsToMillis(fpInfo.end_time);

            // The check is strict, so at exactly begin_time the not-started branch runs with zero
            // time remaining.
            if (System.currentTimeMillis() > Long.parseLong(beginTime)) {
                //开始了
                mTilt1.setText("本场已开始抢购");

                mTitlt2.setText("距本场结束还有");

                long remainingMillis = Long.parseLong(endTime) - System.currentTimeMillis();
                // Milliseconds become whole seconds by integer division, so 90,500 ms left starts
                // the countdown at 90.
                mFpCdView.start(remainingMillis / 1000);


            } else {
                //未开始
                mTilt1.setText("" + DateUtils.formatTime(beginTime) + "");

                mTitlt2.setText("距本场开始还有");
                long remainingMillis = Long.parseLong(beginTime) - System.currentTimeMillis();
                mFpCdView.start(remainingMillis / 1000);


            }

            // These are made visible again because the empty-list branch hides them, and a later
            // init with data would otherwise leave them hidden.
            mFpCdView.setVisibility(View.VISIBLE);
            mTitlt2.setVisibility(View.VISIBLE);

        } else {
            mLayout.setVisibility(View.GONE);
            mTilt1.setText("");
            mFpCdView.stop();
            mFpCdView.setVisibility(View.GONE);
            mTitlt2.setVisibility(View.GONE);

        }


    }
}
