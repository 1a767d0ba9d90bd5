/*
 * Routes a pay tap according to which screen opened SelectPayWayActivity.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class PayClickListener implements ClickCallback {
	final SelectPayWayActivity activity;

	PayClickListener(SelectPayWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		String acitvityFrom = activity.getIntent().getStringExtra(
				SelectPayWayActivity.extraActivityFrom);
		// A missing extra fails this check and falls through to onPayCommitClick. When the screen
		// was opened from DdConternActivity, DdDescActivity opens with the same order id, and
		// update 24 follows 200 ms later.
		if (DdConternActivity.class.getName().equals(acitvityFrom)) {
			Intent intent = new Intent(activity, DdDescActivity.class);
			intent.putExtra("order_id", activity.getIntent().getStringExtra(
					SelectPayWayActivity.extraOrderId));
			activity.startActivity(intent);
			activity.payWayView.postDelayed(new OrderNavigationRunnable(this), 200);
		} else {
			activity.onPayCommitClick(view);
		}
	}

}
