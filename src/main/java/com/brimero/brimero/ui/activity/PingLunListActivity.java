/*
 * Shows a comment list screen: onCreate sets the layout and initData only sets the title, so this
 * class loads no data itself.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

public class PingLunListActivity extends BaseActivity{

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.title_pingluanlist));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingluanlist);
    }


}
