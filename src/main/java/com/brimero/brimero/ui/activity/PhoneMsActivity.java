/*
 * Opens the seckill listing screen. After the base binding, findViews posts an empty parameter map
 * to the seckill endpoint with PhoneMsLoadCallback. initData sets the title, disables swiping,
 * shows a left icon and attaches PhoneMsTabChangeListener to the right click.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.TabTopViewPager2;

import java.util.LinkedHashMap;

public class PhoneMsActivity extends BaseActivity{
    TabTopViewPager2 tabViewPager;
    /**
     * Sends only the seckill request, with no parameters; the callback gets this activity.
     */
    private void initGestureDetector() {
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        HttpRequestManager.getInstance(this).post("https://www.mallapp.example/index.php/apprestful/gallery/seckill",
                requestParams, new PhoneMsLoadCallback(this));

    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.title_phone_ms));
        setSwipeEnabled(false);
        showLeftIcon(R.mipmap.secondkill_list);
        setRightClickListener(new PhoneMsTabChangeListener(this));
    }



    @Override
    protected void findViews() {
        super.findViews();
        initGestureDetector();
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_ms);

    }


}
