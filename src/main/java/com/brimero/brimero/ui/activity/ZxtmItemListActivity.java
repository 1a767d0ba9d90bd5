package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

/**
 * The goods of one special sale; its list (ZxtmItemListView) loads them by the special_id extra.
 */
public class ZxtmItemListActivity extends BaseActivity {

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.zxtm_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxtm_item_list);
    }
}
