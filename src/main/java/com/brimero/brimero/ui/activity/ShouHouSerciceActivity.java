/*
 * Screen that shows a ShouhouView list under its title and refreshes it with animation when update
 * 26 or 27 arrives.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.list.ShouhouView;

public class ShouHouSerciceActivity extends BaseActivity {
    private ShouhouView shouhouView;

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.shouhou_title));
        // The list view is bound here rather than in findViews; handleUpdate needs it set.
        shouhouView = (ShouhouView) findViewById(R.id.shouhou_view);
    }

    @Override
    protected void handleUpdate(int flag, Intent intent) {
        super.handleUpdate(flag, intent);
        // Both flags lead to the same refresh.
        if (flag == 26) {
            shouhouView.refreshWithAnimation();
        } else if (flag == 27) {
            shouhouView.refreshWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhou_servece);
    }
}
