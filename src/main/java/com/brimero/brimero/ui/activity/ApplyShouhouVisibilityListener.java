package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.ui.widget.StepChangeListener;

class ApplyShouhouVisibilityListener implements StepChangeListener {
	final ApplyShouhouActivity activity;

	ApplyShouhouVisibilityListener(ApplyShouhouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStepChanged(int index) {
		// The photo button shows for steps below 5 and hides from step 5 on.
		if (index < 5)
			activity.photoButton.setVisibility(View.VISIBLE);
		else
			activity.photoButton.setVisibility(View.GONE);
	}
}
