/*
 * A LinearLayout that inflates view_phone_ms and, through init, hides parts of it to match one of
 * the type constants.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.countdown.FpCdView;

public class PhoneMsView extends LinearLayout {
    public static final int TYPE_FINISHED = 0;
    public static final int TYPE_RUNDING = 1;
    public static final int TYPE_NO_START = 2;

    public PhoneMsView(Context context) {
        super(context);
        inflate(context, R.layout.view_phone_ms, this);
        initViews();
    }

    private void initViews() {

    }

    /**
     * type为了区分各各状态
     *
     * @param type
     */
    public void init(int type) {
        // TYPE_FINISHED hides the countdown and the running text; TYPE_RUNDING hides the finished
        // text and starts the countdown; any other value, TYPE_NO_START included, leaves every
        // child visible.
        switch (type) {
            case TYPE_FINISHED:
                //隐藏倒计时
                View timeLayout = findViewById(R.id.time_layout_id);
                timeLayout.setVisibility(GONE);

                //隐藏进行中文字
                View runningLayout = findViewById(R.id.view_phone_ms_running_id);
                runningLayout.setVisibility(GONE);

                break;
            case TYPE_RUNDING:
                //隐藏已结束文字
                View finishedLayout = findViewById(R.id.view_phone_ms_finished_id);
                finishedLayout.setVisibility(GONE);

                //控制大文字显示，传递30分钟类型值
                FpCdView cdView = (FpCdView) findViewById(R.id.time_id);
                // The size is read as a pixel offset from the text_big dimension and is applied
                // before start is called.
                cdView.setTimeTextsSieze(0, getResources().getDimensionPixelOffset(R.dimen.text_big));
                cdView.start(1800);
                break;
        }
    }
}
