/*
 * Shows the first entry's image and a countdown to its begin time, in days and hours. With no
 * entries it hides the content layout and shows a fixed message instead. The countdown is worked
 * out once per init and is not updated after that.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.util.LayoutHelper;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

/**
 * 首页选项代码
 * <p/>
 * 活动倒计时
 */
public class ItemViewFpZxtmAfter extends BaseItemView<FirstPageResult.FpInfos> {

    public ItemViewFpZxtmAfter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_wait;
    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
        // Only entry 0 is used. A begin_time that is not a decimal number makes Long.parseLong
        // throw NumberFormatException out of init.
        if (mFpItemInfo.list != null && mFpItemInfo.list.size() > 0) {
            mLayout.setVisibility(View.VISIBLE);
            ImageUtils.loadNetworkImage(mFpItemInfo.list.get(0).image_default_m, mImage);

            // begin_time is in seconds; remaining time in seconds, zero once the begin time has passed
            int time = Math.max(0, (int) (((Long.parseLong(mFpItemInfo.list.get(0).begin_time) * 1000) - System.currentTimeMillis()) / 1000));
            // Example: with 200000 seconds left, day is 200000 / 86400 = 2, shown as "02", and
            // hour is (200000 - 172800) / 3600 = 7, shown as "07". The remaining minutes are
            // dropped.
            int day = time / (60 * 60 * 24);
            String sday = null;
            // Pads single digits to two; 100 or more days prints all the digits.
            if (day < 10) {
                sday = "0" + day;
            }else {
                sday = String.valueOf(day);
            }
            // Taking off the whole days first keeps hour in the range 0 to 23.
            int hour  = (time - day * 60 *60 *24) / 3600;
            String shour = null;
            if (hour < 10) {
                shour = "0" + hour;
            }else {
                shour = String.valueOf(hour);
            }
            mTime.setText(sday + "\u5929" + shour + "\u5c0f\u65f6");
        } else {
            mLayout.setVisibility(View.GONE);
            mTime.setText("\u6682\u65e0\u6d3b\u52a8\uff0c\u656c\u8bf7\u671f\u5f85\uff01");
        }
    }
    private View mLayout;
    private TextView mTime;
    private ImageView mImage;
    @Override
    public void findAllViews() {
        mLayout = findViewById(R.id.fp_zxtm_layout);
        mTime = (TextView) findViewById(R.id.fp_zxtm_time);
        mImage = (ImageView) findViewById(R.id.fp_pic);
        LayoutHelper.setHeightByRatio(getContext(), findViewById(R.id.fp_zxtm_layout2), 0.7f);
    }

    @Override
    public void loadImages() {

    }
}
