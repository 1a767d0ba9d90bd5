/*
 * Fills the order detail's head from a status code and an order number, and shows, labels or hides
 * two buttons that the caller owns. Each status maps to one status string and up to two button
 * strings; a button whose string stays 0 is hidden.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.YhButton;

/**
 * Head of the order detail: the order number and its status. It also labels and shows the
 * detail's two buttons for what DdDescActivity.onClick does at that status (1 to pay, 2 to ship,
 * 3 to receive, 4 to review, 5 finished, 6 cancelled).
 */
public class DdStatusView extends LinearLayout {
    private TextView statusText;
    private TextView orderIdText;

    public DdStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_dd_status, this);
        statusText = (TextView) findViewById(R.id.dd_status_id);
        orderIdText = (TextView) findViewById(R.id.dd_number_id);
    }

    /**
     * Both buttons must be non-null, as each is shown or hidden on every call. The order number
     * follows the dingdan_number prefix string.
     */
    public void bindStatus(YhButton leftButton, YhButton rightButton, int orderStatus, String orderId) {
        orderIdText.setText(getContext().getString(R.string.dingdan_number) + orderId);
        // 0 means no string: an entry left at 0 hides its button or blanks the status.
        int statusRes = 0;
        int leftRes = 0;
        int rightRes = 0;
        switch (orderStatus) {
            case 1:
                statusRes = R.string.order_daifukuan;
                leftRes = R.string.cancle_dd;
                rightRes = R.string.tofk;
                break;
            // At status 2 only the right button shows, labelled shenqing_shouhou.
            case 2:
                statusRes = R.string.order_daifahuo;
                rightRes = R.string.shenqing_shouhou;
                break;
            case 3:
                statusRes = R.string.order_daishouhuo;
                leftRes = R.string.see_wuliu;
                rightRes = R.string.shenqing_shouhou;
                break;
            case 4:
                statusRes = R.string.order_pingjia;
                leftRes = R.string.dd_pingjia;
                rightRes = R.string.shenqing_shouhou;
                break;
            // Status 5 hides both buttons.
            case 5:
                statusRes = R.string.order_finished;
                break;
            case 6:
                statusRes = R.string.order_cancle;
                rightRes = R.string.delete_dd;
                break;
        }
        // A status outside 1 to 6 leaves the text empty and both buttons hidden.
        statusText.setText(statusRes == 0 ? "" : getContext().getString(statusRes));
        setButton(leftButton, leftRes);
        setButton(rightButton, rightRes);
    }

    private void setButton(YhButton button, int textRes) {
        if (textRes == 0) {
            button.setVisibility(View.GONE);
        } else {
            // A button hidden by an earlier bind comes back here with the label of the new status.
            button.setBtnText(getContext().getString(textRes));
            button.setVisibility(View.VISIBLE);
        }
    }
}
