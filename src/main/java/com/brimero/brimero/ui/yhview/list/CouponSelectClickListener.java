/*
 * Confirmation callback for choosing one coupon. It reads the coupon at the stored row position.
 * It then checks which screen started the hosting activity, through the "activity_from" extra.
 * From the main screen, it asks the owning list to price the checked cart items with that coupon;
 * from the product screen, it prices a single product with it.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brimero.brimero.util.ClickCallback;
import com.brimero.brimero.http.resultmodel.MyCouponListResult;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ProductDescActvity;

class CouponSelectClickListener implements ClickCallback {

    final YouHuiQuanListView owner;
    final int position;

    CouponSelectClickListener(YouHuiQuanListView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed when the dialog was built, so it only names the tapped coupon if
        // the adapter has not changed since.
        MyCouponListResult.MyCouponInfo item = (MyCouponListResult.MyCouponInfo) owner.getAdapter().getItem(position);
        // The list's context must be an Activity, because every request parameter is read from the
        // intent that started it.
        Intent intent = ((Activity) owner.getContext()).getIntent();
        String area_id = intent.getStringExtra("area_id");
        String activityFrom = intent.getStringExtra("activity_from");
        if (MainActivity.class.getName().equals(activityFrom)) {
            String goodsChecked = intent.getStringExtra("goods_checked");
            owner.requestTotalCart(goodsChecked, item.memc_code, area_id, item.description);
        } else {
            if (ProductDescActvity.class.getName().equals(activityFrom)) {
                String goods_id = intent.getStringExtra("goods_id");
                String product_id = intent.getStringExtra("product_id");
                String num = intent.getStringExtra("pd_num");
                owner.requestTotalPrice(goods_id, product_id, item.memc_code, num, area_id, item.description);
            }
        }
    }
}
