/*
 * Fills the cupon_item layout with one MyCouponInfo: the name goes in the price view, the
 * description goes in the first content view, and the validity range goes in the second.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DateUtils;
import com.brimero.brimero.http.resultmodel.MyCouponListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

/**
 * 优惠券
 */

public class ItemViewYouHuiQuan extends BaseItemView<MyCouponListResult.MyCouponInfo> {
    private TextView mPrice;
    private TextView mCouponContent1;
    private TextView mCouponContent2;

    public ItemViewYouHuiQuan(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.cupon_item;
    }

    @Override
    public void findAllViews() {
        mPrice = (TextView) findViewById(R.id.coupon_price);
        mCouponContent1 = (TextView) findViewById(R.id.coupon_content1);
        mCouponContent2 = (TextView) findViewById(R.id.coupon_content2);
    }

    @Override
    public void init(MyCouponListResult.MyCouponInfo mycouponInfo) {
        mPrice.setText(mycouponInfo.cpns_name);
        mCouponContent1.setText(mycouponInfo.description);
        // Appending "000" multiplies each timestamp by 1000 as text before DateUtils.formatDate
        // formats it; for example, 1500000000 becomes 1500000000000. The two formatted dates are
        // joined by "-".
        mCouponContent2.setText("有效期：" + DateUtils.formatDate(mycouponInfo.from_time + "000") + "-" + DateUtils.formatDate(mycouponInfo.to_time + "000"));
    }

    @Override
    public void loadImages() {
    }

}
