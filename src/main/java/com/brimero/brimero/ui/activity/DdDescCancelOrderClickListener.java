/*
 * Confirms a cancel from the cause-list dialog on DdDescActivity. It reads the checked list
 * position and requires typed text when position 7 is checked. It then dismisses the dialog and
 * calls cancelOrder with the order id from the launching intent, the position as a string, and the
 * typed text or "". With nothing checked it only shows a toast.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.yhview.list.CancelDdCausesView;
import com.brimero.brimero.util.DialogUtils;

class DdDescCancelOrderClickListener implements View.OnClickListener {
    final DdDescActivity activity;

    DdDescCancelOrderClickListener(DdDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CancelDdCausesView view = (CancelDdCausesView) activity.cancelDialog.findViewById(R.id.body);
        int pos = view.getListView().getCheckedItemPosition();
        if (pos != ListView.INVALID_POSITION) {
            String orderId = activity.getIntent().getStringExtra("order_id");
            // Position 7 is the free-text cause, which must be filled in
            if (pos == 7) {
                String txt = view.getOtherCouse();
                // Empty text keeps the dialog open and only prompts for a reason.
                if (!txt.equals("")) {
                    activity.cancelDialog.dismiss();
                    activity.cancelOrder(orderId, String.valueOf(pos), txt);
                } else {
                    DialogUtils.showShortToast(activity, "请填写取消订单原因");
                }
            } else {
                activity.cancelDialog.dismiss();
                // For example, position 2 checked sends cause "2" with empty text.
                activity.cancelOrder(orderId, String.valueOf(pos), "");
            }
        } else {
            DialogUtils.showShortToast(activity, activity.getString(R.string.selcte_one));
        }
    }
}
