/*
 * Shows a fixed layout with one wired control, which opens PhoneZxActivity. The bound data is
 * never read, since init is empty.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.activity.PhoneZxActivity;
import com.brimero.brimero.ui.itemview.BaseItemView;

/**
 * 首页选项代码,七天
 */
public class ItemViewFpWeek extends BaseItemView<FirstPageResult.FpInfos>  implements View.OnClickListener {

    public ItemViewFpWeek(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_week;
    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
    }

    private View mPhoneZxLayout;
    @Override
    public void findAllViews() {
        // The listener is set here, once, rather than in init, so it stays in place when the view
        // is rebound. onClick then matches the view id and starts the activity from this view's
        // context.
        mPhoneZxLayout = findViewById(R.id.phoneZxLayout);
        mPhoneZxLayout.setOnClickListener(this);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public void onClick(View v) {
        // Any other id falls through the switch and is ignored.
        switch (v.getId()){
            case R.id.phoneZxLayout:{
                Intent intent = new Intent(getContext(), PhoneZxActivity.class);
                getContext().startActivity(intent);
            }break;
        }
    }
}
